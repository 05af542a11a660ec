package com.wellatro.news.ui.newslist.newstructure.common.inject;

import com.wellatro.news.data.card.Card;
import com.wellatro.news.profile.client.inject.VineProfileRepositoryFactory;
import com.wellatro.news.profile.data.source.VineWrapper;
import com.wellatro.news.ui.content.video.immersion.VideoImmersionFragment;
import com.wellatro.news.ui.content.video.immersion.VideoImmersionFragment_MembersInjector;
import com.wellatro.news.ui.content.video.vine.VineContract;
import com.wellatro.news.ui.content.video.vine.data.VineChannelDataSource;
import com.wellatro.news.ui.content.video.vine.data.VineDirectRepository;
import com.wellatro.news.ui.content.video.vine.data.VineDirectRepository_Factory;
import com.wellatro.news.ui.content.video.vine.data.VineTopicRepository;
import com.wellatro.news.ui.content.video.vine.data.VineTopicRepository_Factory;
import com.wellatro.news.ui.content.video.vine.domain.VineDirectRequest;
import com.wellatro.news.ui.content.video.vine.domain.VineResponse;
import com.wellatro.news.ui.content.video.vine.domain.VineTopicRequest;
import com.wellatro.news.ui.content.video.vine.inject.VineActionComponent;
import com.wellatro.news.ui.content.video.vine.inject.VineProfileComponent;
import com.wellatro.news.ui.content.video.vine.inject.VineProfileModule;
import com.wellatro.news.ui.content.video.vine.inject.VineProfileModule_CreatePresenterFactory;
import com.wellatro.news.ui.content.video.vine.inject.VineProfileModule_ProvideRefreshUseCaseFactory;
import com.wellatro.news.ui.content.video.vine.inject.VineProfileModule_ProvideVineProfileRepositoryFactory;
import com.wellatro.news.ui.content.video.vine.inject.VineSingleAdComponent;
import com.wellatro.news.ui.content.video.vine.inject.VineSingleAdModule;
import com.wellatro.news.ui.content.video.vine.inject.VineTemplateModule;
import com.wellatro.news.ui.content.video.vine.inject.VineTemplateModule_CreatePresenterFactory;
import com.wellatro.news.ui.content.video.vine.inject.VineTemplateModule_ProvideDecreaseRefCountUseCaseFactory;
import com.wellatro.news.ui.content.video.vine.inject.VineTemplateModule_ProvideIncreaseRefCountUseCaseFactory;
import com.wellatro.news.ui.content.video.vine.inject.VineTemplateModule_ProvideLoadMoreUseCaseFactory;
import com.wellatro.news.ui.content.video.vine.inject.VineTemplateModule_ProvideRefreshUseCaseFactory;
import com.wellatro.news.ui.content.video.vine.inject.VineTemplateModule_ProvideUpdateUseCaseFactory;
import com.wellatro.news.ui.content.video.vine.inject.VineTopicComponent;
import com.wellatro.news.ui.content.video.vine.inject.VineTopicModule;
import com.wellatro.news.ui.content.video.vine.inject.VineTopicModule_CreatePresenterFactory;
import com.wellatro.news.ui.content.video.vine.inject.VineTopicModule_ProvideDecreaseRefCountUseCaseFactory;
import com.wellatro.news.ui.content.video.vine.inject.VineTopicModule_ProvideGenericRepositoryHelperFactory;
import com.wellatro.news.ui.content.video.vine.inject.VineTopicModule_ProvideIncreaseRefCountUseCaseFactory;
import com.wellatro.news.ui.content.video.vine.inject.VineTopicModule_ProvideLoadMoreUseCaseFactory;
import com.wellatro.news.ui.content.video.vine.inject.VineTopicModule_ProvideRefreshUseCaseFactory;
import com.wellatro.news.ui.content.video.vine.inject.VineTopicModule_ProvideUpdateUseCaseFactory;
import com.wellatro.news.ui.newslist.newstructure.common.data.helper.GenericCardRepositoryHelper;
import com.wellatro.news.ui.newslist.newstructure.common.domain.FetchUpdatedListUseCaseWrapperForUpdatableCardListRepository;
import com.wellatro.news.ui.newslist.newstructure.domain.channel.DecreaseRefCountUseCase;
import com.wellatro.news.ui.newslist.newstructure.domain.channel.DecreaseRefCountUseCase_Factory;
import com.wellatro.news.ui.newslist.newstructure.domain.channel.IncreaseRefCountUseCase;
import com.wellatro.news.ui.newslist.newstructure.domain.channel.IncreaseRefCountUseCase_Factory;
import com.wellatro.news.ui.newsmain.NewsActivity;
import com.wellatro.news.ui.newsmain.NewsActivity_MembersInjector;
import com.wellatro.news.ui.newsmain.NewsRelatedContract;
import com.wellatro.news.ui.newsmain.data.NewsRelatedRepository;
import com.wellatro.news.ui.newsmain.domain.NewsRelatedRequest;
import com.wellatro.news.ui.newsmain.domain.NewsRelatedResponse;
import com.wellatro.news.ui.newsmain.inject.NewsRelatedComponent;
import com.wellatro.news.ui.newsmain.inject.NewsRelatedModule;
import com.wellatro.news.ui.newsmain.inject.NewsRelatedModule_CreatePresenterFactory;
import com.wellatro.news.ui.newsmain.inject.NewsRelatedModule_ProvideGetListUseCaseFactory;
import com.wellatro.news.ui.newsmain.inject.NewsRelatedModule_ProvideLoadMoreUseCaseFactory;
import com.wellatro.news.ui.newsmain.inject.NewsRelatedModule_ProvideRefreshUseCaseFactory;
import com.wellatro.thor.domain.GetListUseCase;
import com.wellatro.thor.domain.LoadMoreUseCase;
import com.wellatro.thor.domain.RefreshUseCase;
import com.wellatro.thor.domain.bean.RefreshRequest;
import com.wellatro.thor.domain.bean.RefreshResponse;
import com.wellatro.thor.inject.SchedulerModule;
import com.wellatro.thor.inject.SchedulerModule_ProvideIoSchedulerFactory;
import com.wellatro.thor.inject.SchedulerModule_ProvideUiSchedulerFactory;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;
import io.reactivex.Scheduler;

