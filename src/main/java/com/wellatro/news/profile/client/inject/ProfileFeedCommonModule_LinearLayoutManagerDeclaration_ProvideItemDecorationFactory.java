/*
 * Supplies the RecyclerView.ItemDecoration from LinearLayoutManagerDeclaration, nested in
 * ProfileFeedCommonModule. Unlike the grid version, it allows that value to be null. get(),
 * provideInstance and proxyProvideItemDecoration are each marked @Nullable. Together they pass the
 * declaration's result straight to the caller with no Context and no null check.
 */
package com.wellatro.news.profile.client.inject;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.wellatro.news.profile.client.inject.ProfileFeedCommonModule.LinearLayoutManagerDeclaration;

import dagger.internal.Factory;

public final class ProfileFeedCommonModule_LinearLayoutManagerDeclaration_ProvideItemDecorationFactory implements Factory<RecyclerView.ItemDecoration> {
  public final LinearLayoutManagerDeclaration module;

  public ProfileFeedCommonModule_LinearLayoutManagerDeclaration_ProvideItemDecorationFactory(
      LinearLayoutManagerDeclaration module) {
    this.module = module;
  }

  @Override
  @Nullable
  public RecyclerView.ItemDecoration get() {
    return provideInstance(module);
  }

  @Nullable
  public static RecyclerView.ItemDecoration provideInstance(LinearLayoutManagerDeclaration module) {
    return proxyProvideItemDecoration(module);
  }

  public static ProfileFeedCommonModule_LinearLayoutManagerDeclaration_ProvideItemDecorationFactory create(LinearLayoutManagerDeclaration module) {
    return new ProfileFeedCommonModule_LinearLayoutManagerDeclaration_ProvideItemDecorationFactory(module);
  }

  @Nullable
  public static RecyclerView.ItemDecoration proxyProvideItemDecoration(LinearLayoutManagerDeclaration instance) {
    // There is no checkNotNull here, so a null from provideItemDecoration reaches the injection
    // site, which must cope with a missing decoration.
    return instance.provideItemDecoration();
  }
}
