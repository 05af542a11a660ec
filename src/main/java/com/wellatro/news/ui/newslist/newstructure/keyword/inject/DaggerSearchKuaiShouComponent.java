/*
 * Wires the keyword search channel screen: the builder gathers three modules, the private
 * constructor runs initialize once, and initialize builds a chain of providers that leads from
 * data sources and schedulers through use cases and presenters to the list, adapter and empty-view
 * objects. inject then pulls five of those objects and sets them on a SearchChannelFragment. Every
 * provider is wrapped by DoubleCheck, so each binding is created at most once per component and
 * then shared by everything that depends on it. The only input without a default is the
 * KeywordChannelModule, and it must be supplied before build.
 */
package com.wellatro.news.ui.newslist.newstructure.keyword.inject;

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
import com.wellatro.news.ui.newslist.newstructure.channel.common.datasource.RecommendChannelDataSource;
import com.wellatro.news.ui.newslist.newstructure.channel.common.datasource.RecommendChannelDataSource_Factory;
import com.wellatro.news.ui.newslist.newstructure.channel.common.refreshcomponent.empty.EmptyViewWithRecommendChannelPresenter;
import com.wellatro.news.ui.newslist.newstructure.channel.common.refreshcomponent.empty.EmptyViewWithRecommendChannelPresenter_Factory;
import com.wellatro.news.ui.newslist.newstructure.channel.common.refreshcomponent.empty.EmptyViewWithRecommendChannelsView;
import com.wellatro.news.ui.newslist.newstructure.channel.common.refreshcomponent.empty.EmptyViewWithRecommendChannelsView_Factory;
import com.wellatro.news.ui.newslist.newstructure.channel.normal.data.RecommendChannelRepository;
import com.wellatro.news.ui.newslist.newstructure.channel.normal.data.RecommendChannelRepository_Factory;
import com.wellatro.news.ui.newslist.newstructure.channel.normal.domain.usecase.FetchTwoColumnHotWordChannelUseCase;
import com.wellatro.news.ui.newslist.newstructure.channel.normal.domain.usecase.FetchTwoColumnHotWordChannelUseCase_Factory;
import com.wellatro.news.ui.newslist.newstructure.common.adapter.RefreshData;
import com.wellatro.news.ui.newslist.newstructure.common.data.helper.GenericCardRepositoryHelper;
import com.wellatro.news.ui.newslist.newstructure.common.list.NewsRecyclerViewV2;
import com.wellatro.news.ui.newslist.newstructure.common.list.NewsRecyclerViewV2_Factory;
import com.wellatro.news.ui.newslist.newstructure.domain.channel.DecreaseRefCountUseCase;
import com.wellatro.news.ui.newslist.newstructure.domain.channel.DecreaseRefCountUseCase_Factory;
import com.wellatro.news.ui.newslist.newstructure.domain.channel.FirstScreenVisibilityUseCase;
import com.wellatro.news.ui.newslist.newstructure.domain.channel.FirstScreenVisibilityUseCase_Factory;
import com.wellatro.news.ui.newslist.newstructure.domain.channel.IncreaseRefCountUseCase;
import com.wellatro.news.ui.newslist.newstructure.domain.channel.IncreaseRefCountUseCase_Factory;
import com.wellatro.news.ui.newslist.newstructure.domain.channel.ReportViewedIdsInNewsListUseCase;
import com.wellatro.news.ui.newslist.newstructure.domain.channel.ReportViewedIdsInNewsListUseCase_Factory;
import com.wellatro.news.ui.newslist.newstructure.keyword.data.KeywordChannelRepository;
import com.wellatro.news.ui.newslist.newstructure.keyword.data.KeywordChannelRepository_Factory;
import com.wellatro.news.ui.newslist.newstructure.keyword.data.NewKeywordRemoteDataSource;
import com.wellatro.news.ui.newslist.newstructure.keyword.data.NewKeywordRemoteDataSource_Factory;
import com.wellatro.news.ui.newslist.newstructure.keyword.domain.KeywordChannelLoadMoreUseCase;
import com.wellatro.news.ui.newslist.newstructure.keyword.domain.KeywordChannelLoadMoreUseCase_Factory;
import com.wellatro.news.ui.newslist.newstructure.keyword.domain.KeywordChannelRefreshUseCase;
import com.wellatro.news.ui.newslist.newstructure.keyword.domain.KeywordChannelRefreshUseCase_Factory;
import com.wellatro.news.ui.newslist.newstructure.keyword.domain.KeywordChannelUpdateUseCase;
import com.wellatro.news.ui.newslist.newstructure.keyword.domain.KeywordChannelUpdateUseCase_Factory;
import com.wellatro.news.ui.newslist.newstructure.keyword.domain.KeywordResponse;
import com.wellatro.news.ui.newslist.newstructure.keyword.presentation.KeywordData;
import com.wellatro.news.ui.newslist.newstructure.keyword.presentation.KeywordRefreshPresenter;
import com.wellatro.news.ui.newslist.newstructure.keyword.presentation.KeywordRefreshPresenter_Factory;
import com.wellatro.news.ui.newslist.newstructure.keyword.presentation.SearchChannelFragment;
import com.wellatro.news.ui.newslist.newstructure.keyword.presentation.SearchChannelFragment_MembersInjector;
import com.wellatro.news.ui.newslist.newstructure.keyword.presentation.SearchChannelPresenter;
import com.wellatro.news.ui.newslist.newstructure.keyword.presentation.SearchChannelPresenter_Factory;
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

