// Stands in for the host program's framework, which cannot be had here.
package networks;

import java.util.ArrayList;

import layers.InputLayer;
import layers.Layer;

import model.distributedRepresentation.AbstractActivationFunction;

/**
 * Layers in order: input first, output last.
 */
public class LayerList extends ArrayList<Layer>
{
    public void addInput(int n)
    {
        addInput(new InputLayer(n));
    }
    
    public void addInput(InputLayer l)
    {
        add(0,l);
    }
    
    public void addOutput(int n,AbstractActivationFunction f)
    {
        add(new Layer(n,f));
    }
}
