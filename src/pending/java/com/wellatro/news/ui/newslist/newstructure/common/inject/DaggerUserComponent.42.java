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
import com.wellatro.news.ui.newslist.newstructure.channel.hot.data.HotChannelRepository;
import com.wellatro.news.ui.newslist.newstructure.channel.hot.domain.HotChannelLoadMoreUseCase;
import com.wellatro.news.ui.newslist.newstructure.channel.hot.domain.HotChannelLoadMoreUseCase_Factory;
import com.wellatro.news.ui.newslist.newstructure.channel.hot.domain.HotChannelReadCacheUseCase;
import com.wellatro.news.ui.newslist.newstructure.channel.hot.domain.HotChannelReadCacheUseCase_Factory;
import com.wellatro.news.ui.newslist.newstructure.channel.hot.domain.HotChannelRefreshUseCase;
import com.wellatro.news.ui.newslist.newstructure.channel.hot.domain.HotChannelRefreshUseCase_Factory;
import com.wellatro.news.ui.newslist.newstructure.channel.hot.domain.HotChannelUpdateUseCase;
import com.wellatro.news.ui.newslist.newstructure.channel.hot.domain.HotChannelUpdateUseCase_Factory;
import com.wellatro.news.ui.newslist.newstructure.channel.hot.inject.HotChannelComponent;
import com.wellatro.news.ui.newslist.newstructure.channel.hot.inject.HotChannelTransformerModule;
import com.wellatro.news.ui.newslist.newstructure.channel.hot.inject.HotChannelTransformerModule_ProvideLoadMoreUseCaseTransformerFactory;
import com.wellatro.news.ui.newslist.newstructure.channel.hot.inject.HotChannelTransformerModule_ProvideReadCacheUseCaseTransformerFactory;
import com.wellatro.news.ui.newslist.newstructure.channel.hot.inject.HotChannelTransformerModule_ProvideRefreshUseCaseTransformerFactory;
import com.wellatro.news.ui.newslist.newstructure.channel.hot.inject.HotChannelTransformerModule_ProvideUpdateUseCaseTransformerFactory;
import com.wellatro.news.ui.newslist.newstructure.channel.hot.presentation.HotChannelFragment;
import com.wellatro.news.ui.newslist.newstructure.channel.hot.presentation.HotChannelPresenter;
import com.wellatro.news.ui.newslist.newstructure.channel.hot.presentation.HotChannelPresenter_Factory;
import com.wellatro.news.ui.newslist.newstructure.channel.hot.presentation.HotRefreshPresenter;
import com.wellatro.news.ui.newslist.newstructure.channel.hot.presentation.HotRefreshPresenter_Factory;
import com.wellatro.news.ui.newslist.newstructure.channel.normal.data.DailyThemeRemoteDataSource;
import com.wellatro.news.ui.newslist.newstructure.channel.normal.data.NormalChannelRepository;
import com.wellatro.news.ui.newslist.newstructure.channel.normal.domain.usecase.NormalChannelGetListUseCase;
import com.wellatro.news.ui.newslist.newstructure.channel.normal.domain.usecase.NormalChannelLoadMoreUseCase;
import com.wellatro.news.ui.newslist.newstructure.channel.normal.domain.usecase.NormalChannelRefreshUseCase;
import com.wellatro.news.ui.newslist.newstructure.channel.normal.domain.usecase.NormalChannelUpdateUseCase;
import com.wellatro.news.ui.newslist.newstructure.channel.normal.domain.usecase.NormalReadCacheUseCase;
import com.wellatro.news.ui.newslist.newstructure.channel.normal.inject.NormalChannelTransformerModule;
import com.wellatro.news.ui.newslist.newstructure.channel.normal.inject.daily.DailyThemeComponent;
import com.wellatro.news.ui.newslist.newstructure.channel.normal.presentation.NormalRefreshPresenter;
import com.wellatro.news.ui.newslist.newstructure.channel.normal.presentation.daily.DailyThemePresenter;
import com.wellatro.news.ui.newslist.newstructure.common.adapter.RefreshData;
import com.wellatro.news.ui.newslist.newstructure.common.list.NewsRecyclerViewV2;
import com.wellatro.news.ui.newslist.newstructure.common.list.NewsRecyclerViewV2_Factory;
import com.wellatro.news.ui.newslist.newstructure.domain.channel.ChannelBookStateChangeUseCase;
import com.wellatro.news.ui.newslist.newstructure.domain.channel.ChannelBookStateChangeUseCase_Factory;
import com.wellatro.news.ui.newslist.newstructure.domain.channel.DecreaseRefCountUseCase;
import com.wellatro.news.ui.newslist.newstructure.domain.channel.DecreaseRefCountUseCase_Factory;
import com.wellatro.news.ui.newslist.newstructure.domain.channel.IncreaseRefCountUseCase;
import com.wellatro.news.ui.newslist.newstructure.domain.channel.IncreaseRefCountUseCase_Factory;
import com.wellatro.news.ui.newslist.newstructure.domain.channel.NotifyRepositorySomeDataChangeUseCase;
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
 * Root component. It holds the repository provider that its inner subcomponents read, so every hot
 * channel subcomponent built from one root shares that single provider reference.
 */
