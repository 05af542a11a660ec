package com.wellatro.news.ui.newslist.newstructure.common.inject;

import android.content.Context;
import androidx.recyclerview.widget.RecyclerView;
import com.wellatro.news.data.card.Card;
import com.wellatro.news.ui.newslist.cardWidgets.viewholder.ActionHelperRelatedData;
import com.wellatro.news.ui.newslist.cardWidgets.viewholder.AdFeedBackListenerImpl;
import com.wellatro.news.ui.newslist.cardWidgets.viewholder.AdvertisementReport;
import com.wellatro.news.ui.newslist.cardWidgets.viewholder.NewRecyclerViewAdapter;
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
import com.wellatro.news.ui.newslist.newstructure.channel.normal.inject.stock.StockChannelComponent;
import com.wellatro.news.ui.newslist.newstructure.channel.normal.inject.stock.StockChannelTransformerModule;
import com.wellatro.news.ui.newslist.newstructure.channel.normal.inject.stock.StockChannelTransformerModule_ProvideGetListUseCaseTransformerFactory;
import com.wellatro.news.ui.newslist.newstructure.channel.normal.inject.stock.StockChannelTransformerModule_ProvideLoadMoreUseCaseTransformerFactory;
import com.wellatro.news.ui.newslist.newstructure.channel.normal.inject.stock.StockChannelTransformerModule_ProvideReadCacheUseCaseTransformerFactory;
import com.wellatro.news.ui.newslist.newstructure.channel.normal.inject.stock.StockChannelTransformerModule_ProvideRefreshUseCaseTransformerFactory;
import com.wellatro.news.ui.newslist.newstructure.channel.normal.inject.stock.StockChannelTransformerModule_ProvideUpdateUseCaseTransformerFactory;
import com.wellatro.news.ui.newslist.newstructure.channel.normal.inject.theme.ThemeChannelComponent;
import com.wellatro.news.ui.newslist.newstructure.channel.normal.presentation.NormalRefreshPresenter;
import com.wellatro.news.ui.newslist.newstructure.channel.normal.presentation.NormalRefreshPresenter_Factory;
import com.wellatro.news.ui.newslist.newstructure.channel.normal.presentation.stock.StockChannelFragment;
import com.wellatro.news.ui.newslist.newstructure.channel.normal.presentation.stock.StockChannelPresenter;
import com.wellatro.news.ui.newslist.newstructure.channel.normal.presentation.stock.StockChannelPresenter_Factory;
import com.wellatro.news.ui.newslist.newstructure.channel.normal.presentation.theme.ThemeChannelPresenter;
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
import com.wellatro.news.ui.stock.OptionalStockAdapter_Factory;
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
 * Component holding the data-source, repository-factory and helper providers that every nested
 * channel component built from this instance reads through DaggerUserComponent.this. A channel
 * component therefore builds its own repository from data sources that all components of one
 * DaggerUserComponent share.
 */
public final class DaggerUserComponent implements UserComponent {
  /**
   * These five fields are read through DaggerUserComponent.this while a channel component
   * initializes. They must be assigned before any nested component is constructed, or the
   * repository factory receives null providers.
   */
  public Provider<NormalChannelLocalDataSource> normalChannelLocalDataSourceProvider;

  public Provider<NormalChannelOfflineDataSource> normalChannelOfflineDataSourceProvider;

  public Provider<NormalChannelRemoteDataSource> normalChannelRemoteDataSourceProvider;

  public Provider<NormalChannelRepositoryFactory> normalChannelRepositoryFactoryProvider;

  public Provider<GenericCardRepositoryHelper> genericCardRepositoryHelperProvider;

/**
 * Per-channel graph for the stock channel. It is an inner class, so each instance is bound to one
 * DaggerUserComponent. Its constructor is private, so only the outer class creates it.
 */
public final class StockChannelComponentImpl implements StockChannelComponent {
  public ChannelModule channelModule;

  public CommonLinearRecyclerViewDeclarations commonLinearRecyclerViewDeclarations;

  public Provider<Context> provideContextProvider;

  public Provider<ChannelData> provideChannelDataProvider;

  public Provider<NormalChannelRepository> provideNormalChannelRepositoryProvider;

  public Provider<Scheduler> provideUiSchedulerProvider;

  public SchedulerModule schedulerModule;

  public Provider<ChannelBookStateChangeUseCase> channelBookStateChangeUseCaseProvider;

  public Provider<Scheduler> provideIoSchedulerProvider;

  public Provider<IncreaseRefCountUseCase> increaseRefCountUseCaseProvider;

