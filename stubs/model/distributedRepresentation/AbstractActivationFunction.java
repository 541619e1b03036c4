// Stands in for the host program's framework, which cannot be had here.
package model.distributedRepresentation;

public abstract class AbstractActivationFunction
{
}
