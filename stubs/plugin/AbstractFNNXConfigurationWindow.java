// Stands in for the host program's framework, which cannot be had here.
package plugin;

import java.awt.Frame;

import javax.swing.JDialog;

/**
 * A plug-in's dialog: the host reads OKPressed and the fields once it is hidden.
 */
public abstract class AbstractFNNXConfigurationWindow extends JDialog implements FNNXConfigurationWindow
{
    public boolean OKPressed;
    
    public AbstractFNNXConfigurationWindow(Frame parent,boolean modal)
    {
        super(parent,modal);
    }
    
    public String toQuot(String s)
    {
        return "\""+s+"\"";
    }
    
    public String fromQuot(String s)
    {
        return s.replaceAll("^\"|\"$","");
    }
}