import javax.inject.Provider;

/*
 * Dagger component that wires the dependency graph for the news and vine screens, including
 * the nested components for the news related list and the vine action, profile, topic and
 * single ad screens.
 */
public final class DaggerUserComponent implements UserComponent {

  /**
   * These providers belong to the enclosing component and are read by the inner components when
   * they initialize. Each must be assigned before any inner component is built, because the
   * factories there capture the provider reference current at that moment.
   */
  public Provider<GenericCardRepositoryHelper> genericCardRepositoryHelperProvider;

  public Provider<VineProfileRepositoryFactory> vineProfileRepositoryFactoryProvider;

  public Provider<VineChannelDataSource> vineChannelDataSourceProvider;

  public Provider<NewsRelatedRepository> newsRelatedRepositoryProvider;

  /**
   * Inner, non-static class, so it reads newsRelatedRepositoryProvider from the enclosing
   * instance. Each instance holds its own memoized graph, so the presenter is shared only within
   * one NewsRelatedComponentImpl.
   */
  public final class NewsRelatedComponentImpl implements NewsRelatedComponent {
    public SchedulerModule schedulerModule;

    public NewsRelatedModule newsRelatedModule;

    public Provider<Scheduler> provideIoSchedulerProvider;

    public Provider<Scheduler> provideUiSchedulerProvider;

    public Provider<RefreshUseCase<Card, NewsRelatedRequest, NewsRelatedResponse>> provideRefreshUseCaseProvider;

    public Provider<LoadMoreUseCase<Card, NewsRelatedRequest, NewsRelatedResponse>> provideLoadMoreUseCaseProvider;

    public Provider<GetListUseCase<Card, NewsRelatedRequest, NewsRelatedResponse>> provideGetListUseCaseProvider;

    public Provider<IncreaseRefCountUseCase> increaseRefCountUseCaseProvider;

    public Provider<DecreaseRefCountUseCase> decreaseRefCountUseCaseProvider;

    public Provider<NewsRelatedContract.Presenter> createPresenterProvider;

    /**
     * Private, so only the enclosing component can create it, which ties it to one outer instance.
     */
    private NewsRelatedComponentImpl(NewsRelatedModule newsRelatedModule) {
      initialize(newsRelatedModule);
    }

