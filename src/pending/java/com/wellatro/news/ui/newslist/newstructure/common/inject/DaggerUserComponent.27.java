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
import com.wellatro.news.ui.newslist.newstructure.channel.normal.inject.stock.StockChannelComponent;
import com.wellatro.news.ui.newslist.newstructure.channel.normal.inject.video.VideoChannelComponent;
import com.wellatro.news.ui.newslist.newstructure.channel.normal.presentation.NormalRefreshPresenter;
import com.wellatro.news.ui.newslist.newstructure.channel.normal.presentation.NormalRefreshPresenter_Factory;
import com.wellatro.news.ui.newslist.newstructure.channel.normal.presentation.video.VideoChannelFragment;
import com.wellatro.news.ui.newslist.newstructure.channel.normal.presentation.video.VideoChannelPresenter;
import com.wellatro.news.ui.newslist.newstructure.channel.normal.presentation.video.VideoChannelPresenter_Factory;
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
import com.wellatro.news.ui.stock.OptionalStockAdapter;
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
 * Component that builds the news-list object graphs with Dagger. The five public providers below
 * are shared by every nested component; initialize() reads them when it runs, so they must be
 * assigned before any nested component is initialized, or the repository factory captures null and
 * fails on its first get().
 */
public final class DaggerUserComponent implements UserComponent {
    /**
     * Local, remote and offline sources for the normal channel repository; each nested component
     * passes all three, plus the helper and repository factory, to CommonNormalModule.
     */
    public Provider<NormalChannelLocalDataSource> normalChannelLocalDataSourceProvider;

    public Provider<NormalChannelRemoteDataSource> normalChannelRemoteDataSourceProvider;

    public Provider<NormalChannelOfflineDataSource> normalChannelOfflineDataSourceProvider;

    public Provider<GenericCardRepositoryHelper> genericCardRepositoryHelperProvider;

    public Provider<NormalChannelRepositoryFactory> normalChannelRepositoryFactoryProvider;

    /**
     * Holds the provider set for the stock channel graph. Unlike the video graph it keeps a
     * CommonLinearRecyclerViewDeclarations and an OptionalStockAdapter provider, and has no ad
     * feedback, ad report or refresh-transformer providers.
     */
    public final class StockChannelComponentImpl implements StockChannelComponent {
        public ChannelModule channelModule;

        public CommonLinearRecyclerViewDeclarations commonLinearRecyclerViewDeclarations;

        public Provider<ChannelData> provideChannelDataProvider;

        public Provider<NormalChannelRepository> provideNormalChannelRepositoryProvider;

        public Provider<ChannelBookStateChangeUseCase> channelBookStateChangeUseCaseProvider;

        public Provider<Scheduler> provideIoSchedulerProvider;

        public Provider<IncreaseRefCountUseCase> increaseRefCountUseCaseProvider;

        public Provider<DecreaseRefCountUseCase> decreaseRefCountUseCaseProvider;

        public Provider<NotifyRepositorySomeDataChangeUseCase> notifyRepositorySomeDataChangeUseCaseProvider;

        public Provider<Set<ObservableTransformer<ReadCacheResponse<Card>, ReadCacheResponse<Card>>>> provideReadCacheUseCaseTransformerProvider;

        public Provider<NormalReadCacheUseCase> normalReadCacheUseCaseProvider;

        public Provider<NormalChannelRefreshUseCase> normalChannelRefreshUseCaseProvider;

        public Provider<Set<ObservableTransformer<ChannelResponse, ChannelResponse>>> provideLoadMoreUseCaseTransformerProvider;

        public Provider<NormalChannelLoadMoreUseCase> normalChannelLoadMoreUseCaseProvider;

        public Provider<NormalChannelUpdateUseCase> normalChannelUpdateUseCaseProvider;

        public Provider<Set<ObservableTransformer<ChannelResponse, ChannelResponse>>> provideGetListUseCaseTransformerProvider;

        public Provider<NormalChannelGetListUseCase> normalChannelGetListUseCaseProvider;

