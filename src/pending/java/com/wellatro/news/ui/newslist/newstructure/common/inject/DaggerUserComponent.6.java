package com.wellatro.news.ui.newslist.newstructure.common.inject;

import android.content.Context;
import androidx.recyclerview.widget.RecyclerView;
import com.wellatro.news.data.card.Card;
import com.wellatro.news.ui.content.video.immersion.VideoImmersionFragment;
import com.wellatro.news.ui.content.video.immersion.VideoImmersionFragment_MembersInjector;
import com.wellatro.news.ui.content.video.vine.VineContract$Presenter;
import com.wellatro.news.ui.content.video.vine.data.VineHotTrackingRepository;
import com.wellatro.news.ui.content.video.vine.data.VineHotTrackingRepository_Factory;
import com.wellatro.news.ui.content.video.vine.domain.VineHotTrackingRequest;
import com.wellatro.news.ui.content.video.vine.inject.VineHotTrackingComponent;
import com.wellatro.news.ui.content.video.vine.inject.VineHotTrackingModule;
import com.wellatro.news.ui.content.video.vine.inject.VineHotTrackingModule_CreatePresenterFactory;
import com.wellatro.news.ui.content.video.vine.inject.VineHotTrackingModule_ProvideDecreaseRefCountUseCaseFactory;
import com.wellatro.news.ui.content.video.vine.inject.VineHotTrackingModule_ProvideIncreaseRefCountUseCaseFactory;
import com.wellatro.news.ui.content.video.vine.inject.VineHotTrackingModule_ProvideRefreshUseCaseFactory;
import com.wellatro.news.ui.content.video.vine.inject.VineHotTrackingModule_ProvideUpdateUseCaseFactory;
import com.wellatro.news.ui.newslist.cardWidgets.viewholder.ActionHelperRelatedData;
import com.wellatro.news.ui.newslist.cardWidgets.viewholder.ActionHelperRelatedData_Factory;
import com.wellatro.news.ui.newslist.cardWidgets.viewholder.AdFeedBackListenerImpl;
import com.wellatro.news.ui.newslist.cardWidgets.viewholder.AdFeedBackListenerImpl_Factory;
import com.wellatro.news.ui.newslist.cardWidgets.viewholder.AdvertisementReport;
import com.wellatro.news.ui.newslist.cardWidgets.viewholder.AdvertisementReport_Factory;
import com.wellatro.news.ui.newslist.cardWidgets.viewholder.NewRecyclerViewAdapter;
import com.wellatro.news.ui.newslist.cardWidgets.viewholder.NewRecyclerViewAdapter_Factory;
import com.wellatro.news.ui.newslist.newstructure.channel.ChannelModule;
import com.wellatro.news.ui.newslist.newstructure.channel.normal.domain.usecase.NormalChannelGetListUseCase;
import com.wellatro.news.ui.newslist.newstructure.channel.normal.domain.usecase.NormalChannelLoadMoreUseCase;
import com.wellatro.news.ui.newslist.newstructure.channel.normal.domain.usecase.NormalChannelRefreshUseCase;
import com.wellatro.news.ui.newslist.newstructure.channel.normal.inject.NormalChannelTransformerModule;
import com.wellatro.news.ui.newslist.newstructure.channel.normal.inject.realestate.RealEstateChannelComponent;
import com.wellatro.news.ui.newslist.newstructure.common.adapter.RefreshData;
import com.wellatro.news.ui.newslist.newstructure.common.data.helper.GenericCardRepositoryHelper;
import com.wellatro.news.ui.newslist.newstructure.common.domain.FetchUpdatedListUseCaseWrapperForUpdatableCardListRepository;
import com.wellatro.news.ui.newslist.newstructure.common.list.NewsRecyclerViewV2;
import com.wellatro.news.ui.newslist.newstructure.common.list.NewsRecyclerViewV2_Factory;
import com.wellatro.news.ui.newslist.newstructure.domain.channel.ChannelBookStateChangeUseCase;
import com.wellatro.news.ui.newslist.newstructure.domain.channel.DecreaseRefCountUseCase;
import com.wellatro.news.ui.newslist.newstructure.domain.channel.DecreaseRefCountUseCase_Factory;
import com.wellatro.news.ui.newslist.newstructure.domain.channel.IncreaseRefCountUseCase;
import com.wellatro.news.ui.newslist.newstructure.domain.channel.IncreaseRefCountUseCase_Factory;
import com.wellatro.news.ui.newslist.newstructure.talk.data.TalkFeedRemoteDataSource;
import com.wellatro.news.ui.newslist.newstructure.talk.data.TalkFeedRemoteDataSource_Factory;
import com.wellatro.news.ui.newslist.newstructure.talk.data.TalkFeedRepository;
import com.wellatro.news.ui.newslist.newstructure.talk.data.TalkFeedRepository_Factory;
import com.wellatro.news.ui.newslist.newstructure.talk.domain.bean.TalkFeedResponse;
import com.wellatro.news.ui.newslist.newstructure.talk.domain.inject.TalkFeedComponent;
import com.wellatro.news.ui.newslist.newstructure.talk.domain.inject.TalkFeedModule;
import com.wellatro.news.ui.newslist.newstructure.talk.domain.inject.TalkFeedModule_ProvideContextFactory;
import com.wellatro.news.ui.newslist.newstructure.talk.domain.inject.TalkFeedModule_ProvideGenericRepositoryHelperFactory;
import com.wellatro.news.ui.newslist.newstructure.talk.domain.inject.TalkFeedModule_ProvideRefreshDataFactory;
import com.wellatro.news.ui.newslist.newstructure.talk.domain.inject.TalkFeedModule_ProvideTalkIdFactory;
import com.wellatro.news.ui.newslist.newstructure.talk.domain.inject.TalkFeedNewsListDeclarations_ProvideItemAnimatorFactory;
import com.wellatro.news.ui.newslist.newstructure.talk.domain.inject.TalkFeedNewsListDeclarations_ProvideItemDecorationFactory;
import com.wellatro.news.ui.newslist.newstructure.talk.domain.inject.TalkFeedNewsListDeclarations_ProvideLayoutManagerFactory;
import com.wellatro.news.ui.newslist.newstructure.talk.domain.inject.TalkFeedTransformerModule;
import com.wellatro.news.ui.newslist.newstructure.talk.domain.inject.TalkFeedTransformerModule_ProvideLoadMoreUseCaseTransformerFactory;
import com.wellatro.news.ui.newslist.newstructure.talk.domain.inject.TalkFeedTransformerModule_ProvideRefreshUseCaseTransformerFactory;
import com.wellatro.news.ui.newslist.newstructure.talk.domain.inject.TalkFeedTransformerModule_ProvideUpdateUseCaseTransformerFactory;
import com.wellatro.news.ui.newslist.newstructure.talk.domain.usecase.TalkFeedLoadMoreUseCase;
import com.wellatro.news.ui.newslist.newstructure.talk.domain.usecase.TalkFeedLoadMoreUseCase_Factory;
import com.wellatro.news.ui.newslist.newstructure.talk.domain.usecase.TalkFeedRefreshUseCase;
import com.wellatro.news.ui.newslist.newstructure.talk.domain.usecase.TalkFeedRefreshUseCase_Factory;
import com.wellatro.news.ui.newslist.newstructure.talk.domain.usecase.TalkFeedUpdateUseCase;
import com.wellatro.news.ui.newslist.newstructure.talk.domain.usecase.TalkFeedUpdateUseCase_Factory;
import com.wellatro.news.ui.newslist.newstructure.talk.presentation.TalkFeedFragment;
import com.wellatro.news.ui.newslist.newstructure.talk.presentation.TalkFeedFragment_MembersInjector;
import com.wellatro.news.ui.newslist.newstructure.talk.presentation.TalkFeedPresenter;
import com.wellatro.news.ui.newslist.newstructure.talk.presentation.TalkFeedPresenter_Factory;
import com.wellatro.news.ui.newslist.newstructure.talk.presentation.TalkFeedRefreshPresenter;
import com.wellatro.news.ui.newslist.newstructure.talk.presentation.TalkFeedRefreshPresenter_Factory;
import com.wellatro.thor.domain.RefreshUseCase;
import com.wellatro.thor.domain.bean.RefreshResponse;
import com.wellatro.thor.domain.bean.UpdateResponse;
import com.wellatro.thor.inject.SchedulerModule;
import com.wellatro.thor.inject.SchedulerModule_ProvideIoSchedulerFactory;
import com.wellatro.thor.inject.SchedulerModule_ProvideUiSchedulerFactory;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import io.reactivex.ObservableTransformer;
import io.reactivex.Scheduler;

