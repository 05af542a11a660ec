package com.wellatro.news.ui.newslist.newstructure.common.inject;

import android.content.Context;
import androidx.recyclerview.widget.RecyclerView;
import com.wellatro.news.data.card.Card;
import com.wellatro.news.profile.business.inject.BProfileOtherComponent;
import com.wellatro.news.profile.business.inject.BProfileVineComponent;
import com.wellatro.news.profile.business.inject.BProfileVineDataModule;
import com.wellatro.news.profile.business.inject.BProfileVineDataModule_ProvideVineChannelFromIdFactory;
import com.wellatro.news.profile.business.inject.BProfileVineRepositoryModule;
import com.wellatro.news.profile.business.inject.BProfileVineRepositoryModule_ProvideVineVerticalRepositoryFactory;
import com.wellatro.news.profile.business.inject.BProfileVineTransformerModule;
import com.wellatro.news.profile.business.presentation.BProfileOtherFragment;
import com.wellatro.news.profile.business.presentation.BProfileOtherFragment_MembersInjector;
import com.wellatro.news.profile.business.presentation.ProfileVineAdapter;
import com.wellatro.news.profile.client.inject.VineProfileRepositoryFactory;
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
import com.wellatro.news.ui.newslist.newstructure.vertical.data.VerticalDataSource;
import com.wellatro.news.ui.newslist.newstructure.vertical.data.VerticalDataSource_Factory;
import com.wellatro.news.ui.newslist.newstructure.vertical.data.VerticalRepository;
import com.wellatro.news.ui.newslist.newstructure.vertical.domain.VerticalLoadMoreUseCase;
import com.wellatro.news.ui.newslist.newstructure.vertical.domain.VerticalLoadMoreUseCase_Factory;
import com.wellatro.news.ui.newslist.newstructure.vertical.domain.VerticalRefreshUseCase;
import com.wellatro.news.ui.newslist.newstructure.vertical.domain.VerticalRefreshUseCase_Factory;
import com.wellatro.news.ui.newslist.newstructure.vertical.domain.VerticalUpdateUseCase;
import com.wellatro.news.ui.newslist.newstructure.vertical.domain.VerticalUpdateUseCase_Factory;
import com.wellatro.news.ui.newslist.newstructure.vertical.inject.VerticalModule_ProvideContextFactory;
import com.wellatro.news.ui.newslist.newstructure.vertical.inject.VerticalModule_ProvideGenericRepositoryHelperFactory;
import com.wellatro.news.ui.newslist.newstructure.vertical.inject.VerticalModule_ProvideRefreshDataFactory;
import com.wellatro.news.ui.newslist.newstructure.vertical.inject.VerticalModule_ProvideVerticalDataFactory;
import com.wellatro.news.ui.newslist.newstructure.vertical.inject.VerticalTransformerModule;
import com.wellatro.news.ui.newslist.newstructure.vertical.inject.VerticalTransformerModule_ProvideLoadMoreUseCaseTransformerFactory;
import com.wellatro.news.ui.newslist.newstructure.vertical.inject.VerticalTransformerModule_ProvideRefreshUseCaseTransformerFactory;
import com.wellatro.news.ui.newslist.newstructure.vertical.inject.VerticalTransformerModule_ProvideUpdateUseCaseTransformerFactory;
import com.wellatro.news.ui.newslist.newstructure.vertical.presentation.VerticalData;
import com.wellatro.news.ui.newslist.newstructure.vertical.presentation.VerticalFragment_MembersInjector;
import com.wellatro.news.ui.newslist.newstructure.vertical.presentation.VerticalPresenter;
import com.wellatro.news.ui.newslist.newstructure.vertical.presentation.VerticalPresenter_Factory;
import com.wellatro.news.ui.newslist.newstructure.vertical.presentation.VerticalRefreshPresenter;
import com.wellatro.news.ui.newslist.newstructure.vertical.presentation.VerticalRefreshPresenter_Factory;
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
 * Root component. It owns the provider shared by the nested components, which are inner classes
 * and reach it through DaggerUserComponent.this.
 */
