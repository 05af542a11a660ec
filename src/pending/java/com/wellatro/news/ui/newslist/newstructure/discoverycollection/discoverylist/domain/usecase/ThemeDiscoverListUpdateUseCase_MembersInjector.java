package com.wellatro.news.ui.newslist.newstructure.discoverycollection.discoverylist.domain.usecase;

import com.wellatro.news.data.card.Card;
import com.wellatro.thor.domain.bean.UpdateResponse;

import dagger.MembersInjector;

import io.reactivex.ObservableTransformer;

import java.util.Set;

/**
 * Supplies the UpdateResponse<Card> transformer set through setTransformers after construction.
 */
public final class ThemeDiscoverListUpdateUseCase_MembersInjector implements MembersInjector<ThemeDiscoverListUpdateUseCase> {
  public static void injectSetTransformers(
      ThemeDiscoverListUpdateUseCase instance,
      Set<ObservableTransformer<UpdateResponse<Card>, UpdateResponse<Card>>> observableTransformers) {
    instance.setTransformers(observableTransformers);
  }
}
