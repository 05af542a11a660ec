/*
 * Builds the object graph for the FM channel screen and injects an FmChannelFragment with its
 * presenter, list view and adapter. The Builder collects three module instances, requiring
 * ChannelModule and defaulting the other two, and the constructor wires every binding once in
 * initialize. Each binding is a DoubleCheck-wrapped provider, so nothing is created until it is
 * first requested, and later requests to this component return the same cached object. Data flows
 * from the data sources through one shared FmChannelRepository into the use cases, then into
 * FmRefreshPresenter and FmChannelPresenter, and that presenter is in turn handed to the ad
 * feedback listener and the adapter.
 */
package com.wellatro.news.ui.newslist.newstructure.channel.normal.fm.inject;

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
import com.wellatro.news.ui.newslist.newstructure.channel.normal.data.NormalChannelOfflineDataSource;
import com.wellatro.news.ui.newslist.newstructure.channel.normal.data.NormalChannelRemoteDataSource;
import com.wellatro.news.ui.newslist.newstructure.channel.normal.fm.data.FmChannelLocalDataSource;
import com.wellatro.news.ui.newslist.newstructure.channel.normal.fm.data.FmChannelLocalDataSource_Factory;
import com.wellatro.news.ui.newslist.newstructure.channel.normal.fm.data.FmChannelRepository;
import com.wellatro.news.ui.newslist.newstructure.channel.normal.fm.data.FmChannelRepository_Factory;
import com.wellatro.news.ui.newslist.newstructure.channel.normal.fm.domain.FmChannelGetListUseCase;
import com.wellatro.news.ui.newslist.newstructure.channel.normal.fm.domain.FmChannelGetListUseCase_Factory;
import com.wellatro.news.ui.newslist.newstructure.channel.normal.fm.domain.FmChannelLoadMoreUseCase;
import com.wellatro.news.ui.newslist.newstructure.channel.normal.fm.domain.FmChannelLoadMoreUseCase_Factory;
import com.wellatro.news.ui.newslist.newstructure.channel.normal.fm.domain.FmChannelRefreshUseCase;
import com.wellatro.news.ui.newslist.newstructure.channel.normal.fm.domain.FmChannelRefreshUseCase_Factory;
import com.wellatro.news.ui.newslist.newstructure.channel.normal.fm.domain.FmChannelUpdateUseCase;
import com.wellatro.news.ui.newslist.newstructure.channel.normal.fm.domain.FmChannelUpdateUseCase_Factory;
import com.wellatro.news.ui.newslist.newstructure.channel.normal.fm.domain.FmReadCacheUseCase;
import com.wellatro.news.ui.newslist.newstructure.channel.normal.fm.domain.FmReadCacheUseCase_Factory;
import com.wellatro.news.ui.newslist.newstructure.channel.normal.fm.presentation.FmChannelFragment;
import com.wellatro.news.ui.newslist.newstructure.channel.normal.fm.presentation.FmChannelPresenter;
import com.wellatro.news.ui.newslist.newstructure.channel.normal.fm.presentation.FmChannelPresenter_Factory;
import com.wellatro.news.ui.newslist.newstructure.channel.normal.fm.presentation.FmRefreshPresenter;
import com.wellatro.news.ui.newslist.newstructure.channel.normal.fm.presentation.FmRefreshPresenter_Factory;
import com.wellatro.news.ui.newslist.newstructure.channel.normal.inject.NormalChannelTransformerModule;
import com.wellatro.news.ui.newslist.newstructure.channel.normal.inject.NormalChannelTransformerModule_ProvideLoadMoreUseCaseTransformerFactory;
import com.wellatro.news.ui.newslist.newstructure.channel.normal.inject.NormalChannelTransformerModule_ProvideReadCacheUseCaseTransformerFactory;
import com.wellatro.news.ui.newslist.newstructure.channel.normal.inject.NormalChannelTransformerModule_ProvideRefreshUseCaseTransformerFactory;
import com.wellatro.news.ui.newslist.newstructure.channel.normal.inject.NormalChannelTransformerModule_ProvideUpdateUseCaseTransformerFactory;
import com.wellatro.news.ui.newslist.newstructure.common.adapter.RefreshData;
import com.wellatro.news.ui.newslist.newstructure.common.data.helper.GenericCardRepositoryHelper;
import com.wellatro.news.ui.newslist.newstructure.common.inject.NewsListDeclarations_ProvideItemAnimatorFactory;
import com.wellatro.news.ui.newslist.newstructure.common.inject.NewsListDeclarations_ProvideItemDecorationFactory;
import com.wellatro.news.ui.newslist.newstructure.common.inject.NewsListDeclarations_ProvideLayoutManagerFactory;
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
 * The raw Provider casts in initialize need these suppressions, because they pass providers across
 * generic types without a checked conversion.
 */
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class DaggerFmChannelComponent implements FmChannelComponent {
  // Holds the channel data from ChannelModule; all four transformer sets and the channel presenter
  // are built from this one cached instance.
  private Provider<ChannelData> provideChannelDataProvider;

  private Provider<FmChannelLocalDataSource> fmChannelLocalDataSourceProvider;

  private Provider<NormalChannelRemoteDataSource> provideNormalChannelRemoteDataSourceProvider;

  private Provider<NormalChannelOfflineDataSource> provideNormalChannelOfflineDataSourceProvider;

  private Provider<GenericCardRepositoryHelper> provideGenericCardRepositoryHelperProvider;

  // One repository shared by the book-state, ref-count and data-change use cases and by all five
  // FM list use cases, so every one of them acts on the same repository object.
  private Provider<FmChannelRepository> fmChannelRepositoryProvider;

  // The UI and IO schedulers come from the same SchedulerModule. The list and ref-count use cases
  // receive both, while book-state change, viewed-ids reporting and data-change notification take
  // only the UI scheduler.
  private Provider<Scheduler> provideUiSchedulerProvider;

  private Provider<ChannelBookStateChangeUseCase> channelBookStateChangeUseCaseProvider;

  private Provider<Scheduler> provideIoSchedulerProvider;

  private Provider<IncreaseRefCountUseCase> increaseRefCountUseCaseProvider;

  private Provider<DecreaseRefCountUseCase> decreaseRefCountUseCaseProvider;

  private Provider<ReportViewedIdsInNewsListUseCase> provideReportViewedIdsInNewsListUseCaseProvider;

  private Provider<NotifyRepositorySomeDataChangeUseCase> notifyRepositorySomeDataChangeUseCaseProvider;

  private Provider<Set<ObservableTransformer<ReadCacheResponse<Card>, ReadCacheResponse<Card>>>> provideReadCacheUseCaseTransformerProvider;

  private Provider<FmReadCacheUseCase> fmReadCacheUseCaseProvider;

  // Shared by the refresh use case and the get-list use case, so both apply the same transformer
  // set.
  private Provider<Set<ObservableTransformer<ChannelResponse, ChannelResponse>>> provideRefreshUseCaseTransformerProvider;

  private Provider<FmChannelRefreshUseCase> fmChannelRefreshUseCaseProvider;

  private Provider<Set<ObservableTransformer<ChannelResponse, ChannelResponse>>> provideLoadMoreUseCaseTransformerProvider;

  private Provider<FmChannelLoadMoreUseCase> fmChannelLoadMoreUseCaseProvider;

  private Provider<Set<ObservableTransformer<UpdateResponse<Card>, UpdateResponse<Card>>>> provideUpdateUseCaseTransformerProvider;

  private Provider<FmChannelUpdateUseCase> fmChannelUpdateUseCaseProvider;

  private Provider<FmChannelGetListUseCase> fmChannelGetListUseCaseProvider;

  private Provider<FmRefreshPresenter> fmRefreshPresenterProvider;

  // A single presenter instance is reused by the fragment, the ad feedback listener and the
  // adapter.
  private Provider<FmChannelPresenter> fmChannelPresenterProvider;

  private Provider<Context> provideContextProvider;

  private Provider<RefreshData> provideRefreshDataProvider;

  private Provider<AdFeedBackListenerImpl> adFeedBackListenerImplProvider;

  private Provider<ActionHelperRelatedData> actionHelperRelatedDataProvider;

  private Provider<AdvertisementReport> advertisementReportProvider;

  // The same adapter object is passed to the recycler view and also injected into the fragment.
  private Provider<NewRecyclerViewAdapter> newRecyclerViewAdapterProvider;

  private Provider<RecyclerView.LayoutManager> provideLayoutManagerProvider;

  private Provider<RecyclerView.ItemAnimator> provideItemAnimatorProvider;

  private Provider<RecyclerView.ItemDecoration> provideItemDecorationProvider;

  private Provider<NewsRecyclerViewV2> newsRecyclerViewV2Provider;

  // Private, so instances come only through Builder.build, which checks for the required module
  // first.
  private DaggerFmChannelComponent(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  @SuppressWarnings("unchecked")
  private void initialize(final Builder builder) {
    // Providers must be assigned in dependency order. Each factory captures the value a provider
    // field holds at the moment the factory is created, so using a field before its assignment
    // line would hand the factory null. Wrapping in DoubleCheck means every binding is created
    // lazily on its first get() and is then cached for the life of this component.
    this.provideChannelDataProvider = DoubleCheck.provider(ChannelModule_ProvideChannelDataFactory.create(builder.channelModule));
    this.fmChannelLocalDataSourceProvider = DoubleCheck.provider(FmChannelLocalDataSource_Factory.create());
    // These three come from FmModule's static provider methods, so no FmModule instance is needed
    // or kept in the Builder.
    this.provideNormalChannelRemoteDataSourceProvider = DoubleCheck.provider(FmModule_ProvideNormalChannelRemoteDataSourceFactory.create());
    this.provideNormalChannelOfflineDataSourceProvider = DoubleCheck.provider(FmModule_ProvideNormalChannelOfflineDataSourceFactory.create());
    this.provideGenericCardRepositoryHelperProvider = DoubleCheck.provider(FmModule_ProvideGenericCardRepositoryHelperFactory.create());
    // The repository is built from the local, remote and offline data sources plus the card
    // helper, and all four of those must already be assigned above this line.
    this.fmChannelRepositoryProvider = DoubleCheck.provider(FmChannelRepository_Factory.create(fmChannelLocalDataSourceProvider, provideNormalChannelRemoteDataSourceProvider, provideNormalChannelOfflineDataSourceProvider, provideGenericCardRepositoryHelperProvider));
    this.provideUiSchedulerProvider = DoubleCheck.provider(SchedulerModule_ProvideUiSchedulerFactory.create(builder.schedulerModule));
    // The raw cast passes the FmChannelRepository provider without matching the factory's generic
    // parameter type. FmModule binds that repository to IUpdatableCardListRepository and
    // IReferenceCounter, so one instance fills those roles.
    this.channelBookStateChangeUseCaseProvider = DoubleCheck.provider(ChannelBookStateChangeUseCase_Factory.create((Provider) fmChannelRepositoryProvider, provideUiSchedulerProvider));
    this.provideIoSchedulerProvider = DoubleCheck.provider(SchedulerModule_ProvideIoSchedulerFactory.create(builder.schedulerModule));
    // The increase and decrease ref-count use cases share the same repository and both schedulers,
    // so both operate on one repository object.
    this.increaseRefCountUseCaseProvider = DoubleCheck.provider(IncreaseRefCountUseCase_Factory.create((Provider) fmChannelRepositoryProvider, provideIoSchedulerProvider, provideUiSchedulerProvider));
    this.decreaseRefCountUseCaseProvider = DoubleCheck.provider(DecreaseRefCountUseCase_Factory.create((Provider) fmChannelRepositoryProvider, provideIoSchedulerProvider, provideUiSchedulerProvider));
    // Unlike its neighbours, this use case is produced by the ChannelModule instance and does not
    // receive the repository.
    this.provideReportViewedIdsInNewsListUseCaseProvider = DoubleCheck.provider(ChannelModule_ProvideReportViewedIdsInNewsListUseCaseFactory.create(builder.channelModule, provideUiSchedulerProvider));
    this.notifyRepositorySomeDataChangeUseCaseProvider = DoubleCheck.provider(NotifyRepositorySomeDataChangeUseCase_Factory.create((Provider) fmChannelRepositoryProvider, provideUiSchedulerProvider));
    // Each of the four transformer sets is built from the NormalChannelTransformerModule instance
    // and the shared channel data, then handed to the matching use case below it.
    this.provideReadCacheUseCaseTransformerProvider = DoubleCheck.provider(NormalChannelTransformerModule_ProvideReadCacheUseCaseTransformerFactory.create(builder.normalChannelTransformerModule, provideChannelDataProvider));
    this.fmReadCacheUseCaseProvider = DoubleCheck.provider(FmReadCacheUseCase_Factory.create(fmChannelRepositoryProvider, provideIoSchedulerProvider, provideUiSchedulerProvider, provideReadCacheUseCaseTransformerProvider));
    this.provideRefreshUseCaseTransformerProvider = DoubleCheck.provider(NormalChannelTransformerModule_ProvideRefreshUseCaseTransformerFactory.create(builder.normalChannelTransformerModule, provideChannelDataProvider));
    this.fmChannelRefreshUseCaseProvider = DoubleCheck.provider(FmChannelRefreshUseCase_Factory.create(fmChannelRepositoryProvider, provideIoSchedulerProvider, provideUiSchedulerProvider, provideRefreshUseCaseTransformerProvider));
    this.provideLoadMoreUseCaseTransformerProvider = DoubleCheck.provider(NormalChannelTransformerModule_ProvideLoadMoreUseCaseTransformerFactory.create(builder.normalChannelTransformerModule, provideChannelDataProvider));
    this.fmChannelLoadMoreUseCaseProvider = DoubleCheck.provider(FmChannelLoadMoreUseCase_Factory.create(fmChannelRepositoryProvider, provideIoSchedulerProvider, provideUiSchedulerProvider, provideLoadMoreUseCaseTransformerProvider));
    this.provideUpdateUseCaseTransformerProvider = DoubleCheck.provider(NormalChannelTransformerModule_ProvideUpdateUseCaseTransformerFactory.create(builder.normalChannelTransformerModule, provideChannelDataProvider));
    this.fmChannelUpdateUseCaseProvider = DoubleCheck.provider(FmChannelUpdateUseCase_Factory.create(fmChannelRepositoryProvider, provideIoSchedulerProvider, provideUiSchedulerProvider, provideUpdateUseCaseTransformerProvider));
    // The get-list use case reuses the refresh transformer set instead of having a set of its own.
    this.fmChannelGetListUseCaseProvider = DoubleCheck.provider(FmChannelGetListUseCase_Factory.create(fmChannelRepositoryProvider, provideIoSchedulerProvider, provideUiSchedulerProvider, provideRefreshUseCaseTransformerProvider));
    // FmRefreshPresenter gathers the five list use cases, and it must be assigned before the
    // channel presenter that takes it.
    this.fmRefreshPresenterProvider = DoubleCheck.provider(FmRefreshPresenter_Factory.create(fmReadCacheUseCaseProvider, fmChannelRefreshUseCaseProvider, fmChannelLoadMoreUseCaseProvider, fmChannelUpdateUseCaseProvider, fmChannelGetListUseCaseProvider));
    // The channel presenter combines the channel data, the four repository-level use cases, the
    // viewed-ids reporter and the refresh presenter.
    this.fmChannelPresenterProvider = DoubleCheck.provider(FmChannelPresenter_Factory.create(provideChannelDataProvider, channelBookStateChangeUseCaseProvider, increaseRefCountUseCaseProvider, decreaseRefCountUseCaseProvider, provideReportViewedIdsInNewsListUseCaseProvider, notifyRepositorySomeDataChangeUseCaseProvider, fmRefreshPresenterProvider));
    // Context and refresh data both come from the ChannelModule instance supplied to the Builder.
    this.provideContextProvider = DoubleCheck.provider(ChannelModule_ProvideContextFactory.create(builder.channelModule));
    this.provideRefreshDataProvider = DoubleCheck.provider(ChannelModule_ProvideRefreshDataFactory.create(builder.channelModule));
    // The ad feedback listener gets the cached presenter provider, so it shares the fragment's
    // presenter instance.
    this.adFeedBackListenerImplProvider = DoubleCheck.provider(AdFeedBackListenerImpl_Factory.create(provideContextProvider, (Provider) fmChannelPresenterProvider));
    this.actionHelperRelatedDataProvider = DoubleCheck.provider(ActionHelperRelatedData_Factory.create(provideRefreshDataProvider, provideContextProvider, adFeedBackListenerImplProvider));
    this.advertisementReportProvider = DoubleCheck.provider(AdvertisementReport_Factory.create());
    // The adapter depends on the action helper, the ad report and the presenter, and it must be
    // assigned before the recycler view that receives it.
    this.newRecyclerViewAdapterProvider = DoubleCheck.provider(NewRecyclerViewAdapter_Factory.create(actionHelperRelatedDataProvider, advertisementReportProvider, (Provider) fmChannelPresenterProvider));
    // The layout manager, item animator and decoration come from the NewsListDeclarations
    // factories that FmModule includes.
    this.provideLayoutManagerProvider = DoubleCheck.provider(NewsListDeclarations_ProvideLayoutManagerFactory.create(provideContextProvider));
    this.provideItemAnimatorProvider = DoubleCheck.provider(NewsListDeclarations_ProvideItemAnimatorFactory.create());
    this.provideItemDecorationProvider = DoubleCheck.provider(NewsListDeclarations_ProvideItemDecorationFactory.create(provideContextProvider));
    // Because every provider caches, the recycler view is created with the exact adapter that the
    // fragment later receives.
    this.newsRecyclerViewV2Provider = DoubleCheck.provider(NewsRecyclerViewV2_Factory.create(provideContextProvider, (Provider) newRecyclerViewAdapterProvider, provideLayoutManagerProvider, provideItemAnimatorProvider, provideItemDecorationProvider));
  }

  @Override
  public void inject(FmChannelFragment fragment) {
    // Delegates to the private injector and ignores the fragment it returns.
    injectFmChannelFragment(fragment);
  }

  // Each get() builds its object graph on the first call and returns the cached object afterwards.
  // As a result, a second inject call hands a new fragment the same presenter, view and adapter.
  private FmChannelFragment injectFmChannelFragment(FmChannelFragment instance) {
    BaseChannelFragment_MembersInjector.injectPresenter(instance, fmChannelPresenterProvider.get());
    // Getting the list view also builds the adapter, so the next line returns that already cached
    // adapter.
    BaseChannelFragment_MembersInjector.injectNewsListView(instance, newsRecyclerViewV2Provider.get());
    BaseChannelFragment_MembersInjector.injectNewsAdapter(instance, newRecyclerViewAdapterProvider.get());
    return instance;
  }

  // Collects the module instances before build. The setters may be called in any order, and each
  // one replaces any value set earlier.
  public static final class Builder {
    private ChannelModule channelModule;

    private SchedulerModule schedulerModule;

    private NormalChannelTransformerModule normalChannelTransformerModule;

    private Builder() {
    }

    /**
     * ChannelModule has no fallback, so the caller must supply it. The other two modules fall back
     * to new instances created with no arguments.
     */
    public FmChannelComponent build() {
      // Failing here, before any provider is wired, stops a component from being built without its
      // channel module.
      if (channelModule == null) {
        throw new IllegalStateException(ChannelModule.class.getCanonicalName() + " must be set");
      }
      if (schedulerModule == null) {
        this.schedulerModule = new SchedulerModule();
      }
      if (normalChannelTransformerModule == null) {
        this.normalChannelTransformerModule = new NormalChannelTransformerModule();
      }
      // The component reads the modules from this Builder while it is being constructed. Building
      // twice yields two independent components whose caches are separate but which share these
      // module instances.
      return new DaggerFmChannelComponent(this);
    }

    public Builder channelModule(ChannelModule channelModule) {
      // checkNotNull throws on null, so passing a null module fails at this call rather than later
      // in build.
      this.channelModule = Preconditions.checkNotNull(channelModule);
      return this;
    }

    public Builder schedulerModule(SchedulerModule schedulerModule) {
      // Rejecting null here keeps an explicit null from being silently swapped for the default in
      // build.
      this.schedulerModule = Preconditions.checkNotNull(schedulerModule);
      return this;
    }

    public Builder normalChannelTransformerModule(NormalChannelTransformerModule normalChannelTransformerModule) {
      this.normalChannelTransformerModule = Preconditions.checkNotNull(normalChannelTransformerModule);
      return this;
    }
  }
}
