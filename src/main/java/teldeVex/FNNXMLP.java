/*
 * Builds a multilayer perceptron whose shape and activation functions come from six named
 * parameters, reading them from a scripting variable table or a configuration dialog. prepare
 * reads and checks the parameters in index order, then adds the input and output layers, inserts
 * the hidden layers one by one, wires the layers and initialises the model. The configured flag
 * makes later prepare calls do nothing. Two more constructors build a network with only input and
 * output layers straight from sizes or an existing input layer. toString walks the layers to print
 * the unit count of each.
 */
package teldeVex;

import functions.ExponentialActivationFunction;
import functions.HyperbolicTangentActivationFunction;
import functions.LinearActivationFunction;
import functions.SigmoidalActivationFunction;

import java.util.Hashtable;
import java.util.Random;

import javax.swing.JFrame;

import layers.InputLayer;

import model.distributedRepresentation.AbstractActivationFunction;

import networks.AbstractFNNXFeedForwardNetwork;
import networks.LayerList;

import neurons.BiasUnit;

import plugin.FNNXObject;

import scripting.InterThreadMonitor;
import scripting.Names;

import zenvaNex.ConfigurationWindow;

public class FNNXMLP extends AbstractFNNXFeedForwardNetwork implements FNNXObject
{
    // user defined parameters
    private Number[] nHidden;
    private String[] actFuncHidden;
    private String actFuncOutput;
    
    /**
     * When true, prepare calls connectShortcut instead of connectFeedForward.
     */
    private boolean shortcut;
    
    /**
     * Constructor for scripted use: names, types and mandatory flags are parallel arrays sharing
     * one index, and prepare reads parameters by that same index.
     */
    public FNNXMLP(Hashtable<String,Object> vars,InterThreadMonitor threadMonitor)
    {
        setName();
        
        configurationWindow=null;
        
        variables=vars;
        monitor=threadMonitor;
        
        parameterNames=new String[6];
        parameterNames[0]="inputs";
        parameterNames[1]="hidden";
        parameterNames[2]="actFuncHidden";
        parameterNames[3]="outputs";
        parameterNames[4]="actFuncOutput";
        parameterNames[5]="shortcut";
        
        //  Class {Number,Number[],String[],Number,String,Boolean}
        parameterTypes=new Class[6];
        parameterTypes[0]=Number.class;
        parameterTypes[1]=Number[].class;
        parameterTypes[2]=String[].class;
        parameterTypes[3]=Number.class;
        parameterTypes[4]=String.class;
        parameterTypes[5]=Boolean.class;
        
        // boolean[] {true,false,false,true,true,false}
        isParameterMandatory=new boolean [6];
        isParameterMandatory[0]=true;
        isParameterMandatory[1]=false;
        isParameterMandatory[2]=false;
        isParameterMandatory[3]=true;
        isParameterMandatory[4]=true;
        isParameterMandatory[5]=false;
        
        // parameters
        parameters=new Object[6];
        
        // user defined parameters (default values)
        nHidden=null;
        actFuncHidden=null;
        shortcut=false;
    }
    
    /**
     * Constructor for interactive use: sets only the name list and a modal ConfigurationWindow
     * whose six fields follow the same order as parameterNames.
     */
    public FNNXMLP(JFrame parent)
    {
        setName();
        
        configurationWindow=new ConfigurationWindow(parent,true);
        
        variables=null;
        
        parameterNames=new String[6];
        parameterNames[0]="inputs";
        parameterNames[1]="hidden";
        parameterNames[2]="actFuncHidden";
        parameterNames[3]="outputs";
        parameterNames[4]="actFuncOutput";
        parameterNames[5]="shortcut";
    }
    
