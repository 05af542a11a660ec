/*
 * Event object that carries a list of cards; the channel is attached afterwards through a setter
 * that returns the event, so creating it and setting the channel fit in one expression.
 */
package unnamed;

import com.wellatro.news.data.Channel;
import com.wellatro.news.data.card.Card;
import com.wellatro.news.event.IBaseEvent;

import java.util.List;

public class ChannelCardsEvent implements IBaseEvent {
    public Channel channel;
    public List<Card> cards;

    public ChannelCardsEvent(List<Card> cards) {
        this.cards = cards;
    }

    public Channel getChannel() {
        return channel;
    }

    public ChannelCardsEvent setChannel(Channel channel) {
        this.channel = channel;
        return this;
    }

}
