/*
 * Dagger component that wires the comic board screen: a scoped CardListSource feeds
 * ProviderFactory3, which with main and io schedulers feeds RefreshPresenter2, which in turn feeds
 * the ComicBoardListPresenter injected into ComicBoardActivity. Providers wrapped in DoubleCheck
 * create their object once per component and reuse it afterwards.
 */
package unnamed;

import com.wellatro.news.ui.newslist.newstructure.comic.board.ComicBoardActivity;
import com.wellatro.news.ui.newslist.newstructure.comic.board.presentation.ComicBoardListPresenter;

import io.reactivex.Scheduler;
import javax.inject.Provider;
import dagger.internal.DoubleCheck;
import com.wellatro.thor.inject.SchedulerModule;

public final class ComicBoardComponent2 implements ComicBoardComponent {
    public Provider<RefreshPresenter2> repositoryProvider;
    public Provider<ComicBoardListPresenter> presenterProvider;
    public Provider<Scheduler> mainScheduler;
    public Provider<Scheduler> ioScheduler;
    public Provider<CardListSource> cardListSourceProvider;
    public ProviderFactory3 comicBoardSourceFactory;


    private ComicBoardComponent2(Builder builder) {
        initialize(builder);
    }

    /**
     * Despite its name this returns a finished component, built with a default SchedulerModule.
     */
    public static ComicBoardComponent builder() {
        return new Builder().build();
    }

    /**
     * Order matters: each provider is created only after the providers passed into it exist, so
     * reordering these assignments would pass null.
     */
    public final void initialize(final Builder builder) {
        this.cardListSourceProvider = DoubleCheck.of(CardListSourceFactory.create());

        // Left unscoped, unlike the other providers here.
        this.comicBoardSourceFactory = ProviderFactory3
                .create(cardListSourceProvider);

        this.mainScheduler = DoubleCheck.of(SchedulerFactory.create(builder.module));

        this.ioScheduler = DoubleCheck.of(SchedulerFactory2.create(builder.module));

        this.repositoryProvider = DoubleCheck.of(RefreshPresenter2Factory.create(
                comicBoardSourceFactory,
                mainScheduler,
                ioScheduler));

        this.presenterProvider = DoubleCheck.of(ComicBoardListPresenterFactory.create(repositoryProvider));

    }

    @Override
    public void inject(ComicBoardActivity activity) {
        injectActivity(activity);
    }

    /**
     * Resolves the presenter on each inject; DoubleCheck makes repeated injections receive the
     * same presenter.
     */
    public final ComicBoardActivity injectActivity(ComicBoardActivity instance) {
        ComicBoardActivityInjector.injectPresenter(instance,
                presenterProvider.get());
        return instance;
    }

    public static final class Builder {
        public SchedulerModule module;

        private Builder() {
        }

        public ComicBoardComponent build() {
            if (module == null) {
                this.module = new SchedulerModule();
            }
            return new ComicBoardComponent2(this);
        }

    }

}
