/*
 * Supplies UpdateLikeUseCase objects built from three injected providers: a ComicChapterSource and
 * two Schedulers for IO and UI work. The constructor and the static create store the providers,
 * and get passes them to newInstance, which resolves each one and constructs the use case.
 */
package unnamed;

import io.reactivex.Scheduler;
import javax.inject.Provider;

public final class SchedulerInjectedFactory2 implements Factory2<UpdateLikeUseCase> {
    public final Provider<ComicChapterSource> dataProvider;
    public final Provider<Scheduler> ioSchedulerProvider;
    public final Provider<Scheduler> uiSchedulerProvider;

    public SchedulerInjectedFactory2(Provider<ComicChapterSource> provider, Provider<Scheduler> provider2, Provider<Scheduler> provider3) {
        this.dataProvider = provider;
        this.ioSchedulerProvider = provider2;
        this.uiSchedulerProvider = provider3;
    }

    /**
     * Does the same as the constructor and checks nothing, so a null provider only fails with a
     * NullPointerException when get resolves it.
     */
    public static SchedulerInjectedFactory2 create(Provider<ComicChapterSource> provider, Provider<Scheduler> provider2, Provider<Scheduler> provider3) {
        return new SchedulerInjectedFactory2(provider, provider2, provider3);
    }

    /**
     * Providers are resolved on every call. The argument order (data, IO, UI) must match the
     * UpdateLikeUseCase constructor.
     */
    public static UpdateLikeUseCase newInstance(Provider<ComicChapterSource> provider, Provider<Scheduler> provider2, Provider<Scheduler> provider3) {
        return new UpdateLikeUseCase(provider.get(), provider2.get(), provider3.get());
    }

    /**
     * Each call builds a new UpdateLikeUseCase; nothing is cached.
     */
    @Override
    public UpdateLikeUseCase get() {
        return newInstance(this.dataProvider, this.ioSchedulerProvider, this.uiSchedulerProvider);
    }
}
