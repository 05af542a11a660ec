/*
 * Binds the Context given at construction, and a new GenericCardRepositoryHelper per call, for
 * both collection components. Because it has no no-argument constructor, those components need
 * this module supplied explicitly.
 */
package com.wellatro.news.ui.newsmain.newscollection.inject;

import android.content.Context;

import com.wellatro.news.ui.newslist.newstructure.common.data.helper.GenericCardRepositoryHelper;
import com.wellatro.thor.annotation.RefreshScope;

import dagger.Module;
import dagger.Provides;

@Module
public class NewsCollectionModule  {
    /**
     * Context received from the caller; provideContext hands out this same object unchanged.
     */
    public final Context context;

    public NewsCollectionModule(Context context) {
        this.context = context;
    }

    @RefreshScope
    @Provides
    public Context provideContext() {
        return context;
    }

    @RefreshScope
    @Provides
    public GenericCardRepositoryHelper provideGenericRepositoryHelper() {
        return new GenericCardRepositoryHelper();
    }

    /**
     * Empty declarations module listed by both components; it declares no bindings.
     */
    @Module
    public interface Declarations {
    }

}
