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
import com.wellatro.news.ui.newslist.newstructure.channel.common.refreshcomponent.empty.EmptyWellatroHaoChannelView;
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
import com.wellatro.news.ui.newslist.newstructure.channel.normal.inject.kuaishou.KuaiShouChannelComponent;
import com.wellatro.news.ui.newslist.newstructure.channel.normal.inject.kuaishou.KuaiShouChannelTransformerModule;
import com.wellatro.news.ui.newslist.newstructure.channel.normal.inject.kuaishou.KuaiShouChannelTransformerModule_ProvideGetListUseCaseTransformerFactory;
import com.wellatro.news.ui.newslist.newstructure.channel.normal.inject.kuaishou.KuaiShouChannelTransformerModule_ProvideLoadMoreUseCaseTransformerFactory;
import com.wellatro.news.ui.newslist.newstructure.channel.normal.inject.kuaishou.KuaiShouChannelTransformerModule_ProvideReadCacheUseCaseTransformerFactory;
import com.wellatro.news.ui.newslist.newstructure.channel.normal.inject.kuaishou.KuaiShouChannelTransformerModule_ProvideRefreshUseCaseTransformerFactory;
import com.wellatro.news.ui.newslist.newstructure.channel.normal.inject.kuaishou.KuaiShouChannelTransformerModule_ProvideUpdateUseCaseTransformerFactory;
import com.wellatro.news.ui.newslist.newstructure.channel.normal.inject.kuaishou.KuaiShouModule_ProvideDecorationFactory;
import com.wellatro.news.ui.newslist.newstructure.channel.normal.inject.kuaishou.KuaiShouModule_ProvideItemAnimatorFactory;
import com.wellatro.news.ui.newslist.newstructure.channel.normal.inject.kuaishou.KuaiShouModule_ProvideLayoutManagerFactory;
import com.wellatro.news.ui.newslist.newstructure.channel.normal.inject.yidianhaofeed.WellatroHaoFeedComponent;
import com.wellatro.news.ui.newslist.newstructure.channel.normal.presentation.NormalRefreshPresenter;
import com.wellatro.news.ui.newslist.newstructure.channel.normal.presentation.NormalRefreshPresenter_Factory;
import com.wellatro.news.ui.newslist.newstructure.channel.normal.presentation.kuaishou.KuaiShouChannelFragment;
import com.wellatro.news.ui.newslist.newstructure.channel.normal.presentation.kuaishou.KuaiShouChannelPresenter;
import com.wellatro.news.ui.newslist.newstructure.channel.normal.presentation.kuaishou.KuaiShouChannelPresenter_Factory;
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
 * Object graph for the user scope. The five providers below are shared by every channel
 * subcomponent built from this instance, so a child sees whatever these fields hold at the moment
 * the child is initialized.
 */
public final class DaggerUserComponent implements UserComponent {
    public Provider<GenericCardRepositoryHelper> genericCardRepositoryHelperProvider;
    public Provider<NormalChannelLocalDataSource> normalChannelLocalDataSourceProvider;
    public Provider<NormalChannelOfflineDataSource> normalChannelOfflineDataSourceProvider;
    public Provider<NormalChannelRemoteDataSource> normalChannelRemoteDataSourceProvider;
    /**
     * These outer providers are read by value inside KuaiShouChannelComponentImpl.initialize.
     * Reassigning one afterwards does not reach a child that already exists, and a null here is
     * only noticed when the child's repository is first requested.
     */
    public Provider<NormalChannelRepositoryFactory> normalChannelRepositoryFactoryProvider;

