/*
 * Builds the object graph for the push news list screen and injects the fragment's presenter, list
 * view and adapter. The Builder collects the modules, and initialize wires one caching provider
 * per binding in dependency order. Data flows from the module's context and PushNewsListData,
 * through the data source, the repository and the schedulers, into the refresh, load-more and
 * update use cases. Those use cases feed the presenters, which in turn feed the adapter and the
 * list view. Nothing is constructed until inject first calls get(), and after that every binding
 * stays a single shared instance for as long as this component lives.
 */
package com.wellatro.news.ui.newslist.newstructure.pushnews.inject;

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
import com.wellatro.news.ui.newslist.newstructure.pushnews.data.PushNewsListDataSource;
import com.wellatro.news.ui.newslist.newstructure.pushnews.data.PushNewsListDataSource_Factory;
import com.wellatro.news.ui.newslist.newstructure.pushnews.data.PushNewsListRepository;
import com.wellatro.news.ui.newslist.newstructure.pushnews.data.PushNewsListRepository_Factory;
import com.wellatro.news.ui.newslist.newstructure.pushnews.domain.PushNewsListLoadMoreUseCase;
import com.wellatro.news.ui.newslist.newstructure.pushnews.domain.PushNewsListLoadMoreUseCase_Factory;
import com.wellatro.news.ui.newslist.newstructure.pushnews.domain.PushNewsListRefreshUseCase;
import com.wellatro.news.ui.newslist.newstructure.pushnews.domain.PushNewsListRefreshUseCase_Factory;
import com.wellatro.news.ui.newslist.newstructure.pushnews.domain.PushNewsListResponse;
import com.wellatro.news.ui.newslist.newstructure.pushnews.domain.PushNewsListUpdateUseCase;
import com.wellatro.news.ui.newslist.newstructure.pushnews.domain.PushNewsListUpdateUseCase_Factory;
import com.wellatro.news.ui.newslist.newstructure.pushnews.presentation.PushNewsListData;
import com.wellatro.news.ui.newslist.newstructure.pushnews.presentation.PushNewsListFragment;
import com.wellatro.news.ui.newslist.newstructure.pushnews.presentation.PushNewsListFragment_MembersInjector;
import com.wellatro.news.ui.newslist.newstructure.pushnews.presentation.PushNewsListPresenter;
import com.wellatro.news.ui.newslist.newstructure.pushnews.presentation.PushNewsListPresenter_Factory;
import com.wellatro.news.ui.newslist.newstructure.pushnews.presentation.PushNewsListRefreshPresenter;
import com.wellatro.news.ui.newslist.newstructure.pushnews.presentation.PushNewsListRefreshPresenter_Factory;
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

public final class DaggerPushNewsListComponent implements PushNewsListComponent {
  /**
   * Every provider field is assigned once, in initialize, to a DoubleCheck wrapper. The first
   * get() therefore builds the object, and later calls return that same instance for the life of
   * this component.
   */
  public Provider<Context> provideContextProvider;

  public Provider<PushNewsListData> providePushNewsListDataProvider;

  public Provider<PushNewsListDataSource> pushNewsListDataSourceProvider;

  public Provider<GenericCardRepositoryHelper> provideGenericRepositoryHelperProvider;

  public Provider<PushNewsListRepository> pushNewsListRepositoryProvider;

  public Provider<Scheduler> provideIoSchedulerProvider;

  public Provider<Scheduler> provideUiSchedulerProvider;

  /**
   * One RefreshData is shared by all three transformer sets and by ActionHelperRelatedData, so
   * they all see the same derived refresh state.
   */
  public Provider<RefreshData> provideRefreshDataProvider;

  public Provider<Set<ObservableTransformer<PushNewsListResponse, PushNewsListResponse>>>
      provideRefreshUseCaseTransformerProvider;

  public Provider<PushNewsListRefreshUseCase> pushNewsListRefreshUseCaseProvider;

