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
import com.wellatro.news.ui.newslist.newstructure.channel.normal.inject.NormalChannelRepositoryFactory;
import com.wellatro.news.ui.newslist.newstructure.channel.popular.data.PopularChannelRepository;
import com.wellatro.news.ui.newslist.newstructure.channel.popular.data.PopularLocalDataSource;
import com.wellatro.news.ui.newslist.newstructure.channel.popular.data.PopularOfflineDataSource;
import com.wellatro.news.ui.newslist.newstructure.channel.popular.data.PopularRemoteDataSource;
import com.wellatro.news.ui.newslist.newstructure.channel.popular.domain.PopularChannelLoadMoreUseCase;
import com.wellatro.news.ui.newslist.newstructure.channel.popular.domain.PopularChannelLoadMoreUseCase_Factory;
import com.wellatro.news.ui.newslist.newstructure.channel.popular.domain.PopularChannelReadCacheUseCase;
import com.wellatro.news.ui.newslist.newstructure.channel.popular.domain.PopularChannelReadCacheUseCase_Factory;
import com.wellatro.news.ui.newslist.newstructure.channel.popular.domain.PopularChannelRefreshUseCase;
import com.wellatro.news.ui.newslist.newstructure.channel.popular.domain.PopularChannelRefreshUseCase_Factory;
import com.wellatro.news.ui.newslist.newstructure.channel.popular.domain.PopularChannelUpdateUseCase;
import com.wellatro.news.ui.newslist.newstructure.channel.popular.domain.PopularChannelUpdateUseCase_Factory;
import com.wellatro.news.ui.newslist.newstructure.channel.popular.inject.PopularChannelComponent;
import com.wellatro.news.ui.newslist.newstructure.channel.popular.inject.PopularChannelTransformerModule;
import com.wellatro.news.ui.newslist.newstructure.channel.popular.inject.PopularChannelTransformerModule_ProvideLoadMoreUseCaseTransformerFactory;
import com.wellatro.news.ui.newslist.newstructure.channel.popular.inject.PopularChannelTransformerModule_ProvideReadCacheUseCaseTransformerFactory;
import com.wellatro.news.ui.newslist.newstructure.channel.popular.inject.PopularChannelTransformerModule_ProvideRefreshUseCaseTransformerFactory;
import com.wellatro.news.ui.newslist.newstructure.channel.popular.inject.PopularChannelTransformerModule_ProvideUpdateUseCaseTransformerFactory;
import com.wellatro.news.ui.newslist.newstructure.channel.popular.presentation.PopularChannelFragment;
import com.wellatro.news.ui.newslist.newstructure.channel.popular.presentation.PopularChannelPresenter;
import com.wellatro.news.ui.newslist.newstructure.channel.popular.presentation.PopularChannelPresenter_Factory;
import com.wellatro.news.ui.newslist.newstructure.channel.popular.presentation.PopularChannelRefreshHeaderManager;
import com.wellatro.news.ui.newslist.newstructure.channel.popular.presentation.PopularChannelRefreshHeaderManager_Factory;
import com.wellatro.news.ui.newslist.newstructure.channel.popular.presentation.PopularRefreshPresenter;
import com.wellatro.news.ui.newslist.newstructure.channel.popular.presentation.PopularRefreshPresenter_Factory;
import com.wellatro.news.ui.newslist.newstructure.common.adapter.RefreshData;
import com.wellatro.news.ui.newslist.newstructure.common.data.helper.GenericCardRepositoryHelper;
import com.wellatro.news.ui.newslist.newstructure.common.list.NewsRecyclerViewV2;

import io.reactivex.ObservableTransformer;
import io.reactivex.Scheduler;

import java.util.Set;

/**
 * Holds the channel-wide repository and data source providers shared by the child components. The
 * fields are public and assignable, so anything that replaces one after a child is built leaves
 * that child holding the provider it read at build time.
 */
