/*
 * Finds a deep-link message for a fresh install and announces it, either from a JSON entry packed
 * into the APK or by a server match request. Parsing a message fills the shared deepLinkInfo,
 * which getDeepLinkTarget and handleMetaInfo read right after the parse succeeds. A preference
 * flag and the last stored message, both kept in the same SharedPreferences file, keep a message
 * from being handled twice across launches. Results reach the rest of the app as sticky EventBus
 * DeepLinkEvent posts, so a subscriber that registers after the post still gets it.
 */
package unnamed;

import com.wellatro.news.thread.ThreadUtils;

import android.app.Activity;
import android.content.SharedPreferences;
import android.text.TextUtils;

import com.wellatro.news.api.deepshare.DeepShareMatchApi;
import com.wellatro.news.data.HipuAccount;
import com.wellatro.news.tasks.BaseTask;
import com.wellatro.news.util.PopupTipsManager;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.Enumeration;
import java.util.zip.ZipEntry;
import java.util.zip.ZipFile;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONException;
import org.json.JSONObject;
import com.wellatro.news.util.LogUtils;
import com.wellatro.news.util.ContextUtil;
import com.wellatro.news.util.SPUtils;
import com.wellatro.news.util.TimeUtil;

public class DeepLinkManager2 {
    public static final String TAG = "u52";
    /**
     * Volatile so the double-checked locking in getInstance never hands out a partly built
     * instance.
     */
    public static volatile DeepLinkManager2 INSTANCE = null;

    public static String getTag() {
        return TAG;
    }

    /**
     * Cached APK message; once messageLoaded is true it is returned without reading the APK again,
     * even if the first read failed and left it empty.
     */
    public String cachedDeepMessage;
    public ActionInfo deepLinkInfo;
    /**
     * In-memory copy of the HAS_PRESERVED_MESSAGE_LOADED preference, kept in step by
     * loadPreservedState, markDeepLinkLoaded and resetDeepLinkState.
     */
    public boolean hasPreservedMessage;
    public SharedPreferences prefs;
    public boolean messageLoaded;


    public DeepLinkManager2() {
        prefs = ContextUtil.getSharedPreferences("DEEPSHAR_SETTING");
        hasPreservedMessage = loadPreservedState();
        deepLinkInfo = new ActionInfo();
    }

    public static DeepLinkManager2 getInstance() {
        if (INSTANCE == null) {
            synchronized (DeepLinkManager2.class) {
                if (INSTANCE == null) {
                    INSTANCE = new DeepLinkManager2();
                }
            }
        }
        return INSTANCE;
    }


    public final boolean openDeepLink(final Activity activity, String deepLink) {
        return DeepLinkRouter.handleDeepMessage(activity, deepLink);
    }

    /**
     * Returns false for a null response or an unparsable deepLink. On success the opener gets the
     * response on a worker thread while routing runs on the caller's thread, so the two are not
     * ordered.
     */
    public boolean handleFingerprintResponse(final Activity activity, final JSONObject response, final String deepLink) {
        if (response == null) {
            return false;
        }
        LogUtils.d(getTag() + "fingerprint response", response.toString());
        if (parseFingerprint(deepLink)) {
            ThreadUtils.exec(new Runnable() {
                @Override
                public void run() {
                    DeepLinkOpener.openByDeepLink(response);
                }
            });

            return openDeepLink(activity, deepLink);
        }
        return false;
    }

    public boolean handleMetaInfo(Activity activity, String metaInfo) {
        LogUtils.d(TAG, "Deal With Meta Info");
        // The && means routing only happens after parseMetaInfo has filled deepLinkInfo, whose
        // rawJson is then opened.
        return parseMetaInfo(metaInfo) && openDeepLink(activity, deepLinkInfo.rawJson);
    }


    private static final String KEY_LOAD_DEEP_MSG = "LOAD_DEEP_MSG";
    private static final String HAS_PRESERVED_MESSAGE_LOADED =
            "HAS_PRESERVED_MESSAGE_LOADED";

    /**
     * A global flag, stored apart from the deep-link preferences, that limits the server match to
     * one request per install.
     */
    public static boolean isMetaDataLoaded() {
        return (Boolean) SPUtils.get("LOAD_META_DATA", Boolean.FALSE);
    }

