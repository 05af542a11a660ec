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
import com.wellatro.news.ui.newslist.newstructure.channel.normal.data.DailyChannelRemoteDataSource;
import com.wellatro.news.ui.newslist.newstructure.channel.normal.data.DailyChannelRemoteDataSource_Factory;
import com.wellatro.news.ui.newslist.newstructure.channel.normal.data.DailyThemeRemoteDataSource;
import com.wellatro.news.ui.newslist.newstructure.channel.normal.data.DailyThemeRemoteDataSource_Factory;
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
import com.wellatro.news.ui.newslist.newstructure.channel.normal.inject.NormalChannelRepositoryFactory;
import com.wellatro.news.ui.newslist.newstructure.channel.normal.inject.NormalChannelTransformerModule;
import com.wellatro.news.ui.newslist.newstructure.channel.normal.inject.NormalChannelTransformerModule_ProvideGetListUseCaseTransformerFactory;
import com.wellatro.news.ui.newslist.newstructure.channel.normal.inject.NormalChannelTransformerModule_ProvideLoadMoreUseCaseTransformerFactory;
import com.wellatro.news.ui.newslist.newstructure.channel.normal.inject.NormalChannelTransformerModule_ProvideReadCacheUseCaseTransformerFactory;
import com.wellatro.news.ui.newslist.newstructure.channel.normal.inject.NormalChannelTransformerModule_ProvideRefreshUseCaseTransformerFactory;
import com.wellatro.news.ui.newslist.newstructure.channel.normal.inject.NormalChannelTransformerModule_ProvideUpdateUseCaseTransformerFactory;
import com.wellatro.news.ui.newslist.newstructure.channel.normal.inject.daily.DailyChannelComponent;
import com.wellatro.news.ui.newslist.newstructure.channel.normal.inject.daily.DailyChannelModule_ProvideNormalChannelRepositoryFactory;
import com.wellatro.news.ui.newslist.newstructure.channel.normal.inject.daily.DailyListDeclarations_ProvideItemAnimatorFactory;
import com.wellatro.news.ui.newslist.newstructure.channel.normal.inject.daily.DailyListDeclarations_ProvideItemDecorationFactory;
import com.wellatro.news.ui.newslist.newstructure.channel.normal.inject.daily.DailyListDeclarations_ProvideLayoutManagerFactory;
import com.wellatro.news.ui.newslist.newstructure.channel.normal.inject.daily.DailyThemeComponent;
import com.wellatro.news.ui.newslist.newstructure.channel.normal.inject.daily.DailyThemeModule_ProvideNormalChannelRepositoryFactory;
import com.wellatro.news.ui.newslist.newstructure.channel.normal.presentation.NormalRefreshPresenter;
import com.wellatro.news.ui.newslist.newstructure.channel.normal.presentation.NormalRefreshPresenter_Factory;
import com.wellatro.news.ui.newslist.newstructure.channel.normal.presentation.daily.DailyChannelFragment;
import com.wellatro.news.ui.newslist.newstructure.channel.normal.presentation.daily.DailyChannelPresenter;
import com.wellatro.news.ui.newslist.newstructure.channel.normal.presentation.daily.DailyChannelPresenter_Factory;
import com.wellatro.news.ui.newslist.newstructure.channel.normal.presentation.daily.DailyThemeFragment;
import com.wellatro.news.ui.newslist.newstructure.channel.normal.presentation.daily.DailyThemePresenter;
import com.wellatro.news.ui.newslist.newstructure.channel.normal.presentation.daily.DailyThemePresenter_Factory;
import com.wellatro.news.ui.newslist.newstructure.channel.popular.data.PopularChannelRepository;
import com.wellatro.news.ui.newslist.newstructure.channel.popular.data.PopularLocalDataSource;
import com.wellatro.news.ui.newslist.newstructure.channel.popular.data.PopularOfflineDataSource;
import com.wellatro.news.ui.newslist.newstructure.channel.popular.data.PopularRemoteDataSource;
import com.wellatro.news.ui.newslist.newstructure.channel.popular.domain.PopularChannelLoadMoreUseCase;
import com.wellatro.news.ui.newslist.newstructure.channel.popular.domain.PopularChannelReadCacheUseCase;
import com.wellatro.news.ui.newslist.newstructure.channel.popular.domain.PopularChannelRefreshUseCase;
import com.wellatro.news.ui.newslist.newstructure.channel.popular.domain.PopularChannelUpdateUseCase;
import com.wellatro.news.ui.newslist.newstructure.channel.popular.inject.PopularChannelComponent;
import com.wellatro.news.ui.newslist.newstructure.channel.popular.inject.PopularChannelTransformerModule;
import com.wellatro.news.ui.newslist.newstructure.common.adapter.RefreshData;
import com.wellatro.news.ui.newslist.newstructure.common.data.helper.GenericCardRepositoryHelper;
import com.wellatro.news.ui.newslist.newstructure.common.list.NewsRecyclerViewV2;

