package com.wellatro.news.ui.newslist.newstructure.common.inject;
import com.wellatro.news.data.card.Card;
import com.wellatro.news.ui.content.video.immersion.VideoImmersionFragment;
import com.wellatro.news.ui.content.video.immersion.VideoImmersionFragment_MembersInjector;
import com.wellatro.news.ui.content.video.vine.VineContract$Presenter;
import com.wellatro.news.ui.content.video.vine.data.VineDirectRepository;
import com.wellatro.news.ui.content.video.vine.data.VineDirectRepository_Factory;
import com.wellatro.news.ui.content.video.vine.domain.VineDirectRequest;
import com.wellatro.news.ui.content.video.vine.inject.VineDirectComponent;
import com.wellatro.news.ui.content.video.vine.inject.VineDirectModule;
import com.wellatro.news.ui.content.video.vine.inject.VineDirectModule_CreatePresenterFactory;
import com.wellatro.news.ui.content.video.vine.inject.VineDirectModule_ProvideDecreaseRefCountUseCaseFactory;
import com.wellatro.news.ui.content.video.vine.inject.VineDirectModule_ProvideIncreaseRefCountUseCaseFactory;
import com.wellatro.news.ui.content.video.vine.inject.VineDirectModule_ProvideLoadMoreUseCaseFactory;
import com.wellatro.news.ui.content.video.vine.inject.VineDirectModule_ProvideRefreshUseCaseFactory;
import com.wellatro.news.ui.content.video.vine.inject.VineDirectModule_ProvideUpdateUseCaseFactory;
import com.wellatro.news.ui.content.video.vine.inject.VineSingleAdComponent;
import com.wellatro.news.ui.content.video.vine.inject.VineSingleAdModule;
import com.wellatro.news.ui.content.video.vine.inject.VineSingleAdModule_CreatePresenterFactory;
import com.wellatro.news.ui.content.video.vine.inject.VineSingleAdModule_ProvideDecreaseRefCountUseCaseFactory;
import com.wellatro.news.ui.content.video.vine.inject.VineSingleAdModule_ProvideIncreaseRefCountUseCaseFactory;
import com.wellatro.news.ui.content.video.vine.inject.VineSingleAdModule_ProvideRefreshUseCaseFactory;
import com.wellatro.news.ui.content.video.vine.inject.VineSingleAdModule_ProvideUpdateUseCaseFactory;
import com.wellatro.news.ui.content.video.vine.inject.VineSingleComponent;
import com.wellatro.news.ui.content.video.vine.inject.VineSingleModule;
import com.wellatro.news.ui.content.video.vine.inject.VineSingleModule_CreatePresenterFactory;
import com.wellatro.news.ui.content.video.vine.inject.VineSingleModule_ProvideDecreaseRefCountUseCaseFactory;
import com.wellatro.news.ui.content.video.vine.inject.VineSingleModule_ProvideIncreaseRefCountUseCaseFactory;
import com.wellatro.news.ui.content.video.vine.inject.VineSingleModule_ProvideRefreshUseCaseFactory;
import com.wellatro.news.ui.content.video.vine.inject.VineSingleModule_ProvideUpdateUseCaseFactory;
import com.wellatro.news.ui.content.video.vine.inject.VineVideoCollectionComponent;
import com.wellatro.news.ui.content.video.vine.inject.VineVideoCollectionModule;
import com.wellatro.news.ui.content.video.vine.inject.VineVideoCollectionModule_CreatePresenterFactory;
import com.wellatro.news.ui.content.video.vine.inject.VineVideoCollectionModule_ProvideDecreaseRefCountUseCaseFactory;
import com.wellatro.news.ui.content.video.vine.inject.VineVideoCollectionModule_ProvideGenericRepositoryHelperFactory;
import com.wellatro.news.ui.content.video.vine.inject.VineVideoCollectionModule_ProvideIncreaseRefCountUseCaseFactory;
import com.wellatro.news.ui.content.video.vine.inject.VineVideoCollectionModule_ProvideLoadMoreUseCaseFactory;
import com.wellatro.news.ui.content.video.vine.inject.VineVideoCollectionModule_ProvideNormalChannelRepositoryFactory;
import com.wellatro.news.ui.content.video.vine.inject.VineVideoCollectionModule_ProvideReadCacheUseCaseFactory;
import com.wellatro.news.ui.content.video.vine.inject.VineVideoCollectionModule_ProvideRefreshUseCaseFactory;
import com.wellatro.news.ui.content.video.vine.inject.VineVideoCollectionModule_ProvideUpdateUseCaseFactory;
import com.wellatro.news.ui.newslist.newstructure.channel.common.domain.ChannelResponse;
import com.wellatro.news.ui.newslist.newstructure.channel.normal.data.NormalChannelLocalDataSource;
import com.wellatro.news.ui.newslist.newstructure.channel.normal.data.NormalChannelOfflineDataSource;
import com.wellatro.news.ui.newslist.newstructure.channel.normal.data.NormalChannelRemoteDataSource;
import com.wellatro.news.ui.newslist.newstructure.channel.normal.data.NormalChannelRepository;
import com.wellatro.news.ui.newslist.newstructure.channel.normal.domain.bean.NormalChannelRequest;
import com.wellatro.news.ui.newslist.newstructure.channel.normal.inject.NormalChannelRepositoryFactory;
import com.wellatro.news.ui.newslist.newstructure.common.data.helper.GenericCardRepositoryHelper;
import com.wellatro.news.ui.newslist.newstructure.common.domain.FetchUpdatedListUseCaseWrapperForUpdatableCardListRepository;
import com.wellatro.news.ui.newslist.newstructure.domain.channel.DecreaseRefCountUseCase;
import com.wellatro.news.ui.newslist.newstructure.domain.channel.IncreaseRefCountUseCase;
import com.wellatro.thor.domain.LoadMoreUseCase;
import com.wellatro.thor.domain.ReadCacheUseCase;
import com.wellatro.thor.domain.RefreshUseCase;
import com.wellatro.thor.domain.bean.RefreshResponse;
import com.wellatro.thor.inject.SchedulerModule;
import com.wellatro.thor.inject.SchedulerModule_ProvideIoSchedulerFactory;
import com.wellatro.thor.inject.SchedulerModule_ProvideUiSchedulerFactory;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;
import io.reactivex.Scheduler;

