/*
 * Channel event carrying a booked flag, set at construction together with the id and name.
 */
package com.wellatro.news.event.channel;

public class ChannelUnbookEvent extends ChannelEvent {
    public final boolean booked;

    public ChannelUnbookEvent(String chnId, String chnName, boolean booked) {
        super(chnId, chnName);
        this.booked = booked;
    }
}
