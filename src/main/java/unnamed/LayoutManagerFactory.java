/*
 * Dagger factory that supplies a RecyclerView layout manager. get() pulls a Context from the
 * provider and hands it to RecyclerModule.provideLayoutManager, and a null result is rejected.
 */
package unnamed;

import dagger.internal.Factory;

import android.content.Context;

import androidx.recyclerview.widget.RecyclerView;
import javax.inject.Provider;
import dagger.internal.Preconditions;

public final class LayoutManagerFactory implements Factory<RecyclerView.LayoutManager> {
  public final Provider<Context> contextProvider;

  public LayoutManagerFactory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  public static LayoutManagerFactory create(Provider<Context> contextProvider) {
    return new LayoutManagerFactory(contextProvider);
  }

  /**
   * The context is fetched from the provider on every call; this factory does not cache it.
   */
  public static RecyclerView.LayoutManager provideLayoutManager(Provider<Context> contextProvider) {
    return createLayoutManager(contextProvider.get());
  }

  public static RecyclerView.LayoutManager createLayoutManager(Context context) {
    // A null from the module throws with this message instead of reaching the injection site.
    return Preconditions.checkNotNull(
        RecyclerModule.provideLayoutManager(context),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public RecyclerView.LayoutManager get() {
    return provideLayoutManager(contextProvider);
  }
}
