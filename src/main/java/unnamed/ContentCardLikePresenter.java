/*
 * Tracks like state per content card id in one static map shared by every instance, flips it on
 * request, and submits report events for likes, unlikes and card binds. Both reporting paths take
 * the page id from the context when it implements PageEnumAware and fall back to 17 otherwise.
 */
package unnamed;

import android.content.Context;

import com.wellatro.news.data.card.Card;
import com.wellatro.news.data.card.ContentCard;
import com.wellatro.report.Report;

import java.util.HashMap;
import java.util.Map;

public class ContentCardLikePresenter extends NewsCardClickHandler<ContentCard>
{
    /**
     * Keyed by card id and only ever added to, so a like outlives the presenter instance that set
     * it.
     */
    public static final Map<String, Boolean> likedStates;
    
    public Card getCardAt2(final int position) {
        return this.getCard(position);
    }
    
    public boolean toggleLike(final ContentCard contentCard) {
        if (contentCard == null) {
            return false;
        }
        // Reading through isLiked first also stores false for an unseen id, so a first toggle
        // makes the card liked and sends event 3183.
        final boolean liked = !this.isLiked(contentCard);
        ContentCardLikePresenter.likedStates.put(contentCard.id, liked);
        final int eventId = liked ? 3183 : 3184;
        final Context context = this.context;
        final int pageEnumId = (context instanceof PageEnumAware) ? ((PageEnumAware)context).getPageEnumId() : 17;
        new Report.Builder(eventId).page(pageEnumId).card(1045).docId(contentCard.id).pageId(contentCard.pageId).submit();
        return true;
    }
    
    public boolean isLiked(final ContentCard contentCard) {
        if (contentCard == null) {
            return false;
        }
        if (ContentCardLikePresenter.likedStates.containsKey(contentCard.id)) {
            return ContentCardLikePresenter.likedStates.get(contentCard.id);
        }
        // Caching false here means later calls for this id take the containsKey branch.
        ContentCardLikePresenter.likedStates.put(contentCard.id, false);
        return false;
    }
    
    /**
     * Runs the base bind handling first, then submits event 26 for non-null cards only.
     */
    @Override
    public void onCardBound(final ContentCard contentCard) {
        super.onCardBound(contentCard);
        if (contentCard == null) {
            return;
        }
        final Context context = this.context;
        final int pageEnumId = (context instanceof PageEnumAware) ? ((PageEnumAware)context).getPageEnumId() : 17;
        new Report.Builder(26).page(pageEnumId).card(1045).docId(contentCard.id).pageId(contentCard.pageId).submit();
    }
    
    static {
        likedStates = new HashMap<String, Boolean>();
    }
}
