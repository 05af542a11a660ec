package com.wellatro.news;

import android.content.Context;
import android.content.Intent;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.style.URLSpan;
import android.widget.TextView;

import com.wellatro.common_business.api.AppApiService;
import com.wellatro.news.api.account.APIExecutor;
import com.wellatro.news.data.GlobalDataCache;
import com.wellatro.news.data.UserDataCache;
import com.wellatro.news.deeplink.DeepShareManager;
import com.wellatro.news.deviceInfo.DeviceInfoReportUtils;
import com.wellatro.news.experiment.ExperimentManager;
import com.wellatro.news.plugin.YdPluginManager;
import com.wellatro.news.ui.guide.UserGuideActivity;
import com.wellatro.news.ui.newslist.newstructure.common.inject.RefreshComponentManager;
import com.wellatro.news.ui.offline.OfflineSetting;
import com.wellatro.news.util.CacheUtil;
import com.wellatro.news.util.ContextUtil;
import com.wellatro.news.util.HyperlinkTextUtil;
import com.wellatro.news.util.LogUtils;
import com.wellatro.news.util.PopupTipsManager;
import com.wellatro.news.util.RefreshControlUtil;
import com.wellatro.report.ReportProxy;

import org.json.JSONObject;

/**
 * The app module's side of AppApiService: each call is handed to the app class that does the work.
 */
public class AppApiServiceImpl implements AppApiService {

    @Override
    public void setTextViewHTML(TextView tv, Context context) {
        HyperlinkTextUtil.setTextViewHTML(tv, context);
    }

    /**
     * Sends the app's and the device's information (the device-info report, which carries the
     * app's meta) once the user has agreed to the privacy terms; before that, nothing is sent.
     */
    @Override
    public void sendAppInfo(boolean reportNow) {
        if (reportNow) {
            DeviceInfoReportUtils.getInstance().reportAntiDeviceInfo();
        }
    }

    /**
     * Refreshes the active account from the user-info request; the error code is dropped.
     */
    @Override
    public void getInfo(final OnGetInfo listener) {
        APIExecutor.Get_User_Info(new APIExecutor.Callback() {
            @Override
            public void onSuccess(int mode) {
                if (listener != null) {
                    listener.onSuccess();
                }
            }

            @Override
            public void onFailure(int errorCode) {
                if (listener != null) {
                    listener.onFail();
                }
            }
        });
    }

    @Override
    public void downloadPlugin(String pluginName) {
        YdPluginManager.getInstance().download(pluginName, false);
    }

    @Override
    public void saveLoginLastOperationTime() {
        RefreshControlUtil.saveLastOperationTime(RefreshControlUtil.OPERATION.LOGIN);
    }

    /**
     * Drops the account and everything kept for it, then restarts at the guide screen with a new
     * task.
     */
    @Override
    public void doSignOff(Context context) {
        GlobalDataCache.getInstance().clearOldAccountData();
        GlobalDataCache.getInstance().setCookie(null);
        RefreshControlUtil.clearAllRecords();
        OfflineSetting.getInstance().stopCurrentDownloadService();
        OfflineSetting.getInstance().reset();
        if (context != null) {
            ReportProxy.logEvent(context, "signOff");
        }
        RefreshComponentManager.getInstance().clearUserComponent();
        PopupTipsManager.getInstance().setInsightMessageLastTime(0L);
        try {
            Context appContext = ContextUtil.getApplicationContext();
            Intent intent = new Intent(appContext, UserGuideActivity.class);
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
            appContext.startActivity(intent);
        } catch (Exception e) {
            LogUtils.printStackTrace(e);
        }
    }

    /**
     * Takes the user's channels from a login answer; a guest login (type 0) also takes the
     * experiment config.
     */
    @Override
    public void parseAccountExtraData(JSONObject resultJson, int loginType) {
        if (resultJson == null) {
            return;
        }
        String userChannels = resultJson.optString("user_channels");
        if (!TextUtils.isEmpty(userChannels)) {
            UserDataCache userData = GlobalDataCache.getInstance().getDefaultUserData();
            if (userData.resetGroupsFromJson(userChannels)) {
                userData.setGroupJson(userChannels);
            }
            GlobalDataCache.getInstance().saveUserChannels(false);
        }
        if (loginType == 0) {
            JSONObject abtest = resultJson.optJSONObject("abtest");
            if (abtest != null) {
                ExperimentManager.getInstance().parseExperimentConfig(abtest);
            }
        }
    }

    @Override
    public void dealPreservedMessage() {
        DeepShareManager.getInstance().dealPreservedMessage();
    }

    @Override
    public void setHyperClickListener(TextView tv, SpannableStringBuilder ssb, URLSpan urlSpan) {
        HyperlinkTextUtil.setHyperClickListener(tv, ssb, urlSpan);
    }

    @Override
    public String getPreservedChannel() {
        return CacheUtil.getPreservedChannel();
    }

    @Override
    public boolean isUserGuideActivity(Context context) {
        return context instanceof UserGuideActivity;
    }
}
