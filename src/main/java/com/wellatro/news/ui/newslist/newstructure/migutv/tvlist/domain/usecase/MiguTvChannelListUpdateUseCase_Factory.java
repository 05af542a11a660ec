/*
 * Builds MiguTvChannelListUpdateUseCase instances for Dagger. Unlike the refresh and get-list
 * factories, its transformer set works on UpdateResponse<Card> rather than
 * MiguChannelRefreshResponse. The providers are stored by the constructor or create, and get
 * delegates to provideInstance. provideInstance builds the use case from the repository and two
 * schedulers, then sets the transformers through MiguTvChannelListUpdateUseCase_MembersInjector.
 */
package com.wellatro.news.ui.newslist.newstructure.migutv.tvlist.domain.usecase;

import com.wellatro.news.data.card.Card;
import com.wellatro.news.ui.newslist.newstructure.migutv.tvlist.data.MiguTvChannelRepository;
import com.wellatro.thor.domain.bean.UpdateResponse;

import dagger.internal.Factory;

import io.reactivex.ObservableTransformer;
import io.reactivex.Scheduler;

import java.util.Set;

import javax.inject.Provider;

public final class MiguTvChannelListUpdateUseCase_Factory
    implements Factory<MiguTvChannelListUpdateUseCase> {
  public final Provider<MiguTvChannelRepository> repositoryProvider;

  public final Provider<Scheduler> threadSchedulerProvider;

  public final Provider<Scheduler> postThreadSchedulerProvider;

  /**
   * These transformers map UpdateResponse<Card> to the same type; they are applied by setter after
   * construction instead of being passed to the constructor.
   */
  public final Provider<Set<ObservableTransformer<UpdateResponse<Card>, UpdateResponse<Card>>>>
      observableTransformersProvider;
  public MiguTvChannelListUpdateUseCase_Factory(
          Provider<MiguTvChannelRepository> repositoryProvider,
          Provider<Scheduler> threadSchedulerProvider,
          Provider<Scheduler> postThreadSchedulerProvider,
          Provider<Set<ObservableTransformer<UpdateResponse<Card>,
                  UpdateResponse<Card>>>> observableTransformersProvider) {
    this.repositoryProvider = repositoryProvider;
    this.threadSchedulerProvider = threadSchedulerProvider;
    this.postThreadSchedulerProvider = postThreadSchedulerProvider;
    this.observableTransformersProvider = observableTransformersProvider;
    }

    @Override
    public MiguTvChannelListUpdateUseCase get() {
        // No instance is held here, so each get produces a new use case and calls every provider
        // anew.
        return provideInstance(
                repositoryProvider,
                threadSchedulerProvider,
                postThreadSchedulerProvider,
                observableTransformersProvider);
    }

    public static MiguTvChannelListUpdateUseCase provideInstance(
            Provider<MiguTvChannelRepository> repositoryProvider,
            Provider<Scheduler> threadSchedulerProvider,
            Provider<Scheduler> postThreadSchedulerProvider,
            Provider<Set<ObservableTransformer<UpdateResponse<Card>,
                    UpdateResponse<Card>>>> observableTransformersProvider) {
        // Providers are resolved in the order repository, thread scheduler, post-thread scheduler.
        // Both schedulers have the same type, so argument position alone keeps them apart.
        MiguTvChannelListUpdateUseCase instance =
                new MiguTvChannelListUpdateUseCase(
                        repositoryProvider.get(), threadSchedulerProvider.get(), postThreadSchedulerProvider.get());
        // Setter injection runs only after the constructor returns, so the transformer set is
        // resolved last.
        MiguTvChannelListUpdateUseCase_MembersInjector.injectSetTransformers(
                instance, observableTransformersProvider.get());
        return instance;
    }

    public static MiguTvChannelListUpdateUseCase_Factory create(
            Provider<MiguTvChannelRepository> repositoryProvider,
            Provider<Scheduler> threadSchedulerProvider,
            Provider<Scheduler> postThreadSchedulerProvider,
            Provider<Set<ObservableTransformer<UpdateResponse<Card>,
                    UpdateResponse<Card>>>> observableTransformersProvider) {
        // Resolves nothing; each provider is called only later, by get or provideInstance.
        return new MiguTvChannelListUpdateUseCase_Factory(
                repositoryProvider,
                threadSchedulerProvider,
                postThreadSchedulerProvider,
                observableTransformersProvider);
    }
}