    @SuppressWarnings("unchecked")
    public final void initialize(final NewsRelatedModule newsRelatedModule) {
      // Throws NullPointerException at construction for a null module, rather than failing later
      // on the first get().
      this.newsRelatedModule = Preconditions.checkNotNull(newsRelatedModule);
      // A new SchedulerModule per component means the io and ui schedulers are memoized per
      // component, not shared with the other inner components.
      this.schedulerModule = new SchedulerModule();
      // DoubleCheck calls the factory once, caches the result, and hands the same instance to
      // every later get(), including concurrent ones.
      this.provideIoSchedulerProvider =
          DoubleCheck.provider(SchedulerModule_ProvideIoSchedulerFactory.create(schedulerModule));
      this.provideUiSchedulerProvider =
          DoubleCheck.provider(SchedulerModule_ProvideUiSchedulerFactory.create(schedulerModule));
      // The scheduler providers must already be assigned here, because create() keeps the Provider
      // references it receives. Moving this above the scheduler assignments would capture nulls.
      this.provideRefreshUseCaseProvider =
          DoubleCheck.provider(
              NewsRelatedModule_ProvideRefreshUseCaseFactory.create(
                  this.newsRelatedModule,
                  newsRelatedRepositoryProvider,
                  provideIoSchedulerProvider,
                  provideUiSchedulerProvider));
      this.provideLoadMoreUseCaseProvider =
          DoubleCheck.provider(
              NewsRelatedModule_ProvideLoadMoreUseCaseFactory.create(
                  this.newsRelatedModule,
                  newsRelatedRepositoryProvider,
                  provideIoSchedulerProvider,
                  provideUiSchedulerProvider));
      this.provideGetListUseCaseProvider =
          DoubleCheck.provider(
              NewsRelatedModule_ProvideGetListUseCaseFactory.create(
                  this.newsRelatedModule,
                  newsRelatedRepositoryProvider,
                  provideIoSchedulerProvider,
                  provideUiSchedulerProvider));
      // Unlike the vine components, these ref count use cases come from their own factories, not
      // from the module. They receive both the io and the ui scheduler.
      this.increaseRefCountUseCaseProvider =
          DoubleCheck.provider(
              IncreaseRefCountUseCase_Factory.create(
                  newsRelatedRepositoryProvider,
                  provideIoSchedulerProvider,
                  provideUiSchedulerProvider));
      this.decreaseRefCountUseCaseProvider =
          DoubleCheck.provider(
              DecreaseRefCountUseCase_Factory.create(
                  newsRelatedRepositoryProvider,
                  provideIoSchedulerProvider,
                  provideUiSchedulerProvider));
      // Built last because it takes all five use case providers. Being memoized, every inject()
      // through this component gets the same presenter.
      this.createPresenterProvider =
          DoubleCheck.provider(
              NewsRelatedModule_CreatePresenterFactory.create(
                  this.newsRelatedModule,
                  provideRefreshUseCaseProvider,
                  provideLoadMoreUseCaseProvider,
                  provideGetListUseCaseProvider,
                  increaseRefCountUseCaseProvider,
                  decreaseRefCountUseCaseProvider));
    }

    @Override
    public void inject(NewsActivity newsActivity) {
      injectNewsActivity(newsActivity);
    }

    /**
     * The first call triggers construction of the whole chain: presenter, use cases, repository
     * and schedulers. Returns the same instance it was given.
     */
    public final NewsActivity injectNewsActivity(NewsActivity instance) {
      NewsActivity_MembersInjector.injectMRelatedPresenter(
          instance, createPresenterProvider.get());
      return instance;
    }
  }

  /**
   * Reads vineChannelDataSourceProvider from the enclosing component. It provides a presenter for
   * VideoImmersionFragment, the same target as the action and profile components.
   */
  public final class VineTopicComponentImpl implements VineTopicComponent {
    public SchedulerModule schedulerModule;

    public VineTopicModule vineTopicModule;

    public Provider<GenericCardRepositoryHelper> provideGenericRepositoryHelperProvider;

    public Provider<VineTopicRepository> vineTopicRepositoryProvider;

    public Provider<Scheduler> provideIoSchedulerProvider;

    public Provider<Scheduler> provideUiSchedulerProvider;

    public Provider<RefreshUseCase<Card, VineTopicRequest, VineResponse>> provideRefreshUseCaseProvider;

    public Provider<LoadMoreUseCase<Card, VineTopicRequest, VineResponse>> provideLoadMoreUseCaseProvider;

    public Provider<DecreaseRefCountUseCase> provideDecreaseRefCountUseCaseProvider;

    public Provider<IncreaseRefCountUseCase> provideIncreaseRefCountUseCaseProvider;

