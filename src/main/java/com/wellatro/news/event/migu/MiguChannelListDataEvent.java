/*
 * Carries a list of cards and, optionally, a channel; setChannel returns this so it can be chained
 * onto the constructor call.
 */
package com.wellatro.news.event.migu;

import com.wellatro.news.data.Channel;
import com.wellatro.news.data.card.Card;
import com.wellatro.news.event.IBaseEvent;

import java.util.List;

public class MiguChannelListDataEvent implements IBaseEvent {

    public List<Card> miguClassifyList;
    /**
     * Stays null until setChannel is called, so getChannel returns null for events built without
     * it.
     */
    public Channel channel;

    public MiguChannelListDataEvent(List<Card> miguClassifyList) {
        this.miguClassifyList = miguClassifyList;
    }

    public MiguChannelListDataEvent setChannel(Channel channel) {
        this.channel = channel;
        return this;
    }

    public Channel getChannel() {
        return channel;
    }
}
