/*
 * Builds MiguTvChannelListLoadMoreUseCase instances for Dagger from three providers: one for the
 * channel repository and two for RxJava schedulers. get() delegates to the static provideInstance,
 * which resolves each provider only when it is called, so each get() constructs a new use case.
 * create() only wraps the providers and resolves none of them.
 */
package com.wellatro.news.ui.newslist.newstructure.migutv.domain.usecase.rightchannel;

import com.wellatro.news.ui.newslist.newstructure.migutv.tvlist.data.MiguTvChannelRepository;

import dagger.internal.Factory;

import io.reactivex.Scheduler;

import javax.inject.Provider;

public final class MiguTvChannelListLoadMoreUseCase_Factory implements Factory<MiguTvChannelListLoadMoreUseCase> {
  public final Provider<MiguTvChannelRepository> repositoryProvider;

  public final Provider<Scheduler> threadSchedulerProvider;

  /**
   * Has the same type as threadSchedulerProvider, so only its position in the constructor and
   * provideInstance calls keeps the two schedulers apart.
   */
  public final Provider<Scheduler> postThreadSchedulerProvider;

  public MiguTvChannelListLoadMoreUseCase_Factory(
      Provider<MiguTvChannelRepository> repositoryProvider,
      Provider<Scheduler> threadSchedulerProvider, Provider<Scheduler> postThreadSchedulerProvider) {
    this.repositoryProvider = repositoryProvider;
    this.threadSchedulerProvider = threadSchedulerProvider;
    this.postThreadSchedulerProvider = postThreadSchedulerProvider;
  }

  @Override
  public MiguTvChannelListLoadMoreUseCase get() {
    return provideInstance(repositoryProvider, threadSchedulerProvider, postThreadSchedulerProvider);
  }

  public static MiguTvChannelListLoadMoreUseCase provideInstance(
      Provider<MiguTvChannelRepository> repositoryProvider,
      Provider<Scheduler> threadSchedulerProvider, Provider<Scheduler> postThreadSchedulerProvider) {
    // Both schedulers are plain Scheduler values, so argument order alone decides which becomes
    // the thread scheduler and which the post-thread scheduler; swapping them still compiles but
    // changes the threads the use case runs on.
    return new MiguTvChannelListLoadMoreUseCase(repositoryProvider.get(), threadSchedulerProvider.get(), postThreadSchedulerProvider.get());
  }

  public static MiguTvChannelListLoadMoreUseCase_Factory create(
      Provider<MiguTvChannelRepository> repositoryProvider,
      Provider<Scheduler> threadSchedulerProvider, Provider<Scheduler> postThreadSchedulerProvider) {
    return new MiguTvChannelListLoadMoreUseCase_Factory(repositoryProvider, threadSchedulerProvider, postThreadSchedulerProvider);
  }
}