import java.util.Set;

import javax.inject.Provider;

/**
 * Top-level component whose nested components each build the object graph for one screen. Only
 * VineHotTrackingComponentImpl reads the outer genericCardRepositoryHelperProvider;
 * TalkFeedComponentImpl gets its helper from TalkFeedModule instead.
 */
@SuppressWarnings("unchecked")
public final class DaggerUserComponent implements UserComponent {

    /**
     * Must be assigned before a VineHotTrackingComponentImpl is created, because its initialize
     * reads this field once and hands that reference to the repository factory.
     */
    public Provider<GenericCardRepositoryHelper> genericCardRepositoryHelperProvider;

    /**
     * Graph for TalkFeedFragment. Every binding is wrapped in DoubleCheck, so each object is
     * created at most once per component instance and then shared by everything in this graph that
     * depends on it.
     */
    public final class TalkFeedComponentImpl implements TalkFeedComponent {
        public TalkFeedModule talkFeedModule;

        public Provider<TalkFeedRemoteDataSource> talkFeedRemoteDataSourceProvider;

        public Provider<GenericCardRepositoryHelper> provideGenericRepositoryHelperProvider;

        public Provider<TalkFeedRepository> talkFeedRepositoryProvider;

        public SchedulerModule schedulerModule;

        public Provider<Scheduler> provideIoSchedulerProvider;

