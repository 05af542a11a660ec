/*
 * Holder for a "more recommended videos" button: each tap submits a fixed report and asks the
 * bound adapter to show more recommended videos.
 */
package com.wellatro.news.ui.comment.card;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.wellatro.news.R;
import com.wellatro.news.report.YdReportHelper;
import com.wellatro.news.ui.comment.NewsContentListAdapter;

public class MoreRecommendVideoCard extends RecyclerView.ViewHolder implements View.OnClickListener {
    public View moreRecommendVideo;
    public NewsContentListAdapter mAdapter;

    public MoreRecommendVideoCard(View itemView) {
        super(itemView);
        moreRecommendVideo = itemView.findViewById(R.id.commentdetail_recommend_more);
        moreRecommendVideo.setOnClickListener(this);

    }

    /**
     * This must run before the first tap, because onClick calls into mAdapter.
     */
    public void onBind(NewsContentListAdapter adapter) {
        this.mAdapter = adapter;
    }

    @Override
    public void onClick(View v) {
        // The report is submitted before the adapter expands the list.
        YdReportHelper.reportSimpleActionWithLocation(209, 34, 103);
        mAdapter.showMoreRecommendVideos();
    }

}
