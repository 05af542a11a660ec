/*
 * Event that carries a channel and its visibility, with the popular flag computed once from the
 * channel when the event is built.
 */
package unnamed;

import com.wellatro.news.data.Channel;
import com.wellatro.news.event.IBaseEvent;

public class ChannelChangedEvent implements IBaseEvent {
    public boolean visible;
    public boolean isPopular;
    public Channel channel;

    public ChannelChangedEvent(boolean visible, Channel channel) {
        this.visible = visible;
        isPopular = Channel.isPopularChannel(channel);
        this.channel = channel;
    }
}
