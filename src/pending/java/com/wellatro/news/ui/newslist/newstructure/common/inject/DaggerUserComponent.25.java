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
import com.wellatro.news.ui.newslist.newstructure.common.adapter.RefreshData;
import com.wellatro.news.ui.newslist.newstructure.common.list.NewsRecyclerViewV2;
import com.wellatro.news.ui.newslist.newstructure.common.list.NewsRecyclerViewV2_Factory;
import com.wellatro.news.ui.newslist.newstructure.domain.channel.DecreaseRefCountUseCase;
import com.wellatro.news.ui.newslist.newstructure.domain.channel.DecreaseRefCountUseCase_Factory;
import com.wellatro.news.ui.newslist.newstructure.domain.channel.IncreaseRefCountUseCase;
import com.wellatro.news.ui.newslist.newstructure.domain.channel.IncreaseRefCountUseCase_Factory;
import com.wellatro.news.ui.newslist.newstructure.likehistory.LikeHistoryFragment;
import com.wellatro.news.ui.newslist.newstructure.likehistory.LikeHistoryFragment_MembersInjector;
import com.wellatro.news.ui.newslist.newstructure.likehistory.LikeHistoryPresenter;
import com.wellatro.news.ui.newslist.newstructure.likehistory.LikeHistoryPresenter_Factory;
import com.wellatro.news.ui.newslist.newstructure.likehistory.LikeHistoryRefreshPresenter;
import com.wellatro.news.ui.newslist.newstructure.likehistory.LikeHistoryRefreshPresenter_Factory;
import com.wellatro.news.ui.newslist.newstructure.likehistory.data.LikeHistoryRepository;
import com.wellatro.news.ui.newslist.newstructure.likehistory.domain.LikeHistoryLoadMoreUseCase;
import com.wellatro.news.ui.newslist.newstructure.likehistory.domain.LikeHistoryLoadMoreUseCase_Factory;
import com.wellatro.news.ui.newslist.newstructure.likehistory.domain.LikeHistoryReadCacheUseCase;
import com.wellatro.news.ui.newslist.newstructure.likehistory.domain.LikeHistoryReadCacheUseCase_Factory;
import com.wellatro.news.ui.newslist.newstructure.likehistory.domain.LikeHistoryRefreshUseCase;
import com.wellatro.news.ui.newslist.newstructure.likehistory.domain.LikeHistoryRefreshUseCase_Factory;
import com.wellatro.news.ui.newslist.newstructure.likehistory.domain.LikeHistoryUpdateUseCase;
import com.wellatro.news.ui.newslist.newstructure.likehistory.domain.LikeHistoryUpdateUseCase_Factory;
import com.wellatro.news.ui.newslist.newstructure.likehistory.inject.LikeHistoryComponent;
import com.wellatro.news.ui.newslist.newstructure.likehistory.inject.LikeHistoryModule;
import com.wellatro.news.ui.newslist.newstructure.likehistory.inject.LikeHistoryModule_ProvideContextFactory;
import com.wellatro.news.ui.newslist.newstructure.likehistory.inject.LikeHistoryModule_ProvideRefreshDataFactory;
import com.wellatro.news.ui.newslist.newstructure.likehistory.inject.LikeHistoryTransformerModule;
import com.wellatro.news.ui.newslist.newstructure.likehistory.inject.LikeHistoryTransformerModule_ProvideLoadMoreUseCaseTransformerFactory;
import com.wellatro.news.ui.newslist.newstructure.likehistory.inject.LikeHistoryTransformerModule_ProvideReadCacheUseCaseTransformerFactory;
import com.wellatro.news.ui.newslist.newstructure.likehistory.inject.LikeHistoryTransformerModule_ProvideRefreshUseCaseTransformerFactory;
import com.wellatro.news.ui.newslist.newstructure.likehistory.inject.LikeHistoryTransformerModule_ProvideUpdateUseCaseTransformerFactory;
import com.wellatro.news.ui.newslist.newstructure.readinghistory.data.ReadingHistoryRepository;
import com.wellatro.news.ui.newslist.newstructure.readinghistory.domain.ReadingHistoryLoadMoreUseCase;
import com.wellatro.news.ui.newslist.newstructure.readinghistory.domain.ReadingHistoryLoadMoreUseCase_Factory;
import com.wellatro.news.ui.newslist.newstructure.readinghistory.domain.ReadingHistoryRefreshUseCase;
import com.wellatro.news.ui.newslist.newstructure.readinghistory.domain.ReadingHistoryRefreshUseCase_Factory;
import com.wellatro.news.ui.newslist.newstructure.readinghistory.inject.ReadingHistoryComponent;
import com.wellatro.news.ui.newslist.newstructure.readinghistory.inject.ReadingHistoryModule;
import com.wellatro.news.ui.newslist.newstructure.readinghistory.inject.ReadingHistoryModule_ProvideContextFactory;
import com.wellatro.news.ui.newslist.newstructure.readinghistory.inject.ReadingHistoryTransformerModule;
import com.wellatro.news.ui.newslist.newstructure.readinghistory.inject.ReadingHistoryTransformerModule_ProvideLoadMoreUseCaseTransformerFactory;
import com.wellatro.news.ui.newslist.newstructure.readinghistory.inject.ReadingHistoryTransformerModule_ProvideRefreshUseCaseTransformerFactory;
import com.wellatro.news.ui.newslist.newstructure.readinghistory.presentation.ReadingHistoryAdapter;
import com.wellatro.news.ui.newslist.newstructure.readinghistory.presentation.ReadingHistoryAdapter_Factory;
import com.wellatro.news.ui.newslist.newstructure.readinghistory.presentation.ReadingHistoryFragment;
import com.wellatro.news.ui.newslist.newstructure.readinghistory.presentation.ReadingHistoryPresenter;
import com.wellatro.news.ui.newslist.newstructure.readinghistory.presentation.ReadingHistoryPresenter_Factory;
import com.wellatro.news.ui.newslist.newstructure.readinghistory.presentation.ReadingHistoryRefreshPresenter;
import com.wellatro.news.ui.newslist.newstructure.readinghistory.presentation.ReadingHistoryRefreshPresenter_Factory;
import com.wellatro.news.ui.newslist.newstructure.readinghistory.presentation.viewholder.ReadingHistoryCardActionHelper_Factory;
import com.wellatro.thor.domain.bean.ReadCacheResponse;
import com.wellatro.thor.domain.bean.RefreshResponse;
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
 * Builds the history screens' object graphs. Each inner component reads the repository providers
 * below when it is constructed, so both must be assigned before either inner component is created.
 * A null read at that point is kept by every factory that took it.
 */
