/*
 * Feeds a horizontal list of history items and adds a trailing "more" cell once there are at least
 * ten. When there are fewer than ten items, the count equals the list size. At ten or more, the
 * count is fixed at 11: positions 0 to 9 are history items and position 10 is the more cell, built
 * with the page type.
 */
package com.wellatro.news.ui.navibar.profile.naviprofile.viewholder.chuilei;

import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.wellatro.news.ui.navibar.profile.naviprofile.data.NaviProfileChuileiHistoryData;
import com.wellatro.news.ui.navibar.profile.naviprofile.itemview.NaviProfileChuileiHistoryMoreItemViewHolder;
import com.wellatro.news.ui.navibar.profile.naviprofile.itemview.NaviProfileHistoryItemView;

import java.util.ArrayList;
import java.util.List;

public class NaviProfileChuileiHistoryHorizontalAdapter extends RecyclerView.Adapter {
    public List<NaviProfileChuileiHistoryData> datas = new ArrayList<>();
    public final NaviProfileChuileiHistoryPagerAdapter.PageData type;

    public NaviProfileChuileiHistoryHorizontalAdapter(List<NaviProfileChuileiHistoryData> list, NaviProfileChuileiHistoryPagerAdapter.PageData type) {
        if (list != null) {
            datas.addAll(list);
        }
        this.type = type;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // View type 1 occurs only at position 10, which exists only when the count is 11.
        if (viewType == 1) {
            return new NaviProfileChuileiHistoryMoreItemViewHolder(parent, type);
        } else {
            return new NaviProfileHistoryItemView(parent);
        }
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // The more cell gets no data. History cells only reach positions below 10, so datas.get
        // stays in range.
        if (holder instanceof NaviProfileHistoryItemView) {
            NaviProfileChuileiHistoryData data = datas.get(position);
            ((NaviProfileHistoryItemView) holder).onBind(data, type);
        }
    }

    @Override
    public int getItemCount() {
        int size = datas.size();
        // For example, 3 items give 3 cells, while 10 or 25 items both give 11 cells.
        return size >= 10 ? 11 : size;
    }

    /**
     * No notify is sent here, so the caller must call notifyDataSetChanged afterwards.
     */
    public void setDatas(List<NaviProfileChuileiHistoryData> datas) {
        this.datas.clear();
        this.datas.addAll(datas);
    }

    @Override
    public int getItemViewType(int position) {
        if (position >= 10) {
            return 1;
        }
        return 0;
    }
}
