/*
 * Holds the per-screen values the ranking component cannot build itself: a context, an integer id,
 * a kind string and a media report element. Each is exposed through a provider method. The values
 * are set at construction and read by the module factories, and DaggerXimaRankComponent caches
 * each one after its first read.
 */
package com.wellatro.news.ui.newslist.newstructure.xima.leaderboard.ranking.inject;

import android.content.Context;

import com.wellatro.news.report.MediaReportElement;
import com.wellatro.thor.annotation.RefreshScope;

import dagger.Provides;

@dagger.Module
public class XimaRankModule {
    public Context context;
    public int id;
    public String kind;
    public MediaReportElement mediaReportElement;

    public XimaRankModule(Context context, int id, String kind, MediaReportElement mediaReportElement) {
        this.context = context;
        this.id = id;
        this.kind = kind;
        this.mediaReportElement = mediaReportElement;
    }

    @RefreshScope
    @Provides
    public Context provideContext(){
        return context;
    }

    @RefreshScope
    @Provides
    public int provideId(){
        return id;
    }

    @RefreshScope
    @Provides
    public String provideKind(){
        return kind;
    }

    @RefreshScope
    @Provides
    public MediaReportElement provideMediaReportElement(){
        return mediaReportElement;
    }
}
