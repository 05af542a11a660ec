/*
 * Provides VineDirectRepository to Dagger. It keeps the provider for GenericCardRepositoryHelper,
 * and on each get call it takes a helper from that provider and builds a new repository with it,
 * so any scoping is left to the component that uses this factory.
 */
package com.wellatro.news.ui.content.video.vine.data;

import com.wellatro.news.ui.newslist.newstructure.common.data.helper.GenericCardRepositoryHelper;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class VineDirectRepository_Factory implements Factory<VineDirectRepository> {
  public final Provider<GenericCardRepositoryHelper> genericRepoHelperProvider;

  public VineDirectRepository_Factory(Provider<GenericCardRepositoryHelper> genericRepoHelperProvider) {
    this.genericRepoHelperProvider = genericRepoHelperProvider;
  }

  @Override
  public VineDirectRepository get() {
    return provideInstance(genericRepoHelperProvider);
  }

  public static VineDirectRepository provideInstance(Provider<GenericCardRepositoryHelper> genericRepoHelperProvider) {
    return new VineDirectRepository(genericRepoHelperProvider.get());
  }

  public static VineDirectRepository_Factory create(Provider<GenericCardRepositoryHelper> genericRepoHelperProvider) {
    // Unlike the channel data source factory, create returns a new factory each time because each
    // one wraps its own provider.
    return new VineDirectRepository_Factory(genericRepoHelperProvider);
  }
}
