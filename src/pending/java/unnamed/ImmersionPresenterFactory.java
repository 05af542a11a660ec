/*
 * Dagger factory that builds a new ComicAlbumUseCase on each get from a ComicListLoader, an io
 * Scheduler and a main Scheduler. create and the constructor only store the three providers, and
 * each provider is queried once per build.
 */
package unnamed;

import io.reactivex.Scheduler;
import javax.inject.Provider;
import dagger.internal.Factory;

public final class ImmersionPresenterFactory implements Factory<ComicAlbumUseCase> {
    public final Provider<ComicListLoader> dependencyProvider;
    public final Provider<Scheduler> ioSchedulerProvider;
    public final Provider<Scheduler> mainSchedulerProvider;

    public ImmersionPresenterFactory(Provider<ComicListLoader> dependencyProvider, Provider<Scheduler> ioSchedulerProvider, Provider<Scheduler> mainSchedulerProvider) {
        this.dependencyProvider = dependencyProvider;
        this.ioSchedulerProvider = ioSchedulerProvider;
        this.mainSchedulerProvider = mainSchedulerProvider;
    }

    public static ImmersionPresenterFactory create(Provider<ComicListLoader> dependencyProvider, Provider<Scheduler> ioSchedulerProvider, Provider<Scheduler> mainSchedulerProvider) {
        return new ImmersionPresenterFactory(dependencyProvider, ioSchedulerProvider, mainSchedulerProvider);
    }

    public static ComicAlbumUseCase newInstance(Provider<ComicListLoader> dependencyProvider, Provider<Scheduler> ioSchedulerProvider, Provider<Scheduler> mainSchedulerProvider) {
        // Both schedulers share a type, so only this argument order keeps io and main apart;
        // swapping them would still compile.
        return new ComicAlbumUseCase(dependencyProvider.get(), ioSchedulerProvider.get(), mainSchedulerProvider.get());
    }

    @Override
    public ComicAlbumUseCase get() {
        return newInstance(this.dependencyProvider, this.ioSchedulerProvider, this.mainSchedulerProvider);
    }
}
