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
import com.wellatro.news.ui.newslist.newstructure.channel.Insight.InsightChannelRepositoryFactory;
import com.wellatro.news.ui.newslist.newstructure.channel.Insight.InsightChannelTransformerModule;
import com.wellatro.news.ui.newslist.newstructure.channel.Insight.InsightChannelTransformerModule_ProvideGetListUseCaseTransformerFactory;
import com.wellatro.news.ui.newslist.newstructure.channel.Insight.InsightChannelTransformerModule_ProvideLoadMoreUseCaseTransformerFactory;
import com.wellatro.news.ui.newslist.newstructure.channel.Insight.InsightChannelTransformerModule_ProvideReadCacheUseCaseTransformerFactory;
import com.wellatro.news.ui.newslist.newstructure.channel.Insight.InsightChannelTransformerModule_ProvideRefreshUseCaseTransformerFactory;
import com.wellatro.news.ui.newslist.newstructure.channel.Insight.InsightChannelTransformerModule_ProvideUpdateUseCaseTransformerFactory;
import com.wellatro.news.ui.newslist.newstructure.channel.Insight.InsightRefreshPresenter;
import com.wellatro.news.ui.newslist.newstructure.channel.Insight.InsightRefreshPresenter_Factory;
import com.wellatro.news.ui.newslist.newstructure.channel.Insight.data.InsightChannelLocalDataSource;
import com.wellatro.news.ui.newslist.newstructure.channel.Insight.data.InsightChannelOfflineDataSource;
import com.wellatro.news.ui.newslist.newstructure.channel.Insight.data.InsightChannelRemoteDataSource;
import com.wellatro.news.ui.newslist.newstructure.channel.Insight.data.InsightChannelRepository;
import com.wellatro.news.ui.newslist.newstructure.channel.Insight.domain.usecase.InsightChannelGetListUseCase;
import com.wellatro.news.ui.newslist.newstructure.channel.Insight.domain.usecase.InsightChannelGetListUseCase_Factory;
import com.wellatro.news.ui.newslist.newstructure.channel.Insight.domain.usecase.InsightChannelLoadMoreUseCase;
import com.wellatro.news.ui.newslist.newstructure.channel.Insight.domain.usecase.InsightChannelLoadMoreUseCase_Factory;
import com.wellatro.news.ui.newslist.newstructure.channel.Insight.domain.usecase.InsightChannelRefreshUseCase;
import com.wellatro.news.ui.newslist.newstructure.channel.Insight.domain.usecase.InsightChannelRefreshUseCase_Factory;
import com.wellatro.news.ui.newslist.newstructure.channel.Insight.domain.usecase.InsightChannelUpdateUseCase;
import com.wellatro.news.ui.newslist.newstructure.channel.Insight.domain.usecase.InsightChannelUpdateUseCase_Factory;
import com.wellatro.news.ui.newslist.newstructure.channel.Insight.domain.usecase.InsightReadCacheUseCase;
import com.wellatro.news.ui.newslist.newstructure.channel.Insight.domain.usecase.InsightReadCacheUseCase_Factory;
import com.wellatro.news.ui.newslist.newstructure.channel.Insight.inject.InsightChannelComponent;
import com.wellatro.news.ui.newslist.newstructure.channel.Insight.inject.InsightNormalModule_ProvideNormalChannelRepositoryFactory;
import com.wellatro.news.ui.newslist.newstructure.channel.Insight.presenter.InsightChannelFragment;
import com.wellatro.news.ui.newslist.newstructure.channel.Insight.presenter.InsightChannelPresenter;
import com.wellatro.news.ui.newslist.newstructure.channel.Insight.presenter.InsightChannelPresenter_Factory;
import com.wellatro.news.ui.newslist.newstructure.channel.common.BaseChannelFragment_MembersInjector;
import com.wellatro.news.ui.newslist.newstructure.channel.common.domain.ChannelResponse;
import com.wellatro.news.ui.newslist.newstructure.channel.normal.domain.usecase.NormalChannelGetListUseCase;
import com.wellatro.news.ui.newslist.newstructure.channel.normal.domain.usecase.NormalChannelLoadMoreUseCase;
import com.wellatro.news.ui.newslist.newstructure.channel.normal.domain.usecase.NormalChannelRefreshUseCase;
import com.wellatro.news.ui.newslist.newstructure.channel.normal.domain.usecase.NormalChannelUpdateUseCase;
import com.wellatro.news.ui.newslist.newstructure.channel.normal.domain.usecase.NormalReadCacheUseCase;
import com.wellatro.news.ui.newslist.newstructure.channel.normal.inject.NormalChannelTransformerModule;
import com.wellatro.news.ui.newslist.newstructure.channel.normal.inject.olympic.OlympicChannelComponent;
import com.wellatro.news.ui.newslist.newstructure.channel.normal.presentation.NormalRefreshPresenter;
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
 * Holds the user-level providers that every nested channel component reads when it is built. Each
 * nested component captures the provider references these fields hold at that moment, so they must
 * already be set before a nested component is created.
 */
