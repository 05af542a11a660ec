/*
 * Static entry points for the news service's interaction and content APIs. Each method builds a
 * request task, adds parameters or a JSON body, and dispatches it. Results return through
 * toTaskListener or toFinishListener, which turn a finished task into onSuccess or onFailure on
 * the caller's callback, first checking the transport code and then the service code. The class
 * also serializes channel groups and text share payloads, and stores the device id in a static
 * field when the class loads.
 */
package unnamed;

import android.text.TextUtils;

import com.wellatro.news.data.Channel;
import com.wellatro.news.data.ChannelGroup;
import com.wellatro.news.data.Group;
import com.wellatro.news.tasks.BaseTask;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.net.URLEncoder;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import com.wellatro.report.ReportProxy;
import com.wellatro.news.util.LogUtils;
import com.wellatro.news.util.DeviceInfoUtil;
import com.wellatro.news.util.JsonUtil;

public class NewsApi2 {

    /**
     * Holds the device id read in the static initializer below.
     */
    public static String cachedToken;

    static {
        String deviceId = DeviceInfoUtil.getDeviceId();
        // The field starts as null, so the first load always assigns the device id.
        if (TextUtils.isEmpty(cachedToken) || !cachedToken.equals(deviceId)) {
            cachedToken = deviceId;
        }
    }

    public static void fetchComments(String docId, JsonCallback callback) {
        NewsRequest request = new NewsRequest(toTaskListener(callback));
        // Asks for the comment range 0 to 10.
        request.addParam("cstart", Integer.toString(0));
        request.addParam("cend", Integer.toString(10));
        // One string packs several field names joined by "&fields=".
        request.addParam("fields", "docid&fields=date&fields=title&fields=url&fields=image&fields=source&fields=comment_count");
        request.dispatch();
    }

    public static void fetchUpdatedConfig(JsonCallback callback) {
        JsonPostTask task = new JsonPostTask(toTaskListener(callback), "appx/updated-config", "appx_updated_config");
        task.addStringParam("appid", "wellatro");
        task.dispatch();
    }

    public static void reloadChannelsIfNeeded(final boolean fromCache) {
        ConfigLoader.load(toTaskListener(new JsonCallback() {

            @Override
            public void onSuccess(int status, JSONObject data) {
                // Only a successful load that did not come from cache can trigger a channel
                // reload, and only when need_reload_channels is 1.
                if (status == 0 && !fromCache) {
                    boolean needReloadChannels = JsonUtil.readIntFromJson(data, "need_reload_channels", 0) == 1;
                    if (needReloadChannels) {
                        ChannelManager.getInstance().reloadChannels(true);
                    }
                }
            }

            // Failures are ignored; channels stay as they are.
            @Override
            public void onFailure(int status, String message) {
            }
        }));
    }


    public static void likeNewsWithTags(final ShareInfo2 shareInfo, final FavoriteTagManager.TagAddCallback tagAddCallback, final JsonCallback callback) {
        // The share title is placed in the payload's docid slot.
        String textPayload = buildTextPayload(shareInfo);
        final JsonPostTask task = new JsonPostTask(toTaskListener(callback), "interact/like-news", "like-news");
        task.setPostBody(textPayload);
        task.registerObserver(new Observer<ObservableJsonCard>() {
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onNext(ObservableJsonCard value) {
                // Tags are added only when the service code is 0; errors and completion are
                // ignored.
                if (value.getResult2().getCode() == 0) {
                    tagAddCallback.addTagsAsync(shareInfo.title, task, null, null);
                }
            }

            @Override
            public void onError(Throwable e) {

            }

            @Override
            public void onComplete() {

            }
        });

        task.dispatch();
    }

    public static TaskFinishListener toFinishListener(final ActionCallback callback) {
        // A null callback gives a null listener, so the task reports to no one.
        if (null == callback) {
            return null;
        }
        return new TaskFinishListener() {
            @Override
            public void onAllFinish(BaseTask task) {
                // The cast is unconditional, so this listener suits only ApiRequestTask instances,
                // and only the service code decides the outcome; the transport result is not
                // checked.
                ApiRequestTask apiRequestTask = (ApiRequestTask) task;
                int msg = apiRequestTask.getResult2().getCode();
                if (msg == 0) {
                    msg = apiRequestTask.getResult2().getCode();
                    callback.onSuccess(msg);
                } else {
                    callback.onFailure(msg);
                }
            }
        };
    }

