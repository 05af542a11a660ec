/*
 * Supplies the set of card-update transformers for the Migu channel through Dagger's Factory
 * interface. The get method passes through provideInstance to the static proxy, which calls the
 * module's provideUpdateUseCaseTransformer and rejects a null result. Nothing is cached here, so
 * each get receives a newly built set.
 */
package com.wellatro.news.ui.newslist.newstructure.migutv.navi.inject;

import com.wellatro.news.data.card.Card;
import com.wellatro.thor.domain.bean.UpdateResponse;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import io.reactivex.ObservableTransformer;

import java.util.Set;

public final class MiguTvChannelTransformerModule_ProvideUpdateUseCaseTransformerFactory implements Factory<Set<ObservableTransformer<UpdateResponse<Card>, UpdateResponse<Card>>>> {
  /**
   * The module is kept for the factory's lifetime, and every get call reads a new
   * update-transformer set from it.
   */
  public final MiguTvChannelTransformerModule module;

  public MiguTvChannelTransformerModule_ProvideUpdateUseCaseTransformerFactory(MiguTvChannelTransformerModule module) {
    this.module = module;
  }

  @Override
  public Set<ObservableTransformer<UpdateResponse<Card>, UpdateResponse<Card>>> get() {
    return provideInstance(module);
  }

  public static Set<ObservableTransformer<UpdateResponse<Card>, UpdateResponse<Card>>> provideInstance(
      MiguTvChannelTransformerModule module) {
    return proxyProvideUpdateUseCaseTransformer(module);
  }

  public static MiguTvChannelTransformerModule_ProvideUpdateUseCaseTransformerFactory create(
      MiguTvChannelTransformerModule module) {
    // Each call wraps the given module in a new factory instance.
    return new MiguTvChannelTransformerModule_ProvideUpdateUseCaseTransformerFactory(module);
  }

  public static Set<ObservableTransformer<UpdateResponse<Card>, UpdateResponse<Card>>> proxyProvideUpdateUseCaseTransformer(
      MiguTvChannelTransformerModule instance) {
    // The module method shown never returns null, so this check passes for it. A null result would
    // throw a NullPointerException with this message.
    return Preconditions.checkNotNull(instance.provideUpdateUseCaseTransformer(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
