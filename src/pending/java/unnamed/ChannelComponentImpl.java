package unnamed;

import android.content.Context;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.wellatro.news.data.City;
import com.wellatro.news.data.card.Card;
import com.wellatro.news.lockscreen.feed.domain.LockScreenLoadMoreUseCase;
import com.wellatro.news.lockscreen.feed.domain.LockScreenLoadMoreUseCase_Factory;
import com.wellatro.news.lockscreen.feed.domain.LockScreenRefreshUseCase;
import com.wellatro.news.lockscreen.feed.domain.LockScreenRefreshUseCase_Factory;
import com.wellatro.news.lockscreen.feed.inject.LockScreenFeedComponent;
import com.wellatro.news.lockscreen.feed.inject.LockScreenFeedModule;
import com.wellatro.news.lockscreen.feed.inject.LockScreenFeedModule_ProvideChannelDataFactory;
import com.wellatro.news.lockscreen.feed.inject.LockScreenFeedModule_ProvideContextFactory;
import com.wellatro.news.lockscreen.feed.presentation.LockScreenFeedAdapter;
import com.wellatro.news.lockscreen.feed.presentation.LockScreenFeedAdapter_Factory;
import com.wellatro.news.lockscreen.feed.presentation.LockScreenFeedFragment;
import com.wellatro.news.lockscreen.feed.presentation.LockScreenFeedFragment_MembersInjector;
import com.wellatro.news.lockscreen.feed.presentation.LockScreenFeedPresenter;
import com.wellatro.news.lockscreen.feed.presentation.LockScreenFeedPresenter_Factory;
import com.wellatro.news.lockscreen.feed.presentation.LockScreenFeedRefreshListView;
import com.wellatro.news.lockscreen.feed.presentation.LockScreenFeedRefreshListView_Factory;
import com.wellatro.news.lockscreen.feed.presentation.LockScreenFeedRefreshPresenter;
import com.wellatro.news.lockscreen.feed.presentation.LockScreenFeedRefreshPresenter_Factory;
import com.wellatro.news.ui.content.video.immersion.VideoImmersionFragment;
import com.wellatro.news.ui.content.video.vine.VineContract$Presenter;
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
import com.wellatro.news.ui.newslist.newstructure.channel.normal.data.RealEstateLocationRepository;
import com.wellatro.news.ui.newslist.newstructure.channel.normal.domain.usecase.NormalChannelRefreshUseCase;
import com.wellatro.news.ui.newslist.newstructure.channel.normal.domain.usecase.NormalReadCacheUseCase;
import com.wellatro.news.ui.newslist.newstructure.channel.normal.domain.usecase.SwitchRealEstateLocationUseCase;
import com.wellatro.news.ui.newslist.newstructure.channel.normal.inject.NormalChannelRepositoryFactory;
import com.wellatro.news.ui.newslist.newstructure.channel.normal.inject.NormalChannelTransformerModule;
import com.wellatro.news.ui.newslist.newstructure.channel.normal.inject.realestate.RealEstateChannelComponent;
import com.wellatro.news.ui.newslist.newstructure.channel.popular.data.PopularChannelRepository;
import com.wellatro.news.ui.newslist.newstructure.channel.popular.data.PopularLocalDataSource;
import com.wellatro.news.ui.newslist.newstructure.channel.popular.data.PopularOfflineDataSource;
import com.wellatro.news.ui.newslist.newstructure.channel.popular.data.PopularRemoteDataSource;
import com.wellatro.news.ui.newslist.newstructure.common.adapter.RefreshData;
import com.wellatro.news.ui.newslist.newstructure.common.data.helper.GenericCardRepositoryHelper;
import com.wellatro.news.ui.newslist.newstructure.common.list.NewsRecyclerViewV2;
import com.wellatro.news.ui.newslist.newstructure.duanneirongList.presentation.DNRListFragment;
import com.wellatro.news.ui.newslist.newstructure.duanneirongList.presentation.DNRListPresenter;
import com.wellatro.news.ui.newslist.newstructure.duanneirongList.presentation.DNRListRefreshPresenter;
import com.wellatro.news.ui.newslist.newstructure.talk.presentation.TalkFeedFragment;
import com.wellatro.news.ui.newslist.newstructure.talk.presentation.TalkFeedPresenter;
import com.wellatro.news.ui.newslist.newstructure.talk.presentation.TalkFeedRefreshPresenter;
import com.wellatro.news.ui.settings.city.presentation.CityFragment;
import com.wellatro.news.ui.settings.city.presentation.CityPresenter;
import com.wellatro.news.ui.settings.city.presentation.CityRefreshPresenter;
import com.wellatro.news.ui.settings.city.presentation.CityRefreshView;

import io.reactivex.ObservableTransformer;
import io.reactivex.Scheduler;

import java.util.Set;

/**
 * Top-level component. Providers held here are shared by every subcomponent built from the same
 * instance, because the subcomponents are inner classes bound to ChannelComponentImpl.this.
 */
