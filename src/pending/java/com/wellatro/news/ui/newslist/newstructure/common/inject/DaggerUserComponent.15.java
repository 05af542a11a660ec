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
import com.wellatro.news.ui.newslist.newstructure.common.data.helper.GenericCardRepositoryHelper;
import com.wellatro.news.ui.newslist.newstructure.common.list.NewsRecyclerViewV2;
import com.wellatro.news.ui.newslist.newstructure.common.list.NewsRecyclerViewV2_Factory;
import com.wellatro.news.ui.newslist.newstructure.domain.channel.DecreaseRefCountUseCase;
import com.wellatro.news.ui.newslist.newstructure.domain.channel.DecreaseRefCountUseCase_Factory;
import com.wellatro.news.ui.newslist.newstructure.domain.channel.IncreaseRefCountUseCase;
import com.wellatro.news.ui.newslist.newstructure.domain.channel.IncreaseRefCountUseCase_Factory;
import com.wellatro.news.ui.newslist.newstructure.fm.data.FMCategoryRepository;
import com.wellatro.news.ui.newslist.newstructure.fm.data.FMCategoryRepository_Factory;
import com.wellatro.news.ui.newslist.newstructure.fm.data.FMContentRepository_Factory;
import com.wellatro.news.ui.newslist.newstructure.fm.data.GetFMCategoryLocalDataSource;
import com.wellatro.news.ui.newslist.newstructure.fm.data.GetFMCategoryLocalDataSource_Factory;
import com.wellatro.news.ui.newslist.newstructure.fm.data.GetFMContentListRemoteDataSource;
import com.wellatro.news.ui.newslist.newstructure.fm.data.GetFMContentListRemoteDataSource_Factory;
import com.wellatro.news.ui.newslist.newstructure.fm.domain.usecase.FMCategoryRefreshUseCase;
import com.wellatro.news.ui.newslist.newstructure.fm.domain.usecase.FMCategoryRefreshUseCase_Factory;
import com.wellatro.news.ui.newslist.newstructure.fm.domain.usecase.FMContentListLoadMoreUseCase;
import com.wellatro.news.ui.newslist.newstructure.fm.domain.usecase.FMContentListLoadMoreUseCase_Factory;
import com.wellatro.news.ui.newslist.newstructure.fm.domain.usecase.FMContentListRefreshUseCase;
import com.wellatro.news.ui.newslist.newstructure.fm.domain.usecase.FMContentListRefreshUseCase_Factory;
import com.wellatro.news.ui.newslist.newstructure.fm.domain.usecase.FMContentListUpdateUseCase;
import com.wellatro.news.ui.newslist.newstructure.fm.domain.usecase.FMContentListUpdateUseCase_Factory;
import com.wellatro.news.ui.newslist.newstructure.fm.inject.FMCategoryComponent;
import com.wellatro.news.ui.newslist.newstructure.fm.inject.FMCategoryModule;
import com.wellatro.news.ui.newslist.newstructure.fm.inject.FMCategoryModule_ProvideContextFactory;
import com.wellatro.news.ui.newslist.newstructure.fm.inject.FMCategoryModule_ProvideRefreshDataFactory;
import com.wellatro.news.ui.newslist.newstructure.fm.inject.FMCategoryTransformerModule;
import com.wellatro.news.ui.newslist.newstructure.fm.inject.FMCategoryTransformerModule_ProvideRefreshUseCaseTransformerFactory;
import com.wellatro.news.ui.newslist.newstructure.fm.inject.FMContentListComponent;
import com.wellatro.news.ui.newslist.newstructure.fm.inject.FMContentListModule;
import com.wellatro.news.ui.newslist.newstructure.fm.inject.FMContentListModule_ProvideContextFactory;
import com.wellatro.news.ui.newslist.newstructure.fm.inject.FMContentListModule_ProvideFromIdFactory;
import com.wellatro.news.ui.newslist.newstructure.fm.inject.FMContentListModule_ProvideRefreshDataFactory;
import com.wellatro.news.ui.newslist.newstructure.fm.inject.FMContentListTransformerModule;
import com.wellatro.news.ui.newslist.newstructure.fm.inject.FMContentListTransformerModule_ProvideLoadMoreUseCaseTransformerFactory;
import com.wellatro.news.ui.newslist.newstructure.fm.inject.FMContentListTransformerModule_ProvideRefreshUseCaseTransformerFactory;
import com.wellatro.news.ui.newslist.newstructure.fm.inject.FMContentListTransformerModule_ProvideUpdateUseCaseTransformerFactory;
import com.wellatro.news.ui.newslist.newstructure.fm.inject.FMStationComponent;
import com.wellatro.news.ui.newslist.newstructure.fm.presentation.FMCategoryFragment;
import com.wellatro.news.ui.newslist.newstructure.fm.presentation.FMCategoryFragment_MembersInjector;
import com.wellatro.news.ui.newslist.newstructure.fm.presentation.FMCategoryPresenter;
import com.wellatro.news.ui.newslist.newstructure.fm.presentation.FMCategoryPresenter_Factory;
import com.wellatro.news.ui.newslist.newstructure.fm.presentation.FMCategoryRefreshPresenter;
import com.wellatro.news.ui.newslist.newstructure.fm.presentation.FMCategoryRefreshPresenter_Factory;
import com.wellatro.news.ui.newslist.newstructure.fm.presentation.FMContentListFragment;
import com.wellatro.news.ui.newslist.newstructure.fm.presentation.FMContentListFragment_MembersInjector;
import com.wellatro.news.ui.newslist.newstructure.fm.presentation.FMContentListPresenter_Factory;
import com.wellatro.news.ui.newslist.newstructure.fm.presentation.FMContentListRefreshPresenter;
import com.wellatro.news.ui.newslist.newstructure.fm.presentation.FMContentListRefreshPresenter_Factory;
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
 * Root component. Each nested component holds its own provider graph and reads
 * genericCardRepositoryHelperProvider from this outer instance when it is initialized.
 */