    /**
     * Returns false at the first bad value and leaves configured false, so a failed call can be
     * made again once the parameters are corrected.
     */
    public boolean prepare(InterThreadMonitor m)
    {
        if(configured)
            return true;
        
        monitor=m;
        
        if(!testCompleteness())
            return false;
        
        // search for parameter values and perform simple conversions
        for(int i=0;i<parameterNames.length;i++)
        {
            try
            {
                switch(i)
                {
                    case 0:
                        nInputs=((Number)parameters[i]).intValue();
                        // Fails when testMin rejects the count against a lower bound of 0.
                        if(!testMin(i,nInputs,0))
                            return false;
                        break;
                    case 1:
                        // A single Number here instead of a Number[] throws ClassCastException and
                        // fails with the wrong-type message.
                        nHidden=(Number[])parameters[i];
                        for(int j=0;j<nHidden.length;j++)
                            if(!testMin(i,nHidden[j].intValue(),0))
                                return false;
                        break;
                    case 2:
                        actFuncHidden=(String[])parameters[i];
                        for(int j=0;j<actFuncHidden.length;j++)
                            Names.activationFunction.valueOf(actFuncHidden[j]);
                        break;
                    case 3:
                        nOutputs=((Number)parameters[i]).intValue();
                        if(!testMin(i,nOutputs,0))
                            return false;
                        break;
                    case 4:
                        actFuncOutput=(String)parameters[i];
                        Names.activationFunction.valueOf(actFuncOutput);
                        break;
                    case 5:
                        // A missing value unboxes null and throws NullPointerException, which
                        // keeps the default false.
                        shortcut=(Boolean)parameters[i];
                        break;
                }
            }
            catch(NullPointerException ne)
            {
                // A null entry drops the whole array back to its default.
                if(i==1)
                    nHidden=null;
                else if(i==2)
                    actFuncHidden=null;
                System.out.println("Warning. Variable \""+parameterNames[i]+"\" not found when configuring "+name+". Using default value");
            }
            catch(IndexOutOfBoundsException ie)
            {
                monitor.appendErrorMessage("Internal error. Index out of bounds \""+i+"\" when configuring "+name);
                return false;
            }
            catch(ClassCastException ce)
            {
                monitor.appendErrorMessage("Error. Wrong type in variable \""+parameterNames[i]+"\" when configuring "+name);
                return false;
            }
            catch(IllegalArgumentException ae)
            {
                monitor.appendErrorMessage("Error. Illegal activation function.");
                return false;
            }
        }
        
        // build the model
        layers=new LayerList();
        // The input layer goes in first and the output layer next, so each hidden layer is later
        // added through insertHiddenLayer instead of being appended.
        layers.addInput(nInputs);
        
        AbstractActivationFunction oaf=null;
        
        // Unknown names were reported while reading the parameters; the default branch is reached
        // only by enum values other than these four.
        switch(Names.activationFunction.valueOf(actFuncOutput))
        {
            case LINEAR:
                oaf=new LinearActivationFunction();
                break;
            case SIGM:
                oaf=new SigmoidalActivationFunction();
                break;
            case TANH:
                oaf=new HyperbolicTangentActivationFunction();
                break;
            case EXP:
                oaf=new ExponentialActivationFunction();
                break;
            default:
                monitor.appendErrorMessage("Error. Illegal activation function.");
                return false;
        }
        
        layers.addOutput(nOutputs, oaf);
    
        // Hidden layers are built only when both arrays are present; sizes given without
        // activation names yield a network with no hidden layers.
        if(nHidden!=null&&actFuncHidden!=null)
        {
            if(nHidden.length!=actFuncHidden.length)
            {
                // One activation name is copied to every hidden layer: hidden {10,5} with {"TANH"}
                // becomes {"TANH","TANH"}, while {10,5} with three names is an error.
                if(actFuncHidden.length==1)
                {
                    String temp=actFuncHidden[0];
                    actFuncHidden=new String[nHidden.length];
                    for(int i=0;i<nHidden.length;i++)
                        actFuncHidden[i]=temp;
                }
                else
                {
                    monitor.appendErrorMessage("Error. The array of activation function does not coincide with the amount of hidden units.");
                    return false;
                }
            }
            
            // Hidden layers are inserted in array order, each with its own new activation function
            // object.
            for(int i=0;i<nHidden.length;i++)
            {
                AbstractActivationFunction haf=null;
                
                switch(Names.activationFunction.valueOf(actFuncHidden[i]))
                {
                    case LINEAR:
                        haf=new LinearActivationFunction();
                        break;
                    case SIGM:
                        haf=new SigmoidalActivationFunction();
                        break;
                    case TANH:
                        haf=new HyperbolicTangentActivationFunction();
                        break;
                    case EXP:
                        haf=new ExponentialActivationFunction();
                        break;
                    default:
                        monitor.appendErrorMessage("Error. Illegal activation function.");
                        return false;
                }
                
                insertHiddenLayer(nHidden[i].intValue(),haf);
            }
        }
        
        // Connections are made only after every layer exists.
        if(shortcut)
            connectShortcut();
        else
            connectFeedForward();
        
        // The random generator is created before initModel.
        gen=new Random();
        initModel();
        
        // Set only after every step has succeeded.
        configured=true;
        return true;
    }
    
    /**
     * Gives the name followed by the unit count of each layer, e.g. "name [3-5-2]" for 3 inputs, 5
     * hidden units and 2 outputs.
     */
    public String toString()
    {
        String temp=name;
        
        try
        {
            firstLayer();
        
            {
                // The first layer gets its count and a dash before the loop, so the loop handles
                // the rest and closes the bracket at the last layer.
                temp+=" ["+getLayerDoNext().getAmountOfUnits()+"-";

                while(hasLayer())
                {
                    if(isLastLayer())
                    {
                        temp+=getLayerDoNext().getAmountOfUnits()+"]";
                        break;
                    }
                    temp+=getLayerDoNext().getAmountOfUnits()+"-";
                }
            }
        }
        catch(NullPointerException ne){}
        
        return temp;
    }
    
    /**
     * Builds only the input and output layers, with no hidden layers, no connections and no
     * initModel call.
     */
    public FNNXMLP(int nI,int nO,AbstractActivationFunction oaf)
    {
        setName();
        
        configurationWindow=null;
        
        variables=null;
        monitor=null;
        
        nInputs=nI;
        nOutputs=nO;
        
        // A non-positive size sets both counts to 0 and returns before any layer or buffer is
        // created.
        if(nInputs<1||nOutputs<1)
        {
            nInputs=0;
            nOutputs=0;
            return;
        }
        
        layers=new LayerList();
        layers.addInput(nInputs);
        // The input and target buffers are sized to the unit counts.
        currentInput=new float[nInputs];
        
        layers.addOutput(nOutputs,oaf);
        currentTarget=new float[nOutputs];
        
        gen=new Random();
    }
    
    /**
     * Reuses an existing input layer and adds an output layer to it.
     */
    public FNNXMLP(InputLayer iL,int nO,AbstractActivationFunction oaf)
    {
        setName();
        
        configurationWindow=null;
        
        variables=null;
        monitor=null;
        
        // A trailing BiasUnit is not counted: a layer of 4 units ending in a bias gives nInputs 3.
        if(iL.getLast() instanceof BiasUnit)
            nInputs=iL.getAmountOfUnits()-1;
        else
            nInputs=iL.getAmountOfUnits();
        nOutputs=nO;
        
        if(nInputs<1||nOutputs<1)
        {
            nInputs=0;
            nOutputs=0;
            return;
        }
        
        layers=new LayerList();
        layers.addInput(iL);
        currentInput=new float[nInputs];
        
        layers.addOutput(nOutputs,oaf);
        currentTarget=new float[nOutputs];
        
        gen=new Random();
    }
}