  public Provider<Set<ObservableTransformer<PushNewsListResponse, PushNewsListResponse>>>
      provideLoadMoreUseCaseTransformerProvider;

  public Provider<PushNewsListLoadMoreUseCase> pushNewsListLoadMoreUseCaseProvider;

  public Provider<Set<ObservableTransformer<UpdateResponse<Card>, UpdateResponse<Card>>>>
      provideUpdateUseCaseTransformerProvider;

  public Provider<PushNewsListUpdateUseCase> pushNewsListUpdateUseCaseProvider;

  public Provider<PushNewsListRefreshPresenter> pushNewsListRefreshPresenterProvider;

  public Provider<IncreaseRefCountUseCase> increaseRefCountUseCaseProvider;

  public Provider<DecreaseRefCountUseCase> decreaseRefCountUseCaseProvider;

  /**
   * A single presenter instance reaches the fragment, AdFeedBackListenerImpl and
   * NewRecyclerViewAdapter, so all three talk to the same object.
   */
  public Provider<PushNewsListPresenter> pushNewsListPresenterProvider;

  public Provider<AdFeedBackListenerImpl> adFeedBackListenerImplProvider;

  public Provider<ActionHelperRelatedData> actionHelperRelatedDataProvider;

  public Provider<AdvertisementReport> advertisementReportProvider;

  /**
   * The adapter cached here is the same instance that is handed to NewsRecyclerViewV2 and injected
   * into the fragment.
   */
  public Provider<NewRecyclerViewAdapter> newRecyclerViewAdapterProvider;

  public Provider<RecyclerView.LayoutManager> provideLayoutManagerProvider;

  public Provider<RecyclerView.ItemAnimator> provideItemAnimatorProvider;

  public Provider<RecyclerView.ItemDecoration> provideItemDecorationProvider;

  public Provider<NewsRecyclerViewV2> newsRecyclerViewV2Provider;

