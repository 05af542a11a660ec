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
import com.wellatro.news.ui.newslist.newstructure.channel.normal.inject.NormalChannelTransformerModule;
import com.wellatro.news.ui.newslist.newstructure.channel.normal.inject.NormalChannelTransformerModule_ProvideGetListUseCaseTransformerFactory;
import com.wellatro.news.ui.newslist.newstructure.channel.normal.inject.NormalChannelTransformerModule_ProvideLoadMoreUseCaseTransformerFactory;
import com.wellatro.news.ui.newslist.newstructure.channel.normal.inject.NormalChannelTransformerModule_ProvideReadCacheUseCaseTransformerFactory;
import com.wellatro.news.ui.newslist.newstructure.channel.normal.inject.NormalChannelTransformerModule_ProvideRefreshUseCaseTransformerFactory;
import com.wellatro.news.ui.newslist.newstructure.channel.normal.inject.NormalChannelTransformerModule_ProvideUpdateUseCaseTransformerFactory;
import com.wellatro.news.ui.newslist.newstructure.channel.normal.inject.singlenormal.SingleNormalChannelComponent;
import com.wellatro.news.ui.newslist.newstructure.channel.normal.inject.theme.ThemeChannelComponent;
import com.wellatro.news.ui.newslist.newstructure.channel.normal.inject.theme.ThemeChannelTransformerModule;
import com.wellatro.news.ui.newslist.newstructure.channel.normal.inject.theme.ThemeChannelTransformerModule_ProvideGetListUseCaseTransformerFactory;
import com.wellatro.news.ui.newslist.newstructure.channel.normal.inject.theme.ThemeChannelTransformerModule_ProvideLoadMoreUseCaseTransformerFactory;
import com.wellatro.news.ui.newslist.newstructure.channel.normal.inject.theme.ThemeChannelTransformerModule_ProvideReadCacheUseCaseTransformerFactory;
import com.wellatro.news.ui.newslist.newstructure.channel.normal.inject.theme.ThemeChannelTransformerModule_ProvideRefreshUseCaseTransformerFactory;
import com.wellatro.news.ui.newslist.newstructure.channel.normal.inject.theme.ThemeChannelTransformerModule_ProvideUpdateUseCaseTransformerFactory;
import com.wellatro.news.ui.newslist.newstructure.channel.normal.inject.worldcup.WorldCupChannelComponent;
import com.wellatro.news.ui.newslist.newstructure.channel.normal.presentation.NormalRefreshPresenter;
import com.wellatro.news.ui.newslist.newstructure.channel.normal.presentation.NormalRefreshPresenter_Factory;
import com.wellatro.news.ui.newslist.newstructure.channel.normal.presentation.singlenormal.SingleNormalChannelFragment;
import com.wellatro.news.ui.newslist.newstructure.channel.normal.presentation.singlenormal.SingleNormalChannelPresenter;
import com.wellatro.news.ui.newslist.newstructure.channel.normal.presentation.singlenormal.SingleNormalChannelPresenter_Factory;
import com.wellatro.news.ui.newslist.newstructure.channel.normal.presentation.theme.ThemeChannelFragment;
import com.wellatro.news.ui.newslist.newstructure.channel.normal.presentation.theme.ThemeChannelPresenter;
import com.wellatro.news.ui.newslist.newstructure.channel.normal.presentation.theme.ThemeChannelPresenter_Factory;
import com.wellatro.news.ui.newslist.newstructure.channel.normal.presentation.worldcup.WorldCupChannelPresenter;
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
 * Root channel component. It holds the providers shared by all channel screens, and the inner
 * channel components below draw on them. Each inner class is non-static, so it can only be created
 * from an instance of this class and reads the outer providers through
 * DaggerNewsChannelComponent.this.
 */
public final class DaggerNewsChannelComponent implements ChannelComponent {
  /**
   * Outer-level providers. The inner components read the normal-channel ones and the generic card
   * helper through accessor calls while they initialize, and keep whatever those accessors return
   * at that moment. These fields must therefore be set before an inner component is constructed.
   */
  public Provider<StockRemoteDataSource> stockRemoteDataSourceProvider;

  public Provider<StockChannelRepository> stockChannelRepositoryProvider;