public final class DaggerUserComponent implements UserComponent {
  /**
   * Shared by every LikeHistoryComponentImpl. Whatever scope this provider has applies to all
   * like-history use cases.
   */
  public Provider<LikeHistoryRepository> likeHistoryRepositoryProvider;

  public Provider<ReadingHistoryRepository> readingHistoryRepositoryProvider;

  /**
   * Graph for one reading-history screen. As an inner class it reads
   * readingHistoryRepositoryProvider from the enclosing instance. Every field is public, but
   * reassigning one after initialize has no effect on factories already built, because they keep
   * the provider they were given.
   */
  public final class ReadingHistoryComponentImpl implements ReadingHistoryComponent {
    public ReadingHistoryModule readingHistoryModule;

    public SchedulerModule schedulerModule;

    public Provider<Scheduler> provideIoSchedulerProvider;

    public Provider<Scheduler> provideUiSchedulerProvider;

    public ReadingHistoryTransformerModule readingHistoryTransformerModule;

    public Provider<Set<ObservableTransformer<RefreshResponse<Card>, RefreshResponse<Card>>>>
        provideRefreshUseCaseTransformerProvider;

    public Provider<ReadingHistoryRefreshUseCase> readingHistoryRefreshUseCaseProvider;

    public Provider<Set<ObservableTransformer<RefreshResponse<Card>, RefreshResponse<Card>>>>
        provideLoadMoreUseCaseTransformerProvider;

