/*
 * Dagger factory that obtains a RecyclerView item decoration from FeedDecorationModule. The
 * instance get and the static provideItemDecoration both end in the module's createItemDecoration.
 * The binding is @Nullable, so the result is returned without a null check.
 */
package unnamed;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import dagger.internal.Factory;

public final class FeedItemDecorationFactory implements Factory<RecyclerView.ItemDecoration> {
  public final FeedDecorationModule module;

  public FeedItemDecorationFactory(FeedDecorationModule module) {
    this.module = module;
  }

  @Override
  @Nullable
  public RecyclerView.ItemDecoration get() {
    return provideItemDecoration(module);
  }

  public static FeedItemDecorationFactory create(FeedDecorationModule module) {
    return new FeedItemDecorationFactory(module);
  }

  @Nullable
  public static RecyclerView.ItemDecoration provideItemDecoration(FeedDecorationModule instance) {
    return proxyItemDecoration(instance);
  }

  @Nullable
  public static RecyclerView.ItemDecoration proxyItemDecoration(FeedDecorationModule instance) {
    return instance.createItemDecoration();
  }
}
