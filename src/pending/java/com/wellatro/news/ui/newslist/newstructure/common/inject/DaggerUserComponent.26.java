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
import com.wellatro.news.ui.newslist.newstructure.channel.common.domain.ChannelResponse;
import com.wellatro.news.ui.newslist.newstructure.channel.normal.data.NormalChannelRepository;
import com.wellatro.news.ui.newslist.newstructure.channel.normal.domain.usecase.NormalChannelGetListUseCase;
import com.wellatro.news.ui.newslist.newstructure.channel.normal.domain.usecase.NormalChannelLoadMoreUseCase;
import com.wellatro.news.ui.newslist.newstructure.channel.normal.domain.usecase.NormalChannelRefreshUseCase;
import com.wellatro.news.ui.newslist.newstructure.channel.normal.domain.usecase.NormalChannelUpdateUseCase;
import com.wellatro.news.ui.newslist.newstructure.channel.normal.domain.usecase.NormalReadCacheUseCase;
import com.wellatro.news.ui.newslist.newstructure.channel.normal.inject.NormalChannelTransformerModule;
import com.wellatro.news.ui.newslist.newstructure.channel.normal.inject.video.VideoChannelComponent;
import com.wellatro.news.ui.newslist.newstructure.channel.normal.presentation.NormalRefreshPresenter;
import com.wellatro.news.ui.newslist.newstructure.channel.normal.presentation.video.VideoChannelPresenter;
import com.wellatro.news.ui.newslist.newstructure.common.adapter.RefreshData;
import com.wellatro.news.ui.newslist.newstructure.common.list.NewsRecyclerViewV2;
import com.wellatro.news.ui.newslist.newstructure.common.list.NewsRecyclerViewV2_Factory;
import com.wellatro.news.ui.newslist.newstructure.domain.channel.ChannelBookStateChangeUseCase;
import com.wellatro.news.ui.newslist.newstructure.domain.channel.DecreaseRefCountUseCase;
import com.wellatro.news.ui.newslist.newstructure.domain.channel.DecreaseRefCountUseCase_Factory;
import com.wellatro.news.ui.newslist.newstructure.domain.channel.IncreaseRefCountUseCase;
import com.wellatro.news.ui.newslist.newstructure.domain.channel.IncreaseRefCountUseCase_Factory;
import com.wellatro.news.ui.newslist.newstructure.domain.channel.NotifyRepositorySomeDataChangeUseCase;
import com.wellatro.news.ui.newslist.newstructure.domain.channel.ReportViewedIdsInNewsListUseCase;
import com.wellatro.news.ui.newslist.newstructure.pushhistory.data.PushHistoryRepository;
import com.wellatro.news.ui.newslist.newstructure.pushhistory.domain.PushHistoryLoadMoreUseCase;
import com.wellatro.news.ui.newslist.newstructure.pushhistory.domain.PushHistoryLoadMoreUseCase_Factory;
import com.wellatro.news.ui.newslist.newstructure.pushhistory.domain.PushHistoryReadCacheUseCase;
import com.wellatro.news.ui.newslist.newstructure.pushhistory.domain.PushHistoryReadCacheUseCase_Factory;
import com.wellatro.news.ui.newslist.newstructure.pushhistory.domain.PushHistoryRefreshUseCase;
import com.wellatro.news.ui.newslist.newstructure.pushhistory.domain.PushHistoryRefreshUseCase_Factory;
import com.wellatro.news.ui.newslist.newstructure.pushhistory.domain.PushHistoryUpdateUseCase;
import com.wellatro.news.ui.newslist.newstructure.pushhistory.domain.PushHistoryUpdateUseCase_Factory;
import com.wellatro.news.ui.newslist.newstructure.pushhistory.inject.PushHistoryComponent;
import com.wellatro.news.ui.newslist.newstructure.pushhistory.inject.PushHistoryModule;
import com.wellatro.news.ui.newslist.newstructure.pushhistory.inject.PushHistoryModule_ProvideContextFactory;
import com.wellatro.news.ui.newslist.newstructure.pushhistory.inject.PushHistoryModule_ProvideRefreshDataFactory;
import com.wellatro.news.ui.newslist.newstructure.pushhistory.inject.PushHistoryTransformerModule;
import com.wellatro.news.ui.newslist.newstructure.pushhistory.inject.PushHistoryTransformerModule_ProvideLoadMoreUseCaseTransformerFactory;
import com.wellatro.news.ui.newslist.newstructure.pushhistory.inject.PushHistoryTransformerModule_ProvideReadCacheUseCaseTransformerFactory;
import com.wellatro.news.ui.newslist.newstructure.pushhistory.inject.PushHistoryTransformerModule_ProvideRefreshUseCaseTransformerFactory;
import com.wellatro.news.ui.newslist.newstructure.pushhistory.inject.PushHistoryTransformerModule_ProvideUpdateUseCaseTransformerFactory;
import com.wellatro.news.ui.newslist.newstructure.pushhistory.presentation.PushHistoryFragment;
import com.wellatro.news.ui.newslist.newstructure.pushhistory.presentation.PushHistoryFragment_MembersInjector;
import com.wellatro.news.ui.newslist.newstructure.pushhistory.presentation.PushHistoryPresenter;
import com.wellatro.news.ui.newslist.newstructure.pushhistory.presentation.PushHistoryPresenter_Factory;
import com.wellatro.news.ui.newslist.newstructure.pushhistory.presentation.PushHistoryRefreshPresenter;
import com.wellatro.news.ui.newslist.newstructure.pushhistory.presentation.PushHistoryRefreshPresenter_Factory;
import com.wellatro.news.ui.newslist.newstructure.readinghistory.inject.ReadingHistoryComponent;
import com.wellatro.news.ui.newslist.newstructure.readinghistory.presentation.ReadingHistoryAdapter;
import com.wellatro.news.ui.newslist.newstructure.readinghistory.presentation.ReadingHistoryFragment;
import com.wellatro.news.ui.newslist.newstructure.readinghistory.presentation.ReadingHistoryFragment_MembersInjector;
import com.wellatro.news.ui.newslist.newstructure.readinghistory.presentation.ReadingHistoryPresenter;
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
 * Wires the reading history, push history and video channel component implementations.
 */