    /**
     * Per-channel graph for the KuaiShou feed. Every binding is wrapped in DoubleCheck, so within
     * one instance each type is built at most once, lazily and thread-safely. Two fragments
     * injected by the same instance therefore share one presenter, one adapter and one list view.
     */
    public final class KuaiShouChannelComponentImpl implements KuaiShouChannelComponent {
        public Provider<ActionHelperRelatedData> actionHelperRelatedDataProvider;
        public Provider<AdFeedBackListenerImpl> adFeedBackListenerImplProvider;
        public Provider<AdvertisementReport> advertisementReportProvider;
        public Provider<ChannelBookStateChangeUseCase> channelBookStateChangeUseCaseProvider;
        public ChannelModule channelModule;
        public Provider<DecreaseRefCountUseCase> decreaseRefCountUseCaseProvider;
        public Provider<IncreaseRefCountUseCase> increaseRefCountUseCaseProvider;
        public Provider<KuaiShouChannelPresenter> kuaiShouChannelPresenterProvider;
        public KuaiShouChannelTransformerModule kuaiShouChannelTransformerModule;
        public Provider<NewRecyclerViewAdapter> newRecyclerViewAdapterProvider;
        public Provider<NewsRecyclerViewV2> newsRecyclerViewV2Provider;
        public Provider<NormalChannelGetListUseCase> normalChannelGetListUseCaseProvider;
        public Provider<NormalChannelLoadMoreUseCase> normalChannelLoadMoreUseCaseProvider;
        public Provider<NormalChannelRefreshUseCase> normalChannelRefreshUseCaseProvider;
        public Provider<NormalChannelUpdateUseCase> normalChannelUpdateUseCaseProvider;
        public Provider<NormalReadCacheUseCase> normalReadCacheUseCaseProvider;
        public Provider<NormalRefreshPresenter> normalRefreshPresenterProvider;
        public Provider<NotifyRepositorySomeDataChangeUseCase> notifyRepositorySomeDataChangeUseCaseProvider;
        public Provider<ChannelData> provideChannelDataProvider;
        public Provider<Context> provideContextProvider;
        public Provider<RecyclerView.ItemDecoration> provideDecorationProvider;
        public Provider<Set<ObservableTransformer<ChannelResponse, ChannelResponse>>> provideGetListUseCaseTransformerProvider;
        public Provider<Scheduler> provideIoSchedulerProvider;
        public Provider<RecyclerView.ItemAnimator> provideItemAnimatorProvider;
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
         * Only the enclosing component can create this, because it needs DaggerUserComponent.this
         * to reach the user-scoped providers.
         */
        private KuaiShouChannelComponentImpl(
                ChannelModule channelModuleParam) {
            initialize(channelModuleParam);
        }

