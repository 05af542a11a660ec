package unnamed;

import android.content.Context;
import androidx.recyclerview.widget.RecyclerView;
import com.wellatro.news.data.card.Card;
import com.wellatro.news.profile.business.presentation.BProfileOtherFragment;
import com.wellatro.news.profile.business.presentation.BProfileVineFragment;
import com.wellatro.news.ui.newslist.newstructure.channel.ChannelData;
import com.wellatro.news.ui.newslist.newstructure.channel.Insight.InsightChannelRepositoryFactory;
import com.wellatro.news.ui.newslist.newstructure.channel.Insight.data.InsightChannelLocalDataSource;
import com.wellatro.news.ui.newslist.newstructure.channel.Insight.data.InsightChannelOfflineDataSource;
import com.wellatro.news.ui.newslist.newstructure.channel.Insight.data.InsightChannelRemoteDataSource;
import com.wellatro.news.ui.newslist.newstructure.channel.boilpoint.data.BoilPointListOfflineDataSource;
import com.wellatro.news.ui.newslist.newstructure.channel.boilpoint.data.BoilPointListRemoteDataSource;
import com.wellatro.news.ui.newslist.newstructure.channel.boilpoint.data.BoilPointListRepository;
import com.wellatro.news.ui.newslist.newstructure.channel.hot.data.HotChannelRepository;
import com.wellatro.news.ui.newslist.newstructure.channel.hot.data.HotOfflineDataSource;
import com.wellatro.news.ui.newslist.newstructure.channel.hot.data.HotRemoteDataSource;
import com.wellatro.news.ui.newslist.newstructure.channel.kuaixun.data.KuaixunChannelRepository;
import com.wellatro.news.ui.newslist.newstructure.channel.kuaixun.data.KuaixunOfflineDataSource;
import com.wellatro.news.ui.newslist.newstructure.channel.kuaixun.data.KuaixunRemoteDataSource;
import com.wellatro.news.ui.newslist.newstructure.channel.normal.data.NormalChannelLocalDataSource;
import com.wellatro.news.ui.newslist.newstructure.channel.normal.data.NormalChannelOfflineDataSource;
import com.wellatro.news.ui.newslist.newstructure.channel.normal.data.NormalChannelRemoteDataSource;
import com.wellatro.news.ui.newslist.newstructure.channel.normal.inject.NormalChannelRepositoryFactory;
import com.wellatro.news.ui.newslist.newstructure.channel.popular.data.PopularChannelRepository;
import com.wellatro.news.ui.newslist.newstructure.channel.popular.data.PopularLocalDataSource;
import com.wellatro.news.ui.newslist.newstructure.channel.popular.data.PopularOfflineDataSource;
import com.wellatro.news.ui.newslist.newstructure.channel.popular.data.PopularRemoteDataSource;
import com.wellatro.news.ui.newslist.newstructure.common.adapter.RefreshData;
import com.wellatro.news.ui.newslist.newstructure.common.data.helper.GenericCardRepositoryHelper;
import com.wellatro.news.ui.newslist.newstructure.common.list.NewsRecyclerViewV2;
import com.wellatro.news.ui.newslist.newstructure.discoverycollection.discovery.presentation.DiscoveryPresenter;
import com.wellatro.news.ui.newslist.newstructure.discoverycollection.discovery.presentation.DiscoveryRefreshPresenter;
import com.wellatro.news.ui.newslist.newstructure.fm.presentation.FMCategoryFragment;
import com.wellatro.news.ui.newslist.newstructure.fm.presentation.FMCategoryPresenter;
import com.wellatro.news.ui.newslist.newstructure.fm.presentation.FMCategoryRefreshPresenter;
import com.wellatro.news.ui.newslist.newstructure.fm.presentation.FMContentListFragment;
import com.wellatro.news.ui.newslist.newstructure.fm.presentation.FMContentListPresenter;
import com.wellatro.news.ui.newslist.newstructure.fm.presentation.FMContentListRefreshPresenter;
import com.wellatro.news.ui.newslist.newstructure.fm.presentation.FMStationFragment;
import com.wellatro.news.ui.newslist.newstructure.fm.presentation.FMStationPresenter;
import com.wellatro.news.ui.newslist.newstructure.fm.presentation.FMStationRefreshPresenter;
import com.wellatro.news.ui.newslist.newstructure.fm.presentation.GetStationsData;
import com.wellatro.news.ui.newslist.newstructure.vertical.presentation.VerticalData;
import com.wellatro.news.ui.newslist.newstructure.vertical.presentation.VerticalPresenter;
import com.wellatro.news.ui.newslist.newstructure.vertical.presentation.VerticalRefreshPresenter;

import io.reactivex.ObservableTransformer;
import io.reactivex.Scheduler;

import java.util.Set;

/**
 * Holds the channel-wide providers and the per-screen component classes below. The inner classes
 * are not static, so each can only be created through an instance of this class. They reach outer
 * state only through getCardDataSourceProvider and getRepositoryHelperProvider, called with
 * ChannelComponentImpl.this.
 */
