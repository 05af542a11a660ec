/*
 * Works out whether a newly installed app should open a shared article or channel, reading a
 * deep-share message first from the META-INF/deep-message entry inside the app's own package file
 * and otherwise from a network match request. Parsed results go into one shared DeepLinkData, and
 * DeepLinkRouter acts on them. Results reach other components as sticky EventBus DeepLinkEvents,
 * so late subscribers still receive them. Whether the info was already handled is kept in the
 * "DEEPSHAR_SETTING" preferences as HAS_PRESERVED_MESSAGE_LOADED and LOAD_DEEP_MSG. A separate
 * LOAD_META_DATA setting makes the network match run at most once.
 */
package com.wellatro.news.deeplink;

import android.app.Activity;
import android.content.SharedPreferences;
import android.text.TextUtils;

import com.wellatro.news.api.deepshare.DeepShareMatchApi;
import com.wellatro.news.data.GlobalDataCache;
import com.wellatro.news.data.HipuAccount;
import com.wellatro.news.experiment.ExperimentManager;
import com.wellatro.news.report.online.DeepLinkOnlineReportUtil;
import com.wellatro.news.tasks.BaseTask;
import com.wellatro.news.tasks.BaseTaskListener;
import com.wellatro.news.thread.ThreadUtils;
import com.wellatro.news.util.CacheUtil;
import com.wellatro.news.util.ContextUtil;
import com.wellatro.news.util.Log;
import com.wellatro.news.util.LogUtils;
import com.wellatro.news.util.PopupTipsManager;
import com.wellatro.news.util.SettingsUtil;
import com.wellatro.news.util.TimeUtil;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.util.Enumeration;
import java.util.zip.ZipEntry;
import java.util.zip.ZipFile;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONException;
import org.json.JSONObject;

public class DeepShareManager {
    public static final String TAG = "DeepShareManager";
    /**
     * Double-checked locking in getInstance relies on this field being volatile, so another thread
     * never sees a half-built instance.
     */
    public static volatile DeepShareManager mInstance = null;
    /**
     * Set the first time getReservedInfoFromMeta runs, even if reading fails, so the package is
     * scanned at most once per instance.
     */
    public boolean parseMeta;
    public String reservedInfoFromMeta;
    public DeepLinkData deepLinkData;
    /**
     * Field initializers run in declaration order, so this must stay above isInfoLoaded;
     * initDeepLinkInfo also re-fetches the preferences if this is null.
     */
    public SharedPreferences mPreference = ContextUtil.getSharedPreferences("DEEPSHAR_SETTING");
    public boolean isInfoLoaded = initDeepLinkInfo();

    public static DeepShareManager getInstance() {
        if (mInstance == null) {
            synchronized (DeepShareManager.class) {
                if (mInstance == null) {
                    mInstance = new DeepShareManager();
                }
            }
        }
        return mInstance;
    }

    public DeepShareManager() {
        deepLinkData = new DeepLinkData();
    }

    /**
     * Reads the persisted "already handled" flag into isInfoLoaded as well as returning it,
     * defaulting to false on a fresh install.
     */
    public final boolean initDeepLinkInfo() {
        if (mPreference == null) {
            mPreference = ContextUtil.getSharedPreferences("DEEPSHAR_SETTING");
        }
        Log.d(TAG + "See Deep Link Info Loded", "" + mPreference.getBoolean("HAS_PRESERVED_MESSAGE_LOADED", false));
        return isInfoLoaded = mPreference.getBoolean("HAS_PRESERVED_MESSAGE_LOADED", false);
    }

