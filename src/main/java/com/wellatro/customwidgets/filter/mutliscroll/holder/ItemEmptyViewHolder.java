/*
 * Wraps a given view as a list row that binds no data and looks up no subviews.
 */
package com.wellatro.customwidgets.filter.mutliscroll.holder;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public class ItemEmptyViewHolder extends RecyclerView.ViewHolder {

    public ItemEmptyViewHolder(View itemView) {
        super(itemView);
    }
}
