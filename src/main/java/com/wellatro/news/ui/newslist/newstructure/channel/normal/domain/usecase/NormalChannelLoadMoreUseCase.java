package com.wellatro.news.ui.newslist.newstructure.channel.normal.domain.usecase;

import com.wellatro.news.data.card.Card;
import com.wellatro.news.ui.newslist.newstructure.channel.common.domain.ChannelResponse;
import com.wellatro.news.ui.newslist.newstructure.channel.normal.data.NormalChannelRepository;
import com.wellatro.news.ui.newslist.newstructure.channel.normal.domain.bean.NormalChannelRequest;
import com.wellatro.thor.annotation.IO;
import com.wellatro.thor.annotation.RefreshScope;
import com.wellatro.thor.annotation.LoadMoreUseCaseTransformers;
import com.wellatro.thor.annotation.UI;
import com.wellatro.thor.domain.LoadMoreUseCase;

import io.reactivex.ObservableTransformer;
import io.reactivex.Scheduler;

import java.util.Set;

import javax.inject.Inject;

/**
 * The load-more use case for normal channels. It loads on the IO scheduler and posts results on the
 * UI scheduler.
 */
@RefreshScope
public class NormalChannelLoadMoreUseCase extends LoadMoreUseCase<Card, NormalChannelRequest, ChannelResponse> {

    @Inject
    public NormalChannelLoadMoreUseCase(NormalChannelRepository repository,
                                       @IO Scheduler threadScheduler,
                                       @UI Scheduler postThreadScheduler) {
        super(repository, threadScheduler, postThreadScheduler);
    }

    @Inject
    @Override
    public void setTransformers(@LoadMoreUseCaseTransformers Set<ObservableTransformer<ChannelResponse, ChannelResponse>> observableTransformers) {
        super.setTransformers(observableTransformers);
    }
}
