/*
 * Routes an incoming deep-link URI once the base class has ensured an account exists. Push-sourced
 * links go to handleHuaweiPush and finish. Other links record back-link settings and distribution,
 * send ad, source and open reports, and then pick one exit. A non-empty return parameter leads to
 * a delayed finish, and missing deep_data leads to the main page. Otherwise the URI is handed to
 * the router, with the main page as the fallback.
 */
package com.wellatro.news.deeplink;

import android.content.ContentValues;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;

import androidx.annotation.Nullable;

import com.wellatro.ad.util.AdvertisementUtil;
import com.wellatro.news.data.GlobalDataCache;
import com.wellatro.news.data.PushData;
import com.wellatro.news.push.YdPushUtil;
import com.wellatro.news.report.YdReportHelper;
import com.wellatro.news.report.push.PushClickReporter;
import com.wellatro.news.ui.DeepLinkBackUtil;
import com.wellatro.news.ui.navibar.NavibarHomeActivity;
import com.wellatro.news.util.CacheUtil;
import com.wellatro.news.util.LogUtils;
import com.wellatro.news.util.RomUtil;
import com.wellatro.news.util.RunningTaskUtil;
import com.wellatro.news.util.TimeUtil;
import com.wellatro.report.Report;
import com.wellatro.report.ReportProxy;

import org.json.JSONException;
import org.json.JSONObject;

public class DeepLinkReturnRouterActivity extends DeepLinkBaseActivity {

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void _onLoginFinish() {
        processIntent();
    }

    @Override
    public void onProcessIntent(Intent curIntent) {
        // Without a URI, all parsing and reporting are skipped and the main page opens directly.
        Uri data = curIntent.getData();
        if (data == null) {
            launchMainPage();
            return;
        }

        String srcString = data.getQueryParameter("src");
        // Push-sourced links skip everything below. If nothing could be launched, the activity
        // lingers for one second and then finishes.
        if (TextUtils.equals("push", srcString)) {
            if (!handleHuaweiPush(curIntent)) {
                finishActivityOpenByPush();
            }
            return;
        }

        // The back-link parameter name depends on the ROM: one reads back_url, the other backurl.
        // Both read btn_name the same way.
        if (RomUtil.isVivo() || RomUtil.isOppo()) {
            String backUrl;
            if (RomUtil.isOppo()) {
                backUrl = data.getQueryParameter("back_url");
            } else {
                backUrl = data.getQueryParameter("backurl");
            }

            DeepLinkBackUtil.setBackUrl(backUrl);

            String buttonName = data.getQueryParameter("btn_name");
            DeepLinkBackUtil.setButtonName(buttonName);
        }

        mReturn = data.getQueryParameter("return");

        mDeepData = data.getQueryParameter("deep_data");
        // Only the distribution channel is taken here. A JSON error leaves mDeepData set, so the
        // routing below still attempts it.
        if (!TextUtils.isEmpty(mDeepData)) {
            // 更新分发渠道
            try {
                JSONObject deepObj = new JSONObject(mDeepData);
                checkDistribution(deepObj.optString("distribution_channel"));
            } catch (JSONException e) {
                LogUtils.printStackTrace(e);
            }
        }

        //广告信息
        String ad_src = data.getQueryParameter("ad_src");
        if (!TextUtils.isEmpty(ad_src)) {
            AdvertisementUtil.reportBackEvent(ad_src);
        }

        // This src value sends two reports: the return action, and the time away in whole seconds.
        // For example, 90,500 ms since the stored timestamp gives 90.
        if (!TextUtils.isEmpty(srcString) && TextUtils.equals("zhihu", srcString)) {
            new Report.Builder(602).actionId("backfrom_zhihu").submit();

            ContentValues contentValues = new ContentValues();
            contentValues.put("from", "zhihu");
            contentValues.put("duration", (System.currentTimeMillis() - CacheUtil.getLastTimeBeforeToZhihu()) / 1000L);
            new Report.Builder(603).extraParams(contentValues).submit();
        }

        sendOpenReport();

        // A non-empty return takes priority over deep_data. After one second, home opens only if
        // there is no page below in the task, and then the activity finishes.
        if (!TextUtils.isEmpty(mReturn)) {
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    if (!RunningTaskUtil.hasPageDownStack(DeepLinkReturnRouterActivity.this)) {
                        startActivity(new Intent(DeepLinkReturnRouterActivity.this, NavibarHomeActivity.class));
                    }
                    finish();
                }
            }, ACTIVITY_START_DELAY_TIME);
        } else if (TextUtils.isEmpty(mDeepData)) {
            launchMainPage();
        } else {
            if (!parseDeepLinkJson(mDeepData)) {
                launchMainPage();
            }
        }
    }

    /**
     * Returns true only after starting the push target and finishing. A missing payload, bad JSON,
     * a null PushData, an invalid rtype or a null launch intent all return false. The click is
     * reported before the launch intent is built, so it is logged even when that intent turns out
     * null.
     */
    private boolean handleHuaweiPush(Intent data) {
        Uri intentData = data.getData();
        try {
            String queryString = intentData.getQueryParameter("payload");
            if (TextUtils.isEmpty(queryString)) {
                return false;
            }
            JSONObject jsonObject = new JSONObject(queryString);
            PushData pd = PushData.fromJson(jsonObject, "huawei");
            if ((null != pd) && YdPushUtil.isValidRtype(pd.rtype)) {
                PushClickReporter.reportPushClick(pd);
                Intent launchIntent = YdPushUtil.getLaunchIntent(this, pd, 1);
                if (launchIntent == null) {
                    return false;
                } else {
                    // setFlags replaces any flags already on the intent with exactly these two.
                    launchIntent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NEW_TASK);
                    startActivity(launchIntent);
                }
                if ("news".equals(pd.rtype)) {
                    GlobalDataCache.getInstance().mbHasNewPush = true;
                } else if ("topic".equals(pd.rtype)) {
                    YdReportHelper.reportSimpleActionWithPushMeta(3028, pd.meta, TimeUtil.getCurrentTimeForLog(), null);
                    ReportProxy.logEvent(null, "receivePushList");
                }
                finish();
                return true;
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return false;
    }

    /**
     * After one second, if the activity is not already finishing, home opens when no other
     * activity is present, so the user is not left without a screen.
     */
    private void finishActivityOpenByPush() {
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                if (!isFinishing()) {
                    if (!RunningTaskUtil.hasOneMoreActivity(DeepLinkReturnRouterActivity.this)) {
                        startActivity(new Intent(DeepLinkReturnRouterActivity.this, NavibarHomeActivity.class));
                    }
                    finish();
                }
            }
        }, ACTIVITY_START_DELAY_TIME);
    }
}
