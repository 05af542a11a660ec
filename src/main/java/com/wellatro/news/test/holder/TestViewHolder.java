/*
 * RecyclerView view holder base whose protected constructor passes null as the item view.
 */
package com.wellatro.news.test.holder;

import androidx.recyclerview.widget.RecyclerView;

public class TestViewHolder extends RecyclerView.ViewHolder {

    protected TestViewHolder() {
        super(null);
    }
}
