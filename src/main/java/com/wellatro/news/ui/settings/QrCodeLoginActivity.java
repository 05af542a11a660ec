/*
 * Lets a signed-in user approve a login that was started by scanning a QR code, in one of two
 * flows chosen by the intent extra under LoginTypeKey. onCreate reads that type, and a tap on the
 * login text dispatches to allowDailyLogin or allowBoilingLogin. Each of these reads its own key
 * extra at tap time and sends it to AccountApi. The boiling flow also builds a signed parameter
 * map from the active account, the app version, the channel and device data. Either request closes
 * the screen when it returns, and on failure it shows the error message first.
 */
package com.wellatro.news.ui.settings;

import com.jalrelia.wellatro.R;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import com.wellatro.account.api.AccountApi;
import com.wellatro.account.api.request.DailyLoginByQrCodeRequest;
import com.wellatro.apidatasource.api.EmptyBean;
import com.wellatro.network.ApiDispatcher;
import com.wellatro.network.ApiGenerator;
import com.wellatro.network.listener.ApiListenerWrapper;
import com.wellatro.news.CommonBusinessModule;
import com.wellatro.news.api.network.ApiSignatureCreater;
import com.wellatro.news.common.util.ToastUtils;
import com.wellatro.news.data.GlobalDataCache;
import com.wellatro.news.data.HipuAccount;
import com.wellatro.news.ui.HipuBaseAppCompatActivity;
import com.wellatro.news.util.ContextUtil;
import com.wellatro.news.util.DeviceInfoUtil;
import com.wellatro.news.util.NewNetworkUtil;
import com.wellatro.news.util.ReportVersionUtil;
import com.wellatro.news.util.sign.SignUtil;
import com.wellatro.nightmode.widget.YdRelativeLayout;
import com.wellatro.nightmode.widget.YdTextView;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.HashMap;
import java.util.Map;

public class QrCodeLoginActivity extends HipuBaseAppCompatActivity {

    /**
     * Extra key whose value must equal DailyLoginType or BoilingLoginType for the login tap to do
     * anything.
     */
    public static final String LoginTypeKey = "scanLoginTypeKey";
    public static final String DailyLoginType = "dailyLoginType";
    public static final String BoilingLoginType = "boilingLoginType";

