package com.wellatro.news.ui.newslist.cardWidgets.viewholder;

import androidx.recyclerview.widget.DefaultItemAnimator;

/**
 * The item animator of the card lists: the default add, remove, move and change animations.
 */
public class CardItemAnimator extends DefaultItemAnimator {
}
