/*
 * A NewsRecyclerViewV2 whose scrollToTop does nothing, so a request to jump to the top leaves this
 * list where it is. Everything else is inherited unchanged.
 */
package com.wellatro.news.ui.newslist.newstructure.common.list;

import android.content.Context;
import android.util.AttributeSet;

import androidx.annotation.Nullable;

public class PopularRecyclerView extends NewsRecyclerViewV2 {

    public PopularRecyclerView(Context context) {
        super(context);
    }

    public PopularRecyclerView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public PopularRecyclerView(Context context, @Nullable AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    public void scrollToTop() {

    }
}
