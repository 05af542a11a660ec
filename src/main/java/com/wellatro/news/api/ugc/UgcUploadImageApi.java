/*
 * Uploads one image as the "pic" part and adds the publish token and device id to the form
 * parameters. When the server answers, checkResultSuccess requires status "success" and an
 * "image_urls" field. getUrlFromJson then turns each returned URL and its scores into a NORMAL
 * TuWenPublishData entry kept in mDatas. Callers read those entries through getUpdatedDatas.
 */
package com.wellatro.news.api.ugc;

import android.net.Uri;
import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.wellatro.news.api.account.BaseUploadApi;
import com.wellatro.news.common.exception.DebugException;
import com.wellatro.news.ui.publishjoke.TuWenPublishData;
import com.wellatro.news.util.DeviceInfoUtil;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

public class UgcUploadImageApi extends BaseUploadApi {

    public final List<TuWenPublishData> mDatas = new ArrayList<>();

    public UgcUploadImageApi(Uri imageUri, String imageName, long imageSize, @NonNull String token, BaseUploadApi.OnUploadListener listener) {
        super(imageUri, imageName, imageSize, "pic", listener);
        Map<String, String> params = mParamInsideContent;
        // Parameters are added only when the base class has created the map. Otherwise the token
        // and device id are not sent.
        if (params != null) {
            params.put("token",token);
            mParamInsideContent.put("deviceId",DeviceInfoUtil.getAndroidId());
        }
    }

    public void setParams(String type, String cmd) {
        if (mParamInsideContent != null)
            mParamInsideContent.put(type, cmd);
    }

    /**
     * The return value is null on every path, and the parsed images are exposed through mDatas
     * instead. Both "image_urls" and "img_scores" must be present, or nothing is added.
     */
    @Override
    public String getUrlFromJson(JSONObject json) {
        if (null == json)
            return null;
        JSONArray arrayUrls = json.optJSONArray("image_urls");
        JSONObject urlImageScores = json.optJSONObject("img_scores");
        if (arrayUrls == null || urlImageScores == null)//url or score missing
            return null;

        for (int i = 0; i < arrayUrls.length(); i++) {
            TuWenPublishData data = new TuWenPublishData();
            data.type = TuWenPublishData.Type.NORMAL;
            data.picUrl = arrayUrls.optString(i);
            DebugException.assertIt(!TextUtils.isEmpty(data.picUrl), "Url is empty!");
            // Scores are looked up by the image URL itself, so each URL in the array is expected
            // to appear as a key in img_scores.
            data.scores = urlImageScores.optJSONObject(data.picUrl);
            DebugException.assertIt(data.scores != null, "score is empty!");
            mDatas.add(i, data);
        }

        return null;

    }

    public List<TuWenPublishData> getUpdatedDatas() {
        return mDatas;
    }

    @Override
    public boolean checkResultSuccess(JSONObject json) {
        if (json == null) return false;
        String status = json.optString("status");
        // "has" checks only that the key exists, so its value may be of any type.
        return json.has("image_urls") && !TextUtils.isEmpty(status) && "success".equals(status);
    }

    @Override
    public String setServerUrl() {
        return "https://api.example/Website/ugc/upload-image";
    }
}