public final class ChannelComponentImpl implements ChannelComponent {
  public ValueProvider<KuaishouThemeRemoteDataSource> kuaishouThemeRemoteDataSourceProvider;
  public ValueProvider<KuaishouThemeOfflineDataSource> kuaishouThemeOfflineDataSourceProvider;
  public ValueProvider<DailyRemoteDataSource> dailyRemoteDataSourceProvider;
  public ValueProvider<DailyOfflineDataSource> dailyOfflineDataSourceProvider;
  public ValueProvider<DailyChannelRepository> dailyChannelRepositoryProvider;
  public ValueProvider<PopularLocalDataSource> popularLocalDataSourceProvider;
  public ValueProvider<PopularRemoteDataSource> popularRemoteDataSourceProvider;
  public ValueProvider<PopularOfflineDataSource> popularOfflineDataSourceProvider;
  public ValueProvider<GenericCardRepositoryHelper> genericCardRepositoryHelperProvider;
  public ValueProvider<PopularChannelRepository> popularChannelRepositoryProvider;
  public ValueProvider<NormalChannelRepositoryFactory> normalChannelRepositoryFactoryProvider;
  public ValueProvider<NormalChannelLocalDataSource> normalChannelLocalDataSourceProvider;
  public ValueProvider<NormalChannelOfflineDataSource> normalChannelOfflineDataSourceProvider;
  public ValueProvider<HotRemoteDataSource> hotRemoteDataSourceProvider;
  public ValueProvider<HotOfflineDataSource> hotOfflineDataSourceProvider;
  public ValueProvider<HotChannelRepository> hotChannelRepositoryProvider;
  public ValueProvider<NormalChannelRemoteDataSource> normalChannelRemoteDataSourceProvider;
  public ValueProvider<KuaixunRemoteDataSource> kuaixunRemoteDataSourceProvider;
  public ValueProvider<KuaixunOfflineDataSource> kuaixunOfflineDataSourceProvider;
  public ValueProvider<KuaixunChannelRepository> kuaixunChannelRepositoryProvider;
  public ValueProvider<BoilPointListRemoteDataSource> boilPointListRemoteDataSourceProvider;
  public ValueProvider<BoilPointListOfflineDataSource> boilPointListOfflineDataSourceProvider;
  public ValueProvider<BoilPointListRepository> boilPointListRepositoryProvider;
  public ValueProvider<InsightChannelRepositoryFactory> insightChannelRepositoryFactoryProvider;
  public ValueProvider<InsightChannelLocalDataSource> insightChannelLocalDataSourceProvider;
  public ValueProvider<InsightChannelRemoteDataSource> insightChannelRemoteDataSourceProvider;
  public ValueProvider<InsightChannelOfflineDataSource> insightChannelOfflineDataSourceProvider;
  public ValueProvider<KuaishouRemoteDataSource> kuaishouRemoteDataSourceProvider;
  public ValueProvider<KuaishouOfflineDataSource> kuaishouOfflineDataSourceProvider;
  public ValueProvider<KuaishouChannelRepository> kuaishouChannelRepositoryProvider;

  /**
   * Child graph for the popular channel screen. It is an inner class because it reads the popular
   * channel repository provider of its enclosing ChannelComponentImpl. Screen-level objects
   * (presenter, adapter, list view) are built per instance of this class, while the repository
   * comes from the outer component.
   */
  public final class PopularChannelComponentImpl implements PopularChannelComponent {
    public ValueProvider<PopularChannelAdapter> adapterProvider;
    public ValueProvider<RecyclerView.LayoutManager> layoutManagerProvider;
    public ValueProvider<RecyclerView.ItemAnimator> itemAnimatorProvider;
    public ValueProvider<RecyclerView.ItemDecoration> itemDecorationProvider;
    public ValueProvider<NewsRecyclerViewV2> newsListViewProvider;
    public ChannelModule channelModule;
    public SchedulerModule schedulerModule;
    public PopularChannelTransformerModule transformerModule;
    public ValueProvider<ChannelData> channelDataProvider;
    public ValueProvider<Scheduler> observeSchedulerProvider;
    public ValueProvider<PopularChannelStatusUseCase> statusUseCaseProvider;
    public ValueProvider<Scheduler> subscribeSchedulerProvider;
    public ValueProvider<PopularChannelRemoveUseCase> removeUseCaseProvider;
    public ValueProvider<PopularChannelFeedbackUseCase> feedbackUseCaseProvider;
    public ValueProvider<ReportViewedIdsInNewsListUseCase> reportViewedIdsUseCaseProvider;
    public ValueProvider<Set<ObservableTransformer<CachedCardResponse<Card>, CachedCardResponse<Card>>>> readCacheTransformersProvider;
    public ValueProvider<PopularChannelReadCacheUseCase> readCacheUseCaseProvider;
    public ValueProvider<Set<ObservableTransformer<ChannelResponse, ChannelResponse>>> refreshTransformersProvider;
    public ValueProvider<PopularChannelRefreshUseCase> refreshUseCaseProvider;
    public ValueProvider<Set<ObservableTransformer<ChannelResponse, ChannelResponse>>> loadMoreTransformersProvider;
    public ValueProvider<PopularChannelLoadMoreUseCase> loadMoreUseCaseProvider;
    public ValueProvider<Set<ObservableTransformer<UpdatedCardResponse<Card>, UpdatedCardResponse<Card>>>> updateTransformersProvider;
    public ValueProvider<PopularChannelUpdateUseCase> updateUseCaseProvider;
    public ValueProvider<PopularRefreshPresenter> refreshPresenterProvider;
    public ValueProvider<Context> contextProvider;
    public ValueProvider<PopularChannelRefreshHeaderManager> refreshHeaderManagerProvider;
    public ValueProvider<PopularChannelPresenter> presenterProvider;
    public ValueProvider<RefreshData> refreshDataProvider;
    public ValueProvider<CardActionHelper> cardActionHelperProvider;
    public ValueProvider<CardViewHelper> cardViewHelperProvider;
    public ValueProvider<CardViewHolderFactory> viewHolderFactoryProvider;

