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
import com.wellatro.news.ui.newslist.newstructure.channel.normal.presentation.NormalRefreshPresenter;
import com.wellatro.news.ui.newslist.newstructure.comic.home.inject.ComicChannelComponent;
import com.wellatro.news.ui.newslist.newstructure.comic.home.presentation.ComicChannelPresenter;
import com.wellatro.news.ui.newslist.newstructure.common.adapter.RefreshData;
import com.wellatro.news.ui.newslist.newstructure.common.data.helper.GenericCardRepositoryHelper;
import com.wellatro.news.ui.newslist.newstructure.common.list.NewsRecyclerViewV2;
import com.wellatro.news.ui.newslist.newstructure.common.list.NewsRecyclerViewV2_Factory;
import com.wellatro.news.ui.newslist.newstructure.domain.channel.ChannelBookStateChangeUseCase;
import com.wellatro.news.ui.newslist.newstructure.domain.channel.DecreaseRefCountUseCase;
import com.wellatro.news.ui.newslist.newstructure.domain.channel.IncreaseRefCountUseCase;
import com.wellatro.news.ui.newslist.newstructure.domain.channel.NotifyRepositorySomeDataChangeUseCase;
import com.wellatro.news.ui.newslist.newstructure.domain.channel.ReportViewedIdsInNewsListUseCase;
import com.wellatro.news.ui.newslist.newstructure.migutv.fullprogram.MiguFullProgramData;
import com.wellatro.news.ui.newslist.newstructure.migutv.fullprogram.data.MiguFullProgramRemoteDataSource;
import com.wellatro.news.ui.newslist.newstructure.migutv.fullprogram.data.MiguFullProgramRemoteDataSource_Factory;
import com.wellatro.news.ui.newslist.newstructure.migutv.fullprogram.data.MiguFullProgramRepository;
import com.wellatro.news.ui.newslist.newstructure.migutv.fullprogram.data.MiguFullProgramRepository_Factory;
import com.wellatro.news.ui.newslist.newstructure.migutv.fullprogram.domain.MiguFullProgramResponse;
import com.wellatro.news.ui.newslist.newstructure.migutv.fullprogram.domain.usecase.MiguFullProgramGetListUseCase;
import com.wellatro.news.ui.newslist.newstructure.migutv.fullprogram.domain.usecase.MiguFullProgramGetListUseCase_Factory;
import com.wellatro.news.ui.newslist.newstructure.migutv.fullprogram.domain.usecase.MiguFullProgramRefreshUseCase;
import com.wellatro.news.ui.newslist.newstructure.migutv.fullprogram.domain.usecase.MiguFullProgramRefreshUseCase_Factory;
import com.wellatro.news.ui.newslist.newstructure.migutv.fullprogram.domain.usecase.MiguFullProgramUpdateUseCase;
import com.wellatro.news.ui.newslist.newstructure.migutv.fullprogram.domain.usecase.MiguFullProgramUpdateUseCase_Factory;
import com.wellatro.news.ui.newslist.newstructure.migutv.fullprogram.inject.MiguFullProgramComponent;
import com.wellatro.news.ui.newslist.newstructure.migutv.fullprogram.inject.MiguFullProgramModule;
import com.wellatro.news.ui.newslist.newstructure.migutv.fullprogram.inject.MiguFullProgramModule_ProvideChannelDataFactory;
import com.wellatro.news.ui.newslist.newstructure.migutv.fullprogram.inject.MiguFullProgramModule_ProvideContextFactory;
import com.wellatro.news.ui.newslist.newstructure.migutv.fullprogram.inject.MiguFullProgramModule_ProvideMiguFullProgramDataFactory;
import com.wellatro.news.ui.newslist.newstructure.migutv.fullprogram.inject.MiguFullProgramModule_ProvideRefreshDataFactory;
import com.wellatro.news.ui.newslist.newstructure.migutv.fullprogram.inject.MiguFullProgramTransformerModule;
import com.wellatro.news.ui.newslist.newstructure.migutv.fullprogram.inject.MiguFullProgramTransformerModule_ProvideGetListUseCaseTransformerFactory;
import com.wellatro.news.ui.newslist.newstructure.migutv.fullprogram.inject.MiguFullProgramTransformerModule_ProvideRefreshUseCaseTransformerFactory;
import com.wellatro.news.ui.newslist.newstructure.migutv.fullprogram.inject.MiguFullProgramTransformerModule_ProvideUpdateUseCaseTransformerFactory;
import com.wellatro.news.ui.newslist.newstructure.migutv.fullprogram.presentation.MiguFullProgramListFragment;
import com.wellatro.news.ui.newslist.newstructure.migutv.fullprogram.presentation.MiguFullProgramListFragment_MembersInjector;
import com.wellatro.news.ui.newslist.newstructure.migutv.fullprogram.presentation.MiguFullProgramPresenter;
import com.wellatro.news.ui.newslist.newstructure.migutv.fullprogram.presentation.MiguFullProgramPresenter_Factory;
import com.wellatro.news.ui.newslist.newstructure.migutv.fullprogram.presentation.MiguFullProgramRefreshPresenter_Factory;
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
 * Top-level component. It exposes its repository helper provider as a public field so the nested
 * subcomponents can read it while they initialize.
 */
