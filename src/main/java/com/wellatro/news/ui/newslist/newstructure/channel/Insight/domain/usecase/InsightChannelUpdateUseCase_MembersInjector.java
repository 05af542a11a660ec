/*
 * Injects the set of update-response transformers into an already constructed
 * InsightChannelUpdateUseCase by calling its setTransformers method. The instance path reads the
 * set from its provider on each injectMembers call, while the static injectSetTransformers lets a
 * factory pass a set it has already resolved right after running the constructor.
 */
package com.wellatro.news.ui.newslist.newstructure.channel.Insight.domain.usecase;

import com.wellatro.news.data.card.Card;
import com.wellatro.thor.domain.bean.UpdateResponse;

import dagger.MembersInjector;

import io.reactivex.ObservableTransformer;

import java.util.Set;

import javax.inject.Provider;

public final class InsightChannelUpdateUseCase_MembersInjector implements MembersInjector<InsightChannelUpdateUseCase> {
  private final Provider<Set<ObservableTransformer<UpdateResponse<Card>, UpdateResponse<Card>>>> observableTransformersProvider;

  public InsightChannelUpdateUseCase_MembersInjector(
      Provider<Set<ObservableTransformer<UpdateResponse<Card>, UpdateResponse<Card>>>> observableTransformersProvider) {
    this.observableTransformersProvider = observableTransformersProvider;
  }

  public static MembersInjector<InsightChannelUpdateUseCase> create(
      Provider<Set<ObservableTransformer<UpdateResponse<Card>, UpdateResponse<Card>>>> observableTransformersProvider) {
    return new InsightChannelUpdateUseCase_MembersInjector(observableTransformersProvider);
  }

  @Override
  public void injectMembers(InsightChannelUpdateUseCase instance) {
    // One provider get() per injection, so each injected instance receives whatever set the
    // provider yields at that moment.
    injectSetTransformers(instance, observableTransformersProvider.get());
  }

  /**
   * The instance must already be constructed; this only calls the setter and does nothing else to
   * it.
   */
  public static void injectSetTransformers(InsightChannelUpdateUseCase instance,
      Set<ObservableTransformer<UpdateResponse<Card>, UpdateResponse<Card>>> observableTransformers) {
    instance.setTransformers(observableTransformers);
  }
}