import io.reactivex.ObservableTransformer;
import io.reactivex.Scheduler;

import java.util.Set;

/**
 * Root component holding channel-level providers. The two daily subcomponents read some of them
 * through static accessors, passing DaggerNewsChannelComponent.this.
 */
public final class DaggerNewsChannelComponent implements NewsChannelComponent {
  public cz6<AuxiliaryRemoteDataSource> auxiliaryRemoteDataSourceProvider;

  public cz6<AuxiliaryChannelRepository> auxiliaryChannelRepositoryProvider;

  public cz6<SpecialRemoteDataSource> specialRemoteDataSourceProvider;

  public cz6<SpecialOfflineDataSource> specialOfflineDataSourceProvider;

  public cz6<SpecialChannelRepository> specialChannelRepositoryProvider;

  public cz6<FeatureRemoteDataSource> featureRemoteDataSourceProvider;

  public cz6<FeatureOfflineDataSource> featureOfflineDataSourceProvider;

  public cz6<FeatureChannelRepository> featureChannelRepositoryProvider;

  public cz6<ChannelRepositoryHelper> channelRepositoryHelperProvider;

  public cz6<PopularLocalDataSource> popularLocalDataSourceProvider;

  public cz6<PopularRemoteDataSource> popularRemoteDataSourceProvider;

  public cz6<PopularOfflineDataSource> popularOfflineDataSourceProvider;

  /**
   * Shared with both daily subcomponents, which pass it into their NormalChannelRepository
   * factory.
   */
  public cz6<GenericCardRepositoryHelper> genericCardRepositoryHelperProvider;

  public cz6<PopularChannelRepository> popularChannelRepositoryProvider;

  /**
   * Read by both DailyThemeComponentImpl and DailyChannelComponentImpl, so a change to what it
   * provides affects both daily repositories.
   */
  public cz6<NormalChannelRepositoryFactory> normalChannelRepositoryFactoryProvider;

  /**
   * Shared local source for both daily repositories. Only the remote source differs between them.
   */
  public cz6<NormalChannelLocalDataSource> normalChannelLocalDataSourceProvider;

  /**
   * Shared offline source for both daily repositories.
   */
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

  public cz6<ExtraRemoteDataSource> extraRemoteDataSourceProvider;

  public cz6<ExtraOfflineDataSource> extraOfflineDataSourceProvider;

  public cz6<ExtraChannelRepository> extraChannelRepositoryProvider;

  /**
   * Inner (non-static) class, so each instance belongs to one DaggerNewsChannelComponent. Its
   * wiring matches DailyChannelComponentImpl except for the remote data source, the repository
   * module and the presenter type. A change made here usually has to be mirrored there.
   */
  public final class DailyThemeComponentImpl implements DailyThemeComponent {
    public cz6<RefreshData> refreshDataProvider;

    public cz6<CardActionHelper> cardActionHelperProvider;

    public cz6<NewsListDataHelper> newsListDataHelperProvider;

    public cz6<CardViewHolderFactory> cardViewHolderFactoryProvider;

    public cz6<NewsAdapter> newsAdapterProvider;

    public cz6<RecyclerView.LayoutManager> layoutManagerProvider;

    public cz6<RecyclerView.ItemAnimator> itemAnimatorProvider;

    public cz6<RecyclerView.ItemDecoration> itemDecorationProvider;

    public cz6<NewsRecyclerViewV2> newsListViewProvider;

    /**
     * Kept as a plain module rather than a provider because several factories below take the
     * module itself.
     */
    public ChannelModule channelModule;

    public SchedulerModule schedulerModule;

    public NormalChannelTransformerModule normalChannelTransformerModule;

    public cz6<ChannelData> channelDataProvider;

