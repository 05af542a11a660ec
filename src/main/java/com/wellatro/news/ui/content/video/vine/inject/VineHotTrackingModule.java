/*
 * Configures the hot-tracking Vine graph. The constructor reads a view and three launch values
 * from a Bundle, and the provider methods build refresh, update and reference-count use cases over
 * VineHotTrackingRepository and combine them into a presenter. Every provider is @RefreshScope, so
 * within one component each binding is built at most once and then shared. As a result, the use
 * cases handed to createPresenter are the same instances any other injection in that component
 * receives.
 */
package com.wellatro.news.ui.content.video.vine.inject;

import android.os.Bundle;

import com.wellatro.news.data.card.Card;
import com.wellatro.news.ui.content.video.vine.VineContract;
import com.wellatro.news.ui.content.video.vine.VineContract;
import com.wellatro.news.ui.content.video.vine.VineEmptyPresenter;
import com.wellatro.news.ui.content.video.vine.VineHotTrackingPresenter;
import com.wellatro.news.ui.content.video.vine.data.VineHotTrackingRepository;
import com.wellatro.news.ui.content.video.vine.domain.VineHotTrackingRequest;
import com.wellatro.news.ui.newslist.newstructure.common.domain.FetchUpdatedListUseCaseWrapperForUpdatableCardListRepository;
import com.wellatro.news.ui.newslist.newstructure.domain.channel.DecreaseRefCountUseCase;
import com.wellatro.news.ui.newslist.newstructure.domain.channel.IncreaseRefCountUseCase;
import com.wellatro.thor.annotation.IO;
import com.wellatro.thor.annotation.RefreshScope;
import com.wellatro.thor.annotation.UI;
import com.wellatro.thor.domain.RefreshUseCase;
import com.wellatro.thor.domain.bean.RefreshResponse;

import dagger.Provides;

import io.reactivex.Scheduler;

@dagger.Module
public class VineHotTrackingModule {

  /**
   * A null view makes createPresenter return the shared empty presenter instead of a
   * VineHotTrackingPresenter.
   */
  public VineContract.View view;
  public String playId;
  public int fromSource;
  public String mDocId;

  public VineHotTrackingModule(VineContract.View view, Bundle intent) {
    this.view = view;
    // A null Bundle gives playId null, fromSource 0 and mDocId an empty string. A Bundle missing a
    // key gives null for the strings and 0 for the int, so mDocId may be either null or empty.
    this.playId = intent!=null ? intent.getString("vine_play_card_id"):null;
    this.fromSource = intent!=null ? intent.getInt("vine_from_source", 0):0;
    this.mDocId=intent!=null ? intent.getString("vine_action_docid"):"";
  }

  @RefreshScope
  @Provides
  public VineContract.Presenter createPresenter(
      RefreshUseCase<Card, VineHotTrackingRequest, RefreshResponse<Card>> refreshUseCase,
      IncreaseRefCountUseCase increaseRefCountUseCase,
      DecreaseRefCountUseCase decreaseRefCountUseCase,
      FetchUpdatedListUseCaseWrapperForUpdatableCardListRepository updateUseCase) {
    // The view is checked here, when the presenter is provided, not in the constructor. The second
    // presenter argument is always null, and mDocId, playId and fromSource are the values read at
    // construction.
    return (view == null) ? VineEmptyPresenter.getInstance() :
        new VineHotTrackingPresenter(view, null, refreshUseCase,
            mDocId, playId, fromSource,
            increaseRefCountUseCase, decreaseRefCountUseCase,
            updateUseCase);

  }

  @RefreshScope
  @Provides
  public RefreshUseCase<Card, VineHotTrackingRequest, RefreshResponse<Card>> provideRefreshUseCase(VineHotTrackingRepository repository,
      @IO Scheduler ioScheduler, @UI Scheduler uiScheduler) {
    // The IO and UI schedulers go into separate positions here, unlike the reference-count
    // providers below.
    return new RefreshUseCase<>(repository, ioScheduler, uiScheduler);
  }

  @RefreshScope
  @Provides
  public FetchUpdatedListUseCaseWrapperForUpdatableCardListRepository provideUpdateUseCase(VineHotTrackingRepository repository,
      @IO Scheduler ioScheduler, @UI Scheduler uiScheduler) {
    return new FetchUpdatedListUseCaseWrapperForUpdatableCardListRepository(repository, ioScheduler, uiScheduler);
  }

  @RefreshScope
  @Provides
  public IncreaseRefCountUseCase provideIncreaseRefCountUseCase(VineHotTrackingRepository repository, @UI Scheduler uiScheduler) {
    // Only the UI scheduler is injected, and it is passed as both scheduler arguments.
    return new IncreaseRefCountUseCase(repository, uiScheduler, uiScheduler);
  }

  @RefreshScope
  @Provides
  public DecreaseRefCountUseCase provideDecreaseRefCountUseCase(VineHotTrackingRepository repository, @UI Scheduler uiScheduler) {
    // As with the increase provider, the single UI scheduler fills both scheduler arguments.
    return new DecreaseRefCountUseCase(repository, uiScheduler, uiScheduler);
  }
}
