package com.wellatro.news.ui.newslist.newstructure.common.inject;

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
import com.wellatro.news.ui.newslist.newstructure.channel.normal.inject.worldcup.WorldCupChannelComponent;
import com.wellatro.news.ui.newslist.newstructure.channel.normal.presentation.NormalRefreshPresenter;
import com.wellatro.news.ui.newslist.newstructure.channel.normal.presentation.NormalRefreshPresenter_Factory;
import com.wellatro.news.ui.newslist.newstructure.channel.normal.presentation.worldcup.WorldCupChannelFragment;
import com.wellatro.news.ui.newslist.newstructure.channel.normal.presentation.worldcup.WorldCupChannelPresenter;
import com.wellatro.news.ui.newslist.newstructure.channel.normal.presentation.worldcup.WorldCupChannelPresenter_Factory;
import com.wellatro.news.ui.newslist.newstructure.channel.normal.winterolympic.inject.WinterOlympicChannelComponent;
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
 * Holds the data-source and helper providers shared by the channel components below. Each inner
 * component reads these fields when its initialize runs, so they must already be set by then.
 */
public final class DaggerUserComponent implements UserComponent {
    public               Provider<NormalChannelLocalDataSource>                normalChannelLocalDataSourceProvider;
    public               Provider<NormalChannelRemoteDataSource>               normalChannelRemoteDataSourceProvider;
    public               Provider<NormalChannelOfflineDataSource>              normalChannelOfflineDataSourceProvider;
    public               Provider<GenericCardRepositoryHelper>                 genericCardRepositoryHelperProvider;
    /**
     * Passed, with the three data sources and the helper, into every channel repository binding.
     * Reassigning one of these fields later does not reach repositories whose factories already
     * captured the old provider.
     */
    public               Provider<NormalChannelRepositoryFactory>              normalChannelRepositoryFactoryProvider;

    /**
     * Object graph for one World Cup channel screen. Every binding is wrapped in DoubleCheck, so
     * within one instance of this class each type is built at most once and every later get()
     * returns that same object. A new instance of this class yields a fresh graph.
     */
    public final class WorldCupChannelComponentImpl implements WorldCupChannelComponent {
        public ChannelModule                                                                                        channelModule;

        public Provider<ChannelData>                                                                                 provideChannelDataProvider;

        public NormalChannelTransformerModule                                                                       normalChannelTransformerModule;

        public Provider<Scheduler>                                                                                  provideUiSchedulerProvider;

        public SchedulerModule                                                                                      schedulerModule;

        /**
         * The refresh, load-more and get-list transformer sets share this exact type, so the
         * compiler cannot catch a swap between them. Each use case must receive the provider made
         * by its own factory method.
         */
        public Provider<Set<ObservableTransformer<ChannelResponse, ChannelResponse>>>                               provideRefreshUseCaseTransformerProvider;

        public Provider<Scheduler>                                                                                  provideIoSchedulerProvider;

        public Provider<Set<ObservableTransformer<ReadCacheResponse<Card>, ReadCacheResponse<Card>>>>               provideReadCacheUseCaseTransformerProvider;

        public Provider<NormalChannelRepository>                                                                    provideNormalChannelRepositoryProvider;

        public Provider<Set<ObservableTransformer<ChannelResponse, ChannelResponse>>>                               provideLoadMoreUseCaseTransformerProvider;

        public Provider<NewRecyclerViewAdapter>                                                                     newRecyclerViewAdapterProvider;

        public Provider<RecyclerView.LayoutManager>                                                                  provideLayoutManagerProvider;

        public Provider<RecyclerView.ItemAnimator>                                                                  provideItemAnimatorProvider;

        public Provider<RecyclerView.ItemDecoration>                                                                provideItemDecorationProvider;

        public Provider<NormalChannelRefreshUseCase>                                                                normalChannelRefreshUseCaseProvider;

        public Provider<NormalChannelLoadMoreUseCase>                                                               normalChannelLoadMoreUseCaseProvider;

        public Provider<Set<ObservableTransformer<ChannelResponse, ChannelResponse>>>                               provideGetListUseCaseTransformerProvider;

