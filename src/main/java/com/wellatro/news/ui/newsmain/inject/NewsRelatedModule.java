/*
 * Dagger module that carries per-screen values given at construction: view, card, source, open
 * source, push doc type, preset id and epidemic flag. From these it provides the presenter plus
 * refresh, load-more and get-list use cases, each marked RefreshScope. All three use cases receive
 * NewsRelatedRepository as injected; with one repository instance they share its localList and
 * endPosition, so load-more continues from where refresh left off.
 */
package com.wellatro.news.ui.newsmain.inject;

import androidx.annotation.NonNull;

import com.wellatro.news.data.card.Card;
import com.wellatro.news.ui.newslist.newstructure.domain.channel.DecreaseRefCountUseCase;
import com.wellatro.news.ui.newslist.newstructure.domain.channel.IncreaseRefCountUseCase;
import com.wellatro.news.ui.newsmain.NewsRelatedContract;
import com.wellatro.news.ui.newsmain.NewsRelatedPresenter;
import com.wellatro.news.ui.newsmain.data.NewsRelatedRepository;
import com.wellatro.news.ui.newsmain.domain.NewsRelatedRequest;
import com.wellatro.news.ui.newsmain.domain.NewsRelatedResponse;
import com.wellatro.thor.annotation.IO;
import com.wellatro.thor.annotation.RefreshScope;
import com.wellatro.thor.annotation.UI;
import com.wellatro.thor.domain.GetListUseCase;
import com.wellatro.thor.domain.LoadMoreUseCase;
import com.wellatro.thor.domain.RefreshUseCase;

import dagger.Provides;

import io.reactivex.Scheduler;

@dagger.Module
public class NewsRelatedModule {
    public final NewsRelatedContract.View mView;
    public final Card mCard;
    /**
     * Only view, card and source are marked NonNull; openSource, pushDocType and presetId may be
     * null and are forwarded as they are.
     */
    public String mSource;
    public String openSource;
    public String presetId;
    public String pushDocType;
    /**
     * Forwarded to the presenter at creation; later changes to these non-final fields affect only
     * presenters created afterwards.
     */
    public int epidemic;

    public NewsRelatedModule(@NonNull NewsRelatedContract.View view, @NonNull Card card,
                             @NonNull String source, String openSource,
                             String pushDocType, String presetId, int epidemic) {
        this.mView = view;
        this.mCard = card;
        this.mSource = source;
        this.openSource = openSource;
        this.pushDocType = pushDocType;
        this.presetId = presetId;
        this.epidemic = epidemic;
    }

    @dagger.Module
    public interface Declarations {

    }

    /**
     * Merges the module's stored values with the injected use cases. The last five presenter
     * arguments follow the same order as this module's constructor parameters.
     */
    @Provides
    @RefreshScope
    public NewsRelatedContract.Presenter createPresenter(RefreshUseCase<Card, NewsRelatedRequest, NewsRelatedResponse> refreshUseCase,
                                                         LoadMoreUseCase<Card, NewsRelatedRequest, NewsRelatedResponse> loadMoreUseCase,
                                                         GetListUseCase<Card, NewsRelatedRequest, NewsRelatedResponse> getCachedList,
                                                         IncreaseRefCountUseCase increaseRefCountUseCase,
                                                         DecreaseRefCountUseCase decreaseRefCountUseCase) {

        return new NewsRelatedPresenter(mView, mCard,
                refreshUseCase, loadMoreUseCase,
                getCachedList, increaseRefCountUseCase, decreaseRefCountUseCase,
                mSource, openSource, pushDocType, presetId, epidemic);
    }

    @RefreshScope
    @Provides
    public RefreshUseCase<Card, NewsRelatedRequest, NewsRelatedResponse> provideRefreshUseCase(
            NewsRelatedRepository repository, @IO Scheduler ioScheduler,
            @UI Scheduler uiScheduler) {
        // Each use case receives the repository plus separate IO and UI schedulers, resolved
        // through the IO and UI qualifiers.
        return new RefreshUseCase<>(repository, ioScheduler, uiScheduler);
    }

    @RefreshScope
    @Provides
    public LoadMoreUseCase<Card, NewsRelatedRequest, NewsRelatedResponse> provideLoadMoreUseCase(
            NewsRelatedRepository repository, @IO Scheduler ioScheduler,
            @UI Scheduler uiScheduler) {
        return new LoadMoreUseCase<>(repository, ioScheduler, uiScheduler);
    }

    @RefreshScope
    @Provides
    public GetListUseCase<Card, NewsRelatedRequest, NewsRelatedResponse> provideGetListUseCase(
            NewsRelatedRepository repository, @IO Scheduler ioScheduler,
            @UI Scheduler uiScheduler) {
        return new GetListUseCase<>(repository, ioScheduler, uiScheduler);
    }
}
