/*
 * Wires the category screen's object graph and injects it into the fragment. initialize builds
 * every provider once, each wrapped in DoubleCheck so it creates its object on first use and
 * returns that same object afterwards within this component. The data chain runs remote data
 * source into repository, repository plus IO and UI schedulers into the refresh and load-more use
 * cases, both use cases into the refresh presenter, and that into the screen presenter; separately
 * the module's Context feeds the adapter, and Context plus adapter feed the list view. Because the
 * repository is memoized, both use cases share one repository and therefore one cached card list.
 */
package com.wellatro.news.ui.newslist.newstructure.xima.category.all.inject;

import android.content.Context;

import com.wellatro.news.ui.newslist.newstructure.xima.category.all.data.XimaCategoryAllRemoteDataSource;
import com.wellatro.news.ui.newslist.newstructure.xima.category.all.data.XimaCategoryAllRemoteDataSource_Factory;
import com.wellatro.news.ui.newslist.newstructure.xima.category.all.data.XimaCategoryAllRepository;
import com.wellatro.news.ui.newslist.newstructure.xima.category.all.data.XimaCategoryAllRepository_Factory;
import com.wellatro.news.ui.newslist.newstructure.xima.category.all.domain.XimaCategoryAllLoadMoreUseCase;
import com.wellatro.news.ui.newslist.newstructure.xima.category.all.domain.XimaCategoryAllLoadMoreUseCase_Factory;
import com.wellatro.news.ui.newslist.newstructure.xima.category.all.domain.XimaCategoryAllRefreshUseCase;
import com.wellatro.news.ui.newslist.newstructure.xima.category.all.domain.XimaCategoryAllRefreshUseCase_Factory;
import com.wellatro.news.ui.newslist.newstructure.xima.category.all.presentation.XimaCategoryAllAdapter;
import com.wellatro.news.ui.newslist.newstructure.xima.category.all.presentation.XimaCategoryAllAdapter_Factory;
import com.wellatro.news.ui.newslist.newstructure.xima.category.all.presentation.XimaCategoryAllFragment;
import com.wellatro.news.ui.newslist.newstructure.xima.category.all.presentation.XimaCategoryAllFragment_MembersInjector;
import com.wellatro.news.ui.newslist.newstructure.xima.category.all.presentation.XimaCategoryAllPresenter;
import com.wellatro.news.ui.newslist.newstructure.xima.category.all.presentation.XimaCategoryAllPresenter_Factory;
import com.wellatro.news.ui.newslist.newstructure.xima.category.all.presentation.XimaCategoryAllRefreshListView;
import com.wellatro.news.ui.newslist.newstructure.xima.category.all.presentation.XimaCategoryAllRefreshListView_Factory;
import com.wellatro.news.ui.newslist.newstructure.xima.category.all.presentation.XimaCategoryAllRefreshPresenter;
import com.wellatro.news.ui.newslist.newstructure.xima.category.all.presentation.XimaCategoryAllRefreshPresenter_Factory;
import com.wellatro.thor.inject.SchedulerModule;
import com.wellatro.thor.inject.SchedulerModule_ProvideIoSchedulerFactory;
import com.wellatro.thor.inject.SchedulerModule_ProvideUiSchedulerFactory;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import io.reactivex.Scheduler;

import javax.inject.Provider;

@SuppressWarnings("unchecked")
public final class DaggerXimaCategoryAllComponent implements XimaCategoryAllComponent {
  /**
   * Filled from the module passed to the Builder; it carries the Context given to that module.
   */
  public Provider<Context> provideContextProvider;

  public Provider<XimaCategoryAllRemoteDataSource> ximaCategoryAllRemoteDataSourceProvider;

  public Provider<XimaCategoryAllRepository> ximaCategoryAllRepositoryProvider;

  /**
   * Handed to both use case factories in the thread-scheduler position.
   */
  public Provider<Scheduler> provideIoSchedulerProvider;

  /**
   * Handed to both use case factories in the post-thread position.
   */
  public Provider<Scheduler> provideUiSchedulerProvider;

  public Provider<XimaCategoryAllRefreshUseCase> ximaCategoryAllRefreshUseCaseProvider;

  public Provider<XimaCategoryAllLoadMoreUseCase> ximaCategoryAllLoadMoreUseCaseProvider;

  public Provider<XimaCategoryAllRefreshPresenter> ximaCategoryAllRefreshPresenterProvider;

  public Provider<XimaCategoryAllPresenter> ximaCategoryAllPresenterProvider;

  public Provider<XimaCategoryAllAdapter> ximaCategoryAllAdapterProvider;

  public Provider<XimaCategoryAllRefreshListView> ximaCategoryAllRefreshListViewProvider;

