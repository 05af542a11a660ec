/*
 * Row holder for the placeholder shown when the download list is empty; it binds no data.
 */
package com.wellatro.news.ui.navibar.profile.naviprofile.download;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public class DownloadEmptyViewHolder extends RecyclerView.ViewHolder {
    public DownloadEmptyViewHolder(View itemView) {
        super(itemView);
    }
}