public final class DaggerUserComponent implements UserComponent {
  public Provider<GenericCardRepositoryHelper> genericCardRepositoryHelperProvider;

  /**
   * Subcomponent for the full program list. DoubleCheck caches every binding except the refresh
   * presenter factory, giving one instance per component instance, built lazily on first get().
   */
  public final class MiguFullProgramComponentImpl implements MiguFullProgramComponent {

    public Provider<MiguFullProgramRemoteDataSource> miguFullProgramRemoteDataSourceProvider;

    public Provider<MiguFullProgramRepository> miguFullProgramRepositoryProvider;

    public SchedulerModule schedulerModule;

    public Provider<Scheduler> provideIoSchedulerProvider;

    public Provider<Scheduler> provideUiSchedulerProvider;

    public MiguFullProgramTransformerModule miguFullProgramTransformerModule;

    /**
     * Refresh and get-list share this set type but use separate providers, so they receive
     * distinct sets.
     */
    public Provider<Set<ObservableTransformer<MiguFullProgramResponse, MiguFullProgramResponse>>>
        provideRefreshUseCaseTransformerProvider;

    public Provider<MiguFullProgramRefreshUseCase> miguFullProgramRefreshUseCaseProvider;

    public Provider<Set<ObservableTransformer<UpdateResponse<Card>, UpdateResponse<Card>>>>
        provideUpdateUseCaseTransformerProvider;

    public Provider<MiguFullProgramUpdateUseCase> miguFullProgramUpdateUseCaseProvider;

    public Provider<Set<ObservableTransformer<MiguFullProgramResponse, MiguFullProgramResponse>>>
        provideGetListUseCaseTransformerProvider;

    public Provider<MiguFullProgramGetListUseCase> miguFullProgramGetListUseCaseProvider;

    /**
     * Held as the concrete factory type, not a Provider, and never cached. The presenter provider
     * below is the only place that calls it.
     */
    public MiguFullProgramRefreshPresenter_Factory miguFullProgramRefreshPresenterProvider;

    public MiguFullProgramModule miguFullProgramModule;

    public Provider<ChannelData> provideChannelDataProvider;

    public Provider<MiguFullProgramData> provideMiguFullProgramDataProvider;

    public Provider<MiguFullProgramPresenter> miguFullProgramPresenterProvider;

    public Provider<RefreshData> provideRefreshDataProvider;

    public Provider<Context> provideContextProvider;

    public Provider<AdFeedBackListenerImpl> adFeedBackListenerImplProvider;

    public Provider<ActionHelperRelatedData> actionHelperRelatedDataProvider;

    public Provider<AdvertisementReport> advertisementReportProvider;

    public Provider<NewRecyclerViewAdapter> newRecyclerViewAdapterProvider;

    /**
     * Created with new, so it needs no constructor arguments. The layout manager and animator
     * providers read from this instance.
     */
    public CommonLinearRecyclerViewDeclarations commonLinearRecyclerViewDeclarations;

    public Provider<RecyclerView.LayoutManager> provideLayoutManagerProvider;

