/*
 * Handles deep-link URIs with the same routing as the return variant, minus the extra source
 * report. Push links are launched or given a delayed finish. Other links store back-link settings
 * and distribution, report ad and open events, and then choose a delayed finish, the main page, or
 * router dispatch. Routing starts from processIntent, either directly or after guest creation
 * through _onLoginFinish.
 */
package com.wellatro.news.deeplink;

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
import com.wellatro.news.util.LogUtils;
import com.wellatro.news.util.RomUtil;
import com.wellatro.news.util.RunningTaskUtil;
import com.wellatro.news.util.TimeUtil;
import com.wellatro.report.ReportProxy;

import org.json.JSONException;
import org.json.JSONObject;

public class DeepLinkRouterActivity extends DeepLinkBaseActivity {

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
        // Without a URI, nothing is parsed or reported and the main page opens at once.
        Uri data = curIntent.getData();
        if (data == null) {
            launchMainPage();
            return;
        }

        String srcString = data.getQueryParameter("src");

        // The push path returns immediately, so none of the reports below run for push links.
        if (TextUtils.equals("push", srcString)) {
            if (!handleHuaweiPush(curIntent)) {
                // 没有东西可以启动时，停留1秒钟，然后finish
                finishActivityOpenByPush();
            }
            return;
        }

        // Only these two ROMs set the back link, and they read it from different parameter names.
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
        if (!TextUtils.isEmpty(mDeepData)) {
            // 更新分发渠道
            try {
                // Only distribution_channel is used here. A parse failure still leaves mDeepData
                // for sendOpenReport and the router to try.
                JSONObject deepObj = new JSONObject(mDeepData);
                checkDistribution(deepObj.optString("distribution_channel"));
            } catch (JSONException e) {
                LogUtils.printStackTrace(e);
            }
        }

        // 广告信息
        String ad_src = data.getQueryParameter("ad_src");
        if (!TextUtils.isEmpty(ad_src)) {
            AdvertisementUtil.reportBackEvent(ad_src);
        }

        sendOpenReport();

        // Priority order: return, then missing deep_data, then router dispatch. A false result
        // from parseDeepLinkJson falls back to the main page.
        if (!TextUtils.isEmpty(mReturn)) {
            finishActivityOpenByNormal();
        } else if (TextUtils.isEmpty(mDeepData)) {
            launchMainPage();
        } else {
            if (!parseDeepLinkJson(mDeepData)) {
                launchMainPage();
            }
        }
    }


    /**
     * Reports the click, then starts the target built from the payload with CLEAR_TOP and
     * NEW_TASK, and finishes. Each failed step returns false so the caller can schedule the
     * delayed finish instead.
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
                    launchIntent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NEW_TASK);
                    startActivity(launchIntent);
                }

                // A news rtype only sets the in-memory push flag, while a topic rtype sends the
                // 3028 action report and a "receivePushList" event.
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
     * 当启动一个无效的Intent时，需要finish
     */
    private void finishActivityOpenByPush() {
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                if (!isFinishing()) {
                    if (!RunningTaskUtil.hasOneMoreActivity(DeepLinkRouterActivity.this)) {
                        startActivity(new Intent(DeepLinkRouterActivity.this, NavibarHomeActivity.class));
                    }
                    finish();
                }
            }
        }, ACTIVITY_START_DELAY_TIME);
    }

    /**
     * The same one-second wait as the push case, but home opens only when hasPageDownStack finds
     * no page below this activity.
     */
    private void finishActivityOpenByNormal() {
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                if (!isFinishing()) {
                    if (!RunningTaskUtil.hasPageDownStack(DeepLinkRouterActivity.this)) {
                        startActivity(new Intent(DeepLinkRouterActivity.this, NavibarHomeActivity.class));
                    }
                    finish();
                }
            }
        }, ACTIVITY_START_DELAY_TIME);
    }
}
