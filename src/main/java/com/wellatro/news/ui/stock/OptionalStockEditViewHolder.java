/*
 * Holds the controls row of the stock list: edit and add buttons, a divider line and a sync
 * progress bar. Each is looked up once by id so the adapter can show, hide or wire it.
 */
package com.wellatro.news.ui.stock;

import com.jalrelia.wellatro.R;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

public class OptionalStockEditViewHolder extends RecyclerView.ViewHolder {
    public TextView mEditButton;
    public TextView mAddStockButton;
    public View mDivider;
    public ProgressBar mProgressBar;

    public OptionalStockEditViewHolder(View itemView) {
        super(itemView);
        this.mEditButton = itemView.findViewById(R.id.edit_stock);
        this.mAddStockButton = itemView.findViewById(R.id.add_stock);
        this.mDivider = itemView.findViewById(R.id.divider_line);
        this.mProgressBar = itemView.findViewById(R.id.sync_progress_bar);
    }
}
