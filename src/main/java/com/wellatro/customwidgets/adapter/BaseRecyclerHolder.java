/*
 * Holder base that keeps the item view; findView casts each lookup to the caller's type, so a
 * mismatch fails at the assignment.
 */
package com.wellatro.customwidgets.adapter;

import android.view.View;

import com.wellatro.news.ui.comment.data.BaseHolder;

public abstract class BaseRecyclerHolder extends BaseHolder {
    public View itemView;

    public BaseRecyclerHolder(View view) {
        super(view);
        this.itemView = view;
    }

    public <V extends View> V findView(int id) {
        return (V) itemView.findViewById(id);
    }
}
