/*
 * Declares a Dagger module with no provider methods, so any component that includes it gains no
 * bindings from it.
 */
package com.wellatro.news.ui.newslist.newstructure.comic.detail.inject;

import dagger.Module;

@Module
public class ComicCatalogModule {
}
