/*
 * Holds a news source row view and adds no fields or binding logic.
 */
package com.wellatro.news.ui.comment.card;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public class NewsSourceCard extends RecyclerView.ViewHolder {
    protected NewsSourceCard(View itemView) {
        super(itemView);
    }
}
