/*
 * Shares a WeiXinShareData to WeChat via the WeChat OpenSDK: shareInner registers the configured
 * app id, checks that WeChat is installed, then builds a SendMessageToWX.Req from
 * buildTransaction, convertData and the subclass's getScene. Subclasses only pick the target
 * scene; all message building and error reporting lives here. A sendReq that returns true reports
 * nothing from this class.
 */
package com.wellatro.share2.helper.wechat;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import androidx.annotation.NonNull;

import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.wellatro.news.share.R;
import com.wellatro.share2.YdShareConfiguration;
import com.wellatro.share2.helper.BaseShareHelper;
import com.wellatro.share2.sharedata.IShareData;
import com.wellatro.share2.sharedata.WeiXinShareData;
import com.wellatro.share2.utils.YdShareUtil;

public abstract class BaseWechatShareHelper extends BaseShareHelper {

    @Override
    public boolean checkDataValid(IShareData data) {
        return data instanceof WeiXinShareData;
    }

    @Override
    public void shareInner(@NonNull Activity activity, @NonNull YdShareConfiguration config, @NonNull IShareData data) {
        // A new IWXAPI is created on every share from the application context, so it keeps no
        // reference to the activity.
        IWXAPI iwxApi = WXAPIFactory.createWXAPI(activity.getApplicationContext(), config.getWechatAppId(), true);
        try {
            iwxApi.registerApp(config.getWechatAppId());
        } catch (Exception e) {
            e.printStackTrace();
            notifyError(2, YdShareUtil.getString(R.string.share_operation_failed));
            return;
        }

        // Code 3 separates a missing WeChat app from registration or send failures, which use code
        // 2.
        if (!iwxApi.isWXAppInstalled()) {
            notifyError(3, YdShareUtil.getString(R.string.hint_download_weichat_at_login));
            return;
        }

        WeiXinShareData wxShareModel = (WeiXinShareData) data;

        SendMessageToWX.Req req = new SendMessageToWX.Req();
        req.transaction = buildTransaction(wxShareModel);
        req.message = convertData(wxShareModel, config);
        req.scene = getScene();
        try {
            // A false result from sendReq is reported as code 2; a thrown Throwable is only
            // printed.
            if (!iwxApi.sendReq(req)) {
                notifyError(2, YdShareUtil.getString(R.string.share_fail));
            }
        } catch (Throwable throwable) {
            throwable.printStackTrace();
        }
    }

    public abstract int getScene();

    /**
     * Appends the current time in milliseconds to the media type, e.g. type 1 at time 12345 gives
     * "img12345"; an unknown type yields the bare timestamp.
     */
    public static String buildTransaction(@NonNull WeiXinShareData wxShareModel) {
        String type = null;
        // 0: webpage, 1: image, 2: mini program
        switch (wxShareModel.getMediaObjType()) {
            case 0:
                type = "webpage";
                break;
            case 1:
                type = "img";
                break;
            case 2:
                type = "miniProgram";
                break;
        }
        return type == null ? String.valueOf(System.currentTimeMillis()) : type + System.currentTimeMillis();
    }

    public static WXMediaMessage convertData(WeiXinShareData wxShareModel, YdShareConfiguration config) {
        WXMediaMessage result = new WXMediaMessage();
        result.title = wxShareModel.getTitle();
        result.description = wxShareModel.getSummary();
        // The data's media object is cast to the SDK's IMediaObject, so it must already be an SDK
        // media object or a ClassCastException follows.
        result.mediaObject = (WXMediaMessage.IMediaObject) wxShareModel.getMediaObject();
        Bitmap thumbImage = wxShareModel.getThumbImage();
        // With no thumbnail supplied, the configured share logo resource is decoded and used
        // instead.
        if (thumbImage == null) {
            thumbImage = BitmapFactory.decodeResource(YdShareUtil.getContext().getResources(), config.getShareLogo());
        }
        result.setThumbImage(thumbImage);
        return result;
    }
}
