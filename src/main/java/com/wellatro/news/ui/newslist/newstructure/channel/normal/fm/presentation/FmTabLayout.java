package com.wellatro.news.ui.newslist.newstructure.channel.normal.fm.presentation;

import android.content.Context;
import android.util.AttributeSet;

import com.google.android.material.tabs.TabLayout;

/**
 * The tab strip of the FM channel page (R.id.fm_tab): one tab per page of its view pager.
 */
public class FmTabLayout extends TabLayout {

    public FmTabLayout(Context context) {
        super(context);
    }

    public FmTabLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public FmTabLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
