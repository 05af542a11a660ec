/*
 * Runs the payment screen for an order. It reads the item name, subscription period, price in fen
 * and order number from a URI query or from intent extras, and shows them. The user picks WeChat
 * or Alipay, and confirming asks the server to place a pay order, then hands the returned payment
 * info to that app. Per-platform state sits in three two-slot arrays indexed by platIndex(). After
 * one order succeeds, a platform without a cached result first gets a fresh order number from the
 * server and then places its order. The payment outcome arrives as a PayResultEvent on EventBus;
 * on success the screen may re-post an extended event, then finishes.
 */
package com.wellatro.news.ui.payfm;

import com.jalrelia.wellatro.R;

import android.app.Dialog;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.wellatro.account.api.AccountApiService;
import com.wellatro.beehive.api.ApiServiceManager;
import com.wellatro.customwidgets.utils.ClickUtil;
import com.wellatro.news.api.payfm.OrderResultListener;
import com.wellatro.news.api.payfm.PayOrderApi;
import com.wellatro.news.api.payfm.UpdateOrderApi;
import com.wellatro.news.common.exception.DebugException;
import com.wellatro.news.common.util.ToastUtils;
import com.wellatro.news.data.GlobalDataCache;
import com.wellatro.news.data.payfm.OrderResult;
import com.wellatro.news.data.payfm.PayOrderResult;
import com.wellatro.news.preference.UserConfig;
import com.wellatro.news.ui.HipuBaseAppCompatActivity;
import com.wellatro.news.ui.guide.NormalLoginPosition;
import com.wellatro.news.ui.pay.PayFmResultExtendedEvent;
import com.wellatro.news.ui.pay.PayResultEvent;
import com.wellatro.news.ui.widgets.dialog.SimpleDialog;
import com.wellatro.news.util.CustomizedToastUtil;
import com.wellatro.news.util.pay.AliPayUtil;
import com.wellatro.news.util.pay.WXPayUtil;
import com.wellatro.report.Report;
import com.wellatro.report.ReportProxy;

import java.text.DecimalFormat;
import java.util.HashMap;
import java.util.Set;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONObject;

public class CashierActivity extends HipuBaseAppCompatActivity implements View.OnClickListener {

    /**
     * Public tag, used as the event name for ReportProxy.logEvent when a payment succeeds.
     */
    public static final String UMENG_CASHIER = "cashier";

    /**
     * PAY_PLATFORM_ALIPAY (1) is also the array slot that platIndex() returns for every non-WeChat
     * code. The Alipay row on screen selects PAY_PLATFORM_ALIPAY_OLD (2), and only codes 0 and 2
     * get past the switch in callPayOrderApi().
     */
    private static final int PAY_PLATFORM_ALIPAY = 1;
    private static final int PAY_PLATFORM_ALIPAY_OLD = 2;
    private static final int PAY_PLATFORM_WECHAT = 0;
    private static final int PAY_PLATFORM_ALIPAY_NEW = 1;

    /**
     * Starts from the default saved in UserConfig. A saved value other than 0 or 2 leaves both
     * check marks unselected, and pressing pay then only shows the not-found prompt.
     */
    private int mPayPlatform; // 0：微信支付 2：支付宝支付，当前选择

    private String mStrProgramme; // 支付内容
    private String mStrPeriod; // 会员订阅有效期
    /**
     * Set to -1 first in initData, which finishes the activity if no source raises it to zero or
     * more.
     */
    private int mPrice; // 价格（分）
    /**
     * Can be replaced by the order number that updateOrderNumber() gets back from the server.
     */
    private String mOrderNum; // 订单号

    private TextView tvPrice;
    private View vPeriodLayout;
    private TextView tvPeriod;
    private TextView btnPay;

    private ImageView imgWechatCheck;
    private ImageView imgAlipayCheck;
    private View rlAlipay;
    private boolean success;

    /**
     * Comes only from the "key_order" extra or from an UpdateOrderApi result; its userid is
     * checked against the active account before the first order.
     */
    private OrderResult orderResult;

    /**
     * Slot 0 is WeChat and slot 1 is Alipay, as given by platIndex(); all three arrays are created
     * with two slots in initData. mbHasPaidToApiOnce turns true once any platform's order
     * succeeds, and from then on processPayMoney() sends uncached platforms through
     * updateOrderNumber().
     */
    private PayOrderResult[] mPayOrderResult;
    private boolean[] hasPaidToApi;
    private String[] mOrderNumRec;
    private boolean mbHasPaidToApiOnce;

    public CashierActivity() {
    }