import javax.inject.Provider;

/**
 * Generated user-scope component. Holds the shared channel and card data sources
 * and the Vine video sub-components (single ad, single, direct and video collection)
 * that are built on top of them.
 */
public final class DaggerUserComponent implements UserComponent {
    /**
     * Shared channel data sources and helpers for the user scope. Sub-components read these fields
     * through DaggerUserComponent.this while they initialize and pass the provider objects on to
     * their factories. Each sub-component therefore keeps the values held at that moment, and
     * reassigning a field later does not reach sub-components already built.
     */
    public Provider<NormalChannelLocalDataSource> normalChannelLocalDataSourceProvider;
    public Provider<NormalChannelRemoteDataSource> normalChannelRemoteDataSourceProvider;
    public Provider<NormalChannelOfflineDataSource> normalChannelOfflineDataSourceProvider;
    /**
     * Only the direct, single ad and single Vine components build their VineDirectRepository from
     * this helper. The video collection component takes its helper from its own module instead.
     */
    public Provider<GenericCardRepositoryHelper> genericCardRepositoryHelperProvider;
    /**
     * Read only by the video collection component, together with the three data sources above.
     */
    public Provider<NormalChannelRepositoryFactory> normalChannelRepositoryFactoryProvider;

    /**
     * Presenter graph for the direct Vine feed. One VineDirectRepository feeds the refresh,
     * load-more, ref-count and update use cases, and those use cases feed a single presenter. As
     * an inner class, each instance is tied to one DaggerUserComponent and reads that instance's
     * fields.
     */
    public final class VineDirectComponentImpl implements VineDirectComponent {
        public VineDirectModule vineDirectModule;
        public Provider<Scheduler> provideIoSchedulerProvider;
        public Provider<Scheduler> provideUiSchedulerProvider;
        public SchedulerModule schedulerModule;
        public Provider<VineDirectRepository> vineDirectRepositoryProvider;
        public Provider<RefreshUseCase<Card, VineDirectRequest, RefreshResponse<Card>>>
                provideRefreshUseCaseProvider;
        public Provider<LoadMoreUseCase<Card, VineDirectRequest, RefreshResponse<Card>>>
                provideLoadMoreUseCaseProvider;
        public Provider<IncreaseRefCountUseCase> provideIncreaseRefCountUseCaseProvider;
        public Provider<DecreaseRefCountUseCase> provideDecreaseRefCountUseCaseProvider;
        public Provider<FetchUpdatedListUseCaseWrapperForUpdatableCardListRepository>
                provideUpdateUseCaseProvider;
        public Provider<VineContract$Presenter> createPresenterProvider;

