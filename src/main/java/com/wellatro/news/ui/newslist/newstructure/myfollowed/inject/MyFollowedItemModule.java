/*
 * Provides the context and utk given at construction, plus a new GenericCardRepositoryHelper, to
 * the followed-item component. The component wraps each binding in DoubleCheck, so each method
 * here runs at most once per component.
 */
package com.wellatro.news.ui.newslist.newstructure.myfollowed.inject;

import android.content.Context;

import com.wellatro.news.ui.newslist.newstructure.common.data.helper.GenericCardRepositoryHelper;
import com.wellatro.thor.annotation.RefreshScope;

import dagger.Provides;

@dagger.Module
public class MyFollowedItemModule {

    public final Context context;
    public final String utk;

    /**
     * Neither argument is checked here; a null utk fails only later, when the utk factory's null
     * check runs.
     */
    public MyFollowedItemModule(Context context, String utk) {
        this.context = context;
        this.utk = utk;
    }

    @RefreshScope
    @Provides
    public Context provideContext() {
        return context;
    }

    @RefreshScope
    @Provides
    public String provideUtk() {
        return utk;
    }

    @RefreshScope
    @Provides
    public GenericCardRepositoryHelper provideCardRepositoryHelper() {
        return new GenericCardRepositoryHelper();
    }

    @dagger.Module
    public interface Declarations {
    }
}
