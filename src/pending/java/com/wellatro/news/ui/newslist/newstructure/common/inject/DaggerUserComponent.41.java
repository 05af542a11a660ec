package com.wellatro.news.ui.newslist.newstructure.common.inject;

import android.content.Context;
import androidx.recyclerview.widget.RecyclerView;
import com.wellatro.news.data.card.Card;
import com.wellatro.news.ui.newslist.cardWidgets.viewholder.ActionHelperRelatedData;
import com.wellatro.news.ui.newslist.cardWidgets.viewholder.ActionHelperRelatedData_Factory;
import com.wellatro.news.ui.newslist.cardWidgets.viewholder.AdFeedBackListenerImpl;
import com.wellatro.news.ui.newslist.cardWidgets.viewholder.AdFeedBackListenerImpl_Factory;
import com.wellatro.news.ui.newslist.cardWidgets.viewholder.AdvertisementReport;
import com.wellatro.news.ui.newslist.cardWidgets.viewholder.AdvertisementReport_Factory;
import com.wellatro.news.ui.newslist.cardWidgets.viewholder.NewRecyclerViewAdapter;
import com.wellatro.news.ui.newslist.cardWidgets.viewholder.NewRecyclerViewAdapter_Factory;
import com.wellatro.news.ui.newslist.newstructure.channel.ChannelData;
import com.wellatro.news.ui.newslist.newstructure.channel.ChannelModule;
import com.wellatro.news.ui.newslist.newstructure.channel.ChannelModule_ProvideChannelDataFactory;
import com.wellatro.news.ui.newslist.newstructure.channel.ChannelModule_ProvideContextFactory;
import com.wellatro.news.ui.newslist.newstructure.channel.ChannelModule_ProvideRefreshDataFactory;
import com.wellatro.news.ui.newslist.newstructure.channel.ChannelModule_ProvideReportViewedIdsInNewsListUseCaseFactory;
import com.wellatro.news.ui.newslist.newstructure.channel.common.BaseChannelFragment_MembersInjector;
import com.wellatro.news.ui.newslist.newstructure.channel.common.domain.ChannelResponse;
import com.wellatro.news.ui.newslist.newstructure.channel.hot.domain.HotChannelLoadMoreUseCase;
import com.wellatro.news.ui.newslist.newstructure.channel.hot.domain.HotChannelReadCacheUseCase;
import com.wellatro.news.ui.newslist.newstructure.channel.hot.domain.HotChannelRefreshUseCase;
import com.wellatro.news.ui.newslist.newstructure.channel.hot.domain.HotChannelUpdateUseCase;
import com.wellatro.news.ui.newslist.newstructure.channel.hot.inject.HotChannelComponent;
import com.wellatro.news.ui.newslist.newstructure.channel.hot.inject.HotChannelTransformerModule;
import com.wellatro.news.ui.newslist.newstructure.channel.hot.presentation.HotChannelPresenter;
import com.wellatro.news.ui.newslist.newstructure.channel.hot.presentation.HotRefreshPresenter;
import com.wellatro.news.ui.newslist.newstructure.channel.normal.data.NormalChannelLocalDataSource;
import com.wellatro.news.ui.newslist.newstructure.channel.normal.data.NormalChannelOfflineDataSource;
import com.wellatro.news.ui.newslist.newstructure.channel.normal.data.NormalChannelRemoteDataSource;
import com.wellatro.news.ui.newslist.newstructure.channel.normal.data.NormalChannelRepository;
import com.wellatro.news.ui.newslist.newstructure.channel.normal.domain.usecase.NormalChannelGetListUseCase;
import com.wellatro.news.ui.newslist.newstructure.channel.normal.domain.usecase.NormalChannelGetListUseCase_Factory;
import com.wellatro.news.ui.newslist.newstructure.channel.normal.domain.usecase.NormalChannelLoadMoreUseCase;
import com.wellatro.news.ui.newslist.newstructure.channel.normal.domain.usecase.NormalChannelLoadMoreUseCase_Factory;
import com.wellatro.news.ui.newslist.newstructure.channel.normal.domain.usecase.NormalChannelRefreshUseCase;
import com.wellatro.news.ui.newslist.newstructure.channel.normal.domain.usecase.NormalChannelRefreshUseCase_Factory;
import com.wellatro.news.ui.newslist.newstructure.channel.normal.domain.usecase.NormalChannelUpdateUseCase;
import com.wellatro.news.ui.newslist.newstructure.channel.normal.domain.usecase.NormalChannelUpdateUseCase_Factory;
import com.wellatro.news.ui.newslist.newstructure.channel.normal.domain.usecase.NormalReadCacheUseCase;
import com.wellatro.news.ui.newslist.newstructure.channel.normal.domain.usecase.NormalReadCacheUseCase_Factory;
import com.wellatro.news.ui.newslist.newstructure.channel.normal.inject.CommonNormalModule_ProvideNormalChannelRepositoryFactory;
import com.wellatro.news.ui.newslist.newstructure.channel.normal.inject.NormalChannelRepositoryFactory;
import com.wellatro.news.ui.newslist.newstructure.channel.normal.inject.NormalChannelTransformerModule;
import com.wellatro.news.ui.newslist.newstructure.channel.normal.inject.NormalChannelTransformerModule_ProvideGetListUseCaseTransformerFactory;
import com.wellatro.news.ui.newslist.newstructure.channel.normal.inject.NormalChannelTransformerModule_ProvideLoadMoreUseCaseTransformerFactory;
import com.wellatro.news.ui.newslist.newstructure.channel.normal.inject.NormalChannelTransformerModule_ProvideReadCacheUseCaseTransformerFactory;
import com.wellatro.news.ui.newslist.newstructure.channel.normal.inject.NormalChannelTransformerModule_ProvideRefreshUseCaseTransformerFactory;
import com.wellatro.news.ui.newslist.newstructure.channel.normal.inject.NormalChannelTransformerModule_ProvideUpdateUseCaseTransformerFactory;
import com.wellatro.news.ui.newslist.newstructure.channel.normal.inject.NormalListViewChannelComponent;
import com.wellatro.news.ui.newslist.newstructure.channel.normal.presentation.NormalChannelFragment;
import com.wellatro.news.ui.newslist.newstructure.channel.normal.presentation.NormalChannelPresenter;
import com.wellatro.news.ui.newslist.newstructure.channel.normal.presentation.NormalChannelPresenter_Factory;
import com.wellatro.news.ui.newslist.newstructure.channel.normal.presentation.NormalRefreshPresenter;
import com.wellatro.news.ui.newslist.newstructure.channel.normal.presentation.NormalRefreshPresenter_Factory;
import com.wellatro.news.ui.newslist.newstructure.common.adapter.RefreshData;
import com.wellatro.news.ui.newslist.newstructure.common.data.helper.GenericCardRepositoryHelper;
import com.wellatro.news.ui.newslist.newstructure.common.list.NewsRecyclerViewV2;
import com.wellatro.news.ui.newslist.newstructure.common.list.NewsRecyclerViewV2_Factory;
import com.wellatro.news.ui.newslist.newstructure.domain.channel.ChannelBookStateChangeUseCase;
import com.wellatro.news.ui.newslist.newstructure.domain.channel.ChannelBookStateChangeUseCase_Factory;
import com.wellatro.news.ui.newslist.newstructure.domain.channel.DecreaseRefCountUseCase;
import com.wellatro.news.ui.newslist.newstructure.domain.channel.DecreaseRefCountUseCase_Factory;
import com.wellatro.news.ui.newslist.newstructure.domain.channel.IncreaseRefCountUseCase;
import com.wellatro.news.ui.newslist.newstructure.domain.channel.IncreaseRefCountUseCase_Factory;
import com.wellatro.news.ui.newslist.newstructure.domain.channel.NotifyRepositorySomeDataChangeUseCase;
import com.wellatro.news.ui.newslist.newstructure.domain.channel.NotifyRepositorySomeDataChangeUseCase_Factory;
import com.wellatro.news.ui.newslist.newstructure.domain.channel.ReportViewedIdsInNewsListUseCase;
import com.wellatro.thor.domain.bean.ReadCacheResponse;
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
 * Holds the data-source and repository-factory providers that every channel subcomponent reads
 * through DaggerUserComponent.this. Those subcomponents read the fields when they initialize, so
 * the fields must be assigned before that.
 */
