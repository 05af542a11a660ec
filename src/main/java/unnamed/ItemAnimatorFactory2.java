/*
 * Dagger factory that supplies the RecyclerView item animator by sending every request through to
 * the RefreshViewModule it holds, so the result may be null.
 */
package unnamed;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import dagger.internal.Factory;

public final class ItemAnimatorFactory2 implements Factory<RecyclerView.ItemAnimator> {
    public final RefreshViewModule module;

    public ItemAnimatorFactory2(RefreshViewModule module) {
        this.module = module;
    }

    public static ItemAnimatorFactory2 create(RefreshViewModule module) {
        return new ItemAnimatorFactory2(module);
    }

    @Nullable
    public static RecyclerView.ItemAnimator proxyProvideItemAnimator(RefreshViewModule module) {
        return provideItemAnimator(module);
    }

    @Nullable
    public static RecyclerView.ItemAnimator provideItemAnimator(RefreshViewModule module) {
        // get, the proxy and this method all end in this call, so whatever the module returns,
        // null included, reaches the caller unchanged.
        return module.provideItemAnimator();
    }

    @Override
    @Nullable
    public RecyclerView.ItemAnimator get() {
        return proxyProvideItemAnimator(this.module);
    }
}
