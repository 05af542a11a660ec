/*
 * Pairs a Card with the AiPlayItem it belongs to and exposes both through CardItem2, with the id
 * copied from the card at construction.
 */
package unnamed;

import com.wellatro.news.data.card.Card;

public class CardItem implements CardItem2 {

    public final Card card;
    public final int itemType = 108;
    public AiPlayItem channel;
    public String id;

    public CardItem(AiPlayItem channel, Card card) {
        this.channel = channel;
        this.card = card;
        if (card != null) {
            // With a null card the id stays null.
            this.id = card.id;
        }
    }

    @Override
    public String getId() {
        return id;
    }

    @Override
    public Card getCard() {
        return card;
    }

    @Override
    public AiPlayItem getChannel() {
        return channel;
    }

    @Override
    public int getPosition() {
        // Returns the fixed itemType 108, not a list position.
        return itemType;
    }
}
