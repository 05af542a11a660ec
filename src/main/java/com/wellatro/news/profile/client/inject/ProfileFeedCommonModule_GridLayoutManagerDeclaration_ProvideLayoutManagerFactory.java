/*
 * Supplies the RecyclerView.LayoutManager that GridLayoutManagerDeclaration builds from a Context.
 * get() forwards the declaration and the context provider to provideInstance. provideInstance
 * resolves the Context and calls proxyProvideLayoutManager, which invokes the declaration's
 * provideLayoutManager. A fresh call reaches the declaration on each get(). A LayoutManager can be
 * attached to only one RecyclerView, so sharing one depends on how the component scopes the
 * binding.
 */
package com.wellatro.news.profile.client.inject;

import android.content.Context;

import androidx.recyclerview.widget.RecyclerView;

import com.wellatro.news.profile.client.inject.ProfileFeedCommonModule.GridLayoutManagerDeclaration;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ProfileFeedCommonModule_GridLayoutManagerDeclaration_ProvideLayoutManagerFactory implements Factory<RecyclerView.LayoutManager> {
  public final GridLayoutManagerDeclaration module;

  public final Provider<Context> contextProvider;

  public ProfileFeedCommonModule_GridLayoutManagerDeclaration_ProvideLayoutManagerFactory(
      GridLayoutManagerDeclaration module, Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public RecyclerView.LayoutManager get() {
    return provideInstance(module, contextProvider);
  }

  public static RecyclerView.LayoutManager provideInstance(GridLayoutManagerDeclaration module,
      Provider<Context> contextProvider) {
    // The Context is resolved lazily, only when a layout manager is requested, not when the
    // factory is created.
    return proxyProvideLayoutManager(module, contextProvider.get());
  }

  public static ProfileFeedCommonModule_GridLayoutManagerDeclaration_ProvideLayoutManagerFactory create(
      GridLayoutManagerDeclaration module, Provider<Context> contextProvider) {
    return new ProfileFeedCommonModule_GridLayoutManagerDeclaration_ProvideLayoutManagerFactory(module, contextProvider);
  }

  public static RecyclerView.LayoutManager proxyProvideLayoutManager(
      GridLayoutManagerDeclaration instance, Context context) {
    // A null layout manager from the declaration triggers checkNotNull's exception with this
    // message.
    return Preconditions.checkNotNull(instance.provideLayoutManager(context), "Cannot return null from a non-@Nullable @Provides method");
  }
}
