/*
 * Chooses which bottom-panel view a feed card gets, reusing one cached panel across cards.
 * getBottomPanel compares the incoming card with the previously seen one and calls createPanel
 * only on a change, and createPanel walks a fixed rule order to pick the panel class.
 */
package unnamed;

import android.content.Context;
import android.text.TextUtils;

import com.wellatro.news.data.card.Card;
import com.wellatro.news.data.card.News;
import com.wellatro.news.ui.newslist.cardWidgets.bottompanel.MiguBottomPanel;
import com.wellatro.news.ui.newslist.cardWidgets.bottompanel.NearbyBottomPanel;
import com.wellatro.news.ui.newslist.cardWidgets.bottompanel.NormalBottomPanel;
import com.wellatro.news.ui.newslist.cardWidgets.bottompanel.NormalSmallTextSizeBottomPanel;
import com.wellatro.news.ui.newslist.cardWidgets.bottompanel.ThemeChannelBottomPanel;
import com.wellatro.news.ui.newslist.cardWidgets.bottompanel.ZhiboBottomPanel;

/**
 * Caches one panel and rebuilds it only when a card's displayScope, cType, displayType or
 * hard-sticky state differs from that of the previous card.
 */
public class BottomPanelSelector<GenericCard extends Card> implements BottomPanelProvider<GenericCard> {

	public CardView3<GenericCard> panel;
	public GenericCard currentCard;

	public BottomPanelSelector() {
	}


	@Override
	public CardView3<GenericCard> getBottomPanel(final Context context, final GenericCard card) {


		// The null check on panel comes first, so on the first call currentCard is never read and
		// a panel is always built.
		if (panel == null || !CharSequenceUtils.contentEquals(card.displayScope, currentCard.displayScope)
				|| !TextUtils.equals(card.cType, currentCard.cType)
				|| card.displayType != currentCard.displayType
				|| anyHardSticky(card) != anyHardSticky(currentCard)) {
			createPanel(context, card);
		}
		// Recorded even when the panel was reused, so the next comparison is against the latest
		// card.
		currentCard = card;
		return panel;
	}

	private static boolean anyHardSticky(final Card card) {
		// False for any card that is not a News.
		return card instanceof News
				&& (((News) card).hardStickyFirst || ((News) card).hardSticky || ((News) card).hardStickyLast);
	}

	public final void createPanel(final Context context, final GenericCard card) {
		// Rules are tried in order and the first match wins: a displayScope of nearby or
		// theme_channel, ignoring case, beats any cType, so a card with cType "feature" and
		// displayType 122 gets a MiguBottomPanel only if its displayScope is neither of those.
		if ("nearby".equalsIgnoreCase(card.displayScope)) {
			panel = new NearbyBottomPanel<>(context);
		} else if ("theme_channel".equalsIgnoreCase(card.displayScope)) {
			panel = new ThemeChannelBottomPanel<>(context);
		} else if (CharSequenceUtils.contentEquals("feature", card.cType)
				&& card.displayType == 122) {
			panel = new MiguBottomPanel<>(context);
		} else if (TextUtils.equals("zhibo_video", card.cType) && card.displayType == 100) {
			panel = new ZhiboBottomPanel<>(context);
		} else if (CharSequenceUtils.contentEquals("news", card.cType)
				&& card.displayType == 0
				&& card instanceof News
				&& (((News) card).hardStickyFirst
				|| ((News) card).hardSticky
				|| ((News) card).hardStickyLast)
		) {
			panel = new NormalSmallTextSizeBottomPanel<>(context);
		} else {
			panel = new NormalBottomPanel<>(context);
		}
	}
}
