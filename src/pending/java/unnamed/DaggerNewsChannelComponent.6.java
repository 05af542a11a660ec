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
import com.wellatro.news.ui.newslist.newstructure.channel.Insight.InsightChannelTransformerModule;
import com.wellatro.news.ui.newslist.newstructure.channel.Insight.InsightChannelTransformerModule_ProvideGetListUseCaseTransformerFactory;
import com.wellatro.news.ui.newslist.newstructure.channel.Insight.InsightChannelTransformerModule_ProvideLoadMoreUseCaseTransformerFactory;
import com.wellatro.news.ui.newslist.newstructure.channel.Insight.InsightChannelTransformerModule_ProvideReadCacheUseCaseTransformerFactory;
import com.wellatro.news.ui.newslist.newstructure.channel.Insight.InsightChannelTransformerModule_ProvideRefreshUseCaseTransformerFactory;
import com.wellatro.news.ui.newslist.newstructure.channel.Insight.InsightChannelTransformerModule_ProvideUpdateUseCaseTransformerFactory;
import com.wellatro.news.ui.newslist.newstructure.channel.Insight.InsightRefreshPresenter;
import com.wellatro.news.ui.newslist.newstructure.channel.Insight.InsightRefreshPresenter_Factory;
import com.wellatro.news.ui.newslist.newstructure.channel.Insight.data.InsightChannelLocalDataSource;
import com.wellatro.news.ui.newslist.newstructure.channel.Insight.data.InsightChannelOfflineDataSource;
import com.wellatro.news.ui.newslist.newstructure.channel.Insight.data.InsightChannelRemoteDataSource;
import com.wellatro.news.ui.newslist.newstructure.channel.Insight.data.InsightChannelRepository;
import com.wellatro.news.ui.newslist.newstructure.channel.Insight.domain.usecase.InsightChannelGetListUseCase;
import com.wellatro.news.ui.newslist.newstructure.channel.Insight.domain.usecase.InsightChannelGetListUseCase_Factory;
import com.wellatro.news.ui.newslist.newstructure.channel.Insight.domain.usecase.InsightChannelLoadMoreUseCase;
import com.wellatro.news.ui.newslist.newstructure.channel.Insight.domain.usecase.InsightChannelLoadMoreUseCase_Factory;
import com.wellatro.news.ui.newslist.newstructure.channel.Insight.domain.usecase.InsightChannelRefreshUseCase;
import com.wellatro.news.ui.newslist.newstructure.channel.Insight.domain.usecase.InsightChannelRefreshUseCase_Factory;
import com.wellatro.news.ui.newslist.newstructure.channel.Insight.domain.usecase.InsightChannelUpdateUseCase;
import com.wellatro.news.ui.newslist.newstructure.channel.Insight.domain.usecase.InsightChannelUpdateUseCase_Factory;
import com.wellatro.news.ui.newslist.newstructure.channel.Insight.domain.usecase.InsightReadCacheUseCase;
import com.wellatro.news.ui.newslist.newstructure.channel.Insight.domain.usecase.InsightReadCacheUseCase_Factory;
import com.wellatro.news.ui.newslist.newstructure.channel.Insight.inject.InsightChannelComponent;
import com.wellatro.news.ui.newslist.newstructure.channel.Insight.inject.InsightNormalModule_ProvideNormalChannelRepositoryFactory;
import com.wellatro.news.ui.newslist.newstructure.channel.Insight.presenter.InsightChannelFragment;
import com.wellatro.news.ui.newslist.newstructure.channel.Insight.presenter.InsightChannelPresenter;
import com.wellatro.news.ui.newslist.newstructure.channel.Insight.presenter.InsightChannelPresenter_Factory;
import com.wellatro.news.ui.newslist.newstructure.channel.boilpoint.data.BoilPointListOfflineDataSource;
import com.wellatro.news.ui.newslist.newstructure.channel.boilpoint.data.BoilPointListRemoteDataSource;
import com.wellatro.news.ui.newslist.newstructure.channel.boilpoint.data.BoilPointListRepository;
import com.wellatro.news.ui.newslist.newstructure.channel.boilpoint.inject.BoilPointListComponent;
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
import com.wellatro.news.ui.newslist.newstructure.channel.normal.inject.NormalChannelTransformerModule;
import com.wellatro.news.ui.newslist.newstructure.channel.normal.inject.NormalChannelTransformerModule_ProvideGetListUseCaseTransformerFactory;
import com.wellatro.news.ui.newslist.newstructure.channel.normal.inject.NormalChannelTransformerModule_ProvideLoadMoreUseCaseTransformerFactory;
import com.wellatro.news.ui.newslist.newstructure.channel.normal.inject.NormalChannelTransformerModule_ProvideReadCacheUseCaseTransformerFactory;
import com.wellatro.news.ui.newslist.newstructure.channel.normal.inject.NormalChannelTransformerModule_ProvideRefreshUseCaseTransformerFactory;
import com.wellatro.news.ui.newslist.newstructure.channel.normal.inject.NormalChannelTransformerModule_ProvideUpdateUseCaseTransformerFactory;
import com.wellatro.news.ui.newslist.newstructure.channel.normal.inject.olympic.OlympicChannelComponent;
import com.wellatro.news.ui.newslist.newstructure.channel.normal.inject.olympic.OlympicListDeclarations_ProvideItemAnimatorFactory;
import com.wellatro.news.ui.newslist.newstructure.channel.normal.inject.olympic.OlympicListDeclarations_ProvideItemDecorationFactory;
import com.wellatro.news.ui.newslist.newstructure.channel.normal.inject.olympic.OlympicListDeclarations_ProvideLayoutManagerFactory;
import com.wellatro.news.ui.newslist.newstructure.channel.normal.presentation.NormalRefreshPresenter;
import com.wellatro.news.ui.newslist.newstructure.channel.normal.presentation.NormalRefreshPresenter_Factory;
import com.wellatro.news.ui.newslist.newstructure.channel.normal.presentation.olympic.OlympicTokyoListFragment;
import com.wellatro.news.ui.newslist.newstructure.channel.normal.presentation.olympic.OlympicTokyoPresenter;
import com.wellatro.news.ui.newslist.newstructure.channel.normal.presentation.olympic.OlympicTokyoPresenter_Factory;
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