  public Provider<KuaishouRemoteDataSource> kuaishouRemoteDataSourceProvider;

  public Provider<KuaishouOfflineDataSource> kuaishouOfflineDataSourceProvider;

  public Provider<KuaishouChannelRepository> kuaishouChannelRepositoryProvider;

  public Provider<RealEstateRemoteDataSource> realEstateRemoteDataSourceProvider;

  public Provider<RealEstateOfflineDataSource> realEstateOfflineDataSourceProvider;

  public Provider<RealEstateChannelRepository> realEstateChannelRepositoryProvider;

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

  public Provider<DailyRemoteDataSource> dailyRemoteDataSourceProvider;

  public Provider<DailyOfflineDataSource> dailyOfflineDataSourceProvider;

  public Provider<DailyChannelRepository> dailyChannelRepositoryProvider;

  /**
   * Object graph for a ThemeChannelFragment. It is wired the same way as
   * SingleNormalChannelComponentImpl except for the transformer module and the presenter type.
   * Every binding is wrapped in DoubleCheck, so each instance of this class holds one repository,
   * one presenter, one adapter and one list view, and a new instance gets new ones.
   */
  public final class ThemeChannelComponentImpl implements ThemeChannelComponent {
    public Provider<ChannelActionHelper> channelActionHelperProvider;

    public Provider<ChannelCardHelper> channelCardHelperProvider;

    public Provider<ChannelViewHolderFactory> viewHolderFactoryProvider;

    public Provider<NewsAdapter> newsAdapterProvider;

    public Provider<RecyclerView.LayoutManager> layoutManagerProvider;

    public Provider<RecyclerView.ItemAnimator> itemAnimatorProvider;

    public Provider<RecyclerView.ItemDecoration> itemDecorationProvider;

    public Provider<NewsRecyclerViewV2> newsRecyclerViewProvider;

    public ChannelModule channelModule;

    public SchedulerModule schedulerModule;

    public ThemeChannelTransformerModule transformerModule;

    public Provider<ChannelData> channelDataProvider;

    public Provider<NormalChannelRepository> normalChannelRepositoryProvider;

    public Provider<Scheduler> uiSchedulerProvider;

    public Provider<CardDeleteUseCase> cardDeleteUseCaseProvider;

    public Provider<Scheduler> ioSchedulerProvider;

    public Provider<CardFeedbackUseCase> cardFeedbackUseCaseProvider;

    public Provider<CardExpandUseCase> cardExpandUseCaseProvider;

    public Provider<ReportViewedIdsInNewsListUseCase> reportViewedIdsUseCaseProvider;

    public Provider<CardReadStateUseCase> cardReadStateUseCaseProvider;

    public Provider<Set<ObservableTransformer<CacheResponse<Card>, CacheResponse<Card>>>> readCacheTransformersProvider;

    public Provider<NormalReadCacheUseCase> readCacheUseCaseProvider;

    public Provider<Set<ObservableTransformer<ChannelResponse, ChannelResponse>>> refreshTransformersProvider;

    public Provider<NormalChannelRefreshUseCase> refreshUseCaseProvider;

    public Provider<Set<ObservableTransformer<ChannelResponse, ChannelResponse>>> loadMoreTransformersProvider;

    public Provider<NormalChannelLoadMoreUseCase> loadMoreUseCaseProvider;

    public Provider<Set<ObservableTransformer<UpdateResponse<Card>, UpdateResponse<Card>>>> updateTransformersProvider;

    public Provider<NormalChannelUpdateUseCase> updateUseCaseProvider;

    public Provider<Set<ObservableTransformer<ChannelResponse, ChannelResponse>>> getListTransformersProvider;

    public Provider<NormalChannelGetListUseCase> getListUseCaseProvider;

    public Provider<NormalRefreshPresenter> normalRefreshPresenterProvider;

    public Provider<ThemeChannelPresenter> themeChannelPresenterProvider;

    public Provider<Context> contextProvider;

    public Provider<RefreshData> refreshDataProvider;

