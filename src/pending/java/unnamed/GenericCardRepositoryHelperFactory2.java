/*
 * Supplies ChannelNewsRepository instances to Dagger by building each one from a
 * GenericCardRepositoryHelper drawn from an injected provider; get delegates to the static
 * newInstance, which does the construction.
 */
package unnamed;

import com.wellatro.news.ui.newslist.newstructure.common.data.helper.GenericCardRepositoryHelper;
import javax.inject.Provider;
import dagger.internal.Factory;

/**
 * The helper provider is queried on every get call.
 */
public final class GenericCardRepositoryHelperFactory2 implements Factory<ChannelNewsRepository> {
    /**
     * Dagger sets this once through the constructor, and get reads it for each build.
     */
    public final Provider<GenericCardRepositoryHelper> helperProvider;

    public GenericCardRepositoryHelperFactory2(Provider<GenericCardRepositoryHelper> helperProvider) {
        this.helperProvider = helperProvider;
    }

    /**
     * Static entry point that only wraps the provider.
     */
    public static GenericCardRepositoryHelperFactory2 create(Provider<GenericCardRepositoryHelper> helperProvider) {
        return new GenericCardRepositoryHelperFactory2(helperProvider);
    }

    /**
     * Resolves the provider itself, so callers pass the provider rather than a helper.
     */
    public static ChannelNewsRepository newInstance(Provider<GenericCardRepositoryHelper> helperProvider) {
        return new ChannelNewsRepository(helperProvider.get());
    }

    @Override
    public ChannelNewsRepository get() {
        // Each call creates a new ChannelNewsRepository and does not cache it.
        return newInstance(helperProvider);
    }
}
