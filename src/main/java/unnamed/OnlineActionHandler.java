/*
 * Routes a report payload by its eventId to one of four reporting paths and answers with an
 * Observable. "offline" first adds cached page and channel data to the params and then reports
 * them as offline protobuf. "onlineJsonPb" reports with the group ids current at call time.
 * "online" sends either card view info or a click event. "umeng" logs the params flattened to
 * strings. Every handled id emits a single SUCCESS_RESULT, and any other id gives an error
 * Observable with ActionNotFoundException.
 */
package unnamed;

import android.text.TextUtils;

import com.wellatro.news.CommonBusinessModule;
import com.wellatro.news.report.card.CardClickReporter;
import com.wellatro.news.report.card.CardOfflinePageEntityProvider;
import com.wellatro.news.report.card.OfflinePageEntity;
import com.wellatro.protocal.ServiceManager;
import com.wellatro.protocal.ServiceResponse;
import com.wellatro.protocal.service.ServiceConstants;
import com.wellatro.report.JsonToOfflinePb;
import com.wellatro.report.JsonToOnLinePb;

import io.reactivex.Observable;

import java.util.HashMap;
import java.util.Iterator;

import org.json.JSONException;
import org.json.JSONObject;
import com.wellatro.report.ReportProxy;
import com.wellatro.news.util.LogUtils;

public class OnlineActionHandler implements ResultLoader {

    /**
     * volatile makes sure a thread that skips the lock in getInstance still sees a fully built
     * instance.
     */
    public static volatile OnlineActionHandler instance;

    /**
     * Double-checked locking: the outer null test skips the lock once the instance exists, and the
     * inner test stops two threads that both passed the outer test from building two instances.
     */
    public static OnlineActionHandler getInstance() {
        if (instance == null) {
            synchronized (OnlineActionHandler.class) {
                if (instance == null) {
                    instance = new OnlineActionHandler();
                }
            }
        }
        return instance;
    }

    /**
     * Only the offline branch turns an exception into an error Observable; in the other branches
     * an exception thrown by a reporter leaves load directly.
     */
    @Override
    public Observable<ServiceResponse> load(LogPayload logPayload) {
        String from = logPayload.eventId;
        if (TextUtils.equals(from, "offline")) {
            try {
                JSONObject params = logPayload.params;
                // The params must be enriched before the report call below, because the report
                // reads the same JSONObject; a missing offlineUnique looks up the empty string.
                addOfflinePageInfo(params, params.optString("offlineUnique", ""));
                JsonToOfflinePb.report(params);
                return Observable.just(ServiceConstants.SUCCESS_RESULT);
            } catch (Exception e) {
                return Observable.error(e);
            }
        }

        if (TextUtils.equals(from, "onlineJsonPb")) {
            // Group ids come from the CommonBusinessModule singleton at the moment of the call,
            // not from the payload.
            JsonToOnLinePb.report(logPayload.params, CommonBusinessModule.getInstance().currentGroupFromId, CommonBusinessModule.getInstance().currentGroupId);
            return Observable.just(ServiceConstants.SUCCESS_RESULT);
        }

        if (TextUtils.equals(from, "online")) {
            // optInt with no default returns 0 when actionSrc is missing, so such payloads take
            // the click-event branch.
            if (logPayload.params.optInt("actionSrc") == 3) {
                CardClickReporter.getInstance().sendCardViewInfo(
                        logPayload.params.optInt("actionSrc", 3),
                        logPayload.params.optInt("previousPage", 0),
                        logPayload.params.optInt("page", 1),
                        logPayload.params.optInt("toPage", 0),
                        logPayload.params.optString("ctype", ""),
                        logPayload.params.optString("dtype", ""),
                        logPayload.params.optString("pageId", ""),
                        logPayload.params.optString("id", ""),
                        logPayload.params.optString("toPageId", ""),
                        logPayload.params.optString("channelId", ""),
                        logPayload.params.optString("channelFromId", "-999"));
            } else {
                CardClickReporter.getInstance().reportClickEvent(logPayload.params.optString("onlineUnique", ""),
                        logPayload.params.optString("cardExposeKey", ""),
                        logPayload.params.optInt("toPage", 0),
                        logPayload.params.optString("toPageId", ""));
            }
            return Observable.just(ServiceConstants.SUCCESS_RESULT);
        }

        if (TextUtils.equals(from, "umeng")) {
            // The event id is read from inside params, and the whole params object, including that
            // key, becomes the attribute map.
            ReportProxy.logEvent(null, logPayload.params.optString("eventid", ""), toStringMap(logPayload.params));
            return Observable.just(ServiceConstants.SUCCESS_RESULT);
        }

        return Observable.error(new ServiceManager.ActionNotFoundException());
    }

    /**
     * Converts each value with toString, so {"a":1,"b":true} becomes {"a":"1","b":"true"}, a
     * nested object becomes its JSON text and JSONObject.NULL becomes "null"; opt never returns
     * null here because each key comes from keys().
     */
    public final HashMap<String, String> toStringMap(JSONObject logPayload) {
        HashMap<String, String> hashMap = new HashMap<>();
        Iterator<String> iterator = logPayload.keys();
        while (iterator.hasNext()) {
            String key = iterator.next();
            hashMap.put(key, logPayload.opt(key).toString());
        }
        return hashMap;
    }

    /**
     * All or nothing: if even one of the five channel or group keys is already present, the
     * caller's values are kept and none of the cached entity's values are mixed in.
     */
    public final void addChannelInfo(JSONObject jsonObject, OfflinePageEntity channelInfo) {
        if (channelInfo == null) {
            return;
        }
        boolean hasChannelEntriesAtTop = jsonObject.has("channelId") ||
                jsonObject.has("channelFromId") ||
                jsonObject.has("channelName") ||
                jsonObject.has("groupId") ||
                jsonObject.has("groupFromId");
        //只在上述各项全部缺失时才塞入频道信息
        if (!hasChannelEntriesAtTop) {
            try {
                // The puts are chained, so a JSONException partway through leaves the keys already
                // written in place and is only logged.
                jsonObject.put("channelId", channelInfo.getChannelId())
                        .put("channelFromId", channelInfo.getChannelFromId())
                        .put("channelName", channelInfo.getChannelName())
                        .put("groupId", channelInfo.getGroupId())
                        .put("groupFromId", channelInfo.groupFromId);
            } catch (JSONException e) {
                LogUtils.printStackTrace(e);
            }
        }
    }

    /**
     * Skips keys that already exist and null values, and silently swallows a JSONException, so the
     * caller never sees a failure.
     */
    public final void putIfAbsent(JSONObject jsonObject, String param, Object value) {
        try {
            if (!jsonObject.has(param) && value != null) {
                jsonObject.put(param, value);
            }
        } catch (JSONException e) {
            //nothing
        }
    }

    /**
     * With no cached entity for the key, the params stay unchanged; "page" is filled independently
     * of the channel rule, so it can be added even when channel keys were present.
     */
    public final void addOfflinePageInfo(JSONObject jsonObject, String offlineUnique) {
        OfflinePageEntity channelInfo = CardOfflinePageEntityProvider.getInstance().get(offlineUnique);
        if (channelInfo == null) {
            return;
        }
        addChannelInfo(jsonObject, channelInfo);
        putIfAbsent(jsonObject, "page", channelInfo.getPage());
    }
}
