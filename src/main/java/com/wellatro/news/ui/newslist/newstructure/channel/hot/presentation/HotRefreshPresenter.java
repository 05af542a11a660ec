/*
 * Hot-channel specialisation of the generic RefreshPresenter, working on Card items,
 * HotChannelRequest requests and ChannelResponse results. The injected read-cache, refresh,
 * load-more and update use cases for the hot channel are wired into the base class. Under
 * @RefreshScope, HotChannelPresenter's refresh, load-more, refetch and update calls all reach this
 * one instance within that scope.
 */
package com.wellatro.news.ui.newslist.newstructure.channel.hot.presentation;

import androidx.annotation.NonNull;

import com.wellatro.news.data.card.Card;
import com.wellatro.news.ui.newslist.newstructure.channel.common.domain.ChannelResponse;
import com.wellatro.news.ui.newslist.newstructure.channel.hot.domain.HotChannelLoadMoreUseCase;
import com.wellatro.news.ui.newslist.newstructure.channel.hot.domain.HotChannelReadCacheUseCase;
import com.wellatro.news.ui.newslist.newstructure.channel.hot.domain.HotChannelRefreshUseCase;
import com.wellatro.news.ui.newslist.newstructure.channel.hot.domain.HotChannelRequest;
import com.wellatro.news.ui.newslist.newstructure.channel.hot.domain.HotChannelUpdateUseCase;
import com.wellatro.thor.annotation.RefreshScope;
import com.wellatro.thor.presentation.RefreshPresenter;

import javax.inject.Inject;

@RefreshScope
public class HotRefreshPresenter extends RefreshPresenter<Card, HotChannelRequest, ChannelResponse> {
	@Inject
	public HotRefreshPresenter(@NonNull HotChannelReadCacheUseCase readCacheUseCase,
	                           @NonNull HotChannelRefreshUseCase refreshUseCase,
	                           @NonNull HotChannelLoadMoreUseCase loadMoreUseCase,
	                           @NonNull HotChannelUpdateUseCase updateUseCase) {
		// The four use cases are passed in base-class order, and the fifth argument to the base
		// constructor is left null.
		super(readCacheUseCase, refreshUseCase, loadMoreUseCase, updateUseCase, null);
	}
}
