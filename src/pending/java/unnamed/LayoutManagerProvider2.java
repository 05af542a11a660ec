/*
 * Dagger factory for a RecyclerView.LayoutManager. On each call, get pulls a Context and a
 * NewsAdapter from the two providers and hands them to RecyclerViewModule4.provideLayoutManager.
 * The result then passes through NullChecks.checkNotNullWithMessage.
 */
package unnamed;

import android.content.Context;

import androidx.recyclerview.widget.RecyclerView;
import javax.inject.Provider;
import dagger.internal.Factory;

public final class LayoutManagerProvider2 implements Factory<RecyclerView.LayoutManager> {
    public final Provider<Context> contextProvider;
    /**
     * Supplies the NewsAdapter that is passed to the module method.
     */
    public final Provider<NewsAdapter> layoutManagerProvider;

    public LayoutManagerProvider2(Provider<Context> provider, Provider<NewsAdapter> provider2) {
        this.contextProvider = provider;
        this.layoutManagerProvider = provider2;
    }

    @Override
    public RecyclerView.LayoutManager get() {
        // There is no caching here: every get asks both providers again and calls the module
        // method again.
        return provideLayoutManager(this.contextProvider, this.layoutManagerProvider);
    }

    public static LayoutManagerProvider2 create(Provider<Context> provider, Provider<NewsAdapter> provider2) {
        return new LayoutManagerProvider2(provider, provider2);
    }

    public static RecyclerView.LayoutManager provideLayoutManager(Provider<Context> provider, Provider<NewsAdapter> provider2) {
        // The providers are resolved in argument order, context first.
        return provideLayoutManagerInstance(provider.get(), provider2.get());
    }

    public static RecyclerView.LayoutManager provideLayoutManagerInstance(Context context, NewsAdapter newsAdapter) {
        return NullChecks.checkNotNullWithMessage(RecyclerViewModule4.provideLayoutManager(context, newsAdapter), "Cannot return null from a non-@Nullable @Provides method");
    }
}