    public static void markMetaDataLoaded() {
        SPUtils.put("LOAD_META_DATA", true);
    }

    /**
     * Records the APK message before looking for a channel title, so the same message is seen as
     * already loaded next launch. Example: an empty message with the flag false gets past the
     * check, stores an empty string, and getDeepLinkTarget returns "", so no title is set and the
     * flag stays false.
     */
    public void handleDeepLinkOnLaunch() {
        if (PopupTipsManager.getInstance().shouldShowAccountTip()) {
            LogUtils.d(getTag(), "The User is not a new user");
            return;
        }

        if (DataCacheManager.getInstance().hasAccountFeature()) {
            return;
        }

        String newDeepLinkMessage = readDeepMessageFromApk();
        if (isDeepLinkAlreadyLoaded(newDeepLinkMessage)) {
            LogUtils.d(getTag(), "Deep link loaded");
            return;
        }

        SharedPreferences.Editor editor = prefs.edit();
        editor.putString(KEY_LOAD_DEEP_MSG, newDeepLinkMessage);
        editor.apply();

        String title = getDeepLinkTarget(newDeepLinkMessage);
        if (!TextUtils.isEmpty(title)) {
            UserSettings.setTitle(title);
            markDeepLinkLoaded();
        }
    }

    public final void fetchDeepShareMatch() {
        LogUtils.d(getTag(), "fetchDeepShareMatch");
        if (isMetaDataLoaded()) return;
        // The flag is written before the request, so a failed or unanswered request is never
        // retried.
        markMetaDataLoaded();
        TaskFinishListener taskFinishListener = new TaskFinishListener() {
            @Override
            public void onAllFinish(BaseTask task) {
                if (task instanceof DeepShareMatchApi) {
                    DeepShareMatchApi api = (DeepShareMatchApi) task;
                    if (!api.getResult().c() || !api.I().e()) {
                        LogUtils.d(getTag(), "api.result_error"
                                + api.getResult());
                        // On an error result a sticky event with both fields null is still posted,
                        // so waiting subscribers learn that there is nothing to open.
                        EventBus.getDefault().postSticky(new DeepLinkEvent(null, null));
                        return;
                    }
                    boolean matched = api.isMatched();
                    LogUtils.d(getTag(), "deepShareMatch" + matched);
                    if (matched) {
                        JSONObject deepLink_report = api.getData();
                        String deepLink_reportString = deepLink_report.toString();
                        String deepLink_info = api.getDeepMessage();
                        boolean deepLink_infoValid =
                                !TextUtils.isEmpty(deepLink_reportString);
                        LogUtils.d(getTag(), "Splash 无效的时候 deepLink_info= "
                                + deepLink_info + "\n" + "Splash 无效的时候  " +
                                "deepLink_reportString= "
                                + deepLink_reportString + "\n" + "Splash 无效的时候  " +
                                "deepLink_infoValid"
                                + deepLink_infoValid + "\n"
                        );
                        if (deepLink_infoValid) {
                            LogUtils.d(getTag(), "执行deeplink");
                            try {
                                // The event carries both the report object and the deep message; a
                                // posting failure is only logged.
                                EventBus.getDefault().postSticky(new
                                        DeepLinkEvent(deepLink_report, deepLink_info));
                            } catch (Exception e) {
                                LogUtils.printStackTrace(e);
                            }
                        }
                    }
                }
            }
        };

        DeepShareMatchApi api = new DeepShareMatchApi("http://deepshare.example/deeplink/v1/match", taskFinishListener);
        api.buildRequestBody();
        api.G();
    }

    /**
     * Gives a channel name only when the parse succeeds and the action is CREATE_KEYWORD_CHANNEL;
     * any other case yields "", which callers treat as no target.
     */
    public final String getDeepLinkTarget(String deepLinkMessage) {
        if (parseMetaInfo(deepLinkMessage) && "CREATE_KEYWORD_CHANNEL".equals(deepLinkInfo.actionMethod)) {
            return deepLinkInfo.channelName;
        }
        return "";
    }

