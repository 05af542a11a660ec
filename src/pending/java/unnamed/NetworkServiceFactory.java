/*
 * Injection factory that asks the module for a UserFriendListUseCase on each get(). It passes the
 * two schedulers resolved from their providers at that moment and routes the module's result
 * through NullChecks.checkNotNullWithMessage.
 */
package unnamed;

import io.reactivex.Scheduler;
import dagger.internal.Factory;
import javax.inject.Provider;

public final class NetworkServiceFactory implements Factory<UserFriendListUseCase> {
    public final RefreshModule11 module;
    public final Provider<Scheduler> observeScheduler;
    public final Provider<Scheduler> subscribeScheduler;

    /**
     * The first provider is stored as subscribeScheduler and the second as observeScheduler, and
     * get() hands them to provideFeedUseCase in that same order.
     */
    public NetworkServiceFactory(RefreshModule11 refreshModule11, Provider<Scheduler> provider, Provider<Scheduler> provider2) {
        this.module = refreshModule11;
        this.subscribeScheduler = provider;
        this.observeScheduler = provider2;
    }

    public static NetworkServiceFactory create(RefreshModule11 refreshModule11, Provider<Scheduler> provider, Provider<Scheduler> provider2) {
        return new NetworkServiceFactory(refreshModule11, provider, provider2);
    }

    public static UserFriendListUseCase provideFromFactories(RefreshModule11 refreshModule11, Provider<Scheduler> provider, Provider<Scheduler> provider2) {
        return provideNonNull(refreshModule11, provider.get(), provider2.get());
    }

    /**
     * provideFromFactories resolves the providers and then delegates here.
     */
    public static UserFriendListUseCase provideNonNull(RefreshModule11 refreshModule11, Scheduler scheduler, Scheduler scheduler2) {
        return NullChecks.checkNotNullWithMessage(refreshModule11.provideFeedUseCase(scheduler, scheduler2), "Cannot return null from a non-@Nullable @Provides method");
    }

    @Override
    public UserFriendListUseCase get() {
        return provideFromFactories(this.module, this.subscribeScheduler, this.observeScheduler);
    }
}
