package com.wellatro.news.util.pay;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;

import com.alipay.sdk.app.PayTask;
import com.wellatro.news.api.pay.AliPrePayApi;
import com.wellatro.news.tasks.BaseTask;
import com.wellatro.news.tasks.BaseTaskListener;
import com.wellatro.news.test.PayTestActivity;
import com.wellatro.news.ui.pay.PayResultEvent;

import org.greenrobot.eventbus.EventBus;

public class AliPayUtil {

    @SuppressLint("HandlerLeak")
    public static final Handler payHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                // Only what == 1 is handled, and msg.obj must hold the raw result string. Other
                // codes are ignored.
                case 1: {
                    AlipayResultParser payResult = new AlipayResultParser((String) msg.obj);
                    payResult.parse();
                    String resultStatus = payResult.getResultStatus();
                    // 9000 and 8000 are both reported as success, each with its own code.
                    if (TextUtils.equals(resultStatus, "9000")) {
                        EventBus.getDefault().post(new PayResultEvent(true, 9000, payResult.getMemo(), 1));
                    } else if (TextUtils.equals(resultStatus, "8000")) {
                        EventBus.getDefault().post(new PayResultEvent(true, 8000, payResult.getMemo(), 1));
                    } else {
                        // A status that is null or not numeric is reported as -1, since
                        // Integer.parseInt throws NumberFormatException for both.
                        int retCode = -1;
                        try {
                            retCode = Integer.parseInt(resultStatus);
                        } catch (NumberFormatException ignored) {

                        }
                        EventBus.getDefault().post(new PayResultEvent(false, retCode, payResult.getMemo(), 1));
                    }
                }
                break;
            }
        }
    };

    /**
     * This is overwritten on every getPrePayInfo call, so the last call wins.
     */
    public static String orderParam;


    /**
     * 将AliPrePayApi转成OrderString
     */
    public static String toOrderString(AliPrePayApi task) {
        return buildOrderString(task);
    }

    /**
     * 拼装OrderString
     */
    public static String buildOrderString(AliPrePayApi task) {
        String info = task.getPartner();
        info = joinOrderParams(info, task.getSellerId(),
                task.getOutTradeNo(), task.getSubject(), task.getBody(),
                task.getTotalFee(), task.getItBPay(), task.getNotifyUrl());
        return info;
    }

    /**
     * @param partner   商户ID
     * @param seller    卖家支付宝账号
     * @param orderId   商户唯一订单号
     * @param subject   商品名称
     * @param body      商品详情
     * @param price     商品金额
     * @param it_b_pay  未付款交易的超时时间
     * @param notifyUrl 支付宝服务器主动通知商户服务器里指定的页面http路径
     */
    public static String joinOrderParams(String partner, String seller, String orderId, String subject, String body,
                                   String price, String it_b_pay, String notifyUrl) {
        // Values are inserted raw between double quotes, so a value must not contain a quote. A
        // null value appears as "null". Field order is fixed, with it_b_pay last.
        StringBuilder orderInfo = new StringBuilder("partner=\"");
        orderInfo.append(partner);
        orderInfo.append("\"&seller_id=\"");
        orderInfo.append(seller);
        orderInfo.append("\"&out_trade_no=\"");
        orderInfo.append(orderId);
        orderInfo.append("\"&subject=\"");
        orderInfo.append(subject);
        orderInfo.append("\"&body=\"");
        orderInfo.append(body);
        orderInfo.append("\"&total_fee=\"");
        orderInfo.append(price);
        orderInfo.append("\"&notify_url=\"");
        orderInfo.append(notifyUrl);
        orderInfo.append("\"&service=\"mobile.securitypay.pay\"");
        orderInfo.append("&payment_type=\"1\"");
        orderInfo.append("&_input_charset=\"utf-8\"");
        orderInfo.append("&it_b_pay=\"");
        orderInfo.append(it_b_pay);
        orderInfo.append("\"");
        return orderInfo.toString();
    }

    public static void getPrePayInfo(Activity activity, long userId, String docId, long mediaId, String docTitle,
                                     String nickname, int fee, boolean anonymous, String docPublishTime) {
        getPrePayInfo(activity, userId, docId, mediaId, docTitle, nickname, fee, anonymous, docPublishTime, true);
    }

    public static void getPrePayInfo(final Activity activity, long userId, final String docId, long mediaId,
                                     String docTitle, String nickname, int fee, boolean anonymous,
                                     String docPublishTime, boolean linkApi) {
        BaseTaskListener listener = new BaseTaskListener() {
            @Override
            public void onAllFinish(BaseTask task) {
                if (task instanceof AliPrePayApi) {
                    AliPrePayApi orderTask = (AliPrePayApi) task;
                    // The signing fields are appended only when both the result info and the
                    // result are valid. Otherwise the listener does nothing.
                    if (orderTask.getAPIResult().isSuccessful() && orderTask.getResult().isSuccessful()) {
                        String orderInfo = toOrderString(orderTask);
                        String sign = orderTask.getSign();
                        String sign_type = "RSA";
                        // sign and sign_type must come after all the order fields.
                        sign = "&sign=\"" + sign + "\"";
                        orderInfo += sign;
                        orderInfo += "&sign_type=\"" + sign_type + "\"";
                        if (activity instanceof PayTestActivity) {
                            ((PayTestActivity) activity).setInfo("OrderParam:" + orderInfo);
                        }
                        onPayFinished(activity, orderInfo);
                    }
                }
            }
        };
        // linkApi chooses the endpoint (the pay server, or the test server),
        // and the 9-argument form always passes true.
        final String url = linkApi ? "https://media-pay.example/Website/media/alipay-order" :
                "http://203.0.113.19:9696/alipay/fetch/unified-order";
        AliPrePayApi task = new AliPrePayApi(url, listener);
        // Argument order differs from getPrePayInfo: mediaId comes before docId, and the nickname
        // follows the fee. anonymous becomes 1 or 0.
        task.setParams(userId, mediaId, docId, docTitle, fee, nickname, anonymous ? 1 : 0, docPublishTime);
        // This is set before the task starts, so it changes even if the order request fails.
        orderParam = String.valueOf(System.currentTimeMillis());
        task.dispatch();
    }

    /**
     * Hands the signed order to Alipay off the main thread; its raw answer goes to payHandler as
     * message 1.
     */
    public static void onPayFinished(final Activity activity, final String order) {
        new Thread(new Runnable() {
            @Override
            public void run() {
                String result = new PayTask(activity).pay(order, true);
                payHandler.sendMessage(payHandler.obtainMessage(1, result));
            }
        }).start();
    }
}
