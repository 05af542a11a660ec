package com.wellatro.news.ui.lovereward.event;

import com.wellatro.news.event.IBaseEvent;

/**
 * EventBus event: the tacit (reward) progress was updated; tacitChange tells whether it changed.
 */
public class TacitUpdateEvent implements IBaseEvent {

    public final boolean tacitChange;

    public TacitUpdateEvent(boolean tacitChange) {
        this.tacitChange = tacitChange;
    }
}
