/*
 * Hands the component the Context passed to its constructor and a new GenericCardRepositoryHelper.
 * Both bindings carry the refresh scope.
 */
package com.wellatro.news.ui.newsmain.InsightCollection.inject;

import android.content.Context;

import com.wellatro.news.ui.newslist.newstructure.common.data.helper.GenericCardRepositoryHelper;
import com.wellatro.thor.annotation.RefreshScope;

import dagger.Module;
import dagger.Provides;

@Module
public class InsightCollectionModule {

    /**
     * The context captured when the module is built; provideContext returns this same object.
     */
    public final Context context;

    public InsightCollectionModule(Context context) {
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
     * Holds no bindings; the component lists it as a module all the same.
     */
    @Module
    public interface Declarations {

    }


}
