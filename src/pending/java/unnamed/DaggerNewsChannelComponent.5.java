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
import com.wellatro.news.ui.newslist.newstructure.channel.normal.inject.kuaishoutheme.KuaiShouThemeChannelTransformerModule;
import com.wellatro.news.ui.newslist.newstructure.channel.normal.inject.kuaishoutheme.KuaishouThemeChannelComponent;
import com.wellatro.news.ui.newslist.newstructure.channel.normal.inject.worldcup.WorldCupChannelComponent;
import com.wellatro.news.ui.newslist.newstructure.channel.normal.presentation.NormalRefreshPresenter;
import com.wellatro.news.ui.newslist.newstructure.channel.normal.presentation.NormalRefreshPresenter_Factory;
import com.wellatro.news.ui.newslist.newstructure.channel.normal.presentation.worldcup.WorldCupChannelFragment;
import com.wellatro.news.ui.newslist.newstructure.channel.normal.presentation.worldcup.WorldCupChannelPresenter;
import com.wellatro.news.ui.newslist.newstructure.channel.normal.presentation.worldcup.WorldCupChannelPresenter_Factory;
import com.wellatro.news.ui.newslist.newstructure.channel.normal.winterolympic.data.WinterOlympicRepository;
import com.wellatro.news.ui.newslist.newstructure.channel.normal.winterolympic.data.WinterOlympicRepository_Factory;
import com.wellatro.news.ui.newslist.newstructure.channel.normal.winterolympic.domain.WinterOlympicLoadMoreUseCase;
import com.wellatro.news.ui.newslist.newstructure.channel.normal.winterolympic.domain.WinterOlympicLoadMoreUseCase_Factory;
import com.wellatro.news.ui.newslist.newstructure.channel.normal.winterolympic.domain.WinterOlympicReadCacheUseCase;
import com.wellatro.news.ui.newslist.newstructure.channel.normal.winterolympic.domain.WinterOlympicReadCacheUseCase_Factory;
import com.wellatro.news.ui.newslist.newstructure.channel.normal.winterolympic.domain.WinterOlympicRefreshUseCase;
import com.wellatro.news.ui.newslist.newstructure.channel.normal.winterolympic.domain.WinterOlympicRefreshUseCase_Factory;
import com.wellatro.news.ui.newslist.newstructure.channel.normal.winterolympic.domain.WinterOlympicUpdateUseCase;
import com.wellatro.news.ui.newslist.newstructure.channel.normal.winterolympic.domain.WinterOlympicUpdateUseCase_Factory;
import com.wellatro.news.ui.newslist.newstructure.channel.normal.winterolympic.inject.WinterOlympicChannelComponent;
import com.wellatro.news.ui.newslist.newstructure.channel.normal.winterolympic.inject.WinterOlympicListDeclarations_ProvideItemAnimatorFactory;
import com.wellatro.news.ui.newslist.newstructure.channel.normal.winterolympic.inject.WinterOlympicListDeclarations_ProvideItemDecorationFactory;
import com.wellatro.news.ui.newslist.newstructure.channel.normal.winterolympic.inject.WinterOlympicListDeclarations_ProvideLayoutManagerFactory;
import com.wellatro.news.ui.newslist.newstructure.channel.normal.winterolympic.presentation.WinterOlympicChannelFragment;
import com.wellatro.news.ui.newslist.newstructure.channel.normal.winterolympic.presentation.WinterOlympicChannelPresenter;
import com.wellatro.news.ui.newslist.newstructure.channel.normal.winterolympic.presentation.WinterOlympicChannelPresenter_Factory;
import com.wellatro.news.ui.newslist.newstructure.channel.normal.winterolympic.presentation.WinterOlympicRefreshPresenter;
import com.wellatro.news.ui.newslist.newstructure.channel.normal.winterolympic.presentation.WinterOlympicRefreshPresenter_Factory;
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