public final class DaggerUserComponent implements UserComponent {

  /**
   * Read by each nested component's initialize when it builds its repository provider, so it must
   * be assigned before a nested component is created.
   */
  public Provider<VineProfileRepositoryFactory> vineProfileRepositoryFactoryProvider;

  /**
   * Object graph for BProfileOtherFragment. Every binding is wrapped in DoubleCheck, so one
   * instance of this class hands out at most one instance of each type. The same instances are
   * shared by everything that depends on them.
   */
  public final class BProfileOtherComponentImpl implements BProfileOtherComponent {

    public BProfileVineDataModule bProfileVineDataModule;

    public SchedulerModule schedulerModule;

    public VerticalTransformerModule verticalTransformerModule;

    public Provider<VerticalData> provideVerticalDataProvider;

    public BProfileVineRepositoryModule bProfileVineRepositoryModule;

    public Provider<String> provideVineChannelFromIdProvider;

    public Provider<VerticalDataSource> verticalDataSourceProvider;

    public Provider<GenericCardRepositoryHelper> provideGenericRepositoryHelperProvider;

    public Provider<VerticalRepository> provideVineVerticalRepositoryProvider;

    public Provider<Scheduler> provideIoSchedulerProvider;

    public Provider<Scheduler> provideUiSchedulerProvider;

    public Provider<Set<ObservableTransformer<RefreshResponse<Card>, RefreshResponse<Card>>>>
            provideRefreshUseCaseTransformerProvider;

    public Provider<VerticalRefreshUseCase> verticalRefreshUseCaseProvider;

    public Provider<Set<ObservableTransformer<RefreshResponse<Card>, RefreshResponse<Card>>>>
            provideLoadMoreUseCaseTransformerProvider;

    public Provider<VerticalLoadMoreUseCase> verticalLoadMoreUseCaseProvider;

    public Provider<Set<ObservableTransformer<UpdateResponse<Card>, UpdateResponse<Card>>>>
            provideUpdateUseCaseTransformerProvider;

    public Provider<VerticalUpdateUseCase> verticalUpdateUseCaseProvider;

    public Provider<VerticalRefreshPresenter> verticalRefreshPresenterProvider;

    public Provider<IncreaseRefCountUseCase> increaseRefCountUseCaseProvider;

    public Provider<DecreaseRefCountUseCase> decreaseRefCountUseCaseProvider;

    public Provider<VerticalPresenter> verticalPresenterProvider;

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
     * Private, so only the enclosing component creates it. All wiring happens here, and every
     * field is set by the time the constructor returns.
     */
    private BProfileOtherComponentImpl(BProfileVineDataModule bProfileVineDataModuleParam) {

      initialize(bProfileVineDataModuleParam);
    }