    public Provider<FetchUpdatedListUseCaseWrapperForUpdatableCardListRepository> provideUpdateUseCaseProvider;

    public Provider<VineContract.Presenter> createPresenterProvider;

    private VineTopicComponentImpl(VineTopicModule vineTopicModule) {
      initialize(vineTopicModule);
    }

    @SuppressWarnings("unchecked")
    public final void initialize(final VineTopicModule vineTopicModule) {
      this.vineTopicModule = Preconditions.checkNotNull(vineTopicModule);
      // This helper comes from VineTopicModule and is separate from the enclosing
      // genericCardRepositoryHelperProvider. It must be assigned before the repository that
      // captures it.
      this.provideGenericRepositoryHelperProvider =
          DoubleCheck.provider(
              VineTopicModule_ProvideGenericRepositoryHelperFactory.create(
                  this.vineTopicModule));
      // Combines the enclosing channel data source with this component's own helper. Every use
      // case below shares this one repository instance.
      this.vineTopicRepositoryProvider =
          DoubleCheck.provider(
              VineTopicRepository_Factory.create(
                  vineChannelDataSourceProvider, provideGenericRepositoryHelperProvider));
      // Created after the repository because the repository takes no scheduler. The schedulers
      // must still precede the use cases.
      this.schedulerModule = new SchedulerModule();
      this.provideIoSchedulerProvider =
          DoubleCheck.provider(SchedulerModule_ProvideIoSchedulerFactory.create(schedulerModule));
      this.provideUiSchedulerProvider =
          DoubleCheck.provider(SchedulerModule_ProvideUiSchedulerFactory.create(schedulerModule));
      this.provideRefreshUseCaseProvider =
          DoubleCheck.provider(
              VineTopicModule_ProvideRefreshUseCaseFactory.create(
                  this.vineTopicModule,
                  vineTopicRepositoryProvider,
                  provideIoSchedulerProvider,
                  provideUiSchedulerProvider));
      this.provideLoadMoreUseCaseProvider =
          DoubleCheck.provider(
              VineTopicModule_ProvideLoadMoreUseCaseFactory.create(
                  this.vineTopicModule,
                  vineTopicRepositoryProvider,
                  provideIoSchedulerProvider,
                  provideUiSchedulerProvider));
      // The ref count use cases get only the ui scheduler, whereas refresh, load more and update
      // get both io and ui.
      this.provideIncreaseRefCountUseCaseProvider =
          DoubleCheck.provider(
              VineTopicModule_ProvideIncreaseRefCountUseCaseFactory.create(
                  this.vineTopicModule, vineTopicRepositoryProvider, provideUiSchedulerProvider));
      this.provideDecreaseRefCountUseCaseProvider =
          DoubleCheck.provider(
              VineTopicModule_ProvideDecreaseRefCountUseCaseFactory.create(
                  this.vineTopicModule, vineTopicRepositoryProvider, provideUiSchedulerProvider));
      this.provideUpdateUseCaseProvider =
          DoubleCheck.provider(
              VineTopicModule_ProvideUpdateUseCaseFactory.create(
                  this.vineTopicModule,
                  vineTopicRepositoryProvider,
                  provideIoSchedulerProvider,
                  provideUiSchedulerProvider));
      // All five use cases share the single memoized repository. A ref count change is therefore
      // seen by the same repository that refresh and load more use.
      this.createPresenterProvider =
          DoubleCheck.provider(
              VineTopicModule_CreatePresenterFactory.create(
                  this.vineTopicModule,
                  provideRefreshUseCaseProvider,
                  provideLoadMoreUseCaseProvider,
                  provideIncreaseRefCountUseCaseProvider,
                  provideDecreaseRefCountUseCaseProvider,
                  provideUpdateUseCaseProvider));
    }

    /**
     * The action, topic and profile components all fill the same mPresenter field. The component
     * used for a fragment decides which repository backs its presenter.
     */
    @Override
    public void inject(VideoImmersionFragment videoImmersionFragment) {
      injectVideoImmersionFragment(videoImmersionFragment);
    }

    public final VideoImmersionFragment injectVideoImmersionFragment(
        VideoImmersionFragment instance) {
      VideoImmersionFragment_MembersInjector.injectMPresenter(
          instance, createPresenterProvider.get());
      return instance;
    }
  }