    public Provider<RecyclerView.ItemAnimator> provideItemAnimatorProvider;

    public Provider<RecyclerView.ItemDecoration> provideItemDecorationProvider;

    public Provider<NewsRecyclerViewV2> newsRecyclerViewV2Provider;

    /**
     * Only the enclosing DaggerUserComponent can call this constructor, so every instance shares
     * that outer component's repository helper provider.
     */
    private MiguFullProgramComponentImpl(MiguFullProgramModule miguFullProgramModuleParam) {
      initialize(miguFullProgramModuleParam);
    }

    /**
     * Each provider is assigned before any later factory takes it as an argument. A factory keeps
     * the Provider reference it is given at create time, so moving a line above its dependency
     * would pass in null.
     */
    public final void initialize(final MiguFullProgramModule miguFullProgramModuleParam) {
      this.miguFullProgramRemoteDataSourceProvider =
          DoubleCheck.provider(MiguFullProgramRemoteDataSource_Factory.create());
      // This reads the outer component's helper provider at the moment initialize runs, so the
      // outer component must have set that field before creating this subcomponent.
      this.miguFullProgramRepositoryProvider =
          DoubleCheck.provider(
              MiguFullProgramRepository_Factory.create(
                  miguFullProgramRemoteDataSourceProvider,
                  DaggerUserComponent.this.genericCardRepositoryHelperProvider));
      // Each subcomponent gets its own SchedulerModule, so its io and ui scheduler providers are
      // cached per component instance, not per outer component.
      this.schedulerModule = new SchedulerModule();
      this.provideIoSchedulerProvider =
          DoubleCheck.provider(SchedulerModule_ProvideIoSchedulerFactory.create(schedulerModule));
      this.provideUiSchedulerProvider =
          DoubleCheck.provider(SchedulerModule_ProvideUiSchedulerFactory.create(schedulerModule));
      // The refresh, update and get-list use cases each get their own transformer set. A
      // transformer added to one set does not affect the other two use cases.
      this.miguFullProgramTransformerModule = new MiguFullProgramTransformerModule();
      this.provideRefreshUseCaseTransformerProvider =
          DoubleCheck.provider(
              MiguFullProgramTransformerModule_ProvideRefreshUseCaseTransformerFactory.create(
                  miguFullProgramTransformerModule));
      // The refresh, update and get-list use cases share one cached repository and one pair of
      // schedulers.
      this.miguFullProgramRefreshUseCaseProvider =
          DoubleCheck.provider(
              MiguFullProgramRefreshUseCase_Factory.create(
                  miguFullProgramRepositoryProvider,
                  provideIoSchedulerProvider,
                  provideUiSchedulerProvider,
                  provideRefreshUseCaseTransformerProvider));
      this.provideUpdateUseCaseTransformerProvider =
          DoubleCheck.provider(
              MiguFullProgramTransformerModule_ProvideUpdateUseCaseTransformerFactory.create(
                  miguFullProgramTransformerModule));
      this.miguFullProgramUpdateUseCaseProvider =
          DoubleCheck.provider(
              MiguFullProgramUpdateUseCase_Factory.create(
                  miguFullProgramRepositoryProvider,
                  provideIoSchedulerProvider,
                  provideUiSchedulerProvider,
                  provideUpdateUseCaseTransformerProvider));
      this.provideGetListUseCaseTransformerProvider =
          DoubleCheck.provider(
              MiguFullProgramTransformerModule_ProvideGetListUseCaseTransformerFactory.create(
                  miguFullProgramTransformerModule));
      this.miguFullProgramGetListUseCaseProvider =
          DoubleCheck.provider(
              MiguFullProgramGetListUseCase_Factory.create(
                  miguFullProgramRepositoryProvider,
                  provideIoSchedulerProvider,
                  provideUiSchedulerProvider,
                  provideGetListUseCaseTransformerProvider));
      // This factory is not wrapped in DoubleCheck, so every get() builds a new refresh presenter.
      // In practice only one is made, because the cached presenter provider below calls it once.
      this.miguFullProgramRefreshPresenterProvider =
          MiguFullProgramRefreshPresenter_Factory.create(
              miguFullProgramRefreshUseCaseProvider,
              miguFullProgramUpdateUseCaseProvider,
              miguFullProgramGetListUseCaseProvider);
      // A null module fails here with NullPointerException while the component is built, rather
      // than on the first get(). Nothing assigned above this line depends on the module.
      this.miguFullProgramModule = Preconditions.checkNotNull(miguFullProgramModuleParam);
      this.provideChannelDataProvider =
          DoubleCheck.provider(
              MiguFullProgramModule_ProvideChannelDataFactory.create(miguFullProgramModule));
      this.provideMiguFullProgramDataProvider =
          DoubleCheck.provider(
              MiguFullProgramModule_ProvideMiguFullProgramDataFactory.create(
                  miguFullProgramModule));
      this.miguFullProgramPresenterProvider =
          DoubleCheck.provider(
              MiguFullProgramPresenter_Factory.create(
                  miguFullProgramRefreshPresenterProvider,
                  provideChannelDataProvider,
                  provideMiguFullProgramDataProvider));
      this.provideRefreshDataProvider =
          DoubleCheck.provider(
              MiguFullProgramModule_ProvideRefreshDataFactory.create(miguFullProgramModule));
      // One cached context, taken from the module, is shared by the ad listener, the action
      // helper, the layout manager, the item decoration and the list view.
      this.provideContextProvider =
          DoubleCheck.provider(
              MiguFullProgramModule_ProvideContextFactory.create(miguFullProgramModule));
      // The raw cast drops the generic check, so the presenter must be an instance of the type the
      // listener factory declares. A mismatch only surfaces once the value is used.
      this.adFeedBackListenerImplProvider =
          DoubleCheck.provider(
              AdFeedBackListenerImpl_Factory.create(
                  provideContextProvider, (Provider) miguFullProgramPresenterProvider));
      this.actionHelperRelatedDataProvider =
          DoubleCheck.provider(
              ActionHelperRelatedData_Factory.create(
                  provideRefreshDataProvider, provideContextProvider, adFeedBackListenerImplProvider));
      this.advertisementReportProvider =
          DoubleCheck.provider(AdvertisementReport_Factory.create());
      // The adapter receives the same cached presenter as the fragment and the ad feedback
      // listener, so all three act on one presenter.
      this.newRecyclerViewAdapterProvider =
          DoubleCheck.provider(
              NewRecyclerViewAdapter_Factory.create(
                  actionHelperRelatedDataProvider,
                  advertisementReportProvider,
                  (Provider) miguFullProgramPresenterProvider));
      this.commonLinearRecyclerViewDeclarations = new CommonLinearRecyclerViewDeclarations();
      this.provideLayoutManagerProvider =
          DoubleCheck.provider(
              CommonLinearRecyclerViewDeclarations_ProvideLayoutManagerFactory.create(
                  commonLinearRecyclerViewDeclarations, provideContextProvider));
      this.provideItemAnimatorProvider =
          DoubleCheck.provider(
              CommonLinearRecyclerViewDeclarations_ProvideItemAnimatorFactory.create(
                  commonLinearRecyclerViewDeclarations));
      // Unlike the layout manager and animator, this factory takes no declarations instance and
      // needs only the context.
      this.provideItemDecorationProvider =
          DoubleCheck.provider(
              CommonLinearRecyclerViewDeclarations_ProvideItemDecorationFactory.create(
                  provideContextProvider));
      // This list view wraps the same cached adapter that is injected into the fragment's adapter
      // field. Changes made through either reference reach the same object.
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
     * Injecting a second fragment through the same component hands it the same presenter, adapter
     * and list view, because every one of them is cached.
     */
    @Override
    public void inject(MiguFullProgramListFragment fragment) {
      injectMiguFullProgramListFragment(fragment);
    }

    /**
     * The presenter is resolved first, and that also builds the refresh use cases. The adapter and
     * list view then reuse the cached presenter rather than triggering a second build.
     */
    public final MiguFullProgramListFragment injectMiguFullProgramListFragment(
        MiguFullProgramListFragment instance) {
      MiguFullProgramListFragment_MembersInjector.injectPresenter(
          instance, miguFullProgramPresenterProvider.get());
      MiguFullProgramListFragment_MembersInjector.injectAdapter(
          instance, newRecyclerViewAdapterProvider.get());
      MiguFullProgramListFragment_MembersInjector.injectNewsListView(
          instance, newsRecyclerViewV2Provider.get());
      return instance;
    }
  }

