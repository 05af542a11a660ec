/*
 * Inflates the comment summary row and asks the comment helper to start writing a comment when it
 * is tapped. A tap on the comment count label passes true; a tap anywhere else on the row passes
 * false.
 */
package com.wellatro.news.ui.newslist.newstructure.comic.detail.ui;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.jalrelia.wellatro.R;
import com.wellatro.news.ui.comment.utils.CommentHelper;

public class ComicDetailWriteCommentViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

    public CommentHelper commentHelper;

    public ComicDetailWriteCommentViewHolder(ViewGroup parent, CommentHelper commentHelper) {
        super(LayoutInflater.from(parent.getContext()).inflate(R.layout.layout_comic_detail_comment_summary, parent, false));
        this.commentHelper = commentHelper;
        itemView.setOnClickListener(this);
        itemView.findViewById(R.id.tv_comic_detail_comment_count).setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // The label has its own listener, so a tap on it is handled here rather than falling
        // through to the row.
        if (v.getId() == R.id.tv_comic_detail_comment_count) {
            commentHelper.onWriteComment(true);
        } else {
            commentHelper.onWriteComment(false);
        }
    }
}
