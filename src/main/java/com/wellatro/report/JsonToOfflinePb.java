/*
 * Converts a flat JSON event into one Report submission. report checks a fixed set of known keys.
 * For each key present, it reads the value with the matching org.json opt getter and passes it to
 * a static setter that forwards it to the Report.Builder. Nested objects (context, completeRate,
 * detailedList) have their own unpacking setters. Unknown keys are ignored, absent keys leave the
 * builder untouched, and the builder lives only inside one report call.
 */
package com.wellatro.report;

import java.util.Iterator;

import org.json.JSONObject;

public class JsonToOfflinePb {
    /**
     * Requires a non-null object. Presence is tested with has() rather than by value, so a key
     * holding 0 or an empty string is still forwarded. The opt getters coerce values: "page":"3"
     * becomes 3, while "page":"abc" becomes 0 because optInt falls back to 0.
     */
    public static void report(final JSONObject jsonObject){
        Report.Builder builder = new Report.Builder();
        if(jsonObject.has("actionMethod")) {
            setActionMethod(builder, jsonObject.optInt("actionMethod"));
        }

        if(jsonObject.has("sourceType")){
            setSourceType(builder, jsonObject.optInt("sourceType"));
        }

        // The JSON key status feeds the builder's actionStatus. Likewise sourceType goes to
        // srcType, referSocial to socialMedia, impId to impressionId and actionDurationMs to
        // actionDuration.
        if(jsonObject.has("status")){
            setStatus(builder, jsonObject.optInt("status"));
        }

        if(jsonObject.has("rawJson")){
            setRawJson(builder, jsonObject.optString("rawJson"));
        }

        if(jsonObject.has("targetType")){
            setTargetType(builder, jsonObject.optInt("targetType"));
        }

        if(jsonObject.has("entityType")){
            setEntityType(builder, jsonObject.optInt("entityType"));
        }

        if(jsonObject.has("page")){
            setPage(builder, jsonObject.optInt("page"));
        }

        if(jsonObject.has("card")){
            setCard(builder, jsonObject.optInt("card"));
        }

        // optJSONObject returns null when context holds something other than an object, and
        // setContext needs a non-null object.
        if(jsonObject.has("context")){
            setContext(builder, jsonObject.optJSONObject("context"));
        }

        if(jsonObject.has("completeRate")){
            setCompleteRate(builder, jsonObject.optJSONObject("completeRate"));
        }

        if(jsonObject.has("loginWay")){
            setloginWay(builder, jsonObject.optInt("loginWay"));
        }

        if(jsonObject.has("actionDurationMs")){
            setActionDurationMs(builder, jsonObject.optInt("actionDurationMs"));
        }

        // optString turns any present value into text, so a nested object under meta or rawJson
        // arrives as its JSON string.
        if(jsonObject.has("meta")){
            setMeta(builder, jsonObject.optString("meta"));
        }

        if(jsonObject.has("referSocial")){
            setReferSocial(builder, jsonObject.optInt("referSocial"));
        }

        if(jsonObject.has("actionId")){
            setActionId(builder, jsonObject.optString("actionId"));
        }

        if(jsonObject.has("channelId")){
            setChannelId(builder, jsonObject.optString("channelId"));
        }

        if(jsonObject.has("sourceDocId")){
            setSourceDocId(builder, jsonObject.optString("sourceDocId"));
        }

        if(jsonObject.has("channelName")){
            setChannelName(builder, jsonObject.optString("channelName"));
        }

        if(jsonObject.has("channelFromId")){
            setChannelFromId(builder, jsonObject.optString("channelFromId"));
        }

        if(jsonObject.has("envChannelId")){
            setEnvChannelId(builder, jsonObject.optString("envChannelId"));
        }

        if(jsonObject.has("groupId")){
            setGroupId(builder, jsonObject.optString("groupId"));
        }

        if(jsonObject.has("groupFromId")){
            setGroupFromId(builder, jsonObject.optString("groupFromId"));
        }

        if(jsonObject.has("ctype")){
            setCtype(builder, jsonObject.optString("ctype"));
        }

        if(jsonObject.has("mtype")){
            setMtype(builder, jsonObject.optString("mtype"));
        }

        if(jsonObject.has("imageId")){
            setImageId(builder, jsonObject.optString("imageId"));
        }

        if(jsonObject.has("impId")){
            setImpressionId(builder, jsonObject.optString("impId"));
        }

        if(jsonObject.has("word")){
            setWord(builder, jsonObject.optString("word"));
        }

        if(jsonObject.has("docId")){
            setDocId(builder, jsonObject.optString("docId"));
        }

        if(jsonObject.has("url")){
            setUrl(builder, jsonObject.optString("url"));
        }

        if(jsonObject.has("interestId")){
            setInterestId(builder, jsonObject.optString("interestId"));
        }

        if(jsonObject.has("pageId")){
            setPageId(builder, jsonObject.optString("pageId"));
        }

        // cardSubtype is the only key written straight to the builder, without a static wrapper.
        if(jsonObject.has("cardSubtype")){
            builder.cardSubtype(jsonObject.optString("cardSubtype"));
        }

        if(jsonObject.has("detailedList")){
            setDetailedList(builder,jsonObject.optJSONObject("detailedList"));
        }
        // Called once, after every present field has been applied.
        builder.submit();
    }

    /**
     * The one-line setters are public, so callers can fill a Report.Builder themselves and skip
     * the JSON step. Each forwards its argument unchanged.
     */
    public static void setActionMethod(Report.Builder builder, int actionmethod){
        builder.actionMethod(actionmethod);
    }