        /**
         * The module must not be null, because initialize rejects it.
         */
        private VineDirectComponentImpl(VineDirectModule module) {
            initialize(module);
        }

        /**
         * Wires every provider in dependency order: repository and schedulers first, then the use
         * cases that take them, then the presenter that takes the use cases. Each create call
         * receives whatever the fields hold at that moment. Moving a step above the assignment of
         * one of its inputs would pass a null field in place of that provider. The unchecked
         * suppression covers the generic provider types handed to the factories.
         */
        @SuppressWarnings("unchecked")
        public final void initialize(final VineDirectModule module) {
            // A null module throws NullPointerException here, before any provider is built.
            this.vineDirectModule = Preconditions.checkNotNull(module);
            // DoubleCheck memoizes the repository, so every use case below works on one repository
            // per component instance. A plain factory would build a new repository on each get(),
            // and refresh, ref-count and update would then act on separate copies. This repository
            // is not shared with other sub-component instances.
            this.vineDirectRepositoryProvider =
                    DoubleCheck.provider(
                            VineDirectRepository_Factory.create(DaggerUserComponent.this.genericCardRepositoryHelperProvider));
            // A new SchedulerModule per component, so the scheduler providers below are memoized
            // per component rather than across the user scope.
            this.schedulerModule = new SchedulerModule();
            // The IO scheduler goes to refresh, load-more and update. The ref-count use cases
            // below do not receive it.
            this.provideIoSchedulerProvider =
                    DoubleCheck.provider(
                            SchedulerModule_ProvideIoSchedulerFactory.create(schedulerModule));
            this.provideUiSchedulerProvider =
                    DoubleCheck.provider(
                            SchedulerModule_ProvideUiSchedulerFactory.create(schedulerModule));
            this.provideRefreshUseCaseProvider =
                    DoubleCheck.provider(
                            VineDirectModule_ProvideRefreshUseCaseFactory.create(
                                    vineDirectModule,
                                    vineDirectRepositoryProvider,
                                    provideIoSchedulerProvider,
                                    provideUiSchedulerProvider));
            this.provideLoadMoreUseCaseProvider =
                    DoubleCheck.provider(
                            VineDirectModule_ProvideLoadMoreUseCaseFactory.create(
                                    vineDirectModule,
                                    vineDirectRepositoryProvider,
                                    provideIoSchedulerProvider,
                                    provideUiSchedulerProvider));
            // The ref-count use cases take only the repository and the UI scheduler.
            this.provideIncreaseRefCountUseCaseProvider =
                    DoubleCheck.provider(
                            VineDirectModule_ProvideIncreaseRefCountUseCaseFactory.create(
                                    vineDirectModule,
                                    vineDirectRepositoryProvider,
                                    provideUiSchedulerProvider));
            this.provideDecreaseRefCountUseCaseProvider =
                    DoubleCheck.provider(
                            VineDirectModule_ProvideDecreaseRefCountUseCaseFactory.create(
                                    vineDirectModule,
                                    vineDirectRepositoryProvider,
                                    provideUiSchedulerProvider));
            this.provideUpdateUseCaseProvider =
                    DoubleCheck.provider(
                            VineDirectModule_ProvideUpdateUseCaseFactory.create(
                                    vineDirectModule,
                                    vineDirectRepositoryProvider,
                                    provideIoSchedulerProvider,
                                    provideUiSchedulerProvider));
            // The presenter combines all five use cases. Because of DoubleCheck, the component
            // builds the presenter at most once, and only on the first get().
            this.createPresenterProvider =
                    DoubleCheck.provider(
                            VineDirectModule_CreatePresenterFactory.create(
                                    vineDirectModule,
                                    provideRefreshUseCaseProvider,
                                    provideLoadMoreUseCaseProvider,
                                    provideIncreaseRefCountUseCaseProvider,
                                    provideDecreaseRefCountUseCaseProvider,
                                    provideUpdateUseCaseProvider));
        }

