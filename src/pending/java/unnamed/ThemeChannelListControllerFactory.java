package unnamed;

/**
 * Every get() builds a new controller. The dependency is read from the provider at that call, not
 * when the factory is created.
 */
public final class ThemeChannelListControllerFactory implements Provider2<ThemeChannelListController> {
    public final InstanceProvider<ThemeChannelListDependency> dependencyProvider;

    public ThemeChannelListControllerFactory(InstanceProvider<ThemeChannelListDependency> dependencyProvider) {
        this.dependencyProvider = dependencyProvider;
    }

    public static ThemeChannelListControllerFactory create(InstanceProvider<ThemeChannelListDependency> dependencyProvider) {
        return new ThemeChannelListControllerFactory(dependencyProvider);
    }

    /**
     * Static form for callers that hold a provider but no factory.
     */
    public static ThemeChannelListController newInstance(InstanceProvider<ThemeChannelListDependency> dependencyProvider) {
        return new ThemeChannelListController(dependencyProvider.get());
    }

    @Override
    public ThemeChannelListController get() {
        return newInstance(dependencyProvider);
    }
}
