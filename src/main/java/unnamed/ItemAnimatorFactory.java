/*
 * Supplies a RecyclerView.ItemAnimator to dependency injection through one shared, stateless
 * factory instance. get, provideItemAnimator and createItemAnimator each pass the call down to
 * RecyclerModule2.provideItemAnimator, whose result may be null.
 */
package unnamed;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import dagger.internal.Factory;

public final class ItemAnimatorFactory implements Factory<RecyclerView.ItemAnimator> {
  public static final ItemAnimatorFactory instance = new ItemAnimatorFactory();

  public static ItemAnimatorFactory create() {
    return instance;
  }

  @Nullable
  public static RecyclerView.ItemAnimator provideItemAnimator() {
    return createItemAnimator();
  }

  @Nullable
  public static RecyclerView.ItemAnimator createItemAnimator() {
    return RecyclerModule2.provideItemAnimator();
  }

  @Override
  @Nullable
  public RecyclerView.ItemAnimator get() {
    return provideItemAnimator();
  }
}
