package com.wellatro.news.ui.newslist.newstructure.card.helper.template;

import android.content.Context;

import com.wellatro.news.ui.newslist.newstructure.common.adapter.RefreshData;

/**
 * One action of a template card: takes the refresh data and context it runs in, then performs
 * the action on the data its parser reads.
 */
public interface ITemplateAction<Data> {
    void processAction(IActionDataParser<Data> parser);

    void updateRefreshDataAndContext(RefreshData refreshData, Context context);
}
