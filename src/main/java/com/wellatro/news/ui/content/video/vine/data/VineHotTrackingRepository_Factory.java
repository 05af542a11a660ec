/*
 * Builds a VineHotTrackingRepository from a provider of GenericCardRepositoryHelper. Each call to
 * get() asks the provider for a helper and constructs a new repository, so whether callers share
 * one instance depends on the scope placed around this factory.
 */
package com.wellatro.news.ui.content.video.vine.data;

import com.wellatro.news.ui.newslist.newstructure.common.data.helper.GenericCardRepositoryHelper;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class VineHotTrackingRepository_Factory implements Factory<VineHotTrackingRepository> {
  public final Provider<GenericCardRepositoryHelper> genericRepoHelperProvider;

  public VineHotTrackingRepository_Factory(
      Provider<GenericCardRepositoryHelper> genericRepoHelperProvider) {
    this.genericRepoHelperProvider = genericRepoHelperProvider;
  }

  @Override
  public VineHotTrackingRepository get() {
    return provideInstance(genericRepoHelperProvider);
  }

  /**
   * This is the static path behind get(). The provider is read when this is called, not when the
   * factory is created.
   */
  public static VineHotTrackingRepository provideInstance(
      Provider<GenericCardRepositoryHelper> genericRepoHelperProvider) {
    return new VineHotTrackingRepository(genericRepoHelperProvider.get());
  }

  public static VineHotTrackingRepository_Factory create(
      Provider<GenericCardRepositoryHelper> genericRepoHelperProvider) {
    return new VineHotTrackingRepository_Factory(genericRepoHelperProvider);
  }
}
