/*
 * Dagger factory exposing the module's ranking list id as a Provider of String; each get reads the
 * module again through proxyProvideRankListId.
 */
package com.wellatro.news.ui.newslist.newstructure.comic.board.inject;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ComicBoardModule_ProvideRankListIdFactory implements Factory<String> {
  public final ComicBoardModule module;

  public ComicBoardModule_ProvideRankListIdFactory(ComicBoardModule module) {
    this.module = module;
  }

  @Override
  public String get() {
    return provideInstance(module);
  }

  public static String provideInstance(ComicBoardModule module) {
    return proxyProvideRankListId(module);
  }

  public static ComicBoardModule_ProvideRankListIdFactory create(ComicBoardModule module) {
    return new ComicBoardModule_ProvideRankListIdFactory(module);
  }

  /**
   * Fails with a NullPointerException carrying the shown message if the module returns null, since
   * the binding is not marked Nullable.
   */
  public static String proxyProvideRankListId(ComicBoardModule instance) {
    return Preconditions.checkNotNull(instance.provideRankListId(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