public final class ChannelComponentImpl implements ChannelComponent {
    /**
     * These data-source and repository providers reach the subcomponents only through the static
     * getters, which take the outer instance. Two subcomponents of one outer instance therefore
     * read the same provider objects.
     */
    public Provider<ColumnDataSource> columnDataSourceProvider;
    public Provider<ColumnRepository> columnRepositoryProvider;
    public Provider<TopicRemoteDataSource> topicRemoteDataSourceProvider;
    public Provider<TopicOfflineDataSource> topicOfflineDataSourceProvider;
    public Provider<TopicRepository> topicRepositoryProvider;
    public Provider<MediaRemoteDataSource> mediaRemoteDataSourceProvider;
    public Provider<MediaOfflineDataSource> mediaOfflineDataSourceProvider;
    public Provider<MediaRepository> mediaRepositoryProvider;
    public Provider<TabDataSource> tabDataSourceProvider;
    public Provider<TabRepository> tabRepositoryProvider;
    public Provider<PopularLocalDataSource> popularLocalDataSourceProvider;
    public Provider<PopularRemoteDataSource> popularRemoteDataSourceProvider;
    public Provider<PopularOfflineDataSource> popularOfflineDataSourceProvider;
    public Provider<GenericCardRepositoryHelper> genericCardRepositoryHelperProvider;
    public Provider<PopularChannelRepository> popularChannelRepositoryProvider;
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
    public Provider<FeedRemoteDataSource> feedRemoteDataSourceProvider;
    public Provider<FeedOfflineDataSource> feedOfflineDataSourceProvider;
    public Provider<FeedRepository> feedRepositoryProvider;

    /**
     * Wires the DNR list screen: one repository, its use cases, both presenters and the recycler
     * view with its adapter.
     */
    public final class DNRListSubcomponent implements DNRListComponent {
        public Provider<CardViewHelper> cardViewHelperProvider;
        public Provider<CardViewFactory> cardViewFactoryProvider;
        public Provider<NewsAdapter> newsAdapterProvider;
        public Provider<RecyclerView.LayoutManager> layoutManagerProvider;
        public Provider<RecyclerView.ItemAnimator> itemAnimatorProvider;
        public Provider<RecyclerView.ItemDecoration> itemDecorationProvider;
        public Provider<NewsRecyclerViewV2> newsRecyclerViewProvider;
        public ChannelModule channelModule;
        public SchedulerModule schedulerModule;
        public DNRListTransformerModule transformerModule;
        public Provider<ChannelData> channelDataProvider;
        public Provider<DNRListRepository> repositoryProvider;
        public Provider<Scheduler> workSchedulerProvider;
        public Provider<NotifyListUpdateUseCase> notifyListUpdateUseCaseProvider;
        public Provider<Scheduler> schedulerProvider;
        public Provider<IncreaseRefCountUseCase> increaseRefCountUseCaseProvider;
        public Provider<DecreaseRefCountUseCase> decreaseRefCountUseCaseProvider;
        public Provider<ReportViewedIdsInNewsListUseCase> reportViewedIdsUseCaseProvider;
        public Provider<UpdateCardUseCase> updateCardUseCaseProvider;
        public Provider<Set<ObservableTransformer<ReadCacheResponse<Card>, ReadCacheResponse<Card>>>> readCacheTransformersProvider;
        public Provider<DNRListReadCacheUseCase> readCacheUseCaseProvider;
        public Provider<Set<ObservableTransformer<ChannelResponse, ChannelResponse>>> refreshTransformersProvider;
        public Provider<DNRListRefreshUseCase> refreshUseCaseProvider;
        public Provider<Set<ObservableTransformer<ChannelResponse, ChannelResponse>>> fetchEmptyListTransformersProvider;
        public Provider<DNRListFetchEmptyListUseCase> fetchEmptyListUseCaseProvider;
        public Provider<Set<ObservableTransformer<LoadMoreResponse<Card>, LoadMoreResponse<Card>>>> loadMoreTransformersProvider;
        public Provider<DNRListLoadMoreUseCase> loadMoreUseCaseProvider;
        public Provider<DNRListUpdateUseCase> updateUseCaseProvider;
        public Provider<DNRListRefreshPresenter> refreshPresenterProvider;
        public Provider<DNRListPresenter> presenterProvider;
        public Provider<Context> contextProvider;
        public Provider<RefreshData> refreshDataProvider;
        public Provider<CardActionHelper> cardActionHelperProvider;

        @Override
        public void inject(DNRListFragment fragment) {
            injectDNRListFragment(fragment);
        }

