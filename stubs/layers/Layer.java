// Stands in for the host program's framework, which cannot be had here.
package layers;

import java.util.ArrayList;
import java.util.List;

import model.distributedRepresentation.AbstractActivationFunction;

import neurons.Unit;

/**
 * Units with one activation function, the layers they take input from and the weights of those
 * connections.
 */
public class Layer
{
    public final List<Unit> units=new ArrayList<>();
    public final AbstractActivationFunction function;
    public final List<Layer> inputs=new ArrayList<>();
    public float[] weights;
    
    public Layer(int n,AbstractActivationFunction f)
    {
        for(int i=0;i<n;i++)
            units.add(new Unit());
        function=f;
    }
    
    public int getAmountOfUnits()
    {
        return units.size();
    }
}
