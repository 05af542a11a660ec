/*
 * Runs the refresh step of the boil-point channel list over Card items, taking a
 * BoilPointListRequest and producing ChannelResponse, with its logic inherited from
 * RefreshUseCase. Construction takes the repository and two qualified schedulers. The transformer
 * set comes in later through the injected setTransformers, so an instance is ready only after both
 * steps.
 */
package com.wellatro.news.ui.newslist.newstructure.channel.boilpoint.domain;

import com.wellatro.news.data.card.Card;
import com.wellatro.news.ui.newslist.newstructure.channel.boilpoint.data.BoilPointListRepository;
import com.wellatro.news.ui.newslist.newstructure.channel.common.domain.ChannelResponse;
import com.wellatro.thor.annotation.IO;
import com.wellatro.thor.annotation.RefreshScope;
import com.wellatro.thor.annotation.RefreshUseCaseTransformers;
import com.wellatro.thor.annotation.UI;
import com.wellatro.thor.domain.RefreshUseCase;

import io.reactivex.ObservableTransformer;
import io.reactivex.Scheduler;

import java.util.Set;

import javax.inject.Inject;

@RefreshScope
public class BoilPointListRefreshUseCase extends RefreshUseCase<Card, BoilPointListRequest, ChannelResponse> {
    @Inject
    public BoilPointListRefreshUseCase(BoilPointListRepository repository,
                                       @IO Scheduler threadScheduler,
                                       @UI Scheduler postThreadScheduler) {
        super(repository, threadScheduler, postThreadScheduler);
    }

    @Inject
    @Override
    public void setTransformers(@RefreshUseCaseTransformers Set<ObservableTransformer<ChannelResponse, ChannelResponse>> observableTransformers) {
        super.setTransformers(observableTransformers);
    }
}
