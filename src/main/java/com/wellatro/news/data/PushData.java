/*
 * Holds one push notification and builds it from each shape a push can arrive in: a JSON message,
 * a flat string map, an Intent or a Bundle. Each factory reads the common fields first. It then
 * builds a PushMeta from the same source and uses its rstype to choose which type-specific fields
 * to read: the channel name, the comment and reply ids, or the from id and content position. When
 * no rstype branch matches, an rtype of "theme" reads the channel name instead. toString writes a
 * subset of the fields back out as JSON.
 */
package com.wellatro.news.data;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import androidx.annotation.Nullable;

import com.wellatro.news.data.message.PushMeta;

import java.io.Serializable;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class PushData implements Serializable {

    private static final String TAG = "PushData";

    /**
     * Serialized instances carry this id, so deserializing bytes written under a different value
     * fails with InvalidClassException.
     */
    private static final long serialVersionUID = 6L;
    /**
     * Named template numbers; the template field holds the raw number read from the push and is
     * not checked against these.
     */
    public static final int TEMPLATE_1_PUSH = 1;
    public static final int TEMPLATE_2_PUSH = 2;
    public static final int TEMPLATE_3_PUSH = 3;
    public static final int TEMPLATE_4_PUSH = 4;
    public static final int TEMPLATE_KEEP_ON_PUSH = 5;
    public static final int TEMPLATE_SCREEN_OFF_PUSH = 6;

    public String img_url; //图片URL
    public String title;
    public String desc;
    public String extra;

    //rtype: 推送类型
    public String rtype;
    public String rid; //docid, channel_id(直接跳转频道)

    public PushMeta meta;
    public int badge;
    /**
     * Cleared only when the sound value is exactly "no.sound", which only fromJson and fromIntent
     * check; the map and bundle factories leave it true.
     */
    public boolean hasSound = true;
    /**
     * fromJson uses optString, so this becomes "" when PT is absent; the other factories store the
     * raw lookup, which can be null.
     */
    public String pushType = "";
    public int template;


    //普通推送
    public String fromId;
    public String content_position; // 原文所处位置
    //频道
    public String channelName;
    //评论回复
    public String commentId;
    public String replyId;

    /**
     * Set only by fromJson, from the top-level "polling_time" even when a payload object is
     * present; 0 when absent.
     */
    public long pollTime;
    /**
     * An empty "title_sn" is parsed as "0"; a missing key leaves 0 as well.
     */
    public int titleSn;

    /**
     * The map, Intent and Bundle factories set this only for the exact string "true"; fromJson
     * uses optBoolean, which gives false when the key is absent.
     */
    public boolean pass_through = false;

    /**
     * Matches rtype case-sensitively, so "Debug" is not special; null or empty rtype gives false.
     */
    public boolean isSpecialPush() {
        if (TextUtils.isEmpty(rtype)) {
            return false;
        }
        if ("debug".equals(rtype)) {
            return true;
        } else if ("ping".equals(rtype)) {
            return true;
        }
        return false;
    }

    /**
     * Passes a null pushType, so the payload is read as a nested JSON object rather than as a
     * string.
     */
    public static PushData fromJson(JSONObject jsonObject) {
        return fromJson(jsonObject, null);
    }

    /**
     * Returns null only for a null message. Otherwise it returns an object, which may be only
     * partly filled when a JSONException stops parsing part way.
     */
    @Nullable
    public static PushData fromJson(JSONObject jsonObject, String pushType) {
        if (jsonObject == null) {
            return null;
        }

        PushData data = new PushData();
        try {
            JSONObject payload;
            // For "huawei" the payload arrives as a string holding JSON and is parsed here. An
            // empty string means no payload, so fields are read from the top level. A malformed
            // string throws, and the catch returns data with only default values.
            if (!TextUtils.isEmpty(pushType) && TextUtils.equals(pushType, "huawei")) {
                String payLoadStr = jsonObject.optString("payload");
                payload = TextUtils.isEmpty(payLoadStr) ? null : new JSONObject(payLoadStr);
            } else {
                payload = jsonObject.optJSONObject("payload");
            }
            data.pollTime = jsonObject.optLong("polling_time");
            // Fields are read from the payload when there is one, else from the message itself;
            // for example {"payload":{"rtype":"news"}} yields rtype "news".
            JSONObject content = payload != null ? payload : jsonObject;
            data.pass_through = content.optBoolean("pass_through");
            data.extra = content.optString("extra");
            data.rtype = content.optString("rtype");
            data.rid = content.optString("rid");

            // getJSONObject throws when "aps" is missing or is not an object, and the catch then
            // returns data with only pollTime, pass_through, extra, rtype and rid set.
            JSONObject aps = content.getJSONObject("aps");
            data.title = aps.optString("title");
            data.desc = aps.optString("alert");
            data.badge = aps.optInt("badge", 0);
            if (TextUtils.equals("no.sound", aps.optString("sound"))) {
                data.hasSound = false;
            }
            data.template = aps.optInt("template");
            data.img_url = aps.optString("img_url");
            // title_sn is read from content, not from aps.
            data.titleSn = content.optInt("title_sn");
            // PushMeta is built from the outer message with the same pushType, not from content.
            data.meta = PushMeta.fromJson(jsonObject, pushType);
            // The channel name comes from aps, while the comment, reply and from ids come from
            // content.
            if (data.meta != null && "channel".equalsIgnoreCase(data.meta.rstype)) {
                data.channelName = aps.optString("channel_name");
            } else if (data.meta != null && "comment_reply".equalsIgnoreCase(data.meta.rstype)) {
                data.commentId = content.optString("comment_id");
                data.replyId = content.optString("reply_id");
            } else if (data.meta != null && "normal".equalsIgnoreCase(data.meta.rstype)) {
                data.fromId = content.optString("from_id");
                data.content_position = content.optString("content_position");
            } else if ("theme".equalsIgnoreCase(data.rtype)) {
                data.channelName = aps.optString("channel_name");
            }
            // Read last, so it stays "" whenever parsing stopped at aps.
            data.pushType = content.optString("PT");
        } catch (JSONException ignored) {
        }
        return data;
    }

    /**
     * Reads the key "rType" with a capital T, unlike mobTechFromExtra. "template" must hold a
     * decimal integer, because Integer.valueOf throws NumberFormatException on null or non-numeric
     * text and nothing here catches it. desc comes from the summery argument, not from the map.
     */
    public static PushData fromExtra(Map<String, String> extra, String summery) {
        PushData data = new PushData();
        data.rtype = extra.get("rType");

        data.template = Integer.valueOf(extra.get("template"));
        data.img_url = extra.get("img_url");
        data.title = extra.get("title");
        data.desc = summery;

        data.rid = extra.get("docid");
        // A missing key keeps titleSn 0 and an empty value is parsed as "0", but any other
        // non-numeric text throws.
        if (extra.get("title_sn") != null) {
            data.titleSn = Integer.valueOf(TextUtils.isEmpty(extra.get("title_sn")) ? "0" : extra.get("title_sn"));
        }

        // The branches below read meta.rstype directly, so this call must return an object.
        data.meta = PushMeta.fromExtra(extra);
        if ("channel".equalsIgnoreCase(data.meta.rstype)) {
            data.channelName = extra.get("channel_name");
        } else if ("comment_reply".equalsIgnoreCase(data.meta.rstype)) {
            data.commentId = extra.get("comment_id");
            data.replyId = extra.get("reply_id");
        } else if ("normal".equalsIgnoreCase(data.meta.rstype)) {
            data.fromId = extra.get("from_id");
            data.content_position = extra.get("content_position");
        } else if ("theme".equalsIgnoreCase(data.rtype)) {
            data.channelName = extra.get("channel_name");
        }

        data.pushType = extra.get("PT");

        if (extra.get("extra") != null) {
            data.extra = extra.get("extra");
        }

        data.pass_through = "true".equals(extra.get("pass_through"));
        return data;
    }

    /**
     * The same steps as fromExtra, except that rtype is read from the lowercase key "rtype".
     */
    public static PushData mobTechFromExtra(Map<String, String> extra, String summery) {
        PushData data = new PushData();
        data.rtype = extra.get("rtype");

        data.template = Integer.valueOf(extra.get("template"));
        data.img_url = extra.get("img_url");
        data.title = extra.get("title");
        data.desc = summery;

        data.rid = extra.get("docid");
        if (extra.get("title_sn") != null) {
            data.titleSn = Integer.valueOf(TextUtils.isEmpty(extra.get("title_sn")) ? "0" : extra.get("title_sn"));
        }

        data.meta = PushMeta.fromExtra(extra);
        if ("channel".equalsIgnoreCase(data.meta.rstype)) {
            data.channelName = extra.get("channel_name");
        } else if ("comment_reply".equalsIgnoreCase(data.meta.rstype)) {
            data.commentId = extra.get("comment_id");
            data.replyId = extra.get("reply_id");
        } else if ("normal".equalsIgnoreCase(data.meta.rstype)) {
            data.fromId = extra.get("from_id");
            data.content_position = extra.get("content_position");
        } else if ("theme".equalsIgnoreCase(data.rtype)) {
            data.channelName = extra.get("channel_name");
        }

        data.pushType = extra.get("PT");

        if (extra.get("extra") != null) {
            data.extra = extra.get("extra");
        }

        data.pass_through = "true".equals(extra.get("pass_through"));
        return data;
    }

    /**
     * Reads string extras only; template, title, desc, img_url and titleSn are left at their
     * defaults. badge defaults to 0 when absent.
     */
    @Nullable
    public static PushData fromIntent(Intent originIntent) {
        if (originIntent == null) {
            return null;
        }

        PushData data = new PushData();
        data.rtype = originIntent.getStringExtra("rtype");
        data.rid = originIntent.getStringExtra("rid");

        data.badge = originIntent.getIntExtra("badge", 0);

        if (TextUtils.equals("no.sound", originIntent.getStringExtra("sound"))) {
            data.hasSound = false;
        }

        data.pushType = originIntent.getStringExtra("PT");

        data.extra = originIntent.getStringExtra("extra");
        data.pass_through = "true".equals(originIntent.getStringExtra("pass_through"));

        // The branches read meta.rstype directly, so PushMeta.fromIntent must return an object.
        // Unlike the other factories, the "normal" branch does not read content_position here.
        data.meta = PushMeta.fromIntent(originIntent);
        if ("channel".equalsIgnoreCase(data.meta.rstype)) {
            data.channelName = originIntent.getStringExtra("channel_name");
        } else if ("comment_reply".equalsIgnoreCase(data.meta.rstype)) {
            data.commentId = originIntent.getStringExtra("comment_id");
            data.replyId = originIntent.getStringExtra("reply_id");
        } else if ("normal".equalsIgnoreCase(data.meta.rstype)) {
            data.fromId = originIntent.getStringExtra("from_id");
        } else if ("theme".equalsIgnoreCase(data.rtype)) {
            data.channelName = originIntent.getStringExtra("channel_name");
        }
        return data;
    }


    /**
     * Builds data only when pushType is "umeng" and the "push" string is non-empty and not "0";
     * for example push="1" passes, while a missing "push" or "0" returns null.
     */
    @Nullable
    public static PushData fromBundle(Bundle originBundle, String pushType) {
        if (originBundle == null) {
            return null;
        }
        boolean isUmengClick = TextUtils.equals(pushType, "umeng");
        String isFromPush = originBundle.getString("push");
        if (isUmengClick && !TextUtils.isEmpty(isFromPush) && !"0".equals(isFromPush)) {
            PushData data = new PushData();
            data.rtype = originBundle.getString("rType");
            // As in fromExtra, a missing or non-numeric "template" throws NumberFormatException.
            data.template = Integer.valueOf(originBundle.getString("template"));
            data.img_url = originBundle.getString("img_url");
            data.title = originBundle.getString("title");
            data.rid = originBundle.getString("docid");
            if (originBundle.getString("title_sn") != null) {
                data.titleSn = Integer.valueOf(TextUtils.isEmpty(originBundle.getString("title_sn")) ? "0" : originBundle.getString("title_sn"));
            }

            data.pass_through = "true".equals(originBundle.getString("pass_through"));
            data.extra = originBundle.getString("extra");

            data.pushType = originBundle.getString("PT");

            data.meta = PushMeta.fromBundle(originBundle);
            if (data.meta != null) {
                // meta.rid starts as docid and is overwritten below for channel, list and theme
                // pushes.
                data.meta.rid = originBundle.getString("docid");

                if ("normal".equalsIgnoreCase(data.meta.rstype)) {
                    // Normal pushes reuse the title as desc.
                    data.desc = originBundle.getString("title");
                    data.fromId = originBundle.getString("from_id");
                    data.content_position = originBundle.getString("content_position");
                } else if ("channel".equalsIgnoreCase(data.meta.rstype)) {
                    // For channel pushes, channel_id replaces docid as rid in both data and meta,
                    // and the channel name doubles as desc.
                    data.channelName = originBundle.getString("channel_name");
                    data.desc = originBundle.getString("channel_name");
                    data.rid = originBundle.getString("channel_id");
                    data.meta.rid = originBundle.getString("channel_id");
                } else if ("comment_reply".equalsIgnoreCase(data.meta.rstype)) {
                    data.commentId = originBundle.getString("comment_id");
                    data.replyId = originBundle.getString("reply_id");
                } else if ("list".equalsIgnoreCase(data.meta.rstype)) {
                    // List pushes use the keys "channelname" and "channelid", without underscores.
                    data.channelName = originBundle.getString("channelname");
                    data.desc = originBundle.getString("channelname");
                    data.rid = originBundle.getString("channelid");
                    data.meta.rid = originBundle.getString("channelid");
                } else if ("theme".equalsIgnoreCase(data.rtype)) {
                    data.channelName = originBundle.getString("channel_name");
                    data.desc = originBundle.getString("channel_name");
                    data.rid = originBundle.getString("channel_id");
                    data.meta.rid = originBundle.getString("channel_id");
                }
                // A push whose meta ends with an empty rid is rejected whole, for example a
                // channel push without channel_id. When meta is null this check is skipped and
                // data is still returned.
                if (TextUtils.isEmpty(data.meta.rid)) {
                    //meta结构有问题
                    return null;
                }
            }
            return data;
        }

        return null;
    }

    /**
     * Returns "" when meta is null. JSONObject.put drops any key whose value is null, so null
     * fields are left out of the output. img_url, badge and pollTime are never written. null is
     * returned only if a put throws.
     */
    @Override
    @Nullable
    public String toString() {
        if (meta == null) {
            return "";
        }
        JSONObject json = new JSONObject();
        try {
            json.put("rid", rid);
            json.put("channel_name", channelName);
            json.put("from_id", fromId);
            json.put("comment_id", commentId);
            json.put("reply_id", replyId);
            json.put("rtype", rtype);
            json.put("rstype", meta.rstype);
            json.put("title", title);
            json.put("desc", desc);
            json.put("template", template);
            json.put("PT", pushType);
            json.put("extra", extra);
            json.put("pass_through", pass_through);

            return json.toString();
        } catch (Exception ignored) {

        }
        return null;
    }
}
