/*
 * Builds a serializable push-message record from one of four sources: a JSON push payload, a
 * string map, an Intent's extras or a Bundle. Each factory copies the routing and logging strings
 * into public fields and then calls parseExtra, which turns the extra JSON string into the
 * silent-mode, immersive-play and ad-code fields. Three of the factories also default rstype from
 * rtype. Every factory assigns extra before calling parseExtra, and that order is required because
 * parseExtra reads only that field. getPushDocType reads the same extra string again on demand.
 */
package com.wellatro.news.data.message;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import androidx.annotation.IntDef;
import androidx.annotation.Nullable;

import com.google.gson.JsonObject;
import com.wellatro.news.util.JsonUtil;
import com.wellatro.news.util.LogUtils;

import java.io.Serializable;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 解析最新的meta数据，统一处理
 */
public class PushMeta implements Serializable {
    // 新增字段时记得看 parseExtra()也要加上对应新字段。

    private static final String TAG = "PushMeta";

    /**
     * Values that parseExtra may store in silentExperiment from the active_exp key; EXP_NONE is
     * the fallback when the key is absent.
     */
    public static final int EXP_NONE = 0;
    public static final int EXP_2 = 2;
    public static final int EXP_3 = 3;
    public static final int EXP_4 = 4;
    public static final int EXP_13 = 13;
    public static final int EXP_15 = 15;
    public static final int EXP_16 = 16;
    public static final int EXP_17 = 17;
    public static final int EXP_18 = 18;
    public static final int EXP_19 = 19;
    public static final int EXP_20 = 20;
    public static final int EXP_21 = 21;
    public static final int EXP_22 = 22;
    public static final int EXP_23 = 23;
    public static final int EXP_24 = 24;
    public static final int EXP_26 = 26;
    public static final int EXP_27 = 27;
    /**
     * Values for pushSource, checked through the PUSH_SOURCE annotation; new instances start as
     * FROM_NOTIFICATION_CENTER.
     */
    public static final int FROM_POPUP = 0;
    public static final int FROM_NOTIFICATION_CENTER = 1;
    /**
     * Changing this value makes instances serialized with the current value fail to deserialize.
     */
    private static final long serialVersionUID = 3L;
    public String rid; // docid
    public String rtype; // docid 或 url
    public String rstype; //h5(wap) normal(大图)
    public String PT; // PushTracker: 用于上报的push tracker
    public String pid;
    public String log_meta; // 日志
    public String pushLog; //push_log统计字段
    /**
     * Stays EXP_NONE when extra is empty, malformed or lacks active_exp.
     */
    public int silentExperiment = EXP_NONE;
    public int silentUser; // 0: 不静音，1: 静音
    public boolean playImmerse; // ctype 为 video_live 时为沉浸模式
    /**
     * Starts at 1, the same fallback parseExtra uses when ad_code is missing, so both paths agree.
     */
    public int adCode = 1; // 广告code
    public int pushSource = FROM_NOTIFICATION_CENTER; // Push来源，上报字段
    public String extra;
    public String messageType;

    /**
     * Passing no channel name means payload is looked up as a nested JSON object, not as a string.
     */
    public static PushMeta fromJson(JSONObject jsonObject) {
        return fromJson(jsonObject, null);
    }

    @Nullable
    public static PushMeta fromJson(final JSONObject jsonObject, final String pushChannelName) {
        if (jsonObject == null) {
            return null;
        }
        PushMeta meta = new PushMeta();
        try {
            JSONObject payload = null;
            // The huawei channel sends payload as a JSON-encoded string, so it is parsed a second
            // time; a malformed string throws JSONException, which ends parsing and returns a meta
            // holding only defaults.
            if (!TextUtils.isEmpty(pushChannelName) && TextUtils.equals(pushChannelName, "huawei")) {
                String payloadStr = jsonObject.optString("payload");
                if (!TextUtils.isEmpty(payloadStr)) {
                    payload = new JSONObject(payloadStr);
                }
            } else {
                payload = jsonObject.optJSONObject("payload");
            }

            // Without a payload wrapper the top-level object holds the fields itself, so
            // {"rid":"x"} is read directly.
            if (payload == null) {
                payload = jsonObject;
            }

            meta.rid = payload.optString("rid");
            String rtype = payload.optString("rtype");
            meta.PT = payload.optString("PT");
            meta.log_meta = payload.optString("log");
            meta.pid = payload.optString("PID");
            String rstype = payload.optString("rstype");
            // A missing rstype is inferred from rtype: "url" gives "normal", anything else,
            // including an empty rtype, gives "h5".
            if (TextUtils.isEmpty(rstype)) {
                if ("url".equals(rtype)) {
                    rstype = "normal";
                } else {
                    rstype = "h5";
                }
            }
            meta.rstype = rstype;
            meta.pushLog = payload.optString("push_log");
            meta.extra = payload.optString("extra");
            meta.messageType = payload.optString("message_type");
            // When both push_log and extra are present, the push_log object gets an extra key
            // holding the extra string and is re-serialized into pushLog; if JsonUtil yields null,
            // a new object holding only extra is used, and any exception leaves pushLog as it was
            // read.
            try {// just for extra report
                if (!TextUtils.isEmpty(meta.pushLog) && !TextUtils.isEmpty(meta.extra)) {
                    JSONObject logObj = JsonUtil.fromJson(meta.pushLog, JSONObject.class);
                    if (logObj == null) {
                        logObj = new JSONObject();
                    }
                    logObj.put("extra", meta.extra);
                    meta.pushLog = JsonUtil.toJson(logObj);
                }
            } catch (Exception e) {

            }

            meta.rtype = rtype;
            // 解析extra中的静音参数字段
            parseExtra(meta);
        } catch (JSONException e) {
        }
        return meta;
    }

