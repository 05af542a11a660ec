/*
 * Holds the "return to home" row in the related list and sends a show report when bound to a
 * RelatedNewsReturnToHomeFakeCard. onBind stores that fake card and the current article card, then
 * calls reportShowLog. That method reads both fields to build a report whose page code and extra
 * track id depend on whether the article is an audio card.
 */
package com.wellatro.news.ui.comment.card;

import android.text.TextUtils;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.wellatro.news.data.card.Card;
import com.wellatro.news.ui.comment.data.CommentViewItem;
import com.wellatro.news.ui.newslist.newstructure.xima.bean.XimaAudioCard;
import com.wellatro.news.ui.newsmain.data.RelatedNewsReturnToHomeFakeCard;
import com.wellatro.report.Report;

/**
 * 相关推荐卡片：「返回主页」 panel
 */

public class RelatedNewsReturnToHomeCard extends RecyclerView.ViewHolder {
    public RelatedNewsReturnToHomeFakeCard mFakeCard;
    public Card mCard;

    protected RelatedNewsReturnToHomeCard(View itemView) {
        super(itemView);
    }

    /**
     * A null card returns immediately, and non-matching item data is ignored. In both cases the
     * fields keep the values from the previous bind.
     */
    public void onBind(CommentViewItem<?> commentViewItem, Card card) {
        if (card == null) {
            return;
        }

        if (commentViewItem != null && commentViewItem.data instanceof RelatedNewsReturnToHomeFakeCard) {
            mFakeCard = (RelatedNewsReturnToHomeFakeCard) commentViewItem.data;
            mCard = card;
            reportShowLog();
        }
    }

    /**
     * Nothing is sent without a preset id. Each field taken from mCard falls back to an empty
     * string when no card has been stored.
     */
    public final void reportShowLog() {
        if (mFakeCard == null || TextUtils.isEmpty(mFakeCard.presetId)) {
            return;
        }

        Report.Builder builder = new Report.Builder(2501)
                .card(142)
                .docId(mCard == null ? "" : mCard.id)
                .cType(mCard == null ? "" : mCard.cType)
                .pageId(mCard == null ? "" : mCard.pageId)
                .extraParams("preset_id", mFakeCard.presetId);

        // Audio cards report under a different page code and add their track id. All other cards
        // use the default page code.
        if (mCard instanceof XimaAudioCard) {
            builder.page(302).extraParams("track_id", ((XimaAudioCard) mCard).mTrackId);
        } else {
            builder.page(34);
        }

        builder.submit();
    }
}
