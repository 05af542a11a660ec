/*
 * Opens NavibarHomeActivity at group "g181" when the default user data holds that channel, and
 * otherwise opens MyFollowedActivity with the value from AccountUtils.getCurrentAccountUtk(). The
 * parser argument is never read.
 */
package com.wellatro.news.ui.newslist.newstructure.card.helper.template;

import android.app.Activity;
import android.content.Context;

import com.wellatro.news.data.GlobalDataCache;
import com.wellatro.news.ui.navibar.AccountUtils;
import com.wellatro.news.ui.navibar.MyFollowedActivity;
import com.wellatro.news.ui.navibar.NavibarHomeActivity;
import com.wellatro.news.ui.newslist.newstructure.common.adapter.RefreshData;

public class WemediaCenterAction implements ITemplateAction{

    public Context context;

    @Override
    public void processAction(IActionDataParser parser) {
        if(GlobalDataCache.getInstance().getDefaultUserData().getYidianhaoChannel("g181") != null){
            // context is cast to Activity here; it comes from updateRefreshDataAndContext.
            NavibarHomeActivity.launchToGroup((Activity)context, "g181", "-994", false, false, false);
        } else {
            MyFollowedActivity.launchActivity(context, AccountUtils.getCurrentAccountUtk(), true);
        }
    }

    @Override
    public void updateRefreshDataAndContext(RefreshData refreshData, Context context) {
        this.context = context;
    }
}
