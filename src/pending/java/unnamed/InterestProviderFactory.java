/*
 * Dagger factory that builds an InterestProvider by resolving a ContentPresenter and two
 * Schedulers from their providers. It passes them to ComicPresenterModule.provideInterestProvider.
 * get resolves the providers again on every call and keeps no result of its own. The static
 * methods let the same construction run without a factory instance.
 */
package unnamed;

import io.reactivex.Scheduler;
import javax.inject.Provider;
import dagger.internal.Factory;
import com.wellatro.news.ui.interestsplash.presenter.ContentPresenter;

public final class InterestProviderFactory implements Factory<InterestProvider> {
    public final ComicPresenterModule module;
    public final Provider<ContentPresenter> provider;
    public final Provider<Scheduler> scheduler;
    /**
     * Passed to the module as the third argument, after scheduler; both share the Scheduler type,
     * so their order is not checked by the compiler.
     */
    public final Provider<Scheduler> mainScheduler;

    public InterestProviderFactory(ComicPresenterModule comicPresenterModule, Provider<ContentPresenter> presenterProvider, Provider<Scheduler> schedulerProvider, Provider<Scheduler> mainSchedulerProvider) {
        this.module = comicPresenterModule;
        this.provider = presenterProvider;
        this.scheduler = schedulerProvider;
        this.mainScheduler = mainSchedulerProvider;
    }

    @Override
    public InterestProvider get() {
        return provideFromProviders(this.module, this.provider, this.scheduler, this.mainScheduler);
    }

    /**
     * Static entry point equivalent to calling the constructor.
     */
    public static InterestProviderFactory create(ComicPresenterModule comicPresenterModule, Provider<ContentPresenter> presenterProvider, Provider<Scheduler> schedulerProvider, Provider<Scheduler> mainSchedulerProvider) {
        return new InterestProviderFactory(comicPresenterModule, presenterProvider, schedulerProvider, mainSchedulerProvider);
    }

    public static InterestProvider provideFromProviders(ComicPresenterModule comicPresenterModule, Provider<ContentPresenter> presenterProvider, Provider<Scheduler> schedulerProvider, Provider<Scheduler> mainSchedulerProvider) {
        // Calls each Provider.get once, in argument order, before the module method runs.
        return provideInstance(comicPresenterModule, presenterProvider.get(), schedulerProvider.get(), mainSchedulerProvider.get());
    }

    public static InterestProvider provideInstance(ComicPresenterModule comicPresenterModule, ContentPresenter contentPresenter, Scheduler scheduler, Scheduler mainScheduler) {
        // The module's result goes through NullChecks.checkNotNullWithMessage, with a message
        // stating that this provider method must not return null.
        return NullChecks.checkNotNullWithMessage(comicPresenterModule.provideInterestProvider(contentPresenter, scheduler, mainScheduler), "Cannot return null from a non-@Nullable @Provides method");
    }
}
