/*
 * Wraps a LifecycleEvent as an IBaseEvent; the wrapped value is set once at construction and only
 * read afterwards.
 */
package unnamed;

import com.wellatro.news.event.IBaseEvent;
import com.wellatro.rxlifecycle.LifecycleEvent;

public class LifecycleBaseEvent implements IBaseEvent {
    public final LifecycleEvent lifecycleEvent;

    public LifecycleBaseEvent(LifecycleEvent lifecycleEvent) {
        this.lifecycleEvent = lifecycleEvent;
    }

    public LifecycleEvent getLifecycleEvent() {
        return this.lifecycleEvent;
    }
}
