/*
 * Same as the sibling holder in this package except for the resource ID handed to
 * NewsNoImageWithCompactToppingBaseViewHolder; a new CommonNewsCardViewHelper is created for each
 * holder and all behaviour comes from the base.
 */
package com.wellatro.news.ui.newslist.cardWidgets.news;

import android.view.ViewGroup;

import com.wellatro.news.data.card.News;
import com.wellatro.news.ui.newslist.newstructure.card.helper.CommonNewsCardViewHelper;

public class NewsNoImageWithCompactToppingViewHolder extends NewsNoImageWithCompactToppingBaseViewHolder {

    public NewsNoImageWithCompactToppingViewHolder(ViewGroup parent) {
        super(parent, 2131558945, new CommonNewsCardViewHelper<News>());
    }
}