// Channel component: shared data providers and the subcomponents for the insight,
// Olympic and boil-point channel lists.
public final class DaggerNewsChannelComponent implements ChannelComponent {
  /**
   * Providers held by the enclosing component. The subcomponents below read their repository
   * inputs from this instance through static accessors that take it as an argument, so every
   * subcomponent built from one enclosing instance draws on the same outer providers.
   */
  public Provider<PopularLocalDataSource> provideLocalDataSourceProvider;

  public Provider<PopularRemoteDataSource> providePopularRemoteDataSourceProvider;

  public Provider<PopularOfflineDataSource> providePopularOfflineDataSourceProvider;

  public Provider<GenericCardRepositoryHelper>
      genericCardRepositoryHelperProvider;

  public Provider<PopularChannelRepository> providePopularChannelRepositoryProvider;

  public Provider<NormalChannelRepositoryFactory>
      normalChannelRepositoryFactoryProvider;

  public Provider<NormalChannelLocalDataSource>
      provideNormalChannelLocalDataSourceProvider;

  public Provider<NormalChannelOfflineDataSource>
      provideNormalChannelOfflineDataSourceProvider;

  public Provider<HotRemoteDataSource> provideHotRemoteDataSourceProvider;

  public Provider<HotOfflineDataSource> provideHotOfflineDataSourceProvider;

  public Provider<HotChannelRepository> providesHotChannelRepositoryProvider;

  public Provider<NormalChannelRemoteDataSource>
      provideNormalChannelRemoteDataSourceProvider;

  public Provider<KuaixunRemoteDataSource> provideKuaixunRemoteDataSourceProvider;

  public Provider<KuaixunOfflineDataSource> provideKuaixunOfflineDataSourceProvider;

  public Provider<KuaixunChannelRepository> providesKuaixunChannelRepositoryProvider;

  public Provider<BoilPointListRemoteDataSource>
      provideBoilPointListRemoteDataSourceProvider;

  public Provider<BoilPointListOfflineDataSource>
      provideBoilPointListOfflineDataSourceProvider;

  public Provider<BoilPointListRepository> provideBoilPointListRepositoryProvider;

  public Provider<InsightChannelRepositoryFactory>
      insightChannelRepositoryFactoryProvider;

  public Provider<InsightChannelLocalDataSource>
      insightChannelLocalDataSourceProvider;

  public Provider<InsightChannelRemoteDataSource>
      insightChannelRemoteDataSourceProvider;

  public Provider<InsightChannelOfflineDataSource>
      insightChannelOfflineDataSourceProvider;

  public Provider<NewsListCacheRepository> newsListCacheRepositoryProvider;

  public Provider<TaskObservableFactory2> produceRequestProvider;

  public Provider<ChannelRefreshConfig> channelRefreshConfigProvider;