    /**
     * Builds a report object from the deep data JSON: wuid, bucket id, the raw data, and a
     * type/payload pair where fromid wins over docid. Returns null for empty input, and returns a
     * partly filled object if parsing fails.
     */
    public static JSONObject getDeepLogFromDeepData(String deepData) {
        if (TextUtils.isEmpty(deepData)) {
            return null;
        }
        JSONObject log = new JSONObject();
        try {
            JSONObject deepJson = new JSONObject(deepData);
            String wuId = deepJson.optString("wuid");
            String type = "";
            String payLoad = "";
            log.put("wuid", wuId);
            log.put("bucket_id", ExperimentManager.getInstance().getBucketId());
            log.put("deep_data", deepData);
            if (deepJson.has("fromid")) {
                payLoad = deepJson.optString("fromid");
                type = "channel";
                log.put("type", type);
                log.put("payload", payLoad);
            } else if (deepJson.has("docid")) {
                payLoad = deepJson.optString("docid");
                type = "doc";
                log.put("type", type);
                log.put("payload", payLoad);
            }

            // Counts as a new user only if the account was created at most 10 000 ms ago; for
            // example, 9 000 ms elapsed gives true and 11 000 ms gives false.
            boolean isNewUser = (System.currentTimeMillis() - HipuAccount.mNewUserCreatedTimeMillis) <= 10 * 1000;
            log.put("date", TimeUtil.getCurrentTimeForLog());
            log.put("isNewUser", isNewUser);
        } catch (JSONException e) {
            LogUtils.printStackTrace(e);
        }
        return log;
    }

    /**
     * Skipped for regular users. A sticky event with both fields null still tells subscribers that
     * there is nothing to route.
     */
    public void loadPreservedInfo() {
        if (PopupTipsManager.getInstance().isRegularUser()) {
            Log.d(TAG, "The User is not a new user");
            return;
        }
        if (isInfoLoaded) {
            Log.d(TAG, "Deep link loaded");
            EventBus.getDefault().postSticky(new DeepLinkEvent(null, null));
        } else {
            String info = getReservedInfoFromMeta();
            if (parseMetaInfo(info)) {
                EventBus.getDefault().postSticky(new DeepLinkEvent(null, info));
                Log.d(TAG, "Loaded from meta Info");
                // The handled flag is set in both branches, and here it is set before the
                // asynchronous match replies, so a failed match is not retried through this path.
                setLoadedDeepLinkeInfoLoaded();
            } else {
                fetchDeepShareMatch();
                setLoadedDeepLinkeInfoLoaded();
            }
        }
    }

    /**
     * Stores the meta message under LOAD_DEEP_MSG before parsing it, so the same message is
     * treated as handled next time even when it yields no channel.
     */
    public void dealPreservedMessage() {
        if (PopupTipsManager.getInstance().isRegularUser()) {
            Log.d(TAG, "The User is not a new user");
            return;
        }

        if (GlobalDataCache.getInstance().hasAccount()) {
            return;
        }
        String info = getReservedInfoFromMeta();
        if (isDeepLinkInfoLoaded(info)) {
            Log.d(TAG, "Deep link loaded");
        } else {
            SharedPreferences.Editor edit = mPreference.edit();
            edit.putString("LOAD_DEEP_MSG", info);
            edit.apply();
            String preservedInfo = getPreservedChannelInfo(info);
            if (!TextUtils.isEmpty(preservedInfo)) {
                CacheUtil.setPreservedChannel(preservedInfo);
                // Marked handled only when a keyword channel name was found.
                setLoadedDeepLinkeInfoLoaded();
            }
        }
    }

    /**
     * parseMetaInfo fills deepLinkData before actionMethod is read, so the channel name comes from
     * this message. Any other action, or a failed parse, gives "".
     */
    public final String getPreservedChannelInfo(String info) {
        return parseMetaInfo(info) && "CREATE_KEYWORD_CHANNEL".equals(deepLinkData.actionMethod) ? deepLinkData.channelName : "";
    }

    /**
     * The report upload goes to the logic thread only after the deep info parses, while routing
     * runs on the calling thread and its result is returned.
     */
    public boolean dealDeepLinkInfo(final Activity context, final JSONObject reportData, String deepInfo) {
        if (reportData == null) {
            return false;
        }
        Log.d(TAG + "fingerprint response", reportData.toString());
        if (parseDeepInfo(deepInfo)) {
            ThreadUtils.post2Logic(new Runnable() {
                @Override
                public void run() {
                    DeepLinkOnlineReportUtil.reportDeepLink(reportData);
                }
            });
            return dealDeepInfoImp(context, deepInfo);
        } else {
            return false;
        }
    }

