/*
 * Supplies RecyclerView LayoutManagers to the graph through the static
 * RecyclerViewModule3.provideLayoutManager, and rejects a null result through NullChecks.
 */
package unnamed;

import android.content.Context;

import androidx.recyclerview.widget.RecyclerView;
import javax.inject.Provider;
import dagger.internal.Factory;

/**
 * Factory wrapper around RecyclerViewModule3.provideLayoutManager. Every get() reads the context
 * provider and builds a new LayoutManager.
 */
public final class LayoutManagerFactory4 implements Factory<RecyclerView.LayoutManager> {
    public final Provider<Context> contextProvider;

    public LayoutManagerFactory4(Provider<Context> contextProvider) {
        this.contextProvider = contextProvider;
    }

    public static LayoutManagerFactory4 create(Provider<Context> contextProvider) {
        return new LayoutManagerFactory4(contextProvider);
    }

    public static RecyclerView.LayoutManager proxyProvideLayoutManager(Provider<Context> contextProvider) {
        // The context is read from the provider on every call, so a provider that returns
        // different contexts gives managers built on each of them.
        return provideLayoutManager(contextProvider.get());
    }

    public static RecyclerView.LayoutManager provideLayoutManager(Context context) {
        // Uses the standard non-@Nullable @Provides message if the module returns null.
        return NullChecks.checkNotNullWithMessage(RecyclerViewModule3.provideLayoutManager(context), "Cannot return null from a non-@Nullable @Provides method");
    }

    @Override
    public RecyclerView.LayoutManager get() {
        return proxyProvideLayoutManager(this.contextProvider);
    }
}
