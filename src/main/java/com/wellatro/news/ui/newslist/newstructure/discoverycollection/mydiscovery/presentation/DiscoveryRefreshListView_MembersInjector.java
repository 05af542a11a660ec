/*
 * Applies the method injection for DiscoveryRefreshListView: injectSetRefreshAdapter hands the
 * adapter to setRefreshAdapter, and DiscoveryRefreshListView_Factory calls it right after
 * construction.
 */
package com.wellatro.news.ui.newslist.newstructure.discoverycollection.mydiscovery.presentation;

import dagger.MembersInjector;

public final class DiscoveryRefreshListView_MembersInjector implements MembersInjector<DiscoveryRefreshListView> {
  @Override
  public void injectMembers(DiscoveryRefreshListView instance) {
    // Injection goes through the static inject method below.
  }

  public static void injectSetRefreshAdapter(DiscoveryRefreshListView instance,
      MyDiscoveryViewAdapter adapter) {
    instance.setRefreshAdapter(adapter);
  }
}