    /**
     * Routes the message stored in deepLinkData by parsing, not the raw metaInfo string.
     */
    public boolean dealMetaInfo(final Activity context, String metaInfo) {
        Log.d(TAG, "Deal With Meta Info");
        if (parseMetaInfo(metaInfo)) {
            return dealDeepInfoImp(context, deepLinkData.mDeepShareMessage);
        } else {
            return false;
        }
    }

    public final boolean dealDeepInfoImp(Activity context, String deepInfo) {
        return DeepLinkRouter.parseDeepMessage(context, deepInfo);
    }

    public final void fetchDeepShareMatch() {
        Log.d(TAG, "fetchDeepShareMatch");
        // LOAD_META_DATA lives in SettingsUtil, not in mPreference, so resetDeepLinekInfoStatus
        // does not re-enable this request.
        if (hasLoadedMetaInfo()) {
            return;
        }

        // Marked before dispatch, so a request that fails is never sent again.
        metaInfoLoaded();
        BaseTaskListener deepshareListener = new BaseTaskListener() {
            @Override
            public void onAllFinish(BaseTask task) {
                if (task instanceof DeepShareMatchApi) {
                    DeepShareMatchApi api = (DeepShareMatchApi) task;
                    // On a transport or API failure, a null sticky event still goes out so waiting
                    // screens can continue.
                    if (!api.getResult().isSuccessful() || !api.getAPIResult().isSuccessful()) {
                        Log.d(TAG, "api.result_error" + api.getResult());
                        EventBus.getDefault().postSticky(new DeepLinkEvent(null, null));
                        return;
                    }
                    boolean deepShareMatch = api.isMatched();
                    Log.d(TAG, "deepShareMatch" + deepShareMatch);
                    if (deepShareMatch) {
                        JSONObject reportData = api.getData();
                        String deepLink_reportString = reportData.toString();
                        String deepLink_info = api.getDeepMessage();
                        boolean deepLink_infoValid = !TextUtils.isEmpty(deepLink_reportString);
                        Log.d(TAG, "Splash \u65e0\u6548\u7684\u65f6\u5019 deepLink_info= " + deepLink_info + "\nSplash \u65e0\u6548\u7684\u65f6\u5019  deepLink_reportString= " + deepLink_reportString + "\nSplash \u65e0\u6548\u7684\u65f6\u5019  deepLink_infoValid" + deepLink_infoValid + "\n");
                        // A match with an empty report string posts no event.
                        if (deepLink_infoValid) {
                            Log.d(TAG, "\u6267\u884cdeeplink");
                            try {
                                EventBus.getDefault().postSticky(new DeepLinkEvent(reportData, deepLink_info));
                            } catch (Exception e) {
                                LogUtils.printStackTrace(e);
                            }
                        }
                    }
                }
            }
        };
        DeepShareMatchApi deepShareMatchApi = new DeepShareMatchApi("https://ds.deepshare.example/deeplink/v1/match", deepshareListener);
        deepShareMatchApi.buildRequestBody();
        deepShareMatchApi.dispatch();
    }

    /**
     * Scans every entry of the installed package file for META-INF/deep-message and joins its
     * lines, adding "\n" after each, so content "abc" returns "abc\n". If the entry is missing or
     * unreadable, the cached result is "".
     */
    public String getReservedInfoFromMeta() {
        if (parseMeta) {
            return reservedInfoFromMeta;
        }
        parseMeta = true;
        StringBuilder sb = new StringBuilder();
        String appPath = ContextUtil.getContext().getApplicationInfo().sourceDir;
        ZipFile zipfile = null;
        try {
            zipfile = new ZipFile(appPath);
            for (Enumeration e = zipfile.entries(); e.hasMoreElements(); ) {
                ZipEntry entry = (ZipEntry) (e.nextElement());
                if (TextUtils.equals("META-INF/deep-message", entry.getName())) {
                    BufferedReader is = new BufferedReader(new InputStreamReader(zipfile.getInputStream(entry)));
                    String line;
                    while ((line = is.readLine()) != null) {
                        sb.append(line);
                        sb.append("\n");
                    }
                    is.close();
                }
            }
        } catch (IOException e) {
            LogUtils.printStackTrace(e);
        } finally {
            if (zipfile != null) {
                try {
                    zipfile.close();
                } catch (IOException e) {
                    LogUtils.printStackTrace(e);
                }
            }
        }

        reservedInfoFromMeta = sb.toString();
        return reservedInfoFromMeta;
    }

