/*
 * Static state and helpers for sending the user back to the app that opened this one through a
 * deep link. setBackUrl stores the return link and clears hasBack. canShowBtn and canBack decide
 * from the ROM checks and the stored link and name whether the back button may appear. openBackUrl
 * launches the link through openAppWithUrl and, on success, sets hasBack and clears the link and
 * name. All fields are static, so every screen shares this state.
 */
package com.wellatro.news.ui;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.wellatro.news.util.ContextUtil;
import com.wellatro.news.util.LogUtils;
import com.wellatro.news.util.RomUtil;

import java.util.List;

/**
 * Detect if app installed, open url to the app if installed, manage the status of return button.
 */

public class DeepLinkBackUtil {
    public static String backUrl;
    public static String buttonName;
    public static boolean hasBack;

    public static String getButtonName() {
        return buttonName;
    }

    public static void setButtonName(String name) {
        DeepLinkBackUtil.buttonName = name;
    }

    /**
     * Set the deep link used to return, and reset the back state.
     *
     * @param backUrl the deep link to back to app
     */
    public static void setBackUrl(String backUrl) {
        hasBack = false;
        DeepLinkBackUtil.backUrl = backUrl;
    }

    /**
     * hasBack is left as it is, so after a successful return canBack stays false until setBackUrl
     * is called again.
     */
    public static void clearBackInfo() {
        backUrl = null;
        buttonName = null;
    }

    /**
     * Only non-http(s) schemes can count, so a web link always gives false. Any other link counts
     * as installed when at least one activity resolves its VIEW intent with MATCH_DEFAULT_ONLY.
     */
    public static boolean hasAppInstalled(@NonNull String url) {
        boolean bool = false;
        Context mContext = ContextUtil.getContext();
        if (!(TextUtils.equals("http", Uri.parse(url).getScheme()) ||
                TextUtils.equals("https", Uri.parse(url).getScheme()))) {
            Intent intent = new Intent(Intent.ACTION_VIEW);
            intent.setData(Uri.parse(url));
            List<ResolveInfo> resolveInfoList = mContext.getPackageManager().queryIntentActivities(intent, PackageManager.MATCH_DEFAULT_ONLY);
            if (resolveInfoList != null && !resolveInfoList.isEmpty()) {
                bool = true;
            }
        }
        return bool;
    }


    /**
     * NEW_TASK allows starting from a non-activity context; a failed start is logged and reported
     * as false.
     */
    public static boolean openAppWithUrl(Context context, String url) {
        if (!TextUtils.isEmpty(url) && hasAppInstalled(url)) {
            try {
                Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                context.startActivity(intent);
                return true;
            } catch (Exception e) {
                LogUtils.printStackTrace(e);
            }
        }
        return false;
    }


    public static boolean openBackUrl(Context context) {
        boolean canOpen = openAppWithUrl(context, backUrl);
        if (canOpen) {
            hasBack = true;
            clearBackInfo();
        }
        return canOpen;
    }

    /**
     * When RomUtil.isOppo() holds, both a link and a button name are required; when
     * RomUtil.isVivo() holds, the link alone is enough.
     */
    public static boolean canShowBtn() {
        return (RomUtil.isOppo() && !TextUtils.isEmpty(backUrl) && !TextUtils.isEmpty(buttonName)) ||
                (RomUtil.isVivo() && !TextUtils.isEmpty(backUrl));
    }

    public static boolean canBack() {
        return (RomUtil.isOppo() || RomUtil.isVivo()) && !hasBack && !TextUtils.isEmpty(backUrl);
    }


}
