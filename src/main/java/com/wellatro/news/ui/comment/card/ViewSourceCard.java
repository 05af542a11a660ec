/*
 * A view holder for a detail-page footer that offers a "view source" link and a problem-report
 * entry. onBind chooses which of the two is visible and stores the card; onClick, which handles
 * both, does nothing until a card is bound. View source opens HipuWebViewActivity with the card's
 * URL and logging fields and reports action 3139 with the page id that was read from the context
 * at construction. The report entry opens PushFeedbackActivity with the serialized card, and also
 * submits event 3174 when hosted in HipuBasedCommentActivity.
 */
package com.wellatro.news.ui.comment.card;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.ubix.ssp.R;
import com.wellatro.news.data.card.Card;
import com.wellatro.news.report.YdReportHelper;
import com.wellatro.news.ui.comment.HipuBasedCommentActivity;
import com.wellatro.news.ui.content.HipuWebViewActivity;
import com.wellatro.news.ui.content.PushFeedbackActivity;
import com.wellatro.report.Report;
import com.wellatro.report.ReportPage;
import com.wellatro.report.ReportProxy;

public class ViewSourceCard extends RecyclerView.ViewHolder implements View.OnClickListener {

    public final TextView mViewSource;
    public final RelativeLayout mReportProblem;
    public Card mCard;
    /**
     * Stays 0 unless the holder's context implements ReportPage.
     */
    public int mPageId = 0;
    public ViewSourceCard(View itemView) {
        super(itemView);
        mViewSource = itemView.findViewById(R.id.tv_view_source);
        mViewSource.setOnClickListener(this);
        mReportProblem = itemView.findViewById(R.id.report_jump);
        mReportProblem.setOnClickListener(this);

        Context context = itemView.getContext();
        if (context instanceof ReportPage) {
            mPageId = ((ReportPage) context).getPageEnumId();
        }
    }

    public void onBind(Card card, boolean canViewSource, int sourceType) {
        if (canViewSource) {
            mViewSource.setVisibility(View.VISIBLE);
        } else {
            mViewSource.setVisibility(View.GONE);
        }
        // Only source type 11 shows the report entry; every other value hides it.
        if (sourceType == 11) {
            mReportProblem.setVisibility(View.VISIBLE);
        } else {
            mReportProblem.setVisibility(View.GONE);
        }
        this.mCard = card;
    }

    @Override
    public void onClick(View view) {
        int id = view.getId();
        // Clicks that arrive before onBind has stored a card are ignored.
        if (mCard == null) {
            return;
        }
        if (id == R.id.tv_view_source) {
            // An empty or null URL does nothing: no activity starts and no report is sent.
            if (!TextUtils.isEmpty(mCard.url)) {
                //点击“查看来源”
                Context context = itemView.getContext();
                Intent intent = new Intent(context, HipuWebViewActivity.class);
                intent.putExtra("url", mCard.url);
                intent.putExtra("logmeta", mCard.log_meta);
                intent.putExtra("impid", mCard.impId);
                context.startActivity(intent);
                YdReportHelper.reportActionForSingleDoc(3139, mPageId, mCard.id, mCard.channelId, mCard.channelFromId, mCard.title);
            }
        } else if (id == R.id.report_jump) {
            //点击“不喜欢”
            Context context = itemView.getContext();
            // Needs an Activity context; with any other context the click starts nothing and logs
            // nothing.
            if (context instanceof Activity) {
                Activity activity = (Activity) context;
                Intent intent = new Intent(activity, PushFeedbackActivity.class);
                Bundle bundle = new Bundle();
                bundle.putSerializable("card", mCard);
                intent.putExtras(bundle);
                intent.putExtra("docid", mCard.id);
                intent.putExtra("channelid", mCard.channelId);
                activity.startActivity(intent);
                // The page id for event 3174 comes from casting the context to ReportPage; the
                // clickDislikeInDoc log below fires for any Activity host.
                if (context instanceof HipuBasedCommentActivity) {
                    new Report.Builder(3174)
                            .page(((ReportPage) context).getPageEnumId())
                            .docId(mCard.id)
                            .submit();
                }
                ReportProxy.logEvent(itemView.getContext(), "clickDislikeInDoc");
            }
        }
    }

}