// Generated dependency graph that wires the channel fragments with their presenters and lists.
public final class DaggerNewsChannelComponent implements ChannelComponent {
  /**
   * These providers belong to the outer component and are shared by every channel subcomponent
   * created from it. Each inner class is non-static, so it reaches them through the access methods
   * with DaggerNewsChannelComponent.this. A repository or data source cached here is therefore
   * seen by all channels built from the same outer instance.
   */
  public Provider<FeedRemoteDataSource> feedRemoteDataSourceProvider;

  public Provider<FeedOfflineDataSource> feedOfflineDataSourceProvider;

  public Provider<TopicRemoteDataSource> topicRemoteDataSourceProvider;

  public Provider<TopicOfflineDataSource> topicOfflineDataSourceProvider;

  public Provider<TopicRepository> topicRepositoryProvider;

  public Provider<MediaRemoteDataSource> mediaRemoteDataSourceProvider;

  public Provider<MediaOfflineDataSource> mediaOfflineDataSourceProvider;

  public Provider<MediaRepository> mediaRepositoryProvider;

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

  public Provider<ListRemoteDataSource> listRemoteDataSourceProvider;

  public Provider<ListOfflineDataSource> listOfflineDataSourceProvider;

  public Provider<ListRepository> listRepositoryProvider;

  /**
   * Builds the World Cup channel graph for one ChannelModule. Every binding is wrapped in
   * DoubleCheck, so each object is created at most once per instance of this class.
   */
  public final class WorldCupChannelComponentImpl implements WorldCupChannelComponent {
    public Provider<ChannelViewModel> headerBinderProvider;

    public Provider<ChannelAdapter> comicViewProvider;

    public Provider<ChannelDiff> itemBinderProvider;

    public Provider<NewsAdapter> adapterProvider;

    public Provider<RecyclerView.LayoutManager> layoutManagerProvider;

    public Provider<RecyclerView.ItemAnimator> itemAnimatorProvider;

    public Provider<RecyclerView.ItemDecoration> itemDecorationProvider;

    public Provider<NewsRecyclerViewV2> newsListViewProvider;

    /**
     * This holds the same reference as the channelModuleParam passed to initialize. Some factories
     * below receive the field and others the parameter, and both name one module.
     */
    public ChannelModule channelModule;

    /**
     * A new ApiModule is made per component instance. Its io and ui scheduler providers are
     * therefore cached per component and are not shared with other channels.
     */
    public ApiModule apiModule;

    public NormalChannelTransformerModule normalChannelTransformerModule;

    public Provider<ChannelData> channelDataProvider;

    public Provider<NormalChannelRepository> normalChannelRepositoryProvider;

    public Provider<Scheduler> ioSchedulerProvider;

    public Provider<ChannelLoader> fetchUseCaseProvider;

    public Provider<Scheduler> uiSchedulerProvider;

    public Provider<CacheUseCase> cacheTransformerProvider;

    public Provider<ChannelSync> dataRepositoryProvider;

    public Provider<ReportViewedIdsUseCase> listTransformerProvider;

    public Provider<ViewedIdsStore> notifyListUpdateUseCaseProvider;

    /**
     * Each transformer set below is built from the same channelDataProvider. All five use cases in
     * this component therefore see the same ChannelData instance.
     */
    public Provider<Set<ObservableTransformer<CardListResult<Card>, CardListResult<Card>>>>
        readCacheTransformersProvider;

    public Provider<NormalReadCacheUseCase> readCacheUseCaseProvider;

    public Provider<Set<ObservableTransformer<ChannelResponse, ChannelResponse>>>
        refreshTransformersProvider;

    public Provider<NormalChannelRefreshUseCase> refreshUseCaseProvider;

    public Provider<Set<ObservableTransformer<ChannelResponse, ChannelResponse>>>
        loadMoreTransformersProvider;

    public Provider<NormalChannelLoadMoreUseCase> loadMoreUseCaseProvider;

    public Provider<Set<ObservableTransformer<CardUpdateResult<Card>, CardUpdateResult<Card>>>>
        updateTransformersProvider;

