/*
 * A refresh response of cards that also carries its own cards list, separate from the value passed
 * to super, and the owning channel.
 */
package unnamed;

import com.wellatro.news.data.Channel;
import com.wellatro.news.data.card.Card;

import java.util.ArrayList;
import java.util.List;
import com.wellatro.thor.domain.bean.RefreshResponse;

public class ChannelCardList2 extends RefreshResponse<Card> {
    public ChannelCardList2(List<Card> value, int total, boolean more) {
        super(value, total, more);
    }

    public List<Card> cards = new ArrayList<>(1);
    public Channel channel;
}
