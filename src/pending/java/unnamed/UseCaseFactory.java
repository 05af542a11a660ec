/*
 * Dagger factory for FavoriteUseCase. Each get builds a new FavoriteUseCase from the repository
 * the provider returns at that moment, and this factory keeps no instance of its own.
 */
package unnamed;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class UseCaseFactory implements Factory<FavoriteUseCase> {
    public final Provider<FavoriteRepository> repositoryProvider;

    public UseCaseFactory(Provider<FavoriteRepository> repositoryProvider) {
        this.repositoryProvider = repositoryProvider;
    }

    public static UseCaseFactory create(Provider<FavoriteRepository> repositoryProvider) {
        return new UseCaseFactory(repositoryProvider);
    }

    public static FavoriteUseCase newInstance(Provider<FavoriteRepository> repositoryProvider) {
        // Calls the provider on every invocation, so any sharing of the repository depends on the
        // provider itself.
        return new FavoriteUseCase(repositoryProvider.get());
    }

    @Override
    public FavoriteUseCase get() {
        return newInstance(this.repositoryProvider);
    }
}
