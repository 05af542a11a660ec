/*
 * Builds the JSON body that publishes a short video from its already uploaded video and cover
 * URLs, and sends it through BaseAPITask as a zipped POST marked for retry. The constructor fills
 * the fields from the PublishVideoInfo, and setExtraApiParams can add or overwrite keys
 * afterwards. writePostContent serializes the object only at send time, so extra params must be
 * set before the task runs. The response's result object is kept for callers to read with
 * getJsonResult.
 */
package com.wellatro.news.ugcvideo;

import androidx.annotation.Nullable;

import com.wellatro.news.api.APIRequest;
import com.wellatro.news.api.BaseAPITask;
import com.wellatro.news.tasks.BaseTaskListener;
import com.wellatro.news.tasks.TaskExecuteException;
import com.wellatro.news.ugcvideo.mediainfo.LocationInfo;
import com.wellatro.news.ugcvideo.mediainfo.PublishVideoInfo;
import com.wellatro.news.ugcvideo.mediainfo.TopicInfo;
import com.wellatro.news.util.DeviceInfoUtil;

import java.io.OutputStream;
import java.util.Iterator;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class UploadLittleVideoUrlsApi extends BaseAPITask {

    /**
     * The request body, filled by the constructor and setExtraApiParams and serialized only when
     * the post is written.
     */
    public final JSONObject mJsonObject = new JSONObject();
    public final PublishVideoInfo mPublishVideoInfo;
    /**
     * volatile so that a thread other than the one that parsed the response sees the stored
     * result.
     */
    public volatile JSONObject mJsonResult;

    public UploadLittleVideoUrlsApi(String token, final PublishVideoInfo publishVideoInfo, String videoUrl,
                             String coverUrl, BaseTaskListener listener) {
        super(listener);
        mPublishVideoInfo = publishVideoInfo;
        mApiRequest = new APIRequest("ugc/publish-small-video");
        mApiName = "publish-small-video";
        mApiRequest.setMethod("POST");
        mbNeedRetry = true;
        mApiRequest.setContentZipped(true);
        try {
            // The video and cover URLs are the uploaded locations passed in; the duration, title
            // and size come from the publish info.
            mJsonObject.put("duration", publishVideoInfo.getDurationInSecond());
            mJsonObject.put("video_url", videoUrl);
            mJsonObject.put("cover_image", coverUrl);
            mJsonObject.put("description", publishVideoInfo.getTitle());
            mJsonObject.put("source", "wellatro_ugc");
            mJsonObject.put("width", publishVideoInfo.getWidth());
            mJsonObject.put("height", publishVideoInfo.getHeight());

            // is_original is sent only for original accounts; for other accounts the key is left
            // out entirely.
            if(UgcPublishUtil.isOriginalAccount()) {
                mJsonObject.put("is_original", publishVideoInfo.isOriginal());
            }

            mJsonObject.put("is_little_video", 1);
            mJsonObject.put("deviceId", DeviceInfoUtil.getAndroidId());
            mJsonObject.put("token", token);
            if (publishVideoInfo.getLocationInfo() != null) {
                LocationInfo locationInfo = publishVideoInfo.getLocationInfo();
                JSONObject jsonObject = new JSONObject();
                jsonObject.put("city", locationInfo.getCityName());
                jsonObject.put("name", locationInfo.getLocationName());
                jsonObject.put("uid", locationInfo.getId());
                // Coordinates go as one latitude,longitude string; for example 39.9 and 116.4
                // become "39.9,116.4".
                jsonObject.put("location", locationInfo.getLatitude() + "," + locationInfo.getLongitude());
                mJsonObject.put("writer_location", jsonObject);
            }

            if (publishVideoInfo.getTopicInfoList() != null && !publishVideoInfo.getTopicInfoList().isEmpty()) {
                // Topic from-ids are joined with commas, so ids a and b give "a,b", and a
                // one-topic list gives just its id.
                StringBuilder stringBuilder = new StringBuilder(publishVideoInfo.getTopicInfoList().get(0).getFromId());
                for (int i = 1; i < publishVideoInfo.getTopicInfoList().size(); i++) {
                    stringBuilder.append(',').append(publishVideoInfo.getTopicInfoList().get(i).getFromId());
                }

                // When the first topic's action is micro_talk, only that topic is sent, as talk_id
                // and talk_name, and the joined s_fmids is not sent.
                if ("micro_talk".equals(publishVideoInfo.getTopicInfoList().get(0).getAction())) {
                    mJsonObject.put("talk_id", publishVideoInfo.getTopicInfoList().get(0).getFromId());
                    mJsonObject.put("talk_name", publishVideoInfo.getTopicInfoList().get(0).getName());
                } else {
                    mJsonObject.put("s_fmids", stringBuilder.toString());
                }
            }

        } catch (JSONException e) {
            // A JSON error is only printed, and the body keeps the fields put before the failure.
            e.printStackTrace();
        }
    }

    public void setExtraApiParams(Map<String, Object> extraParam) {
        // A null or empty map changes nothing; otherwise each entry is put into the body and
        // replaces a constructor value with the same key.
        if (extraParam == null || extraParam.isEmpty()) {
            return;
        }
        try {
            Iterator<Map.Entry<String, Object>> iterator = extraParam.entrySet().iterator();
            while (iterator.hasNext()) {
                Map.Entry<String, Object> entry = iterator.next();
                mJsonObject.put(entry.getKey(), entry.getValue());
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    @Override
    public int writePostContent(OutputStream out) throws TaskExecuteException {
        // Serializes the body at send time with the platform default charset and writes it zipped.
        return postZippedContent(out, mJsonObject.toString().getBytes());
    }

    @Override
    public void parseResponseContent(JSONObject jsonObject) {
        if (jsonObject != null) {
            // Only the result object is kept; a response without one leaves mJsonResult null.
            mJsonResult = jsonObject.optJSONObject("result");
        }
    }

    @Nullable
    public JSONObject getJsonResult() {
        // Null until a response containing a result object has been parsed.
        return mJsonResult;
    }
}
