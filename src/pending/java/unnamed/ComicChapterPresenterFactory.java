/*
 * Dagger factory that yields a ComicChapterUseCase from three providers: the chapter source, the
 * IO scheduler and the main scheduler. create only stores the providers.
 */
package unnamed;

import io.reactivex.Scheduler;
import javax.inject.Provider;
import dagger.internal.Factory;

public final class ComicChapterPresenterFactory implements Factory<ComicChapterUseCase> {

    public final Provider<ComicChapterSource> repositoryProvider;
    public final Provider<Scheduler> ioScheduler;
    public final Provider<Scheduler> mainScheduler;

    public ComicChapterPresenterFactory(Provider<ComicChapterSource> repositoryProvider, Provider<Scheduler> ioScheduler, Provider<Scheduler> mainScheduler) {
        this.repositoryProvider = repositoryProvider;
        this.ioScheduler = ioScheduler;
        this.mainScheduler = mainScheduler;
    }

    public static ComicChapterPresenterFactory create(Provider<ComicChapterSource> repositoryProvider, Provider<Scheduler> ioScheduler, Provider<Scheduler> mainScheduler) {
        return new ComicChapterPresenterFactory(repositoryProvider, ioScheduler,mainScheduler);
    }

    public static ComicChapterUseCase newInstance(Provider<ComicChapterSource> repositoryProvider, Provider<Scheduler> ioScheduler, Provider<Scheduler> mainScheduler) {
        // Calls get on each provider at the moment of construction, so every call builds a new use
        // case from whatever the providers supply at that time.
        return new ComicChapterUseCase(repositoryProvider.get(), ioScheduler.get(),mainScheduler.get());
    }

    @Override
    public ComicChapterUseCase get() {
        // Nothing is cached here, so each get returns a new instance.
        return newInstance(repositoryProvider,ioScheduler,mainScheduler);
    }
}
