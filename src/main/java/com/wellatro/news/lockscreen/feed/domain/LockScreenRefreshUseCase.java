package com.wellatro.news.lockscreen.feed.domain;

import com.wellatro.news.data.card.Card;
import com.wellatro.news.lockscreen.feed.data.LockScreenChannelRepository;
import com.wellatro.news.ui.newslist.newstructure.channel.common.domain.ChannelResponse;
import com.wellatro.news.ui.newslist.newstructure.channel.popular.domain.PopularChannelRequest;
import com.wellatro.thor.annotation.IO;
import com.wellatro.thor.annotation.RefreshScope;
import com.wellatro.thor.annotation.UI;
import com.wellatro.thor.domain.RefreshUseCase;

import io.reactivex.Scheduler;

import javax.inject.Inject;

/**
 * The refresh use case of the lock screen news list. It loads on the IO scheduler and posts
 * results on the UI scheduler.
 */
@RefreshScope
public class LockScreenRefreshUseCase extends RefreshUseCase<Card, PopularChannelRequest, ChannelResponse> {

    @Inject
    public LockScreenRefreshUseCase(LockScreenChannelRepository repository,
                @IO Scheduler threadScheduler,
                @UI Scheduler postThreadScheduler) {
        super(repository, threadScheduler, postThreadScheduler);
    }
}
