// Stands in for the host program's framework, which cannot be had here.
package plugin;

import scripting.InterThreadMonitor;

public interface FNNXObject
{
    boolean prepare(InterThreadMonitor m);
}
