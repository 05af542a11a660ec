/*
 * Shows a clickable row that asks the adapter for more related audio items, and logs each display
 * and each click to two reporting paths. A click first checks connectivity and shows a network
 * error prompt when offline. Otherwise the title switches to an updating text until the adapter
 * calls back through Callback.callDone.
 */
package com.wellatro.news.ui.comment.card;

import com.jalrelia.wellatro.R;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.wellatro.news.HipuApplication;
import com.wellatro.news.report.YdReportHelper;
import com.wellatro.news.ui.comment.NewsContentListAdapter;
import com.wellatro.news.util.CustomizedToastUtil;
import com.wellatro.news.util.NewNetworkUtil;
import com.wellatro.report.ReportProxy;

public class MoreRelatedAudioCard extends RecyclerView.ViewHolder implements View.OnClickListener {
    public View moreRelatedAudio;
    public final TextView mTitleTextView;
    public NewsContentListAdapter mAdapter;

    /**
     * Passed to the adapter so it can signal that the fetch has ended and the title can go back to
     * its normal text.
     */
    public interface Callback {
        void callDone();
    }

    public void onBind(NewsContentListAdapter adapter) {
        this.mAdapter = adapter;
    }

    public MoreRelatedAudioCard(View itemView) {
        super(itemView);
        moreRelatedAudio = itemView.findViewById(R.id.more_related_audio);
        moreRelatedAudio.setOnClickListener(this);
        mTitleTextView = (TextView) itemView.findViewById(R.id.title);
        // Reported once per holder construction, not on every bind, so a recycled holder that is
        // shown again logs no new display.
        YdReportHelper.reportSimpleActionWithActionId(3033, "shown");
        ReportProxy.logEvent(null, "moreRelatedAudio", "shown");
    }

    @Override
    public void onClick(View v) {
        YdReportHelper.reportSimpleActionWithActionId(3033, "click");
        ReportProxy.logEvent(null, "moreRelatedAudio", "click");
        if (!NewNetworkUtil.isNetworkAvailable()) {
            CustomizedToastUtil.showPrompt(HipuApplication.getInstance().getApplication().getResources().getString(R.string.network_error), false);
        } else {
            uiChange(true);
            // mAdapter is only assigned in onBind, so onBind must run before the first click.
            mAdapter.triggerFetchMoreRelatedAudio(new Callback() {
                @Override
                public void callDone() {
                    uiChange(false);
                }
            });
        }
    }

    public final void uiChange(boolean fetching) {
        if (fetching) {
            mTitleTextView.setText(R.string.news_detail_more_related_audio_updating);
        } else {
            mTitleTextView.setText(R.string.news_detail_more_related_audio);
        }
    }
}
