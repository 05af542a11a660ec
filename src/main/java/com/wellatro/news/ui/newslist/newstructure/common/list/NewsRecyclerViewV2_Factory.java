/*
 * A Dagger factory that builds a NewsRecyclerViewV2 and then applies its four injected setters.
 * get delegates to the static provideInstance, which asks each provider once per call. Every get
 * therefore yields a new view holding whatever instances the providers hand out. The static create
 * only stores the five providers; nothing is resolved until get.
 */
package com.wellatro.news.ui.newslist.newstructure.common.list;

import android.content.Context;

import androidx.recyclerview.widget.RecyclerView;

import com.wellatro.news.ui.newslist.newstructure.common.adapter.INewsAdapter;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class NewsRecyclerViewV2_Factory implements Factory<NewsRecyclerViewV2> {
  /**
   * Supplies the Context for the constructor, whose init runs before any of the setters below.
   */
  public final Provider<Context> contextProvider;

  public final Provider<INewsAdapter> mAdapterProvider;

  public final Provider<RecyclerView.LayoutManager> layoutManagerProvider;

  public final Provider<RecyclerView.ItemAnimator> itemAnimatorProvider;

  public final Provider<RecyclerView.ItemDecoration> itemDecorationProvider;

  public NewsRecyclerViewV2_Factory(
      Provider<Context> contextProvider,
      Provider<INewsAdapter> mAdapterProvider,
      Provider<RecyclerView.LayoutManager> layoutManagerProvider,
      Provider<RecyclerView.ItemAnimator> itemAnimatorProvider,
      Provider<RecyclerView.ItemDecoration> itemDecorationProvider) {
    this.contextProvider = contextProvider;
    this.mAdapterProvider = mAdapterProvider;
    this.layoutManagerProvider = layoutManagerProvider;
    this.itemAnimatorProvider = itemAnimatorProvider;
    this.itemDecorationProvider = itemDecorationProvider;
  }

  @Override
  public NewsRecyclerViewV2 get() {
    return provideInstance(
        contextProvider, mAdapterProvider, layoutManagerProvider, itemAnimatorProvider, itemDecorationProvider);
  }

  public static NewsRecyclerViewV2 provideInstance(
      Provider<Context> contextProvider,
      Provider<INewsAdapter> mAdapterProvider,
      Provider<RecyclerView.LayoutManager> layoutManagerProvider,
      Provider<RecyclerView.ItemAnimator> itemAnimatorProvider,
      Provider<RecyclerView.ItemDecoration> itemDecorationProvider) {
    // The one-argument constructor runs init, so the scroll dispatcher and touch listener exist
    // before the adapter and layout manager are attached.
    NewsRecyclerViewV2 instance = new NewsRecyclerViewV2(contextProvider.get());
    // The order is fixed: adapter, then layout manager, then item animator, then decoration. A
    // null decoration from its provider is skipped by addNewsItemDecoration, while a null animator
    // is applied.
    NewsRecyclerViewV2_MembersInjector.injectSetNewsAdapter(instance, mAdapterProvider.get());
    NewsRecyclerViewV2_MembersInjector.injectSetNewsLayoutManager(
        instance, layoutManagerProvider.get());
    NewsRecyclerViewV2_MembersInjector.injectSetNewsItemAnimator(
        instance, itemAnimatorProvider.get());
    NewsRecyclerViewV2_MembersInjector.injectAddNewsItemDecoration(
        instance, itemDecorationProvider.get());
    return instance;
  }

  public static NewsRecyclerViewV2_Factory create(
      Provider<Context> contextProvider,
      Provider<INewsAdapter> mAdapterProvider,
      Provider<RecyclerView.LayoutManager> layoutManagerProvider,
      Provider<RecyclerView.ItemAnimator> itemAnimatorProvider,
      Provider<RecyclerView.ItemDecoration> itemDecorationProvider) {
    return new NewsRecyclerViewV2_Factory(
        contextProvider, mAdapterProvider, layoutManagerProvider, itemAnimatorProvider, itemDecorationProvider);
  }
}
