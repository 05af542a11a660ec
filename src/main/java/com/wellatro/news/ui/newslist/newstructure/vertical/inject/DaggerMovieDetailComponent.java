/*
 * Builds the object graph for MovieDetailFragment: the Builder collects the modules, the private
 * constructor runs initialize once to link each binding's factory into a caching provider, and
 * inject hands the presenter, recycler view and adapter to the fragment. Data flows from
 * VerticalDataSource and GenericCardRepositoryHelper into VerticalRepository, then into the
 * refresh, load-more and update use cases, which VerticalRefreshPresenter combines for
 * MovieDetailPresenter and VerticalPresenter. Each provider is wrapped in DoubleCheck, so one
 * component instance yields a single shared object per binding. No bound object is created until a
 * provider's get() is first called.
 */
package com.wellatro.news.ui.newslist.newstructure.vertical.inject;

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
import com.wellatro.news.ui.newslist.newstructure.vertical.data.VerticalDataSource;
import com.wellatro.news.ui.newslist.newstructure.vertical.data.VerticalDataSource_Factory;
import com.wellatro.news.ui.newslist.newstructure.vertical.data.VerticalRepository;
import com.wellatro.news.ui.newslist.newstructure.vertical.data.VerticalRepository_Factory;
import com.wellatro.news.ui.newslist.newstructure.vertical.domain.VerticalLoadMoreUseCase;
import com.wellatro.news.ui.newslist.newstructure.vertical.domain.VerticalLoadMoreUseCase_Factory;
import com.wellatro.news.ui.newslist.newstructure.vertical.domain.VerticalRefreshUseCase;
import com.wellatro.news.ui.newslist.newstructure.vertical.domain.VerticalRefreshUseCase_Factory;
import com.wellatro.news.ui.newslist.newstructure.vertical.domain.VerticalUpdateUseCase;
import com.wellatro.news.ui.newslist.newstructure.vertical.domain.VerticalUpdateUseCase_Factory;
import com.wellatro.news.ui.newslist.newstructure.vertical.presentation.MovieDetailFragment;
import com.wellatro.news.ui.newslist.newstructure.vertical.presentation.MovieDetailFragment_MembersInjector;
import com.wellatro.news.ui.newslist.newstructure.vertical.presentation.MovieDetailPresenter;
import com.wellatro.news.ui.newslist.newstructure.vertical.presentation.MovieDetailPresenter_Factory;
import com.wellatro.news.ui.newslist.newstructure.vertical.presentation.VerticalData;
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
 * Implements MovieDetailComponent. It can only be created through builder(), so initialize has
 * already run before any caller can reach inject.
 */
public final class DaggerMovieDetailComponent implements MovieDetailComponent {
  /**
   * Every provider field is assigned exactly once in initialize. After that, get() on a field
   * returns the same cached instance for the life of this component.
   */
  public Provider<AdvertisementReport> advertisementReportProvider;

  public Provider<GenericCardRepositoryHelper> provideGenericRepositoryHelperProvider;

  public Provider<VerticalDataSource> verticalDataSourceProvider;

  public Provider<VerticalRepository> verticalRepositoryProvider;

  public Provider<Scheduler> provideIoSchedulerProvider;

  public Provider<Scheduler> provideUiSchedulerProvider;

  /**
   * The refresh, load-more and update transformer sets share similar generic shapes but are
   * separate bindings. Each one feeds only the use case of the same kind.
   */
  public Provider<Set<ObservableTransformer<RefreshResponse<Card>, RefreshResponse<Card>>>>
      provideRefreshUseCaseTransformerProvider;

  public Provider<VerticalRefreshUseCase> verticalRefreshUseCaseProvider;

  public Provider<Set<ObservableTransformer<RefreshResponse<Card>, RefreshResponse<Card>>>>
      provideLoadMoreUseCaseTransformerProvider;

  public Provider<VerticalLoadMoreUseCase> verticalLoadMoreUseCaseProvider;

  public Provider<Set<ObservableTransformer<UpdateResponse<Card>, UpdateResponse<Card>>>>
      provideUpdateUseCaseTransformerProvider;

  public Provider<VerticalUpdateUseCase> verticalUpdateUseCaseProvider;

  public Provider<VerticalData> provideVerticalDataProvider;

  public Provider<VerticalRefreshPresenter> verticalRefreshPresenterProvider;

  public Provider<MovieDetailPresenter> movieDetailPresenterProvider;

  public Provider<Context> provideContextProvider;

  public Provider<RefreshData> provideRefreshDataProvider;

  public Provider<IncreaseRefCountUseCase> increaseRefCountUseCaseProvider;

  public Provider<DecreaseRefCountUseCase> decreaseRefCountUseCaseProvider;

  public Provider<VerticalPresenter> verticalPresenterProvider;

  public Provider<AdFeedBackListenerImpl> adFeedBackListenerImplProvider;

  public Provider<ActionHelperRelatedData> actionHelperRelatedDataProvider;

  public Provider<NewRecyclerViewAdapter> newRecyclerViewAdapterProvider;

