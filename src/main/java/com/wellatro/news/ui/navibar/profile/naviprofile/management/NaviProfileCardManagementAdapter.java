/*
 * Adapter that shows group names as NaviProfileCardManagementViewHolder rows, binding each row
 * with its name and the adapter's isDetached flag. It keeps the caller's list as its data, so
 * edits the caller makes to that list appear after a notify call.
 */
package com.wellatro.news.ui.navibar.profile.naviprofile.management;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

public class NaviProfileCardManagementAdapter extends RecyclerView.Adapter<NaviProfileCardManagementViewHolder> {

    public final List<String> datas;
    public boolean isDetached;

    public NaviProfileCardManagementAdapter(List<String> datas, boolean isDetached) {
        // A null list is replaced with a new empty list, so getItemCount and onBindViewHolder
        // never see null.
        if (datas == null) {
            this.datas = new ArrayList<>();
        } else {
            this.datas = datas;
            this.isDetached = isDetached;
        }
    }

    @NonNull
    @Override
    public NaviProfileCardManagementViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new NaviProfileCardManagementViewHolder(LayoutInflater.from(parent.getContext()).inflate(2131559559, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull NaviProfileCardManagementViewHolder holder, int position) {
        holder.onBindData(datas.get(position), isDetached);
    }

    @Override
    public int getItemCount() {
        return datas.size();
    }
}
