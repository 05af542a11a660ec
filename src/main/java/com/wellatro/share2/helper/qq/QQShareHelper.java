/*
 * Sends a share to QQ through the Tencent SDK. shareInner creates an SDK instance from the
 * configured QQ app id, builds the request Bundle with convertData and calls shareToQQ. SDK
 * outcomes come back through the listener from getListener, which maps cancel, completion and
 * error onto the base class's notify calls, using error code 2. When the activity can forward
 * activity results, a one-shot receiver routes the next result to the SDK with that same listener.
 */
package com.wellatro.share2.helper.qq;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.tencent.tauth.IUiListener;
import com.tencent.tauth.Tencent;
import com.tencent.tauth.UiError;
import com.wellatro.news.share.R;
import com.wellatro.news.ui.IOnActivityResultReceiver;
import com.wellatro.news.ui.IOnActivityResultSender;
import com.wellatro.share2.YdShareConfiguration;
import com.wellatro.share2.helper.BaseShareHelper;
import com.wellatro.share2.sharedata.IShareData;
import com.wellatro.share2.sharedata.QQShareData;
import com.wellatro.share2.utils.YdShareUtil;

public class QQShareHelper extends BaseShareHelper {

    @Override
    public boolean checkDataValid(IShareData shareData) {
        return shareData instanceof QQShareData;
    }

    @Override
    public void shareInner(@NonNull final Activity activity, @NonNull YdShareConfiguration configuration, @NonNull IShareData shareData) {
        // Called on every share, before the SDK instance is created.
        Tencent.setIsPermissionGranted(true);
        // The application context, not the activity, is handed to the SDK instance.
        final Tencent tencent = Tencent.createInstance(configuration.getQQAppId(), activity.getApplicationContext());
        final IUiListener listener = getListener();
        if (activity instanceof IOnActivityResultSender) {
            final IOnActivityResultSender shareCallbackSender = (IOnActivityResultSender) activity;
            // Registered before shareToQQ so the result of the screen the SDK opens is caught;
            // activities that do not implement the sender interface get no forwarding from this
            // helper.
            shareCallbackSender.setReceiver(new IOnActivityResultReceiver() {
                @Override
                public boolean onActivityResult(int requestCode, int resultCode, Intent data) {
                    boolean result = Tencent.onActivityResultData(requestCode, resultCode, data, listener);
                    // Cleared after the first result whatever the SDK returns, so the receiver
                    // handles exactly one result.
                    shareCallbackSender.setReceiver(null);
                    return result;
                }
            });
        }
        tencent.shareToQQ(activity, convertData(shareData), listener);
    }

    public final IUiListener getListener() {
        return new IUiListener() {
            @Override
            public void onCancel() {
                notifyCancel();
            }

            @Override
            public void onComplete(Object response) {
                // The success message is the share_success string resource; the SDK response
                // object is not used.
                notifySuccess(YdShareUtil.getString(R.string.share_success));
            }

            @Override
            public void onError(UiError e) {
                // A null error or an empty message gives notifyError a null message, still with
                // code 2.
                String errorMsg = null;
                if (e != null && !TextUtils.isEmpty(e.errorMessage)) {
                    errorMsg = e.errorMessage;
                }
                notifyError(2, errorMsg);
            }

            @Override
            public void onWarning(int code) {

            }
        };
    }

    /**
     * Only non-empty values are written, so absent fields leave their keys out of the Bundle. The
     * input must be a QQShareData or the cast throws; share() rules that out through
     * checkDataValid.
     */
    public static Bundle convertData(@NonNull IShareData shareData) {
        QQShareData qqShareData = (QQShareData) shareData;

        Bundle params = new Bundle();

        String appDownloadUrl = qqShareData.getAppDownloadUrl();
        if (!TextUtils.isEmpty(appDownloadUrl)) {
            params.putString("targetUrl", appDownloadUrl);
        }

        String title = qqShareData.getTitle();
        if (!TextUtils.isEmpty(title)) {
            params.putString("title", title);
        }

        String summary = qqShareData.getSummary();
        if (!TextUtils.isEmpty(summary)) {
            params.putString("summary", summary);
        }

        String imageUrl = qqShareData.getImageUrl();
        if (!TextUtils.isEmpty(imageUrl)) {
            // Only URLs starting with "http" are kept, which also covers "https"; a local file is
            // passed separately as imageLocalUrl.
            if (imageUrl.startsWith("http") || imageUrl.startsWith("https")) {
                params.putString("imageUrl", imageUrl);
            }
        }

        String localImagePath = qqShareData.getLocalImagePath();
        if (!TextUtils.isEmpty(localImagePath)) {
            params.putString("imageLocalUrl", localImagePath);
        }

        // Example: for IMAGE data appName is null, req_type is 5 and cflag is -1, so only req_type
        // 5 is added. For any other type the Bundle gets appName from the app_name resource,
        // req_type 1 and cflag 2.
        String appName = getAppName(qqShareData);
        if (!TextUtils.isEmpty(appName)) {
            params.putString("appName", appName);
        }

        int type = getKeyType(qqShareData);
        if (type != -1) {
            params.putInt("req_type", type);
        }

        int cFlag = getExtInt(qqShareData);
        if (cFlag != -1) {
            params.putInt("cflag", cFlag);
        }

        return params;
    }

    public static String getAppName(IShareData shareData) {
        String result;
        switch (shareData.getDataType()) {
            case IMAGE:
                result = null;
                break;
            default:
                result = YdShareUtil.getString(R.string.app_name);
                break;
        }
        return result;
    }

    public static int getKeyType(IShareData shareData) {
        int type = 1;
        switch (shareData.getDataType()) {
            case IMAGE:
                type = 5;
                break;
            default:
                break;
        }
        return type;
    }

    public static int getExtInt(IShareData shareData) {
        int cFlag;
        switch (shareData.getDataType()) {
            case IMAGE:
                cFlag = -1;
                break;
            default:
                cFlag = 2;
                break;
        }
        return cFlag;
    }
}
