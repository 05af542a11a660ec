/*
 * Serves three channel requests, routed by the payload's eventId, as Observables that call
 * GroupDataManager when subscribed: creating channels, deleting channels, and listing the
 * subscribed media channels. Request channels arrive as JSON and are parsed into Channel objects.
 * Results are turned back into JSON arrays of channel_id, name and fromId. After a successful
 * create or delete it posts a ChannelBookedEvent for the first channel on EventBus. It also
 * listens on the main thread for JsonResult events and forwards the full channel list, plus the
 * created or deleted ones, to the msgDispatch service.
 */
package unnamed;

import android.text.TextUtils;

import com.wellatro.news.data.Channel;
import com.wellatro.news.event.channel.ChannelBookedEvent;
import com.wellatro.news.ui.navibar.GroupDataManager;
import com.wellatro.protocal.ServiceManager;
import com.wellatro.protocal.ServiceRequest;
import com.wellatro.protocal.ServiceResponse;
import com.wellatro.protocal.service.ServiceConstants;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import com.wellatro.news.util.LogUtils;

public class ChannelSubscriptionHandler implements ResultLoader {
    /**
     * Shared instance built lazily by getInstance; volatile so the double-checked locking there
     * publishes a fully constructed object to other threads.
     */
    private static volatile ChannelSubscriptionHandler instance = null;
    /**
     * Registers with the default EventBus so onEventMainThread receives JsonResult events; the
     * isRegistered check avoids the exception EventBus throws on a second registration of the same
     * object.
     */
    public ChannelSubscriptionHandler() {
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }
    public static ChannelSubscriptionHandler getInstance() {
        if (instance == null) {
            synchronized (ChannelSubscriptionHandler.class) {
                if (instance == null) {
                    instance = new ChannelSubscriptionHandler();
                }
            }
        }
        return instance;
    }

    @Override
    public Observable<ServiceResponse> load(LogPayload logPayload) {
        // The payload's eventId names the operation; routeRequest lists the accepted values.
        String method = logPayload.eventId;
        return routeRequest(method, logPayload);
    }

    private Observable<ServiceResponse> subscribedChannelsObservable() {
        // Observable.create defers the read, so GroupDataManager is queried again on each
        // subscription rather than when the Observable is built.
        Observable<ServiceResponse> observable = Observable.create(emitter -> {
            fetchSubscribedChannels(emitter);
        });
        return observable;
    }

    private Observable<ServiceResponse> createChannelObservable(LogPayload logPayload) {
        Observable<ServiceResponse> observable = Observable.create(emitter -> createChannel(logPayload, emitter));
        return observable;
    }

    private Observable<ServiceResponse> deleteChannelObservable(LogPayload logPayload) {
        Observable<ServiceResponse> observable = Observable.create(emitter -> deleteChannel(logPayload, emitter));
        return observable;
    }

    /**
     * Reads the required channels array, createStatus (0 when absent) and position, which is
     * passed as the push id. On status 0 the response holds only the single Channel the listener
     * reports; any other status becomes an error response carrying that code.
     */
    private void createChannel(LogPayload logPayload, ObservableEmitter<ServiceResponse> emitter) throws Exception {
        JSONArray reqChannels = logPayload.params.getJSONArray("channels");
        List<Channel> channels = parseChannels(reqChannels);
        int createStatus = logPayload.params.optInt("createStatus");
        String pushId = logPayload.params.optString("position");
        String groupId = pickGroupId(channels);
        GroupDataManager.getInstance().createMultiChannels(groupId, pushId, 0, new GroupDataManager.OnChannelBookListener() {
            @Override
            public void onChannelBookResult(int statusCode, Channel channel) {
                if (statusCode == 0) {
                    JSONObject data = new JSONObject();
                    List<Channel> created = new ArrayList<>();
                    created.add(channel);
                    JSONArray resChannels = toJsonArray(created);
                    try {
                        data.put("channels", resChannels);
                    } catch (JSONException e) {
                        LogUtils.printStackTrace(e);
                    }
                    emitter.onNext(new ServiceResponse.Builder().successResult(data).build());
                    //dispatch created channel event
                    postChannelEvent(true, resChannels);
                } else {
                    emitter.onNext(new ServiceResponse.Builder().errorResult(statusCode, "api error").build());
                }
            }
        }, 0, createStatus, channels.toArray(new Channel[channels.size()]));
    }

    /**
     * Deletes all parsed channels in one call. On status 0 it echoes the request's own channels
     * under deleteChannels and posts a removal event; otherwise the status becomes the error code.
     */
    private void deleteChannel(LogPayload logPayload, ObservableEmitter<ServiceResponse> emitter) throws Exception {
        JSONArray channelsArray = logPayload.params.getJSONArray("channels");
        List<Channel> channels = parseChannels(channelsArray);
        GroupDataManager.getInstance().deleteMultiChannels(channels, new GroupDataManager.OnChannelDeleteListener() {
            @Override
            public void onChannelDelete(int status) {
                if (status == 0) {
                    JSONObject result = new JSONObject();
                    JSONArray resArray = toJsonArray(channels);
                    try {
                        result.put("deleteChannels", resArray);
                    } catch (JSONException e) {
                        LogUtils.printStackTrace(e);
                    }
                    emitter.onNext(new ServiceResponse.Builder().successResult(result).build());
                    //dispatch deleted channel event
                    postChannelEvent(false, resArray);
                } else {
                    emitter.onNext(new ServiceResponse.Builder().errorResult(status, "api error").build());
                }
            }
        });
    }

