/*
 * Turns MyFollowedItemModule.provideCardRepositoryHelper into a Provider. get() calls
 * provideInstance, which calls proxyProvideCardRepositoryHelper; that method asks the module for a
 * helper on every call and does not cache it, so any sharing comes from the DoubleCheck wrapper in
 * the component.
 */
package com.wellatro.news.ui.newslist.newstructure.myfollowed.inject;

import com.wellatro.news.ui.newslist.newstructure.common.data.helper.GenericCardRepositoryHelper;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class MyFollowedItemModule_ProvideCardRepositoryHelperFactory implements Factory<GenericCardRepositoryHelper> {
  public final MyFollowedItemModule module;

  public MyFollowedItemModule_ProvideCardRepositoryHelperFactory(MyFollowedItemModule module) {
    this.module = module;
  }

  @Override
  public GenericCardRepositoryHelper get() {
    return provideInstance(module);
  }

  public static GenericCardRepositoryHelper provideInstance(MyFollowedItemModule module) {
    return proxyProvideCardRepositoryHelper(module);
  }

  public static MyFollowedItemModule_ProvideCardRepositoryHelperFactory create(
      MyFollowedItemModule module) {
    return new MyFollowedItemModule_ProvideCardRepositoryHelperFactory(module);
  }

  /**
   * Preconditions.checkNotNull throws NullPointerException with the given message if the module
   * returns null. The module shown always returns a new helper, so that check passes.
   */
  public static GenericCardRepositoryHelper proxyProvideCardRepositoryHelper(
      MyFollowedItemModule instance) {
    return Preconditions.checkNotNull(instance.provideCardRepositoryHelper(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
