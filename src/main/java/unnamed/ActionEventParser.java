/*
 * Rebuilds a user-action report from a JSON object and submits it. fromJson creates one fresh
 * builder and walks a fixed list of keys. For each key that is present, it copies the value into
 * the builder, mostly through the one-line static setters, which take the builder as a parameter
 * and hold no state. Nested objects under "context", "completeRate" and "detailedList" are
 * unpacked by their own helpers. The builder is submitted once, after every key has been checked,
 * so a call that returns normally submits exactly once.
 */
package unnamed;

import java.util.Iterator;

import org.json.JSONObject;

/**
 * @desc 根据 json 还原 UserActionReporter 上报事件
 */
public class ActionEventParser {

    /**
     * 设置行为方式
     */
    public static void setActionMethod(UserActionReporter.Builder builder, int actionMethod) {
        // Each setter of this kind only forwards to the builder method of the same name. The
        // mapping from JSON key to field lives in fromJson alone, so adding a field means a setter
        // here plus a key check there.
        builder.setActionMethod(actionMethod);
    }

    /**
     * 设置SourceType
     */
    public static void setSourceType(UserActionReporter.Builder builder, int sourceType) {
        builder.setSourceType(sourceType);
    }

    /**
     * 设置Status
     */
    public static void setStatus(UserActionReporter.Builder builder, int status) {
        builder.setStatus(status);
    }

    /**
     * 设置Raw Json
     */
    public static void setRawJson(UserActionReporter.Builder builder, String rawJson) {
        builder.setRawJson(rawJson);
    }

    /**
     * 设置TargetType
     */
    public static void setTargetType(UserActionReporter.Builder builder, int targetType) {
        builder.setTargetType(targetType);
    }

    /**
     * 设置Entity Type
     */
    public static void setEntityType(UserActionReporter.Builder builder, int entityType) {
        builder.setEntityType(entityType);
    }

    /**
     * 设置Page
     */
    public static void setPage(UserActionReporter.Builder builder, int page) {
        builder.setPage(page);
    }

    /**
     * 设置Card
     */
    public static void setCard(UserActionReporter.Builder builder, int card) {
        builder.setCard(card);
    }

    /**
     * 设置LoginWay
     */
    public static void setLoginWay(UserActionReporter.Builder builder, int loginWay) {
        builder.setLoginWay(loginWay);
    }

    /**
     * 设置action duration
     */
    public static void setActionDurationMs(UserActionReporter.Builder builder, int actionDurationMs) {
        builder.setActionDurationMs(actionDurationMs);
    }

    /**
     * 设置meta
     */
    public static void setMeta(UserActionReporter.Builder builder, String meta) {
        builder.setMeta(meta);
    }

    /**
     * 设置ReferSocial
     */
    public static void setReferSocial(UserActionReporter.Builder builder, int refer) {
        builder.setReferSocial(refer);
    }

    /**
     * 设置ActionId
     */
    public static void setActionId(UserActionReporter.Builder builder, String actionId) {
        builder.setActionId(actionId);
    }

    /**
     * 设置ChannelId
     */
    public static void setChannelId(UserActionReporter.Builder builder, String channelId) {
        builder.setChannelId(channelId);
    }

    /**
     * 设置SourceDocId
     */
    public static void setSourceDocId(UserActionReporter.Builder builder, String sourceDocId) {
        builder.setSourceDocId(sourceDocId);
    }

    /**
     * 设置Channel Name
     */
    public static void setChannelName(UserActionReporter.Builder builder, String channelName) {
        builder.setChannelName(channelName);
    }

    /**
     * 设置FromChannelID
     */
    public static void setChannelFromId(UserActionReporter.Builder builder, String channelFromId) {
        builder.setChannelFromId(channelFromId);
    }

    /**
     * 设置EnvChannelId
     */
    public static void setEnvChannelId(UserActionReporter.Builder builder, String envChannelId) {
        builder.setEnvChannelId(envChannelId);
    }

    /**
     * 设置GroupId
     */
    public static void setGroupId(UserActionReporter.Builder builder, String groupId) {
        builder.setGroupId(groupId);
    }

