package unnamed;

import android.content.Context;
import androidx.recyclerview.widget.RecyclerView;
import com.wellatro.news.data.card.Card;
import com.wellatro.news.ui.newslist.newstructure.channel.ChannelData;
import com.wellatro.news.ui.newslist.newstructure.channel.ChannelModule;
import com.wellatro.news.ui.newslist.newstructure.channel.ChannelModule_ProvideChannelDataFactory;
import com.wellatro.news.ui.newslist.newstructure.channel.ChannelModule_ProvideContextFactory;
import com.wellatro.news.ui.newslist.newstructure.channel.ChannelModule_ProvideRefreshDataFactory;
import com.wellatro.news.ui.newslist.newstructure.channel.ChannelModule_ProvideReportViewedIdsInNewsListUseCaseFactory;
import com.wellatro.news.ui.newslist.newstructure.channel.Insight.InsightChannelRepositoryFactory;
import com.wellatro.news.ui.newslist.newstructure.channel.Insight.data.InsightChannelLocalDataSource;
import com.wellatro.news.ui.newslist.newstructure.channel.Insight.data.InsightChannelOfflineDataSource;
import com.wellatro.news.ui.newslist.newstructure.channel.Insight.data.InsightChannelRemoteDataSource;
import com.wellatro.news.ui.newslist.newstructure.channel.boilpoint.data.BoilPointListOfflineDataSource;
import com.wellatro.news.ui.newslist.newstructure.channel.boilpoint.data.BoilPointListRemoteDataSource;
import com.wellatro.news.ui.newslist.newstructure.channel.boilpoint.data.BoilPointListRepository;
import com.wellatro.news.ui.newslist.newstructure.channel.common.BaseChannelFragment_MembersInjector;
import com.wellatro.news.ui.newslist.newstructure.channel.common.domain.ChannelResponse;
import com.wellatro.news.ui.newslist.newstructure.channel.hot.data.HotChannelRepository;
import com.wellatro.news.ui.newslist.newstructure.channel.hot.data.HotOfflineDataSource;
import com.wellatro.news.ui.newslist.newstructure.channel.hot.data.HotRemoteDataSource;
import com.wellatro.news.ui.newslist.newstructure.channel.kuaixun.data.KuaixunChannelRepository;
import com.wellatro.news.ui.newslist.newstructure.channel.kuaixun.data.KuaixunOfflineDataSource;
import com.wellatro.news.ui.newslist.newstructure.channel.kuaixun.data.KuaixunRemoteDataSource;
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
import com.wellatro.news.ui.newslist.newstructure.channel.normal.inject.kuaishou.KuaiShouChannelComponent;
import com.wellatro.news.ui.newslist.newstructure.channel.normal.inject.kuaishou.KuaiShouChannelTransformerModule;
import com.wellatro.news.ui.newslist.newstructure.channel.normal.inject.kuaishou.KuaiShouChannelTransformerModule_ProvideGetListUseCaseTransformerFactory;
import com.wellatro.news.ui.newslist.newstructure.channel.normal.inject.kuaishou.KuaiShouChannelTransformerModule_ProvideLoadMoreUseCaseTransformerFactory;
import com.wellatro.news.ui.newslist.newstructure.channel.normal.inject.kuaishou.KuaiShouChannelTransformerModule_ProvideReadCacheUseCaseTransformerFactory;
import com.wellatro.news.ui.newslist.newstructure.channel.normal.inject.kuaishou.KuaiShouChannelTransformerModule_ProvideRefreshUseCaseTransformerFactory;
import com.wellatro.news.ui.newslist.newstructure.channel.normal.inject.kuaishou.KuaiShouChannelTransformerModule_ProvideUpdateUseCaseTransformerFactory;
import com.wellatro.news.ui.newslist.newstructure.channel.normal.inject.kuaishou.KuaiShouModule_ProvideDecorationFactory;
import com.wellatro.news.ui.newslist.newstructure.channel.normal.inject.kuaishou.KuaiShouModule_ProvideItemAnimatorFactory;
import com.wellatro.news.ui.newslist.newstructure.channel.normal.inject.kuaishou.KuaiShouModule_ProvideLayoutManagerFactory;
import com.wellatro.news.ui.newslist.newstructure.channel.normal.inject.kuaishoutheme.KuaiShouThemeChannelTransformerModule;
import com.wellatro.news.ui.newslist.newstructure.channel.normal.inject.kuaishoutheme.KuaiShouThemeChannelTransformerModule_ProvideGetListUseCaseTransformerFactory;
import com.wellatro.news.ui.newslist.newstructure.channel.normal.inject.kuaishoutheme.KuaiShouThemeChannelTransformerModule_ProvideLoadMoreUseCaseTransformerFactory;
import com.wellatro.news.ui.newslist.newstructure.channel.normal.inject.kuaishoutheme.KuaiShouThemeChannelTransformerModule_ProvideReadCacheUseCaseTransformerFactory;
import com.wellatro.news.ui.newslist.newstructure.channel.normal.inject.kuaishoutheme.KuaiShouThemeChannelTransformerModule_ProvideRefreshUseCaseTransformerFactory;
import com.wellatro.news.ui.newslist.newstructure.channel.normal.inject.kuaishoutheme.KuaiShouThemeChannelTransformerModule_ProvideUpdateUseCaseTransformerFactory;
import com.wellatro.news.ui.newslist.newstructure.channel.normal.inject.kuaishoutheme.KuaishouThemeChannelComponent;
import com.wellatro.news.ui.newslist.newstructure.channel.normal.inject.kuaishoutheme.KuaishouThemeModule_ProvideDecorationFactory;
import com.wellatro.news.ui.newslist.newstructure.channel.normal.inject.kuaishoutheme.KuaishouThemeModule_ProvideItemAnimatorFactory;
import com.wellatro.news.ui.newslist.newstructure.channel.normal.inject.kuaishoutheme.KuaishouThemeModule_ProvideLayoutManagerFactory;
import com.wellatro.news.ui.newslist.newstructure.channel.normal.inject.yidianhaofeed.WellatroHaoFeedComponent;
import com.wellatro.news.ui.newslist.newstructure.channel.normal.presentation.NormalRefreshPresenter;
import com.wellatro.news.ui.newslist.newstructure.channel.normal.presentation.NormalRefreshPresenter_Factory;
import com.wellatro.news.ui.newslist.newstructure.channel.normal.presentation.kuaishou.KuaiShouChannelFragment;
import com.wellatro.news.ui.newslist.newstructure.channel.normal.presentation.kuaishou.KuaiShouChannelPresenter;
import com.wellatro.news.ui.newslist.newstructure.channel.normal.presentation.kuaishou.KuaiShouChannelPresenter_Factory;
import com.wellatro.news.ui.newslist.newstructure.channel.normal.presentation.kuaishoutheme.KuaishouThemeChannelFragment;
import com.wellatro.news.ui.newslist.newstructure.channel.normal.presentation.kuaishoutheme.KuaishouThemeChannelPresenter;
import com.wellatro.news.ui.newslist.newstructure.channel.normal.presentation.kuaishoutheme.KuaishouThemeChannelPresenter_Factory;
import com.wellatro.news.ui.newslist.newstructure.channel.popular.data.PopularChannelRepository;
import com.wellatro.news.ui.newslist.newstructure.channel.popular.data.PopularLocalDataSource;
import com.wellatro.news.ui.newslist.newstructure.channel.popular.data.PopularOfflineDataSource;
import com.wellatro.news.ui.newslist.newstructure.channel.popular.data.PopularRemoteDataSource;
import com.wellatro.news.ui.newslist.newstructure.common.adapter.RefreshData;
import com.wellatro.news.ui.newslist.newstructure.common.data.helper.GenericCardRepositoryHelper;
import com.wellatro.news.ui.newslist.newstructure.common.list.NewsRecyclerViewV2;

