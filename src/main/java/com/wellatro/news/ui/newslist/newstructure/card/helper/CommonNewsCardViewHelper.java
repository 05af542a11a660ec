package com.wellatro.news.ui.newslist.newstructure.card.helper;

import android.content.Context;

import com.wellatro.news.data.card.Card;
import com.wellatro.news.ui.newslist.newstructure.common.adapter.INewsAdapter;
import com.wellatro.news.ui.newslist.newstructure.common.adapter.RefreshData;

/**
 * The action helper of the common news cards: opening, reporting and disliking them, as
 * NewsBaseCardViewHelper does.
 */
public class CommonNewsCardViewHelper<GenericCard extends Card> extends NewsBaseCardViewHelper<GenericCard> {

    public CommonNewsCardViewHelper() {
    }

    public CommonNewsCardViewHelper(INewsAdapter adapter, Context context, RefreshData refreshData) {
        super(adapter, context, refreshData);
    }

    public static <T extends Card> CommonNewsCardViewHelper<T> createFrom() {
        return new CommonNewsCardViewHelper<>();
    }
}
