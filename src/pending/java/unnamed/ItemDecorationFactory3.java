/*
 * Dagger factory for the RecyclerView item decoration: get passes the held context provider to
 * provideItemDecoration, which takes one context from it and hands it to
 * RecyclerViewModule4.provideItemDecoration.
 */
package unnamed;

import android.content.Context;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import javax.inject.Provider;
import dagger.internal.Factory;

public final class ItemDecorationFactory3 implements Factory<RecyclerView.ItemDecoration> {
  public final Provider<Context> contextProvider;

  public ItemDecorationFactory3(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  public static ItemDecorationFactory3 create(Provider<Context> contextProvider) {
    return new ItemDecorationFactory3(contextProvider);
  }

  public static @Nullable RecyclerView.ItemDecoration provideItemDecoration(
      Provider<Context> contextProvider) {
    return providePlainItemDecoration(contextProvider.get());
  }

  /**
   * The result may be null and nothing is cached, so each get call asks the provider and the
   * module again.
   */
  public static @Nullable RecyclerView.ItemDecoration providePlainItemDecoration(Context context) {
    return RecyclerViewModule4.provideItemDecoration(context);
  }

  @Override
  public @Nullable RecyclerView.ItemDecoration get() {
    return provideItemDecoration(contextProvider);
  }
}
