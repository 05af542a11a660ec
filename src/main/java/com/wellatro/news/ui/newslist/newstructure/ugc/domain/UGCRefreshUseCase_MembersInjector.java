/*
 * Installs the transformer set on a UGCRefreshUseCase through setTransformers. The static
 * injectSetTransformers is the only entry point that works, and the refresh factory calls it after
 * construction.
 */
package com.wellatro.news.ui.newslist.newstructure.ugc.domain;

import com.wellatro.news.data.card.Card;
import com.wellatro.thor.domain.bean.RefreshResponse;

import dagger.MembersInjector;

import io.reactivex.ObservableTransformer;

import java.util.Set;

public final class UGCRefreshUseCase_MembersInjector implements MembersInjector<UGCRefreshUseCase> {
  @Override
  public void injectMembers(UGCRefreshUseCase instance) {
    // Any generic members-injection request fails here, which forces injection through the static
    // method below.
    throw new UnsupportedOperationException("Must be injected through UGCRefreshUseCase_MembersInjector.injectSetTransformers(UGCRefreshUseCase instance, Set observableTransformers)");
  }

  public static void injectSetTransformers(UGCRefreshUseCase instance,
      Set<ObservableTransformer<RefreshResponse<Card>, RefreshResponse<Card>>> observableTransformers) {
    instance.setTransformers(observableTransformers);
  }
}
