/*
 * Turns a JSON event into one OnlineReport submission. report reads the action code, copies known
 * context fields and converts each entities element with json2Entity. json2Entity uses
 * json2AlgoMeta for nested algorithm metadata, and json2PushInfo converts the context's push_info.
 * Each converter fills its own builder only for keys that are present and returns the built
 * object. report's two string arguments serve only as group-id fallbacks.
 */
package com.wellatro.report;

import android.text.TextUtils;

import java.util.Iterator;

import org.json.JSONArray;
import org.json.JSONObject;

import wellatro.data.rawlog.online.nano.OnlineAlgoMeta;
import wellatro.data.rawlog.online.nano.OnlineEntity;
import wellatro.data.rawlog.online.nano.OnlinePushInfo;

public class JsonToOnLinePb {

    /**
     * Reads only the trans_info sub-object and copies each key as a string pair, so
     * {"trans_info":{"a":1}} yields a to "1". Without trans_info, an empty builder is built. meta
     * must not be null.
     */
    public static OnlineAlgoMeta json2AlgoMeta(JSONObject meta) {
        OnlineReport.OnlineAlgoMetaBuilder builder = new OnlineReport.OnlineAlgoMetaBuilder();

        JSONObject transInfo = meta.optJSONObject("trans_info");
        if (transInfo != null) {
            Iterator<String> keysIterator = transInfo.keys();
            while (keysIterator.hasNext()) {
                String key = keysIterator.next();
                builder.transInfo(key, transInfo.optString(key));
            }
        }

        return builder.build();
    }

    /**
     * Returns null for null input, which lets report pass non-object array elements straight
     * through. Nested id, position, card_meta, video_info and complete_rate must be objects when
     * present, and ancestor must be an array of objects. Absent inner fields arrive as 0 or an
     * empty string.
     */
    public static OnlineEntity json2Entity(JSONObject entity) {
        if(entity == null){
            return null;
        }
        OnlineReport.OnlineEntityBuilder builder = new OnlineReport.OnlineEntityBuilder();

        if (entity.has("id")) {
            JSONObject id = entity.optJSONObject("id");
            builder.id(
                    id.optInt("type"),
                    id.optString("id")
            );
        }

        if (entity.has("position")) {
            JSONObject id = entity.optJSONObject("position");
            builder.position(
                    id.optInt("pos"),
                    id.optInt("pos_x"),
                    id.optInt("pos_y")
            );
        }


        if(entity.has("ancestor")){
            JSONArray ancestor = entity.optJSONArray("ancestor");
            // Ancestors are appended in array order, with one builder call per element.
            for(int i = 0, ancestorLen = ancestor.length(); i < ancestorLen; i++) {
                JSONObject a = ancestor.optJSONObject(i);
                builder.ancestor(
                        a.optInt("type"),
                        a.optString("id")
                );
            }
        }

        if(entity.has("ctype")){
            builder.ctype(entity.optString("ctype"));
        }

        if(entity.has("dtype")){
            builder.dtype(entity.optString("dtype"));
        }

        if(entity.has("duration_msec")){
            builder.durationMsec(entity.optInt("duration_msec"));
        }

        if(entity.has("algo_meta")){
            builder.algoMeta(json2AlgoMeta(entity.optJSONObject("algo_meta")));
        }

        if(entity.has("title")){
            builder.title(entity.optString("title"));
        }

        if(entity.has("card_meta")){
            JSONObject cardMeta = entity.optJSONObject("card_meta");
            builder.cardId(cardMeta.optString("card_id"));
            builder.cardType(cardMeta.optString("card_type"));
            builder.cardSubType(cardMeta.optString("card_sub_type"));
            builder.operation(cardMeta.optString("operation"));
        }

        if(entity.has("impid")){
            builder.impid(entity.optString("impid"));
        }

        if(entity.has("previous_page_id")){
            builder.previousPageId(entity.optString("previous_page_id"));
        }

        if(entity.has("page_id")){
            builder.pageId(entity.optString("page_id"));
        }

        if(entity.has("to_page_id")){
            builder.toPageId(entity.optString("to_page_id"));
        }

        if(entity.has("src_id")){
            builder.srcId(entity.optString("src_id"));
        }

        entity.has("push_info");

        if(entity.has("video_info")){
            JSONObject videoInfo = entity.optJSONObject("video_info");
            builder.playMethod(videoInfo.optInt("play_method"));
            builder.playType(videoInfo.optInt("play_type"));
            builder.videoType(videoInfo.optString("video_type"));
            builder.videoAlbumCategory(videoInfo.optString("video_album_category"));
            builder.playMode(videoInfo.optInt("play_mode"));
        }

        if(entity.has("complete_rate")){
            JSONObject completeRate = entity.optJSONObject("complete_rate");
            builder.totalLength(completeRate.optInt("total_length"));
            builder.completeLength(completeRate.optInt("complete_length"));
            builder.completeRate(completeRate.optInt("complete_rate"));
        }

        return builder.build();
    }

