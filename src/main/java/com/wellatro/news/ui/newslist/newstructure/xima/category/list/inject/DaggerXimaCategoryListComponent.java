/*
 * Builds the object graph for the category album list and injects it into
 * XimaCategoryListFragment. Dependencies run from the remote data source to the repository, then
 * to the refresh and load-more use cases (using the IO and UI schedulers), then to the refresh
 * presenter. The list presenter adds the category id, the adapter adds the context, and the
 * refresh list view comes last. initialize creates every provider once, in dependency order, and
 * wraps each in DoubleCheck, so every type resolves to one shared instance per component. Builder
 * must receive an XimaCategoryListModule, while SchedulerModule falls back to a default.
 */
package com.wellatro.news.ui.newslist.newstructure.xima.category.list.inject;

import android.content.Context;

import com.wellatro.news.ui.newslist.newstructure.xima.category.list.data.XimaCategoryListRemoteDataSource;
import com.wellatro.news.ui.newslist.newstructure.xima.category.list.data.XimaCategoryListRemoteDataSource_Factory;
import com.wellatro.news.ui.newslist.newstructure.xima.category.list.data.XimaCategoryListRepository;
import com.wellatro.news.ui.newslist.newstructure.xima.category.list.data.XimaCategoryListRepository_Factory;
import com.wellatro.news.ui.newslist.newstructure.xima.category.list.domain.XimaCategoryListLoadMoreUseCase;
import com.wellatro.news.ui.newslist.newstructure.xima.category.list.domain.XimaCategoryListLoadMoreUseCase_Factory;
import com.wellatro.news.ui.newslist.newstructure.xima.category.list.domain.XimaCategoryListRefreshUseCase;
import com.wellatro.news.ui.newslist.newstructure.xima.category.list.domain.XimaCategoryListRefreshUseCase_Factory;
import com.wellatro.news.ui.newslist.newstructure.xima.category.list.presentation.XimaCategoryListAdapter;
import com.wellatro.news.ui.newslist.newstructure.xima.category.list.presentation.XimaCategoryListAdapter_Factory;
import com.wellatro.news.ui.newslist.newstructure.xima.category.list.presentation.XimaCategoryListFragment;
import com.wellatro.news.ui.newslist.newstructure.xima.category.list.presentation.XimaCategoryListFragment_MembersInjector;
import com.wellatro.news.ui.newslist.newstructure.xima.category.list.presentation.XimaCategoryListPresenter;
import com.wellatro.news.ui.newslist.newstructure.xima.category.list.presentation.XimaCategoryListPresenter_Factory;
import com.wellatro.news.ui.newslist.newstructure.xima.category.list.presentation.XimaCategoryListRefreshListView;
import com.wellatro.news.ui.newslist.newstructure.xima.category.list.presentation.XimaCategoryListRefreshListView_Factory;
import com.wellatro.news.ui.newslist.newstructure.xima.category.list.presentation.XimaCategoryListRefreshPresenter;
import com.wellatro.news.ui.newslist.newstructure.xima.category.list.presentation.XimaCategoryListRefreshPresenter_Factory;
import com.wellatro.thor.inject.SchedulerModule;
import com.wellatro.thor.inject.SchedulerModule_ProvideIoSchedulerFactory;
import com.wellatro.thor.inject.SchedulerModule_ProvideUiSchedulerFactory;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import io.reactivex.Scheduler;

import javax.inject.Provider;

public final class DaggerXimaCategoryListComponent implements XimaCategoryListComponent {
  /**
   * These fields are assigned only in initialize, which runs from the private constructor, so they
   * are all set before inject can be called.
   */
  public Provider<XimaCategoryListAdapter> ximaCategoryListAdapterProvider;

  public Provider<Context> provideContextProvider;

  public Provider<XimaCategoryListPresenter> ximaCategoryListPresenterProvider;

  public Provider<String> provideCategoryIdProvider;

  public Provider<XimaCategoryListRefreshPresenter> ximaCategoryListRefreshPresenterProvider;

  public Provider<XimaCategoryListRefreshUseCase> ximaCategoryListRefreshUseCaseProvider;

  public Provider<XimaCategoryListRepository> ximaCategoryListRepositoryProvider;

  public Provider<XimaCategoryListRemoteDataSource> ximaCategoryListRemoteDataSourceProvider;

  public Provider<Scheduler> provideIoSchedulerProvider;

  public Provider<Scheduler> provideUiSchedulerProvider;

  public Provider<XimaCategoryListLoadMoreUseCase> ximaCategoryListLoadMoreUseCaseProvider;

  public Provider<XimaCategoryListRefreshListView> ximaCategoryListRefreshListViewProvider;