public final class DaggerUserComponent implements UserComponent {

    /**
     * These outer providers are shared across subcomponents. A subcomponent only stores the
     * provider reference it reads at initialization, so reassigning a field later does not reach a
     * subcomponent that is already built.
     */
    public Provider<GenericCardRepositoryHelper> genericCardRepositoryHelperProvider;
    public Provider<NormalChannelOfflineDataSource> normalChannelOfflineDataSourceProvider;
    public Provider<NormalChannelLocalDataSource> normalChannelLocalDataSourceProvider;
    public Provider<NormalChannelRemoteDataSource> normalChannelRemoteDataSourceProvider;
    public Provider<NormalChannelRepositoryFactory> normalChannelRepositoryFactoryProvider;

    /**
     * One instance per normal channel. Each binding is wrapped in DoubleCheck, so within this
     * instance every provider hands out the same object on every get(). Two instances never share
     * presenters, use cases or the repository built here.
     */
    public final class NormalListViewChannelComponentImpl implements NormalListViewChannelComponent {
        public SchedulerModule schedulerModule;
        public ChannelModule channelModule;
        public Provider<Scheduler> provideIoSchedulerProvider;
        public Provider<Scheduler> provideUiSchedulerProvider;
        public Provider<ChannelData> provideChannelDataProvider;
        public Provider<ChannelBookStateChangeUseCase> channelBookStateChangeUseCaseProvider;
        public Provider<IncreaseRefCountUseCase> increaseRefCountUseCaseProvider;
        public Provider<DecreaseRefCountUseCase> decreaseRefCountUseCaseProvider;
        public Provider<ReportViewedIdsInNewsListUseCase> provideReportViewedIdsInNewsListUseCaseProvider;
        public Provider<NormalChannelRepository> provideNormalChannelRepositoryProvider;
        public Provider<NotifyRepositorySomeDataChangeUseCase> notifyRepositorySomeDataChangeUseCaseProvider;
        public NormalChannelTransformerModule normalChannelTransformerModule;
        public Provider<Set<ObservableTransformer<ChannelResponse, ChannelResponse>>> provideGetListUseCaseTransformerProvider;
        public Provider<NormalChannelGetListUseCase> normalChannelGetListUseCaseProvider;
        public Provider<Set<ObservableTransformer<ReadCacheResponse<Card>, ReadCacheResponse<Card>>>> provideReadCacheUseCaseTransformerProvider;
        public Provider<NormalReadCacheUseCase> normalReadCacheUseCaseProvider;
        public Provider<Set<ObservableTransformer<ChannelResponse, ChannelResponse>>> provideRefreshUseCaseTransformerProvider;
        public Provider<NormalChannelRefreshUseCase> normalChannelRefreshUseCaseProvider;
        public Provider<Set<ObservableTransformer<ChannelResponse, ChannelResponse>>> provideLoadMoreUseCaseTransformerProvider;
        public Provider<NormalChannelLoadMoreUseCase> normalChannelLoadMoreUseCaseProvider;
        public Provider<Set<ObservableTransformer<UpdateResponse<Card>, UpdateResponse<Card>>>> provideUpdateUseCaseTransformerProvider;
        public Provider<NormalChannelUpdateUseCase> normalChannelUpdateUseCaseProvider;
        public Provider<NormalRefreshPresenter> normalRefreshPresenterProvider;
        public Provider<NormalChannelPresenter> normalChannelPresenterProvider;
        public Provider<NewsRecyclerViewV2> newsRecyclerViewV2Provider;
        public Provider<Context> provideContextProvider;
        public Provider<AdFeedBackListenerImpl> adFeedBackListenerImplProvider;
        public Provider<RefreshData> provideRefreshDataProvider;
        public Provider<AdvertisementReport> advertisementReportProvider;
        public Provider<ActionHelperRelatedData> actionHelperRelatedDataProvider;
        public Provider<NewRecyclerViewAdapter> newRecyclerViewAdapterProvider;
        public Provider<RecyclerView.ItemAnimator> provideItemAnimatorProvider;
        public Provider<RecyclerView.ItemDecoration> provideItemDecorationProvider;
        public Provider<RecyclerView.LayoutManager> provideLayoutManagerProvider;

