/*
 * Dagger factory for a RecyclerView item decoration built from a Context. get asks the context
 * provider for a Context and passes it to RecyclerModule.provideItemDecoration.
 */
package unnamed;

import android.content.Context;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import javax.inject.Provider;
import dagger.internal.Factory;

public final class ItemDecorationFactory5 implements Factory<RecyclerView.ItemDecoration> {
  public final Provider<Context> contextProvider;

  public ItemDecorationFactory5(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  @Nullable
  public RecyclerView.ItemDecoration get() {
    return provideInstance(contextProvider);
  }

  public static ItemDecorationFactory5 create(Provider<Context> contextProvider) {
    return new ItemDecorationFactory5(contextProvider);
  }

  @Nullable
  public static RecyclerView.ItemDecoration provideInstance(Provider<Context> contextProvider) {
    return provideItemDecoration(contextProvider.get());
  }

  @Nullable
  public static RecyclerView.ItemDecoration provideItemDecoration(Context context) {
    // The decoration comes entirely from RecyclerModule, so any change to how it looks belongs
    // there.
    return RecyclerModule.provideItemDecoration(context);
  }
}
