package com.wellatro.news.ui.newslist.newstructure.common.adapter;

import androidx.recyclerview.widget.DiffUtil;

import java.util.List;

/**
 * Diff of an old and a new list, by position; subclasses tell when two items are the same item
 * and when they show the same content. A null list counts as empty.
 */
public abstract class CommonDiffCallBack<T> extends DiffUtil.Callback {
    public final List<T> oldDataList;
    public final List<T> newDataList;

    public CommonDiffCallBack(List<T> oldDataList, List<T> newDataList) {
        this.oldDataList = oldDataList;
        this.newDataList = newDataList;
    }

    @Override
    public int getOldListSize() {
        return oldDataList == null ? 0 : oldDataList.size();
    }

    @Override
    public int getNewListSize() {
        return newDataList == null ? 0 : newDataList.size();
    }

    @Override
    public boolean areItemsTheSame(int oldItemPosition, int newItemPosition) {
        return isItemTheSame(oldDataList.get(oldItemPosition), newDataList.get(newItemPosition));
    }

    @Override
    public boolean areContentsTheSame(int oldItemPosition, int newItemPosition) {
        return isContentTheSame(oldDataList.get(oldItemPosition), newDataList.get(newItemPosition));
    }

    public abstract boolean isItemTheSame(T oldItem, T newItem);

    public abstract boolean isContentTheSame(T oldItem, T newItem);
}
