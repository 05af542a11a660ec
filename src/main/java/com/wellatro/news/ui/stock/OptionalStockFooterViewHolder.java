/*
 * Holds the footer row of the stock list; no child views are cached, only the row itself.
 */
package com.wellatro.news.ui.stock;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public class OptionalStockFooterViewHolder extends RecyclerView.ViewHolder{

    public OptionalStockFooterViewHolder(View itemView) {
        super(itemView);
    }
}
