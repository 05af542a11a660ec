/*
 * Dagger factory that supplies the RecyclerView item decoration from RefreshViewModule. get,
 * provideDecoration and proxyProvideDecoration all forward to the module's provideItemDecoration,
 * so every call asks the module again and the result may be null.
 */
package unnamed;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import dagger.internal.Factory;

public final class DecorationProviderFactory implements Factory<RecyclerView.ItemDecoration> {
    /**
     * Module that every get call reads from; the constructor sets it once.
     */
    public final RefreshViewModule module;

    public DecorationProviderFactory(RefreshViewModule refreshViewModule) {
        this.module = refreshViewModule;
    }

    public static DecorationProviderFactory create(RefreshViewModule refreshViewModule) {
        return new DecorationProviderFactory(refreshViewModule);
    }

    @Nullable
    public static RecyclerView.ItemDecoration provideDecoration(RefreshViewModule refreshViewModule) {
        return proxyProvideDecoration(refreshViewModule);
    }

    @Nullable
    public static RecyclerView.ItemDecoration proxyProvideDecoration(RefreshViewModule refreshViewModule) {
        return refreshViewModule.provideItemDecoration();
    }

    @Nullable
    public RecyclerView.ItemDecoration get() {
        return provideDecoration(this.module);
    }
}
