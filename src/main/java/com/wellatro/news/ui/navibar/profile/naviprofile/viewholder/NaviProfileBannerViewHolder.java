/*
 * Row holder for the profile banner: its constructor inflates a fixed layout into the parent
 * without attaching it, and it adds no binding.
 */
package com.wellatro.news.ui.navibar.profile.naviprofile.viewholder;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

public class NaviProfileBannerViewHolder extends RecyclerView.ViewHolder {
    public NaviProfileBannerViewHolder(@NonNull ViewGroup parent) {
        super(LayoutInflater.from(parent.getContext()).inflate(2131559873, parent, false));
    }
}
