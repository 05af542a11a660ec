package unnamed;

import android.content.Context;

import com.wellatro.news.ui.newslist.data.JokeCard;
import com.wellatro.news.ui.newslist.newstructure.common.adapter.RefreshData;

/**
 * Turns action data into a JokeCard and routes it to either the comments view or the detail view
 * of the presenter.
 */
public class JokeCardRefreshHandler implements CardRefreshHandler<JokeCardRefreshHandler.JokeActionData> {

    public JokeCardPresenter presenter = JokeCardPresenter.newInstance("template");

    @Override
    public void refresh(RefreshData data, Context context) {
        // Null data is replaced with empty RefreshData, so the delegate always receives an
        // instance.
        if (data == null) data = RefreshData.emptyData("");
        AdvertisementDelegate delegate = new AdvertisementDelegate(data, context);
        this.presenter.onResult(delegate);
    }

    @Override
    public void setCallback(ModelProvider<JokeActionData> provider) {
        if (provider == null) return;
        // provider.get() must return non-null data. Only a null provider is guarded.
        JokeActionData data = provider.get();
        JokeCard card = new JokeCard();
        // id and docid both take the same docId.
        card.id = card.docid = data.docId;
        card.cType = data.cType;
        card.log_meta = data.logMeta;
        card.pageId = data.pageId;
        card.impId = data.impId;
        card.isGeneralAction = true;
        if (data.openComments) {
            this.presenter.onOpenComments(card);
        } else {
            this.presenter.onOpenDetail(card);
        }
    }

    public static class JokeActionData implements ActionData {
        public boolean openComments;
        public String docId;
        public String cType;
        public String logMeta;
        public String pageId;
        public String impId;
    }
}
