/*
 * Supplies the adapter-setting step used by the list view factory; injectMembers does nothing, so
 * only the static injectSetRefreshAdapter call gives the view its adapter.
 */
package com.wellatro.news.ui.newslist.newstructure.comic.classify.presentation;

import dagger.MembersInjector;

public final class ComicClassifyRefreshListView_MembersInjector implements MembersInjector<ComicClassifyRefreshListView> {
  @Override
  public void injectMembers(ComicClassifyRefreshListView instance) {
  }

  public static void injectSetRefreshAdapter(ComicClassifyRefreshListView instance,
      ComicClassifyAdapter mAdapter) {
    instance.setRefreshAdapter(mAdapter);
  }
}
