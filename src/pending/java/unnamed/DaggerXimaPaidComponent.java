/*
 * Wires the paid-content screen in the Dagger style: initialize builds a graph of providers from
 * the builder's modules, and inject gives the fragment its presenter, list view and adapter.
 * Components are made through Builder, which requires a MediaReportModule and supplies a default
 * SchedulerModule. Each provider is wrapped in DoubleCheck, so each binding is created once per
 * component instance and then reused.
 */
package unnamed;

import android.content.Context;

import com.wellatro.news.report.MediaReportElement;
import com.wellatro.news.ui.newslist.newstructure.xima.myfm.paid.presentation.XimaPaidFragment;
import com.wellatro.news.ui.newslist.newstructure.xima.myfm.paid.presentation.XimaPaidPresenter;
import com.wellatro.news.ui.newslist.newstructure.xima.myfm.paid.presentation.XimaPaidRefreshListView;
import com.wellatro.news.ui.newslist.newstructure.xima.myfm.paid.presentation.XimaPaidRefreshPresenter;

import io.reactivex.Scheduler;
import javax.inject.Provider;
import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;
import com.wellatro.thor.inject.SchedulerModule;

/**
 * ============================================================
 * Description:喜马拉雅已付费内容
 */
public final class DaggerXimaPaidComponent implements XimaPaidComponent {
  /**
   * All provider fields are assigned in initialize and are only ready once the constructor
   * returns.
   */
  public Provider<XimaPaidListRepository> repositoryProvider;

  public Provider<XimaPaidDataSource> dataSourceProvider;

  public Provider<Scheduler> ioSchedulerProvider;

  public Provider<Scheduler> mainSchedulerProvider;

  public Provider<XimaPaidPresenter2> ximaPaidPresenter2Provider;

  public Provider<XimaPaidRefreshPresenter> refreshPresenterProvider;

  public Provider<XimaPaidPresenter> presenterProvider;

  public Provider<Context> contextProvider;

  public Provider<MediaReportElement> mediaReportElementProvider;

  public Provider<XiMaMyFMPaidAdapter> adapterProvider;

  public Provider<XimaPaidRefreshListView> listViewProvider;

  /**
   * Builder.build checks the modules before calling this; constructing directly skips those
   * checks.
   */
  public DaggerXimaPaidComponent(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  @Override
  public void inject(XimaPaidFragment ximaPaidFragment) {
    injectFragment(ximaPaidFragment);
  }

  public final void initialize(final Builder builder) {

    // The order of assignments matters, because each provider is built from ones assigned above
    // it; for example, dataSourceProvider wraps repositoryProvider, so moving a line earlier would
    // pass a still-null provider to its factory.
    this.repositoryProvider =
        DoubleCheck.provider(SingletonFactory.getInstance());
    this.dataSourceProvider =
        DoubleCheck.provider(
            ProviderFactory2.create(repositoryProvider));
    this.ioSchedulerProvider =
        DoubleCheck.provider(SchedulerFactory.create(builder.schedulerModule));
    this.mainSchedulerProvider =
        DoubleCheck.provider(SchedulerFactory2.create(builder.schedulerModule));
    // The presenter gets the data source plus the two schedulers, and both schedulers are drawn
    // from the same SchedulerModule.
    this.ximaPaidPresenter2Provider =
        DoubleCheck.provider(
            ThreadSchedulerFactory.create(
                dataSourceProvider, ioSchedulerProvider, mainSchedulerProvider));
    this.refreshPresenterProvider =
        DoubleCheck.provider(
            XimaPaidRefreshPresenter_Factory.create(
                ximaPaidPresenter2Provider));
    this.presenterProvider =
        DoubleCheck.provider(
            XimaPaidPresenterFactory.create(refreshPresenterProvider));
    // The context and the report element both come from the MediaReportModule, which is why build
    // refuses to run without one.
    this.contextProvider =
        DoubleCheck.provider(ContextFactory.create(builder.mediaReportModule));
    this.mediaReportElementProvider =
        DoubleCheck.provider(MediaReportProvider.create(builder.mediaReportModule));
    this.adapterProvider =
        DoubleCheck.provider(
            MediaCardFactory.create(contextProvider, mediaReportElementProvider));
    // The list view receives the same adapter instance that is injected into the fragment, because
    // adapterProvider is memoized.
    this.listViewProvider =
        DoubleCheck.provider(
            XimaPaidRefreshListViewFactory.create(contextProvider, adapterProvider));
  }

  public final XimaPaidFragment injectFragment(XimaPaidFragment ximaPaidFragment) {
    // Each get returns the instance cached by DoubleCheck, so two fragments injected from one
    // component share the same presenter, list view and adapter.
    XimaPaidFragmentMembersInjector.injectPresenter(ximaPaidFragment, presenterProvider.get());
    XimaPaidFragmentMembersInjector.injectListView(ximaPaidFragment, listViewProvider.get());
    XimaPaidFragmentMembersInjector.injectAdapter(ximaPaidFragment, adapterProvider.get());
    return ximaPaidFragment;
  }

  public static final class Builder {
    public MediaReportModule mediaReportModule;

    public SchedulerModule schedulerModule;

    public Builder() {
    }

    public XimaPaidComponent build() {
      // A missing SchedulerModule is replaced with a new default one, while MediaReportModule has
      // no default and must be set before build.
      if (schedulerModule == null) {
        this.schedulerModule = new SchedulerModule();
      }
      if (mediaReportModule == null) {
        throw new IllegalStateException(MediaReportModule.class.getCanonicalName() + " must be set");
      }
      return new DaggerXimaPaidComponent(this);
    }

    public Builder mediaReportModule(MediaReportModule mediaReportModule) {
      // A null argument is rejected here, so the failure shows up at the call site and not later
      // at build.
      this.mediaReportModule = Preconditions.checkNotNull(mediaReportModule);
      return this;
    }

  }
}