public final class DaggerUserComponent implements UserComponent {
    /**
     * Shared with every InsightChannelComponentImpl as the last argument of its repository
     * provider.
     */
    public Provider<GenericCardRepositoryHelper> genericCardRepositoryHelperProvider;
    public Provider<InsightChannelRepositoryFactory> insightChannelRepositoryFactoryProvider;
    public Provider<InsightChannelLocalDataSource> insightChannelLocalDataSourceProvider;
    public Provider<InsightChannelRemoteDataSource> insightChannelRemoteDataSourceProvider;
    public Provider<InsightChannelOfflineDataSource> insightChannelOfflineDataSourceProvider;

    /**
     * Per-channel object graph for the Insight channel. All providers built in initialize are
     * wrapped in DoubleCheck. Within one instance of this class, each type is therefore created
     * once and shared, while a separate instance gets its own repository, presenter, adapter and
     * list view.
     */
    public final class InsightChannelComponentImpl implements InsightChannelComponent {
        public Provider<InsightChannelRepository> provideNormalChannelRepositoryProvider;
        public ChannelModule channelModule;
        public Provider<ChannelData> provideChannelDataProvider;
        public Provider<Scheduler> provideUiSchedulerProvider;
        public SchedulerModule schedulerModule;
        public Provider<ChannelBookStateChangeUseCase> channelBookStateChangeUseCaseProvider;
        public Provider<Scheduler> provideIoSchedulerProvider;
        public Provider<IncreaseRefCountUseCase> increaseRefCountUseCaseProvider;
        public Provider<DecreaseRefCountUseCase> decreaseRefCountUseCaseProvider;
        public Provider<ReportViewedIdsInNewsListUseCase> provideReportViewedIdsInNewsListUseCaseProvider;
        public Provider<NotifyRepositorySomeDataChangeUseCase> notifyRepositorySomeDataChangeUseCaseProvider;
        public Provider<Set<ObservableTransformer<ReadCacheResponse<Card>, ReadCacheResponse<Card>>>> provideReadCacheUseCaseTransformerProvider;
        public InsightChannelTransformerModule insightChannelTransformerModule;
        public Provider<InsightReadCacheUseCase> insightReadCacheUseCaseProvider;
        public Provider<Set<ObservableTransformer<ChannelResponse, ChannelResponse>>> provideRefreshUseCaseTransformerProvider;
        public Provider<InsightChannelRefreshUseCase> insightChannelRefreshUseCaseProvider;
        public Provider<Set<ObservableTransformer<ChannelResponse, ChannelResponse>>> provideLoadMoreUseCaseTransformerProvider;
        public Provider<InsightChannelLoadMoreUseCase> insightChannelLoadMoreUseCaseProvider;
        public Provider<Set<ObservableTransformer<UpdateResponse<Card>, UpdateResponse<Card>>>> provideUpdateUseCaseTransformerProvider;
        public Provider<InsightChannelUpdateUseCase> insightChannelUpdateUseCaseProvider;
        public Provider<Set<ObservableTransformer<ChannelResponse, ChannelResponse>>> provideGetListUseCaseTransformerProvider;
        public Provider<InsightChannelGetListUseCase> insightChannelGetListUseCaseProvider;
        public Provider<InsightRefreshPresenter> insightRefreshPresenterProvider;
        public Provider<InsightChannelPresenter> insightChannelPresenterProvider;
        public Provider<Context> provideContextProvider;
        public Provider<RefreshData> provideRefreshDataProvider;
        public Provider<AdFeedBackListenerImpl> adFeedBackListenerImplProvider;
        public Provider<ActionHelperRelatedData> actionHelperRelatedDataProvider;
        public Provider<AdvertisementReport> advertisementReportProvider;
        public Provider<NewRecyclerViewAdapter> newRecyclerViewAdapterProvider;
        public Provider<RecyclerView.LayoutManager> provideLayoutManagerProvider;
        public Provider<RecyclerView.ItemAnimator> provideItemAnimatorProvider;
        public Provider<RecyclerView.ItemDecoration> provideItemDecorationProvider;
        public Provider<NewsRecyclerViewV2> newsRecyclerViewV2Provider;

