/*
 * A RecyclerView adapter base class that keeps a list of CommentViewItem and updates the
 * RecyclerView through either a diff or a full refresh. swapItems computes a DiffUtil diff against
 * the current list, replaces the list, and then replays the diff as fine-grained notifications.
 * init replaces the list and redraws everything. Item ids and view types are both derived from the
 * entries in mDisplayList, so that list has to be changed only through these two methods to keep
 * it in step with the notifications.
 */
package com.wellatro.news.ui.comment.adapter;

import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.ListUpdateCallback;
import androidx.recyclerview.widget.RecyclerView;

import com.wellatro.news.thread.ThreadUtils;
import com.wellatro.news.ui.comment.data.CommentViewItem;

import java.util.ArrayList;
import java.util.List;

/**
 * 支持增量更新列表
 */
public abstract class SimpleBatchRecyclerViewAdapter extends RecyclerView.Adapter {
    public static final String TAG = SimpleBatchRecyclerViewAdapter.class.getSimpleName();
    /**
     * Backing list for count, id, item and view-type lookups; it is public and mutable, but
     * changing it outside swapItems or init leaves the RecyclerView unnotified.
     */
    public final List<CommentViewItem> mDisplayList = new ArrayList<>(30);


    @Override
    public final int getItemCount() {
        return mDisplayList.size();
    }

    @Override
    public final long getItemId(int position) {
        // Ids come from the item's hashCode, so two items with equal hash codes share an id, and
        // an item whose hashCode changes gets a new id.
        return getItem(position).hashCode();
    }

    public final CommentViewItem getItem(int position) {
        return mDisplayList.get(position);
    }


    public void swapItems(List<CommentViewItem> itemList) {
        // The diff must be computed before the list is cleared, because the callback compares the
        // old contents in mDisplayList with itemList; the true flag makes DiffUtil also detect
        // moves.
        DiffUtil.DiffResult diffResult = DiffUtil.calculateDiff(new ItemDiffCallback(mDisplayList, itemList), true);
        // The list is replaced before dispatch so that, when RecyclerView reacts to each
        // notification, the item count and positions already reflect the new data.
        mDisplayList.clear();
        mDisplayList.addAll(itemList);
        diffResult.dispatchUpdatesTo(new ListUpdateCallback() {
            @Override
            public void onInserted(final int position, final int count) {
                // Only insertions are guarded: if RecyclerView rejects the notification with
                // IllegalStateException, the same range notification is reposted to run later on
                // the UI thread.
                try {
                    notifyItemRangeInserted(position, count);
                } catch (IllegalStateException e) {
                    // Notifying failed right now, so retry on the UI thread
                    ThreadUtils.post2UI(new Runnable() {
                        @Override
                        public void run() {
                            notifyItemRangeInserted(position, count);
                        }
                    });
                }
            }

            @Override
            public void onRemoved(int position, int count) {
                notifyItemRangeRemoved(position, count);
            }

            @Override
            public void onMoved(int fromPosition, int toPosition) {
                notifyItemMoved(fromPosition, toPosition);
            }

            @Override
            public void onChanged(int position, int count, Object payload) {
                notifyItemRangeChanged(position, count, payload);
            }
        });
    }

    public void init(List<CommentViewItem> datalist) {
        mDisplayList.clear();
        mDisplayList.addAll(datalist);
        // Skips diffing entirely, so there are no item animations; suited to the first fill of the
        // list.
        notifyDataSetChanged();
    }

    /**
     * @see {@link CommentViewItem#type}
     *
     * @param position 位置
     * @return 类型
     */
    @Override
    public int getItemViewType(int position) {
        CommentViewItem commentViewItem = getItem(position);
        // Type 1024 marks an ad entry and is widened by the ad type, so an adType with ordinal 2
        // yields 1026; every other type is returned unchanged.
        return commentViewItem.type == 1024 ? 1024 + commentViewItem.adType.ordinal() : commentViewItem.type;
    }
}