public final class DaggerSearchKuaiShouComponent implements SearchKuaiShouComponent {
    /**
     * Each provider field is assigned once, in initialize, and wraps a factory in DoubleCheck. Its
     * first get creates the object, and later calls return that same object.
     */
    public Provider<AdFeedBackListenerImpl> adFeedBackListenerImplProvider;
    public Provider<ActionHelperRelatedData> actionHelperRelatedDataProvider;
    public Provider<AdvertisementReport> advertisementReportProvider;
    public Provider<NewRecyclerViewAdapter> newRecyclerViewAdapterProvider;
    public Provider<RecyclerView.LayoutManager> provideLayoutManagerProvider;
    public Provider<RecyclerView.ItemAnimator> provideItemAnimatorProvider;
    public Provider<RecyclerView.ItemDecoration> provideDecorationProvider;
    public Provider<NewsRecyclerViewV2> newsRecyclerViewV2Provider;
    public Provider<EmptyViewWithRecommendChannelsView> emptyViewWithRecommendChannelsViewProvider;
    public Provider<RecommendChannelDataSource> recommendChannelDataSourceProvider;
    public Provider<RecommendChannelRepository> recommendChannelRepositoryProvider;
    public Provider<FetchTwoColumnHotWordChannelUseCase> fetchTwoColumnHotWordChannelUseCaseProvider;
    public Provider<EmptyViewWithRecommendChannelPresenter> emptyViewWithRecommendChannelPresenterProvider;
    public Provider<KeywordData> provideKeywordDataProvider;
    public Provider<NewKeywordRemoteDataSource> newKeywordRemoteDataSourceProvider;
    public Provider<GenericCardRepositoryHelper> provideGenericRepositoryHelperProvider;
    public Provider<KeywordChannelRepository> keywordChannelRepositoryProvider;
    public Provider<Scheduler> provideIoSchedulerProvider;
    public Provider<Scheduler> provideUiSchedulerProvider;
    /**
     * The refresh and load-more transformer sets are both built from the keyword data provider, so
     * both pipelines see the same KeywordData instance that the search presenter receives.
     */
    public Provider<Set<ObservableTransformer<KeywordResponse, KeywordResponse>>> provideRefreshUseCaseTransformerProvider;
    public Provider<KeywordChannelRefreshUseCase> keywordChannelRefreshUseCaseProvider;
    public Provider<Set<ObservableTransformer<KeywordResponse, KeywordResponse>>> provideLoadMoreUseCaseTransformerProvider;
    public Provider<KeywordChannelLoadMoreUseCase> keywordChannelLoadMoreUseCaseProvider;
    public Provider<Set<ObservableTransformer<UpdateResponse<Card>, UpdateResponse<Card>>>> provideUpdateUseCaseTransformerProvider;
    public Provider<KeywordChannelUpdateUseCase> keywordChannelUpdateUseCaseProvider;
    public Provider<KeywordRefreshPresenter> keywordRefreshPresenterProvider;
    public Provider<IncreaseRefCountUseCase> increaseRefCountUseCaseProvider;
    public Provider<DecreaseRefCountUseCase> decreaseRefCountUseCaseProvider;
    public Provider<ReportViewedIdsInNewsListUseCase> reportViewedIdsInNewsListUseCaseProvider;
    public Provider<FirstScreenVisibilityUseCase> firstScreenVisibilityUseCaseProvider;
    /**
     * The fragment, the ad feedback listener and the adapter all receive this one memoized
     * presenter, so they all work against the same object.
     */
    public Provider<SearchChannelPresenter> searchChannelPresenterProvider;
    public Provider<Context> provideContextProvider;
    public Provider<RefreshData> provideRefreshDataProvider;