public final class DaggerUserComponent implements UserComponent {
  /**
   * Shared by every PushHistoryComponentImpl, which reads it while wiring its use cases in
   * initialize. It must be assigned before such a component is built, or the factories capture
   * null.
   */
  public Provider<PushHistoryRepository> pushHistoryRepositoryProvider;

  /**
   * Holds the providers that fill a ReadingHistoryFragment.
   */
  public final class ReadingHistoryComponentImpl implements ReadingHistoryComponent {
    public Provider<NewsRecyclerViewV2> newsRecyclerViewV2Provider;

    public Provider<ReadingHistoryAdapter> readingHistoryAdapterProvider;

    public Provider<ReadingHistoryPresenter> readingHistoryPresenterProvider;

    /**
     * Sets the presenter, adapter and recycler view on the fragment, in that order, taking one
     * get() from each provider, then returns the same fragment.
     */
    public final ReadingHistoryFragment injectReadingHistoryFragment(
        ReadingHistoryFragment instance) {
      ReadingHistoryFragment_MembersInjector.injectReadingHistoryPresenter(instance, readingHistoryPresenterProvider.get());

      ReadingHistoryFragment_MembersInjector.injectReadingHistoryAdapter(instance, readingHistoryAdapterProvider.get());

      ReadingHistoryFragment_MembersInjector.injectRecyclerView(instance, newsRecyclerViewV2Provider.get());

      return instance;
    }
  }

  /**
   * Builds the push history graph. Every binding here goes through DoubleCheck, so each object is
   * created once per component instance and later get() calls return that instance.
   */
  public final class PushHistoryComponentImpl implements PushHistoryComponent {
    public PushHistoryModule pushHistoryModule;

    public SchedulerModule schedulerModule;

    public PushHistoryTransformerModule pushHistoryTransformerModule;

    public Provider<Scheduler> provideIoSchedulerProvider;

    public Provider<Scheduler> provideUiSchedulerProvider;

    public Provider<IncreaseRefCountUseCase> increaseRefCountUseCaseProvider;

    public Provider<DecreaseRefCountUseCase> decreaseRefCountUseCaseProvider;

    public Provider<Set<ObservableTransformer<ReadCacheResponse<Card>, ReadCacheResponse<Card>>>> provideReadCacheUseCaseTransformerProvider;

