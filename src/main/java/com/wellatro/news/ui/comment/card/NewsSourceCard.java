package com.wellatro.news.ui.comment.card;

import androidx.recyclerview.widget.RecyclerView;

/**
 * The constructor is protected, so only subclasses or this package create instances.
 */
public class NewsSourceCard extends RecyclerView.ViewHolder {
    protected NewsSourceCard() {
        super(null);
    }
}