    public Provider<NormalChannelUpdateUseCase> updateUseCaseProvider;

    public Provider<Set<ObservableTransformer<ChannelResponse, ChannelResponse>>>
        getListTransformersProvider;

    public Provider<NormalChannelGetListUseCase> getListUseCaseProvider;

    public Provider<NormalRefreshPresenter> normalRefreshPresenterProvider;

    public Provider<WorldCupChannelPresenter> worldCupPresenterProvider;

    public Provider<Context> contextProvider;

    public Provider<RefreshData> refreshDataProvider;

    /**
     * Order matters here. Each factory.create call receives the current value of a provider field,
     * and Java passes that reference by value. A field assigned after the create call that uses it
     * would be captured as null. Keep every provider assigned before any line that passes it on.
     */
    public final void initialize(final ChannelModule channelModuleParam) {
      // A null module fails here with a NullPointerException, before any provider is built.
      this.channelModule = Preconditions.checkNotNull(channelModuleParam);
      this.channelDataProvider =
          DoubleCheck.provider(
              ChannelModule_ProvideChannelDataFactory.create(channelModule));
      // The normal repository is built from this channel's ChannelData plus the outer component's
      // factory, data sources and card helper. Every fetch, cache, sync and use-case provider
      // below shares this one cached repository.
      this.normalChannelRepositoryProvider =
          DoubleCheck.provider(
              CommonNormalModule_ProvideNormalChannelRepositoryFactory.create(
                  channelDataProvider,
                  accessNormalChannelRepositoryFactory(DaggerNewsChannelComponent.this),
                  accessNormalChannelLocalDataSource(DaggerNewsChannelComponent.this),
                  accessNormalChannelRemoteDataSource(DaggerNewsChannelComponent.this),
                  accessNormalChannelOfflineDataSource(DaggerNewsChannelComponent.this),
                  accessGenericCardRepositoryHelper(DaggerNewsChannelComponent.this)));
      // ioSchedulerProvider and uiSchedulerProvider come from this fresh module. They must be
      // assigned before the loader, cache, sync and use-case factories that take them.
      this.apiModule = new ApiModule();
      this.ioSchedulerProvider =
          DoubleCheck.provider(IoSchedulerFactory.create(apiModule));
      this.fetchUseCaseProvider =
          DoubleCheck.provider(
              ChannelLoaderFactory.create(normalChannelRepositoryProvider, ioSchedulerProvider));
      this.uiSchedulerProvider =
          DoubleCheck.provider(ChannelSchedulerFactory.create(apiModule));
      this.cacheTransformerProvider =
          DoubleCheck.provider(
              CacheUseCaseFactory.create(
                  normalChannelRepositoryProvider, uiSchedulerProvider, ioSchedulerProvider));
      this.dataRepositoryProvider =
          DoubleCheck.provider(
              ChannelSyncFactory.create(
                  normalChannelRepositoryProvider, uiSchedulerProvider, ioSchedulerProvider));
      // This passes channelModuleParam rather than the field. After the null check the two are the
      // same object.
      this.listTransformerProvider =
          DoubleCheck.provider(
              ChannelModule_ProvideReportViewedIdsInNewsListUseCaseFactory.create(
                  channelModuleParam, ioSchedulerProvider));
      this.notifyListUpdateUseCaseProvider =
          DoubleCheck.provider(
              ViewedIdsStoreFactory.create(
                  normalChannelRepositoryProvider, ioSchedulerProvider));
      // One transformer module serves all five transformer sets. Only the stage type differs
      // between them: card list, channel response, or card update.
      this.normalChannelTransformerModule = new NormalChannelTransformerModule();
      this.readCacheTransformersProvider =
          DoubleCheck.provider(
              NormalChannelTransformerModule_ProvideReadCacheUseCaseTransformerFactory.create(
                  normalChannelTransformerModule, channelDataProvider));
      this.readCacheUseCaseProvider =
          DoubleCheck.provider(
              NormalReadCacheUseCase_Factory.create(
                  normalChannelRepositoryProvider,
                  uiSchedulerProvider,
                  ioSchedulerProvider,
                  readCacheTransformersProvider));
      this.refreshTransformersProvider =
          DoubleCheck.provider(
              NormalChannelTransformerModule_ProvideRefreshUseCaseTransformerFactory.create(
                  normalChannelTransformerModule, channelDataProvider));
      this.refreshUseCaseProvider =
          DoubleCheck.provider(
              NormalChannelRefreshUseCase_Factory.create(
                  normalChannelRepositoryProvider,
                  uiSchedulerProvider,
                  ioSchedulerProvider,
                  refreshTransformersProvider));
      this.loadMoreTransformersProvider =
          DoubleCheck.provider(
              NormalChannelTransformerModule_ProvideLoadMoreUseCaseTransformerFactory.create(
                  normalChannelTransformerModule, channelDataProvider));
      this.loadMoreUseCaseProvider =
          DoubleCheck.provider(
              NormalChannelLoadMoreUseCase_Factory.create(
                  normalChannelRepositoryProvider,
                  uiSchedulerProvider,
                  ioSchedulerProvider,
                  loadMoreTransformersProvider));
      this.updateTransformersProvider =
          DoubleCheck.provider(
              NormalChannelTransformerModule_ProvideUpdateUseCaseTransformerFactory.create(
                  normalChannelTransformerModule, channelDataProvider));
      this.updateUseCaseProvider =
          DoubleCheck.provider(
              NormalChannelUpdateUseCase_Factory.create(
                  normalChannelRepositoryProvider,
                  uiSchedulerProvider,
                  ioSchedulerProvider,
                  updateTransformersProvider));
      this.getListTransformersProvider =
          DoubleCheck.provider(
              NormalChannelTransformerModule_ProvideGetListUseCaseTransformerFactory.create(
                  normalChannelTransformerModule, channelDataProvider));
      this.getListUseCaseProvider =
          DoubleCheck.provider(
              NormalChannelGetListUseCase_Factory.create(
                  normalChannelRepositoryProvider,
                  uiSchedulerProvider,
                  ioSchedulerProvider,
                  getListTransformersProvider));
      // The refresh presenter takes five use cases, and all of them run against
      // normalChannelRepositoryProvider. Each must be assigned above this line so that it is not
      // captured as null.
      this.normalRefreshPresenterProvider =
          DoubleCheck.provider(
              NormalRefreshPresenter_Factory.create(
                  readCacheUseCaseProvider,
                  refreshUseCaseProvider,
                  loadMoreUseCaseProvider,
                  updateUseCaseProvider,
                  getListUseCaseProvider));
      // The World Cup presenter shares the ChannelData and repository-backed objects built above.
      // It also takes the ViewedIdsStore provider, which the Winter Olympic presenter does not.
      this.worldCupPresenterProvider =
          DoubleCheck.provider(
              WorldCupChannelPresenter_Factory.create(
                  channelDataProvider,
                  fetchUseCaseProvider,
                  cacheTransformerProvider,
                  dataRepositoryProvider,
                  listTransformerProvider,
                  notifyListUpdateUseCaseProvider,
                  normalRefreshPresenterProvider));
      // Context and RefreshData come straight from the channel module. They must exist before the
      // view model and adapter providers that read them.
      this.contextProvider =
          DoubleCheck.provider(ChannelModule_ProvideContextFactory.create(channelModuleParam));
      this.refreshDataProvider =
          DoubleCheck.provider(
              ChannelModule_ProvideRefreshDataFactory.create(channelModuleParam));
      // The view model is built with the presenter provider. Because of DoubleCheck, it receives
      // the same presenter instance that is injected into the fragment.
      this.headerBinderProvider =
          DoubleCheck.provider(ChannelViewModelFactory.create(contextProvider, worldCupPresenterProvider));
      // comicViewProvider supplies the ChannelAdapter, which depends on the refresh data, the
      // context and the view model above.
      this.comicViewProvider =
          DoubleCheck.provider(ChannelAdapterFactory.create(refreshDataProvider, contextProvider, headerBinderProvider));
      this.itemBinderProvider =
          DoubleCheck.provider(ChannelDiffFactory.create());
      // The adapter combines the ChannelAdapter, the ChannelDiff and the presenter.
      // adapterProvider is cached, so the adapter handed to the list view and the one injected
      // into the fragment are the same object.
      this.adapterProvider =
          DoubleCheck.provider(NewsAdapterFactory.create(comicViewProvider, itemBinderProvider, worldCupPresenterProvider));
      this.layoutManagerProvider =
          DoubleCheck.provider(LayoutManagerFactory.create(contextProvider));
      this.itemAnimatorProvider =
          DoubleCheck.provider(ItemAnimatorFactory.create());
      this.itemDecorationProvider =
          DoubleCheck.provider(ItemDecorationFactory.create(contextProvider));
      // The list view is assigned last because it depends on the adapter, layout manager, item
      // animator and decoration providers.
      this.newsListViewProvider =
          DoubleCheck.provider(
              NewsListViewFactory.create(
                  contextProvider,
                  adapterProvider,
                  layoutManagerProvider,
                  itemAnimatorProvider,
                  itemDecorationProvider));
    }