    public cz6<DailyThemeRemoteDataSource> dailyThemeRemoteDataSourceProvider;

    public cz6<NormalChannelRepository> normalChannelRepositoryProvider;

    public cz6<Scheduler> uiSchedulerProvider;

    /**
     * The card and save use cases receive only the UI scheduler. Fetch, load and the five list use
     * cases receive both the IO and the UI scheduler.
     */
    public cz6<NormalChannelCardUseCase> cardUseCaseProvider;

    public cz6<Scheduler> ioSchedulerProvider;

    public cz6<NormalChannelFetchUseCase> fetchUseCaseProvider;

    public cz6<NormalChannelLoadUseCase> loadUseCaseProvider;

    public cz6<ReportViewedIdsInNewsListUseCase> reportViewedIdsUseCaseProvider;

    public cz6<NormalChannelSaveUseCase> saveUseCaseProvider;

    /**
     * Each transformer set's element type matches the response type of the use case that receives
     * it. Read cache and update have their own response types, while refresh, load more and get
     * list share ChannelResponse.
     */
    public cz6<Set<ObservableTransformer<ReadCacheResponse<Card>, ReadCacheResponse<Card>>>> readCacheTransformersProvider;

    public cz6<NormalReadCacheUseCase> readCacheUseCaseProvider;

    public cz6<Set<ObservableTransformer<ChannelResponse, ChannelResponse>>> refreshTransformersProvider;

    public cz6<NormalChannelRefreshUseCase> refreshUseCaseProvider;

    public cz6<Set<ObservableTransformer<ChannelResponse, ChannelResponse>>> loadMoreTransformersProvider;

    public cz6<NormalChannelLoadMoreUseCase> loadMoreUseCaseProvider;

    public cz6<Set<ObservableTransformer<UpdateResponse<Card>, UpdateResponse<Card>>>> updateTransformersProvider;

    public cz6<NormalChannelUpdateUseCase> updateUseCaseProvider;

    public cz6<Set<ObservableTransformer<ChannelResponse, ChannelResponse>>> getListTransformersProvider;

    public cz6<NormalChannelGetListUseCase> getListUseCaseProvider;

    public cz6<NormalRefreshPresenter> normalRefreshPresenterProvider;

    public cz6<DailyThemePresenter> dailyThemePresenterProvider;

    public cz6<Context> contextProvider;

