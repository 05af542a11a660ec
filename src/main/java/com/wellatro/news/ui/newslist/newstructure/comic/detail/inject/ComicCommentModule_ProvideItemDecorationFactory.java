/*
 * Dagger factory that adapts ComicCommentModule's decoration method to the Factory interface.
 * create() wraps a module, and get() runs through provideInstance and the proxy method to the
 * module. This class keeps no cached instance, and the module builds a new decoration on every
 * call.
 */
package com.wellatro.news.ui.newslist.newstructure.comic.detail.inject;

import com.wellatro.news.ui.newslist.newstructure.comic.detail.presentation.ComicCommentItemDecoration;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ComicCommentModule_ProvideItemDecorationFactory implements Factory<ComicCommentItemDecoration> {
  public final ComicCommentModule module;

  public ComicCommentModule_ProvideItemDecorationFactory(ComicCommentModule module) {
    this.module = module;
  }

  @Override
  public ComicCommentItemDecoration get() {
    return provideInstance(module);
  }

  public static ComicCommentItemDecoration provideInstance(ComicCommentModule module) {
    return proxyProvideItemDecoration(module);
  }

  public static ComicCommentModule_ProvideItemDecorationFactory create(ComicCommentModule module) {
    return new ComicCommentModule_ProvideItemDecorationFactory(module);
  }

  public static ComicCommentItemDecoration proxyProvideItemDecoration(ComicCommentModule instance) {
    // checkNotNull throws a NullPointerException with this message if the module returns null, so
    // a null decoration never reaches the code that receives it.
    return Preconditions.checkNotNull(instance.provideItemDecoration(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
