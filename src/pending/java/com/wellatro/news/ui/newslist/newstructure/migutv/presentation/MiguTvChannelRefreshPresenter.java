/*
 * RefreshPresenter specialised for channel requests and card-list results. It supplies only the
 * channel data source and the item processor, and passes null for the base constructor's other
 * three arguments.
 */
package com.wellatro.news.ui.newslist.newstructure.migutv.presentation;

import androidx.annotation.NonNull;

import com.wellatro.news.data.card.Card;
import com.wellatro.thor.presentation.RefreshPresenter;

import unnamed.ChannelRequest;
import unnamed.ChannelDataSource;
import unnamed.ChannelItemProcessor;
import unnamed.ListResult;

public class MiguTvChannelRefreshPresenter extends RefreshPresenter<Card, ChannelRequest, ListResult<Card>> {

    public MiguTvChannelRefreshPresenter(@NonNull ChannelDataSource channelDataSource, @NonNull ChannelItemProcessor processor) {
        super(null, channelDataSource, null, processor, null);
    }

}
