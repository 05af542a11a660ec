/*
 * Holds the column header row above the stock items, caching the ratio and value column labels and
 * the two sort icons beside them.
 */
package com.wellatro.news.ui.stock;

import com.jalrelia.wellatro.R;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

public class OptionalStockItemHeader extends RecyclerView.ViewHolder {

    public TextView mStockRatioName;
    public TextView mStockValueName;
    public ImageView mStockRatioSort;
    public ImageView mStockValueSort;

    public OptionalStockItemHeader(View itemView) {
        super(itemView);
        // The value label shares the stock_value id with the item row. This works because each
        // holder searches only its own inflated layout.
        this.mStockValueName = itemView.findViewById(R.id.stock_value);
        this.mStockRatioName = itemView.findViewById(R.id.stock_ratio_header);
        this.mStockValueSort = itemView.findViewById(R.id.stock_value_sort);
        this.mStockRatioSort = itemView.findViewById(R.id.stock_ratio_sort);
    }
}
