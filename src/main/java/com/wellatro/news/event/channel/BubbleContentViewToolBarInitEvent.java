/*
 * Event holding what a toolbar bubble needs, namely the activity's hash code, the bubble text and
 * a card, all assigned directly by the sender.
 */
package com.wellatro.news.event.channel;

import com.wellatro.news.data.card.Card;
import com.wellatro.news.event.IBaseEvent;

public class BubbleContentViewToolBarInitEvent implements IBaseEvent {
    /**
     * activity的hashcode
     */
    public int activityHashCode;
    /**
     * 气泡中需要设置的文字
     */
    public String bubbleContent;

    public Card card;


}
