/*
 * Deprecated view holder with no layout; its only constructor is protected and passes a null item
 * view.
 */
package com.wellatro.news.ui.yidianhao.feed.viewholder;

import androidx.recyclerview.widget.RecyclerView;

@Deprecated
public class WeMediaRecommendDividerViewHolder extends RecyclerView.ViewHolder {

    protected WeMediaRecommendDividerViewHolder() {
        super(null);
    }
}