public final class ChannelComponentImpl implements ChannelComponent {
    public cz6<ChannelHeaderProvider> channelHeaderProvider;
    public cz6<ChannelFooterProvider> channelFooterProvider;
    public cz6<CardCacheLoader> cardCacheLoaderProvider;
    public cz6<ChannelAdapterProvider> channelAdapterProvider;
    public cz6<CardListRepository2> cardListRepositoryProvider;
    public cz6<PopularLocalDataSource> popularLocalDataSourceProvider;
    public cz6<PopularRemoteDataSource> popularRemoteDataSourceProvider;
    public cz6<PopularOfflineDataSource> popularOfflineDataSourceProvider;
    public cz6<GenericCardRepositoryHelper> genericCardRepositoryHelperProvider;
    public cz6<PopularChannelRepository> popularChannelRepositoryProvider;
    public cz6<NormalChannelRepositoryFactory> normalChannelRepositoryFactoryProvider;
    public cz6<NormalChannelLocalDataSource> normalChannelLocalDataSourceProvider;
    public cz6<NormalChannelOfflineDataSource> normalChannelOfflineDataSourceProvider;
    public cz6<HotRemoteDataSource> hotRemoteDataSourceProvider;
    public cz6<HotOfflineDataSource> hotOfflineDataSourceProvider;
    public cz6<HotChannelRepository> hotChannelRepositoryProvider;
    public cz6<NormalChannelRemoteDataSource> normalChannelRemoteDataSourceProvider;
    public cz6<KuaixunRemoteDataSource> kuaixunRemoteDataSourceProvider;
    public cz6<KuaixunOfflineDataSource> kuaixunOfflineDataSourceProvider;
    public cz6<KuaixunChannelRepository> kuaixunChannelRepositoryProvider;
    public cz6<BoilPointListRemoteDataSource> boilPointListRemoteDataSourceProvider;
    public cz6<BoilPointListOfflineDataSource> boilPointListOfflineDataSourceProvider;
    public cz6<BoilPointListRepository> boilPointListRepositoryProvider;
    public cz6<InsightChannelRepositoryFactory> insightChannelRepositoryFactoryProvider;
    public cz6<InsightChannelLocalDataSource> insightChannelLocalDataSourceProvider;
    public cz6<InsightChannelRemoteDataSource> insightChannelRemoteDataSourceProvider;
    public cz6<InsightChannelOfflineDataSource> insightChannelOfflineDataSourceProvider;
    /**
     * Go by the type, not the name: this field holds NewsListCacheRepository, and the next one
     * holds TaskObservableFactory2.
     */
    public cz6<NewsListCacheRepository> channelPresenterConfigProvider;
    public cz6<TaskObservableFactory2> kuaishouChannelProvider;
    public cz6<ChannelRefreshConfig> channelRefreshConfigProvider;

    /**
     * Wires the card list screen for BProfileOtherFragment from a VerticalDataModule. Every
     * provider is built once in initialize, and later get() calls go through the graph set up
     * there.
     */
    public final class ProfileOtherFragmentComponent implements ProfileOtherComponent {
        public VerticalDataModule verticalDataModule;

        public ListModule listModule;

        public SchedulerModule schedulerModule;

        public CardTransformerModule2 cardTransformerModule;

        public cz6<VerticalData> verticalDataProvider;

        public cz6<String> idProvider;

        public cz6<ListTaskRepository> listTaskRepositoryProvider;

        public cz6<GenericCardRepositoryHelper> repositoryHelperProvider;

        public cz6<CardRefreshRepository> cardRefreshRepositoryProvider;

        public cz6<Scheduler> ioSchedulerProvider;

        public cz6<Scheduler> mainSchedulerProvider;

        public cz6<Set<ObservableTransformer<ItemListResult<Card>, ItemListResult<Card>>>> readCacheTransformersProvider;

        public cz6<CardRefreshUseCase9> refreshUseCaseProvider;

        public cz6<Set<ObservableTransformer<ItemListResult<Card>, ItemListResult<Card>>>> refreshTransformersProvider;

        public cz6<CardLoadMoreUseCase> loadMoreUseCaseProvider;

        public cz6<Set<ObservableTransformer<FlaggedItemList<Card>, FlaggedItemList<Card>>>> loadMoreTransformersProvider;

        public cz6<ListLoadMoreUseCase> listLoadMoreUseCaseProvider;

        public cz6<VerticalRefreshPresenter> refreshPresenterProvider;

        public cz6<IncreaseRefCountUseCase> increaseRefCountUseCaseProvider;

        public cz6<DecreaseRefCountUseCase> decreaseRefCountUseCaseProvider;

        public cz6<VerticalPresenter> verticalPresenterProvider;

        public cz6<Context> contextProvider;

        public cz6<RefreshData> refreshDataProvider;

        public cz6<AdvertisementCardHelper> advertisementCardHelperProvider;

        public cz6<AdvertisementDelegate> advertisementDelegateProvider;

        public cz6<NewsListItemBinder> newsListItemBinderProvider;

        public cz6<CardListAdapter> newsAdapterProvider;

        public cz6<RecyclerView.LayoutManager> layoutManagerProvider;

        public cz6<RecyclerView.ItemAnimator> itemAnimatorProvider;

        public cz6<RecyclerView.ItemDecoration> itemDecorationProvider;

        public cz6<NewsRecyclerViewV2> newsListViewProvider;

        /**
         * The constructor runs initialize, so every field is assigned before inject can run.
         */
        public ProfileOtherFragmentComponent(VerticalDataModule itemViewTypes) {
            initialize(itemViewTypes);

        }

