package com.wellatro.news.event.channel;

import android.content.Context;

import com.wellatro.news.data.card.Card;
import com.wellatro.news.event.IBaseEvent;

/**
 * Asks the content toolbar of one activity to show the bubble toolbar with the experiment config.
 */
public class BubbleNewContentViewToolBarInitEvent implements IBaseEvent {
    /**
     * activity的hashcode
     */
    public int activityHashCode;
    public int type;
    public int config;
    public Card card;

    public BubbleNewContentViewToolBarInitEvent(Context context, int type, int config, Card card) {
        this.activityHashCode = context.hashCode();
        this.type = type;
        this.config = config;
        this.card = card;
    }
}
