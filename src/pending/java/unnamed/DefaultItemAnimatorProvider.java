/*
 * Acts as a dagger Factory for a RecyclerView item animator, with one shared instance, and get()
 * and the two static creators form a single forwarding chain that ends in RecyclerViewModule4.
 */
package unnamed;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import dagger.internal.Factory;

/**
 * Each get() delegates to RecyclerViewModule4.provideItemAnimator, so the result may be null.
 */
public final class DefaultItemAnimatorProvider implements Factory<RecyclerView.ItemAnimator> {
    /**
     * Created eagerly when the class loads, so getInstance returns this same object on every call.
     */
    public static final DefaultItemAnimatorProvider instance = new DefaultItemAnimatorProvider();

    public static DefaultItemAnimatorProvider getInstance() {
        return instance;
    }

    @Nullable
    public static RecyclerView.ItemAnimator createItemAnimator() {
        return createDefaultItemAnimator();
    }

    @Nullable
    public static RecyclerView.ItemAnimator createDefaultItemAnimator() {
        return RecyclerViewModule4.provideItemAnimator();
    }

    @Override
    @Nullable
    public RecyclerView.ItemAnimator get() {
        return createItemAnimator();
    }

}
