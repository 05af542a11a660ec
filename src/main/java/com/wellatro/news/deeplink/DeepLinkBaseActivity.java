/*
 * Base for the activities that receive deep-link URIs, showing a splash layout while routing.
 * onCreate stops early if PrivacyUtil asks the app to close. Otherwise it sets up hidden widgets
 * and posts launchNextActivity to the UI thread. That method seeds DeepLinkRouter with a home
 * intent, then either creates a guest account or goes straight to processIntent. Subclasses
 * implement onProcessIntent to read the URI and fill mReturn and mDeepData, which sendOpenReport
 * later reads. They also implement _onLoginFinish, which the guest-success callback calls so
 * routing can resume.
 */
package com.wellatro.news.deeplink;

import com.jalrelia.wellatro.R;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentActivity;

import com.wellatro.account.api.AccountApiService;
import com.wellatro.beehive.api.ApiServiceManager;
import com.wellatro.news.data.GlobalDataCache;
import com.wellatro.news.data.LoginRequest;
import com.wellatro.news.data.LoginResponse;
import com.wellatro.news.data.PushData;
import com.wellatro.news.data.message.PushMeta;
import com.wellatro.news.data.provider.DeepLinkPull;
import com.wellatro.news.deviceInfo.DeviceInfoReportUtils;
import com.wellatro.news.preference.GlobalConfig;
import com.wellatro.news.preference.UserConfig;
import com.wellatro.news.push.YdPushUtil;
import com.wellatro.news.report.online.DeepLinkOnlineReportUtil;
import com.wellatro.news.thread.ThreadUtils;
import com.wellatro.news.ui.guide.GuestLoginPosition;
import com.wellatro.news.ui.guide.newuser.guestAccout.ICreateGuestPresenter;
import com.wellatro.news.ui.guide.privacy.PrivacyUtil;
import com.wellatro.news.ui.navibar.NavibarHomeActivity;
import com.wellatro.news.util.BackSupport;
import com.wellatro.news.util.CacheUtil;
import com.wellatro.news.util.LogUtils;
import com.wellatro.news.util.YdInitService;
import com.wellatro.news.util.activitylifecycle.activitycounter.IAppEntry;
import com.wellatro.report.ReportProxy;

import java.util.HashMap;

import org.json.JSONException;
import org.json.JSONObject;

public abstract class DeepLinkBaseActivity extends FragmentActivity implements ICreateGuestPresenter.ICreateGuestView, IAppEntry {
    public ImageView mImgSplash;
    public ProgressBar mProgressBar;
    public TextView mErrorDescribe;

    public Intent navibarHomeIntent;
    public String mReturn;
    /**
     * Both values stay null until a subclass's onProcessIntent reads them from the URI query.
     */
    public String mDeepData;