        /**
         * Each factory receives the provider fields as they hold at its create call. A field must
         * therefore be assigned above every line that passes it, or the factory gets null. Calling
         * this again replaces every provider, and objects already injected keep the earlier graph.
         */
        public final void initialize(ChannelModule module) {
            // Stored first because the channel data, viewed-ids, context and refresh-data
            // factories below read this field, not the argument.
            channelModule = NullChecks.checkNotNull(module);
            channelDataProvider = DoubleCheck.provider(ChannelModule_ProvideChannelDataFactory.create(channelModule));
            // The repository draws on five outer providers in this order: local, remote, offline,
            // cache and card repository helper. Every DNR use case below takes this single
            // repository provider.
            repositoryProvider = DoubleCheck.provider(DNRListRepository_Factory.create(
                    ChannelComponentImpl.getDnrLocalDataSourceProvider(ChannelComponentImpl.this),
                    ChannelComponentImpl.getDnrRemoteDataSourceProvider(ChannelComponentImpl.this),
                    ChannelComponentImpl.getDnrOfflineDataSourceProvider(ChannelComponentImpl.this),
                    ChannelComponentImpl.getDnrCacheDataSourceProvider(ChannelComponentImpl.this),
                    ChannelComponentImpl.getCardRepositoryHelperProvider(ChannelComponentImpl.this)));
            // Each subcomponent builds its own SchedulerModule, so no scheduler providers are
            // shared with the outer component or with sibling subcomponents.
            schedulerModule = new SchedulerModule();
            workSchedulerProvider = DoubleCheck.provider(SchedulerModule_ProvideWorkSchedulerFactory.create(schedulerModule));
            // The raw Provider cast drops the type argument, so the compiler does not check that
            // the DNR repository fits what the use case expects. Changing the repository type will
            // not fail at compile time here.
            notifyListUpdateUseCaseProvider = DoubleCheck.provider(NotifyListUpdateUseCase_Factory.create((Provider) repositoryProvider, workSchedulerProvider));
            schedulerProvider = DoubleCheck.provider(SchedulerModule_ProvideSchedulerFactory.create(schedulerModule));
            increaseRefCountUseCaseProvider = DoubleCheck.provider(IncreaseRefCountUseCase_Factory.create((Provider) repositoryProvider, schedulerProvider, workSchedulerProvider));
            decreaseRefCountUseCaseProvider = DoubleCheck.provider(DecreaseRefCountUseCase_Factory.create((Provider) repositoryProvider, schedulerProvider, workSchedulerProvider));
            // The viewed-ids use case comes from ChannelModule, not the repository, and receives
            // only the work scheduler.
            reportViewedIdsUseCaseProvider = DoubleCheck.provider(ChannelModule_ProvideReportViewedIdsInNewsListUseCaseFactory.create(channelModule, workSchedulerProvider));
            updateCardUseCaseProvider = DoubleCheck.provider(UpdateCardUseCase_Factory.create((Provider) repositoryProvider, workSchedulerProvider));
            transformerModule = new DNRListTransformerModule();
            // Every DNR transformer set is built from channelDataProvider, so its contents follow
            // the channel data supplied by the module.
            readCacheTransformersProvider = DoubleCheck.provider(DNRListTransformerModule_ProvideReadCacheTransformersFactory.create(transformerModule, channelDataProvider));
            readCacheUseCaseProvider = DoubleCheck.provider(DNRListReadCacheUseCase_Factory.create(repositoryProvider, schedulerProvider, workSchedulerProvider, readCacheTransformersProvider));
            refreshTransformersProvider = DoubleCheck.provider(DNRListTransformerModule_ProvideRefreshTransformersFactory.create(transformerModule, channelDataProvider));
            refreshUseCaseProvider = DoubleCheck.provider(DNRListRefreshUseCase_Factory.create(repositoryProvider, schedulerProvider, workSchedulerProvider, refreshTransformersProvider));
            fetchEmptyListTransformersProvider = DoubleCheck.provider(DNRListTransformerModule_ProvideFetchEmptyListTransformersFactory.create(transformerModule, channelDataProvider));
            fetchEmptyListUseCaseProvider = DoubleCheck.provider(DNRListFetchEmptyListUseCase_Factory.create(repositoryProvider, schedulerProvider, workSchedulerProvider, fetchEmptyListTransformersProvider));
            loadMoreTransformersProvider = DoubleCheck.provider(DNRListTransformerModule_ProvideLoadMoreTransformersFactory.create(transformerModule, channelDataProvider));
            loadMoreUseCaseProvider = DoubleCheck.provider(DNRListLoadMoreUseCase_Factory.create(repositoryProvider, schedulerProvider, workSchedulerProvider, loadMoreTransformersProvider));
            // The update use case reuses the refresh transformer set. Editing what
            // refreshTransformersProvider yields changes both refresh and update.
            updateUseCaseProvider = DoubleCheck.provider(DNRListUpdateUseCase_Factory.create(repositoryProvider, schedulerProvider, workSchedulerProvider, refreshTransformersProvider));
            // Arguments are positional: read cache, refresh, fetch-empty-list, load more, update.
            // Swapping two use-case providers of compatible types would still compile.
            refreshPresenterProvider = DoubleCheck.provider(DNRListRefreshPresenter_Factory.create(readCacheUseCaseProvider, refreshUseCaseProvider, fetchEmptyListUseCaseProvider, loadMoreUseCaseProvider, updateUseCaseProvider));
            // The presenter needs channel data, the list-update, ref-count, viewed-ids and
            // card-update use cases, and the refresh presenter, so all of them must be assigned
            // above this line.
            presenterProvider = DoubleCheck.provider(DNRListPresenter_Factory.create(channelDataProvider, notifyListUpdateUseCaseProvider, increaseRefCountUseCaseProvider, decreaseRefCountUseCaseProvider, reportViewedIdsUseCaseProvider, updateCardUseCaseProvider, refreshPresenterProvider));
            contextProvider = DoubleCheck.provider(ChannelModule_ProvideContextFactory.create(channelModule));
            refreshDataProvider = DoubleCheck.provider(ChannelModule_ProvideRefreshDataFactory.create(channelModule));
            // The card action helper and the adapter take presenterProvider itself, through a raw
            // cast. It must already be assigned, and its element type is not checked here.
            cardActionHelperProvider = DoubleCheck.provider(CardActionHelper_Factory.create(contextProvider, (Provider) presenterProvider));
            cardViewHelperProvider = DoubleCheck.provider(CardViewHelper_Factory.create(refreshDataProvider, contextProvider, cardActionHelperProvider));
            cardViewFactoryProvider = DoubleCheck.provider(CardViewFactory_Factory.create());
            newsAdapterProvider = DoubleCheck.provider(NewsAdapter_Factory.create(cardViewHelperProvider, cardViewFactoryProvider, (Provider) presenterProvider));
            layoutManagerProvider = DoubleCheck.provider(NewsListLayoutManagerFactory.create(contextProvider));
            itemAnimatorProvider = DoubleCheck.provider(NewsListItemAnimatorFactory.create());
            itemDecorationProvider = DoubleCheck.provider(NewsListItemDecorationFactory.create(contextProvider));
            // Needs context, adapter, layout manager, animator and decoration providers, so those
            // five lines have to stay above it.
            newsRecyclerViewProvider = DoubleCheck.provider(NewsRecyclerViewV2_Factory.create(contextProvider, (Provider) newsAdapterProvider, layoutManagerProvider, itemAnimatorProvider, itemDecorationProvider));
        }

