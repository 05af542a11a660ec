/*
 * A Dagger module that keeps the context and category id passed to its constructor and provides
 * them to the component, marked @RefreshScope.
 */
package com.wellatro.news.ui.newslist.newstructure.xima.category.list.inject;

import android.content.Context;

import com.wellatro.thor.annotation.RefreshScope;

import dagger.Module;
import dagger.Provides;

@Module
public class XimaCategoryListModule {
    public Context context;
    public String categoryId;

    public XimaCategoryListModule(Context context, String categoryId) {
        this.context = context;
        this.categoryId = categoryId;
    }

    @RefreshScope
    @Provides
    public Context provideContext() {
        return context;
    }

    @RefreshScope
    @Provides
    public String provideCategoryId() {
        // Returns the stored value as is. If it is null,
        // XimaCategoryListModule_ProvideCategoryIdFactory throws on the first request.
        return categoryId;
    }
}
