/*
 * Holds the empty-state row of the stock list, caching an image and a hint text looked up by id so
 * both can be set when no stocks are listed.
 */
package com.wellatro.news.ui.stock;

import com.jalrelia.wellatro.R;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

public class OptionalStockEmptyViewHolder extends RecyclerView.ViewHolder {
    public ImageView imageView;
    public TextView emptyHint;
    public OptionalStockEmptyViewHolder(View itemView) {
        super(itemView);
        this.imageView = itemView.findViewById(R.id.image_view);
        this.emptyHint = itemView.findViewById(R.id.empty_hint);
    }
}
