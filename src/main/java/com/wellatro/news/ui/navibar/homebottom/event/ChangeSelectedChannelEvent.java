/*
 * Event carrying a newly selected channel and whether it belongs to the default group.
 */
package com.wellatro.news.ui.navibar.homebottom.event;

import com.wellatro.news.data.Channel;
import com.wellatro.news.event.IBaseEvent;

public class ChangeSelectedChannelEvent implements IBaseEvent {

    public boolean isDefaultGroup;
    public boolean isPopularChannel;
    public Channel channel;

    public ChangeSelectedChannelEvent(boolean isDefaultGroup, Channel channel) {
        this.isDefaultGroup = isDefaultGroup;
        // Computed once here from the channel passed in; reassigning channel later does not update
        // it.
        this.isPopularChannel = Channel.isPopularChannel(channel);
        this.channel = channel;
    }
}