        public Provider<DecreaseRefCountUseCase>                                                                    decreaseRefCountUseCaseProvider;

        public Provider<NormalChannelGetListUseCase>                                                                normalChannelGetListUseCaseProvider;

        public Provider<NormalReadCacheUseCase>                                                                     normalReadCacheUseCaseProvider;

        public Provider<Set<ObservableTransformer<UpdateResponse<Card>, UpdateResponse<Card>>>>                     provideUpdateUseCaseTransformerProvider;

        public Provider<NormalChannelUpdateUseCase>                                                                 normalChannelUpdateUseCaseProvider;

        public Provider<NormalRefreshPresenter>                                                                     normalRefreshPresenterProvider;

        public Provider<ChannelBookStateChangeUseCase>                                                              channelBookStateChangeUseCaseProvider;

        public Provider<IncreaseRefCountUseCase>                                                                    increaseRefCountUseCaseProvider;

        public Provider<NotifyRepositorySomeDataChangeUseCase>                                                      notifyRepositorySomeDataChangeUseCaseProvider;

        public Provider<ReportViewedIdsInNewsListUseCase>                                                           provideReportViewedIdsInNewsListUseCaseProvider;

        public Provider<WorldCupChannelPresenter>                                                                   worldCupChannelPresenterProvider;

        public Provider<AdvertisementReport>                                                                        advertisementReportProvider;

        public Provider<Context>                                                                                    provideContextProvider;

        public Provider<RefreshData>                                                                                provideRefreshDataProvider;

        public Provider<AdFeedBackListenerImpl>                                                                     adFeedBackListenerImplProvider;

        public Provider<ActionHelperRelatedData>                                                                    actionHelperRelatedDataProvider;

        public Provider<NewsRecyclerViewV2>                                                                         newsRecyclerViewV2Provider;

        /**
         * Private, so only code inside DaggerUserComponent constructs it. The module must be
         * non-null; see initialize.
         */
        private WorldCupChannelComponentImpl(ChannelModule channelModuleParam) {

          initialize(channelModuleParam);

        }