        /**
         * Order here: presenter, list view, adapter. The list view and the injected adapter are
         * both drawn from newsAdapterProvider, and the adapter and card action helper both hold
         * presenterProvider.
         */
        public final DNRListFragment injectDNRListFragment(DNRListFragment fragment) {
            BaseChannelFragment_MembersInjector.injectPresenter(fragment, presenterProvider.get());
            BaseChannelFragment_MembersInjector.injectNewsListView(fragment, newsRecyclerViewProvider.get());
            BaseChannelFragment_MembersInjector.injectNewsAdapter(fragment, newsAdapterProvider.get());
            return fragment;
        }

        /**
         * The whole graph is wired in the constructor. No fragment can be injected through this
         * instance before it returns.
         */
        public DNRListSubcomponent(ChannelModule module) {
            initialize(module);
        }
    }

    /**
     * Wires the lock-screen feed: refresh and load-more use cases over the outer lock-screen
     * repository, a presenter, an adapter and a refresh list view.
     */
    public final class LockScreenFeedSubcomponent implements LockScreenFeedComponent {
        public SchedulerModule schedulerModule;
        public LockScreenFeedModule lockScreenFeedModule;
        public Provider<Scheduler> schedulerProvider;
        public Provider<Scheduler> workSchedulerProvider;
        public Provider<LockScreenRefreshUseCase> refreshUseCaseProvider;
        public Provider<LockScreenLoadMoreUseCase> loadMoreUseCaseProvider;
        public Provider<LockScreenFeedRefreshPresenter> refreshPresenterProvider;
        public Provider<ChannelData> channelDataProvider;
        public Provider<LockScreenFeedPresenter> presenterProvider;
        public Provider<LockScreenFeedAdapter> adapterProvider;
        public Provider<Context> contextProvider;
        public Provider<LockScreenFeedRefreshListView> refreshListViewProvider;

        /**
         * The scheduler and use-case lines do not read the module, so they may come first. The
         * module must be stored before the channel-data and context lines read it.
         */
        public final void initialize(LockScreenFeedModule module) {
            schedulerModule = new SchedulerModule();
            schedulerProvider = DoubleCheck.provider(SchedulerModule_ProvideSchedulerFactory.create(schedulerModule));
            workSchedulerProvider = DoubleCheck.provider(SchedulerModule_ProvideWorkSchedulerFactory.create(schedulerModule));
            // Refresh and load-more both take the lock-screen repository provider from the outer
            // instance, so they share it with any other subcomponent of that instance.
            refreshUseCaseProvider = DoubleCheck.provider(LockScreenRefreshUseCase_Factory.create(ChannelComponentImpl.getLockScreenRepositoryProvider(ChannelComponentImpl.this), schedulerProvider, workSchedulerProvider));
            loadMoreUseCaseProvider = DoubleCheck.provider(LockScreenLoadMoreUseCase_Factory.create(ChannelComponentImpl.getLockScreenRepositoryProvider(ChannelComponentImpl.this), schedulerProvider, workSchedulerProvider));
            refreshPresenterProvider = DoubleCheck.provider(LockScreenFeedRefreshPresenter_Factory.create(refreshUseCaseProvider, loadMoreUseCaseProvider));
            // Must stay above the two lines that pass lockScreenFeedModule to a factory.
            lockScreenFeedModule = NullChecks.checkNotNull(module);
            channelDataProvider = DoubleCheck.provider(LockScreenFeedModule_ProvideChannelDataFactory.create(lockScreenFeedModule));
            presenterProvider = DoubleCheck.provider(LockScreenFeedPresenter_Factory.create(refreshPresenterProvider, channelDataProvider));
            // The adapter has no dependencies. The same adapterProvider feeds both the refresh
            // list view and the fragment.
            adapterProvider = DoubleCheck.provider(LockScreenFeedAdapter_Factory.create());
            contextProvider = DoubleCheck.provider(LockScreenFeedModule_ProvideContextFactory.create(lockScreenFeedModule));
            refreshListViewProvider = DoubleCheck.provider(LockScreenFeedRefreshListView_Factory.create(contextProvider, adapterProvider));
        }

