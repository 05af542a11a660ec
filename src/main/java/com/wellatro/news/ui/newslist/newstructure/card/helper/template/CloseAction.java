/*
 * Template action for close that does nothing. Neither method reads its arguments, so the action
 * data is never parsed and no navigation happens here.
 */
package com.wellatro.news.ui.newslist.newstructure.card.helper.template;

import android.content.Context;

import com.wellatro.news.ui.newslist.newstructure.common.adapter.RefreshData;

/**
 * 关闭动作，此处不做处理
 */
public class CloseAction implements ITemplateAction {

    @Override
    public void processAction(IActionDataParser actionDataParser) {
    }

    @Override
    public void updateRefreshDataAndContext(RefreshData refreshData, Context context) {
        // No use, skip
    }
}
