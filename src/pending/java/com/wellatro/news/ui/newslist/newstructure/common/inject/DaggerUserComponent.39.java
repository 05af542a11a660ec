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
import com.wellatro.news.ui.newslist.newstructure.channel.boilpoint.data.BoilPointListRepository;
import com.wellatro.news.ui.newslist.newstructure.channel.boilpoint.domain.BoilPointListLoadMoreUseCase;
import com.wellatro.news.ui.newslist.newstructure.channel.boilpoint.domain.BoilPointListLoadMoreUseCase_Factory;
import com.wellatro.news.ui.newslist.newstructure.channel.boilpoint.domain.BoilPointListReadCacheUseCase;
import com.wellatro.news.ui.newslist.newstructure.channel.boilpoint.domain.BoilPointListReadCacheUseCase_Factory;
import com.wellatro.news.ui.newslist.newstructure.channel.boilpoint.domain.BoilPointListRefreshUseCase;
import com.wellatro.news.ui.newslist.newstructure.channel.boilpoint.domain.BoilPointListRefreshUseCase_Factory;
import com.wellatro.news.ui.newslist.newstructure.channel.boilpoint.domain.BoilPointListUpdateUseCase;
import com.wellatro.news.ui.newslist.newstructure.channel.boilpoint.domain.BoilPointListUpdateUseCase_Factory;
import com.wellatro.news.ui.newslist.newstructure.channel.boilpoint.inject.BoilPointListComponent;
import com.wellatro.news.ui.newslist.newstructure.channel.boilpoint.inject.BoilPointListTransformerModule;
import com.wellatro.news.ui.newslist.newstructure.channel.boilpoint.inject.BoilPointListTransformerModule_ProvideLoadMoreUseCaseTransformerFactory;
import com.wellatro.news.ui.newslist.newstructure.channel.boilpoint.inject.BoilPointListTransformerModule_ProvideReadCacheUseCaseTransformerFactory;
import com.wellatro.news.ui.newslist.newstructure.channel.boilpoint.inject.BoilPointListTransformerModule_ProvideRefreshUseCaseTransformerFactory;
import com.wellatro.news.ui.newslist.newstructure.channel.boilpoint.inject.BoilPointListTransformerModule_ProvideUpdateUseCaseTransformerFactory;
import com.wellatro.news.ui.newslist.newstructure.channel.boilpoint.presentation.BoilPointListFragment;
import com.wellatro.news.ui.newslist.newstructure.channel.boilpoint.presentation.BoilPointListPresenter;
import com.wellatro.news.ui.newslist.newstructure.channel.boilpoint.presentation.BoilPointListPresenter_Factory;
import com.wellatro.news.ui.newslist.newstructure.channel.boilpoint.presentation.BoilPointListRefreshPresenter;
import com.wellatro.news.ui.newslist.newstructure.channel.boilpoint.presentation.BoilPointListRefreshPresenter_Factory;
import com.wellatro.news.ui.newslist.newstructure.channel.common.BaseChannelFragment_MembersInjector;
import com.wellatro.news.ui.newslist.newstructure.channel.common.domain.ChannelResponse;
import com.wellatro.news.ui.newslist.newstructure.channel.kuaixun.domain.KuaixunChannelLoadMoreUseCase;
import com.wellatro.news.ui.newslist.newstructure.channel.kuaixun.domain.KuaixunChannelReadCacheUseCase;
import com.wellatro.news.ui.newslist.newstructure.channel.kuaixun.domain.KuaixunChannelRefreshUseCase;
import com.wellatro.news.ui.newslist.newstructure.channel.kuaixun.domain.KuaixunChannelUpdateUseCase;
import com.wellatro.news.ui.newslist.newstructure.channel.kuaixun.inject.KuaiXunChannelComponent;
import com.wellatro.news.ui.newslist.newstructure.channel.kuaixun.inject.KuaixunChannelTransformerModule;
import com.wellatro.news.ui.newslist.newstructure.channel.kuaixun.presentation.KuaiXunChannelPresenter;
import com.wellatro.news.ui.newslist.newstructure.channel.kuaixun.presentation.KuaixunRefreshPresenter;
import com.wellatro.news.ui.newslist.newstructure.common.adapter.RefreshData;
import com.wellatro.news.ui.newslist.newstructure.common.list.NewsRecyclerViewV2;
import com.wellatro.news.ui.newslist.newstructure.common.list.NewsRecyclerViewV2_Factory;
import com.wellatro.news.ui.newslist.newstructure.domain.channel.ChannelBookStateChangeUseCase;
import com.wellatro.news.ui.newslist.newstructure.domain.channel.ChannelBookStateChangeUseCase_Factory;
import com.wellatro.news.ui.newslist.newstructure.domain.channel.DecreaseRefCountUseCase;
import com.wellatro.news.ui.newslist.newstructure.domain.channel.DecreaseRefCountUseCase_Factory;
import com.wellatro.news.ui.newslist.newstructure.domain.channel.IncreaseRefCountUseCase;
import com.wellatro.news.ui.newslist.newstructure.domain.channel.IncreaseRefCountUseCase_Factory;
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
 * The top-level component. It owns the repository provider that the inner channel components read
 * while they initialize.
 */
