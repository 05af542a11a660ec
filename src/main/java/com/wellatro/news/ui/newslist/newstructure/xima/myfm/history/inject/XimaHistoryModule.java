/*
 * Supplies the Context and MediaReportElement given to its constructor, so the graph can pass them
 * to the adapter and list view; both are marked @RefreshScope.
 */
package com.wellatro.news.ui.newslist.newstructure.xima.myfm.history.inject;

import android.content.Context;

import com.wellatro.news.report.MediaReportElement;
import com.wellatro.thor.annotation.RefreshScope;

import dagger.Provides;

@dagger.Module
public class XimaHistoryModule {

    public Context context;
    public MediaReportElement mediaReportElement;

    public XimaHistoryModule(Context context, MediaReportElement mediaReportElement) {
        this.context = context;
        this.mediaReportElement = mediaReportElement;
    }

    /**
     * Returns the stored reference unchanged; a null context would reach the graph as is.
     */
    @Provides
    @RefreshScope
    public Context provideContext() {
        return context;
    }

    @Provides
    @RefreshScope
    public MediaReportElement provideMediaReportElement() {
        return mediaReportElement;
    }

}
