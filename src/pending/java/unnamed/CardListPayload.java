/*
 * Holds the data for either a card list or a single card, filled by one of three constructors. The
 * list constructor copies both lists and sets isCardList true. The hot-list constructor sets only
 * hotListItem and the three text fields. The single-card constructor fills id, url, expanded,
 * sourceId and card, and sets isCardList false. Fields a constructor does not set keep Java
 * defaults.
 */
package unnamed;

import com.wellatro.news.data.card.Card;

import java.util.ArrayList;
import java.util.List;

public class CardListPayload extends DefaultRefreshPresenter {
    public String title;
    public String category;
    public String sourceTag;

    public String dataId;
    public String url;
    public String sourceId;

    public Card card;
    public boolean expanded;
    public boolean isCardList;
    public List<Card> cards;
    public List<Card> extraCards;
    public HotListItem hotListItem;

    public CardListPayload(List<Card> cards, List<Card> extraCards, String impId) {
        this.cards = new ArrayList<>();
        this.extraCards = new ArrayList<>();
        // Null or empty input leaves an empty list, and copying keeps later changes to the
        // caller's lists out of this object.
        if (cards != null && !cards.isEmpty()) {
            this.cards.addAll(cards);
        }
        if (extraCards != null && !extraCards.isEmpty()) {
            this.extraCards.addAll(extraCards);
        }
        this.title = "";
        this.category = "";
        this.sourceTag = "";
        this.sourceId = impId;
        this.isCardList = true;
    }

    public CardListPayload(HotListItem hotListItem, String title, String category, String sourceTag) {
        this.title = "";
        this.category = "";
        this.sourceTag = "";
        this.hotListItem = hotListItem;
        // The "" defaults above are overwritten, so null arguments leave these fields null.
        this.title = title;
        this.category = category;
        this.sourceTag = sourceTag;
    }

    /**
     * impId is stored as sourceId, the same field the list constructor fills.
     */
    public CardListPayload(String cardId, String url, boolean expanded, String impId, Card card, String title, String category, String sourceTag) {
        this.title = "";
        this.category = "";
        this.sourceTag = "";
        this.dataId = cardId;
        this.url = url;
        this.expanded = expanded;
        this.sourceId = impId;
        this.card = card;
        this.isCardList = false;

        this.title = title;
        this.category = category;
        this.sourceTag = sourceTag;
    }
}
