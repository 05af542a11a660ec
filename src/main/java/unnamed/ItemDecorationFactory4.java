/*
 * Dagger factory for a RecyclerView item decoration: get() pulls a Context from the injected
 * provider and returns whatever RecyclerViewModule5.provideItemDecoration builds from it.
 */
package unnamed;

import android.content.Context;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import javax.inject.Provider;
import dagger.internal.Factory;

public final class ItemDecorationFactory4 implements Factory<RecyclerView.ItemDecoration> {
    public final Provider<Context> contextProvider;

    public ItemDecorationFactory4(Provider<Context> contextProvider) {
        this.contextProvider = contextProvider;
    }

    @Override
    @Nullable
    public RecyclerView.ItemDecoration get() {
        // Marked @Nullable and not checked, so a null decoration reaches the caller as is.
        return provideItemDecoration(contextProvider);
    }

    public static ItemDecorationFactory4 create(Provider<Context> contextProvider) {
        return new ItemDecorationFactory4(contextProvider);
    }

    @Nullable
    public static RecyclerView.ItemDecoration provideItemDecoration(Provider<Context> contextProvider) {
        // The Context is requested from the provider anew on each call rather than held by this
        // factory.
        return createItemDecoration(contextProvider.get());
    }

    @Nullable
    public static RecyclerView.ItemDecoration createItemDecoration(Context context) {
        return RecyclerViewModule5.provideItemDecoration(context);
    }
}
