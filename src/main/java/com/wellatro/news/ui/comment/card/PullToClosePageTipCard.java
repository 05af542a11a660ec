/*
 * A ViewHolder that only keeps its item view in mView, also returned by getmView; onBind binds no
 * data.
 */
package com.wellatro.news.ui.comment.card;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public class PullToClosePageTipCard extends RecyclerView.ViewHolder{
    public View mView;

    public PullToClosePageTipCard(View itemView) {
        super(itemView);
        mView = itemView;
    }

    public View getmView() {
        return mView;
    }

    public void onBind() {
    }
}