  public Provider<AuxiliaryDataSource> auxiliaryDataSourceProvider;

  public Provider<AuxiliaryRepository> auxiliaryRepositoryProvider;

  public Provider<FeedRemoteDataSource> feedRemoteDataSourceProvider;

  public Provider<FeedOfflineDataSource> feedOfflineDataSourceProvider;

  public Provider<FeedRepository> feedRepositoryProvider;

  public Provider<StreamRemoteDataSource> streamRemoteDataSourceProvider;

  public Provider<StreamOfflineDataSource> streamOfflineDataSourceProvider;

  public Provider<StreamRepository> streamRepositoryProvider;

  /**
   * Subcomponent for the insight channel list. It is built from one ChannelModule, and every
   * binding is wrapped in DoubleCheck, so one instance of this class yields one presenter, one
   * adapter and one list view however often they are requested.
   */
  public final class InsightChannelComponentImpl implements InsightChannelComponent {
    public ChannelModule feedHeaderModule;

    public SchedulerModule cardTransformerModule;

    public InsightChannelTransformerModule insightChannelTransformerModule;

    public Provider<ChannelData> provideChannelDataProvider;

    public Provider<InsightChannelRepository> providesChannelRepositoryProvider;

    public Provider<Scheduler> providesIOSchedulerProvider;

    public Provider<NotifyListUpdateUseCase2> provideCardLoaderProvider;

    public Provider<Scheduler> providesMainSchedulerProvider;

    public Provider<IncreaseRefCountUseCase> provideCardLoadUseCaseProvider;

    public Provider<DecreaseRefCountUseCase> provideGetNextCardUseCaseProvider;

    public Provider<ImpressionTracker> provideReportViewedIdsInNewsListUseCaseProvider;

    public Provider<NotifyListUpdateUseCase> provideNewsPresenterProvider;

    public Provider<Set<ObservableTransformer<FlaggedListResponse<Card>, FlaggedListResponse<Card>>>> provideReadCacheUseCaseTransformerProvider;

    public Provider<InsightReadCacheUseCase> provideReadCacheUseCaseProvider;

    public Provider<Set<ObservableTransformer<ChannelResponse, ChannelResponse>>> provideRefreshUseCaseTransformerProvider;

    public Provider<InsightChannelRefreshUseCase> provideRefreshUseCaseProvider;

    public Provider<Set<ObservableTransformer<ChannelResponse, ChannelResponse>>> provideLoadMoreUseCaseTransformerProvider;

    public Provider<InsightChannelLoadMoreUseCase> provideLoadMoreUseCaseProvider;

    public Provider<Set<ObservableTransformer<FlaggedItemList<Card>, FlaggedItemList<Card>>>> provideUpdateUseCaseTransformerProvider;

    public Provider<InsightChannelUpdateUseCase> provideUpdateUseCaseProvider;

    public Provider<Set<ObservableTransformer<ChannelResponse, ChannelResponse>>> provideGetListUseCaseTransformerProvider;

    public Provider<InsightChannelGetListUseCase>
        provideGetListUseCaseProvider;

    public Provider<InsightRefreshPresenter> insightRefreshPresenterProvider;

    public Provider<InsightChannelPresenter> providePresenterProvider;

    public Provider<Context> provideContextProvider;

    public Provider<RefreshData> provideRefreshDataProvider;

    public Provider<AdvertisementCardHelper> advertisementCardHelperProvider;

    public Provider<AdvertisementDelegate> advertisementDelegateProvider;

    public Provider<CardListener> cardListenerProvider;

    public Provider<CardListAdapter> cardListAdapterProvider;

    public Provider<RecyclerView.LayoutManager> layoutManagerProvider;

    public Provider<RecyclerView.ItemAnimator> itemAnimatorProvider;

    public Provider<RecyclerView.ItemDecoration> itemDecorationProvider;

    public Provider<NewsRecyclerViewV2> provideNewsListViewProvider;

    /**
     * All wiring happens in the constructor, so a half-built component can never be observed by
     * inject.
     */
    public InsightChannelComponentImpl(ChannelModule feedHeaderModuleParam) {
      initialize(feedHeaderModuleParam);
    }

