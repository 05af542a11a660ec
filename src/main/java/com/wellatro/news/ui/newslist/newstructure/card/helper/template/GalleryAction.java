/*
 * Builds a News card from a parsed payload and opens it in NewsActivity as a picture gallery page,
 * then applies a transition animation. updateRefreshDataAndContext stores the context and
 * RefreshData that processAction reads, so it has to run first. Here RefreshData is allowed to be
 * null: the source, channel and keyword extras are then left off and the page still opens.
 */
package com.wellatro.news.ui.newslist.newstructure.card.helper.template;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.wellatro.news.data.card.Card;
import com.wellatro.news.data.card.News;
import com.wellatro.news.ui.newslist.newstructure.common.adapter.RefreshData;
import com.wellatro.news.ui.newsmain.NewsActivity;

/**
 * For pictures with text; launch NewsActivity
 *
 * It is similar with ImageGalleryAction, may be merged
 */
public class GalleryAction implements ITemplateAction<GalleryAction.Data> {

    public static class Data implements IActionData {
        public String docId;
        public String cType;
        public String logMeta;
        public String data;
        public String pageId;
		public String impId;
    }

    public Context context;
    public RefreshData refreshData;


    @Override
    public void processAction(IActionDataParser<GalleryAction.Data> actionDataParser) {
        if (actionDataParser == null) {
            return;
        }

        // 1. parse data
        Data data = actionDataParser.parse();
        // 2. send data to specific handler to perform jump logic

        // convert action data to card
        News news = new News();
        news.docid = news.id = data.docId;
        news.cType = data.cType;
        news.log_meta = data.logMeta;
        news.pageId = data.pageId;
        news.impId = data.impId;
        news.isGeneralAction = true;
        Intent intent = new Intent(context, NewsActivity.class);
        intent.putExtra("newsData", news);
        // The source_type, channelid, keywords and wordId extras come only from RefreshData and
        // are skipped when it is null.
        if (refreshData != null) {
            intent.putExtra("source_type", refreshData.sourceType);
            intent.putExtra("channelid", refreshData.channel.id);
            intent.putExtra("keywords", refreshData.keyword);
            intent.putExtra("wordId", refreshData.keywordId);
        }
        // This entry point always sends false for video_live and scroll_to_comment, whatever the
        // payload holds.
        intent.putExtra("video_live", false);
        intent.putExtra("scroll_to_comment", false);
        intent.putExtra("pageType", Card.PageType.PictureGallery);
        // The context must be an Activity, because the next line casts it to apply the open and
        // close animations after the start.
        context.startActivity(intent);
        ((Activity) context).overridePendingTransition(2130772094, 2130772107);
    }

    @Override
    public void updateRefreshDataAndContext(RefreshData adapter, Context context) {
        this.context = context;
        this.refreshData = adapter;
    }
}
