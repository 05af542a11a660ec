/*
 * Supplies NewsRelatedRepository instances through Dagger's Factory interface. The factory holds
 * no instance of its own: each get() pulls a GenericCardRepositoryHelper from the provider and
 * constructs a new repository with it.
 */
package com.wellatro.news.ui.newsmain.data;

import com.wellatro.news.ui.newslist.newstructure.common.data.helper.GenericCardRepositoryHelper;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class NewsRelatedRepository_Factory implements Factory<NewsRelatedRepository> {
  public final Provider<GenericCardRepositoryHelper> genericRepoHelperProvider;

  public NewsRelatedRepository_Factory(
      Provider<GenericCardRepositoryHelper> genericRepoHelperProvider) {
    this.genericRepoHelperProvider = genericRepoHelperProvider;
  }

  @Override
  public NewsRelatedRepository get() {
    // Delegates to the static path so that callers holding only a provider can build an instance
    // without a factory object.
    return provideInstance(genericRepoHelperProvider);
  }

  public static NewsRelatedRepository provideInstance(
      Provider<GenericCardRepositoryHelper> genericRepoHelperProvider) {
    // The helper is fetched from the provider on every call, not once per factory.
    return new NewsRelatedRepository(genericRepoHelperProvider.get());
  }

  public static NewsRelatedRepository_Factory create(
      Provider<GenericCardRepositoryHelper> genericRepoHelperProvider) {
    return new NewsRelatedRepository_Factory(genericRepoHelperProvider);
  }
}
