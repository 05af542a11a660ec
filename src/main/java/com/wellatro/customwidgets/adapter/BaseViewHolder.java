/*
 * Holder base for SimpleListAdapter that keeps the row view; findView casts each lookup to the
 * type the caller expects.
 */
package com.wellatro.customwidgets.adapter;

import android.view.View;

/**
 * ListView View Holder{@link SimpleListAdapter}
 */
public abstract class BaseViewHolder {
    public View convertView;

    public BaseViewHolder(View convertView){
        this.convertView = convertView;
    }

    public <V extends View> V findView(int id) {
        return (V) convertView.findViewById(id);
    }

}