public final class DaggerUserComponent implements UserComponent {
  /**
   * This is shared by the inner channel components and read when their initialize runs. It must
   * therefore be assigned before one of them is constructed, or their use-case factories capture
   * null.
   */
  public Provider<BoilPointListRepository> boilPointListRepositoryProvider;

  /**
   * Wires one boil-point channel list. It holds a single ChannelModule, and every scoped object it
   * hands out is shared by everything built through this instance.
   */
  public final class BoilPointListComponentImpl implements BoilPointListComponent {
    public ChannelModule channelModule;

    public SchedulerModule schedulerModule;

    public Provider<ChannelData> provideChannelDataProvider;

    public Provider<Scheduler> provideUiSchedulerProvider;

    public Provider<ChannelBookStateChangeUseCase> channelBookStateChangeUseCaseProvider;

    public Provider<Scheduler> provideIoSchedulerProvider;

    public Provider<IncreaseRefCountUseCase> increaseRefCountUseCaseProvider;

    public Provider<DecreaseRefCountUseCase> decreaseRefCountUseCaseProvider;

    public Provider<ReportViewedIdsInNewsListUseCase> provideReportViewedIdsInNewsListUseCaseProvider;

    public BoilPointListTransformerModule boilPointListTransformerModule;

    /**
     * A provider of a Set of transformers from ReadCacheResponse<Card> to the same type. Because
     * input and output types match, any number of them, including none, can be chained.
     */
    public Provider<Set<ObservableTransformer<ReadCacheResponse<Card>, ReadCacheResponse<Card>>>> provideReadCacheUseCaseTransformerProvider;

    public Provider<BoilPointListReadCacheUseCase> boilPointListReadCacheUseCaseProvider;

    public Provider<Set<ObservableTransformer<ChannelResponse, ChannelResponse>>> provideRefreshUseCaseTransformerProvider;

    public Provider<BoilPointListRefreshUseCase> boilPointListRefreshUseCaseProvider;

    public Provider<Set<ObservableTransformer<ChannelResponse, ChannelResponse>>> provideLoadMoreUseCaseTransformerProvider;

    public Provider<BoilPointListLoadMoreUseCase> boilPointListLoadMoreUseCaseProvider;

    public Provider<Set<ObservableTransformer<UpdateResponse<Card>, UpdateResponse<Card>>>> provideUpdateUseCaseTransformerProvider;

    public Provider<BoilPointListUpdateUseCase> boilPointListUpdateUseCaseProvider;

