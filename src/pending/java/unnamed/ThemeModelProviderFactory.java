/*
 * Supplies a FollowingListLoader built around the TaskObservableFactory3 from the held provider;
 * get() forwards to the static provide, which does the construction.
 */
package unnamed;

import javax.inject.Provider;
import dagger.internal.Factory;

public final class ThemeModelProviderFactory implements Factory<FollowingListLoader> {
    public final Provider<TaskObservableFactory3> loaderFactoryProvider;

    public ThemeModelProviderFactory(Provider<TaskObservableFactory3> loaderFactoryProvider) {
        this.loaderFactoryProvider = loaderFactoryProvider;
    }

    /**
     * Stores the provider only; it is first read when get() or provide runs.
     */
    public static ThemeModelProviderFactory create(Provider<TaskObservableFactory3> loaderFactoryProvider) {
        return new ThemeModelProviderFactory(loaderFactoryProvider);
    }

    /**
     * Reads loaderFactoryProvider once per call and can be used without a factory instance.
     */
    public static FollowingListLoader provide(Provider<TaskObservableFactory3> loaderFactoryProvider) {
        return new FollowingListLoader(loaderFactoryProvider.get());
    }

    /**
     * Every get() builds a new FollowingListLoader from a fresh loaderFactoryProvider.get().
     * Nothing is cached here.
     */
    @Override
    public FollowingListLoader get() {
        return provide(loaderFactoryProvider);
    }
}
