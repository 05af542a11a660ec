package com.wellatro.news.ui.newslist.newstructure.common.inject;

import dagger.Module;

/**
 * The module of the user graph. Its repositories and data sources are user scoped and built from
 * their @Inject constructors, so the module itself declares no binding.
 */
@Module
public abstract class RepositoryModule {
}