  /**
   * Private so the component can only be made through Builder, which checks the required module
   * first.
   */
  private DaggerXimaCategoryAllComponent(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Each create call captures the provider fields as they are at that moment, so a provider must
   * be assigned before any factory that depends on it; moving a line above its dependency would
   * hand the factory a null provider.
   */
  @SuppressWarnings("unchecked")
  public final void initialize(final Builder builder) {
    this.ximaCategoryAllRemoteDataSourceProvider =
        DoubleCheck.provider(XimaCategoryAllRemoteDataSource_Factory.create());
    // Wrapping here as well as the data source means the refresh and load-more use cases receive
    // the same repository instance.
    this.ximaCategoryAllRepositoryProvider =
        DoubleCheck.provider(
    		XimaCategoryAllRepository_Factory.create(ximaCategoryAllRemoteDataSourceProvider));
    this.provideIoSchedulerProvider =
        DoubleCheck.provider(SchedulerModule_ProvideIoSchedulerFactory.create(builder.schedulerModule));
    this.provideUiSchedulerProvider =
        DoubleCheck.provider(SchedulerModule_ProvideUiSchedulerFactory.create(builder.schedulerModule));
    this.ximaCategoryAllRefreshUseCaseProvider =
        DoubleCheck.provider(
            XimaCategoryAllRefreshUseCase_Factory.create(
            		ximaCategoryAllRepositoryProvider,
                provideIoSchedulerProvider,
                provideUiSchedulerProvider));
    this.ximaCategoryAllLoadMoreUseCaseProvider =
            DoubleCheck.provider(
            		XimaCategoryAllLoadMoreUseCase_Factory.create(
                    		ximaCategoryAllRepositoryProvider,
                    provideIoSchedulerProvider,
                    provideUiSchedulerProvider));
    // The presenter gets both use cases, and through them the same repository.
    this.ximaCategoryAllRefreshPresenterProvider =
        DoubleCheck.provider(
        		XimaCategoryAllRefreshPresenter_Factory.create(
        				ximaCategoryAllRefreshUseCaseProvider, ximaCategoryAllLoadMoreUseCaseProvider));
    this.ximaCategoryAllPresenterProvider =
        DoubleCheck.provider(XimaCategoryAllPresenter_Factory.create(ximaCategoryAllRefreshPresenterProvider));
    // Assigned after the presenters since none of them needs it, but before the adapter and list
    // view, which both do.
    this.provideContextProvider =
        DoubleCheck.provider(
        		XimaCategoryAllModule_ProvideContextFactory.create(builder.ximaCategoryAllModule));
    this.ximaCategoryAllAdapterProvider =
        DoubleCheck.provider(
            XimaCategoryAllAdapter_Factory.create(provideContextProvider));
    // Receives the memoized adapter provider, so the list view and the fragment end up holding the
    // same adapter.
    this.ximaCategoryAllRefreshListViewProvider =
        DoubleCheck.provider(
            XimaCategoryAllRefreshListView_Factory.create(provideContextProvider, ximaCategoryAllAdapterProvider));
  }

  @Override
  public void inject(XimaCategoryAllFragment fragment) {
    injectXimaCategoryAllFragment(fragment);
  }

  /**
   * Sets presenter, list view and adapter in turn; each get either creates the object on first
   * call or returns the one already made, so injecting a second fragment reuses the first
   * fragment's objects.
   */
  public final XimaCategoryAllFragment injectXimaCategoryAllFragment(XimaCategoryAllFragment instance) {
    XimaCategoryAllFragment_MembersInjector.injectPresenter(instance, ximaCategoryAllPresenterProvider.get());
    XimaCategoryAllFragment_MembersInjector.injectListView(instance, ximaCategoryAllRefreshListViewProvider.get());
    XimaCategoryAllFragment_MembersInjector.injectAdapter(instance, ximaCategoryAllAdapterProvider.get());
    return instance;
  }

  public static final class Builder {
    public SchedulerModule schedulerModule;

    public XimaCategoryAllModule ximaCategoryAllModule;

    private Builder() {
    }

    /**
     * SchedulerModule falls back to a default instance, while a missing XimaCategoryAllModule
     * stops the build with IllegalStateException because the Context can come from nowhere else.
     */
    public XimaCategoryAllComponent build() {
      if (schedulerModule == null) {
        this.schedulerModule = new SchedulerModule();
      }
      if (ximaCategoryAllModule == null) {
        throw new IllegalStateException(XimaCategoryAllModule.class.getCanonicalName() + " must be set");
      }
      return new DaggerXimaCategoryAllComponent(this);
    }

    /**
     * A null module fails here with the null check's exception rather than later in build.
     */
    public Builder ximaCategoryAllModule(XimaCategoryAllModule ximaCategoryAllModule) {
      this.ximaCategoryAllModule = Preconditions.checkNotNull(ximaCategoryAllModule);
      return this;
    }
  }
}
