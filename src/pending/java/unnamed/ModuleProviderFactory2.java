/*
 * Supplies a VideoLiveCardRepository3 for injection by getting a ProfileRepositoryCache from its
 * provider and passing it to the module's provideVineProfileRepository. The result then goes
 * through NullChecks.checkNotNullWithMessage. Every get() repeats both the provider lookup and the
 * module call, so nothing is cached here.
 */
package unnamed;

import javax.inject.Provider;
import dagger.internal.Factory;

public final class ModuleProviderFactory2 implements Factory<VideoLiveCardRepository3> {
    public final VineProfileModule module;

    public final Provider<ProfileRepositoryCache> provider;

    public ModuleProviderFactory2(VineProfileModule module, Provider<ProfileRepositoryCache> provider) {
        this.module = module;
        this.provider = provider;
    }

    public static ModuleProviderFactory2 create(VineProfileModule module, Provider<ProfileRepositoryCache> provider) {
        return new ModuleProviderFactory2(module, provider);
    }

    public static VideoLiveCardRepository3 provideInstance(VineProfileModule module, Provider<ProfileRepositoryCache> provider) {
        // The cache is resolved at call time, so its provider decides whether repeated calls share
        // one instance.
        return proxyProvide(module, provider.get());
    }

    public static VideoLiveCardRepository3 proxyProvide(VineProfileModule instance, ProfileRepositoryCache repositoryCache) {
        return NullChecks.checkNotNullWithMessage(instance.provideVineProfileRepository(repositoryCache), "Cannot return null from a non-@Nullable @Provides method");
    }

    @Override
    public VideoLiveCardRepository3 get() {
        return provideInstance(module, provider);
    }
}
