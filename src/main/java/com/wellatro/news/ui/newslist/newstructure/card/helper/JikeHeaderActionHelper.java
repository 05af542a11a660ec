/*
 * Configures AdmireActionHelper with UGC and we-media sub-helpers and adds checks around it.
 * admire and dislike stop early and show a prompt when no network is available, while launchSource
 * and requestStatus pass straight through. It also answers whether an IAdmirable carries UGC info
 * or a we-media channel, and whether a follow button should be hidden for a given user token.
 */
package com.wellatro.news.ui.newslist.newstructure.card.helper;

import android.content.Context;
import android.text.TextUtils;

import com.wellatro.account.api.AccountApiService;
import com.wellatro.beehive.api.ApiServiceManager;
import com.wellatro.news.data.GlobalDataCache;
import com.wellatro.news.data.blacklist.Blacklist;
import com.wellatro.news.ui.newslist.data.IAdmirable;
import com.wellatro.news.ui.newslist.data.IUgcInfo;
import com.wellatro.news.ui.newslist.data.IWeMediaInfo;
import com.wellatro.news.ui.newslist.newstructure.card.helper.admire.AdmireActionHelper;
import com.wellatro.news.ui.newslist.newstructure.card.helper.admire.IAdmireActionHelper;
import com.wellatro.news.ui.newslist.newstructure.card.helper.admire.UGCActionHelper;
import com.wellatro.news.ui.newslist.newstructure.card.helper.admire.WeMediaActionHelper;
import com.wellatro.news.util.CustomizedToastUtil;
import com.wellatro.news.util.NetworkUtil;
import com.wellatro.news.util.ResourceUtil;

public class JikeHeaderActionHelper extends AdmireActionHelper {
    public JikeHeaderActionHelper(Context context) {
        // Both sub-helpers are set at construction, so the base class has them before any action
        // is called.
        setUgcActionHelper(new UGCActionHelper(context));
        setWeMediaActionHelper(new WeMediaActionHelper(context));
    }

    @Override
    public void launchSource(IAdmirable card, IAdmireActionHelper.IUiCallback callback) {
        super.launchSource(card, callback);
    }

    @Override
    public void requestStatus(IAdmirable card, IAdmireActionHelper.IUiCallback callback) {
        super.requestStatus(card, callback);
    }

    @Override
    public void admire(IAdmirable card, IAdmireActionHelper.IUiCallback callback) {
        if (netBroken()) return;
        super.admire(card, callback);
    }

    @Override
    public void dislike(IAdmirable card, IAdmireActionHelper.IUiCallback callback) {
        if (netBroken()) return;
        super.dislike(card, callback);
    }

    /**
     * Showing the prompt is a side effect; a true result tells the caller to abort the action.
     */
    public final boolean netBroken() {
        if (!NetworkUtil.isNetworkAvailable()) {
            // prompt shown when the network is unavailable
            CustomizedToastUtil.showPrompt(ResourceUtil.getString(2131887236), false);
            return true;
        }
        return false;
    }

    public boolean isValidUgc(IAdmirable data) {
        // True only for an IUgcInfo with non-null info; null data gives false because instanceof
        // is false for null.
        return data instanceof IUgcInfo && ((IUgcInfo) data).getUgcInfo() != null;
    }

    public boolean isValidWemedia(IAdmirable data) {
        // True only for an IWeMediaInfo whose channel is non-null; null data gives false.
        return data instanceof IWeMediaInfo && ((IWeMediaInfo) data).getWeMediaChannel() != null;
    }

    public boolean isInvalidDisplayUgcFollowBtn(String utk) {
        // Hidden for a null or empty token, for the active account's own token, or for a token on
        // the blacklist; a null blacklist counts as nobody blocked. For example, passing the
        // active account's utk returns true.
        if (TextUtils.isEmpty(utk)) return true;
        Blacklist blacklist = ApiServiceManager.get(AccountApiService.class).getBlackList();
        return TextUtils.equals(utk, GlobalDataCache.getInstance().getActiveAccount().utk) || (blacklist != null && blacklist.containUser(utk));
    }
}