    private Intent intent;
    private YdRelativeLayout rlyBack;
    private YdTextView tvLogin;
    private String loginType, dailyLoginKey, boilingLoginKey;


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_qr_login);
        rlyBack = findViewById(R.id.rly_back);
        tvLogin = findViewById(R.id.tv_login);
        setClickListener();


        intent = getIntent();
        loginType = intent.getStringExtra(LoginTypeKey);
        // A missing extra becomes an empty string because switching on a null String throws
        // NullPointerException. An empty type matches no case, so the tap is ignored.
        if (loginType == null) {
            loginType = "";
        }
        String title = "一点资讯登录";

        setToolbarTitleText(title);

    }

    @Override
    public int getCustomToolbarLayoutId() {
        return R.layout.activity_qr_login_toolbar;
    }

    @Override
    public void onBack(final View v) {
        super.onBack(v);
        finish();
    }

    private void setClickListener() {
        rlyBack.setOnClickListener(view -> finish());

        tvLogin.setOnClickListener(view -> {
               // The key extras are read here, on each tap, rather than in onCreate, so each flow
               // only looks up its own key.
               switch (loginType) {
                   case DailyLoginType:
                       dailyLoginKey = intent.getStringExtra("dailyLoginKey");
                       allowDailyLogin();
                       break;

                   case BoilingLoginType:
                       boilingLoginKey = intent.getStringExtra("boilingLoginKey");
                       allowBoilingLogin();
                       break;
               }
        });
    }

    @SuppressLint("CheckResult")
    private void allowDailyLogin() {
        // Success and failure both end the activity; on failure the throwable's message is shown
        // as a short toast first.
        ApiGenerator.createApi(AccountApi.class)
                .dailyLoginByQrCode(new DailyLoginByQrCodeRequest(dailyLoginKey))
                .compose(ApiDispatcher.applyObserveOnMainThreadWithDefaultRetry(this))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ApiListenerWrapper<EmptyBean>() {
                    @Override
                    public void onSuccess(EmptyBean bean) {
                       finish();
                    }

                    @Override
                    public void onFail(Throwable error) {
                        ToastUtils.showShort(error.getMessage());
                        finish();
                    }
                });
    }

    /**
     * Handles the result the same way as the daily flow, but the request body is the map from
     * initBoilingLoginParams.
     */
    @SuppressLint("CheckResult")
    private void allowBoilingLogin() {
        ApiGenerator.createApi(AccountApi.class)
                .boilingLoginByQrCode(initBoilingLoginParams())
                .compose(ApiDispatcher.applyObserveOnMainThreadWithDefaultRetry(this))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ApiListenerWrapper<EmptyBean>() {
                    @Override
                    public void onSuccess(EmptyBean bean) {
                        finish();
                    }

                    @Override
                    public void onFail(Throwable error) {
                        ToastUtils.showShort(error.getMessage());
                        finish();
                    }
                });
    }

    private Map<String, String> initBoilingLoginParams() {
        HipuAccount account = GlobalDataCache.getInstance().getActiveAccount();
        // Stays "error" when getting the context, the active account's id or the token throws, so
        // the request still carries a token field.
        String token = "error";
        try {
            final Context context = ContextUtil.getContext();
            long loginID = GlobalDataCache.getInstance().getActiveAccount().userid;
            token = SignUtil.getToken(context, loginID, DeviceInfoUtil.getAndroidId());
        } catch (Exception e) {
            // Do nothing
        }

        Map<String, String> params = new HashMap<>();
        params.put("appid", optString(CommonBusinessModule.getInstance().getOEMAppId()));
        params.put("cv", optString(ReportVersionUtil.getAppVersion()));
        params.put("platform", optString(String.valueOf(1)));
        params.put("reqid", optString(getRequestId()));
        params.put("version", optString("036700"));
        // The signature is computed over the request path and only the five entries put so far.
        // Key, distribution, net, deviceId, token and the account fields are added after it and
        // are not part of the signed input.
        params.put("signature", ApiSignatureCreater.createSignature("Website/user/login-by-qrcode", params));
        params.put("key", boilingLoginKey);
        params.put("distribution", getChannelName());
        params.put("net", NewNetworkUtil.getNetworkConnectionType());
        params.put("deviceId", DeviceInfoUtil.getAndroidId());
        params.put("token", token);
        // These three read the account fetched at the top of the method, outside the try block.
        params.put("utk", account.utk);
        params.put("nickname", account.nickname);
        params.put("avatar", account.profileImage);

        return params;
    }

    /**
     * A null or empty channel name falls back to "wellatro".
     */
    private String getChannelName() {
        String channel = ReportVersionUtil.getChannelName();
        return TextUtils.isEmpty(channel) ? "wellatro" : channel;
    }

    /**
     * Builds "utk_millis_threadId", for example "u1_123456_2", or just "123456_2" when there is no
     * active account or its utk is empty.
     */
    private String getRequestId() {
        StringBuilder sb = new StringBuilder();
        HipuAccount account = GlobalDataCache.getInstance().getActiveAccount();
        if (account != null && !TextUtils.isEmpty(account.utk)) {
            sb.append(account.utk);
            sb.append('_');
        }
        sb.append(System.currentTimeMillis());
        sb.append('_');
        sb.append(Thread.currentThread().getId());
        return sb.toString();
    }

    /**
     * Maps null to an empty string so the entries that go into the signature never hold null.
     */
    private String optString(String s) {
        if (s == null) {
            return "";
        }
        return s;
    }
}
