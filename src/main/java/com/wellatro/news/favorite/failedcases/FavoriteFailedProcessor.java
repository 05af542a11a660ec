/*
 * Turns a favorite-operation error code into feedback for the user. Most codes show a toast. For
 * an account whose username starts with "HG_", the limit codes 255 and 257 show a dialog offering
 * to log in instead. Code 0 shows nothing, and nothing at all is shown when the context is an
 * Activity that is finishing.
 */
package com.wellatro.news.favorite.failedcases;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.text.TextUtils;

import com.wellatro.account.api.AccountApiService;
import com.wellatro.beehive.api.ApiServiceManager;
import com.wellatro.news.data.GlobalDataCache;
import com.wellatro.news.data.HipuAccount;
import com.wellatro.news.ui.guide.NormalLoginPosition;
import com.wellatro.news.ui.widgets.dialog.LocationSwitchSimpleDialog;
import com.wellatro.news.util.CustomizedToastUtil;

public class FavoriteFailedProcessor {

    public static void failed(final Context context, int errorCode) {

        // Only a finishing Activity stops processing. A null context or a context that is not an
        // Activity continues.
        if (context != null && (context instanceof Activity) && ((Activity) context).isFinishing()) {
            return;
        }

        String title = null;
        String msg = null;
        HipuAccount account = GlobalDataCache.getInstance().getActiveAccount();
        // The active account is dereferenced directly, so one must be set. A null or empty
        // username counts as not "HG_".
        boolean isHgAccount = !TextUtils.isEmpty(account.username) && account.username.startsWith("HG_");

        // This flag is set only for codes 255 and 257 with an "HG_" account, and title and msg are
        // always set at the same time.
        boolean isGoLoginDialogGoToShow = false;
        switch (errorCode) {
            case 0:
                break;
            case 14:
                //收藏达到今日上限
                CustomizedToastUtil.showPrompt("今日收藏已达上限，请明日再试", false);
                break;
            case 254:
                CustomizedToastUtil.showPrompt("当前收藏文章数已达上限，若需收\n藏新内容，请先清理收藏夹", true);
                break;
            case 255:
                if (isHgAccount) {
                    isGoLoginDialogGoToShow = true;
                    title = "当前收藏数已达上限，登录后才";
                    msg = "可收藏更多哦~";
                } else {
                    CustomizedToastUtil.showPrompt("收藏失败，请稍后再试！", false);
                }
                break;
            case 256:
                CustomizedToastUtil.showPrompt("当前标签数已达上限，若需新增，\n请先清理已有标签~", false);
                break;
            case 257:
                if (isHgAccount) {
                    isGoLoginDialogGoToShow = true;
                    title = "当前标签数已达上限，登录后才可创";
                    msg = "建更多哦~";
                } else {
                    CustomizedToastUtil.showPrompt("建立标签失败，请稍后再试试~", false);
                }
                break;
            // Any code not listed above gets the generic failure prompt.
            default:
                CustomizedToastUtil.showPrompt("收藏操作失败，请稍后再试试~", false);
                break;
        }

        if (isGoLoginDialogGoToShow) {
            new LocationSwitchSimpleDialog.LocationSwitchSimpleDialogBuilder()
                    .setMessage(title, msg)
                    .setLeftBtnStr("取消")
                    .setRightBtnStr("去登录")
                    .setSimpleListener(new LocationSwitchSimpleDialog.SimpleListener() {
                        @Override
                        public void onBtnLeftClick(Dialog dialog) {

                        }

                        @Override
                        public void onBtnRightClick(Dialog dialog) {
                            // The right button starts the normal login screen through the account
                            // service, passing request code 1234 and the favourite login-card
                            // position.
                            ApiServiceManager.get(AccountApiService.class).launchNormalLoginActivityWithListener(context, null,
                                    1234, NormalLoginPosition.LOGIN_CARD_FAVOURITE);

                        }
                    })
                    .createDialog(context)
                    .show();
        }
    }

}