        /**
         * Each factory stores the Provider references it is given at create time, not their later
         * values. A provider field must therefore be assigned before any line that passes it on.
         * Moving a step above its dependencies would leave a factory holding null, which fails
         * with a NullPointerException on first get(), not here.
         */
        public final void initialize(final ChannelModule channelModuleParam) {
            // A null module fails immediately with a NullPointerException, so it cannot surface
            // later during injection.
            this.channelModule = Preconditions.checkNotNull(channelModuleParam);
            this.provideChannelDataProvider =
                    DoubleCheck.provider(
                            ChannelModule_ProvideChannelDataFactory.create(
                                    this.channelModule));
            // The repository is built from the channel data plus the outer component's data
            // sources, so provideChannelDataProvider must be set first. Because it is memoized,
            // every use case below works against the same repository instance.
            this.provideNormalChannelRepositoryProvider =
                    DoubleCheck.provider(
                            CommonNormalModule_ProvideNormalChannelRepositoryFactory.create(
                                    this.provideChannelDataProvider,
                                DaggerUserComponent.this.normalChannelRepositoryFactoryProvider,
                                DaggerUserComponent.this.normalChannelLocalDataSourceProvider,
                                DaggerUserComponent.this.normalChannelRemoteDataSourceProvider,
                                DaggerUserComponent.this.normalChannelOfflineDataSourceProvider,
                                DaggerUserComponent.this.genericCardRepositoryHelperProvider));
            // A fresh SchedulerModule per channel component means the UI and IO scheduler
            // providers are memoized per component, not shared across channels.
            this.schedulerModule = new SchedulerModule();
            this.provideUiSchedulerProvider =
                    DoubleCheck.provider(
                            SchedulerModule_ProvideUiSchedulerFactory.create(
                                    this.schedulerModule));
            // The raw Provider cast drops the generic check, so the repository's runtime type must
            // match what the use case factory expects. Otherwise the mismatch shows up as a
            // ClassCastException when the use case is first built.
            this.channelBookStateChangeUseCaseProvider =
                    DoubleCheck.provider(
                            ChannelBookStateChangeUseCase_Factory.create(
                                    (Provider) this.provideNormalChannelRepositoryProvider,
                                    this.provideUiSchedulerProvider));
            // The IO scheduler is needed from here on by the ref-count and list use cases. It must
            // be assigned before any of them.
            this.provideIoSchedulerProvider =
                    DoubleCheck.provider(
                            SchedulerModule_ProvideIoSchedulerFactory.create(this.schedulerModule));
            this.increaseRefCountUseCaseProvider =
                    DoubleCheck.provider(
                            IncreaseRefCountUseCase_Factory.create(
                                    (Provider) this.provideNormalChannelRepositoryProvider,
                                    this.provideIoSchedulerProvider,
                                    this.provideUiSchedulerProvider));
            this.decreaseRefCountUseCaseProvider =
                    DoubleCheck.provider(
                            DecreaseRefCountUseCase_Factory.create(
                                    (Provider) this.provideNormalChannelRepositoryProvider,
                                    this.provideIoSchedulerProvider,
                                    this.provideUiSchedulerProvider));
            // Unlike the other use cases, this one comes from the channel module, not from the
            // repository, and only needs the UI scheduler.
            this.provideReportViewedIdsInNewsListUseCaseProvider =
                    DoubleCheck.provider(
                            ChannelModule_ProvideReportViewedIdsInNewsListUseCaseFactory.create(
                                    this.channelModule, this.provideUiSchedulerProvider));
            this.notifyRepositorySomeDataChangeUseCaseProvider =
                    DoubleCheck.provider(
                            NotifyRepositorySomeDataChangeUseCase_Factory.create(
                                    (Provider) this.provideNormalChannelRepositoryProvider,
                                    this.provideUiSchedulerProvider));
            // The same transformer module instance backs all four transformer sets below. Each set
            // is keyed off the channel data, so a different channel produces different
            // transformers.
            this.kuaiShouChannelTransformerModule = new KuaiShouChannelTransformerModule();
            this.provideReadCacheUseCaseTransformerProvider =
                    DoubleCheck.provider(
                            KuaiShouChannelTransformerModule_ProvideReadCacheUseCaseTransformerFactory
                                    .create(this.kuaiShouChannelTransformerModule,
                                            this.provideChannelDataProvider));
            // Each list use case gets its own transformer set: read-cache, refresh, load-more,
            // update and get-list are not interchangeable. The transformer provider must be
            // assigned just before its use case, as done for each pair below.
            this.normalReadCacheUseCaseProvider =
                    DoubleCheck.provider(
                            NormalReadCacheUseCase_Factory.create(
                                    this.provideNormalChannelRepositoryProvider,
                                    this.provideIoSchedulerProvider,
                                    this.provideUiSchedulerProvider,
                                    this.provideReadCacheUseCaseTransformerProvider));
            this.provideRefreshUseCaseTransformerProvider =
                    DoubleCheck.provider(
                            KuaiShouChannelTransformerModule_ProvideRefreshUseCaseTransformerFactory
                                    .create(this.kuaiShouChannelTransformerModule,
                                            this.provideChannelDataProvider));
            this.normalChannelRefreshUseCaseProvider =
                    DoubleCheck.provider(
                            NormalChannelRefreshUseCase_Factory.create(
                                    this.provideNormalChannelRepositoryProvider,
                                    this.provideIoSchedulerProvider,
                                    this.provideUiSchedulerProvider,
                                    this.provideRefreshUseCaseTransformerProvider));
            this.provideLoadMoreUseCaseTransformerProvider =
                    DoubleCheck.provider(
                            KuaiShouChannelTransformerModule_ProvideLoadMoreUseCaseTransformerFactory
                                    .create(this.kuaiShouChannelTransformerModule,
                                            this.provideChannelDataProvider));
            this.normalChannelLoadMoreUseCaseProvider =
                    DoubleCheck.provider(
                            NormalChannelLoadMoreUseCase_Factory.create(
                                    this.provideNormalChannelRepositoryProvider,
                                    this.provideIoSchedulerProvider,
                                    this.provideUiSchedulerProvider,
                                    this.provideLoadMoreUseCaseTransformerProvider));
            this.provideUpdateUseCaseTransformerProvider =
                    DoubleCheck.provider(
                            KuaiShouChannelTransformerModule_ProvideUpdateUseCaseTransformerFactory
                                    .create(this.kuaiShouChannelTransformerModule,
                                            this.provideChannelDataProvider));
            this.normalChannelUpdateUseCaseProvider =
                    DoubleCheck.provider(
                            NormalChannelUpdateUseCase_Factory.create(
                                    this.provideNormalChannelRepositoryProvider,
                                    this.provideIoSchedulerProvider,
                                    this.provideUiSchedulerProvider,
                                    this.provideUpdateUseCaseTransformerProvider));
            this.provideGetListUseCaseTransformerProvider =
                    DoubleCheck.provider(
                            KuaiShouChannelTransformerModule_ProvideGetListUseCaseTransformerFactory
                                    .create(this.kuaiShouChannelTransformerModule,
                                            this.provideChannelDataProvider));
            this.normalChannelGetListUseCaseProvider =
                    DoubleCheck.provider(
                            NormalChannelGetListUseCase_Factory.create(
                                    this.provideNormalChannelRepositoryProvider,
                                    this.provideIoSchedulerProvider,
                                    this.provideUiSchedulerProvider,
                                    this.provideGetListUseCaseTransformerProvider));
            // The refresh presenter needs all five list use cases. Those five are all assigned
            // above this point.
            this.normalRefreshPresenterProvider =
                    DoubleCheck.provider(
                            NormalRefreshPresenter_Factory.create(
                                    this.normalReadCacheUseCaseProvider,
                                    this.normalChannelRefreshUseCaseProvider,
                                    this.normalChannelLoadMoreUseCaseProvider,
                                    this.normalChannelUpdateUseCaseProvider,
                                    this.normalChannelGetListUseCaseProvider));
            // Everything the channel presenter depends on is assigned by now. The same memoized
            // instance is later handed to the fragment, the ad feedback listener and the adapter.
            this.kuaiShouChannelPresenterProvider =
                    DoubleCheck.provider(
                            KuaiShouChannelPresenter_Factory.create(
                                    this.provideChannelDataProvider,
                                    this.channelBookStateChangeUseCaseProvider,
                                    this.increaseRefCountUseCaseProvider,
                                    this.decreaseRefCountUseCaseProvider,
                                    this.provideReportViewedIdsInNewsListUseCaseProvider,
                                    this.notifyRepositorySomeDataChangeUseCaseProvider,
                                    this.normalRefreshPresenterProvider));
            // Context and refresh data are only needed by the adapter and view chain below, so
            // they can be created after the presenter without breaking the assignment order.
            this.provideContextProvider =
                    DoubleCheck.provider(ChannelModule_ProvideContextFactory.create(this.channelModule));
            this.provideRefreshDataProvider =
                    DoubleCheck.provider(
                            ChannelModule_ProvideRefreshDataFactory.create(this.channelModule));
            // The presenter goes through a raw cast here as well. The listener receives the same
            // presenter instance that the fragment is injected with.
            this.adFeedBackListenerImplProvider =
                    DoubleCheck.provider(
                            AdFeedBackListenerImpl_Factory.create(
                                    this.provideContextProvider,
                                    (Provider) this.kuaiShouChannelPresenterProvider));
            this.actionHelperRelatedDataProvider =
                    DoubleCheck.provider(
                            ActionHelperRelatedData_Factory.create(
                                    this.provideRefreshDataProvider,
                                    this.provideContextProvider,
                                    this.adFeedBackListenerImplProvider));
            // This report has no dependencies, but it is still memoized, so one instance serves
            // the whole component.
            this.advertisementReportProvider =
                    DoubleCheck.provider(AdvertisementReport_Factory.create());
            // The adapter is memoized. The instance inside NewsRecyclerViewV2 and the one injected
            // into the fragment as newsAdapter are therefore the same object.
            this.newRecyclerViewAdapterProvider =
                    DoubleCheck.provider(
                            NewRecyclerViewAdapter_Factory.create(this.actionHelperRelatedDataProvider,
                                    this.advertisementReportProvider,
                                    (Provider) this.kuaiShouChannelPresenterProvider));
            // Layout manager, item animator and decoration are KuaiShou-specific. Only the
            // decoration needs the context.
            this.provideLayoutManagerProvider =
                    DoubleCheck.provider(KuaiShouModule_ProvideLayoutManagerFactory.create());
            this.provideItemAnimatorProvider =
                    DoubleCheck.provider(KuaiShouModule_ProvideItemAnimatorFactory.create());
            this.provideDecorationProvider =
                    DoubleCheck.provider(
                            KuaiShouModule_ProvideDecorationFactory.create(
                                    this.provideContextProvider));
            // This must come last because it consumes the adapter and the three layout providers
            // assigned just above.
            this.newsRecyclerViewV2Provider =
                    DoubleCheck.provider(
                            NewsRecyclerViewV2_Factory.create(this.provideContextProvider,
                                    (Provider) this.newRecyclerViewAdapterProvider,
                                    this.provideLayoutManagerProvider,
                                    this.provideItemAnimatorProvider,
                                    this.provideDecorationProvider));
        }

