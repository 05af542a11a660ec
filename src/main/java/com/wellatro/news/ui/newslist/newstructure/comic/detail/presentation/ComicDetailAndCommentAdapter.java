/*
 * Diff-based refresh adapter over CommentViewItem. It replaces its content as a whole and takes
 * each row's view type from the item's type field.
 */
package com.wellatro.news.ui.newslist.newstructure.comic.detail.presentation;

import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.wellatro.news.ui.comment.data.CommentViewItem;
import com.wellatro.refreshlayout.content.RefreshDiffRecyclerViewAdapter;
import com.wellatro.thor.annotation.RefreshScope;
import com.wellatro.thor.presentation.IRefreshAdapter;

import java.util.List;

@RefreshScope
public class ComicDetailAndCommentAdapter extends RefreshDiffRecyclerViewAdapter<CommentViewItem>
        implements IRefreshAdapter<CommentViewItem> {

    @Override
    public void resetList(List<CommentViewItem> list, boolean needDiff) {
        // The whole list goes to updateData with null as its second argument, and needDiff is not
        // read.
        updateData(list, null);
    }

    @Override
    public boolean isEmpty() {
        return dataList.isEmpty();
    }

    @Override
    public int getUserItemViewType(int position) {
        // The position must lie within dataList; the item's own type field serves as the view
        // type.
        return dataList.get(position).type;
    }

    @Override
    public RecyclerView.ViewHolder onCreateUserViewHolder(ViewGroup viewGroup, int viewType) {
        return null;
    }

    @Override
    public void onBindUserViewHolder(RecyclerView.ViewHolder holder, int position) {

    }
}
