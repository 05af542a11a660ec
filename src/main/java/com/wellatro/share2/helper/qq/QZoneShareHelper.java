/*
 * Sends a share to QZone through the Tencent SDK, using publishToQzone for image data and
 * shareToQzone for everything else. It follows the QQ helper's flow: only QZoneShareData passes
 * validation, and convertData builds the Bundle. The listener from getListener turns SDK outcomes
 * into the base class's cancel, success and error-2 notifications.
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
import com.wellatro.share2.YdShareDataType;
import com.wellatro.share2.helper.BaseShareHelper;
import com.wellatro.share2.sharedata.IShareData;
import com.wellatro.share2.sharedata.QZoneShareData;
import com.wellatro.share2.utils.YdShareUtil;

import java.util.ArrayList;

public class QZoneShareHelper extends BaseShareHelper {

    @Override
    public boolean checkDataValid(IShareData shareData) {
        return shareData instanceof QZoneShareData;
    }

    @Override
    public void shareInner(@NonNull final Activity activity, @NonNull YdShareConfiguration configuration, @NonNull IShareData shareData) {
        Tencent.setIsPermissionGranted(true);
        // Unlike the QQ helper, the activity itself is passed to the SDK as the context.
        final Tencent tencent = Tencent.createInstance(configuration.getQQAppId(), activity);
        final IUiListener listener = getListener();
        if (activity instanceof IOnActivityResultSender) {
            final IOnActivityResultSender shareCallbackSender = (IOnActivityResultSender)activity;
            shareCallbackSender.setReceiver(new IOnActivityResultReceiver() {
                @Override
                public boolean onActivityResult(int requestCode, int resultCode, Intent data) {
                    boolean result = Tencent.onActivityResultData(requestCode, resultCode, data, listener);
                    // Detached only when the SDK accepts the result; results it returns false for
                    // leave the receiver in place for a later one.
                    if (result) {
                        shareCallbackSender.setReceiver(null);
                    }
                    return result;
                }
            });
        }
        // Example: IMAGE data goes to publishToQzone with req_type 3, while a non-image share goes
        // to shareToQzone with req_type 1.
        if (shareData.getDataType() == YdShareDataType.IMAGE) {
            tencent.publishToQzone(activity, convertData(shareData), listener);
        } else {
            tencent.shareToQzone(activity, convertData(shareData), listener);
        }
    }

    public final IUiListener getListener() {
        return new IUiListener() {
            @Override
            public void onCancel() {
                notifyCancel();
            }

            @Override
            public void onComplete(Object response) {
                notifySuccess(YdShareUtil.getString(R.string.share_success));
            }

            @Override
            public void onError(UiError e) {
                // Same mapping as the QQ helper: a missing message becomes null, with code 2.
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
     * Only non-empty values are written. Unlike the QQ Bundle, this one carries no appName, cflag
     * or local image path. Images go under imageUrl as a string list, which is left out when null
     * or empty.
     */
    public static Bundle convertData(IShareData shareData) {
        QZoneShareData qqShareData = (QZoneShareData) shareData;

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

        ArrayList<String> imageUrls = qqShareData.getImageUrls();
        if (imageUrls != null && !imageUrls.isEmpty()) {
            params.putStringArrayList("imageUrl", imageUrls);
        }

        int type = getKeyType(qqShareData);
        if (type != -1) {
            params.putInt("req_type", type);
        }

        return params;
    }

    /**
     * Yields 3 for IMAGE and 1 for any other type, so convertData always sets req_type.
     */
    public static int getKeyType(IShareData shareData) {
        int type = 1;
        switch (shareData.getDataType()) {
            case IMAGE:
                type = 3;
                break;
            default:
                break;
        }
        return type;
    }
}
