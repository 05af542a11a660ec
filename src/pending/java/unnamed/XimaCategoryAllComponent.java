/*
 * Dagger component for XimaCategoryAllFragment. initialize builds a graph of cached providers,
 * running from service and repository through the schedulers, interactor and use case up to the
 * presenter, plus a context-based list adapter and refresh list view. injectMembers then pulls the
 * presenter, refresh list view and adapter from that graph into the fragment. The Builder supplies
 * a SchedulerModule, created by default, and a required XimaCategoryViewModule.
 */
package unnamed;

import android.content.Context;

import com.wellatro.news.ui.newslist.newstructure.xima.category.all.presentation.XimaCategoryAllFragment;
import com.wellatro.news.ui.newslist.newstructure.xima.category.all.presentation.XimaCategoryAllPresenter;
import com.wellatro.news.ui.newslist.newstructure.xima.category.all.presentation.XimaCategoryAllRefreshListView;
import com.wellatro.news.ui.newslist.newstructure.xima.category.all.presentation.XimaCategoryAllRefreshPresenter;

import io.reactivex.Scheduler;
import javax.inject.Provider;
import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;
import com.wellatro.thor.inject.SchedulerModule;
import com.wellatro.news.ui.newslist.newstructure.xima.category.all.presentation.XimaCategoryAllRefreshPresenter_Factory;

public final class XimaCategoryAllComponent implements XimaCategoryAllInjector {
  public Provider<XimaCategoryFetcher> serviceProvider;
  public Provider<XimaCategoryRepository> repositoryProvider;
  public Provider<Scheduler> ioSchedulerProvider;
  public Provider<Scheduler> uiSchedulerProvider;
  public Provider<XimaCategoryInteractor> interactorProvider;
  public Provider<XimaCategoryUseCase> useCaseProvider;
  public Provider<XimaCategoryAllRefreshPresenter> refreshPresenterProvider;
  public Provider<XimaCategoryAllPresenter> presenterProvider;
  public Provider<XimaCategoryCardAdapter> listDataProvider;
  public Provider<Context> contextProvider;
  public Provider<XimaCategoryAllRefreshListView> refreshListViewProvider;

  /**
   * Construction runs initialize at once, so all providers exist before inject can be called.
   */
  public XimaCategoryAllComponent(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  @Override
  public void inject(XimaCategoryAllFragment fragment) {
    injectMembers(fragment);
  }

  /**
   * Order matters: each provider is created from ones assigned above it, and creating one before
   * its inputs would pass null into its factory. Every provider is wrapped in DoubleCheck, so each
   * yields one instance per component.
   */
  public final void initialize(final Builder builder) {
    this.serviceProvider =
        DoubleCheck.provider(XimaServiceModule_ProvideServiceFactory.create());

    this.repositoryProvider =
        DoubleCheck.provider(
            XimaRepositoryModule_ProvideRepositoryFactory.create(serviceProvider));

    // Both schedulers come from the same SchedulerModule taken from the builder.
    this.ioSchedulerProvider =
        DoubleCheck.provider(
            SchedulerModule_ProvideIOSchedulerFactory.create(
                Builder.getNetworkModule(builder)));

    this.uiSchedulerProvider =
        DoubleCheck.provider(
            SchedulerModule_ProvideUISchedulerFactory.create(
                Builder.getNetworkModule(builder)));

    // The interactor and the use case are built from the same cached repository and schedulers, so
    // they share those instances.
    this.interactorProvider =
        DoubleCheck.provider(
            XimaCategoryModule_ProvideInteractorFactory.create(
                repositoryProvider, ioSchedulerProvider, uiSchedulerProvider));

    this.useCaseProvider =
        DoubleCheck.provider(
            XimaCategoryUseCaseModule_ProvideUseCaseFactory.create(
                repositoryProvider, ioSchedulerProvider, uiSchedulerProvider));

    this.refreshPresenterProvider =
        DoubleCheck.provider(
            XimaCategoryAllRefreshPresenter_Factory.create(interactorProvider, useCaseProvider));

    this.presenterProvider =
        DoubleCheck.provider(
            XimaCategoryAllPresenterModule_ProvidePresenterFactory.create(
                refreshPresenterProvider));

    this.contextProvider =
        DoubleCheck.provider(
            ContextModule_ProvideContextFactory.create(
                Builder.getViewModule(builder)));

    // One cached adapter instance is both fed to the refresh list view and injected into the
    // fragment.
    this.listDataProvider =
        DoubleCheck.provider(
            XimaCategoryModule_ProvideListDataFactory.create(contextProvider));

    this.refreshListViewProvider =
        DoubleCheck.provider(
            XimaCategoryModule_ProvideRefreshListViewFactory.create(
                contextProvider, listDataProvider));
  }

  /**
   * Injection order is presenter, refresh list view, then adapter. The first get on each provider
   * creates its object, and later calls, including those for other fragments injected by this
   * component, receive the same one.
   */
  public final XimaCategoryAllFragment injectMembers(XimaCategoryAllFragment instance) {
    XimaCategoryAllMembersInjector.injectPresenter(instance, presenterProvider.get());
    XimaCategoryAllMembersInjector.injectRefreshListView(instance, refreshListViewProvider.get());
    XimaCategoryAllMembersInjector.injectAdapter(instance, listDataProvider.get());

    return instance;
  }

  public static final class Builder {
    public SchedulerModule networkModule;
    public XimaCategoryViewModule viewModule;

    public Builder() {}

    /**
     * A missing SchedulerModule is replaced with a new default, while a missing view module throws
     * IllegalStateException naming its class.
     */
    public XimaCategoryAllInjector build() {
      if (networkModule == null) {
        this.networkModule = new SchedulerModule();
      }
      if (viewModule == null) {
        throw new IllegalStateException(XimaCategoryViewModule.class.getCanonicalName() + " must be set");
      }
      return new XimaCategoryAllComponent(this);
    }

    public Builder setViewModule(XimaCategoryViewModule viewModule) {
      // Null is rejected at once with a NullPointerException from checkNotNull.
      this.viewModule = Preconditions.checkNotNull(viewModule);
      return this;
    }

    public static SchedulerModule getNetworkModule(Builder builder) {
      return builder.networkModule;
    }

    public static XimaCategoryViewModule getViewModule(Builder builder) {
      return builder.viewModule;
    }
  }
}