        /**
         * Private, so only code inside DaggerUserComponent can create it. All wiring is done here,
         * so no provider field is null once construction returns.
         */
        private InsightChannelComponentImpl(ChannelModule channelModuleParam) {
            initialize(channelModuleParam);
        }

        /**
         * Covers the raw (Provider) casts below. Each cast passes a provider whose declared type
         * parameter differs from what the receiving factory declares, and no check happens at
         * runtime.
         */
        @SuppressWarnings("unchecked")
        public final void initialize(final ChannelModule channelModuleParam) {
            // The order of assignments in this method matters. Later steps read the fields
            // channelModule, provideChannelDataProvider, schedulerModule and
            // insightChannelTransformerModule, and those fields are assigned only inside the
            // argument lists of earlier steps. Moving a later step above the one that assigns its
            // field would pass null. A null channelModuleParam fails here with a
            // NullPointerException from checkNotNull, before any provider is stored. DoubleCheck
            // defers every factory call until the first get(), so this method only links providers
            // and builds no channel objects.
            this.provideNormalChannelRepositoryProvider =
                    DoubleCheck.provider(
                            InsightNormalModule_ProvideNormalChannelRepositoryFactory.create(
                                    provideChannelDataProvider =
                                            DoubleCheck.provider(
                                                    ChannelModule_ProvideChannelDataFactory.create(
                                                            channelModule = Preconditions.checkNotNull(channelModuleParam)
                                                    )
                                            ),
                                    DaggerUserComponent.this.insightChannelRepositoryFactoryProvider,
                                    DaggerUserComponent.this.insightChannelLocalDataSourceProvider,
                                    DaggerUserComponent.this.insightChannelRemoteDataSourceProvider,
                                    DaggerUserComponent.this.insightChannelOfflineDataSourceProvider,
                                    DaggerUserComponent.this.genericCardRepositoryHelperProvider
                            )
                    );

            // A single SchedulerModule instance backs both the UI and the IO scheduler providers.
            // It has to be assigned here, before the IO provider reads the field.
            this.provideUiSchedulerProvider =
                    DoubleCheck.provider(
                            SchedulerModule_ProvideUiSchedulerFactory.create(
                                    schedulerModule = new SchedulerModule()
                            )
                    );
            // Book-state changes get only the UI scheduler. The ref-count use cases below also get
            // the IO scheduler.
            this.channelBookStateChangeUseCaseProvider =
                    DoubleCheck.provider(
                            ChannelBookStateChangeUseCase_Factory.create((Provider) this.provideNormalChannelRepositoryProvider, this.provideUiSchedulerProvider)
                    );
            this.provideIoSchedulerProvider =
                    DoubleCheck.provider(
                            SchedulerModule_ProvideIoSchedulerFactory.create(
                                    schedulerModule
                            )
                    );
            this.increaseRefCountUseCaseProvider =
                    DoubleCheck.provider(
                            IncreaseRefCountUseCase_Factory.create((Provider) this.provideNormalChannelRepositoryProvider, this.provideIoSchedulerProvider, this.provideUiSchedulerProvider)
                    );
            this.decreaseRefCountUseCaseProvider =
                    DoubleCheck.provider(
                            DecreaseRefCountUseCase_Factory.create((Provider) this.provideNormalChannelRepositoryProvider, this.provideIoSchedulerProvider, this.provideUiSchedulerProvider)
                    );
            // Built from the module itself rather than from a factory with the repository, so this
            // use case does not share the channel repository.
            this.provideReportViewedIdsInNewsListUseCaseProvider =
                    DoubleCheck.provider(
                            ChannelModule_ProvideReportViewedIdsInNewsListUseCaseFactory.create(
                                    channelModule,
                                    this.provideUiSchedulerProvider
                            )
                    );
            this.notifyRepositorySomeDataChangeUseCaseProvider =
                    DoubleCheck.provider(
                            NotifyRepositorySomeDataChangeUseCase_Factory.create((Provider) this.provideNormalChannelRepositoryProvider, this.provideUiSchedulerProvider)
                    );
            // The transformer module is created here once and reused by the four transformer
            // providers that follow. Each transformer set also receives this component's channel
            // data.
            this.provideReadCacheUseCaseTransformerProvider =
                    DoubleCheck.provider(
                            InsightChannelTransformerModule_ProvideReadCacheUseCaseTransformerFactory.create(
                                    insightChannelTransformerModule = new InsightChannelTransformerModule(),
                                    provideChannelDataProvider
                            )
                    );
            // The read-cache use case and its transformer set are paired by type. The set's
            // element type is ReadCacheResponse<Card>, so it cannot be swapped with the
            // ChannelResponse sets.
            this.insightReadCacheUseCaseProvider =
                    DoubleCheck.provider(
                            InsightReadCacheUseCase_Factory.create(
                                    this.provideNormalChannelRepositoryProvider,
                                    this.provideIoSchedulerProvider,
                                    this.provideUiSchedulerProvider,
                                    this.provideReadCacheUseCaseTransformerProvider
                            )
                    );
            // The refresh, load-more and get-list transformer sets share one type,
            // Set<ObservableTransformer<ChannelResponse, ChannelResponse>>. Passing the wrong one
            // to a use case would still compile, so keep each set beside the use case that
            // consumes it.
            this.provideRefreshUseCaseTransformerProvider =
                    DoubleCheck.provider(
                            InsightChannelTransformerModule_ProvideRefreshUseCaseTransformerFactory.create(
                            insightChannelTransformerModule,
                                    provideChannelDataProvider
                            )
                    );
            this.insightChannelRefreshUseCaseProvider =
                    DoubleCheck.provider(
                            InsightChannelRefreshUseCase_Factory.create(
                                    this.provideNormalChannelRepositoryProvider,
                                    this.provideIoSchedulerProvider,
                                    this.provideUiSchedulerProvider,
                                    this.provideRefreshUseCaseTransformerProvider
                            )
                    );
            this.provideLoadMoreUseCaseTransformerProvider =
                    DoubleCheck.provider(
                            InsightChannelTransformerModule_ProvideLoadMoreUseCaseTransformerFactory.create(
                            insightChannelTransformerModule,
                                    provideChannelDataProvider
                            )
                    );
            this.insightChannelLoadMoreUseCaseProvider =
                    DoubleCheck.provider(
                            InsightChannelLoadMoreUseCase_Factory.create(
                                    this.provideNormalChannelRepositoryProvider,
                                    this.provideIoSchedulerProvider,
                                    this.provideUiSchedulerProvider,
                                    this.provideLoadMoreUseCaseTransformerProvider
                            )
                    );
            // The update set is typed on UpdateResponse<Card> and pairs only with
            // InsightChannelUpdateUseCase.
            this.provideUpdateUseCaseTransformerProvider =
                    DoubleCheck.provider(
                            InsightChannelTransformerModule_ProvideUpdateUseCaseTransformerFactory.create(
                            insightChannelTransformerModule,
                                    provideChannelDataProvider
                            )
                    );
            this.insightChannelUpdateUseCaseProvider =
                    DoubleCheck.provider(
                            InsightChannelUpdateUseCase_Factory.create(
                                    this.provideNormalChannelRepositoryProvider,
                                    this.provideIoSchedulerProvider,
                                    this.provideUiSchedulerProvider,
                                    this.provideUpdateUseCaseTransformerProvider
                            )
                    );
            this.provideGetListUseCaseTransformerProvider =
                    DoubleCheck.provider(
                            InsightChannelTransformerModule_ProvideGetListUseCaseTransformerFactory.create(
                            insightChannelTransformerModule,
                                    provideChannelDataProvider
                            )
                    );
            this.insightChannelGetListUseCaseProvider =
                    DoubleCheck.provider(
                            InsightChannelGetListUseCase_Factory.create(
                                    this.provideNormalChannelRepositoryProvider,
                                    this.provideIoSchedulerProvider,
                                    this.provideUiSchedulerProvider,
                                    this.provideGetListUseCaseTransformerProvider
                            )
                    );
            // Argument order follows the factory's parameters: read cache, refresh, load more,
            // update, get list.
            this.insightRefreshPresenterProvider =
                    DoubleCheck.provider(
                            InsightRefreshPresenter_Factory.create(
                                    this.insightReadCacheUseCaseProvider,
                                    this.insightChannelRefreshUseCaseProvider,
                                    this.insightChannelLoadMoreUseCaseProvider,
                                    this.insightChannelUpdateUseCaseProvider,
                                    this.insightChannelGetListUseCaseProvider
                            )
                    );
            // One presenter per component. The ad feedback listener, the adapter and the fragment
            // all receive this same instance, because they share this DoubleCheck provider.
            this.insightChannelPresenterProvider =
                    DoubleCheck.provider(
                            InsightChannelPresenter_Factory.create(
                                    this.provideChannelDataProvider,
                                    this.channelBookStateChangeUseCaseProvider,
                                    this.increaseRefCountUseCaseProvider,
                                    this.decreaseRefCountUseCaseProvider,
                                    this.provideReportViewedIdsInNewsListUseCaseProvider,
                                    this.notifyRepositorySomeDataChangeUseCaseProvider,
                                    this.insightRefreshPresenterProvider
                            )
                    );
            // Context, RefreshData and ChannelData all come from the one ChannelModule passed to
            // the constructor.
            this.provideContextProvider =
                    DoubleCheck.provider(
                            ChannelModule_ProvideContextFactory.create(
                                    channelModule
                            )
                    );
            this.provideRefreshDataProvider =
                    DoubleCheck.provider(
                            ChannelModule_ProvideRefreshDataFactory.create(
                                    channelModule
                            )
                    );
            // The presenter provider is passed here as a provider, not as an instance. The
            // presenter is therefore created only on the first get(), not when the listener is
            // wired.
            this.adFeedBackListenerImplProvider =
                    DoubleCheck.provider(
                            AdFeedBackListenerImpl_Factory.create(
                                    this.provideContextProvider,
                                    (Provider) this.insightChannelPresenterProvider
                            )
                    );
            this.actionHelperRelatedDataProvider =
                    DoubleCheck.provider(
                            ActionHelperRelatedData_Factory.create(
                                    this.provideRefreshDataProvider,
                                    this.provideContextProvider,
                                    this.adFeedBackListenerImplProvider
                            )
                    );
            // Has no dependencies. Still wrapped in DoubleCheck, so the adapter of this component
            // always sees one report object.
            this.advertisementReportProvider =
                    DoubleCheck.provider(
                            AdvertisementReport_Factory.create()
                    );
            // The fragment and NewsRecyclerViewV2 both obtain the adapter from this provider, so
            // the list view and the fragment hold the same adapter instance.
            this.newRecyclerViewAdapterProvider =
                    DoubleCheck.provider(
                            NewRecyclerViewAdapter_Factory.create(
                                    this.actionHelperRelatedDataProvider,
                                    this.advertisementReportProvider,
                                    (Provider) this.insightChannelPresenterProvider
                            )
                    );
            this.provideLayoutManagerProvider =
                    DoubleCheck.provider(
                            NewsListDeclarations_ProvideLayoutManagerFactory.create(
                                    this.provideContextProvider
                            )
                    );
            this.provideItemAnimatorProvider =
                    DoubleCheck.provider(
                            NewsListDeclarations_ProvideItemAnimatorFactory.create()
                    );
            this.provideItemDecorationProvider =
                    DoubleCheck.provider(
                            NewsListDeclarations_ProvideItemDecorationFactory.create(
                                    this.provideContextProvider
                            )
                    );
            // Layout manager, animator and decoration are each cached per component. One list view
            // gets them, and they are not recreated on a later get().
            this.newsRecyclerViewV2Provider =
                    DoubleCheck.provider(
                            NewsRecyclerViewV2_Factory.create(
                                    this.provideContextProvider,
                                    (Provider) this.newRecyclerViewAdapterProvider,
                                    this.provideLayoutManagerProvider,
                                    this.provideItemAnimatorProvider,
                                    this.provideItemDecorationProvider
                            )
                    );
        }