public final class DaggerUserComponent implements UserComponent {
  /**
   * Must be assigned before any nested component's initialize runs. The repository factories
   * capture this reference at that point, so a null here only fails later, on the first get().
   */
  public Provider<GenericCardRepositoryHelper> genericCardRepositoryHelperProvider;

  /**
   * Graph for one FM content list screen. All provider fields stay null until initialize runs, so
   * inject must not be called before it.
   */
  public final class FMContentListComponentImpl implements FMContentListComponent {
    public FMContentListModule fMContentListModule;

    public Provider<String> provideFromIdProvider;

    public Provider<GetFMContentListRemoteDataSource> getFMContentListRemoteDataSourceProvider;

    public FMContentRepository_Factory fMContentRepositoryProvider;

    public SchedulerModule schedulerModule;

    public Provider<Scheduler> provideIoSchedulerProvider;

    public Provider<Scheduler> provideUiSchedulerProvider;

    public FMContentListTransformerModule fMContentListTransformerModule;

    public Provider<Set<ObservableTransformer<RefreshResponse<Card>, RefreshResponse<Card>>>> provideRefreshUseCaseTransformerProvider;

    public Provider<FMContentListRefreshUseCase> fMContentListRefreshUseCaseProvider;

    public Provider<Set<ObservableTransformer<RefreshResponse<Card>, RefreshResponse<Card>>>> provideLoadMoreUseCaseTransformerProvider;

    public Provider<FMContentListLoadMoreUseCase> fMContentListLoadMoreUseCaseProvider;

    public Provider<Set<ObservableTransformer<UpdateResponse<Card>, UpdateResponse<Card>>>> provideUpdateUseCaseTransformerProvider;

    public Provider<FMContentListUpdateUseCase> fMContentListUpdateUseCaseProvider;

    public Provider<FMContentListRefreshPresenter> fMContentListRefreshPresenterProvider;

    public Provider<IncreaseRefCountUseCase> increaseRefCountUseCaseProvider;