    public Provider<ReadingHistoryLoadMoreUseCase> readingHistoryLoadMoreUseCaseProvider;

    public Provider<ReadingHistoryRefreshPresenter> readingHistoryRefreshPresenterProvider;

    public Provider<ReadingHistoryPresenter> readingHistoryPresenterProvider;

    public Provider<Context> provideContextProvider;

    public ReadingHistoryCardActionHelper_Factory readingHistoryCardActionHelperProvider;

    public Provider<ReadingHistoryAdapter> readingHistoryAdapterProvider;

    public CommonLinearRecyclerViewDeclarations commonLinearRecyclerViewDeclarations;

    public Provider<RecyclerView.LayoutManager> provideLayoutManagerProvider;

    public Provider<RecyclerView.ItemAnimator> provideItemAnimatorProvider;

    public Provider<RecyclerView.ItemDecoration> provideItemDecorationProvider;

    public Provider<NewsRecyclerViewV2> newsRecyclerViewV2Provider;

    /**
     * Private, so instances come only from within DaggerUserComponent. All wiring happens here,
     * once per instance.
     */
    private ReadingHistoryComponentImpl(ReadingHistoryModule readingHistoryModule) {
      initialize(readingHistoryModule);
    }

    /**
     * Assignment order follows the dependency order. Each factory stores the provider it receives
     * at create time, so moving a line above the assignment of a field it uses would hand that
     * factory null. Every DoubleCheck provider creates its object on the first get() and returns
     * that same object for the life of this component. The unchecked warning comes from the raw
     * Provider casts below.
     */
    @SuppressWarnings("unchecked")
    public final void initialize(final ReadingHistoryModule readingHistoryModule) {
      // A new SchedulerModule per component, so scheduler instances are not shared between two
      // screens' components.
      this.schedulerModule = new SchedulerModule();
      this.provideIoSchedulerProvider =
          DoubleCheck.provider(SchedulerModule_ProvideIoSchedulerFactory.create(schedulerModule));
      this.provideUiSchedulerProvider =
          DoubleCheck.provider(SchedulerModule_ProvideUiSchedulerFactory.create(schedulerModule));
      this.readingHistoryTransformerModule = new ReadingHistoryTransformerModule();
      // The refresh and load-more sets have the same element type but come from separate
      // providers. Each use case receives its own set.
      this.provideRefreshUseCaseTransformerProvider =
          DoubleCheck.provider(
              ReadingHistoryTransformerModule_ProvideRefreshUseCaseTransformerFactory.create(
                  readingHistoryTransformerModule));
      // Reads the enclosing component's repository provider now, not on first use.
      this.readingHistoryRefreshUseCaseProvider =
          DoubleCheck.provider(
              ReadingHistoryRefreshUseCase_Factory.create(
                  readingHistoryRepositoryProvider,
                  provideIoSchedulerProvider,
                  provideUiSchedulerProvider,
                  provideRefreshUseCaseTransformerProvider));
      this.provideLoadMoreUseCaseTransformerProvider =
          DoubleCheck.provider(
              ReadingHistoryTransformerModule_ProvideLoadMoreUseCaseTransformerFactory.create(
                  readingHistoryTransformerModule));
      this.readingHistoryLoadMoreUseCaseProvider =
          DoubleCheck.provider(
              ReadingHistoryLoadMoreUseCase_Factory.create(
                  readingHistoryRepositoryProvider,
                  provideIoSchedulerProvider,
                  provideUiSchedulerProvider,
                  provideLoadMoreUseCaseTransformerProvider));
      // Refresh and load-more share one presenter. Because both use-case providers are scoped, it
      // holds the only instances in this component.
      this.readingHistoryRefreshPresenterProvider =
          DoubleCheck.provider(
              ReadingHistoryRefreshPresenter_Factory.create(
                  readingHistoryRefreshUseCaseProvider, readingHistoryLoadMoreUseCaseProvider));
      this.readingHistoryPresenterProvider =
          DoubleCheck.provider(
              ReadingHistoryPresenter_Factory.create(readingHistoryRefreshPresenterProvider));
      // A null module throws NullPointerException here, so the constructor fails and no component
      // is returned. The providers built above it depend only on this component's own modules and
      // the outer repository provider.
      this.readingHistoryModule = Preconditions.checkNotNull(readingHistoryModule);
      this.provideContextProvider =
          DoubleCheck.provider(ReadingHistoryModule_ProvideContextFactory.create(this.readingHistoryModule));
      // Not wrapped in DoubleCheck, so each get() builds a new helper. Only the scoped adapter
      // asks for one, so in practice one helper is built per component.
      this.readingHistoryCardActionHelperProvider =
          ReadingHistoryCardActionHelper_Factory.create(provideContextProvider);
      this.readingHistoryAdapterProvider =
          DoubleCheck.provider(ReadingHistoryAdapter_Factory.create(readingHistoryCardActionHelperProvider));
      // This module instance is used for the layout manager and item animator. The item decoration
      // factory takes only the context.
      this.commonLinearRecyclerViewDeclarations = new CommonLinearRecyclerViewDeclarations();
      this.provideLayoutManagerProvider =
          DoubleCheck.provider(
              CommonLinearRecyclerViewDeclarations_ProvideLayoutManagerFactory.create(
                  commonLinearRecyclerViewDeclarations, provideContextProvider));
      this.provideItemAnimatorProvider =
          DoubleCheck.provider(
              CommonLinearRecyclerViewDeclarations_ProvideItemAnimatorFactory.create(
                  commonLinearRecyclerViewDeclarations));
      this.provideItemDecorationProvider =
          DoubleCheck.provider(
              CommonLinearRecyclerViewDeclarations_ProvideItemDecorationFactory.create(
                  provideContextProvider));
      // The raw cast skips the compile-time check of the adapter type. The object the provider
      // returns must really be of the type NewsRecyclerViewV2 expects, or the failure appears only
      // at runtime.
      this.newsRecyclerViewV2Provider =
          DoubleCheck.provider(
              NewsRecyclerViewV2_Factory.create(
                  provideContextProvider,
                  (Provider) readingHistoryAdapterProvider,
                  provideLayoutManagerProvider,
                  provideItemAnimatorProvider,
                  provideItemDecorationProvider));
    }