    /**
     * The holder argument is ignored. Construction is identical to the single-argument form.
     */
    public PopularChannelComponentImpl(ChannelModule module, ChannelModuleHolder holder) {
      this(module);
    }

    // Builds the cached providers of the popular channel graph.
    public final void initialize(ChannelModule module) {
      // channelModule is assigned inside this call, so it must stay the first statement: later
      // providers (report viewed ids, context, refresh data) read the field, not the parameter. A
      // null module fails here, before any provider is built.
      channelDataProvider = CachingProvider.wrap(ChannelModule_ProvideChannelDataFactory.create(channelModule = NullChecks.requireNonNull(module)));
      // One SchedulerModule backs both the observe and the subscribe scheduler providers. The
      // subscribe provider below reads the field set here.
      observeSchedulerProvider = CachingProvider.wrap(ObserveSchedulerFactory.create(schedulerModule = new SchedulerModule()));
      // Each factory receives the provider fields as they are at this moment. A provider must
      // therefore be built after every provider it takes; moving a line above its inputs would
      // hand the factory a null field.
      statusUseCaseProvider = CachingProvider.wrap(PopularChannelStatusUseCase_Factory.create(ChannelComponentImpl.getPopularChannelRepositoryProvider(ChannelComponentImpl.this), observeSchedulerProvider));
      subscribeSchedulerProvider = CachingProvider.wrap(SubscribeSchedulerFactory.create(schedulerModule));
      removeUseCaseProvider = CachingProvider.wrap(PopularChannelRemoveUseCase_Factory.create(ChannelComponentImpl.getPopularChannelRepositoryProvider(ChannelComponentImpl.this), subscribeSchedulerProvider, observeSchedulerProvider));
      feedbackUseCaseProvider = CachingProvider.wrap(PopularChannelFeedbackUseCase_Factory.create(ChannelComponentImpl.getPopularChannelRepositoryProvider(ChannelComponentImpl.this), subscribeSchedulerProvider, observeSchedulerProvider));
      reportViewedIdsUseCaseProvider = CachingProvider.wrap(ChannelModule_ProvideReportViewedIdsInNewsListUseCaseFactory.create(channelModule, observeSchedulerProvider));
      // transformerModule is created inline here. The refresh, load-more and update transformer
      // factories reuse this same instance, so this must remain its first use.
      readCacheTransformersProvider = CachingProvider.wrap(PopularChannelTransformerModule_ProvideReadCacheUseCaseTransformerFactory.create(transformerModule = new PopularChannelTransformerModule(),
          channelDataProvider));
      readCacheUseCaseProvider = CachingProvider.wrap(PopularChannelReadCacheUseCase_Factory.create(ChannelComponentImpl.getPopularChannelRepositoryProvider(ChannelComponentImpl.this), subscribeSchedulerProvider, observeSchedulerProvider, readCacheTransformersProvider));
      refreshTransformersProvider = CachingProvider.wrap(PopularChannelTransformerModule_ProvideRefreshUseCaseTransformerFactory.create(transformerModule, channelDataProvider));
      refreshUseCaseProvider = CachingProvider.wrap(PopularChannelRefreshUseCase_Factory.create(ChannelComponentImpl.getPopularChannelRepositoryProvider(ChannelComponentImpl.this), subscribeSchedulerProvider, observeSchedulerProvider, refreshTransformersProvider));
      loadMoreTransformersProvider = CachingProvider.wrap(PopularChannelTransformerModule_ProvideLoadMoreUseCaseTransformerFactory.create(transformerModule, channelDataProvider));
      loadMoreUseCaseProvider = CachingProvider.wrap(PopularChannelLoadMoreUseCase_Factory.create(ChannelComponentImpl.getPopularChannelRepositoryProvider(ChannelComponentImpl.this), subscribeSchedulerProvider, observeSchedulerProvider, loadMoreTransformersProvider));
      updateTransformersProvider = CachingProvider.wrap(PopularChannelTransformerModule_ProvideUpdateUseCaseTransformerFactory.create(transformerModule, channelDataProvider));
      updateUseCaseProvider = CachingProvider.wrap(PopularChannelUpdateUseCase_Factory.create(ChannelComponentImpl.getPopularChannelRepositoryProvider(ChannelComponentImpl.this), subscribeSchedulerProvider, observeSchedulerProvider, updateTransformersProvider));
      // The refresh presenter takes all four use cases (read cache, refresh, load more, update),
      // so it comes after the last of them.
      refreshPresenterProvider = CachingProvider.wrap(PopularRefreshPresenter_Factory.create(readCacheUseCaseProvider, refreshUseCaseProvider, loadMoreUseCaseProvider, updateUseCaseProvider));
      contextProvider = CachingProvider.wrap(ChannelModule_ProvideContextFactory.create(channelModule));
      refreshHeaderManagerProvider = CachingProvider.wrap(PopularChannelRefreshHeaderManager_Factory.create(refreshPresenterProvider, channelDataProvider, contextProvider));
      // The presenter needs the refresh header manager, which itself needs the refresh presenter
      // and context. The card action helper and the adapter take this provider, so they must
      // follow it.
      presenterProvider = CachingProvider.wrap(PopularChannelPresenter_Factory.create(channelDataProvider, statusUseCaseProvider, removeUseCaseProvider, feedbackUseCaseProvider, reportViewedIdsUseCaseProvider, refreshPresenterProvider, refreshHeaderManagerProvider));
      refreshDataProvider = CachingProvider.wrap(ChannelModule_ProvideRefreshDataFactory.create(channelModule));
      cardActionHelperProvider = CachingProvider.wrap(CardActionHelper_Factory.create(contextProvider, (ValueProvider) presenterProvider));
      cardViewHelperProvider = CachingProvider.wrap(CardViewHelper_Factory.create(refreshDataProvider, contextProvider, cardActionHelperProvider));
      viewHolderFactoryProvider = CachingProvider.wrap(CardViewHolderFactory_Factory.create());
      // This is the same adapterProvider that is passed to the list view factory and injected into
      // the fragment, so the view and the fragment are fed from one provider.
      adapterProvider = CachingProvider.wrap(PopularChannelAdapter_Factory.create(cardViewHelperProvider, viewHolderFactoryProvider, (ValueProvider) presenterProvider));
      layoutManagerProvider = CachingProvider.wrap(LayoutManagerFactory.create(contextProvider));
      itemAnimatorProvider = CachingProvider.wrap(ItemAnimatorFactory.create());
      itemDecorationProvider = CachingProvider.wrap(ItemDecorationFactory.create(contextProvider));
      // Built last because it depends on the adapter, layout manager, animator and decoration
      // providers, and on the context provider.
      newsListViewProvider = CachingProvider.wrap(NewsListViewFactory.create(contextProvider, (ValueProvider) adapterProvider, layoutManagerProvider, itemAnimatorProvider, itemDecorationProvider));
    }

