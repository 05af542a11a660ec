/*
 * Wires the vertical navigation screen from VerticalNavigationModule and SchedulerModule.
 * initialize builds a chain of providers: data source, then repository, then refresh use case,
 * then refresh presenter, then presenter. It also builds the list view with its adapter. Most of
 * these providers are wrapped in DoubleCheck, so each is made once per component. inject then
 * fills a VerticalNavigationFragment with the presenter, the list view and an adapter. A component
 * can only be obtained through Builder, which requires the navigation module.
 */
package com.wellatro.news.ui.newslist.newstructure.navigation.inject;

import android.content.Context;

import com.wellatro.news.ui.newslist.newstructure.navigation.data.VerticalNavigationDataSource;
import com.wellatro.news.ui.newslist.newstructure.navigation.data.VerticalNavigationDataSource_Factory;
import com.wellatro.news.ui.newslist.newstructure.navigation.data.VerticalNavigationRepository;
import com.wellatro.news.ui.newslist.newstructure.navigation.data.VerticalNavigationRepository_Factory;
import com.wellatro.news.ui.newslist.newstructure.navigation.domain.VerticalNavigationRefreshUseCase;
import com.wellatro.news.ui.newslist.newstructure.navigation.domain.VerticalNavigationRefreshUseCase_Factory;
import com.wellatro.news.ui.newslist.newstructure.navigation.presentation.VerticalNavigationAdapter;
import com.wellatro.news.ui.newslist.newstructure.navigation.presentation.VerticalNavigationAdapter_Factory;
import com.wellatro.news.ui.newslist.newstructure.navigation.presentation.VerticalNavigationData;
import com.wellatro.news.ui.newslist.newstructure.navigation.presentation.VerticalNavigationFragment;
import com.wellatro.news.ui.newslist.newstructure.navigation.presentation.VerticalNavigationFragment_MembersInjector;
import com.wellatro.news.ui.newslist.newstructure.navigation.presentation.VerticalNavigationPresenter;
import com.wellatro.news.ui.newslist.newstructure.navigation.presentation.VerticalNavigationPresenter_Factory;
import com.wellatro.news.ui.newslist.newstructure.navigation.presentation.VerticalNavigationRefreshListView;
import com.wellatro.news.ui.newslist.newstructure.navigation.presentation.VerticalNavigationRefreshListView_Factory;
import com.wellatro.news.ui.newslist.newstructure.navigation.presentation.VerticalNavigationRefreshPresenter;
import com.wellatro.news.ui.newslist.newstructure.navigation.presentation.VerticalNavigationRefreshPresenter_Factory;
import com.wellatro.thor.inject.SchedulerModule;
import com.wellatro.thor.inject.SchedulerModule_ProvideIoSchedulerFactory;
import com.wellatro.thor.inject.SchedulerModule_ProvideUiSchedulerFactory;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import io.reactivex.Scheduler;

import javax.inject.Provider;

public final class DaggerVerticalNavigationComponent implements VerticalNavigationComponent {
  public Provider<VerticalNavigationDataSource> verticalNavigationDataSourceProvider;

  public Provider<VerticalNavigationRepository> verticalNavigationRepositoryProvider;

  public Provider<Context> provideContextProvider;

  public Provider<Scheduler> provideIoSchedulerProvider;

  public Provider<Scheduler> provideUiSchedulerProvider;

  public Provider<VerticalNavigationRefreshUseCase> verticalNavigationRefreshUseCaseProvider;

  public Provider<VerticalNavigationRefreshPresenter> verticalNavigationRefreshPresenterProvider;

  public Provider<VerticalNavigationData> provideVerticalNavigationDataProvider;

  public Provider<VerticalNavigationPresenter> verticalNavigationPresenterProvider;

  public Provider<VerticalNavigationRefreshListView> verticalNavigationRefreshListViewProvider;

  /**
   * This is the bare factory, not wrapped in DoubleCheck, so no adapter instance is cached here.
   */
  public VerticalNavigationAdapter_Factory verticalNavigationAdapterProvider;

