/*
 * Dagger factory that supplies the set of RxJava transformers applied to update responses of
 * cards, taken from MyFollowedItemTransformerModule. get() goes through the static provideInstance
 * to the static proxy, which calls the module's provider method. The static forms let a generated
 * component build the set without an instance of this factory.
 */
package com.wellatro.news.ui.newslist.newstructure.myfollowed.inject;

import com.wellatro.news.data.card.Card;
import com.wellatro.thor.domain.bean.UpdateResponse;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import io.reactivex.ObservableTransformer;

import java.util.Set;

public final class MyFollowedItemTransformerModule_ProvideUpdateUseCaseTransformerFactory implements Factory<Set<ObservableTransformer<UpdateResponse<Card>, UpdateResponse<Card>>>> {
  public final MyFollowedItemTransformerModule module;

  public MyFollowedItemTransformerModule_ProvideUpdateUseCaseTransformerFactory(
      MyFollowedItemTransformerModule module) {
    this.module = module;
  }

  @Override
  public Set<ObservableTransformer<UpdateResponse<Card>, UpdateResponse<Card>>> get() {
    return provideInstance(module);
  }

  public static Set<ObservableTransformer<UpdateResponse<Card>, UpdateResponse<Card>>> provideInstance(
      MyFollowedItemTransformerModule module) {
    return proxyProvideUpdateUseCaseTransformer(module);
  }

  public static MyFollowedItemTransformerModule_ProvideUpdateUseCaseTransformerFactory create(
      MyFollowedItemTransformerModule module) {
    return new MyFollowedItemTransformerModule_ProvideUpdateUseCaseTransformerFactory(module);
  }

  public static Set<ObservableTransformer<UpdateResponse<Card>, UpdateResponse<Card>>> proxyProvideUpdateUseCaseTransformer(
      MyFollowedItemTransformerModule instance) {
    // A null set from the module makes checkNotNull throw a NullPointerException with this
    // message, so the failure shows up at injection rather than when an update stream is built.
    return Preconditions.checkNotNull(instance.provideUpdateUseCaseTransformer(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