        public Provider<NormalRefreshPresenter> normalRefreshPresenterProvider;

        public Provider<OptionalStockAdapter> optionalStockAdapterProvider;

        public Provider<Context> provideContextProvider;

        public Provider<RefreshData> provideRefreshDataProvider;

        public Provider<RecyclerView.LayoutManager> provideLayoutManagerProvider;

        public Provider<RecyclerView.ItemAnimator> provideItemAnimatorProvider;

        public Provider<RecyclerView.ItemDecoration> provideItemDecorationProvider;

        public Provider<NewsRecyclerViewV2> newsRecyclerViewV2Provider;
    }

    /**
     * Video channel graph. Every provider here is wrapped in DoubleCheck, so each object is built
     * once, on its first get(), and then shared within this component instance. The presenter,
     * list view and adapter the fragment receives are therefore the same objects the ad listener
     * and adapter were wired with.
     */
    public final class VideoChannelComponentImpl implements VideoChannelComponent {
        public ChannelModule channelModule;

        public Provider<ChannelData> provideChannelDataProvider;

        public Provider<NormalChannelRepository> provideNormalChannelRepositoryProvider;

        public SchedulerModule schedulerModule;

        public Provider<Scheduler> provideUiSchedulerProvider;

        public Provider<ChannelBookStateChangeUseCase> channelBookStateChangeUseCaseProvider;

        public Provider<Scheduler> provideIoSchedulerProvider;

        public Provider<IncreaseRefCountUseCase> increaseRefCountUseCaseProvider;

        public Provider<DecreaseRefCountUseCase> decreaseRefCountUseCaseProvider;

        public Provider<ReportViewedIdsInNewsListUseCase> provideReportViewedIdsInNewsListUseCaseProvider;

        public Provider<NotifyRepositorySomeDataChangeUseCase> notifyRepositorySomeDataChangeUseCaseProvider;

        public NormalChannelTransformerModule normalChannelTransformerModule;

        public Provider<Set<ObservableTransformer<ReadCacheResponse<Card>, ReadCacheResponse<Card>>>> provideReadCacheUseCaseTransformerProvider;

        public Provider<NormalReadCacheUseCase> normalReadCacheUseCaseProvider;

        public Provider<Set<ObservableTransformer<ChannelResponse, ChannelResponse>>> provideRefreshUseCaseTransformerProvider;

        public Provider<NormalChannelRefreshUseCase> normalChannelRefreshUseCaseProvider;

        public Provider<Set<ObservableTransformer<ChannelResponse, ChannelResponse>>> provideLoadMoreUseCaseTransformerProvider;

        public Provider<NormalChannelLoadMoreUseCase> normalChannelLoadMoreUseCaseProvider;

        public Provider<Set<ObservableTransformer<UpdateResponse<Card>, UpdateResponse<Card>>>> provideUpdateUseCaseTransformerProvider;

        public Provider<NormalChannelUpdateUseCase> normalChannelUpdateUseCaseProvider;

        public Provider<Set<ObservableTransformer<ChannelResponse, ChannelResponse>>> provideGetListUseCaseTransformerProvider;

        public Provider<NormalChannelGetListUseCase> normalChannelGetListUseCaseProvider;

        public Provider<NormalRefreshPresenter> normalRefreshPresenterProvider;

        public Provider<VideoChannelPresenter> videoChannelPresenterProvider;

        public Provider<Context> provideContextProvider;

        public Provider<RefreshData> provideRefreshDataProvider;

        public Provider<AdFeedBackListenerImpl> adFeedBackListenerImplProvider;

        public Provider<ActionHelperRelatedData> actionHelperRelatedDataProvider;

        public Provider<AdvertisementReport> advertisementReportProvider;

        public Provider<NewRecyclerViewAdapter> newRecyclerViewAdapterProvider;

        public Provider<RecyclerView.LayoutManager> provideLayoutManagerProvider;

        public Provider<RecyclerView.ItemAnimator> provideItemAnimatorProvider;