    /**
     * Each line passes the current value of earlier provider fields into a factory. Any provider
     * used as an argument must therefore be assigned on an earlier line. Moving a line above its
     * inputs would hand a null provider to the dependent factory.
     */
    public final void initialize(final ChannelModule feedHeaderModuleParam) {
      // Fails fast with a NullPointerException on a null module, before any factory captures it;
      // the channel data, context, refresh data and viewed-id tracker all come from this module.
      this.feedHeaderModule = Preconditions.checkNotNull(feedHeaderModuleParam);
      // Channel data is memoized and feeds the repository, all five transformer sets and the
      // presenter, so they all see the same ChannelData instance.
      this.provideChannelDataProvider = DoubleCheck.provider(ChannelModule_ProvideChannelDataFactory.create(feedHeaderModule));
      // The insight repository combines this component's channel data with the factory, local,
      // remote and offline sources and the shared provider held by the enclosing component.
      this.providesChannelRepositoryProvider = DoubleCheck.provider(InsightNormalModule_ProvideNormalChannelRepositoryFactory.create(provideChannelDataProvider, DaggerNewsChannelComponent.insightRepositoryFactoryProvider(DaggerNewsChannelComponent.this), DaggerNewsChannelComponent.insightLocalDataSourceProvider(DaggerNewsChannelComponent.this), DaggerNewsChannelComponent.insightRemoteDataSourceProvider(DaggerNewsChannelComponent.this), DaggerNewsChannelComponent.insightOfflineDataSourceProvider(DaggerNewsChannelComponent.this), DaggerNewsChannelComponent.sharedDataProvider(DaggerNewsChannelComponent.this)));
      // A fresh SchedulerModule per subcomponent instance; the IO and main scheduler providers
      // below both read from it.
      this.cardTransformerModule = new SchedulerModule();
      this.providesIOSchedulerProvider = DoubleCheck.provider(SchedulerFactory2.create(cardTransformerModule));
      // The raw Provider cast skips the generic check, so a repository type the factory cannot use
      // would only fail at get() time with a ClassCastException, not at compile time.
      this.provideCardLoaderProvider = DoubleCheck.provider(ChannelDataRepositoryFactory.create((Provider) providesChannelRepositoryProvider, providesIOSchedulerProvider));
      this.providesMainSchedulerProvider = DoubleCheck.provider(SchedulerFactory.create(cardTransformerModule));
      // The use cases take the main scheduler before the IO scheduler. Both arguments are
      // Provider<Scheduler>, so swapping them still compiles and silently exchanges the threads
      // the work runs on.
      this.provideCardLoadUseCaseProvider = DoubleCheck.provider(ChannelLoadUseCaseFactory.create((Provider) providesChannelRepositoryProvider, providesMainSchedulerProvider, providesIOSchedulerProvider));
      this.provideGetNextCardUseCaseProvider = DoubleCheck.provider(ComponentFactory3.create((Provider) providesChannelRepositoryProvider, providesMainSchedulerProvider, providesIOSchedulerProvider));
      // The viewed-id tracker is built from the module and the IO scheduler only; it does not take
      // the repository.
      this.provideReportViewedIdsInNewsListUseCaseProvider = DoubleCheck.provider(ChannelModule_ProvideReportViewedIdsInNewsListUseCaseFactory.create(feedHeaderModule, providesIOSchedulerProvider));
      this.provideNewsPresenterProvider = DoubleCheck.provider(ViewedIdsReporterFactory.create((Provider) providesChannelRepositoryProvider, providesIOSchedulerProvider));
      // One transformer module is shared by all five transformer-set providers below.
      this.insightChannelTransformerModule = new InsightChannelTransformerModule();
      // Each use case gets its own transformer set built from the channel data. The set's element
      // type follows that use case's stream: FlaggedListResponse for read-cache, ChannelResponse
      // for refresh, load-more and get-list, and FlaggedItemList for update.
      this.provideReadCacheUseCaseTransformerProvider = DoubleCheck.provider(InsightChannelTransformerModule_ProvideReadCacheUseCaseTransformerFactory.create(insightChannelTransformerModule, provideChannelDataProvider));
      this.provideReadCacheUseCaseProvider = DoubleCheck.provider(InsightReadCacheUseCase_Factory.create(providesChannelRepositoryProvider, providesMainSchedulerProvider, providesIOSchedulerProvider, provideReadCacheUseCaseTransformerProvider));
      // Refresh, load-more and get-list sets have the same type but come from separate providers,
      // so each use case receives its own set; passing the wrong one here would still compile.
      this.provideRefreshUseCaseTransformerProvider = DoubleCheck.provider(InsightChannelTransformerModule_ProvideRefreshUseCaseTransformerFactory.create(insightChannelTransformerModule, provideChannelDataProvider));
      this.provideRefreshUseCaseProvider = DoubleCheck.provider(InsightChannelRefreshUseCase_Factory.create(providesChannelRepositoryProvider, providesMainSchedulerProvider, providesIOSchedulerProvider, provideRefreshUseCaseTransformerProvider));
      this.provideLoadMoreUseCaseTransformerProvider = DoubleCheck.provider(InsightChannelTransformerModule_ProvideLoadMoreUseCaseTransformerFactory.create(insightChannelTransformerModule, provideChannelDataProvider));
      this.provideLoadMoreUseCaseProvider = DoubleCheck.provider(InsightChannelLoadMoreUseCase_Factory.create(providesChannelRepositoryProvider, providesMainSchedulerProvider, providesIOSchedulerProvider, provideLoadMoreUseCaseTransformerProvider));
      this.provideUpdateUseCaseTransformerProvider = DoubleCheck.provider(InsightChannelTransformerModule_ProvideUpdateUseCaseTransformerFactory.create(insightChannelTransformerModule, provideChannelDataProvider));
      this.provideUpdateUseCaseProvider = DoubleCheck.provider(InsightChannelUpdateUseCase_Factory.create(providesChannelRepositoryProvider, providesMainSchedulerProvider, providesIOSchedulerProvider, provideUpdateUseCaseTransformerProvider));
      this.provideGetListUseCaseTransformerProvider = DoubleCheck.provider(InsightChannelTransformerModule_ProvideGetListUseCaseTransformerFactory.create(insightChannelTransformerModule, provideChannelDataProvider));
      this.provideGetListUseCaseProvider = DoubleCheck.provider(InsightChannelGetListUseCase_Factory.create(providesChannelRepositoryProvider, providesMainSchedulerProvider, providesIOSchedulerProvider, provideGetListUseCaseTransformerProvider));
      // The refresh presenter takes the five use cases in the order read-cache, refresh,
      // load-more, update, get-list; all of them must already be assigned above.
      this.insightRefreshPresenterProvider = DoubleCheck.provider(InsightRefreshPresenter_Factory.create(provideReadCacheUseCaseProvider, provideRefreshUseCaseProvider, provideLoadMoreUseCaseProvider, provideUpdateUseCaseProvider, provideGetListUseCaseProvider));
      // The channel presenter depends on the refresh presenter and the card-level use cases, and
      // it must be assigned before the advertisement helper and adapter lines, which receive it.
      this.providePresenterProvider = DoubleCheck.provider(InsightChannelPresenter_Factory.create(provideChannelDataProvider, provideCardLoaderProvider, provideCardLoadUseCaseProvider, provideGetNextCardUseCaseProvider, provideReportViewedIdsInNewsListUseCaseProvider, provideNewsPresenterProvider, insightRefreshPresenterProvider));
      // Context and refresh data are needed only by the view-side bindings that follow.
      this.provideContextProvider = DoubleCheck.provider(ChannelModule_ProvideContextFactory.create(feedHeaderModule));
      this.provideRefreshDataProvider = DoubleCheck.provider(ChannelModule_ProvideRefreshDataFactory.create(feedHeaderModule));
      // The advertisement helper and the adapter receive the presenter provider, so both get() the
      // same memoized presenter that is injected into the fragment.
      this.advertisementCardHelperProvider = DoubleCheck.provider(CardRefreshPresenterFactory.create(provideContextProvider, (Provider) providePresenterProvider));
      this.advertisementDelegateProvider = DoubleCheck.provider(RefreshPresenterFactory7.create(provideRefreshDataProvider, provideContextProvider, advertisementCardHelperProvider));
      // The listener factory takes no inputs; the DoubleCheck wrapper still limits it to one
      // listener per component instance for the adapter.
      this.cardListenerProvider = DoubleCheck.provider(SingletonFactory3.getInstance());
      // The adapter depends on the advertisement delegate, the listener and the presenter, so all
      // three must be assigned before this line.
      this.cardListAdapterProvider = DoubleCheck.provider(ChannelAdapterFactory.create(advertisementDelegateProvider, cardListenerProvider, (Provider) providePresenterProvider));
      // The layout manager, animator and decoration are the only bindings where the insight and
      // Olympic components differ on the view side.
      this.layoutManagerProvider = DoubleCheck.provider(LayoutManagerFactory5.create(provideContextProvider));
      this.itemAnimatorProvider = DoubleCheck.provider(ItemAnimatorFactory3.create());
      this.itemDecorationProvider = DoubleCheck.provider(ItemDecorationFactory4.create(provideContextProvider));
      // Built last because it needs the adapter and all three layout pieces. Any get() on the
      // adapter provider, including one made while building this view, returns the same adapter.
      this.provideNewsListViewProvider = DoubleCheck.provider(NewsRecyclerViewFactory.create(provideContextProvider, (Provider) cardListAdapterProvider, layoutManagerProvider, itemAnimatorProvider, itemDecorationProvider));
    }

