/*
 * Dagger module that hands the Context it was built with to the reading-history graph, so anything
 * in that graph asking for a Context receives the fragment's Context.
 */
package com.wellatro.news.ui.newslist.newstructure.readinghistory.inject;

import android.content.Context;

import com.wellatro.thor.annotation.RefreshScope;

import dagger.Module;
import dagger.Provides;

@Module
public class ReadingHistoryModule {

    public final Context context;

    public ReadingHistoryModule(Context context){
        this.context = context;
    }

    @RefreshScope
    @Provides
    public Context provideContext() {
        return this.context;
    }

    @Module
    public interface Declarations {

    }

}
