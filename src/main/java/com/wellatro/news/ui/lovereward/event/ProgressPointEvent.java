package com.wellatro.news.ui.lovereward.event;

import com.wellatro.apidatasource.api.lovereward.response.TacitNode;
import com.wellatro.news.event.IBaseEvent;

/**
 * EventBus event: the reward progress reached a node; node is the last node reached.
 */
public class ProgressPointEvent implements IBaseEvent {
    public final TacitNode node;

    public ProgressPointEvent(TacitNode node) {
        this.node = node;
    }
}
