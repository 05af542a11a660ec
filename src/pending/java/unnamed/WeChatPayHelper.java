package unnamed;

import com.jalrelia.wellatro.R;

import android.content.Context;
import android.content.pm.PackageInfo;

import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.wellatro.news.tasks.BaseTask;
import com.wellatro.news.test.PayTestActivity;

import java.util.List;
import com.wellatro.news.util.CustomizedToastUtil;

public class WeChatPayHelper {

    /**
     * Always passes payTest true, so it always uses the first endpoint.
     */
    public static void pay(Context context, long clientId, String orderId, long suserId, String noOpenMsg,
                           String openMsg, int payType, boolean isVerticalPay, String payChannel) {
        startPayTask(context, clientId, orderId, suserId, noOpenMsg, openMsg, payType, isVerticalPay, payChannel, true);
    }

    public static void startPayTask(final Context context, long clientId, String orderId, long suserId, String noOpenMsg,
                                    String openMsg, int payType, boolean isVerticalPay, String payChannel, boolean payTest) {
        TaskFinishListener listener = new TaskFinishListener() {
            @Override
            public void onAllFinish(BaseTask task) {
                // Only a successful API result with a successful payload continues to WeChat. Any
                // other outcome ends here with no message.
                if (task instanceof WxPayRequest) {
                    WxPayRequest wxPayTask = (WxPayRequest) task;
                    if (wxPayTask.getApiResult().isSuccessful() && wxPayTask.getResult().isSuccess()) {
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
        // payTest picks which endpoint fetches the signed order.
        String payUrl = payTest ? "https://wemedia-pay.news-service.example/Website/wemedia/wxpay-order" :
                "http://10.103.34.19:9696/wxpay/fetch/unified-order";
        WxPayRequest wxPayTask;
        wxPayTask = new WxPayRequest(payUrl, listener);
        wxPayTask.buildPayUrl(clientId, suserId, orderId, noOpenMsg, payType, openMsg,
                isVerticalPay ? 1 : 0, payChannel);
        wxPayTask.execute();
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
     * Checks the helper first, then scans the installed packages for the WeChat package name. A
     * null list counts as not installed.
     */
    public static boolean isWeChatInstalled(Context context) {
        if (WeChatHelper.isWeChatInstalled()) {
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