    /**
     * Private so that components come only from Builder.build, which has already checked or
     * defaulted every module that initialize reads.
     */
    private DaggerSearchKuaiShouComponent(Builder builder) {
        initialize(builder);
    }

    /**
     * Usage: call keywordChannelModule on the returned builder, then call build.
     */
    public static Builder builder() {
        return new Builder();
    }

    /**
     * Order matters here. Each factory's create captures the provider fields it is given at that
     * moment, so a field must be assigned before any later statement passes it along. Moving an
     * assignment below its first use would hand the factory a field that is still null.
     */
    public final void initialize(final Builder builder) {
        // Keyword data is assigned first because the transformer sets and the search presenter
        // below depend on it.
        this.provideKeywordDataProvider = DoubleCheck.provider(KeywordChannelModule_ProvideKeywordDataFactory
                .create(builder.keywordChannelModule));
        this.newKeywordRemoteDataSourceProvider = DoubleCheck.provider(NewKeywordRemoteDataSource_Factory.create());
        this.provideGenericRepositoryHelperProvider = DoubleCheck.provider(KeywordChannelModule_ProvideGenericRepositoryHelperFactory
                .create(builder.keywordChannelModule));
        // One repository instance is built from the remote data source and the generic card
        // helper. The refresh, load-more and update use cases and both ref-count use cases all
        // share it.
        this.keywordChannelRepositoryProvider = DoubleCheck.provider(KeywordChannelRepository_Factory.create(
                newKeywordRemoteDataSourceProvider, provideGenericRepositoryHelperProvider));
        // Both schedulers come from the scheduler module, which build replaces with a new
        // SchedulerModule when none was set. Every use case below that takes schedulers gets these
        // same IO and UI instances.
        this.provideIoSchedulerProvider = DoubleCheck.provider(SchedulerModule_ProvideIoSchedulerFactory
                .create(builder.schedulerModule));
        this.provideUiSchedulerProvider = DoubleCheck.provider(SchedulerModule_ProvideUiSchedulerFactory
                .create(builder.schedulerModule));
        this.provideRefreshUseCaseTransformerProvider = DoubleCheck.provider(KeywordChannelTransformerModule_ProvideRefreshUseCaseTransformerFactory
                .create(builder.keywordChannelTransformerModule, provideKeywordDataProvider));
        this.keywordChannelRefreshUseCaseProvider = DoubleCheck.provider(KeywordChannelRefreshUseCase_Factory.create(
                keywordChannelRepositoryProvider, provideIoSchedulerProvider, provideUiSchedulerProvider,
                provideRefreshUseCaseTransformerProvider));
        this.provideLoadMoreUseCaseTransformerProvider = DoubleCheck.provider(KeywordChannelTransformerModule_ProvideLoadMoreUseCaseTransformerFactory
                .create(builder.keywordChannelTransformerModule, provideKeywordDataProvider));
        this.keywordChannelLoadMoreUseCaseProvider = DoubleCheck.provider(KeywordChannelLoadMoreUseCase_Factory.create(
                keywordChannelRepositoryProvider, provideIoSchedulerProvider, provideUiSchedulerProvider,
                provideLoadMoreUseCaseTransformerProvider));
        // Unlike the refresh and load-more sets, the update transformer set is created without the
        // keyword data.
        this.provideUpdateUseCaseTransformerProvider = DoubleCheck.provider(KeywordChannelTransformerModule_ProvideUpdateUseCaseTransformerFactory
                .create(builder.keywordChannelTransformerModule));
        this.keywordChannelUpdateUseCaseProvider = DoubleCheck.provider(KeywordChannelUpdateUseCase_Factory.create(
                keywordChannelRepositoryProvider, provideIoSchedulerProvider, provideUiSchedulerProvider,
                provideUpdateUseCaseTransformerProvider));
        // Combines the refresh, load-more and update use cases into one presenter, which the
        // search presenter wraps below.
        this.keywordRefreshPresenterProvider = DoubleCheck.provider(KeywordRefreshPresenter_Factory.create(
                keywordChannelRefreshUseCaseProvider, keywordChannelLoadMoreUseCaseProvider, keywordChannelUpdateUseCaseProvider));
        // The raw Provider cast lets the keyword repository provider be passed where this factory
        // declares a differently typed provider. The generic type is not checked at this point.
        this.increaseRefCountUseCaseProvider = DoubleCheck.provider(IncreaseRefCountUseCase_Factory.create(
                (Provider) keywordChannelRepositoryProvider, provideIoSchedulerProvider, provideUiSchedulerProvider));
        this.decreaseRefCountUseCaseProvider = DoubleCheck.provider(DecreaseRefCountUseCase_Factory.create(
                (Provider) keywordChannelRepositoryProvider, provideIoSchedulerProvider, provideUiSchedulerProvider));
        // These two use cases take only the UI scheduler and no repository.
        this.reportViewedIdsInNewsListUseCaseProvider = DoubleCheck.provider(ReportViewedIdsInNewsListUseCase_Factory
                .create(provideUiSchedulerProvider));
        this.firstScreenVisibilityUseCaseProvider = DoubleCheck.provider(FirstScreenVisibilityUseCase_Factory
                .create(provideUiSchedulerProvider));
        // The search presenter ties together the keyword data, the refresh presenter and the four
        // channel use cases. It is the first object that inject requests.
        this.searchChannelPresenterProvider = DoubleCheck.provider(SearchChannelPresenter_Factory.create(
                provideKeywordDataProvider, keywordRefreshPresenterProvider, increaseRefCountUseCaseProvider,
                decreaseRefCountUseCaseProvider, reportViewedIdsInNewsListUseCaseProvider,
                firstScreenVisibilityUseCaseProvider));
        // Context and refresh data are assigned only here, after the presenter chain, because only
        // the views, adapter helpers and decoration below use them.
        this.provideContextProvider = DoubleCheck.provider(KeywordChannelModule_ProvideContextFactory
                .create(builder.keywordChannelModule));
        // Memoized, so RefreshData.fromKeyword runs once per component even though the module
        // method builds a new value on each call.
        this.provideRefreshDataProvider = DoubleCheck.provider(KeywordChannelModule_ProvideRefreshDataFactory
                .create(builder.keywordChannelModule));
        // The ad feedback listener gets the shared search presenter through a raw Provider cast,
        // so it holds the same instance that is injected into the fragment.
        this.adFeedBackListenerImplProvider = DoubleCheck.provider(AdFeedBackListenerImpl_Factory
                .create(provideContextProvider, (Provider) searchChannelPresenterProvider));
        this.actionHelperRelatedDataProvider = DoubleCheck.provider(ActionHelperRelatedData_Factory
                .create(provideRefreshDataProvider, provideContextProvider, adFeedBackListenerImplProvider));
        this.advertisementReportProvider = DoubleCheck.provider(AdvertisementReport_Factory.create());
        // The adapter is built from the action helper, the ad report and the same search presenter
        // instance.
        this.newRecyclerViewAdapterProvider = DoubleCheck.provider(NewRecyclerViewAdapter_Factory
                .create(actionHelperRelatedDataProvider, advertisementReportProvider, (Provider) searchChannelPresenterProvider));
        // The layout manager and item animator factories take no inputs. The decoration is the
        // only one of the three that needs the context.
        this.provideLayoutManagerProvider = DoubleCheck.provider(SearchKuaiShouDeclaration_ProvideLayoutManagerFactory
                .create());
        this.provideItemAnimatorProvider = DoubleCheck.provider(SearchKuaiShouDeclaration_ProvideItemAnimatorFactory
                .create());
        this.provideDecorationProvider = DoubleCheck.provider(SearchKuaiShouDeclaration_ProvideDecorationFactory
                .create(provideContextProvider));
        // The list view receives the same adapter instance that inject later sets on the fragment
        // as its news adapter.
        this.newsRecyclerViewV2Provider = DoubleCheck.provider(NewsRecyclerViewV2_Factory.create(provideContextProvider,
                (Provider) newRecyclerViewAdapterProvider, provideLayoutManagerProvider, provideItemAnimatorProvider,
                provideDecorationProvider));
        this.emptyViewWithRecommendChannelsViewProvider = DoubleCheck.provider(EmptyViewWithRecommendChannelsView_Factory
                .create(provideContextProvider));
        // Recommended channels use their own data source and repository, separate from the keyword
        // repository. Through the two-column hot word use case, they feed only the empty-view
        // presenter.
        this.recommendChannelDataSourceProvider = DoubleCheck.provider(RecommendChannelDataSource_Factory.create());
        this.recommendChannelRepositoryProvider = DoubleCheck.provider(RecommendChannelRepository_Factory.create(
                recommendChannelDataSourceProvider));
        this.fetchTwoColumnHotWordChannelUseCaseProvider = DoubleCheck.provider(FetchTwoColumnHotWordChannelUseCase_Factory
                .create(recommendChannelRepositoryProvider, provideIoSchedulerProvider, provideUiSchedulerProvider));
        this.emptyViewWithRecommendChannelPresenterProvider = DoubleCheck.provider(EmptyViewWithRecommendChannelPresenter_Factory
                .create(fetchTwoColumnHotWordChannelUseCaseProvider));
    }