    /**
     * Returns null for null input, which happens when push_info is present but not an object. The
     * key PID is upper-case, unlike the others.
     */
    public static OnlinePushInfo json2PushInfo(JSONObject pushInfo){
        if(pushInfo == null){
            return null;
        }
        OnlineReport.OnlinePushInfoBuilder builder = new OnlineReport.OnlinePushInfoBuilder();

        if(pushInfo.has("rtype")){
            builder.rtype(pushInfo.optString("rtype"));
        }

        if(pushInfo.has("rstype")){
            builder.rstype(pushInfo.optString("rstype"));
        }

        if(pushInfo.has("PID")){
            builder.pID(pushInfo.optString("PID"));
        }

        if(pushInfo.has("is_push_refresh")){
            builder.isPushRefresh(pushInfo.optBoolean("is_push_refresh"));
        }

        return builder.build();
    }

    /**
     * A missing action reads as 0. Context fields are copied only when context is an object, and
     * the group_from_id and group_id arguments are consulted only when context also has that key.
     */
    public static void report(JSONObject jsonObject,String group_from_id,String group_id){
        int action = jsonObject.optInt("action",0);
        OnlineReport.Builder builder = new OnlineReport.Builder(action);

        JSONObject context = jsonObject.optJSONObject("context");
        if(context != null){
            if(context.has("from_id")){
                builder.fromId(context.optString("from_id"));
            }

            if(context.has("action_src")){
                builder.actionSrc(context.optInt("action_src"));
            }

            // group_from_id and group_id are set here and set again further down with the argument
            // fallback applied.
            if(context.has("group_from_id")){
                builder.groupFromId(context.optString("group_from_id"));
            }

            if(context.has("group_id")){
                builder.groupId(context.optString("group_id"));
            }

            if(context.has("page")){
                builder.page(context.optInt("page"));
            }

            if(context.has("page_id")){
                builder.pageId(context.optString("page_id"));
            }

            if(context.has("to_page")){
                builder.toPage(context.optInt("to_page"));
            }

            if(context.has("to_page_id")){
                builder.toPageId(context.optString("to_page_id"));
            }

            if(context.has("previous_page")){
                builder.previousPage(context.optInt("previous_page"));
            }

            if(context.has("previous_page_id")){
                builder.previousPageId(context.optString("previous_page_id"));
            }

            if(context.has("push_info")){
               builder.pushInfo(json2PushInfo(context.optJSONObject("push_info")));
            }

            if(context.has("destination")){
                builder.destination(context.optString("destination"));
            }

            if(context.has("channel_id")){
                builder.channelId(context.optString("channel_id"));
            }

            // An empty context value is replaced by the argument: with "group_id":"" and group_id
            // "g9", groupId("g9") is passed. If context lacks the key, the argument is never used.
            if(context.has("group_from_id")){
                builder.groupFromId((!TextUtils.isEmpty(context.optString("group_from_id")))?context.optString("group_from_id"):group_from_id);
            }

            if(context.has("group_id")){
                builder.groupId((!TextUtils.isEmpty(context.optString("group_id")))?context.optString("group_id"):group_id);
            }


            // Runs after every other context setter, so for page 55 these three calls follow the
            // earlier fromId, pageId and previousPage calls. A missing page reads as 0, and a
            // string "55" is coerced to 55.
            if(context.optInt("page") == 55){
                builder.fromId("t2579244");
                builder.pageId("");
                builder.previousPage(1);
            }
        }

        // Each element is converted separately. An element that isn't an object becomes null
        // through optJSONObject and json2Entity, and that null is still passed on. The entities
        // value must be an array.
        if(jsonObject.has("entities")){
            JSONArray entitys = jsonObject.optJSONArray("entities");
            for(int i = 0, entitysLen = entitys.length(); i < entitysLen; i++) {
                builder.onlineEntity(json2Entity(entitys.optJSONObject(i)));
            }
        }

        // Called once, after both context and entities are applied.
        builder.submit();
    }
}
