// Stands in for the host program's framework, which cannot be had here.
package layers;

import neurons.Unit;

public class InputLayer extends Layer
{
    public InputLayer(int n)
    {
        super(n,null);
    }
    
    public Unit getLast()
    {
        return units.get(units.size()-1);
    }
}
