/*
 * Dagger factory that builds a CardProvider by calling ProviderModule.provideCardProvider with a
 * CardRefreshUseCase10 and a CardRefreshConfig. get() resolves both providers on every call and
 * caches nothing, so each call asks the module again. The module's result passes through
 * NullChecks.checkNotNullWithMessage with the message for a non-@Nullable @Provides method.
 */
package unnamed;

import dagger.internal.Factory;
import javax.inject.Provider;

public final class ModuleProviderFactory implements Factory<CardProvider> {
    public final ProviderModule module;
    public final Provider<CardRefreshUseCase10> firstProvider;
    public final Provider<CardRefreshConfig> secondProvider;

    public ModuleProviderFactory(ProviderModule module, Provider<CardRefreshUseCase10> firstProvider, Provider<CardRefreshConfig> secondProvider) {
        this.module = module;
        this.firstProvider = firstProvider;
        this.secondProvider = secondProvider;
    }

    public static ModuleProviderFactory create(ProviderModule module, Provider<CardRefreshUseCase10> firstProvider, Provider<CardRefreshConfig> secondProvider) {
        return new ModuleProviderFactory(module, firstProvider, secondProvider);
    }

    /**
     * Both dependencies are resolved at call time, then passed to provideInstance().
     */
    public static CardProvider provideFromProviders(ProviderModule module, Provider<CardRefreshUseCase10> firstProvider, Provider<CardRefreshConfig> secondProvider) {
        return provideInstance(module, firstProvider.get(), secondProvider.get());
    }

    public static CardProvider provideInstance(ProviderModule module, CardRefreshUseCase10 firstProvider, CardRefreshConfig secondProvider) {
        return NullChecks.checkNotNullWithMessage(module.provideCardProvider(firstProvider, secondProvider), "Cannot return null from a non-@Nullable @Provides method");
    }

    @Override
    public CardProvider get() {
        return provideFromProviders(module, firstProvider, secondProvider);
    }
}