  /**
   * Subcomponent for the comic channel. Its dependency graph comes from the channel module and the
   * normal channel transformer module, and it keeps one provider field per binding.
   */
  public final class ComicChannelComponentImpl implements ComicChannelComponent {
    public Provider<NormalChannelRepository> provideNormalChannelRepositoryProvider;

    public SchedulerModule schedulerModule;

    public Provider<Scheduler> provideIoSchedulerProvider;

    public Provider<Scheduler> provideUiSchedulerProvider;

    public NormalChannelTransformerModule normalChannelTransformerModule;

    public Provider<Set<ObservableTransformer<ChannelResponse, ChannelResponse>>>
        provideRefreshUseCaseTransformerProvider;

    public Provider<NormalChannelRefreshUseCase> normalChannelRefreshUseCaseProvider;

    public Provider<Set<ObservableTransformer<UpdateResponse<Card>, UpdateResponse<Card>>>>
        provideUpdateUseCaseTransformerProvider;

    public Provider<NormalChannelUpdateUseCase> normalChannelUpdateUseCaseProvider;

    /**
     * Load-more has its own transformer set, separate from the refresh and get-list sets, even
     * though all three share the ChannelResponse type.
     */
    public Provider<Set<ObservableTransformer<ChannelResponse, ChannelResponse>>>
        provideLoadMoreUseCaseTransformerProvider;

