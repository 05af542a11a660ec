/*
 * Keeps a static application Context and uses it for string lookup and for checking whether share
 * targets are installed. init must run first, since getString and the QQ and WeChat checks read
 * the stored context.
 */
package unnamed;

import android.content.Context;

import androidx.annotation.NonNull;

import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.tencent.tauth.Tencent;
import com.wellatro.share2.YdSocialMedia;

public class ShareAppHelper {
    public static Context appContext;
    public static boolean initialized;


    public static void init(Context appContext) {
        // Only the first non-null context is kept; later init calls are ignored.
        if (ShareAppHelper.appContext == null) {
            ShareAppHelper.appContext = appContext;
        }
    }

    public static Context getAppContext() {
        return appContext;
    }

    public static String getString(int resId) {
        return appContext.getString(resId);
    }

    public static boolean isMediaInstalled(@NonNull YdSocialMedia media) {
        // DINGDING always reports false, QQ and QZONE ask the Tencent SDK, and WEIXIN and
        // PENGYOUQUAN ask the WeChat API. Any other value reports true.
        boolean installed = true;
        switch (media) {
            case DINGDING:
                installed = false;
                break;
            case QQ:
            case QZONE:
                // The permission flag is set before createInstance, and a fresh SDK instance is
                // created on every call.
                Tencent.setIsPermissionGranted(true);
                com.tencent.tauth.Tencent authTencent = com.tencent.tauth.Tencent.createInstance(ShareManager.getInstance().getConfig().getQQAppId(), appContext);
                installed = authTencent.isQQInstalled(appContext);
                break;
            case WEIXIN:
            case PENGYOUQUAN:
                IWXAPI api = WXAPIFactory.createWXAPI(appContext, ShareManager.getInstance().getConfig().getWechatAppId(), true);
                installed = api.isWXAppInstalled();
                break;
            default:
                break;
        }

        return installed;
    }

    public static int getBufferSize() {
        // 128 * 1024 = 131072.
        return 128 * 1024;
    }
}
