/*
 * Empty view holder type with no layout, views or binding logic of its own.
 */
package com.wellatro.news.ui.comment.card;

import androidx.recyclerview.widget.RecyclerView;

public class ContinuePlayVideoCard extends RecyclerView.ViewHolder {

    protected ContinuePlayVideoCard() {
        super(null);
    }
}
