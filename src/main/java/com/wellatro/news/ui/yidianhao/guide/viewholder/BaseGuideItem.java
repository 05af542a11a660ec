/*
 * Shared RecyclerView holder base for guide rows, typed by the data each row binds.
 */
package com.wellatro.news.ui.yidianhao.guide.viewholder;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public abstract class BaseGuideItem<T> extends RecyclerView.ViewHolder {

    public BaseGuideItem(View itemView) {
        super(itemView);
    }
}