    /**
     * Sets the presenter, list view and adapter on the fragment through the base fragment's
     * injector. A second fragment injected through the same component instance receives the very
     * same three objects. The call returns the instance it was given.
     */
    public final WorldCupChannelFragment injectWorldCupChannelFragment(
        WorldCupChannelFragment instance) {
      BaseChannelFragment_MembersInjector.injectPresenter(
          instance, worldCupPresenterProvider.get());
      // Obtaining the list view may build the adapter. The adapterProvider.get() on the next call
      // then returns that cached adapter rather than a new one.
      BaseChannelFragment_MembersInjector.injectNewsListView(
          instance, newsListViewProvider.get());
      BaseChannelFragment_MembersInjector.injectNewsAdapter(
          instance, adapterProvider.get());
      return instance;
    }

    @Override
    public void inject(WorldCupChannelFragment fragment) {
      injectWorldCupChannelFragment(fragment);
    }

    /**
     * initialize runs in the constructor, so every provider is set before inject can be called.
     */
    public WorldCupChannelComponentImpl(ChannelModule channelModuleParam) {
      initialize(channelModuleParam);
    }
  }

  /**
   * Builds the Winter Olympic channel graph. It follows the World Cup wiring, but with its own
   * repository, use cases, refresh presenter and list layout declarations.
   */
  public final class WinterOlympicChannelComponentImpl implements WinterOlympicChannelComponent {
    public Provider<NewsAdapter> adapterProvider;