    /**
     * Delegates to the member-injection helper; the fragment's own fields are filled there.
     */
    @Override
    public void inject(InsightChannelFragment fragment) {
      injectInsightChannelFragment(fragment);
    }

    /**
     * Sets presenter, list view and adapter on the fragment and returns the same instance. Because
     * every provider is memoized, injecting a second fragment through this component gives it the
     * same presenter, adapter and list view.
     */
    public final InsightChannelFragment injectInsightChannelFragment(
        InsightChannelFragment instance) {
      BaseChannelFragment_MembersInjector.injectPresenter(instance, providePresenterProvider.get());
      // Fetching the list view may already create the adapter; the next line then receives that
      // same adapter rather than a new one.
      BaseChannelFragment_MembersInjector.injectNewsListView(instance, provideNewsListViewProvider.get());
      BaseChannelFragment_MembersInjector.injectNewsAdapter(instance, cardListAdapterProvider.get());
      return instance;
    }
  }

  /**
   * Subcomponent for the Olympic list. It follows the same wiring as the insight component, but
   * uses the normal-channel repository, use cases and refresh presenter, the Olympic presenter,
   * and its own layout manager, animator and decoration.
   */
  public final class OlympicChannelComponentImpl implements OlympicChannelComponent {
    public ChannelModule feedHeaderModule;

