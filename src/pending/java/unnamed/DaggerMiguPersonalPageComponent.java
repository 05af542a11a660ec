/*
 * Wires the favorite, movie and TV-program objects of the personal page and injects them into the
 * two fragments. initialize creates every provider in dependency order and wraps each in
 * DoubleCheck, so each gives one cached instance per component. The builder supplies the scheduler
 * module and the required dependencies object. Both fragments injected by one component receive
 * the same favorite presenter instance.
 */
package unnamed;

import android.content.Context;

import com.wellatro.news.ui.newslist.newstructure.migutv.personalpage.favorite.presentation.MiguFavoritePresenter;
import com.wellatro.news.ui.newslist.newstructure.migutv.personalpage.favorite.presentation.MiguFavoriteRefreshPresenter;
import com.wellatro.news.ui.newslist.newstructure.migutv.personalpage.moviepage.MiguMovieFragment;
import com.wellatro.news.ui.newslist.newstructure.migutv.personalpage.moviepage.MiguMovieRefreshListView;
import com.wellatro.news.ui.newslist.newstructure.migutv.personalpage.tvprogrampage.MiguTVProgramFragment;
import com.wellatro.news.ui.newslist.newstructure.migutv.personalpage.tvprogrampage.MiguTVProgramRefreshListView;

import io.reactivex.Scheduler;
import javax.inject.Provider;
import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;
import com.wellatro.thor.inject.SchedulerModule;

public final class DaggerMiguPersonalPageComponent implements MiguComponent {
  /**
   * Each provider field is assigned once in initialize and read by the inject methods; the fields
   * are null until initialize has run.
   */
  public Provider<MiguFavoriteRepository> favoriteRepositoryProvider;

  public Provider<MiguRemoteDataSource> remoteDataSourceProvider;

  public Provider<Scheduler> ioSchedulerProvider;

  public Provider<Scheduler> uiSchedulerProvider;

  public Provider<FavoriteRefreshUseCase> favoriteRefreshUseCaseProvider;

  public Provider<CardListLoader> favoriteUseCaseProvider;

  public Provider<FavoriteMapper> favoriteMapperProvider;

  public Provider<MiguFavoriteRefreshPresenter> favoriteRefreshPresenterProvider;

  public Provider<String> baseUrlProvider;

  public Provider<FavoriteService> repositoryProvider;

  public Provider<MiguFavoritePresenter> favoritePresenterProvider;

  public Provider<MiguChannelAdapter> tvProgramPresenterProvider;

  public Provider<Context> contextProvider;

  public Provider<MovieListPresenter> movieListPresenterProvider;

  public Provider<MiguMovieRefreshListView> movieRefreshListViewProvider;

  public Provider<MiguTVProgramRefreshListView> tvProgramRefreshListViewProvider;

  /**
   * build checks that dependencies is set before it calls this constructor.
   */
  public DaggerMiguPersonalPageComponent(MiguPersonalPageComponentBuilder builder) {
    initialize(builder);
  }

  public static MiguPersonalPageComponentBuilder builder() {
    return new MiguPersonalPageComponentBuilder();
  }

