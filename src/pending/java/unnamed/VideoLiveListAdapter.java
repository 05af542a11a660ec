/*
 * List adapter for cards whose only added logic is the grid span size per position; both
 * constructor arguments go unchanged to CardListAdapter.
 */
package unnamed;

import com.wellatro.news.ui.newslist.cardWidgets.viewholder.ActionHelperRelatedData;

import com.wellatro.news.data.card.Card;
import com.wellatro.news.ui.newslist.data.VideoLiveCard;
import com.wellatro.thor.annotation.RefreshScope;

import javax.inject.Inject;

@RefreshScope
public class VideoLiveListAdapter extends CardListAdapter implements VideoLiveAdapterContract {

    @Inject
    public VideoLiveListAdapter(ActionHelperRelatedData advertisementDelegate, CardListener cardListener) {
        super(advertisementDelegate, cardListener);
    }

    /**
     * Out-of-range positions take one span, as does a VideoLiveCard with displayType 25 and
     * mDisplayMode 3. Every other card takes two.
     */
    @Override
    public int getSpanSize2(int position) {
        if (position < 0 || position >= dataList.size()) {
            return 1;
        }
        Card card = dataList.get(position);
        // The instanceof check runs first, so the cast to VideoLiveCard cannot fail. For example,
        // displayType 25 with mDisplayMode 2 falls through and takes 2 spans.
        if (card instanceof VideoLiveCard && card.displayType == 25 && ((VideoLiveCard) card).mDisplayMode == 3) {
            return 1;
        }
        return 2;
    }
}