import io.reactivex.ObservableTransformer;
import io.reactivex.Scheduler;

import java.util.Set;

/**
 * Root of the channel object graph. It holds the repository and data-source providers that the
 * inner channel components reach through the outer instance. Each inner component copies the
 * provider references it gets from the outer accessors when it is built, so a provider swapped in
 * later is not seen by inner components that already exist.
 */
public final class ChannelComponentImpl implements ChannelComponent {
    public Provider<RealEstateOfflineDataSource> realEstateOfflineDataSourceProvider;
    public Provider<RealEstateRemoteDataSource> realEstateRemoteDataSourceProvider;
    public Provider<DailyLocalDataSource> dailyLocalDataSourceProvider;
    public Provider<DailyOfflineDataSource> dailyOfflineDataSourceProvider;
    public Provider<DailyRemoteDataSource> dailyRemoteDataSourceProvider;
    public Provider<DailyThemeRemoteDataSource> dailyThemeRemoteDataSourceProvider;
    public Provider<DailyThemeRepository> dailyThemeRepositoryProvider;
    public Provider<DailyThemeOfflineDataSource> dailyThemeOfflineDataSourceProvider;
    public Provider<PopularLocalDataSource> popularLocalDataSourceProvider;
    public Provider<PopularRemoteDataSource> popularRemoteDataSourceProvider;
    public Provider<PopularOfflineDataSource> popularOfflineDataSourceProvider;
    public Provider<GenericCardRepositoryHelper> genericCardRepositoryHelperProvider;
    public Provider<PopularChannelRepository> popularChannelRepositoryProvider;
    /**
     * Together with the helper, remote, local and offline providers below, this feeds every
     * NormalChannelRepository built by the inner components.
     */
    public Provider<NormalChannelRepositoryFactory> normalChannelRepositoryFactoryProvider;
    public Provider<NormalChannelLocalDataSource> normalChannelLocalDataSourceProvider;
    public Provider<NormalChannelOfflineDataSource> normalChannelOfflineDataSourceProvider;
    public Provider<HotRemoteDataSource> hotRemoteDataSourceProvider;
    public Provider<HotOfflineDataSource> hotOfflineDataSourceProvider;
    public Provider<HotChannelRepository> hotChannelRepositoryProvider;
    public Provider<NormalChannelRemoteDataSource> normalChannelRemoteDataSourceProvider;
    public Provider<KuaixunRemoteDataSource> kuaixunRemoteDataSourceProvider;
    public Provider<KuaixunOfflineDataSource> kuaixunOfflineDataSourceProvider;
    public Provider<KuaixunChannelRepository> kuaixunChannelRepositoryProvider;
    public Provider<BoilPointListRemoteDataSource> boilPointListRemoteDataSourceProvider;
    public Provider<BoilPointListOfflineDataSource> boilPointListOfflineDataSourceProvider;
    public Provider<BoilPointListRepository> boilPointListRepositoryProvider;
    public Provider<InsightChannelRepositoryFactory> insightChannelRepositoryFactoryProvider;
    public Provider<InsightChannelLocalDataSource> insightChannelLocalDataSourceProvider;
    public Provider<InsightChannelRemoteDataSource> insightChannelRemoteDataSourceProvider;
    public Provider<InsightChannelOfflineDataSource> insightChannelOfflineDataSourceProvider;
    public Provider<StockLocalDataSource> stockLocalDataSourceProvider;
    public Provider<StockOfflineDataSource> stockOfflineDataSourceProvider;
    public Provider<StockRemoteDataSource> stockRemoteDataSourceProvider;