    /**
     * 常规http请求, 返回JsonObject, 有success(int code, JSONObject data)和failure(int code, String msg)
     * 分别对应网络回来之后 result.getCode() 是 0 和不是0的两种情况.
     */
    public static TaskFinishListener toTaskListener(final JsonCallback callback) {
        return new TaskFinishListener() {
            @Override
            public void onAllFinish(BaseTask task) {
                // A nonzero transport code fails at once with an empty message, before the service
                // result is read.
                int result = task.getResult().getCode();
                if (result == 0) {
                    // Reached only on transport success; the cast assumes the task is an
                    // ApiRequestTask.
                    ApiRequestTask apiRequestTask = (ApiRequestTask) task;
                    result = apiRequestTask.getResult2().getCode();
                    String msg = apiRequestTask.getResult2().getMessage();
                    if (result == 0) {
                        // Tasks that carry no data report success with null data.
                        if (task instanceof TaskWithData) {
                            callback.onSuccess(0, ((TaskWithData) task).getData());
                        } else {
                            callback.onSuccess(0, null);
                        }
                    } else {
                        callback.onFailure(result, msg);
                    }
                } else {
                    callback.onFailure(result, "");
                }
            }
        };
    }

    public static void updateLikes(List<String> uids, List<String> addTags, List<String> removeTags, JsonCallback callback) {
        JsonPostTask task = new JsonPostTask(toTaskListener(callback), "interact/update-like", "update-like");

        // uids must be non-empty, since get(0) throws otherwise; the ids are joined with
        // semicolons, so [a, b, c] becomes "a;b;c".
        String join = uids.get(0);
        for (int i = 1; i < uids.size(); i++) {
            join += ";" + uids.get(i);
        }
        task.addStringParam("uids", join);
        task.addStringParam("opt", "batch");


        if (null != addTags && !addTags.isEmpty()) {
            // Each tag is URL-encoded before joining, so a semicolon inside a tag becomes %3B and
            // cannot be mistaken for the separator.
            String addTagJoin = URLEncoder.encode(addTags.get(0));
            for (int i = 1; i < addTags.size(); i++) {
                addTagJoin += ";" + URLEncoder.encode(addTags.get(i));
            }
            task.addStringParam("addtags", addTagJoin);
        }


        if (null != removeTags && !removeTags.isEmpty()) {
            String removeTagJoin = URLEncoder.encode(removeTags.get(0));
            for (int i = 1; i < removeTags.size(); i++) {
                removeTagJoin += ";" + URLEncoder.encode(removeTags.get(i));
            }
            task.addStringParam("rmtags", removeTagJoin);
        }


        task.dispatch();

        // The report is sent after dispatch and counts the added tags, putting 8 or more in one
        // bucket: 3 tags report "3", while 12 report "8+".
        if (null != addTags && !addTags.isEmpty()) {
            int size = addTags.size();
            if (size >= 8) {
                ReportProxy.reportActionEvent(null, "createTagInFavorite", "8+");
            } else {
                ReportProxy.reportActionEvent(null, "createTagInFavorite", String.valueOf(size));
            }
        }


    }

    public static void dislikeNews(List<String> uids, JsonCallback callback) {
        JsonPostTask task = new JsonPostTask(toTaskListener(callback), "interact/dislike-news", "dislike-news");

        // Same semicolon join as updateLikes; an empty list throws.
        String join = uids.get(0);
        for (int i = 1; i < uids.size(); i++) {
            join += ";" + uids.get(i);
        }
        task.addStringParam("uids", join);
        task.dispatch();
    }

    public static void fetchDocInfo(String docId, JsonCallback callback) {
        DocInfoRequest request = new DocInfoRequest(docId, toTaskListener(callback));
        request.dispatch();
    }

    public static void fetchRelatedAudios(String docid, int offset, int limit, JsonCallback callback) {
        // Invalid arguments return without a request and without calling the callback.
        if (TextUtils.isEmpty(docid) || offset < 0 || limit <= 0) {
            return;
        }
        JsonPostTask task = new JsonPostTask(toTaskListener(callback), "contents/related-audios", "contents-related-audios");
        task.addStringParam("docid", docid);
        task.addStringParam("start", String.valueOf(offset));
        task.addStringParam("length", String.valueOf(limit));
        task.dispatch();
    }


