/*
 * Wires the album shows screen. A builder collects a module carrying the context, docId and start
 * value, and the constructor builds one memoized provider per type. inject then hands the fragment
 * its presenter, list view and adapter. Each provider is wrapped in DoubleCheck, so within one
 * component every type is created once on its first get and then reused. As a result, the adapter
 * given to the fragment is the same object the list view receives. Data flows from the remote data
 * source to the repository, then to three use cases that share the io and ui schedulers, and on to
 * the refresh presenter and the shows presenter.
 */
package com.wellatro.news.ui.newslist.newstructure.xima.albumdetail.shows.inject;

import android.content.Context;

import com.wellatro.news.ui.newslist.newstructure.xima.albumdetail.shows.data.XimaDetailShowsRemoteDataSource;
import com.wellatro.news.ui.newslist.newstructure.xima.albumdetail.shows.data.XimaDetailShowsRemoteDataSource_Factory;
import com.wellatro.news.ui.newslist.newstructure.xima.albumdetail.shows.data.XimaDetailShowsRepository;
import com.wellatro.news.ui.newslist.newstructure.xima.albumdetail.shows.data.XimaDetailShowsRepository_Factory;
import com.wellatro.news.ui.newslist.newstructure.xima.albumdetail.shows.domain.XimaDetailShowsGetListUseCase;
import com.wellatro.news.ui.newslist.newstructure.xima.albumdetail.shows.domain.XimaDetailShowsGetListUseCase_Factory;
import com.wellatro.news.ui.newslist.newstructure.xima.albumdetail.shows.domain.XimaDetailShowsLoadMoreUseCase;
import com.wellatro.news.ui.newslist.newstructure.xima.albumdetail.shows.domain.XimaDetailShowsLoadMoreUseCase_Factory;
import com.wellatro.news.ui.newslist.newstructure.xima.albumdetail.shows.domain.XimaDetailShowsRefreshUseCase;
import com.wellatro.news.ui.newslist.newstructure.xima.albumdetail.shows.domain.XimaDetailShowsRefreshUseCase_Factory;
import com.wellatro.news.ui.newslist.newstructure.xima.albumdetail.shows.presentation.XimaDetailShowsAdapter;
import com.wellatro.news.ui.newslist.newstructure.xima.albumdetail.shows.presentation.XimaDetailShowsAdapter_Factory;
import com.wellatro.news.ui.newslist.newstructure.xima.albumdetail.shows.presentation.XimaDetailShowsFragment;
import com.wellatro.news.ui.newslist.newstructure.xima.albumdetail.shows.presentation.XimaDetailShowsFragment_MembersInjector;
import com.wellatro.news.ui.newslist.newstructure.xima.albumdetail.shows.presentation.XimaDetailShowsPresenter;
import com.wellatro.news.ui.newslist.newstructure.xima.albumdetail.shows.presentation.XimaDetailShowsPresenter_Factory;
import com.wellatro.news.ui.newslist.newstructure.xima.albumdetail.shows.presentation.XimaDetailShowsRefreshListView;
import com.wellatro.news.ui.newslist.newstructure.xima.albumdetail.shows.presentation.XimaDetailShowsRefreshListView_Factory;
import com.wellatro.news.ui.newslist.newstructure.xima.albumdetail.shows.presentation.XimaDetailShowsRefreshPresenter;
import com.wellatro.news.ui.newslist.newstructure.xima.albumdetail.shows.presentation.XimaDetailShowsRefreshPresenter_Factory;
import com.wellatro.thor.inject.SchedulerModule;
import com.wellatro.thor.inject.SchedulerModule_ProvideIoSchedulerFactory;
import com.wellatro.thor.inject.SchedulerModule_ProvideUiSchedulerFactory;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import io.reactivex.Scheduler;

import javax.inject.Provider;

@SuppressWarnings("unchecked")
public final class DaggerXimaDetailShowsComponent implements XimaDetailShowsComponent {
  public Provider<Context> provideContextProvider;

  public Provider<String> provideDocIdProvider;

  /**
   * Boxes the module's int start value, which the fragment has already clamped to zero or more.
   */
  public Provider<Integer> provideRequestStartProvider;

  public Provider<XimaDetailShowsRemoteDataSource> ximaDetailShowsRemoteDataSourceProvider;

  public Provider<XimaDetailShowsRepository> ximaDetailShowsRepositoryProvider;

  public Provider<Scheduler> provideIoSchedulerProvider;

  public Provider<Scheduler> provideUiSchedulerProvider;

  public Provider<XimaDetailShowsRefreshUseCase> ximaDetailShowsRefreshUseCaseProvider;

  public Provider<XimaDetailShowsLoadMoreUseCase> ximaDetailShowsLoadMoreUseCaseProvider;

  public Provider<XimaDetailShowsGetListUseCase> ximaDetailShowsGetListUseCaseProvider;

  public Provider<XimaDetailShowsRefreshPresenter> ximaDetailShowsRefreshPresenterProvider;

  public Provider<XimaDetailShowsPresenter> ximaDetailShowsPresenterProvider;

  public Provider<XimaDetailShowsAdapter> ximaDetailShowsAdapterProvider;

  public Provider<XimaDetailShowsRefreshListView> ximaDetailShowsRefreshListViewProvider;

  /**
   * Builds the whole provider graph here, but DoubleCheck creates no object until the first get
   * call, which happens in inject.
   */
  private DaggerXimaDetailShowsComponent(Builder builder) {
    initialize(builder);
  }

