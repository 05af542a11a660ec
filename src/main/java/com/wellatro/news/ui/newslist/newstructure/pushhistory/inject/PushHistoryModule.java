/*
 * Supplies the Context handed in at construction and a RefreshData built from the push message
 * list data, both marked RefreshScope, to the Dagger component that includes this module.
 */
package com.wellatro.news.ui.newslist.newstructure.pushhistory.inject;

import android.content.Context;

import com.wellatro.news.ui.newslist.newstructure.common.adapter.RefreshData;
import com.wellatro.thor.annotation.RefreshScope;

import dagger.Module;
import dagger.Provides;

@Module
public class PushHistoryModule {

    public final Context context;

    public PushHistoryModule(Context context) {
        this.context = context;
    }

    @RefreshScope
    @Provides
    public Context provideContext() {
        return context;
    }

    @RefreshScope
    @Provides
    public RefreshData provideRefreshData() {
        return RefreshData.fromPushMessageListData();
    }

    /**
     * Nested module that declares no bindings of its own.
     */
    @Module
    public interface Declarations {
    }
}
