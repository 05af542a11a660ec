/*
 * Factory that builds a ContextBoundObject from a Context provider. get() goes through
 * newInstance, so each call fetches the context again and creates a new object with no caching.
 */
package unnamed;

import android.content.Context;
import javax.inject.Provider;
import dagger.internal.Factory;

public final class ContextProviderFactory4 implements Factory<ContextBoundObject> {
    public final Provider<Context> contextProvider;

    public ContextProviderFactory4(Provider<Context> contextProvider) {
        this.contextProvider = contextProvider;
    }

    /**
     * Same as the constructor, offered as a static entry point.
     */
    public static ContextProviderFactory4 create(Provider<Context> contextProvider) {
        return new ContextProviderFactory4(contextProvider);
    }

    public static ContextBoundObject newInstance(Provider<Context> contextProvider) {
        return new ContextBoundObject(contextProvider.get());
    }

    @Override
    public ContextBoundObject get() {
        return newInstance(this.contextProvider);
    }
}