    /**
     * Reads the current media channels synchronously; a null or empty list yields an empty
     * channels array.
     */
    private void fetchSubscribedChannels(ObservableEmitter<ServiceResponse> emitter) throws Exception {
        List<Channel> channels = GroupDataManager.getInstance().getWeMediaChannels();
        JSONObject result = new JSONObject();
        JSONArray channelsArray = toJsonArray(channels);
        result.put("channels", channelsArray);
        emitter.onNext(new ServiceResponse.Builder().successResult(result).build());
    }

    /**
     * Output uses the key channel_id, while parseChannels reads channelId. A channel whose put
     * fails is logged and left out, so the array can be shorter than the list.
     */
    private JSONArray toJsonArray(List<Channel> channels) {
        JSONArray result = new JSONArray();
        if (channels == null || channels.size() <= 0) {
            return result;
        }
        for (Channel channel : channels) {
            try {
                JSONObject channelObj = new JSONObject();
                channelObj.put("channel_id", channel.id);
                channelObj.put("name", channel.name);
                channelObj.put("fromId", channel.fromId);
                result.put(channelObj);
            } catch (JSONException e) {
                LogUtils.printStackTrace(e);
            }
        }
        return result;
    }


    private Observable<ServiceResponse> routeRequest(String method, LogPayload logPayload) {
        // TextUtils.equals is null-safe, so a missing eventId falls through to ACTION_NOT_FOUND.
        if (TextUtils.equals(method, "createChannel")) {
            return createChannelObservable(logPayload);
        } else if (TextUtils.equals(method, "deleteChannel")) {
            return deleteChannelObservable(logPayload);
        } else if (TextUtils.equals(method, "getSubcribeMediaChannels")) {
            return subscribedChannelsObservable();
        } else {
            // An unknown method gets an immediate ACTION_NOT_FOUND result without touching
            // GroupDataManager.
            return Observable.just(new ServiceResponse(ServiceConstants.ACTION_NOT_FOUND));
        }
    }

    /**
     * 取第一个非空的groupId，否则使用默认分组
     */
    private String pickGroupId(List<Channel> channels) {
        // Starts from a fixed default group and keeps the first non-empty groupId; e.g. groupIds
        // "", "g2", "g3" give "g2", and all-empty ones keep the default.
        String groupId = "g181";
        for (Channel ref : channels) {
            if (!TextUtils.isEmpty(ref.groupId)) {
                groupId = ref.groupId;
                break;
            }
        }
        return groupId;
    }

    /**
     * 监听订阅和取消订阅的消息
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(JsonResult channelInJson) {
        if (channelInJson == null) {
            return;
        }
        // isSuccess picks both the source key (created_channels or deleted_channels) and the body
        // key (createdChannels or deletedChannels); subcribeChannels carries every channel
        // GroupDataManager holds, not just the changed ones.
        JSONObject result = new JSONObject();
        try {
            result.put("msgName", "SubcribeChannelsMsgName");
            JSONObject body = new JSONObject();
            JSONObject resObject = channelInJson.getJson();
            JSONArray resArray = channelInJson.isSuccess() ? resObject.optJSONArray("created_channels") : resObject.optJSONArray("deleted_channels");
            List<Channel> channels = GroupDataManager.getInstance().getAllChannels();
            JSONArray channelsArray = toJsonArray(channels);
            body.put("subcribeChannels", channelsArray);
            body.put(channelInJson.isSuccess() ? "createdChannels" : "deletedChannels", resArray);
            result.put("body", body);
            postMsg(result);
        } catch (JSONException e) {
            LogUtils.printStackTrace(e);
        }
    }

    private void postMsg(JSONObject msgObj) {
        // Sends the message through the msgDispatch service as a native postMsg request with no
        // callback.
        ServiceManager.getInstance().call("msgDispatch", new ServiceRequest("native", "postMsg", msgObj, null));
    }

    private void postChannelEvent(boolean isAdd, JSONArray channelsArray) {
        // Only the first element is announced; channel_id is preferred and id is the fallback, so
        // arrays in either form produce an event.
        if (channelsArray == null) return;
        if (channelsArray.length() > 0) {
            JSONObject obj = channelsArray.optJSONObject(0);
            String id = obj.optString("channel_id");
            if (TextUtils.isEmpty(id)) id = obj.optString("id");
            ChannelBookedEvent entry = new ChannelBookedEvent(obj.optString("fromId"), id, obj.optString("name"), isAdd);
            EventBus.getDefault().post(entry);
        }
    }

    private List<Channel> parseChannels(JSONArray channelsArray) {
        if (channelsArray == null) {
            return null;
        }
        // Fields are read with optString, so absent channelId, channelType, name, fromId or
        // groupId become empty strings rather than exceptions.
        int N = channelsArray.length();
        List<Channel> channels = new ArrayList<>(N);
        for (int i = 0; i < N; i++) {
            JSONObject json = channelsArray.optJSONObject(i);
            Channel channel = new Channel.Builder()
                    .channelId(json.optString("channelId"))
                    .channelType(json.optString("channelType"))
                    .channelName(json.optString("name"))
                    .fromId(json.optString("fromId"))
                    .groupId(json.optString("groupId")).build();
            channels.add(channel);
        }
        return channels;
    }
}
