/*
 * Supplies the load-more use case for the kuaixun channel. The constructor passes the kuaixun
 * repository to the LoadMoreUseCase base, along with an @IO scheduler for the work and a @UI
 * scheduler for delivering results. After construction, the injector calls setTransformers with
 * the set of ChannelResponse transformers bound under LoadMoreUseCaseTransformers. The class is
 * bound to RefreshScope.
 */
package com.wellatro.news.ui.newslist.newstructure.channel.kuaixun.domain;

import com.wellatro.news.data.card.Card;
import com.wellatro.news.ui.newslist.newstructure.channel.common.domain.ChannelResponse;
import com.wellatro.news.ui.newslist.newstructure.channel.kuaixun.data.KuaixunChannelRepository;
import com.wellatro.thor.annotation.IO;
import com.wellatro.thor.annotation.LoadMoreUseCaseTransformers;
import com.wellatro.thor.annotation.RefreshScope;
import com.wellatro.thor.annotation.UI;
import com.wellatro.thor.domain.LoadMoreUseCase;

import io.reactivex.ObservableTransformer;
import io.reactivex.Scheduler;

import java.util.Set;

import javax.inject.Inject;

@RefreshScope
public class KuaixunChannelLoadMoreUseCase extends LoadMoreUseCase<Card, KuaixunChannelRequest, ChannelResponse> {
    @Inject
    public KuaixunChannelLoadMoreUseCase(KuaixunChannelRepository repository, @IO Scheduler threadScheduler, @UI Scheduler postThreadScheduler) {
        super(repository, threadScheduler, postThreadScheduler);
    }

    @Override
    @Inject
    public void setTransformers(@LoadMoreUseCaseTransformers Set<ObservableTransformer<ChannelResponse, ChannelResponse>> observableTransformers) {
        super.setTransformers(observableTransformers);
    }
}