public final class DaggerUserComponent implements UserComponent {
    // Shared (cross-module) bindings reachable from the root component.
    public Provider<HotChannelRepository> hotChannelRepositoryProvider;

    /**
     * Inner, non-static class. It reads the enclosing component's hotChannelRepositoryProvider
     * while initialize runs. The factory keeps the Provider reference it had at that moment, so
     * the outer field must be assigned before this subcomponent is constructed. A later
     * reassignment does not reach bindings that are already built.
     */
    public final class HotChannelComponentImpl implements HotChannelComponent {
        public Provider<ActionHelperRelatedData> actionHelperRelatedDataProvider;
        public Provider<AdFeedBackListenerImpl> adFeedBackListenerImplProvider;
        public Provider<AdvertisementReport> advertisementReportProvider;
        public Provider<ChannelBookStateChangeUseCase> channelBookStateChangeUseCaseProvider;
        public ChannelModule channelModule;
        public Provider<DecreaseRefCountUseCase> decreaseRefCountUseCaseProvider;
        public Provider<HotChannelLoadMoreUseCase> hotChannelLoadMoreUseCaseProvider;
        public Provider<HotChannelPresenter> hotChannelPresenterProvider;
        public Provider<HotChannelReadCacheUseCase> hotChannelReadCacheUseCaseProvider;
        public Provider<HotChannelRefreshUseCase> hotChannelRefreshUseCaseProvider;
        public HotChannelTransformerModule hotChannelTransformerModule;
        public Provider<HotChannelUpdateUseCase> hotChannelUpdateUseCaseProvider;
        public Provider<HotRefreshPresenter> hotRefreshPresenterProvider;
        public Provider<IncreaseRefCountUseCase> increaseRefCountUseCaseProvider;
        public Provider<NewRecyclerViewAdapter> newRecyclerViewAdapterProvider;
        public Provider<NewsRecyclerViewV2> newsRecyclerViewV2Provider;
        public Provider<ChannelData> provideChannelDataProvider;
        public Provider<Context> provideContextProvider;
        public Provider<Scheduler> provideIoSchedulerProvider;
        public Provider<RecyclerView.ItemAnimator> provideItemAnimatorProvider;
        public Provider<RecyclerView.ItemDecoration> provideItemDecorationProvider;
        public Provider<RecyclerView.LayoutManager> provideLayoutManagerProvider;
        public Provider<Set<ObservableTransformer<ChannelResponse, ChannelResponse>>> provideLoadMoreUseCaseTransformerProvider;
        public Provider<Set<ObservableTransformer<ReadCacheResponse<Card>, ReadCacheResponse<Card>>>> provideReadCacheUseCaseTransformerProvider;
        public Provider<RefreshData> provideRefreshDataProvider;
        public Provider<Set<ObservableTransformer<ChannelResponse, ChannelResponse>>> provideRefreshUseCaseTransformerProvider;
        public Provider<ReportViewedIdsInNewsListUseCase> provideReportViewedIdsInNewsListUseCaseProvider;
        public Provider<Scheduler> provideUiSchedulerProvider;
        public Provider<Set<ObservableTransformer<UpdateResponse<Card>, UpdateResponse<Card>>>> provideUpdateUseCaseTransformerProvider;
        public SchedulerModule schedulerModule;

        /**
         * Private, so only the enclosing component can build this subcomponent. The whole graph of
         * providers is wired in the constructor, while the objects themselves stay lazy until
         * first get().
         */
        private HotChannelComponentImpl(ChannelModule module) {
            initialize(module);
        }

