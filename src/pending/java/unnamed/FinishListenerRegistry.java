/*
 * Calls onFinish on every listener in a static copy-on-write list, in list order; iteration uses a
 * snapshot, so changes made during a notification don't affect that pass.
 */
package unnamed;

import java.util.Iterator;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class FinishListenerRegistry extends FinishEventSource
{
    public static final List<FinishListener> finishListeners;
    
    public static void notifyFinish() {
        final Iterator<FinishListener> iterator = FinishListenerRegistry.finishListeners.iterator();
        while (iterator.hasNext()) {
            iterator.next().onFinish();
        }
    }
    
    static {
        finishListeners = new CopyOnWriteArrayList<FinishListener>();
    }
}
