package com.wellatro.news.ui.newslist.newstructure.fm.domain.usecase;

import com.wellatro.news.data.card.Card;
import com.wellatro.thor.domain.bean.UpdateResponse;

import dagger.MembersInjector;

import io.reactivex.ObservableTransformer;

import java.util.Set;

public final class FMContentListUpdateUseCase_MembersInjector implements MembersInjector<FMContentListUpdateUseCase> {
  /**
   * Injects through the setter into an already built use case. The factory calls this right after
   * construction, before returning the instance.
   */
  public static void injectSetTransformers(FMContentListUpdateUseCase instance, Set<ObservableTransformer<UpdateResponse<Card>, UpdateResponse<Card>>> observableTransformers) {
    instance.setTransformers(observableTransformers);
  }
}
