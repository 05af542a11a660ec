/*
 * Dagger factory that supplies a RecyclerView layout manager by asking the grid module for a grid
 * layout manager built with the provider's context. get, create and the static provide methods all
 * lead to provideLayoutManager, and the context is fetched at each call rather than at
 * construction.
 */
package unnamed;

import android.content.Context;

import androidx.recyclerview.widget.RecyclerView;
import javax.inject.Provider;
import dagger.internal.Factory;

public final class LayoutManagerFactory2 implements Factory<RecyclerView.LayoutManager> {
  public final RefreshModule11.GridModule module;

  public final Provider<Context> contextProvider;

  public LayoutManagerFactory2(
      RefreshModule11.GridModule module, Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public RecyclerView.LayoutManager get() {
    return provide(module, contextProvider);
  }

  public static LayoutManagerFactory2 create(
      RefreshModule11.GridModule module, Provider<Context> contextProvider) {
    return new LayoutManagerFactory2(module, contextProvider);
  }

  public static RecyclerView.LayoutManager provide(
      RefreshModule11.GridModule module, Provider<Context> contextProvider) {
    return provideLayoutManager(module, contextProvider.get());
  }

  public static RecyclerView.LayoutManager provideLayoutManager(
      RefreshModule11.GridModule instance, Context context) {
    // The module's result is routed through NullChecks.checkNotNullWithMessage with the message
    // used for a null from a non-@Nullable @Provides method.
    return NullChecks.checkNotNullWithMessage(instance.provideGridLayoutManager(context),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
