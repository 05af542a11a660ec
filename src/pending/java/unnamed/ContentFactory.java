/*
 * Builds ContentRepository instances for Dagger from one API provider and two scheduler providers.
 * The constructor and create only store the providers, and get hands them to newInstance, which
 * reads each one and passes the API, then the IO scheduler, then the main scheduler to the
 * repository.
 */
package unnamed;

import io.reactivex.Scheduler;
import javax.inject.Provider;
import dagger.internal.Factory;

public final class ContentFactory implements Factory<ContentRepository> {
    public final Provider<ContentApi> contentProvider;
    public final Provider<Scheduler> ioScheduler;
    public final Provider<Scheduler> mainScheduler;

    /**
     * Both scheduler arguments share one type, so swapping provider2 and provider3 still compiles
     * but exchanges the IO and main schedulers.
     */
    public ContentFactory(Provider<ContentApi> provider, Provider<Scheduler> provider2, Provider<Scheduler> provider3) {
        this.contentProvider = provider;
        this.ioScheduler = provider2;
        this.mainScheduler = provider3;
    }

    public static ContentFactory create(Provider<ContentApi> provider, Provider<Scheduler> provider2, Provider<Scheduler> provider3) {
        return new ContentFactory(provider, provider2, provider3);
    }

    /**
     * Every call builds a new ContentRepository from fresh provider values, so get() never returns
     * a cached instance.
     */
    public static ContentRepository newInstance(Provider<ContentApi> contentProvider, Provider<Scheduler> ioScheduler, Provider<Scheduler> mainScheduler) {
        return new ContentRepository(contentProvider.get(), ioScheduler.get(), mainScheduler.get());
    }

    @Override
    public ContentRepository get() {
        return newInstance(contentProvider, ioScheduler, mainScheduler);
    }
}
