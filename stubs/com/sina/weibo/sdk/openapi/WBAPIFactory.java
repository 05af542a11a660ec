// Stand-in for the Sina Weibo SDK (not served by any registry): sign-in and sharing are not available.
package com.sina.weibo.sdk.openapi;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.sina.weibo.sdk.api.WeiboMultiMessage;
import com.sina.weibo.sdk.auth.AuthInfo;
import com.sina.weibo.sdk.auth.WbAuthListener;
import com.sina.weibo.sdk.common.UiError;
import com.sina.weibo.sdk.share.WbShareCallback;

public final class WBAPIFactory {
    /** Error code for "the Weibo SDK is not present". */
    public static final int ERROR_NOT_AVAILABLE = -1;
    private static final String NOT_AVAILABLE = "the Weibo SDK is not available";

    private WBAPIFactory() {
    }

    public static IWBAPI createWBAPI(Context context) {
        return new UnavailableWBAPI();
    }

    private static final class UnavailableWBAPI implements IWBAPI {
        private WbShareCallback pendingShareCallback;

        @Override
        public void registerApp(Context context, AuthInfo authInfo) {
        }

        @Override
        public boolean isWBAppInstalled() {
            return false;
        }

        @Override
        public void authorize(Activity activity, WbAuthListener listener) {
            if (listener != null) {
                listener.onError(new UiError(ERROR_NOT_AVAILABLE, NOT_AVAILABLE, null));
            }
        }

        @Override
        public void authorizeCallback(Activity activity, int requestCode, int resultCode, Intent data) {
        }

        @Override
        public void shareMessage(Activity activity, WeiboMultiMessage message, boolean clientOnly) {
            if (activity instanceof WbShareCallback) {
                ((WbShareCallback) activity).onError(new UiError(ERROR_NOT_AVAILABLE, NOT_AVAILABLE, null));
            }
        }

        @Override
        public void doResultIntent(Intent intent, WbShareCallback callback) {
            if (callback != null) {
                callback.onError(new UiError(ERROR_NOT_AVAILABLE, NOT_AVAILABLE, null));
            }
        }
    }
}
