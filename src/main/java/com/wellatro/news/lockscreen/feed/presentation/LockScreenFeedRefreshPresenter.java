/*
 * Presenter for the lock-screen feed, created by the injector under RefreshScope. It passes the
 * lock-screen refresh and load-more use cases to the shared RefreshPresenter base. Items are typed
 * as Card, requests as PopularChannelRequest and replies as ChannelResponse.
 */
package com.wellatro.news.lockscreen.feed.presentation;

import androidx.annotation.NonNull;

import com.wellatro.news.data.card.Card;
import com.wellatro.news.lockscreen.feed.domain.LockScreenLoadMoreUseCase;
import com.wellatro.news.lockscreen.feed.domain.LockScreenRefreshUseCase;
import com.wellatro.news.ui.newslist.newstructure.channel.common.domain.ChannelResponse;
import com.wellatro.news.ui.newslist.newstructure.channel.popular.domain.PopularChannelRequest;
import com.wellatro.thor.annotation.RefreshScope;
import com.wellatro.thor.presentation.RefreshPresenter;

import javax.inject.Inject;

@RefreshScope
public class LockScreenFeedRefreshPresenter extends RefreshPresenter<Card, PopularChannelRequest, ChannelResponse> {
    @Inject
    public LockScreenFeedRefreshPresenter(@NonNull LockScreenRefreshUseCase refreshUseCase,
                                          @NonNull LockScreenLoadMoreUseCase loadMoreUseCase) {
        // Of the base constructor's five arguments, only the second and third are filled. The
        // first, fourth and fifth are passed as null.
        super(null, refreshUseCase, loadMoreUseCase, null, null);
    }
}
