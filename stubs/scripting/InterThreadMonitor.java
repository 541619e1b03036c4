// Stands in for the host program's framework, which cannot be had here.
package scripting;

import java.util.ArrayList;
import java.util.List;

/**
 * Keeps the error messages that a plug-in reports, in order, for the host to read.
 */
public class InterThreadMonitor
{
    public final List<String> messages=new ArrayList<>();
    
    public void appendErrorMessage(String message)
    {
        messages.add(message);
    }
}