        public Provider<Scheduler> provideUiSchedulerProvider;

        public TalkFeedTransformerModule talkFeedTransformerModule;

        public Provider<Set<ObservableTransformer<TalkFeedResponse, TalkFeedResponse>>>
                provideRefreshUseCaseTransformerProvider;

        public Provider<TalkFeedRefreshUseCase> talkFeedRefreshUseCaseProvider;

        public Provider<Set<ObservableTransformer<TalkFeedResponse, TalkFeedResponse>>>
                provideLoadMoreUseCaseTransformerProvider;

        public Provider<TalkFeedLoadMoreUseCase> talkFeedLoadMoreUseCaseProvider;

        public Provider<Set<ObservableTransformer<UpdateResponse<Card>, UpdateResponse<Card>>>>
                provideUpdateUseCaseTransformerProvider;

        public Provider<TalkFeedUpdateUseCase> talkFeedUpdateUseCaseProvider;

        public Provider<TalkFeedRefreshPresenter> talkFeedRefreshPresenterProvider;

        public Provider<Integer> provideTalkIdProvider;

        public Provider<IncreaseRefCountUseCase> increaseRefCountUseCaseProvider;

        public Provider<DecreaseRefCountUseCase> decreaseRefCountUseCaseProvider;

        public Provider<TalkFeedPresenter> talkFeedPresenterProvider;

        public Provider<Context> provideContextProvider;

        public Provider<RefreshData> provideRefreshDataProvider;

        public Provider<AdFeedBackListenerImpl> adFeedBackListenerImplProvider;

        public Provider<ActionHelperRelatedData> actionHelperRelatedDataProvider;

        public Provider<AdvertisementReport> advertisementReportProvider;

        public Provider<NewRecyclerViewAdapter> newRecyclerViewAdapterProvider;

        public Provider<RecyclerView.LayoutManager> provideLayoutManagerProvider;