    public Provider<RecyclerView.LayoutManager> layoutManagerProvider;

    public Provider<RecyclerView.ItemAnimator> itemAnimatorProvider;

    public Provider<RecyclerView.ItemDecoration> itemDecorationProvider;

    public Provider<NewsRecyclerViewV2> newsListViewProvider;

    public ChannelModule channelModule;

    public ApiModule apiModule;

    public NormalChannelTransformerModule normalChannelTransformerModule;

    public Provider<ChannelData> channelDataProvider;

    public Provider<WinterOlympicRepository> winterOlympicRepositoryProvider;

    public Provider<Scheduler> ioSchedulerProvider;

    public Provider<ChannelLoader> fetchUseCaseProvider;

    public Provider<Scheduler> uiSchedulerProvider;

    public Provider<CacheUseCase> cacheTransformerProvider;

    public Provider<ChannelSync> dataRepositoryProvider;

    public Provider<ReportViewedIdsUseCase> listTransformerProvider;

    public Provider<Set<ObservableTransformer<CardListResult<Card>, CardListResult<Card>>>>
        readCacheTransformersProvider;

    public Provider<WinterOlympicReadCacheUseCase> readCacheUseCaseProvider;

    public Provider<Set<ObservableTransformer<ChannelResponse, ChannelResponse>>>
        refreshTransformersProvider;

