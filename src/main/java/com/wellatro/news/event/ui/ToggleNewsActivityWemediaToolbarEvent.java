package com.wellatro.news.event.ui;

import com.wellatro.news.event.IBaseEvent;

public class ToggleNewsActivityWemediaToolbarEvent implements IBaseEvent {
    public final boolean show;
    public final int hashCode;
    public final boolean isFromTouch;

    /**
     * The field hashCode is separate from Object.hashCode(), and argument order differs from field
     * order.
     */
    public ToggleNewsActivityWemediaToolbarEvent(int hashCode, boolean show, boolean touch) {
        this.hashCode = hashCode;
        this.show = show;
        isFromTouch = touch;
    }
}