    /**
     * Builds the provider graph: repository, schedulers, use cases, presenter and list view parts.
     */
    public final void initialize(ChannelModule module) {
      // Assigned first because the channel data, viewed-ids, context and refresh data factories
      // all take this field. At each create call the current field value is passed, so a later
      // assignment would hand them null.
      this.channelModule = sx6.a(module);
      this.channelDataProvider = px6.a(ChannelModule_ProvideChannelDataFactory.create(channelModule));
      this.dailyThemeRemoteDataSourceProvider = px6.a(DailyThemeRemoteDataSource_Factory.create());
      // Must come after channelDataProvider and dailyThemeRemoteDataSourceProvider are set, since
      // both are passed by value here. The remote source is this component's own. The factory,
      // local source, offline source and card helper come from the enclosing component and are
      // read once, at this point.
      this.normalChannelRepositoryProvider = px6.a(DailyThemeModule_ProvideNormalChannelRepositoryFactory.create(channelDataProvider,
          DaggerNewsChannelComponent.getNormalChannelRepositoryFactoryProvider(DaggerNewsChannelComponent.this),
          DaggerNewsChannelComponent.getNormalChannelLocalDataSourceProvider(DaggerNewsChannelComponent.this),
          dailyThemeRemoteDataSourceProvider,
          DaggerNewsChannelComponent.getNormalChannelOfflineDataSourceProvider(DaggerNewsChannelComponent.this),
          DaggerNewsChannelComponent.getGenericCardRepositoryHelperProvider(DaggerNewsChannelComponent.this)));
      // A new SchedulerModule per component instance. Both the UI and the IO scheduler providers
      // are built from this same module object.
      this.schedulerModule = new SchedulerModule();
      this.uiSchedulerProvider = px6.a(SchedulerModule_ProvideUiSchedulerFactory.create(schedulerModule));
      // Only needs the repository and the UI scheduler, so it can be built before the IO scheduler
      // provider exists. The raw cast lets the repository provider pass the factory's declared
      // parameter type.
      this.cardUseCaseProvider = px6.a(NormalChannelCardUseCase_Factory.create((cz6) normalChannelRepositoryProvider, uiSchedulerProvider));
      this.ioSchedulerProvider = px6.a(SchedulerModule_ProvideIoSchedulerFactory.create(schedulerModule));
      // From here on, use cases take ioSchedulerProvider, so it must already be assigned above.
      this.fetchUseCaseProvider = px6.a(NormalChannelFetchUseCase_Factory.create((cz6) normalChannelRepositoryProvider, ioSchedulerProvider, uiSchedulerProvider));
      this.loadUseCaseProvider = px6.a(NormalChannelLoadUseCase_Factory.create((cz6) normalChannelRepositoryProvider, ioSchedulerProvider, uiSchedulerProvider));
      // Takes the module directly instead of channelDataProvider, so it depends on channelModule
      // being set at the top.
      this.reportViewedIdsUseCaseProvider = px6.a(ChannelModule_ProvideReportViewedIdsInNewsListUseCaseFactory.create(channelModule, uiSchedulerProvider));
      this.saveUseCaseProvider = px6.a(NormalChannelSaveUseCase_Factory.create((cz6) normalChannelRepositoryProvider, uiSchedulerProvider));
      // One transformer module instance serves all five transformer sets. Each set is built from
      // the same channelDataProvider.
      this.normalChannelTransformerModule = new NormalChannelTransformerModule();
      this.readCacheTransformersProvider = px6.a(NormalChannelTransformerModule_ProvideReadCacheUseCaseTransformerFactory.create(normalChannelTransformerModule,
          channelDataProvider));
      // The transformer set must be assigned just before its use case, because the use case
      // factory captures the provider field's value at this call.
      this.readCacheUseCaseProvider = px6.a(NormalReadCacheUseCase_Factory.create(normalChannelRepositoryProvider, ioSchedulerProvider, uiSchedulerProvider, readCacheTransformersProvider));
      this.refreshTransformersProvider = px6.a(NormalChannelTransformerModule_ProvideRefreshUseCaseTransformerFactory.create(normalChannelTransformerModule, channelDataProvider));
      this.refreshUseCaseProvider = px6.a(NormalChannelRefreshUseCase_Factory.create(normalChannelRepositoryProvider, ioSchedulerProvider, uiSchedulerProvider, refreshTransformersProvider));
      this.loadMoreTransformersProvider = px6.a(NormalChannelTransformerModule_ProvideLoadMoreUseCaseTransformerFactory.create(normalChannelTransformerModule, channelDataProvider));
      this.loadMoreUseCaseProvider = px6.a(NormalChannelLoadMoreUseCase_Factory.create(normalChannelRepositoryProvider, ioSchedulerProvider, uiSchedulerProvider, loadMoreTransformersProvider));
      this.updateTransformersProvider = px6.a(NormalChannelTransformerModule_ProvideUpdateUseCaseTransformerFactory.create(normalChannelTransformerModule, channelDataProvider));
      this.updateUseCaseProvider = px6.a(NormalChannelUpdateUseCase_Factory.create(normalChannelRepositoryProvider, ioSchedulerProvider, uiSchedulerProvider, updateTransformersProvider));
      this.getListTransformersProvider = px6.a(NormalChannelTransformerModule_ProvideGetListUseCaseTransformerFactory.create(normalChannelTransformerModule, channelDataProvider));
      this.getListUseCaseProvider = px6.a(NormalChannelGetListUseCase_Factory.create(normalChannelRepositoryProvider, ioSchedulerProvider, uiSchedulerProvider, getListTransformersProvider));
      // Takes all five list use cases, so this line must stay after the last of them,
      // getListUseCaseProvider.
      this.normalRefreshPresenterProvider = px6.a(NormalRefreshPresenter_Factory.create(readCacheUseCaseProvider, refreshUseCaseProvider, loadMoreUseCaseProvider, updateUseCaseProvider, getListUseCaseProvider));
      // Built last in the presenter chain. It needs the channel data, the card, fetch, load,
      // viewed-ids and save use cases, and the refresh presenter, all assigned above.
      this.dailyThemePresenterProvider = px6.a(DailyThemePresenter_Factory.create(channelDataProvider, cardUseCaseProvider, fetchUseCaseProvider, loadUseCaseProvider,
          reportViewedIdsUseCaseProvider, saveUseCaseProvider, normalRefreshPresenterProvider));
      // The presenter chain never takes the context, so the context and refresh data providers can
      // wait until here. Everything below needs them.
      this.contextProvider = px6.a(ChannelModule_ProvideContextFactory.create(channelModule));
      this.refreshDataProvider = px6.a(ChannelModule_ProvideRefreshDataFactory.create(channelModule));
      // Receives the same presenter provider as the adapter on the line that builds
      // newsAdapterProvider. That makes this line depend on dailyThemePresenterProvider being set
      // first.
      this.cardActionHelperProvider = px6.a(CardActionHelper_Factory.create(contextProvider, (cz6) dailyThemePresenterProvider));
      this.newsListDataHelperProvider = px6.a(NewsListDataHelper_Factory.create(refreshDataProvider, contextProvider, cardActionHelperProvider));
      this.cardViewHolderFactoryProvider = px6.a(CardViewHolderFactory_Factory.create());
      // Depends on the data helper, view holder factory and presenter providers, all assigned
      // above.
      this.newsAdapterProvider = px6.a(NewsAdapter_Factory.create(newsListDataHelperProvider, cardViewHolderFactoryProvider, (cz6) dailyThemePresenterProvider));
      // Layout manager and item decoration take the context. The item animator needs nothing.
      this.layoutManagerProvider = px6.a(DailyListDeclarations_ProvideLayoutManagerFactory.create(contextProvider));
      this.itemAnimatorProvider = px6.a(DailyListDeclarations_ProvideItemAnimatorFactory.create());
      this.itemDecorationProvider = px6.a(DailyListDeclarations_ProvideItemDecorationFactory.create(contextProvider));
      // Last step, because it takes the adapter provider plus the three list parts built just
      // above. The fragment also receives the adapter separately, from the same
      // newsAdapterProvider field.
      this.newsListViewProvider = px6.a(NewsRecyclerViewFactory.create(contextProvider, (cz6) newsAdapterProvider, layoutManagerProvider, itemAnimatorProvider, itemDecorationProvider));
    }

