/*
 * Keeps a process-wide Context and uses it to resolve string resources and to check, through the
 * QQ and WeChat SDKs, whether a share target app is installed. setContext has to run before the
 * other methods, since they read the stored context.
 */
package com.wellatro.share2.utils;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.annotation.StringRes;

import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.tencent.tauth.Tencent;
import com.wellatro.share2.YdShare;
import com.wellatro.share2.YdSocialMedia;

public class YdShareUtil {

    public static Context context;

    /**
     * Only the first non-null context is kept; later calls are ignored.
     */
    public static void setContext(Context context) {
        if (YdShareUtil.context == null) {
            YdShareUtil.context = context;
        }
    }

    public static Context getContext() {
        return context;
    }

    public static String getString(@StringRes int id) {
        return context.getString(id);
    }

    public static boolean isWeiboBinded = false;

    /**
     * Targets with no case here report true, and DINGDING always reports false.
     */
    public static boolean isSocialMediaAvailable(@NonNull YdSocialMedia media) {
        boolean result = true;
        switch (media) {
            case QQ:
            case QZONE:
                Tencent.setIsPermissionGranted(true);
                Tencent mTencent = Tencent.createInstance(YdShare.getInstance().getConfiguration().getQQAppId(), context);
                result = mTencent.isQQInstalled(context);
                break;
            case WEIXIN:
            case PENGYOUQUAN:
                IWXAPI api = WXAPIFactory.createWXAPI(context, YdShare.getInstance().getConfiguration().getWechatAppId(), true);
                result = api.isWXAppInstalled();
                break;
            case DINGDING:
                result = false;
                break;
        }

        return result;
    }

    /**
     * 获取小程序的最大缩略图长度
     */
    public static int getMaxLengthFormMiniProgramThumb() {
        // 128 shifted left by 10 is 131072 bytes, that is 128 KiB.
        return 128 << 10;
    }
}