    /**
     * Steps are ordered by dependency. Each factory is handed a provider object, not a value. If a
     * provider is passed before its field is assigned, the factory stores null and fails on first
     * use. Nothing is built yet; each DoubleCheck creates its value on the first get().
     */
    public final void initialize(final BProfileVineDataModule bProfileVineDataModuleParam) {
      // Throws NullPointerException on a null module, so construction fails before any factory
      // captures it.
      this.bProfileVineDataModule = Preconditions.checkNotNull(bProfileVineDataModuleParam);
      // One VerticalData per component. Below, both the refresh transformers and the presenter use
      // this same instance.
      this.provideVerticalDataProvider =
              DoubleCheck.provider(
                      VerticalModule_ProvideVerticalDataFactory.create(
                              bProfileVineDataModule));
      // Modules created here belong to this component instance. A second component gets its own
      // modules and, through DoubleCheck, its own singletons.
      this.bProfileVineRepositoryModule = new BProfileVineRepositoryModule();
      this.provideVineChannelFromIdProvider =
              DoubleCheck.provider(
                      BProfileVineDataModule_ProvideVineChannelFromIdFactory.create(
                              bProfileVineDataModule));
      this.verticalDataSourceProvider =
              DoubleCheck.provider(VerticalDataSource_Factory.create());
      this.provideGenericRepositoryHelperProvider =
              DoubleCheck.provider(
                      VerticalModule_ProvideGenericRepositoryHelperFactory.create(
                              bProfileVineDataModule));
      // Only this binding uses the root component's provider. The channel id, data source and
      // helper it is given are the same memoized instances the rest of this graph sees.
      this.provideVineVerticalRepositoryProvider =
              DoubleCheck.provider(
                      BProfileVineRepositoryModule_ProvideVineVerticalRepositoryFactory.create(
                              bProfileVineRepositoryModule,
                              provideVineChannelFromIdProvider,
                              DaggerUserComponent.this.vineProfileRepositoryFactoryProvider,
                              verticalDataSourceProvider,
                              provideGenericRepositoryHelperProvider));
      // Both schedulers come from this one module. Every use case below receives the same IO and
      // UI scheduler instances.
      this.schedulerModule = new SchedulerModule();
      this.provideIoSchedulerProvider =
              DoubleCheck.provider(SchedulerModule_ProvideIoSchedulerFactory.create(schedulerModule));
      this.provideUiSchedulerProvider =
              DoubleCheck.provider(SchedulerModule_ProvideUiSchedulerFactory.create(schedulerModule));
      this.verticalTransformerModule = new VerticalTransformerModule();
      // Only the refresh transformer set depends on VerticalData. The load-more and update sets
      // are built from the module alone.
      this.provideRefreshUseCaseTransformerProvider =
              DoubleCheck.provider(
                      VerticalTransformerModule_ProvideRefreshUseCaseTransformerFactory
                              .create(verticalTransformerModule, provideVerticalDataProvider));
      this.verticalRefreshUseCaseProvider =
              DoubleCheck.provider(
                      VerticalRefreshUseCase_Factory.create(
                              provideVineVerticalRepositoryProvider,
                              provideIoSchedulerProvider,
                              provideUiSchedulerProvider,
                              provideRefreshUseCaseTransformerProvider));
      // Same element type as the refresh set but a separate binding, so load-more gets its own
      // transformer set.
      this.provideLoadMoreUseCaseTransformerProvider =
              DoubleCheck.provider(
                      VerticalTransformerModule_ProvideLoadMoreUseCaseTransformerFactory.create(
                              verticalTransformerModule));
      this.verticalLoadMoreUseCaseProvider =
              DoubleCheck.provider(
                      VerticalLoadMoreUseCase_Factory.create(
                              provideVineVerticalRepositoryProvider,
                              provideIoSchedulerProvider,
                              provideUiSchedulerProvider,
                              provideLoadMoreUseCaseTransformerProvider));
      this.provideUpdateUseCaseTransformerProvider =
              DoubleCheck.provider(
                      VerticalTransformerModule_ProvideUpdateUseCaseTransformerFactory.create(
                              verticalTransformerModule));
      this.verticalUpdateUseCaseProvider =
              DoubleCheck.provider(
                      VerticalUpdateUseCase_Factory.create(
                              provideVineVerticalRepositoryProvider,
                              provideIoSchedulerProvider,
                              provideUiSchedulerProvider,
                              provideUpdateUseCaseTransformerProvider));
      this.verticalRefreshPresenterProvider =
              DoubleCheck.provider(
                      VerticalRefreshPresenter_Factory.create(
                              verticalRefreshUseCaseProvider,
                              verticalLoadMoreUseCaseProvider,
                              verticalUpdateUseCaseProvider));
      // The raw cast lets the repository provider be passed where the factory declares a different
      // type argument. No check happens here, so a wrong type would only fail when the value is
      // used.
      this.increaseRefCountUseCaseProvider =
              DoubleCheck.provider(
                      IncreaseRefCountUseCase_Factory.create(
                              (Provider) provideVineVerticalRepositoryProvider,
                              provideIoSchedulerProvider,
                              provideUiSchedulerProvider));
      this.decreaseRefCountUseCaseProvider =
              DoubleCheck.provider(
                      DecreaseRefCountUseCase_Factory.create(
                              (Provider) provideVineVerticalRepositoryProvider,
                              provideIoSchedulerProvider,
                              provideUiSchedulerProvider));
      // The presenter is shared. The ad feedback listener, the adapter and the fragment all
      // receive this same memoized instance.
      this.verticalPresenterProvider =
              DoubleCheck.provider(
                      VerticalPresenter_Factory.create(
                              provideVerticalDataProvider,
                              verticalRefreshPresenterProvider,
                              increaseRefCountUseCaseProvider,
                              decreaseRefCountUseCaseProvider));
      this.provideContextProvider =
              DoubleCheck.provider(
                      VerticalModule_ProvideContextFactory.create(bProfileVineDataModule));
      this.provideRefreshDataProvider =
              DoubleCheck.provider(
                      VerticalModule_ProvideRefreshDataFactory.create(
                              bProfileVineDataModule));
      // Takes the presenter through a raw provider. Because of DoubleCheck, the listener gets the
      // same presenter the fragment is injected with.
      this.adFeedBackListenerImplProvider =
              DoubleCheck.provider(
                      AdFeedBackListenerImpl_Factory.create(
                              provideContextProvider, (Provider) verticalPresenterProvider));
      this.actionHelperRelatedDataProvider =
              DoubleCheck.provider(
                      ActionHelperRelatedData_Factory.create(
                              provideRefreshDataProvider,
                              provideContextProvider,
                              adFeedBackListenerImplProvider));
      this.advertisementReportProvider =
              DoubleCheck.provider(AdvertisementReport_Factory.create());
      // The adapter is memoized, so the instance passed to NewsRecyclerViewV2 is the one later
      // injected into the fragment.
      this.newRecyclerViewAdapterProvider =
              DoubleCheck.provider(
                      NewRecyclerViewAdapter_Factory.create(
                              actionHelperRelatedDataProvider,
                              advertisementReportProvider,
                              (Provider) verticalPresenterProvider));
      // Layout manager and item decoration depend only on the context. The item animator takes no
      // input.
      this.provideLayoutManagerProvider =
              DoubleCheck.provider(
                      NewsListDeclarations_ProvideLayoutManagerFactory.create(provideContextProvider));
      this.provideItemAnimatorProvider =
              DoubleCheck.provider(NewsListDeclarations_ProvideItemAnimatorFactory.create());
      this.provideItemDecorationProvider =
              DoubleCheck.provider(
                      NewsListDeclarations_ProvideItemDecorationFactory.create(provideContextProvider));
      // Needs the adapter, layout manager, animator and decoration assigned above. It is declared
      // last because it depends on the most bindings.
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
     * Entry point for the fragment. All work is delegated so the helper can return the instance.
     */
    @Override
    public void inject(BProfileOtherFragment fragment) {
      injectBProfileOtherFragment(fragment);
    }

    /**
     * Sets the base-class fields first, then the subclass fields. Each get() on a memoized
     * provider returns the same object, so both sets of fields refer to identical instances.
     */
    public final BProfileOtherFragment injectBProfileOtherFragment(
            BProfileOtherFragment instance) {
      // First get() here creates the presenter and the graph it depends on. Later calls reuse
      // those instances.
      VerticalFragment_MembersInjector.injectPresenter(instance, verticalPresenterProvider.get());
      VerticalFragment_MembersInjector.injectNewsListView(
              instance, newsRecyclerViewV2Provider.get());
      VerticalFragment_MembersInjector.injectNewsListViewAdapter(
              instance, newRecyclerViewAdapterProvider.get());
      // Same presenter, view and adapter as the three lines above. If a provider were left
      // unwrapped, these fields would receive different instances from the base-class ones.
      BProfileOtherFragment_MembersInjector.injectPresenter(instance, verticalPresenterProvider.get());
      BProfileOtherFragment_MembersInjector.injectNewsListView(
              instance, newsRecyclerViewV2Provider.get());
      BProfileOtherFragment_MembersInjector.injectNewsListViewAdapter(
              instance, newRecyclerViewAdapterProvider.get());
      // Returned so the caller can chain. It is the same object that was passed in.
      return instance;
    }

  }