    /**
     * The map must not be null; the id comes from the docid key, and unlike the other factories,
     * rstype is taken as is, with no default.
     */
    public static PushMeta fromExtra(Map<String, String> map) {
        PushMeta meta = new PushMeta();
        meta.rid = map.get("docid");
        meta.rstype = map.get("rstype");
        meta.log_meta = map.get("log");
        meta.pid = map.get("PID");
        meta.PT = map.get("PT");
        meta.pushLog = map.get("push_log");
        meta.rtype = map.get("rtype");
        meta.extra = map.get("extra");

        // 解析extra中的静音参数字段
        parseExtra(meta);
        return meta;
    }

    /**
     * Reads the same keys as the JSON path from string extras; absent extras stay null, except
     * rstype, which gets the url/h5 default.
     */
    @Nullable
    public static PushMeta fromIntent(Intent originIntent) {
        if (originIntent == null) {
            return null;
        }

        PushMeta meta = new PushMeta();
        meta.rid = originIntent.getStringExtra("rid");
        meta.rtype = originIntent.getStringExtra("rtype");
        meta.PT = originIntent.getStringExtra("PT");
        meta.log_meta = originIntent.getStringExtra("log");
        meta.pid = originIntent.getStringExtra("PID");
        String rstype = originIntent.getStringExtra("rstype");
        if (TextUtils.isEmpty(rstype)) {
            if ("url".equals(meta.rtype)) {
                rstype = "normal";
            } else {
                rstype = "h5";
            }
        }
        meta.rstype = rstype;
        meta.pushLog = originIntent.getStringExtra("push_log");
        meta.extra = originIntent.getStringExtra("extra");

        // 解析extra中的静音参数字段
        parseExtra(meta);
        return meta;
    }

    /**
     * Mirrors fromIntent but reads from a Bundle; like the Intent and map factories, it leaves
     * messageType unset.
     */
    @Nullable
    public static PushMeta fromBundle(Bundle bundle) {
        if (bundle == null) {
            return null;
        }

        PushMeta meta = new PushMeta();

        meta.rid = bundle.getString("rid");
        meta.rtype = bundle.getString("rtype");
        meta.PT = bundle.getString("PT");
        meta.log_meta = bundle.getString("log");
        meta.pushLog = bundle.getString("push_log");
        meta.pid = bundle.getString("PID");

        String rstype = bundle.getString("rstype");
        if (TextUtils.isEmpty(rstype)) {
            if ("url".equals(meta.rtype)) {
                rstype = "normal";
            } else {
                rstype = "h5";
            }
        }
        meta.rstype = rstype;

        meta.extra = bundle.getString("extra");

        // 解析extra中的静音参数字段
        parseExtra(meta);
        return meta;
    }

    /**
     * If extra is empty, the defaults are kept; if it is malformed, the JSONObject constructor
     * throws before any field is assigned, so the defaults survive there too and only a stack
     * trace is printed.
     */
    public static void parseExtra(PushMeta data) {
        final String extra = data.extra;
        if (TextUtils.isEmpty(extra)) {
            return;
        }

        try {
            JSONObject jsonObject = new JSONObject(extra);
            data.silentExperiment = jsonObject.optInt("active_exp", EXP_NONE);
            data.silentUser = jsonObject.optInt("silence", 0);
            // True only when ctype is exactly "video_live"; a missing ctype gives an empty string
            // and false.
            data.playImmerse = TextUtils.equals("video_live", jsonObject.optString("ctype"));
            data.adCode = jsonObject.optInt("ad_code", 1);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * 获取push类型
     *
     * @return 默认返回 unknown
     */
    public String getPushDocType() {
        String pushDocType = "unknown";
        if (TextUtils.isEmpty(extra)) {
            return pushDocType;
        }

        try {
            // If push_doc_type is missing, Gson's get returns null and getAsString throws; that is
            // caught, so the result stays "unknown".
            JsonObject jsonObject = JsonUtil.fromJson(extra, JsonObject.class);
            if (jsonObject != null) {
                pushDocType = jsonObject.get("push_doc_type").getAsString();
                LogUtils.d(TAG, "pushDocType:" + pushDocType);
            }
        } catch (Exception e) {
            LogUtils.d(TAG, "getPushDocType parse error:" + e.getMessage());
        }

        return pushDocType;
    }

    /**
     * Lint-time restriction of int values to the two FROM_ constants; source retention keeps it
     * out of the class files.
     */
    @IntDef({FROM_POPUP, FROM_NOTIFICATION_CENTER})
    @Retention(RetentionPolicy.SOURCE)
    public @interface PUSH_SOURCE {
    }
}
