package com.wellatro.news.ui.newslist.newstructure.channel.normal.fm.inject;

import com.wellatro.news.ui.newslist.newstructure.common.data.helper.GenericCardRepositoryHelper;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Dagger factory: each get() calls FmModule.provideGenericCardRepositoryHelper.
 */
public final class FmModule_ProvideGenericCardRepositoryHelperFactory implements Factory<GenericCardRepositoryHelper> {
  private static final FmModule_ProvideGenericCardRepositoryHelperFactory INSTANCE = new FmModule_ProvideGenericCardRepositoryHelperFactory();

  @Override
  public GenericCardRepositoryHelper get() {
    return provideInstance();
  }

  public static GenericCardRepositoryHelper provideInstance() {
    return proxyProvideGenericCardRepositoryHelper();
  }

  public static FmModule_ProvideGenericCardRepositoryHelperFactory create() {
    return INSTANCE;
  }

  public static GenericCardRepositoryHelper proxyProvideGenericCardRepositoryHelper() {
    return Preconditions.checkNotNull(FmModule.provideGenericCardRepositoryHelper(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
