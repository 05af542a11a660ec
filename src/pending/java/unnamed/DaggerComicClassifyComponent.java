/*
 * Builds and wires the comic classify screen's object graph and injects the presenter, refresh
 * list view and adapter into a ComicClassifyFragment. initialize creates DoubleCheck-wrapped
 * providers, so the API, the repository, both use-case objects and the presenters are each created
 * once per component, on first get. The classifyId provider, typed Context, comes from the
 * ContextModule2 the builder must receive, and the SchedulerModule is defaulted when absent.
 */
package unnamed;

import android.content.Context;

import com.wellatro.news.ui.newslist.newstructure.comic.classify.presentation.ComicClassifyAdapter;
import com.wellatro.news.ui.newslist.newstructure.comic.classify.presentation.ComicClassifyFragment;
import com.wellatro.news.ui.newslist.newstructure.comic.classify.presentation.ComicClassifyPresenter;
import com.wellatro.news.ui.newslist.newstructure.comic.classify.presentation.ComicClassifyRefreshListView;
import com.wellatro.news.ui.newslist.newstructure.comic.classify.presentation.ComicClassifyRefreshPresenter;

import io.reactivex.Scheduler;
import javax.inject.Provider;
import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;
import com.wellatro.thor.inject.SchedulerModule;

public final class DaggerComicClassifyComponent implements ComicClassifyComponent {
  public Provider<Context> classifyId;

  public Provider<Scheduler> ioScheduler;

  public Provider<Scheduler> uiScheduler;

  public Provider<ComicAlbumRepository> classifyApi;

  public Provider<ComicListLoader> classifyRepository;

  public Provider<ClassifyInteractor> classifyInteractor;

  public Provider<ComicAlbumUseCase> classifyStore;

  public Provider<ComicClassifyRefreshPresenter> refreshPresenter;

  public Provider<ComicClassifyPresenter> classifyPresenter;

  public Provider<ComicClassifyAdapter> classifyAdapter;

  public Provider<ComicClassifyRefreshListView> classifyRefreshView;

  public DaggerComicClassifyComponent(ComicClassifyComponentBuilder builder) {
    initialize(builder);
  }

  public static ComicClassifyComponentBuilder builder() {
    return new ComicClassifyComponentBuilder();
  }

  public final void initialize(final ComicClassifyComponentBuilder builder) {
    // Providers are assigned in dependency order. Each create call captures the provider fields
    // already set, so reordering these lines would hand a null provider to a factory.
    this.classifyApi = DoubleCheck.provider(ComicAlbumApiModule_ProvideClassifyApiFactory.create());
    this.classifyRepository = DoubleCheck.provider(ClassifyRepositoryFactory2.create(classifyApi));
    this.ioScheduler = DoubleCheck.provider(SchedulerModule_IoSchedulerFactory.create(builder.appModule));
    this.uiScheduler = DoubleCheck.provider(SchedulerModule_UiSchedulerFactory.create(builder.appModule));
    // classifyInteractor and classifyStore are built from the same classifyRepository and
    // schedulers, so they share one repository instance.
    this.classifyInteractor = DoubleCheck.provider(ClassifyInteractorFactory.create(classifyRepository, ioScheduler, uiScheduler));
    this.classifyStore = DoubleCheck.provider(ImmersionPresenterFactory.create(classifyRepository, ioScheduler, uiScheduler));
    this.refreshPresenter = DoubleCheck.provider(ClassifyRefreshPresenterFactory.create(classifyInteractor, classifyStore));
    // classifyPresenter depends only on refreshPresenter, and classifyAdapter then takes both it
    // and classifyId.
    this.classifyPresenter = DoubleCheck.provider(ClassifyAdapterFactory.create(refreshPresenter));
    this.classifyId = DoubleCheck.provider(ContextModule2_ClassifyIdFactory.create(builder.classifyModule));
    this.classifyAdapter = DoubleCheck.provider(ComicClassifyAdapterFactory.create(classifyPresenter, classifyId));
    // The refresh view receives the memoized classifyAdapter, so the fragment's adapter and the
    // one inside its list view are the same object.
    this.classifyRefreshView = DoubleCheck.provider(ComicClassifyRefreshListFactory.create(classifyId, classifyAdapter));
  }

  @Override
  public void inject(ComicClassifyFragment comicClassifyFragment) {
    injectComicClassifyFragment(comicClassifyFragment);
  }

  public final ComicClassifyFragment injectComicClassifyFragment(ComicClassifyFragment instance) {
    // Each get builds the provider chain lazily the first time, so upstream objects such as the
    // repository are created only then.
    ComicClassifyFragmentMembersInjector.injectPresenter(instance, classifyPresenter.get());
    ComicClassifyFragmentMembersInjector.injectListView(instance, classifyRefreshView.get());
    ComicClassifyFragmentMembersInjector.injectAdapter(instance, classifyAdapter.get());
    return instance;
  }

  public static final class ComicClassifyComponentBuilder {
    public ContextModule2 classifyModule;

    public SchedulerModule appModule;

    public ComicClassifyComponentBuilder() {
    }

    public ComicClassifyComponent build() {
      if (appModule == null) {
        appModule = new SchedulerModule();
      }
      // A missing ContextModule2 fails here with IllegalStateException, because classifyId and
      // everything built on it need that module.
      if (classifyModule == null) {
        throw new IllegalStateException(ContextModule2.class.getCanonicalName() + " must be set");
      }
      return new DaggerComicClassifyComponent(this);
    }

    public ComicClassifyComponentBuilder setClassifyModule(ContextModule2 classifyModule) {
      // Rejects null at set time through checkNotNull.
      this.classifyModule = Preconditions.checkNotNull(classifyModule);
      return this;
    }
  }
}