        // region normal_channel
        public final void initialize(final ChannelModule channelModuleParam) {
            // A fresh SchedulerModule per subcomponent. The io and ui schedulers are memoized per
            // instance, not shared with other channels.
            this.schedulerModule = new SchedulerModule();
            // A null module throws NullPointerException here, before any provider is built. A
            // half-initialized component is never left behind.
            this.channelModule = Preconditions.checkNotNull(channelModuleParam);
            // Order matters throughout this method. Java evaluates each factory argument at the
            // call, so a field passed in must already be assigned. A provider that is still null
            // would be captured as null and fail only when get() is first called.
            this.provideUiSchedulerProvider = DoubleCheck.provider(SchedulerModule_ProvideUiSchedulerFactory.create(schedulerModule));
            this.provideIoSchedulerProvider = DoubleCheck.provider(SchedulerModule_ProvideIoSchedulerFactory.create(schedulerModule));
            this.provideChannelDataProvider = DoubleCheck.provider(ChannelModule_ProvideChannelDataFactory.create(channelModule));
            // The repository comes from the channel data plus the five outer providers, read from
            // DaggerUserComponent.this right now. Those outer fields must be set before initialize
            // runs.
            this.provideNormalChannelRepositoryProvider = DoubleCheck.provider(
                    CommonNormalModule_ProvideNormalChannelRepositoryFactory.create(
                            provideChannelDataProvider,
                            DaggerUserComponent.this.normalChannelRepositoryFactoryProvider,
                            DaggerUserComponent.this.normalChannelLocalDataSourceProvider,
                            DaggerUserComponent.this.normalChannelRemoteDataSourceProvider,
                            DaggerUserComponent.this.normalChannelOfflineDataSourceProvider,
                            DaggerUserComponent.this.genericCardRepositoryHelperProvider));
            // The raw Provider cast skips the generic check. The compiler will not catch a
            // mismatch between the repository binding's type and whatever type this factory
            // declares, so keep NormalChannelRepository assignable to it.
            this.notifyRepositorySomeDataChangeUseCaseProvider = DoubleCheck.provider(NotifyRepositorySomeDataChangeUseCase_Factory.create((Provider) provideNormalChannelRepositoryProvider, provideUiSchedulerProvider));
            this.channelBookStateChangeUseCaseProvider = DoubleCheck.provider(
                    ChannelBookStateChangeUseCase_Factory.create(
                            (Provider) provideNormalChannelRepositoryProvider,
                            provideUiSchedulerProvider));
            // Increase and decrease get both schedulers, while the book-state and notify use cases
            // get only the ui scheduler. Keep these argument lists in step with the factories'
            // create signatures.
            this.increaseRefCountUseCaseProvider = DoubleCheck.provider(
                    IncreaseRefCountUseCase_Factory.create(
                            (Provider) provideNormalChannelRepositoryProvider,
                            provideIoSchedulerProvider,
                            provideUiSchedulerProvider));
            this.decreaseRefCountUseCaseProvider = DoubleCheck.provider(
                    DecreaseRefCountUseCase_Factory.create(
                            (Provider) provideNormalChannelRepositoryProvider,
                            provideIoSchedulerProvider,
                            provideUiSchedulerProvider));
            this.provideReportViewedIdsInNewsListUseCaseProvider = DoubleCheck.provider(
                    ChannelModule_ProvideReportViewedIdsInNewsListUseCaseFactory.create(channelModule, provideUiSchedulerProvider));
            // Built here rather than at the top because only the transformer factories below use
            // it. It must still come before the first of them.
            this.normalChannelTransformerModule = new NormalChannelTransformerModule();
            // Each use case gets its own transformer set from its own provider. GetList, refresh
            // and loadMore share the ChannelResponse element type, so swapping two of these
            // providers would still compile and would silently apply the wrong set.
            this.provideReadCacheUseCaseTransformerProvider =
                    DoubleCheck.provider(
                            NormalChannelTransformerModule_ProvideReadCacheUseCaseTransformerFactory.create(
                                    normalChannelTransformerModule,
                                    provideChannelDataProvider));
            // The four use-case providers below take the same argument shape: repository, io
            // scheduler, ui scheduler, then that use case's transformer set. All five use cases
            // get the same memoized repository instance.
            this.normalReadCacheUseCaseProvider = DoubleCheck.provider(
                    NormalReadCacheUseCase_Factory.create(
                            provideNormalChannelRepositoryProvider,
                            provideIoSchedulerProvider,
                            provideUiSchedulerProvider,
                            provideReadCacheUseCaseTransformerProvider));
            this.provideRefreshUseCaseTransformerProvider =
                    DoubleCheck.provider(
                            NormalChannelTransformerModule_ProvideRefreshUseCaseTransformerFactory.create(
                                    normalChannelTransformerModule,
                                    provideChannelDataProvider));
            this.normalChannelRefreshUseCaseProvider = DoubleCheck.provider(
                    NormalChannelRefreshUseCase_Factory.create(
                            provideNormalChannelRepositoryProvider,
                            provideIoSchedulerProvider,
                            provideUiSchedulerProvider,
                            provideRefreshUseCaseTransformerProvider));
            this.provideLoadMoreUseCaseTransformerProvider =
                    DoubleCheck.provider(
                            NormalChannelTransformerModule_ProvideLoadMoreUseCaseTransformerFactory.create(
                                    normalChannelTransformerModule,
                                    provideChannelDataProvider));
            this.normalChannelLoadMoreUseCaseProvider = DoubleCheck.provider(
                    NormalChannelLoadMoreUseCase_Factory.create(
                            provideNormalChannelRepositoryProvider,
                            provideIoSchedulerProvider,
                            provideUiSchedulerProvider,
                            provideLoadMoreUseCaseTransformerProvider));
            this.provideUpdateUseCaseTransformerProvider =
                    DoubleCheck.provider(
                            NormalChannelTransformerModule_ProvideUpdateUseCaseTransformerFactory.create(
                                    normalChannelTransformerModule,
                                    provideChannelDataProvider));
            this.normalChannelUpdateUseCaseProvider = DoubleCheck.provider(
                    NormalChannelUpdateUseCase_Factory.create(
                            provideNormalChannelRepositoryProvider,
                            provideIoSchedulerProvider,
                            provideUiSchedulerProvider,
                            provideUpdateUseCaseTransformerProvider));
            // GetList is built last among the use cases, but it only needs to exist before the
            // refresh presenter that consumes it.
            this.provideGetListUseCaseTransformerProvider =
                    DoubleCheck.provider(
                            NormalChannelTransformerModule_ProvideGetListUseCaseTransformerFactory.create(
                                    normalChannelTransformerModule,
                                    provideChannelDataProvider));
            this.normalChannelGetListUseCaseProvider = DoubleCheck.provider(
                    NormalChannelGetListUseCase_Factory.create(
                            provideNormalChannelRepositoryProvider,
                            provideIoSchedulerProvider,
                            provideUiSchedulerProvider,
                            provideGetListUseCaseTransformerProvider));
            // The refresh presenter takes the use cases positionally: read cache, refresh, load
            // more, update, get list. Three of these share the ChannelResponse flow type, so the
            // order must match the factory's parameters.
            this.normalRefreshPresenterProvider = DoubleCheck.provider(
                    NormalRefreshPresenter_Factory.create(
                            normalReadCacheUseCaseProvider,
                            normalChannelRefreshUseCaseProvider,
                            normalChannelLoadMoreUseCaseProvider,
                            normalChannelUpdateUseCaseProvider,
                            normalChannelGetListUseCaseProvider));
            // Everything that follows depends on this presenter. The ad feedback listener, the
            // adapter and, through the adapter, the list view all receive this same memoized
            // instance, and so does the fragment.
            this.normalChannelPresenterProvider = DoubleCheck.provider(
                    NormalChannelPresenter_Factory.create(
                            provideChannelDataProvider,
                            channelBookStateChangeUseCaseProvider,
                            increaseRefCountUseCaseProvider,
                            decreaseRefCountUseCaseProvider,
                            provideReportViewedIdsInNewsListUseCaseProvider,
                            notifyRepositorySomeDataChangeUseCaseProvider,
                            normalRefreshPresenterProvider));
            // The Context comes from the channel module. It is memoized here, so the listener, the
            // layout manager, the decoration and the list view all use one Context per
            // subcomponent.
            this.provideContextProvider = DoubleCheck.provider(ChannelModule_ProvideContextFactory.create(channelModule));
            // The listener holds the channel presenter, so the presenter provider must be assigned
            // before this line.
            this.adFeedBackListenerImplProvider = DoubleCheck.provider(AdFeedBackListenerImpl_Factory.create(provideContextProvider, (Provider) normalChannelPresenterProvider));
            this.provideRefreshDataProvider = DoubleCheck.provider(ChannelModule_ProvideRefreshDataFactory.create(channelModule));
            // AdvertisementReport has no inputs, but DoubleCheck still makes it a single instance
            // per subcomponent, shared by everything that asks for it.
            this.advertisementReportProvider = DoubleCheck.provider(AdvertisementReport_Factory.create());
            this.actionHelperRelatedDataProvider = DoubleCheck.provider(
                    ActionHelperRelatedData_Factory.create(
                            provideRefreshDataProvider,
                            provideContextProvider,
                            adFeedBackListenerImplProvider));
            // The adapter needs the action helper, the report and the presenter. All three must be
            // built above.
            this.newRecyclerViewAdapterProvider = DoubleCheck.provider(
                    NewRecyclerViewAdapter_Factory.create(
                            actionHelperRelatedDataProvider,
                            advertisementReportProvider,
                            (Provider) normalChannelPresenterProvider));
            // The layout manager, animator and decoration must exist before the list view on the
            // next line, which takes them together with the adapter.
            this.provideLayoutManagerProvider = DoubleCheck.provider(NewsListDeclarations_ProvideLayoutManagerFactory.create(provideContextProvider));
            this.provideItemAnimatorProvider = DoubleCheck.provider(NewsListDeclarations_ProvideItemAnimatorFactory.create());
            this.provideItemDecorationProvider = DoubleCheck.provider(NewsListDeclarations_ProvideItemDecorationFactory.create(provideContextProvider));
            // The list view gets the same adapter instance that injectNormalChannelFragment hands
            // to the fragment. The view and the fragment therefore always work on one adapter.
            this.newsRecyclerViewV2Provider = DoubleCheck.provider(NewsRecyclerViewV2_Factory.create(provideContextProvider, (Provider) newRecyclerViewAdapterProvider, provideLayoutManagerProvider, provideItemAnimatorProvider, provideItemDecorationProvider));
        }
        // endregion

