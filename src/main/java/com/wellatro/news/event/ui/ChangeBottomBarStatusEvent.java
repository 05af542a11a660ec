package com.wellatro.news.event.ui;

import com.wellatro.news.event.IBaseEvent;

/** Whether the home bottom bar hides, and whether it shows its tab names. */
public class ChangeBottomBarStatusEvent implements IBaseEvent {
    public final boolean hide;
    public final boolean bottomName;

    public ChangeBottomBarStatusEvent(boolean hide, boolean bottomName) {
        this.hide = hide;
        this.bottomName = bottomName;
    }
}
