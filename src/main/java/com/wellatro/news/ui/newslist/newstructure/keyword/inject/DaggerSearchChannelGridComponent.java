/*
 * Wires the objects behind a keyword search channel screen shown in a grid, then fills a
 * SearchChannelFragment with a presenter, a list view, that view's adapter, an empty view and the
 * empty view's presenter. A Builder collects three modules. It requires the keyword channel module
 * and creates defaults for the other two, and the constructor then runs initialize to assign every
 * provider field. Each provider is wrapped by DoubleCheck, so an object is built on its first
 * get() and that same instance is returned for the rest of this component's life. The get() calls
 * in injectSearchChannelFragment are where objects are first requested, and an object reached
 * along several paths, such as the presenter, the adapter, the keyword repository or either
 * scheduler, is shared by all of them.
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
import com.wellatro.news.ui.newslist.newstructure.keyword.presentation.MixNewRecyclerViewAdapter;
import com.wellatro.news.ui.newslist.newstructure.keyword.presentation.MixNewRecyclerViewAdapter_Factory;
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

/**
 * The component's single entry point is inject. Every public field holds a caching provider for
 * one binding, and later factories receive these fields instead of finished objects.
 */
public final class DaggerSearchChannelGridComponent implements SearchChannelGridComponent {
  public Provider<AdFeedBackListenerImpl> adFeedBackListenerImplProvider;

  public Provider<ActionHelperRelatedData> actionHelperRelatedDataProvider;

  public Provider<AdvertisementReport> advertisementReportProvider;

  public Provider<ReportViewedIdsInNewsListUseCase> reportViewedIdsInNewsListUseCaseProvider;

  /**
   * One adapter instance is held by the fragment, the recycler view and the layout manager,
   * because all three read this caching provider.
   */
  public Provider<MixNewRecyclerViewAdapter> mixNewRecyclerViewAdapterProvider;

  /**
   * Built from the context and the adapter provider, so the layout manager and the list share one
   * adapter.
   */
  public Provider<RecyclerView.LayoutManager> provideLayoutManagerProvider;

  public Provider<RecyclerView.ItemAnimator> provideItemAnimatorProvider;

  public Provider<RecyclerView.ItemDecoration> provideItemDecorationProvider;

  public Provider<NewsRecyclerViewV2> newsRecyclerViewV2Provider;

  public Provider<NewKeywordRemoteDataSource> newKeywordRemoteDataSourceProvider;

  public Provider<GenericCardRepositoryHelper> provideGenericRepositoryHelperProvider;

  /**
   * Backs the refresh, load-more and update use cases and both ref-count use cases, and all five
   * receive the same repository instance.
   */
  public Provider<KeywordChannelRepository> keywordChannelRepositoryProvider;

  /**
   * The IO and UI schedulers come from the scheduler module. Every use case built here receives
   * both, except the viewed-ids and first-screen use cases, which take only the UI one.
   */
  public Provider<Scheduler> provideIoSchedulerProvider;

  public Provider<Scheduler> provideUiSchedulerProvider;

  /**
   * One KeywordData instance is shared by the refresh and load-more transformer sets and by
   * SearchChannelPresenter, since all three are handed this provider.
   */
  public Provider<KeywordData> provideKeywordDataProvider;

  /**
   * The refresh and load-more transformer sets have the same type and differ only in which module
   * factory fills them. Swapping their assignments would still compile.
   */
  public Provider<Set<ObservableTransformer<KeywordResponse, KeywordResponse>>> provideRefreshUseCaseTransformerProvider;

  public Provider<KeywordChannelRefreshUseCase> keywordChannelRefreshUseCaseProvider;

  public Provider<Set<ObservableTransformer<KeywordResponse, KeywordResponse>>> provideLoadMoreUseCaseTransformerProvider;

  public Provider<KeywordChannelLoadMoreUseCase> keywordChannelLoadMoreUseCaseProvider;

  /**
   * Update transformers act on UpdateResponse<Card> and are created without KeywordData.
   */
  public Provider<Set<ObservableTransformer<UpdateResponse<Card>, UpdateResponse<Card>>>> provideUpdateUseCaseTransformerProvider;

  public Provider<KeywordChannelUpdateUseCase> keywordChannelUpdateUseCaseProvider;

  public Provider<KeywordRefreshPresenter> keywordRefreshPresenterProvider;

  public Provider<IncreaseRefCountUseCase> increaseRefCountUseCaseProvider;

  public Provider<DecreaseRefCountUseCase> decreaseRefCountUseCaseProvider;

  public Provider<FirstScreenVisibilityUseCase> firstScreenVisibilityUseCaseProvider;

