package com.wellatro.news.ui.comment.adapter;

import androidx.recyclerview.widget.DiffUtil;

import com.wellatro.news.ui.comment.data.CommentViewItem;

import java.util.List;

/**
 * Compares the old and the new comment list of SimpleBatchRecyclerViewAdapter: an item stays the
 * same item while its type and data stay, and its contents stay while it is equal.
 */
public class ItemDiffCallback extends DiffUtil.Callback {

    public final List<CommentViewItem> oldItems;
    public final List<CommentViewItem> newItems;

    public ItemDiffCallback(List<CommentViewItem> oldItems, List<CommentViewItem> newItems) {
        this.oldItems = oldItems;
        this.newItems = newItems;
    }

    @Override
    public int getOldListSize() {
        return oldItems.size();
    }

    @Override
    public int getNewListSize() {
        return newItems.size();
    }

    @Override
    public boolean areItemsTheSame(int oldItemPosition, int newItemPosition) {
        CommentViewItem oldItem = oldItems.get(oldItemPosition);
        CommentViewItem newItem = newItems.get(newItemPosition);
        if (oldItem.type != newItem.type) {
            return false;
        }
        return oldItem.data == null ? newItem.data == null : oldItem.data.equals(newItem.data);
    }

    @Override
    public boolean areContentsTheSame(int oldItemPosition, int newItemPosition) {
        return oldItems.get(oldItemPosition).equals(newItems.get(newItemPosition));
    }
}