    public Provider<PushHistoryReadCacheUseCase> pushHistoryReadCacheUseCaseProvider;

    public Provider<Set<ObservableTransformer<RefreshResponse<Card>, RefreshResponse<Card>>>> provideRefreshUseCaseTransformerProvider;

    public Provider<PushHistoryRefreshUseCase> pushHistoryRefreshUseCaseProvider;

    public Provider<Set<ObservableTransformer<RefreshResponse<Card>, RefreshResponse<Card>>>> provideLoadMoreUseCaseTransformerProvider;

    public Provider<PushHistoryLoadMoreUseCase> pushHistoryLoadMoreUseCaseProvider;

    public Provider<Set<ObservableTransformer<UpdateResponse<Card>, UpdateResponse<Card>>>> provideUpdateUseCaseTransformerProvider;

    public Provider<PushHistoryUpdateUseCase> pushHistoryUpdateUseCaseProvider;

    public Provider<PushHistoryRefreshPresenter> pushHistoryRefreshPresenterProvider;

    public Provider<PushHistoryPresenter> pushHistoryPresenterProvider;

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
     * Only the push history module comes from outside. The scheduler and transformer modules are
     * created fresh in initialize, so two components of this kind never share schedulers or use
     * cases.
     */
    private PushHistoryComponentImpl(PushHistoryModule pushHistoryModuleParam) {
      initialize(pushHistoryModuleParam);
    }

