/*
 * Dagger module that hands a graph the Context and ranking list id given to its constructor, both
 * bound in RefreshScope.
 */
package com.wellatro.news.ui.newslist.newstructure.comic.board.inject;

import android.content.Context;

import com.wellatro.thor.annotation.RefreshScope;

import dagger.Module;
import dagger.Provides;

@Module
public class ComicBoardModule {
    public Context context;
    public String rankListId;

    public ComicBoardModule(Context context, String rankListId) {
        this.context = context;
        this.rankListId = rankListId;
    }

    @RefreshScope
    @Provides
    public Context provideContext() {
        return context;
    }

    /**
     * Returns the stored field as is; a null rankListId is rejected only when the generated
     * factory calls this method.
     */
    @RefreshScope
    @Provides
    public String provideRankListId() {
        return rankListId;
    }
}
