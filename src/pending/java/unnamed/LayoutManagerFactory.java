package unnamed;

import android.content.Context;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Each get() reads the Context provider again and calls RecyclerModule.provideLayoutManager, so no
 * layout manager is kept here.
 */
public final class LayoutManagerFactory implements qx6<RecyclerView.LayoutManager> {
  public final cz6<Context> contextProvider;

  public LayoutManagerFactory(cz6<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  public static LayoutManagerFactory create(cz6<Context> contextProvider) {
    return new LayoutManagerFactory(contextProvider);
  }

  public static RecyclerView.LayoutManager provideLayoutManager(cz6<Context> contextProvider) {
    return createLayoutManager(contextProvider.get());
  }

  public static RecyclerView.LayoutManager createLayoutManager(Context context) {
    return sx6.b(
        RecyclerModule.provideLayoutManager(context),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public RecyclerView.LayoutManager get() {
    return provideLayoutManager(contextProvider);
  }
}