    /**
     * Object graph for one Kuaishou-theme channel screen. Each instance builds its own graph, so
     * presenter, adapter, list view and use cases are shared inside one instance but never across
     * two instances. Only providers taken from the outer component can be shared between screens.
     */
    public final class KuaiShouThemeChannelComponentImpl implements KuaishouThemeChannelComponent {
        public Provider<ChannelViewModel> fetchKuaishouThemeItemViewModelFactoryProvider;
        public Provider<RefreshPresenter> fetchRefreshPresenterProvider;
        public Provider<CardListener> provideListenerProvider;
        public Provider<CardListAdapter> provideAdapterProvider;
        public Provider<RecyclerView.LayoutManager> provideLayoutManagerProvider;
        public Provider<RecyclerView.ItemAnimator> provideItemAnimatorProvider;
        public Provider<RecyclerView.ItemDecoration> provideNormalItemDecorationProvider;
        public Provider<NewsRecyclerViewV2> provideNormalChannelRecyclerViewProvider;
        /**
         * Kept so the context, channel-data, refresh-data and impression-tracker providers can all
         * read from the same module instance.
         */
        public ChannelModule channelModule;
        public SchedulerModule schedulerModule;
        public KuaiShouThemeChannelTransformerModule kuaiShouThemeChannelTransformerModule;
        public Provider<ChannelData> provideChannelDataProvider;
        public Provider<NormalChannelRepository> bindNormalChannelRepositoryFactoryProvider;
        public Provider<Scheduler> provideUIThreadProvider;
        public Provider<ChannelCardDeleteUseCase> channelCardDeleteUseCaseProvider;
        public Provider<Scheduler> provideOfflineThreadProvider;
        public Provider<ChannelCardUpdateUseCase> channelCardUpdateUseCaseProvider;
        public Provider<ChannelCardFeedbackUseCase> channelCardFeedbackUseCaseProvider;
        public Provider<ImpressionTracker> provideReportViewedIdsInNewsListUseCaseProvider;
        public Provider<ChannelExpireUseCase> channelExpireUseCaseProvider;
        public Provider<Set<ObservableTransformer<ReadCacheResponse<Card>, ReadCacheResponse<Card>>>> provideReadCacheUseCaseTransformerProvider;
        public Provider<NormalReadCacheUseCase> provideNormalChannelUseCaseProvider;
        public Provider<Set<ObservableTransformer<ChannelResponse, ChannelResponse>>> provideRefreshUseCaseTransformerProvider;
        public Provider<NormalChannelRefreshUseCase> provideRefreshUseCaseProvider;
        public Provider<Set<ObservableTransformer<ChannelResponse, ChannelResponse>>> provideLoadMoreUseCaseTransformerProvider;
        public Provider<NormalChannelLoadMoreUseCase> provideLoadMoreUseCaseProvider;
        public Provider<Set<ObservableTransformer<UpdateResponse<Card>, UpdateResponse<Card>>>> provideUpdateUseCaseTransformerProvider;
        public Provider<NormalChannelUpdateUseCase> provideUpdateUseCaseProvider;
        public Provider<Set<ObservableTransformer<ChannelResponse, ChannelResponse>>> provideGetListUseCaseTransformerProvider;
        public Provider<NormalChannelGetListUseCase> provideGetListUseCaseProvider;
        public Provider<NormalRefreshPresenter> provideRefreshPresenterProvider;
        public Provider<KuaishouThemeChannelPresenter> bindKuaishouThemePresenterProvider;
        public Provider<Context> fetchAppContextProvider;
        public Provider<RefreshData> provideRefreshDataProvider;

