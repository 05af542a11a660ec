/*
 * Supplies the RecyclerView.LayoutManager that LinearLayoutManagerDeclaration builds from a
 * Context. get() passes the declaration and the context provider to provideInstance.
 * provideInstance resolves the Context at call time and hands it to proxyProvideLayoutManager.
 * This mirrors the grid variant, so either declaration can back the same LayoutManager binding.
 * Each get() calls the declaration again; reuse depends on component scoping.
 */
package com.wellatro.news.profile.client.inject;

import android.content.Context;

import androidx.recyclerview.widget.RecyclerView;

import com.wellatro.news.profile.client.inject.ProfileFeedCommonModule.LinearLayoutManagerDeclaration;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ProfileFeedCommonModule_LinearLayoutManagerDeclaration_ProvideLayoutManagerFactory implements Factory<RecyclerView.LayoutManager> {
  public final LinearLayoutManagerDeclaration module;

  public final Provider<Context> contextProvider;

  public ProfileFeedCommonModule_LinearLayoutManagerDeclaration_ProvideLayoutManagerFactory(
      LinearLayoutManagerDeclaration module, Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public RecyclerView.LayoutManager get() {
    return provideInstance(module, contextProvider);
  }

  public static RecyclerView.LayoutManager provideInstance(LinearLayoutManagerDeclaration module,
      Provider<Context> contextProvider) {
    // The Context provider is read here, on each request, rather than stored once in the
    // constructor.
    return proxyProvideLayoutManager(module, contextProvider.get());
  }

  public static ProfileFeedCommonModule_LinearLayoutManagerDeclaration_ProvideLayoutManagerFactory create(
      LinearLayoutManagerDeclaration module, Provider<Context> contextProvider) {
    return new ProfileFeedCommonModule_LinearLayoutManagerDeclaration_ProvideLayoutManagerFactory(module, contextProvider);
  }

  public static RecyclerView.LayoutManager proxyProvideLayoutManager(
      LinearLayoutManagerDeclaration instance, Context context) {
    // Even on the linear path the layout manager is non-nullable: checkNotNull throws with this
    // message if the declaration returns null.
    return Preconditions.checkNotNull(instance.provideLayoutManager(context), "Cannot return null from a non-@Nullable @Provides method");
  }
}
