/*
 * Builds the object graph behind XimaHistoryFragment and writes three of its objects into that
 * fragment. The Builder collects a SchedulerModule and a XimaHistoryModule, and the private
 * constructor runs initialize. initialize builds one provider per type in dependency order,
 * starting at the remote data source and running through the repository, schedulers, use cases and
 * presenters up to the context, report element, adapter and list view. Every provider is wrapped
 * by DoubleCheck.provider, which keeps the first instance it creates, so within one component each
 * type is a single shared object. inject then reads the presenter, list view and adapter from
 * those providers and assigns them to the fragment.
 */
package com.wellatro.news.ui.newslist.newstructure.xima.myfm.history.inject;

import android.content.Context;

import com.wellatro.news.report.MediaReportElement;
import com.wellatro.news.ui.newslist.newstructure.xima.myfm.history.data.XimaHistoryRemoteDataSource;
import com.wellatro.news.ui.newslist.newstructure.xima.myfm.history.data.XimaHistoryRemoteDataSource_Factory;
import com.wellatro.news.ui.newslist.newstructure.xima.myfm.history.data.XimaHistoryRepository;
import com.wellatro.news.ui.newslist.newstructure.xima.myfm.history.data.XimaHistoryRepository_Factory;
import com.wellatro.news.ui.newslist.newstructure.xima.myfm.history.domain.XimaHistoryLoadMoreUseCase;
import com.wellatro.news.ui.newslist.newstructure.xima.myfm.history.domain.XimaHistoryLoadMoreUseCase_Factory;
import com.wellatro.news.ui.newslist.newstructure.xima.myfm.history.domain.XimaHistoryRefreshUseCase;
import com.wellatro.news.ui.newslist.newstructure.xima.myfm.history.domain.XimaHistoryRefreshUseCase_Factory;
import com.wellatro.news.ui.newslist.newstructure.xima.myfm.history.presentation.XimaHistoryAdapter;
import com.wellatro.news.ui.newslist.newstructure.xima.myfm.history.presentation.XimaHistoryAdapter_Factory;
import com.wellatro.news.ui.newslist.newstructure.xima.myfm.history.presentation.XimaHistoryFragment;
import com.wellatro.news.ui.newslist.newstructure.xima.myfm.history.presentation.XimaHistoryFragment_MembersInjector;
import com.wellatro.news.ui.newslist.newstructure.xima.myfm.history.presentation.XimaHistoryPresenter;
import com.wellatro.news.ui.newslist.newstructure.xima.myfm.history.presentation.XimaHistoryPresenter_Factory;
import com.wellatro.news.ui.newslist.newstructure.xima.myfm.history.presentation.XimaHistoryRefreshListView;
import com.wellatro.news.ui.newslist.newstructure.xima.myfm.history.presentation.XimaHistoryRefreshListView_Factory;
import com.wellatro.news.ui.newslist.newstructure.xima.myfm.history.presentation.XimaHistoryRefreshPresenter;
import com.wellatro.news.ui.newslist.newstructure.xima.myfm.history.presentation.XimaHistoryRefreshPresenter_Factory;
import com.wellatro.thor.inject.SchedulerModule;
import com.wellatro.thor.inject.SchedulerModule_ProvideIoSchedulerFactory;
import com.wellatro.thor.inject.SchedulerModule_ProvideUiSchedulerFactory;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import io.reactivex.Scheduler;

import javax.inject.Provider;

/**
 * Holds the wiring for one fragment; a new instance, with new objects, comes from each call to
 * build().
 */
@SuppressWarnings("unchecked")
public final class DaggerXimaHistoryComponent implements XimaHistoryComponent {
  /**
   * Root of the data chain; it takes no inputs, so it is assigned first and the repository
   * provider can wrap it.
   */
  public Provider<XimaHistoryRemoteDataSource> ximaHistoryRemoteDataSourceProvider;

  public Provider<XimaHistoryRepository> ximaHistoryRepositoryProvider;

  /**
   * The IO and UI scheduler providers both read builder.schedulerModule, which build() fills with
   * a default module when none was given.
   */
  public Provider<Scheduler> provideIoSchedulerProvider;

  public Provider<Scheduler> provideUiSchedulerProvider;

  public Provider<XimaHistoryRefreshUseCase> ximaHistoryRefreshUseCaseProvider;

  public Provider<XimaHistoryLoadMoreUseCase> ximaHistoryLoadMoreUseCaseProvider;

  public Provider<XimaHistoryRefreshPresenter> ximaHistoryRefreshPresenterProvider;

  public Provider<XimaHistoryPresenter> ximaHistoryPresenterProvider;

  /**
   * The context and report element come from builder.ximaHistoryModule, which build() requires to
   * be set.
   */
  public Provider<Context> provideContextProvider;

  public Provider<MediaReportElement> provideMediaReportElementProvider;

  public Provider<XimaHistoryAdapter> ximaHistoryAdapterProvider;

  public Provider<XimaHistoryRefreshListView> ximaHistoryRefreshListViewProvider;

