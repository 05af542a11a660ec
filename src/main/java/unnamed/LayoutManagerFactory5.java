/*
 * Dagger factory for a RecyclerView.LayoutManager: each get call takes a Context from the provider
 * and delegates to RecyclerViewModule5.provideLayoutManager. Preconditions.checkNotNull makes a
 * null result from that module method throw instead of being returned.
 */
package unnamed;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import android.content.Context;

import androidx.recyclerview.widget.RecyclerView;
import javax.inject.Provider;

public final class LayoutManagerFactory5 implements Factory<RecyclerView.LayoutManager> {
  /**
   * Queried on every get, so no Context or layout manager is cached here.
   */
  public final Provider<Context> contextProvider;

  public LayoutManagerFactory5(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public RecyclerView.LayoutManager get() {
    return provideLayoutManager(contextProvider);
  }

  public static LayoutManagerFactory5 create(Provider<Context> contextProvider) {
    return new LayoutManagerFactory5(contextProvider);
  }

  public static RecyclerView.LayoutManager provideLayoutManager(Provider<Context> contextProvider) {
    return provideLayoutManager(contextProvider.get());
  }

  public static RecyclerView.LayoutManager provideLayoutManager(Context context) {
    return Preconditions.checkNotNull(RecyclerViewModule5.provideLayoutManager(context), "Cannot return null from a non-@Nullable @Provides method");
  }
}
