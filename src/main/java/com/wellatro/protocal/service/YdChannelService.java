/*
 * Connects channel requests to GroupDataManager and to the event bus. Create and delete parse the
 * "channels" array into Channel objects. They call GroupDataManager asynchronously and emit its
 * result from the callback. On success they post a ChannelBookedEvent built from the first
 * channel. In the other direction, the constructor registers the instance with EventBus, so each
 * ChannelOpEvent is forwarded, together with the full channel list, as a "postMsg" request to the
 * "msgDispatch" service.
 */
package com.wellatro.protocal.service;

import android.text.TextUtils;

import com.wellatro.news.data.Channel;
import com.wellatro.news.event.channel.ChannelBookedEvent;
import com.wellatro.news.event.channel.ChannelOpEvent;
import com.wellatro.news.ui.navibar.GroupDataManager;
import com.wellatro.news.util.LogUtils;
import com.wellatro.protocal.ServiceManager;
import com.wellatro.protocal.ServiceRequest;
import com.wellatro.protocal.ServiceResponse;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 一点频道相关的 service 函数的 group
 */
public class YdChannelService implements IService {
    /**
     * Singleton instance. Its construction is also what subscribes it to EventBus.
     */
    public static volatile YdChannelService INSTANCE;

    public static YdChannelService getInstance() {
        if (INSTANCE == null) {
            synchronized (YdChannelService.class) {
                if (INSTANCE == null) {
                    INSTANCE = new YdChannelService();
                }
            }
        }
        return INSTANCE;
    }