    /**
     * Sets presenter, list view and adapter on the fragment in that order, calling get() on each
     * provider at injection time. Returns the same fragment it was given.
     */
    public final DailyThemeFragment injectDailyThemeFragment(DailyThemeFragment fragment) {
      BaseChannelFragment_MembersInjector.injectPresenter(fragment, dailyThemePresenterProvider.get());
      BaseChannelFragment_MembersInjector.injectNewsListView(fragment, newsListViewProvider.get());
      BaseChannelFragment_MembersInjector.injectNewsAdapter(fragment, newsAdapterProvider.get());
      return fragment;
    }

    @Override
    public void inject(DailyThemeFragment fragment) {
      injectDailyThemeFragment(fragment);
    }

    /**
     * Runs initialize immediately, so every provider field is set before inject can be called. The
     * enclosing component's providers must already be in place, since they are read during this
     * call.
     */
    public DailyThemeComponentImpl(ChannelModule module) {
      initialize(module);
    }
  }

  /**
   * Same wiring as DailyThemeComponentImpl, except that it uses DailyChannelRemoteDataSource,
   * DailyChannelModule's repository factory and DailyChannelPresenter. Keep the two in step when
   * changing shared steps.
   */
  public final class DailyChannelComponentImpl implements DailyChannelComponent {
    public cz6<RefreshData> refreshDataProvider;

    public cz6<CardActionHelper> cardActionHelperProvider;

    public cz6<NewsListDataHelper> newsListDataHelperProvider;

    public cz6<CardViewHolderFactory> cardViewHolderFactoryProvider;

    public cz6<NewsAdapter> newsAdapterProvider;

    public cz6<RecyclerView.LayoutManager> layoutManagerProvider;

    public cz6<RecyclerView.ItemAnimator> itemAnimatorProvider;

    public cz6<RecyclerView.ItemDecoration> itemDecorationProvider;

    public cz6<NewsRecyclerViewV2> newsListViewProvider;

    public ChannelModule channelModule;

    public SchedulerModule schedulerModule;

    public NormalChannelTransformerModule normalChannelTransformerModule;

    public cz6<ChannelData> channelDataProvider;

    public cz6<DailyChannelRemoteDataSource> dailyChannelRemoteDataSourceProvider;

    public cz6<NormalChannelRepository> normalChannelRepositoryProvider;

