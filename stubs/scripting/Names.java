// Stands in for the host program's framework, which cannot be had here.
package scripting;

public class Names
{
    public enum activationFunction { LINEAR, SIGM, TANH, EXP }
}