    public final boolean parseDeepInfo(String deepInfo) {
        if (TextUtils.isEmpty(deepInfo)) {
            return false;
        }
        try {
            JSONObject deepInfoJson = new JSONObject(deepInfo);
            return parseDeepInfo(deepInfoJson);
        } catch (JSONException e) {
            LogUtils.printStackTrace(e);
            return false;
        }
    }

    public final boolean parseDeepInfo(JSONObject deepInfoJson) {
        if (deepInfoJson == null) {
            return false;
        }
        return deepLinkData.parseDeepInfo(deepInfoJson);
    }

    /**
     * @param data the meta message
     * @return if the meta info if parsed correctly
     */
    public final boolean parseMetaInfo(final String data) {
        if (TextUtils.isEmpty(data)) {
            return false;
        }
        ThreadUtils.post2Logic(new Runnable() {
            @Override
            public void run() {
                DeepLinkOnlineReportUtil.reportApkMeta(data);
            }
        });
        Log.d(TAG + "Meta Info response", data);
        try {
            JSONObject root = new JSONObject(data);
            String expiredTimeString = root.optString("expire_timestamp_ms");
            if (!TextUtils.isEmpty(expiredTimeString)) {
                Log.d(TAG + "current time", "" + System.currentTimeMillis());
                // Expired when the current time is past expire_timestamp_ms; for example, expiry
                // 1000 and now 1500 gives 500 > 0, so false. A missing expiry never expires.
                if (System.currentTimeMillis() - Long.parseLong(expiredTimeString) > 0) {
                    return false;
                }
            }
            JSONObject messageJson = root.optJSONObject("deep_message");
            if (messageJson == null) {
                return false;
            }
            // On success this overwrites the shared deepLinkData that getPreservedChannelInfo and
            // dealMetaInfo read.
            return parseDeepInfo(messageJson);
        } catch (JSONException e) {
            LogUtils.printStackTrace(e);
            return false;
        }
    }

    public static boolean hasLoadedMetaInfo() {
        return SettingsUtil.readBoolean("LOAD_META_DATA", false);
    }

    public static void metaInfoLoaded() {
        SettingsUtil.writeBoolean("LOAD_META_DATA", true);
    }

    /**
     * With empty info, falls back to the in-memory flag; otherwise it is handled only if it equals
     * the string last stored under LOAD_DEEP_MSG.
     */
    public final boolean isDeepLinkInfoLoaded(String deepInfo) {
        if (TextUtils.isEmpty(deepInfo)) {
            return isInfoLoaded;
        } else {
            return deepInfo.equals(mPreference.getString("LOAD_DEEP_MSG", ""));
        }
    }

    /**
     * apply writes to disk asynchronously, so the in-memory flag is what same-process callers see
     * at once.
     */
    public final void setLoadedDeepLinkeInfoLoaded() {
        Log.d(TAG, "Set Deep Link Info Loded");
        mPreference = ContextUtil.getSharedPreferences("DEEPSHAR_SETTING");
        mPreference.edit().putBoolean("HAS_PRESERVED_MESSAGE_LOADED", true).apply();
        isInfoLoaded = true;
    }

    /**
     * Clears only the handled flag; LOAD_DEEP_MSG and LOAD_META_DATA keep their values.
     */
    public void resetDeepLinekInfoStatus() {
        Log.d(TAG, "Reset Deep Link Info Loded");
        mPreference = ContextUtil.getSharedPreferences("DEEPSHAR_SETTING");
        mPreference.edit().putBoolean("HAS_PRESERVED_MESSAGE_LOADED", false).apply();
        isInfoLoaded = false;
    }


    /**
     * Posted sticky. jsonObject carries the match report data and info carries the deep message;
     * when both are null there is nothing to route.
     */
    public static class DeepLinkEvent {
        public JSONObject jsonObject;
        public String info;

        public DeepLinkEvent(JSONObject object, String info) {
            this.jsonObject = object;
            this.info = info;
        }
    }
}
