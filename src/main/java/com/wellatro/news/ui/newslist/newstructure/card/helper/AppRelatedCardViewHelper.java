/*
 * Opens the group screen for an app card's app_id, or shows a prompt when there is no Activity to
 * launch from. Unlike clickCard in the app card helper, openApp does not check for a null card.
 */
package com.wellatro.news.ui.newslist.newstructure.card.helper;

import android.app.Activity;
import android.content.Context;

import com.wellatro.news.ui.navibar.NavibarHomeActivity;
import com.wellatro.news.ui.newslist.data.AppCardWithNews;
import com.wellatro.news.util.CustomizedToastUtil;

public class AppRelatedCardViewHelper extends NewsBaseCardViewHelper<AppCardWithNews> {

    public static AppRelatedCardViewHelper createFrom(){
        return  new AppRelatedCardViewHelper();
    }

    public void openApp(AppCardWithNews card) {
        // createFrom leaves context unset, so updateRelatedData must run before openApp is called.
        if (context instanceof Activity){
            NavibarHomeActivity.launchToGroup((Activity) context,card.app_id,null,false);
        }else {
            CustomizedToastUtil.showPrompt(context.getString(2131886264),true);
        }
    }
}
