// Stands in for the host program, which cannot be had here: it hands FNNXMLP its parameters, calls
// prepare and opens its configuration dialog, and does no more.
package plugin;

import java.util.Arrays;
import java.util.HashMap;
import java.util.Hashtable;
import java.util.Map;

import javax.swing.JFrame;

import scripting.InterThreadMonitor;

import teldeVex.FNNXMLP;

/**
 * Usage: [--window] name=value ... e.g. inputs=3 hidden=5,3 actFuncHidden=TANH outputs=2
 * actFuncOutput=SIGM shortcut=true
 */
public class PluginHost
{
    public static void main(String[] args)
    {
        Map<String,String> given=new HashMap<>();
        for(String a:args)
            if(a.contains("="))
                given.put(a.substring(0,a.indexOf('=')),a.substring(a.indexOf('=')+1));
        
        if(args.length>0&&args[0].equals("--window"))
        {
            FNNXMLP interactive=new FNNXMLP((JFrame)null);
            AbstractFNNXConfigurationWindow window=interactive.configurationWindow;
            String[] fields=new String[interactive.parameterNames.length];
            for(int i=0;i<fields.length;i++)
                fields[i]=given.getOrDefault(interactive.parameterNames[i],"");
            window.setFields(fields);
            window.setVisible(true);
            if(!window.OKPressed)
            {
                System.out.println("Cancelled");
                System.exit(0);
            }
            fields=window.getFields();
            for(int i=0;i<fields.length;i++)
                given.put(interactive.parameterNames[i],fields[i]);
        }
        
        InterThreadMonitor monitor=new InterThreadMonitor();
        FNNXMLP net=new FNNXMLP(new Hashtable<>(),monitor);
        for(int i=0;i<net.parameterNames.length;i++)
            if(given.containsKey(net.parameterNames[i]))
                net.parameters[i]=convert(net.parameterTypes[i],given.get(net.parameterNames[i]));
        
        if(net.prepare(monitor))
            System.out.println(net);
        else
        {
            monitor.messages.forEach(System.out::println);
            System.exit(1);
        }
        System.exit(0);
    }
    
    /**
     * Turns a value into the type that the plug-in declares, dropping braces, quotes and spaces;
     * an empty value is left out, and one that does not convert is handed on as its text.
     */
    static Object convert(Class<?> type,String text)
    {
        String v=text.replaceAll("[{}\"\\s]","");
        if(v.isEmpty())
            return null;
        try
        {
            if(type==Number.class)
                return Integer.valueOf(v);
            if(type==Number[].class)
                return Arrays.stream(v.split(",")).map(Integer::valueOf).toArray(Number[]::new);
        }
        catch(NumberFormatException e)
        {
            return v;
        }
        if(type==String[].class)
            return v.split(",");
        if(type==Boolean.class&&v.matches("(?i)true|false"))
            return Boolean.valueOf(v);
        return v;
    }
}
