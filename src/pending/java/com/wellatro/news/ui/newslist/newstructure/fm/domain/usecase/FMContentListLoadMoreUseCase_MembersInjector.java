package com.wellatro.news.ui.newslist.newstructure.fm.domain.usecase;

import com.wellatro.news.data.card.Card;
import com.wellatro.thor.domain.bean.RefreshResponse;

import dagger.MembersInjector;

import io.reactivex.ObservableTransformer;

import java.util.Set;

public final class FMContentListLoadMoreUseCase_MembersInjector implements MembersInjector<FMContentListLoadMoreUseCase> {
  /**
   * Injects through the setter into an already built use case. The factory calls this right after
   * construction, before returning the instance.
   */
  public static void injectSetTransformers(FMContentListLoadMoreUseCase instance, Set<ObservableTransformer<RefreshResponse<Card>, RefreshResponse<Card>>> observableTransformers) {
    instance.setTransformers(observableTransformers);
  }
}
