/*
 * Event with no fields; it carries meaning only through its type.
 */
package com.wellatro.vine.event;

import com.wellatro.news.event.IBaseEvent;

public class VineDoNext implements IBaseEvent {

    public VineDoNext() {
        // do nothing
    }
}
