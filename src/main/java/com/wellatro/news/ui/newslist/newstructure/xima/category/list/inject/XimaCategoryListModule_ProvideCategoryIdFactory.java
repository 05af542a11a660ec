/*
 * Supplies the category id string from an XimaCategoryListModule. get goes through provideInstance
 * to proxyProvideCategoryId, which asks the module on every call and rejects null. Caching is left
 * to the component's DoubleCheck wrapper.
 */
package com.wellatro.news.ui.newslist.newstructure.xima.category.list.inject;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class XimaCategoryListModule_ProvideCategoryIdFactory implements Factory<String> {
  public final XimaCategoryListModule module;

  public XimaCategoryListModule_ProvideCategoryIdFactory(XimaCategoryListModule module) {
    this.module = module;
  }

  @Override
  public String get() {
    return provideInstance(module);
  }

  public static String provideInstance(XimaCategoryListModule module) {
    return proxyProvideCategoryId(module);
  }

  public static XimaCategoryListModule_ProvideCategoryIdFactory create(
      XimaCategoryListModule module) {
    return new XimaCategoryListModule_ProvideCategoryIdFactory(module);
  }

  public static String proxyProvideCategoryId(XimaCategoryListModule instance) {
    // If the module was built with a null categoryId, Preconditions.checkNotNull throws a
    // NullPointerException with this message. An empty string passes the check.
    return Preconditions.checkNotNull(instance.provideCategoryId(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