        /**
         * Each line may only use fields assigned above it. All fields are declared up front, so
         * moving a line upward still compiles but passes a null field into a factory.
         */
        public final void initialize(final VerticalDataModule itemViewTypes) {
            // The module is stored first because the data, id, helper, context and refresh-data
            // providers all read it.
            this.verticalDataModule = sx6.a(itemViewTypes);
            this.verticalDataProvider = px6.a(VerticalDataFactory.create(verticalDataModule));
            this.listModule = new ListModule();
            this.idProvider = px6.a(VerticalDataIdFactory.create(verticalDataModule));
            this.listTaskRepositoryProvider = px6.a(ListTaskRepositoryFactory.create());
            this.repositoryHelperProvider = px6.a(CardRepositoryHelperFactory.create(verticalDataModule));
            // The card data source comes from the enclosing component rather than being built
            // here. The repository that wraps it, and the list-task repository, belong to this
            // component.
            this.cardRefreshRepositoryProvider = px6.a(ListRepositoryFactory.create(listModule, idProvider, getCardDataSourceProvider(ChannelComponentImpl.this), listTaskRepositoryProvider, repositoryHelperProvider));
            this.schedulerModule = new SchedulerModule();
            // The io and main schedulers share the type cz6<Scheduler>. Every use case below takes
            // io before main, and swapping the two arguments would still compile.
            this.ioSchedulerProvider = px6.a(SchedulerFactory.create(schedulerModule));
            this.mainSchedulerProvider = px6.a(SchedulerFactory2.create(schedulerModule));
            this.cardTransformerModule = new CardTransformerModule2();
            // Only this profile's read-cache set is built with the vertical data. The Vine
            // component builds its set from the module alone.
            this.readCacheTransformersProvider = px6.a(ReadCacheTransformersFactory.create(cardTransformerModule, verticalDataProvider));
            // The read-cache and refresh sets share one type, so passing the wrong set compiles
            // silently. The refresh use case is fed the read-cache set.
            this.refreshUseCaseProvider = px6.a(CardRefreshUseCaseFactory.create(cardRefreshRepositoryProvider, ioSchedulerProvider, mainSchedulerProvider, readCacheTransformersProvider));
            this.refreshTransformersProvider = px6.a(RefreshTransformersFactory.create(cardTransformerModule));
            // The card load-more use case takes the ItemListResult set from
            // refreshTransformersProvider. The FlaggedItemList set built next is the one whose
            // type fits ListLoadMoreUseCase.
            this.loadMoreUseCaseProvider = px6.a(CardLoadMoreUseCaseFactory.create(cardRefreshRepositoryProvider, ioSchedulerProvider, mainSchedulerProvider, refreshTransformersProvider));
            this.loadMoreTransformersProvider = px6.a(LoadMoreTransformersFactory.create(cardTransformerModule));
            this.listLoadMoreUseCaseProvider = px6.a(ListLoadMoreUseCaseFactory.create(cardRefreshRepositoryProvider, ioSchedulerProvider, mainSchedulerProvider, loadMoreTransformersProvider));
            this.refreshPresenterProvider = px6.a(VerticalRefreshPresenterFactory.create(refreshUseCaseProvider, loadMoreUseCaseProvider, listLoadMoreUseCaseProvider));
            // The increase and decrease ref-count use cases are built on the same repository
            // provider as the refresh and load-more use cases.
            this.increaseRefCountUseCaseProvider = px6.a(ChannelLoadUseCaseFactory.create(cardRefreshRepositoryProvider, ioSchedulerProvider, mainSchedulerProvider));
            this.decreaseRefCountUseCaseProvider = px6.a(ComponentFactory3.create(cardRefreshRepositoryProvider, ioSchedulerProvider, mainSchedulerProvider));
            // The presenter is built after all four of its inputs. The ad helper and adapter below
            // depend on it, so it must stay above them.
            this.verticalPresenterProvider = px6.a(VerticalPresenterFactory.create(verticalDataProvider, refreshPresenterProvider, increaseRefCountUseCaseProvider, decreaseRefCountUseCaseProvider));
            this.contextProvider = px6.a(VerticalContextFactory.create(verticalDataModule));
            this.refreshDataProvider = px6.a(VerticalRefreshDataFactory.create(verticalDataModule));
            this.advertisementCardHelperProvider = px6.a(CardRefreshPresenterFactory.create(contextProvider, verticalPresenterProvider));
            this.advertisementDelegateProvider = px6.a(RefreshPresenterFactory7.create(refreshDataProvider, contextProvider, advertisementCardHelperProvider));
            this.newsListItemBinderProvider = px6.a(SingletonFactory3.create());
            // The adapter is given the presenter provider itself, not a presenter instance.
            this.newsAdapterProvider = px6.a(ChannelAdapterFactory.create(advertisementDelegateProvider, newsListItemBinderProvider, verticalPresenterProvider));
            this.layoutManagerProvider = px6.a(LayoutManagerFactory5.create(contextProvider));
            this.itemAnimatorProvider = px6.a(ItemAnimatorFactory3.create());
            this.itemDecorationProvider = px6.a(ItemDecorationFactory4.create(contextProvider));
            // The list view comes last because it needs the adapter, layout manager, animator and
            // decoration, all built from the same context provider.
            this.newsListViewProvider = px6.a(NewsRecyclerViewFactory.create(contextProvider, newsAdapterProvider, layoutManagerProvider, itemAnimatorProvider, itemDecorationProvider));
        }

        @Override
        public void inject(BProfileOtherFragment fragment) {
            injectBProfileOtherFragment(fragment);
        }

        /**
         * Each provider is read once per injector, so the two injectors receive whatever two
         * successive get() calls return. The vertical base members are set first and the
         * BProfileOther members after them.
         */
        public final BProfileOtherFragment injectBProfileOtherFragment(BProfileOtherFragment instance) {
            VerticalFragmentMembersInjector.injectPresenter(instance, verticalPresenterProvider.get());
            VerticalFragmentMembersInjector.injectNewsListView(instance, newsListViewProvider.get());
            VerticalFragmentMembersInjector.injectNewsListViewAdapter(instance, newsAdapterProvider.get());
            BProfileOtherFragmentMembersInjector.injectPresenter(instance, verticalPresenterProvider.get());
            BProfileOtherFragmentMembersInjector.injectNewsListView(instance, newsListViewProvider.get());
            BProfileOtherFragmentMembersInjector.injectNewsListViewAdapter(instance, newsAdapterProvider.get());
            return instance;
        }

    }


    /**
     * Same wiring as ProfileOtherFragmentComponent except for the transformer module, the Vine
     * transformer sets, the ProfileVideoAdapter, and the layout manager, animator and decoration
     * factories. A change to the shared part has to be made in both classes.
     */
    public final class ProfileVineFragmentComponent implements BProfileVineSubcomponent {
        public VerticalDataModule verticalDataModule;

        public ListModule listModule;

        public SchedulerModule schedulerModule;

        public CardTransformerModule cardTransformerModule;

        public cz6<VerticalData> verticalDataProvider;

        public cz6<String> idProvider;

        public cz6<ListTaskRepository> listTaskRepositoryProvider;

        public cz6<GenericCardRepositoryHelper> repositoryHelperProvider;

