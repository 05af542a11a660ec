/*
 * Dagger factory that obtains a RecyclerView item decoration from RecyclerViewModule. The instance
 * get and the static provideItemDecoration both end in the module's createItemDecoration. The
 * binding is marked @Nullable, so the result is returned without a null check.
 */
package unnamed;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import dagger.internal.Factory;

public final class ChannelItemDecorationFactory implements Factory<RecyclerView.ItemDecoration> {
  public final RecyclerViewModule module;

  public ChannelItemDecorationFactory(RecyclerViewModule module) {
    this.module = module;
  }

  @Override
  @Nullable
  public RecyclerView.ItemDecoration get() {
    return provideItemDecoration(module);
  }

  public static ChannelItemDecorationFactory create(RecyclerViewModule module) {
    return new ChannelItemDecorationFactory(module);
  }

  @Nullable
  public static RecyclerView.ItemDecoration provideItemDecoration(RecyclerViewModule instance) {
    return proxyItemDecoration(instance);
  }

  @Nullable
  public static RecyclerView.ItemDecoration proxyItemDecoration(RecyclerViewModule instance) {
    return instance.createItemDecoration();
  }
}
