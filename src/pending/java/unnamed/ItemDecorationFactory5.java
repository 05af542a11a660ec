package unnamed;

import android.content.Context;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Each get() resolves the Context again and delegates to RecyclerModule. The decoration returned
 * may be null.
 */
public final class ItemDecorationFactory5 implements Provider2<RecyclerView.ItemDecoration> {
  public final cz6<Context> contextProvider;

  public ItemDecorationFactory5(cz6<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  @Nullable
  public RecyclerView.ItemDecoration get() {
    return provideInstance(contextProvider);
  }

  public static ItemDecorationFactory5 create(cz6<Context> contextProvider) {
    return new ItemDecorationFactory5(contextProvider);
  }

  @Nullable
  public static RecyclerView.ItemDecoration provideInstance(cz6<Context> contextProvider) {
    return provideItemDecoration(contextProvider.get());
  }

  @Nullable
  public static RecyclerView.ItemDecoration provideItemDecoration(Context context) {
    return RecyclerModule.provideItemDecoration(context);
  }
}