        /**
         * Every call sets the same memoized presenter, so two fragments injected through one
         * component instance share one presenter.
         */
        @Override
        public void inject(VideoImmersionFragment target) {
            injectVideoImmersionFragment(target);
        }

        /**
         * Sets the presenter and returns the instance it was given.
         */
        public final VideoImmersionFragment injectVideoImmersionFragment(VideoImmersionFragment instance) {
            // The first injection is what builds the presenter, its use cases, the repository and
            // the schedulers. Nothing is constructed before this get().
            VideoImmersionFragment_MembersInjector.injectMPresenter(instance, createPresenterProvider.get());
            return instance;
        }
    }

    /**
     * Same wiring as VineDirectComponentImpl, except there is no load-more use case. The presenter
     * here is built from refresh, ref-count and update alone.
     */
    public final class VineSingleAdComponentImpl implements VineSingleAdComponent {
        public VineSingleAdModule vineSingleAdModule;
        public Provider<Scheduler> provideIoSchedulerProvider;
        public Provider<Scheduler> provideUiSchedulerProvider;
        public SchedulerModule schedulerModule;
        public Provider<VineDirectRepository> vineDirectRepositoryProvider;
        public Provider<RefreshUseCase<Card, VineDirectRequest, RefreshResponse<Card>>>
                provideRefreshUseCaseProvider;
        public Provider<IncreaseRefCountUseCase> provideIncreaseRefCountUseCaseProvider;
        public Provider<DecreaseRefCountUseCase> provideDecreaseRefCountUseCaseProvider;
        public Provider<FetchUpdatedListUseCaseWrapperForUpdatableCardListRepository>
                provideUpdateUseCaseProvider;
        public Provider<VineContract$Presenter> createPresenterProvider;

        /**
         * Same ordering rule as the direct component: repository and schedulers, then use cases,
         * then presenter.
         */
        @SuppressWarnings("unchecked")
        public final void initialize(final VineSingleAdModule module) {
            this.vineSingleAdModule = Preconditions.checkNotNull(module);
            // A separate memoized repository for this component instance, shared by all of its use
            // cases.
            this.vineDirectRepositoryProvider =
                    DoubleCheck.provider(
                            VineDirectRepository_Factory.create(DaggerUserComponent.this.genericCardRepositoryHelperProvider));
            this.schedulerModule = new SchedulerModule();
            this.provideIoSchedulerProvider =
                    DoubleCheck.provider(
                            SchedulerModule_ProvideIoSchedulerFactory.create(schedulerModule));
            this.provideUiSchedulerProvider =
                    DoubleCheck.provider(
                            SchedulerModule_ProvideUiSchedulerFactory.create(schedulerModule));
            this.provideRefreshUseCaseProvider =
                    DoubleCheck.provider(
                            VineSingleAdModule_ProvideRefreshUseCaseFactory.create(
                                    vineSingleAdModule,
                                    vineDirectRepositoryProvider,
                                    provideIoSchedulerProvider,
                                    provideUiSchedulerProvider));
            // Like the direct component, ref-count use cases get the UI scheduler only.
            this.provideIncreaseRefCountUseCaseProvider =
                    DoubleCheck.provider(
                            VineSingleAdModule_ProvideIncreaseRefCountUseCaseFactory.create(
                                    vineSingleAdModule,
                                    vineDirectRepositoryProvider,
                                    provideUiSchedulerProvider));
            this.provideDecreaseRefCountUseCaseProvider =
                    DoubleCheck.provider(
                            VineSingleAdModule_ProvideDecreaseRefCountUseCaseFactory.create(
                                    vineSingleAdModule,
                                    vineDirectRepositoryProvider,
                                    provideUiSchedulerProvider));
            this.provideUpdateUseCaseProvider =
                    DoubleCheck.provider(
                            VineSingleAdModule_ProvideUpdateUseCaseFactory.create(
                                    vineSingleAdModule,
                                    vineDirectRepositoryProvider,
                                    provideIoSchedulerProvider,
                                    provideUiSchedulerProvider));
            // Four use cases feed this presenter, with no load-more among them.
            this.createPresenterProvider =
                    DoubleCheck.provider(
                            VineSingleAdModule_CreatePresenterFactory.create(
                                    vineSingleAdModule,
                                    provideRefreshUseCaseProvider,
                                    provideIncreaseRefCountUseCaseProvider,
                                    provideDecreaseRefCountUseCaseProvider,
                                    provideUpdateUseCaseProvider));
        }

