/*
 * Plain quick-news card holder: inflates card_kuaixun and gives it its own
 * QuickNewsCardViewHelper.
 */
package com.wellatro.news.ui.newslist.cardWidgets.kuaixun;

import android.view.ViewGroup;

import com.ubix.ssp.R;

/**
 * 快讯Card
 */
public class QuickNewsCardViewHolder extends QuickNewsBaseViewHolder {

    public QuickNewsCardViewHolder(ViewGroup parent) {
        super(parent, R.layout.card_kuaixun, new QuickNewsCardViewHelper());
    }
}
