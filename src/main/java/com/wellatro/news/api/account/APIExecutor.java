/*
 * Static entry points that build server requests, mostly GetSimpleJsonApi objects given an
 * endpoint path and a tag, fill in query parameters or a POST body, and dispatch them. Results
 * come back through BaseTaskListener adapters from CreateBaseTaskListener, which turn task and API
 * error codes into Callback or CallbackWithJson calls. A static initializer stores the device id
 * in DEVICE_ID when the class loads. generatePostContent and
 * generatePostContentForContextMenuFavourite build the JSON bodies for group updates and text
 * favourites. Several methods return early on invalid input without dispatching, and the caller
 * then receives no callback at all.
 */
package com.wellatro.news.api.account;

import android.text.TextUtils;

import com.wellatro.news.api.BaseAPITask;
import com.wellatro.news.api.GetSimpleJsonApi;
import com.wellatro.news.api.JsonObservableAPI;
import com.wellatro.news.api.channel.UserGroupListApi;
import com.wellatro.news.api.networkmanager.HttpDNSApi;
import com.wellatro.news.api.newslist.NewsListForWidgetApi;
import com.wellatro.news.data.Channel;
import com.wellatro.news.data.ChannelGroup;
import com.wellatro.news.data.GlobalDataCache;
import com.wellatro.news.data.Group;
import com.wellatro.news.report.shuwei.SendBindLocationHelper;
import com.wellatro.news.tasks.BaseTask;
import com.wellatro.news.tasks.BaseTaskListener;
import com.wellatro.news.ui.content.contextMenuFavourite.ContextMenuFavourite;
import com.wellatro.news.ui.content.contextMenuFavourite.FavouriteImplementation;
import com.wellatro.news.ui.navibar.GroupDataManager;
import com.wellatro.news.util.DeviceInfoUtil;
import com.wellatro.news.util.JsonUtil;
import com.wellatro.news.util.LogUtils;
import com.wellatro.report.ReportProxy;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.net.URLEncoder;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class APIExecutor {
    /**
     * Public and mutable; the static block below fills it when the class is loaded.
     */
    public static String DEVICE_ID = "";

    /**
     * Result interface that receives only an int, so callers get no response data through it.
     */
    public interface Callback {
        void onSuccess(int mode);

        void onFailure(int errorCode);
    }

    public interface CallbackWithJson extends CallbackBase<JSONObject> {
    }

    /**
     * onFailure carries either the server's error string or an empty string when the task itself
     * failed before an API result existed.
     */
    public interface CallbackBase<T> {
        void onSuccess(int mode, T t);

        void onFailure(int errorCode, String errorString);
    }

    /**
     * Implemented by tasks that can hand their parsed response to the JSON adapter; for any other
     * task, success is reported with null JSON.
     */
    public interface JsonProvider {
        JSONObject getJsonObj();
    }

    /**
     * Returns null for a null callback. Otherwise it casts the finished task to BaseAPITask, so it
     * must only be attached to such tasks.
     */
    public static BaseTaskListener CreateBaseTaskListener(final Callback callback) {
        if (callback == null) {
            return null;
        }
        return new BaseTaskListener() {

            @Override
            public void onAllFinish(BaseTask task) {
                BaseAPITask task1 = (BaseAPITask) task;
                int taskErrorCode = task1.getAPIResult().getErrorCode();
                // Only the API result code is consulted here; 0 means success, and onSuccess then
                // receives that same code read a second time.
                if (taskErrorCode == 0) {
                    int errorCode = ((BaseAPITask) task).getAPIResult().getErrorCode();
                    callback.onSuccess(errorCode);
                } else {
                    callback.onFailure(taskErrorCode);
                }
            }
        };
    }

    static {
        // Static initializers run in textual order, so DEVICE_ID still holds "" here; isEmpty is
        // therefore true and the fetched id is always stored.
        String DeviceID = DeviceInfoUtil.getDeviceId();
        if (TextUtils.isEmpty(DEVICE_ID) || !DEVICE_ID.equals(DeviceID)) {
            DEVICE_ID = DeviceID;
        }
    }

    /**
     * Checks two levels: first the generic task result, then the API result's code and message.
     * Unlike the overload above, there is no null check, so callback must be non-null.
     */
    public static BaseTaskListener CreateBaseTaskListener(final CallbackWithJson callback) {
        return new BaseTaskListener() {

            @Override
            public void onAllFinish(BaseTask task) {
                int taskErrorCode = task.getResult().getErrorCode();
                if (taskErrorCode == 0) {
                    int errorCode = ((BaseAPITask) task).getAPIResult().getErrorCode();
                    String errorMsg = ((BaseAPITask) task).getAPIResult().getErrorString();
                    if (errorCode == 0) {
                        JSONObject jsonObj = null;
                        // Tasks that do not implement JsonProvider lead to onSuccess(0, null).
                        if (task instanceof JsonProvider) {
                            JsonProvider provider = (JsonProvider) task;
                            jsonObj = provider.getJsonObj();
                        }
                        callback.onSuccess(0, jsonObj);
                    } else {
                        callback.onFailure(errorCode, errorMsg);
                    }
                } else {
                    // A task-level failure has no server message, so an empty string is passed.
                    callback.onFailure(taskErrorCode, "");
                }
            }
        };
    }

    /**
     * Requests items 0 to 10 of the widget news list; chlname is not sent.
     */
    public static void AppWidget_getContent(String chlname, CallbackWithJson callback) {
        NewsListForWidgetApi api = new NewsListForWidgetApi(CreateBaseTaskListener(callback));

        // set info
        api.setInfo("cstart", Integer.toString(0));
        api.setInfo("cend", Integer.toString(10));
        // The value holds several field names, with every name after the first preceded by
        // "&fields=".
        api.setInfo("fields", "docid&fields=date&fields=title&fields=url&fields=image&fields=source&fields=comment_count");

        api.dispatch();
    }

    /**
     * Returns null for a null or empty list. Each group becomes {name, group_id} plus channel_ids
     * and/or channel_names, all wrapped in created_groups or updated_groups. Example: channels A
     * with id "5" and B with id "" give channel_ids ["5"] and channel_names ["B"]. A JSONException
     * drops only that group, and the loop continues with the rest.
     */
    public static String generatePostContent(List<Group> channelsAdded, boolean isCreate) {
        if (channelsAdded == null || channelsAdded.isEmpty())
            return null;
        JSONObject postJsonObject = new JSONObject();
        JSONArray groupsJsonArray = new JSONArray();
        for (Group group : channelsAdded) {
            JSONObject groupJsonObject = new JSONObject();
            try {
                groupJsonObject.put("name", group.name);
                groupJsonObject.put("group_id", group.id);
                // group.channels must be non-null. Groups with no channels are still added,
                // carrying only name and group_id.
                if (!group.channels.isEmpty()) {
                    JSONArray channelNames = new JSONArray();
                    JSONArray channelIds = new JSONArray();
                    for (Channel channel : group.channels) {
                        // Nested ChannelGroup entries are skipped, so only plain channels are
                        // sent.
                        if (channel instanceof ChannelGroup) {
                            continue;
                        }
                        if (TextUtils.isEmpty(channel.id)) { // channels without an id are sent by name
                            channelNames.put(channel.name);
                        } else if (!TextUtils.isEmpty(channel.id)) {
                            channelIds.put(channel.id);
                        }
                    }
                    // Empty arrays are left out, so a key appears only when it has at least one
                    // entry.
                    if (channelIds.length() != 0) {
                        groupJsonObject.put("channel_ids", channelIds);
                    }
                    if (channelNames.length() != 0) {
                        groupJsonObject.put("channel_names", channelNames);
                    }
                }
                groupsJsonArray.put(groupJsonObject);
            } catch (JSONException e) {
                LogUtils.printStackTrace(e);
            }
        }
        try {
            postJsonObject.put(isCreate ? "created_groups" : "updated_groups", groupsJsonArray);
        } catch (JSONException e) {
            LogUtils.printStackTrace(e);
        }
        return postJsonObject.toString();
    }

    /**
     * The callback ignores both outcomes, so this call only fires the request; in_content is
     * always sent as "false".
     */
    public static void Send_Dislike_Reasons(String docid, String channelid, String logmeta, String impid, String dislikeReasons) {
        final Callback callback = new Callback() {
            @Override
            public void onSuccess(int mode) {
            }

            @Override
            public void onFailure(int errorCode) {
            }
        };
        // Send Dislike news
        GetSimpleJsonApi api = new GetSimpleJsonApi(CreateBaseTaskListener(callback), "interact/dislike-news", "dislike-news");

        // set info
        api.setInfo("docid", docid);
        api.setInfo("channel_id", channelid);
        api.setInfo("meta", logmeta);
        api.setInfo("impid", impid);
        api.setInfo("in_content", "false");
        api.setInfo("detail", dislikeReasons);

        api.dispatch();
    }

    public static void Send_Event_For_3rd_Party(String triggerTag, String url) {
        // No listener is passed to this constructor, so nothing reports the result back.
        GetSimpleJsonApi api = new GetSimpleJsonApi(triggerTag, url);
        api.dispatch();
    }

    public static void Post_Content_For_3rd_Party(String triggerTag, String url, String postData, String contentType) {
        // Same as the GET variant, but with a POST body; the content type is only overridden when
        // a non-empty one is given.
        GetSimpleJsonApi jsonApi = new GetSimpleJsonApi(triggerTag, url);
        jsonApi.setPostContent(postData);
        if (!TextUtils.isEmpty(contentType)) {
            jsonApi.setContentType(contentType);
        }

        jsonApi.dispatch();
    }

    public static void Fetch_More_Audio(String sourceParentId, int start, int length, CallbackWithJson callbackWithJson) {
        // Returns silently, with no callback, when the id is empty, start is negative or length is
        // zero or less.
        if (TextUtils.isEmpty(sourceParentId) || start < 0 || length <= 0) {
            return;
        }
        GetSimpleJsonApi api = new GetSimpleJsonApi(CreateBaseTaskListener(callbackWithJson), "contents/related-audios", "contents-related-audios");
        api.setInfo("docid", sourceParentId);
        api.setInfo("start", String.valueOf(start));
        api.setInfo("length", String.valueOf(length));
        api.dispatch();
    }

    public static void Fetch_More_Video(String sourceId, String parentId, boolean hotFile, CallbackWithJson callbackWithJson, String rectype) {
        // parentId is required. When sourceId is empty it falls back to parentId, so docid and
        // sourceId are then equal.
        if (TextUtils.isEmpty(parentId)) {
            return;
        }
        if (TextUtils.isEmpty(sourceId)) {
            sourceId = parentId;
        }
        GetSimpleJsonApi api = new GetSimpleJsonApi(CreateBaseTaskListener(callbackWithJson), "contents/recommend-vedios", "contents-recommend-vedios");
        api.setInfo("docid", parentId);
        if (hotFile) {
            // yaowen_video is sent only for hot files, and rectype only when it is non-empty.
            api.setInfo("yaowen_video", 1);
        }
        api.setInfo("sourceId", sourceId);
        if (!TextUtils.isEmpty(rectype)) {
            api.setInfo("rectype", rectype);
        }
        api.dispatch();
    }

    /**
     * 获取视频更多视频推荐接口
     */
    public static void getRecommandvideo(String parentId, CallbackWithJson callbackWithJson) {
        // An empty parentId skips the request without calling back.
        if (TextUtils.isEmpty(parentId)) {
            return;
        }
        GetSimpleJsonApi api = new GetSimpleJsonApi(CreateBaseTaskListener(callbackWithJson), "contents/recommend-small-video", "contents-recommend-small-video");
        api.setInfo("docid", parentId);
        api.dispatch();
    }

    /**
     * 获取订阅频道
     */
    public static void Get_User_Info(Callback callback) {
        // send
        UserGroupListApi api = new UserGroupListApi(CreateBaseTaskListener(callback));
        // The Callback overload reports only success or an error code, not the group data.
        api.dispatch();
    }

    public static void Fetch_HTTP_DNS(String url, CallbackWithJson callbackWithJson) {
        HttpDNSApi httpDNSApi = new HttpDNSApi(url, CreateBaseTaskListener(callbackWithJson));
        httpDNSApi.dispatch();
    }

    /**
     * 获取修改信息
     */
    public static void AppX_Updated_Config(CallbackWithJson callbackWithJson) {
        GetSimpleJsonApi api = new GetSimpleJsonApi(CreateBaseTaskListener(callbackWithJson), "appx/updated-config", "appx_updated_config");
        api.setInfo("appid", "wellatro");
        api.dispatch();
    }

    /**
     * 更新用户定制频道
     *
     * @param channelGroups
     * @param callbackWithJson
     */
    public static void Update_Groups(List<Group> channelGroups, CallbackWithJson callbackWithJson) {
        // For a null or empty list, content is null, and that null is passed on unchanged as the
        // post content.
        String content = generatePostContent(channelGroups, false/*not creating*/);
        GetSimpleJsonApi api = new GetSimpleJsonApi(CreateBaseTaskListener(callbackWithJson), "group/group-update", "group-update");
        api.setPostContent(content);
        api.dispatch();
    }

    /**
     * Report user's location informaiton to server.
     * Will asychornizely fetch update
     *
     * @param isAtBeginning whether it's being called when the app is first launched. This will decide
     *                      whether need to refresh the content list or not
     */
    public static void Bind_Location(final boolean isAtBeginning) {
        // Only a successful result on a call made after launch can trigger a reload, and only when
        // need_reload_channels reads 1; a missing key reads as 0. Failures are ignored.
        SendBindLocationHelper.sendBindLocationApi(CreateBaseTaskListener(new CallbackWithJson() {
            @Override
            public void onSuccess(int mode, JSONObject json) {
                if (mode == 0 && !isAtBeginning) {
                    boolean shouldReRefresh = 1 == JsonUtil.readIntFromJson(json, "need_reload_channels", 0);
                    if (shouldReRefresh) {
                        GroupDataManager.getInstance().checkUserData(true);
                    }
                }
            }

            @Override
            public void onFailure(int errorCode, String errorString) {

            }
        }));
    }

    /**
     * "Favourite" function
     */
    public static void ContextMenuFavourite(final ContextMenuFavourite bean, final FavouriteImplementation.AddTagsForFavorite addTagsForFavorite, CallbackWithJson callback) {
        // Two consumers see the result: the callback through the task listener, and an observer
        // that starts adding tags for the document only when the API error code is 0, passing the
        // same API object along.
        String content = generatePostContentForContextMenuFavourite(bean);
        final GetSimpleJsonApi contextMenuFavouriteApi = new GetSimpleJsonApi(CreateBaseTaskListener(callback), "interact/like-news", "like-news");
        contextMenuFavouriteApi.setPostContent(content);
        contextMenuFavouriteApi.setObserver(new Observer<JsonObservableAPI>() {

            @Override
            public void onSubscribe(Disposable d) {
            }

            @Override
            public void onNext(JsonObservableAPI jsonObservableAPI) {
                if (jsonObservableAPI.getAPIResult().getErrorCode() == 0) {
                    addTagsForFavorite.addTagsAsync(bean.docId, contextMenuFavouriteApi, null, null);
                }
            }

            @Override
            public void onError(Throwable e) {

            }

            @Override
            public void onComplete() {
            }
        });
        contextMenuFavouriteApi.dispatch();
    }

    /**
     * Builds the post body for favouriting a selected piece of text
     *
     * @param bean
     * @return
     */
    public static String generatePostContentForContextMenuFavourite(ContextMenuFavourite bean) {
        // Builds the JSON by string concatenation. Only double quotes in text and extra_info are
        // escaped, for example a"b becomes a\"b, while docId is inserted as is. A null
        // selectedText becomes "null" through String.valueOf, but bean.json must be non-null or
        // replace throws.
        String content = "{\"type\":\"text\" , \"docid\": \"" + bean.docId + "\", ";
        content += "\"text\": \"" + String.valueOf(bean.selectedText).replace("\"", "\\\"") + "\", ";
        content += "\"extra_info\": \"" + bean.json.replace("\"", "\\\"") + "\"";
        content += "}";
        return content;
    }

    /**
     * cend is treated as a count: cstart 20 with cend 10 sends cstart=20 and cend=30. A label
     * longer than 10 characters is sent as tagid, a shorter one as category; for example "sports"
     * with 6 characters is sent as category.
     */
    public static void Get_Favorites_Content(int cstart, int cend, String label, CallbackWithJson callbackWithJson) {
        GetSimpleJsonApi contentApi = new GetSimpleJsonApi(
                CreateBaseTaskListener(callbackWithJson), "interact/get-like", "get-like");
        contentApi.setInfo(
                "fields",
                "title&fields=source&fields=date&fields=image&fields=comment_count&fields=like&fields=url");
        contentApi.setInfo("cstart", String.valueOf(cstart));
        contentApi.setInfo("cend", String.valueOf(cstart + cend));
        contentApi.setInfo("orderby", "updateTime");
        if (!TextUtils.isEmpty(label)) {
            if (label.length() > 10) {
                contentApi.setInfo("tagid", label);
            } else {
                contentApi.setInfo("category", label);
            }
        }

        contentApi.dispatch();
    }

    public static void Get_Favorites_Content_LaterThan(long time,
                                                       CallbackWithJson callbackWithJson) {
        // Request favorites changed after the given time, including deleted ones
        GetSimpleJsonApi contentApi = new GetSimpleJsonApi(
                CreateBaseTaskListener(callbackWithJson),
                "interact/get-like", "get-like");

        contentApi
                .setInfo(
                        "fields",
                        "title&fields=source&fields=date&fields=image&fields=comment_count&fields=like&fields=url");
        // Asks for favourites updated after the given timestamp; with_deleted=1 also returns
        // removed ones, so callers can drop them locally.
        contentApi.setInfo("last_ts", String.valueOf(time));
        contentApi.setInfo("with_deleted", "1");
        contentApi.setInfo("orderby", "updateTime");
        contentApi.dispatch();
    }

    public static void Get_Favorites_Count(CallbackWithJson callbackWithJson) {
        GetSimpleJsonApi countApi = new GetSimpleJsonApi(
                CreateBaseTaskListener(callbackWithJson), "interact/get-like",
                "get-like");
        // Uses the same endpoint as the content queries, with count_only asking just for the
        // total.
        countApi.setInfo("count_only", "true");
        countApi.dispatch();
    }

    /**
     * uids must be non-empty, since get(0) throws on an empty list. The ids are joined with ';',
     * so ["a","b","c"] is sent as "a;b;c".
     */
    public static void Favorites_Cancel(List<String> uids, CallbackWithJson callbackWithJson) {
        GetSimpleJsonApi cancelAPI = new GetSimpleJsonApi(
                CreateBaseTaskListener(callbackWithJson), "interact/dislike-news",
                "dislike-news");
        String encodedQuery = uids.get(0);
        for (int i = 1; i < uids.size(); i++) {
            encodedQuery = encodedQuery + ";" + uids.get(i);
        }
        cancelAPI.setInfo("uids", encodedQuery);
        cancelAPI.dispatch();
    }

    /**
     * uids are joined with ';' without encoding, while each tag is URL-encoded on its own before
     * joining, so a ';' inside a tag becomes %3B and cannot be mistaken for a separator. Empty or
     * null tag lists omit their parameter.
     */
    public static void Favorite_Update_Tags(List<String> uids, List<String> addTags, List<String> rmTags, CallbackWithJson callbackWithJson) {
        GetSimpleJsonApi tagsAPI = new GetSimpleJsonApi(CreateBaseTaskListener(callbackWithJson), "interact/update-like",
                "update-like");

        String encodedQuery = uids.get(0);
        for (int i = 1; i < uids.size(); i++) {
            encodedQuery = encodedQuery + ";" + uids.get(i);
        }

        tagsAPI.setInfo("uids", encodedQuery);
        tagsAPI.setInfo("opt", "batch");

        if (addTags != null && !addTags.isEmpty()) {
            String encodeStr = URLEncoder.encode(addTags.get(0));
            for (int i = 1; i < addTags.size(); i++) {
                encodeStr = encodeStr + ";" + URLEncoder.encode(addTags.get(i));
            }
            tagsAPI.setInfo("addtags", encodeStr);
        }

        if (rmTags != null && !rmTags.isEmpty()) {
            String encodeStr = URLEncoder.encode(rmTags.get(0));
            for (int i = 1; i < rmTags.size(); i++) {
                encodeStr = encodeStr + ";" + URLEncoder.encode(rmTags.get(i));
            }
            tagsAPI.setInfo("rmtags", encodeStr);
        }

        tagsAPI.dispatch();

        //add label report
        if (addTags != null && !addTags.isEmpty()) {
            // The report is sent right after dispatch, whatever the outcome. Sizes are bucketed: 3
            // tags log "3", and 8 or more log "8+".
            int size = addTags.size();
            if (size >= 8) {
                ReportProxy.logEvent(null, "createTagInFavorite", "8+");
            } else {
                ReportProxy.logEvent(null, "createTagInFavorite", String.valueOf(size));
            }
        }
    }

    public static void fetchPaidFMItems(String sourceId, CallbackWithJson callback) {
        GetSimpleJsonApi api = new GetSimpleJsonApi(CreateBaseTaskListener(callback), "pay/resource", "pay-resource");
        api.setInfo("action", "get_detail");
        api.setInfo("cp_number", "ifeng_fm");
        api.setInfo("rid", sourceId);
        // Needs an active account, since the result of getActiveAccount() is dereferenced
        // directly.
        api.setInfo("userid", String.valueOf(GlobalDataCache.getInstance().getActiveAccount().userid));
        api.dispatch();
    }
}
