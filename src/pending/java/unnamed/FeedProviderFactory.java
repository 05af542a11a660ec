/*
 * Dagger factory that builds a ComicChapterPresenter from ComicChapterModule, giving it a
 * ComicHistoryLoader and the IO and UI Schedulers taken from providers. get() goes through
 * proxyProvideFeed, which resolves the three providers left to right, into provideFeed, which
 * calls the module and rejects a null result. No instance is kept here, so each get() reaches the
 * module again.
 */
package unnamed;

import io.reactivex.Scheduler;
import javax.inject.Provider;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class FeedProviderFactory implements Factory<ComicChapterPresenter> {

    /**
     * The module whose provideChapterPresenter builds the result on every get().
     */
    public final ComicChapterModule module;

    public final Provider<ComicHistoryLoader> dataSource;

    public final Provider<Scheduler> ioScheduler;

    public final Provider<Scheduler> uiScheduler;

    public FeedProviderFactory(ComicChapterModule module, Provider<ComicHistoryLoader> dataSource, Provider<Scheduler> ioScheduler, Provider<Scheduler> uiScheduler) {
        this.module = module;
        this.dataSource = dataSource;
        this.ioScheduler = ioScheduler;
        this.uiScheduler = uiScheduler;
    }

    @Override
    public ComicChapterPresenter get() {
        return proxyProvideFeed(module, dataSource, ioScheduler, uiScheduler);
    }

    public static FeedProviderFactory create(ComicChapterModule module, Provider<ComicHistoryLoader> dataSource, Provider<Scheduler> ioScheduler, Provider<Scheduler> uiScheduler) {
        return new FeedProviderFactory(module, dataSource, ioScheduler, uiScheduler);
    }

    public static ComicChapterPresenter proxyProvideFeed(ComicChapterModule instance, Provider<ComicHistoryLoader> dataSource, Provider<Scheduler> ioScheduler, Provider<Scheduler> uiScheduler) {
        return provideFeed(instance, dataSource.get(), ioScheduler.get(), uiScheduler.get());
    }

    public static ComicChapterPresenter provideFeed(ComicChapterModule instance, ComicHistoryLoader dataSource, Scheduler ioScheduler, Scheduler uiScheduler) {
        return Preconditions.checkNotNull(instance.provideChapterPresenter(dataSource, ioScheduler, uiScheduler), "Cannot return null from a non-@Nullable @Provides method");
    }
}