    public Provider<NormalChannelLoadMoreUseCase> normalChannelLoadMoreUseCaseProvider;

    public Provider<Set<ObservableTransformer<ChannelResponse, ChannelResponse>>>
        provideGetListUseCaseTransformerProvider;

    public Provider<NormalChannelGetListUseCase> normalChannelGetListUseCaseProvider;

    public Provider<Set<ObservableTransformer<ReadCacheResponse<Card>, ReadCacheResponse<Card>>>>
        provideReadCacheUseCaseTransformerProvider;

    public Provider<NormalReadCacheUseCase> normalReadCacheUseCaseProvider;

    public Provider<ReportViewedIdsInNewsListUseCase> provideReportViewedIdsInNewsListUseCaseProvider;

    public Provider<NotifyRepositorySomeDataChangeUseCase>
        notifyRepositorySomeDataChangeUseCaseProvider;

    public Provider<NormalRefreshPresenter> normalRefreshPresenterProvider;

    /**
     * The increase and decrease ref count use cases are held separately, so each can be taken from
     * its own provider.
     */
    public Provider<IncreaseRefCountUseCase> increaseRefCountUseCaseProvider;

    public Provider<DecreaseRefCountUseCase> decreaseRefCountUseCaseProvider;

    public ChannelModule channelModule;

    public Provider<ChannelData> provideChannelDataProvider;

    public Provider<ChannelBookStateChangeUseCase> channelBookStateChangeUseCaseProvider;

    public Provider<ComicChannelPresenter> comicChannelPresenterProvider;

    public Provider<RefreshData> provideRefreshDataProvider;

    public Provider<Context> provideContextProvider;

    public Provider<AdFeedBackListenerImpl> adFeedBackListenerImplProvider;

    public Provider<ActionHelperRelatedData> actionHelperRelatedDataProvider;

    public Provider<AdvertisementReport> advertisementReportProvider;

    public Provider<NewRecyclerViewAdapter> newRecyclerViewAdapterProvider;

    public Provider<RecyclerView.LayoutManager> provideLayoutManagerProvider;

    public Provider<RecyclerView.ItemAnimator> provideItemAnimatorProvider;

    public Provider<RecyclerView.ItemDecoration> provideItemDecorationProvider;

    public Provider<NewsRecyclerViewV2> newsRecyclerViewV2Provider;

    /**
     * Like the full program subcomponent, this one can only be created by the enclosing component,
     * and it builds its graph in the constructor.
     */
    private ComicChannelComponentImpl(ChannelModule channelModuleParam) {
      initialize(channelModuleParam);
    }

  }
}
