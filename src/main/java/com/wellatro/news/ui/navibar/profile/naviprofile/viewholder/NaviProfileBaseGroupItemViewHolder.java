/*
 * Abstract base for profile group row holders that wraps a given item view and requires subclasses
 * to bind a NaviProfileLineData and to implement onAttach and onDetach hooks.
 */
package com.wellatro.news.ui.navibar.profile.naviprofile.viewholder;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.wellatro.news.ui.navibar.profile.naviprofile.data.NaviProfileLineData;

public abstract class NaviProfileBaseGroupItemViewHolder extends RecyclerView.ViewHolder {

    public NaviProfileBaseGroupItemViewHolder(View itemView) {
        super(itemView);
    }

    public abstract void onBindView(NaviProfileLineData data);
    public abstract void onAttach();
    public abstract void onDetach();
}