    public cz6<Scheduler> uiSchedulerProvider;

    public cz6<NormalChannelCardUseCase> cardUseCaseProvider;

    public cz6<Scheduler> ioSchedulerProvider;

    public cz6<NormalChannelFetchUseCase> fetchUseCaseProvider;

    public cz6<NormalChannelLoadUseCase> loadUseCaseProvider;

    public cz6<ReportViewedIdsInNewsListUseCase> reportViewedIdsUseCaseProvider;

    public cz6<NormalChannelSaveUseCase> saveUseCaseProvider;

    public cz6<Set<ObservableTransformer<ReadCacheResponse<Card>, ReadCacheResponse<Card>>>> readCacheTransformersProvider;

    public cz6<NormalReadCacheUseCase> readCacheUseCaseProvider;

    public cz6<Set<ObservableTransformer<ChannelResponse, ChannelResponse>>> refreshTransformersProvider;

    public cz6<NormalChannelRefreshUseCase> refreshUseCaseProvider;

    public cz6<Set<ObservableTransformer<ChannelResponse, ChannelResponse>>> loadMoreTransformersProvider;

    public cz6<NormalChannelLoadMoreUseCase> loadMoreUseCaseProvider;

    public cz6<Set<ObservableTransformer<UpdateResponse<Card>, UpdateResponse<Card>>>> updateTransformersProvider;

    public cz6<NormalChannelUpdateUseCase> updateUseCaseProvider;

    public cz6<Set<ObservableTransformer<ChannelResponse, ChannelResponse>>> getListTransformersProvider;

    public cz6<NormalChannelGetListUseCase> getListUseCaseProvider;

    public cz6<NormalRefreshPresenter> normalRefreshPresenterProvider;

    public cz6<DailyChannelPresenter> dailyChannelPresenterProvider;

    public cz6<Context> contextProvider;

