/*
 * Builds a Presenter by resolving a content source and two schedulers, the first an io and the
 * second a main one, from providers and passing them to the module's providePresenter. get() and
 * the static provideProxy take the same path, and provide rejects a null result.
 */
package unnamed;

import io.reactivex.Scheduler;
import javax.inject.Provider;
import dagger.internal.Factory;
import com.wellatro.news.ui.interestsplash.presenter.ContentPresenter;

/**
 * Factory that builds a Presenter from the module and three providers.
 */
public final class ProvidePresenterFactory implements Factory<Presenter> {
    public final AppModule4 module;
    public final Provider<ContentPresenter> dataSourceProvider;
    public final Provider<Scheduler> ioSchedulerProvider;
    public final Provider<Scheduler> mainSchedulerProvider;

    public ProvidePresenterFactory(AppModule4 module, Provider<ContentPresenter> dataSourceProvider, Provider<Scheduler> ioSchedulerProvider, Provider<Scheduler> mainSchedulerProvider) {
        this.module = module;
        this.dataSourceProvider = dataSourceProvider;
        this.ioSchedulerProvider = ioSchedulerProvider;
        this.mainSchedulerProvider = mainSchedulerProvider;
    }

    @Override
    public Presenter get() {
        // All three providers are resolved and module.providePresenter is called again on every
        // get(). Nothing is cached here.
        return provideProxy(module, dataSourceProvider, ioSchedulerProvider, mainSchedulerProvider);
    }

    /**
     * Only stores the arguments; no provider is resolved until get() or provideProxy runs.
     */
    public static ProvidePresenterFactory create(AppModule4 module, Provider<ContentPresenter> dataSourceProvider, Provider<Scheduler> ioSchedulerProvider, Provider<Scheduler> mainSchedulerProvider) {
        return new ProvidePresenterFactory(module, dataSourceProvider, ioSchedulerProvider, mainSchedulerProvider);
    }

    /**
     * The providers are resolved in argument order, content source, io scheduler, then main
     * scheduler, before providePresenter is called.
     */
    public static Presenter provideProxy(AppModule4 instance, Provider<ContentPresenter> dataSourceProvider, Provider<Scheduler> ioSchedulerProvider, Provider<Scheduler> mainSchedulerProvider) {
        return provide(instance, dataSourceProvider.get(), ioSchedulerProvider.get(), mainSchedulerProvider.get());
    }

    /**
     * Takes already resolved values, so a caller that holds the instances can skip the providers.
     */
    public static Presenter provide(AppModule4 instance, ContentPresenter dataSource, Scheduler ioScheduler, Scheduler mainScheduler) {
        // A null result from providePresenter throws with this message instead of being returned.
        return NullChecks.checkNotNullWithMessage(instance.providePresenter(dataSource, ioScheduler, mainScheduler), "Cannot return null from a non-@Nullable @Provides method");
    }
}
