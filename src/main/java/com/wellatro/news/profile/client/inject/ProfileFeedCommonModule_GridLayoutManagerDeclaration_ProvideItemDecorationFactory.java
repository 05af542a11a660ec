/*
 * Supplies the RecyclerView.ItemDecoration declared by GridLayoutManagerDeclaration, nested in
 * ProfileFeedCommonModule. It has no dependencies: get() goes through provideInstance to
 * proxyProvideItemDecoration. proxyProvideItemDecoration calls the declaration's
 * provideItemDecoration on every call, with no caching in this factory.
 */
package com.wellatro.news.profile.client.inject;

import androidx.recyclerview.widget.RecyclerView;

import com.wellatro.news.profile.client.inject.ProfileFeedCommonModule.GridLayoutManagerDeclaration;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ProfileFeedCommonModule_GridLayoutManagerDeclaration_ProvideItemDecorationFactory implements Factory<RecyclerView.ItemDecoration> {
  public final GridLayoutManagerDeclaration module;

  public ProfileFeedCommonModule_GridLayoutManagerDeclaration_ProvideItemDecorationFactory(
      GridLayoutManagerDeclaration module) {
    this.module = module;
  }

  @Override
  public RecyclerView.ItemDecoration get() {
    return provideInstance(module);
  }

  public static RecyclerView.ItemDecoration provideInstance(GridLayoutManagerDeclaration module) {
    return proxyProvideItemDecoration(module);
  }

  public static ProfileFeedCommonModule_GridLayoutManagerDeclaration_ProvideItemDecorationFactory create(GridLayoutManagerDeclaration module) {
    return new ProfileFeedCommonModule_GridLayoutManagerDeclaration_ProvideItemDecorationFactory(module);
  }

  public static RecyclerView.ItemDecoration proxyProvideItemDecoration(GridLayoutManagerDeclaration instance) {
    // Unlike the linear declaration's factory, this one rejects null. checkNotNull throws, so the
    // grid declaration has to return a decoration.
    return Preconditions.checkNotNull(instance.provideItemDecoration(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
