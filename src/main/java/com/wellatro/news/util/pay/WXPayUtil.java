package com.wellatro.news.util.pay;

import com.jalrelia.wellatro.R;

import android.content.Context;
import android.content.pm.PackageInfo;

import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.wellatro.news.api.pay.WxPrePayApi;
import com.wellatro.news.tasks.BaseTask;
import com.wellatro.news.tasks.BaseTaskListener;
import com.wellatro.news.test.PayTestActivity;

import java.util.List;
import com.wellatro.news.util.CustomizedToastUtil;

public class WXPayUtil {

    /**
     * Always passes linkApi true, so it always uses the first endpoint.
     */
    public static void getWXPrePayInfo(Context context, long userId, String docId, long mediaId, String docTitle,
                                       String nickname, int fee, boolean anonymous, String docPublishTime) {
        getWXPrePayInfo(context, userId, docId, mediaId, docTitle, nickname, fee, anonymous, docPublishTime, true);
    }

    public static void getWXPrePayInfo(final Context context, long userId, String docId, long mediaId, String docTitle,
                                       String nickname, int fee, boolean anonymous, String docPublishTime, boolean linkApi) {
        BaseTaskListener listener = new BaseTaskListener() {
            @Override
            public void onAllFinish(BaseTask task) {
                // Only a successful API result with a successful payload continues to WeChat. Any
                // other outcome ends here with no message.
                if (task instanceof WxPrePayApi) {
                    WxPrePayApi wxPayTask = (WxPrePayApi) task;
                    if (wxPayTask.getAPIResult().isSuccessful() && wxPayTask.getResult().isSuccessful()) {
                        // On the test screen, the order fields returned by the server are shown
                        // before the pay request is sent.
                        if (context instanceof PayTestActivity) {
                            String info = "AppId:" + wxPayTask.getAppId() + " PartnerId:" + wxPayTask.getPartnerId() +
                                    " PrePayId:" + wxPayTask.getPrepayId() + " Package:" + wxPayTask.getPackageName() +
                                    " NonceStr:" + wxPayTask.getNonceStr() + " Sign:" + wxPayTask.getSign();
                            ((PayTestActivity) context).setInfo(info);
                        }
                        sendPayRequest(context, wxPayTask.getAppId(), wxPayTask.getPartnerId(),
                                wxPayTask.getPrepayId(), wxPayTask.getPackageName(), wxPayTask.getNonceStr(),
                                wxPayTask.getTimeStamp(), wxPayTask.getSign());
                    }
                }
            }
        };
        // linkApi picks which endpoint fetches the signed order: the pay server, or the same path
        // on the test server.
        String payUrl = linkApi ? "https://wemedia-pay.news-service.example/Website/wemedia/wxpay-order" :
                "http://10.103.34.19:9696/wxpay/fetch/unified-order";
        WxPrePayApi wxPayTask;
        wxPayTask = new WxPrePayApi(payUrl, listener);
        wxPayTask.buildPayUrl(userId, mediaId, docId, docTitle, fee, nickname,
                anonymous ? 1 : 0, docPublishTime);
        wxPayTask.dispatch();
    }

    public static void sendPayRequest(Context context, String appId, String partnerId,
                                      String prepayId, String packageValue, String nonceStr,
                                      String timeStamp, String sign) {
        // The app id from the order response registers the API. If registration throws, the
        // not-available toast is shown and no request is sent.
        IWXAPI api = WXAPIFactory.createWXAPI(context, appId, true);
        try {
            api.registerApp(appId);
        } catch (Exception e) {
            CustomizedToastUtil.showPrompt(R.string.weixin_pay_not_available, false);
            return;
        }
        PayReq req = new PayReq();
        req.appId = appId;
        req.partnerId = partnerId;
        req.prepayId = prepayId;
        req.packageValue = packageValue;
        req.nonceStr = nonceStr;
        req.timeStamp = timeStamp;
        req.sign = sign;
        // A false result means the request was not handed over to WeChat. Only that case shows the
        // failure toast here.
        boolean result = api.sendReq(req);
        if (!result){
            CustomizedToastUtil.showPrompt("支付失败", false);
        }
    }

    /**
     * Asks the WeChat API first, then scans the installed packages for the WeChat package name. A
     * null list counts as not installed.
     */
    public static boolean resolveWeChat(Context context) {
        if (WXAPIFactory.createWXAPI(context, null).isWXAppInstalled()) {
            return true;
        }
        List<PackageInfo> packages = context.getPackageManager().getInstalledPackages(0);
        if (packages != null) {
            for (int i = 0; i < packages.size(); i++) {
                String packageName = packages.get(i).packageName;
                if ("com.tencent.mm".equals(packageName)) {
                    return true;
                }
            }
        }
        return false;
    }
}