  /**
   * Backed by VineDirectRepository. Its refresh and load more results are RefreshResponse<Card>,
   * where the topic component uses VineResponse.
   */
  public final class VineActionComponentImpl implements VineActionComponent {
    public SchedulerModule schedulerModule;

    public VineTemplateModule vineTemplateModule;

    public Provider<VineDirectRepository> vineDirectRepositoryProvider;

    public Provider<Scheduler> provideIoSchedulerProvider;

    public Provider<Scheduler> provideUiSchedulerProvider;

    public Provider<RefreshUseCase<Card, VineDirectRequest, RefreshResponse<Card>>> provideRefreshUseCaseProvider;

    public Provider<LoadMoreUseCase<Card, VineDirectRequest, RefreshResponse<Card>>> provideLoadMoreUseCaseProvider;

    public Provider<FetchUpdatedListUseCaseWrapperForUpdatableCardListRepository> provideUpdateUseCaseProvider;

    public Provider<IncreaseRefCountUseCase> provideIncreaseRefCountUseCaseProvider;

    public Provider<DecreaseRefCountUseCase> provideDecreaseRefCountUseCaseProvider;

    public Provider<VineContract.Presenter> createPresenterProvider;

    private VineActionComponentImpl(VineTemplateModule vineTemplateModule) {
      initialize(vineTemplateModule);
    }

    @SuppressWarnings("unchecked")
    public final void initialize(final VineTemplateModule vineTemplateModule) {
      this.vineTemplateModule = Preconditions.checkNotNull(vineTemplateModule);
      // Uses the enclosing component's genericCardRepositoryHelperProvider, so the helper binding
      // comes from the outer graph. The topic component, by contrast, gets its helper from its own
      // module.
      this.vineDirectRepositoryProvider =
          DoubleCheck.provider(
              VineDirectRepository_Factory.create(genericCardRepositoryHelperProvider));
      this.schedulerModule = new SchedulerModule();
      this.provideIoSchedulerProvider =
          DoubleCheck.provider(SchedulerModule_ProvideIoSchedulerFactory.create(schedulerModule));
      this.provideUiSchedulerProvider =
          DoubleCheck.provider(SchedulerModule_ProvideUiSchedulerFactory.create(schedulerModule));
      this.provideRefreshUseCaseProvider =
          DoubleCheck.provider(
              VineTemplateModule_ProvideRefreshUseCaseFactory.create(
                  this.vineTemplateModule,
                  vineDirectRepositoryProvider,
                  provideIoSchedulerProvider,
                  provideUiSchedulerProvider));
      this.provideLoadMoreUseCaseProvider =
          DoubleCheck.provider(
              VineTemplateModule_ProvideLoadMoreUseCaseFactory.create(
                  this.vineTemplateModule,
                  vineDirectRepositoryProvider,
                  provideIoSchedulerProvider,
                  provideUiSchedulerProvider));
      // As in the topic component, increase and decrease ref count receive only the ui scheduler.
      this.provideIncreaseRefCountUseCaseProvider =
          DoubleCheck.provider(
              VineTemplateModule_ProvideIncreaseRefCountUseCaseFactory.create(
                  this.vineTemplateModule, vineDirectRepositoryProvider, provideUiSchedulerProvider));
      this.provideDecreaseRefCountUseCaseProvider =
          DoubleCheck.provider(
              VineTemplateModule_ProvideDecreaseRefCountUseCaseFactory.create(
                  this.vineTemplateModule, vineDirectRepositoryProvider, provideUiSchedulerProvider));
      this.provideUpdateUseCaseProvider =
          DoubleCheck.provider(
              VineTemplateModule_ProvideUpdateUseCaseFactory.create(
                  this.vineTemplateModule,
                  vineDirectRepositoryProvider,
                  provideIoSchedulerProvider,
                  provideUiSchedulerProvider));
      // The argument order refresh, load more, increase, decrease, update matches the topic
      // component. The providers differ in type, so a swap fails to compile instead of miswiring.
      this.createPresenterProvider =
          DoubleCheck.provider(
              VineTemplateModule_CreatePresenterFactory.create(
                  this.vineTemplateModule,
                  provideRefreshUseCaseProvider,
                  provideLoadMoreUseCaseProvider,
                  provideIncreaseRefCountUseCaseProvider,
                  provideDecreaseRefCountUseCaseProvider,
                  provideUpdateUseCaseProvider));
    }

    @Override
    public void inject(VideoImmersionFragment videoImmersionFragment) {
      injectVideoImmersionFragment(videoImmersionFragment);
    }