  public Provider<DecreaseRefCountUseCase> decreaseRefCountUseCaseProvider;

  public Provider<ReportViewedIdsInNewsListUseCase> provideReportViewedIdsInNewsListUseCaseProvider;

  public Provider<NotifyRepositorySomeDataChangeUseCase> notifyRepositorySomeDataChangeUseCaseProvider;

  public StockChannelTransformerModule stockChannelTransformerModule;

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

  public Provider<StockChannelPresenter> stockChannelPresenterProvider;

  public Provider<RefreshData> provideRefreshDataProvider;

  public Provider<OptionalStockAdapter> optionalStockAdapterProvider;

  public Provider<RecyclerView.LayoutManager> provideLayoutManagerProvider;

  public Provider<RecyclerView.ItemAnimator> provideItemAnimatorProvider;

  public Provider<RecyclerView.ItemDecoration> provideItemDecorationProvider;

  public Provider<NewsRecyclerViewV2> newsRecyclerViewV2Provider;

  /**
   * Wiring runs once, here. Each instance gets its own memoized presenter, repository, adapter and
   * list view.
   */
  private StockChannelComponentImpl(ChannelModule channelModuleParam) {
    initialize(channelModuleParam);
  }

  /**
   * The raw Provider casts below pass typed providers to factories without generic checks, which
   * is why both warnings are suppressed.
   */
  @SuppressWarnings({"unchecked", "rawtypes"})
  public final void initialize(final ChannelModule channelModuleParam) {
    // A null module fails here with NullPointerException, before any provider is built.
    this.channelModule = Preconditions.checkNotNull(channelModuleParam);
    // Every provider is wrapped in DoubleCheck, so it creates its value on the first get() and
    // returns that same value for the life of this component. The order of the assignments matters
    // because each factory keeps the provider reference it is given at create time. If a field is
    // used before it is assigned, null is captured for good. For example, channel data must exist
    // before the repository, refresh and load-more providers that take it.
    this.provideChannelDataProvider = DoubleCheck.provider(ChannelModule_ProvideChannelDataFactory.create(channelModule));
    // One repository per component, built from this component's channel data and the outer
    // component's shared data sources. The bookmark, ref-count, data-change and all five list use
    // cases below receive this same memoized repository.
    this.provideNormalChannelRepositoryProvider = DoubleCheck.provider(CommonNormalModule_ProvideNormalChannelRepositoryFactory.create(provideChannelDataProvider, DaggerUserComponent.this.normalChannelRepositoryFactoryProvider, DaggerUserComponent.this.normalChannelLocalDataSourceProvider, DaggerUserComponent.this.normalChannelRemoteDataSourceProvider, DaggerUserComponent.this.normalChannelOfflineDataSourceProvider, DaggerUserComponent.this.genericCardRepositoryHelperProvider));
    // A fresh SchedulerModule is created per component rather than passed in. The UI and IO
    // scheduler providers are then memoized per component.
    this.schedulerModule = new SchedulerModule();
    this.provideUiSchedulerProvider = DoubleCheck.provider(SchedulerModule_ProvideUiSchedulerFactory.create(schedulerModule));
    this.channelBookStateChangeUseCaseProvider = DoubleCheck.provider(ChannelBookStateChangeUseCase_Factory.create((Provider) provideNormalChannelRepositoryProvider, provideUiSchedulerProvider));
    this.provideIoSchedulerProvider = DoubleCheck.provider(SchedulerModule_ProvideIoSchedulerFactory.create(schedulerModule));
    this.increaseRefCountUseCaseProvider = DoubleCheck.provider(IncreaseRefCountUseCase_Factory.create((Provider) provideNormalChannelRepositoryProvider, provideIoSchedulerProvider, provideUiSchedulerProvider));
    this.decreaseRefCountUseCaseProvider = DoubleCheck.provider(DecreaseRefCountUseCase_Factory.create((Provider) provideNormalChannelRepositoryProvider, provideIoSchedulerProvider, provideUiSchedulerProvider));
    this.provideReportViewedIdsInNewsListUseCaseProvider = DoubleCheck.provider(ChannelModule_ProvideReportViewedIdsInNewsListUseCaseFactory.create(channelModule, provideUiSchedulerProvider));
    this.notifyRepositorySomeDataChangeUseCaseProvider = DoubleCheck.provider(NotifyRepositorySomeDataChangeUseCase_Factory.create((Provider) provideNormalChannelRepositoryProvider, provideUiSchedulerProvider));
    // The transformer module is also created here, not supplied by the caller. Only the refresh
    // and load-more transformer sets depend on channel data. The read-cache, update and get-list
    // sets take no inputs besides the module.
    this.stockChannelTransformerModule = new StockChannelTransformerModule();
    this.provideReadCacheUseCaseTransformerProvider = DoubleCheck.provider(StockChannelTransformerModule_ProvideReadCacheUseCaseTransformerFactory.create(stockChannelTransformerModule));
    this.normalReadCacheUseCaseProvider = DoubleCheck.provider(NormalReadCacheUseCase_Factory.create(provideNormalChannelRepositoryProvider, provideIoSchedulerProvider, provideUiSchedulerProvider, provideReadCacheUseCaseTransformerProvider));
    this.provideRefreshUseCaseTransformerProvider = DoubleCheck.provider(StockChannelTransformerModule_ProvideRefreshUseCaseTransformerFactory.create(stockChannelTransformerModule, provideChannelDataProvider));
    this.normalChannelRefreshUseCaseProvider = DoubleCheck.provider(NormalChannelRefreshUseCase_Factory.create(provideNormalChannelRepositoryProvider, provideIoSchedulerProvider, provideUiSchedulerProvider, provideRefreshUseCaseTransformerProvider));
    this.provideLoadMoreUseCaseTransformerProvider = DoubleCheck.provider(StockChannelTransformerModule_ProvideLoadMoreUseCaseTransformerFactory.create(stockChannelTransformerModule, provideChannelDataProvider));
    this.normalChannelLoadMoreUseCaseProvider = DoubleCheck.provider(NormalChannelLoadMoreUseCase_Factory.create(provideNormalChannelRepositoryProvider, provideIoSchedulerProvider, provideUiSchedulerProvider, provideLoadMoreUseCaseTransformerProvider));
    this.provideUpdateUseCaseTransformerProvider = DoubleCheck.provider(StockChannelTransformerModule_ProvideUpdateUseCaseTransformerFactory.create(stockChannelTransformerModule));
    this.normalChannelUpdateUseCaseProvider = DoubleCheck.provider(NormalChannelUpdateUseCase_Factory.create(provideNormalChannelRepositoryProvider, provideIoSchedulerProvider, provideUiSchedulerProvider, provideUpdateUseCaseTransformerProvider));
    this.provideGetListUseCaseTransformerProvider = DoubleCheck.provider(StockChannelTransformerModule_ProvideGetListUseCaseTransformerFactory.create(stockChannelTransformerModule));
    this.normalChannelGetListUseCaseProvider = DoubleCheck.provider(NormalChannelGetListUseCase_Factory.create(provideNormalChannelRepositoryProvider, provideIoSchedulerProvider, provideUiSchedulerProvider, provideGetListUseCaseTransformerProvider));
    // The refresh presenter combines the five list use cases. All of them share one repository and
    // one pair of schedulers, so their results apply to the same stored list.
    this.normalRefreshPresenterProvider = DoubleCheck.provider(NormalRefreshPresenter_Factory.create(normalReadCacheUseCaseProvider, normalChannelRefreshUseCaseProvider, normalChannelLoadMoreUseCaseProvider, normalChannelUpdateUseCaseProvider, normalChannelGetListUseCaseProvider));
    // The stock presenter receives the channel-level use cases plus the refresh presenter. Every
    // get() within this component returns the same presenter.
    this.stockChannelPresenterProvider = DoubleCheck.provider(StockChannelPresenter_Factory.create(provideChannelDataProvider, channelBookStateChangeUseCaseProvider, increaseRefCountUseCaseProvider, decreaseRefCountUseCaseProvider, provideReportViewedIdsInNewsListUseCaseProvider, notifyRepositorySomeDataChangeUseCaseProvider, normalRefreshPresenterProvider));
    // Context and refresh data are read only by the adapter and list-view providers that follow.
    // They come after the presenter chain because nothing above depends on them.
    this.provideContextProvider = DoubleCheck.provider(ChannelModule_ProvideContextFactory.create(channelModule));
    this.provideRefreshDataProvider = DoubleCheck.provider(ChannelModule_ProvideRefreshDataFactory.create(channelModule));
    // The adapter is memoized. The instance handed to the list view and the one injected into the
    // fragment are therefore the same object.
    this.optionalStockAdapterProvider = DoubleCheck.provider(OptionalStockAdapter_Factory.create(provideContextProvider, provideRefreshDataProvider));
    // The layout manager and item animator take this declarations instance. The item decoration
    // factory takes only the context.
    this.commonLinearRecyclerViewDeclarations = new CommonLinearRecyclerViewDeclarations();
    this.provideLayoutManagerProvider = DoubleCheck.provider(CommonLinearRecyclerViewDeclarations_ProvideLayoutManagerFactory.create(commonLinearRecyclerViewDeclarations, provideContextProvider));
    this.provideItemAnimatorProvider = DoubleCheck.provider(CommonLinearRecyclerViewDeclarations_ProvideItemAnimatorFactory.create(commonLinearRecyclerViewDeclarations));
    this.provideItemDecorationProvider = DoubleCheck.provider(CommonLinearRecyclerViewDeclarations_ProvideItemDecorationFactory.create(provideContextProvider));
    // The adapter provider is passed raw because the list view factory expects a different
    // provider type than the OptionalStockAdapter provider. The list view and the fragment still
    // end up sharing one adapter instance.
    this.newsRecyclerViewV2Provider = DoubleCheck.provider(NewsRecyclerViewV2_Factory.create(provideContextProvider, (Provider) optionalStockAdapterProvider, provideLayoutManagerProvider, provideItemAnimatorProvider, provideItemDecorationProvider));
  }