    /**
     * The order of the assignments below matters. Each create call reads the provider fields as
     * they stand at that moment and keeps those references. A field that is assigned later would
     * be passed as null. For example, cardFeedbackUseCaseProvider needs ioSchedulerProvider, so it
     * has to come after that assignment, while cardDeleteUseCaseProvider only needs the UI
     * scheduler and can come before it.
     */
    public final void initialize(ChannelModule module) {
      // A null module fails here, before any provider is built, so no half-wired graph is left
      // behind.
      this.channelModule = Preconditions.checkNotNull(module);
      // This single memoized ChannelData is shared by the repository, all five transformer sets
      // and the presenter, so they all see the same channel.
      this.channelDataProvider =
          DoubleCheck.provider(ChannelModule_ProvideChannelDataFactory.create(channelModule));
      // The repository is built from the channel data plus five providers owned by the outer
      // component. The outer component's data sources are shared, but this repository binding is
      // memoized per component instance.
      this.normalChannelRepositoryProvider =
          DoubleCheck.provider(
              CommonNormalModule_ProvideNormalChannelRepositoryFactory.create(
                  channelDataProvider,
                  DaggerNewsChannelComponent.getNormalChannelRepositoryFactoryProvider(DaggerNewsChannelComponent.this),
                  DaggerNewsChannelComponent.getNormalChannelLocalDataSourceProvider(DaggerNewsChannelComponent.this),
                  DaggerNewsChannelComponent.getNormalChannelRemoteDataSourceProvider(DaggerNewsChannelComponent.this),
                  DaggerNewsChannelComponent.getNormalChannelOfflineDataSourceProvider(DaggerNewsChannelComponent.this),
                  DaggerNewsChannelComponent.getGenericCardRepositoryHelperProvider(DaggerNewsChannelComponent.this)));
      // A new SchedulerModule is created for each component, and both schedulers come from it.
      this.schedulerModule = new SchedulerModule();
      this.uiSchedulerProvider =
          DoubleCheck.provider(SchedulerModule_ProvideUiSchedulerFactory.create(schedulerModule));
      // Delete and read-state only get the UI scheduler. Feedback, expand and the five list use
      // cases get both the IO and the UI scheduler.
      this.cardDeleteUseCaseProvider =
          DoubleCheck.provider(
              CardDeleteUseCase_Factory.create((Provider) normalChannelRepositoryProvider, uiSchedulerProvider));
      this.ioSchedulerProvider =
          DoubleCheck.provider(SchedulerModule_ProvideIoSchedulerFactory.create(schedulerModule));
      this.cardFeedbackUseCaseProvider =
          DoubleCheck.provider(
              CardFeedbackUseCase_Factory.create(
                  (Provider) normalChannelRepositoryProvider, ioSchedulerProvider, uiSchedulerProvider));
      this.cardExpandUseCaseProvider =
          DoubleCheck.provider(
              CardExpandUseCase_Factory.create(
                  (Provider) normalChannelRepositoryProvider, ioSchedulerProvider, uiSchedulerProvider));
      // Built from the module the caller passed in, not from the repository.
      this.reportViewedIdsUseCaseProvider =
          DoubleCheck.provider(
              ChannelModule_ProvideReportViewedIdsInNewsListUseCaseFactory.create(channelModule, uiSchedulerProvider));
      this.cardReadStateUseCaseProvider =
          DoubleCheck.provider(
              CardReadStateUseCase_Factory.create((Provider) normalChannelRepositoryProvider, uiSchedulerProvider));
      // This is the only module that differs from SingleNormalChannelComponentImpl. Each
      // transformer set below comes from it and is keyed to the same ChannelData.
      this.transformerModule = new ThemeChannelTransformerModule();
      this.readCacheTransformersProvider =
          DoubleCheck.provider(
              ThemeChannelTransformerModule_ProvideReadCacheUseCaseTransformerFactory.create(
                  transformerModule, channelDataProvider));
      this.readCacheUseCaseProvider =
          DoubleCheck.provider(
              NormalReadCacheUseCase_Factory.create(
                  normalChannelRepositoryProvider, ioSchedulerProvider, uiSchedulerProvider, readCacheTransformersProvider));
      this.refreshTransformersProvider =
          DoubleCheck.provider(
              ThemeChannelTransformerModule_ProvideRefreshUseCaseTransformerFactory.create(
                  transformerModule, channelDataProvider));
      // The refresh, load-more and get-list transformer sets all have the same type,
      // Set<ObservableTransformer<ChannelResponse, ChannelResponse>>. Passing one in place of
      // another would still compile, so check that each use case gets its own set.
      this.refreshUseCaseProvider =
          DoubleCheck.provider(
              NormalChannelRefreshUseCase_Factory.create(
                  normalChannelRepositoryProvider, ioSchedulerProvider, uiSchedulerProvider, refreshTransformersProvider));
      this.loadMoreTransformersProvider =
          DoubleCheck.provider(
              ThemeChannelTransformerModule_ProvideLoadMoreUseCaseTransformerFactory.create(
                  transformerModule, channelDataProvider));
      this.loadMoreUseCaseProvider =
          DoubleCheck.provider(
              NormalChannelLoadMoreUseCase_Factory.create(
                  normalChannelRepositoryProvider, ioSchedulerProvider, uiSchedulerProvider, loadMoreTransformersProvider));
      this.updateTransformersProvider =
          DoubleCheck.provider(
              ThemeChannelTransformerModule_ProvideUpdateUseCaseTransformerFactory.create(
                  transformerModule, channelDataProvider));
      this.updateUseCaseProvider =
          DoubleCheck.provider(
              NormalChannelUpdateUseCase_Factory.create(
                  normalChannelRepositoryProvider, ioSchedulerProvider, uiSchedulerProvider, updateTransformersProvider));
      this.getListTransformersProvider =
          DoubleCheck.provider(
              ThemeChannelTransformerModule_ProvideGetListUseCaseTransformerFactory.create(
                  transformerModule, channelDataProvider));
      this.getListUseCaseProvider =
          DoubleCheck.provider(
              NormalChannelGetListUseCase_Factory.create(
                  normalChannelRepositoryProvider, ioSchedulerProvider, uiSchedulerProvider, getListTransformersProvider));
      // The five use cases are passed in the order the factory declares: read cache, refresh, load
      // more, update, get list. Their types differ, so a wrong order does not compile.
      this.normalRefreshPresenterProvider =
          DoubleCheck.provider(
              NormalRefreshPresenter_Factory.create(
                  readCacheUseCaseProvider,
                  refreshUseCaseProvider,
                  loadMoreUseCaseProvider,
                  updateUseCaseProvider,
                  getListUseCaseProvider));
      // The presenter receives the card use cases and the shared NormalRefreshPresenter. Because
      // it is memoized, the action helper, the adapter and the fragment all get this same
      // presenter object.
      this.themeChannelPresenterProvider =
          DoubleCheck.provider(
              ThemeChannelPresenter_Factory.create(
                  channelDataProvider,
                  cardDeleteUseCaseProvider,
                  cardFeedbackUseCaseProvider,
                  cardExpandUseCaseProvider,
                  reportViewedIdsUseCaseProvider,
                  cardReadStateUseCaseProvider,
                  normalRefreshPresenterProvider));
      // Context and RefreshData are not needed by the presenter chain above, so they are only set
      // up here, just before the view-side bindings that use them.
      this.contextProvider =
          DoubleCheck.provider(ChannelModule_ProvideContextFactory.create(channelModule));
      this.refreshDataProvider =
          DoubleCheck.provider(ChannelModule_ProvideRefreshDataFactory.create(channelModule));
      this.channelActionHelperProvider =
          DoubleCheck.provider(
              ChannelActionHelper_Factory.create(contextProvider, (Provider) themeChannelPresenterProvider));
      this.channelCardHelperProvider =
          DoubleCheck.provider(
              ChannelCardHelper_Factory.create(refreshDataProvider, contextProvider, channelActionHelperProvider));
      // Has no dependencies, so its position among the view bindings is free as long as it comes
      // before the adapter.
      this.viewHolderFactoryProvider = DoubleCheck.provider(ChannelViewHolderFactory_Factory.create());
      // The adapter takes the card helper, the view-holder factory and the same presenter provider
      // given to the action helper.
      this.newsAdapterProvider =
          DoubleCheck.provider(
              NewsAdapter_Factory.create(
                  channelCardHelperProvider, viewHolderFactoryProvider, (Provider) themeChannelPresenterProvider));
      this.layoutManagerProvider = DoubleCheck.provider(LayoutManagerFactory.create(contextProvider));
      this.itemAnimatorProvider = DoubleCheck.provider(ItemAnimatorFactory.create());
      this.itemDecorationProvider = DoubleCheck.provider(ItemDecorationFactory.create(contextProvider));
      // Assigned last, because it takes the context plus the four providers above. Since the
      // adapter provider is memoized, any adapter this factory obtains from it is the same object
      // later injected into the fragment.
      this.newsRecyclerViewProvider =
          DoubleCheck.provider(
              NewsRecyclerViewFactory.create(
                  contextProvider,
                  (Provider) newsAdapterProvider,
                  layoutManagerProvider,
                  itemAnimatorProvider,
                  itemDecorationProvider));
    }

