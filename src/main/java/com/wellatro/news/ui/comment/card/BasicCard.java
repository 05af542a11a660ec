package com.wellatro.news.ui.comment.card;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Holder with no view of its own. Its constructor is protected, so only subclasses create it.
 */
public class BasicCard extends RecyclerView.ViewHolder {

    protected BasicCard() {
        super(null);
    }

}
