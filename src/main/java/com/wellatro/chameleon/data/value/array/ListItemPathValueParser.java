/*
 * Resolves a decimal path segment to the list element at that index; bindData must come first, and
 * canAppliedTo is true only for a non-empty bound list.
 */
package com.wellatro.chameleon.data.value.array;

import com.wellatro.chameleon.IDataValueParser;
import com.wellatro.news.util.LogUtils;

import java.util.List;

public class ListItemPathValueParser<T> implements IDataValueParser<List<T>, T> {

    public List<T> data;

    @Override
    public void bindData(List<T> data) {
        this.data = data;
    }

    @Override
    public boolean canAppliedTo(String pathValue) {
        return (data != null && data.size() > 0);
    }

    @Override
    public T apply(String pathValue) {
        try {
            // A bad number such as "a1" is logged and yields null rather than propagating.
            int index = Integer.valueOf(pathValue);
            if (index >= 0 && index < data.size()) {
                return data.get(index);
            }
        } catch (Exception e) {
            LogUtils.printStackTrace(e);
        }

        return null;
    }
}
