/*
 * Holds one refresh result of cards along with the channel it belongs to; the one-argument
 * constructor marks the list up to date and attaches a new empty Channel.
 */
package unnamed;

import com.wellatro.news.data.Channel;
import com.wellatro.news.data.card.Card;

import java.util.List;
import com.wellatro.thor.domain.bean.RefreshResponse;

public class ChannelCardList extends RefreshResponse<Card> {
    public final Channel channel;
    public ChannelCardList(List<Card> cards, boolean upToDate, Channel channel) {
        super(cards, upToDate);
        this.channel = channel;
    }

    public ChannelCardList(List<Card> cards) {
        super(cards, true);
        this.channel = new Channel();
    }
}