        /**
         * Repeat injections receive the same memoized presenter.
         */
        @Override
        public void inject(VideoImmersionFragment target) {
            injectVideoImmersionFragment(target);
        }

        public final VideoImmersionFragment injectVideoImmersionFragment(VideoImmersionFragment instance) {
            VideoImmersionFragment_MembersInjector.injectMPresenter(instance, createPresenterProvider.get());
            return instance;
        }
    }

    /**
     * Single Vine feed. It has the same shape as VineSingleAdComponentImpl but is built from
     * VineSingleModule factories, with refresh, ref-count and update use cases and no load-more.
     */
    public final class VineSingleComponentImpl implements VineSingleComponent {
        public VineSingleModule vineSingleModule;
        public Provider<Scheduler> provideIoSchedulerProvider;
        public Provider<Scheduler> provideUiSchedulerProvider;
        public SchedulerModule schedulerModule;
        public Provider<VineDirectRepository> vineDirectRepositoryProvider;
        public Provider<RefreshUseCase<Card, VineDirectRequest, RefreshResponse<Card>>>
                provideRefreshUseCaseProvider;
        public Provider<IncreaseRefCountUseCase> provideIncreaseRefCountUseCaseProvider;
        public Provider<DecreaseRefCountUseCase> provideDecreaseRefCountUseCaseProvider;
        public Provider<FetchUpdatedListUseCaseWrapperForUpdatableCardListRepository>
                provideUpdateUseCaseProvider;
        public Provider<VineContract$Presenter> createPresenterProvider;

        /**
         * Initialization runs in the constructor, so every provider is assigned before inject can
         * be called.
         */
        private VineSingleComponentImpl(VineSingleModule module) {
            initialize(module);
        }