    public Provider<BoilPointListRefreshPresenter> boilPointListRefreshPresenterProvider;

    public Provider<BoilPointListPresenter> boilPointListPresenterProvider;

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
     * Private, so only DaggerUserComponent can create it. All wiring is done once, here, through
     * initialize.
     */
    private BoilPointListComponentImpl(ChannelModule module) {
      initialize(module);
    }

    @SuppressWarnings("unchecked")
    public final void initialize(final ChannelModule module) {
      // Every binding is wrapped in DoubleCheck.provider, so each object is built lazily on the
      // first get() and then reused for the life of this component. A null module fails here with
      // NullPointerException, before any factory is created. The module is stored in channelModule
      // inside this call because the factories below read it from that field.
      this.provideChannelDataProvider = DoubleCheck.provider(ChannelModule_ProvideChannelDataFactory.create(this.channelModule = Preconditions.checkNotNull(module)));
      // A new SchedulerModule is made per component instance. The UI scheduler comes first because
      // the book-state use case on the next line depends on it. The IO scheduler is created from
      // the same module afterwards.
      this.provideUiSchedulerProvider = DoubleCheck.provider(SchedulerModule_ProvideUiSchedulerFactory.create(this.schedulerModule = new SchedulerModule()));
      // The statements in this method must stay in this order. A factory captures the Provider
      // reference it is handed at create time, so each field has to be assigned before it is
      // passed on. Moving a line above its inputs would give the factory a null provider, which
      // only fails later, at get().
      this.channelBookStateChangeUseCaseProvider = DoubleCheck.provider(ChannelBookStateChangeUseCase_Factory.create(boilPointListRepositoryProvider, provideUiSchedulerProvider));
      this.provideIoSchedulerProvider = DoubleCheck.provider(SchedulerModule_ProvideIoSchedulerFactory.create(schedulerModule));
      this.increaseRefCountUseCaseProvider = DoubleCheck.provider(IncreaseRefCountUseCase_Factory.create(boilPointListRepositoryProvider, provideIoSchedulerProvider, provideUiSchedulerProvider));
      this.decreaseRefCountUseCaseProvider = DoubleCheck.provider(DecreaseRefCountUseCase_Factory.create(boilPointListRepositoryProvider, provideIoSchedulerProvider, provideUiSchedulerProvider));
      this.provideReportViewedIdsInNewsListUseCaseProvider = DoubleCheck.provider(ChannelModule_ProvideReportViewedIdsInNewsListUseCaseFactory.create(channelModule, provideUiSchedulerProvider));
      // One BoilPointListTransformerModule is created here and reused for all four transformer
      // sets below. Each set is built from the same ChannelData provider.
      this.provideReadCacheUseCaseTransformerProvider = DoubleCheck.provider(BoilPointListTransformerModule_ProvideReadCacheUseCaseTransformerFactory.create(this.boilPointListTransformerModule = new BoilPointListTransformerModule(), provideChannelDataProvider));
      this.boilPointListReadCacheUseCaseProvider = DoubleCheck.provider(BoilPointListReadCacheUseCase_Factory.create(boilPointListRepositoryProvider, provideIoSchedulerProvider, provideUiSchedulerProvider, provideReadCacheUseCaseTransformerProvider));
      this.provideRefreshUseCaseTransformerProvider = DoubleCheck.provider(BoilPointListTransformerModule_ProvideRefreshUseCaseTransformerFactory.create(boilPointListTransformerModule, provideChannelDataProvider));
      this.boilPointListRefreshUseCaseProvider = DoubleCheck.provider(BoilPointListRefreshUseCase_Factory.create(boilPointListRepositoryProvider, provideIoSchedulerProvider, provideUiSchedulerProvider, provideRefreshUseCaseTransformerProvider));
      this.provideLoadMoreUseCaseTransformerProvider = DoubleCheck.provider(BoilPointListTransformerModule_ProvideLoadMoreUseCaseTransformerFactory.create(boilPointListTransformerModule, provideChannelDataProvider));
      this.boilPointListLoadMoreUseCaseProvider = DoubleCheck.provider(BoilPointListLoadMoreUseCase_Factory.create(boilPointListRepositoryProvider, provideIoSchedulerProvider, provideUiSchedulerProvider, provideLoadMoreUseCaseTransformerProvider));
      this.provideUpdateUseCaseTransformerProvider = DoubleCheck.provider(BoilPointListTransformerModule_ProvideUpdateUseCaseTransformerFactory.create(boilPointListTransformerModule, provideChannelDataProvider));
      this.boilPointListUpdateUseCaseProvider = DoubleCheck.provider(BoilPointListUpdateUseCase_Factory.create(boilPointListRepositoryProvider, provideIoSchedulerProvider, provideUiSchedulerProvider, provideUpdateUseCaseTransformerProvider));
      // This needs the four use-case providers assigned just above. The refresh presenter, in
      // turn, must exist before BoilPointListPresenter on the next line.
      this.boilPointListRefreshPresenterProvider = DoubleCheck.provider(BoilPointListRefreshPresenter_Factory.create(boilPointListReadCacheUseCaseProvider, boilPointListRefreshUseCaseProvider, boilPointListLoadMoreUseCaseProvider, boilPointListUpdateUseCaseProvider));
      this.boilPointListPresenterProvider = DoubleCheck.provider(BoilPointListPresenter_Factory.create(provideChannelDataProvider, channelBookStateChangeUseCaseProvider, increaseRefCountUseCaseProvider, decreaseRefCountUseCaseProvider, provideReportViewedIdsInNewsListUseCaseProvider, boilPointListRefreshPresenterProvider));
      // Context and RefreshData come from the same ChannelModule instance as ChannelData. A list
      // built by one component therefore draws all three from one module.
      this.provideContextProvider = DoubleCheck.provider(ChannelModule_ProvideContextFactory.create(channelModule));
      this.provideRefreshDataProvider = DoubleCheck.provider(ChannelModule_ProvideRefreshDataFactory.create(channelModule));
      // The raw Provider cast drops the type argument because the factory's parameter type differs
      // from BoilPointListPresenter. The compiler cannot check it, hence the unchecked suppression
      // on initialize. A real mismatch shows up only as a ClassCastException when the value is
      // used.
      this.adFeedBackListenerImplProvider = DoubleCheck.provider(AdFeedBackListenerImpl_Factory.create(provideContextProvider, (Provider)boilPointListPresenterProvider));
      this.actionHelperRelatedDataProvider = DoubleCheck.provider(ActionHelperRelatedData_Factory.create(provideRefreshDataProvider, provideContextProvider, adFeedBackListenerImplProvider));
      // This factory takes no inputs, so AdvertisementReport does not depend on the channel
      // module.
      this.advertisementReportProvider = DoubleCheck.provider(AdvertisementReport_Factory.create());
      // The same raw cast as for the feedback listener applies. The adapter receives the same
      // scoped presenter instance.
      this.newRecyclerViewAdapterProvider = DoubleCheck.provider(NewRecyclerViewAdapter_Factory.create(actionHelperRelatedDataProvider, advertisementReportProvider, (Provider)boilPointListPresenterProvider));
      // The layout manager and item decoration are built with the channel's Context. The item
      // animator is built without inputs.
      this.provideLayoutManagerProvider = DoubleCheck.provider(NewsListDeclarations_ProvideLayoutManagerFactory.create(provideContextProvider));
      this.provideItemAnimatorProvider = DoubleCheck.provider(NewsListDeclarations_ProvideItemAnimatorFactory.create());
      this.provideItemDecorationProvider = DoubleCheck.provider(NewsListDeclarations_ProvideItemDecorationFactory.create(provideContextProvider));
      // The list view gets the scoped adapter, so the adapter injected into the fragment is the
      // one the view holds.
      this.newsRecyclerViewV2Provider = DoubleCheck.provider(NewsRecyclerViewV2_Factory.create(provideContextProvider, (Provider)newRecyclerViewAdapterProvider, provideLayoutManagerProvider, provideItemAnimatorProvider, provideItemDecorationProvider));
    }