  /**
   * Graph for the vine profile screen. Its bindings match BProfileOtherComponentImpl, except the
   * list adapter is ProfileVineAdapter and the transformer module is
   * BProfileVineTransformerModule.
   */
  public final class BProfileVineComponentImpl implements BProfileVineComponent {

    public BProfileVineDataModule bProfileVineDataModule;

    public SchedulerModule schedulerModule;

    public BProfileVineTransformerModule bProfileVineTransformerModule;

    public Provider<VerticalData> provideVerticalDataProvider;

    public BProfileVineRepositoryModule bProfileVineRepositoryModule;

    public Provider<String> provideVineChannelFromIdProvider;

    public Provider<VerticalDataSource> verticalDataSourceProvider;

    public Provider<GenericCardRepositoryHelper> provideGenericRepositoryHelperProvider;

    public Provider<VerticalRepository> provideVineVerticalRepositoryProvider;

    public Provider<Scheduler> provideIoSchedulerProvider;

    public Provider<Scheduler> provideUiSchedulerProvider;

    public Provider<Set<ObservableTransformer<RefreshResponse<Card>, RefreshResponse<Card>>>>
            provideRefreshUseCaseTransformerProvider;

    public Provider<VerticalRefreshUseCase> verticalRefreshUseCaseProvider;

