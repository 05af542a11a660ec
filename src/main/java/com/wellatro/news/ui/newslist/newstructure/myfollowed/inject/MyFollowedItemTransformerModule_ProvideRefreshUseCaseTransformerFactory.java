/*
 * Dagger factory that supplies the set of RxJava transformers applied to refresh responses of
 * cards, taken from MyFollowedItemTransformerModule. get() goes through the static provideInstance
 * to the static proxy, which calls the module's provider method. The static forms let a generated
 * component build the set without holding an instance of this factory.
 */
package com.wellatro.news.ui.newslist.newstructure.myfollowed.inject;

import com.wellatro.news.data.card.Card;
import com.wellatro.thor.domain.bean.RefreshResponse;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import io.reactivex.ObservableTransformer;

import java.util.Set;

public final class MyFollowedItemTransformerModule_ProvideRefreshUseCaseTransformerFactory implements Factory<Set<ObservableTransformer<RefreshResponse<Card>, RefreshResponse<Card>>>> {
  public final MyFollowedItemTransformerModule module;

  public MyFollowedItemTransformerModule_ProvideRefreshUseCaseTransformerFactory(
      MyFollowedItemTransformerModule module) {
    this.module = module;
  }

  @Override
  public Set<ObservableTransformer<RefreshResponse<Card>, RefreshResponse<Card>>> get() {
    return provideInstance(module);
  }

  public static Set<ObservableTransformer<RefreshResponse<Card>, RefreshResponse<Card>>> provideInstance(
      MyFollowedItemTransformerModule module) {
    return proxyProvideRefreshUseCaseTransformer(module);
  }

  public static MyFollowedItemTransformerModule_ProvideRefreshUseCaseTransformerFactory create(
      MyFollowedItemTransformerModule module) {
    return new MyFollowedItemTransformerModule_ProvideRefreshUseCaseTransformerFactory(module);
  }

  public static Set<ObservableTransformer<RefreshResponse<Card>, RefreshResponse<Card>>> proxyProvideRefreshUseCaseTransformer(
      MyFollowedItemTransformerModule instance) {
    // The module's method must not return null. A null result makes checkNotNull throw a
    // NullPointerException carrying this message, so a missing transformer set fails at injection
    // time rather than later inside the stream.
    return Preconditions.checkNotNull(instance.provideRefreshUseCaseTransformer(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