    /**
     * Delay in milliseconds that the subclasses pass to Handler.postDelayed before they finish.
     */
    public static final int ACTIVITY_START_DELAY_TIME = 1000;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // When this returns true, the layout and widgets are never set up, which is why onDestroy
        // checks mProgressBar for null.
        if (PrivacyUtil.verifyCloseApp(this)) {
            return;
        }
        doOnCreate();
    }

    private void doOnCreate() {
        setContentView(R.layout.activity_deeplink_layout_page_splash);
        initWidgets();
        setImageSplashDrawable();
        DeepLinkPull.getInstance().setDeepLinkPull(true);
        // Posting defers the init work and routing until after onCreate has returned on the main
        // thread.
        ThreadUtils.post2UI(new Runnable() {
            @Override
            public void run() {
                // The extra init job and device-info report run only while the stored permission
                // flag is false.
                if (!GlobalConfig.getInstance().getAllowGxbPermission()) {
                    YdInitService.initJob(getApplication(), true);
                    DeviceInfoReportUtils.getInstance().reportAntiDeviceInfo();
                }
                launchNextActivity();
            }
        });
    }

    private void setImageSplashDrawable() {
        mImgSplash.setVisibility(View.INVISIBLE);
    }

    public void checkDistribution(String distribution) {
        UserConfig.getInstance().setDeeplinkDistributionJson(distribution);
        // The flag is true only for an exact match with one of the three literals. A null or any
        // other value sets it to false, but that value is still stored above.
        BackSupport.isSpecialDistribution =
                TextUtils.equals(distribution, "huaweilhrebangfyp") ||
                        TextUtils.equals(distribution, "huaweilhrebangqjs") ||
                        TextUtils.equals(distribution, "huaweirebanglahuo");
    }

    private void initWidgets() {
        mProgressBar = findViewById(R.id.deeplink_progressbar);
        mProgressBar.setVisibility(View.INVISIBLE);
        mErrorDescribe = findViewById(R.id.tv_deeplink_error_describe);
        mErrorDescribe.setVisibility(View.INVISIBLE);
        mImgSplash = findViewById(R.id.img_loading_page_splash);
    }

    public void launchNextActivity() {
        navibarHomeIntent = new Intent(this, NavibarHomeActivity.class);
        navibarHomeIntent.putExtra("DeepLinkToNavibarHome", "deelink");
        GlobalConfig.getInstance().setIsFromDeepLink(true);
        // A route that ended without launching (return, push, home) leaves its intents behind.
        DeepLinkRouter.intents.clear();
        DeepLinkRouter.addIntent(navibarHomeIntent);
        // Without an account, a guest is created first, and routing resumes from
        // createGuestSuccessView through _onLoginFinish. With an account, routing starts at once.
        if (!GlobalDataCache.getInstance().hasAccount()) {
            CacheUtil.setFirstLoginDeepLinkDeal(true);
            createGuest();
        } else {
            processIntent();
        }
    }

    public void createGuest() {
        ApiServiceManager.get(AccountApiService.class).createGuest(new LoginRequest(true, "", 5,
                GuestLoginPosition.DEEPLINK.getPosition()), this, null);
    }

    public abstract void onProcessIntent(Intent curIntent);

    public void processIntent() {
        onProcessIntent(getIntent());
    }

    /**
     * Subclasses treat a false result as the cue to fall back to launchMainPage.
     */
    public boolean parseDeepLinkJson(String jsonString) {
        return DeepLinkRouter.parseDeepLinkJson(this, jsonString);
    }

    public void launchMainPage() {
        DeepLinkRouter.launchMainPage(this);
    }

    public abstract void _onLoginFinish();

    @Override
    public void onDestroy() {
        super.onDestroy();
        // mProgressBar is null if onCreate returned early on the privacy check.
        if (mProgressBar != null) {
            mProgressBar.setVisibility(View.INVISIBLE);
        }
    }

    public void sendOpenReport() {
        // Parsing comes first, so malformed deep_data skips both the URI report and the event. The
        // event fires only for a non-empty deep_message.action_method:
        // {"deep_message":{"action_method":"x"}} logs "deepLink" with action_method=x.
        if (!TextUtils.isEmpty(mDeepData)) {
            try {
                JSONObject deep_json = new JSONObject(mDeepData);
                DeepLinkOnlineReportUtil.reportUri(mDeepData);
                JSONObject message = deep_json.optJSONObject("deep_message");
                if (message != null) {
                    String method = message.optString("action_method");
                    if (!TextUtils.isEmpty(method)) {
                        HashMap<String, String> params = new HashMap<>();
                        params.put("action_method", method);
                        ReportProxy.logEvent(this, "deepLink", params);
                    }
                }
            } catch (JSONException e) {
                LogUtils.printStackTrace(e);
            }
        }
    }

    @Override
    public void createGuestStartView() {
        mProgressBar.setVisibility(View.VISIBLE);
        mErrorDescribe.setVisibility(View.INVISIBLE);
    }

    @Override
    public void createGuestFailedView(LoginResponse response) {
        mProgressBar.setVisibility(View.INVISIBLE);
        mErrorDescribe.setVisibility(View.VISIBLE);
        mErrorDescribe.setText("网络不佳，请稍后重试！");
    }

    @Override
    public void createGuestSuccessView(LoginResponse response) {
        // The progress bar stays visible here while _onLoginFinish lets the subclass continue
        // routing now that an account exists.
        mErrorDescribe.setVisibility(View.INVISIBLE);
        _onLoginFinish();
    }

    @Override
    public String getEnterAppName() {
        return GuestLoginPosition.DEEPLINK.getPosition();
    }

    @Override
    public Context context() {
        return this;
    }

    @Override
    public int getOnlineOpenFrom() {
        // Returns 2 when the URI has a non-empty payload parameter and 3 otherwise. A missing URI
        // throws a NullPointerException inside the try and also ends at 3.
        try {
            String queryString = getIntent().getData().getQueryParameter("payload");
            if (!TextUtils.isEmpty(queryString)) {
                return 2;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return 3;
    }

    @Override
    public PushMeta getPushMeta() {
        // Any missing step yields null: no intent, no URI, no payload, unparseable JSON, a null
        // PushData or an invalid rtype. Only a complete, valid push payload returns its meta.
        if (getIntent() == null) {
            return null;
        }
        Uri data = getIntent().getData();
        if (data == null) {
            return null;
        }
        try {
            String queryString = data.getQueryParameter("payload");
            if (TextUtils.isEmpty(queryString)) {
                return null;
            }
            JSONObject jsonObject = new JSONObject(queryString);
            PushData pushData = PushData.fromJson(jsonObject, "huawei");
            if (pushData == null || !YdPushUtil.isValidRtype(pushData.rtype)) {
                return null;
            }
            return pushData.meta;
        } catch (JSONException e) {
            LogUtils.printStackTrace(e);
        }
        return null;
    }
}
