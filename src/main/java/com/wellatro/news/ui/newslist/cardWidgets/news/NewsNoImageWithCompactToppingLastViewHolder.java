/*
 * Binds a news item through NewsNoImageWithCompactToppingBaseViewHolder, passing the base class
 * only a fixed resource ID and a new CommonNewsCardViewHelper, so all binding and click handling
 * comes from that base.
 */
package com.wellatro.news.ui.newslist.cardWidgets.news;

import android.view.ViewGroup;

import com.wellatro.news.data.card.News;
import com.wellatro.news.ui.newslist.newstructure.card.helper.CommonNewsCardViewHelper;

public class NewsNoImageWithCompactToppingLastViewHolder extends NewsNoImageWithCompactToppingBaseViewHolder{

    public NewsNoImageWithCompactToppingLastViewHolder(ViewGroup parent) {
        super(parent, 2131558961, new CommonNewsCardViewHelper<News>());
    }
}
