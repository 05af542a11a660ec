/*
 * Builds the Dagger module for the action-style vine screen. The constructor reads a document id,
 * a flag that allows loading related items, a source code and a preset id from the Bundle. The
 * @Provides methods build refresh, load-more, update and reference-count use cases over one
 * injected VineDirectRepository. createPresenter combines these with the captured values into a
 * VineActionPresenter, or returns VineEmptyPresenter when there is no view or no document id.
 * Unlike VineSingleModule, it reads nothing from VineDataCache and adds a LoadMoreUseCase.
 */
package com.wellatro.news.ui.content.video.vine.inject;

import android.os.Bundle;
import android.text.TextUtils;

import com.wellatro.news.data.card.Card;
import com.wellatro.news.ui.content.video.vine.VineActionPresenter;
import com.wellatro.news.ui.content.video.vine.VineContract;
import com.wellatro.news.ui.content.video.vine.VineContract;
import com.wellatro.news.ui.content.video.vine.VineEmptyPresenter;
import com.wellatro.news.ui.content.video.vine.data.VineDirectRepository;
import com.wellatro.news.ui.content.video.vine.domain.VineDirectRequest;
import com.wellatro.news.ui.newslist.newstructure.common.domain.FetchUpdatedListUseCaseWrapperForUpdatableCardListRepository;
import com.wellatro.news.ui.newslist.newstructure.domain.channel.DecreaseRefCountUseCase;
import com.wellatro.news.ui.newslist.newstructure.domain.channel.IncreaseRefCountUseCase;
import com.wellatro.thor.annotation.IO;
import com.wellatro.thor.annotation.RefreshScope;
import com.wellatro.thor.annotation.UI;
import com.wellatro.thor.domain.LoadMoreUseCase;
import com.wellatro.thor.domain.RefreshUseCase;
import com.wellatro.thor.domain.bean.RefreshResponse;

import dagger.Provides;

import io.reactivex.Scheduler;

@dagger.Module
public class VineTemplateModule {
    public final VineContract.View view;
    public final String docid;
    public final boolean allowLoadRelated;
    public String presetId;
    public final int fromSource;

    public VineTemplateModule(VineContract.View view, Bundle bundle) {
        this.view = view;
        // A null bundle gives an empty string here, while a bundle without the key gives null from
        // getString. createPresenter treats both cases alike through TextUtils.isEmpty.
        this.docid = bundle != null ? bundle.getString("vine_action_docid") : "";
        // Defaults to false both for a null bundle and for a missing key.
        this.allowLoadRelated = bundle != null && bundle.getBoolean("vine_action_allow_load_related", false);
        fromSource = bundle != null ? bundle.getInt("vine_from_source", 0) : 0;
        // As with docid, this is an empty string for a null bundle and null when only the key is
        // missing, and it reaches the presenter unchanged.
        this.presetId = bundle != null ? bundle.getString("deeplink_preset_id") : "";
    }

    @RefreshScope
    @Provides
    public RefreshUseCase<Card, VineDirectRequest, RefreshResponse<Card>> provideRefreshUseCase(VineDirectRepository repository,
                                                                                         @IO Scheduler ioScheduler,
                                                                                         @UI Scheduler uiScheduler) {
        return new RefreshUseCase<Card, VineDirectRequest, RefreshResponse<Card>>(repository, ioScheduler, uiScheduler);
    }

    @RefreshScope
    @Provides
    public LoadMoreUseCase<Card, VineDirectRequest, RefreshResponse<Card>> provideLoadMoreUseCase(VineDirectRepository repository,
                                                                                           @IO Scheduler ioScheduler,
                                                                                           @UI Scheduler uiScheduler) {
        return new LoadMoreUseCase<Card, VineDirectRequest, RefreshResponse<Card>>(repository, ioScheduler, uiScheduler);
    }

    @RefreshScope
    @Provides
    public FetchUpdatedListUseCaseWrapperForUpdatableCardListRepository provideUpdateUseCase(VineDirectRepository repository,
                                                                                      @IO Scheduler ioScheduler,
                                                                                      @UI Scheduler uiScheduler) {
        return new FetchUpdatedListUseCaseWrapperForUpdatableCardListRepository(repository, ioScheduler, uiScheduler);
    }

    @RefreshScope
    @Provides
    public IncreaseRefCountUseCase provideIncreaseRefCountUseCase(VineDirectRepository repository,
                                                                  @UI Scheduler uiScheduler) {
        // The UI scheduler fills both scheduler arguments, and the decrease provider below does
        // the same.
        return new IncreaseRefCountUseCase(repository, uiScheduler, uiScheduler);
    }

    @RefreshScope
    @Provides
    public DecreaseRefCountUseCase provideDecreaseRefCountUseCase(VineDirectRepository repository,
                                                                  @UI Scheduler uiScheduler) {
        return new DecreaseRefCountUseCase(repository, uiScheduler, uiScheduler);
    }

    @RefreshScope
    @Provides
    public VineContract.Presenter createPresenter(RefreshUseCase<Card, VineDirectRequest, RefreshResponse<Card>> refreshUseCase,
                                           LoadMoreUseCase<Card, VineDirectRequest, RefreshResponse<Card>> loadMoreUseCase,
                                           IncreaseRefCountUseCase increaseRefCountUseCase,
                                           DecreaseRefCountUseCase decreaseRefCountUseCase,
                                           FetchUpdatedListUseCaseWrapperForUpdatableCardListRepository updateUseCase) {
        // Any view combined with a null or empty docid yields the shared empty presenter. The
        // use-case parameters have already been built by then, because Dagger resolves them first.
        if (view == null || TextUtils.isEmpty(docid)) {
            return VineEmptyPresenter.getInstance();
        }
        // The argument order must match the constructor. fromSource sits between loadMoreUseCase
        // and the ref-count use cases, and presetId comes last.
        return new VineActionPresenter(view, docid, allowLoadRelated, refreshUseCase, loadMoreUseCase, fromSource, increaseRefCountUseCase, decreaseRefCountUseCase, updateUseCase, presetId);
    }
}