    /**
     * Scans every APK entry named META-INF/deep-message and appends each line plus "\n", so a
     * non-empty result always ends in a newline. messageLoaded is set before reading, so an
     * IOException leaves whatever text was read so far cached for good.
     */
    public String readDeepMessageFromApk() {
        if (messageLoaded) {
            return cachedDeepMessage;
        } else {
            messageLoaded = true;
            StringBuilder builer = new StringBuilder();
            String apkFilePath =
                    ContextUtil.getContext().getApplicationInfo().sourceDir;
            ZipFile zipFile = null;
            try {
                zipFile = new ZipFile(apkFilePath);
                Enumeration<? extends ZipEntry> entries =
                        zipFile.entries();
                while (entries.hasMoreElements()) {
                    ZipEntry zipEntry =
                            entries.nextElement();
                    if (TextUtils.equals("META-INF/deep-message", zipEntry.getName())) {
                        InputStream stream = zipFile.getInputStream(zipEntry);
                        BufferedReader bufReader =
                                new BufferedReader(new InputStreamReader(stream));
                        String line = null;
                        while ((line = bufReader.readLine()) != null) {
                            builer.append(line).append("\n");
                        }

                        bufReader.close();
                    }
                }
            } catch (IOException e) {
                LogUtils.printStackTrace(e);
            } finally {
                if (zipFile != null) {
                    try {
                        zipFile.close();
                    } catch (IOException e) {
                        LogUtils.printStackTrace(e);
                    }
                }
            }
            cachedDeepMessage = builer.toString();
            return cachedDeepMessage;
        }
    }

    /**
     * Reopens prefs when missing, because the constructor calls this and it could otherwise run
     * before prefs is set; an absent flag reads as false.
     */
    public final boolean loadPreservedState() {
        if (prefs == null) {
            prefs = ContextUtil.getSharedPreferences("DEEPSHAR_SETTING");
        }
        LogUtils.d(getTag() + "See Deep Link Info Loded", "" + prefs.getBoolean(HAS_PRESERVED_MESSAGE_LOADED, false));
        hasPreservedMessage = prefs.getBoolean(HAS_PRESERVED_MESSAGE_LOADED, false);
        return hasPreservedMessage;
    }

    public final boolean isDeepLinkAlreadyLoaded(String message) {
        // An empty message falls back to the preserved flag; otherwise it is compared with the
        // last stored message. Example: stored "A\n" with new "A\n" gives true; new "B\n" gives
        // false.
        return TextUtils.isEmpty(message) ? hasPreservedMessage : message.equals(prefs.getString(KEY_LOAD_DEEP_MSG, ""));
    }

    /**
     * Order matters: a stored flag posts an empty event and stops; otherwise a valid APK message
     * is posted directly; only then is a server match tried. Both later paths set the flag
     * immediately, even though the match answers asynchronously.
     */
    public void checkDeepLinkOnStart() {
        if (PopupTipsManager.getInstance().shouldShowAccountTip()) {
            LogUtils.d(getTag(), "The User is not a new user");
            return;
        }

        if (hasPreservedMessage) {
            LogUtils.d(getTag(), "Deep link loaded");
            EventBus.getDefault().postSticky(new DeepLinkEvent(null, null));
            return;
        }

        String deepLinkMessage = readDeepMessageFromApk();

        if (parseMetaInfo(deepLinkMessage)) {
            EventBus.getDefault().postSticky(new DeepLinkEvent(null, deepLinkMessage));
            LogUtils.d(getTag(), "Loaded from meta Info");
            markDeepLinkLoaded();
            return;
        }

        fetchDeepShareMatch();
        markDeepLinkLoaded();
    }

    /**
     * Malformed JSON is logged and reported as no match.
     */
    public final boolean parseFingerprint(String fingerprint) {
        if (TextUtils.isEmpty(fingerprint)) {
            return false;
        }
        try {
            JSONObject deeplinkObj =
                    new JSONObject(fingerprint);
            return matchFingerprint(deeplinkObj);
        } catch (JSONException e) {
            LogUtils.printStackTrace(e);
        }
        return false;
    }

