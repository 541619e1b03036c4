// Stands in for the host program's framework, which cannot be had here.
package networks;

import java.util.Hashtable;
import java.util.Random;

import layers.Layer;

import model.distributedRepresentation.AbstractActivationFunction;

import plugin.AbstractFNNXConfigurationWindow;

import scripting.InterThreadMonitor;

/**
 * Named parameters that the host hands in, and the layers of a feed-forward network with a cursor
 * over them.
 */
public abstract class AbstractFNNXFeedForwardNetwork
{
    public String name;
    public AbstractFNNXConfigurationWindow configurationWindow;
    public Hashtable<String,Object> variables;
    public InterThreadMonitor monitor;
    public String[] parameterNames;
    public Class<?>[] parameterTypes;
    public boolean[] isParameterMandatory;
    public Object[] parameters;
    public boolean configured;
    public int nInputs;
    public int nOutputs;
    public LayerList layers;
    public Random gen;
    public float[] currentInput;
    public float[] currentTarget;
    
    private int cursor;
    
    protected void setName()
    {
        name=getClass().getSimpleName();
    }
    
    protected boolean testCompleteness()
    {
        for(int i=0;i<parameters.length;i++)
            if(isParameterMandatory[i]&&parameters[i]==null)
            {
                monitor.appendErrorMessage("Error. Variable \""+parameterNames[i]+"\" not found when configuring "+name);
                return false;
            }
        return true;
    }
    
    protected boolean testMin(int i,int value,int min)
    {
        if(value>min)
            return true;
        monitor.appendErrorMessage("Error. Variable \""+parameterNames[i]+"\" must be greater than "+min+" when configuring "+name);
        return false;
    }
    
    protected void insertHiddenLayer(int n,AbstractActivationFunction f)
    {
        layers.add(layers.size()-1,new Layer(n,f));
    }
    
    protected void connectFeedForward()
    {
        for(int i=1;i<layers.size();i++)
            layers.get(i).inputs.add(layers.get(i-1));
    }
    
    protected void connectShortcut()
    {
        for(int i=1;i<layers.size();i++)
            layers.get(i).inputs.addAll(layers.subList(0,i));
    }
    
    protected void initModel()
    {
        for(Layer l:layers)
        {
            int n=0;
            for(Layer in:l.inputs)
                n+=in.getAmountOfUnits();
            l.weights=new float[n*l.getAmountOfUnits()];
            for(int i=0;i<l.weights.length;i++)
                l.weights[i]=(float)gen.nextGaussian();
        }
    }
    
    protected void firstLayer()
    {
        cursor=0;
    }
    
    protected Layer getLayerDoNext()
    {
        return layers.get(cursor++);
    }
    
    protected boolean hasLayer()
    {
        return cursor<layers.size();
    }
    
    protected boolean isLastLayer()
    {
        return cursor==layers.size()-1;
    }
}