    public Provider<DecreaseRefCountUseCase> decreaseRefCountUseCaseProvider;

    public FMContentListPresenter_Factory fMContentListPresenterProvider;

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
     * Order matters. Each factory captures the provider fields that exist when it is created, so a
     * provider has to be assigned before any line that passes it on. Otherwise the dependent holds
     * a null and throws on its first get(). Every provider wrapped in DoubleCheck.provider yields
     * one memoized instance per component.
     */
    public final void initialize(final FMContentListModule fMContentListModuleParam) {
      // Checked and stored first, because provideFromId, provideRefreshData and provideContext
      // below all read this field.
      this.fMContentListModule = Preconditions.checkNotNull(fMContentListModuleParam);
      this.provideFromIdProvider =
          DoubleCheck.provider(
              FMContentListModule_ProvideFromIdFactory.create(this.fMContentListModule));
      this.getFMContentListRemoteDataSourceProvider =
          DoubleCheck.provider(GetFMContentListRemoteDataSource_Factory.create());
      // Not wrapped in DoubleCheck, so each get() builds a new repository. The refresh, load-more,
      // update and ref-count use cases each resolve it once and so each hold their own repository
      // instance.
      this.fMContentRepositoryProvider =
          FMContentRepository_Factory.create(
              DaggerUserComponent.this.genericCardRepositoryHelperProvider,
              getFMContentListRemoteDataSourceProvider);
      // A fresh module per component, so the io and ui scheduler instances are per component, not
      // shared with FMCategoryComponentImpl.
      this.schedulerModule = new SchedulerModule();
      this.provideIoSchedulerProvider =
          DoubleCheck.provider(SchedulerModule_ProvideIoSchedulerFactory.create(schedulerModule));
      this.provideUiSchedulerProvider =
          DoubleCheck.provider(SchedulerModule_ProvideUiSchedulerFactory.create(schedulerModule));
      this.fMContentListTransformerModule = new FMContentListTransformerModule();
      this.provideRefreshUseCaseTransformerProvider =
          DoubleCheck.provider(
              FMContentListTransformerModule_ProvideRefreshUseCaseTransformerFactory.create(
                  fMContentListTransformerModule));
      // The refresh, load-more and update use cases differ only in their transformer set. Each
      // gets the set from its own provider, even though the refresh and load-more sets have the
      // same element type.
      this.fMContentListRefreshUseCaseProvider =
          DoubleCheck.provider(
              FMContentListRefreshUseCase_Factory.create(
                  fMContentRepositoryProvider,
                  provideIoSchedulerProvider,
                  provideUiSchedulerProvider,
                  provideRefreshUseCaseTransformerProvider));
      this.provideLoadMoreUseCaseTransformerProvider =
          DoubleCheck.provider(
              FMContentListTransformerModule_ProvideLoadMoreUseCaseTransformerFactory.create(
                  fMContentListTransformerModule));
      this.fMContentListLoadMoreUseCaseProvider =
          DoubleCheck.provider(
              FMContentListLoadMoreUseCase_Factory.create(
                  fMContentRepositoryProvider,
                  provideIoSchedulerProvider,
                  provideUiSchedulerProvider,
                  provideLoadMoreUseCaseTransformerProvider));
      this.provideUpdateUseCaseTransformerProvider =
          DoubleCheck.provider(
              FMContentListTransformerModule_ProvideUpdateUseCaseTransformerFactory.create(
                  fMContentListTransformerModule));
      this.fMContentListUpdateUseCaseProvider =
          DoubleCheck.provider(
              FMContentListUpdateUseCase_Factory.create(
                  fMContentRepositoryProvider,
                  provideIoSchedulerProvider,
                  provideUiSchedulerProvider,
                  provideUpdateUseCaseTransformerProvider));
      this.fMContentListRefreshPresenterProvider =
          DoubleCheck.provider(
              FMContentListRefreshPresenter_Factory.create(
                  fMContentListRefreshUseCaseProvider,
                  fMContentListLoadMoreUseCaseProvider,
                  fMContentListUpdateUseCaseProvider));
      // The raw cast lets the unscoped repository factory be passed where the use case factory
      // declares a provider of a different repository type. Type agreement is not checked at
      // compile time here.
      this.increaseRefCountUseCaseProvider =
          DoubleCheck.provider(
              IncreaseRefCountUseCase_Factory.create(
                  (Provider) fMContentRepositoryProvider,
                  provideIoSchedulerProvider,
                  provideUiSchedulerProvider));
      this.decreaseRefCountUseCaseProvider =
          DoubleCheck.provider(
              DecreaseRefCountUseCase_Factory.create(
                  (Provider) fMContentRepositoryProvider,
                  provideIoSchedulerProvider,
                  provideUiSchedulerProvider));
      // Not memoized. Every get() on this factory builds a new presenter, while the refresh
      // presenter and ref-count use cases passed into it stay shared.
      this.fMContentListPresenterProvider =
          FMContentListPresenter_Factory.create(
              provideFromIdProvider,
              fMContentListRefreshPresenterProvider,
              increaseRefCountUseCaseProvider,
              decreaseRefCountUseCaseProvider);
      this.provideRefreshDataProvider =
          DoubleCheck.provider(
              FMContentListModule_ProvideRefreshDataFactory.create(
                  FMContentListComponentImpl.this.fMContentListModule));
      this.provideContextProvider =
          DoubleCheck.provider(
              FMContentListModule_ProvideContextFactory.create(
                  FMContentListComponentImpl.this.fMContentListModule));
      // The ad feedback listener resolves its presenter through the unmemoized factory. It is
      // therefore not necessarily the same presenter instance the fragment receives in
      // injectFMContentListFragment.
      this.adFeedBackListenerImplProvider =
          DoubleCheck.provider(
              AdFeedBackListenerImpl_Factory.create(
                  provideContextProvider, (Provider) fMContentListPresenterProvider));
      this.actionHelperRelatedDataProvider =
          DoubleCheck.provider(
              ActionHelperRelatedData_Factory.create(
                  provideRefreshDataProvider,
                  provideContextProvider,
                  adFeedBackListenerImplProvider));
      this.advertisementReportProvider = DoubleCheck.provider(AdvertisementReport_Factory.create());
      // Raw cast for the same reason as the ref-count use cases: the presenter factory's declared
      // type differs from what the adapter factory expects.
      this.newRecyclerViewAdapterProvider =
          DoubleCheck.provider(
              NewRecyclerViewAdapter_Factory.create(
                  actionHelperRelatedDataProvider,
                  advertisementReportProvider,
                  (Provider) fMContentListPresenterProvider));
      // The layout manager and item decoration take the module's context; the item animator needs
      // none.
      this.provideLayoutManagerProvider =
          DoubleCheck.provider(
              NewsListDeclarations_ProvideLayoutManagerFactory.create(
                  FMContentListComponentImpl.this.provideContextProvider));
      this.provideItemAnimatorProvider =
          DoubleCheck.provider(NewsListDeclarations_ProvideItemAnimatorFactory.create());
      this.provideItemDecorationProvider =
          DoubleCheck.provider(
              NewsListDeclarations_ProvideItemDecorationFactory.create(
                  FMContentListComponentImpl.this.provideContextProvider));
      // Built from the same memoized adapter provider the fragment is injected with, so the list
      // view and the fragment end up holding one adapter instance.
      this.newsRecyclerViewV2Provider =
          DoubleCheck.provider(
              NewsRecyclerViewV2_Factory.create(
                  FMContentListComponentImpl.this.provideContextProvider,
                  (Provider) newRecyclerViewAdapterProvider,
                  provideLayoutManagerProvider,
                  provideItemAnimatorProvider,
                  provideItemDecorationProvider));
    }

