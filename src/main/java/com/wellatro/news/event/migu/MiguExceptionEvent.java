/*
 * Wraps a Throwable in an event object; the field stays writable after construction.
 */
package com.wellatro.news.event.migu;

import com.wellatro.news.event.IBaseEvent;

public class MiguExceptionEvent implements IBaseEvent {
    public Throwable throwable;

    public MiguExceptionEvent(Throwable throwable) {
        this.throwable = throwable;
    }
}
