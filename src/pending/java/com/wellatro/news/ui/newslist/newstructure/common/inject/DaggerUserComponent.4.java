package com.wellatro.news.ui.newslist.newstructure.common.inject;

import android.content.Context;
import androidx.recyclerview.widget.RecyclerView;
import com.wellatro.news.data.card.Card;
import com.wellatro.news.lockscreen.feed.domain.LockScreenLoadMoreUseCase;
import com.wellatro.news.lockscreen.feed.domain.LockScreenRefreshUseCase;
import com.wellatro.news.lockscreen.feed.inject.LockScreenFeedComponent;
import com.wellatro.news.lockscreen.feed.inject.LockScreenFeedModule;
import com.wellatro.news.lockscreen.feed.presentation.LockScreenFeedAdapter;
import com.wellatro.news.lockscreen.feed.presentation.LockScreenFeedPresenter;
import com.wellatro.news.lockscreen.feed.presentation.LockScreenFeedRefreshListView;
import com.wellatro.news.lockscreen.feed.presentation.LockScreenFeedRefreshPresenter;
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
import com.wellatro.news.ui.newslist.newstructure.channel.normal.data.NormalChannelLocalDataSource;
import com.wellatro.news.ui.newslist.newstructure.channel.normal.data.NormalChannelOfflineDataSource;
import com.wellatro.news.ui.newslist.newstructure.channel.normal.data.NormalChannelRemoteDataSource;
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
import com.wellatro.news.ui.newslist.newstructure.duanneirongList.data.DNRListListRepository;
import com.wellatro.news.ui.newslist.newstructure.duanneirongList.data.DNRListRemoteDataSource;
import com.wellatro.news.ui.newslist.newstructure.duanneirongList.domain.DNRListCacheUseCase;
import com.wellatro.news.ui.newslist.newstructure.duanneirongList.domain.DNRListCacheUseCase_Factory;
import com.wellatro.news.ui.newslist.newstructure.duanneirongList.domain.DNRListGetListUseCase;
import com.wellatro.news.ui.newslist.newstructure.duanneirongList.domain.DNRListGetListUseCase_Factory;
import com.wellatro.news.ui.newslist.newstructure.duanneirongList.domain.DNRListLoadMoreUseCase;
import com.wellatro.news.ui.newslist.newstructure.duanneirongList.domain.DNRListLoadMoreUseCase_Factory;
import com.wellatro.news.ui.newslist.newstructure.duanneirongList.domain.DNRListRefreshUseCase;
import com.wellatro.news.ui.newslist.newstructure.duanneirongList.domain.DNRListRefreshUseCase_Factory;
import com.wellatro.news.ui.newslist.newstructure.duanneirongList.domain.DNRListUpdateUseCase;
import com.wellatro.news.ui.newslist.newstructure.duanneirongList.domain.DNRListUpdateUseCase_Factory;
import com.wellatro.news.ui.newslist.newstructure.duanneirongList.inject.DNRListComponent;
import com.wellatro.news.ui.newslist.newstructure.duanneirongList.inject.DNRListListModule_ProvideNormalChannelRepositoryFactory;
import com.wellatro.news.ui.newslist.newstructure.duanneirongList.inject.DNRTransformerModule;
import com.wellatro.news.ui.newslist.newstructure.duanneirongList.inject.DNRTransformerModule_ProvideLoadMoreUseCaseTransformerFactory;
import com.wellatro.news.ui.newslist.newstructure.duanneirongList.inject.DNRTransformerModule_ProvideReadCacheUseCaseTransformerFactory;
import com.wellatro.news.ui.newslist.newstructure.duanneirongList.inject.DNRTransformerModule_ProvideRefreshUseCaseTransformerFactory;
import com.wellatro.news.ui.newslist.newstructure.duanneirongList.inject.DNRTransformerModule_ProvideUpdateUseCaseTransformerFactory;
import com.wellatro.news.ui.newslist.newstructure.duanneirongList.presentation.DNRListFragment;
import com.wellatro.news.ui.newslist.newstructure.duanneirongList.presentation.DNRListPresenter;
import com.wellatro.news.ui.newslist.newstructure.duanneirongList.presentation.DNRListPresenter_Factory;
import com.wellatro.news.ui.newslist.newstructure.duanneirongList.presentation.DNRListRefreshPresenter;
import com.wellatro.news.ui.newslist.newstructure.duanneirongList.presentation.DNRListRefreshPresenter_Factory;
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
 * Holds the data-source providers that subcomponents share. Inner component classes read these
 * fields directly, so they must be assigned before any subcomponent is built.
 */