        /**
         * Order here: presenter, adapter, list view. The list view was built from the same
         * adapterProvider that the fragment receives.
         */
        public final LockScreenFeedFragment injectLockScreenFeedFragment(LockScreenFeedFragment fragment) {
            LockScreenFeedFragment_MembersInjector.injectPresenter(fragment, presenterProvider.get());
            LockScreenFeedFragment_MembersInjector.injectAdapter(fragment, adapterProvider.get());
            LockScreenFeedFragment_MembersInjector.injectNewsListView(fragment, refreshListViewProvider.get());
            return fragment;
        }

        @Override
        public void inject(LockScreenFeedFragment fragment) {
            injectLockScreenFeedFragment(fragment);
        }

        public LockScreenFeedSubcomponent(LockScreenFeedModule module) {
            initialize(module);
        }
    }

    /**
     * Wires the city screen: use cases over the outer city repository, a presenter bound to an
     * activity, a City and a Boolean from the module, plus an adapter and a refresh view.
     */
    public final class CitySubcomponent implements CityComponent {
        public SchedulerModule schedulerModule;
        public CityModule cityModule;
        public Provider<Scheduler> schedulerProvider;
        public Provider<Scheduler> workSchedulerProvider;
        public Provider<CityRefreshUseCase> refreshUseCaseProvider;
        public Provider<CityLoadMoreUseCase> loadMoreUseCaseProvider;
        public Provider<CityRefreshPresenter> refreshPresenterProvider;
        public Provider<AppCompatActivity> activityProvider;
        public Provider<City> cityProvider;
        public Provider<Boolean> flagProvider;
        public Provider<CityPresenter> presenterProvider;
        public Provider<CityAdapter> adapterProvider;
        public Provider<CityRefreshView> refreshViewProvider;

        @Override
        public void inject(CityFragment fragment) {
            injectCityFragment(fragment);
        }

        /**
         * Scheduler and use-case providers do not read the module. The module is stored before the
         * activity, city and flag providers are created.
         */
        public final void initialize(CityModule module) {
            schedulerModule = new SchedulerModule();
            schedulerProvider = DoubleCheck.provider(SchedulerModule_ProvideSchedulerFactory.create(schedulerModule));
            workSchedulerProvider = DoubleCheck.provider(SchedulerModule_ProvideWorkSchedulerFactory.create(schedulerModule));
            // Refresh and load-more share the city repository provider of the outer instance.
            refreshUseCaseProvider = DoubleCheck.provider(CityRefreshUseCase_Factory.create(ChannelComponentImpl.getCityRepositoryProvider(ChannelComponentImpl.this), schedulerProvider, workSchedulerProvider));
            loadMoreUseCaseProvider = DoubleCheck.provider(CityLoadMoreUseCase_Factory.create(ChannelComponentImpl.getCityRepositoryProvider(ChannelComponentImpl.this), schedulerProvider, workSchedulerProvider));
            refreshPresenterProvider = DoubleCheck.provider(CityRefreshPresenter_Factory.create(refreshUseCaseProvider, loadMoreUseCaseProvider));
            // Must stay above the activity, city and flag lines, which pass cityModule to their
            // factories.
            cityModule = NullChecks.checkNotNull(module);
            activityProvider = DoubleCheck.provider(CityModule_ProvideActivityFactory.create(cityModule));
            cityProvider = DoubleCheck.provider(CityModule_ProvideCityFactory.create(cityModule));
            flagProvider = DoubleCheck.provider(CityModule_ProvideFlagFactory.create(cityModule));
            // Arguments are positional: refresh presenter, activity, City, Boolean.
            presenterProvider = DoubleCheck.provider(CityPresenter_Factory.create(refreshPresenterProvider, activityProvider, cityProvider, flagProvider));
            // The adapter needs the presenter, and the refresh view needs the adapter. That fixes
            // the order presenter, adapter, refresh view.
            adapterProvider = DoubleCheck.provider(CityAdapter_Factory.create(activityProvider, presenterProvider));
            refreshViewProvider = DoubleCheck.provider(CityRefreshView_Factory.create(activityProvider, adapterProvider));
        }

