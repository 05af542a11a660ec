/*
 * Handles a tap on a paid album entry: it reports the entry's id and opens the album detail page
 * for it, with the report element held since construction.
 */
package com.wellatro.news.ui.newslist.newstructure.xima.helpers.viewholderHelper;

import android.content.Context;

import com.wellatro.news.report.MediaReportElement;
import com.wellatro.news.ui.newslist.newstructure.xima.XimaRouterActivity;
import com.wellatro.news.ui.newslist.newstructure.xima.bean.XiMaPaidBean;
import com.wellatro.report.Report;

public class XiMaFMPaidActionHelper {
    public MediaReportElement mediaReportElement;

    public XiMaFMPaidActionHelper(MediaReportElement mediaReportElement){
        this.mediaReportElement=mediaReportElement;
    }

    public void onClick(final Context context,final XiMaPaidBean workBean){
        // A null bean is ignored before any report or navigation.
        if (workBean==null)
            return;
        new Report.Builder(26)
                .page(305)
                .docId(workBean.id)
                .submit();
        XimaRouterActivity.launchToAlbumDetailPage(context, workBean.id,"album",null,mediaReportElement);
    }

}
