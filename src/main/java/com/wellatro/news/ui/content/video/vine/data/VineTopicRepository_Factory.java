/*
 * Builds a VineTopicRepository from two providers, one for the VineChannelDataSource and one for
 * the GenericCardRepositoryHelper. Each get() reads both providers and returns a new repository.
 * Its localList and endPosition therefore belong to that instance alone, and sharing it across
 * callers depends on the scope around this factory.
 */
package com.wellatro.news.ui.content.video.vine.data;

import com.wellatro.news.ui.newslist.newstructure.common.data.helper.GenericCardRepositoryHelper;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class VineTopicRepository_Factory implements Factory<VineTopicRepository> {
  public final Provider<VineChannelDataSource> vineChannelDataSourceProvider;

  public final Provider<GenericCardRepositoryHelper> genericRepoHelperProvider;

  public VineTopicRepository_Factory(
      Provider<VineChannelDataSource> vineChannelDataSourceProvider,
      Provider<GenericCardRepositoryHelper> genericRepoHelperProvider) {
    this.vineChannelDataSourceProvider = vineChannelDataSourceProvider;
    this.genericRepoHelperProvider = genericRepoHelperProvider;
  }

  @Override
  public VineTopicRepository get() {
    return provideInstance(vineChannelDataSourceProvider, genericRepoHelperProvider);
  }

  /**
   * The argument order matches the repository constructor: the data source comes first and the
   * helper second.
   */
  public static VineTopicRepository provideInstance(
      Provider<VineChannelDataSource> vineChannelDataSourceProvider,
      Provider<GenericCardRepositoryHelper> genericRepoHelperProvider) {
    return new VineTopicRepository(vineChannelDataSourceProvider.get(), genericRepoHelperProvider.get());
  }

  public static VineTopicRepository_Factory create(
      Provider<VineChannelDataSource> vineChannelDataSourceProvider,
      Provider<GenericCardRepositoryHelper> genericRepoHelperProvider) {
    return new VineTopicRepository_Factory(vineChannelDataSourceProvider, genericRepoHelperProvider);
  }
}