    public static void fetchRecommendVideos(String sourceId, String docId, boolean isYaowen, JsonCallback callback, String recType) {
        if (TextUtils.isEmpty(docId)) {
            return;
        }
        if (TextUtils.isEmpty(sourceId)) {
            // A missing source id falls back to the doc id.
            sourceId = docId;
        }
        JsonPostTask task = new JsonPostTask(toTaskListener(callback), "contents/recommend-vedios", "contents-recommend-vedios");
        task.addStringParam("docid", docId);
        if (isYaowen) {
            // yaowen_video is sent only when the flag is set, and then as 1.
            task.addIntParam("yaowen_video", 1);
        }
        task.addStringParam("sourceId", sourceId);
        if (!TextUtils.isEmpty(recType)) {
            task.addStringParam("rectype", recType);
        }
        task.dispatch();
    }


    public static void fetchLikedNews(int startIndex, int offset, String categoryOrTagId, JsonCallback callback) {
        JsonPostTask task = new JsonPostTask(toTaskListener(callback), "interact/get-like", "get-like");
        task.addStringParam("fields", "title&fields=source&fields=date&fields=image&fields=comment_count&fields=like&fields=url");
        task.addStringParam("cstart", String.valueOf(startIndex));
        // cend is the start plus the count: startIndex 20 with offset 10 asks for 20 to 30.
        task.addStringParam("cend", String.valueOf(startIndex + offset));
        task.addStringParam("orderby", "updateTime");
        if (!TextUtils.isEmpty(categoryOrTagId)) {
            // Values longer than 10 characters are sent as a tag id, shorter ones as a category.
            boolean isTagId = categoryOrTagId.length() > 10;
            if (isTagId) {
                task.addStringParam("tagid", categoryOrTagId);
            } else {
                task.addStringParam("category", categoryOrTagId);
            }
        }
        task.dispatch();

    }

    public static void fetchLikedNewsSince(long lastTimestamp, JsonCallback callback) {
        JsonPostTask task = new JsonPostTask(toTaskListener(callback), "interact/get-like", "get-like");
        task.addStringParam("fields", "title&fields=source&fields=date&fields=image&fields=comment_count&fields=like&fields=url");
        task.addStringParam("last_ts", String.valueOf(lastTimestamp));
        // Also asks for deleted entries changed since the timestamp.
        task.addStringParam("with_deleted", "1");
        task.addStringParam("orderby", "updateTime");
        task.dispatch();

    }

    public static void countLikedNews(JsonCallback callback) {
        JsonPostTask task = new JsonPostTask(toTaskListener(callback), "interact/get-like", "get-like");
        task.addStringParam("count_only", "true");
        task.dispatch();
    }

    public static void fetchLikeStats(ActionCallback callback) {
        // The result goes through toFinishListener, which reads only the service code.
        LikeStatsRequest task = new LikeStatsRequest(toFinishListener(callback));
        task.dispatch();
    }

    public static void sendRequest(String host, String api, String textPayload, String entrance) {
        // No listener is attached, so nothing is reported back.
        JsonPostTask sendTask = new JsonPostTask(host, api);
        sendTask.setPostBody(textPayload);
        if (!TextUtils.isEmpty(entrance)) {
            sendTask.setReferrer(entrance);
        }
        sendTask.dispatch();
    }


    public static void reportDislike(String docId, String channelId, String meta, String entrance, String detail) {
        // This callback does nothing on either outcome.
        final ActionCallback callback = new ActionCallback() {
            @Override
            public void onSuccess(int statusCode) {

            }

            @Override
            public void onFailure(int statusCode) {

            }
        };
        final JsonPostTask likeTask = new JsonPostTask(toFinishListener(callback), "interact/dislike-news", "dislike-news");
        likeTask.addStringParam("docid", docId);
        likeTask.addStringParam("channel_id", channelId);
        likeTask.addStringParam("meta", meta);
        // The entrance argument is sent as impid.
        likeTask.addStringParam("impid", entrance);
        likeTask.addStringParam("in_content", "false");
        likeTask.addStringParam("detail", detail);
        likeTask.dispatch();
    }

    public static void sendRequestNoCallback(String host, String api) {
        JsonPostTask sendTask = new JsonPostTask(host, api);
        sendTask.dispatch();
    }

