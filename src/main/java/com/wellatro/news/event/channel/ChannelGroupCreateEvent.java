/*
 * Event reporting whether creating a channel group with this id succeeded; chnName stays null.
 */
package com.wellatro.news.event.channel;

public class ChannelGroupCreateEvent extends ChannelEvent {
    public boolean mbCreateSuccess = false;

    public ChannelGroupCreateEvent(String chnId, boolean bcreateSuccess) {
        super(chnId);
        mbCreateSuccess = bcreateSuccess;
    }
}
