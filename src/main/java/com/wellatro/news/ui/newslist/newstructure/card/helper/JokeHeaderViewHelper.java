/*
 * Handles the two buttons in the joke list header: browsing user-generated jokes and publishing a
 * joke. Each sends a click report first. A guest account is then sent to a light login screen,
 * after registering channel "g181" and the current channel's from id with ChannelEnterManager,
 * while a logged-in user goes straight to the target screen. updateRelatedData must supply the
 * context and refresh data beforehand.
 */
package com.wellatro.news.ui.newslist.newstructure.card.helper;

import android.content.Context;
import android.content.Intent;

import com.wellatro.account.api.AccountApiService;
import com.wellatro.beehive.api.ApiServiceManager;
import com.wellatro.news.data.GlobalDataCache;
import com.wellatro.news.ui.guide.NormalLoginPosition;
import com.wellatro.news.ui.guide.OnLoginStateListener;
import com.wellatro.news.ui.navibar.navigation.ChannelEnterManager;
import com.wellatro.news.ui.newslist.cardWidgets.viewholder.ActionHelperRelatedData;
import com.wellatro.news.ui.newslist.data.JokeTitleCard;
import com.wellatro.news.ui.newslist.newstructure.common.adapter.RefreshData;
import com.wellatro.news.ui.newslist.newstructure.ugc.presentation.UGCActivity;
import com.wellatro.news.ui.publishjoke.JokePublishActivity;
import com.wellatro.news.util.CustomizedToastUtil;
import com.wellatro.report.Report;

/**
 * purpose: acting as helper class providing actions on the click on cards.
 */

public class JokeHeaderViewHelper implements IActionHelper<JokeTitleCard> {
    public Context mContext;
    public RefreshData refreshData;

    @Override
    public void updateRelatedData(ActionHelperRelatedData relatedData) {
        refreshData = relatedData.refreshData;
        mContext = relatedData.context;
    }

    public static JokeHeaderViewHelper createFrom() {
        return new JokeHeaderViewHelper();
    }

    /**
     * For a logged-in user, opens the UGC screen with the current channel id and from id, which
     * requires refreshData.
     */
    public void launchUGC() {
        new Report.Builder(801).page(17).card(86)
                .submit();
        if (GlobalDataCache.getInstance().getActiveAccount().isGuestAccount()) {
            ChannelEnterManager.getInstance().setJumpToChannelAfterLogin("g181", refreshData.channel.fromId);
            ApiServiceManager.get(AccountApiService.class).launchLightLoginActivityWithListener(mContext, new OnLoginStateListener() {
                @Override
                public void onLoginSuccess(Intent data) {
                    // A successful login only shows a prompt; the UGC screen is not opened, so the
                    // user has to tap again.
                    CustomizedToastUtil.showPrompt(2131886941, true);
                }

                @Override
                public void onLoginCancel() {

                }
            }, 0, NormalLoginPosition.JOKE_VIEW);
        } else {
            Intent intent = new Intent(mContext, UGCActivity.class);
            intent.putExtra("channelid", refreshData.channel.id);
            intent.putExtra("from_id", refreshData.channel.fromId);
            mContext.startActivity(intent);
        }
    }

    /**
     * Unlike launchUGC, a successful login here goes straight on to the publish screen.
     */
    public void publishJoke() {
        new Report.Builder(801).page(17).card(85)
                .submit();
        if (GlobalDataCache.getInstance().getActiveAccount().isGuestAccount()) {
            ChannelEnterManager.getInstance().setJumpToChannelAfterLogin("g181", refreshData.channel.fromId);

            ApiServiceManager.get(AccountApiService.class).launchLightLoginActivityWithListener(mContext, new OnLoginStateListener() {
                @Override
                public void onLoginSuccess(Intent data) {
                    // Guards against the context having been cleared while the login screen was
                    // open.
                    if(mContext==null) return;
                    mContext.startActivity(new Intent(mContext, JokePublishActivity.class));
                    // Registers the same channel a second time after starting the publish screen.
                    ChannelEnterManager.getInstance().setJumpToChannelAfterLogin("g181", refreshData.channel.fromId);
                }

                @Override
                public void onLoginCancel() {

                }
            }, 0, NormalLoginPosition.JOKE_PUBLISH);
        } else {
            // A logged-in user needs no refresh data here; only the guest path reads it.
            mContext.startActivity(new Intent(mContext, JokePublishActivity.class));
        }
    }


}
