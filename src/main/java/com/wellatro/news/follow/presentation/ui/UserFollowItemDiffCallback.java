package com.wellatro.news.follow.presentation.ui;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.DiffUtil;

import java.util.List;

/**
 * 用户关注列表Diff工具类
 */
public class UserFollowItemDiffCallback extends DiffUtil.Callback {

    /**
     * The snapshot currently shown. Both lists are only read while calculateDiff runs.
     */
    @NonNull
    public final List<FeedItemData> mOldList;

    @NonNull
    public final List<FeedItemData> mNewList;

    public UserFollowItemDiffCallback(@NonNull List<FeedItemData> oldList,
                                      @NonNull List<FeedItemData> newList) {
        this.mOldList = oldList;
        this.mNewList = newList;
    }

    @Override
    public int getOldListSize() {
        return mOldList.size();
    }

    @Override
    public int getNewListSize() {
        return mNewList.size();
    }

    /**
     * Rows are the same item when the type matches and the data is equal. For friend rows this
     * rests on UserFriend.equals.
     */
    @Override
    public boolean areItemsTheSame(int oldItemPosition, int newItemPosition) {
        final FeedItemData oldItem = mOldList.get(oldItemPosition);
        final FeedItemData newItem = mNewList.get(newItemPosition);

        if (oldItem.mType != newItem.mType) {
            return false;
        }

        Object oldData = oldItem.mData;
        Object newData = newItem.mData;
        if (oldData == null && newData == null) {
            return true;
        }

        if (oldData != null && newData != null) {
            return oldData.equals(newData);
        }
        return false;
    }

    @Override
    public boolean areContentsTheSame(int oldItemPosition, int newItemPosition) {
        final FeedItemData oldData = mOldList.get(oldItemPosition);
        final FeedItemData newData = mNewList.get(newItemPosition);

        if (oldData == null && newData == null) {
            return true;
        }

        if (oldData != null && newData != null) {
            return oldData.equals(newData);
        }
        return false;
    }
}