        public cz6<CardRefreshRepository> cardRefreshRepositoryProvider;

        public cz6<Scheduler> ioSchedulerProvider;

        public cz6<Scheduler> mainSchedulerProvider;

        public cz6<Set<ObservableTransformer<ItemListResult<Card>, ItemListResult<Card>>>> readCacheTransformersProvider;

        public cz6<CardRefreshUseCase9> refreshUseCaseProvider;

        public cz6<Set<ObservableTransformer<ItemListResult<Card>, ItemListResult<Card>>>> refreshTransformersProvider;

        public cz6<CardLoadMoreUseCase> loadMoreUseCaseProvider;

        public cz6<Set<ObservableTransformer<FlaggedItemList<Card>, FlaggedItemList<Card>>>> loadMoreTransformersProvider;

        public cz6<ListLoadMoreUseCase> listLoadMoreUseCaseProvider;

        public cz6<VerticalRefreshPresenter> refreshPresenterProvider;

        public cz6<IncreaseRefCountUseCase> increaseRefCountUseCaseProvider;

        public cz6<DecreaseRefCountUseCase> decreaseRefCountUseCaseProvider;

        public cz6<VerticalPresenter> verticalPresenterProvider;

        public cz6<Context> contextProvider;

        public cz6<RefreshData> refreshDataProvider;

        public cz6<AdvertisementCardHelper> advertisementCardHelperProvider;

        public cz6<AdvertisementDelegate> advertisementDelegateProvider;

        public cz6<ProfileVideoAdapter> profileVideoAdapterProvider;

        public cz6<RecyclerView.LayoutManager> layoutManagerProvider;

        public cz6<RecyclerView.ItemAnimator> itemAnimatorProvider;

        public cz6<RecyclerView.ItemDecoration> itemDecorationProvider;

        public cz6<NewsRecyclerViewV2> newsListViewProvider;

        public ProfileVineFragmentComponent(VerticalDataModule itemViewTypes) {
            initialize(itemViewTypes);

        }

        public final void initialize(final VerticalDataModule itemViewTypes) {
            this.verticalDataModule = sx6.a(itemViewTypes);
            this.verticalDataProvider = px6.a(VerticalDataFactory.create(verticalDataModule));
            this.listModule = new ListModule();
            this.idProvider = px6.a(VerticalDataIdFactory.create(verticalDataModule));
            this.listTaskRepositoryProvider = px6.a(ListTaskRepositoryFactory.create());
            this.repositoryHelperProvider = px6.a(CardRepositoryHelperFactory.create(verticalDataModule));
            this.cardRefreshRepositoryProvider = px6.a(ListRepositoryFactory.create(listModule, idProvider, getCardDataSourceProvider(ChannelComponentImpl.this), listTaskRepositoryProvider, repositoryHelperProvider));
            this.schedulerModule = new SchedulerModule();
            this.ioSchedulerProvider = px6.a(SchedulerFactory.create(schedulerModule));
            this.mainSchedulerProvider = px6.a(SchedulerFactory2.create(schedulerModule));
            this.cardTransformerModule = new CardTransformerModule();
            // This read-cache set is built from the module alone, without the vertical data.
            this.readCacheTransformersProvider = px6.a(VineReadCacheTransformersFactory.create(cardTransformerModule));
            this.refreshUseCaseProvider = px6.a(CardRefreshUseCaseFactory.create(cardRefreshRepositoryProvider, ioSchedulerProvider, mainSchedulerProvider, readCacheTransformersProvider));
            // As in the other profile component, the card load-more use case below takes this
            // refresh set, and the FlaggedItemList set goes to ListLoadMoreUseCase.
            this.refreshTransformersProvider = px6.a(VineRefreshTransformersFactory.create(cardTransformerModule));
            this.loadMoreUseCaseProvider = px6.a(CardLoadMoreUseCaseFactory.create(cardRefreshRepositoryProvider, ioSchedulerProvider, mainSchedulerProvider, refreshTransformersProvider));
            this.loadMoreTransformersProvider = px6.a(VineLoadMoreTransformersFactory.create(cardTransformerModule));
            this.listLoadMoreUseCaseProvider = px6.a(ListLoadMoreUseCaseFactory.create(cardRefreshRepositoryProvider, ioSchedulerProvider, mainSchedulerProvider, loadMoreTransformersProvider));
            this.refreshPresenterProvider = px6.a(VerticalRefreshPresenterFactory.create(refreshUseCaseProvider, loadMoreUseCaseProvider, listLoadMoreUseCaseProvider));
            this.increaseRefCountUseCaseProvider = px6.a(ChannelLoadUseCaseFactory.create(cardRefreshRepositoryProvider, ioSchedulerProvider, mainSchedulerProvider));
            this.decreaseRefCountUseCaseProvider = px6.a(ComponentFactory3.create(cardRefreshRepositoryProvider, ioSchedulerProvider, mainSchedulerProvider));
            this.verticalPresenterProvider = px6.a(VerticalPresenterFactory.create(verticalDataProvider, refreshPresenterProvider, increaseRefCountUseCaseProvider, decreaseRefCountUseCaseProvider));
            this.contextProvider = px6.a(VerticalContextFactory.create(verticalDataModule));
            this.refreshDataProvider = px6.a(VerticalRefreshDataFactory.create(verticalDataModule));
            this.advertisementCardHelperProvider = px6.a(CardRefreshPresenterFactory.create(contextProvider, verticalPresenterProvider));
            this.advertisementDelegateProvider = px6.a(RefreshPresenterFactory7.create(refreshDataProvider, contextProvider, advertisementCardHelperProvider));
            // ProfileVideoAdapter takes the context as its first argument and no item binder,
            // unlike the CardListAdapter built elsewhere.
            this.profileVideoAdapterProvider = px6.a(ProfileVideoAdapterFactory.create(contextProvider, advertisementDelegateProvider, verticalPresenterProvider));
            this.layoutManagerProvider = px6.a(LayoutManagerFactory4.create(contextProvider));
            this.itemAnimatorProvider = px6.a(ItemAnimatorFactory2.create());
            this.itemDecorationProvider = px6.a(ItemDecorationFactory2.create(contextProvider));
            // The list view is given the video adapter, so the adapter handed to the injectors
            // below must come from this same provider.
            this.newsListViewProvider = px6.a(NewsRecyclerViewFactory.create(contextProvider, profileVideoAdapterProvider, layoutManagerProvider, itemAnimatorProvider, itemDecorationProvider));
        }

