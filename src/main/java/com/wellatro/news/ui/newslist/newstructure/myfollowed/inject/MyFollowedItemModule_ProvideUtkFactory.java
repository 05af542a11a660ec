/*
 * Turns the module's utk string into a Provider. Each get() reads the module through
 * proxyProvideUtk and caches nothing, so the component's DoubleCheck is what fixes one value per
 * component.
 */
package com.wellatro.news.ui.newslist.newstructure.myfollowed.inject;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class MyFollowedItemModule_ProvideUtkFactory implements Factory<String> {
  public final MyFollowedItemModule module;

  public MyFollowedItemModule_ProvideUtkFactory(MyFollowedItemModule module) {
    this.module = module;
  }

  @Override
  public String get() {
    return provideInstance(module);
  }

  public static String provideInstance(MyFollowedItemModule module) {
    return proxyProvideUtk(module);
  }

  public static MyFollowedItemModule_ProvideUtkFactory create(MyFollowedItemModule module) {
    return new MyFollowedItemModule_ProvideUtkFactory(module);
  }

  /**
   * If the module was built with a null utk, this throws NullPointerException on the first get(),
   * not when the module is built.
   */
  public static String proxyProvideUtk(MyFollowedItemModule instance) {
    return Preconditions.checkNotNull(instance.provideUtk(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
