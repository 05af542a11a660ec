/*
 * Opens a profile feed page for the profileId in a parsed payload, using the context stored by
 * updateRefreshDataAndContext. The RefreshData argument is not kept, so only the context matters
 * for this action.
 */
package com.wellatro.news.ui.newslist.newstructure.card.helper.template;

import android.content.Context;

import com.wellatro.news.profile.ProfileFeedActivityV2;
import com.wellatro.news.ui.newslist.newstructure.common.adapter.RefreshData;

public class ProfileAction implements ITemplateAction<ProfileAction.Data> {

    /**
     * data
     */
    public static class Data implements IActionData {
        public String profileId;
        public String tab;
    }

    public Context context;

    @Override
    public void processAction(IActionDataParser<ProfileAction.Data> actionDataParser) {
        // With a null parser there is nothing to read, so the call returns without launching.
        if (actionDataParser == null) {
            return;
        }

        // 1. parse data
        Data data = actionDataParser.parse();

        // 2. send data to specific handler to perform jump logic
        String profileId = data.profileId;
        ProfileFeedActivityV2.launchActivity(context, profileId);
    }

    @Override
    public void updateRefreshDataAndContext(RefreshData adapter, Context context) {
        this.context = context;
    }

}