        @Override
        public void inject(BProfileVineFragment fragment) {
            injectBProfileVineFragment(fragment);
        }

        /**
         * Each provider is read once per injector, in the same order as in the other profile
         * component.
         */
        public final BProfileVineFragment injectBProfileVineFragment(BProfileVineFragment instance) {
            VerticalFragmentMembersInjector.injectPresenter(instance, verticalPresenterProvider.get());
            VerticalFragmentMembersInjector.injectNewsListView(instance, newsListViewProvider.get());
            VerticalFragmentMembersInjector.injectNewsListViewAdapter(instance, profileVideoAdapterProvider.get());
            BProfileVineMembersInjector.injectPresenter(instance, verticalPresenterProvider.get());
            BProfileVineMembersInjector.injectNewsListView(instance, newsListViewProvider.get());
            BProfileVineMembersInjector.injectNewsListViewAdapter(instance, profileVideoAdapterProvider.get());
            return instance;
        }

    }

    /**
     * Wires the FM content list screen. Unlike the profile components, it injects a presenter
     * created per call and builds its repository from the enclosing component's repository helper.
     */
    public final class FMContentListComponent implements FMContentListSubcomponent {
        public FMContentListModule fmContentListModule;

        public cz6<String> idProvider;

        public cz6<FMContentListData> fmContentListDataProvider;

        public GenericCardRepositoryFactory genericCardRepositoryFactory;

        public SchedulerModule schedulerModule;

        public cz6<Scheduler> ioSchedulerProvider;

        public cz6<Scheduler> mainSchedulerProvider;

        public CardTransformersModule2 transformersModule;

        public cz6<Set<ObservableTransformer<ItemListResult<Card>, ItemListResult<Card>>>> readCacheTransformersProvider;

        public cz6<ReadCacheUseCase> readCacheUseCaseProvider;

        public cz6<Set<ObservableTransformer<ItemListResult<Card>, ItemListResult<Card>>>> refreshTransformersProvider;

        public cz6<RefreshUseCase> refreshUseCaseProvider;

        public cz6<Set<ObservableTransformer<FlaggedItemList<Card>, FlaggedItemList<Card>>>> loadMoreTransformersProvider;

        public cz6<CardUseCase> loadMoreUseCaseProvider;

        public cz6<FMContentListRefreshPresenter> refreshPresenterProvider;

        public cz6<IncreaseRefCountUseCase> increaseRefCountUseCaseProvider;

        public cz6<DecreaseRefCountUseCase> decreaseRefCountUseCaseProvider;

        public cz6<RefreshData> refreshDataProvider;

        public cz6<Context> contextProvider;

        public cz6<AdvertisementCardHelper> advertisementCardHelperProvider;

        public cz6<AdvertisementDelegate> advertisementDelegateProvider;

        public cz6<NewsListItemBinder> newsListItemBinderProvider;

        public cz6<CardListAdapter> newsAdapterProvider;

        public cz6<RecyclerView.LayoutManager> layoutManagerProvider;

        public cz6<RecyclerView.ItemAnimator> itemAnimatorProvider;

        public cz6<RecyclerView.ItemDecoration> itemDecorationProvider;

        public cz6<NewsRecyclerViewV2> newsListViewProvider;

        public FMContentListPresenterFactory contentListPresenterFactory;

        public FMContentListComponent(FMContentListModule ifmContentListModule) {
            initialize(ifmContentListModule);

        }

        /**
         * Builds a new FMContentListPresenter on every call. Each inject gets its own presenter,
         * while the adapter and list view come from their providers.
         */
        public final FMContentListPresenter createPresenter() {
            return new FMContentListPresenter(idProvider.get(), refreshPresenterProvider.get(), increaseRefCountUseCaseProvider.get(), decreaseRefCountUseCaseProvider.get());
        }