    public Provider<Set<ObservableTransformer<RefreshResponse<Card>, RefreshResponse<Card>>>>
            provideLoadMoreUseCaseTransformerProvider;

    public Provider<VerticalLoadMoreUseCase> verticalLoadMoreUseCaseProvider;

    public Provider<Set<ObservableTransformer<UpdateResponse<Card>, UpdateResponse<Card>>>>
            provideUpdateUseCaseTransformerProvider;

    public Provider<VerticalUpdateUseCase> verticalUpdateUseCaseProvider;

    public Provider<VerticalRefreshPresenter> verticalRefreshPresenterProvider;

    public Provider<IncreaseRefCountUseCase> increaseRefCountUseCaseProvider;

    public Provider<DecreaseRefCountUseCase> decreaseRefCountUseCaseProvider;

    public Provider<VerticalPresenter> verticalPresenterProvider;

    public Provider<Context> provideContextProvider;

    public Provider<RefreshData> provideRefreshDataProvider;

    public Provider<AdFeedBackListenerImpl> adFeedBackListenerImplProvider;

    public Provider<ActionHelperRelatedData> actionHelperRelatedDataProvider;

    /**
     * Takes the place of the NewRecyclerViewAdapter binding used by the other component.
     */
    public Provider<ProfileVineAdapter> profileVineAdapterProvider;

    public Provider<RecyclerView.LayoutManager> provideLayoutManagerProvider;

    public Provider<RecyclerView.ItemAnimator> provideItemAnimatorProvider;

    public Provider<RecyclerView.ItemDecoration> provideItemDecorationProvider;

    public Provider<NewsRecyclerViewV2> newsRecyclerViewV2Provider;

    /**
     * Private, so only the enclosing component creates it. The module passed in supplies the
     * per-screen data for this graph.
     */
    private BProfileVineComponentImpl(BProfileVineDataModule bProfileVineDataModuleParam) {

      initialize(bProfileVineDataModuleParam);
    }

  }
}
