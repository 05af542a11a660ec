/*
 * Dagger factory that supplies a RecyclerView item animator by calling the module's
 * createItemAnimator; get, provideItemAnimator and provideItemAnimatorFromModule all end in that
 * one call, and each may return null.
 */
package unnamed;

import dagger.internal.Factory;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

public final class ItemAnimatorProvider implements Factory<RecyclerView.ItemAnimator> {
    public final RecyclerViewModule module;

    public ItemAnimatorProvider(RecyclerViewModule recyclerViewModule) {
        this.module = recyclerViewModule;
    }

    /**
     * Only stores the module; no animator is made until get is called, and each get calls the
     * module again.
     */
    public static ItemAnimatorProvider create(RecyclerViewModule recyclerViewModule) {
        return new ItemAnimatorProvider(recyclerViewModule);
    }

    @Nullable
    public static RecyclerView.ItemAnimator provideItemAnimator(RecyclerViewModule recyclerViewModule) {
        return provideItemAnimatorFromModule(recyclerViewModule);
    }

    @Nullable
    public static RecyclerView.ItemAnimator provideItemAnimatorFromModule(RecyclerViewModule recyclerViewModule) {
        return recyclerViewModule.createItemAnimator();
    }

    @Override
    @Nullable
    public RecyclerView.ItemAnimator get() {
        return provideItemAnimator(this.module);
    }
}