    /**
     * Delegates to the members injector, which sets presenter, list view and adapter in that
     * order.
     */
    @Override
    public void inject(BoilPointListFragment fragment) {
      injectBoilPointListFragment(fragment);
    }

    /**
     * Because the providers are DoubleCheck-wrapped, the presenter injected here is the same
     * instance passed to the ad feedback listener and the adapter. The adapter injected last is
     * the same one already inside the list view. Injecting a second fragment through this
     * component hands it those same instances. The argument is returned so callers can chain.
     */
    public final BoilPointListFragment injectBoilPointListFragment(BoilPointListFragment instance) {
      BaseChannelFragment_MembersInjector.injectPresenter(instance, boilPointListPresenterProvider.get());
      BaseChannelFragment_MembersInjector.injectNewsListView(instance, newsRecyclerViewV2Provider.get());
      BaseChannelFragment_MembersInjector.injectNewsAdapter(instance, newRecyclerViewAdapterProvider.get());
      return instance;
    }
  }

  /**
   * Mirrors the boil-point component, using the kuaixun use cases and presenters with the same
   * provider fields and module ownership.
   */
  public final class KuaiXunChannelComponentImpl implements KuaiXunChannelComponent {
    public ChannelModule channelModule;

    public SchedulerModule schedulerModule;

