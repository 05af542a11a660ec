package com.wellatro.news.ui.comment.card;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Holder for the item view that a subclass passes in. Its constructor is protected, so only
 * subclasses create it.
 */
public class BasicCard extends RecyclerView.ViewHolder {

    protected BasicCard(View itemView) {
        super(itemView);
    }

}