        /**
         * Order here: presenter, adapter, refresh view. The refresh view was built from the same
         * adapterProvider.
         */
        public final CityFragment injectCityFragment(CityFragment fragment) {
            CityFragment_MembersInjector.injectPresenter(fragment, presenterProvider.get());
            CityFragment_MembersInjector.injectAdapter(fragment, adapterProvider.get());
            CityFragment_MembersInjector.injectRefreshView(fragment, refreshViewProvider.get());
            return fragment;
        }

        public CitySubcomponent(CityModule module) {
            initialize(module);
        }
    }

    /**
     * Wires the talk feed. Unlike DNR, its repository is built inside the subcomponent from
     * TalkDataSource and the module's card repository helper, so each talk subcomponent gets its
     * own repository provider.
     */
    public final class TalkFeedSubcomponent implements TalkFeedComponent {
        public Provider<RecyclerView.ItemAnimator> itemAnimatorProvider;
        public Provider<RecyclerView.ItemDecoration> itemDecorationProvider;
        public Provider<NewsRecyclerViewV2> newsRecyclerViewProvider;
        public TalkFeedModule talkFeedModule;
        public SchedulerModule schedulerModule;
        public TalkFeedTransformerModule transformerModule;
        public Provider<TalkDataSource> dataSourceProvider;
        public Provider<GenericCardRepositoryHelper> genericCardRepositoryHelperProvider;
        public Provider<TalkFeedRepository> repositoryProvider;
        public Provider<Scheduler> schedulerProvider;
        public Provider<Scheduler> workSchedulerProvider;
        public Provider<Set<ObservableTransformer<TalkFeedResponse, TalkFeedResponse>>> refreshTransformersProvider;
        public Provider<TalkFeedRefreshUseCase> refreshUseCaseProvider;
        public Provider<Set<ObservableTransformer<TalkFeedResponse, TalkFeedResponse>>> fetchEmptyListTransformersProvider;
        public Provider<TalkFeedFetchEmptyListUseCase> fetchEmptyListUseCaseProvider;
        public Provider<Set<ObservableTransformer<LoadMoreResponse<Card>, LoadMoreResponse<Card>>>> loadMoreTransformersProvider;
        public Provider<TalkFeedLoadMoreUseCase> loadMoreUseCaseProvider;
        public Provider<TalkFeedRefreshPresenter> refreshPresenterProvider;
        public Provider<Integer> integerProvider;
        public Provider<IncreaseRefCountUseCase> increaseRefCountUseCaseProvider;
        public Provider<DecreaseRefCountUseCase> decreaseRefCountUseCaseProvider;
        public Provider<TalkFeedPresenter> presenterProvider;
        public Provider<Context> contextProvider;
        public Provider<RefreshData> refreshDataProvider;
        public Provider<CardActionHelper> cardActionHelperProvider;
        public Provider<CardViewHelper> cardViewHelperProvider;
        public Provider<CardViewFactory> cardViewFactoryProvider;
        public Provider<NewsAdapter> newsAdapterProvider;
        public Provider<RecyclerView.LayoutManager> layoutManagerProvider;

        @Override
        public void inject(TalkFeedFragment fragment) {
            injectTalkFeedFragment(fragment);
        }