    /**
     * Entry point from the component interface. It delegates all work to
     * injectSearchChannelFragment.
     */
    @Override
    public void inject(SearchChannelFragment searchChannelFragment) {
        injectSearchChannelFragment(searchChannelFragment);
    }

    /**
     * Sets five fields on the fragment from the memoized providers and returns the same instance
     * it was given. Injecting a second fragment with the same component hands it the same
     * presenter, list, adapter and empty-view objects as the first.
     */
    public final SearchChannelFragment injectSearchChannelFragment(SearchChannelFragment instance) {
        // On the first call, this get creates the whole keyword chain: data, repository,
        // schedulers, use cases and presenters.
        SearchChannelFragment_MembersInjector.injectPresenter(instance, searchChannelPresenterProvider.get());
        // The list view's chain already builds the adapter, so the next line reuses that adapter
        // instead of creating a second one.
        SearchChannelFragment_MembersInjector.injectNewsListView(instance, newsRecyclerViewV2Provider.get());
        SearchChannelFragment_MembersInjector.injectNewsAdapter(instance, newRecyclerViewAdapterProvider.get());
        SearchChannelFragment_MembersInjector.injectEmptyView(instance, emptyViewWithRecommendChannelsViewProvider.get());
        SearchChannelFragment_MembersInjector.injectEmptyViewPresenter(instance, emptyViewWithRecommendChannelPresenterProvider.get());
        return instance;
    }