    /**
     * Each factory keeps the Provider references it is given when created. The order below
     * therefore matters: a provider must be assigned before any factory that takes it is created.
     * Moving a line above its dependency would leave a null provider in that factory. That failure
     * only shows on the first get(), not here.
     */
    public final void initialize(final PushHistoryModule pushHistoryModuleParam) {
      // Without this module, the io and ui scheduler bindings below could not be built. All six
      // use cases share the same two memoized schedulers.
      this.schedulerModule = new SchedulerModule();
      this.provideIoSchedulerProvider = DoubleCheck.provider(SchedulerModule_ProvideIoSchedulerFactory.create(schedulerModule));
      this.provideUiSchedulerProvider = DoubleCheck.provider(SchedulerModule_ProvideUiSchedulerFactory.create(schedulerModule));
      // The reference count use cases and the four push history use cases all read from the shared
      // repository provider.
      this.increaseRefCountUseCaseProvider = DoubleCheck.provider(IncreaseRefCountUseCase_Factory.create(pushHistoryRepositoryProvider, provideIoSchedulerProvider, provideUiSchedulerProvider));
      this.decreaseRefCountUseCaseProvider = DoubleCheck.provider(DecreaseRefCountUseCase_Factory.create(pushHistoryRepositoryProvider, provideIoSchedulerProvider, provideUiSchedulerProvider));
      // Refresh and load more both want a Set of RefreshResponse transformers. Only the separate
      // module methods keep the two sets apart, so the compiler cannot catch one passed in place
      // of the other.
      this.pushHistoryTransformerModule = new PushHistoryTransformerModule();
      this.provideReadCacheUseCaseTransformerProvider = DoubleCheck.provider(PushHistoryTransformerModule_ProvideReadCacheUseCaseTransformerFactory.create(pushHistoryTransformerModule));
      this.pushHistoryReadCacheUseCaseProvider = DoubleCheck.provider(PushHistoryReadCacheUseCase_Factory.create(pushHistoryRepositoryProvider, provideIoSchedulerProvider, provideUiSchedulerProvider, provideReadCacheUseCaseTransformerProvider));
      this.provideRefreshUseCaseTransformerProvider = DoubleCheck.provider(PushHistoryTransformerModule_ProvideRefreshUseCaseTransformerFactory.create(pushHistoryTransformerModule));
      this.pushHistoryRefreshUseCaseProvider = DoubleCheck.provider(PushHistoryRefreshUseCase_Factory.create(pushHistoryRepositoryProvider, provideIoSchedulerProvider, provideUiSchedulerProvider, provideRefreshUseCaseTransformerProvider));
      this.provideLoadMoreUseCaseTransformerProvider = DoubleCheck.provider(PushHistoryTransformerModule_ProvideLoadMoreUseCaseTransformerFactory.create(pushHistoryTransformerModule));
      this.pushHistoryLoadMoreUseCaseProvider = DoubleCheck.provider(PushHistoryLoadMoreUseCase_Factory.create(pushHistoryRepositoryProvider, provideIoSchedulerProvider, provideUiSchedulerProvider, provideLoadMoreUseCaseTransformerProvider));
      this.provideUpdateUseCaseTransformerProvider = DoubleCheck.provider(PushHistoryTransformerModule_ProvideUpdateUseCaseTransformerFactory.create(pushHistoryTransformerModule));
      this.pushHistoryUpdateUseCaseProvider = DoubleCheck.provider(PushHistoryUpdateUseCase_Factory.create(pushHistoryRepositoryProvider, provideIoSchedulerProvider, provideUiSchedulerProvider, provideUpdateUseCaseTransformerProvider));
      // The refresh presenter needs all four use cases, so it has to come after them.
      this.pushHistoryRefreshPresenterProvider = DoubleCheck.provider(PushHistoryRefreshPresenter_Factory.create(pushHistoryReadCacheUseCaseProvider, pushHistoryRefreshUseCaseProvider, pushHistoryLoadMoreUseCaseProvider, pushHistoryUpdateUseCaseProvider));
      // Memoized, so the fragment, the ad feedback listener and the adapter all get this same
      // presenter instance.
      this.pushHistoryPresenterProvider = DoubleCheck.provider(PushHistoryPresenter_Factory.create(increaseRefCountUseCaseProvider, decreaseRefCountUseCaseProvider, pushHistoryRefreshPresenterProvider));
      // A null module throws here, partway through initialize. Only the providers above have been
      // assigned at that point, and the private constructor never returns a usable component.
      this.pushHistoryModule = Preconditions.checkNotNull(pushHistoryModuleParam);
      // Context and refresh data come from the module passed in, so they can only be wired after
      // the null check above.
      this.provideContextProvider = DoubleCheck.provider(PushHistoryModule_ProvideContextFactory.create(pushHistoryModule));
      this.provideRefreshDataProvider = DoubleCheck.provider(PushHistoryModule_ProvideRefreshDataFactory.create(pushHistoryModule));
      // The raw cast drops the generic type so the presenter provider fits this factory's
      // parameter. The cast has no runtime check, so a type mismatch would only surface when the
      // listener uses the presenter.
      this.adFeedBackListenerImplProvider = DoubleCheck.provider(AdFeedBackListenerImpl_Factory.create(provideContextProvider, (Provider) pushHistoryPresenterProvider));
      this.actionHelperRelatedDataProvider = DoubleCheck.provider(ActionHelperRelatedData_Factory.create(provideRefreshDataProvider, provideContextProvider, adFeedBackListenerImplProvider));
      this.advertisementReportProvider = DoubleCheck.provider(AdvertisementReport_Factory.create());
      // The same raw cast as for the ad feedback listener. The adapter receives the shared
      // presenter, not a new one.
      this.newRecyclerViewAdapterProvider = DoubleCheck.provider(NewRecyclerViewAdapter_Factory.create(actionHelperRelatedDataProvider, advertisementReportProvider, (Provider) pushHistoryPresenterProvider));
      this.provideLayoutManagerProvider = DoubleCheck.provider(NewsListDeclarations_ProvideLayoutManagerFactory.create(provideContextProvider));
      this.provideItemAnimatorProvider = DoubleCheck.provider(NewsListDeclarations_ProvideItemAnimatorFactory.create());
      this.provideItemDecorationProvider = DoubleCheck.provider(NewsListDeclarations_ProvideItemDecorationFactory.create(provideContextProvider));
      // The list view takes the adapter provider, so getting the list view also creates the
      // memoized adapter.
      this.newsRecyclerViewV2Provider = DoubleCheck.provider(NewsRecyclerViewV2_Factory.create(provideContextProvider, (Provider) newRecyclerViewAdapterProvider, provideLayoutManagerProvider, provideItemAnimatorProvider, provideItemDecorationProvider));
    }

    /**
     * Delegates so the injection steps live in one method that also returns the fragment.
     */
    @Override
    public void inject(PushHistoryFragment pushHistoryFragment) {
      injectPushHistoryFragment(pushHistoryFragment);
    }

