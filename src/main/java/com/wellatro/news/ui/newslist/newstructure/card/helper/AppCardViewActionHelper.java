/*
 * Opens the group screen for a card's id when the helper's context is an Activity, and shows a
 * prompt otherwise. createFrom returns an empty helper, so updateRelatedData must set its context
 * before clickCard runs.
 */
package com.wellatro.news.ui.newslist.newstructure.card.helper;

import android.app.Activity;
import android.content.Context;

import com.wellatro.news.data.card.Card;
import com.wellatro.news.ui.navibar.NavibarHomeActivity;
import com.wellatro.news.util.CustomizedToastUtil;

public class AppCardViewActionHelper<GenericCard extends Card> extends BaseCardViewActionHelper<GenericCard> {

    public void clickCard(Card card) {
        if (card == null){
            return;
        }
        // launchToGroup needs an Activity to start from, so any other context gets the prompt
        // instead.
        if (context instanceof Activity){
            NavibarHomeActivity.launchToGroup((Activity) context,card.id,null,false);
        }else {
            CustomizedToastUtil.showPrompt(context.getString(2131886264),true);
        }
    }

    public static AppCardViewActionHelper createFrom(){
        return  new AppCardViewActionHelper();
    }


}
