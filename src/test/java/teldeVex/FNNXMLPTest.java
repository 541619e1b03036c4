/*
 * Checks that FNNXMLP builds its layer list from the six positional parameters that the host hands
 * in, and that prepare reports a bad parameter through the monitor and returns false. A third test
 * covers the constructors that take the layer sizes directly. The tests read the network's public
 * layers, weights and parameters fields after prepare.
 */
package teldeVex;

import static org.junit.Assert.*;

import functions.HyperbolicTangentActivationFunction;
import functions.LinearActivationFunction;
import functions.SigmoidalActivationFunction;

import java.util.Arrays;
import java.util.Hashtable;

import layers.InputLayer;
import layers.Layer;

import neurons.BiasUnit;

import org.junit.Test;

import scripting.InterThreadMonitor;

public class FNNXMLPTest
{
    /**
     * JUnit makes a new instance for each test, so each test starts with an empty message list.
     */
    private final InterThreadMonitor monitor=new InterThreadMonitor();
    
    /**
     * Sets the parameters array directly, in the order inputs, hidden, actFuncHidden, outputs,
     * actFuncOutput, shortcut, as the host would before calling prepare.
     */
    private FNNXMLP scripted(Object... parameters)
    {
        FNNXMLP net=new FNNXMLP(new Hashtable<>(),monitor);
        net.parameters=parameters;
        return net;
    }
    
    @Test
    public void buildsNetworkFromNamedParameters()
    {
        // The single TANH is expected on both hidden layers, and a null shortcut gives plain
        // layer-to-layer links.
        FNNXMLP net=scripted(3,new Number[]{5,3},new String[]{"TANH"},2,"SIGM",null);
        assertTrue(net.prepare(monitor));
        assertEquals("FNNXMLP [3-5-3-2]",net.toString());
        assertTrue(net.layers.get(1).function instanceof HyperbolicTangentActivationFunction);
        assertTrue(net.layers.get(2).function instanceof HyperbolicTangentActivationFunction);
        assertTrue(net.layers.get(3).function instanceof SigmoidalActivationFunction);
        for(int i=1;i<4;i++)
        {
            Layer l=net.layers.get(i);
            assertEquals(Arrays.asList(net.layers.get(i-1)),l.inputs);
            // The weights are a full matrix from the previous layer only; for example, the second
            // hidden layer has 5*3 = 15.
            assertEquals(net.layers.get(i-1).getAmountOfUnits()*l.getAmountOfUnits(),l.weights.length);
        }
        
        Object built=net.layers;
        // The change to an invalid input count is ignored here, because a second prepare is
        // expected to return true and keep the same list object.
        net.parameters[0]=-1;
        assertTrue(net.prepare(monitor));
        assertSame(built,net.layers);
        
        FNNXMLP shortcut=scripted(3,new Number[]{5,3},new String[]{"TANH"},2,"SIGM",Boolean.TRUE);
        assertTrue(shortcut.prepare(monitor));
        assertEquals(shortcut.layers.subList(0,3),shortcut.layers.get(3).inputs);
        // With shortcuts, the output layer reads the input layer and both hidden layers, so it has
        // (3+5+3)*2 = 22 weights.
        assertEquals((3+5+3)*2,shortcut.layers.get(3).weights.length);
        assertTrue(monitor.messages.isEmpty());
    }
    
    @Test
    public void reportsBadParameters()
    {
        Object[][] cases={
            {3,null,null,null,"SIGM",null},
            {-1,null,null,2,"SIGM",null},
            {"3",null,null,2,"SIGM",null},
            {3,new Number[]{5,3},new String[]{"TANH","SIGM","LINEAR"},2,"SIGM",null},
            {3,null,null,2,"RELU",null}};
        String[] errors={
            "Error. Variable \"outputs\" not found when configuring FNNXMLP",
            "Error. Variable \"inputs\" must be greater than 0 when configuring FNNXMLP",
            "Error. Wrong type in variable \"inputs\" when configuring FNNXMLP",
            "Error. The array of activation function does not coincide with the amount of hidden units.",
            "Error. Illegal activation function."};
        // Each case must append exactly one message, since case i is matched against
        // messages.get(i).
        for(int i=0;i<cases.length;i++)
        {
            assertFalse(scripted(cases[i]).prepare(monitor));
            assertEquals(errors[i],monitor.messages.get(i));
        }
    }
    
    @Test
    public void buildsBareInputOutputNetwork()
    {
        assertEquals("FNNXMLP [3-2]",new FNNXMLP(3,2,new LinearActivationFunction()).toString());
        // With zero outputs, the name is printed without the bracketed sizes.
        assertEquals("FNNXMLP",new FNNXMLP(3,0,new LinearActivationFunction()).toString());
        
        InputLayer input=new InputLayer(3);
        input.units.add(new BiasUnit());
        // The input layer holds 3 plain units plus a bias unit, yet nInputs is 3, so the bias unit
        // is not counted as an input.
        FNNXMLP net=new FNNXMLP(input,2,new LinearActivationFunction());
        assertEquals(3,net.nInputs);
        assertSame(input,net.layers.get(0));
    }
}