        /**
         * Order matters here. Each factory keeps the Provider field it receives, so every field
         * has to be assigned before it is passed on. Moving a dependency's assignment below its
         * first use would hand a null provider to that factory, and the failure would only appear
         * on get(). Every binding is wrapped in DoubleCheck.provider, so each one is created at
         * most once per subcomponent instance, on first get(), and the same object is returned
         * afterwards.
         */
        public final void initialize(final ChannelModule channelModuleParam) {
            // Fails fast with a NullPointerException on a null module, before any binding captures
            // it.
            this.channelModule = Preconditions.checkNotNull(channelModuleParam);
            this.provideChannelDataProvider = DoubleCheck.provider(ChannelModule_ProvideChannelDataFactory.create(channelModule));
            // A new SchedulerModule is created for each subcomponent. The UI and IO schedulers are
            // therefore scoped per subcomponent, not shared with other subcomponents.
            this.schedulerModule = new SchedulerModule();
            this.provideUiSchedulerProvider = DoubleCheck.provider(SchedulerModule_ProvideUiSchedulerFactory.create(schedulerModule));
            // Shared bookkeeping use-cases.
            this.channelBookStateChangeUseCaseProvider = DoubleCheck.provider(ChannelBookStateChangeUseCase_Factory.create(
                    hotChannelRepositoryProvider,
                    provideUiSchedulerProvider
            ));
            this.provideIoSchedulerProvider = DoubleCheck.provider(SchedulerModule_ProvideIoSchedulerFactory.create(schedulerModule));
            this.increaseRefCountUseCaseProvider = DoubleCheck.provider(IncreaseRefCountUseCase_Factory.create(
                    hotChannelRepositoryProvider,
                    provideIoSchedulerProvider,
                    provideUiSchedulerProvider
            ));
            this.decreaseRefCountUseCaseProvider = DoubleCheck.provider(DecreaseRefCountUseCase_Factory.create(
                    hotChannelRepositoryProvider,
                    provideIoSchedulerProvider,
                    provideUiSchedulerProvider
            ));
            // Depends only on the module and the UI scheduler, unlike the ref-count use cases,
            // which also take the IO scheduler.
            this.provideReportViewedIdsInNewsListUseCaseProvider = DoubleCheck.provider(ChannelModule_ProvideReportViewedIdsInNewsListUseCaseFactory.create(channelModule, provideUiSchedulerProvider));
            // Read-cache use-case and its transformers.
            this.hotChannelTransformerModule = new HotChannelTransformerModule();
            // All four transformer sets come from one HotChannelTransformerModule instance and the
            // same scoped ChannelData. Each use case gets its own set, built once per
            // subcomponent.
            this.provideReadCacheUseCaseTransformerProvider = DoubleCheck.provider(HotChannelTransformerModule_ProvideReadCacheUseCaseTransformerFactory.create(hotChannelTransformerModule, provideChannelDataProvider));
            this.hotChannelReadCacheUseCaseProvider = DoubleCheck.provider(HotChannelReadCacheUseCase_Factory.create(
                    hotChannelRepositoryProvider,
                    provideIoSchedulerProvider,
                    provideUiSchedulerProvider,
                    provideReadCacheUseCaseTransformerProvider
            ));
            // Refresh use-case and its transformers.
            this.provideRefreshUseCaseTransformerProvider = DoubleCheck.provider(HotChannelTransformerModule_ProvideRefreshUseCaseTransformerFactory.create(hotChannelTransformerModule, provideChannelDataProvider));
            this.hotChannelRefreshUseCaseProvider = DoubleCheck.provider(HotChannelRefreshUseCase_Factory.create(
                    hotChannelRepositoryProvider,
                    provideIoSchedulerProvider,
                    provideUiSchedulerProvider,
                    provideRefreshUseCaseTransformerProvider
            ));
            // Load-more use-case and its transformers.
            this.provideLoadMoreUseCaseTransformerProvider = DoubleCheck.provider(HotChannelTransformerModule_ProvideLoadMoreUseCaseTransformerFactory.create(hotChannelTransformerModule, provideChannelDataProvider));
            this.hotChannelLoadMoreUseCaseProvider = DoubleCheck.provider(HotChannelLoadMoreUseCase_Factory.create(
                    hotChannelRepositoryProvider,
                    provideIoSchedulerProvider,
                    provideUiSchedulerProvider,
                    provideLoadMoreUseCaseTransformerProvider
            ));
            // Update use-case and its transformers.
            this.provideUpdateUseCaseTransformerProvider = DoubleCheck.provider(HotChannelTransformerModule_ProvideUpdateUseCaseTransformerFactory.create(hotChannelTransformerModule, provideChannelDataProvider));
            this.hotChannelUpdateUseCaseProvider = DoubleCheck.provider(HotChannelUpdateUseCase_Factory.create(
                    hotChannelRepositoryProvider,
                    provideIoSchedulerProvider,
                    provideUiSchedulerProvider,
                    provideUpdateUseCaseTransformerProvider
            ));
            // Receives providers, not instances, so the four use cases are only created when the
            // refresh presenter is built.
            this.hotRefreshPresenterProvider = DoubleCheck.provider(HotRefreshPresenter_Factory.create(
                    hotChannelReadCacheUseCaseProvider,
                    hotChannelRefreshUseCaseProvider,
                    hotChannelLoadMoreUseCaseProvider,
                    hotChannelUpdateUseCaseProvider
            ));
            // The presenter is scoped, so one instance is shared by the fragment, the ad feedback
            // listener and the adapter. The presenter is only built on first get(), which first
            // builds the refresh presenter and its four use cases.
            this.hotChannelPresenterProvider = DoubleCheck.provider(HotChannelPresenter_Factory.create(
                    provideChannelDataProvider,
                    channelBookStateChangeUseCaseProvider,
                    increaseRefCountUseCaseProvider,
                    decreaseRefCountUseCaseProvider,
                    provideReportViewedIdsInNewsListUseCaseProvider,
                    hotRefreshPresenterProvider
            ));
            // Context and RefreshData come from the same ChannelModule passed to the constructor.
            // Each is provided once per subcomponent.
            this.provideContextProvider = DoubleCheck.provider(ChannelModule_ProvideContextFactory.create(channelModule));
            this.provideRefreshDataProvider = DoubleCheck.provider(ChannelModule_ProvideRefreshDataFactory.create(channelModule));
            // The raw Provider cast passes the presenter provider where the factory declares a
            // different generic type. The compiler does not check this. A presenter that does not
            // match the expected type fails only when the value is used, not here.
            this.adFeedBackListenerImplProvider = DoubleCheck.provider(AdFeedBackListenerImpl_Factory.create(
                    provideContextProvider,
                    (Provider) hotChannelPresenterProvider
            ));
            // The ad feedback listener passed in here is the scoped instance, so the action helper
            // and any other consumer share one listener.
            this.actionHelperRelatedDataProvider = DoubleCheck.provider(ActionHelperRelatedData_Factory.create(
                    provideRefreshDataProvider,
                    provideContextProvider,
                    adFeedBackListenerImplProvider
            ));
            // Has no dependencies, but it is still scoped, so the adapter always receives the same
            // report object.
            this.advertisementReportProvider = DoubleCheck.provider(AdvertisementReport_Factory.create());
            this.newRecyclerViewAdapterProvider = DoubleCheck.provider(NewRecyclerViewAdapter_Factory.create(
                    actionHelperRelatedDataProvider,
                    advertisementReportProvider,
                    (Provider) hotChannelPresenterProvider
            ));
            // Layout manager and item decoration are built from the scoped Context. The item
            // animator needs no inputs. All three are created once per subcomponent.
            this.provideLayoutManagerProvider = DoubleCheck.provider(NewsListDeclarations_ProvideLayoutManagerFactory.create(provideContextProvider));
            this.provideItemAnimatorProvider = DoubleCheck.provider(NewsListDeclarations_ProvideItemAnimatorFactory.create());
            this.provideItemDecorationProvider = DoubleCheck.provider(NewsListDeclarations_ProvideItemDecorationFactory.create(provideContextProvider));
            // The adapter provider is scoped, so the list view gets the same adapter instance that
            // is injected into the fragment. Swapping the DoubleCheck wrapper for the bare factory
            // would give the view and the fragment two different adapters.
            this.newsRecyclerViewV2Provider = DoubleCheck.provider(NewsRecyclerViewV2_Factory.create(
                    provideContextProvider,
                    (Provider) newRecyclerViewAdapterProvider,
                    provideLayoutManagerProvider,
                    provideItemAnimatorProvider,
                    provideItemDecorationProvider
            ));
        }

