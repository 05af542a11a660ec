/*
 * Builds CardListWrapper objects for dependency injection by taking a CardListSource from the held
 * provider on each request; create() makes the factory and newInstance() builds a wrapper straight
 * from a provider.
 */
package unnamed;

import javax.inject.Provider;
import dagger.internal.Factory;

public final class ProviderFactory3 implements Factory<CardListWrapper> {
    public final Provider<CardListSource> provider;

    public ProviderFactory3(Provider<CardListSource> provider) {
        this.provider = provider;
    }

    /**
     * Each call wraps whatever provider.get() returns in a new CardListWrapper; nothing is cached
     * here.
     */
    @Override
    public CardListWrapper get() {
        return newInstance(provider);
    }

    public static ProviderFactory3 create(Provider<CardListSource> provider) {
        return new ProviderFactory3(provider);
    }

    public static CardListWrapper newInstance(Provider<CardListSource> provider) {
        // A null provider is not checked at construction and fails only here, with a
        // NullPointerException.
        return new CardListWrapper(provider.get());
    }
}
