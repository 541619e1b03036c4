// Stands in for the host program's framework, which cannot be had here.
package plugin;

public interface FNNXConfigurationWindow
{
    String[] getFields();
    
    void setFields(String[] f);
}
