/*
 * Implements the template action contract for a payload carrying a document id, and keeps the
 * context passed to updateRefreshDataAndContext.
 */
package com.wellatro.news.ui.newslist.newstructure.card.helper.template;

import android.content.Context;

import com.wellatro.news.ui.newslist.newstructure.common.adapter.RefreshData;

public class NovelAction implements ITemplateAction<NovelAction.Data> {

	public static class Data implements IActionData {

		public String docId;
	}

	public Context context;

	public NovelAction() {

	}

	@Override
	public void processAction(IActionDataParser<NovelAction.Data> actionDataParser) {
	}

	@Override
	public void updateRefreshDataAndContext(RefreshData adapter, Context context) {
		this.context = context;
	}

}
