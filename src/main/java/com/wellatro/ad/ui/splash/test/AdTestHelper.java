/*
 * Debug helper tied to an activity that maps text commands to ad-testing actions: refetching the
 * launch-splash ad config, clearing local splash, PTR, blossom and floating data, editing a debug
 * location name, and switching on an internal ad test flag. A fetch builds and dispatches
 * GetLaunchSplashAdsApi and then stores the dispatch time in mStartTime. The listener reads that
 * field back when the task finishes, toasts the elapsed milliseconds, and on success writes the
 * response into the splash, PTR and blossom stores.
 */
package com.wellatro.ad.ui.splash.test;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;

import com.wellatro.ad.R;
import com.wellatro.ad.api.misc.GetLaunchSplashAdsApi;
import com.wellatro.ad.db.BlossomDbORMUtil;
import com.wellatro.ad.db.FloatingDbORMUtil;
import com.wellatro.ad.db.PTRDbORMUtil;
import com.wellatro.ad.ui.blossoms.BlossomHelper;
import com.wellatro.ad.ui.ptr.PTRHelper;
import com.wellatro.ad.util.SplashScreenDbUtil;
import com.wellatro.news.arouter.ARouterWrapper;
import com.wellatro.news.common.util.ToastUtils;
import com.wellatro.news.preference.GlobalConfig;
import com.wellatro.news.tasks.BaseTask;
import com.wellatro.news.tasks.BaseTaskListener;
import com.wellatro.news.util.LocationUtils;

import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;

public class AdTestHelper {
    public final Activity mActivity;
    /**
     * Time of the latest dispatch in epoch milliseconds, shared by every fetch; a second fetch
     * started before the first finishes overwrites it, so the first result then reports time
     * measured from the later dispatch.
     */
    public long mStartTime;

    public AdTestHelper(Activity activity) {
        mActivity = activity;
    }

    /**
     * Returns true when the command matched and ran, and false otherwise so the caller can try
     * other handlers. Matching is exact and case-sensitive except for internalAdTest, which
     * ignores case: "InternalAdTest" turns the flag on, but "Drop Data" returns false.
     */
    public boolean performAction(String action) {
        if ("launchScreenApi".equals(action)) {
            fetchLaunchScreen(null);
            return true;
        } else if ("drop data".equals(action)) {
            SplashScreenDbUtil.dropAllLocalImagesAndSplashDBData();
            PTRDbORMUtil.dropAllData();
            BlossomDbORMUtil.dropAllBlossom();
            return true;
        } else if ("launchScreenApiTest".equals(action)) {
            SplashScreenDbUtil.dropAllLocalImagesAndSplashDBData();
            fetchLaunchScreen("test");
            return true;
        } else if ("ad location".equals(action)) {
            showLocationDialog();
            return true;
        } else if ("drop floating data".equals(action)) {
            FloatingDbORMUtil.getInstance().dropAllData();
            return true;
        } else if ("internalAdTest".equalsIgnoreCase(action)) {
            setInternalTest(true);
            return true;
        }
        return false;
    }

    /**
     * Prefills the field with the stored debug city name, URL-decoded as UTF-8 for display.
     * Confirm saves the trimmed text exactly as typed, and cancel leaves the stored name
     * unchanged.
     */
    public final void showLocationDialog() {
        AlertDialog.Builder builder = new AlertDialog.Builder(mActivity);
        builder.setIcon(android.R.drawable.ic_dialog_info);
        builder.setTitle("输入广告请求及报告位置");
        final View view = LayoutInflater.from(mActivity).inflate(R.layout.ad_test_location_dialog, null);
        builder.setView(view);
        final EditText locationEditText = (EditText) view.findViewById(R.id.location_test);
        String locationCity = LocationUtils.getDebugCityName();
        if (!TextUtils.isEmpty(locationCity)) {
            try {
                locationCity = URLDecoder.decode(locationCity, "utf-8");
                locationEditText.setText(locationCity);
            } catch (UnsupportedEncodingException e) {
                e.printStackTrace();
            }
        }
        builder.setPositiveButton("确定", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialogInterface, int i) {
                String input = locationEditText.getText().toString().trim();
                LocationUtils.setDebugCityName(input);
            }
        });
        builder.setNegativeButton("取消", null).show();
    }


    /**
     * A null or empty testAppId keeps whatever app id setParams chose; any other value replaces it
     * before dispatch.
     */
    public final void fetchLaunchScreen(String testAppId) {
        final GetLaunchSplashAdsApi getLaunchSplashAdsApi = new GetLaunchSplashAdsApi(new BaseTaskListener() {
            @Override
            public void onAllFinish(BaseTask task) {
                // The elapsed time is measured from the mStartTime value set after dispatch.
                long timeConsuming = System.currentTimeMillis() - mStartTime;
                // The task and the API payload must both report success; any other combination
                // falls through to the failure toast and updates nothing.
                if (task.getResult().isSuccessful()) {
                    GetLaunchSplashAdsApi ad = (GetLaunchSplashAdsApi) task;
                    if (ad.getAPIResult().isSuccessful()) {
                        showDebugMessage("Fetch API response time(success) = " + timeConsuming + "ms");
                        SplashScreenDbUtil.updateSplashScreenDB(ad.getResults());
                        PTRHelper.initPTRMeta(ad.getPtrList());
                        BlossomHelper.updateBlossomConfig(ad.getBlosoomConfigs());
                        ARouterWrapper.getInstance().build("/m/globalservice")
                                .withInt("service_type", 30)
                                .navigation();
                        return;
                    }
                }
                showDebugMessage("Fetch API response time(failed) = " + timeConsuming + "ms");
            }
        });
        getLaunchSplashAdsApi.setParams();
        if (!TextUtils.isEmpty(testAppId)) {
            getLaunchSplashAdsApi.setAppId(testAppId);
        }
        getLaunchSplashAdsApi.dispatch();
        // Set after dispatch; the listener reads this field itself, not a captured copy, when the
        // task finishes.
        mStartTime = System.currentTimeMillis();
    }

    public final void showDebugMessage(String text) {
        ToastUtils.showLong(mActivity, text);
    }

    public static void setInternalTest(boolean adInternalTest) {
        GlobalConfig.getInstance().setAdInternalTest(adInternalTest);
    }
}