    /**
     * Fills the fragment's presenter, list view and adapter from memoized providers. Asking for
     * the list view first may create the adapter through it, and the next get returns that same
     * adapter. Injecting a second fragment from the same component hands it the same three
     * objects.
     */
    public final ThemeChannelFragment injectThemeChannelFragment(ThemeChannelFragment fragment) {
      BaseChannelFragment_MembersInjector.injectPresenter(fragment, themeChannelPresenterProvider.get());
      BaseChannelFragment_MembersInjector.injectNewsListView(fragment, newsRecyclerViewProvider.get());
      BaseChannelFragment_MembersInjector.injectNewsAdapter(fragment, newsAdapterProvider.get());
      return fragment;
    }

    @Override
    public void inject(ThemeChannelFragment fragment) {
      injectThemeChannelFragment(fragment);
    }

    /**
     * The whole graph is wired once here. The module must be non-null, and the outer providers
     * read during initialize must already be set.
     */
    public ThemeChannelComponentImpl(ChannelModule module) {
      initialize(module);
    }
  }

  /**
   * Object graph for a SingleNormalChannelFragment. It is laid out like ThemeChannelComponentImpl
   * but uses NormalChannelTransformerModule and SingleNormalChannelPresenter. Each instance has
   * its own memoized repository, presenter, adapter and list view.
   */
  public final class SingleNormalChannelComponentImpl implements SingleNormalChannelComponent {
    public Provider<ChannelActionHelper> channelActionHelperProvider;