        /**
         * Wiring happens in the constructor, so every provider field is set before inject can be
         * called.
         */
        public KuaiShouThemeChannelComponentImpl(ChannelModule channelModule) {
            initialize(channelModule);
        }

        /**
         * Assignment order is load-bearing. Each create call receives the current value of the
         * fields passed to it, so moving a line above the provider it depends on hands the factory
         * a null that fails only on first get(). Every provider is wrapped in DoubleCheck, so it
         * builds its value on the first get() and returns that same instance afterwards within
         * this component.
         */
        public final void initialize(final ChannelModule channelModuleParam) {
            // A null module throws here, before any provider captures it.
            this.channelModule = Preconditions.checkNotNull(channelModuleParam);
            // Channel data is resolved once per component and passed to the repository and to
            // every transformer set, so they all see the same channel.
            this.provideChannelDataProvider = DoubleCheck.provider(ChannelModule_ProvideChannelDataFactory.create(channelModule));
            // The repository combines this component's channel data with the outer component's
            // shared helper, factory and data sources. All card use cases below receive this one
            // cached repository.
            this.bindNormalChannelRepositoryFactoryProvider = DoubleCheck.provider(CommonNormalModule_ProvideNormalChannelRepositoryFactory.create(provideChannelDataProvider,
                    ChannelComponentImpl.getGenericCardRepositoryHelperProvider(ChannelComponentImpl.this), ChannelComponentImpl.getNormalChannelRepositoryFactoryProvider(ChannelComponentImpl.this),
                    ChannelComponentImpl.getNormalChannelRemoteDataSourceProvider(ChannelComponentImpl.this), ChannelComponentImpl.getNormalChannelLocalDataSourceProvider(ChannelComponentImpl.this),
                    ChannelComponentImpl.getNormalChannelOfflineDataSourceProvider(ChannelComponentImpl.this)));
            // Each component gets its own scheduler module, but the schedulers it yields come from
            // that module's factories.
            this.schedulerModule = new SchedulerModule();
            this.provideUIThreadProvider = DoubleCheck.provider(SchedulerModule_ProvideUIThreadFactory.create(schedulerModule));
            // Delete and expire take only the UI scheduler. Update, feedback and the list use
            // cases also take the offline scheduler, so they can work off the UI thread before
            // delivering results.
            this.channelCardDeleteUseCaseProvider = DoubleCheck.provider(ChannelCardDeleteUseCase_Factory.create(bindNormalChannelRepositoryFactoryProvider, provideUIThreadProvider));
            this.provideOfflineThreadProvider = DoubleCheck.provider(SchedulerModule_ProvideOfflineThreadFactory.create(schedulerModule));
            this.channelCardUpdateUseCaseProvider = DoubleCheck.provider(ChannelCardUpdateUseCase_Factory.create(bindNormalChannelRepositoryFactoryProvider, provideOfflineThreadProvider, provideUIThreadProvider));
            this.channelCardFeedbackUseCaseProvider = DoubleCheck.provider(ChannelCardFeedbackUseCase_Factory.create(bindNormalChannelRepositoryFactoryProvider, provideOfflineThreadProvider, provideUIThreadProvider));
            // The impression tracker depends on the module and the UI scheduler only, not on the
            // repository.
            this.provideReportViewedIdsInNewsListUseCaseProvider = DoubleCheck.provider(ChannelModule_ProvideReportViewedIdsInNewsListUseCaseFactory.create(channelModule, provideUIThreadProvider));
            this.channelExpireUseCaseProvider = DoubleCheck.provider(ChannelExpireUseCase_Factory.create(bindNormalChannelRepositoryFactoryProvider, provideUIThreadProvider));
            // This module is the main difference from the plain Kuaishou graph. It supplies the
            // per-channel transformer sets that the read-cache, refresh, load-more, update and
            // get-list use cases apply to their responses. An empty set leaves responses as the
            // repository produced them.
            this.kuaiShouThemeChannelTransformerModule = new KuaiShouThemeChannelTransformerModule();
            this.provideReadCacheUseCaseTransformerProvider = DoubleCheck.provider(KuaiShouThemeChannelTransformerModule_ProvideReadCacheUseCaseTransformerFactory.create(kuaiShouThemeChannelTransformerModule, provideChannelDataProvider));
            this.provideNormalChannelUseCaseProvider = DoubleCheck.provider(NormalReadCacheUseCase_Factory.create(bindNormalChannelRepositoryFactoryProvider, provideOfflineThreadProvider, provideUIThreadProvider, provideReadCacheUseCaseTransformerProvider));
            this.provideRefreshUseCaseTransformerProvider = DoubleCheck.provider(KuaiShouThemeChannelTransformerModule_ProvideRefreshUseCaseTransformerFactory.create(kuaiShouThemeChannelTransformerModule, provideChannelDataProvider));
            this.provideRefreshUseCaseProvider = DoubleCheck.provider(NormalChannelRefreshUseCase_Factory.create(bindNormalChannelRepositoryFactoryProvider, provideOfflineThreadProvider, provideUIThreadProvider, provideRefreshUseCaseTransformerProvider));
            this.provideLoadMoreUseCaseTransformerProvider = DoubleCheck.provider(KuaiShouThemeChannelTransformerModule_ProvideLoadMoreUseCaseTransformerFactory.create(kuaiShouThemeChannelTransformerModule, provideChannelDataProvider));
            this.provideLoadMoreUseCaseProvider = DoubleCheck.provider(NormalChannelLoadMoreUseCase_Factory.create(bindNormalChannelRepositoryFactoryProvider, provideOfflineThreadProvider, provideUIThreadProvider, provideLoadMoreUseCaseTransformerProvider));
            this.provideUpdateUseCaseTransformerProvider = DoubleCheck.provider(KuaiShouThemeChannelTransformerModule_ProvideUpdateUseCaseTransformerFactory.create(kuaiShouThemeChannelTransformerModule, provideChannelDataProvider));
            this.provideUpdateUseCaseProvider = DoubleCheck.provider(NormalChannelUpdateUseCase_Factory.create(bindNormalChannelRepositoryFactoryProvider, provideOfflineThreadProvider, provideUIThreadProvider, provideUpdateUseCaseTransformerProvider));
            this.provideGetListUseCaseTransformerProvider = DoubleCheck.provider(KuaiShouThemeChannelTransformerModule_ProvideGetListUseCaseTransformerFactory.create(kuaiShouThemeChannelTransformerModule, provideChannelDataProvider));
            this.provideGetListUseCaseProvider = DoubleCheck.provider(NormalChannelGetListUseCase_Factory.create(bindNormalChannelRepositoryFactoryProvider, provideOfflineThreadProvider, provideUIThreadProvider, provideGetListUseCaseTransformerProvider));
            // The refresh presenter must come after all five list use cases because it captures
            // their providers. It depends on them only, not on the card use cases.
            this.provideRefreshPresenterProvider = DoubleCheck.provider(NormalRefreshPresenter_Factory.create(provideNormalChannelUseCaseProvider, provideRefreshUseCaseProvider, provideLoadMoreUseCaseProvider, provideUpdateUseCaseProvider, provideGetListUseCaseProvider));
            // This single cached presenter is handed to the fragment, the adapter and the item
            // view-model factory. All three therefore act on the same presenter instance.
            this.bindKuaishouThemePresenterProvider = DoubleCheck.provider(KuaishouThemeChannelPresenter_Factory.create(provideChannelDataProvider, channelCardDeleteUseCaseProvider, channelCardUpdateUseCaseProvider, channelCardFeedbackUseCaseProvider, provideReportViewedIdsInNewsListUseCaseProvider, channelExpireUseCaseProvider, provideRefreshPresenterProvider));
            this.fetchAppContextProvider = DoubleCheck.provider(ChannelModule_ProvideContextFactory.create(channelModule));
            this.provideRefreshDataProvider = DoubleCheck.provider(ChannelModule_ProvideRefreshDataFactory.create(channelModule));
            // The view model needs both the app context and the presenter, so it can only be
            // created after both providers exist.
            this.fetchKuaishouThemeItemViewModelFactoryProvider = DoubleCheck.provider(ChannelViewModelFactory.create(fetchAppContextProvider, bindKuaishouThemePresenterProvider));
            // The RefreshPresenter built here is separate from NormalRefreshPresenter above. It
            // wraps refresh data and the item view model, and it is the one the adapter receives.
            this.fetchRefreshPresenterProvider = DoubleCheck.provider(RefreshPresenterFactory.create(provideRefreshDataProvider, fetchAppContextProvider, fetchKuaishouThemeItemViewModelFactoryProvider));
            this.provideListenerProvider = DoubleCheck.provider(CardListener_Factory.create());
            // The adapter is cached. The recycler view below and the fragment's injected adapter
            // are therefore the same object.
            this.provideAdapterProvider = DoubleCheck.provider(ChannelAdapterFactory.create(fetchRefreshPresenterProvider, provideListenerProvider, bindKuaishouThemePresenterProvider));
            // Layout manager, animator and decoration come from the theme-specific modules. They
            // are the only view-level difference from the plain Kuaishou graph.
            this.provideLayoutManagerProvider = DoubleCheck.provider(KuaishouThemeModule_ProvideLayoutManagerFactory.create());
            this.provideItemAnimatorProvider = DoubleCheck.provider(KuaishouThemeModule_ProvideItemAnimatorFactory.create());
            this.provideNormalItemDecorationProvider = DoubleCheck.provider(KuaishouThemeModule_ProvideDecorationFactory.create(fetchAppContextProvider));
            // Built last because it needs the adapter and all three view helpers. Calling get()
            // here first creates the adapter if that has not happened yet.
            this.provideNormalChannelRecyclerViewProvider = DoubleCheck.provider(NewsRecyclerViewFactory.create(fetchAppContextProvider, provideAdapterProvider, provideLayoutManagerProvider, provideItemAnimatorProvider, provideNormalItemDecorationProvider));
        }