    public YdChannelService() {
        // Registration is guarded so that the same object is never registered twice.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    @Override
    public Observable<ServiceResponse> call(ServiceRequest request) {
        return doAction(request.action, request);
    }

    /**
     * An unknown action yields a normal response carrying ACTION_NOT_FOUND rather than an error
     * signal.
     */
    public final Observable<ServiceResponse> doAction(String action, ServiceRequest request) {
        if (TextUtils.equals(action, "createChannel")) {
            return createChannel(request);
        } else if (TextUtils.equals(action, "deleteChannel")) {
            return deleteChannel(request);
        } else if (TextUtils.equals(action, "getSubcribeMediaChannels")) {
            return getWeMediaChannels();
        }
        return Observable.just(new ServiceResponse(ServiceConstants.ACTION_NOT_FOUND));
    }

    public final Observable<ServiceResponse> createChannel(final ServiceRequest request) {
        return Observable.create((ObservableEmitter<ServiceResponse> e) -> {
            // getJSONArray throws if "channels" is missing or not an array. Observable.create
            // routes that exception to onError.
            List<Channel> allChannels = parseChannelsParam(request.params.getJSONArray("channels"));
            // A missing createStatus becomes 0 and is passed through to createMultiChannels.
            int createStatus = request.params.optInt("createStatus");
            String fromEntry = request.params.optString("position");
            // The group comes from the first channel that names one.
            String groupId = fetchGroupId(allChannels);
            // The result arrives through the listener. On errCode 0, the booked channel is emitted
            // under "channels" and observers are notified.
            GroupDataManager.getInstance().createMultiChannels(
                    groupId, fromEntry, 0
                    , new GroupDataManager.OnChannelBookListener() {
                        @Override
                        public void onChannelBookResult(int errCode, Channel channel) {
                            if (errCode == 0) {
                                JSONObject response = new JSONObject();
                                List<Channel> created = new ArrayList<>();
                                created.add(channel);
                                JSONArray result = channelsToJsonArray(created);
                                try {
                                    response.put("channels", result);
                                } catch (JSONException e2) {
                                    LogUtils.printStackTrace(e2);
                                }

                                e.onNext(new ServiceResponse.Builder().successResult(response).build());
                                // 通知所有的观察者: 频道订阅成功
                                notifyAllObservers(true, result);
                            } else {
                                // A non-zero errCode is emitted as an error response carrying that
                                // same code.
                                e.onNext(new ServiceResponse.Builder()
                                        .errorResult(errCode, "api error").build());
                            }
                        }
                    }, 0, createStatus, allChannels.toArray(new Channel[allChannels.size()]));
        });
    }

    /**
     * Returns the groupId of the first channel that has a non-empty one. For example, the groupIds
     * "", "a1" and "b2" give "a1". If none is set, a fixed default is returned.
     */
    public final String fetchGroupId(List<Channel> channels) {
        for (Channel channel : channels) {
            if (!TextUtils.isEmpty(channel.groupId)) {
                return channel.groupId;
            }
        }
        // Fallback group id, used when no parsed channel carries a groupId.
        return "g181";
    }

    public final Observable<ServiceResponse> deleteChannel(final ServiceRequest request) {
        return Observable.create((ObservableEmitter<ServiceResponse> e) -> {
            JSONArray channels = request.params.getJSONArray("channels");
            // Input objects are read with the keys "channelId", "channelType", "name", "fromId"
            // and "groupId".
            List<Channel> channelList = parseChannelsParam(channels);
            GroupDataManager.getInstance().deleteMultiChannels(channelList, new GroupDataManager.OnChannelDeleteListener() {
                @Override
                public void onChannelDelete(int errorCode) {
                    if (errorCode == 0) {
                        JSONObject response = new JSONObject();
                        // The success payload echoes the request's parsed channels under
                        // "deleteChannels", not data returned by the manager.
                        JSONArray result = channelsToJsonArray(channelList);
                        try {
                            response.put("deleteChannels", result);
                        } catch (JSONException e1) {
                            LogUtils.printStackTrace(e1);
                        }
                        e.onNext(new ServiceResponse.Builder().successResult(response).build());
                        // Observers are told of the removal with hasBook false. Creation passes
                        // true.
                        notifyAllObservers(false, result);
                    } else {
                        e.onNext(new ServiceResponse.Builder()
                                .errorResult(errorCode, "api error").build());
                    }
                }
            });
        });
    }

    public final Observable<ServiceResponse> getWeMediaChannels() {
        return Observable.create(emitter -> {
            // A null or empty list still yields an empty "channels" array through
            // channelsToJsonArray.
            List<Channel> subcribedWeMediaChannelList = GroupDataManager.getInstance().getWeMediaChannels();
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("channels", channelsToJsonArray(subcribedWeMediaChannelList));
            emitter.onNext(new ServiceResponse.Builder().successResult(jsonObject).build());
        });
    }

    /**
     * Posts a ChannelBookedEvent for the first entry only. A null or empty array posts nothing.
     */
    public final void notifyAllObservers(boolean hasBook, JSONArray data) {
        if (data == null) {
            return;
        }
        if (data.length() > 0) {
            // 只取第一个对象进行操作
            JSONObject object = data.optJSONObject(0);
            String id1 = object.optString("channel_id");
            String id2 = object.optString("id");
            // The id prefers "channel_id", the key channelsToJsonArray writes, and falls back to
            // "id" when that is empty.
            if (TextUtils.isEmpty(id1)) {
                id1 = id2;
            }
            ChannelBookedEvent event = new ChannelBookedEvent(object.optString("fromId")
                    , id1, object.optString("name"), hasBook);

            EventBus.getDefault().post(event);
        }
    }

    /**
     * Builds one Channel per array element in order. Returns null for a null array and an empty
     * list for an empty one.
     */
    public final List<Channel> parseChannelsParam(JSONArray channels) {
        if (channels == null) {
            return null;
        }
        int length = channels.length();
        List<Channel> channelList = new ArrayList<>(length);
        for (int index = 0; index < length; index++) {
            JSONObject object = channels.optJSONObject(index);
            Channel channel = new Channel.Builder()
                    .channelId(object.optString("channelId"))
                    .channelType(object.optString("channelType"))
                    .channelName(object.optString("name"))
                    .fromId(object.optString("fromId"))
                    .groupId(object.optString("groupId"))
                    .build();
            channelList.add(channel);
        }
        return channelList;
    }

    /**
     * Output keys differ from the parsed input: the id is written as "channel_id", with "name" and
     * "fromId". An entry whose put fails is logged and left out.
     */
    public final JSONArray channelsToJsonArray(final List<Channel> dataList) {
        JSONArray jsonArray = new JSONArray();
        if (dataList == null || dataList.size() <= 0) {
            return jsonArray;
        }
        Iterator<Channel> it = dataList.iterator();
        while (it.hasNext()) {
            Channel channel = it.next();
            try {
                JSONObject object = new JSONObject();
                object.put("channel_id", channel.id);
                object.put("name", channel.name);
                object.put("fromId", channel.fromId);
                jsonArray.put(object);
            } catch (JSONException e) {
                LogUtils.printStackTrace(e);
            }
        }
        return jsonArray;
    }

    /**
     * Runs on the main thread for each ChannelOpEvent posted on the default bus.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(ChannelOpEvent channelOpEvent) {
        if (channelOpEvent == null) {
            return;
        }

        JSONObject resultObj = new JSONObject();
        try {
            resultObj.put("msgName", "SubcribeChannelsMsgName");

            JSONObject messageBody = new JSONObject();
            // The changed list is read from "created_channels" when booking, otherwise from
            // "deleted_channels". It is null if that key is absent.
            JSONArray changedChannels = channelOpEvent.getData().optJSONArray(channelOpEvent.isBook() ? "created_channels" : "deleted_channels");
            // The body always carries the full current channel list alongside the changed ones.
            messageBody.put("subcribeChannels", channelsToJsonArray(GroupDataManager.getInstance().getAllChannels()));
            messageBody.put(channelOpEvent.isBook() ? "createdChannels" : "deletedChannels", changedChannels);
            resultObj.put("body", messageBody);

            // The message is handed to the "msgDispatch" service as a "postMsg" request, with the
            // assembled object as its payload.
            ServiceManager.getInstance().call("msgDispatch", new ServiceRequest("native",
                    "postMsg", resultObj, null));
        } catch (JSONException e) {
            LogUtils.printStackTrace(e);
        }
    }
}
