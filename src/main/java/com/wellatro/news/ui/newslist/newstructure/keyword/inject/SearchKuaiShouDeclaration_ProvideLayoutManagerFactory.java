/*
 * Stateless Dagger Factory that returns a new two-column vertical StaggeredGridLayoutManager from
 * SearchKuaiShouDeclaration.provideLayoutManager on each get().
 */
package com.wellatro.news.ui.newslist.newstructure.keyword.inject;

import androidx.recyclerview.widget.RecyclerView;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class SearchKuaiShouDeclaration_ProvideLayoutManagerFactory implements Factory<RecyclerView.LayoutManager> {
  /**
   * A single shared instance serves every caller, because the provider method needs no inputs.
   */
  public static final SearchKuaiShouDeclaration_ProvideLayoutManagerFactory INSTANCE = new SearchKuaiShouDeclaration_ProvideLayoutManagerFactory();

  @Override
  public RecyclerView.LayoutManager get() {
    return provideInstance();
  }

  public static RecyclerView.LayoutManager provideInstance() {
    return proxyProvideLayoutManager();
  }

  public static SearchKuaiShouDeclaration_ProvideLayoutManagerFactory create() {
    return INSTANCE;
  }

  public static RecyclerView.LayoutManager proxyProvideLayoutManager() {
    // A null result from the module throws NullPointerException with this message.
    return Preconditions.checkNotNull(SearchKuaiShouDeclaration.provideLayoutManager(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
