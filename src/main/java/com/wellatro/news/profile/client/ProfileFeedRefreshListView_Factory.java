/*
 * Builds a ProfileFeedRefreshListView for Dagger. Every get() constructs a new view from the
 * Context provider, then passes it to the four static setters in
 * ProfileFeedRefreshListView_MembersInjector, in this order: refresh adapter, news adapter, layout
 * manager, item decoration. Nothing is resolved from the five providers until get() or
 * provideInstance runs, and each such call asks every provider once.
 */
package com.wellatro.news.profile.client;

import android.content.Context;

import androidx.recyclerview.widget.RecyclerView;

import com.wellatro.thor.presentation.IRefreshAdapter;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ProfileFeedRefreshListView_Factory implements Factory<ProfileFeedRefreshListView> {
  public final Provider<Context> contextProvider;

  public final Provider<ProfileFeedAdapter> adapterProvider;

  /**
   * Although named like an adapter field, this provider supplies the IRefreshAdapter that goes to
   * setNewsAdapter, while adapterProvider's ProfileFeedAdapter goes to setRefreshAdapter.
   */
  public final Provider<IRefreshAdapter> mAdapterProvider;

  public final Provider<RecyclerView.LayoutManager> layoutManagerProvider;

  public final Provider<RecyclerView.ItemDecoration> itemDecorationProvider;

  public ProfileFeedRefreshListView_Factory(Provider<Context> contextProvider,
      Provider<ProfileFeedAdapter> adapterProvider, Provider<IRefreshAdapter> mAdapterProvider,
      Provider<RecyclerView.LayoutManager> layoutManagerProvider,
      Provider<RecyclerView.ItemDecoration> itemDecorationProvider) {
    this.contextProvider = contextProvider;
    this.adapterProvider = adapterProvider;
    this.mAdapterProvider = mAdapterProvider;
    this.layoutManagerProvider = layoutManagerProvider;
    this.itemDecorationProvider = itemDecorationProvider;
  }

  @Override
  public ProfileFeedRefreshListView get() {
    // Delegates to the static provideInstance so that the same construction path can be used
    // without holding a factory instance.
    return provideInstance(
        contextProvider, adapterProvider, mAdapterProvider, layoutManagerProvider, itemDecorationProvider);
  }

  public static ProfileFeedRefreshListView provideInstance(Provider<Context> contextProvider,
      Provider<ProfileFeedAdapter> adapterProvider, Provider<IRefreshAdapter> mAdapterProvider,
      Provider<RecyclerView.LayoutManager> layoutManagerProvider,
      Provider<RecyclerView.ItemDecoration> itemDecorationProvider) {
    // The view must exist before any setter runs, so the Context is resolved and used first.
    ProfileFeedRefreshListView instance = new ProfileFeedRefreshListView(contextProvider.get());
    ProfileFeedRefreshListView_MembersInjector.injectSetRefreshAdapter(instance, adapterProvider.get());
    ProfileFeedRefreshListView_MembersInjector.injectSetNewsAdapter(instance, mAdapterProvider.get());
    ProfileFeedRefreshListView_MembersInjector.injectSetNewsLayoutManager(instance, layoutManagerProvider.get());
    // The decoration is added to a fresh instance, so each built view gets exactly one decoration
    // from this factory.
    ProfileFeedRefreshListView_MembersInjector.injectAddNewsItemDecoration(instance, itemDecorationProvider.get());
    return instance;
  }

  /**
   * Only stores the providers, so building the factory has no side effects on the graph.
   */
  public static ProfileFeedRefreshListView_Factory create(Provider<Context> contextProvider,
      Provider<ProfileFeedAdapter> adapterProvider, Provider<IRefreshAdapter> mAdapterProvider,
      Provider<RecyclerView.LayoutManager> layoutManagerProvider,
      Provider<RecyclerView.ItemDecoration> itemDecorationProvider) {
    return new ProfileFeedRefreshListView_Factory(
        contextProvider, adapterProvider, mAdapterProvider, layoutManagerProvider, itemDecorationProvider);
  }
}