public final class DaggerUserComponent implements UserComponent {
  public Provider<DNRListRemoteDataSource> dNRListRemoteDataSourceProvider;
  public Provider<GenericCardRepositoryHelper> genericCardRepositoryHelperProvider;
  public Provider<NormalChannelLocalDataSource> normalChannelLocalDataSourceProvider;
  public Provider<NormalChannelOfflineDataSource> normalChannelOfflineDataSourceProvider;
  public Provider<NormalChannelRemoteDataSource> normalChannelRemoteDataSourceProvider;
  /**
   * Wires the object graph for one DNRListFragment channel. Every binding is wrapped in
   * DoubleCheck, so within one instance of this component each type is created once and then
   * reused. Calling inject() on two fragments through the same component hands them the same
   * presenter, list view and adapter.
   */
  public final class DNRListComponentImpl implements DNRListComponent {
    public Provider<ActionHelperRelatedData> actionHelperRelatedDataProvider;
    public Provider<AdFeedBackListenerImpl> adFeedBackListenerImplProvider;
    public Provider<AdvertisementReport> advertisementReportProvider;
    public Provider<ChannelBookStateChangeUseCase> channelBookStateChangeUseCaseProvider;
    public ChannelModule channelModule;
    public Provider<DNRListCacheUseCase> dNRListCacheUseCaseProvider;
    public Provider<DNRListGetListUseCase> dNRListGetListUseCaseProvider;
    public Provider<DNRListLoadMoreUseCase> dNRListLoadMoreUseCaseProvider;
    public Provider<DNRListPresenter> dNRListPresenterProvider;
    public Provider<DNRListRefreshPresenter> dNRListRefreshPresenterProvider;
    public Provider<DNRListRefreshUseCase> dNRListRefreshUseCaseProvider;
    public Provider<DNRListUpdateUseCase> dNRListUpdateUseCaseProvider;
    public DNRTransformerModule dNRTransformerModule;
    public Provider<DecreaseRefCountUseCase> decreaseRefCountUseCaseProvider;
    public Provider<IncreaseRefCountUseCase> increaseRefCountUseCaseProvider;
    public Provider<NewRecyclerViewAdapter> newRecyclerViewAdapterProvider;
    public Provider<NewsRecyclerViewV2> newsRecyclerViewV2Provider;
    public Provider<NotifyRepositorySomeDataChangeUseCase> notifyRepositorySomeDataChangeUseCaseProvider;
    public Provider<ChannelData> provideChannelDataProvider;
    public Provider<Context> provideContextProvider;
    public Provider<Scheduler> provideIoSchedulerProvider;
    public Provider<RecyclerView.ItemAnimator> provideItemAnimatorProvider;
    public Provider<RecyclerView.ItemDecoration> provideItemDecorationProvider;
    public Provider<RecyclerView.LayoutManager> provideLayoutManagerProvider;
    public Provider<Set<ObservableTransformer<ChannelResponse, ChannelResponse>>> provideLoadMoreUseCaseTransformerProvider;
    public Provider<DNRListListRepository> provideNormalChannelRepositoryProvider;
    public Provider<Set<ObservableTransformer<ReadCacheResponse<Card>, ReadCacheResponse<Card>>>> provideReadCacheUseCaseTransformerProvider;
    public Provider<RefreshData> provideRefreshDataProvider;
    public Provider<Set<ObservableTransformer<ChannelResponse, ChannelResponse>>> provideRefreshUseCaseTransformerProvider;
    public Provider<ReportViewedIdsInNewsListUseCase> provideReportViewedIdsInNewsListUseCaseProvider;
    public Provider<Scheduler> provideUiSchedulerProvider;
    public Provider<Set<ObservableTransformer<UpdateResponse<Card>, UpdateResponse<Card>>>> provideUpdateUseCaseTransformerProvider;
    public SchedulerModule schedulerModule;
    /**
     * The constructor is private and the class is non-static, so only DaggerUserComponent can
     * create it. The outer instance supplies the shared data-source providers.
     */
    private DNRListComponentImpl(ChannelModule channelModuleParam) {
      initialize(channelModuleParam);
    }
    /**
     * The raw (Provider) casts pass a provider of one declared type to a factory parameter of
     * another type. The annotation silences the resulting unchecked-conversion warnings.
     */
    @SuppressWarnings("unchecked")
    public final void initialize(final ChannelModule channelModuleParam) {
      // A null module throws NullPointerException here, before any provider is built.
      this.channelModule = Preconditions.checkNotNull(channelModuleParam);
      this.provideChannelDataProvider = DoubleCheck.provider(ChannelModule_ProvideChannelDataFactory.create(channelModule));
      // This captures the outer data-source provider fields as they are right now. Assigning those
      // outer fields later has no effect on this repository provider.
      this.provideNormalChannelRepositoryProvider = DoubleCheck.provider(DNRListListModule_ProvideNormalChannelRepositoryFactory.create(normalChannelLocalDataSourceProvider, normalChannelRemoteDataSourceProvider, dNRListRemoteDataSourceProvider, normalChannelOfflineDataSourceProvider, genericCardRepositoryHelperProvider));
      // Only ChannelModule comes from the caller. The scheduler and transformer modules are
      // created fresh for each component instance.
      this.schedulerModule = new SchedulerModule();
      this.provideUiSchedulerProvider = DoubleCheck.provider(SchedulerModule_ProvideUiSchedulerFactory.create(schedulerModule));
      // Every use case below shares the one memoized repository and UI scheduler from this
      // component.
      this.channelBookStateChangeUseCaseProvider = DoubleCheck.provider(ChannelBookStateChangeUseCase_Factory.create((Provider) provideNormalChannelRepositoryProvider, provideUiSchedulerProvider));
      this.provideIoSchedulerProvider = DoubleCheck.provider(SchedulerModule_ProvideIoSchedulerFactory.create(schedulerModule));
      this.increaseRefCountUseCaseProvider = DoubleCheck.provider(IncreaseRefCountUseCase_Factory.create((Provider) provideNormalChannelRepositoryProvider, provideIoSchedulerProvider, provideUiSchedulerProvider));
      this.decreaseRefCountUseCaseProvider = DoubleCheck.provider(DecreaseRefCountUseCase_Factory.create((Provider) provideNormalChannelRepositoryProvider, provideIoSchedulerProvider, provideUiSchedulerProvider));
      this.provideReportViewedIdsInNewsListUseCaseProvider = DoubleCheck.provider(ChannelModule_ProvideReportViewedIdsInNewsListUseCaseFactory.create(channelModule, provideUiSchedulerProvider));
      this.notifyRepositorySomeDataChangeUseCaseProvider = DoubleCheck.provider(NotifyRepositorySomeDataChangeUseCase_Factory.create((Provider) provideNormalChannelRepositoryProvider, provideUiSchedulerProvider));
      // Each transformer set is built from the same channel data. Cache, refresh, load-more and
      // update each get their own set.
      this.dNRTransformerModule = new DNRTransformerModule();
      this.provideReadCacheUseCaseTransformerProvider = DoubleCheck.provider(DNRTransformerModule_ProvideReadCacheUseCaseTransformerFactory.create(dNRTransformerModule, provideChannelDataProvider));
      this.dNRListCacheUseCaseProvider = DoubleCheck.provider(DNRListCacheUseCase_Factory.create(provideNormalChannelRepositoryProvider, provideIoSchedulerProvider, provideUiSchedulerProvider, provideReadCacheUseCaseTransformerProvider));
      this.provideRefreshUseCaseTransformerProvider = DoubleCheck.provider(DNRTransformerModule_ProvideRefreshUseCaseTransformerFactory.create(dNRTransformerModule, provideChannelDataProvider));
      this.dNRListRefreshUseCaseProvider = DoubleCheck.provider(DNRListRefreshUseCase_Factory.create(provideNormalChannelRepositoryProvider, provideIoSchedulerProvider, provideUiSchedulerProvider, provideRefreshUseCaseTransformerProvider));
      this.provideLoadMoreUseCaseTransformerProvider = DoubleCheck.provider(DNRTransformerModule_ProvideLoadMoreUseCaseTransformerFactory.create(dNRTransformerModule, provideChannelDataProvider));
      this.dNRListLoadMoreUseCaseProvider = DoubleCheck.provider(DNRListLoadMoreUseCase_Factory.create(provideNormalChannelRepositoryProvider, provideIoSchedulerProvider, provideUiSchedulerProvider, provideLoadMoreUseCaseTransformerProvider));
      this.provideUpdateUseCaseTransformerProvider = DoubleCheck.provider(DNRTransformerModule_ProvideUpdateUseCaseTransformerFactory.create(dNRTransformerModule, provideChannelDataProvider));
      this.dNRListUpdateUseCaseProvider = DoubleCheck.provider(DNRListUpdateUseCase_Factory.create(provideNormalChannelRepositoryProvider, provideIoSchedulerProvider, provideUiSchedulerProvider, provideUpdateUseCaseTransformerProvider));
      // Get-list reuses the refresh transformer set rather than having a set of its own. Changing
      // that set affects both refresh and get-list.
      this.dNRListGetListUseCaseProvider = DoubleCheck.provider(DNRListGetListUseCase_Factory.create(provideNormalChannelRepositoryProvider, provideIoSchedulerProvider, provideUiSchedulerProvider, provideRefreshUseCaseTransformerProvider));
      // The refresh presenter is built from the five list use cases. Each one is created on first
      // use and then reused.
      this.dNRListRefreshPresenterProvider = DoubleCheck.provider(DNRListRefreshPresenter_Factory.create(dNRListCacheUseCaseProvider, dNRListRefreshUseCaseProvider, dNRListLoadMoreUseCaseProvider, dNRListUpdateUseCaseProvider, dNRListGetListUseCaseProvider));
      // This presenter instance is also handed to the ad feedback listener and the adapter below.
      // All three therefore refer to one presenter.
      this.dNRListPresenterProvider = DoubleCheck.provider(DNRListPresenter_Factory.create(provideChannelDataProvider, channelBookStateChangeUseCaseProvider, increaseRefCountUseCaseProvider, decreaseRefCountUseCaseProvider, provideReportViewedIdsInNewsListUseCaseProvider, notifyRepositorySomeDataChangeUseCaseProvider, dNRListRefreshPresenterProvider));
      // Context and refresh data come from the caller's ChannelModule. They are memoized per
      // component, not per call.
      this.provideContextProvider = DoubleCheck.provider(ChannelModule_ProvideContextFactory.create(channelModule));
      this.provideRefreshDataProvider = DoubleCheck.provider(ChannelModule_ProvideRefreshDataFactory.create(channelModule));
      this.adFeedBackListenerImplProvider = DoubleCheck.provider(AdFeedBackListenerImpl_Factory.create(provideContextProvider, (Provider) dNRListPresenterProvider));
      this.actionHelperRelatedDataProvider = DoubleCheck.provider(ActionHelperRelatedData_Factory.create(provideRefreshDataProvider, provideContextProvider, adFeedBackListenerImplProvider));
      // The advertisement report factory takes no inputs. It still yields a single instance per
      // component.
      this.advertisementReportProvider = DoubleCheck.provider(AdvertisementReport_Factory.create());
      this.newRecyclerViewAdapterProvider = DoubleCheck.provider(NewRecyclerViewAdapter_Factory.create(actionHelperRelatedDataProvider, advertisementReportProvider, (Provider) dNRListPresenterProvider));
      // The layout manager and item decoration depend on the module's context, so that context
      // must be usable when the list view is first requested.
      this.provideLayoutManagerProvider = DoubleCheck.provider(NewsListDeclarations_ProvideLayoutManagerFactory.create(provideContextProvider));
      this.provideItemAnimatorProvider = DoubleCheck.provider(NewsListDeclarations_ProvideItemAnimatorFactory.create());
      this.provideItemDecorationProvider = DoubleCheck.provider(NewsListDeclarations_ProvideItemDecorationFactory.create(provideContextProvider));
      // The list view receives the same memoized adapter provider that injection reads. Any
      // adapter the list view obtains from it is the instance injected into the fragment.
      this.newsRecyclerViewV2Provider = DoubleCheck.provider(NewsRecyclerViewV2_Factory.create(provideContextProvider, (Provider) newRecyclerViewAdapterProvider, provideLayoutManagerProvider, provideItemAnimatorProvider, provideItemDecorationProvider));
    }
    @Override
    public void inject(DNRListFragment dNRListFragment) {
      injectDNRListFragment(dNRListFragment);
    }
    /**
     * This sets the presenter, list view and adapter in that order and returns the same fragment
     * instance. Each get() call may create its object on first use. The presenter is requested
     * first, so any creation it triggers happens before the list view and adapter.
     */
    public final DNRListFragment injectDNRListFragment(DNRListFragment instance) {
      BaseChannelFragment_MembersInjector.injectPresenter(instance, dNRListPresenterProvider.get());
      BaseChannelFragment_MembersInjector.injectNewsListView(instance, newsRecyclerViewV2Provider.get());
      // The adapter may already exist from the list view's construction. If so, this returns that
      // existing instance instead of creating a second one.
      BaseChannelFragment_MembersInjector.injectNewsAdapter(instance, newRecyclerViewAdapterProvider.get());
      return instance;
    }
  }
  /**
   * Keeps its own scheduler, context and channel-data providers. Instances here are not shared
   * with the DNRListFragment component, even for the same types.
   */
  public final class LockScreenFeedComponentImpl implements LockScreenFeedComponent {
    public Provider<LockScreenFeedAdapter> lockScreenFeedAdapterProvider;
    public Provider<LockScreenFeedPresenter> lockScreenFeedPresenterProvider;
    public Provider<LockScreenFeedRefreshListView> lockScreenFeedRefreshListViewProvider;
    public Provider<LockScreenFeedRefreshPresenter> lockScreenFeedRefreshPresenterProvider;
    public Provider<LockScreenLoadMoreUseCase> lockScreenLoadMoreUseCaseProvider;
    public LockScreenFeedModule lockScreenFeedModule;
    public Provider<LockScreenRefreshUseCase> lockScreenRefreshUseCaseProvider;
    public Provider<ChannelData> provideChannelDataProvider;
    public Provider<Context> provideContextProvider;
    public Provider<Scheduler> provideIoSchedulerProvider;
    public Provider<Scheduler> provideUiSchedulerProvider;
    public SchedulerModule schedulerModule;
    /**
     * As with the other component, only DaggerUserComponent can construct this. The
     * caller-supplied module is the only input; the rest of the wiring happens in initialize.
     */
    private LockScreenFeedComponentImpl(LockScreenFeedModule lockScreenFeedModuleParam) {
      initialize(lockScreenFeedModuleParam);
    }
  }
}
