/*
 * Supplies the cache-reading use case for the kuaixun channel. The repository and the @IO and @UI
 * schedulers go to the ReadCacheUseCase base, which is typed on Card and, unlike refresh and
 * load-more, takes no request type. Transformers from ReadCacheResponse<Card> to
 * ReadCacheResponse<Card> arrive afterwards through method injection under
 * ReadCacheUseCaseTransformers.
 */
package com.wellatro.news.ui.newslist.newstructure.channel.kuaixun.domain;

import com.wellatro.news.data.card.Card;
import com.wellatro.news.ui.newslist.newstructure.channel.kuaixun.data.KuaixunChannelRepository;
import com.wellatro.thor.annotation.IO;
import com.wellatro.thor.annotation.ReadCacheUseCaseTransformers;
import com.wellatro.thor.annotation.RefreshScope;
import com.wellatro.thor.annotation.UI;
import com.wellatro.thor.domain.ReadCacheUseCase;
import com.wellatro.thor.domain.bean.ReadCacheResponse;

import io.reactivex.ObservableTransformer;
import io.reactivex.Scheduler;

import java.util.Set;

import javax.inject.Inject;

@RefreshScope
public class KuaixunChannelReadCacheUseCase extends ReadCacheUseCase<Card> {
    @Inject
    public KuaixunChannelReadCacheUseCase(KuaixunChannelRepository repository, @IO Scheduler threadScheduler, 
    			@UI Scheduler postThreadScheduler) {
        super(repository, threadScheduler, postThreadScheduler);
    }

    /**
     * The qualifier picks this set apart from the other transformer sets the use cases receive,
     * which are kept apart by their annotations: LoadMoreUseCaseTransformers,
     * RefreshUseCaseTransformers and UpdateUseCaseTransformers.
     */
    @Override
    @Inject
    public void setTransformers(@ReadCacheUseCaseTransformers Set<ObservableTransformer<ReadCacheResponse<Card>, ReadCacheResponse<Card>>> observableTransformers) {
        super.setTransformers(observableTransformers);
    }
}