    @Override
    public void inject(FMContentListFragment fragment) {
      injectFMContentListFragment(fragment);
    }

    /**
     * Injection order is presenter, adapter, list view. The adapter is memoized, so the adapter
     * handed to the fragment and the one inside the list view are the same object.
     */
    public final FMContentListFragment injectFMContentListFragment(FMContentListFragment instance) {
      FMContentListFragment_MembersInjector.injectPresenter(
          instance, getFMContentListPresenter());
      FMContentListFragment_MembersInjector.injectAdapter(
          instance, newRecyclerViewAdapterProvider.get());
      FMContentListFragment_MembersInjector.injectListView(instance, newsRecyclerViewV2Provider.get());
      return instance;
    }
  }

  /**
   * Graph for one FM category screen. It mirrors FMContentListComponentImpl but has a single
   * refresh use case and no ref-count use cases.
   */
  public final class FMCategoryComponentImpl implements FMCategoryComponent {
    public FMCategoryModule fMCategoryModule;

    public Provider<GetFMCategoryLocalDataSource> getFMCategoryLocalDataSourceProvider;

    public Provider<FMCategoryRepository> fMCategoryRepositoryProvider;

    public SchedulerModule schedulerModule;

    public Provider<Scheduler> provideIoSchedulerProvider;

