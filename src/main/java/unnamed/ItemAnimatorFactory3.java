/*
 * Dagger factory singleton whose get returns the animator from RecyclerViewModule5 through
 * getItemAnimator and provideItemAnimator; the result is marked nullable and is passed on without
 * any null check.
 */
package unnamed;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import dagger.internal.Factory;

/**
 * A factory for creating {@link RecyclerView.ItemAnimator}s
 */
public final class ItemAnimatorFactory3 implements Factory<RecyclerView.ItemAnimator> {
  public static final ItemAnimatorFactory3 INSTANCE = new ItemAnimatorFactory3();

  @Override
  @Nullable
  public RecyclerView.ItemAnimator get() {
    return getItemAnimator();
  }

  @Nullable
  public static RecyclerView.ItemAnimator provideItemAnimator() {
    return RecyclerViewModule5.provideItemAnimator();
  }

  @Nullable
  public static RecyclerView.ItemAnimator getItemAnimator() {
    return provideItemAnimator();
  }

  public static ItemAnimatorFactory3 create() {
    return INSTANCE;
  }
}
