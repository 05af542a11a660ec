/*
 * Keeps a named list of comment view items that writes a debug log line through LogUtils before
 * each add, insert, bulk add, clear, or remove, then passes the call unchanged to ArrayList. Every
 * logged count is the size before the change.
 */
package com.wellatro.news.ui.comment;

import java.util.ArrayList;
import java.util.Collection;

import unnamed.CommentViewItem;
import com.wellatro.news.util.LogUtils;

public class CommentItemList extends ArrayList<CommentViewItem> {

    private static final long serialVersionUID = 8773820023111339491L;

    private static final String TAG = CommentItemList.class.getSimpleName();

    /**
     * Prefixes most log lines so that entries from several lists can be told apart.
     */
    private final String mListName;

    public CommentItemList(String listName) {
        mListName = listName;
    }

    @Override
    public boolean addAll(Collection<? extends CommentViewItem> c) {
        LogUtils.d(TAG, mListName + ", " + "addAll, count(" + size() + "):" + c);

        return super.addAll(c);
    }

    @Override
    public void clear() {
        log("clear", null);
        super.clear();
    }

    @Override
    public boolean remove(Object o) {
        // Objects of any other type are still passed to the superclass, just without a log line.
        if (o instanceof CommentViewItem) {
            log("remove", (CommentViewItem) o);
        }

        return super.remove(o);
    }

    @Override
    public boolean add(CommentViewItem object) {
        log("add", object);

        return super.add(object);
    }

    @Override
    public void add(int index, CommentViewItem object) {
        log("add", index, object);
        super.add(index, object);
    }

    @Override
    public CommentViewItem remove(int index) {

        // Unlike the other log lines, this one carries no list name.
        LogUtils.d(TAG, "remove, count(" + size() + "): at" + index);

        return super.remove(index);
    }

    private void log(String operationName, CommentViewItem object) {
        StringBuilder sb = new StringBuilder();
        // For example, adding item x to an empty list named "top" logs "top, add, count(0):"
        // followed by x's string form.
        sb.append(mListName).append(", ").append(operationName).append(", ")
            .append("count(").append(size()).append("):")
            .append(object);

        LogUtils.d(TAG, sb.toString());
    }

    private void log(String operationName, int index, CommentViewItem object) {
        StringBuilder sb = new StringBuilder();
        sb.append(mListName).append(", ").append(operationName).append(", ")
                .append("count(").append(size()).append(") at ").append(index).append(":")
                .append(object);

        LogUtils.d(TAG, sb.toString());
    }

}
