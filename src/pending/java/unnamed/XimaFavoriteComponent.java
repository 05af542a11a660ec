/*
 * Dependency graph for the Xima favorite screen. The Builder collects a SchedulerModule and a
 * RefreshContextModule, initialize wires every provider once, and inject fills a
 * XimaFavoriteFragment's presenter, list view and adapter. Every provider is wrapped in
 * DoubleCheck, so each object is created once per component and shared by everything that depends
 * on it. Context and MediaReportElement come from the RefreshContextModule, and the two schedulers
 * come from the SchedulerModule.
 */
package unnamed;

import android.content.Context;

import com.wellatro.news.report.MediaReportElement;
import com.wellatro.news.ui.newslist.newstructure.xima.myfm.favorite.presentation.XimaFavoriteFragment;
import com.wellatro.news.ui.newslist.newstructure.xima.myfm.favorite.presentation.XimaFavoritePresenter;
import com.wellatro.news.ui.newslist.newstructure.xima.myfm.favorite.presentation.XimaFavoriteRefreshListView;
import com.wellatro.news.ui.newslist.newstructure.xima.myfm.favorite.presentation.XimaFavoriteRefreshPresenter;

import io.reactivex.Scheduler;
import javax.inject.Provider;
import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;
import com.wellatro.thor.inject.SchedulerModule;

public final class XimaFavoriteComponent implements XimaFavoriteComponent2 {
    public Provider<Context> context;
    public Provider<MediaReportElement> mediaReportElement;
    public Provider<XimaFavoriteRefreshListView> refreshListView;
    public Provider<XimaFavoritePresenter> favoritePresenter;
    public Provider<XimaFavoriteRefreshPresenter> refreshPresenter;
    public Provider<ComicChapterSource> favoriteRepository;
    public Provider<ComicChapterUseCase> favoriteLoadUseCase;
    public Provider<XimaFavoriteLoader> favoriteRemoteSource;
    public Provider<LikeUpdateApi> favoriteDbSource;
    public Provider<DislikeNewsUseCase> favoriteCacheSource;
    public Provider<XiMaFavoriteRepository> favoriteDeleteUseCase;
    public Provider<DetailPresenter> favoriteEditUseCase;
    public Provider<XimaFavoriteAdapter> favoriteNavigator;
    public Provider<UpdateLikeUseCase> favoriteSyncUseCase;
    public Provider<Scheduler> ioScheduler;
    public Provider<Scheduler> uiScheduler;

    public XimaFavoriteComponent(Builder builder) {
        initialize(builder);
    }

    public static Builder builder() {
        return new Builder();
    }

    @Override
    public void inject(XimaFavoriteFragment favoriteFragment) {
        injectFavoriteFragment(favoriteFragment);
    }

    public final void initialize(final Builder builder) {
        // Order matters here, because each factory receives providers assigned above it. Moving a
        // line above its inputs would pass null providers. For example, favoriteRepository needs
        // the three sources, and the use cases need favoriteRepository and both schedulers.
        this.favoriteRemoteSource = DoubleCheck.provider(XimaFavoriteLoaderFactory.create());
        this.favoriteCacheSource = DoubleCheck.provider(ControllerFactory.create());
        this.favoriteDbSource = DoubleCheck.provider(LikeUpdateApiFactory.create());
        this.favoriteRepository = DoubleCheck.provider(SceneProviderFactory.create(this.favoriteRemoteSource, this.favoriteCacheSource, this.favoriteDbSource));
        // Both schedulers come from the same SchedulerModule, and build supplies a default module
        // when none was set.
        this.ioScheduler = DoubleCheck.provider(SchedulerFactory.create(Builder.getFavoriteModule(builder)));
        this.uiScheduler = DoubleCheck.provider(SchedulerFactory2.create(Builder.getFavoriteModule(builder)));
        this.favoriteLoadUseCase = DoubleCheck.provider(ComicChapterPresenterFactory.create(this.favoriteRepository, this.ioScheduler, this.uiScheduler));
        this.favoriteDeleteUseCase = DoubleCheck.provider(FavoriteDeleteUseCaseFactory.create(this.favoriteRepository, this.ioScheduler, this.uiScheduler));
        // refreshPresenter combines the load and delete use cases. favoritePresenter then combines
        // it with the edit and sync use cases.
        this.refreshPresenter = DoubleCheck.provider(XimaFavoriteRefreshPresenterFactory.create(this.favoriteLoadUseCase, this.favoriteDeleteUseCase));
        this.favoriteEditUseCase = DoubleCheck.provider(DetailPresenterFactory.create(this.favoriteRepository, this.ioScheduler, this.uiScheduler));
        this.favoriteSyncUseCase = DoubleCheck.provider(SchedulerInjectedFactory2.create(this.favoriteRepository, this.ioScheduler, this.uiScheduler));
        this.favoritePresenter = DoubleCheck.provider(XimaFavoritePresenter_Factory.create(this.refreshPresenter, this.favoriteEditUseCase, this.favoriteSyncUseCase));
        this.context = DoubleCheck.provider(ContextFactory.create(Builder.getDependencies(builder)));
        this.mediaReportElement = DoubleCheck.provider(MediaReportElementFactory.create(Builder.getDependencies(builder)));
        // favoriteNavigator is the object injected as the fragment's adapter. refreshListView also
        // receives it, so both share one instance.
        this.favoriteNavigator = DoubleCheck.provider(XimaFavoriteFactory.create(this.context, this.favoritePresenter, this.mediaReportElement));
        this.refreshListView = DoubleCheck.provider(XimaFavoriteRefreshListView_Factory.create(this.context, this.favoriteNavigator));
    }

    public final XimaFavoriteFragment injectFavoriteFragment(XimaFavoriteFragment instance) {
        // get on each DoubleCheck provider creates the object on first use and returns the same
        // one afterwards, so injecting a second fragment reuses them.
        XimaFavoriteFragmentMembersInjector.injectPresenter(instance, this.favoritePresenter.get());
        XimaFavoriteFragmentMembersInjector.injectListView(instance, this.refreshListView.get());
        XimaFavoriteFragmentMembersInjector.injectAdapter(instance, this.favoriteNavigator.get());
        return instance;
    }

    /**
     * Collects the modules before the component is created. dependencies must be set, and
     * favoriteModule is optional.
     */
    public static final class Builder {
        public SchedulerModule favoriteModule;
        public RefreshContextModule dependencies;

        public Builder() {
        }

        public XimaFavoriteComponent2 build() {
            if (favoriteModule == null) {
                this.favoriteModule = new SchedulerModule();
            }
            // A missing dependencies module fails here, naming its class, before any provider is
            // wired.
            if (dependencies == null) {
                throw new IllegalStateException(RefreshContextModule.class.getCanonicalName() + " must be set");
            }
            return new XimaFavoriteComponent(this);
        }

        public static SchedulerModule getFavoriteModule(Builder builder) {
            return builder.favoriteModule;
        }

        public Builder setDependencies(RefreshContextModule dependencies) {
            // A null argument is rejected at once instead of at build.
            this.dependencies = Preconditions.checkNotNull(dependencies);
            return this;
        }

        public static RefreshContextModule getDependencies(Builder builder) {
            return builder.dependencies;
        }
    }
}