    /**
     * Presenter, list view and adapter are fetched in this order. Fetching the list view first
     * asks adapterProvider, so the adapter injected next comes from the same provider. The
     * fragment is returned so callers can chain.
     */
    public final PopularChannelFragment injectFragment(PopularChannelFragment fragment) {
      BaseChannelFragment_MembersInjector.injectPresenter(fragment, presenterProvider.get());
      BaseChannelFragment_MembersInjector.injectNewsListView(fragment, newsListViewProvider.get());
      BaseChannelFragment_MembersInjector.injectNewsAdapter(fragment, adapterProvider.get());
      return fragment;
    }

    /**
     * Interface entry point. It delegates to injectFragment and drops the returned fragment.
     */
    @Override
    public void inject(PopularChannelFragment fragment) {
      injectFragment(fragment);
    }

    /**
     * initialize runs in the constructor, so every provider field is set once construction
     * returns. A null module throws here.
     */
    public PopularChannelComponentImpl(ChannelModule module) {
      initialize(module);
    }
  }

  /**
   * The holder passed to this constructor is not stored; both constructors yield the same empty
   * builder.
   */
  public static final class Builder {
    public Builder(ChannelModuleHolder holder) {
      this();
    }

    /**
     * Every call creates a new component, so providers are never shared between two builds.
     */
    public ChannelComponent build() {
      return new ChannelComponentImpl(this, null);
    }

    public Builder() {}
  }
}
