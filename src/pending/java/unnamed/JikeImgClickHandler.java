/*
 * Routes an image tap on a card either to a full list screen, for folded cards, or to a per-image
 * handler bound to the current card.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;

import com.wellatro.news.ui.newslist.cardWidgets.jike.component.JikePicItemView;
import com.wellatro.news.ui.newslist.data.JikeImgItemInfo;
import com.wellatro.news.ui.newslist.newstructure.duanneirongList.DNRListActivity;

import java.util.List;

public class JikeImgClickHandler extends JikeCardActionBase<CardFeedAdapter> {
    @Override
    public void showJikeImage(Context context, JikePicItemView view, int clickPosition, List<JikeImgItemInfo> imgList) {
        // The tap is ignored when there is no card, when the context is not a live Activity, or
        // when isDoubleClick returns true.
        if (card == null
                || !(context instanceof Activity) || ((Activity) context).isFinishing()
                || isDoubleClick()) {
            return;
        } else if (card.isOneFold()) {
            DNRListActivity.Companion.start(context, card);
        } else {
            // A new handler and a new CardFeedAdapter are created for each tap and bound with the
            // inherited position.
            JikeImageClickHandler handler = new JikeImageClickHandler();
            handler.bindCard(card, CardFeedAdapter.create(context), position);
            handler.onImageClick(context, view, clickPosition, imgList);
        }
    }
}
