/*
 * Binds the shared channel update use case to DNRListListRepository. Construction passes the
 * repository plus an @IO and a @UI scheduler to the superclass. The injector then calls
 * setTransformers with the set qualified by @UpdateUseCaseTransformers. That set transforms
 * UpdateResponse<Card> values rather than ChannelResponse.
 */
package com.wellatro.news.ui.newslist.newstructure.duanneirongList.domain;

import com.wellatro.news.data.card.Card;
import com.wellatro.news.ui.newslist.newstructure.channel.normal.domain.usecase.NormalChannelUpdateUseCase;
import com.wellatro.news.ui.newslist.newstructure.duanneirongList.data.DNRListListRepository;
import com.wellatro.thor.annotation.IO;
import com.wellatro.thor.annotation.RefreshScope;
import com.wellatro.thor.annotation.UI;
import com.wellatro.thor.annotation.UpdateUseCaseTransformers;
import com.wellatro.thor.domain.bean.UpdateResponse;

import io.reactivex.ObservableTransformer;
import io.reactivex.Scheduler;

import java.util.Set;

import javax.inject.Inject;

/**
 * Uses the same scope annotation as the other use cases in this package.
 */
@RefreshScope
public class DNRListUpdateUseCase extends NormalChannelUpdateUseCase {

    @Inject
    public DNRListUpdateUseCase(DNRListListRepository repository, @IO Scheduler threadScheduler, @UI Scheduler postThreadScheduler) {
        super(repository, threadScheduler, postThreadScheduler);
    }

    @Inject
    @Override
    public void setTransformers(@UpdateUseCaseTransformers Set<ObservableTransformer<UpdateResponse<Card>, UpdateResponse<Card>>> observableTransformers) {
        super.setTransformers(observableTransformers);
    }

}