    public static void updateGroups(List<Group> groups, JsonCallback callback) {
        // groupsToJson returns null for a null or empty list, and that null becomes the post body.
        String textPayload = groupsToJson(groups, false);
        JsonPostTask task = new JsonPostTask(toTaskListener(callback), "group/group-update", "group-update");
        task.setPostBody(textPayload);
        task.dispatch();
    }

     public static void fetchPayResource(String single_fid, JsonCallback callback) {
        JsonPostTask task = new JsonPostTask(toTaskListener(callback), "pay/resource", "pay-resource");
        task.addStringParam("action", "get_detail");
        task.addStringParam("cp_number", "ifeng_fm");
        task.addStringParam("rid", single_fid);
        // Requires a loaded account, since the uid is read from it.
        task.addStringParam("userid", String.valueOf(DataCacheManager.getInstance().getAccount().uid));
        task.dispatch();
    }


    public static String groupsToJson(List<Group> groups, boolean isCreate) {
        // Null or empty input yields null rather than an empty object.
        if (groups == null || groups.isEmpty()) {
            return null;
        }
        // For example, one group "A" holding a channel with id "1" and a name-only channel "B"
        // gives
        // {"updated_groups":[{"name":"A","group_id":…,"channel_ids":["1"],"channel_names":["B"]}]}.
        JSONObject rootObj = new JSONObject();
        JSONArray groupsArray = new JSONArray();
        for (Group group : groups) {
            JSONObject groupObj = new JSONObject();
            try {
                groupObj.put("name", group.name);
                groupObj.put("group_id", group.id);
                if (!group.channels.isEmpty()) {
                    JSONArray channelNamesArray = new JSONArray();
                    JSONArray channelsIdsArray = new JSONArray();
                    for (Channel channel : group.channels) {
                        // Nested channel groups are skipped.
                        if (channel instanceof ChannelGroup) {
                            continue;
                        }
                        // Channels without an id are listed by name and the others by id, in
                        // separate arrays; each array is left out when empty.
                        if (TextUtils.isEmpty(channel.id)) {
                            channelNamesArray.put(channel.name);
                        } else if (!TextUtils.isEmpty(channel.id)) {
                            channelsIdsArray.put(channel.id);
                        }
                    }
                    if (channelsIdsArray.length() != 0) {
                        groupObj.put("channel_ids", channelsIdsArray);
                    }
                    if (channelNamesArray.length() != 0) {
                        groupObj.put("channel_names", channelNamesArray);
                    }
                }
                groupsArray.put(groupObj);
            } catch (JSONException e) {
                LogUtils.printStackTrace(e);
            }
        }

        try {
            // isCreate picks the key: created_groups when true, updated_groups otherwise.
            rootObj.put(isCreate ? "created_groups" : "updated_groups", groupsArray);
        } catch (JSONException e) {
            LogUtils.printStackTrace(e);
        }
        return rootObj.toString();
    }

    public static String buildTextPayload(ShareInfo2 shareInfo) {
        // Built by string concatenation; only the image URL has its double quotes escaped, and the
        // title and summary are inserted as they are.
        String textPayload = "{\"type\":\"text\" , \"docid\": \"" + shareInfo.title + "\", ";
        textPayload += "\"text\": \"" + shareInfo.summary + "\", ";
        textPayload += "\"extra_info\": \"" + shareInfo.imageUrl.replace("\"", "\\\"") + "\"";
        textPayload += "}";
        return textPayload;
    }

    public static void fetchRecommendSmallVideo(String docId, JsonCallback callback) {
        // An empty doc id returns without a request or callback.
        if (TextUtils.isEmpty(docId)) {
            return;
        }

        JsonPostTask task = new JsonPostTask(toTaskListener(callback), "contents/recommend-small-video", "contents-recommend-small-video");
        task.addStringParam("docid", docId);
        task.dispatch();
    }

    /**
     * onSuccess receives code 0 with the data; onFailure receives a nonzero code with the service
     * message, or an empty message when the transport failed.
     */
    public interface ResultCallback<T> {
        void onSuccess(int statusCode, T data);
        void onFailure(int statusCode, String respString);
    }

    public interface ActionCallback {
        void onSuccess(int statusCode);
        void onFailure(int statusCode);
    }

    public interface JsonCallback extends ResultCallback<JSONObject> {
    }

    /**
     * toTaskListener passes the data of a task implementing this to onSuccess.
     */
    public interface TaskWithData {

        JSONObject getData();
    }
}