    public SchedulerModule cardTransformerModule;

    /**
     * A separate field from the scheduler module above; it supplies only the five transformer
     * sets.
     */
    public NormalChannelTransformerModule cardTransformerModule2;

    public Provider<ChannelData> provideChannelDataProvider;

    public Provider<NormalChannelRepository> providesChannelRepositoryProvider;

    public Provider<Scheduler> providesIOSchedulerProvider;

    public Provider<NotifyListUpdateUseCase2> provideCardLoaderProvider;

    public Provider<Scheduler> providesMainSchedulerProvider;

    public Provider<IncreaseRefCountUseCase> provideCardLoadUseCaseProvider;

    public Provider<DecreaseRefCountUseCase> provideGetNextCardUseCaseProvider;

    public Provider<ImpressionTracker> provideReportViewedIdsInNewsListUseCaseProvider;

    public Provider<NotifyListUpdateUseCase> provideNewsPresenterProvider;

    public Provider<Set<ObservableTransformer<FlaggedListResponse<Card>, FlaggedListResponse<Card>>>> provideReadCacheUseCaseTransformerProvider;

    public Provider<NormalReadCacheUseCase> provideReadCacheUseCaseProvider;

    public Provider<Set<ObservableTransformer<ChannelResponse, ChannelResponse>>> provideRefreshUseCaseTransformerProvider;

    public Provider<NormalChannelRefreshUseCase> provideRefreshUseCaseProvider;

    public Provider<Set<ObservableTransformer<ChannelResponse, ChannelResponse>>> provideLoadMoreUseCaseTransformerProvider;

    public Provider<NormalChannelLoadMoreUseCase> provideLoadMoreUseCaseProvider;

    public Provider<Set<ObservableTransformer<FlaggedItemList<Card>, FlaggedItemList<Card>>>> provideUpdateUseCaseTransformerProvider;

    public Provider<NormalChannelUpdateUseCase> provideUpdateUseCaseProvider;

    public Provider<Set<ObservableTransformer<ChannelResponse, ChannelResponse>>> provideGetListUseCaseTransformerProvider;

    public Provider<NormalChannelGetListUseCase>
        provideGetListUseCaseProvider;

    public Provider<NormalRefreshPresenter> normalRefreshPresenterProvider;

    public Provider<OlympicTokyoPresenter> providePresenterProvider;

    public Provider<Context> provideContextProvider;

    public Provider<RefreshData> provideRefreshDataProvider;

    public Provider<AdvertisementCardHelper> advertisementCardHelperProvider;

    public Provider<AdvertisementDelegate> advertisementDelegateProvider;

    public Provider<CardListener> cardListenerProvider;

    public Provider<CardListAdapter> cardListAdapterProvider;

    public Provider<RecyclerView.LayoutManager> layoutManagerProvider;

    public Provider<RecyclerView.ItemAnimator> itemAnimatorProvider;

    public Provider<RecyclerView.ItemDecoration> itemDecorationProvider;

    public Provider<NewsRecyclerViewV2> provideNewsListViewProvider;

