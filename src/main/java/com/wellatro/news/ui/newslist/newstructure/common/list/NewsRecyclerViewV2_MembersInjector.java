/*
 * Static helpers that forward each injected value to the matching NewsRecyclerViewV2 setter; the
 * factory calls them in sequence after constructing the view. injectMembers does nothing, so
 * passing an existing instance through it leaves that instance unchanged.
 */
package com.wellatro.news.ui.newslist.newstructure.common.list;

import androidx.recyclerview.widget.RecyclerView;

import com.wellatro.news.ui.newslist.newstructure.common.adapter.INewsAdapter;

import dagger.MembersInjector;

public final class NewsRecyclerViewV2_MembersInjector implements MembersInjector<NewsRecyclerViewV2> {
  public NewsRecyclerViewV2_MembersInjector() {}

  @Override
  public void injectMembers(NewsRecyclerViewV2 instance) {
  }

  public static void injectSetNewsAdapter(NewsRecyclerViewV2 instance, INewsAdapter mAdapter) {
    instance.setNewsAdapter(mAdapter);
  }

  public static void injectSetNewsLayoutManager(NewsRecyclerViewV2 instance,
      RecyclerView.LayoutManager layoutManager) {
    instance.setNewsLayoutManager(layoutManager);
  }

  public static void injectSetNewsItemAnimator(NewsRecyclerViewV2 instance,
      RecyclerView.ItemAnimator itemAnimator) {
    instance.setNewsItemAnimator(itemAnimator);
  }

  public static void injectAddNewsItemDecoration(NewsRecyclerViewV2 instance,
      RecyclerView.ItemDecoration itemDecoration) {
    // A null decoration passes through here and is dropped by the view's own check.
    instance.addNewsItemDecoration(itemDecoration);
  }
}
