/*
 * Assembles the keyword channel screen's object graph and injects its presenter, list view and
 * adapter into KeywordChannelFragment. The Builder gathers three modules, and the private
 * constructor runs initialize once, wrapping every provider in DoubleCheck so each object is built
 * on first get and then reused for the component's lifetime. Data flows from the remote source and
 * repository helper into one repository. It then passes through the refresh, load-more and update
 * use cases into the refresh presenter and on into the channel presenter, which the ad feedback
 * listener, the adapter and finally the recycler view all depend on.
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
import com.wellatro.news.ui.newslist.newstructure.common.adapter.RefreshData;
import com.wellatro.news.ui.newslist.newstructure.common.data.helper.GenericCardRepositoryHelper;
import com.wellatro.news.ui.newslist.newstructure.common.inject.NewsListDeclarations_ProvideItemAnimatorFactory;
import com.wellatro.news.ui.newslist.newstructure.common.inject.NewsListDeclarations_ProvideItemDecorationFactory;
import com.wellatro.news.ui.newslist.newstructure.common.inject.NewsListDeclarations_ProvideLayoutManagerFactory;
import com.wellatro.news.ui.newslist.newstructure.common.list.NewsRecyclerViewV2;
import com.wellatro.news.ui.newslist.newstructure.common.list.NewsRecyclerViewV2_Factory;
import com.wellatro.news.ui.newslist.newstructure.domain.channel.DecreaseRefCountUseCase;
import com.wellatro.news.ui.newslist.newstructure.domain.channel.DecreaseRefCountUseCase_Factory;
import com.wellatro.news.ui.newslist.newstructure.domain.channel.IncreaseRefCountUseCase;
import com.wellatro.news.ui.newslist.newstructure.domain.channel.IncreaseRefCountUseCase_Factory;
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
import com.wellatro.news.ui.newslist.newstructure.keyword.presentation.KeywordChannelFragment;
import com.wellatro.news.ui.newslist.newstructure.keyword.presentation.KeywordChannelFragment_MembersInjector;
import com.wellatro.news.ui.newslist.newstructure.keyword.presentation.KeywordChannelPresenter;
import com.wellatro.news.ui.newslist.newstructure.keyword.presentation.KeywordChannelPresenter_Factory;
import com.wellatro.news.ui.newslist.newstructure.keyword.presentation.KeywordData;
import com.wellatro.news.ui.newslist.newstructure.keyword.presentation.KeywordRefreshPresenter;
import com.wellatro.news.ui.newslist.newstructure.keyword.presentation.KeywordRefreshPresenter_Factory;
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

public final class DaggerKeywordChannelComponent implements KeywordChannelComponent {
  /**
   * Both scheduler providers come from the scheduler module and are handed to every use case built
   * here, so all use cases share one io and one ui Scheduler.
   */
  public Provider<Scheduler> provideIoSchedulerProvider;

  public Provider<Scheduler> provideUiSchedulerProvider;

  /**
   * One KeywordData instance is shared by the channel presenter and by the refresh and load-more
   * transformer sets.
   */
  public Provider<KeywordData> provideKeywordDataProvider;

  public Provider<NewKeywordRemoteDataSource> newKeywordRemoteDataSourceProvider;

  public Provider<GenericCardRepositoryHelper> provideGenericRepositoryHelperProvider;

  public Provider<KeywordChannelRepository> keywordChannelRepositoryProvider;

  /**
   * Each transformer set goes to its own use case factory; the refresh and load-more sets are
   * built from KeywordData, the update set from the transformer module alone.
   */
  public Provider<Set<ObservableTransformer<KeywordResponse, KeywordResponse>>>
      provideRefreshUseCaseTransformerProvider;

  public Provider<KeywordChannelRefreshUseCase> keywordChannelRefreshUseCaseProvider;

  public Provider<Set<ObservableTransformer<KeywordResponse, KeywordResponse>>>
      provideLoadMoreUseCaseTransformerProvider;

  public Provider<KeywordChannelLoadMoreUseCase> keywordChannelLoadMoreUseCaseProvider;

  public Provider<Set<ObservableTransformer<UpdateResponse<Card>, UpdateResponse<Card>>>>
      provideUpdateUseCaseTransformerProvider;

  public Provider<KeywordChannelUpdateUseCase> keywordChannelUpdateUseCaseProvider;

  public Provider<KeywordRefreshPresenter> keywordRefreshPresenterProvider;

  public Provider<IncreaseRefCountUseCase> increaseRefCountUseCaseProvider;

  public Provider<DecreaseRefCountUseCase> decreaseRefCountUseCaseProvider;

  public Provider<KeywordChannelPresenter> keywordChannelPresenterProvider;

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
   * Private so instances come only through Builder.build, which has already checked or defaulted
   * every module before initialize reads them.
   */
  private DaggerKeywordChannelComponent(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Order matters: each factory receives provider fields directly, so every provider must be
   * assigned before it is passed on, and moving a line above its dependencies would hand a null
   * provider to a factory. Nothing is constructed here, only wired, since DoubleCheck defers
   * construction to the first get.
   */
  public final void initialize(final Builder builder) {
    this.provideKeywordDataProvider =
        DoubleCheck.provider(
            KeywordChannelModule_ProvideKeywordDataFactory.create(builder.keywordChannelModule));
    this.newKeywordRemoteDataSourceProvider =
        DoubleCheck.provider(NewKeywordRemoteDataSource_Factory.create());
    this.provideGenericRepositoryHelperProvider =
        DoubleCheck.provider(
            KeywordChannelModule_ProvideGenericRepositoryHelperFactory.create(
                builder.keywordChannelModule));
    // A single repository instance backs the refresh, load-more and update use cases as well as
    // both ref-count use cases.
    this.keywordChannelRepositoryProvider =
        DoubleCheck.provider(
            KeywordChannelRepository_Factory.create(
                newKeywordRemoteDataSourceProvider, provideGenericRepositoryHelperProvider));
    // These read builder.schedulerModule, which build guarantees is non-null by creating a default
    // when none was set.
    this.provideIoSchedulerProvider =
        DoubleCheck.provider(SchedulerModule_ProvideIoSchedulerFactory.create(builder.schedulerModule));
    this.provideUiSchedulerProvider =
        DoubleCheck.provider(SchedulerModule_ProvideUiSchedulerFactory.create(builder.schedulerModule));
    this.provideRefreshUseCaseTransformerProvider =
        DoubleCheck.provider(
            KeywordChannelTransformerModule_ProvideRefreshUseCaseTransformerFactory.create(
                builder.keywordChannelTransformerModule, provideKeywordDataProvider));
    this.keywordChannelRefreshUseCaseProvider =
        DoubleCheck.provider(
            KeywordChannelRefreshUseCase_Factory.create(
                keywordChannelRepositoryProvider,
                provideIoSchedulerProvider,
                provideUiSchedulerProvider,
                provideRefreshUseCaseTransformerProvider));
    // Load-more mirrors refresh: same repository and schedulers, but its own transformer set.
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

    this.provideUpdateUseCaseTransformerProvider =
        DoubleCheck.provider(
            KeywordChannelTransformerModule_ProvideUpdateUseCaseTransformerFactory
                .create(builder.keywordChannelTransformerModule));

    this.keywordChannelUpdateUseCaseProvider =
        DoubleCheck.provider(
            KeywordChannelUpdateUseCase_Factory.create(
                keywordChannelRepositoryProvider,
                provideIoSchedulerProvider,
                provideUiSchedulerProvider,
                provideUpdateUseCaseTransformerProvider));

    // The refresh presenter receives all three keyword use cases, and the channel presenter
    // reaches them only through it.
    this.keywordRefreshPresenterProvider =
        DoubleCheck.provider(
            KeywordRefreshPresenter_Factory.create(
                keywordChannelRefreshUseCaseProvider,
                keywordChannelLoadMoreUseCaseProvider,
                keywordChannelUpdateUseCaseProvider));
    // The raw Provider cast skips the compiler's generic check when handing the keyword repository
    // provider to the ref-count use case factory; the same cast pattern is used for the presenter
    // and adapter providers below.
    this.increaseRefCountUseCaseProvider =
        DoubleCheck.provider(
            IncreaseRefCountUseCase_Factory.create(
                (Provider) keywordChannelRepositoryProvider, provideIoSchedulerProvider, provideUiSchedulerProvider));
    this.decreaseRefCountUseCaseProvider =
        DoubleCheck.provider(
            DecreaseRefCountUseCase_Factory.create(
                (Provider) keywordChannelRepositoryProvider, provideIoSchedulerProvider, provideUiSchedulerProvider));
    // Because this provider is DoubleCheck-wrapped, the fragment, the ad feedback listener and the
    // adapter all get the same presenter instance.
    this.keywordChannelPresenterProvider =
        DoubleCheck.provider(
            KeywordChannelPresenter_Factory.create(
                provideKeywordDataProvider,
                keywordRefreshPresenterProvider,
                increaseRefCountUseCaseProvider,
                decreaseRefCountUseCaseProvider));
    // Context and RefreshData come from the caller-supplied module; context is shared by the
    // listener, action helper, layout manager, item decoration and recycler view.
    this.provideContextProvider =
        DoubleCheck.provider(
            KeywordChannelModule_ProvideContextFactory.create(builder.keywordChannelModule));
    this.provideRefreshDataProvider =
        DoubleCheck.provider(
            KeywordChannelModule_ProvideRefreshDataFactory.create(builder.keywordChannelModule));


    this.adFeedBackListenerImplProvider =
        DoubleCheck.provider(
            AdFeedBackListenerImpl_Factory.create(
                provideContextProvider, (Provider) keywordChannelPresenterProvider));



    // The action helper bundles refresh data, context and the ad feedback listener for the
    // adapter.
    this.actionHelperRelatedDataProvider =
        DoubleCheck.provider(
            ActionHelperRelatedData_Factory.create(
                provideRefreshDataProvider, provideContextProvider,
                    adFeedBackListenerImplProvider));
    // AdvertisementReport needs no inputs from this graph.
    this.advertisementReportProvider =
        DoubleCheck.provider(AdvertisementReport_Factory.create());
    // The adapter created here is the same instance placed into the recycler view below and
    // injected into the fragment as its adapter.
    this.newRecyclerViewAdapterProvider =
        DoubleCheck.provider(
            NewRecyclerViewAdapter_Factory.create(
                actionHelperRelatedDataProvider,
                advertisementReportProvider,
                (Provider) keywordChannelPresenterProvider));
    // Layout manager and item decoration are built from context; the item animator needs no
    // inputs.
    this.provideLayoutManagerProvider =
        DoubleCheck.provider(
            NewsListDeclarations_ProvideLayoutManagerFactory.create(provideContextProvider));
    this.provideItemAnimatorProvider =
        DoubleCheck.provider(NewsListDeclarations_ProvideItemAnimatorFactory.create());
    this.provideItemDecorationProvider =
        DoubleCheck.provider(
            NewsListDeclarations_ProvideItemDecorationFactory.create(provideContextProvider));
    this.newsRecyclerViewV2Provider =
        DoubleCheck.provider(
            NewsRecyclerViewV2_Factory.create(
                provideContextProvider,
                (Provider) newRecyclerViewAdapterProvider,
                provideLayoutManagerProvider,
                provideItemAnimatorProvider,
                provideItemDecorationProvider));
  }

  /**
   * Delegates to injectKeywordChannelFragment, whose provider calls are what first construct the
   * presenter, list view and adapter.
   */
  @Override
  public void inject(KeywordChannelFragment fragment) {
    injectKeywordChannelFragment(fragment);
  }

  /**
   * Fields are set in the order presenter, list view, adapter; because every provider caches,
   * injecting a second fragment with this component gives it the same three objects. The same
   * fragment is returned for chaining.
   */
  public final KeywordChannelFragment injectKeywordChannelFragment(KeywordChannelFragment instance) {
    KeywordChannelFragment_MembersInjector.injectPresenter(
        instance, keywordChannelPresenterProvider.get());
    KeywordChannelFragment_MembersInjector.injectNewsListView(
        instance, newsRecyclerViewV2Provider.get());
    KeywordChannelFragment_MembersInjector.injectNewsAdapter(
        instance, newRecyclerViewAdapterProvider.get());
    return instance;
  }

  /**
   * Collects the modules for the component; only keywordChannelModule must be supplied by the
   * caller.
   */
  public static final class Builder {
    public KeywordChannelModule keywordChannelModule;

    public KeywordChannelTransformerModule keywordChannelTransformerModule;

    public SchedulerModule schedulerModule;

    private Builder() {}

    /**
     * Fails fast with an IllegalStateException naming the module class when keywordChannelModule
     * was never set, while a missing scheduler or transformer module is replaced with a fresh
     * no-argument instance. Example: builder().build() with no setter calls throws, whereas
     * builder().keywordChannelModule(m).build() succeeds with default scheduler and transformer
     * modules.
     */
    public KeywordChannelComponent build() {
      if (keywordChannelModule == null) {
        throw new IllegalStateException(KeywordChannelModule.class.getCanonicalName() + " must be set");
      }
      if (schedulerModule == null) {
        this.schedulerModule = new SchedulerModule();
      }
      if (keywordChannelTransformerModule == null) {
        this.keywordChannelTransformerModule = new KeywordChannelTransformerModule();
      }
      return new DaggerKeywordChannelComponent(this);
    }

    /**
     * Rejects null through Preconditions.checkNotNull, so build's null check fires only when this
     * setter was never called; returns the builder for chaining.
     */
    public Builder keywordChannelModule(KeywordChannelModule keywordChannelModule) {
      this.keywordChannelModule = Preconditions.checkNotNull(keywordChannelModule);
      return this;
    }
  }
}
