/*
 * Holds the context, docId and start value that the fragment passes in, and hands each one to the
 * component through a scoped provides method that returns the stored field unchanged.
 */
package com.wellatro.news.ui.newslist.newstructure.xima.albumdetail.shows.inject;

import android.content.Context;

import com.wellatro.thor.annotation.RefreshScope;

import dagger.Provides;

@dagger.Module
public class XimaDetailShowsModule {
    public Context context;
    public String docId;
    public int requestStart;

    public XimaDetailShowsModule(Context context, String docId, int requestStart) {
        this.context = context;
        this.docId = docId;
        this.requestStart = requestStart;
    }

    @RefreshScope
    @Provides
    public Context provideContext() {
        return context;
    }

    @RefreshScope
    @Provides
    public String provideDocId() {
        return docId;
    }

    /**
     * Returns a primitive, so it cannot be null and its factory skips the null check.
     */
    @RefreshScope
    @Provides
    public int provideRequestStart() {
        return requestStart;
    }
}
