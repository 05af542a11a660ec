/*
 * Dagger factory for the album held by ComicDetailDataModule. get() passes through provideInstance
 * and the proxy method to the module's getter, so each call returns whatever album the module's
 * public field holds at that moment.
 */
package com.wellatro.news.ui.newslist.newstructure.comic.detail.inject;

import com.wellatro.news.data.comic.ComicAlbum;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ComicDetailDataModule_ProvidesComicAlbumDataFactory implements Factory<ComicAlbum> {
  public final ComicDetailDataModule module;

  public ComicDetailDataModule_ProvidesComicAlbumDataFactory(ComicDetailDataModule module) {
    this.module = module;
  }

  @Override
  public ComicAlbum get() {
    return provideInstance(module);
  }

  public static ComicAlbum provideInstance(ComicDetailDataModule module) {
    return proxyProvidesComicAlbumData(module);
  }

  public static ComicDetailDataModule_ProvidesComicAlbumDataFactory create(
      ComicDetailDataModule module) {
    return new ComicDetailDataModule_ProvidesComicAlbumDataFactory(module);
  }

  public static ComicAlbum proxyProvidesComicAlbumData(ComicDetailDataModule instance) {
    // A module constructed with a null album does not fail when it is built. It fails here with a
    // NullPointerException on the first get().
    return Preconditions.checkNotNull(instance.providesComicAlbumData(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
