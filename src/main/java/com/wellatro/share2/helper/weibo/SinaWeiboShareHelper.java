/*
 * Shares a SinaWeiboShareData to Weibo through the Weibo SDK. shareInner registers an IWBAPI with
 * the configured app key, callback URL and scope, fills one WeiboMultiMessage according to the
 * data type, and hands it to shareMessage. The outcome arrives later through the WbShareCallback
 * methods, which forward to notifySuccess or notifyError. Each builder falls back to plain summary
 * text when its preferred content is unusable, and only an empty summary fails the share.
 */
package com.wellatro.share2.helper.weibo;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.sina.weibo.sdk.api.ImageObject;
import com.sina.weibo.sdk.api.TextObject;
import com.sina.weibo.sdk.api.WebpageObject;
import com.sina.weibo.sdk.api.WeiboMultiMessage;
import com.sina.weibo.sdk.auth.AuthInfo;
import com.sina.weibo.sdk.common.UiError;
import com.sina.weibo.sdk.openapi.IWBAPI;
import com.sina.weibo.sdk.openapi.WBAPIFactory;
import com.sina.weibo.sdk.share.WbShareCallback;
import com.wellatro.share2.YdShareConfiguration;
import com.wellatro.share2.helper.BaseShareHelper;
import com.wellatro.share2.sharedata.IShareData;
import com.wellatro.share2.sharedata.SinaWeiboShareData;

import java.util.UUID;

public class SinaWeiboShareHelper extends BaseShareHelper implements WbShareCallback {
    /**
     * Public and replaced on every shareInner call, so it holds the API of the most recent share.
     */
    public IWBAPI mWBAPI;

    @Override
    public boolean checkDataValid(IShareData itemInfo) {
        return itemInfo instanceof SinaWeiboShareData;
    }

    @Override
    public void shareInner(@NonNull final Activity activity, @NonNull final YdShareConfiguration config, @NonNull final IShareData data) {
        SinaWeiboShareData weiboShareModel = (SinaWeiboShareData) data;

        AuthInfo authInfo = new AuthInfo(activity, config.getSinaWeiboAppKey(),
                config.getSinaWeiboCallbackUrl(), config.getSinaWeiboScope());
        mWBAPI = WBAPIFactory.createWBAPI(activity);
        mWBAPI.registerApp(activity, authInfo);

        boolean isOk;
        WeiboMultiMessage params = new WeiboMultiMessage();
        // DEFAULT becomes a webpage message, IMAGE an image message, and any other type plain
        // text.
        switch (weiboShareModel.getDataType()) {
            case DEFAULT:
                isOk = genTextUrlParams(config, weiboShareModel, params);
                break;
            case IMAGE:
                isOk = genTextBmpParams(weiboShareModel, params);
                break;
            default:
                isOk = genSimpleTextParams(weiboShareModel, params);
                break;
        }
        // false means even the text fallback found no summary; error code 1 is reported and
        // nothing is sent.
        if (!isOk) {
            notifyError(1, null);
            return;
        }

        mWBAPI.shareMessage(activity, params, true);
    }

    public final boolean genTextUrlParams(YdShareConfiguration config,
                                          SinaWeiboShareData weiboShareModel,
                                          WeiboMultiMessage params) {
        String bmp = weiboShareModel.getImageUrl();
        // An empty URL, or one ending in "url=" with no value after it, falls back to plain text.
        if (TextUtils.isEmpty(bmp) || bmp.endsWith("url=")) {
            return genSimpleTextParams(weiboShareModel, params);
        }

        // Relative paths get the configured image server prepended, e.g. "/a.jpg" becomes
        // getImageServer() + "/a.jpg"; anything starting with "http", including https, is kept as
        // is.
        if (!bmp.startsWith("http")) {
            bmp = config.getImageServer() + bmp;
        }

        WebpageObject mediaObject = new WebpageObject();
        // A random UUID gives each webpage object its own identify value.
        mediaObject.identify = UUID.randomUUID().toString();
        mediaObject.actionUrl = bmp;

        String description = weiboShareModel.getSummary();
        if (!TextUtils.isEmpty(description)) {
            mediaObject.defaultText = description;
        }

        params.mediaObject = mediaObject;

        return true;
    }

    public final boolean genTextBmpParams(SinaWeiboShareData weiboShareModel, WeiboMultiMessage params) {
        String filePath = weiboShareModel.getImagePath();
        if (TextUtils.isEmpty(filePath)) {
            return genSimpleTextParams(weiboShareModel, params);
        }
        // decodeFile returns null for an unreadable or non-image file, which also falls back to
        // text.
        Bitmap bitmap = BitmapFactory.decodeFile(filePath);
        if (bitmap == null) {
            return genSimpleTextParams(weiboShareModel, params);
        }
        //创建图片对象
        ImageObject imageObject = new ImageObject();
        imageObject.setImageData(bitmap);
        params.imageObject = imageObject;
        return true;
    }

    public final boolean genSimpleTextParams(SinaWeiboShareData weiboShareModel,
                                             WeiboMultiMessage params) {
        String summary = weiboShareModel.getSummary();
        if (TextUtils.isEmpty(summary)) {
            // Returning false here is the only failure path of the three builders.
            return false;
        }
        TextObject textObject = new TextObject();
        textObject.text = summary;
        params.textObject = textObject;
        return true;
    }

    @Override
    public void onComplete() {
        notifySuccess(null);
    }

    @Override
    public void onError(UiError uiError) {
        // SDK errors are passed on with the SDK's own code and message.
        notifyError(uiError.errorCode, uiError.errorMessage);
    }

    @Override
    public void onCancel() {
    }
}
