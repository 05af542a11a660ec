/*
 * Shares a WeiXinShareData through the WeChat open SDK, with subclasses picking the target scene
 * through getScene. doShare registers the configured app id, checks that the app is installed,
 * then builds a request from buildTransaction and buildMediaMessage and sends it. Failures go
 * through notifyShareError with code 2 for registration or send failures and 3 when the app is
 * missing.
 */
package unnamed;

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
import com.wellatro.share2.sharedata.IShareData;
import com.wellatro.share2.sharedata.WeiXinShareData;

public abstract class WeChatShareHandler extends BaseShareHandler {

    public static String buildTransaction(WeiXinShareData shareData) {
        final String type;
        switch (shareData.getMediaObjType()) {
            case 0:
                type = "webpage";
                break;
            case 1:
                type = "img";
                break;
            case 2:
                type = "miniProgram";
                break;
            default:
                type = null;
                break;
        }

        // Types 0, 1 and 2 get a text prefix before the current time in milliseconds, and any
        // other type gets the bare time: type 1 at time 12345 gives img12345, type 7 gives 12345.
        return type == null ? String.valueOf(System.currentTimeMillis()) : type + System.currentTimeMillis();
    }

    public static WXMediaMessage buildMediaMessage(WeiXinShareData data, YdShareConfiguration config) {
        WXMediaMessage message = new WXMediaMessage();
        message.title = data.getTitle();
        message.description = data.getSummary();
        message.mediaObject = (WXMediaMessage.IMediaObject) data.getMediaObject();
        Bitmap thumbnail = data.getThumbImage();
        // Without a thumbnail in the share data, the configured share logo resource is decoded in
        // its place.
        if (thumbnail == null) {
            thumbnail = BitmapFactory.decodeResource(ShareAppHelper.getAppContext().getResources(), config.getShareLogo());
        }
        message.setThumbImage(thumbnail);
        return message;
    }

    public abstract int getScene();

    @Override
    public boolean isShareDataValid(IShareData iShareData) {
        // doShare casts without a check, so it expects data that passes this test.
        return iShareData instanceof WeiXinShareData;
    }

    @Override
    public void doShare(@NonNull Activity activity, @NonNull YdShareConfiguration config, @NonNull IShareData iShareData) {
        IWXAPI api = WXAPIFactory.createWXAPI(activity.getApplicationContext(), config.getWechatAppId(), true);
        try {
            api.registerApp(config.getWechatAppId());
        } catch (Exception e) {
            e.printStackTrace();
            notifyShareError(2, ShareAppHelper.getString(R.string.share_operation_failed));
            return;
        }

        if (!api.isWXAppInstalled()) {
            notifyShareError(3, ShareAppHelper.getString(R.string.hint_download_weichat_at_login));
            return;
        }

        WeiXinShareData shareData = (WeiXinShareData) iShareData;

        SendMessageToWX.Req req = new SendMessageToWX.Req();
        req.transaction = buildTransaction(shareData);
        req.message = buildMediaMessage(shareData, config);
        req.scene = getScene();
        boolean ret = false;
        try {
            ret = api.sendReq(req);
            // A false result is reported as error 2; a thrown exception is only printed, with no
            // error sent on.
            if (!ret) {
                notifyShareError(2, ShareAppHelper.getString(R.string.share_fail));
            }
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }
}
