/*
 * Opens the wallet web page whose link comes from the cached profile line of type "wallet". A
 * guest account is sent to the login screen first, and the page opens only after login succeeds
 * while the context is still a running Activity. Other accounts get the page at once, and a report
 * event is submitted. processAction uses the context stored by updateRefreshDataAndContext, so
 * that call must come first.
 */
package com.wellatro.news.ui.newslist.newstructure.card.helper.template;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import com.wellatro.account.api.AccountApiService;
import com.wellatro.beehive.api.ApiServiceManager;
import com.wellatro.news.data.GlobalDataCache;
import com.wellatro.news.ui.content.RichmanRaceWebActivity;
import com.wellatro.news.ui.guide.NormalLoginPosition;
import com.wellatro.news.ui.guide.OnLoginStateListener;
import com.wellatro.news.ui.navibar.profile.naviprofile.NaviProfileDataCache;
import com.wellatro.news.ui.navibar.profile.naviprofile.data.NaviProfileLineData;
import com.wellatro.news.ui.newslist.newstructure.common.adapter.RefreshData;
import com.wellatro.report.Report;

/**
 * jump to the wallet page; guests have to log in first
 */
public class JifenCenterAction implements ITemplateAction {

    public Context context;

    @Override
    public void processAction(IActionDataParser data) {
        NaviProfileLineData naviProfileLineData = NaviProfileDataCache.getInstance().getNaviProfileLineDataForSpecificType("wallet");
        // If there is no cached wallet line or its link is empty, the method does nothing.
        if (naviProfileLineData != null && !TextUtils.isEmpty(naviProfileLineData.getLink())) {
            final String pocketUrl = naviProfileLineData.getLink();
            if (GlobalDataCache.getInstance().getActiveAccount().isGuestAccount()) {
                ApiServiceManager.get(AccountApiService.class).launchNormalLoginActivityWithListener(
                        context,
                        new OnLoginStateListener() {
                            @Override
                            public void onLoginSuccess(Intent data) {
                                // Login completes later through this callback, so the check avoids
                                // launching from a non-Activity context or from an Activity that
                                // is already finishing.
                                if (context instanceof Activity && !((Activity) context).isFinishing()) {
                                    RichmanRaceWebActivity.launch(context, pocketUrl);
                                }
                            }

                            // Cancelling the login opens nothing and leaves the user on the
                            // current screen.
                            @Override
                            public void onLoginCancel() {
                            }
                        },
                        1,
                        NormalLoginPosition.RICH_MAN_RACE
                );
            } else {
                RichmanRaceWebActivity.launch(context, pocketUrl);
                // The report is sent only on the non-guest path; the post-login launch above
                // submits none.
                new Report.Builder(3001)
                        .page(105).submit();
            }
        }
    }

    @Override
    public void updateRefreshDataAndContext(RefreshData adapter, Context context) {
        // card data is not necessary here
        this.context = context;
    }

}
