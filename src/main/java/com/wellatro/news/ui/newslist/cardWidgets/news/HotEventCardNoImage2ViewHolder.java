/*
 * Binds a text-only hot-event card whose title may begin with a rounded label chip. The bottom
 * panel is hidden when the holder is built and is not used when binding. Attach and click each
 * send a report keyed by the title instead of a doc id.
 */
package com.wellatro.news.ui.newslist.cardWidgets.news;

import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.wellatro.news.ui.newslist.cardWidgets.Insight.span.RoundBackgroundSpan;
import com.wellatro.news.ui.newslist.cardWidgets.bottompanel.HotEventBottomPanel;
import com.wellatro.news.ui.newslist.data.HotEventCard;
import com.wellatro.news.ui.newslist.newstructure.card.helper.CommonNewsCardViewHelper;
import com.wellatro.news.util.ColorUtil;
import com.wellatro.news.util.DensityUtil;
import com.wellatro.report.Report;

public class HotEventCardNoImage2ViewHolder extends HotEventBaseViewHolder {
	public final TextView mTitleTextView;
	public final HotEventBottomPanel mBottomPanel;

	public HotEventCardNoImage2ViewHolder(ViewGroup parent) {
		super(parent, 2131558832, CommonNewsCardViewHelper.<HotEventCard>createFrom());

		mTitleTextView = (TextView) findViewById(2131362541);
		mBottomPanel = (HotEventBottomPanel) findViewById(2131362540);
		mBottomPanel.setVisibility(View.GONE);
	}

	@Override
	public void showItemData() {
		// Binding before a card is set leaves the views unchanged.
		if (card == null) {
			return;
		}
		if (card.cardLabel != null && !TextUtils.isEmpty(card.cardLabel.text)) {
			SpannableStringBuilder ss = new SpannableStringBuilder();
			int bgColor = ColorUtil.getIntColor(card.cardLabel.bgColor, 2131101040);
			int textColor = ColorUtil.getIntColor(card.cardLabel.textColor, 2131101351);
			RoundBackgroundSpan roundBackgroundSpan = new RoundBackgroundSpan(bgColor, textColor, DensityUtil.dp2px(12f), DensityUtil.dp2px(3f));
			// The label chip comes first, then a space, then the title: label "Hot" and title "X"
			// give "Hot X" with the span on the first three characters. EXCLUSIVE_EXCLUSIVE keeps
			// the span from growing over text inserted at its edges.
			ss.append(card.cardLabel.text, roundBackgroundSpan, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
			ss.append(" ");
			ss.append(card.title);
			mTitleTextView.setText(ss);
		} else {
			mTitleTextView.setText(card.title);
		}
	}

	@Override
	public void onClick(View v) {
		super.onClick(v);
		new Report.Builder(2502).page(13)
				.card(6661).extraParams("Topic_Title", card.title).submit();
	}

	@Override
	public void onAttach() {
		super.onAttach();
		// The report is sent on each attach, after the parent's attach handling.
		new Report.Builder(2501).page(13)
				.card(6661).extraParams("Topic_Title", card.title).submit();
	}

}
