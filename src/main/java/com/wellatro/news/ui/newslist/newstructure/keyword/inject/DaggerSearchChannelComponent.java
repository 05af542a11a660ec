/*
 * Builds the object graph for the keyword search channel screen with Dagger and injects a
 * presenter, list view, adapter, empty view and empty-view presenter into a SearchChannelFragment.
 * A Builder collects the modules, and build() hands it to the private constructor, which runs
 * initialize to wire every Provider field in dependency order. Keyword data flows from the remote
 * data source and the card helper into the keyword repository, then into the refresh, load-more
 * and update use cases, then into KeywordRefreshPresenter and SearchChannelPresenter. Each
 * Provider is wrapped in DoubleCheck, so one component instance creates each object at most once,
 * on its first get(), and shares it with every consumer after that.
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
import com.wellatro.news.ui.newslist.newstructure.common.inject.NewsListDeclarations_ProvideItemAnimatorFactory;
import com.wellatro.news.ui.newslist.newstructure.common.inject.NewsListDeclarations_ProvideItemDecorationFactory;
import com.wellatro.news.ui.newslist.newstructure.common.inject.NewsListDeclarations_ProvideLayoutManagerFactory;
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

@SuppressWarnings("unchecked")
public final class DaggerSearchChannelComponent implements SearchChannelComponent {
  /**
   * Supplied by keywordChannelModule and shared by the refresh and load-more transformer sets and
   * by SearchChannelPresenter, so all three read the same KeywordData instance.
   */
  public Provider<KeywordData> provideKeywordDataProvider;

  public Provider<NewKeywordRemoteDataSource> newKeywordRemoteDataSourceProvider;

  public Provider<GenericCardRepositoryHelper> provideGenericRepositoryHelperProvider;

  /**
   * One repository instance backs the refresh, load-more and update use cases and both ref-count
   * use cases.
   */
  public Provider<KeywordChannelRepository> keywordChannelRepositoryProvider;

  /**
   * The io and ui schedulers come from schedulerModule, and every use case built here that takes
   * both gets the same pair.
   */
  public Provider<Scheduler> provideIoSchedulerProvider;

  public Provider<Scheduler> provideUiSchedulerProvider;

  public Provider<Set<ObservableTransformer<KeywordResponse, KeywordResponse>>> provideRefreshUseCaseTransformerProvider;

  public Provider<KeywordChannelRefreshUseCase> keywordChannelRefreshUseCaseProvider;

  /**
   * Shares the element type of provideRefreshUseCaseTransformerProvider but comes from a different
   * module method, so the refresh and load-more use cases each get their own transformer set.
   */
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
   * The same presenter instance goes to the fragment, the ad feedback listener and the adapter.
   */
  public Provider<SearchChannelPresenter> searchChannelPresenterProvider;

  public Provider<Context> provideContextProvider;

  public Provider<RefreshData> provideRefreshDataProvider;

  public Provider<AdFeedBackListenerImpl> adFeedBackListenerImplProvider;

  public Provider<ActionHelperRelatedData> actionHelperRelatedDataProvider;

  public Provider<AdvertisementReport> advertisementReportProvider;

  /**
   * The fragment receives this adapter directly, and NewsRecyclerViewV2 receives it as well, so
   * both hold one instance.
   */
  public Provider<NewRecyclerViewAdapter> newRecyclerViewAdapterProvider;

  public Provider<RecyclerView.LayoutManager> provideLayoutManagerProvider;

  public Provider<RecyclerView.ItemAnimator> provideItemAnimatorProvider;

  public Provider<RecyclerView.ItemDecoration> provideItemDecorationProvider;

  public Provider<NewsRecyclerViewV2> newsRecyclerViewV2Provider;

  public Provider<EmptyViewWithRecommendChannelsView> emptyViewWithRecommendChannelsViewProvider;

  public Provider<RecommendChannelDataSource> recommendChannelDataSourceProvider;

  public Provider<RecommendChannelRepository> recommendChannelRepositoryProvider;

  public Provider<FetchTwoColumnHotWordChannelUseCase> fetchTwoColumnHotWordChannelUseCaseProvider;

  public Provider<EmptyViewWithRecommendChannelPresenter> emptyViewWithRecommendChannelPresenterProvider;

  /**
   * Reached only through Builder.build(), which has already checked or defaulted all three modules
   * before initialize reads them.
   */
  private DaggerSearchChannelComponent(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Assignment order matters: each factory is given the current value of earlier fields, so moving
   * a line above the providers it uses would pass null into that factory. DoubleCheck.provider
   * wraps each factory so its first get() builds the object and later calls return the cached one.
   * No object is constructed here, only the chain of providers.
   */
  @SuppressWarnings("unchecked")
  public final void initialize(final Builder builder) {
    this.provideKeywordDataProvider = DoubleCheck.provider(KeywordChannelModule_ProvideKeywordDataFactory.create(builder.keywordChannelModule));
    this.newKeywordRemoteDataSourceProvider = DoubleCheck.provider(NewKeywordRemoteDataSource_Factory.create());
    this.provideGenericRepositoryHelperProvider = DoubleCheck.provider(KeywordChannelModule_ProvideGenericRepositoryHelperFactory.create(builder.keywordChannelModule));
    // Needs the two providers assigned just above it.
    this.keywordChannelRepositoryProvider = DoubleCheck.provider(KeywordChannelRepository_Factory.create(newKeywordRemoteDataSourceProvider, provideGenericRepositoryHelperProvider));
    this.provideIoSchedulerProvider = DoubleCheck.provider(SchedulerModule_ProvideIoSchedulerFactory.create(builder.schedulerModule));
    this.provideUiSchedulerProvider = DoubleCheck.provider(SchedulerModule_ProvideUiSchedulerFactory.create(builder.schedulerModule));
    this.provideRefreshUseCaseTransformerProvider = DoubleCheck.provider(KeywordChannelTransformerModule_ProvideRefreshUseCaseTransformerFactory.create(builder.keywordChannelTransformerModule, provideKeywordDataProvider));
    // Each keyword use case receives the repository, both schedulers and its own transformer set;
    // load-more and update follow the same shape.
    this.keywordChannelRefreshUseCaseProvider = DoubleCheck.provider(KeywordChannelRefreshUseCase_Factory.create(keywordChannelRepositoryProvider, provideIoSchedulerProvider, provideUiSchedulerProvider, provideRefreshUseCaseTransformerProvider));
    this.provideLoadMoreUseCaseTransformerProvider = DoubleCheck.provider(KeywordChannelTransformerModule_ProvideLoadMoreUseCaseTransformerFactory.create(builder.keywordChannelTransformerModule, provideKeywordDataProvider));
    this.keywordChannelLoadMoreUseCaseProvider = DoubleCheck.provider(KeywordChannelLoadMoreUseCase_Factory.create(keywordChannelRepositoryProvider, provideIoSchedulerProvider, provideUiSchedulerProvider, provideLoadMoreUseCaseTransformerProvider));
    this.provideUpdateUseCaseTransformerProvider = DoubleCheck.provider(KeywordChannelTransformerModule_ProvideUpdateUseCaseTransformerFactory.create(builder.keywordChannelTransformerModule));
    this.keywordChannelUpdateUseCaseProvider = DoubleCheck.provider(KeywordChannelUpdateUseCase_Factory.create(keywordChannelRepositoryProvider, provideIoSchedulerProvider, provideUiSchedulerProvider, provideUpdateUseCaseTransformerProvider));
    // Combines the refresh, load-more and update use cases into the presenter that
    // SearchChannelPresenter is given next.
    this.keywordRefreshPresenterProvider = DoubleCheck.provider(KeywordRefreshPresenter_Factory.create(keywordChannelRefreshUseCaseProvider, keywordChannelLoadMoreUseCaseProvider, keywordChannelUpdateUseCaseProvider));
    // The repository provider is passed as a raw Provider to match the parameter type this factory
    // declares; the class-level unchecked suppression covers the cast. The decrease use case on
    // the next line receives it the same way.
    this.increaseRefCountUseCaseProvider = DoubleCheck.provider(IncreaseRefCountUseCase_Factory.create((Provider) keywordChannelRepositoryProvider, provideIoSchedulerProvider, provideUiSchedulerProvider));
    this.decreaseRefCountUseCaseProvider = DoubleCheck.provider(DecreaseRefCountUseCase_Factory.create((Provider) keywordChannelRepositoryProvider, provideIoSchedulerProvider, provideUiSchedulerProvider));
    // These two use cases get only the ui scheduler, with no repository.
    this.reportViewedIdsInNewsListUseCaseProvider = DoubleCheck.provider(ReportViewedIdsInNewsListUseCase_Factory.create(provideUiSchedulerProvider));
    this.firstScreenVisibilityUseCaseProvider = DoubleCheck.provider(FirstScreenVisibilityUseCase_Factory.create(provideUiSchedulerProvider));
    this.searchChannelPresenterProvider = DoubleCheck.provider(SearchChannelPresenter_Factory.create(provideKeywordDataProvider, keywordRefreshPresenterProvider, increaseRefCountUseCaseProvider, decreaseRefCountUseCaseProvider, reportViewedIdsInNewsListUseCaseProvider, firstScreenVisibilityUseCaseProvider));
    // Context and RefreshData come straight from keywordChannelModule, which build() refuses to
    // leave unset.
    this.provideContextProvider = DoubleCheck.provider(KeywordChannelModule_ProvideContextFactory.create(builder.keywordChannelModule));
    this.provideRefreshDataProvider = DoubleCheck.provider(KeywordChannelModule_ProvideRefreshDataFactory.create(builder.keywordChannelModule));
    // The presenter provider is passed raw so it fits the listener's declared parameter, and the
    // listener gets the same cached presenter as the fragment.
    this.adFeedBackListenerImplProvider = DoubleCheck.provider(AdFeedBackListenerImpl_Factory.create(provideContextProvider, (Provider) searchChannelPresenterProvider));
    // Depends on the ad feedback listener assigned on the previous line.
    this.actionHelperRelatedDataProvider = DoubleCheck.provider(ActionHelperRelatedData_Factory.create(provideRefreshDataProvider, provideContextProvider, adFeedBackListenerImplProvider));
    this.advertisementReportProvider = DoubleCheck.provider(AdvertisementReport_Factory.create());
    // Uses the action helper, the ad report and the shared presenter.
    this.newRecyclerViewAdapterProvider = DoubleCheck.provider(NewRecyclerViewAdapter_Factory.create(actionHelperRelatedDataProvider, advertisementReportProvider, (Provider) searchChannelPresenterProvider));
    // The layout manager and item decoration are built from the context, while the item animator
    // takes no inputs.
    this.provideLayoutManagerProvider = DoubleCheck.provider(NewsListDeclarations_ProvideLayoutManagerFactory.create(provideContextProvider));
    this.provideItemAnimatorProvider = DoubleCheck.provider(NewsListDeclarations_ProvideItemAnimatorFactory.create());
    this.provideItemDecorationProvider = DoubleCheck.provider(NewsListDeclarations_ProvideItemDecorationFactory.create(provideContextProvider));
    // Assembles the list view from the context, the shared adapter and the three layout pieces, so
    // the adapter and layout lines must come first.
    this.newsRecyclerViewV2Provider = DoubleCheck.provider(NewsRecyclerViewV2_Factory.create(provideContextProvider, (Provider) newRecyclerViewAdapterProvider, provideLayoutManagerProvider, provideItemAnimatorProvider, provideItemDecorationProvider));
    // The empty view needs only the context.
    this.emptyViewWithRecommendChannelsViewProvider = DoubleCheck.provider(EmptyViewWithRecommendChannelsView_Factory.create(provideContextProvider));
    // The recommendation chain for the empty state (data source, repository, fetch use case,
    // presenter) does not touch the keyword repository and shares only the schedulers.
    this.recommendChannelDataSourceProvider = DoubleCheck.provider(RecommendChannelDataSource_Factory.create());
    this.recommendChannelRepositoryProvider = DoubleCheck.provider(RecommendChannelRepository_Factory.create(recommendChannelDataSourceProvider));
    // Built from the recommend repository plus both schedulers, and feeds the empty-view presenter
    // on the next line.
    this.fetchTwoColumnHotWordChannelUseCaseProvider = DoubleCheck.provider(FetchTwoColumnHotWordChannelUseCase_Factory.create(recommendChannelRepositoryProvider, provideIoSchedulerProvider, provideUiSchedulerProvider));
    this.emptyViewWithRecommendChannelPresenterProvider = DoubleCheck.provider(EmptyViewWithRecommendChannelPresenter_Factory.create(fetchTwoColumnHotWordChannelUseCaseProvider));
  }

  /**
   * Delegates to injectSearchChannelFragment, whose return value is dropped here.
   */
  @Override
  public void inject(SearchChannelFragment searchChannelFragment) {
    injectSearchChannelFragment(searchChannelFragment);
  }

  public final SearchChannelFragment injectSearchChannelFragment(SearchChannelFragment instance) {
    SearchChannelFragment_MembersInjector.injectPresenter(instance, searchChannelPresenterProvider.get());
    SearchChannelFragment_MembersInjector.injectNewsListView(instance, newsRecyclerViewV2Provider.get());
    SearchChannelFragment_MembersInjector.injectNewsAdapter(instance, newRecyclerViewAdapterProvider.get());
    SearchChannelFragment_MembersInjector.injectEmptyView(instance, emptyViewWithRecommendChannelsViewProvider.get());
    // The empty view and its presenter come from separate providers, and any link between them is
    // left to the fragment.
    SearchChannelFragment_MembersInjector.injectEmptyViewPresenter(instance, emptyViewWithRecommendChannelPresenterProvider.get());
    return instance;
  }

  /**
   * Only keywordChannelModule has a setter. The other two module fields are public and, when still
   * null at build(), get a default instance.
   */
  public static final class Builder {
    public KeywordChannelModule keywordChannelModule;

    public SchedulerModule schedulerModule;

    public KeywordChannelTransformerModule keywordChannelTransformerModule;

    private Builder() {
    }

    /**
     * Reuses this Builder's module fields, so calling build() twice creates two components that
     * share the same module objects but have separate cached instances.
     */
    public SearchChannelComponent build() {
      // No default is created because this module supplies the context, keyword data, refresh data
      // and card helper.
      if (keywordChannelModule == null) {
        throw new IllegalStateException(KeywordChannelModule.class.getCanonicalName() + " must be set");
      }
      // Fills in a default so the io and ui scheduler factories always get a non-null module.
      if (schedulerModule == null) {
        this.schedulerModule = new SchedulerModule();
      }
      // Same defaulting for the transformer module, which the three transformer-set providers
      // read.
      if (keywordChannelTransformerModule == null) {
        this.keywordChannelTransformerModule = new KeywordChannelTransformerModule();
      }
      return new DaggerSearchChannelComponent(this);
    }

    /**
     * Preconditions.checkNotNull throws a NullPointerException for a null module. Calling the
     * setter again replaces the earlier module, and it returns this so calls can be chained.
     */
    public Builder keywordChannelModule(KeywordChannelModule keywordChannelModule) {
      this.keywordChannelModule = Preconditions.checkNotNull(keywordChannelModule);
      return this;
    }
  }
}
