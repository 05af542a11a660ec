/*
 * When onBindPicItem runs in an Activity that is not finishing and isDoubleClick is false, opens
 * the presenter's card and then reports a click on it through actionHelper.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;

import com.wellatro.news.ui.newslist.cardWidgets.jike.component.JikePicItemView;
import com.wellatro.news.ui.newslist.data.JikeImgItemInfo;

import java.util.List;

public class JikePicItemPresenter extends JikeCardActionBase<CardFeedAdapter> {

    @Override
    public void onBindPicItem(Context context, JikePicItemView jikePicItemView, int i, List<JikeImgItemInfo> data) {
        // do-while(false) lets any failed check break out and skip both actions.
        do {
            if (!(context instanceof Activity)) break;
            if (((Activity)context).isFinishing()) break;
            if (isDoubleClick()) break;
            this.actionHelper.openCard(this.card);
            this.actionHelper.reportCardClick(this.card);
        } while (false);
    }
}
