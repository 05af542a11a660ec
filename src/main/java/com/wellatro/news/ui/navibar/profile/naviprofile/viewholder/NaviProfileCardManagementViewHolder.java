/*
 * Row holder with no fields or methods of its own; its constructor passes no item view.
 */
package com.wellatro.news.ui.navibar.profile.naviprofile.viewholder;

import androidx.recyclerview.widget.RecyclerView;

public class NaviProfileCardManagementViewHolder extends RecyclerView.ViewHolder {
    protected NaviProfileCardManagementViewHolder() {
        super(null);
    }
}
