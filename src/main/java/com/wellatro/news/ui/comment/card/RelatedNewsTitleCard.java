/*
 * Holds the "more recommendations" heading row, which has no data to bind.
 */
package com.wellatro.news.ui.comment.card;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * 「更多推荐」UI
 */

public class RelatedNewsTitleCard extends RecyclerView.ViewHolder {

    public RelatedNewsTitleCard(View itemView) {
        super(itemView);
    }
}
