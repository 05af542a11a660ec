/*
 * Read-cache use case over WinterOlympicRepository for Card items; unlike the load-more and
 * refresh use cases it takes no request type, and its transformers map ReadCacheResponse<Card> to
 * itself.
 */
package com.wellatro.news.ui.newslist.newstructure.channel.normal.winterolympic.domain;

import com.wellatro.news.data.card.Card;
import com.wellatro.news.ui.newslist.newstructure.channel.normal.winterolympic.data.WinterOlympicRepository;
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
public class WinterOlympicReadCacheUseCase extends ReadCacheUseCase<Card> {

    @Inject
    public WinterOlympicReadCacheUseCase(WinterOlympicRepository repository, @IO Scheduler threadScheduler, @UI Scheduler postThreadScheduler) {
        super(repository, threadScheduler, postThreadScheduler);
    }

    @Inject
    @Override
    public void setTransformers(@ReadCacheUseCaseTransformers Set<ObservableTransformer<ReadCacheResponse<Card>, ReadCacheResponse<Card>>> observableTransformers) {
        super.setTransformers(observableTransformers);
    }

}