        /**
         * As in the other components, each line only uses fields assigned above it.
         */
        public final void initialize(final FMContentListModule ifmContentListModule) {
            this.fmContentListModule = sx6.a(ifmContentListModule);
            this.idProvider = px6.a(NonNullStringFactory.create(fmContentListModule));
            this.fmContentListDataProvider = px6.a(FMContentListDataFactory.create());
            // This repository factory is stored without px6.a and passed as it is to every use
            // case and ref-count use case below.
            this.genericCardRepositoryFactory = GenericCardRepositoryFactory.create(getRepositoryHelperProvider(ChannelComponentImpl.this), fmContentListDataProvider);
            this.schedulerModule = new SchedulerModule();
            this.ioSchedulerProvider = px6.a(SchedulerFactory.create(schedulerModule));
            this.mainSchedulerProvider = px6.a(SchedulerFactory2.create(schedulerModule));
            this.transformersModule = new CardTransformersModule2();
            // Of the three transformer sets, the read-cache and refresh sets share a type. The
            // read-cache set must go only to ReadCacheUseCase and the refresh set only to the
            // refresh use case; a mix-up compiles.
            this.readCacheTransformersProvider = px6.a(NewsTransformerFactory.create(transformersModule));
            this.readCacheUseCaseProvider = px6.a(ReadCacheUseCaseFactory.create(genericCardRepositoryFactory, ioSchedulerProvider, mainSchedulerProvider, readCacheTransformersProvider));
            this.refreshTransformersProvider = px6.a(CardTransformerSetFactory5.create(transformersModule));
            this.refreshUseCaseProvider = px6.a(CardListPresenterFactory3.create(genericCardRepositoryFactory, ioSchedulerProvider, mainSchedulerProvider, refreshTransformersProvider));
            this.loadMoreTransformersProvider = px6.a(CardTransformersFactory5.create(transformersModule));
            this.loadMoreUseCaseProvider = px6.a(CardUseCaseFactory.create(genericCardRepositoryFactory, ioSchedulerProvider, mainSchedulerProvider, loadMoreTransformersProvider));
            this.refreshPresenterProvider = px6.a(FMContentListRefreshPresenterFactory.create(readCacheUseCaseProvider, refreshUseCaseProvider, loadMoreUseCaseProvider));
            this.increaseRefCountUseCaseProvider = px6.a(ChannelLoadUseCaseFactory.create(genericCardRepositoryFactory, ioSchedulerProvider, mainSchedulerProvider));
            this.decreaseRefCountUseCaseProvider = px6.a(ComponentFactory3.create(genericCardRepositoryFactory, ioSchedulerProvider, mainSchedulerProvider));
            this.refreshDataProvider = px6.a(FMContentListRefreshDataFactory.create(fmContentListModule));
            this.contextProvider = px6.a(FMContentListContextFactory.create(fmContentListModule));
            // This factory is built after the presenter's four inputs. The ad helper and adapter
            // receive the factory, not the instance createPresenter hands to the fragment.
            this.contentListPresenterFactory = FMContentListPresenterFactory.create(idProvider, refreshPresenterProvider, increaseRefCountUseCaseProvider, decreaseRefCountUseCaseProvider);
            this.advertisementCardHelperProvider = px6.a(CardRefreshPresenterFactory.create(contextProvider, contentListPresenterFactory));
            this.advertisementDelegateProvider = px6.a(RefreshPresenterFactory7.create(refreshDataProvider, contextProvider, advertisementCardHelperProvider));
            this.newsListItemBinderProvider = px6.a(SingletonFactory3.create());
            this.newsAdapterProvider = px6.a(ChannelAdapterFactory.create(advertisementDelegateProvider, newsListItemBinderProvider, contentListPresenterFactory));
            this.layoutManagerProvider = px6.a(LayoutManagerFactory5.create(contextProvider));
            this.itemAnimatorProvider = px6.a(ItemAnimatorFactory3.create());
            this.itemDecorationProvider = px6.a(ItemDecorationFactory4.create(contextProvider));
            this.newsListViewProvider = px6.a(NewsRecyclerViewFactory.create(contextProvider, newsAdapterProvider, layoutManagerProvider, itemAnimatorProvider, itemDecorationProvider));
        }

        @Override
        public void inject(FMContentListFragment fragment) {
            injectFMContentListFragment(fragment);
        }

        /**
         * createPresenter is called here once per injection, so the fragment's presenter is not
         * read from any provider field.
         */
        public final FMContentListFragment injectFMContentListFragment(FMContentListFragment instance) {
            FMContentListFragmentMembersInjector.injectPresenter(instance, createPresenter());
            FMContentListFragmentMembersInjector.injectAdapter(instance, newsAdapterProvider.get());
            FMContentListFragmentMembersInjector.injectListView(instance, newsListViewProvider.get());
            return instance;
        }

    }

    /**
     * Wires the FM category screen. It has no ref-count use cases, and its presenter takes only
     * the refresh presenter.
     */
    public final class FMCategoryComponent implements FMCategorySubcomponent {
        public ContextModule contextModule;

        public cz6<CardCacheReader> cardCacheReaderProvider;

        public FMCategoryTransformersModule transformersModule;

        public cz6<ItineraryRepository> itineraryRepositoryProvider;

        public cz6<Scheduler> ioSchedulerProvider;

        public SchedulerModule schedulerModule;

        public cz6<Scheduler> mainSchedulerProvider;

        public cz6<Set<ObservableTransformer<ItemListResult<Card>, ItemListResult<Card>>>> listTransformersProvider;

        public cz6<ItineraryPresenter> itineraryPresenterProvider;

        public cz6<FMCategoryRefreshPresenter> refreshPresenterProvider;

        public cz6<RefreshData> refreshDataProvider;

        public cz6<Context> contextProvider;

        public FMCategoryPresenterFactory fmCategoryPresenterFactory;

        public cz6<AdvertisementCardHelper> advertisementCardHelperProvider;

        public cz6<AdvertisementDelegate> advertisementDelegateProvider;

        public cz6<NewsListItemBinder> newsListItemBinderProvider;

        public cz6<CardListAdapter> newsAdapterProvider;

        public cz6<RecyclerView.LayoutManager> layoutManagerProvider;

        public cz6<RecyclerView.ItemAnimator> itemAnimatorProvider;

        public cz6<RecyclerView.ItemDecoration> itemDecorationProvider;

        public cz6<NewsRecyclerViewV2> newsListViewProvider;

        public FMCategoryComponent(ContextModule icontextModule) {
            initialize(icontextModule);

        }

        /**
         * Builds a new presenter on every call, wrapping the refresh presenter read from its
         * provider.
         */
        public final FMCategoryPresenter createPresenter() {
            return new FMCategoryPresenter(refreshPresenterProvider.get());
        }

