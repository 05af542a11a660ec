package com.wellatro.news.ui.newslist.cardWidgets.bottompanel;

import android.content.Context;

/**
 * Makes the bottom panel that fits a card.
 */
public interface IBottomPanelFactory<T> {
    IBottomPanelView<T> createBottomPanel(Context context, T card);
}
