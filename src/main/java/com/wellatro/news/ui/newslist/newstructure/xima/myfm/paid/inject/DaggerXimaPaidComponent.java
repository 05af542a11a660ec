/*
 * Dagger component that wires the paid list screen: data source, repository, schedulers, use case
 * and presenters on one side, and context, report element, adapter and list view on the other.
 * initialize wraps every factory in DoubleCheck, so each object is built at most once per
 * component instance and then shared. inject hands the fragment its presenter, list view and
 * adapter from these cached providers. The Builder must receive a XimaPaidModule before build(); a
 * SchedulerModule is created by default.
 */
package com.wellatro.news.ui.newslist.newstructure.xima.myfm.paid.inject;

import android.content.Context;

import com.wellatro.news.report.MediaReportElement;
import com.wellatro.news.ui.newslist.newstructure.xima.myfm.paid.data.XimaPaidRemoteDataSource;
import com.wellatro.news.ui.newslist.newstructure.xima.myfm.paid.data.XimaPaidRemoteDataSource_Factory;
import com.wellatro.news.ui.newslist.newstructure.xima.myfm.paid.data.XimaPaidRepository;
import com.wellatro.news.ui.newslist.newstructure.xima.myfm.paid.data.XimaPaidRepository_Factory;
import com.wellatro.news.ui.newslist.newstructure.xima.myfm.paid.domain.XimaPaidRefreshUseCase;
import com.wellatro.news.ui.newslist.newstructure.xima.myfm.paid.domain.XimaPaidRefreshUseCase_Factory;
import com.wellatro.news.ui.newslist.newstructure.xima.myfm.paid.presentation.XimaPaidAdapter;
import com.wellatro.news.ui.newslist.newstructure.xima.myfm.paid.presentation.XimaPaidAdapter_Factory;
import com.wellatro.news.ui.newslist.newstructure.xima.myfm.paid.presentation.XimaPaidFragment;
import com.wellatro.news.ui.newslist.newstructure.xima.myfm.paid.presentation.XimaPaidFragment_MembersInjector;
import com.wellatro.news.ui.newslist.newstructure.xima.myfm.paid.presentation.XimaPaidPresenter;
import com.wellatro.news.ui.newslist.newstructure.xima.myfm.paid.presentation.XimaPaidPresenter_Factory;
import com.wellatro.news.ui.newslist.newstructure.xima.myfm.paid.presentation.XimaPaidRefreshListView;
import com.wellatro.news.ui.newslist.newstructure.xima.myfm.paid.presentation.XimaPaidRefreshListView_Factory;
import com.wellatro.news.ui.newslist.newstructure.xima.myfm.paid.presentation.XimaPaidRefreshPresenter;
import com.wellatro.news.ui.newslist.newstructure.xima.myfm.paid.presentation.XimaPaidRefreshPresenter_Factory;
import com.wellatro.thor.inject.SchedulerModule;
import com.wellatro.thor.inject.SchedulerModule_ProvideIoSchedulerFactory;
import com.wellatro.thor.inject.SchedulerModule_ProvideUiSchedulerFactory;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import io.reactivex.Scheduler;

import javax.inject.Provider;

/**
 * Each field below is set once in initialize and read only through get().
 */
public final class DaggerXimaPaidComponent implements XimaPaidComponent {
  private Provider<XimaPaidRemoteDataSource> ximaPaidRemoteDataSourceProvider;

  private Provider<XimaPaidRepository> ximaPaidRepositoryProvider;

  private Provider<Scheduler> provideIoSchedulerProvider;

  private Provider<Scheduler> provideUiSchedulerProvider;

  private Provider<XimaPaidRefreshUseCase> ximaPaidRefreshUseCaseProvider;

  private Provider<XimaPaidRefreshPresenter> ximaPaidRefreshPresenterProvider;

  private Provider<XimaPaidPresenter> ximaPaidPresenterProvider;

  private Provider<Context> provideContextProvider;

  private Provider<MediaReportElement> provideMediaReportElementProvider;

  private Provider<XimaPaidAdapter> ximaPaidAdapterProvider;

  private Provider<XimaPaidRefreshListView> ximaPaidRefreshListViewProvider;

