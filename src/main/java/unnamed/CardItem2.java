/*
 * Exposes an entry's id, list position, card and AiPlayItem channel.
 */
package unnamed;

import com.wellatro.news.data.card.Card;

public interface CardItem2 {
    String getId();
    int getPosition();
    Card getCard();
    AiPlayItem getChannel();
}
