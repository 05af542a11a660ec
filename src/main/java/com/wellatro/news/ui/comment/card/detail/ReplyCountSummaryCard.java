/*
 * Shows the header row with the number of replies, or a no-comment message when there are none,
 * and sizes its text by the app's font scale.
 */
package com.wellatro.news.ui.comment.card.detail;

import android.util.TypedValue;
import android.view.View;
import android.widget.TextView;

import com.ubix.ssp.R;
import com.wellatro.news.ui.comment.data.BaseHolder;
import com.wellatro.news.util.DensityUtil;
import com.wellatro.news.util.FontUtil;

public class ReplyCountSummaryCard extends BaseHolder implements FontUtil.OnFontSizeChangeListener {
    public final TextView mSummary;

    public ReplyCountSummaryCard(View itemView) {
        super(itemView);
        mSummary = itemView.findViewById(R.id.count_summary);
        FontUtil.addFontSizeChangeListener(this);
        onFontSizeChange();
    }

    public void onBind(int count) {
        // Only exactly zero gives the no_comment text. Any other value, for example 5, is
        // substituted into the comment_count format string.
        if (count == 0) {
            mSummary.setText(mSummary.getContext().getResources().getString(R.string.no_comment));
        } else {
            mSummary.setText(String.format(mSummary.getContext().getResources().getString(R.string.comment_count), count));
        }
    }

    public float originCommentSize;

    @Override
    public final void onFontSizeChange() {
        // Zero marks the base size as not yet read; capturing it once keeps repeated rescaling
        // from compounding.
        if (originCommentSize == 0f) {
            originCommentSize = DensityUtil.px2dp(mSummary.getTextSize());
        }
        mSummary.setTextSize(TypedValue.COMPLEX_UNIT_DIP, FontUtil.getScaleTextSize(originCommentSize));
    }
}
