package com.wellatro.news.ui.yidianhao.bottomnavi.viewholder;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Loading row of the followed list; the layout it holds shows the progress.
 */
public class Loading extends RecyclerView.ViewHolder {

    public Loading(View itemView) {
        super(itemView);
    }
}
