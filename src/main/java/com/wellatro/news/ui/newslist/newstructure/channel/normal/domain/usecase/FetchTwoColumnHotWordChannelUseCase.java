/*
 * Fetches the recommended channel list for a two-column hot-word request by passing the request
 * straight to RecommendChannelRepository. The base UseCase is given the @IO scheduler as
 * subscribeScheduler and the @UI scheduler as postScheduler.
 */
package com.wellatro.news.ui.newslist.newstructure.channel.normal.domain.usecase;

import com.wellatro.cleanmvp.UseCase;
import com.wellatro.news.data.Channel;
import com.wellatro.news.ui.newslist.newstructure.channel.normal.data.RecommendChannelRepository;
import com.wellatro.news.ui.newslist.newstructure.channel.normal.domain.bean.FetchTwoColumnHotWordChannelRequest;
import com.wellatro.thor.annotation.IO;
import com.wellatro.thor.annotation.RefreshScope;
import com.wellatro.thor.annotation.UI;

import io.reactivex.Observable;
import io.reactivex.Scheduler;

import java.util.List;

import javax.inject.Inject;

@RefreshScope
public class FetchTwoColumnHotWordChannelUseCase extends UseCase<FetchTwoColumnHotWordChannelRequest, List<Channel>> {

    private final RecommendChannelRepository repository;

    @Inject
    public FetchTwoColumnHotWordChannelUseCase(RecommendChannelRepository repository,
                                               @IO Scheduler subscribeScheduler,
                                               @UI Scheduler postScheduler) {
        super(subscribeScheduler, postScheduler);
        this.repository = repository;
    }

    @Override
    public Observable<List<Channel>> buildUserCaseObservable(FetchTwoColumnHotWordChannelRequest request) {
        // No mapping or error handling happens here; whatever the repository's Observable emits,
        // or fails with, is returned unchanged.
        return repository.fetchRecommendChannels(request);
    }
}
