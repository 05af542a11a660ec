/*
 * Shows the footer row of a reply list, which either offers to load more replies or states that
 * none are left. onBind picks the state. When more replies exist, a tap swaps the label for a
 * spinner, asks the shared ActionHelper for more data and logs a moreComment event. The label's
 * text size follows the app's font scale.
 */
package com.wellatro.news.ui.comment.card.detail;

import android.util.TypedValue;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.ubix.ssp.R;
import com.wellatro.news.ui.comment.data.BaseHolder;
import com.wellatro.news.ui.comment.utils.CommentDetailHelper;
import com.wellatro.news.util.ContextUtil;
import com.wellatro.news.util.DensityUtil;
import com.wellatro.news.util.FontUtil;
import com.wellatro.report.ReportProxy;

public class MoreCommentCard extends BaseHolder implements FontUtil.OnFontSizeChangeListener {
    public final ActionHelper mActionHelper;
    public ProgressBar progressBarInView;

    public TextView moreText;

    public MoreCommentCard(View itemView, CommentDetailHelper sharedData) {
        super(itemView);
        mActionHelper = ActionHelper.getActionHelper(itemView, sharedData);

        progressBarInView = itemView.findViewById(R.id.pb_more_comment_loading);
        moreText = itemView.findViewById(R.id.txt_more_comment);

        FontUtil.addFontSizeChangeListener(this);
        onFontSizeChange();
    }

    /**
     * Both branches hide the progress bar and show the label, so a row recycled while loading
     * comes back in its idle state.
     */
    public void onBind(boolean hasMore) {
        if (hasMore) {
            // The listener is replaced on every bind with hasMore true and removed otherwise, so a
            // footer with nothing more to load ignores taps.
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The spinner stays visible after the tap; only the next onBind hides it
                    // again.
                    progressBarInView.setVisibility(View.VISIBLE);
                    moreText.setVisibility(View.GONE);
                    mActionHelper.fetchMoreData();
                    ReportProxy.logEvent(ContextUtil.getApplicationContext(), "moreComment");
                }
            });
            String showMoreString = itemView.getResources().getString(R.string.click_to_show_more_comments);
            moreText.setText(showMoreString);
            moreText.setVisibility(View.VISIBLE);
            progressBarInView.setVisibility(View.GONE);
        } else {
            itemView.setOnClickListener(null);
            String moreString = itemView.getResources().getString(R.string.more_comment_disable);
            moreText.setText(moreString);
            moreText.setVisibility(View.VISIBLE);
            progressBarInView.setVisibility(View.GONE);
        }
    }

    public ActionHelper getActionHelper() {
        return mActionHelper;
    }

    /**
     * Holds the label's base size in dp, captured once from the layout, so each font change scales
     * from it rather than from an already scaled size.
     */
    public float originCommentSize;

    @Override
    public final void onFontSizeChange() {
        if (originCommentSize == 0f) {
            originCommentSize = DensityUtil.px2dp(moreText.getTextSize());
        }
        moreText.setTextSize(TypedValue.COMPLEX_UNIT_DIP, FontUtil.getScaleTextSize(originCommentSize));
    }
}
