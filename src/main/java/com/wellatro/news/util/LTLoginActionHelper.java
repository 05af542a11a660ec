package com.wellatro.news.util;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;

import com.wellatro.news.data.GlobalDataCache;
import com.wellatro.news.data.HipuAccount;
import com.wellatro.news.ui.content.YdWebViewActivity;
import com.wellatro.news.ui.guide.NormalLoginActivity;
import com.wellatro.news.ui.guide.NormalLoginPosition;
import com.wellatro.news.ui.newslist.data.FullContentNaviItem;

/**
 * Opens a navigation item that leads to a partner's sign-up page, which needs a logged-in user:
 * a guest is sent to login first.
 */
public class LTLoginActionHelper {
    private final Context mContext;

    public LTLoginActionHelper(Context context) {
        mContext = context;
    }

    public void doWhat(FullContentNaviItem item) {
        if (item == null || TextUtils.isEmpty(item.actionId) || !(mContext instanceof Activity)) {
            return;
        }
        HipuAccount account = GlobalDataCache.getInstance().getActiveAccount();
        if (account == null || account.accountType == HipuAccount.ACCOUNT_TYPE_GUEST) {
            NormalLoginActivity.launch(mContext, NormalLoginPosition.FULL_CONTENT, false);
            return;
        }
        YdWebViewActivity.launchActivity((Activity) mContext, item.title, false, item.actionId);
    }
}