        /**
         * Sets the presenter, then the list view, then the adapter. The list view's get() may
         * already create the adapter, and the later adapter get() returns that same cached
         * instance. Calling this twice on one fragment injects the same objects again.
         */
        public final KuaishouThemeChannelFragment injectKuaishouThemeChannelFragment(KuaishouThemeChannelFragment instance) {
            // This is the same presenter instance already held by the adapter and view model.
            BaseChannelFragment_MembersInjector.injectPresenter(instance, bindKuaishouThemePresenterProvider.get());
            BaseChannelFragment_MembersInjector.injectNewsListView(instance, provideNormalChannelRecyclerViewProvider.get());
            BaseChannelFragment_MembersInjector.injectNewsAdapter(instance, provideAdapterProvider.get());
            return instance;
        }

        /**
         * Interface entry point. The fragment passed in is filled in place, and the returned
         * instance is ignored.
         */
        @Override
        public void inject(KuaishouThemeChannelFragment fragment) {
            injectKuaishouThemeChannelFragment(fragment);
        }
    }

    /**
     * Object graph for one plain Kuaishou channel screen. It is wired step for step like the theme
     * component above. Only the transformer module and the layout, animator and decoration
     * factories differ, so a change to one graph usually needs the matching change here.
     */
    public final class KuaiShouChannelComponentImpl implements KuaiShouChannelComponent {
        public Provider<ChannelViewModel> fetchKuaishouItemViewModelFactoryProvider;
        public Provider<RefreshPresenter> fetchRefreshPresenterProvider;
        public Provider<CardListener> provideListenerProvider;
        public Provider<CardListAdapter> provideAdapterProvider;
        public Provider<RecyclerView.LayoutManager> provideLayoutManagerProvider;
        public Provider<RecyclerView.ItemAnimator> provideItemAnimatorProvider;
        public Provider<RecyclerView.ItemDecoration> provideNormalItemDecorationProvider;
        public Provider<NewsRecyclerViewV2> provideNormalChannelRecyclerViewProvider;
        public ChannelModule channelModule;
        public SchedulerModule schedulerModule;
        public KuaiShouChannelTransformerModule kuaiShouChannelTransformerModule;
        public Provider<ChannelData> provideChannelDataProvider;
        public Provider<NormalChannelRepository> bindNormalChannelRepositoryFactoryProvider;
        public Provider<Scheduler> provideUIThreadProvider;
        public Provider<ChannelCardDeleteUseCase> channelCardDeleteUseCaseProvider;
        public Provider<Scheduler> provideOfflineThreadProvider;
        public Provider<ChannelCardUpdateUseCase> channelCardUpdateUseCaseProvider;
        public Provider<ChannelCardFeedbackUseCase> channelCardFeedbackUseCaseProvider;
        public Provider<ImpressionTracker> provideReportViewedIdsInNewsListUseCaseProvider;
        public Provider<ChannelExpireUseCase> channelExpireUseCaseProvider;
        public Provider<Set<ObservableTransformer<ReadCacheResponse<Card>, ReadCacheResponse<Card>>>> provideReadCacheUseCaseTransformerProvider;
        public Provider<NormalReadCacheUseCase> provideNormalChannelUseCaseProvider;
        public Provider<Set<ObservableTransformer<ChannelResponse, ChannelResponse>>> provideRefreshUseCaseTransformerProvider;
        public Provider<NormalChannelRefreshUseCase> provideRefreshUseCaseProvider;
        public Provider<Set<ObservableTransformer<ChannelResponse, ChannelResponse>>> provideLoadMoreUseCaseTransformerProvider;
        public Provider<NormalChannelLoadMoreUseCase> provideLoadMoreUseCaseProvider;
        public Provider<Set<ObservableTransformer<UpdateResponse<Card>, UpdateResponse<Card>>>> provideUpdateUseCaseTransformerProvider;
        public Provider<NormalChannelUpdateUseCase> provideUpdateUseCaseProvider;
        public Provider<Set<ObservableTransformer<ChannelResponse, ChannelResponse>>> provideGetListUseCaseTransformerProvider;
        public Provider<NormalChannelGetListUseCase> provideGetListUseCaseProvider;
        public Provider<NormalRefreshPresenter> provideRefreshPresenterProvider;
        public Provider<KuaiShouChannelPresenter> bindKuaishouPresenterProvider;
        public Provider<Context> fetchAppContextProvider;
        public Provider<RefreshData> provideRefreshDataProvider;