    public OlympicChannelComponentImpl(ChannelModule feedHeaderModuleParam) {
      initialize(feedHeaderModuleParam);
    }

    public final void initialize(final ChannelModule feedHeaderModuleParam) {
      this.feedHeaderModule = Preconditions.checkNotNull(feedHeaderModuleParam);
      this.provideChannelDataProvider = DoubleCheck.provider(ChannelModule_ProvideChannelDataFactory.create(feedHeaderModule));
      // The normal repository factory takes its enclosing-component inputs in a different order
      // from the insight one: local, remote, repository factory, offline, then shared. The sources
      // are distinct types, but keep this order if the arguments are edited.
      this.providesChannelRepositoryProvider = DoubleCheck.provider(CommonNormalModule_ProvideNormalChannelRepositoryFactory.create(provideChannelDataProvider, DaggerNewsChannelComponent.normalLocalDataSourceProvider(DaggerNewsChannelComponent.this), DaggerNewsChannelComponent.normalRemoteDataSourceProvider(DaggerNewsChannelComponent.this), DaggerNewsChannelComponent.normalRepositoryFactoryProvider(DaggerNewsChannelComponent.this), DaggerNewsChannelComponent.normalOfflineDataSourceProvider(DaggerNewsChannelComponent.this), DaggerNewsChannelComponent.sharedDataProvider(DaggerNewsChannelComponent.this)));
      this.cardTransformerModule = new SchedulerModule();
      // As in the insight component, the card loader below gets only the IO scheduler, while the
      // use cases get main then IO.
      this.providesIOSchedulerProvider = DoubleCheck.provider(SchedulerFactory2.create(cardTransformerModule));
      this.provideCardLoaderProvider = DoubleCheck.provider(ChannelDataRepositoryFactory.create((Provider) providesChannelRepositoryProvider, providesIOSchedulerProvider));
      this.providesMainSchedulerProvider = DoubleCheck.provider(SchedulerFactory.create(cardTransformerModule));
      this.provideCardLoadUseCaseProvider = DoubleCheck.provider(ChannelLoadUseCaseFactory.create((Provider) providesChannelRepositoryProvider, providesMainSchedulerProvider, providesIOSchedulerProvider));
      this.provideGetNextCardUseCaseProvider = DoubleCheck.provider(ComponentFactory3.create((Provider) providesChannelRepositoryProvider, providesMainSchedulerProvider, providesIOSchedulerProvider));
      this.provideReportViewedIdsInNewsListUseCaseProvider = DoubleCheck.provider(ChannelModule_ProvideReportViewedIdsInNewsListUseCaseFactory.create(feedHeaderModule, providesIOSchedulerProvider));
      this.provideNewsPresenterProvider = DoubleCheck.provider(ViewedIdsReporterFactory.create((Provider) providesChannelRepositoryProvider, providesIOSchedulerProvider));
      // Created only after the card-level bindings above; it is needed from here on for the
      // transformer sets.
      this.cardTransformerModule2 = new NormalChannelTransformerModule();
      this.provideReadCacheUseCaseTransformerProvider = DoubleCheck.provider(NormalChannelTransformerModule_ProvideReadCacheUseCaseTransformerFactory.create(cardTransformerModule2, provideChannelDataProvider));
      this.provideReadCacheUseCaseProvider = DoubleCheck.provider(NormalReadCacheUseCase_Factory.create(providesChannelRepositoryProvider, providesMainSchedulerProvider, providesIOSchedulerProvider, provideReadCacheUseCaseTransformerProvider));
      this.provideRefreshUseCaseTransformerProvider = DoubleCheck.provider(NormalChannelTransformerModule_ProvideRefreshUseCaseTransformerFactory.create(cardTransformerModule2, provideChannelDataProvider));
      this.provideRefreshUseCaseProvider = DoubleCheck.provider(NormalChannelRefreshUseCase_Factory.create(providesChannelRepositoryProvider, providesMainSchedulerProvider, providesIOSchedulerProvider, provideRefreshUseCaseTransformerProvider));
      this.provideLoadMoreUseCaseTransformerProvider = DoubleCheck.provider(NormalChannelTransformerModule_ProvideLoadMoreUseCaseTransformerFactory.create(cardTransformerModule2, provideChannelDataProvider));
      this.provideLoadMoreUseCaseProvider = DoubleCheck.provider(NormalChannelLoadMoreUseCase_Factory.create(providesChannelRepositoryProvider, providesMainSchedulerProvider, providesIOSchedulerProvider, provideLoadMoreUseCaseTransformerProvider));
      this.provideUpdateUseCaseTransformerProvider = DoubleCheck.provider(NormalChannelTransformerModule_ProvideUpdateUseCaseTransformerFactory.create(cardTransformerModule2, provideChannelDataProvider));
      this.provideUpdateUseCaseProvider = DoubleCheck.provider(NormalChannelUpdateUseCase_Factory.create(providesChannelRepositoryProvider, providesMainSchedulerProvider, providesIOSchedulerProvider, provideUpdateUseCaseTransformerProvider));
      this.provideGetListUseCaseTransformerProvider = DoubleCheck.provider(NormalChannelTransformerModule_ProvideGetListUseCaseTransformerFactory.create(cardTransformerModule2, provideChannelDataProvider));
      this.provideGetListUseCaseProvider = DoubleCheck.provider(NormalChannelGetListUseCase_Factory.create(providesChannelRepositoryProvider, providesMainSchedulerProvider, providesIOSchedulerProvider, provideGetListUseCaseTransformerProvider));
      // Same use-case order as the insight refresh presenter: read-cache, refresh, load-more,
      // update, get-list.
      this.normalRefreshPresenterProvider = DoubleCheck.provider(NormalRefreshPresenter_Factory.create(provideReadCacheUseCaseProvider, provideRefreshUseCaseProvider, provideLoadMoreUseCaseProvider, provideUpdateUseCaseProvider, provideGetListUseCaseProvider));
      // The Olympic presenter receives the normal refresh presenter; the adapter and advertisement
      // helper below share this one memoized instance.
      this.providePresenterProvider = DoubleCheck.provider(OlympicTokyoPresenter_Factory.create(provideChannelDataProvider, provideCardLoaderProvider, provideCardLoadUseCaseProvider, provideGetNextCardUseCaseProvider, provideReportViewedIdsInNewsListUseCaseProvider, provideNewsPresenterProvider, normalRefreshPresenterProvider));
      this.provideContextProvider = DoubleCheck.provider(ChannelModule_ProvideContextFactory.create(feedHeaderModule));
      this.provideRefreshDataProvider = DoubleCheck.provider(ChannelModule_ProvideRefreshDataFactory.create(feedHeaderModule));
      this.advertisementCardHelperProvider = DoubleCheck.provider(CardRefreshPresenterFactory.create(provideContextProvider, (Provider) providePresenterProvider));
      this.advertisementDelegateProvider = DoubleCheck.provider(RefreshPresenterFactory7.create(provideRefreshDataProvider, provideContextProvider, advertisementCardHelperProvider));
      this.cardListenerProvider = DoubleCheck.provider(SingletonFactory3.getInstance());
      this.cardListAdapterProvider = DoubleCheck.provider(ChannelAdapterFactory.create(advertisementDelegateProvider, cardListenerProvider, (Provider) providePresenterProvider));
      // Olympic-specific list layout; each piece is memoized, so the list view is built with one
      // layout manager, animator and decoration per component instance.
      this.layoutManagerProvider = DoubleCheck.provider(OlympicListDeclarations_ProvideLayoutManagerFactory.create(provideContextProvider));
      this.itemAnimatorProvider = DoubleCheck.provider(OlympicListDeclarations_ProvideItemAnimatorFactory.create());
      this.itemDecorationProvider = DoubleCheck.provider(OlympicListDeclarations_ProvideItemDecorationFactory.create(provideContextProvider));
      this.provideNewsListViewProvider = DoubleCheck.provider(NewsRecyclerViewFactory.create(provideContextProvider, (Provider) cardListAdapterProvider, layoutManagerProvider, itemAnimatorProvider, itemDecorationProvider));
    }

    @Override
    public void inject(OlympicTokyoListFragment fragment) {
      injectOlympicTokyoListFragment(fragment);
    }

    /**
     * Same three assignments as the insight fragment, in the same order, and the same instance
     * sharing applies to every fragment injected through this component.
     */
    public final OlympicTokyoListFragment injectOlympicTokyoListFragment(
        OlympicTokyoListFragment instance) {
      BaseChannelFragment_MembersInjector.injectPresenter(instance, providePresenterProvider.get());
      BaseChannelFragment_MembersInjector.injectNewsListView(instance, provideNewsListViewProvider.get());
      BaseChannelFragment_MembersInjector.injectNewsAdapter(instance, cardListAdapterProvider.get());
      return instance;
    }
  }

  public final class BoilPointListComponentImpl implements BoilPointListComponent {
    public Provider<Scheduler> schedulerProvider;

    public Provider<RecyclerView.LayoutManager> layoutManagerProvider;
  }
}