    public final boolean matchFingerprint(JSONObject deepLinkObj) {
        // Parsing fills the shared deepLinkInfo as a side effect, which later reads of its fields
        // depend on.
        return deepLinkObj != null && deepLinkInfo.parse(deepLinkObj);
    }

    public final boolean parseMetaInfo(final String metaInfo) {
        if (TextUtils.isEmpty(metaInfo)) {
            return false;
        }
        // The opener is told about every non-empty input, before the expiry and structure checks
        // below decide whether it counts.
        ThreadUtils.exec(new Runnable() {
            @Override
            public void run() {
                DeepLinkOpener.openByApkMeta(metaInfo);
            }
        });
        LogUtils.d(getTag() + "Meta Info response", metaInfo);
        try {
            JSONObject metaInfoObj = new JSONObject(metaInfo);
            String expireTimestampMs = metaInfoObj.optString("expire_timestamp_ms");
            if (!TextUtils.isEmpty(expireTimestampMs)) {
                LogUtils.d(getTag() + "current time", "" + System.currentTimeMillis());
                // Expired means the current time is strictly past the value in milliseconds.
                // Example: expiry 1000 at time 1001 gives false; at time 1000 parsing continues.
                if ((System.currentTimeMillis() - Long.parseLong(expireTimestampMs)) > 0) {
                    return false;
                }
            }
            JSONObject deepLinkObj = metaInfoObj.optJSONObject("deep_message");
            if (deepLinkObj != null) {
                return matchFingerprint(deepLinkObj);
            }
        } catch (JSONException e) {
            LogUtils.printStackTrace(e);
        }
        return false;
    }

    public void resetDeepLinkState() {
        LogUtils.d(getTag(), "Reset Deep Link Info Loded");
        prefs = ContextUtil.getSharedPreferences("DEEPSHAR_SETTING");
        // apply updates the preference in memory at once and writes to disk later; the field is
        // then set to match.
        prefs.edit().putBoolean(HAS_PRESERVED_MESSAGE_LOADED, false).apply();
        hasPreservedMessage = false;
    }

    public final void markDeepLinkLoaded() {
        LogUtils.d(getTag(), "Set Deep Link Info Loded");
        prefs = ContextUtil.getSharedPreferences("DEEPSHAR_SETTING");
        prefs.edit().putBoolean(HAS_PRESERVED_MESSAGE_LOADED, true).apply();
        hasPreservedMessage = true;
    }

    /**
     * Both fields null means no deep link to open; a message without a payload comes from the APK
     * path.
     */
    public static class DeepLinkEvent {
        public JSONObject payload;
        public String deepLink;

        public DeepLinkEvent(JSONObject payload, String deepLink) {
            this.payload = payload;
            this.deepLink = deepLink;
        }
    }

    /**
     * @param data raw deep-share message JSON
     * @return report object built from data, or null if data is empty
     */
    public static JSONObject buildDeepShareReport(String data) {
        // Builds the report from wuid, the experiment bucket, the raw data, a type and payload,
        // the day and a new-user flag. fromid wins over docid; with neither, type and payload are
        // left out. On a JSON error the partly filled object is returned rather than null.
        if (TextUtils.isEmpty(data)) {
            return null;
        }
        JSONObject newData = new JSONObject();
        try {
            JSONObject rawData = new JSONObject(data);
            newData.put("wuid", rawData.optString("wuid"));
            newData.put("bucket_id", ExperimentManager.getInstance().getBucketId());
            newData.put("deep_data", data);

            if (rawData.has("fromid")) {
                String fromid = rawData.optString("fromid");
                newData.put("type", "channel");
                newData.put("payload", fromid);
            } else if (rawData.has("docid")) {
                String docid = rawData.optString("docid");
                newData.put("type", "doc");
                newData.put("payload", docid);
            }
            // within 10 s of HipuAccount.b counts as a new user
            boolean isNewUser = System.currentTimeMillis() - HipuAccount.b <= 10000L;
            newData.put("date", TimeUtil.getCurrentDay());
            newData.put("isNewUser", isNewUser);
            return newData;
        } catch (JSONException e) {
            LogUtils.printStackTrace(e);
            return newData;
        }
    }
}
