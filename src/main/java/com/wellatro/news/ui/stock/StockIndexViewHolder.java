/*
 * Caches the views of one stock index row. The row has three index slots, each with name, value,
 * rate and ratio text and a container layout, plus an update description, an entrance link with
 * its divider, and a switching news strip. The adapter binds data through the public fields, and
 * each numbered group matches the argument set of StockUtil.bindIndexData.
 */
package com.wellatro.news.ui.stock;

import com.jalrelia.wellatro.R;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.wellatro.customwidgets.textview.YdTextSwitchView;

public class StockIndexViewHolder extends RecyclerView.ViewHolder {

    public TextView name1;
    public TextView name2;
    public TextView name3;

    public TextView value1;
    public TextView value2;
    public TextView value3;

    public TextView rate1;
    public TextView rate2;
    public TextView rate3;

    public TextView ratio1;
    public TextView ratio2;
    public TextView ratio3;

    public TextView updateDesc;
    public TextView optionalStockEntrance;
    public LinearLayout index1;
    public LinearLayout index2;
    public LinearLayout index3;

    public View mEntranceDivider;
    public LinearLayout mStockNews;
    public YdTextSwitchView mTextSwitchView;

    /**
     * Every lookup runs once here, so binding avoids repeated findViewById calls; any id missing
     * from the inflated layout leaves its field null.
     */
    public StockIndexViewHolder(View itemView) {
        super(itemView);

        name1 = itemView.findViewById(R.id.name1);
        name2 = itemView.findViewById(R.id.name2);
        name3 = itemView.findViewById(R.id.name3);

        value1 = itemView.findViewById(R.id.value1);
        value2 = itemView.findViewById(R.id.value2);
        value3 = itemView.findViewById(R.id.value3);

        rate1 = itemView.findViewById(R.id.rate1);
        rate2 = itemView.findViewById(R.id.rate2);
        rate3 = itemView.findViewById(R.id.rate3);

        ratio1 = itemView.findViewById(R.id.ratio1);
        ratio2 = itemView.findViewById(R.id.ratio2);
        ratio3 = itemView.findViewById(R.id.ratio3);

        index1 = itemView.findViewById(R.id.index1);
        index2 = itemView.findViewById(R.id.index2);
        index3 = itemView.findViewById(R.id.index3);

        updateDesc = itemView.findViewById(R.id.update_desc);

        optionalStockEntrance = itemView.findViewById(R.id.optional_stocks_entrance);
        mEntranceDivider = itemView.findViewById(R.id.entrance_divider);

        mStockNews = itemView.findViewById(R.id.ll_stock_news);
        mTextSwitchView = itemView.findViewById(R.id.view_switch_stock_news);
    }
}