    public Provider<WinterOlympicRefreshUseCase> refreshUseCaseProvider;

    public Provider<Set<ObservableTransformer<ChannelResponse, ChannelResponse>>>
        loadMoreTransformersProvider;

    public Provider<WinterOlympicLoadMoreUseCase> loadMoreUseCaseProvider;

    public Provider<Set<ObservableTransformer<CardUpdateResult<Card>, CardUpdateResult<Card>>>>
        updateTransformersProvider;

    public Provider<WinterOlympicUpdateUseCase> updateUseCaseProvider;

    public Provider<WinterOlympicRefreshPresenter> refreshPresenterProvider;

    public Provider<WinterOlympicChannelPresenter> winterOlympicPresenterProvider;

    public Provider<Context> contextProvider;

    public Provider<RefreshData> refreshDataProvider;

    public Provider<ChannelViewModel> headerBinderProvider;

    public Provider<ChannelAdapter> comicViewProvider;

    public Provider<ChannelDiff> itemBinderProvider;

    public final void initialize(final ChannelModule channelModuleParam) {
      this.channelModule = Preconditions.checkNotNull(channelModuleParam);
      this.channelDataProvider =
          DoubleCheck.provider(
              ChannelModule_ProvideChannelDataFactory.create(channelModule));
      // This repository is built directly from the outer data sources and card helper. It uses
      // neither ChannelData nor the normal repository factory, unlike the normal repository in the
      // World Cup component.
      this.winterOlympicRepositoryProvider =
          DoubleCheck.provider(
              WinterOlympicRepository_Factory.create(
                  accessNormalChannelLocalDataSource(DaggerNewsChannelComponent.this),
                  accessNormalChannelRemoteDataSource(DaggerNewsChannelComponent.this),
                  accessNormalChannelOfflineDataSource(DaggerNewsChannelComponent.this),
                  accessGenericCardRepositoryHelper(DaggerNewsChannelComponent.this)));
      this.apiModule = new ApiModule();
      this.ioSchedulerProvider =
          DoubleCheck.provider(IoSchedulerFactory.create(apiModule));
      // The loader, cache and sync objects below read from winterOlympicRepositoryProvider, so the
      // repository must be assigned before them.
      this.fetchUseCaseProvider =
          DoubleCheck.provider(
              ChannelLoaderFactory.create(
                  winterOlympicRepositoryProvider, ioSchedulerProvider));
      this.uiSchedulerProvider =
          DoubleCheck.provider(ChannelSchedulerFactory.create(apiModule));
      this.cacheTransformerProvider =
          DoubleCheck.provider(
              CacheUseCaseFactory.create(
                  winterOlympicRepositoryProvider, uiSchedulerProvider, ioSchedulerProvider));
      this.dataRepositoryProvider =
          DoubleCheck.provider(
              ChannelSyncFactory.create(
                  winterOlympicRepositoryProvider, uiSchedulerProvider, ioSchedulerProvider));
      this.listTransformerProvider =
          DoubleCheck.provider(
              ChannelModule_ProvideReportViewedIdsInNewsListUseCaseFactory.create(
                  channelModuleParam, ioSchedulerProvider));
      this.normalChannelTransformerModule = new NormalChannelTransformerModule();
      this.readCacheTransformersProvider =
          DoubleCheck.provider(
              NormalChannelTransformerModule_ProvideReadCacheUseCaseTransformerFactory.create(
                  normalChannelTransformerModule, channelDataProvider));
      // The read cache, refresh and load-more use cases share the one cached
      // WinterOlympicRepository. The transformer sets still come from
      // NormalChannelTransformerModule.
      this.readCacheUseCaseProvider =
          DoubleCheck.provider(
              WinterOlympicReadCacheUseCase_Factory.create(
                  winterOlympicRepositoryProvider,
                  uiSchedulerProvider,
                  ioSchedulerProvider,
                  readCacheTransformersProvider));
      this.refreshTransformersProvider =
          DoubleCheck.provider(
              NormalChannelTransformerModule_ProvideRefreshUseCaseTransformerFactory.create(
                  normalChannelTransformerModule, channelDataProvider));
      this.refreshUseCaseProvider =
          DoubleCheck.provider(
              WinterOlympicRefreshUseCase_Factory.create(
                  winterOlympicRepositoryProvider,
                  uiSchedulerProvider,
                  ioSchedulerProvider,
                  refreshTransformersProvider));
      this.loadMoreTransformersProvider =
          DoubleCheck.provider(
              NormalChannelTransformerModule_ProvideLoadMoreUseCaseTransformerFactory.create(
                  normalChannelTransformerModule, channelDataProvider));
      this.loadMoreUseCaseProvider =
          DoubleCheck.provider(
              WinterOlympicLoadMoreUseCase_Factory.create(
                  winterOlympicRepositoryProvider,
                  uiSchedulerProvider,
                  ioSchedulerProvider,
                  loadMoreTransformersProvider));
      this.updateTransformersProvider =
          DoubleCheck.provider(
              NormalChannelTransformerModule_ProvideUpdateUseCaseTransformerFactory.create(
                  normalChannelTransformerModule, channelDataProvider));
      // The update use case reads from the outer component's update repository, not from
      // winterOlympicRepositoryProvider. Changing either repository does not affect the other's
      // data.
      this.updateUseCaseProvider =
          DoubleCheck.provider(
              WinterOlympicUpdateUseCase_Factory.create(
                  accessUpdateRepository(DaggerNewsChannelComponent.this),
                  uiSchedulerProvider,
                  ioSchedulerProvider,
                  updateTransformersProvider));
      // This refresh presenter takes four use cases. It has no get-list use case, whereas
      // NormalRefreshPresenter takes five.
      this.refreshPresenterProvider =
          DoubleCheck.provider(
              WinterOlympicRefreshPresenter_Factory.create(
                  readCacheUseCaseProvider,
                  refreshUseCaseProvider,
                  loadMoreUseCaseProvider,
                  updateUseCaseProvider));
      // Unlike the World Cup presenter, this one is given no ViewedIdsStore provider. Viewed ids
      // are handled only through listTransformerProvider.
      this.winterOlympicPresenterProvider =
          DoubleCheck.provider(
              WinterOlympicChannelPresenter_Factory.create(
                  channelDataProvider,
                  fetchUseCaseProvider,
                  cacheTransformerProvider,
                  dataRepositoryProvider,
                  listTransformerProvider,
                  refreshPresenterProvider));
      this.contextProvider =
          DoubleCheck.provider(ChannelModule_ProvideContextFactory.create(channelModuleParam));
      this.refreshDataProvider =
          DoubleCheck.provider(
              ChannelModule_ProvideRefreshDataFactory.create(channelModuleParam));
      // The view model and adapter receive winterOlympicPresenterProvider, so they share the
      // presenter instance injected into the fragment.
      this.headerBinderProvider =
          DoubleCheck.provider(ChannelViewModelFactory.create(contextProvider, winterOlympicPresenterProvider));
      this.comicViewProvider =
          DoubleCheck.provider(ChannelAdapterFactory.create(refreshDataProvider, contextProvider, headerBinderProvider));
      this.itemBinderProvider =
          DoubleCheck.provider(ChannelDiffFactory.create());
      this.adapterProvider =
          DoubleCheck.provider(NewsAdapterFactory.create(comicViewProvider, itemBinderProvider, winterOlympicPresenterProvider));
      // The layout manager, item animator and decoration come from the Winter Olympic list
      // declarations rather than the generic factories the World Cup component uses. The list view
      // still combines them through NewsListViewFactory.
      this.layoutManagerProvider =
          DoubleCheck.provider(
              WinterOlympicListDeclarations_ProvideLayoutManagerFactory.create(contextProvider));
      this.itemAnimatorProvider =
          DoubleCheck.provider(WinterOlympicListDeclarations_ProvideItemAnimatorFactory.create());
      this.itemDecorationProvider =
          DoubleCheck.provider(
              WinterOlympicListDeclarations_ProvideItemDecorationFactory.create(contextProvider));
      this.newsListViewProvider =
          DoubleCheck.provider(
              NewsListViewFactory.create(
                  contextProvider,
                  adapterProvider,
                  layoutManagerProvider,
                  itemAnimatorProvider,
                  itemDecorationProvider));
    }

