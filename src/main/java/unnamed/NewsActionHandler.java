/*
 * Opens a news document from plain action parameters through one CommonNewsCardViewHelper kept for
 * the handler's lifetime. refresh passes refresh data and context to that helper and can switch
 * its actionSrc to the hot list source. setCallback reads parameters from the supplied provider,
 * copies them into a new News and opens it either normally or from comments. Because the helper is
 * shared, an actionSrc set by one refresh stays for later calls.
 */
package unnamed;

import android.content.Context;

import com.wellatro.news.data.card.News;
import com.wellatro.news.ui.content.HipuWebViewActivity;
import com.wellatro.news.ui.newslist.cardWidgets.viewholder.ActionHelperRelatedData;
import com.wellatro.news.ui.newslist.data.ReBangCard;
import com.wellatro.news.ui.newslist.newstructure.card.helper.CommonNewsCardViewHelper;
import com.wellatro.news.ui.newslist.newstructure.card.helper.template.IActionData;
import com.wellatro.news.ui.newslist.newstructure.common.adapter.RefreshData;

public class NewsActionHandler implements CardRefreshHandler<NewsActionHandler.NewsActionParams> {
    /**
     * Created once at field initialization and reused by both refresh and setCallback.
     */
    public CommonNewsCardViewHelper newsRepository = CommonNewsCardViewHelper.createFrom();

    @Override
    public void refresh(RefreshData refreshData, Context context) {
        if (refreshData == null) {
            // Null input is replaced with empty data so ActionHelperRelatedData is never built
            // from null.
            refreshData = RefreshData.emptyData("");
        }
        // Only a web view showing a ReBangCard sets the hot list source. In every other case
        // actionSrc keeps its current value.
        if (context instanceof HipuWebViewActivity) {
            HipuWebViewActivity webViewActivity = (HipuWebViewActivity) context;
            if (webViewActivity.mCard instanceof ReBangCard) {
                newsRepository.actionSrc = "HotListView";
            }
        }
        ActionHelperRelatedData relatedData = new ActionHelperRelatedData(refreshData, context);
        newsRepository.updateRelatedData(relatedData);
    }

    @Override
    public void setCallback(ModelProvider<NewsActionParams> callback) {
        if (callback == null) {
            // With no provider there are no parameters, so nothing is opened.
            return;
        }
        NewsActionParams newsActionParams = callback.get();
        News news = new News();
        // The one docId fills both id and docid of the News.
        news.id = newsActionParams.docId;
        news.docid = newsActionParams.docId;
        news.mediaType = newsActionParams.mediaType;
        news.cType = newsActionParams.cType;
        news.isGov = newsActionParams.isGov;
        news.log_meta = newsActionParams.logMeta;
        news.pageId = newsActionParams.pageId;
        news.impId = newsActionParams.impId;
        news.url = newsActionParams.url;
        news.isGeneralAction = true;
        news.channelFromId = newsActionParams.channelFromId;

        // detailMode false opens the document directly; true routes through openDocFromComment.
        if (!newsActionParams.detailMode) {
            newsRepository.openDoc(news);
        } else {
            newsRepository.openDocFromComment(news);
        }
    }

    /**
     * Value holder filled by callers; setCallback copies its fields into a News one to one.
     */
    public static class NewsActionParams implements IActionData {

        public String docId;
        public String channelFromId;
        public String cType;
        public int mediaType;
        public String url;
        public String impId;
        public String pageId;
        public boolean isGov;
        public String logMeta;
        public boolean detailMode;
        public boolean unusedFlag;
    }
}