        /**
         * TalkDataSource takes nothing, so it can be created before the module is stored. The card
         * repository helper needs the stored module.
         */
        public final void initialize(TalkFeedModule module) {
            dataSourceProvider = DoubleCheck.provider(TalkDataSource_Factory.create());
            // Must stay above every TalkFeedModule factory line, starting with the card repository
            // helper.
            talkFeedModule = NullChecks.checkNotNull(module);
            genericCardRepositoryHelperProvider = DoubleCheck.provider(TalkFeedModule_ProvideCardRepositoryHelperFactory.create(talkFeedModule));
            repositoryProvider = DoubleCheck.provider(TalkFeedRepository_Factory.create(dataSourceProvider, genericCardRepositoryHelperProvider));
            schedulerModule = new SchedulerModule();
            schedulerProvider = DoubleCheck.provider(SchedulerModule_ProvideSchedulerFactory.create(schedulerModule));
            workSchedulerProvider = DoubleCheck.provider(SchedulerModule_ProvideWorkSchedulerFactory.create(schedulerModule));
            transformerModule = new TalkFeedTransformerModule();
            // Talk transformer sets are built from the transformer module alone. They take no
            // channel data, unlike the DNR sets.
            refreshTransformersProvider = DoubleCheck.provider(TalkFeedTransformerModule_ProvideRefreshTransformersFactory.create(transformerModule));
            refreshUseCaseProvider = DoubleCheck.provider(TalkFeedRefreshUseCase_Factory.create(repositoryProvider, schedulerProvider, workSchedulerProvider, refreshTransformersProvider));
            fetchEmptyListTransformersProvider = DoubleCheck.provider(TalkFeedTransformerModule_ProvideFetchEmptyListTransformersFactory.create(transformerModule));
            fetchEmptyListUseCaseProvider = DoubleCheck.provider(TalkFeedFetchEmptyListUseCase_Factory.create(repositoryProvider, schedulerProvider, workSchedulerProvider, fetchEmptyListTransformersProvider));
            loadMoreTransformersProvider = DoubleCheck.provider(TalkFeedTransformerModule_ProvideLoadMoreTransformersFactory.create(transformerModule));
            loadMoreUseCaseProvider = DoubleCheck.provider(TalkFeedLoadMoreUseCase_Factory.create(repositoryProvider, schedulerProvider, workSchedulerProvider, loadMoreTransformersProvider));
            // Arguments are positional: refresh, fetch-empty-list, load more. There is no
            // read-cache or update use case on this screen.
            refreshPresenterProvider = DoubleCheck.provider(TalkFeedRefreshPresenter_Factory.create(refreshUseCaseProvider, fetchEmptyListUseCaseProvider, loadMoreUseCaseProvider));
            // The Integer comes from the module's ProvideLimitFactory and goes to the presenter as
            // its second argument.
            integerProvider = DoubleCheck.provider(TalkFeedModule_ProvideLimitFactory.create(talkFeedModule));
            // The raw casts pass the talk repository to the shared ref-count use cases without a
            // compile-time type check.
            increaseRefCountUseCaseProvider = DoubleCheck.provider(IncreaseRefCountUseCase_Factory.create((Provider) repositoryProvider, schedulerProvider, workSchedulerProvider));
            decreaseRefCountUseCaseProvider = DoubleCheck.provider(DecreaseRefCountUseCase_Factory.create((Provider) repositoryProvider, schedulerProvider, workSchedulerProvider));
            presenterProvider = DoubleCheck.provider(TalkFeedPresenter_Factory.create(refreshPresenterProvider, integerProvider, increaseRefCountUseCaseProvider, decreaseRefCountUseCaseProvider));
            contextProvider = DoubleCheck.provider(TalkFeedModule_ProvideContextFactory.create(talkFeedModule));
            refreshDataProvider = DoubleCheck.provider(TalkFeedModule_ProvideRefreshDataFactory.create(talkFeedModule));
            // The card action helper and the adapter take presenterProvider through raw casts, so
            // it must be assigned above them.
            cardActionHelperProvider = DoubleCheck.provider(CardActionHelper_Factory.create(contextProvider, (Provider) presenterProvider));
            cardViewHelperProvider = DoubleCheck.provider(CardViewHelper_Factory.create(refreshDataProvider, contextProvider, cardActionHelperProvider));
            cardViewFactoryProvider = DoubleCheck.provider(CardViewFactory_Factory.create());
            newsAdapterProvider = DoubleCheck.provider(NewsAdapter_Factory.create(cardViewHelperProvider, cardViewFactoryProvider, (Provider) presenterProvider));
            // Layout manager, animator and decoration are talk-specific, while the adapter and
            // recycler view classes match the DNR screen.
            layoutManagerProvider = DoubleCheck.provider(TalkFeedLayoutManagerFactory.create(contextProvider));
            itemAnimatorProvider = DoubleCheck.provider(TalkFeedItemAnimatorFactory.create());
            itemDecorationProvider = DoubleCheck.provider(TalkFeedItemDecorationFactory.create(contextProvider));
            newsRecyclerViewProvider = DoubleCheck.provider(NewsRecyclerViewV2_Factory.create(contextProvider, (Provider) newsAdapterProvider, layoutManagerProvider, itemAnimatorProvider, itemDecorationProvider));
        }

        /**
         * Order here: presenter, list view, adapter. The list view and the injected adapter both
         * come from newsAdapterProvider.
         */
        public final TalkFeedFragment injectTalkFeedFragment(TalkFeedFragment fragment) {
            TalkFeedFragment_MembersInjector.injectPresenter(fragment, presenterProvider.get());
            TalkFeedFragment_MembersInjector.injectNewsListView(fragment, newsRecyclerViewProvider.get());
            TalkFeedFragment_MembersInjector.injectNewsAdapter(fragment, newsAdapterProvider.get());
            return fragment;
        }

        public TalkFeedSubcomponent(TalkFeedModule module) {
            initialize(module);
        }
    }

    /**
     * Wires the immersive video screen. Every use case and the presenter come from
     * VideoImmersionModule methods, and the fragment receives only the presenter.
     */
    public final class VideoImmersionSubcomponent implements VideoImmersionComponent {
        public VideoImmersionModule videoImmersionModule;
        public SchedulerModule schedulerModule;
        public Provider<VideoImmersionRepository> repositoryProvider;
        public Provider<Scheduler> schedulerProvider;
        public Provider<Scheduler> workSchedulerProvider;
        public Provider<FetchUseCase<Card, VideoImmersionRequest, FetchResponse<Card>>> refreshUseCaseProvider;
        public Provider<IncreaseRefCountUseCase> increaseRefCountUseCaseProvider;
        public Provider<DecreaseRefCountUseCase> decreaseRefCountUseCaseProvider;
        public Provider<VideoImmersionLoadMoreUseCase> loadMoreUseCaseProvider;
        public Provider<VineContract$Presenter> presenterProvider;

        @Override
        public void inject(VideoImmersionFragment fragment) {
            injectVideoImmersionFragment(fragment);
        }

