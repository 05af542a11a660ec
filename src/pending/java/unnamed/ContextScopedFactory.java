package unnamed;

import android.content.Context;
import dagger.internal.Factory;

/**
 * Each get() builds a new FullContentNaviAdapter, resolving the context from the provider at that
 * moment.
 */
public final class ContextScopedFactory implements Factory<FullContentNaviAdapter> {
    public final Factory<Context> contextProvider;

    public ContextScopedFactory(Factory<Context> contextProvider) {
        this.contextProvider = contextProvider;
    }

    public static ContextScopedFactory create(Factory<Context> contextProvider) {
        return new ContextScopedFactory(contextProvider);
    }

    public static FullContentNaviAdapter newInstance(Factory<Context> contextProvider) {
        return new FullContentNaviAdapter(contextProvider.get());
    }

    @Override
    public FullContentNaviAdapter get() {
        return newInstance(contextProvider);
    }
}
