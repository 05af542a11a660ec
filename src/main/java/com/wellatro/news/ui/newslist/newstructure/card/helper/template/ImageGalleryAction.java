/*
 * Opens a swipeable image viewer for a list of picture URLs. processAction builds a News card from
 * the payload and, when the payload's data string holds JSON, also tries to build a QuickNewsCard
 * from it. If that succeeds, the QuickNewsCard is passed to SlideViewActivity in place of the News
 * card. The viewer is launched only when imageIndex is below the size of the URL list.
 */
package com.wellatro.news.ui.newslist.newstructure.card.helper.template;

import android.content.Context;
import android.text.TextUtils;

import com.wellatro.news.data.card.ContentCard;
import com.wellatro.news.data.card.News;
import com.wellatro.news.ui.content.SlideViewActivity;
import com.wellatro.news.ui.newslist.data.QuickNewsCard;
import com.wellatro.news.ui.newslist.newstructure.common.adapter.RefreshData;
import com.wellatro.news.util.LogUtils;

import java.util.ArrayList;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * For pictures only, picture swipe activity
 *
 * it is similar with GalleryAction, may be merged
 */
public class ImageGalleryAction implements ITemplateAction<ImageGalleryAction.Data> {

    public static class Data implements IActionData {
        public String docId;
        public String cType;
        public String logMeta;
        public String pageId;
        public String impId;
        public String data;
        public int imageIndex;
        /**
         * Picture URLs handed to the viewer; imageIndex picks the one shown first and the list
         * size is passed as the total.
         */
        public ArrayList<String> list = new ArrayList<>(3);
    }

    public Context context;
    public RefreshData refreshData;


    @Override
    public void processAction(IActionDataParser<ImageGalleryAction.Data> actionDataParser) {

        if (actionDataParser == null) {
            return;
        }

        // 1. parse data
        Data data = actionDataParser.parse();

        // 2. send data to specific handler to perform jump logic

        // convert action data to card
        ContentCard news = new News();
        news.docid = news.id = data.docId;
        news.cType = data.cType;
        news.log_meta = data.logMeta;
        news.pageId = data.pageId;
        news.impId = data.impId;

        QuickNewsCard quickNewsCard = null;
        // An empty or null data string skips parsing. Malformed JSON is logged and leaves
        // quickNewsCard null, so the launch falls back to the News card.
        if (!TextUtils.isEmpty(data.data)) {
            try {
                JSONObject object = new JSONObject(data.data);
                quickNewsCard = new QuickNewsCard();
                quickNewsCard = (QuickNewsCard) quickNewsCard.createFrom(object);
            } catch (JSONException e) {
                LogUtils.printStackTrace(e);
            }
        }

        // Example: with 3 URLs, imageIndex 0, 1 or 2 launches the viewer. An imageIndex of 3, or
        // an empty or null list, returns without opening anything.
        if (data.list != null && data.list.size() > 0 && data.list.size() > data.imageIndex) {
            // set pics
            news.imageUrls = data.list;
            if (quickNewsCard != null) {
                // Both cards get the same URL list, so whichever card is chosen below carries the
                // pictures.
                quickNewsCard.imageUrls = data.list;
            }
                /*
                 * pic activity is slide view activity
                 *
                 * quick news card has higher priority than the news card
                 */
            SlideViewActivity.launchActivity(context, data.list.get(data.imageIndex), quickNewsCard != null ? quickNewsCard : news,
                    data.imageIndex, data.list.size());

        }
    }

    @Override
    public void updateRefreshDataAndContext(RefreshData adapter, Context context) {
        this.context = context;
        this.refreshData = adapter;
    }

}