        public Provider<RecyclerView.ItemDecoration> provideItemDecorationProvider;

        public Provider<RecyclerView.ItemAnimator> provideItemAnimatorProvider;

        public Provider<NewsRecyclerViewV2> newsRecyclerViewV2Provider;

        /**
         * Must run before inject; until then every provider field is null and injection throws
         * NullPointerException. Assignment order matters: each factory captures the provider
         * fields as they are when it is created, so a provider must be assigned before any factory
         * that takes it. Moving a dependency below its user would pass null into that factory.
         */
        @SuppressWarnings("MissingRequiredSuperCall")
        public final void initialize(final TalkFeedModule talkFeedModuleParam) {
            // A null module fails here with NullPointerException, before any provider is built.
            this.talkFeedModule = Preconditions.checkNotNull(talkFeedModuleParam);
            // DoubleCheck.provider memoizes the first get() result with double-checked locking, so
            // concurrent callers still receive the same instance.
            this.talkFeedRemoteDataSourceProvider =
                    DoubleCheck.provider(TalkFeedRemoteDataSource_Factory.create());
            this.provideGenericRepositoryHelperProvider =
                    DoubleCheck.provider(
                            TalkFeedModule_ProvideGenericRepositoryHelperFactory.create(
                                    this.talkFeedModule));
            // This single repository backs the refresh, load-more and update use cases and both
            // ref-count use cases, so they all see the same repository state.
            this.talkFeedRepositoryProvider =
                    DoubleCheck.provider(
                            TalkFeedRepository_Factory.create(
                                    this.talkFeedRemoteDataSourceProvider,
                                    this.provideGenericRepositoryHelperProvider));
            // A new SchedulerModule per component means the memoized IO and UI schedulers are per
            // component, not shared across components.
            this.schedulerModule = new SchedulerModule();
            this.provideIoSchedulerProvider =
                    DoubleCheck.provider(
                            SchedulerModule_ProvideIoSchedulerFactory.create(this.schedulerModule));
            this.provideUiSchedulerProvider =
                    DoubleCheck.provider(
                            SchedulerModule_ProvideUiSchedulerFactory.create(this.schedulerModule));
            this.talkFeedTransformerModule = new TalkFeedTransformerModule();
            // Each use case gets its own transformer set: refresh, load-more and update are wired
            // separately.
            this.provideRefreshUseCaseTransformerProvider =
                    DoubleCheck.provider(
                            TalkFeedTransformerModule_ProvideRefreshUseCaseTransformerFactory.create(
                                    this.talkFeedTransformerModule));
            // Use cases take the repository, both schedulers and their transformer set in this
            // order; the factory's parameter order must match.
            this.talkFeedRefreshUseCaseProvider =
                    DoubleCheck.provider(
                            TalkFeedRefreshUseCase_Factory.create(
                                    this.talkFeedRepositoryProvider,
                                    this.provideIoSchedulerProvider,
                                    this.provideUiSchedulerProvider,
                                    this.provideRefreshUseCaseTransformerProvider));
            this.provideLoadMoreUseCaseTransformerProvider =
                    DoubleCheck.provider(
                            TalkFeedTransformerModule_ProvideLoadMoreUseCaseTransformerFactory.create(
                                    this.talkFeedTransformerModule));
            this.talkFeedLoadMoreUseCaseProvider =
                    DoubleCheck.provider(
                            TalkFeedLoadMoreUseCase_Factory.create(
                                    this.talkFeedRepositoryProvider,
                                    this.provideIoSchedulerProvider,
                                    this.provideUiSchedulerProvider,
                                    this.provideLoadMoreUseCaseTransformerProvider));
            this.provideUpdateUseCaseTransformerProvider =
                    DoubleCheck.provider(
                            TalkFeedTransformerModule_ProvideUpdateUseCaseTransformerFactory.create(
                                    this.talkFeedTransformerModule));
            this.talkFeedUpdateUseCaseProvider =
                    DoubleCheck.provider(
                            TalkFeedUpdateUseCase_Factory.create(
                                    this.talkFeedRepositoryProvider,
                                    this.provideIoSchedulerProvider,
                                    this.provideUiSchedulerProvider,
                                    this.provideUpdateUseCaseTransformerProvider));
            // Groups the three list use cases, so the later TalkFeedPresenter reaches them only
            // through this refresh presenter.
            this.talkFeedRefreshPresenterProvider =
                    DoubleCheck.provider(
                            TalkFeedRefreshPresenter_Factory.create(
                                    this.talkFeedRefreshUseCaseProvider,
                                    this.talkFeedLoadMoreUseCaseProvider,
                                    this.talkFeedUpdateUseCaseProvider));
            // Memoized, so the talk id is read from the module once and stays fixed for the life
            // of this component.
            this.provideTalkIdProvider =
                    DoubleCheck.provider(TalkFeedModule_ProvideTalkIdFactory.create(this.talkFeedModule));
            // The raw cast skips the generic check between the repository provider and the type
            // the factory declares. A repository that is not of the expected type would only fail
            // with ClassCastException when get() is called.
            this.increaseRefCountUseCaseProvider =
                    DoubleCheck.provider(
                            IncreaseRefCountUseCase_Factory.create(
                                    (Provider) this.talkFeedRepositoryProvider,
                                    this.provideIoSchedulerProvider,
                                    this.provideUiSchedulerProvider));
            this.decreaseRefCountUseCaseProvider =
                    DoubleCheck.provider(
                            DecreaseRefCountUseCase_Factory.create(
                                    (Provider) this.talkFeedRepositoryProvider,
                                    this.provideIoSchedulerProvider,
                                    this.provideUiSchedulerProvider));
            // Single presenter instance. The ad feedback listener, the adapter and the fragment
            // all receive this same object.
            this.talkFeedPresenterProvider =
                    DoubleCheck.provider(
                            TalkFeedPresenter_Factory.create(
                                    this.talkFeedRefreshPresenterProvider,
                                    this.provideTalkIdProvider,
                                    this.increaseRefCountUseCaseProvider,
                                    this.decreaseRefCountUseCaseProvider));
            this.provideContextProvider =
                    DoubleCheck.provider(
                            TalkFeedModule_ProvideContextFactory.create(this.talkFeedModule));
            this.provideRefreshDataProvider =
                    DoubleCheck.provider(
                            TalkFeedModule_ProvideRefreshDataFactory.create(this.talkFeedModule));
            // The presenter is passed through a raw Provider cast, so the type match is only
            // checked when the listener is created.
            this.adFeedBackListenerImplProvider =
                    DoubleCheck.provider(
                            AdFeedBackListenerImpl_Factory.create(
                                    this.provideContextProvider, (Provider) this.talkFeedPresenterProvider));
            // Depends on the listener above, so adFeedBackListenerImplProvider must already be
            // assigned.
            this.actionHelperRelatedDataProvider =
                    DoubleCheck.provider(
                            ActionHelperRelatedData_Factory.create(
                                    this.provideRefreshDataProvider,
                                    this.provideContextProvider,
                                    this.adFeedBackListenerImplProvider));
            // Has no dependencies in this graph.
            this.advertisementReportProvider =
                    DoubleCheck.provider(AdvertisementReport_Factory.create());
            // The adapter receives the same presenter instance that the fragment gets.
            this.newRecyclerViewAdapterProvider =
                    DoubleCheck.provider(
                            NewRecyclerViewAdapter_Factory.create(
                                    this.actionHelperRelatedDataProvider,
                                    this.advertisementReportProvider,
                                    (Provider) this.talkFeedPresenterProvider));
            this.provideLayoutManagerProvider =
                    DoubleCheck.provider(
                            TalkFeedNewsListDeclarations_ProvideLayoutManagerFactory.create(
                                    this.provideContextProvider));
            this.provideItemDecorationProvider =
                    DoubleCheck.provider(
                            TalkFeedNewsListDeclarations_ProvideItemDecorationFactory.create(
                                    this.provideContextProvider));
            this.provideItemAnimatorProvider =
                    DoubleCheck.provider(
                            TalkFeedNewsListDeclarations_ProvideItemAnimatorFactory.create());
            // The recycler view is built with the memoized adapter. It is therefore the same
            // adapter object that injectTalkFeedFragment later sets on the fragment.
            this.newsRecyclerViewV2Provider =
                    DoubleCheck.provider(
                            NewsRecyclerViewV2_Factory.create(
                                    this.provideContextProvider,
                                    (Provider) this.newRecyclerViewAdapterProvider,
                                    this.provideLayoutManagerProvider,
                                    this.provideItemAnimatorProvider,
                                    this.provideItemDecorationProvider));
        }