        /**
         * Builds every provider in dependency order. A factory keeps the Provider reference it
         * receives at create time, so a field must be assigned before any factory that takes it.
         * Passing a field that is still null here would store null and fail only on the first
         * get().
         */
        public final void initialize(final ChannelModule channelModuleParam) {
                   // Throws NullPointerException on a null module, before any ChannelModule
                   // factory can capture it.
                   this.channelModule = Preconditions.checkNotNull(channelModuleParam);
                   // Channel data comes first because the repository and all five transformer sets
                   // are built from it.
                   this.provideChannelDataProvider =
                       DoubleCheck.provider(ChannelModule_ProvideChannelDataFactory.create(channelModule));
                   // One repository instance per component. Nine consumers share it: book-state
                   // change, increase and decrease ref count, notify, and the five list use cases.
                   this.provideNormalChannelRepositoryProvider =
                       DoubleCheck.provider(
                           CommonNormalModule_ProvideNormalChannelRepositoryFactory.create(
                               provideChannelDataProvider,
                               normalChannelRepositoryFactoryProvider,
                               normalChannelLocalDataSourceProvider,
                               normalChannelRemoteDataSourceProvider,
                               normalChannelOfflineDataSourceProvider,
                               genericCardRepositoryHelperProvider));
                   // A fresh module per component, created before the two scheduler providers that
                   // read it.
                   this.schedulerModule = new SchedulerModule();
                   this.provideUiSchedulerProvider =
                       DoubleCheck.provider(
                           SchedulerModule_ProvideUiSchedulerFactory.create(schedulerModule));
                   // The raw Provider cast only makes the repository provider fit the factory's
                   // parameter type, and nothing is converted at run time. The repository object
                   // must really be usable as the type the use case expects, or a
                   // ClassCastException appears at first use.
                   this.channelBookStateChangeUseCaseProvider =
                       DoubleCheck.provider(
                           ChannelBookStateChangeUseCase_Factory.create(
                               (Provider)provideNormalChannelRepositoryProvider, provideUiSchedulerProvider));
                   // Use cases that take both schedulers receive I/O first and UI second. Both
                   // have type Scheduler, so swapping the two arguments would still compile.
                   this.provideIoSchedulerProvider =
                       DoubleCheck.provider(SchedulerModule_ProvideIoSchedulerFactory.create(schedulerModule));
                   this.increaseRefCountUseCaseProvider =
                       DoubleCheck.provider(
                           IncreaseRefCountUseCase_Factory.create(
                               (Provider)provideNormalChannelRepositoryProvider,
                               provideIoSchedulerProvider,
                               provideUiSchedulerProvider));
                   this.decreaseRefCountUseCaseProvider =
                       DoubleCheck.provider(
                           DecreaseRefCountUseCase_Factory.create(
                               (Provider)provideNormalChannelRepositoryProvider,
                               provideIoSchedulerProvider,
                               provideUiSchedulerProvider));
                   // Built through the channel module rather than its own factory, and needs only
                   // the UI scheduler.
                   this.provideReportViewedIdsInNewsListUseCaseProvider =
                       DoubleCheck.provider(
                           ChannelModule_ProvideReportViewedIdsInNewsListUseCaseFactory.create(
                               channelModule, provideUiSchedulerProvider));
                   this.notifyRepositorySomeDataChangeUseCaseProvider =
                       DoubleCheck.provider(
                           NotifyRepositorySomeDataChangeUseCase_Factory.create(
                               (Provider)provideNormalChannelRepositoryProvider, provideUiSchedulerProvider));
                   // Created before the five transformer providers below that read it.
                   this.normalChannelTransformerModule = new NormalChannelTransformerModule();
                   this.provideReadCacheUseCaseTransformerProvider =
                       DoubleCheck.provider(
                           NormalChannelTransformerModule_ProvideReadCacheUseCaseTransformerFactory.create(
                               normalChannelTransformerModule, provideChannelDataProvider));
                   // Each list use case gets the repository, both schedulers and its own
                   // transformer set. The same shape repeats for refresh, load more, update and
                   // get list.
                   this.normalReadCacheUseCaseProvider =
                       DoubleCheck.provider(
                           NormalReadCacheUseCase_Factory.create(
                               provideNormalChannelRepositoryProvider,
                               provideIoSchedulerProvider,
                               provideUiSchedulerProvider,
                               provideReadCacheUseCaseTransformerProvider));
                   // Each transformer provider is assigned immediately before the use case that
                   // consumes it, so the use case factory never captures null.
                   this.provideRefreshUseCaseTransformerProvider =
                       DoubleCheck.provider(
                           NormalChannelTransformerModule_ProvideRefreshUseCaseTransformerFactory.create(
                               normalChannelTransformerModule, provideChannelDataProvider));
                   this.normalChannelRefreshUseCaseProvider =
                       DoubleCheck.provider(
                           NormalChannelRefreshUseCase_Factory.create(
                               provideNormalChannelRepositoryProvider,
                               provideIoSchedulerProvider,
                               provideUiSchedulerProvider,
                               provideRefreshUseCaseTransformerProvider));
                   this.provideLoadMoreUseCaseTransformerProvider =
                       DoubleCheck.provider(
                           NormalChannelTransformerModule_ProvideLoadMoreUseCaseTransformerFactory.create(
                               normalChannelTransformerModule, provideChannelDataProvider));
                   this.normalChannelLoadMoreUseCaseProvider =
                       DoubleCheck.provider(
                           NormalChannelLoadMoreUseCase_Factory.create(
                               provideNormalChannelRepositoryProvider,
                               provideIoSchedulerProvider,
                               provideUiSchedulerProvider,
                               provideLoadMoreUseCaseTransformerProvider));
                   this.provideUpdateUseCaseTransformerProvider =
                       DoubleCheck.provider(
                           NormalChannelTransformerModule_ProvideUpdateUseCaseTransformerFactory.create(
                               normalChannelTransformerModule, provideChannelDataProvider));
                   this.normalChannelUpdateUseCaseProvider =
                       DoubleCheck.provider(
                           NormalChannelUpdateUseCase_Factory.create(
                               provideNormalChannelRepositoryProvider,
                               provideIoSchedulerProvider,
                               provideUiSchedulerProvider,
                               provideUpdateUseCaseTransformerProvider));
                   this.provideGetListUseCaseTransformerProvider =
                       DoubleCheck.provider(
                           NormalChannelTransformerModule_ProvideGetListUseCaseTransformerFactory.create(
                               normalChannelTransformerModule, provideChannelDataProvider));
                   this.normalChannelGetListUseCaseProvider =
                       DoubleCheck.provider(
                           NormalChannelGetListUseCase_Factory.create(
                               provideNormalChannelRepositoryProvider,
                               provideIoSchedulerProvider,
                               provideUiSchedulerProvider,
                               provideGetListUseCaseTransformerProvider));
                   // Combines the five list use cases in the order read cache, refresh, load more,
                   // update, get list. All five share the repository built above.
                   this.normalRefreshPresenterProvider =
                       DoubleCheck.provider(
                           NormalRefreshPresenter_Factory.create(
                               normalReadCacheUseCaseProvider,
                               normalChannelRefreshUseCaseProvider,
                               normalChannelLoadMoreUseCaseProvider,
                               normalChannelUpdateUseCaseProvider,
                               normalChannelGetListUseCaseProvider));
                   // This is the presenter the fragment receives. Because it is memoized, the same
                   // instance also goes to AdFeedBackListenerImpl and NewRecyclerViewAdapter
                   // below, so all three work with one presenter.
                   this.worldCupChannelPresenterProvider =
                       DoubleCheck.provider(
                           WorldCupChannelPresenter_Factory.create(
                               provideChannelDataProvider,
                               channelBookStateChangeUseCaseProvider,
                               increaseRefCountUseCaseProvider,
                               decreaseRefCountUseCaseProvider,
                               provideReportViewedIdsInNewsListUseCaseProvider,
                               notifyRepositorySomeDataChangeUseCaseProvider,
                               normalRefreshPresenterProvider));
                   // Takes no dependencies but is still memoized, so the adapter sees one report
                   // object per component.
                   this.advertisementReportProvider =
                       DoubleCheck.provider(AdvertisementReport_Factory.create());
                   // Context and refresh data must exist before the ad feedback listener, which
                   // must exist before ActionHelperRelatedData, which in turn must exist before
                   // the adapter.
                   this.provideContextProvider =
                       DoubleCheck.provider(ChannelModule_ProvideContextFactory.create(channelModule));
                   this.provideRefreshDataProvider =
                       DoubleCheck.provider(ChannelModule_ProvideRefreshDataFactory.create(channelModule));
                   this.adFeedBackListenerImplProvider =
                       DoubleCheck.provider(
                           AdFeedBackListenerImpl_Factory.create(
                               provideContextProvider,
                               (Provider)worldCupChannelPresenterProvider));
                   this.actionHelperRelatedDataProvider =
                       DoubleCheck.provider(
                           ActionHelperRelatedData_Factory.create(
                               provideRefreshDataProvider,
                               provideContextProvider,
                               adFeedBackListenerImplProvider));
                   // The adapter also captures the presenter provider. It is assigned after the
                   // presenter so that captured reference is not null.
                   this.newRecyclerViewAdapterProvider =
                       DoubleCheck.provider(
                           NewRecyclerViewAdapter_Factory.create(
                               actionHelperRelatedDataProvider,
                               advertisementReportProvider,
                               (Provider)worldCupChannelPresenterProvider));
                   // The layout manager and item decoration both depend on the context; the item
                   // animator takes nothing.
                   this.provideLayoutManagerProvider =
                       DoubleCheck.provider(
                           NewsListDeclarations_ProvideLayoutManagerFactory.create(provideContextProvider));
                   this.provideItemAnimatorProvider =
                       DoubleCheck.provider(NewsListDeclarations_ProvideItemAnimatorFactory.create());
                   this.provideItemDecorationProvider =
                       DoubleCheck.provider(
                           NewsListDeclarations_ProvideItemDecorationFactory.create(provideContextProvider));
                   // Takes the adapter provider, so the list view and the fragment's adapter field
                   // end up holding the same adapter instance.
                   this.newsRecyclerViewV2Provider =
                       DoubleCheck.provider(
                           NewsRecyclerViewV2_Factory.create(
                               provideContextProvider,
                               (Provider)newRecyclerViewAdapterProvider,
                               provideLayoutManagerProvider,
                               provideItemAnimatorProvider,
                               provideItemDecorationProvider));
        }

