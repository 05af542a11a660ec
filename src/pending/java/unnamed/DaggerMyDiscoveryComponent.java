/*
 * Dagger component that builds the discovery list's object graph and injects it into
 * MyDiscoveryFragment. initialize wires providers in dependency order: data source, local store,
 * IO and UI schedulers, repository, refresh presenter and presenter, then context, adapter and
 * list view. Every provider is wrapped in DoubleCheck, so each dependency is created once per
 * component and shared; the list view and the fragment receive the same adapter instance. The
 * Builder requires a ContextModule4 and supplies a default scheduler module.
 */
package unnamed;

import android.content.Context;

import com.wellatro.news.ui.newslist.newstructure.discoverycollection.mydiscovery.presentation.DiscoveryRefreshListView;
import com.wellatro.news.ui.newslist.newstructure.discoverycollection.mydiscovery.presentation.MyDiscoveryFragment;
import com.wellatro.news.ui.newslist.newstructure.discoverycollection.mydiscovery.presentation.MyDiscoveryPresenter;
import com.wellatro.news.ui.newslist.newstructure.discoverycollection.mydiscovery.presentation.MyDiscoveryRefreshPresenter;

import io.reactivex.Scheduler;
import javax.inject.Provider;
import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;
import com.wellatro.thor.inject.SchedulerModule;
import com.wellatro.news.ui.newslist.newstructure.discoverycollection.discovery.data.DiscoveryRepository;

public final class DaggerMyDiscoveryComponent implements MyDiscoveryComponent {
  public Provider<Context> contextProvider;

  public Provider<DiscoveryRepository> repositoryProvider;

  public Provider<Scheduler> ioSchedulerProvider;

  public Provider<Scheduler> uiSchedulerProvider;

  public Provider<DiscoveryDataSource> dataSourceProvider;

  public Provider<ThemeSubscribedChannelSource> localStoreProvider;

  public Provider<MyDiscoveryRefreshPresenter> refreshPresenterProvider;

  public Provider<MyDiscoveryPresenter> presenterProvider;

  public Provider<DiscoveryAdapter> listAdapterProvider;

  public Provider<DiscoveryRefreshListView> refreshListViewProvider;

  public DaggerMyDiscoveryComponent(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  @Override
  public void inject(MyDiscoveryFragment fragment) {
    injectFragment(fragment);
  }

  public final void initialize(final Builder builder) {

    // Each create call captures the provider fields as they are at that moment, so a provider must
    // be assigned before any factory that consumes it.
    this.dataSourceProvider =
        DoubleCheck.of(LocalDiscoveryDataSourceFactory.getInstance());

    this.localStoreProvider =
        DoubleCheck.of(
            DiscoveryDataSourceFactory.create(dataSourceProvider));

    // Both schedulers come from the same scheduler module through different factories.
    this.ioSchedulerProvider =
        DoubleCheck.of(SchedulerFactory.create(builder.schedulerModule));

    this.uiSchedulerProvider =
        DoubleCheck.of(SchedulerFactory2.create(builder.schedulerModule));

    this.repositoryProvider =
        DoubleCheck.of(
            DiscoveryRepositoryFactory.create(
                localStoreProvider, ioSchedulerProvider, uiSchedulerProvider));

    this.refreshPresenterProvider =
        DoubleCheck.of(
            RefreshPresenterFactory2.create(repositoryProvider));

    this.presenterProvider =
        DoubleCheck.of(
           PresenterFactory.create(refreshPresenterProvider));

    // The context depends only on the view module, so the adapter and list view can be wired right
    // after it.
    this.contextProvider =
        DoubleCheck.of(
            ContextModule5.create(builder.viewModule));

    this.listAdapterProvider =
        DoubleCheck.of(
           ContextProviderFactory.create(contextProvider));

    this.refreshListViewProvider =
        DoubleCheck.of(
            RefreshListViewFactory.create(contextProvider, listAdapterProvider));
  }

  /**
   * Injects the presenter, list view and adapter in that order. The providers are cached, so
   * injecting a second fragment hands it the same instances.
   */
  public final MyDiscoveryFragment injectFragment(MyDiscoveryFragment fragment) {
    MyDiscoveryMembersInjector.injectPresenter(fragment, presenterProvider.get());
    MyDiscoveryMembersInjector.injectListView(fragment, refreshListViewProvider.get());
    MyDiscoveryMembersInjector.injectAdapter(fragment, listAdapterProvider.get());
    return fragment;
  }

  public static final class Builder {
    public ContextModule4 viewModule;
    public SchedulerModule schedulerModule;

    public Builder() {}

    /**
     * A missing scheduler module is replaced by a default one, while a missing view module throws
     * IllegalStateException naming ContextModule4.
     */
    public MyDiscoveryComponent build() {
      if (schedulerModule == null) {
        this.schedulerModule = new SchedulerModule();
      }
      if (viewModule == null) {
        throw new IllegalStateException(ContextModule4.class.getCanonicalName() + " must be set");
      }
      return new DaggerMyDiscoveryComponent(this);
    }

    public Builder setViewModule(ContextModule4 viewModule) {
      // Null is rejected here at once, so the check in build only catches a view module that was
      // never set.
      this.viewModule = Preconditions.checkNotNull(viewModule);
      return this;
    }

    public Builder setSchedulerModule(SchedulerModule schedulerModule) {
      this.schedulerModule = Preconditions.checkNotNull(schedulerModule);
      return this;
    }
  }
}
