/*
 * Handles the "show more comments" row. Binding stores the comments already loaded and the
 * adapter. A tap asks the adapter to drop this row and the close-page item, then adds the stored
 * comments to the second section, and finally submits a click report.
 */
package com.wellatro.news.ui.comment.card;

import com.jalrelia.wellatro.R;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.wellatro.news.ui.comment.NewsContentListAdapter;
import com.wellatro.news.ui.comment.data.MoreCommentData;
import com.wellatro.report.Report;

public class ClickShowMoreCommentCard extends RecyclerView.ViewHolder implements View.OnClickListener
{

    public TextView showMoreCommentView;
    public MoreCommentData moreCommentData;
    public NewsContentListAdapter adapter;
    public String docId;
    public String pushId;

    public ClickShowMoreCommentCard(View itemView) {
        super(itemView);
        showMoreCommentView = itemView.findViewById(R.id.show_more_comment);
        showMoreCommentView.setOnClickListener(this);
    }

    /**
     * Stores only references for onClick. A click before the first bind would find adapter and
     * moreCommentData null.
     */
    public void onBind(MoreCommentData moreCommentData, NewsContentListAdapter adapter,String docId,String pushId) {
        this.moreCommentData = moreCommentData;
        this.adapter = adapter;
        this.docId = docId;
        this.pushId = pushId;
    }

    @Override
    public void onClick(View view) {
        adapter.removeClickShowMoreCommentData();
        adapter.removeClosePageData();
        // Appends the stored comment list in one step. The hasMore flag is passed on, so the
        // adapter can decide whether more can still be loaded.
        adapter.handleLoadMoreCommentsToSecondSectionSuccess(moreCommentData.getMoreCommentList(),moreCommentData.isHasMoreComment());
        
        // Click report for page 34 and card 1070, carrying the document id and the push id as PID.
        new Report.Builder(2502).page(34).card(1070).docId(docId).extraParams("PID",pushId).submit();

    }
}
