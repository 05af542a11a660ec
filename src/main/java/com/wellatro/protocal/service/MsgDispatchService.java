/*
 * Exposes one shared MsgCenter through three actions, so every caller of the singleton sees the
 * same subscriptions. subscribeMsg registers a listener that forwards each message to EventManager
 * under the caller's receiverToken and returns the MsgCenter token as instanceId.
 * removeSubscriptMsg takes that instanceId to unregister, and postMsg triggers a message name with
 * an optional JSON body. Any other action ends in an ActionNotFoundException error.
 */
package com.wellatro.protocal.service;

import android.text.TextUtils;

import com.wellatro.news.util.LogUtils;
import com.wellatro.protocal.EventManager;
import com.wellatro.protocal.ServiceManager;
import com.wellatro.protocal.ServiceRequest;
import com.wellatro.protocal.ServiceResponse;

import io.reactivex.Observable;

import org.json.JSONException;
import org.json.JSONObject;

public class MsgDispatchService implements IService {

    public static volatile MsgDispatchService INSTANCE;

    public static MsgDispatchService getInstance() {

        if (INSTANCE == null) {

            synchronized (MsgDispatchService.class) {

                if (INSTANCE == null) {

                    INSTANCE = new MsgDispatchService();
                }
            }
        }
        return INSTANCE;
    }

    public MsgCenter msgCenter;

    public MsgDispatchService() {

        msgCenter = new MsgCenter();
    }

    @Override
    public Observable<ServiceResponse> call(ServiceRequest request) {

        String action = request.action;
        ServiceResponse response = new ServiceResponse();
        // An absent msgName becomes the empty string, which still acts as an ordinary key in
        // MsgCenter.
        String msgName = request.params.optString("msgName");

        if (TextUtils.equals(action, "subscribeMsg")) {

            // The receiver token comes from request.options, not params.
            String token = request.options.optString("receiverToken");

            MsgListener msgListener = new MsgListener() {

                @Override
                public void onMsg(String msgId, String msg, JSONObject body) {

                    // Forwards each triggered message to EventManager, addressed by the
                    // subscriber's receiver token.
                    EventManager.getInstance().triggerEvent(token, msgId, msg, body);
                }
            };

            // The returned token, for example "refresh-0", is what a later removeSubscriptMsg must
            // pass as instanceId.
            String instanceId = msgCenter.addListener(msgName, msgListener);

            JSONObject data = new JSONObject();
            try {

                data.put("instanceId", instanceId);

            } catch (JSONException e) {

                // The key is a fixed string, so the exception is only logged and data is returned
                // as it stands.
                LogUtils.printStackTrace(e);
            }

            return Observable.just(response.success(data));

        } else if (TextUtils.equals(action, "removeSubscriptMsg")) {

            // The reply is the same empty response whether or not a listener was removed.
            msgCenter.removeListener(request.params.optString("instanceId"));

            return Observable.just(response);

        } else if (TextUtils.equals(action, "postMsg")) {

            Object body = request.params.opt("body");
            // A missing body is allowed and is passed on as null; any value that is not a JSON
            // object, such as an array or a string, is rejected.
            if (body != null && !(body instanceof JSONObject)) {
                return Observable.error(new IllegalArgumentException("body is not a JSON object"));
            }
            msgCenter.trigger(request.params.optString("msgName"), (JSONObject) body);

            return Observable.just(response);
        }
        return Observable.error(new ServiceManager.ActionNotFoundException());
    }
}
