/*
 * Passes news-list refresh data and live-card open requests to one ZhiboCardViewActionHelper
 * created with each dispatcher. refresh wraps the refresh data and the context in an
 * ActionHelperRelatedData, and setCallback builds a NewsLiveCard from the provider's LiveCardData
 * and asks the helper to open it.
 */
package unnamed;

import android.content.Context;

import com.wellatro.news.data.card.Card;
import com.wellatro.news.ui.newslist.cardWidgets.viewholder.ActionHelperRelatedData;
import com.wellatro.news.ui.newslist.data.NewsLiveCard;
import com.wellatro.news.ui.newslist.newstructure.card.helper.ZhiboCardViewActionHelper;
import com.wellatro.news.ui.newslist.newstructure.card.helper.template.IActionData;
import com.wellatro.news.ui.newslist.newstructure.common.adapter.RefreshData;

public class LiveCardDispatcher implements CardRefreshHandler<LiveCardDispatcher.LiveCardData> {
    public ZhiboCardViewActionHelper dataManager = ZhiboCardViewActionHelper.createFrom();

    @Override
    public void refresh(RefreshData refreshData, Context context) {
        // A null refreshData is replaced by RefreshData.emptyData("") so the wrapper never
        // receives null.
        refreshData = refreshData == null ? RefreshData.emptyData("") : refreshData;
        ActionHelperRelatedData delegate = new ActionHelperRelatedData(refreshData, context);
        dataManager.updateRelatedData(delegate);
    }

    @Override
    public void setCallback(ModelProvider<LiveCardData> adv) {
        if (adv == null) {
            return;
        }
        LiveCardData data = adv.get();
        Card card = new NewsLiveCard();
        // The chained assignment gives both docid and id the same docId value.
        card.docid = card.id = data.docId;
        card.log_meta = data.logMeta;
        card.pageId = data.pageId;
        card.impId = data.impId;
        card.isGeneralAction = true;
        dataManager.openDoc(card);
    }

    public static class LiveCardData implements IActionData {
        public String docId;
        public String logMeta;
        public String pageId;
        public String impId;
    }
}
