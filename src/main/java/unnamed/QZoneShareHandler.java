/*
 * Shares QZoneShareData to QZone through the Tencent SDK. doShare builds a Tencent instance from
 * the configured QQ app id and creates one listener. When the Activity can forward activity
 * results, it also installs a one-shot receiver that feeds those results to the same listener.
 * Image data is sent with publishToQzone and all other data with shareToQzone, both using the
 * Bundle from buildShareParams. The listener reports completion as a success message and errors
 * through notifyShareError.
 */
package unnamed;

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
import com.wellatro.share2.sharedata.IShareData;
import com.wellatro.share2.sharedata.QZoneShareData;

import java.util.ArrayList;

public class QZoneShareHandler extends BaseShareHandler {
    @Override
    public boolean isShareDataValid(IShareData shareData) {
        return shareData instanceof QZoneShareData;
    }

    @Override
    public void doShare(@NonNull final Activity activity, @NonNull YdShareConfiguration shareConfig, @NonNull IShareData data) {
        Tencent.setIsPermissionGranted(true);
        final Tencent tencent = Tencent.createInstance(shareConfig.getQQAppId(), activity);
        // The same listener goes to the share call and to the result receiver, so the outcome
        // reaches one set of callbacks whichever path delivers it.
        final IUiListener listener = createListener();
        // Only an IOnActivityResultSender forwards activity results here. With any other Activity, the SDK
        // result never reaches this listener.
        if (activity instanceof IOnActivityResultSender) {
            final IOnActivityResultSender receiverActivity = (IOnActivityResultSender) activity;
            receiverActivity.setReceiver(new IOnActivityResultReceiver() {
                @Override
                public boolean onActivityResult(int requestCode, int resultCode, Intent data) {
                    final boolean handled = Tencent.onActivityResultData(requestCode, resultCode, data, listener);
                    if (handled) {
                        // The receiver removes itself once the SDK claims a result. A result the
                        // SDK does not handle leaves the receiver installed for the next one.
                        receiverActivity.setReceiver(null);
                    }
                    return handled;
                }
            });
        }
        if (data.getDataType() == YdShareDataType.IMAGE) {
            tencent.publishToQzone(activity, buildShareParams(data), listener);
        } else {
            tencent.shareToQzone(activity, buildShareParams(data), listener);
        }
    }

    public final IUiListener createListener() {
        return new IUiListener() {
            @Override
            public void onComplete(Object o) {
                notifyShareProgress(ShareAppHelper.getString(R.string.share_success));
            }

            @Override
            public void onError(UiError uiError) {
                // A null UiError and a missing or empty message both leave errorMsg null, so
                // notifyShareError never receives an empty message from here.
                String errorMsg = null;
                if (uiError != null) {
                    if (!TextUtils.isEmpty(uiError.errorMessage)) {
                        errorMsg = uiError.errorMessage;
                    }
                }
                notifyShareError(2, errorMsg);
            }

            @Override
            public void onCancel() {
                // ShareListener has no cancel callback, so cancellation is not reported.
            }

            @Override
            public void onWarning(int i) {
            }
        };
    }

    public static Bundle buildShareParams(IShareData data) {
        // The cast relies on the data having passed isShareDataValid; any other IShareData type
        // throws ClassCastException here.
        final QZoneShareData shareData = (QZoneShareData) data;
        final Bundle bundle = new Bundle();
        // Each field is put only when it has content, so null or empty values are left out of the
        // Bundle rather than stored.
        final String targetUrl = shareData.getAppDownloadUrl();
        if (!TextUtils.isEmpty(targetUrl)) {
            bundle.putString("targetUrl", targetUrl);
        }
        final String title = shareData.getTitle();
        if (!TextUtils.isEmpty(title)) {
            bundle.putString("title", title);
        }
        final String summary = shareData.getSummary();
        if (!TextUtils.isEmpty(summary)) {
            bundle.putString("summary", summary);
        }
        final ArrayList<String> imgUrls = shareData.getImageUrls();
        if (imgUrls != null && !imgUrls.isEmpty()) {
            bundle.putStringArrayList("imageUrl", imgUrls);
        }
        // req_type is put whenever the value is not -1, which covers both values getRequestType
        // returns.
        final int requestType = getRequestType(shareData);
        if (requestType != -1) {
            bundle.putInt("req_type", requestType);
        }
        return bundle;
    }

    // Request type sent to QZone: 3 for images, 1 for everything else.
    public static int getRequestType(IShareData shareData) {
        // A null data type throws NullPointerException at this enum switch.
        switch (shareData.getDataType()) {
            case IMAGE:
                return 3;
            default:
                return 1;
        }
    }
}