  /**
   * The constructor is private, so it is reached only through Builder.build, which has already
   * checked or defaulted every module field.
   */
  private DaggerPushNewsListComponent(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Only wires providers; no object is built here. Each create call captures whatever Provider
   * reference the field holds at that moment. A provider must therefore be assigned above every
   * line that passes it on. Moving one lower, for example provideContextProvider below the
   * AdFeedBackListenerImpl line, would pass null into that factory.
   */
  @SuppressWarnings("unchecked")
  public final void initialize(final Builder builder) {
    // Module-backed providers read builder.pushNewsListModule, which build has already checked is
    // non-null.
    this.providePushNewsListDataProvider =
        DoubleCheck.provider(
            PushNewsListModule_ProvidePushNewsListDataFactory.create(builder.pushNewsListModule));
    this.pushNewsListDataSourceProvider =
        DoubleCheck.provider(PushNewsListDataSource_Factory.create());
    this.provideGenericRepositoryHelperProvider =
        DoubleCheck.provider(
            PushNewsListModule_ProvideGenericRepositoryHelperFactory.create(
                builder.pushNewsListModule));
    // The repository needs the data source and the repository helper, so both are assigned on the
    // lines above.
    this.pushNewsListRepositoryProvider =
        DoubleCheck.provider(
            PushNewsListRepository_Factory.create(
                pushNewsListDataSourceProvider, provideGenericRepositoryHelperProvider));
    this.provideIoSchedulerProvider =
        DoubleCheck.provider(
            SchedulerModule_ProvideIoSchedulerFactory.create(builder.schedulerModule));
    this.provideUiSchedulerProvider =
        DoubleCheck.provider(
            SchedulerModule_ProvideUiSchedulerFactory.create(builder.schedulerModule));
    this.provideRefreshDataProvider =
        DoubleCheck.provider(
            PushNewsListModule_ProvideRefreshDataFactory.create(builder.pushNewsListModule));
    // All three transformer sets take the same cached RefreshData provider. They differ only in
    // which module method builds them.
    this.provideRefreshUseCaseTransformerProvider =
        DoubleCheck.provider(
            PushNewsListTransformerModule_ProvideRefreshUseCaseTransformerFactory.create(
                builder.pushNewsListTransformerModule, provideRefreshDataProvider));
    // The refresh, load-more and update use cases share the one repository and the same IO and UI
    // schedulers, and differ only in their transformer set.
    this.pushNewsListRefreshUseCaseProvider =
        DoubleCheck.provider(
            PushNewsListRefreshUseCase_Factory.create(
                pushNewsListRepositoryProvider,
                provideIoSchedulerProvider,
                provideUiSchedulerProvider,
                provideRefreshUseCaseTransformerProvider));
    this.provideLoadMoreUseCaseTransformerProvider =
        DoubleCheck.provider(
            PushNewsListTransformerModule_ProvideLoadMoreUseCaseTransformerFactory.create(
                builder.pushNewsListTransformerModule, provideRefreshDataProvider));
    this.pushNewsListLoadMoreUseCaseProvider =
        DoubleCheck.provider(
            PushNewsListLoadMoreUseCase_Factory.create(
                pushNewsListRepositoryProvider,
                provideIoSchedulerProvider,
                provideUiSchedulerProvider,
                provideLoadMoreUseCaseTransformerProvider));
    this.provideUpdateUseCaseTransformerProvider =
        DoubleCheck.provider(
            PushNewsListTransformerModule_ProvideUpdateUseCaseTransformerFactory.create(
                builder.pushNewsListTransformerModule, provideRefreshDataProvider));
    this.pushNewsListUpdateUseCaseProvider =
        DoubleCheck.provider(
            PushNewsListUpdateUseCase_Factory.create(
                pushNewsListRepositoryProvider,
                provideIoSchedulerProvider,
                provideUiSchedulerProvider,
                provideUpdateUseCaseTransformerProvider));
    this.pushNewsListRefreshPresenterProvider =
        DoubleCheck.provider(
            PushNewsListRefreshPresenter_Factory.create(
                pushNewsListRefreshUseCaseProvider,
                pushNewsListLoadMoreUseCaseProvider,
                pushNewsListUpdateUseCaseProvider));
    // The raw (Provider) cast drops the type argument so the repository provider fits these
    // factories' parameter type. The unchecked conversion is what the method's SuppressWarnings
    // covers.
    this.increaseRefCountUseCaseProvider =
        DoubleCheck.provider(
            IncreaseRefCountUseCase_Factory.create(
                (Provider) pushNewsListRepositoryProvider,
                provideIoSchedulerProvider,
                provideUiSchedulerProvider));
    this.decreaseRefCountUseCaseProvider =
        DoubleCheck.provider(
            DecreaseRefCountUseCase_Factory.create(
                (Provider) pushNewsListRepositoryProvider,
                provideIoSchedulerProvider,
                provideUiSchedulerProvider));
    // The presenter combines the screen data, the refresh presenter and the two ref-count use
    // cases. All four providers are assigned above.
    this.pushNewsListPresenterProvider =
        DoubleCheck.provider(
            PushNewsListPresenter_Factory.create(
                providePushNewsListDataProvider,
                pushNewsListRefreshPresenterProvider,
                increaseRefCountUseCaseProvider,
                decreaseRefCountUseCaseProvider));
    // The context provider is assigned here, after the presenter, because nothing above uses it.
    // Every user of it comes below this line.
    this.provideContextProvider =
        DoubleCheck.provider(PushNewsListModule_ProvideContextFactory.create(builder.pushNewsListModule));
    // The raw cast passes the shared presenter provider as the listener's dependency.
    this.adFeedBackListenerImplProvider =
        DoubleCheck.provider(
            AdFeedBackListenerImpl_Factory.create(
                provideContextProvider, (Provider) pushNewsListPresenterProvider));
    this.actionHelperRelatedDataProvider =
        DoubleCheck.provider(
            ActionHelperRelatedData_Factory.create(
                provideRefreshDataProvider, provideContextProvider, adFeedBackListenerImplProvider));
    this.advertisementReportProvider =
        DoubleCheck.provider(AdvertisementReport_Factory.create());
    // The adapter receives the same presenter provider, again through a raw cast.
    this.newRecyclerViewAdapterProvider =
        DoubleCheck.provider(
            NewRecyclerViewAdapter_Factory.create(
                actionHelperRelatedDataProvider,
                advertisementReportProvider,
                (Provider) pushNewsListPresenterProvider));
    // The layout manager and item decoration are built from the context. The item animator takes
    // no inputs.
    this.provideLayoutManagerProvider =
        DoubleCheck.provider(NewsListDeclarations_ProvideLayoutManagerFactory.create(provideContextProvider));
    this.provideItemAnimatorProvider =
        DoubleCheck.provider(NewsListDeclarations_ProvideItemAnimatorFactory.create());
    this.provideItemDecorationProvider =
        DoubleCheck.provider(NewsListDeclarations_ProvideItemDecorationFactory.create(provideContextProvider));
    // The list view receives the same cached adapter that inject later gives to the fragment.
    this.newsRecyclerViewV2Provider =
        DoubleCheck.provider(
            NewsRecyclerViewV2_Factory.create(
                provideContextProvider,
                (Provider) newRecyclerViewAdapterProvider,
                provideLayoutManagerProvider,
                provideItemAnimatorProvider,
                provideItemDecorationProvider));
  }

  @Override
  public void inject(PushNewsListFragment fragment) {
    injectPushNewsListFragment(fragment);
  }

  /**
   * Sets the presenter, the list view and the adapter in that order and returns the same fragment.
   * The first call triggers the lazy build: presenter.get() creates the data, repository,
   * schedulers, use cases and refresh presenter. If inject runs for two fragments, both get
   * identical presenter, list view and adapter instances.
   */
  public final PushNewsListFragment injectPushNewsListFragment(PushNewsListFragment instance) {
    PushNewsListFragment_MembersInjector.injectPresenter(
        instance, pushNewsListPresenterProvider.get());
    PushNewsListFragment_MembersInjector.injectListView(
        instance, newsRecyclerViewV2Provider.get());
    PushNewsListFragment_MembersInjector.injectAdapter(
        instance, newRecyclerViewAdapterProvider.get());
    return instance;
  }

  /**
   * Holds the three modules until build. Only pushNewsListModule has a setter here; the other two
   * fields fall back to default instances in build.
   */
  public static final class Builder {
    public PushNewsListModule pushNewsListModule;

    public SchedulerModule schedulerModule;

    public PushNewsListTransformerModule pushNewsListTransformerModule;

    private Builder() {}

    public PushNewsListComponent build() {
      // A missing PushNewsListModule fails at once with IllegalStateException naming the class.
      // Unlike the other two modules, it is never default-constructed.
      if (pushNewsListModule == null) {
        throw new IllegalStateException(PushNewsListModule.class.getCanonicalName() + " must be set");
      }
      // An unset SchedulerModule or PushNewsListTransformerModule is replaced with a new default
      // instance, so build succeeds with only the push news module supplied.
      if (schedulerModule == null) {
        this.schedulerModule = new SchedulerModule();
      }
      if (pushNewsListTransformerModule == null) {
        this.pushNewsListTransformerModule = new PushNewsListTransformerModule();
      }
      return new DaggerPushNewsListComponent(this);
    }

    public Builder pushNewsListModule(PushNewsListModule pushNewsListModule) {
      // checkNotNull throws NullPointerException right away, so a null module is never stored
      // here.
      this.pushNewsListModule = Preconditions.checkNotNull(pushNewsListModule);
      return this;
    }
  }
}
