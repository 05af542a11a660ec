/*
 * Opens a ranking board for audio or comic content, chosen by the payload's type and compared
 * without regard to case. "ximafm" goes to the XimaRouterActivity leaderboard with a report
 * element built from the stored RefreshData; "comic" goes to ComicRouter.toBoard. Other types open
 * nothing. The context and RefreshData come from updateRefreshDataAndContext, which should run
 * first.
 */
package com.wellatro.news.ui.newslist.newstructure.card.helper.template;

import android.content.Context;

import com.wellatro.news.report.MediaReportElementHelper;
import com.wellatro.news.ui.newslist.newstructure.comic.ComicRouter;
import com.wellatro.news.ui.newslist.newstructure.common.adapter.RefreshData;
import com.wellatro.news.ui.newslist.newstructure.xima.XimaRouterActivity;

/**
 * rank list of audio or comic
 */
public class RankListAction implements ITemplateAction<RankListAction.Data> {

    public static class Data implements IActionData {

        public String type;
        public String rankType;
        public int rankListId;
    }

    public Context context;
    public RefreshData refreshData;


    @Override
    public void processAction(IActionDataParser<RankListAction.Data> actionDataParser) {

        if (actionDataParser == null) {
            return;
        }
        Data data = actionDataParser.parse();
        String type = data.type;
        String rankType = data.rankType;
        int rankListId = data.rankListId;

        // type can be ximafm or comic
        if ("ximafm".equalsIgnoreCase(type)) {
            XimaRouterActivity.launchToLeaderboardPage(context, rankType, rankListId, MediaReportElementHelper.createFromAudio(null, refreshData));
        } else if ("comic".equalsIgnoreCase(type)) {
            ComicRouter.toBoard(context, rankType, rankListId);
        }
    }

    @Override
    public void updateRefreshDataAndContext(RefreshData adapter, Context context) {
        this.context = context;
        this.refreshData = adapter;
    }
}