    public Provider<Scheduler> provideUiSchedulerProvider;

    public FMCategoryTransformerModule fMCategoryTransformerModule;

    public Provider<Set<ObservableTransformer<RefreshResponse<Card>, RefreshResponse<Card>>>> provideRefreshUseCaseTransformerProvider;

    public Provider<FMCategoryRefreshUseCase> fMCategoryRefreshUseCaseProvider;

    public Provider<FMCategoryRefreshPresenter> fMCategoryRefreshPresenterProvider;

    public FMCategoryPresenter_Factory fMCategoryPresenterProvider;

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
     * Private, so a category component is only built through this constructor, which always runs
     * initialize before the instance escapes.
     */
    private FMCategoryComponentImpl(FMCategoryModule module) {
      initialize(module);
    }

    /**
     * The module is stored at the point it is first needed, not at the top. Moving a module-based
     * provider above the checkNotNull line would make it capture a null module field.
     */
    public final void initialize(final FMCategoryModule fMCategoryModuleParam) {
      this.getFMCategoryLocalDataSourceProvider =
          DoubleCheck.provider(GetFMCategoryLocalDataSource_Factory.create());
      // Unlike the content list repository, this one is memoized, so every consumer in this
      // component shares one repository instance.
      this.fMCategoryRepositoryProvider =
          DoubleCheck.provider(
              FMCategoryRepository_Factory.create(
                  DaggerUserComponent.this.genericCardRepositoryHelperProvider,
                  getFMCategoryLocalDataSourceProvider));
      this.schedulerModule = new SchedulerModule();
      this.provideIoSchedulerProvider =
          DoubleCheck.provider(SchedulerModule_ProvideIoSchedulerFactory.create(schedulerModule));
      this.provideUiSchedulerProvider =
          DoubleCheck.provider(SchedulerModule_ProvideUiSchedulerFactory.create(schedulerModule));
      this.fMCategoryTransformerModule = new FMCategoryTransformerModule();
      this.provideRefreshUseCaseTransformerProvider =
          DoubleCheck.provider(
              FMCategoryTransformerModule_ProvideRefreshUseCaseTransformerFactory.create(
                  fMCategoryTransformerModule));
      this.fMCategoryRefreshUseCaseProvider =
          DoubleCheck.provider(
              FMCategoryRefreshUseCase_Factory.create(
                  fMCategoryRepositoryProvider,
                  provideIoSchedulerProvider,
                  provideUiSchedulerProvider,
                  provideRefreshUseCaseTransformerProvider));
      this.fMCategoryRefreshPresenterProvider =
          DoubleCheck.provider(FMCategoryRefreshPresenter_Factory.create(fMCategoryRefreshUseCaseProvider));
      // Every line below that reads fMCategoryModule depends on this assignment coming first.
      this.fMCategoryModule = Preconditions.checkNotNull(fMCategoryModuleParam);
      this.provideRefreshDataProvider =
          DoubleCheck.provider(FMCategoryModule_ProvideRefreshDataFactory.create(fMCategoryModule));
      this.provideContextProvider =
          DoubleCheck.provider(
              FMCategoryModule_ProvideContextFactory.create(
                  FMCategoryComponentImpl.this.fMCategoryModule));
      // Unscoped factory, so each get() yields a new FMCategoryPresenter. The ad feedback listener
      // and the adapter below each receive their own instance from it.
      this.fMCategoryPresenterProvider =
          FMCategoryPresenter_Factory.create(fMCategoryRefreshPresenterProvider);
      this.adFeedBackListenerImplProvider =
          DoubleCheck.provider(
              AdFeedBackListenerImpl_Factory.create(
                  provideContextProvider, (Provider) fMCategoryPresenterProvider));
      this.actionHelperRelatedDataProvider =
          DoubleCheck.provider(
              ActionHelperRelatedData_Factory.create(
                  provideRefreshDataProvider,
                  provideContextProvider,
                  adFeedBackListenerImplProvider));
      this.advertisementReportProvider = DoubleCheck.provider(AdvertisementReport_Factory.create());
      this.newRecyclerViewAdapterProvider =
          DoubleCheck.provider(
              NewRecyclerViewAdapter_Factory.create(
                  actionHelperRelatedDataProvider,
                  advertisementReportProvider,
                  (Provider) fMCategoryPresenterProvider));
      this.provideLayoutManagerProvider =
          DoubleCheck.provider(
              NewsListDeclarations_ProvideLayoutManagerFactory.create(
                  FMCategoryComponentImpl.this.provideContextProvider));
      this.provideItemAnimatorProvider =
          DoubleCheck.provider(NewsListDeclarations_ProvideItemAnimatorFactory.create());
      this.provideItemDecorationProvider =
          DoubleCheck.provider(
              NewsListDeclarations_ProvideItemDecorationFactory.create(
                  FMCategoryComponentImpl.this.provideContextProvider));
      this.newsRecyclerViewV2Provider =
          DoubleCheck.provider(
              NewsRecyclerViewV2_Factory.create(
                  FMCategoryComponentImpl.this.provideContextProvider,
                  (Provider) newRecyclerViewAdapterProvider,
                  provideLayoutManagerProvider,
                  provideItemAnimatorProvider,
                  provideItemDecorationProvider));
    }

