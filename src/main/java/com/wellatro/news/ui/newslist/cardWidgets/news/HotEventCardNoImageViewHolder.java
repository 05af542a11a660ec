/*
 * Binds a text-only hot-event card: the title plus a visible HotEventBottomPanel. It shares its
 * layout with HotEventCardNoImage2ViewHolder but keeps the panel shown and adds no label or report
 * of its own.
 */
package com.wellatro.news.ui.newslist.cardWidgets.news;

import android.view.ViewGroup;
import android.widget.TextView;

import com.wellatro.news.ui.newslist.cardWidgets.bottompanel.HotEventBottomPanel;
import com.wellatro.news.ui.newslist.data.HotEventCard;
import com.wellatro.news.ui.newslist.newstructure.card.helper.CommonNewsCardViewHelper;

public class HotEventCardNoImageViewHolder extends HotEventBaseViewHolder {
	public final TextView mTitleTextView;
	public final HotEventBottomPanel mBottomPanel;

	public HotEventCardNoImageViewHolder(ViewGroup parent) {
		super(parent, 2131558832, CommonNewsCardViewHelper.<HotEventCard>createFrom());

		mTitleTextView = (TextView) findViewById(2131362541);
		mBottomPanel = (HotEventBottomPanel) findViewById(2131362540);
	}

	@Override
	public void showItemData() {
		mTitleTextView.setText(card.title);
		// The panel is bound again on every bind, so a recycled holder shows the current card.
		mBottomPanel.onBindData(card, true);
	}
}