  private DaggerXimaCategoryListComponent(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  @SuppressWarnings("unchecked")
  public final void initialize(final Builder builder) {
    // DoubleCheck.provider memoizes the result: the first get builds the object and later gets
    // return the same one.
    this.ximaCategoryListRemoteDataSourceProvider = DoubleCheck.provider(XimaCategoryListRemoteDataSource_Factory.create());
    this.ximaCategoryListRepositoryProvider = DoubleCheck.provider(XimaCategoryListRepository_Factory.create(ximaCategoryListRemoteDataSourceProvider));
    // Both scheduler providers read builder.schedulerModule, which build never leaves null.
    this.provideIoSchedulerProvider = DoubleCheck.provider(SchedulerModule_ProvideIoSchedulerFactory.create(builder.schedulerModule));
    this.provideUiSchedulerProvider = DoubleCheck.provider(SchedulerModule_ProvideUiSchedulerFactory.create(builder.schedulerModule));
    // The repository and scheduler providers here are the same memoized ones used on the next
    // line, so both use cases share one repository and one pair of schedulers.
    this.ximaCategoryListRefreshUseCaseProvider = DoubleCheck.provider(XimaCategoryListRefreshUseCase_Factory.create(ximaCategoryListRepositoryProvider, provideIoSchedulerProvider, provideUiSchedulerProvider));
    this.ximaCategoryListLoadMoreUseCaseProvider = DoubleCheck.provider(XimaCategoryListLoadMoreUseCase_Factory.create(ximaCategoryListRepositoryProvider, provideIoSchedulerProvider, provideUiSchedulerProvider));
    this.ximaCategoryListRefreshPresenterProvider = DoubleCheck.provider(XimaCategoryListRefreshPresenter_Factory.create(ximaCategoryListRefreshUseCaseProvider, ximaCategoryListLoadMoreUseCaseProvider));
    // The category id comes from the module, and the factory throws if the module returns null.
    // That happens on the first get, during inject, not here.
    this.provideCategoryIdProvider = DoubleCheck.provider(XimaCategoryListModule_ProvideCategoryIdFactory.create(builder.ximaCategoryListModule));
    this.ximaCategoryListPresenterProvider = DoubleCheck.provider(XimaCategoryListPresenter_Factory.create(ximaCategoryListRefreshPresenterProvider, provideCategoryIdProvider));
    this.provideContextProvider = DoubleCheck.provider(XimaCategoryListModule_ProvideContextFactory.create(builder.ximaCategoryListModule));
    this.ximaCategoryListAdapterProvider = DoubleCheck.provider(XimaCategoryListAdapter_Factory.create(provideContextProvider, ximaCategoryListPresenterProvider));
    // The adapter provider is memoized, so the list view and the fragment receive the same adapter
    // instance.
    this.ximaCategoryListRefreshListViewProvider = DoubleCheck.provider(XimaCategoryListRefreshListView_Factory.create(provideContextProvider, ximaCategoryListAdapterProvider));
  }

  @Override
  public void inject(XimaCategoryListFragment fragment) {
    injectXimaCategoryListFragment(fragment);
  }

  public final XimaCategoryListFragment injectXimaCategoryListFragment(
      XimaCategoryListFragment instance) {
    // The first get builds the whole chain: presenter, refresh presenter, use cases, repository
    // and data source. The list view get then builds the adapter, which reuses the presenter
    // already created. So the adapter injected two lines below already exists and is simply
    // returned.
    XimaCategoryListFragment_MembersInjector.injectPresenter(instance, ximaCategoryListPresenterProvider.get());
    XimaCategoryListFragment_MembersInjector.injectListView(instance, ximaCategoryListRefreshListViewProvider.get());
    XimaCategoryListFragment_MembersInjector.injectAdapter(instance, ximaCategoryListAdapterProvider.get());
    // Returns the same fragment it was given, now with its three members set.
    return instance;
  }

  public static final class Builder {
    public SchedulerModule schedulerModule;

    public XimaCategoryListModule ximaCategoryListModule;

    private Builder() {
    }

    public XimaCategoryListComponent build() {
      // No builder method sets this field, so a new default SchedulerModule is used unless the
      // public field was assigned directly.
      if (schedulerModule == null) {
        this.schedulerModule = new SchedulerModule();
      }
      // This module has no default because it carries the context and the category id. Skipping
      // ximaCategoryListModule(...) makes build throw IllegalStateException naming the module
      // class.
      if (ximaCategoryListModule == null) {
        throw new IllegalStateException(XimaCategoryListModule.class.getCanonicalName() + " must be set");
      }
      return new DaggerXimaCategoryListComponent(this);
    }

    public Builder ximaCategoryListModule(XimaCategoryListModule ximaCategoryListModule) {
      // A null module is rejected at once with a NullPointerException, not later in build.
      this.ximaCategoryListModule = Preconditions.checkNotNull(ximaCategoryListModule);
      return this;
    }
  }
}