    @Override
    public void inject(FMCategoryFragment fragment) {
      injectFMCategoryFragment(fragment);
    }

    /**
     * Builds a new presenter on every call around the shared, memoized refresh presenter. Two
     * fragments injected by this component get distinct presenters over one refresh presenter.
     */
    public final FMCategoryPresenter getFMCategoryPresenter() {
      return new FMCategoryPresenter(fMCategoryRefreshPresenterProvider.get());
    }

    /**
     * The fragment's presenter comes from getFMCategoryPresenter, not from
     * fMCategoryPresenterProvider. It is a different instance from the presenters held by the
     * adapter and the ad feedback listener.
     */
    public final FMCategoryFragment injectFMCategoryFragment(FMCategoryFragment instance) {
      FMCategoryFragment_MembersInjector.injectPresenter(
          instance, getFMCategoryPresenter());
      FMCategoryFragment_MembersInjector.injectAdapter(
          instance, newRecyclerViewAdapterProvider.get());
      FMCategoryFragment_MembersInjector.injectListView(instance, newsRecyclerViewV2Provider.get());
      return instance;
    }
  }

  /**
   * Declares the provider fields of the station graph. This class contains no initialize, so the
   * fields remain null here.
   */
  public final class FMStationComponentImpl implements FMStationComponent {
    public Provider<ActionHelperRelatedData> actionHelperRelatedDataProvider;

    public Provider<AdFeedBackListenerImpl> adFeedBackListenerImplProvider;

    public Provider<AdvertisementReport> advertisementReportProvider;

    public Provider<DecreaseRefCountUseCase> decreaseRefCountUseCaseProvider;
  }
}