        /**
         * Delegates to injectTalkFeedFragment; the returned instance is not needed here.
         */
        @Override
        public void inject(TalkFeedFragment talkFeedFragment) {
            injectTalkFeedFragment(talkFeedFragment);
        }

        /**
         * The first call creates the presenter, recycler view and adapter; later calls on the same
         * component reuse them. A second fragment injected from this component would share those
         * objects.
         */
        public final TalkFeedFragment injectTalkFeedFragment(TalkFeedFragment instance) {
            TalkFeedFragment_MembersInjector.injectPresenter(
                    instance, this.talkFeedPresenterProvider.get());
            TalkFeedFragment_MembersInjector.injectRecyclerView(
                    instance, this.newsRecyclerViewV2Provider.get());
            TalkFeedFragment_MembersInjector.injectAdapter(instance,
                    this.newRecyclerViewAdapterProvider.get());
            return instance;
        }
    }

    /**
     * Graph for VideoImmersionFragment. Unlike the talk feed graph, its repository depends on the
     * outer component's genericCardRepositoryHelperProvider.
     */
    public final class VineHotTrackingComponentImpl implements VineHotTrackingComponent {
        public VineHotTrackingModule vineHotTrackingModule;

        public Provider<VineHotTrackingRepository> vineHotTrackingRepositoryProvider;