        /**
         * Delegates to the member injector and ignores its return value.
         */
        @Override
        public void inject(HotChannelFragment hotChannelFragment) {
            injectHotChannelFragment(hotChannelFragment);
        }

        /**
         * The three get() calls build the presenter first, then the list view (which builds the
         * adapter), then return the already-built adapter. Calling inject again on this
         * subcomponent reuses the same instances, so two fragments injected from one subcomponent
         * would share a presenter and adapter.
         */
        public final HotChannelFragment injectHotChannelFragment(HotChannelFragment instance) {
            BaseChannelFragment_MembersInjector.injectPresenter(instance, hotChannelPresenterProvider.get());
            BaseChannelFragment_MembersInjector.injectNewsListView(instance, newsRecyclerViewV2Provider.get());
            BaseChannelFragment_MembersInjector.injectNewsAdapter(instance, newRecyclerViewAdapterProvider.get());
            return instance;
        }
    }

    /**
     * Subcomponent for the daily theme channel. It mirrors the hot channel wiring but uses a
     * normal channel repository provider of its own, plus get-list and notify-change use cases.
     */
    public final class DailyThemeComponentImpl implements DailyThemeComponent {
        public Provider<ActionHelperRelatedData> actionHelperRelatedDataProvider;
        public Provider<AdFeedBackListenerImpl> adFeedBackListenerImplProvider;
        public Provider<AdvertisementReport> advertisementReportProvider;
        public Provider<ChannelBookStateChangeUseCase> channelBookStateChangeUseCaseProvider;
        public ChannelModule channelModule;
        public Provider<DailyThemePresenter> dailyThemePresenterProvider;
        public Provider<DailyThemeRemoteDataSource> dailyThemeRemoteDataSourceProvider;
        public Provider<DecreaseRefCountUseCase> decreaseRefCountUseCaseProvider;
        public Provider<IncreaseRefCountUseCase> increaseRefCountUseCaseProvider;
        public Provider<NewRecyclerViewAdapter> newRecyclerViewAdapterProvider;
        public Provider<NewsRecyclerViewV2> newsRecyclerViewV2Provider;
        public Provider<NormalChannelGetListUseCase> normalChannelGetListUseCaseProvider;
        public Provider<NormalChannelLoadMoreUseCase> normalChannelLoadMoreUseCaseProvider;
        public Provider<NormalChannelRefreshUseCase> normalChannelRefreshUseCaseProvider;
        public NormalChannelTransformerModule normalChannelTransformerModule;
        public Provider<NormalChannelUpdateUseCase> normalChannelUpdateUseCaseProvider;
        public Provider<NormalReadCacheUseCase> normalReadCacheUseCaseProvider;
        public Provider<NormalRefreshPresenter> normalRefreshPresenterProvider;
        public Provider<NotifyRepositorySomeDataChangeUseCase> notifyRepositorySomeDataChangeUseCaseProvider;
        public Provider<ChannelData> provideChannelDataProvider;
        public Provider<Context> provideContextProvider;
        public Provider<Set<ObservableTransformer<ChannelResponse, ChannelResponse>>> provideGetListUseCaseTransformerProvider;
        public Provider<Scheduler> provideIoSchedulerProvider;
        public Provider<RecyclerView.ItemAnimator> provideItemAnimatorProvider;
        public Provider<RecyclerView.ItemDecoration> provideItemDecorationProvider;
        public Provider<RecyclerView.LayoutManager> provideLayoutManagerProvider;
        public Provider<Set<ObservableTransformer<ChannelResponse, ChannelResponse>>> provideLoadMoreUseCaseTransformerProvider;
        public Provider<NormalChannelRepository> provideNormalChannelRepositoryProvider;
        public Provider<Set<ObservableTransformer<ReadCacheResponse<Card>, ReadCacheResponse<Card>>>> provideReadCacheUseCaseTransformerProvider;
        public Provider<RefreshData> provideRefreshDataProvider;
        public Provider<Set<ObservableTransformer<ChannelResponse, ChannelResponse>>> provideRefreshUseCaseTransformerProvider;
        public Provider<ReportViewedIdsInNewsListUseCase> provideReportViewedIdsInNewsListUseCaseProvider;
        public Provider<Scheduler> provideUiSchedulerProvider;
        public Provider<Set<ObservableTransformer<UpdateResponse<Card>, UpdateResponse<Card>>>> provideUpdateUseCaseTransformerProvider;
        public SchedulerModule schedulerModule;

        /**
         * The provider graph is wired from the given module during construction.
         */
        private DailyThemeComponentImpl(ChannelModule module) {
            initialize(module);
        }
    }
}
