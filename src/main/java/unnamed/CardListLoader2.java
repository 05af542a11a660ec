/*
 * Pairs a list of cards and an enabled flag with the channel they came from. The cards and flag go
 * to the RefreshResponse parent, and the object is built through a fluent builder whose setters
 * each return the builder.
 */
package unnamed;

import com.wellatro.news.data.Channel;
import com.wellatro.news.data.card.Card;

import java.util.ArrayList;
import java.util.List;
import com.wellatro.thor.domain.bean.RefreshResponse;

public class CardListLoader2 extends RefreshResponse<Card> {
    public final Channel channel;

    /**
     * The channel is read from the builder once here, so later builder changes do not reach this
     * object's channel field.
     */
    public CardListLoader2(final Builder builder) {
        super(builder.cards, builder.enabled);
        this.channel = builder.channel;
    }

    public static Builder builder() {
        return new Builder();
    }

    public static final class Builder {
        public Channel channel;
        public List<Card> cards;
        public boolean enabled;

        public Builder() {

        }

        public Builder setCards(ArrayList<Card> cardArrayList) {
            this.cards = cardArrayList;
            return this;
        }

        public Builder setChannel(Channel channel) {
            this.channel = channel;
            return this;
        }

        /**
         * Fields never set stay null or false. Each call yields a new response from the builder's
         * current values.
         */
        public CardListLoader2 build() {
            return new CardListLoader2(this);
        }

        public Builder setEnabled(boolean enabled) {
            this.enabled = enabled;
            return this;
        }

    }
}
