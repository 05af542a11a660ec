/*
 * Topping variant with a fixed layout and a new CommonNewsCardViewHelper for each holder; all
 * binding and click behaviour comes from NewsNoImageWithCompactToppingBaseViewHolder.
 */
package com.wellatro.news.ui.newslist.cardWidgets.news;

import android.view.ViewGroup;

import com.wellatro.news.data.card.News;
import com.wellatro.news.ui.newslist.newstructure.card.helper.CommonNewsCardViewHelper;

/**
 * 紧凑无图 状态
 */
public class NewsNoImageWithCompactToppingFirstViewHolder extends NewsNoImageWithCompactToppingBaseViewHolder {

    public NewsNoImageWithCompactToppingFirstViewHolder(ViewGroup parent) {
        super(parent, 2131558960, new CommonNewsCardViewHelper<News>());
    }

}