    public final VideoImmersionFragment injectVideoImmersionFragment(
        VideoImmersionFragment instance) {
      VideoImmersionFragment_MembersInjector.injectMPresenter(
          instance, createPresenterProvider.get());
      return instance;
    }
  }

  /**
   * The smallest vine graph. Only a refresh use case feeds the presenter.
   */
  public final class VineProfileComponentImpl implements VineProfileComponent {
    public SchedulerModule schedulerModule;

    public VineProfileModule vineProfileModule;

    public Provider<VineWrapper> provideVineProfileRepositoryProvider;

    public Provider<Scheduler> provideIoSchedulerProvider;

    public Provider<Scheduler> provideUiSchedulerProvider;

    public Provider<RefreshUseCase<Card, RefreshRequest, VineResponse>> provideRefreshUseCaseProvider;

    public Provider<VineContract.Presenter> createPresenterProvider;

    private VineProfileComponentImpl(VineProfileModule vineProfileModule) {
      initialize(vineProfileModule);
    }

    @SuppressWarnings("unchecked")
    public final void initialize(final VineProfileModule vineProfileModule) {
      this.vineProfileModule = Preconditions.checkNotNull(vineProfileModule);
      // The binding is typed VineWrapper. The module builds it from the enclosing
      // vineProfileRepositoryFactoryProvider, which must be assigned before this component is
      // constructed.
      this.provideVineProfileRepositoryProvider =
          DoubleCheck.provider(
              VineProfileModule_ProvideVineProfileRepositoryFactory.create(
                  this.vineProfileModule, vineProfileRepositoryFactoryProvider));
      this.schedulerModule = new SchedulerModule();
      this.provideIoSchedulerProvider =
          DoubleCheck.provider(SchedulerModule_ProvideIoSchedulerFactory.create(schedulerModule));
      this.provideUiSchedulerProvider =
          DoubleCheck.provider(SchedulerModule_ProvideUiSchedulerFactory.create(schedulerModule));
      // Its request type is the plain RefreshRequest, not a vine-specific request.
      this.provideRefreshUseCaseProvider =
          DoubleCheck.provider(
              VineProfileModule_ProvideRefreshUseCaseFactory.create(
                  this.vineProfileModule,
                  provideVineProfileRepositoryProvider,
                  provideIoSchedulerProvider,
                  provideUiSchedulerProvider));
      // The presenter receives only the refresh use case. No load more, update or ref count use
      // case exists in this graph.
      this.createPresenterProvider =
          DoubleCheck.provider(
              VineProfileModule_CreatePresenterFactory.create(
                  this.vineProfileModule, provideRefreshUseCaseProvider));
    }

    @Override
    public void inject(VideoImmersionFragment videoImmersionFragment) {
      injectVideoImmersionFragment(videoImmersionFragment);
    }

    public final VideoImmersionFragment injectVideoImmersionFragment(
        VideoImmersionFragment instance) {
      VideoImmersionFragment_MembersInjector.injectMPresenter(
          instance, createPresenterProvider.get());
      return instance;
    }
  }

  /**
   * Holds refresh, update and ref count providers over VineDirectRepository, like the action
   * component, but has no load more provider.
   */
  public final class VineSingleAdComponentImpl implements VineSingleAdComponent {
    public SchedulerModule schedulerModule;

    public VineSingleAdModule vineSingleAdModule;

    public Provider<VineDirectRepository> vineDirectRepositoryProvider;

    public Provider<Scheduler> provideIoSchedulerProvider;

    public Provider<Scheduler> provideUiSchedulerProvider;

    public Provider<RefreshUseCase<Card, VineDirectRequest, RefreshResponse<Card>>> provideRefreshUseCaseProvider;

    public Provider<FetchUpdatedListUseCaseWrapperForUpdatableCardListRepository> provideUpdateUseCaseProvider;

    public Provider<DecreaseRefCountUseCase> provideDecreaseRefCountUseCaseProvider;

    public Provider<IncreaseRefCountUseCase> provideIncreaseRefCountUseCaseProvider;

    public Provider<VineContract.Presenter> createPresenterProvider;

    /**
     * Private, so it is created only by the enclosing component. initialize() receives the module
     * and fills the providers above.
     */
    private VineSingleAdComponentImpl(VineSingleAdModule vineSingleAdModule) {
      initialize(vineSingleAdModule);
    }
  }
}