        @SuppressWarnings("unchecked")
        public final void initialize(final VineSingleModule module) {
            this.vineSingleModule = Preconditions.checkNotNull(module);
            // Memoized per component instance and shared by the four use cases below.
            this.vineDirectRepositoryProvider =
                    DoubleCheck.provider(
                            VineDirectRepository_Factory.create(DaggerUserComponent.this.genericCardRepositoryHelperProvider));
            this.schedulerModule = new SchedulerModule();
            this.provideIoSchedulerProvider =
                    DoubleCheck.provider(
                            SchedulerModule_ProvideIoSchedulerFactory.create(schedulerModule));
            this.provideUiSchedulerProvider =
                    DoubleCheck.provider(
                            SchedulerModule_ProvideUiSchedulerFactory.create(schedulerModule));
            this.provideRefreshUseCaseProvider =
                    DoubleCheck.provider(
                            VineSingleModule_ProvideRefreshUseCaseFactory.create(
                                    vineSingleModule,
                                    vineDirectRepositoryProvider,
                                    provideIoSchedulerProvider,
                                    provideUiSchedulerProvider));
            this.provideIncreaseRefCountUseCaseProvider =
                    DoubleCheck.provider(
                            VineSingleModule_ProvideIncreaseRefCountUseCaseFactory.create(
                                    vineSingleModule,
                                    vineDirectRepositoryProvider,
                                    provideUiSchedulerProvider));
            this.provideDecreaseRefCountUseCaseProvider =
                    DoubleCheck.provider(
                            VineSingleModule_ProvideDecreaseRefCountUseCaseFactory.create(
                                    vineSingleModule,
                                    vineDirectRepositoryProvider,
                                    provideUiSchedulerProvider));
            this.provideUpdateUseCaseProvider =
                    DoubleCheck.provider(
                            VineSingleModule_ProvideUpdateUseCaseFactory.create(
                                    vineSingleModule,
                                    vineDirectRepositoryProvider,
                                    provideIoSchedulerProvider,
                                    provideUiSchedulerProvider));
            // Like the single ad presenter, this one takes four use cases and is built at most
            // once per component instance.
            this.createPresenterProvider =
                    DoubleCheck.provider(
                            VineSingleModule_CreatePresenterFactory.create(
                                    vineSingleModule,
                                    provideRefreshUseCaseProvider,
                                    provideIncreaseRefCountUseCaseProvider,
                                    provideDecreaseRefCountUseCaseProvider,
                                    provideUpdateUseCaseProvider));
        }

        /**
         * Every call hands the target the same presenter instance.
         */
        @Override
        public void inject(VideoImmersionFragment target) {
            injectVideoImmersionFragment(target);
        }

        public final VideoImmersionFragment injectVideoImmersionFragment(VideoImmersionFragment instance) {
            VideoImmersionFragment_MembersInjector.injectMPresenter(instance, createPresenterProvider.get());
            return instance;
        }
    }

    /**
     * Video collection feed. It is backed by NormalChannelRepository rather than
     * VineDirectRepository, uses NormalChannelRequest and ChannelResponse in place of the Vine
     * request and response types, and adds a read-cache use case.
     */
    public final class VineVideoCollectionComponentImpl implements VineVideoCollectionComponent {
        public VineVideoCollectionModule vineVideoCollectionModule;
        public Provider<GenericCardRepositoryHelper> provideGenericRepositoryHelperProvider;
        public Provider<NormalChannelRepository> provideNormalChannelRepositoryProvider;
        public Provider<Scheduler> provideIoSchedulerProvider;
        public Provider<Scheduler> provideUiSchedulerProvider;
        public SchedulerModule schedulerModule;
        public Provider<RefreshUseCase<Card, NormalChannelRequest, ChannelResponse>>
                provideRefreshUseCaseProvider;
        public Provider<LoadMoreUseCase<Card, NormalChannelRequest, ChannelResponse>>
                provideLoadMoreUseCaseProvider;
        public Provider<ReadCacheUseCase<Card>> provideReadCacheUseCaseProvider;
        public Provider<IncreaseRefCountUseCase> provideIncreaseRefCountUseCaseProvider;
        public Provider<DecreaseRefCountUseCase> provideDecreaseRefCountUseCaseProvider;
        public Provider<FetchUpdatedListUseCaseWrapperForUpdatableCardListRepository>
                provideUpdateUseCaseProvider;
        public Provider<VineContract$Presenter> createPresenterProvider;

        /**
         * The module must not be null, because initialize rejects it.
         */
        private VineVideoCollectionComponentImpl(VineVideoCollectionModule module) {
            initialize(module);
        }

