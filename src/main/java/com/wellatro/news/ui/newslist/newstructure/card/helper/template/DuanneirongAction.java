/*
 * Turns a parsed action payload into a News card and opens it in NewsActivity.
 * updateRefreshDataAndContext must be called before processAction, because processAction reads
 * both the stored context and refreshData to build and start the intent.
 * updateRefreshDataAndContext puts an empty RefreshData in place of null, so processAction can
 * read sourceType without its own check.
 */
package com.wellatro.news.ui.newslist.newstructure.card.helper.template;

import android.content.Context;
import android.content.Intent;

import com.wellatro.news.data.card.Card;
import com.wellatro.news.data.card.News;
import com.wellatro.news.ui.newslist.newstructure.common.adapter.RefreshData;
import com.wellatro.news.ui.newsmain.NewsActivity;

/**
 * A new action, users navigate to a doc
 */
public class DuanneirongAction implements ITemplateAction<DuanneirongAction.Data> {

    /**
     * Each payload field is copied onto the News card; mType becomes mediaType and dType becomes
     * displayType.
     */
    public static class Data implements IActionData {
        public String docId;
        public int mType;
        public String cType;
        public int dType;
        public String logMeta;
        public String pageId;
        public String impId;
    }

    public Context context;
    public RefreshData refreshData;

    /**
     * main method to perform action
     */
    @Override
    public void processAction(IActionDataParser<DuanneirongAction.Data> actionDataParser) {
        if (actionDataParser == null) {
            return;
        }

        // 1. parse data
        DuanneirongAction.Data data = actionDataParser.parse();

        // 2. send data to specific handler to perform jump logic
        // convert action data to card and open it in NewsActivity
        News news = new News();
        // docid and id both receive the payload's docId, so the two identifiers name the same
        // document.
        news.docid = news.id = data.docId;
        news.cType = data.cType;
        news.mediaType = data.mType;
        news.displayType = data.dType;
        news.log_meta = data.logMeta;
        news.pageId = data.pageId;
        news.impId = data.impId;
        news.isGeneralAction = true;
        Intent intent = new Intent(context, NewsActivity.class);
        intent.putExtra("source_type", refreshData.sourceType);
        intent.putExtra("newsData", news);
        intent.putExtra("pageType", Card.PageType.News);
        // displayType travels twice: inside the News extra and as its own "displayType" extra.
        intent.putExtra("displayType", news.displayType);
        context.startActivity(intent);
    }

    @Override
    public void updateRefreshDataAndContext(RefreshData adapter, Context context) {
        // Null is replaced with RefreshData.emptyData("") so that processAction has a RefreshData
        // object to read.
        if (adapter == null) {
            adapter = RefreshData.emptyData("");
        }
        this.context = context;
        this.refreshData = adapter;
    }
}