  /**
   * The constructor is private; instances come only from Builder.build(), which checks the
   * required module first.
   */
  private DaggerXimaPaidComponent(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Order matters: each factory's create() captures the provider fields it depends on as they are
   * at that moment, so moving a line above the providers it uses would pass null into that
   * factory.
   */
  private void initialize(final Builder builder) {
    // DoubleCheck caches the first built object, which gives the single shared instance that
    // @RefreshScope asks for within one component.
    this.ximaPaidRemoteDataSourceProvider = DoubleCheck.provider(XimaPaidRemoteDataSource_Factory.create());
    this.ximaPaidRepositoryProvider = DoubleCheck.provider(XimaPaidRepository_Factory.create(ximaPaidRemoteDataSourceProvider));
    this.provideIoSchedulerProvider = DoubleCheck.provider(SchedulerModule_ProvideIoSchedulerFactory.create(builder.schedulerModule));
    this.provideUiSchedulerProvider = DoubleCheck.provider(SchedulerModule_ProvideUiSchedulerFactory.create(builder.schedulerModule));
    // The IO scheduler goes second and the UI scheduler third, matching the use-case factory's
    // constructor order.
    this.ximaPaidRefreshUseCaseProvider = DoubleCheck.provider(XimaPaidRefreshUseCase_Factory.create(ximaPaidRepositoryProvider, provideIoSchedulerProvider, provideUiSchedulerProvider));
    // The paid refresh presenter takes only the refresh use case.
    this.ximaPaidRefreshPresenterProvider = DoubleCheck.provider(XimaPaidRefreshPresenter_Factory.create(ximaPaidRefreshUseCaseProvider));
    this.ximaPaidPresenterProvider = DoubleCheck.provider(XimaPaidPresenter_Factory.create(ximaPaidRefreshPresenterProvider));
    // Context and report element come from the module the caller passed to the Builder, so they
    // are as given there.
    this.provideContextProvider = DoubleCheck.provider(XimaPaidModule_ProvideContextFactory.create(builder.ximaPaidModule));
    this.provideMediaReportElementProvider = DoubleCheck.provider(XimaPaidModule_ProvideMediaReportElementFactory.create(builder.ximaPaidModule));
    // The adapter provider is cached, so the list view built next and the fragment injected later
    // receive the same adapter instance.
    this.ximaPaidAdapterProvider = DoubleCheck.provider(XimaPaidAdapter_Factory.create(provideContextProvider, provideMediaReportElementProvider));
    // The list view shares the same Context instance as the adapter, since both use the one cached
    // provider.
    this.ximaPaidRefreshListViewProvider = DoubleCheck.provider(XimaPaidRefreshListView_Factory.create(provideContextProvider, ximaPaidAdapterProvider));
  }

  @Override
  public void inject(XimaPaidFragment ximaPaidFragment) {
    injectXimaPaidFragment(ximaPaidFragment);
  }

  private XimaPaidFragment injectXimaPaidFragment(XimaPaidFragment instance) {
    // The presenter is fetched first, which builds the data source, repository, schedulers and use
    // case the first time it runs.
    XimaPaidFragment_MembersInjector.injectPresenter(instance, ximaPaidPresenterProvider.get());
    XimaPaidFragment_MembersInjector.injectListView(instance, ximaPaidRefreshListViewProvider.get());
    // This returns the same adapter the list view was built with above.
    XimaPaidFragment_MembersInjector.injectAdapter(instance, ximaPaidAdapterProvider.get());
    return instance;
  }

  public static final class Builder {
    private SchedulerModule schedulerModule;

    private XimaPaidModule ximaPaidModule;

    private Builder() {
    }

    /**
     * Rejects null at once via checkNotNull instead of failing later in build().
     */
    public Builder ximaPaidModule(XimaPaidModule ximaPaidModule) {
      this.ximaPaidModule = Preconditions.checkNotNull(ximaPaidModule);
      return this;
    }

    /**
     * Fills in a default SchedulerModule if none is set, but throws IllegalStateException when no
     * XimaPaidModule was given, e.g. builder().build() alone fails.
     */
    public XimaPaidComponent build() {
      if (schedulerModule == null) {
        this.schedulerModule = new SchedulerModule();
      }
      if (ximaPaidModule == null) {
        throw new IllegalStateException(XimaPaidModule.class.getCanonicalName() + " must be set");
      }
      return new DaggerXimaPaidComponent(this);
    }
  }
}
