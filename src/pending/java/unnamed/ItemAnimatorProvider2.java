/*
 * Dagger factory that returns the RecyclerView.ItemAnimator held by FeedDecorationModule, read
 * through getItemAnimator on each get.
 */
package unnamed;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import dagger.internal.Factory;

public final class ItemAnimatorProvider2 implements Factory<RecyclerView.ItemAnimator> {
  public final FeedDecorationModule module;

  public ItemAnimatorProvider2(FeedDecorationModule module) {
    this.module = module;
  }

  @Override
  @Nullable
  public RecyclerView.ItemAnimator get() {
    return provideItemAnimator(module);
  }

  public static ItemAnimatorProvider2 create(FeedDecorationModule module) {
    return new ItemAnimatorProvider2(module);
  }

  @Nullable
  public static RecyclerView.ItemAnimator provideItemAnimator(FeedDecorationModule instance) {
    return provideItemAnimatorFromModule(instance);
  }

  @Nullable
  public static RecyclerView.ItemAnimator provideItemAnimatorFromModule(FeedDecorationModule instance) {
    return instance.getItemAnimator();
  }
}
