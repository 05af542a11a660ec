package com.wellatro.news.ui.newslist.newstructure.channel.common.datasource;

import com.wellatro.news.data.Channel;
import com.wellatro.news.data.card.Card;

import io.reactivex.Observable;

import java.util.ArrayList;

/**
 * Reads the cards that were saved for a channel for offline reading.
 */
public interface IOfflineDataSource {
    Observable<ArrayList<Card>> fetchFromOfflineFile(Channel channel, int sourceType);
}