    public Provider<ChannelCardHelper> channelCardHelperProvider;

    public Provider<ChannelViewHolderFactory> viewHolderFactoryProvider;

    public Provider<NewsAdapter> newsAdapterProvider;

    public Provider<RecyclerView.LayoutManager> layoutManagerProvider;

    public Provider<RecyclerView.ItemAnimator> itemAnimatorProvider;

    public Provider<RecyclerView.ItemDecoration> itemDecorationProvider;

    public Provider<NewsRecyclerViewV2> newsRecyclerViewProvider;

    public ChannelModule channelModule;

    public SchedulerModule schedulerModule;

    public NormalChannelTransformerModule transformerModule;

    public Provider<ChannelData> channelDataProvider;

    public Provider<NormalChannelRepository> normalChannelRepositoryProvider;

    public Provider<Scheduler> uiSchedulerProvider;

    public Provider<CardDeleteUseCase> cardDeleteUseCaseProvider;

    public Provider<Scheduler> ioSchedulerProvider;

    public Provider<CardFeedbackUseCase> cardFeedbackUseCaseProvider;

    public Provider<CardExpandUseCase> cardExpandUseCaseProvider;

    public Provider<ReportViewedIdsInNewsListUseCase> reportViewedIdsUseCaseProvider;

    public Provider<CardReadStateUseCase> cardReadStateUseCaseProvider;

    public Provider<Set<ObservableTransformer<CacheResponse<Card>, CacheResponse<Card>>>> readCacheTransformersProvider;

    public Provider<NormalReadCacheUseCase> readCacheUseCaseProvider;

    public Provider<Set<ObservableTransformer<ChannelResponse, ChannelResponse>>> refreshTransformersProvider;

    public Provider<NormalChannelRefreshUseCase> refreshUseCaseProvider;

    public Provider<Set<ObservableTransformer<ChannelResponse, ChannelResponse>>> loadMoreTransformersProvider;

