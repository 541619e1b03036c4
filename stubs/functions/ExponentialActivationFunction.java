// Stands in for the host program's framework, which cannot be had here.
package functions;

import model.distributedRepresentation.AbstractActivationFunction;

public class ExponentialActivationFunction extends AbstractActivationFunction
{
}
