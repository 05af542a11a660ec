/*
 * Inflates the filter line layout into a row holder.
 */
package com.wellatro.customwidgets.filter.mutliscroll.holder;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.wellatro.common.R;

public class ItemLineHolder extends RecyclerView.ViewHolder{

    public ItemLineHolder(Context context, ViewGroup parent) {
        // Passing false keeps the inflated view detached so RecyclerView can add it itself, while
        // parent still supplies the layout params.
        super(LayoutInflater.from(context).inflate(R.layout.widget_filter_holder_line_item, parent,false));
    }
}