        /**
         * The context module is stored partway down. Nothing above that step reads it, but the
         * refresh-data and context providers must stay after the assignment.
         */
        public final void initialize(final ContextModule icontextModule) {
            this.cardCacheReaderProvider = px6.a(CardCacheReaderFactory.create());
            this.transformersModule = new FMCategoryTransformersModule();
            // The repository needs the enclosing component's repository helper and the cache
            // reader built just above.
            this.itineraryRepositoryProvider = px6.a(CardRepositoryFactory3.create(getRepositoryHelperProvider(ChannelComponentImpl.this), cardCacheReaderProvider));
            this.schedulerModule = new SchedulerModule();
            this.ioSchedulerProvider = px6.a(SchedulerFactory.create(schedulerModule));
            this.mainSchedulerProvider = px6.a(SchedulerFactory2.create(schedulerModule));
            this.listTransformersProvider = px6.a(FMCategoryTransformersFactory.create(transformersModule));
            // A single transformer set feeds the itinerary presenter that the refresh presenter
            // wraps. There are no separate read-cache or load-more sets here.
            this.itineraryPresenterProvider = px6.a(ItineraryPresenterFactory.create(itineraryRepositoryProvider, ioSchedulerProvider, mainSchedulerProvider, listTransformersProvider));
            this.refreshPresenterProvider = px6.a(FMCategoryRefreshPresenterFactory.create(itineraryPresenterProvider));
            this.contextModule = sx6.a(icontextModule);
            this.refreshDataProvider = px6.a(FMCategoryRefreshDataFactory.create(contextModule));
            this.contextProvider = px6.a(FMCategoryContextFactory.create(contextModule));
            this.fmCategoryPresenterFactory = FMCategoryPresenterFactory.create(refreshPresenterProvider);
            this.advertisementCardHelperProvider = px6.a(CardRefreshPresenterFactory.create(contextProvider, fmCategoryPresenterFactory));
            this.advertisementDelegateProvider = px6.a(RefreshPresenterFactory7.create(refreshDataProvider, contextProvider, advertisementCardHelperProvider));
            this.newsListItemBinderProvider = px6.a(SingletonFactory3.create());
            this.newsAdapterProvider = px6.a(ChannelAdapterFactory.create(advertisementDelegateProvider, newsListItemBinderProvider, fmCategoryPresenterFactory));
            this.layoutManagerProvider = px6.a(LayoutManagerFactory5.create(contextProvider));
            this.itemAnimatorProvider = px6.a(ItemAnimatorFactory3.create());
            this.itemDecorationProvider = px6.a(ItemDecorationFactory4.create(contextProvider));
            this.newsListViewProvider = px6.a(NewsRecyclerViewFactory.create(contextProvider, newsAdapterProvider, layoutManagerProvider, itemAnimatorProvider, itemDecorationProvider));
        }

        @Override
        public void inject(FMCategoryFragment fragment) {
            injectFMCategoryFragment(fragment);
        }

        /**
         * A fresh presenter from createPresenter is injected first, then the adapter and list view
         * from their providers.
         */
        public final FMCategoryFragment injectFMCategoryFragment(FMCategoryFragment instance) {
            FMCategoryFragmentMembersInjector.injectPresenter(instance, createPresenter());
            FMCategoryFragmentMembersInjector.injectAdapter(instance, newsAdapterProvider.get());
            FMCategoryFragmentMembersInjector.injectListView(instance, newsListViewProvider.get());
            return instance;
        }

    }

    /**
     * Wires the FM station screen from a StationsModule. The presenter also takes the stations
     * data read from that module.
     */
    public final class FMStationComponent implements FMStationSubcomponent {
        public StationsModule stationsModule;

        public cz6<GetStationsData> getStationsDataProvider;

        public cz6<TaskFetcher> taskFetcherProvider;

        public cz6<TaskLoader> taskLoaderProvider;

        public cz6<FMStationCardRepository> fmStationCardRepositoryProvider;

        public cz6<Scheduler> ioSchedulerProvider;

        public SchedulerModule schedulerModule;

        public cz6<Scheduler> mainSchedulerProvider;

        public TransformersModule3 transformersModule;

        public cz6<Set<ObservableTransformer<ItemListResult<Card>, ItemListResult<Card>>>> readCacheTransformersProvider;

        public cz6<CardRefreshUseCase8> readCacheUseCaseProvider;

        public cz6<Set<ObservableTransformer<ItemListResult<Card>, ItemListResult<Card>>>> refreshTransformersProvider;

        /**
         * Go by the types here: this field holds CardLoadMoreUseCase2 and loadMoreUseCaseProvider
         * holds EventSource, despite their names.
         */
        public cz6<CardLoadMoreUseCase2> refreshUseCaseProvider;

        public cz6<Set<ObservableTransformer<FlaggedItemList<Card>, FlaggedItemList<Card>>>> loadMoreTransformersProvider;

        public cz6<EventSource> loadMoreUseCaseProvider;

        public cz6<FMStationRefreshPresenter> refreshPresenterProvider;

        public cz6<IncreaseRefCountUseCase> increaseRefCountUseCaseProvider;

        public cz6<DecreaseRefCountUseCase> decreaseRefCountUseCaseProvider;

        public cz6<RefreshData> refreshDataProvider;

        public cz6<Context> contextProvider;

        public cz6<AdvertisementCardHelper> advertisementCardHelperProvider;

        public cz6<AdvertisementDelegate> advertisementDelegateProvider;

        public cz6<NewsListItemBinder> newsListItemBinderProvider;

        public cz6<CardListAdapter> newsAdapterProvider;

        public cz6<RecyclerView.LayoutManager> layoutManagerProvider;

        public cz6<RecyclerView.ItemAnimator> itemAnimatorProvider;

        public cz6<RecyclerView.ItemDecoration> itemDecorationProvider;

        public cz6<NewsRecyclerViewV2> newsListViewProvider;

        public FMStationPresenterFactory fmStationPresenterFactory;

        public FMStationComponent(StationsModule istationsModule) {
            initialize(istationsModule);

        }

        /**
         * Builds a new presenter on every call from the four providers, with the stations data
         * passed first.
         */
        public final FMStationPresenter createPresenter() {
            return new FMStationPresenter(getStationsDataProvider.get(), refreshPresenterProvider.get(), increaseRefCountUseCaseProvider.get(), decreaseRefCountUseCaseProvider.get());
        }

