/*
 * Supplies the caller's Context and VerticalNavigationData to the vertical navigation component.
 * Each provider method returns the exact object passed to the constructor. Both methods carry
 * RefreshScope, and the component caches each value once.
 */
package com.wellatro.news.ui.newslist.newstructure.navigation.inject;

import android.content.Context;

import com.wellatro.news.ui.newslist.newstructure.navigation.presentation.VerticalNavigationData;
import com.wellatro.thor.annotation.RefreshScope;

import dagger.Provides;

@dagger.Module
public class VerticalNavigationModule {

    public final Context context;
    public final VerticalNavigationData verticalNavigationData;

    /**
     * Neither argument is checked here. A null data value fails only when it is first requested
     * through its factory.
     */
    public VerticalNavigationModule(Context context, VerticalNavigationData verticalNavigationData) {
        this.context = context;
        this.verticalNavigationData = verticalNavigationData;
    }

    @RefreshScope
    @Provides
    public Context provideContext() {
        return context;
    }

    @RefreshScope
    @Provides
    public VerticalNavigationData provideVerticalNavigationData(){
        return verticalNavigationData;
    }
}