        /**
         * Entry point for an Insight channel fragment.
         */
        @Override
        public void inject(InsightChannelFragment fragment) {
            injectInsightChannelFragment(fragment);
        }

        /**
         * Sets three members on the given fragment and returns that same fragment. Calling this
         * again on another fragment hands it the same cached presenter, list view and adapter.
         */
        public final InsightChannelFragment injectInsightChannelFragment(
                InsightChannelFragment instance) {
            // The first get() here builds the presenter graph, including the repository,
            // schedulers and use cases.
            BaseChannelFragment_MembersInjector.injectPresenter(instance, insightChannelPresenterProvider.get());
            // Building the list view also builds the adapter and the presenter if they do not
            // exist yet. The next line then receives that cached adapter.
            BaseChannelFragment_MembersInjector.injectNewsListView(instance, newsRecyclerViewV2Provider.get());
            BaseChannelFragment_MembersInjector.injectNewsAdapter(instance, newRecyclerViewAdapterProvider.get());
            return instance;
        }
    }

    /**
     * Holds provider slots for a per-channel graph like the Insight one above. Here the
     * normal-channel use cases and NormalRefreshPresenter take the place of the Insight ones.
     */
    public final class OlympicChannelComponentImpl implements OlympicChannelComponent {
        public Provider<ActionHelperRelatedData> actionHelperRelatedDataProvider;
        public Provider<AdFeedBackListenerImpl> adFeedBackListenerImplProvider;
        public Provider<AdvertisementReport> advertisementReportProvider;
        public Provider<ChannelBookStateChangeUseCase> channelBookStateChangeUseCaseProvider;
        public ChannelModule channelModule;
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
    }
}
