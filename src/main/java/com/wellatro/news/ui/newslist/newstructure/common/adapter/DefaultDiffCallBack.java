package com.wellatro.news.ui.newslist.newstructure.common.adapter;

import java.util.List;
import java.util.Objects;

/**
 * Diff where an item is the same item, and shows the same content, when it equals the other.
 */
public class DefaultDiffCallBack<T> extends CommonDiffCallBack<T> {

    public DefaultDiffCallBack(List<T> oldDataList, List<T> newDataList) {
        super(oldDataList, newDataList);
    }

    @Override
    public boolean isItemTheSame(T oldItem, T newItem) {
        return Objects.equals(oldItem, newItem);
    }

    @Override
    public boolean isContentTheSame(T oldItem, T newItem) {
        return Objects.equals(oldItem, newItem);
    }
}
