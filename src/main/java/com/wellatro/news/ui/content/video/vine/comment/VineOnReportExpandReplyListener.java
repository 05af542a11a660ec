/*
 * Reports that a comment's replies were expanded: it builds a presenter report for the given card
 * and submits it, or does nothing when no presenter was supplied.
 */
package com.wellatro.news.ui.content.video.vine.comment;

import com.wellatro.news.data.card.Card;
import com.wellatro.news.ui.comment.utils.OnReportExpandReplyListener;
import com.wellatro.news.ui.content.video.vine.VineContract;

public class VineOnReportExpandReplyListener implements OnReportExpandReplyListener {

    public final VineContract.Presenter mPresenter;

    public VineOnReportExpandReplyListener(VineContract.Presenter presenter) {
        mPresenter = presenter;
    }

    @Override
    public void onExpand(Card card) {
        if (mPresenter == null) {
            return;
        }
        mPresenter.generateReportBuilder(card, 911)
                .submit();
    }
}