    /**
     * Builds the provider graph: repository, schedulers, use cases, presenter and list view parts.
     */
    public final void initialize(ChannelModule module) {
      // Set first, because the channel data, viewed-ids, context and refresh data factories take
      // the module itself, and each factory captures the field value at its create call.
      this.channelModule = sx6.a(module);
      this.channelDataProvider = px6.a(ChannelModule_ProvideChannelDataFactory.create(channelModule));
      this.dailyChannelRemoteDataSourceProvider = px6.a(DailyChannelRemoteDataSource_Factory.create());
      // The repository needs channelDataProvider and dailyChannelRemoteDataSourceProvider already
      // assigned. The remaining four providers come from the enclosing component through its
      // static accessors and are read only here.
      this.normalChannelRepositoryProvider = px6.a(DailyChannelModule_ProvideNormalChannelRepositoryFactory.create(channelDataProvider,
          DaggerNewsChannelComponent.getNormalChannelRepositoryFactoryProvider(DaggerNewsChannelComponent.this),
          DaggerNewsChannelComponent.getNormalChannelLocalDataSourceProvider(DaggerNewsChannelComponent.this),
          dailyChannelRemoteDataSourceProvider,
          DaggerNewsChannelComponent.getNormalChannelOfflineDataSourceProvider(DaggerNewsChannelComponent.this),
          DaggerNewsChannelComponent.getGenericCardRepositoryHelperProvider(DaggerNewsChannelComponent.this)));
      // One SchedulerModule per component instance, shared by the UI and IO scheduler factories.
      this.schedulerModule = new SchedulerModule();
      this.uiSchedulerProvider = px6.a(SchedulerModule_ProvideUiSchedulerFactory.create(schedulerModule));
      // Uses only the UI scheduler, which is why it can come before ioSchedulerProvider is
      // assigned.
      this.cardUseCaseProvider = px6.a(NormalChannelCardUseCase_Factory.create((cz6) normalChannelRepositoryProvider, uiSchedulerProvider));
      this.ioSchedulerProvider = px6.a(SchedulerModule_ProvideIoSchedulerFactory.create(schedulerModule));
      this.fetchUseCaseProvider = px6.a(NormalChannelFetchUseCase_Factory.create((cz6) normalChannelRepositoryProvider, ioSchedulerProvider, uiSchedulerProvider));
      this.loadUseCaseProvider = px6.a(NormalChannelLoadUseCase_Factory.create((cz6) normalChannelRepositoryProvider, ioSchedulerProvider, uiSchedulerProvider));
      // Built from channelModule and the UI scheduler only.
      this.reportViewedIdsUseCaseProvider = px6.a(ChannelModule_ProvideReportViewedIdsInNewsListUseCaseFactory.create(channelModule, uiSchedulerProvider));
      this.saveUseCaseProvider = px6.a(NormalChannelSaveUseCase_Factory.create((cz6) normalChannelRepositoryProvider, uiSchedulerProvider));
      // All five transformer sets share this module instance and channelDataProvider.
      this.normalChannelTransformerModule = new NormalChannelTransformerModule();
      this.readCacheTransformersProvider = px6.a(NormalChannelTransformerModule_ProvideReadCacheUseCaseTransformerFactory.create(normalChannelTransformerModule,
          channelDataProvider));
      // Each use case line must follow the transformer set line it takes, or the factory would
      // receive a null provider.
      this.readCacheUseCaseProvider = px6.a(NormalReadCacheUseCase_Factory.create(normalChannelRepositoryProvider, ioSchedulerProvider, uiSchedulerProvider, readCacheTransformersProvider));
      this.refreshTransformersProvider = px6.a(NormalChannelTransformerModule_ProvideRefreshUseCaseTransformerFactory.create(normalChannelTransformerModule, channelDataProvider));
      this.refreshUseCaseProvider = px6.a(NormalChannelRefreshUseCase_Factory.create(normalChannelRepositoryProvider, ioSchedulerProvider, uiSchedulerProvider, refreshTransformersProvider));
      this.loadMoreTransformersProvider = px6.a(NormalChannelTransformerModule_ProvideLoadMoreUseCaseTransformerFactory.create(normalChannelTransformerModule, channelDataProvider));
      this.loadMoreUseCaseProvider = px6.a(NormalChannelLoadMoreUseCase_Factory.create(normalChannelRepositoryProvider, ioSchedulerProvider, uiSchedulerProvider, loadMoreTransformersProvider));
      this.updateTransformersProvider = px6.a(NormalChannelTransformerModule_ProvideUpdateUseCaseTransformerFactory.create(normalChannelTransformerModule, channelDataProvider));
      this.updateUseCaseProvider = px6.a(NormalChannelUpdateUseCase_Factory.create(normalChannelRepositoryProvider, ioSchedulerProvider, uiSchedulerProvider, updateTransformersProvider));
      this.getListTransformersProvider = px6.a(NormalChannelTransformerModule_ProvideGetListUseCaseTransformerFactory.create(normalChannelTransformerModule, channelDataProvider));
      this.getListUseCaseProvider = px6.a(NormalChannelGetListUseCase_Factory.create(normalChannelRepositoryProvider, ioSchedulerProvider, uiSchedulerProvider, getListTransformersProvider));
      // Needs all five list use cases, so it cannot move above the get-list use case line.
      this.normalRefreshPresenterProvider = px6.a(NormalRefreshPresenter_Factory.create(readCacheUseCaseProvider, refreshUseCaseProvider, loadMoreUseCaseProvider, updateUseCaseProvider, getListUseCaseProvider));
      // Combines the card, fetch, load, viewed-ids and save use cases with the refresh presenter.
      // Everything on the list-view side below depends on this provider.
      this.dailyChannelPresenterProvider = px6.a(DailyChannelPresenter_Factory.create(channelDataProvider, cardUseCaseProvider, fetchUseCaseProvider, loadUseCaseProvider,
          reportViewedIdsUseCaseProvider, saveUseCaseProvider, normalRefreshPresenterProvider));
      this.contextProvider = px6.a(ChannelModule_ProvideContextFactory.create(channelModule));
      this.refreshDataProvider = px6.a(ChannelModule_ProvideRefreshDataFactory.create(channelModule));
      // The card action helper and the adapter both take dailyChannelPresenterProvider, so neither
      // may move above the presenter line.
      this.cardActionHelperProvider = px6.a(CardActionHelper_Factory.create(contextProvider, (cz6) dailyChannelPresenterProvider));
      this.newsListDataHelperProvider = px6.a(NewsListDataHelper_Factory.create(refreshDataProvider, contextProvider, cardActionHelperProvider));
      this.cardViewHolderFactoryProvider = px6.a(CardViewHolderFactory_Factory.create());
      this.newsAdapterProvider = px6.a(NewsAdapter_Factory.create(newsListDataHelperProvider, cardViewHolderFactoryProvider, (cz6) dailyChannelPresenterProvider));
      // Same list declarations as the theme component: layout manager and decoration from the
      // context, animator with no inputs.
      this.layoutManagerProvider = px6.a(DailyListDeclarations_ProvideLayoutManagerFactory.create(contextProvider));
      this.itemAnimatorProvider = px6.a(DailyListDeclarations_ProvideItemAnimatorFactory.create());
      this.itemDecorationProvider = px6.a(DailyListDeclarations_ProvideItemDecorationFactory.create(contextProvider));
      // Final step, because it takes the adapter provider and the three list parts assigned just
      // above.
      this.newsListViewProvider = px6.a(NewsRecyclerViewFactory.create(contextProvider, (cz6) newsAdapterProvider, layoutManagerProvider, itemAnimatorProvider, itemDecorationProvider));
    }