  @Override
  public void inject(StockChannelFragment stockChannelFragment) {
    injectStockChannelFragment(stockChannelFragment);
  }

  /**
   * Sets the presenter, the list view and the adapter on the fragment, in that order, and returns
   * the same fragment. Because every provider is memoized, injecting a second fragment with this
   * component gives it the very same presenter, list view and adapter objects.
   */
  public final StockChannelFragment injectStockChannelFragment(StockChannelFragment instance) {
    BaseChannelFragment_MembersInjector.injectPresenter(instance, stockChannelPresenterProvider.get());
    BaseChannelFragment_MembersInjector.injectNewsListView(instance, newsRecyclerViewV2Provider.get());
    // This is the same adapter object already held by the list view injected on the line above.
    BaseChannelFragment_MembersInjector.injectNewsAdapter(instance, optionalStockAdapterProvider.get());
    return instance;
  }
}

/**
 * Per-channel graph for the theme channel, also an inner class bound to one DaggerUserComponent.
 * It holds the same repository, scheduler and use-case providers as the stock component but has no
 * transformer-module field. Its list uses a NewRecyclerViewAdapter with action-helper and
 * advertisement providers instead of the stock adapter.
 */
public final class ThemeChannelComponentImpl implements ThemeChannelComponent {
  public ChannelModule channelModule;

