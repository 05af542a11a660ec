package com.wellatro.news.api.deepshare;

import android.os.Build;
import android.text.TextUtils;

import com.wellatro.ad.util.AdvertisementUtil;
import com.wellatro.news.api.APIRequest;
import com.wellatro.news.api.BaseAPITask;
import com.wellatro.news.data.GlobalDataCache;
import com.wellatro.news.tasks.BaseTaskListener;
import com.wellatro.news.util.LogUtils;

import java.io.OutputStream;

import org.json.JSONException;
import org.json.JSONObject;


/**
 * Posts user and device details to the match url, then records whether the server matched them and
 * any deep-share data it returns.
 */
public class DeepShareMatchApi extends BaseAPITask {
    public final String logTag = "DeepShareMatchApi";
    /**
     * Responding string which is provided by a server side.
     */
    public String deepMessage;
    public JSONObject data;
    public String wuid;
    public String uid;
    public String requestBody;
    public String userId;
    public boolean matched;

    /**
     * @param domainUrl the url the match request is sent to
     * @param listener finish listener
     */
    public DeepShareMatchApi(final String domainUrl, BaseTaskListener listener) {
        super(listener);
        mApiName = "match";
        // The path is empty because the full address comes from domainUrl through setFullPath.
        mApiRequest = new APIRequest("");
        mApiRequest.setFullPath(domainUrl);
        mApiRequest.setMethod("POST");
        mHasContentToPost = true;
        // The match server answers without "code": read "ret" (0 when absent) instead.
        dspType = 1;
    }

    /**
     * Reads the match flag, user id and the deep-share data from the response.
     *
     * @param object the object of the JSON data.
     */
    @Override
    public void parseResponseContent(JSONObject object) {
        // A null response leaves every result field at its previous value.
        if (object == null) {
            return;
        }
        try {
            JSONObject result = object.optJSONObject("result");
            // If "result" is absent, optJSONObject returns null and this call throws. The catch
            // below only logs it, and no field is changed.
            data = result.optJSONObject("data");
            matched = result.optBoolean("isMatch");
            userId = result.optString("userId");
            // Reads the same object as data. When it is absent, wuid, deepMessage and uid keep
            // their earlier values.
            JSONObject json = result.optJSONObject("data");
            if (json != null) {
                wuid = json.optString("wuid");
                deepMessage = json.optString("deep_message");
                uid = json.optString("uid");
            }
            LogUtils.d(logTag, "data parse is OK");
        } catch (Exception e) {
            LogUtils.d(logTag, e.getMessage());
        }
    }

    /**
     * @param os the output
     * @return the written byte
     */
    @Override
    public int writePostContent(OutputStream os) {
        // Nothing is written unless buildRequestBody has run. getBytes uses the platform default
        // charset, which is UTF-8 on Android.
        if (!TextUtils.isEmpty(requestBody)) {
            return postZippedContent(os, requestBody.getBytes());
        }
        return 0;
    }

    public String getDeepMessage() {
        return deepMessage;
    }

    public JSONObject getData() {
        return data;
    }

    public boolean isMatched() {
        return matched;
    }

    /**
     * Must run before the request is sent. If a JSONException occurs, requestBody keeps its old
     * value.
     */
    public void buildRequestBody() {
        JSONObject json = new JSONObject();
        try {
            json.put("userId", String.valueOf(GlobalDataCache.getInstance().getActiveAccount().userid));
            json.put("platform", "android");
            json.put("osVersion", Build.VERSION.RELEASE);
            json.put("deviceName", Build.MODEL);
            json.put("userIp", AdvertisementUtil.mClientIp);
            requestBody = json.toString();
        } catch (JSONException e) {
            e.printStackTrace();
        }


    }

    /**
     * Each constant holds its string form in actionMethod, for example CLICKDOC gives "click_doc".
     */
    public enum ActionMethod {
        UNCLASSIFIED("unkown"),
        CLICKDOC("click_doc"),
        CLICKCHANNEL("click_channel"),
        CREATECHANNEL("create_channel");

        public final String actionMethod;

        ActionMethod(final String actionMethod) {
            this.actionMethod = actionMethod;
        }
    }
}