        public final void initialize(final StationsModule istationsModule) {
            this.stationsModule = sx6.a(istationsModule);
            this.getStationsDataProvider = px6.a(GetStationsDataFactory.create(stationsModule));
            this.taskFetcherProvider = px6.a(ModelFactory.create());
            this.taskLoaderProvider = px6.a(TaskLoaderFactory.create());
            // The repository combines the enclosing component's repository helper with a fetcher
            // and a loader that belong to this component.
            this.fmStationCardRepositoryProvider = px6.a(CardUseCaseFactory2.create(getRepositoryHelperProvider(ChannelComponentImpl.this), taskFetcherProvider, taskLoaderProvider));
            this.schedulerModule = new SchedulerModule();
            this.ioSchedulerProvider = px6.a(SchedulerFactory.create(schedulerModule));
            this.mainSchedulerProvider = px6.a(SchedulerFactory2.create(schedulerModule));
            this.transformersModule = new TransformersModule3();
            this.readCacheTransformersProvider = px6.a(CardTransformersProvider.create(transformersModule));
            // The read-cache, refresh and load-more use cases are each paired with the transformer
            // set built just before them. The first two sets share a type, so a mix-up still
            // compiles.
            this.readCacheUseCaseProvider = px6.a(CardRepositoryFactory5.create(fmStationCardRepositoryProvider, ioSchedulerProvider, mainSchedulerProvider, readCacheTransformersProvider));
            this.refreshTransformersProvider = px6.a(StationRefreshTransformersFactory.create(transformersModule));
            this.refreshUseCaseProvider = px6.a(SpecialTopicPresenterFactory.create(fmStationCardRepositoryProvider, ioSchedulerProvider, mainSchedulerProvider, refreshTransformersProvider));
            this.loadMoreTransformersProvider = px6.a(TransformerSetFactory.create(transformersModule));
            this.loadMoreUseCaseProvider = px6.a(LoadMoreUseCaseFactory.create(fmStationCardRepositoryProvider, ioSchedulerProvider, mainSchedulerProvider, loadMoreTransformersProvider));
            this.refreshPresenterProvider = px6.a(FMStationRefreshPresenterFactory.create(readCacheUseCaseProvider, refreshUseCaseProvider, loadMoreUseCaseProvider));
            this.increaseRefCountUseCaseProvider = px6.a(ChannelLoadUseCaseFactory.create(fmStationCardRepositoryProvider, ioSchedulerProvider, mainSchedulerProvider));
            this.decreaseRefCountUseCaseProvider = px6.a(ComponentFactory3.create(fmStationCardRepositoryProvider, ioSchedulerProvider, mainSchedulerProvider));
            this.refreshDataProvider = px6.a(RefreshDataFactory7.create(stationsModule));
            this.contextProvider = px6.a(ContextProvider.create(stationsModule));
            // Built after the stations data and the three other presenter inputs it needs.
            this.fmStationPresenterFactory = FMStationPresenterFactory.create(getStationsDataProvider, refreshPresenterProvider, increaseRefCountUseCaseProvider, decreaseRefCountUseCaseProvider);
            this.advertisementCardHelperProvider = px6.a(CardRefreshPresenterFactory.create(contextProvider, fmStationPresenterFactory));
            this.advertisementDelegateProvider = px6.a(RefreshPresenterFactory7.create(refreshDataProvider, contextProvider, advertisementCardHelperProvider));
            this.newsListItemBinderProvider = px6.a(SingletonFactory3.create());
            this.newsAdapterProvider = px6.a(ChannelAdapterFactory.create(advertisementDelegateProvider, newsListItemBinderProvider, fmStationPresenterFactory));
            this.layoutManagerProvider = px6.a(LayoutManagerFactory5.create(contextProvider));
            this.itemAnimatorProvider = px6.a(ItemAnimatorFactory3.create());
            this.itemDecorationProvider = px6.a(ItemDecorationFactory4.create(contextProvider));
            this.newsListViewProvider = px6.a(NewsRecyclerViewFactory.create(contextProvider, newsAdapterProvider, layoutManagerProvider, itemAnimatorProvider, itemDecorationProvider));
        }

        @Override
        public void inject(FMStationFragment fragment) {
            injectFMStationFragment(fragment);
        }

        /**
         * A fresh presenter from createPresenter is injected, so the one held by
         * fmStationPresenterFactory is not the fragment's.
         */
        public final FMStationFragment injectFMStationFragment(FMStationFragment instance) {
            FMStationFragmentMembersInjector.injectPresenter(instance, createPresenter());
            FMStationFragmentMembersInjector.injectAdapter(instance, newsAdapterProvider.get());
            FMStationFragmentMembersInjector.injectListView(instance, newsListViewProvider.get());
            return instance;
        }

    }
    /**
     * Holds the discovery screen's providers. Several names do not match their types.
     * adapterProvider holds AdvertisementCardHelper, listProviderOne holds AdvertisementDelegate,
     * listProviderTwo holds NewsListItemBinder, presenterProvider holds CardListAdapter, and
     * recyclerViewProvider holds NewsRecyclerViewV2.
     */
    public final class DiscoveryFragmentComponent implements DiscoveryComponent {
        public RefreshModule module;

        public cz6<Scheduler> ioSchedulerProvider;

        public SchedulerModule moduleHolder;

        public cz6<Scheduler> mainSchedulerProvider;

        public cz6<DiscoveryRepository> repositoryProvider;

        /**
         * Go by the type: this holds FeedListUseCase.
         */
        public cz6<FeedListUseCase> presenterHelperProvider;

        public cz6<DiscoveryRefreshPresenter> refreshPresenterProvider;

        public cz6<ChannelData> channelDataProvider;

        public cz6<DiscoveryPresenter> discoveryPresenterProvider;

        public cz6<Context> contextProvider;

        public cz6<RefreshData> refreshDataProvider;

        public cz6<AdvertisementCardHelper> adapterProvider;

        public cz6<AdvertisementDelegate> listProviderOne;

        public cz6<NewsListItemBinder> listProviderTwo;

        public cz6<CardListAdapter> presenterProvider;

        public cz6<RecyclerView.LayoutManager> layoutManagerProvider;

        public cz6<RecyclerView.ItemAnimator> itemAnimatorProvider;

        public cz6<RecyclerView.ItemDecoration> itemDecorationProvider;

        public cz6<NewsRecyclerViewV2> recyclerViewProvider;

    }
}
