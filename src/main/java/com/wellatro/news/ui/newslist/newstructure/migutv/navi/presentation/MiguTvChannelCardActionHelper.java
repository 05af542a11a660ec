/*
 * Card action helper for the Migu TV channel that stores the news adapter given to it and hands it
 * back. It can be created by injection through its empty constructor.
 */
package com.wellatro.news.ui.newslist.newstructure.migutv.navi.presentation;

import com.wellatro.news.ui.newslist.cardWidgets.viewholder.ActionHelperRelatedData;
import com.wellatro.news.ui.newslist.newstructure.card.helper.IActionHelper;
import com.wellatro.news.ui.newslist.newstructure.common.adapter.INewsAdapter;

import javax.inject.Inject;

public class MiguTvChannelCardActionHelper implements IActionHelper {
    /**
     * The adapter is null until setAdapter is called, and getAdapter returns whatever was set
     * last.
     */
    public INewsAdapter adapter;

    @Override
    public void updateRelatedData(ActionHelperRelatedData relatedData) {
    }

    @Inject
    public MiguTvChannelCardActionHelper() {
    }

    public void setAdapter(INewsAdapter adapter) {
        this.adapter = adapter;
    }

    public INewsAdapter getAdapter() {
        return this.adapter;
    }
}
