/*
 * Builds an event-tracking JSON record, signs it with AesUtils.sign and posts it with
 * AppHttpClient.sendPost to ZennoVikGlobal.UpLoadMaiDianInfo, acting as its own callback. execute
 * expects an Object[] holding a Context, an event name, and either a ZennoVikMobiAD or an error
 * string. It stores these in fields and chooses ad-based or default JSON values depending on that
 * third element. Results are logged after the base class has handled them.
 */
package com.zennovik;

import android.content.Context;
import android.util.Log;

import com.zennovik.core.adapter.ZennoVikBaseServer;
import com.zennovik.main.info.ZennoVikMobiAD;
import com.zennovik.model.SDKCache;
import com.zennovik.model.ZennoVikGlobal;
import com.zennovik.sdkutils.AesUtils;

import org.json.JSONObject;

public final class BuryingPointUploader extends ZennoVikBaseServer {
    public Context context;
    public ZennoVikMobiAD mobiAd;
    public String eventAction;
    /**
     * Starts empty, so events tied to an ad send an empty string; a non-ad third parameter
     * replaces it.
     */
    public String errorInfo = "";


    /**
     * Returns null when any put throws, and the caller's own catch then ends the upload without a
     * request. The idfa key is always sent empty, while the idfa argument goes into oaid, with
     * null turned into an empty string.
     */
    public static JSONObject buildEventJson(String eventAction, String appId, int showType, String errorInfo, String posId, String idfa, String requestId) {
        JSONObject object;
        try {
            object = new JSONObject();
            object.put("eventAction", eventAction);   // 事件类型
            object.put("appId", appId);               // 应用ID
            object.put("showType", showType);         // 展示类型
            object.put("errorInfo", errorInfo != null ? errorInfo : "");           // 错误信息
            object.put("posId", posId);               // 广告位ID
            object.put("idfa", "");                  // 设备标识
            object.put("oaid", idfa != null ? idfa : "");                   // 设备标识
            object.put("requestId", requestId);       // 请求标识
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
        return object;
    }

    @Override
    public void execute(String method, Object params) {
        super.execute(method, params);
        Object[] paramsArray = (Object[]) params;
        Log.d("MgUpLoadBuryingPointSer", "execute: " + method);
        try {
            // 提取参数
            context = (Context) paramsArray[0];
            eventAction = (String) paramsArray[1];

            // A null third element falls into the else branch and leaves errorInfo null, which
            // buildEventJson sends as an empty string. An element of any other type throws
            // ClassCastException, which the outer catch absorbs, so nothing is sent.
            Object thirdParam = paramsArray[2];

            if (thirdParam instanceof ZennoVikMobiAD) {
                // 是 ZennoVikMobiAD 类型，赋值给 mobiAd
                mobiAd = (ZennoVikMobiAD) thirdParam;
            } else {
                // 不是 ZennoVikMobiAD 类型，赋值给 errorInfo
                errorInfo = (String) thirdParam;
            }

            // The cached userId is converted by parseHexStr2Byte and then decoded by decodeAES
            // using the bytes of aeskey. The result is the value buildEventJson places in oaid.
            byte[] data1 = parseHexStr2Byte(SDKCache.getInstance().getValue("userId"));
            byte[] key = aeskey.getBytes();
            String idfa = decodeAES(key, data1);

            JSONObject jsonObject;
            if (mobiAd != null) {
                jsonObject = buildEventJson(
                        eventAction,
                        ZennoVikGlobal.getInstance().appid,
                        mobiAd.getShowType(),
                        errorInfo,
                        mobiAd.getCodeId(),
                        idfa,
                        mobiAd.getRequestId() + ""

                );
            } else {
                // Without an ad, showType is 0, posId is empty, and requestId is the current time
                // in milliseconds as text.
                jsonObject = buildEventJson(
                        eventAction,          // 1. eventAction
                        ZennoVikGlobal.getInstance().appid,  // 2. appId
                        0,                    // 3. showType (默认0)
                        errorInfo,            // 4. errorInfo
                        "",                   // 5. posId (空)
                        idfa,                 // 6. idfa
                        System.currentTimeMillis() + ""  // 7. requestId
                );
            }
            String signParams = jsonObject.toString();
            Log.d("MgUpLoadBuryingPointSer", "execute: signParams:" + signParams);
            // The whole JSON string is passed through sign to form the request body; the unsigned
            // JSON is only logged.
            String body = AesUtils.sign(signParams);
            Log.d("MgUpLoadBuryingPointSer", "requestXhAdConfig: ".concat(body));
            String userAgent = DeviceInfoUtil2.getUserAgent(context);

            Log.d("MgUpLoadBuryingPointSer", "execute: ZennoVikGlobal.getInstance().UpLoadMaiDianInfo:" + ZennoVikGlobal.UpLoadMaiDianInfo);
            // Passing null as the extra parameters makes sendPost hand onSuccess an array holding
            // the response text. The call returns at once, and the result arrives later on a pool
            // thread.
            AppHttpClient.sendPost(ZennoVikGlobal.UpLoadMaiDianInfo, body, userAgent, this, null);
        } catch (Exception e) {
            e.printStackTrace();
        }

    }
    @Override
    public void executeResult(String result, Object callback) {
        super.executeResult(result, callback);
    }
    @Override
    public void onError(String result, int code, int time, Object[] params) {
        super.onError(result, code, time, params);
        Log.d("MgUpLoadBuryingPointSer", "onError: errorInfo:" + result);
    }
    @Override
    public void onSuccess(Object response, int code, Object[] object) {
        // The int received here is the elapsed milliseconds that sendPost passes, not an HTTP
        // status.
        super.onSuccess(response, code, object);
        Log.d("MgUpLoadBuryingPointSer", "onSuccess: " + response);
    }
}
