/*
 * Pairs a copied card with its list position, a tag and its group identifiers. The factory fills a
 * new Card from the given card through copyContent, then reads groupId and groupFromId from that
 * copy rather than from the source card.
 */
package unnamed;

import com.wellatro.news.data.card.Card;

public class CardWrapper {
    public Card card;  // 深拷贝的card
    public int position;
    public String tag;
    public String groupId;
    public String groupFromId;

    public static CardWrapper of(Card card, int position, String tag) {
        CardWrapper wrapper = new CardWrapper();
        Card innerCard = new Card();
        innerCard.copyContent(card, true);
        wrapper.card = innerCard;
        wrapper.position = position;
        wrapper.tag = tag;
        wrapper.groupId = innerCard.groupId;
        wrapper.groupFromId = innerCard.groupFromId;
        return wrapper;
    }
}
