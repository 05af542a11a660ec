/*
 * Dagger factory for the GenericCardRepositoryHelper binding. get() goes through provideInstance
 * and proxyProvideGenericRepositoryHelper to the module, which creates a new helper. The result is
 * checked to be non-null, and nothing is cached here, so every call returns a fresh helper.
 */
package com.wellatro.news.ui.newsmain.newscollection.inject;

import com.wellatro.news.ui.newslist.newstructure.common.data.helper.GenericCardRepositoryHelper;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class NewsCollectionModule_ProvideGenericRepositoryHelperFactory implements Factory<GenericCardRepositoryHelper> {
    /**
     * Module instance, captured once and reused by every get() call.
     */
    public final NewsCollectionModule module;

    public NewsCollectionModule_ProvideGenericRepositoryHelperFactory(NewsCollectionModule module) {
        this.module = module;
    }

    @Override
    public GenericCardRepositoryHelper get() {
        // Each call asks the module again; this factory stores no helper.
        return provideInstance(module);
    }

    public static GenericCardRepositoryHelper provideInstance(NewsCollectionModule module) {
        return proxyProvideGenericRepositoryHelper(module);
    }

    public static NewsCollectionModule_ProvideGenericRepositoryHelperFactory create(NewsCollectionModule module) {
        // Wraps the module so that the factory can be passed around and called later.
        return new NewsCollectionModule_ProvideGenericRepositoryHelperFactory(module);
    }

    public static GenericCardRepositoryHelper proxyProvideGenericRepositoryHelper(NewsCollectionModule instance) {
        // The binding is not @Nullable, so a null from the module makes Preconditions.checkNotNull
        // throw a NullPointerException with this message.
        return Preconditions.checkNotNull(instance.provideGenericRepositoryHelper(), "Cannot return null from a non-@Nullable @Provides method");
    }
}
