/*
 * Routes a parsed payload to one of three navigation targets chosen by openType: 0 opens the "tv"
 * bottom tab, 1 opens a channel through gotoMiguChannel, and 2 opens a channel through
 * launchSearchResultChannel. Before routing, categoryId and openValue are handed to
 * MiguJumpManager. The context has to be set through updateRefreshDataAndContext first, which also
 * passes it on to the helper.
 */
package com.wellatro.news.ui.newslist.newstructure.card.helper.template;

import android.content.Context;

import com.wellatro.news.ui.newslist.newstructure.card.helper.MiguTvCardViewActionHelper;
import com.wellatro.news.ui.newslist.newstructure.common.adapter.RefreshData;
import com.wellatro.news.ui.newslist.newstructure.migutv.navi.presentation.MiguJumpManager;

public class MiguTvJumpChannelAction implements ITemplateAction<MiguTvJumpChannelAction.Data> {

    public static class Data implements IActionData {
        public String categoryId;
        public int openType;
        public String openValue;
    }

    public Context context;
    public MiguTvCardViewActionHelper miguTvCardViewActionHelper;

    public MiguTvJumpChannelAction() {
        miguTvCardViewActionHelper = new MiguTvCardViewActionHelper<>();
    }

    @Override
    public void processAction(IActionDataParser<Data> actionDataParser) {
        if (actionDataParser == null) {
            return;
        }
        Data data = actionDataParser.parse();

        MiguJumpManager.newInstance().setJumpCategoryId(data.categoryId);
        MiguJumpManager.newInstance().setJumpCardValue(data.openValue);
        // Any other openType still records the category and value in MiguJumpManager but navigates
        // nowhere.
        switch (data.openType) {
            case 0:
                launchBottomTab(data);
                break;
            case 1:
                launchHomeChannel(data);
                break;
            case 2:
                launchChannelDetail(data);
                break;
            default:
                break;
        }
    }

    /**
     * Builds a BottomTabAction payload naming the "tv" tab with a fixed backup channel id, and
     * launches it with the stored context.
     */
    public final void launchBottomTab(Data data) {
        BottomTabAction.Data tabData = new BottomTabAction.Data();
        tabData.tab = "tv";
        tabData.backupChannelFromId = "t2214612";
        BottomTabAction.launchBottomTab(context, tabData);
    }

    public final void launchHomeChannel(Data data) {
        miguTvCardViewActionHelper.gotoMiguChannel(null, "t2214612");
    }

    public final void launchChannelDetail(Data data) {
        miguTvCardViewActionHelper.launchSearchResultChannel("t2214612");
    }

    @Override
    public void updateRefreshDataAndContext(RefreshData adapter, Context context) {
        this.context = context;
        // The helper keeps its own copy of the context, which the channel launches in types 1 and
        // 2 use.
        miguTvCardViewActionHelper.setContext(context);
    }
}