        @Override
        public void inject(WorldCupChannelFragment worldCupChannelFragment) {
          injectWorldCupChannelFragment(worldCupChannelFragment);
        }

        /**
         * Field injection for the base channel fragment. The presenter is built or fetched first.
         * Getting the list view builds the adapter on demand, so the third call returns that
         * existing adapter rather than a new one.
         */
        public final WorldCupChannelFragment injectWorldCupChannelFragment(WorldCupChannelFragment instance) {
          BaseChannelFragment_MembersInjector.injectPresenter(instance, worldCupChannelPresenterProvider.get());
          BaseChannelFragment_MembersInjector.injectNewsListView(instance, newsRecyclerViewV2Provider.get());
          BaseChannelFragment_MembersInjector.injectNewsAdapter(instance, newRecyclerViewAdapterProvider.get());
          // The same object that was passed in, modified in place.
          return instance;
        }
      }

  /**
   * Provider fields for the Winter Olympic channel, of the same kinds as in the World Cup
   * component. The notes there on memoization and same-typed providers apply to the fields with
   * matching names.
   */
  public final class WinterOlympicChannelComponentImpl implements WinterOlympicChannelComponent {
    public ChannelModule                                                                      channelModule;

    public Provider<ChannelData>                                                               provideChannelDataProvider;