  /**
   * The fragment, the ad feedback listener and the adapter all end up with this one presenter.
   */
  public Provider<SearchChannelPresenter> searchChannelPresenterProvider;

  public Provider<RecommendChannelDataSource> recommendChannelDataSourceProvider;

  public Provider<RecommendChannelRepository> recommendChannelRepositoryProvider;

  public Provider<FetchTwoColumnHotWordChannelUseCase> fetchTwoColumnHotWordChannelUseCaseProvider;

  public Provider<EmptyViewWithRecommendChannelPresenter> emptyViewWithRecommendChannelPresenterProvider;

  /**
   * Supplied by the keyword channel module. It is read by the ad listener, the action helper, the
   * layout manager, the item decoration, the list view and the empty view.
   */
  public Provider<Context> provideContextProvider;

  public Provider<RefreshData> provideRefreshDataProvider;

  /**
   * Depends only on the context, not on anything in the keyword chain.
   */
  public Provider<EmptyViewWithRecommendChannelsView> emptyViewWithRecommendChannelsViewProvider;

  /**
   * Private, so only Builder.build reaches it, after that method has made sure all three module
   * fields are non-null.
   */
  private DaggerSearchChannelGridComponent(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Each assignment reads the current value of the fields it passes on, so a provider must be
   * assigned above every line that uses it, or a null is handed to the factory. Calling this
   * method again would replace every provider, along with its cached instance. The unchecked
   * suppression covers the raw Provider casts below.
   */
  @SuppressWarnings("unchecked")
  public final void initialize(final Builder builder) {
    // Assigned first because the two transformer providers and the search presenter all take it.
    this.provideKeywordDataProvider =
        DoubleCheck.provider(
            KeywordChannelModule_ProvideKeywordDataFactory.create(builder.keywordChannelModule));
    // The remote data source needs no inputs.
    this.newKeywordRemoteDataSourceProvider =
        DoubleCheck.provider(NewKeywordRemoteDataSource_Factory.create());
    // The repository helper comes from the keyword channel module and goes, together with the
    // remote source, into the repository below.
    this.provideGenericRepositoryHelperProvider =
        DoubleCheck.provider(
            KeywordChannelModule_ProvideGenericRepositoryHelperFactory.create(
                builder.keywordChannelModule));
    this.keywordChannelRepositoryProvider =
        DoubleCheck.provider(
            KeywordChannelRepository_Factory.create(
                newKeywordRemoteDataSourceProvider, provideGenericRepositoryHelperProvider));
    // The builder guarantees a scheduler module, so these factories always receive a non-null
    // module.
    this.provideIoSchedulerProvider =
        DoubleCheck.provider(
            SchedulerModule_ProvideIoSchedulerFactory.create(builder.schedulerModule));
    this.provideUiSchedulerProvider =
        DoubleCheck.provider(
            SchedulerModule_ProvideUiSchedulerFactory.create(builder.schedulerModule));
    // The transformer factory receives the KeywordData provider rather than the data itself.
    this.provideRefreshUseCaseTransformerProvider =
        DoubleCheck.provider(
            KeywordChannelTransformerModule_ProvideRefreshUseCaseTransformerFactory.create(
                builder.keywordChannelTransformerModule, provideKeywordDataProvider));
    // The refresh use case takes the shared repository, both schedulers and its own transformer
    // set. The load-more use case below takes the same inputs except for its transformer set.
    this.keywordChannelRefreshUseCaseProvider =
        DoubleCheck.provider(
            KeywordChannelRefreshUseCase_Factory.create(
                keywordChannelRepositoryProvider,
                provideIoSchedulerProvider,
                provideUiSchedulerProvider,
                provideRefreshUseCaseTransformerProvider));
    this.provideLoadMoreUseCaseTransformerProvider =
        DoubleCheck.provider(
            KeywordChannelTransformerModule_ProvideLoadMoreUseCaseTransformerFactory.create(
                builder.keywordChannelTransformerModule, provideKeywordDataProvider));
    this.keywordChannelLoadMoreUseCaseProvider =
        DoubleCheck.provider(
            KeywordChannelLoadMoreUseCase_Factory.create(
                keywordChannelRepositoryProvider,
                provideIoSchedulerProvider,
                provideUiSchedulerProvider,
                provideLoadMoreUseCaseTransformerProvider));
    // Unlike the two sets above, the update transformer set takes only the module.
    this.provideUpdateUseCaseTransformerProvider =
        DoubleCheck.provider(
            KeywordChannelTransformerModule_ProvideUpdateUseCaseTransformerFactory.create(
                builder.keywordChannelTransformerModule));
    this.keywordChannelUpdateUseCaseProvider =
        DoubleCheck.provider(
            KeywordChannelUpdateUseCase_Factory.create(
                keywordChannelRepositoryProvider,
                provideIoSchedulerProvider,
                provideUiSchedulerProvider,
                provideUpdateUseCaseTransformerProvider));
    // Groups the refresh, load-more and update use cases behind one presenter, which
    // SearchChannelPresenter then takes.
    this.keywordRefreshPresenterProvider =
        DoubleCheck.provider(
            KeywordRefreshPresenter_Factory.create(
                keywordChannelRefreshUseCaseProvider,
                keywordChannelLoadMoreUseCaseProvider,
                keywordChannelUpdateUseCaseProvider));
    // The keyword repository is passed as a raw Provider. Both ref-count use cases therefore run
    // against the same repository instance as the keyword use cases.
    this.increaseRefCountUseCaseProvider =
        DoubleCheck.provider(
            IncreaseRefCountUseCase_Factory.create(
                (Provider) keywordChannelRepositoryProvider, provideIoSchedulerProvider, provideUiSchedulerProvider));
    this.decreaseRefCountUseCaseProvider =
        DoubleCheck.provider(
            DecreaseRefCountUseCase_Factory.create(
                (Provider) keywordChannelRepositoryProvider, provideIoSchedulerProvider, provideUiSchedulerProvider));
    // Both of these use cases take only the UI scheduler.
    this.reportViewedIdsInNewsListUseCaseProvider =
        DoubleCheck.provider(ReportViewedIdsInNewsListUseCase_Factory.create(provideUiSchedulerProvider));
    this.firstScreenVisibilityUseCaseProvider =
        DoubleCheck.provider(FirstScreenVisibilityUseCase_Factory.create(provideUiSchedulerProvider));
    // Needs KeywordData, the refresh presenter, both ref-count use cases, the viewed-ids reporter
    // and the first-screen visibility use case, all of which are assigned above.
    this.searchChannelPresenterProvider =
        DoubleCheck.provider(
            SearchChannelPresenter_Factory.create(
                provideKeywordDataProvider,
                keywordRefreshPresenterProvider,
                increaseRefCountUseCaseProvider,
                decreaseRefCountUseCaseProvider,
                reportViewedIdsInNewsListUseCaseProvider,
                firstScreenVisibilityUseCaseProvider));
    // The context and the refresh data are both read from the keyword channel module.
    this.provideContextProvider =
        DoubleCheck.provider(
            KeywordChannelModule_ProvideContextFactory.create(builder.keywordChannelModule));
    this.provideRefreshDataProvider =
        DoubleCheck.provider(
            KeywordChannelModule_ProvideRefreshDataFactory.create(builder.keywordChannelModule));
    // Receives the presenter provider, so the listener gets the same presenter instance that is
    // injected into the fragment.
    this.adFeedBackListenerImplProvider =
        DoubleCheck.provider(
            AdFeedBackListenerImpl_Factory.create(
                provideContextProvider, (Provider) searchChannelPresenterProvider));
    // Combines the refresh data, the context and the ad feedback listener.
    this.actionHelperRelatedDataProvider =
        DoubleCheck.provider(
            ActionHelperRelatedData_Factory.create(
                provideRefreshDataProvider,
                provideContextProvider,
                adFeedBackListenerImplProvider));
    // The advertisement report needs no inputs.
    this.advertisementReportProvider =
        DoubleCheck.provider(AdvertisementReport_Factory.create());
    // Built from the action helper, the ad report and the shared presenter.
    this.mixNewRecyclerViewAdapterProvider =
        DoubleCheck.provider(
            MixNewRecyclerViewAdapter_Factory.create(
                actionHelperRelatedDataProvider,
                advertisementReportProvider,
                (Provider) searchChannelPresenterProvider));
    // Receives the adapter provider, so resolving the layout manager also builds the adapter if it
    // does not exist yet.
    this.provideLayoutManagerProvider =
        DoubleCheck.provider(
            NewsListGridDeclarations_ProvideLayoutManagerFactory.create(
                provideContextProvider, (Provider) mixNewRecyclerViewAdapterProvider));
    this.provideItemAnimatorProvider =
        DoubleCheck.provider(NewsListGridDeclarations_ProvideItemAnimatorFactory.create());
    this.provideItemDecorationProvider =
        DoubleCheck.provider(
            NewsListGridDeclarations_ProvideItemDecorationFactory.create(provideContextProvider));
    // Every input is cached, so the adapter inside this list view is the same object that is later
    // injected as the fragment's adapter.
    this.newsRecyclerViewV2Provider =
        DoubleCheck.provider(
            NewsRecyclerViewV2_Factory.create(
                provideContextProvider,
                (Provider) mixNewRecyclerViewAdapterProvider,
                provideLayoutManagerProvider,
                provideItemAnimatorProvider,
                provideItemDecorationProvider));
    this.emptyViewWithRecommendChannelsViewProvider =
        DoubleCheck.provider(
            EmptyViewWithRecommendChannelsView_Factory.create(provideContextProvider));
    // The recommended-channel branch uses its own data source and repository and shares only the
    // two schedulers with the keyword chain.
    this.recommendChannelDataSourceProvider =
        DoubleCheck.provider(RecommendChannelDataSource_Factory.create());
    this.recommendChannelRepositoryProvider =
        DoubleCheck.provider(RecommendChannelRepository_Factory.create(recommendChannelDataSourceProvider));
    this.fetchTwoColumnHotWordChannelUseCaseProvider =
        DoubleCheck.provider(
            FetchTwoColumnHotWordChannelUseCase_Factory.create(
                recommendChannelRepositoryProvider,
                provideIoSchedulerProvider,
                provideUiSchedulerProvider));
    // The empty-view presenter takes only the hot-word fetch use case.
    this.emptyViewWithRecommendChannelPresenterProvider =
        DoubleCheck.provider(
            EmptyViewWithRecommendChannelPresenter_Factory.create(
                fetchTwoColumnHotWordChannelUseCaseProvider));
  }

  /**
   * Delegates and discards the returned fragment.
   */
  @Override
  public void inject(SearchChannelFragment searchChannelFragment) {
    injectSearchChannelFragment(searchChannelFragment);
  }

  /**
   * Calling newsRecyclerViewV2Provider.get() builds the adapter as a side effect. The later call
   * to mixNewRecyclerViewAdapterProvider.get() then returns that cached adapter instead of
   * creating a second one. Injecting another fragment from this component hands it these same five
   * instances.
   */
  public final SearchChannelFragment injectSearchChannelFragment(SearchChannelFragment instance) {
    // Requesting the presenter first builds the whole keyword chain: data, repository, schedulers,
    // transformer sets and use cases.
    SearchChannelFragment_MembersInjector.injectPresenter(
        instance, searchChannelPresenterProvider.get());
    SearchChannelFragment_MembersInjector.injectNewsListView(
        instance, newsRecyclerViewV2Provider.get());
    SearchChannelFragment_MembersInjector.injectNewsAdapter(
        instance, mixNewRecyclerViewAdapterProvider.get());
    // The empty view and its presenter come from the recommended-channel branch, which is built on
    // demand here.
    SearchChannelFragment_MembersInjector.injectEmptyView(
        instance, emptyViewWithRecommendChannelsViewProvider.get());
    SearchChannelFragment_MembersInjector.injectEmptyViewPresenter(
        instance, emptyViewWithRecommendChannelPresenterProvider.get());
    // Returns the same fragment it was given, already filled.
    return instance;
  }

  /**
   * Only the keyword channel module has a setter. The other two module fields are public, so a
   * caller may assign them directly before build.
   */
  public static final class Builder {
    public KeywordChannelModule keywordChannelModule;

    public SchedulerModule schedulerModule;

    public KeywordChannelTransformerModule keywordChannelTransformerModule;

    private Builder() {}

    /**
     * Each call returns a new component with its own cached instances, but any module objects
     * stored in this builder are reused by every component it builds.
     */
    public SearchChannelGridComponent build() {
      // A missing keyword channel module fails here with an IllegalStateException whose message
      // begins with the module's canonical class name.
      if (keywordChannelModule == null) {
        throw new IllegalStateException(
            KeywordChannelModule.class.getCanonicalName() + " must be set");
      }
      // When no module has been assigned, both the scheduler module and the transformer module
      // fall back to instances created with their no-argument constructors.
      if (schedulerModule == null) {
        this.schedulerModule = new SchedulerModule();
      }
      if (keywordChannelTransformerModule == null) {
        this.keywordChannelTransformerModule = new KeywordChannelTransformerModule();
      }
      return new DaggerSearchChannelGridComponent(this);
    }

    public Builder keywordChannelModule(KeywordChannelModule keywordChannelModule) {
      // Dagger's checkNotNull throws on null, so a null module is rejected here instead of
      // reaching build.
      this.keywordChannelModule = Preconditions.checkNotNull(keywordChannelModule);
      return this;
    }
  }
}
