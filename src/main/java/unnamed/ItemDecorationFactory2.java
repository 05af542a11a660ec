/*
 * Dagger factory that builds a RecyclerView item decoration. On each get() it takes a Context from
 * the injected provider and hands it to RecyclerModule.provideItemDecoration.
 */
package unnamed;

import android.content.Context;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import javax.inject.Provider;
import dagger.internal.Factory;

public final class ItemDecorationFactory2 implements Factory<RecyclerView.ItemDecoration> {
  public final Provider<Context> contextProvider;

  public ItemDecorationFactory2(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  public static ItemDecorationFactory2 create(Provider<Context> contextProvider) {
    return new ItemDecorationFactory2(contextProvider);
  }

  @Nullable
  public static RecyclerView.ItemDecoration provideInstance(Provider<Context> contextProvider) {
    return proxyProvideItemDecoration(contextProvider.get());
  }

  /**
   * Declared nullable, so the module's result is returned as is, with no null check like the one
   * in ContextFactory13.
   */
  @Nullable
  public static RecyclerView.ItemDecoration proxyProvideItemDecoration(Context context) {
    return RecyclerModule.provideItemDecoration(context);
  }

  @Override
  @Nullable
  public RecyclerView.ItemDecoration get() {
    // The provider is queried anew on every call, and nothing is cached here.
    return provideInstance(contextProvider);
  }
}
