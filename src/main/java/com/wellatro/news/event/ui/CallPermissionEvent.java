/*
 * Empty final event class that, unlike most others here, does not implement IBaseEvent.
 */
package com.wellatro.news.event.ui;

public final class CallPermissionEvent {

    public CallPermissionEvent() {
        super();
    }
}
