/*
 * Builds a POST request that publishes a short video. The constructor fills a JSON parameter
 * object from the video info, the URLs and the device token. putParams can add or replace keys
 * afterwards, and writeRequestBody gzips the JSON as the body. parseResponse stores the response's
 * result object in a volatile field, so another thread can read it through getResult4.
 */
package unnamed;

import androidx.annotation.Nullable;

import com.wellatro.news.tasks.TaskExecuteException;
import com.wellatro.news.ugcvideo.UgcPublishUtil;
import com.wellatro.news.ugcvideo.mediainfo.LocationInfo;
import com.wellatro.news.ugcvideo.mediainfo.PublishVideoInfo;
import com.wellatro.news.ugcvideo.mediainfo.TopicInfo;

import java.io.OutputStream;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;
import com.wellatro.news.util.DeviceInfoUtil;

public class PublishSmallVideoTask extends ApiRequestTask {
    public volatile JSONObject result4;
    public final PublishVideoInfo videoInfo;
    /**
     * Shared by the constructor and putParams and serialized only when the body is written, so
     * keys added before then are sent.
     */
    public final JSONObject params = new JSONObject();

    public PublishSmallVideoTask(String deviceToken, PublishVideoInfo videoInfo, String videoUrl,
                                 String coverImage, TaskFinishListener listener) {
        super(listener);
        this.videoInfo = videoInfo;

        apiRequest = new RequestBuilder("ugc/publish-small-video");
        apiName = "publish-small-video";
        apiRequest.setMethod("POST");
        useCache = true;
        // Marks the body as compressed, matching the gzip done in writeRequestBody.
        apiRequest.setContentZipped(true);

        // A JSONException is printed and swallowed, so keys put before the failure stay in params
        // and the rest are missing.
        try {
            params.put("duration", videoInfo.getDurationInSecond());
            params.put("video_url", videoUrl);
            params.put("cover_image", coverImage);
            params.put("description", videoInfo.getTitle());
            params.put("source", "newsapp_ugc");
            params.put("width", videoInfo.getWidth());
            params.put("height", videoInfo.getHeight());
            // is_original is sent only when UgcPublishUtil.isOriginalAccount() is true; otherwise the
            // key is absent.
            if (UgcPublishUtil.isOriginalAccount()) {
                params.put("is_original", videoInfo.isOriginal());
            }
            params.put("is_little_video", 1);
            params.put("deviceId", DeviceInfoUtil.getDeviceId());
            params.put("token", deviceToken);

            if (videoInfo.getLocationInfo() != null) {
                LocationInfo location = videoInfo.getLocationInfo();
                JSONObject writer_location = new JSONObject();
                writer_location.put("city", location.getCityName());
                writer_location.put("name", location.getLocationName());
                writer_location.put("uid", location.getId());
                // Coordinates go out as one string, latitude then longitude, joined by a comma.
                writer_location.put("location", location.getLatitude() + "," + location.getLongitude());
                params.put("writer_location", writer_location);
            }

            if (videoInfo.getTopicInfoList() != null && !videoInfo.getTopicInfoList().isEmpty()) {
                StringBuilder fmidBuilder = new StringBuilder(videoInfo.getTopicInfoList().get(0).getFromId());
                for (int i = 1; i < videoInfo.getTopicInfoList().size(); i++) {
                    fmidBuilder.append(',');
                    fmidBuilder.append(videoInfo.getTopicInfoList().get(i).getFromId());
                }

                // When the first topic's action is micro_talk, only that topic's id and name are
                // sent as a talk and the joined ids are dropped; otherwise every topic's id goes
                // out as s_fmids.
                if ("micro_talk".equals(videoInfo.getTopicInfoList().get(0).getAction())) {
                    params.put("talk_id", videoInfo.getTopicInfoList().get(0).getFromId());
                    params.put("talk_name", videoInfo.getTopicInfoList().get(0).getName());
                } else {
                    params.put("s_fmids", fmidBuilder.toString());
                }
            }
        } catch (JSONException ex) {
            ex.printStackTrace();
        }
    }

    @Override
    public void parseResponse(JSONObject json) {
        if (json != null) {
            // optJSONObject gives null when result is absent or not an object, which overwrites
            // any earlier result.
            result4 = json.optJSONObject("result");
        }
    }

    @Override
    public int writeRequestBody(OutputStream out) throws TaskExecuteException {
        // getBytes encodes with the platform default charset.
        return writeGzip(out, params.toString().getBytes());
    }

    @Nullable
    public JSONObject getResult4() {
        return result4;
    }

    /**
     * Caller entries replace existing keys of the same name; null or empty maps change nothing.
     * Entries only take effect if added before the body is written.
     */
    public void putParams(Map<String, Object> params) {
        if (params == null || params.isEmpty()) {
            return;
        }
        try {
            for (Map.Entry<String, Object> entry : params.entrySet()) {
                // An exception stops the loop, so later entries are skipped. A null value removes
                // the key in org.json.
                this.params.put(entry.getKey(), entry.getValue());
            }
        } catch (JSONException ex) {
            ex.printStackTrace();
        }
    }
}