  /**
   * The module must be set on the returned builder before build, or build throws.
   */
  public static Builder builder() {
    return new Builder();
  }

  @SuppressWarnings("unchecked")
  public final void initialize(final Builder builder) {

    this.ximaDetailShowsRemoteDataSourceProvider =
        DoubleCheck.provider(XimaDetailShowsRemoteDataSource_Factory.create());

    this.ximaDetailShowsRepositoryProvider =
        DoubleCheck.provider(
            XimaDetailShowsRepository_Factory.create(ximaDetailShowsRemoteDataSourceProvider));

    // Both schedulers come from the same SchedulerModule, which build creates when none was set.
    this.provideIoSchedulerProvider =
        DoubleCheck.provider(SchedulerModule_ProvideIoSchedulerFactory.create(builder.schedulerModule));

    this.provideUiSchedulerProvider =
        DoubleCheck.provider(SchedulerModule_ProvideUiSchedulerFactory.create(builder.schedulerModule));

    // The three use cases share the repository and both schedulers, and because the repository
    // provider is memoized they all receive one repository object.
    this.ximaDetailShowsRefreshUseCaseProvider =
        DoubleCheck.provider(
            XimaDetailShowsRefreshUseCase_Factory.create(
                ximaDetailShowsRepositoryProvider, provideIoSchedulerProvider, provideUiSchedulerProvider));

    this.ximaDetailShowsLoadMoreUseCaseProvider =
        DoubleCheck.provider(
            XimaDetailShowsLoadMoreUseCase_Factory.create(
                ximaDetailShowsRepositoryProvider, provideIoSchedulerProvider, provideUiSchedulerProvider));

    this.ximaDetailShowsGetListUseCaseProvider =
        DoubleCheck.provider(
            XimaDetailShowsGetListUseCase_Factory.create(
                ximaDetailShowsRepositoryProvider, provideIoSchedulerProvider, provideUiSchedulerProvider));

    this.ximaDetailShowsRefreshPresenterProvider =
        DoubleCheck.provider(
            XimaDetailShowsRefreshPresenter_Factory.create(
                ximaDetailShowsRefreshUseCaseProvider,
                ximaDetailShowsLoadMoreUseCaseProvider,
                ximaDetailShowsGetListUseCaseProvider));

    // docId and the start value are read from the module on the first get and then cached, so
    // later changes to the module's public fields are not seen.
    this.provideDocIdProvider =
        DoubleCheck.provider(XimaDetailShowsModule_ProvideDocIdFactory.create(builder.ximaDetailShowsModule));

    this.provideRequestStartProvider =
        DoubleCheck.provider(
            XimaDetailShowsModule_ProvideRequestStartFactory.create(builder.ximaDetailShowsModule));

    this.ximaDetailShowsPresenterProvider =
        DoubleCheck.provider(
            XimaDetailShowsPresenter_Factory.create(
                ximaDetailShowsRefreshPresenterProvider, provideDocIdProvider, provideRequestStartProvider));

    // The context provider is shared by the adapter and the list view, so both receive the
    // fragment's context.
    this.provideContextProvider =
        DoubleCheck.provider(XimaDetailShowsModule_ProvideContextFactory.create(builder.ximaDetailShowsModule));

    this.ximaDetailShowsAdapterProvider =
        DoubleCheck.provider(XimaDetailShowsAdapter_Factory.create(provideContextProvider));

    // Takes the memoized adapter provider, so the list view and the fragment's field hold the same
    // adapter.
    this.ximaDetailShowsRefreshListViewProvider =
        DoubleCheck.provider(
            XimaDetailShowsRefreshListView_Factory.create(provideContextProvider, ximaDetailShowsAdapterProvider));
  }

  @Override
  public void inject(XimaDetailShowsFragment fragment) {
    injectXimaDetailShowsFragment(fragment);
  }

  /**
   * Assigns the presenter, then the list view, then the adapter. The first presenter get builds
   * the whole chain down to the remote data source. A second call on the same component returns
   * the same instances.
   */
  public final XimaDetailShowsFragment injectXimaDetailShowsFragment(XimaDetailShowsFragment instance) {
    XimaDetailShowsFragment_MembersInjector.injectPresenter(
        instance, ximaDetailShowsPresenterProvider.get());
    XimaDetailShowsFragment_MembersInjector.injectListView(
        instance, ximaDetailShowsRefreshListViewProvider.get());
    XimaDetailShowsFragment_MembersInjector.injectAdapter(
        instance, ximaDetailShowsAdapterProvider.get());
    return instance;
  }

  public static final class Builder {
    public XimaDetailShowsModule ximaDetailShowsModule;

    public SchedulerModule schedulerModule;

    private Builder() {}

    public Builder ximaDetailShowsModule(XimaDetailShowsModule ximaDetailShowsModule) {
      // Rejects null at once with NullPointerException, so the missing-module check in build only
      // fires when this setter was never called.
      this.ximaDetailShowsModule = Preconditions.checkNotNull(ximaDetailShowsModule);
      return this;
    }

    /**
     * For example, builder().ximaDetailShowsModule(m).build() succeeds with a default
     * SchedulerModule, while builder().build() throws IllegalStateException naming the module
     * class.
     */
    public XimaDetailShowsComponent build() {
      if (schedulerModule == null) {
        this.schedulerModule = new SchedulerModule();
      }
      if (ximaDetailShowsModule == null) {
        throw new IllegalStateException(
            XimaDetailShowsModule.class.getCanonicalName() + " must be set");
      }
      return new DaggerXimaDetailShowsComponent(this);
    }
  }
}