        /**
         * Order matters here too. The helper must be assigned before the repository, the
         * repository and schedulers before the use cases, and the use cases before the presenter.
         */
        @SuppressWarnings("unchecked")
        public final void initialize(final VineVideoCollectionModule module) {
            this.vineVideoCollectionModule = Preconditions.checkNotNull(module);
            // This helper comes from the module and is memoized per component. It is not the
            // user-scope genericCardRepositoryHelperProvider.
            this.provideGenericRepositoryHelperProvider =
                    DoubleCheck.provider(
                            VineVideoCollectionModule_ProvideGenericRepositoryHelperFactory.create(
                                    vineVideoCollectionModule));
            // Reads four providers of the enclosing component, which need to be assigned before
            // this sub-component is created. Memoizing the repository keeps all six use cases on
            // one repository instance.
            this.provideNormalChannelRepositoryProvider =
                    DoubleCheck.provider(
                            VineVideoCollectionModule_ProvideNormalChannelRepositoryFactory.create(
                                    vineVideoCollectionModule,
                                    DaggerUserComponent.this.normalChannelRepositoryFactoryProvider,
                                    DaggerUserComponent.this.normalChannelLocalDataSourceProvider,
                                    DaggerUserComponent.this.normalChannelRemoteDataSourceProvider,
                                    DaggerUserComponent.this.normalChannelOfflineDataSourceProvider,
                                    provideGenericRepositoryHelperProvider));
            // A new SchedulerModule per component, as in the Vine repository components.
            this.schedulerModule = new SchedulerModule();
            this.provideIoSchedulerProvider =
                    DoubleCheck.provider(
                            SchedulerModule_ProvideIoSchedulerFactory.create(schedulerModule));
            this.provideUiSchedulerProvider =
                    DoubleCheck.provider(
                            SchedulerModule_ProvideUiSchedulerFactory.create(schedulerModule));
            this.provideRefreshUseCaseProvider =
                    DoubleCheck.provider(
                            VineVideoCollectionModule_ProvideRefreshUseCaseFactory.create(
                                    vineVideoCollectionModule,
                                    provideNormalChannelRepositoryProvider,
                                    provideIoSchedulerProvider,
                                    provideUiSchedulerProvider));
            this.provideLoadMoreUseCaseProvider =
                    DoubleCheck.provider(
                            VineVideoCollectionModule_ProvideLoadMoreUseCaseFactory.create(
                                    vineVideoCollectionModule,
                                    provideNormalChannelRepositoryProvider,
                                    provideIoSchedulerProvider,
                                    provideUiSchedulerProvider));
            // The read-cache use case gets both schedulers, like refresh and load-more.
            this.provideReadCacheUseCaseProvider =
                    DoubleCheck.provider(
                            VineVideoCollectionModule_ProvideReadCacheUseCaseFactory.create(
                                    vineVideoCollectionModule,
                                    provideNormalChannelRepositoryProvider,
                                    provideIoSchedulerProvider,
                                    provideUiSchedulerProvider));
            // Ref-count use cases again take only the UI scheduler.
            this.provideIncreaseRefCountUseCaseProvider =
                    DoubleCheck.provider(
                            VineVideoCollectionModule_ProvideIncreaseRefCountUseCaseFactory.create(
                                    vineVideoCollectionModule,
                                    provideNormalChannelRepositoryProvider,
                                    provideUiSchedulerProvider));
            this.provideDecreaseRefCountUseCaseProvider =
                    DoubleCheck.provider(
                            VineVideoCollectionModule_ProvideDecreaseRefCountUseCaseFactory.create(
                                    vineVideoCollectionModule,
                                    provideNormalChannelRepositoryProvider,
                                    provideUiSchedulerProvider));
            this.provideUpdateUseCaseProvider =
                    DoubleCheck.provider(
                            VineVideoCollectionModule_ProvideUpdateUseCaseFactory.create(
                                    vineVideoCollectionModule,
                                    provideNormalChannelRepositoryProvider,
                                    provideIoSchedulerProvider,
                                    provideUiSchedulerProvider));
            // Six use cases feed this presenter, including load-more and read-cache. It is built
            // once per component instance, on the first get().
            this.createPresenterProvider =
                    DoubleCheck.provider(
                            VineVideoCollectionModule_CreatePresenterFactory.create(
                                    vineVideoCollectionModule,
                                    provideRefreshUseCaseProvider,
                                    provideLoadMoreUseCaseProvider,
                                    provideReadCacheUseCaseProvider,
                                    provideIncreaseRefCountUseCaseProvider,
                                    provideDecreaseRefCountUseCaseProvider,
                                    provideUpdateUseCaseProvider));
        }
    }
}
