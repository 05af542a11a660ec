package unnamed;

/**
 * Provider that builds a new FavoriteUseCase on every get(). Nothing is cached.
 */
public final class UseCaseFactory implements qx6<FavoriteUseCase> {
    public final cz6<FavoriteRepository> repositoryProvider;

    public UseCaseFactory(cz6<FavoriteRepository> repositoryProvider) {
        this.repositoryProvider = repositoryProvider;
    }

    public static UseCaseFactory create(cz6<FavoriteRepository> repositoryProvider) {
        return new UseCaseFactory(repositoryProvider);
    }

    /**
     * The repository provider is asked again for each new use case.
     */
    public static FavoriteUseCase newInstance(cz6<FavoriteRepository> repositoryProvider) {
        return new FavoriteUseCase(repositoryProvider.get());
    }

    @Override
    public FavoriteUseCase get() {
        return newInstance(this.repositoryProvider);
    }
}