    public static void setSourceType(Report.Builder builder, int sourceType){
        builder.srcType(sourceType);
    }

    public static void setStatus(Report.Builder builder, int status){
        builder.actionStatus(status);
    }

    public static void setRawJson(Report.Builder builder, String rawJson){
        builder.rawJson(rawJson);
    }

    public static void setTargetType(Report.Builder builder, int targetType){
        builder.targetType(targetType);
    }

    public static void setEntityType(Report.Builder builder, int entityType){
        builder.entityType(entityType);
    }

    public static void setPage(Report.Builder builder, int page){
        builder.page(page);
    }

    public static void setCard(Report.Builder builder, int card){
        builder.card(card);
    }

    /**
     * Copies every key of context into the builder's extra parameters and picks the value type per
     * key. Each value is tried as an int first: {"pos":3,"tab":"news"} gives int pos=3 and string
     * tab="news". A value that optInt can't read, or that equals -1, goes on to the string branch,
     * so true arrives as "true" and -1 as "-1".
     */
    public static void setContext(Report.Builder builder, JSONObject context){
        Iterator<String> iterator = context.keys();
        while(iterator.hasNext()) {
            String key = iterator.next();
            // optInt coerces before this test, so a numeric string "5" becomes int 5 and 2.9
            // becomes int 2.
            if(context.optInt(key,-1) != -1){
                builder.extraParams(key, context.optInt(key));
            }
            else if(context.optString(key) != null){
                builder.extraParams(key, context.optString(key));
            }
            else if(context.optLong(key,-1) != -1){
                builder.extraParams(key, context.optLong(key));
            }
            else if(context.optBoolean(key,false)){
                builder.extraParams(key, context.optBoolean(key));
            }
        }

    }

    /**
     * Passes the three numbers as given and does not compute the rate from the lengths:
     * {completeLength:30,totalLength:120,completeRate:0.25} sends 30, 120, 0.25. Missing lengths
     * become 0, and a missing completeRate becomes NaN, optDouble's default. Requires a non-null
     * object.
     */
    public static void setCompleteRate(Report.Builder builder, JSONObject completeRate){
        builder.completeRate(completeRate.optInt("completeLength"),completeRate.optInt("totalLength"),completeRate.optDouble("completeRate"));

    }

    public static void setloginWay(Report.Builder builder, int loginWay){
        builder.loginWay(loginWay);
    }

    public static void setActionDurationMs(Report.Builder builder, int actionDurationMs){
        builder.actionDuration(actionDurationMs);
    }

    public static void setMeta(Report.Builder builder, String meta){
        builder.meta(meta);
    }

    public static void setReferSocial(Report.Builder builder, int referSocial){
        builder.socialMedia(referSocial);
    }

    public static void setActionId(Report.Builder builder, String actionId){
        builder.actionId(actionId);
    }

    public static void  setChannelId(Report.Builder builder, String channelId){
        builder.channelId(channelId);
    }

    public static void setSourceDocId(Report.Builder builder, String sourceDocId){
        builder.sourceDocId(sourceDocId);
    }

    public static void setChannelName(Report.Builder builder, String channelName){
        builder.channelName(channelName);
    }

    public static void setChannelFromId(Report.Builder builder, String channelFromId){
        builder.channelFromId(channelFromId);
    }

    public static void setEnvChannelId(Report.Builder builder, String envChannelId){
        builder.envChannelId(envChannelId);
    }

    public static void setGroupId(Report.Builder builder, String groupId){
        builder.groupId(groupId);
    }

    public static void setGroupFromId(Report.Builder builder, String groupFromId){
        builder.groupFromId(groupFromId);
    }

    public static void setCtype(Report.Builder builder, String ctype){
        builder.cType(ctype);
    }

    public static void setMtype(Report.Builder builder, String mtype){
        builder.mType(mtype);
    }

    public static void setImageId(Report.Builder builder, String imageId){
        builder.imageId(imageId);
    }

    public static void setImpressionId(Report.Builder builder, String impId){
        builder.impressionId(impId);
    }

    public static void setWord(Report.Builder builder, String word){
        builder.word(word);
    }

    public static void setDocId(Report.Builder builder, String docId){
        builder.docId(docId);
    }

    public static void setUrl(Report.Builder builder, String url){
        builder.url(url);
    }

    public static void setInterestId(Report.Builder builder, String interestId){
        builder.interestId(interestId);
    }

    public static void setPageId(Report.Builder builder, String ageId){
        builder.pageId(ageId);
    }


    /**
     * Makes at most one builder call, chosen by priority: any of id, leftMenuId or topMenuId wins,
     * then leftMenuName, then topMenuName. Lower-priority keys are dropped, so
     * {"id":"7","leftMenuName":"Home"} sends weMediaMeta("7","","") and no left-menu name.
     * Requires a non-null object.
     */
    public static void setDetailedList(Report.Builder builder, JSONObject detailedList){
        if(detailedList.has("leftMenuId") || detailedList.has("topMenuId") || detailedList.has("id")){
            // Argument order is id, leftMenuId, topMenuId, and any of the three that is missing is
            // sent as an empty string.
            builder.weMediaMeta(detailedList.optString("id",""),detailedList.optString("leftMenuId",""),detailedList.optString("topMenuId",""));
        }
        else if(detailedList.has("leftMenuName")){
            builder.detailedListLeftMenuName(detailedList.optString("leftMenuName",""));
        }
        else if(detailedList.has("topMenuName")){
            builder.messageCenterTab(detailedList.optString("topMenuName",""));
        }
    }
}