        public KuaiShouChannelComponentImpl(ChannelModule channelModule) {
            initialize(channelModule);
        }

        /**
         * Same ordering rule as the theme component. Every create call must come after the fields
         * it reads are assigned, or the factory captures null.
         */
        public final void initialize(final ChannelModule channelModuleParam) {
            // A null module throws here, before any provider captures it.
            this.channelModule = Preconditions.checkNotNull(channelModuleParam);
            this.provideChannelDataProvider = DoubleCheck.provider(ChannelModule_ProvideChannelDataFactory.create(channelModule));
            this.bindNormalChannelRepositoryFactoryProvider = DoubleCheck.provider(CommonNormalModule_ProvideNormalChannelRepositoryFactory.create(provideChannelDataProvider,
                    ChannelComponentImpl.getGenericCardRepositoryHelperProvider(ChannelComponentImpl.this), ChannelComponentImpl.getNormalChannelRepositoryFactoryProvider(ChannelComponentImpl.this),
                    ChannelComponentImpl.getNormalChannelRemoteDataSourceProvider(ChannelComponentImpl.this), ChannelComponentImpl.getNormalChannelLocalDataSourceProvider(ChannelComponentImpl.this),
                    ChannelComponentImpl.getNormalChannelOfflineDataSourceProvider(ChannelComponentImpl.this)));
            this.schedulerModule = new SchedulerModule();
            this.provideUIThreadProvider = DoubleCheck.provider(SchedulerModule_ProvideUIThreadFactory.create(schedulerModule));
            this.channelCardDeleteUseCaseProvider = DoubleCheck.provider(ChannelCardDeleteUseCase_Factory.create(bindNormalChannelRepositoryFactoryProvider, provideUIThreadProvider));
            this.provideOfflineThreadProvider = DoubleCheck.provider(SchedulerModule_ProvideOfflineThreadFactory.create(schedulerModule));
            this.channelCardUpdateUseCaseProvider = DoubleCheck.provider(ChannelCardUpdateUseCase_Factory.create(bindNormalChannelRepositoryFactoryProvider, provideOfflineThreadProvider, provideUIThreadProvider));
            this.channelCardFeedbackUseCaseProvider = DoubleCheck.provider(ChannelCardFeedbackUseCase_Factory.create(bindNormalChannelRepositoryFactoryProvider, provideOfflineThreadProvider, provideUIThreadProvider));
            this.provideReportViewedIdsInNewsListUseCaseProvider = DoubleCheck.provider(ChannelModule_ProvideReportViewedIdsInNewsListUseCaseFactory.create(channelModule, provideUIThreadProvider));
            this.channelExpireUseCaseProvider = DoubleCheck.provider(ChannelExpireUseCase_Factory.create(bindNormalChannelRepositoryFactoryProvider, provideUIThreadProvider));
            // The Kuaishou transformer sets are the only use-case difference from the theme graph.
            // They also receive the channel data, so their contents can vary per channel.
            this.kuaiShouChannelTransformerModule = new KuaiShouChannelTransformerModule();
            this.provideReadCacheUseCaseTransformerProvider = DoubleCheck.provider(KuaiShouChannelTransformerModule_ProvideReadCacheUseCaseTransformerFactory.create(kuaiShouChannelTransformerModule, provideChannelDataProvider));
            this.provideNormalChannelUseCaseProvider = DoubleCheck.provider(NormalReadCacheUseCase_Factory.create(bindNormalChannelRepositoryFactoryProvider, provideOfflineThreadProvider, provideUIThreadProvider, provideReadCacheUseCaseTransformerProvider));
            this.provideRefreshUseCaseTransformerProvider = DoubleCheck.provider(KuaiShouChannelTransformerModule_ProvideRefreshUseCaseTransformerFactory.create(kuaiShouChannelTransformerModule, provideChannelDataProvider));
            this.provideRefreshUseCaseProvider = DoubleCheck.provider(NormalChannelRefreshUseCase_Factory.create(bindNormalChannelRepositoryFactoryProvider, provideOfflineThreadProvider, provideUIThreadProvider, provideRefreshUseCaseTransformerProvider));
            this.provideLoadMoreUseCaseTransformerProvider = DoubleCheck.provider(KuaiShouChannelTransformerModule_ProvideLoadMoreUseCaseTransformerFactory.create(kuaiShouChannelTransformerModule, provideChannelDataProvider));
            this.provideLoadMoreUseCaseProvider = DoubleCheck.provider(NormalChannelLoadMoreUseCase_Factory.create(bindNormalChannelRepositoryFactoryProvider, provideOfflineThreadProvider, provideUIThreadProvider, provideLoadMoreUseCaseTransformerProvider));
            this.provideUpdateUseCaseTransformerProvider = DoubleCheck.provider(KuaiShouChannelTransformerModule_ProvideUpdateUseCaseTransformerFactory.create(kuaiShouChannelTransformerModule, provideChannelDataProvider));
            this.provideUpdateUseCaseProvider = DoubleCheck.provider(NormalChannelUpdateUseCase_Factory.create(bindNormalChannelRepositoryFactoryProvider, provideOfflineThreadProvider, provideUIThreadProvider, provideUpdateUseCaseTransformerProvider));
            this.provideGetListUseCaseTransformerProvider = DoubleCheck.provider(KuaiShouChannelTransformerModule_ProvideGetListUseCaseTransformerFactory.create(kuaiShouChannelTransformerModule, provideChannelDataProvider));
            this.provideGetListUseCaseProvider = DoubleCheck.provider(NormalChannelGetListUseCase_Factory.create(bindNormalChannelRepositoryFactoryProvider, provideOfflineThreadProvider, provideUIThreadProvider, provideGetListUseCaseTransformerProvider));
            this.provideRefreshPresenterProvider = DoubleCheck.provider(NormalRefreshPresenter_Factory.create(provideNormalChannelUseCaseProvider, provideRefreshUseCaseProvider, provideLoadMoreUseCaseProvider, provideUpdateUseCaseProvider, provideGetListUseCaseProvider));
            // This one cached presenter is shared by the fragment, the adapter and the item
            // view-model factory.
            this.bindKuaishouPresenterProvider = DoubleCheck.provider(KuaiShouChannelPresenter_Factory.create(provideChannelDataProvider, channelCardDeleteUseCaseProvider, channelCardUpdateUseCaseProvider, channelCardFeedbackUseCaseProvider, provideReportViewedIdsInNewsListUseCaseProvider, channelExpireUseCaseProvider, provideRefreshPresenterProvider));
            this.fetchAppContextProvider = DoubleCheck.provider(ChannelModule_ProvideContextFactory.create(channelModule));
            this.provideRefreshDataProvider = DoubleCheck.provider(ChannelModule_ProvideRefreshDataFactory.create(channelModule));
            this.fetchKuaishouItemViewModelFactoryProvider = DoubleCheck.provider(ChannelViewModelFactory.create(fetchAppContextProvider, bindKuaishouPresenterProvider));
            this.fetchRefreshPresenterProvider = DoubleCheck.provider(RefreshPresenterFactory.create(provideRefreshDataProvider, fetchAppContextProvider, fetchKuaishouItemViewModelFactoryProvider));
            this.provideListenerProvider = DoubleCheck.provider(CardListener_Factory.create());
            this.provideAdapterProvider = DoubleCheck.provider(ChannelAdapterFactory.create(fetchRefreshPresenterProvider, provideListenerProvider, bindKuaishouPresenterProvider));
            // These are the plain Kuaishou view factories. The decoration is the only one that
            // needs the app context.
            this.provideLayoutManagerProvider = DoubleCheck.provider(KuaiShouModule_ProvideLayoutManagerFactory.create());
            this.provideItemAnimatorProvider = DoubleCheck.provider(KuaiShouModule_ProvideItemAnimatorFactory.create());
            this.provideNormalItemDecorationProvider = DoubleCheck.provider(KuaiShouModule_ProvideDecorationFactory.create(fetchAppContextProvider));
            this.provideNormalChannelRecyclerViewProvider = DoubleCheck.provider(NewsRecyclerViewFactory.create(fetchAppContextProvider, provideAdapterProvider, provideLayoutManagerProvider, provideItemAnimatorProvider, provideNormalItemDecorationProvider));
        }

