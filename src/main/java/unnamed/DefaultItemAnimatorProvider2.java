/*
 * Dagger factory for the RecyclerView item animator. Its get() chains through createItemAnimator
 * and provideDefaultItemAnimator to RecyclerModule.provideItemAnimator and adds nothing of its
 * own.
 */
package unnamed;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import dagger.internal.Factory;

/**
 * One shared stateless instance. Each get() delegates to RecyclerModule and may return null.
 */
public final class DefaultItemAnimatorProvider2  implements Factory<RecyclerView.ItemAnimator> {

    /**
     * Created eagerly when the class loads; getInstance returns this same object on every call.
     */
    public static final DefaultItemAnimatorProvider2 instance = new DefaultItemAnimatorProvider2();

    public static DefaultItemAnimatorProvider2 getInstance() {
        return instance;
    }

    @Nullable
    public static RecyclerView.ItemAnimator createItemAnimator() {
        return provideDefaultItemAnimator();
    }

    @Nullable
    public static RecyclerView.ItemAnimator provideDefaultItemAnimator() {
        return RecyclerModule.provideItemAnimator();
    }

    @Override
    @Nullable
    public RecyclerView.ItemAnimator get() {
        return createItemAnimator();
    }
}