    @Override
    public void inject(ReadingHistoryFragment fragment) {
      injectReadingHistoryFragment(fragment);
    }
  }

  /**
   * Graph for one like-history screen, with the same rules as ReadingHistoryComponentImpl. It
   * reads likeHistoryRepositoryProvider from the enclosing instance when constructed.
   */
  public final class LikeHistoryComponentImpl implements LikeHistoryComponent {
    public LikeHistoryModule likeHistoryModule;

    public SchedulerModule schedulerModule;

    public Provider<Scheduler> provideIoSchedulerProvider;

    public Provider<Scheduler> provideUiSchedulerProvider;

    public Provider<IncreaseRefCountUseCase> increaseRefCountUseCaseProvider;

    public Provider<DecreaseRefCountUseCase> decreaseRefCountUseCaseProvider;

    public LikeHistoryTransformerModule likeHistoryTransformerModule;

    public Provider<Set<ObservableTransformer<ReadCacheResponse<Card>, ReadCacheResponse<Card>>>>
        provideReadCacheUseCaseTransformerProvider;

    public Provider<LikeHistoryReadCacheUseCase> likeHistoryReadCacheUseCaseProvider;

    public Provider<Set<ObservableTransformer<RefreshResponse<Card>, RefreshResponse<Card>>>>
        provideRefreshUseCaseTransformerProvider;

    public Provider<LikeHistoryRefreshUseCase> likeHistoryRefreshUseCaseProvider;

    public Provider<Set<ObservableTransformer<RefreshResponse<Card>, RefreshResponse<Card>>>>
        provideLoadMoreUseCaseTransformerProvider;

    public Provider<LikeHistoryLoadMoreUseCase> likeHistoryLoadMoreUseCaseProvider;

    public Provider<Set<ObservableTransformer<UpdateResponse<Card>, UpdateResponse<Card>>>>
        provideUpdateUseCaseTransformerProvider;