    public Provider<NormalChannelLoadMoreUseCase> loadMoreUseCaseProvider;

    public Provider<Set<ObservableTransformer<UpdateResponse<Card>, UpdateResponse<Card>>>> updateTransformersProvider;

    public Provider<NormalChannelUpdateUseCase> updateUseCaseProvider;

    public Provider<Set<ObservableTransformer<ChannelResponse, ChannelResponse>>> getListTransformersProvider;

    public Provider<NormalChannelGetListUseCase> getListUseCaseProvider;

    public Provider<NormalRefreshPresenter> normalRefreshPresenterProvider;

    public Provider<SingleNormalChannelPresenter> singleNormalChannelPresenterProvider;

    public Provider<Context> contextProvider;

    public Provider<RefreshData> refreshDataProvider;

    /**
     * Same order rules as the theme component. Every create call reads fields that are already
     * assigned, so moving a line above the providers it uses passes null.
     */
    public final void initialize(ChannelModule module) {
      this.channelModule = Preconditions.checkNotNull(module);
      this.channelDataProvider =
          DoubleCheck.provider(ChannelModule_ProvideChannelDataFactory.create(channelModule));
      this.normalChannelRepositoryProvider =
          DoubleCheck.provider(
              CommonNormalModule_ProvideNormalChannelRepositoryFactory.create(
                  channelDataProvider,
                  DaggerNewsChannelComponent.getNormalChannelRepositoryFactoryProvider(DaggerNewsChannelComponent.this),
                  DaggerNewsChannelComponent.getNormalChannelLocalDataSourceProvider(DaggerNewsChannelComponent.this),
                  DaggerNewsChannelComponent.getNormalChannelRemoteDataSourceProvider(DaggerNewsChannelComponent.this),
                  DaggerNewsChannelComponent.getNormalChannelOfflineDataSourceProvider(DaggerNewsChannelComponent.this),
                  DaggerNewsChannelComponent.getGenericCardRepositoryHelperProvider(DaggerNewsChannelComponent.this)));
      this.schedulerModule = new SchedulerModule();
      this.uiSchedulerProvider =
          DoubleCheck.provider(SchedulerModule_ProvideUiSchedulerFactory.create(schedulerModule));
      this.cardDeleteUseCaseProvider =
          DoubleCheck.provider(
              CardDeleteUseCase_Factory.create((Provider) normalChannelRepositoryProvider, uiSchedulerProvider));
      this.ioSchedulerProvider =
          DoubleCheck.provider(SchedulerModule_ProvideIoSchedulerFactory.create(schedulerModule));
      this.cardFeedbackUseCaseProvider =
          DoubleCheck.provider(
              CardFeedbackUseCase_Factory.create(
                  (Provider) normalChannelRepositoryProvider, ioSchedulerProvider, uiSchedulerProvider));
      this.cardExpandUseCaseProvider =
          DoubleCheck.provider(
              CardExpandUseCase_Factory.create(
                  (Provider) normalChannelRepositoryProvider, ioSchedulerProvider, uiSchedulerProvider));
      this.reportViewedIdsUseCaseProvider =
          DoubleCheck.provider(
              ChannelModule_ProvideReportViewedIdsInNewsListUseCaseFactory.create(channelModule, uiSchedulerProvider));
      this.cardReadStateUseCaseProvider =
          DoubleCheck.provider(
              CardReadStateUseCase_Factory.create((Provider) normalChannelRepositoryProvider, uiSchedulerProvider));
      // The normal-channel transformer module is the only wiring difference from the theme graph.
      // The five transformer sets come from it and are keyed to this component's ChannelData.
      this.transformerModule = new NormalChannelTransformerModule();
      this.readCacheTransformersProvider =
          DoubleCheck.provider(
              NormalChannelTransformerModule_ProvideReadCacheUseCaseTransformerFactory.create(
                  transformerModule, channelDataProvider));
      this.readCacheUseCaseProvider =
          DoubleCheck.provider(
              NormalReadCacheUseCase_Factory.create(
                  normalChannelRepositoryProvider, ioSchedulerProvider, uiSchedulerProvider, readCacheTransformersProvider));
      this.refreshTransformersProvider =
          DoubleCheck.provider(
              NormalChannelTransformerModule_ProvideRefreshUseCaseTransformerFactory.create(
                  transformerModule, channelDataProvider));
      // Refresh, load-more and get-list sets share one type, so swapping them compiles silently.
      // Keep each set matched to its own use case.
      this.refreshUseCaseProvider =
          DoubleCheck.provider(
              NormalChannelRefreshUseCase_Factory.create(
                  normalChannelRepositoryProvider, ioSchedulerProvider, uiSchedulerProvider, refreshTransformersProvider));
      this.loadMoreTransformersProvider =
          DoubleCheck.provider(
              NormalChannelTransformerModule_ProvideLoadMoreUseCaseTransformerFactory.create(
                  transformerModule, channelDataProvider));
      this.loadMoreUseCaseProvider =
          DoubleCheck.provider(
              NormalChannelLoadMoreUseCase_Factory.create(
                  normalChannelRepositoryProvider, ioSchedulerProvider, uiSchedulerProvider, loadMoreTransformersProvider));
      this.updateTransformersProvider =
          DoubleCheck.provider(
              NormalChannelTransformerModule_ProvideUpdateUseCaseTransformerFactory.create(
                  transformerModule, channelDataProvider));
      this.updateUseCaseProvider =
          DoubleCheck.provider(
              NormalChannelUpdateUseCase_Factory.create(
                  normalChannelRepositoryProvider, ioSchedulerProvider, uiSchedulerProvider, updateTransformersProvider));
      this.getListTransformersProvider =
          DoubleCheck.provider(
              NormalChannelTransformerModule_ProvideGetListUseCaseTransformerFactory.create(
                  transformerModule, channelDataProvider));
      this.getListUseCaseProvider =
          DoubleCheck.provider(
              NormalChannelGetListUseCase_Factory.create(
                  normalChannelRepositoryProvider, ioSchedulerProvider, uiSchedulerProvider, getListTransformersProvider));
      this.normalRefreshPresenterProvider =
          DoubleCheck.provider(
              NormalRefreshPresenter_Factory.create(
                  readCacheUseCaseProvider,
                  refreshUseCaseProvider,
                  loadMoreUseCaseProvider,
                  updateUseCaseProvider,
                  getListUseCaseProvider));
      // Memoized, so the action helper, the adapter and the injected fragment all hold this same
      // presenter.
      this.singleNormalChannelPresenterProvider =
          DoubleCheck.provider(
              SingleNormalChannelPresenter_Factory.create(
                  channelDataProvider,
                  cardDeleteUseCaseProvider,
                  cardFeedbackUseCaseProvider,
                  cardExpandUseCaseProvider,
                  reportViewedIdsUseCaseProvider,
                  cardReadStateUseCaseProvider,
                  normalRefreshPresenterProvider));
      this.contextProvider =
          DoubleCheck.provider(ChannelModule_ProvideContextFactory.create(channelModule));
      this.refreshDataProvider =
          DoubleCheck.provider(ChannelModule_ProvideRefreshDataFactory.create(channelModule));
      this.channelActionHelperProvider =
          DoubleCheck.provider(
              ChannelActionHelper_Factory.create(contextProvider, (Provider) singleNormalChannelPresenterProvider));
      this.channelCardHelperProvider =
          DoubleCheck.provider(
              ChannelCardHelper_Factory.create(refreshDataProvider, contextProvider, channelActionHelperProvider));
      this.viewHolderFactoryProvider = DoubleCheck.provider(ChannelViewHolderFactory_Factory.create());
      this.newsAdapterProvider =
          DoubleCheck.provider(
              NewsAdapter_Factory.create(
                  channelCardHelperProvider, viewHolderFactoryProvider, (Provider) singleNormalChannelPresenterProvider));
      this.layoutManagerProvider = DoubleCheck.provider(LayoutManagerFactory.create(contextProvider));
      this.itemAnimatorProvider = DoubleCheck.provider(ItemAnimatorFactory.create());
      this.itemDecorationProvider = DoubleCheck.provider(ItemDecorationFactory.create(contextProvider));
      // Assigned last, because it needs the context, adapter, layout manager, item animator and
      // item decoration providers already set.
      this.newsRecyclerViewProvider =
          DoubleCheck.provider(
              NewsRecyclerViewFactory.create(
                  contextProvider,
                  (Provider) newsAdapterProvider,
                  layoutManagerProvider,
                  itemAnimatorProvider,
                  itemDecorationProvider));
    }