    public Provider<ChannelData> provideChannelDataProvider;

    public Provider<Scheduler> provideUiSchedulerProvider;

    public Provider<ChannelBookStateChangeUseCase> channelBookStateChangeUseCaseProvider;

    public Provider<Scheduler> provideIoSchedulerProvider;

    public Provider<IncreaseRefCountUseCase> increaseRefCountUseCaseProvider;

    public Provider<DecreaseRefCountUseCase> decreaseRefCountUseCaseProvider;

    public Provider<ReportViewedIdsInNewsListUseCase> provideReportViewedIdsInNewsListUseCaseProvider;

    public KuaixunChannelTransformerModule kuaixunChannelTransformerModule;

    public Provider<Set<ObservableTransformer<ReadCacheResponse<Card>, ReadCacheResponse<Card>>>> provideReadCacheUseCaseTransformerProvider;

    public Provider<KuaixunChannelReadCacheUseCase> kuaixunChannelReadCacheUseCaseProvider;

    public Provider<Set<ObservableTransformer<ChannelResponse, ChannelResponse>>> provideRefreshUseCaseTransformerProvider;

    public Provider<KuaixunChannelRefreshUseCase> kuaixunChannelRefreshUseCaseProvider;

    public Provider<Set<ObservableTransformer<ChannelResponse, ChannelResponse>>> provideLoadMoreUseCaseTransformerProvider;

    public Provider<KuaixunChannelLoadMoreUseCase> kuaixunChannelLoadMoreUseCaseProvider;

    public Provider<Set<ObservableTransformer<UpdateResponse<Card>, UpdateResponse<Card>>>> provideUpdateUseCaseTransformerProvider;

    public Provider<KuaixunChannelUpdateUseCase> kuaixunChannelUpdateUseCaseProvider;

    public Provider<KuaixunRefreshPresenter> kuaixunRefreshPresenterProvider;

    public Provider<KuaiXunChannelPresenter> kuaiXunChannelPresenterProvider;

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
     * Like the boil-point component, it is private to DaggerUserComponent and wires everything
     * through initialize with its own ChannelModule.
     */
    private KuaiXunChannelComponentImpl(ChannelModule module) {
      initialize(module);
    }
  }
}
