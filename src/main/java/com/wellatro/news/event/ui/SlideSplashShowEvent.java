/*
 * Event with one final flag telling whether the slide splash is showing.
 */
package com.wellatro.news.event.ui;

import com.wellatro.news.event.IBaseEvent;

public class SlideSplashShowEvent implements IBaseEvent {
    public final boolean isShowing;

    public SlideSplashShowEvent(boolean isShowing) {
        this.isShowing = isShowing;
    }
}
