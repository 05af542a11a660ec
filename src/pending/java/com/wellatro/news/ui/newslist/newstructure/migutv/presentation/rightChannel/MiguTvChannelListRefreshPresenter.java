/*
 * RefreshPresenter for channel-list requests. It forwards a list data source, an item processor
 * and an empty-result handler to the base constructor and leaves the first and third arguments
 * null. Unlike MiguTvChannelRefreshPresenter, it supplies the empty-result handler.
 */
package com.wellatro.news.ui.newslist.newstructure.migutv.presentation.rightChannel;

import androidx.annotation.NonNull;

import com.wellatro.news.data.card.Card;
import com.wellatro.thor.presentation.RefreshPresenter;

import unnamed.ChannelRequest;
import unnamed.ListDataSource;
import unnamed.ListItemProcessor;
import unnamed.ListEmptyHandler;
import unnamed.ListResult;

public class MiguTvChannelListRefreshPresenter extends RefreshPresenter<Card, ChannelRequest, ListResult<Card>> {

    public MiguTvChannelListRefreshPresenter(@NonNull ListDataSource channelListDataSource,
                                             @NonNull ListItemProcessor itemProcessor,
                                             @NonNull ListEmptyHandler emptyHandler) {
        super(null, channelListDataSource, null, itemProcessor, emptyHandler);
    }

}
