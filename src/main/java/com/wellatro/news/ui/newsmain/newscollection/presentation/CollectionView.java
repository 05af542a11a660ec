/*
 * Callback surface of a collection screen: it exposes the screen's Context, accepts a finished
 * refresh result, and returns the cards already prefetched for the collection.
 */
package com.wellatro.news.ui.newsmain.newscollection.presentation;

import android.content.Context;

import com.wellatro.news.data.card.Card;
import com.wellatro.news.ui.newsmain.newscollection.domain.NewsCollectionResponse;

import java.util.List;

public interface CollectionView {

    Context getMyContext();

    void onRefreshComplete(NewsCollectionResponse result);

    List<Card> getPrefetchList();
}