        public SchedulerModule schedulerModule;

        public Provider<Scheduler> provideIoSchedulerProvider;

        public Provider<Scheduler> provideUiSchedulerProvider;

        public Provider<RefreshUseCase<Card, VineHotTrackingRequest, RefreshResponse<Card>>>
                provideRefreshUseCaseProvider;

        public Provider<IncreaseRefCountUseCase> provideIncreaseRefCountUseCaseProvider;

        public Provider<DecreaseRefCountUseCase> provideDecreaseRefCountUseCaseProvider;

        public Provider<FetchUpdatedListUseCaseWrapperForUpdatableCardListRepository>
                provideUpdateUseCaseProvider;

        public Provider<VineContract$Presenter> createPresenterProvider;

        /**
         * The constructor is private and builds the whole graph immediately. An instance therefore
         * never exists with null providers.
         */
        private VineHotTrackingComponentImpl(VineHotTrackingModule vineHotTrackingModuleParam) {
            initialize(vineHotTrackingModuleParam);
        }

        @SuppressWarnings("MissingRequiredSuperCall")
        public final void initialize(final VineHotTrackingModule vineHotTrackingModuleParam) {
            // A null module fails here with NullPointerException.
            this.vineHotTrackingModule = Preconditions.checkNotNull(vineHotTrackingModuleParam);
            // Reads the outer field at this moment; if the outer provider is replaced later, this
            // repository does not see the change.
            this.vineHotTrackingRepositoryProvider =
                    DoubleCheck.provider(
                            VineHotTrackingRepository_Factory.create(
                                    DaggerUserComponent.this.genericCardRepositoryHelperProvider));
            // Separate SchedulerModule, so these scheduler providers are independent of those in
            // other components.
            this.schedulerModule = new SchedulerModule();
            this.provideIoSchedulerProvider =
                    DoubleCheck.provider(
                            SchedulerModule_ProvideIoSchedulerFactory.create(this.schedulerModule));
            this.provideUiSchedulerProvider =
                    DoubleCheck.provider(
                            SchedulerModule_ProvideUiSchedulerFactory.create(this.schedulerModule));
            this.provideRefreshUseCaseProvider =
                    DoubleCheck.provider(
                            VineHotTrackingModule_ProvideRefreshUseCaseFactory.create(
                                    this.vineHotTrackingModule,
                                    this.vineHotTrackingRepositoryProvider,
                                    this.provideIoSchedulerProvider,
                                    this.provideUiSchedulerProvider));
            // The ref-count use cases receive only the UI scheduler, unlike refresh and update,
            // which also take the IO scheduler.
            this.provideIncreaseRefCountUseCaseProvider =
                    DoubleCheck.provider(
                            VineHotTrackingModule_ProvideIncreaseRefCountUseCaseFactory.create(
                                    this.vineHotTrackingModule,
                                    this.vineHotTrackingRepositoryProvider,
                                    this.provideUiSchedulerProvider));
            this.provideDecreaseRefCountUseCaseProvider =
                    DoubleCheck.provider(
                            VineHotTrackingModule_ProvideDecreaseRefCountUseCaseFactory.create(
                                    this.vineHotTrackingModule,
                                    this.vineHotTrackingRepositoryProvider,
                                    this.provideUiSchedulerProvider));
            // The update use case is built by the module itself, from the same repository and both
            // schedulers.
            this.provideUpdateUseCaseProvider =
                    DoubleCheck.provider(
                            VineHotTrackingModule_ProvideUpdateUseCaseFactory.create(
                                    this.vineHotTrackingModule,
                                    this.vineHotTrackingRepositoryProvider,
                                    this.provideIoSchedulerProvider,
                                    this.provideUiSchedulerProvider));
            // The presenter is memoized, so every VideoImmersionFragment injected from this
            // component gets the same presenter.
            this.createPresenterProvider =
                    DoubleCheck.provider(
                            VineHotTrackingModule_CreatePresenterFactory.create(
                                    this.vineHotTrackingModule,
                                    this.provideRefreshUseCaseProvider,
                                    this.provideIncreaseRefCountUseCaseProvider,
                                    this.provideDecreaseRefCountUseCaseProvider,
                                    this.provideUpdateUseCaseProvider));
        }