    /**
     * The presenter, list view and adapter come from memoized providers. A fragment injected from
     * the same component instance gets these same objects each time.
     */
    public final SingleNormalChannelFragment injectSingleNormalChannelFragment(SingleNormalChannelFragment fragment) {
      BaseChannelFragment_MembersInjector.injectPresenter(fragment, singleNormalChannelPresenterProvider.get());
      BaseChannelFragment_MembersInjector.injectNewsListView(fragment, newsRecyclerViewProvider.get());
      BaseChannelFragment_MembersInjector.injectNewsAdapter(fragment, newsAdapterProvider.get());
      return fragment;
    }

    @Override
    public void inject(SingleNormalChannelFragment fragment) {
      injectSingleNormalChannelFragment(fragment);
    }

    /**
     * The module is checked for null before any provider is built. The outer component's
     * normal-channel providers must already be set.
     */
    public SingleNormalChannelComponentImpl(ChannelModule module) {
      initialize(module);
    }
  }

  /**
   * Declares the same set of providers as the other two channel components, with a
   * WorldCupChannelPresenter provider in place of their presenter.
   */
  public final class WorldCupChannelComponentImpl implements WorldCupChannelComponent {
    public Provider<ChannelActionHelper> channelActionHelperProvider;

    public Provider<ChannelCardHelper> channelCardHelperProvider;

