/*
 * Callbacks reporting that a ContentCard was selected or dismissed.
 */
package unnamed;

import com.wellatro.news.data.card.ContentCard;

public interface ContentCardListener {
    void onCardSelected(ContentCard card);

    void onCardDismissed(ContentCard card);
}
