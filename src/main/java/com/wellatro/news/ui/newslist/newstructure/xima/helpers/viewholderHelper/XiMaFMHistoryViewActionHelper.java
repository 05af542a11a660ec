/*
 * Handles a tap on a play-history entry. It reports the entry's doc id, then plays that track in
 * its album through the shared player helper, using the report element given at construction.
 */
package com.wellatro.news.ui.newslist.newstructure.xima.helpers.viewholderHelper;

import android.app.Activity;
import android.content.Context;

import com.wellatro.news.report.MediaReportElement;
import com.wellatro.news.ui.newslist.newstructure.xima.bean.XiMaHistoryBean;
import com.wellatro.news.ui.newslist.newstructure.xima.helpers.XimaPlayerHelper;
import com.wellatro.report.Report;

public class XiMaFMHistoryViewActionHelper {
    public MediaReportElement mediaReportElement;

    public XiMaFMHistoryViewActionHelper(MediaReportElement mediaReportElement){
        this.mediaReportElement=mediaReportElement;
    }

    public void onClick(final Context context, final XiMaHistoryBean xiMaHistoryBean){
        // A null entry does nothing.
        if (xiMaHistoryBean==null)
            return;
        new Report.Builder(26)
                .page(306)
                .docId(xiMaHistoryBean.getDocId())
                .submit();
        // The context is cast to Activity, so callers must pass an Activity context.
        XimaPlayerHelper.getInstance().click_Nth_Track_In_Album((Activity)context,true, xiMaHistoryBean.getAlbumId(),xiMaHistoryBean.isPaid(), xiMaHistoryBean.getTrackId(),
                xiMaHistoryBean.getTrackOrderNumber(),1, xiMaHistoryBean.getDocId(),"album", null, mediaReportElement);
    }
}