        /**
         * Same injection order as the theme fragment. The list view and the fragment end up
         * sharing one adapter instance.
         */
        public final KuaiShouChannelFragment injectKuaiShouChannelFragment(KuaiShouChannelFragment instance) {
            BaseChannelFragment_MembersInjector.injectPresenter(instance, bindKuaishouPresenterProvider.get());
            BaseChannelFragment_MembersInjector.injectNewsListView(instance, provideNormalChannelRecyclerViewProvider.get());
            BaseChannelFragment_MembersInjector.injectNewsAdapter(instance, provideAdapterProvider.get());
            return instance;
        }

        @Override
        public void inject(KuaiShouChannelFragment fragment) {
            injectKuaiShouChannelFragment(fragment);
        }
    }

    /**
     * Declares provider slots for the feed screen. It has a header view model, presenter, adapter
     * and list view, named like those in the components above. No constructor or initializer here
     * assigns them.
     */
    public final class WellatroHaoFeedComponentImpl implements WellatroHaoFeedComponent {
        public Provider<ChannelViewModel> fetchHeaderFactoryProvider;
        public Provider<RefreshPresenter> fetchRefreshPresenterProvider;
        public Provider<CardListener> provideListenerProvider;
        public Provider<CardListAdapter> provideAdapterProvider;
        public Provider<RecyclerView.LayoutManager> provideLayoutManagerProvider;
        public Provider<RecyclerView.ItemAnimator> provideItemAnimatorProvider;
        public Provider<RecyclerView.ItemDecoration> provideChannelItemDecorationProvider;
        public Provider<NewsRecyclerViewV2> provideChannelRecyclerViewProvider;
    }
}