    /**
     * Collects the three modules that initialize reads. Only the keyword channel module has a
     * setter method here.
     */
    public static final class Builder {
        public KeywordChannelModule keywordChannelModule;
        public SchedulerModule schedulerModule;
        public KeywordChannelTransformerModule keywordChannelTransformerModule;

        private Builder() {
        }

        /**
         * Fails when keywordChannelModule is missing, because the context and keyword data it
         * carries have no default. The scheduler and transformer modules fall back to no-argument
         * instances when left null.
         */
        public SearchKuaiShouComponent build() {
            if (keywordChannelModule == null) {
                throw new IllegalStateException(KeywordChannelModule.class.getCanonicalName() + " must be set");
            }
            if (schedulerModule == null) {
                this.schedulerModule = new SchedulerModule();
            }
            if (keywordChannelTransformerModule == null) {
                this.keywordChannelTransformerModule = new KeywordChannelTransformerModule();
            }
            return new DaggerSearchKuaiShouComponent(this);
        }

        /**
         * Rejects null immediately through checkNotNull, so a missing argument fails here rather
         * than in build. Returns the builder for chaining.
         */
        public Builder keywordChannelModule(KeywordChannelModule keywordChannelModule) {
            this.keywordChannelModule = Preconditions.checkNotNull(keywordChannelModule);
            return this;
        }
    }
}
