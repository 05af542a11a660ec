/*
 * Dagger factory that hands out the RecyclerView item animator from a RecyclerViewModule2. The
 * instance get and both static helpers all end in the module's provideItemAnimator, whose result
 * may be null.
 */
package unnamed;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import dagger.internal.Factory;

public final class ItemAnimatorProvider4 implements Factory<RecyclerView.ItemAnimator> {
  public final RecyclerViewModule2 module;

  public ItemAnimatorProvider4(RecyclerViewModule2 module) {
    this.module = module;
  }

  @Override 
  @Nullable
  public RecyclerView.ItemAnimator get() {
    return proxyItemAnimator(module);
  }

  /**
   * Builds a factory bound to the given module; that module is asked again on every get.
   */
  public static ItemAnimatorProvider4 create(RecyclerViewModule2 module) {
    return new ItemAnimatorProvider4(module);
  }

  @Nullable
  public static RecyclerView.ItemAnimator proxyItemAnimator(RecyclerViewModule2 instance) {
    return provideItemAnimator(instance);
  }

  @Nullable
  public static RecyclerView.ItemAnimator provideItemAnimator(RecyclerViewModule2 instance) {
    return instance.provideItemAnimator();
  }
}
