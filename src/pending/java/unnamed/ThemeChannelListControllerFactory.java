/*
 * A Dagger factory that builds a new ThemeChannelListController on every get. The static create
 * and newInstance methods let generated code use it without an instance.
 */
package unnamed;

import dagger.internal.Factory;
import javax.inject.Provider;

public final class ThemeChannelListControllerFactory implements Factory<ThemeChannelListController> {
    public final Provider<ThemeChannelListDependency> dependencyProvider;

    public ThemeChannelListControllerFactory(Provider<ThemeChannelListDependency> dependencyProvider) {
        this.dependencyProvider = dependencyProvider;
    }

    public static ThemeChannelListControllerFactory create(Provider<ThemeChannelListDependency> dependencyProvider) {
        return new ThemeChannelListControllerFactory(dependencyProvider);
    }

    /**
     * Calls the provider's get on each call, so how often the dependency is shared depends on the
     * provider.
     */
    public static ThemeChannelListController newInstance(Provider<ThemeChannelListDependency> dependencyProvider) {
        return new ThemeChannelListController(dependencyProvider.get());
    }

    @Override
    public ThemeChannelListController get() {
        return newInstance(dependencyProvider);
    }
}