    /**
     * 设置GroupFromId
     */
    public static void setGroupFromId(UserActionReporter.Builder builder, String groupFromId) {
        builder.setGroupFromId(groupFromId);
    }

    /**
     * 设置Ctype
     */
    public static void setCtype(UserActionReporter.Builder builder, String ctype) {
        builder.setCtype(ctype);
    }

    /**
     * 设置Mtype
     */
    public static void setMtype(UserActionReporter.Builder builder, String mtype) {
        builder.setMtype(mtype);
    }

    /**
     * 设置ImageId
     */
    public static void setImageId(UserActionReporter.Builder builder, String imageId) {
        builder.setImageId(imageId);
    }

    /**
     * 设置ImpId
     */
    public static void setImpId(UserActionReporter.Builder builder, String impId) {
        builder.setImpId(impId);
    }

    /**
     * 设置Word
     */
    public static void setWord(UserActionReporter.Builder builder, String word) {
        builder.setWord(word);
    }

    /**
     * 设置DocId
     */
    public static void setDocId(UserActionReporter.Builder builder, String docId) {
        builder.setDocId(docId);
    }

    /**
     * 设置Url
     */
    public static void setUrl(UserActionReporter.Builder builder, String url) {
        builder.setUrl(url);
    }

    /**
     * 设置InterestId
     */
    public static void setInterestId(UserActionReporter.Builder builder, String interestId) {
        builder.setInterestId(interestId);
    }

    /**
     * 设置PageId
     */
    public static void setPageId(UserActionReporter.Builder builder, String pageId) {
        builder.setPageId(pageId);
    }



    /**
     * 根据json 设置每一个字段
     */
    public static void fromJson(JSONObject json){
        // A new builder per call, so fields never carry over from an earlier JSON object.
        UserActionReporter.Builder builder = new UserActionReporter.Builder();

        // has() guards each key, so an absent key leaves the builder's own default. A present key
        // with a non-numeric value still calls the setter, with optInt's fallback of 0; for
        // example {"actionMethod":"x"} sets actionMethod to 0.
        if (json.has("actionMethod")){
            setActionMethod(builder, json.optInt("actionMethod"));
        }

        if (json.has("sourceType")){
            setSourceType(builder, json.optInt("sourceType"));
        }

        if (json.has("status")){
            setStatus(builder, json.optInt("status"));
        }

        // optString turns a non-string value into its text form, so a nested object under
        // "rawJson" arrives as its JSON text.
        if (json.has("rawJson")){
            setRawJson(builder, json.optString("rawJson"));
        }

        if (json.has("targetType")){
            setTargetType(builder, json.optInt("targetType"));
        }

        if (json.has("entityType")){
            setEntityType(builder, json.optInt("entityType"));
        }

        if (json.has("page")){
            setPage(builder, json.optInt("page"));
        }

        if (json.has("card")){
            setCard(builder, json.optInt("card"));
        }

        // The value under "context" is expected to be a JSON object; setContext iterates its keys
        // and adds each one to the report's context.
        if (json.has("context")){
            setContext(builder, json.optJSONObject("context"));
        }

        // "completeRate" also carries an object, whose three fields become a single
        // setCompleteRate call on the builder.
        if (json.has("completeRate")){
            setCompleteRate(builder, json.optJSONObject("completeRate"));
        }

        if (json.has("loginWay")){
            setLoginWay(builder, json.optInt("loginWay"));
        }

        if (json.has("actionDurationMs")){
            setActionDurationMs(builder, json.optInt("actionDurationMs"));
        }

        if (json.has("meta")){
            setMeta(builder, json.optString("meta"));
        }

        if (json.has("referSocial")){
            setReferSocial(builder, json.optInt("referSocial"));
        }

        if (json.has("actionId")){
            setActionId(builder, json.optString("actionId"));
        }

        if (json.has("channelId")){
            setChannelId(builder, json.optString("channelId"));
        }

        if (json.has("sourceDocId")){
            setSourceDocId(builder, json.optString("sourceDocId"));
        }

        if (json.has("channelName")){
            setChannelName(builder, json.optString("channelName"));
        }

        if (json.has("channelFromId")){
            setChannelFromId(builder, json.optString("channelFromId"));
        }

        if (json.has("envChannelId")){
            setEnvChannelId(builder, json.optString("envChannelId"));
        }

        if (json.has("groupId")){
            setGroupId(builder, json.optString("groupId"));
        }

        if (json.has("groupFromId")){
            setGroupFromId(builder, json.optString("groupFromId"));
        }

        if (json.has("ctype")){
            setCtype(builder, json.optString("ctype"));
        }

        if (json.has("mtype")){
            setMtype(builder, json.optString("mtype"));
        }

        if (json.has("imageId")){
            setImageId(builder, json.optString("imageId"));
        }

        if (json.has("impId")){
            setImpId(builder, json.optString("impId"));
        }

        if (json.has("word")){
            setWord(builder, json.optString("word"));
        }

        if (json.has("docId")){
            setDocId(builder, json.optString("docId"));
        }

        if (json.has("url")){
            setUrl(builder, json.optString("url"));
        }

        if (json.has("interestId")){
            setInterestId(builder, json.optString("interestId"));
        }

        if (json.has("pageId")){
            setPageId(builder, json.optString("pageId"));
        }

        // cardSubtype goes straight to the builder, with no wrapper setter in this class.
        if (json.has("cardSubtype")){
            builder.setCardSubtype(json.optString("cardSubtype"));
        }

        // At most one detail entry is added per report, chosen by setDetailedList.
        if (json.has("detailedList")){
            setDetailedList(builder, json.optJSONObject("detailedList"));
        }

        // Submission comes last, so the submitted builder carries every field applied above.
        builder.submit();

    }


