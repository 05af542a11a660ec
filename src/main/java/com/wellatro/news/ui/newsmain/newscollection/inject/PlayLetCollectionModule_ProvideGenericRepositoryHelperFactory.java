/*
 * Wraps PlayLetCollectionModule.provideGenericRepositoryHelper as a Dagger factory. get() calls
 * provideInstance, which calls proxyProvideGenericRepositoryHelper, which asks the module for a
 * helper and rejects null. The factory has no provider dependencies and needs only the module
 * instance given to the constructor or to create().
 */
package com.wellatro.news.ui.newsmain.newscollection.inject;

import com.wellatro.news.ui.newslist.newstructure.common.data.helper.GenericCardRepositoryHelper;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class PlayLetCollectionModule_ProvideGenericRepositoryHelperFactory implements Factory<GenericCardRepositoryHelper> {
    public final PlayLetCollectionModule module;

    public PlayLetCollectionModule_ProvideGenericRepositoryHelperFactory(PlayLetCollectionModule module) {
        this.module = module;
    }

    @Override
    public GenericCardRepositoryHelper get() {
        return provideInstance(module);
    }

    public static GenericCardRepositoryHelper provideInstance(PlayLetCollectionModule module) {
        return proxyProvideGenericRepositoryHelper(module);
    }

    public static PlayLetCollectionModule_ProvideGenericRepositoryHelperFactory create(PlayLetCollectionModule module) {
        return new PlayLetCollectionModule_ProvideGenericRepositoryHelperFactory(module);
    }

    public static GenericCardRepositoryHelper proxyProvideGenericRepositoryHelper(
            PlayLetCollectionModule instance) {
        // The module builds a new GenericCardRepositoryHelper on each call, so one instance is
        // shared only if the RefreshScope wrapper caches it. A null result would make checkNotNull
        // throw with this message.
        return Preconditions.checkNotNull(
                instance.provideGenericRepositoryHelper(),
                "Cannot return null from a non-@Nullable @Provides method");
    }
}
