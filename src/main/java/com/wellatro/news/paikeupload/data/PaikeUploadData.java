/*
 * Holds the state of one image or video item in an upload list and converts it to and from the
 * JSON object used to save that list. createFrom builds an item from saved JSON, and toJson writes
 * the fields back into a cached JSON object that is reused on later calls. Identity (equals and
 * hashCode) uses only id, type, local paths and index, so changes to status, progress or URLs do
 * not change which entry an item matches. An upload task can be attached so the item can reach the
 * task that is uploading it.
 */
package com.wellatro.news.paikeupload.data;

import android.text.TextUtils;

import com.wellatro.news.paikeupload.task.PaikeUploadVideoTask;
import com.wellatro.news.ugcvideo.task.AbsTask;
import com.wellatro.news.util.LogUtils;

import org.json.JSONObject;

public class PaikeUploadData {
    public final String mId;
    public String type = "";
    public String videoPath;
    public String imagePath;
    public String base64_image;
    public String videoUrl;
    public String imageUrl;
    /**
     * Only a new object made through the constructor starts at 2. createFrom uses optInt, which
     * gives 0 when the key is missing, so a parsed item with no "video_status" gets 0.
     */
    public int videoStatus = 2;
    public int imageStatus = 2;
    public int width;
    public int height;
    public int progress;
    public String index = "";
    /**
     * Created on the first toJson call and then reused, so keys that toJson does not write keep
     * whatever they held before.
     */
    public JSONObject content;
    public AbsTask<?, ?> task;

    public PaikeUploadData(String id) {
        mId = id;
    }

    public static PaikeUploadData createFrom(JSONObject source) {
        PaikeUploadData model = new PaikeUploadData(source.optString("file_id", ""));
        String base64 = source.optString("base64_image", "");
        // Removes the PNG data-URL prefix so only the raw base64 is stored. toJson adds the prefix
        // back, so a value survives a read and then a write unchanged.
        model.base64_image = base64.startsWith("data:image/png;base64,") ? base64.substring("data:image/png;base64,".length()) : base64;
        model.type = source.optString("type", "");
        model.videoUrl = source.optString("video_url", "");
        model.imageUrl = source.optString("image_url", "");
        model.videoStatus = source.optInt("video_status");
        model.imageStatus = source.optInt("image_status");
        model.width = source.optInt("width");
        model.height = source.optInt("height");
        model.progress = source.optInt("progress");
        model.index = source.optString("index", "");
        return model;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        // Compares exact classes, so an instance of a subclass is never equal to a plain
        // PaikeUploadData.
        if (obj == null || obj.getClass() != PaikeUploadData.class) {
            return false;
        }
        PaikeUploadData model = (PaikeUploadData) obj;
        if (!TextUtils.equals(model.mId, mId)) {
            return false;
        }
        if (!TextUtils.equals(model.type, type)) {
            return false;
        }
        if (!TextUtils.equals(model.videoPath, videoPath)) {
            return false;
        }
        if (!TextUtils.equals(model.index, index)) {
            return false;
        }
        if (!TextUtils.equals(model.imagePath, imagePath)) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        // Hashes the same five fields that equals compares, so items that are equal always get the
        // same hash.
        int result = mId != null ? mId.hashCode() : 0;
        result = 31 * result + (videoPath != null ? videoPath.hashCode() : 0);
        result = 31 * result + (imagePath != null ? imagePath.hashCode() : 0);
        result = 31 * result + (type != null ? type.hashCode() : 0);
        result = 31 * result + (index != null ? index.hashCode() : 0);
        return result;
    }

    @Override
    public PaikeUploadData clone() {
        // Copies every data field except content and task, so the copy builds its own JSON and has
        // no bound task.
        PaikeUploadData model = new PaikeUploadData(this.mId);
        model.type = type;
        model.imagePath = imagePath;
        model.videoPath = videoPath;
        model.base64_image = base64_image;
        model.progress = progress;
        model.imageUrl = imageUrl;
        model.videoUrl = videoUrl;
        model.imageStatus = imageStatus;
        model.videoStatus = videoStatus;
        model.width = width;
        model.height = height;
        model.index = index;
        return model;
    }

    public JSONObject toJson() {
        try {
            if (content == null) {
                content = new JSONObject();
            }
            content.put("file_id", getStringValue(mId));
            // The image is written only once. The field is cleared after writing, so a second call
            // writes "" unless base64_image is set again. For example, the first call writes
            // "data:image/png;base64,AB" and the next call writes "".
            if (!TextUtils.isEmpty(base64_image)) {
                content.put("base64_image", "data:image/png;base64," + base64_image);
                base64_image = "";
            } else {
                content.put("base64_image", "");
            }
            content.put("type", getStringValue(type));
            content.put("video_url", getStringValue(videoUrl));
            content.put("image_url", getStringValue(imageUrl));
            content.put("width", width);
            content.put("height", height);
            content.put("progress", progress);
            content.put("video_status", videoStatus);
            content.put("image_status", imageStatus);
            content.put("index", getStringValue(index));
        } catch (Exception e) {
            LogUtils.printStackTrace(e);
            return null;
        }
        return content;
    }

    public final String getStringValue(String src) {
        // Maps both null and "" to "", so the JSON never holds a null string.
        return TextUtils.isEmpty(src) ? "" : src;
    }

    public void bindTask(PaikeUploadVideoTask task) {
        // Takes only a video task, but it is stored under the general AbsTask type that
        // getBindTask returns.
        this.task = task;
    }

    public AbsTask<?, ?> getBindTask() {
        return task;
    }
}
