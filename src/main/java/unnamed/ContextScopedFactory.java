/*
 * Dagger factory that caches nothing: create or the constructor only stores the provider, and both
 * get and the static newInstance call contextProvider.get() and build a new adapter each time, so
 * two calls return two separate adapters.
 */
package unnamed;

import android.content.Context;

import com.wellatro.news.ui.newslist.newstructure.navigation.presentation.VerticalNavigationAdapter;
import dagger.internal.Factory;

/**
 * Each get() builds a new VerticalNavigationAdapter, resolving the context from the provider at that
 * moment.
 */
public final class ContextScopedFactory implements Factory<VerticalNavigationAdapter> {
    public final Factory<Context> contextProvider;

    public ContextScopedFactory(Factory<Context> contextProvider) {
        this.contextProvider = contextProvider;
    }

    public static ContextScopedFactory create(Factory<Context> contextProvider) {
        return new ContextScopedFactory(contextProvider);
    }

    public static VerticalNavigationAdapter newInstance(Factory<Context> contextProvider) {
        return new VerticalNavigationAdapter(contextProvider.get());
    }

    @Override
    public VerticalNavigationAdapter get() {
        return newInstance(contextProvider);
    }
}