    /**
     * The presenter, list view and adapter are set in that order. Getting the list view has
     * already created the adapter, so the adapter set next is the same instance the list view
     * holds.
     */
    public final PushHistoryFragment injectPushHistoryFragment(PushHistoryFragment instance) {
      PushHistoryFragment_MembersInjector.injectPresenter(instance, pushHistoryPresenterProvider.get());
      PushHistoryFragment_MembersInjector.injectListView(instance, newsRecyclerViewV2Provider.get());
      PushHistoryFragment_MembersInjector.injectAdapter(instance, newRecyclerViewAdapterProvider.get());
      return instance;
    }
  }

  /**
   * Wires the video channel graph. Refresh, load more and get list each take their own Set of
   * ChannelResponse transformers.
   */
  public final class VideoChannelComponentImpl implements VideoChannelComponent {
    public ChannelModule channelModule;

    public NormalChannelTransformerModule normalChannelTransformerModule;

    public SchedulerModule schedulerModule;

    public Provider<NormalChannelRepository> provideNormalChannelRepositoryProvider;

    public Provider<Scheduler> provideIoSchedulerProvider;

    public Provider<Scheduler> provideUiSchedulerProvider;

    /**
     * Refresh, load more and get list share this Set type. Only the separate providers tell them
     * apart, so swapping two of them still compiles.
     */
    public Provider<Set<ObservableTransformer<ChannelResponse, ChannelResponse>>> provideRefreshUseCaseTransformerProvider;

    public Provider<NormalChannelRefreshUseCase> normalChannelRefreshUseCaseProvider;

    public Provider<Set<ObservableTransformer<ChannelResponse, ChannelResponse>>> provideLoadMoreUseCaseTransformerProvider;

    public Provider<NormalChannelLoadMoreUseCase> normalChannelLoadMoreUseCaseProvider;

    /**
     * The update and read cache transformers work on Card responses, unlike the ChannelResponse
     * ones above.
     */
    public Provider<Set<ObservableTransformer<UpdateResponse<Card>, UpdateResponse<Card>>>> provideUpdateUseCaseTransformerProvider;

    public Provider<Set<ObservableTransformer<ReadCacheResponse<Card>, ReadCacheResponse<Card>>>> provideReadCacheUseCaseTransformerProvider;

    public Provider<NormalChannelUpdateUseCase> normalChannelUpdateUseCaseProvider;

    public Provider<NormalReadCacheUseCase> normalReadCacheUseCaseProvider;

    public Provider<Set<ObservableTransformer<ChannelResponse, ChannelResponse>>> provideGetListUseCaseTransformerProvider;

    public Provider<NormalChannelGetListUseCase> normalChannelGetListUseCaseProvider;

    public Provider<NormalRefreshPresenter> normalRefreshPresenterProvider;

    public Provider<VideoChannelPresenter> videoChannelPresenterProvider;

    public Provider<IncreaseRefCountUseCase> increaseRefCountUseCaseProvider;

    public Provider<DecreaseRefCountUseCase> decreaseRefCountUseCaseProvider;

    public Provider<NotifyRepositorySomeDataChangeUseCase> notifyRepositorySomeDataChangeUseCaseProvider;

    public Provider<ReportViewedIdsInNewsListUseCase> provideReportViewedIdsInNewsListUseCaseProvider;

    public Provider<ChannelBookStateChangeUseCase> channelBookStateChangeUseCaseProvider;

    public Provider<Context> provideContextProvider;

    public Provider<RefreshData> provideRefreshDataProvider;

    public Provider<ChannelData> provideChannelDataProvider;

    public Provider<AdFeedBackListenerImpl> adFeedBackListenerImplProvider;

    public Provider<ActionHelperRelatedData> actionHelperRelatedDataProvider;

    public Provider<AdvertisementReport> advertisementReportProvider;

    public Provider<NewRecyclerViewAdapter> newRecyclerViewAdapterProvider;

    public Provider<RecyclerView.LayoutManager> provideLayoutManagerProvider;

    public Provider<RecyclerView.ItemAnimator> provideItemAnimatorProvider;

    public Provider<RecyclerView.ItemDecoration> provideItemDecorationProvider;

    public Provider<NewsRecyclerViewV2> newsRecyclerViewV2Provider;

    /**
     * Private, so only DaggerUserComponent creates it. The channel module is the only outside
     * input, and all wiring happens in initialize.
     */
    private VideoChannelComponentImpl(ChannelModule channelModuleParam) {
      initialize(channelModuleParam);
    }
  }

}
