/*
 * Builds and wires the comic board screen's object graph. initialize creates providers in
 * dependency order, from the board API through the repository, interactor and presenters to the
 * context, adapter and list view. inject then hands the presenter, list view and adapter to a
 * ComicBoardFragment. Every provider is wrapped in DoubleCheck, so one component returns the same
 * instance on every get. The builder must receive a RefreshModule3 before build, and a
 * SchedulerModule is created when none is set.
 */
package unnamed;

import android.content.Context;

import com.wellatro.news.ui.newslist.newstructure.comic.board.presentation.ComicBoardFragment;
import com.wellatro.news.ui.newslist.newstructure.comic.board.presentation.ComicBoardPresenter;
import com.wellatro.news.ui.newslist.newstructure.comic.board.presentation.ComicBoardRefreshListView;
import com.wellatro.news.ui.newslist.newstructure.comic.board.presentation.ComicBoardRefreshPresenter;

import io.reactivex.Scheduler;
import javax.inject.Provider;
import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;
import com.wellatro.thor.inject.SchedulerModule;

public final class DaggerComicBoardComponent implements ComicBoardComponent {
  public Provider<Scheduler> ioScheduler;

  public Provider<Scheduler> uiScheduler;

  public Provider<ComicBoardApi> boardApi;

  public Provider<ComicComplexListRepository> boardRepository;

  public Provider<ComicBoardInteractor> boardInteractor;

  public Provider<ComicBoardRefreshPresenter> refreshPresenter;

  public Provider<ComicComplexListPresenter> boardStore;

  public Provider<String> boardIdProvider;

  public Provider<ComicBoardPresenter> boardPresenter;

  public Provider<Context> contextProvider;

  public Provider<ComicBoardRefreshListView> refreshListView;

  public Provider<ComicAlbumAdapter2> refreshAdapter;

  public DaggerComicBoardComponent(ComicBoardComponentBuilder builder) {
    initialize(builder);
  }

  public static ComicBoardComponentBuilder builder() {
    return new ComicBoardComponentBuilder();
  }

  /**
   * Order matters here: each factory captures provider fields assigned above it, so moving a line
   * above the line that sets its input would pass a null provider.
   */
  public final void initialize(final ComicBoardComponentBuilder builder) {
    this.boardApi = DoubleCheck.provider(ComicBoardApiModule_ProvideBoardApiFactory.create());
    this.boardRepository = DoubleCheck.provider(ComicBoardRepositoryFactory.create(boardApi));
    this.ioScheduler = DoubleCheck.provider(SchedulerModule_IoSchedulerFactory.create(builder.appModule));
    this.uiScheduler = DoubleCheck.provider(SchedulerModule_UiSchedulerFactory.create(builder.appModule));
    // The interactor and boardStore get the same repository and scheduler providers, so both work
    // against one memoized repository instance.
    this.boardInteractor = DoubleCheck.provider(ComicBoardInteractorFactory.create(boardRepository, ioScheduler, uiScheduler));
    this.boardStore = DoubleCheck.provider(CommentPresenterFactory.create(boardRepository, ioScheduler, uiScheduler));
    this.refreshPresenter = DoubleCheck.provider(ComicBoardRefreshPresenterFactory.create(boardInteractor, boardStore));
    // The board id and the context both come from the builder's RefreshModule3, which build
    // requires to be non-null.
    this.boardIdProvider = DoubleCheck.provider(ComicBoardIdFactory.create(builder.boardModule));
    this.boardPresenter = DoubleCheck.provider(ComicBoardPresenterFactory.create(refreshPresenter, boardIdProvider));
    this.contextProvider = DoubleCheck.provider(ContextFactory6.create(builder.boardModule));
    this.refreshAdapter = DoubleCheck.provider(ComicBoardAdapterFactory.create(contextProvider));
    this.refreshListView = DoubleCheck.provider(ComicBoardRefreshListViewFactory.create(contextProvider, refreshAdapter));
  }

  @Override
  public void inject(ComicBoardFragment fragment) {
    injectComicBoardFragment(fragment);
  }

  public final ComicBoardFragment injectComicBoardFragment(ComicBoardFragment instance) {
    // Each get builds its upstream chain lazily on first use. The adapter passed here is the same
    // instance the list view received, because refreshAdapter is memoized.
    ComicBoardInjector.injectPresenter(instance, boardPresenter.get());
    ComicBoardInjector.injectListView(instance, refreshListView.get());
    ComicBoardInjector.injectAdapter(instance, refreshAdapter.get());
    return instance;
  }

  public static final class ComicBoardComponentBuilder {
    public RefreshModule3 boardModule;

    public SchedulerModule appModule;

    public ComicBoardComponentBuilder() {
    }

    public ComicBoardComponent build() {
      // Only a missing SchedulerModule gets a default. A missing RefreshModule3 fails the build
      // with an IllegalStateException that names the class.
      if (appModule == null) {
        appModule = new SchedulerModule();
      }
      if (boardModule == null) {
        throw new IllegalStateException(RefreshModule3.class.getCanonicalName() + " must be set");
      }
      return new DaggerComicBoardComponent(this);
    }

    public ComicBoardComponentBuilder setBoardModule(RefreshModule3 boardModule) {
      // Rejects null immediately through checkNotNull instead of waiting for build.
      this.boardModule = Preconditions.checkNotNull(boardModule);
      return this;
    }
  }
}
