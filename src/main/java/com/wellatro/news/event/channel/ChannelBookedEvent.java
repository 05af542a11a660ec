/*
 * Event reporting a channel's booked state, where the action came from and an optional message id.
 */
package com.wellatro.news.event.channel;

public class ChannelBookedEvent extends ChannelEvent {
    public final boolean booked;
    public final String fromId;
    public final long messageId;

    /**
     * fromId is set to chnId when no separate source is given.
     */
    public ChannelBookedEvent(String chnId, String name, boolean booked, long messageId) {
        super(chnId, name);
        this.booked = booked;
        this.fromId = chnId;
        this.messageId = messageId;
    }

    public ChannelBookedEvent(String chnId, String name, boolean booked) {
        super(chnId, name);
        this.booked = booked;
        this.fromId = chnId;
        // -1 marks that no message id was supplied.
        this.messageId = -1;
    }

    /**
     * Takes an explicit source id first; the channel id is the second string.
     */
    public ChannelBookedEvent(String fromId, String chnId, String name, boolean booked) {
        super(chnId, name);
        this.booked = booked;
        this.fromId = fromId;
        this.messageId = -1;
    }

    public boolean isBooked() {
        return booked;
    }

    public String fromId() {
        return fromId;
    }

    public long messageId() {
        return messageId;
    }
}