    /**
     * Injection order and sharing match the World Cup component. The adapter set here is the
     * cached instance also given to the list view provider.
     */
    public final WinterOlympicChannelFragment injectWinterOlympicChannelFragment(
        WinterOlympicChannelFragment instance) {
      BaseChannelFragment_MembersInjector.injectPresenter(
          instance, winterOlympicPresenterProvider.get());
      BaseChannelFragment_MembersInjector.injectNewsListView(
          instance, newsListViewProvider.get());
      BaseChannelFragment_MembersInjector.injectNewsAdapter(
          instance, adapterProvider.get());
      return instance;
    }

    @Override
    public void inject(WinterOlympicChannelFragment fragment) {
      injectWinterOlympicChannelFragment(fragment);
    }

    /**
     * initialize completes in the constructor, before any inject call.
     */
    public WinterOlympicChannelComponentImpl(ChannelModule channelModuleParam) {
      initialize(channelModuleParam);
    }
  }

  /**
   * Kuaishou theme channel component. Its fields mirror the normal channel wiring, with the normal
   * repository and normal use-case types.
   */
  public final class KuaishouThemeChannelComponentImpl implements KuaishouThemeChannelComponent {
    public Provider<Context> contextProvider;

    public Provider<ChannelViewModel> headerBinderProvider;

