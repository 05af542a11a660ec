package unnamed;

import android.content.Context;

import com.wellatro.news.data.card.Card;
import com.wellatro.news.ui.newslist.data.NewsLiveCard;
import com.wellatro.news.ui.newslist.newstructure.common.adapter.RefreshData;

public class LiveCardDispatcher implements CardRefreshHandler<LiveCardDispatcher.LiveCardData> {
    public CardActionHandler3 dataManager = CardActionHandler3.create();

    @Override
    public void refresh(RefreshData refreshData, Context context) {
        // A null refresh is replaced by empty data, so the delegate always gets a non-null
        // RefreshData.
        refreshData = refreshData == null ? RefreshData.emptyData("") : refreshData;
        AdvertisementDelegate delegate = new AdvertisementDelegate(refreshData, context);
        dataManager.refresh(delegate);
    }

    /**
     * A null provider is ignored. Otherwise the live data becomes a NewsLiveCard whose id and
     * docid are both docId.
     */
    @Override
    public void setCallback(ModelProvider<LiveCardData> adv) {
        if (adv == null) {
            return;
        }
        LiveCardData data = adv.get();
        Card card = new NewsLiveCard();
        card.docid = card.id = data.docId;
        card.log_meta = data.logMeta;
        card.pageId = data.pageId;
        card.impId = data.impId;
        card.isGeneralAction = true;
        dataManager.onCardBound(card);
    }

    public static class LiveCardData implements ActionData {
        public String docId;
        public String logMeta;
        public String pageId;
        public String impId;
    }
}
