/*
 * Carries one LifecycleEvent as an IBaseEvent; the value is set once in the constructor and read
 * through the public field or getEvent().
 */
package com.wellatro.news.ui.newslist.newstructure.discoverycollection.event;

import com.wellatro.news.event.IBaseEvent;
import com.wellatro.rxlifecycle.LifecycleEvent;

public class DiscoveryLifeCycleEvent implements IBaseEvent {
    public final LifecycleEvent event;

    public DiscoveryLifeCycleEvent(LifecycleEvent event) {
        this.event = event;
    }

    public LifecycleEvent getEvent() {
        return event;
    }
}
