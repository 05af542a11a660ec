/*
 * Dagger module that hands a caller-supplied Context and MediaReportElement to the paid list
 * component, so the graph can reach values it cannot build itself.
 */
package com.wellatro.news.ui.newslist.newstructure.xima.myfm.paid.inject;

import android.content.Context;

import com.wellatro.news.report.MediaReportElement;
import com.wellatro.thor.annotation.RefreshScope;

import dagger.Module;
import dagger.Provides;

@Module
public class XimaPaidModule {

    private Context context;
    private MediaReportElement mediaReportElement;

    /**
     * Neither argument is checked here; a null report element fails only when its factory calls
     * provideMediaReportElement.
     */
    public XimaPaidModule(Context context, MediaReportElement mediaReportElement) {
        this.context = context;
        this.mediaReportElement = mediaReportElement;
    }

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
