/*
 * Holds a divider row in the stock list; it caches no child views, only the row itself.
 */
package com.wellatro.news.ui.stock;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public class OptionalStockDividerViewHolder extends RecyclerView.ViewHolder {

    public OptionalStockDividerViewHolder(View itemView) {
        super(itemView);
    }
}
