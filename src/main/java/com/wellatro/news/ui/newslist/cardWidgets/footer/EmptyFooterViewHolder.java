/*
 * Holds an EmptyFooterCard row by inflating a fixed layout, with no binding or click handling of
 * its own.
 */
package com.wellatro.news.ui.newslist.cardWidgets.footer;

import android.view.ViewGroup;

import com.wellatro.news.ui.newslist.data.EmptyFooterCard;
import com.wellatro.terra.BaseViewHolder;

public class EmptyFooterViewHolder extends BaseViewHolder<EmptyFooterCard> {

    public EmptyFooterViewHolder(ViewGroup parent) {
        super(parent, 2131559307);
    }

}