    public Provider<ChannelViewHolderFactory> viewHolderFactoryProvider;

    public Provider<NewsAdapter> newsAdapterProvider;

    public Provider<RecyclerView.LayoutManager> layoutManagerProvider;

    public Provider<RecyclerView.ItemAnimator> itemAnimatorProvider;

    public Provider<RecyclerView.ItemDecoration> itemDecorationProvider;

    public Provider<NewsRecyclerViewV2> newsRecyclerViewProvider;

    public ChannelModule channelModule;

    public SchedulerModule schedulerModule;

    public NormalChannelTransformerModule transformerModule;

    public Provider<ChannelData> channelDataProvider;

    public Provider<NormalChannelRepository> normalChannelRepositoryProvider;

    public Provider<Scheduler> uiSchedulerProvider;

    public Provider<CardDeleteUseCase> cardDeleteUseCaseProvider;

    public Provider<Scheduler> ioSchedulerProvider;

    public Provider<CardFeedbackUseCase> cardFeedbackUseCaseProvider;

    public Provider<CardExpandUseCase> cardExpandUseCaseProvider;

    public Provider<ReportViewedIdsInNewsListUseCase> reportViewedIdsUseCaseProvider;

    public Provider<CardReadStateUseCase> cardReadStateUseCaseProvider;

    public Provider<Set<ObservableTransformer<CacheResponse<Card>, CacheResponse<Card>>>> readCacheTransformersProvider;

    public Provider<NormalReadCacheUseCase> readCacheUseCaseProvider;

    public Provider<Set<ObservableTransformer<ChannelResponse, ChannelResponse>>> refreshTransformersProvider;

    public Provider<NormalChannelRefreshUseCase> refreshUseCaseProvider;

    public Provider<Set<ObservableTransformer<ChannelResponse, ChannelResponse>>> loadMoreTransformersProvider;

    public Provider<NormalChannelLoadMoreUseCase> loadMoreUseCaseProvider;

    public Provider<Set<ObservableTransformer<UpdateResponse<Card>, UpdateResponse<Card>>>> updateTransformersProvider;

    public Provider<NormalChannelUpdateUseCase> updateUseCaseProvider;

    public Provider<Set<ObservableTransformer<ChannelResponse, ChannelResponse>>> getListTransformersProvider;

    public Provider<NormalChannelGetListUseCase> getListUseCaseProvider;

    public Provider<NormalRefreshPresenter> normalRefreshPresenterProvider;

    public Provider<WorldCupChannelPresenter> worldCupChannelPresenterProvider;

    public Provider<Context> contextProvider;

    public Provider<RefreshData> refreshDataProvider;
  }
}
