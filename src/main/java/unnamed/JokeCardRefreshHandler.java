/*
 * Connects joke card actions to a view helper created from a template. refresh wraps the refresh
 * data and context into related data for the helper. setCallback turns the action data from a
 * provider into a minimal JokeCard and opens it, either at its comments or as a plain document.
 */
package unnamed;

import android.content.Context;

import com.wellatro.news.ui.newslist.cardWidgets.viewholder.ActionHelperRelatedData;
import com.wellatro.news.ui.newslist.data.JokeCard;
import com.wellatro.news.ui.newslist.newstructure.card.helper.JokeCardViewHelper;
import com.wellatro.news.ui.newslist.newstructure.card.helper.template.IActionData;
import com.wellatro.news.ui.newslist.newstructure.common.adapter.RefreshData;

public class JokeCardRefreshHandler implements CardRefreshHandler<JokeCardRefreshHandler.JokeActionData> {

    /**
     * Created once per handler and shared by refresh and setCallback.
     */
    public JokeCardViewHelper presenter = JokeCardViewHelper.createFrom("template");

    @Override
    public void refresh(RefreshData data, Context context) {
        // Null data is replaced with empty RefreshData, so the helper always receives an
        // instance.
        if (data == null) data = RefreshData.emptyData("");
        ActionHelperRelatedData relatedData = new ActionHelperRelatedData(data, context);
        this.presenter.updateRelatedData(relatedData);
    }

    @Override
    public void setCallback(ModelProvider<JokeActionData> provider) {
        // A null provider leaves everything unchanged.
        if (provider == null) return;
        JokeActionData data = provider.get();
        JokeCard card = new JokeCard();
        // The one doc id fills both id and docid.
        card.id = card.docid = data.docId;
        card.cType = data.cType;
        card.log_meta = data.logMeta;
        card.pageId = data.pageId;
        card.impId = data.impId;
        card.isGeneralAction = true;
        // openComments picks the entry point: true opens the card through openDocFromComment, and
        // false opens the document itself.
        if (data.openComments) {
            this.presenter.openDocFromComment(card);
        } else {
            this.presenter.openDoc(card);
        }
    }

    /**
     * Plain carrier read by setCallback; each field is copied onto the card field of similar name.
     */
    public static class JokeActionData implements IActionData {
        public boolean openComments;
        public String docId;
        public String cType;
        public String logMeta;
        public String pageId;
        public String impId;
    }
}