  /**
   * Order matters here: each line reads providers assigned on earlier lines. Moving a line above
   * the ones it uses would hand a null provider to a factory.
   */
  public final void initialize(final MiguPersonalPageComponentBuilder builder) {
    this.favoriteRepositoryProvider = DoubleCheck.provider(CardProviderFactory.getInstance());
    this.remoteDataSourceProvider = DoubleCheck.provider(RepositoryFactory.create(favoriteRepositoryProvider));
    this.ioSchedulerProvider = DoubleCheck.provider(SchedulerFactory.create(builder.schedulerModule));
    this.uiSchedulerProvider = DoubleCheck.provider(SchedulerFactory2.create(builder.schedulerModule));
    this.favoriteRefreshUseCaseProvider = DoubleCheck.provider(FavoriteRefreshUseCaseFactory.create(remoteDataSourceProvider, ioSchedulerProvider, uiSchedulerProvider));
    this.favoriteUseCaseProvider = DoubleCheck.provider(FavoriteUseCaseFactory.create(remoteDataSourceProvider, ioSchedulerProvider, uiSchedulerProvider));
    this.favoriteMapperProvider = DoubleCheck.provider(FavoriteMapperFactory.create(remoteDataSourceProvider, ioSchedulerProvider, uiSchedulerProvider));
    this.favoriteRefreshPresenterProvider = DoubleCheck.provider(MiguFavoriteRefreshPresenterFactory.create(favoriteRefreshUseCaseProvider, favoriteUseCaseProvider, favoriteMapperProvider));
    // The base URL, the service and the context are all drawn from builder.dependencies, which
    // build has already checked is non-null.
    this.baseUrlProvider = DoubleCheck.provider(ModuleStringProvider.create(builder.dependencies));
    this.repositoryProvider = DoubleCheck.provider(RepositoryProvider_Factory.create(builder.dependencies, remoteDataSourceProvider, ioSchedulerProvider, uiSchedulerProvider));
    this.favoritePresenterProvider = DoubleCheck.provider(FavoritePresenterFactory.create(favoriteRefreshPresenterProvider, baseUrlProvider, repositoryProvider));
    this.contextProvider = DoubleCheck.provider(ContextProvider2.create(builder.dependencies));
    // The favorite presenter provider is passed as a raw Provider, so its type is not checked
    // against the factory's parameter at compile time.
    this.movieListPresenterProvider = DoubleCheck.provider(ContextPresenterFactory.create(contextProvider, (Provider) favoritePresenterProvider));
    this.movieRefreshListViewProvider = DoubleCheck.provider(MiguMovieRefreshListViewFactory.create(contextProvider, movieListPresenterProvider));
    this.tvProgramPresenterProvider = DoubleCheck.provider(TvProgramPresenterFactory.create(contextProvider, (Provider) favoritePresenterProvider));
    this.tvProgramRefreshListViewProvider = DoubleCheck.provider(TvProgramRefreshListViewFactory.create(contextProvider, tvProgramPresenterProvider));
  }

  @Override
  public void inject(MiguMovieFragment fragment) {
    injectMovieFragment(fragment);
  }

  @Override
  public void inject(MiguTVProgramFragment fragment) {
    injectTvProgramFragment(fragment);
  }

  /**
   * Each get returns the component's cached instance, so injecting a new fragment reuses the same
   * presenter and list view.
   */
  public final MiguMovieFragment injectMovieFragment(MiguMovieFragment instance) {
    MiguMovieFragmentInjector.injectFavoritePresenter(instance, favoritePresenterProvider.get());
    MiguMovieFragmentInjector.injectMovieRefreshListView(instance, movieRefreshListViewProvider.get());
    MiguMovieFragmentInjector.injectMovieListPresenter(instance, movieListPresenterProvider.get());
    return instance;
  }

  public final MiguTVProgramFragment injectTvProgramFragment(MiguTVProgramFragment instance) {
    MiguTvProgramFragmentInjector.injectFavoritePresenter(instance, favoritePresenterProvider.get());
    MiguTvProgramFragmentInjector.injectTvProgramRefreshListView(instance, tvProgramRefreshListViewProvider.get());
    MiguTvProgramFragmentInjector.injectTvProgramPresenter(instance, tvProgramPresenterProvider.get());
    return instance;
  }

  public static final class MiguPersonalPageComponentBuilder {
    public SchedulerModule schedulerModule;

    public ContextModule3 dependencies;

    public MiguPersonalPageComponentBuilder() {
    }

    /**
     * A missing scheduler module is filled in with a default. A missing dependencies object fails
     * fast with an IllegalStateException that names the expected class.
     */
    public MiguComponent build() {
      if (schedulerModule == null) {
         this.schedulerModule = new SchedulerModule();
      }
      if (dependencies == null) {
        throw new IllegalStateException(ContextModule3.class.getCanonicalName() + " must be set");
      }
      return new DaggerMiguPersonalPageComponent(this);
    }

    public MiguPersonalPageComponentBuilder dependencies(ContextModule3 dependencies) {
      // checkNotNull rejects a null argument here, so the check in build only catches the case
      // where this setter was never called.
      this.dependencies = Preconditions.checkNotNull(dependencies);
      return this;
    }
  }
}
