/*
 * Holds the Context and MediaReportElement given at construction and returns them unchanged
 * through two provider methods, so the component can supply values it cannot build.
 */
package com.wellatro.news.ui.newslist.newstructure.xima.myfm.favorite.inject;

import android.content.Context;

import com.wellatro.news.report.MediaReportElement;
import com.wellatro.thor.annotation.RefreshScope;

import dagger.Module;
import dagger.Provides;

@Module
public class XimaFavoriteModule {

    public Context context;
    public MediaReportElement mediaReportElement;

    /**
     * Neither argument is checked here; a null media report element only fails later, in its
     * factory's null check.
     */
    public XimaFavoriteModule(Context context ,MediaReportElement mediaReportElement) {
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
