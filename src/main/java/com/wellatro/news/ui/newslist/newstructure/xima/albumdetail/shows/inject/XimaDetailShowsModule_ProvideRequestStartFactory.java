/*
 * Supplies the module's start value as a boxed Integer for the component's provider.
 */
package com.wellatro.news.ui.newslist.newstructure.xima.albumdetail.shows.inject;

import dagger.internal.Factory;

public final class XimaDetailShowsModule_ProvideRequestStartFactory
    implements Factory<Integer> {
  public final XimaDetailShowsModule module;

  public XimaDetailShowsModule_ProvideRequestStartFactory(XimaDetailShowsModule module) {
    this.module = module;
  }

  @Override
  public Integer get() {
    return provideInstance(module);
  }

  public static Integer provideInstance(XimaDetailShowsModule module) {
    return proxyProvideRequestStart(module);
  }

  public static XimaDetailShowsModule_ProvideRequestStartFactory create(
      XimaDetailShowsModule module) {
    return new XimaDetailShowsModule_ProvideRequestStartFactory(module);
  }

  /**
   * Returns int, which get and provideInstance autobox to Integer. There is no null check because
   * a primitive cannot be null; a key missing from the fragment's arguments arrives here as 0.
   */
  public static int proxyProvideRequestStart(XimaDetailShowsModule instance) {
    return instance.provideRequestStart();
  }
}