        @Override
        public void inject(NormalChannelFragment fragment) {
            // Delegates so the typed injector can also be called directly and return the fragment.
            injectNormalChannelFragment(fragment);
        }

        /**
         * The first get() on each provider builds its whole dependency chain on the calling
         * thread, including the repository and, from the presenter, the use cases. Injecting a
         * second fragment from the same subcomponent hands it the same presenter, list view and
         * adapter.
         */
        public final NormalChannelFragment injectNormalChannelFragment(NormalChannelFragment instance) {
            // The presenter is fetched first. The list view and adapter fetched next reuse the
            // presenter instance it just created rather than building another.
            BaseChannelFragment_MembersInjector.injectPresenter(instance, normalChannelPresenterProvider.get());
            BaseChannelFragment_MembersInjector.injectNewsListView(instance, newsRecyclerViewV2Provider.get());
            BaseChannelFragment_MembersInjector.injectNewsAdapter(instance, newRecyclerViewAdapterProvider.get());
            return instance;
        }
    }

    /**
     * Hot-channel counterpart of the normal subcomponent. It holds providers for the hot use cases
     * and the hot presenters next to the shared list-view bindings, with one set of memoized
     * instances per subcomponent instance.
     */
    public final class HotChannelComponentImpl implements HotChannelComponent {
        public ChannelModule channelModule;
        public HotChannelTransformerModule hotChannelTransformerModule;
        public Provider<ChannelData> provideChannelDataProvider;
        public Provider<Scheduler> provideIoSchedulerProvider;
        public Provider<HotChannelReadCacheUseCase> hotChannelReadCacheUseCaseProvider;
        public Provider<HotChannelRefreshUseCase> hotChannelRefreshUseCaseProvider;
        public Provider<HotChannelLoadMoreUseCase> hotChannelLoadMoreUseCaseProvider;
        public Provider<HotChannelUpdateUseCase> hotChannelUpdateUseCaseProvider;
        /**
         * These bindings have the same types as those in the normal subcomponent. Each
         * subcomponent still keeps its own fields, so instances are never shared between a hot and
         * a normal channel.
         */
        public Provider<ChannelBookStateChangeUseCase> channelBookStateChangeUseCaseProvider;
        public Provider<IncreaseRefCountUseCase> increaseRefCountUseCaseProvider;
        public Provider<DecreaseRefCountUseCase> decreaseRefCountUseCaseProvider;
        public Provider<NewsRecyclerViewV2> newsRecyclerViewV2Provider;
        public Provider<Context> provideContextProvider;
        public Provider<AdFeedBackListenerImpl> adFeedBackListenerImplProvider;
        public Provider<AdvertisementReport> advertisementReportProvider;
        public Provider<ActionHelperRelatedData> actionHelperRelatedDataProvider;
        public Provider<NewRecyclerViewAdapter> newRecyclerViewAdapterProvider;
        public Provider<RecyclerView.ItemAnimator> provideItemAnimatorProvider;
        public Provider<RecyclerView.ItemDecoration> provideItemDecorationProvider;
        public Provider<HotRefreshPresenter> hotRefreshPresenterProvider;
        public Provider<HotChannelPresenter> hotChannelPresenterProvider;
    }
}
