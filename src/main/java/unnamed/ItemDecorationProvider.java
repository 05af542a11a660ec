/*
 * Supplies a RecyclerView.ItemDecoration through Dagger's Factory interface. get takes a Context
 * from the held provider and passes it to RecyclerModule2.provideItemDecoration. The static create
 * and provide helpers let generated code build the factory, or get a decoration, without holding
 * an instance.
 */
package unnamed;

import dagger.internal.Factory;

import android.content.Context;

import androidx.recyclerview.widget.RecyclerView;
import javax.inject.Provider;
import dagger.internal.Preconditions;

/**
 * A provider for {@link RecyclerView.ItemDecoration}.
 */
public final class ItemDecorationProvider implements Factory<RecyclerView.ItemDecoration> {

    public final Provider<Context> contextProvider;

    public ItemDecorationProvider(Provider<Context> contextProvider) {
        this.contextProvider = contextProvider;
    }

    @Override
    public RecyclerView.ItemDecoration get() {
        return provideFromProvider(contextProvider);
    }

    public static ItemDecorationProvider create(Provider<Context> contextProvider) {
        return new ItemDecorationProvider(contextProvider);
    }

    public static RecyclerView.ItemDecoration provideItemDecoration(Context context) {
        // If RecyclerModule2.provideItemDecoration returns null, checkNotNull throws a
        // NullPointerException with this message instead of handing null to the caller.
        return Preconditions.checkNotNull(
                RecyclerModule2.provideItemDecoration(context),
                "Cannot return null from a non-@Nullable @Provides method");
    }

    public static RecyclerView.ItemDecoration provideFromProvider(
            Provider<Context> contextProvider) {
        // The Context provider is asked again on every call, so each get goes back through the
        // module method.
        return provideItemDecoration(contextProvider.get());
    }

}
