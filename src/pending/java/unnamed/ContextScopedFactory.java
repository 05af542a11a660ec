package unnamed;

import android.content.Context;

/**
 * Each get() builds a new FullContentNaviAdapter, resolving the context from the provider at that
 * moment.
 */
public final class ContextScopedFactory implements Factory2<FullContentNaviAdapter> {
    public final Provider2<Context> contextProvider;

    public ContextScopedFactory(Provider2<Context> contextProvider) {
        this.contextProvider = contextProvider;
    }

    public static ContextScopedFactory create(Provider2<Context> contextProvider) {
        return new ContextScopedFactory(contextProvider);
    }

    public static FullContentNaviAdapter newInstance(Provider2<Context> contextProvider) {
        return new FullContentNaviAdapter(contextProvider.get());
    }

    @Override
    public FullContentNaviAdapter get() {
        return newInstance(contextProvider);
    }
}