  public Provider<RecyclerView.LayoutManager> provideLayoutManagerProvider;

  public Provider<RecyclerView.ItemAnimator> provideItemAnimatorProvider;

  public Provider<RecyclerView.ItemDecoration> provideItemDecorationProvider;

  public Provider<NewsRecyclerViewV2> newsRecyclerViewV2Provider;

  /**
   * Runs initialize here, so a component returned by Builder.build() already has every provider in
   * place.
   */
  private DaggerMovieDetailComponent(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * The order of assignments matters. Each field is read as an argument at the moment a later
   * factory is created, so a provider used before its own assignment would hand that factory null.
   * For example, VerticalRepository_Factory needs verticalDataSourceProvider and
   * provideGenericRepositoryHelperProvider, which are assigned just above it.
   */
  @SuppressWarnings("unchecked")
  public final void initialize(final Builder builder) {

    // Depends only on the caller-supplied VerticalModule. The refresh transformer set,
    // MovieDetailPresenter and VerticalPresenter all receive this same VerticalData instance.
    this.provideVerticalDataProvider =
        DoubleCheck.provider(VerticalModule_ProvideVerticalDataFactory.create(builder.verticalModule));

    this.verticalDataSourceProvider =
        DoubleCheck.provider(VerticalDataSource_Factory.create());

    this.provideGenericRepositoryHelperProvider =
        DoubleCheck.provider(VerticalModule_ProvideGenericRepositoryHelperFactory.create(builder.verticalModule));

    // One cached repository is shared by the three vertical use cases and by both ref-count use
    // cases below.
    this.verticalRepositoryProvider =
        DoubleCheck.provider(
            VerticalRepository_Factory.create(
                verticalDataSourceProvider, provideGenericRepositoryHelperProvider));

    // Both schedulers come from the same SchedulerModule. Build() creates that module itself if
    // none was assigned.
    this.provideIoSchedulerProvider =
        DoubleCheck.provider(SchedulerModule_ProvideIoSchedulerFactory.create(builder.schedulerModule));

    this.provideUiSchedulerProvider =
        DoubleCheck.provider(SchedulerModule_ProvideUiSchedulerFactory.create(builder.schedulerModule));

    // Of the three transformer sets, only this one also takes provideVerticalDataProvider. The
    // load-more and update sets are built from the transformer module alone.
    this.provideRefreshUseCaseTransformerProvider =
        DoubleCheck.provider(
            VerticalTransformerModule_ProvideRefreshUseCaseTransformerFactory.create(
                builder.verticalTransformerModule, provideVerticalDataProvider));

    // All three use cases follow the same pattern: repository, IO scheduler, UI scheduler, then
    // their own transformer set.
    this.verticalRefreshUseCaseProvider =
        DoubleCheck.provider(
            VerticalRefreshUseCase_Factory.create(
                verticalRepositoryProvider,
                provideIoSchedulerProvider,
                provideUiSchedulerProvider,
                provideRefreshUseCaseTransformerProvider));

    this.provideLoadMoreUseCaseTransformerProvider =
        DoubleCheck.provider(
            VerticalTransformerModule_ProvideLoadMoreUseCaseTransformerFactory.create(
                builder.verticalTransformerModule));

    this.verticalLoadMoreUseCaseProvider =
        DoubleCheck.provider(
            VerticalLoadMoreUseCase_Factory.create(
                verticalRepositoryProvider,
                provideIoSchedulerProvider,
                provideUiSchedulerProvider,
                provideLoadMoreUseCaseTransformerProvider));

    this.provideUpdateUseCaseTransformerProvider =
        DoubleCheck.provider(
            VerticalTransformerModule_ProvideUpdateUseCaseTransformerFactory.create(
                builder.verticalTransformerModule));

    this.verticalUpdateUseCaseProvider =
        DoubleCheck.provider(
            VerticalUpdateUseCase_Factory.create(
                verticalRepositoryProvider,
                provideIoSchedulerProvider,
                provideUiSchedulerProvider,
                provideUpdateUseCaseTransformerProvider));

    // Joins the refresh, load-more and update use cases into one presenter. Both
    // MovieDetailPresenter and VerticalPresenter receive that same cached instance.
    this.verticalRefreshPresenterProvider =
        DoubleCheck.provider(
            VerticalRefreshPresenter_Factory.create(
                verticalRefreshUseCaseProvider,
                verticalLoadMoreUseCaseProvider,
                verticalUpdateUseCaseProvider));

    // The first get() on this provider creates, in order of need, the VerticalData, the
    // repository, the schedulers, the transformer sets, the three use cases and the refresh
    // presenter.
    this.movieDetailPresenterProvider =
        DoubleCheck.provider(
            MovieDetailPresenter_Factory.create(provideVerticalDataProvider, verticalRefreshPresenterProvider));

    this.provideContextProvider =
        DoubleCheck.provider(VerticalModule_ProvideContextFactory.create(builder.verticalModule));

    this.provideRefreshDataProvider =
        DoubleCheck.provider(VerticalModule_ProvideRefreshDataFactory.create(builder.verticalModule));

    // The repository provider is passed through a raw Provider cast here. Its value is still the
    // single cached VerticalRepository.
    this.increaseRefCountUseCaseProvider =
        DoubleCheck.provider(
            IncreaseRefCountUseCase_Factory.create(
                (Provider) verticalRepositoryProvider,
                provideIoSchedulerProvider,
                provideUiSchedulerProvider));

    this.decreaseRefCountUseCaseProvider =
        DoubleCheck.provider(
            DecreaseRefCountUseCase_Factory.create(
                (Provider) verticalRepositoryProvider,
                provideIoSchedulerProvider,
                provideUiSchedulerProvider));

    // VerticalPresenter shares its VerticalData and VerticalRefreshPresenter with
    // MovieDetailPresenter. It adds the increase and decrease ref-count use cases on top of those.
    this.verticalPresenterProvider =
        DoubleCheck.provider(
            VerticalPresenter_Factory.create(
                provideVerticalDataProvider,
                verticalRefreshPresenterProvider,
                increaseRefCountUseCaseProvider,
                decreaseRefCountUseCaseProvider));

    // The cached VerticalPresenter is handed to both this listener and the adapter below, so
    // feedback and adapter callbacks reach one presenter object.
    this.adFeedBackListenerImplProvider =
        DoubleCheck.provider(AdFeedBackListenerImpl_Factory.create(provideContextProvider, (Provider) verticalPresenterProvider));

    this.actionHelperRelatedDataProvider =
        DoubleCheck.provider(
            ActionHelperRelatedData_Factory.create(
                provideRefreshDataProvider, provideContextProvider, adFeedBackListenerImplProvider));

    this.advertisementReportProvider =
        DoubleCheck.provider(AdvertisementReport_Factory.create());

    // The adapter combines action-helper data, ad reporting and the presenter. Because it is
    // cached, the adapter injected into the fragment is the same object NewsRecyclerViewV2
    // receives.
    this.newRecyclerViewAdapterProvider =
        DoubleCheck.provider(
            NewRecyclerViewAdapter_Factory.create(
                actionHelperRelatedDataProvider, advertisementReportProvider, (Provider) verticalPresenterProvider));

    this.provideLayoutManagerProvider =
        DoubleCheck.provider(
            NewsListDeclarations_ProvideLayoutManagerFactory.create(provideContextProvider));

    this.provideItemAnimatorProvider =
        DoubleCheck.provider(NewsListDeclarations_ProvideItemAnimatorFactory.create());

    this.provideItemDecorationProvider =
        DoubleCheck.provider(NewsListDeclarations_ProvideItemDecorationFactory.create(provideContextProvider));

    // Layout manager, item animator and item decoration are each cached too. One
    // NewsRecyclerViewV2 per component therefore always reuses one instance of each.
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
   * Delegates to injectMovieDetailFragment. Injecting a second fragment with the same component
   * gives it the same presenter, recycler view and adapter objects as the first.
   */
  @Override
  public void inject(MovieDetailFragment movieDetailFragment) {
    injectMovieDetailFragment(movieDetailFragment);
  }

  /**
   * Sets the three members in a fixed order and returns the same instance it was given.
   */
  public final MovieDetailFragment injectMovieDetailFragment(MovieDetailFragment instance) {
    // This get() may be the first call on the graph. In that case it creates the whole presenter
    // chain before the value is assigned.
    MovieDetailFragment_MembersInjector.injectPresenter(instance, movieDetailPresenterProvider.get());
    MovieDetailFragment_MembersInjector.injectRecyclerView(instance, newsRecyclerViewV2Provider.get());
    // Runs after the recycler view get(), which has already created and cached the adapter. So
    // this call returns that existing adapter instead of making a new one.
    MovieDetailFragment_MembersInjector.injectAdapter(instance, newRecyclerViewAdapterProvider.get());
    return instance;
  }

  /**
   * Collects the three modules the factories read from; only VerticalModule can be set through a
   * method.
   */
  public static final class Builder {
    public VerticalModule verticalModule;

    public SchedulerModule schedulerModule;

    public VerticalTransformerModule verticalTransformerModule;

    private Builder() {}

    /**
     * Only VerticalModule is required. The two other modules are created with their no-argument
     * constructors when their fields are still null.
     */
    public MovieDetailComponent build() {
      // Fails at build time rather than later, because the VerticalData, context, refresh-data and
      // repository-helper bindings all read from this module.
      if (verticalModule == null) {
        throw new IllegalStateException(VerticalModule.class.getCanonicalName() + " must be set");
      }
      if (schedulerModule == null) {
        this.schedulerModule = new SchedulerModule();
      }
      if (verticalTransformerModule == null) {
        this.verticalTransformerModule = new VerticalTransformerModule();
      }
      return new DaggerMovieDetailComponent(this);
    }

    /**
     * Rejects null immediately through Preconditions.checkNotNull. The last value passed before
     * build() is the one used, and returning this allows chained calls.
     */
    public Builder verticalModule(VerticalModule verticalModule) {
      this.verticalModule = Preconditions.checkNotNull(verticalModule);
      return this;
    }
  }
}
