/*
 * Builds the object graph for the Migu movie and TV program fragments and injects a presenter, a
 * list view and an adapter into each. Builder supplies a SchedulerModule, created by default, and
 * a required RefreshScopeModule. The constructor wires every Provider once in initialize, and the
 * inject methods then read from those providers. Each binding is wrapped by Dagger's DoubleCheck,
 * so within one component instance every Provider returns the same object on each get, and the
 * movie and TV fragments share one MiguHistoryPresenter.
 */
package unnamed;

import android.content.Context;

import com.wellatro.news.ui.newslist.newstructure.migutv.personalpage.history.presentation.MiguHistoryPresenter;
import com.wellatro.news.ui.newslist.newstructure.migutv.personalpage.history.presentation.MiguHistoryRefreshPresenter;
import com.wellatro.news.ui.newslist.newstructure.migutv.personalpage.moviepage.MiguMovieFragment;
import com.wellatro.news.ui.newslist.newstructure.migutv.personalpage.moviepage.MiguMovieRefreshListView;
import com.wellatro.news.ui.newslist.newstructure.migutv.personalpage.tvprogrampage.MiguTVProgramFragment;
import com.wellatro.news.ui.newslist.newstructure.migutv.personalpage.tvprogrampage.MiguTVProgramRefreshListView;

import io.reactivex.Scheduler;
import javax.inject.Provider;
import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;
import com.wellatro.thor.inject.SchedulerModule;
import com.wellatro.news.ui.newslist.newstructure.migutv.personalpage.history.data.MiguHistoryRepository;

public final class DaggerMiguComponent implements MiguFragmentComponent {
  public Provider<Context> contextProvider;

  public Provider<CxDependency> presenterProvider;

  public Provider<MiguHistoryRepository> repositoryProvider;

  public Provider<Scheduler> ioSchedulerProvider;

  public Provider<Scheduler> mainSchedulerProvider;

  public Provider<ThemeChannelListController> dataSourceProvider;

  public Provider<CardRefreshPresenter2> apiProvider;

  public Provider<MiguHistoryCache> cacheProvider;

  public Provider<MiguHistoryRefreshPresenter> historyRefreshPresenterProvider;

  public Provider<String> userIdProvider;

  public Provider<MiguHistoryPager> pagerProvider;

  public Provider<MiguHistoryPresenter> historyPresenterProvider;

  public Provider<MiguMovieListAdapter> movieRefreshProvider;

  public Provider<MiguMovieRefreshListView> movieListViewProvider;

  public Provider<MiguTVProgramListAdapter> tvRefreshProvider;

  public Provider<MiguTVProgramRefreshListView> tvListViewProvider;

