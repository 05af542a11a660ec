/*
 * Dagger factory for a RecyclerView.LayoutManager. get takes the Context from its provider and
 * hands it to LayoutModule.provideLayoutManager. The static create and provide helpers let
 * generated code obtain either a factory or a layout manager directly, without building this
 * object first.
 */
package unnamed;

import dagger.internal.Factory;

import android.content.Context;

import androidx.recyclerview.widget.RecyclerView;
import javax.inject.Provider;
import dagger.internal.Preconditions;

public final class LayoutManagerFactory6 implements Factory<RecyclerView.LayoutManager> {
  public final Provider<Context> contextProvider;

  public LayoutManagerFactory6(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public RecyclerView.LayoutManager get() {
    return provideLayoutManager(contextProvider);
  }

  public static LayoutManagerFactory6 create(Provider<Context> contextProvider) {
    return new LayoutManagerFactory6(contextProvider);
  }

  public static RecyclerView.LayoutManager provideLayoutManager(
      Provider<Context> contextProvider) {
    return provideLayoutManagerForContext(contextProvider.get());
  }

  public static RecyclerView.LayoutManager provideLayoutManagerForContext(Context context) {
    // LayoutModule's method is not marked nullable, so a null result is rejected here with this
    // message.
    return Preconditions.checkNotNull(LayoutModule.provideLayoutManager(context),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
