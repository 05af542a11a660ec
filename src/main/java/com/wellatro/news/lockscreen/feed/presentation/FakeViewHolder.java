/*
 * A plain ViewHolder that wraps the given view and binds nothing to it.
 */
package com.wellatro.news.lockscreen.feed.presentation;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public class FakeViewHolder extends RecyclerView.ViewHolder {
    public FakeViewHolder(View itemView) {
        super(itemView);
    }
}