    public Provider<ChannelAdapter> comicViewProvider;

    public Provider<ChannelDiff> itemBinderProvider;

    public Provider<NewsAdapter> adapterProvider;

    public Provider<RecyclerView.LayoutManager> layoutManagerProvider;

    public Provider<RecyclerView.ItemAnimator> itemAnimatorProvider;

    public Provider<RecyclerView.ItemDecoration> itemDecorationProvider;

    public Provider<NewsRecyclerViewV2> newsListViewProvider;

    public ChannelModule channelModule;

    public ApiModule apiModule;

    /**
     * This holds KuaiShouThemeChannelTransformerModule where the other two components hold
     * NormalChannelTransformerModule. Its transformer sets keep the same element types as theirs.
     */
    public KuaiShouThemeChannelTransformerModule kuaiShouThemeChannelTransformerModule;

    public Provider<ChannelData> channelDataProvider;

    /**
     * This uses the NormalChannelRepository type, as the World Cup component does, rather than a
     * repository of its own.
     */
    public Provider<NormalChannelRepository> normalChannelRepositoryProvider;

    public Provider<Scheduler> ioSchedulerProvider;

    public Provider<ChannelLoader> fetchUseCaseProvider;

    public Provider<Scheduler> uiSchedulerProvider;

    public Provider<CacheUseCase> cacheTransformerProvider;

    public Provider<ChannelSync> dataRepositoryProvider;

    public Provider<ReportViewedIdsUseCase> listTransformerProvider;

    public Provider<ViewedIdsStore> notifyListUpdateUseCaseProvider;

    public Provider<Set<ObservableTransformer<CardListResult<Card>, CardListResult<Card>>>>
        readCacheTransformersProvider;

    public Provider<NormalReadCacheUseCase> readCacheUseCaseProvider;

    public Provider<Set<ObservableTransformer<ChannelResponse, ChannelResponse>>>
        refreshTransformersProvider;

    public Provider<NormalChannelRefreshUseCase> refreshUseCaseProvider;

    public Provider<Set<ObservableTransformer<ChannelResponse, ChannelResponse>>>
        loadMoreTransformersProvider;

    public Provider<NormalChannelLoadMoreUseCase> loadMoreUseCaseProvider;
  }
}
