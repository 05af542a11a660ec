/*
 * Applies injected dependencies to a ProfileFeedRefreshListView by calling its setters from static
 * helpers, each forwarding one value unchanged. The factory calls these helpers right after
 * construction, while injectMembers itself applies nothing.
 */
package com.wellatro.news.profile.client;

import androidx.recyclerview.widget.RecyclerView;

import com.wellatro.thor.presentation.IRefreshAdapter;

import dagger.MembersInjector;

public final class ProfileFeedRefreshListView_MembersInjector implements MembersInjector<ProfileFeedRefreshListView> {
  /**
   * An existing view passed through this interface keeps whatever adapters and layout manager it
   * already had.
   */
  @Override
  public void injectMembers(ProfileFeedRefreshListView instance) {
    // Do nothing
  }

  public static void injectSetRefreshAdapter(ProfileFeedRefreshListView instance,
      ProfileFeedAdapter adapter) {
    instance.setRefreshAdapter(adapter);
  }

  public static void injectSetNewsAdapter(ProfileFeedRefreshListView instance,
      IRefreshAdapter mAdapter) {
    instance.setNewsAdapter(mAdapter);
  }

  public static void injectSetNewsLayoutManager(ProfileFeedRefreshListView instance,
      RecyclerView.LayoutManager layoutManager) {
    instance.setNewsLayoutManager(layoutManager);
  }

  public static void injectAddNewsItemDecoration(ProfileFeedRefreshListView instance,
      RecyclerView.ItemDecoration itemDecoration) {
    instance.addNewsItemDecoration(itemDecoration);
  }
}