    /**
     * Reads the completed length, the total length and the precomputed rate, and passes all three
     * to the builder in one call. A missing length becomes 0 and a missing rate becomes NaN, per
     * optInt and optDouble. For example
     * {"completeLength":30,"totalLength":120,"completeRate":0.25} yields (30, 120, 0.25).
     */
    public static void setCompleteRate(UserActionReporter.Builder reporter, JSONObject complete){
        int completeLength = complete.optInt("completeLength");
        int totalLength = complete.optInt("totalLength");
        double completeRate = complete.optDouble("completeRate");
        reporter.setCompleteRate(completeLength, totalLength, completeRate);
    }

    /**
     * Copies each key of the context object into the report, choosing the putContext overload by
     * trying int first, with -1 as the not-an-int marker. For example {"pos":3,"tab":"hot"} puts 3
     * as an int under pos and "hot" as a string under tab.
     */
    public static void setContext(UserActionReporter.Builder reporter, JSONObject context){
        Iterator<String> keys = context.keys();
        while (keys.hasNext()){
            String key = keys.next();
            // Because -1 doubles as the fallback, a value that is itself -1 fails this test and is
            // stored by the next branch as the string "-1". A fractional number such as 2.5 passes
            // and is stored as int 2.
            if (context.optInt(key, -1) != -1){
                // int
                reporter.putContext(key, context.optInt(key));

            }else if (context.optString(key) != null){
                // string
                reporter.putContext(key, context.optString(key));

            }else if (context.optLong(key, -1) != -1) {
                // long
                reporter.putContext(key, context.optLong(key));

            }else if (context.optBoolean(key, false)){
                // boolean
                reporter.putContext(key, context.optBoolean(key));
            }
        }
    }

    /**
     * The id fields take priority over the names, and absent ids are sent as "". For example
     * {"leftMenuId":"7","leftMenuName":"News"} yields addDetailedItem("", "7", "") and the name is
     * not used.
     */
    public static void setDetailedList(UserActionReporter.Builder reporter, JSONObject detailedList){
        if (detailedList.has("leftMenuId") || detailedList.has("topMenuId") || detailedList.has("id")){
            reporter.addDetailedItem(detailedList.optString("id", ""), detailedList.optString("leftMenuId", ""), detailedList.optString("topMenuId",  ""));

        }else if (detailedList.has("leftMenuName")){
            // Reached only when none of the three id keys are present.
            reporter.addLeftMenuName(detailedList.optString("leftMenuName", ""));

        }else if (detailedList.has("topMenuName")){
            // topMenuName is used only when leftMenuName is absent too; with none of these keys,
            // nothing is added.
            reporter.addTopMenu(detailedList.optString("topMenuName",  ""));
        }
    }

}
