/*
 * Dagger members injector that assigns NewsContentListAdapter's prefetchHelper field from whatever
 * the provider returns at each injectMembers call.
 */
package com.wellatro.news.ui.comment;

import com.wellatro.news.ui.newsmain.newscollection.VideoCollectionPrefetchHelper;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class NewsContentListAdapter_MembersInjector implements MembersInjector<NewsContentListAdapter> {
  private final Provider<VideoCollectionPrefetchHelper> prefetchHelperProvider;

  public NewsContentListAdapter_MembersInjector(Provider<VideoCollectionPrefetchHelper> prefetchHelperProvider) {
    this.prefetchHelperProvider = prefetchHelperProvider;
  }

  @Override
  public void injectMembers(NewsContentListAdapter instance) {
    injectPrefetchHelper(instance, prefetchHelperProvider.get());
  }

  /**
   * Static form lets callers set a helper directly without going through a provider.
   */
  public static void injectPrefetchHelper(NewsContentListAdapter instance,
      VideoCollectionPrefetchHelper prefetchHelper) {
    instance.prefetchHelper = prefetchHelper;
  }
}
