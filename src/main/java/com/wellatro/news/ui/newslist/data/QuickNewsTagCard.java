package com.wellatro.news.ui.newslist.data;

import com.wellatro.news.data.card.Card;

import java.util.ArrayList;
import java.util.List;

/**
 * The tag strip at the top of the quick news channel, holding the channel's tags.
 */
public class QuickNewsTagCard extends Card {
    private static final long serialVersionUID = 1L;

    public List<KuaixunTagBean> contentList = new ArrayList<>();

    public QuickNewsTagCard(List<KuaixunTagBean> contentList) {
        if (contentList != null) {
            this.contentList = contentList;
        }
    }
}