  private DaggerVerticalNavigationComponent(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Builds a new adapter from the cached context on every call. It does not go through
   * verticalNavigationAdapterProvider, so it is a separate instance from any adapter that provider
   * supplies.
   */
  public final VerticalNavigationAdapter getVerticalNavigationAdapter() {
    return new VerticalNavigationAdapter(provideContextProvider.get());
  }

  /**
   * Order matters: each provider is created after the providers it receives, since a field that is
   * still null at that point would be captured as null. For example, the use case provider takes
   * the repository provider and both scheduler providers, so those three are assigned first.
   */
  public final void initialize(final Builder builder) {
    // DoubleCheck caches the first value, so everything this component builds sees one
    // VerticalNavigationData.
    this.provideVerticalNavigationDataProvider = DoubleCheck.provider(VerticalNavigationModule_ProvideVerticalNavigationDataFactory.create(builder.verticalNavigationModule));
    this.verticalNavigationDataSourceProvider = DoubleCheck.provider(VerticalNavigationDataSource_Factory.create());
    this.verticalNavigationRepositoryProvider = DoubleCheck.provider(VerticalNavigationRepository_Factory.create(verticalNavigationDataSourceProvider));
    this.provideContextProvider = DoubleCheck.provider(VerticalNavigationModule_ProvideContextFactory.create(builder.verticalNavigationModule));
    // Both schedulers come from builder.schedulerModule, which build fills with a new
    // SchedulerModule when it is unset.
    this.provideIoSchedulerProvider = DoubleCheck.provider(SchedulerModule_ProvideIoSchedulerFactory.create(builder.schedulerModule));
    this.provideUiSchedulerProvider = DoubleCheck.provider(SchedulerModule_ProvideUiSchedulerFactory.create(builder.schedulerModule));
    // The IO scheduler goes in second and the UI scheduler third, matching the factory's thread
    // and post-thread slots.
    this.verticalNavigationRefreshUseCaseProvider = DoubleCheck.provider(VerticalNavigationRefreshUseCase_Factory.create(verticalNavigationRepositoryProvider, provideIoSchedulerProvider, provideUiSchedulerProvider));
    this.verticalNavigationRefreshPresenterProvider = DoubleCheck.provider(VerticalNavigationRefreshPresenter_Factory.create(verticalNavigationRefreshUseCaseProvider));
    this.verticalNavigationPresenterProvider = DoubleCheck.provider(VerticalNavigationPresenter_Factory.create(provideVerticalNavigationDataProvider, verticalNavigationRefreshPresenterProvider));
    this.verticalNavigationAdapterProvider = VerticalNavigationAdapter_Factory.create(provideContextProvider);
    this.verticalNavigationRefreshListViewProvider = DoubleCheck.provider(VerticalNavigationRefreshListView_Factory.create(provideContextProvider, verticalNavigationAdapterProvider));
  }

  @Override
  public void inject(VerticalNavigationFragment fragment) {
    injectVerticalNavigationFragment(fragment);
  }

  /**
   * The presenter and list view come from cached providers, so a second fragment injected by the
   * same component shares them. The adapter is built fresh by getVerticalNavigationAdapter.
   */
  public final VerticalNavigationFragment injectVerticalNavigationFragment(VerticalNavigationFragment instance) {
    VerticalNavigationFragment_MembersInjector.injectPresenter(instance, verticalNavigationPresenterProvider.get());
    VerticalNavigationFragment_MembersInjector.injectNewsListView(instance, verticalNavigationRefreshListViewProvider.get());
    VerticalNavigationFragment_MembersInjector.injectNewsListViewAdapter(instance, getVerticalNavigationAdapter());
    return instance;
  }

  public static final class Builder {
    public VerticalNavigationModule verticalNavigationModule;

    public SchedulerModule schedulerModule;

    private Builder() {
    }

    public VerticalNavigationComponent build() {
      // The navigation module has no default because it carries the caller's context and data.
      // Building without it throws IllegalStateException naming the module class.
      if (verticalNavigationModule == null) {
        throw new IllegalStateException(VerticalNavigationModule.class.getCanonicalName() + " must be set");
      }
      // SchedulerModule takes no arguments, so a missing one is replaced by a new instance.
      if (schedulerModule == null) {
        this.schedulerModule = new SchedulerModule();
      }
      return new DaggerVerticalNavigationComponent(this);
    }

    public Builder verticalNavigationModule(VerticalNavigationModule verticalNavigationModule) {
      // A null module is rejected here, when it is set, instead of surfacing later in build.
      this.verticalNavigationModule = Preconditions.checkNotNull(verticalNavigationModule);
      return this;
    }
  }
}