  /**
   * Private so that callers go through Builder.build(), which checks the modules before any
   * provider is created.
   */
  private DaggerXimaHistoryComponent(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  @SuppressWarnings("unchecked")
  public final void initialize(final Builder builder) {

    // Each assignment may only use providers assigned above it; if the order changed, a factory
    // would capture a null field and fail only on its first get().
    this.ximaHistoryRemoteDataSourceProvider =
        DoubleCheck.provider(XimaHistoryRemoteDataSource_Factory.create());

    this.ximaHistoryRepositoryProvider =
        DoubleCheck.provider(
            XimaHistoryRepository_Factory.create(
                ximaHistoryRemoteDataSourceProvider));

    this.provideIoSchedulerProvider =
        DoubleCheck.provider(SchedulerModule_ProvideIoSchedulerFactory.create(builder.schedulerModule));

    this.provideUiSchedulerProvider =
        DoubleCheck.provider(SchedulerModule_ProvideUiSchedulerFactory.create(builder.schedulerModule));

    // The refresh and load-more use cases share the repository and both schedulers, so both act on
    // the same cached repository instance.
    this.ximaHistoryRefreshUseCaseProvider = DoubleCheck.provider(XimaHistoryRefreshUseCase_Factory.create(
        ximaHistoryRepositoryProvider, provideIoSchedulerProvider, provideUiSchedulerProvider));

    this.ximaHistoryLoadMoreUseCaseProvider = DoubleCheck.provider(XimaHistoryLoadMoreUseCase_Factory.create(
        ximaHistoryRepositoryProvider, provideIoSchedulerProvider, provideUiSchedulerProvider));

    // The refresh presenter takes both use cases, and the page presenter wraps it, so the
    // presenter chain exists only after the whole data chain.
    this.ximaHistoryRefreshPresenterProvider = DoubleCheck.provider(XimaHistoryRefreshPresenter_Factory.create(ximaHistoryRefreshUseCaseProvider, ximaHistoryLoadMoreUseCaseProvider));

    this.ximaHistoryPresenterProvider = DoubleCheck.provider(XimaHistoryPresenter_Factory.create(ximaHistoryRefreshPresenterProvider));

    this.provideContextProvider = DoubleCheck.provider(XimaHistoryModule_ProvideContextFactory.create(builder.ximaHistoryModule));

    this.provideMediaReportElementProvider = DoubleCheck.provider(XimaHistoryModule_ProvideMediaReportElementFactory.create(builder.ximaHistoryModule));

    // The adapter and list view providers share provideContextProvider, so both receive the same
    // Context object.
    this.ximaHistoryAdapterProvider = DoubleCheck.provider(XimaHistoryAdapter_Factory.create(provideContextProvider, provideMediaReportElementProvider));

    // The list view factory also takes the cached adapter provider, so the adapter set on the list
    // view is the instance later injected into the fragment.
    this.ximaHistoryRefreshListViewProvider = DoubleCheck.provider(XimaHistoryRefreshListView_Factory.create(provideContextProvider, ximaHistoryAdapterProvider));
  }

  /**
   * Only entry point for the fragment; it forwards to injectXimaHistoryFragment and drops the
   * returned reference.
   */
  @Override
  public void inject(XimaHistoryFragment fragment) {
    injectXimaHistoryFragment(fragment);
  }

  /**
   * Calls to get() happen here, so nothing is built until injection. The presenter comes first and
   * builds the use case and repository chain. The list view's get() then creates and caches the
   * adapter, and the adapter's get() returns that same cached object.
   */
  public final XimaHistoryFragment injectXimaHistoryFragment(XimaHistoryFragment instance) {
    XimaHistoryFragment_MembersInjector.injectPresenter(instance, ximaHistoryPresenterProvider.get());
    XimaHistoryFragment_MembersInjector.injectListView(instance, ximaHistoryRefreshListViewProvider.get());
    XimaHistoryFragment_MembersInjector.injectAdapter(instance, ximaHistoryAdapterProvider.get());
    return instance;
  }

  /**
   * Collects the modules for one component; build() may be called only after
   * ximaHistoryModule(...) has been set.
   */
  public static final class Builder {
    public SchedulerModule schedulerModule;

    public XimaHistoryModule ximaHistoryModule;

    private Builder() {
    }

    public XimaHistoryComponent build() {
      // SchedulerModule is optional: a missing one is replaced by a new default module.
      if (schedulerModule == null) {
        this.schedulerModule = new SchedulerModule();
      }
      // XimaHistoryModule has no default because it carries the caller's Context and report
      // element; a missing one fails here with the module's class name in the message.
      if (ximaHistoryModule == null) {
        throw new IllegalStateException(XimaHistoryModule.class.getCanonicalName() + " must be set");
      }
      return new DaggerXimaHistoryComponent(this);
    }

    /**
     * Rejects a null module at once, so a null is caught at the setter rather than later in
     * build(); returns this for chaining.
     */
    public Builder ximaHistoryModule(XimaHistoryModule ximaHistoryModule) {
      this.ximaHistoryModule = Preconditions.checkNotNull(ximaHistoryModule);
      return this;
    }
  }
}