    /**
     * Injects presenter, list view and adapter in that order, each via get() at call time, and
     * returns the fragment passed in.
     */
    public final DailyChannelFragment injectDailyChannelFragment(DailyChannelFragment fragment) {
      BaseChannelFragment_MembersInjector.injectPresenter(fragment, dailyChannelPresenterProvider.get());
      BaseChannelFragment_MembersInjector.injectNewsListView(fragment, newsListViewProvider.get());
      BaseChannelFragment_MembersInjector.injectNewsAdapter(fragment, newsAdapterProvider.get());
      return fragment;
    }

    @Override
    public void inject(DailyChannelFragment fragment) {
      injectDailyChannelFragment(fragment);
    }

    /**
     * Calls initialize right away, so every provider is assigned before inject can be reached.
     */
    public DailyChannelComponentImpl(ChannelModule module) {
      initialize(module);
    }
  }

  /**
   * Popular channel graph. It uses Popular* read cache, refresh, load more and update use cases,
   * but keeps the NormalChannel card, fetch and load use cases. It declares no repository, save
   * use case or presenter field, and its transformer sets come from
   * PopularChannelTransformerModule.
   */
  public final class PopularChannelComponentImpl implements PopularChannelComponent {
    public cz6<NewsAdapter> newsAdapterProvider;

    public cz6<RecyclerView.LayoutManager> layoutManagerProvider;

    public cz6<RecyclerView.ItemAnimator> itemAnimatorProvider;

    public cz6<RecyclerView.ItemDecoration> itemDecorationProvider;

    public cz6<NewsRecyclerViewV2> newsListViewProvider;

    public ChannelModule channelModule;

    public SchedulerModule schedulerModule;

    /**
     * Source of the four Popular transformer sets, in place of NormalChannelTransformerModule.
     */
    public PopularChannelTransformerModule popularChannelTransformerModule;

    public cz6<ChannelData> channelDataProvider;

    public cz6<Scheduler> uiSchedulerProvider;

    public cz6<NormalChannelCardUseCase> cardUseCaseProvider;

    public cz6<Scheduler> ioSchedulerProvider;

    public cz6<NormalChannelFetchUseCase> fetchUseCaseProvider;

    public cz6<NormalChannelLoadUseCase> loadUseCaseProvider;

    public cz6<ReportViewedIdsInNewsListUseCase> reportViewedIdsUseCaseProvider;

    public cz6<Set<ObservableTransformer<ReadCacheResponse<Card>, ReadCacheResponse<Card>>>> readCacheTransformersProvider;

    /**
     * Popular-specific read cache use case. The transformer set it receives uses the same
     * ReadCacheResponse<Card> type as the normal channel one.
     */
    public cz6<PopularChannelReadCacheUseCase> readCacheUseCaseProvider;

    public cz6<Set<ObservableTransformer<ChannelResponse, ChannelResponse>>> refreshTransformersProvider;

    public cz6<PopularChannelRefreshUseCase> refreshUseCaseProvider;

    public cz6<Set<ObservableTransformer<ChannelResponse, ChannelResponse>>> loadMoreTransformersProvider;

    public cz6<PopularChannelLoadMoreUseCase> loadMoreUseCaseProvider;

    public cz6<Set<ObservableTransformer<UpdateResponse<Card>, UpdateResponse<Card>>>> updateTransformersProvider;

    public cz6<PopularChannelUpdateUseCase> updateUseCaseProvider;
  }
}
