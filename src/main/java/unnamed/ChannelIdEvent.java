/*
 * Event that carries a channel's fromId, built either from a string or from a ChannelData.
 */
package unnamed;

import com.wellatro.news.data.Channel;
import com.wellatro.news.ui.newslist.newstructure.channel.ChannelData;

public class ChannelIdEvent extends DefaultRefreshPresenter {
    public String fromId;

    public ChannelIdEvent(String fromId) {
        this.fromId = fromId;
    }

    public static ChannelIdEvent fromChannelData(ChannelData data) {
        // Falls back to an empty string when the data or its channel is null. fromId is null only
        // if the channel's own fromId is.
        String fromId = "";
        Channel channel;
        if (data != null && (channel = data.channel) != null) {
            fromId = channel.fromId;
        }
        return new ChannelIdEvent(fromId);
    }
}
