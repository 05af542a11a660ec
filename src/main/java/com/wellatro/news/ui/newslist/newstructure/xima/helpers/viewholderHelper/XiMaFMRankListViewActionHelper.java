/*
 * Handles a tap on an album in a ranking list. It reports the album together with the
 * leaderboard's current category name and page key, then opens that album's detail page.
 */
package com.wellatro.news.ui.newslist.newstructure.xima.helpers.viewholderHelper;

import android.content.Context;

import com.wellatro.news.report.MediaReportElement;
import com.wellatro.news.ui.newslist.newstructure.xima.XimaRouterActivity;
import com.wellatro.news.ui.newslist.newstructure.xima.leaderboard.XimaLeaderBoardDataHelper;
import com.wellatro.report.Report;

public class XiMaFMRankListViewActionHelper {
    public MediaReportElement mediaReportElement;

    public XiMaFMRankListViewActionHelper(MediaReportElement mediaReportElement){
        this.mediaReportElement=mediaReportElement;
    }

    public void onClick(final Context context, final String singleAlbumDocId){
        // Rank type and rank page come from the shared leaderboard helper, not from arguments, so
        // they reflect whatever the leaderboard fragment last stored there.
        new Report.Builder(26)
                .page(307)
                .docId(singleAlbumDocId)
                .extraParams("rank_type", XimaLeaderBoardDataHelper.getInstance().getCurrentCategryName())
                .extraParams("rank_page", XimaLeaderBoardDataHelper.getInstance().getCurrentPageKey())
                .submit();

        XimaRouterActivity.launchToAlbumDetailPage(context,singleAlbumDocId,"album",null,mediaReportElement);
    }
}
