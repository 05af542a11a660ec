/*
 * Holds the views of one stock row in the RecyclerView list. Each view is looked up once by id, so
 * binding code can set the name, code, ratio and value text and wire the delete button and info
 * area without repeated lookups.
 */
package com.wellatro.news.ui.stock;

import com.jalrelia.wellatro.R;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

public class OptionStockItemViewHolder extends RecyclerView.ViewHolder {

    public RelativeLayout mStockInfo;
    public TextView mStockName;
    public TextView mStockCode;
    public TextView mStockRatio;
    public TextView mStockValue;
    public ImageView mDeleteButton;

    /**
     * Every field is looked up inside itemView, so a field stays null if the inflated row layout
     * has no view with that id.
     */
    public OptionStockItemViewHolder(View itemView) {
        super(itemView);
        this.mStockName = itemView.findViewById(R.id.stock_name);
        this.mStockCode = itemView.findViewById(R.id.stock_code);
        this.mStockRatio = itemView.findViewById(R.id.stock_ratio);
        this.mStockValue = itemView.findViewById(R.id.stock_value);
        this.mDeleteButton = itemView.findViewById(R.id.delete_button);
        this.mStockInfo = itemView.findViewById(R.id.stock_info);
    }
}