  public Provider<Context> provideContextProvider;

  public Provider<ChannelData> provideChannelDataProvider;

  public Provider<NormalChannelRepository> provideNormalChannelRepositoryProvider;

  public Provider<Scheduler> provideUiSchedulerProvider;

  public SchedulerModule schedulerModule;

  public Provider<ChannelBookStateChangeUseCase> channelBookStateChangeUseCaseProvider;

  public Provider<Scheduler> provideIoSchedulerProvider;

  public Provider<IncreaseRefCountUseCase> increaseRefCountUseCaseProvider;

  public Provider<DecreaseRefCountUseCase> decreaseRefCountUseCaseProvider;

  public Provider<ReportViewedIdsInNewsListUseCase> provideReportViewedIdsInNewsListUseCaseProvider;

  public Provider<NotifyRepositorySomeDataChangeUseCase> notifyRepositorySomeDataChangeUseCaseProvider;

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

  public Provider<ThemeChannelPresenter> themeChannelPresenterProvider;

  public Provider<RefreshData> provideRefreshDataProvider;

  /**
   * Action-helper data is a separate provider feeding the theme adapter. The stock component has
   * no counterpart.
   */
  public Provider<ActionHelperRelatedData> actionHelperRelatedDataProvider;

  public Provider<NewRecyclerViewAdapter> newRecyclerViewAdapterProvider;

  public Provider<RecyclerView.LayoutManager> provideLayoutManagerProvider;

  public Provider<RecyclerView.ItemAnimator> provideItemAnimatorProvider;

  public Provider<RecyclerView.ItemDecoration> provideItemDecorationProvider;

  public Provider<NewsRecyclerViewV2> newsRecyclerViewV2Provider;

  /**
   * Advertisement feedback and report providers exist only on the theme component. Each is
   * memoized per component like the rest.
   */
  public Provider<AdFeedBackListenerImpl> adFeedBackListenerImplProvider;

  public Provider<AdvertisementReport> advertisementReportProvider;
}
}
