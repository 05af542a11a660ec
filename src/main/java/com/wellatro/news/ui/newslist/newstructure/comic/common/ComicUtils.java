/*
 * umengReport logs a value under the fixed event name "Comic" through ReportProxy, and
 * COMIC_PIC_TYPE is a memberless source-only annotation.
 */
package com.wellatro.news.ui.newslist.newstructure.comic.common;

import android.content.Context;

import com.wellatro.report.ReportProxy;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

public class ComicUtils {

    public static void umengReport(Context context, String value) {
        ReportProxy.logEvent(context, "Comic", value);
    }

    @Retention(RetentionPolicy.SOURCE)
    public @interface COMIC_PIC_TYPE {
    }
}