        @Override
        public void inject(VideoImmersionFragment videoImmersionFragment) {
            injectVideoImmersionFragment(videoImmersionFragment);
        }

        /**
         * Injects only the presenter; the fragment has no other members set here.
         */
        public final VideoImmersionFragment injectVideoImmersionFragment(VideoImmersionFragment instance) {
            VideoImmersionFragment_MembersInjector.injectMPresenter(
                    instance, this.createPresenterProvider.get());
            return instance;
        }
    }

    /**
     * Holds providers for the real estate channel graph. Within this class body, none of these
     * fields are assigned.
     */
    public final class RealEstateChannelComponentImpl implements RealEstateChannelComponent {
        public ChannelModule channelModule;

        public NormalChannelTransformerModule normalChannelTransformerModule;

        public Provider<NormalChannelGetListUseCase> normalChannelGetListUseCaseProvider;

        public Provider<NormalChannelRefreshUseCase> normalChannelRefreshUseCaseProvider;

        public Provider<NormalChannelLoadMoreUseCase> normalChannelLoadMoreUseCaseProvider;

        public Provider<IncreaseRefCountUseCase> increaseRefCountUseCaseProvider;

        public Provider<DecreaseRefCountUseCase> decreaseRefCountUseCaseProvider;

        public Provider<ActionHelperRelatedData> actionHelperRelatedDataProvider;

        public Provider<AdFeedBackListenerImpl> adFeedBackListenerImplProvider;

        public Provider<AdvertisementReport> advertisementReportProvider;

        public Provider<NewRecyclerViewAdapter> newRecyclerViewAdapterProvider;

        public Provider<ChannelBookStateChangeUseCase> channelBookStateChangeUseCaseProvider;

        public Provider<NewsRecyclerViewV2> newsRecyclerViewV2Provider;
    }
}
