/*
 * Routes report actions to several reporting back ends. offline first merges channel, group and
 * page fields from a cached page entity into the params and then sends them through
 * JsonToOfflinePb. onlineJsonPb adds the current group ids from CommonBusinessModule. online sends
 * either a card view record or a click event, and umeng logs an event with every param turned into
 * a string. Any other action ends in an ActionNotFoundException error.
 */
package com.wellatro.protocal.service;

import android.text.TextUtils;

import com.wellatro.news.CommonBusinessModule;
import com.wellatro.news.report.card.CardClickReporter;
import com.wellatro.news.report.card.CardOfflinePageEntityProvider;
import com.wellatro.news.report.card.OfflinePageEntity;
import com.wellatro.news.util.LogUtils;
import com.wellatro.protocal.ServiceManager;
import com.wellatro.protocal.ServiceRequest;
import com.wellatro.protocal.ServiceResponse;
import com.wellatro.report.JsonToOfflinePb;
import com.wellatro.report.JsonToOnLinePb;
import com.wellatro.report.ReportProxy;

import io.reactivex.Observable;

import java.util.HashMap;
import java.util.Iterator;

import org.json.JSONException;
import org.json.JSONObject;

public class ReportService implements IService {

    public ReportService() {
    }

    /**
     * Double-checked locking over the volatile field below, so only one instance is created across
     * threads.
     */
    public static ReportService getInstance() {
        if (service == null) {
            synchronized (ReportService.class) {
                if (service == null) {
                    service = new ReportService();
                }
            }
        }
        return service;
    }

    public static volatile ReportService service;

    @Override
    public Observable<ServiceResponse> call(ServiceRequest request) {
        String action = request.action;
        if (TextUtils.equals(action, "offline")) {
            try {
                JSONObject params = request.params;
                // offlineUnique is the lookup key for the cached entity, and params is changed in
                // place before it is reported.
                mergeRefreshDataIntoJson(params,params.optString("offlineUnique",""));
                JsonToOfflinePb.report(params);
                return Observable.just(ServiceConstants.SUCCESS_RESULT);
            } catch (Exception e) {
                // Any exception, from the merge or from the report, reaches the caller as an error
                // instead of being thrown.
                return Observable.error(e);
            }
        } else if (TextUtils.equals(action, "onlineJsonPb")) {
            // The group ids are read from CommonBusinessModule at the moment of the call.
            JsonToOnLinePb.report(request.params, CommonBusinessModule.getInstance().currentGroupFromId, CommonBusinessModule.getInstance().currentGroupId);
            return Observable.just(ServiceConstants.SUCCESS_RESULT);
        } else if (TextUtils.equals(action,"online")){
            // optInt defaults to 0, so a missing actionSrc takes the click-event branch; inside
            // this branch actionSrc is always 3.
            if (request.params.optInt("actionSrc") == 3){
                CardClickReporter.getInstance().sendCardViewInfo(request.params.optInt("actionSrc", 3), request.params.optInt("previousPage",0),
                        request.params.optInt("page",1),
                        request.params.optInt("toPage",0),
                        request.params.optString("ctype",""),
                        request.params.optString("dtype", ""),
                        request.params.optString("pageId",""),
                        request.params.optString("id",""),
                        request.params.optString("toPageId",""),
                        request.params.optString("channelId",""),
                        request.params.optString("channelFromId","-999"));
            } else {
                // Click events are keyed by onlineUnique and cardExposeKey, with empty strings
                // when those are absent.
                CardClickReporter.getInstance().reportClickEvent(request.params.optString("onlineUnique", ""), request.params.optString("cardExposeKey", ""),request.params.optInt("toPage",0), request.params.optString("toPageId",""));
            }

            return Observable.just(ServiceConstants.SUCCESS_RESULT);

        } else if (TextUtils.equals(action, "umeng")) {
           // The whole param object, eventid included, is sent as the event attributes.
           ReportProxy.logEvent(null,request.params.optString("eventid", ""),convertToMap(request.params));
            return Observable.just(ServiceConstants.SUCCESS_RESULT);
        }
        return Observable.error(new ServiceManager.ActionNotFoundException());
    }


    /**
     * Does nothing when no entity is cached under the id; otherwise it fills channel, group and
     * page fields the json does not already have.
     */
    public final void mergeRefreshDataIntoJson(JSONObject json, String onlinepbId){
        OfflinePageEntity entity = CardOfflinePageEntityProvider.getInstance().get(onlinepbId);
        if (entity == null){
            return;
        }
        //merge channel and group information
        mergeEntityInfo(json,entity);
        //merge page
        mergeIntoJson(json,"page",entity.getPage());
    }

    public final void mergeEntityInfo(JSONObject json,OfflinePageEntity offlinePageEntity){
        if (offlinePageEntity == null){
            return;
        }
        // If any of the five keys is already present, none are written, so channel and group
        // fields supplied by the caller are never mixed with cached ones.
        if (json.has("channelId") || json.has("channelFromId") || json.has("channelName") || json.has("groupId") || json.has("groupFromId")){
            return;
        }
        try {
            json.put("channelId",offlinePageEntity.getChannelId())
                    .put("channelFromId",offlinePageEntity.getChannelFromId())
                    .put("channelName",offlinePageEntity.getChannelName())
                    .put("groupId",offlinePageEntity.getGroupId())
                    .put("groupFromId",offlinePageEntity.groupFromId);

        } catch (JSONException e) {
            LogUtils.printStackTrace(e);
        }
    }

    public final void mergeIntoJson(JSONObject json,String key,Object value){
        try {
            // Adds the value only when the key is absent and the value is not null; a
            // JSONException leaves the json unchanged.
            if (!json.has(key) && value != null){
                json.put(key,value);
            }
        } catch (JSONException e) {

        }
    }

    /**
     * Each value is stored as its toString form, so nested objects become JSON text and numbers
     * become decimal strings.
     */
    public final HashMap<String, String> convertToMap(JSONObject jsonObject) {
        HashMap<String, String> map = new HashMap<>();
        Iterator<String> iterator = jsonObject.keys();
        while (iterator.hasNext()) {
            String key = iterator.next();
            map.put(key, jsonObject.opt(key).toString());
        }
        return map;
    }
}
