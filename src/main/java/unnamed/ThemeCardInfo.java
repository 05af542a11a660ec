/*
 * Exposes a theme card's related card, its theme channel, and whether a book button is shown.
 */
package unnamed;

import com.wellatro.news.data.Channel;
import com.wellatro.news.data.card.Card;

public interface ThemeCardInfo {
    public Card getRelatedCard();

    public boolean showBookButton();

    public Channel getThemeChannel();
}