    /**
     * Only starts the builder's intent; the extras it carries are read back by initData and
     * onEvent.
     */
    public static void launch(IntentBuilder intentBuilder) {
        intentBuilder.startActivity();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Paired with the unregister in onDestroy, so PayResultEvent delivery is tied to this
        // activity's lifetime.
        EventBus.getDefault().register(this);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_cashier);
        // initData must run before initWidgets, which reads mPayPlatform, mPrice and the strings.
        // A finish() inside initData does not stop this onCreate, so the widgets are still set up.
        initData(getIntent());
        initWidgets();
    }

    @Override
    public void onDestroy() {
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    /**
     * 确认支付
     */
    private void processPayMoney() {
        // 游客用户需要登录后才能支付
        if (GlobalDataCache.getInstance().getActiveAccount().isGuestAccount()) {
            // A guest is only sent to login here. After logging in, pressing pay again runs the
            // checks below.
            ApiServiceManager.get(AccountApiService.class)
                    .launchNormalLoginActivity(this,NormalLoginPosition.FM_PRE_PAY,false);
            return;
        }
        // 当前平台已下单则直接调起支付；否则更新订单号或新建支付订单
        if (hasPaidToApi[platIndex()] && mPayOrderResult[platIndex()] != null) {
            callRemotePaymentApp();
        } else if (mbHasPaidToApiOnce) {
            updateOrderNumber();
        } else {
            // Runs only when an OrderResult was passed in. Its userid is compared as text,
            // ignoring case, and a mismatch closes the screen.
            if (orderResult != null && !orderResult.userid.equalsIgnoreCase(String.valueOf(GlobalDataCache.getInstance().getActiveAccount().userid))) {
                ToastUtils.showShort(CashierActivity.this, "账单失效，请重新购买");
                finish();
                return;
            }
            callPayOrderApi();
            // Saves the selection even when callPayOrderApi() returned early, for example because
            // WeChat is not installed.
            UserConfig.getInstance().setFmDefPayPlatform(mPayPlatform);
        }
    }

    /**
     * 生成支付的订单
     */
    private void callPayOrderApi() {
        // Only WeChat (0), and only when its app resolves, and old Alipay (2) go on. Any other
        // code prompts and returns before the request and the report.
        switch (mPayPlatform) {
            case PAY_PLATFORM_WECHAT:// 微信支付
                if (!WXPayUtil.resolveWeChat(this)) {
                    // 主要是没有安装微信
                    CustomizedToastUtil.showPrompt(R.string.not_found_wx_pay, false);
                    return;
                }
                break;
            case PAY_PLATFORM_ALIPAY_OLD:// 支付宝支付（老接口）
                break;
            default:
                CustomizedToastUtil.showPrompt(R.string.not_found_pay_app, false);
                return;
        }

        // The request runs on dispatch(). platIndex() is read when a callback runs, so results go
        // into the slot of whichever platform is selected at that moment.
        new PayOrderApi(mOrderNum, mPayPlatform, new OrderResultListener<PayOrderApi>() {
            @Override
            public void onSuccess(PayOrderApi request, JSONObject jsonObject) {
                // 已经完成了向支付接口发送订单号信息的操作
                mbHasPaidToApiOnce = true;
                // 接口返回了支付宝或者微信的支付信息
                PayOrderResult payOrderResult = request.getPayResult();
                // Stored even when null, but the payment app is only opened for a non-null result.
                mPayOrderResult[platIndex()] = payOrderResult;
                // 记录本次下单所用的订单号
                mOrderNumRec[platIndex()] = mOrderNum;
                hasPaidToApi[platIndex()] = true;
                if (mPayOrderResult[platIndex()] != null) {
                    callRemotePaymentApp();
                }
            }

            @Override
            public void onError(PayOrderApi request, int statusCode, @Nullable String statusInfo) {
                // Clearing the flag makes the next press go through updateOrderNumber() or a fresh
                // order. Status 900 with a message also closes the screen; without a message a
                // generic request error is shown.
                hasPaidToApi[platIndex()] = false;
                if (!TextUtils.isEmpty(statusInfo)) {
                    CustomizedToastUtil.showPrompt(statusInfo, false);
                    if (statusCode == 900) {
                        finish();
                    }
                } else {
                    CustomizedToastUtil.showPrompt(R.string.request_error, false);
                }

            }
        }).dispatch();
        // Submitted right after dispatch, before any response. pay_source is 1 for WeChat and 0
        // otherwise.
        ContentValues values = new ContentValues();
        values.put("pay_source", mPayPlatform == PAY_PLATFORM_WECHAT ? 1 : 0);
        Report.Builder reportBuilder = new Report.Builder(3173).page(getPageEnumId()).extraParams(values);
        reportBuilder.submit();
    }

    /**
     * 更新订单号
     */
    private void updateOrderNumber() {
        // On success the new orderNo replaces mOrderNum, the orderResult field and the current
        // slot's record, and then an order is placed with it. A null result does nothing.
        new UpdateOrderApi(mOrderNum, new OrderResultListener<UpdateOrderApi>() {
            @Override
            public void onSuccess(UpdateOrderApi request, JSONObject jsonObject) {
                OrderResult orderResult = request.getOrderResult();
                if (orderResult != null) {
                    mOrderNum = orderResult.orderNo;
                    CashierActivity.this.orderResult = orderResult;
                    mOrderNumRec[platIndex()] = orderResult.orderNo;
                    callPayOrderApi();
                }
            }

            @Override
            public void onError(UpdateOrderApi request, int statusCode, @Nullable String statusInfo) {
                CustomizedToastUtil.showPrompt(R.string.request_error, false);
            }
        }).dispatch();

    }

    /**
     * 支付请求返回
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(PayResultEvent event) {
        // The extended event posted below reaches this subscriber again as a PayResultEvent, so it
        // is skipped to avoid handling it twice.
        if (event instanceof PayFmResultExtendedEvent) {
            return;
        }

        if (event.paySuccess) {
            success = true;
            long albumId = 0;
            int ximaPayType = 0;
            Bundle paybundle = CashierActivity.this.getIntent().getExtras();
            long[] ximaPayContent = null;
            // The extended event and the report happen only when the intent has key_xima_pay_type;
            // otherwise a success just closes the screen. Content ids and album are read only for
            // types 1 and 2. Other types post with null content and album 0.
            if (paybundle != null && paybundle.containsKey("key_xima_pay_type")) {
                // 1：单集 2：专辑
                ximaPayType = paybundle.getInt("key_xima_pay_type");
                if (ximaPayType == 2 || ximaPayType == 1) {
                    ximaPayContent = paybundle.getLongArray("key_xima_pay_content");
                    albumId = paybundle.getLong("key_xima_pay_album", -1L);
                }
                PayFmResultExtendedEvent extendedEvent = new PayFmResultExtendedEvent(event, mPayOrderResult[platIndex()]);
                extendedEvent.mXima_Pay_Content = ximaPayContent;
                extendedEvent.mXima_Pay_Type = ximaPayType;
                extendedEvent.mXima_Pay_AlbumId = albumId;
                EventBus.getDefault().post(extendedEvent);
                HashMap<String,String> map = new HashMap<>();
                // Splits the price by integer division. Example: 666 gives yuan "6" and fen "66";
                // 600 gives "6" and "0".
                map.put("yuan",String.valueOf(mPrice/100));
                map.put("fen",String.valueOf(mPrice%100));
                map.put("id",String.valueOf(albumId));
                // Type 1 gives "Xima_track", type 2 gives "Xima_album", and any other type gives
                // "Xima_known".
                String type = "Xima_";
                if(ximaPayType==1){
                    type+="track";
                }else if(ximaPayType==2){
                    type+="album";
                }else {
                    type+="known";
                }
                map.put("type",type);
                ReportProxy.logEvent(null,UMENG_CASHIER,map);
            }
            finish();
        } else {
            CustomizedToastUtil.showPrompt(R.string.pay_failed, false);
        }
    }

    private void initWidgets() {
        setToolbarTitleText(getResources().getString(R.string.pay_confirm));

        final TextView tvProgramme = findViewById(R.id.tv_programme);
        final View rlWechat = findViewById(R.id.rl_wechat);
        tvPeriod = (TextView) findViewById(R.id.tv_period);
        vPeriodLayout = findViewById(R.id.period_layout);
        tvPrice = (TextView) findViewById(R.id.tv_price);
        btnPay = (TextView) findViewById(R.id.btn_pay);
        imgWechatCheck = (ImageView) findViewById(R.id.img_wechat_check);
        imgWechatCheck.setColorFilter(getResources().getColor(R.color.night_content_detail_level1));
        imgAlipayCheck = (ImageView) findViewById(R.id.img_alipay_check);
        imgAlipayCheck.setColorFilter(getResources().getColor(R.color.night_content_detail_level1));
        rlAlipay = findViewById(R.id.rl_alipay);

        // Must come after the check ImageViews are found, because setPayPlatform() sets their
        // images from the saved default.
        setPayPlatform(mPayPlatform);

        tvProgramme.setText(mStrProgramme);
        tvPeriod.setText(mStrPeriod);
        tvPrice.setText(convertFenToYuan(mPrice) + "元");
        btnPay.setText(getResources().getString(R.string.pay_total) + "： " + convertFenToYuan(mPrice) + "元");
        // The period row is hidden when the period is null or empty.
        vPeriodLayout.setVisibility(TextUtils.isEmpty(mStrPeriod) ? View.GONE : View.VISIBLE);
        ClickUtil.setClickListener(rlAlipay, this);
        ClickUtil.setClickListener(rlWechat, this);
        ClickUtil.setClickListener(btnPay, this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.rl_wechat:
                // 选择微信支付
                setPayPlatform(PAY_PLATFORM_WECHAT);

                break;
            case R.id.rl_alipay:
                // 选择支付宝支付
                setPayPlatform(PAY_PLATFORM_ALIPAY_OLD);
                break;
            case R.id.btn_pay:
                // 点击确认支付
                processPayMoney();
                break;
            default:
                break;
        }
    }

    private void initData(Intent intent) {
        mPayPlatform = UserConfig.getInstance().getFmDefPayPlatform();// 取默认值
        mPrice = -1;
        mbHasPaidToApiOnce = false;

        // Two slots, because platIndex() returns only 0 or 1.
        hasPaidToApi = new boolean[2];
        mOrderNumRec = new String[2];
        mPayOrderResult = new PayOrderResult[2];

        // Reports a missing intent through DebugException and finishes, leaving fields at their
        // defaults.
        if (intent == null) {
            DebugException.throwIt("CashierActivity----缺少支付信息！");
            finish();
            return;
        }

        Uri data = intent.getData();
        Bundle extras = intent.getExtras();
        // A URI wins over extras. With a URI, "key_order" is not read, so orderResult stays null
        // and the user check in processPayMoney() is skipped.
        if (data != null) {
            Set<String> paramsName = data.getQueryParameterNames();
            if (paramsName.contains("programme")) {
                mStrProgramme = data.getQueryParameter("programme");
            }
            if (paramsName.contains("period")) {
                mStrPeriod = data.getQueryParameter("period");
            }
            String strPrice = null;
            if (paramsName.contains("price")) {
                strPrice = data.getQueryParameter("price");
            }
            if (paramsName.contains("order")) {
                mOrderNum = data.getQueryParameter("order");
            }

            // A missing "price" leaves strPrice null, and Integer.valueOf(null) throws
            // NumberFormatException, just as "abc" would; either way the screen finishes. "666"
            // parses to 666.
            try {
                mPrice = Integer.valueOf(strPrice);
            } catch (NumberFormatException e) {
                DebugException.throwIt("price is not a valid number!");
                finish();
                return;
            }
        } else if (extras != null) {
            if (extras.containsKey("key_programme")) {
                mStrProgramme = extras.getString("key_programme");
            }
            if (extras.containsKey("key_period")) {
                mStrPeriod = extras.getString("key_period");
            }
            if (extras.containsKey("key_price")) {
                mPrice = extras.getInt("key_price");
            }
            if (extras.containsKey("key_ordernum")) {
                mOrderNum = extras.getString("key_ordernum");
            }

            // getSerializable returns null when the extra is absent.
            orderResult = (OrderResult) extras.getSerializable("key_order");
        }

        // Still -1 means no source gave a price; zero is accepted.
        if (mPrice < 0) {
            DebugException.throwIt("price below zero!");
            finish();
            return;
        }

        // An empty order number is only reported; the screen stays open.
        if (TextUtils.isEmpty(mOrderNum)) {
            DebugException.throwIt("order number is Empty!");
        }
    }

    /**
     * Fluent helper whose setters each put one extra under the keys that initData and onEvent
     * read. build() returns the same builder, and startActivity() starts it with the stored
     * context.
     */
    public static class IntentBuilder {
        public Context context;
        public Intent intent;

        public IntentBuilder(Context context) {
            this.context = context;
            this.intent = new Intent(context, CashierActivity.class);
        }

        public void startActivity() {
            context.startActivity(intent);
        }

        public IntentBuilder programme(String strProgramme) {
            intent.putExtra("key_programme", strProgramme);
            return this;
        }

        public IntentBuilder price(int price) {
            intent.putExtra("key_price", price);
            return this;
        }

        public IntentBuilder orderNum(String orderNum) {
            intent.putExtra("key_ordernum", orderNum);
            return this;
        }

        public IntentBuilder order(OrderResult orderResult) {
            intent.putExtra("key_order", orderResult);
            return this;
        }

        public IntentBuilder period(String strPeriod) {
            intent.putExtra("key_period", strPeriod);
            return this;
        }

        /**
         * xima pays param
         */
        public IntentBuilder ximaPayType(int payType) {
            intent.putExtra("key_xima_pay_type", payType);
            return this;
        }

        public IntentBuilder ximaContent(long[] contentIds) {
            intent.putExtra("key_xima_pay_content", contentIds);
            return this;
        }

        public IntentBuilder ximaAlbumId(long albumId) {
            intent.putExtra("key_xima_pay_album", albumId);
            return this;
        }

        public IntentBuilder build() {
            return this;
        }
    }

    @Override
    public void onBack(View view) {
        onBackPressed();
    }

    /**
     * 用户按返回键或者返回按钮
     */
    @Override
    public void onBackPressed() {
        // Confirms before leaving. The left (OK) button finishes the screen and the right (Cancel)
        // button only dismisses the dialog.
        new SimpleDialog.SimpleDialogBuilder().setMessage(
                getResources().getString(
                        R.string.confirm_back_from_payment))
                .setLeftBtnStr(getResources().getString(R.string.ok))
                .setRightBtnStr(getResources().getString(R.string.cancel))
                .setSimpleListener(new SimpleDialog.SimpleListener() {
                    @Override
                    public void onBtnLeftClick(Dialog dialog) {
                        CashierActivity.this.finish();
                        dialog.dismiss();
                    }

                    @Override
                    public void onBtnRightClick(Dialog dialog) {
                        dialog.dismiss();
                    }
                })
                .createDialog(this)
                .show();
    }

    /**
     * 调起支付宝或者微信进行支付
     */
    private void callRemotePaymentApp() {
        // Without paymentInfo nothing is opened. WeChat gets the signed fields one by one, Alipay
        // gets the orderInfo string, and any other code does nothing.
        if (mPayOrderResult[platIndex()].paymentInfo == null) {
            return;
        }
        if (mPayPlatform == PAY_PLATFORM_WECHAT) {
            // 微信
            PayOrderResult.PaymentInfoEntity payInfo = mPayOrderResult[platIndex()].paymentInfo;
            WXPayUtil.sendPayRequest(this, payInfo.appId, payInfo.partnerId, payInfo.prepayId,
                    payInfo.packageValue, payInfo.nonceStr, payInfo.timeStamp, payInfo.sign);
        } else if (mPayPlatform == PAY_PLATFORM_ALIPAY_OLD) {
            // 支付宝
            PayOrderResult.PaymentInfoEntity payInfo = mPayOrderResult[platIndex()].paymentInfo;
            AliPayUtil.onPayFinished(this, payInfo.orderInfo);
        }
    }

    private void setPayPlatform(int payPlatform) {
        mPayPlatform = payPlatform;
        // Only codes 0 and 2 highlight a row; any other value leaves both unselected.
        imgWechatCheck.setImageResource(payPlatform == PAY_PLATFORM_WECHAT ? R.drawable.ic_item_select : R.drawable.ic_item_unselect);
        imgAlipayCheck.setImageResource(payPlatform == PAY_PLATFORM_ALIPAY_OLD ? R.drawable.ic_item_select : R.drawable.ic_item_unselect);
    }

    /**
     * 将单位为“分”的价格（Integer类型）转换为单位为“元”的价格（String类型）；<br>
     * 否则保留两位小数（比如传入666（分），则返回“6.66”）；<br>
     * 当小数部分结尾为00的时候，返回整数形式（比如传入600（分），则返回“6”）
     */
    private static String convertFenToYuan(int fenPrice) {
        // Whole yuan skip the decimals, e.g. 1200 gives "12".
        if ((fenPrice % 100) == 0) {
            return String.valueOf(fenPrice / 100);
        } else {
            DecimalFormat df = new DecimalFormat("#.00");
            String yuanPrice = df.format(((double) fenPrice) / 100);

            // "#.00" has no required integer digit, so 5 fen formats 0.05 as ".05", and the prefix
            // turns it into "0.05".
            if (yuanPrice.startsWith(".")) {
                yuanPrice = "0" + yuanPrice;
            }
            return yuanPrice;
        }
    }

    /**
     * Maps WeChat (0) to slot 0 and every other code, including 2, to slot 1.
     */
    private int platIndex() {
        return mPayPlatform == PAY_PLATFORM_WECHAT ? PAY_PLATFORM_WECHAT : PAY_PLATFORM_ALIPAY;
    }

    @Override
    public boolean allowSwipeBack() {
        return false;
    }

    @Override
    public int getPageEnumId() {
        // Page id passed into the report built in callPayOrderApi().
        return 99;
    }
}
