package com.wellatro.news.ui.yidianhao.bottomnavi.viewholder;

import android.view.View;

import unnamed.ThemedViewHolder2;

/**
 * Empty-state row of the followed list: the themed tab holder under the name the list adapter
 * uses (it follows theme changes while registered on EventBus).
 */
public class EmptyMore extends ThemedViewHolder2 {

    public EmptyMore(View itemView, View.OnClickListener onClick) {
        super(itemView, onClick);
    }
}