        public Provider<RecyclerView.ItemDecoration> provideItemDecorationProvider;

        public Provider<NewsRecyclerViewV2> newsRecyclerViewV2Provider;

        /**
         * Delegates to injectVideoChannelFragment. Calling it again with another fragment hands
         * that fragment the same presenter, list view and adapter instances.
         */
        @Override
        public void inject(VideoChannelFragment videoChannelFragment) {
            injectVideoChannelFragment(videoChannelFragment);
        }

        /**
         * Sets the three members declared on BaseChannelFragment and returns the same fragment so
         * the call can be chained. The first call triggers building of the whole presenter chain,
         * repository included.
         */
        public final VideoChannelFragment injectVideoChannelFragment(VideoChannelFragment instance) {
            // Getting the presenter first builds it before the adapter, which also depends on it.
            // The cached instance is then reused, so both see one presenter.
            BaseChannelFragment_MembersInjector.injectPresenter(instance, videoChannelPresenterProvider.get());
            BaseChannelFragment_MembersInjector.injectNewsListView(instance, newsRecyclerViewV2Provider.get());
            BaseChannelFragment_MembersInjector.injectNewsAdapter(instance, newRecyclerViewAdapterProvider.get());
            return instance;
        }

        /**
         * The raw (Provider) casts below pass a provider whose declared type differs from the
         * factory parameter. The unchecked warning is suppressed, so a type mismatch would only
         * show up as a ClassCastException when the object is used. Every field is assigned after
         * its dependencies. The factories keep the provider reference they are given, so moving an
         * assignment above a field it reads would capture null.
         */
        @SuppressWarnings("unchecked")
        public final void initialize(final ChannelModule channelModuleParam) {
            // ChannelModule is the only required input. A null module throws NullPointerException
            // here, before any provider is created.
            this.channelModule = Preconditions.checkNotNull(channelModuleParam);
            // One ChannelData per component feeds the repository and all five transformer sets, so
            // they all work on the same channel.
            this.provideChannelDataProvider =
                    DoubleCheck.provider(
                            ChannelModule_ProvideChannelDataFactory.create(channelModule));
            // The repository is cached, so the book-state, ref-count, notify and all five list use
            // cases operate on a single repository instance.
            this.provideNormalChannelRepositoryProvider =
                    DoubleCheck.provider(
                            CommonNormalModule_ProvideNormalChannelRepositoryFactory.create(
                                    provideChannelDataProvider,
                                    normalChannelRepositoryFactoryProvider,
                                    normalChannelLocalDataSourceProvider,
                                    normalChannelRemoteDataSourceProvider,
                                    normalChannelOfflineDataSourceProvider,
                                    genericCardRepositoryHelperProvider));
            // The scheduler and transformer modules are created here rather than passed in. Each
            // initialize() call gets its own module objects, and the cached schedulers are per
            // component instance.
            this.schedulerModule = new SchedulerModule();
            this.provideUiSchedulerProvider =
                    DoubleCheck.provider(SchedulerModule_ProvideUiSchedulerFactory.create(schedulerModule));
            // Book-state changes take only the UI scheduler. The ref-count and list use cases
            // below take both IO and UI schedulers.
            this.channelBookStateChangeUseCaseProvider =
                    DoubleCheck.provider(
                            ChannelBookStateChangeUseCase_Factory.create(
                                    (Provider) provideNormalChannelRepositoryProvider, provideUiSchedulerProvider));
            this.provideIoSchedulerProvider =
                    DoubleCheck.provider(SchedulerModule_ProvideIoSchedulerFactory.create(schedulerModule));
            this.increaseRefCountUseCaseProvider =
                    DoubleCheck.provider(
                            IncreaseRefCountUseCase_Factory.create(
                                    (Provider) provideNormalChannelRepositoryProvider,
                                    provideIoSchedulerProvider,
                                    provideUiSchedulerProvider));
            this.decreaseRefCountUseCaseProvider =
                    DoubleCheck.provider(
                            DecreaseRefCountUseCase_Factory.create(
                                    (Provider) provideNormalChannelRepositoryProvider,
                                    provideIoSchedulerProvider,
                                    provideUiSchedulerProvider));
            // Built from ChannelModule rather than a standalone factory, and given only the UI
            // scheduler; it does not use the repository.
            this.provideReportViewedIdsInNewsListUseCaseProvider =
                    DoubleCheck.provider(
                            ChannelModule_ProvideReportViewedIdsInNewsListUseCaseFactory.create(
                                    channelModule, provideUiSchedulerProvider));
            this.notifyRepositorySomeDataChangeUseCaseProvider =
                    DoubleCheck.provider(
                            NotifyRepositorySomeDataChangeUseCase_Factory.create(
                                    (Provider) provideNormalChannelRepositoryProvider, provideUiSchedulerProvider));
            // Each of the five use cases below gets its own transformer set from this module,
            // keyed by the response type it handles. Read-cache and update use their own response
            // types; refresh, load-more and get-list all use ChannelResponse.
            this.normalChannelTransformerModule = new NormalChannelTransformerModule();
            // Transformer sets depend on ChannelData, so they must be assigned after
            // provideChannelDataProvider.
            this.provideReadCacheUseCaseTransformerProvider =
                    DoubleCheck.provider(
                            NormalChannelTransformerModule_ProvideReadCacheUseCaseTransformerFactory.create(
                                    normalChannelTransformerModule, provideChannelDataProvider));
            this.normalReadCacheUseCaseProvider =
                    DoubleCheck.provider(
                            NormalReadCacheUseCase_Factory.create(
                                    provideNormalChannelRepositoryProvider,
                                    provideIoSchedulerProvider,
                                    provideUiSchedulerProvider,
                                    provideReadCacheUseCaseTransformerProvider));
            this.provideRefreshUseCaseTransformerProvider =
                    DoubleCheck.provider(
                            NormalChannelTransformerModule_ProvideRefreshUseCaseTransformerFactory.create(
                                    normalChannelTransformerModule, provideChannelDataProvider));
            this.normalChannelRefreshUseCaseProvider =
                    DoubleCheck.provider(
                            NormalChannelRefreshUseCase_Factory.create(
                                    provideNormalChannelRepositoryProvider,
                                    provideIoSchedulerProvider,
                                    provideUiSchedulerProvider,
                                    provideRefreshUseCaseTransformerProvider));
            this.provideLoadMoreUseCaseTransformerProvider =
                    DoubleCheck.provider(
                            NormalChannelTransformerModule_ProvideLoadMoreUseCaseTransformerFactory.create(
                                    normalChannelTransformerModule, provideChannelDataProvider));
            this.normalChannelLoadMoreUseCaseProvider =
                    DoubleCheck.provider(
                            NormalChannelLoadMoreUseCase_Factory.create(
                                    provideNormalChannelRepositoryProvider,
                                    provideIoSchedulerProvider,
                                    provideUiSchedulerProvider,
                                    provideLoadMoreUseCaseTransformerProvider));
            this.provideUpdateUseCaseTransformerProvider =
                    DoubleCheck.provider(
                            NormalChannelTransformerModule_ProvideUpdateUseCaseTransformerFactory.create(
                                    normalChannelTransformerModule, provideChannelDataProvider));
            this.normalChannelUpdateUseCaseProvider =
                    DoubleCheck.provider(
                            NormalChannelUpdateUseCase_Factory.create(
                                    provideNormalChannelRepositoryProvider,
                                    provideIoSchedulerProvider,
                                    provideUiSchedulerProvider,
                                    provideUpdateUseCaseTransformerProvider));
            this.provideGetListUseCaseTransformerProvider =
                    DoubleCheck.provider(
                            NormalChannelTransformerModule_ProvideGetListUseCaseTransformerFactory.create(
                                    normalChannelTransformerModule, provideChannelDataProvider));
            this.normalChannelGetListUseCaseProvider =
                    DoubleCheck.provider(
                            NormalChannelGetListUseCase_Factory.create(
                                    provideNormalChannelRepositoryProvider,
                                    provideIoSchedulerProvider,
                                    provideUiSchedulerProvider,
                                    provideGetListUseCaseTransformerProvider));
            // The refresh presenter needs all five list use cases. Those five fields must be
            // assigned above this line.
            this.normalRefreshPresenterProvider =
                    DoubleCheck.provider(
                            NormalRefreshPresenter_Factory.create(
                                    normalReadCacheUseCaseProvider,
                                    normalChannelRefreshUseCaseProvider,
                                    normalChannelLoadMoreUseCaseProvider,
                                    normalChannelUpdateUseCaseProvider,
                                    normalChannelGetListUseCaseProvider));
            // The video presenter combines channel data, the book-state, ref-count, viewed-id and
            // notify use cases, and the refresh presenter. Later providers that take it receive
            // this same cached instance.
            this.videoChannelPresenterProvider =
                    DoubleCheck.provider(
                            VideoChannelPresenter_Factory.create(
                                    provideChannelDataProvider,
                                    channelBookStateChangeUseCaseProvider,
                                    increaseRefCountUseCaseProvider,
                                    decreaseRefCountUseCaseProvider,
                                    provideReportViewedIdsInNewsListUseCaseProvider,
                                    notifyRepositorySomeDataChangeUseCaseProvider,
                                    normalRefreshPresenterProvider));
            // Context and RefreshData come from ChannelModule. They are only needed by the list
            // and ad objects, so they are created after the presenter chain.
            this.provideContextProvider =
                    DoubleCheck.provider(ChannelModule_ProvideContextFactory.create(channelModule));
            this.provideRefreshDataProvider =
                    DoubleCheck.provider(ChannelModule_ProvideRefreshDataFactory.create(channelModule));
            // The ad feedback listener receives the video presenter through a raw cast; the same
            // instance goes to the adapter below.
            this.adFeedBackListenerImplProvider =
                    DoubleCheck.provider(
                            AdFeedBackListenerImpl_Factory.create(
                                    provideContextProvider, (Provider) videoChannelPresenterProvider));
            this.actionHelperRelatedDataProvider =
                    DoubleCheck.provider(
                            ActionHelperRelatedData_Factory.create(
                                    provideRefreshDataProvider,
                                    provideContextProvider,
                                    adFeedBackListenerImplProvider));
            // Built with no dependencies, but still cached, so one report object serves this
            // component's adapter.
            this.advertisementReportProvider = DoubleCheck.provider(AdvertisementReport_Factory.create());
            // The adapter depends on the action helper, which depends on the ad feedback listener,
            // so those two must be assigned first.
            this.newRecyclerViewAdapterProvider =
                    DoubleCheck.provider(
                            NewRecyclerViewAdapter_Factory.create(
                                    actionHelperRelatedDataProvider,
                                    advertisementReportProvider,
                                    (Provider) videoChannelPresenterProvider));
            // Layout manager and item decoration need the context; the item animator takes no
            // inputs. All three are cached, so repeated gets do not create new list helpers.
            this.provideLayoutManagerProvider =
                    DoubleCheck.provider(NewsListDeclarations_ProvideLayoutManagerFactory.create(provideContextProvider));
            this.provideItemAnimatorProvider = DoubleCheck.provider(NewsListDeclarations_ProvideItemAnimatorFactory.create());
            this.provideItemDecorationProvider =
                    DoubleCheck.provider(NewsListDeclarations_ProvideItemDecorationFactory.create(provideContextProvider));
            // The list view is given the adapter through a raw cast and is built last, because it
            // reads the context, adapter, layout manager, animator and decoration providers
            // assigned above.
            this.newsRecyclerViewV2Provider =
                    DoubleCheck.provider(
                            NewsRecyclerViewV2_Factory.create(
                                    provideContextProvider,
                                    (Provider) newRecyclerViewAdapterProvider,
                                    provideLayoutManagerProvider,
                                    provideItemAnimatorProvider,
                                    provideItemDecorationProvider));
        }
    }
}
