/*
 * Inflates a row holding a nested horizontal list and fills that list with tags through a
 * MutilScrollChildAdapter. The constructor finds the inner RecyclerView and gives it a horizontal
 * LinearLayoutManager once. bind then either creates the child adapter on first use or hands new
 * data to the one already attached, so a recycled row keeps its adapter. The click listener passed
 * to the constructor reaches the tag items only through that adapter when it is created.
 */
package com.wellatro.customwidgets.filter.mutliscroll.holder;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.wellatro.common.R;
import com.wellatro.customwidgets.filter.bean.BaseTag;
import com.wellatro.customwidgets.filter.mutliscroll.MutilScrollChildAdapter;

import java.util.List;

public class ItemRecyclerViewHolder<DATA extends BaseTag> extends RecyclerView.ViewHolder {

    public RecyclerView recyclerView;
    public MutilScrollChildAdapter adapter;
    public View.OnClickListener mListener;

    public ItemRecyclerViewHolder(Context context, ViewGroup parent, View.OnClickListener mListener){
        super(LayoutInflater.from(context).inflate(R.layout.widget_filter_holder_recycler_item, parent,false));

        recyclerView = itemView.findViewById(R.id.recyclerView_child);
        this.mListener = mListener;
        LinearLayoutManager manager = new LinearLayoutManager(context);
        manager.setOrientation(LinearLayoutManager.HORIZONTAL);
        recyclerView.setLayoutManager(manager);
    }


    /**
     * recyclerView绑定标签
     * @param sLine 标签item
     */
    public void bind(List<DATA> sLine) {
        // A recycled row already has an adapter, so only its data is replaced instead of attaching
        // a new adapter on each bind.
        if (adapter != null) {
            adapter.setData(sLine);
        } else {
            adapter = new MutilScrollChildAdapter(recyclerView.getContext(), sLine, mListener);
            recyclerView.setAdapter(adapter);
        }
    }
}