        /**
         * This may be called for more than one fragment. All of them receive the same memoized
         * presenter, list view and adapter from this component.
         */
        @Override
        public void inject(final KuaiShouChannelFragment kuaiShouChannelFragment) {
            injectKuaiShouChannelFragment(kuaiShouChannelFragment);
        }

        /**
         * Returns the instance it was given, so callers can chain the call.
         */
        public final KuaiShouChannelFragment injectKuaiShouChannelFragment(
                KuaiShouChannelFragment instance) {
            // Getting the presenter first builds its whole use case graph, including the
            // repository, before any view is created.
            BaseChannelFragment_MembersInjector.injectPresenter(
                    instance, kuaiShouChannelPresenterProvider.get());
            // Getting the list view also builds the adapter through its memoized provider. The
            // adapter injected next is that same object.
            BaseChannelFragment_MembersInjector.injectNewsListView(
                    instance, newsRecyclerViewV2Provider.get());
            // The adapter is injected last, after the list view that already holds it.
            BaseChannelFragment_MembersInjector.injectNewsAdapter(
                    instance, newRecyclerViewAdapterProvider.get());
            return instance;
        }
    }

    public final class WellatroHaoFeedComponentImpl implements WellatroHaoFeedComponent {
        public Provider<ActionHelperRelatedData> actionHelperRelatedDataProvider;
        public Provider<AdFeedBackListenerImpl> adFeedBackListenerImplProvider;
        public Provider<AdvertisementReport> advertisementReportProvider;
        public Provider<ChannelBookStateChangeUseCase> channelBookStateChangeUseCaseProvider;
        public ChannelModule channelModule;
        public Provider<DecreaseRefCountUseCase> decreaseRefCountUseCaseProvider;
        public Provider<EmptyWellatroHaoChannelView> emptyWellatroHaoChannelViewProvider;
        public Provider<IncreaseRefCountUseCase> increaseRefCountUseCaseProvider;
        public Provider<NewRecyclerViewAdapter> newRecyclerViewAdapterProvider;
        public Provider<NewsRecyclerViewV2> newsRecyclerViewV2Provider;
        public Provider<NormalChannelGetListUseCase> normalChannelGetListUseCaseProvider;
        public Provider<NormalChannelLoadMoreUseCase> normalChannelLoadMoreUseCaseProvider;
        public Provider<NormalChannelRefreshUseCase> normalChannelRefreshUseCaseProvider;
        public NormalChannelTransformerModule normalChannelTransformerModule;
    }
}
