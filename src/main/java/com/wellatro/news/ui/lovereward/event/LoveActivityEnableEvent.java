package com.wellatro.news.ui.lovereward.event;

import com.wellatro.news.event.IBaseEvent;

/**
 * Sticky EventBus event: whether the user can join the reward activity now.
 */
public class LoveActivityEnableEvent implements IBaseEvent {

    public final boolean enable;

    public LoveActivityEnableEvent(boolean enable) {
        this.enable = enable;
    }
}