    public Provider<LikeHistoryUpdateUseCase> likeHistoryUpdateUseCaseProvider;

    public Provider<LikeHistoryRefreshPresenter> likeHistoryRefreshPresenterProvider;

    public Provider<LikeHistoryPresenter> likeHistoryPresenterProvider;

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
     * Private, so instances come only from within DaggerUserComponent.
     */
    private LikeHistoryComponentImpl(LikeHistoryModule likeHistoryModule) {
      initialize(likeHistoryModule);
    }

    @SuppressWarnings("unchecked")
    public final void initialize(final LikeHistoryModule likeHistoryModule) {
      // Per-component schedulers, as in ReadingHistoryComponentImpl.
      this.schedulerModule = new SchedulerModule();
      this.provideIoSchedulerProvider =
          DoubleCheck.provider(SchedulerModule_ProvideIoSchedulerFactory.create(schedulerModule));
      this.provideUiSchedulerProvider =
          DoubleCheck.provider(SchedulerModule_ProvideUiSchedulerFactory.create(schedulerModule));
      // Both ref-count use cases use the same repository provider as the list use cases, so they
      // act on the same repository object whenever that provider returns one instance.
      this.increaseRefCountUseCaseProvider =
          DoubleCheck.provider(
              IncreaseRefCountUseCase_Factory.create(
                  likeHistoryRepositoryProvider, provideIoSchedulerProvider, provideUiSchedulerProvider));
      this.decreaseRefCountUseCaseProvider =
          DoubleCheck.provider(
              DecreaseRefCountUseCase_Factory.create(
                  likeHistoryRepositoryProvider, provideIoSchedulerProvider, provideUiSchedulerProvider));
      this.likeHistoryTransformerModule = new LikeHistoryTransformerModule();
      // Read-cache, refresh, load-more and update each get their own transformer set from a
      // separate provider.
      this.provideReadCacheUseCaseTransformerProvider =
          DoubleCheck.provider(
              LikeHistoryTransformerModule_ProvideReadCacheUseCaseTransformerFactory.create(
                  likeHistoryTransformerModule));
      this.likeHistoryReadCacheUseCaseProvider =
          DoubleCheck.provider(
              LikeHistoryReadCacheUseCase_Factory.create(
                  likeHistoryRepositoryProvider,
                  provideIoSchedulerProvider,
                  provideUiSchedulerProvider,
                  provideReadCacheUseCaseTransformerProvider));
      this.provideRefreshUseCaseTransformerProvider =
          DoubleCheck.provider(
              LikeHistoryTransformerModule_ProvideRefreshUseCaseTransformerFactory.create(
                  likeHistoryTransformerModule));
      this.likeHistoryRefreshUseCaseProvider =
          DoubleCheck.provider(
              LikeHistoryRefreshUseCase_Factory.create(
                  likeHistoryRepositoryProvider,
                  provideIoSchedulerProvider,
                  provideUiSchedulerProvider,
                  provideRefreshUseCaseTransformerProvider));
      this.provideLoadMoreUseCaseTransformerProvider =
          DoubleCheck.provider(
              LikeHistoryTransformerModule_ProvideLoadMoreUseCaseTransformerFactory.create(
                  likeHistoryTransformerModule));
      this.likeHistoryLoadMoreUseCaseProvider =
          DoubleCheck.provider(
              LikeHistoryLoadMoreUseCase_Factory.create(
                  likeHistoryRepositoryProvider,
                  provideIoSchedulerProvider,
                  provideUiSchedulerProvider,
                  provideLoadMoreUseCaseTransformerProvider));
      this.provideUpdateUseCaseTransformerProvider =
          DoubleCheck.provider(
              LikeHistoryTransformerModule_ProvideUpdateUseCaseTransformerFactory.create(
                  likeHistoryTransformerModule));
      this.likeHistoryUpdateUseCaseProvider =
          DoubleCheck.provider(
              LikeHistoryUpdateUseCase_Factory.create(
                  likeHistoryRepositoryProvider,
                  provideIoSchedulerProvider,
                  provideUiSchedulerProvider,
                  provideUpdateUseCaseTransformerProvider));
      // The refresh presenter holds all four list use cases. Because each is scoped, it has the
      // only instance of each in this component.
      this.likeHistoryRefreshPresenterProvider =
          DoubleCheck.provider(
              LikeHistoryRefreshPresenter_Factory.create(
                  likeHistoryReadCacheUseCaseProvider,
                  likeHistoryRefreshUseCaseProvider,
                  likeHistoryLoadMoreUseCaseProvider,
                  likeHistoryUpdateUseCaseProvider));
      this.likeHistoryPresenterProvider =
          DoubleCheck.provider(
              LikeHistoryPresenter_Factory.create(
                  increaseRefCountUseCaseProvider,
                  decreaseRefCountUseCaseProvider,
                  likeHistoryRefreshPresenterProvider));
      // A null module throws NullPointerException here, which aborts construction. Context and
      // RefreshData come from this module instance.
      this.likeHistoryModule = Preconditions.checkNotNull(likeHistoryModule);
      this.provideContextProvider =
          DoubleCheck.provider(LikeHistoryModule_ProvideContextFactory.create(this.likeHistoryModule));
      this.provideRefreshDataProvider =
          DoubleCheck.provider(LikeHistoryModule_ProvideRefreshDataFactory.create(this.likeHistoryModule));
      // Through the raw cast, the feedback listener and the adapter below get the same scoped
      // presenter that injectLikeHistoryFragment hands to the fragment.
      this.adFeedBackListenerImplProvider =
          DoubleCheck.provider(
              AdFeedBackListenerImpl_Factory.create(
                  provideContextProvider, (Provider) likeHistoryPresenterProvider));
      this.actionHelperRelatedDataProvider =
          DoubleCheck.provider(
              ActionHelperRelatedData_Factory.create(
                  provideRefreshDataProvider, provideContextProvider, adFeedBackListenerImplProvider));
      // No dependencies, but scoped, so there is one report object per component.
      this.advertisementReportProvider =
          DoubleCheck.provider(AdvertisementReport_Factory.create());
      this.newRecyclerViewAdapterProvider =
          DoubleCheck.provider(
              NewRecyclerViewAdapter_Factory.create(
                  actionHelperRelatedDataProvider,
                  advertisementReportProvider,
                  (Provider) likeHistoryPresenterProvider));
      // Unlike the reading-history graph, these factories take no module instance. Only the
      // context is passed.
      this.provideLayoutManagerProvider =
          DoubleCheck.provider(NewsListDeclarations_ProvideLayoutManagerFactory.create(provideContextProvider));
      this.provideItemAnimatorProvider =
          DoubleCheck.provider(NewsListDeclarations_ProvideItemAnimatorFactory.create());
      this.provideItemDecorationProvider =
          DoubleCheck.provider(
              NewsListDeclarations_ProvideItemDecorationFactory.create(provideContextProvider));
      // newRecyclerViewAdapterProvider is scoped, so the adapter inside this list view is the same
      // object that is injected into the fragment's adapter field.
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
     * Every call injects the objects held by this component. Injecting a second fragment here
     * gives it the same presenter, list view and adapter as the first.
     */
    @Override
    public void inject(LikeHistoryFragment fragment) {
      injectLikeHistoryFragment(fragment);
    }

    /**
     * Sets presenter, list view and adapter in that order, then returns the same instance. The
     * first get() on each provider builds the object and its dependencies. Later calls return what
     * was built.
     */
    public final LikeHistoryFragment injectLikeHistoryFragment(LikeHistoryFragment instance) {
      // Getting the presenter first creates it before the list view. The list view's adapter and
      // the feedback listener then receive this same presenter instead of building another.
      LikeHistoryFragment_MembersInjector.injectPresenter(instance, likeHistoryPresenterProvider.get());
      LikeHistoryFragment_MembersInjector.injectListView(instance, newsRecyclerViewV2Provider.get());
      LikeHistoryFragment_MembersInjector.injectAdapter(instance, newRecyclerViewAdapterProvider.get());
      return instance;
    }
  }
}