    public NormalChannelTransformerModule                                                     normalChannelTransformerModule;

    public Provider<Set<ObservableTransformer<ReadCacheResponse<Card>, ReadCacheResponse<Card>>>>     provideReadCacheUseCaseTransformerProvider;

    /**
     * The refresh and load-more transformer sets have the same type here too, so only the field
     * name tells them apart.
     */
    public Provider<Set<ObservableTransformer<ChannelResponse, ChannelResponse>>>                     provideRefreshUseCaseTransformerProvider;

    public Provider<Set<ObservableTransformer<ChannelResponse, ChannelResponse>>>                     provideLoadMoreUseCaseTransformerProvider;

    public Provider<Set<ObservableTransformer<UpdateResponse<Card>, UpdateResponse<Card>>>>           provideUpdateUseCaseTransformerProvider;

    public Provider<ChannelBookStateChangeUseCase>                                            channelBookStateChangeUseCaseProvider;

    public Provider<IncreaseRefCountUseCase>                                                  increaseRefCountUseCaseProvider;

    public Provider<DecreaseRefCountUseCase>                                                  decreaseRefCountUseCaseProvider;

    public Provider<ReportViewedIdsInNewsListUseCase>                                         provideReportViewedIdsInNewsListUseCaseProvider;

    /**
     * Both scheduler fields are of type Scheduler; only the name says which is UI and which is
     * I/O.
     */
    public Provider<Scheduler>                                                                provideUiSchedulerProvider;

    public Provider<Scheduler>                                                                provideIoSchedulerProvider;

    public SchedulerModule                                                                    schedulerModule;

    public Provider<AdvertisementReport>                                                      advertisementReportProvider;

    public Provider<Context>                                                                  provideContextProvider;

    public Provider<RefreshData>                                                              provideRefreshDataProvider;

    public Provider<AdFeedBackListenerImpl>                                                   adFeedBackListenerImplProvider;

    public Provider<ActionHelperRelatedData>                                                  actionHelperRelatedDataProvider;

    public Provider<NewRecyclerViewAdapter>                                                   newRecyclerViewAdapterProvider;

    public Provider<RecyclerView.LayoutManager>                                               provideLayoutManagerProvider;

    public Provider<RecyclerView.ItemAnimator>                                                provideItemAnimatorProvider;

    public Provider<RecyclerView.ItemDecoration>                                              provideItemDecorationProvider;

    public Provider<NewsRecyclerViewV2>                                                       newsRecyclerViewV2Provider;
  }

}
