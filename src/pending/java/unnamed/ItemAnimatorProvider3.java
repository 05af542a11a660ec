/*
 * Dagger factory for a RecyclerView item animator. get and both static helpers all end in the
 * module's provideItemAnimator, which may return null.
 */
package unnamed;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import dagger.internal.Factory;

public final class ItemAnimatorProvider3 implements Factory<RecyclerView.ItemAnimator> {
  public final ItemAnimatorModule module;

  public ItemAnimatorProvider3(ItemAnimatorModule module) {
    this.module = module;
  }

  @Override
  @Nullable
  public RecyclerView.ItemAnimator get() {
    // Nothing is cached, so each get asks the module again.
    return itemAnimatorFrom(module);
  }

  /**
   * Wraps the module without calling it.
   */
  public static ItemAnimatorProvider3 create(ItemAnimatorModule module) {
    return new ItemAnimatorProvider3(module);
  }

  @Nullable
  public static RecyclerView.ItemAnimator provideItemAnimator(ItemAnimatorModule instance) {
    return (instance.provideItemAnimator());
  }

  @Nullable
  public static RecyclerView.ItemAnimator itemAnimatorFrom(ItemAnimatorModule instance) {
    return provideItemAnimator(instance);
  }
}
