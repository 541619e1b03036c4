// Stands in for the host program's framework, which cannot be had here.
package neurons;

public class Unit
{
}