        /**
         * Stored first because every use-case and presenter line below passes
         * videoImmersionModule.
         */
        public final void initialize(VideoImmersionModule module) {
            videoImmersionModule = NullChecks.checkNotNull(module);
            // The repository takes only the outer card repository helper provider.
            repositoryProvider = DoubleCheck.provider(VideoImmersionRepository_Factory.create(ChannelComponentImpl.getCardRepositoryHelperProvider(ChannelComponentImpl.this)));
            schedulerModule = new SchedulerModule();
            schedulerProvider = DoubleCheck.provider(SchedulerModule_ProvideSchedulerFactory.create(schedulerModule));
            workSchedulerProvider = DoubleCheck.provider(SchedulerModule_ProvideWorkSchedulerFactory.create(schedulerModule));
            refreshUseCaseProvider = DoubleCheck.provider(VideoImmersionModule_ProvideRefreshUseCaseFactory.create(videoImmersionModule, repositoryProvider, schedulerProvider, workSchedulerProvider));
            // The ref-count use cases get the work scheduler only. The refresh and load-more use
            // cases get both schedulers.
            increaseRefCountUseCaseProvider = DoubleCheck.provider(VideoImmersionModule_ProvideIncreaseRefCountUseCaseFactory.create(videoImmersionModule, repositoryProvider, workSchedulerProvider));
            decreaseRefCountUseCaseProvider = DoubleCheck.provider(VideoImmersionModule_ProvideDecreaseRefCountUseCaseFactory.create(videoImmersionModule, repositoryProvider, workSchedulerProvider));
            loadMoreUseCaseProvider = DoubleCheck.provider(VideoImmersionModule_ProvideLoadMoreUseCaseFactory.create(videoImmersionModule, repositoryProvider, schedulerProvider, workSchedulerProvider));
            // Arguments are positional: refresh, increase ref count, decrease ref count, load
            // more.
            presenterProvider = DoubleCheck.provider(VideoImmersionModule_ProvidePresenterFactory.create(videoImmersionModule, refreshUseCaseProvider, increaseRefCountUseCaseProvider, decreaseRefCountUseCaseProvider, loadMoreUseCaseProvider));
        }

        /**
         * Only the presenter is injected; the fragment gets no list view or adapter from this
         * graph.
         */
        public final VideoImmersionFragment injectVideoImmersionFragment(VideoImmersionFragment fragment) {
            VideoImmersionFragment_MembersInjector.injectPresenter(fragment, presenterProvider.get());
            return fragment;
        }

        public VideoImmersionSubcomponent(VideoImmersionModule module) {
            initialize(module);
        }
    }

    /**
     * Holds the providers for the real-estate channel: the normal-channel repository and use
     * cases, plus a location repository and a switch-location use case. Its list and view
     * providers have the same types as on the DNR screen.
     */
    public final class RealEstateChannelSubcomponent implements RealEstateChannelComponent {
        public Provider<Context> contextProvider;
        public Provider<RefreshData> refreshDataProvider;
        public Provider<CardActionHelper> cardActionHelperProvider;
        public Provider<CardViewHelper> cardViewHelperProvider;
        public Provider<CardViewFactory> cardViewFactoryProvider;
        public Provider<NewsAdapter> newsAdapterProvider;
        public Provider<RecyclerView.LayoutManager> layoutManagerProvider;
        public Provider<RecyclerView.ItemAnimator> itemAnimatorProvider;
        public Provider<RecyclerView.ItemDecoration> itemDecorationProvider;
        public Provider<NewsRecyclerViewV2> newsRecyclerViewProvider;
        public ChannelModule channelModule;
        public SchedulerModule schedulerModule;
        public NormalChannelTransformerModule transformerModule;
        public Provider<ChannelData> channelDataProvider;
        public Provider<RealEstateLocationRepository> realEstateLocationRepositoryProvider;
        public Provider<Scheduler> schedulerProvider;
        public Provider<Scheduler> workSchedulerProvider;
        public Provider<SwitchRealEstateLocationUseCase> switchRealEstateLocationUseCaseProvider;
        public Provider<NormalChannelRepository> normalChannelRepositoryProvider;
        public Provider<NotifyListUpdateUseCase> notifyListUpdateUseCaseProvider;
        public Provider<IncreaseRefCountUseCase> increaseRefCountUseCaseProvider;
        public Provider<DecreaseRefCountUseCase> decreaseRefCountUseCaseProvider;
        public Provider<ReportViewedIdsInNewsListUseCase> reportViewedIdsUseCaseProvider;
        public Provider<UpdateCardUseCase> updateCardUseCaseProvider;
        public Provider<Set<ObservableTransformer<ReadCacheResponse<Card>, ReadCacheResponse<Card>>>> readCacheTransformersProvider;
        public Provider<NormalReadCacheUseCase> readCacheUseCaseProvider;
        public Provider<Set<ObservableTransformer<ChannelResponse, ChannelResponse>>> refreshTransformersProvider;
        public Provider<NormalChannelRefreshUseCase> refreshUseCaseProvider;
        public Provider<Set<ObservableTransformer<ChannelResponse, ChannelResponse>>> fetchEmptyListTransformersProvider;
    }
}