  public DaggerMiguComponent(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  @Override
  public void injectMovieFragment(MiguMovieFragment fragment) {
    injectMovieMembers(fragment);
  }

  @Override
  public void injectTVProgramFragment(MiguTVProgramFragment fragment) {
    injectTvMembers(fragment);
  }

  /**
   * Order matters here. Each factory receives the Provider fields it depends on at create time, so
   * a field must be assigned before any line that passes it, and moving a line up would capture
   * null. For example, presenterProvider must come before dataSourceProvider, which feeds the
   * repository, api, cache and pager providers.
   */
  public final void initialize(final Builder builder) {

    this.presenterProvider =
        DoubleCheck.provider(
            CxDependencyFactory.create());

    this.dataSourceProvider =
        DoubleCheck.provider(
            CxProvider.create(presenterProvider));

    this.ioSchedulerProvider =
        DoubleCheck.provider(
            SchedulerFactory.create(builder.ioModule));

    // Both schedulers come from the same ioModule, through different factories.
    this.mainSchedulerProvider =
        DoubleCheck.provider(
            SchedulerFactory2.create(builder.ioModule));

    this.repositoryProvider =
        DoubleCheck.provider(
            MiguHistoryRepositoryFactory.create(dataSourceProvider, ioSchedulerProvider, mainSchedulerProvider));

    this.apiProvider =
        DoubleCheck.provider(
            CardRefreshPresenter2Factory.create(dataSourceProvider, ioSchedulerProvider, mainSchedulerProvider));

    this.cacheProvider =
        DoubleCheck.provider(
            MiguHistoryCacheFactory.create(
                dataSourceProvider,
                ioSchedulerProvider,
                mainSchedulerProvider));

    this.historyRefreshPresenterProvider =
        DoubleCheck.provider(
            MiguHistoryPresenterFactory.create(
                repositoryProvider, apiProvider, cacheProvider));

    // userIdProvider, pagerProvider and contextProvider all draw on repositoryModule, which
    // build() guarantees is non-null.
    this.userIdProvider =
        DoubleCheck.provider(StringProvider.create(builder.repositoryModule));

    this.pagerProvider =
        DoubleCheck.provider(
            FeedModuleProviderFactory.create(
                builder.repositoryModule,
                dataSourceProvider,
                ioSchedulerProvider,
                mainSchedulerProvider));

    // historyPresenterProvider combines the refresh presenter with the user id and the pager, and
    // both fragment graphs below depend on it.
    this.historyPresenterProvider =
        DoubleCheck.provider(
            MiguHistoryPresenter_Factory.create(
                historyRefreshPresenterProvider, userIdProvider, pagerProvider));

    this.contextProvider = DoubleCheck.provider(ContextFactory11.create(builder.repositoryModule));

    this.movieRefreshProvider =
        DoubleCheck.provider(
            ContextPresenterFactory.create(contextProvider, historyPresenterProvider));

    // Because movieRefreshProvider is scoped, the adapter given to the movie list view and the one
    // injected into the fragment are the same instance; the same holds for tvRefreshProvider.
    this.movieListViewProvider =
        DoubleCheck.provider(
            MiguMovieRefreshListViewFactory.create(
                contextProvider, movieRefreshProvider));

    this.tvRefreshProvider =
        DoubleCheck.provider(
            MiguTVProgramListAdapterFactory.create(contextProvider, historyPresenterProvider));

    this.tvListViewProvider =
        DoubleCheck.provider(
            MiguTVProgramRefreshListViewFactory.create(contextProvider, tvRefreshProvider));
  }

  /**
   * The first get on each provider builds the object and its dependencies. Later injections,
   * including into a new fragment, reuse the cached instances held by this component.
   */
  public final MiguMovieFragment injectMovieMembers(MiguMovieFragment instance) {
    MiguMovieFragmentInjector.injectPresenter(instance, historyPresenterProvider.get());
    MiguMovieFragmentInjector.injectListView(instance, movieListViewProvider.get());
    MiguMovieFragmentInjector.injectAdapter(instance, movieRefreshProvider.get());
    return instance;
  }

  public final MiguTVProgramFragment injectTvMembers(MiguTVProgramFragment instance) {
    MiguTVProgramFragmentInjector.injectPresenter(instance, historyPresenterProvider.get());
    MiguTVProgramFragmentInjector.injectListView(instance, tvListViewProvider.get());
    MiguTVProgramFragmentInjector.injectAdapter(instance, tvRefreshProvider.get());
    return instance;
  }

  public static final class Builder {
    public SchedulerModule ioModule;

    public RefreshScopeModule repositoryModule;

    public Builder() {
    }

    /**
     * ioModule is created if unset, but a missing repositoryModule fails with an
     * IllegalStateException naming RefreshScopeModule before any provider is built.
     */
    public MiguFragmentComponent build() {
      if (ioModule == null) {
        this.ioModule = new SchedulerModule();
      }
      if (repositoryModule == null) {
        throw new IllegalStateException(RefreshScopeModule.class.getCanonicalName() + " must be set");
      }
      return new DaggerMiguComponent(this);
    }

    public Builder repository(RefreshScopeModule repositoryModule) {
      // Preconditions.checkNotNull rejects null here, so this setter cannot clear the required
      // module.
      this.repositoryModule = Preconditions.checkNotNull(repositoryModule);
      return this;
    }
  }
}
