/*
 * Holds the state of one media file in an upload: its id, local path, image data, remote URLs,
 * statuses, size and progress. toJson and fromJson move the item to and from a JSON object, adding
 * and removing a PNG data-URI prefix on the base64 image. clone copies every field except the
 * upload task and the cached JSON. equals and hashCode use only file id, type, local path, index
 * and cover URL, so items that differ in progress or URLs still count as equal.
 */
package unnamed;

import android.text.TextUtils;

import org.json.JSONObject;
import com.wellatro.news.util.LogUtils;

public class MediaUploadItem {
    public final String fileId;
    public String localPath;
    public String base64Image;
    public int progress;
    public String imageUrl;
    public String videoUrl;
    public int imageStatus;
    public int videoStatus;
    public int width;
    public int height;
    public String type;
    public String coverUrl;
    public String index;
    public UploadTask uploadTask;
    public JSONObject json;

    {
        this.type = "";
        this.videoStatus = 2;
        this.imageStatus = 2;
        this.index = "";
    }

    public MediaUploadItem(String fileId) {
        this.fileId = fileId;
    }

    /**
     * localPath, coverUrl and uploadTask are not read and stay null. A base64_image written by
     * toJson has its "data:image/png;base64," prefix removed on read.
     */
    public static MediaUploadItem fromJson(JSONObject jsonObject) {
        MediaUploadItem mediaItem = new MediaUploadItem(jsonObject.optString("file_id", ""));
        String base64 = jsonObject.optString("base64_image", "");
        mediaItem.base64Image = base64.startsWith("data:image/png;base64,") ? base64.substring("data:image/png;base64,".length()) : base64;
        mediaItem.type = jsonObject.optString("type", "");
        mediaItem.videoUrl = jsonObject.optString("video_url", "");
        mediaItem.imageUrl = jsonObject.optString("image_url", "");
        // optInt returns 0 for a missing key, so an absent status reads as 0 and not as the
        // default 2.
        mediaItem.videoStatus = jsonObject.optInt("video_status");
        mediaItem.imageStatus = jsonObject.optInt("image_status");
        mediaItem.width = jsonObject.optInt("width");
        mediaItem.height = jsonObject.optInt("height");
        mediaItem.progress = jsonObject.optInt("progress");
        mediaItem.index = jsonObject.optString("index", "");
        return mediaItem;
    }

    public void setUploadTask(ImageUploadTask2 task) {
        this.uploadTask = task;
    }

    @Override
    public MediaUploadItem clone() {
        MediaUploadItem copy = new MediaUploadItem(this.fileId);
        copy.type = this.type;
        copy.coverUrl = this.coverUrl;
        copy.localPath = this.localPath;
        copy.base64Image = this.base64Image;
        copy.progress = this.progress;
        copy.imageUrl = this.imageUrl;
        copy.videoUrl = this.videoUrl;
        copy.imageStatus = this.imageStatus;
        copy.videoStatus = this.videoStatus;
        copy.width = this.width;
        copy.height = this.height;
        copy.index = this.index;
        return copy;
    }

    public UploadTask getUploadTask() {
        return this.uploadTask;
    }

    /**
     * Turns null and empty into "", so toJson never writes null for these string fields.
     */
    public final String emptyToBlank(String src) {
        return TextUtils.isEmpty(src) ? "" : src;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        // Requires the exact class, so an instance of a subclass never equals a MediaUploadItem.
        if (obj == null || MediaUploadItem.class != obj.getClass()) {
            return false;
        }
        MediaUploadItem that = (MediaUploadItem) obj;
        if (!TextUtils.equals(that.fileId, this.fileId)) {
            return false;
        }
        if (!TextUtils.equals(that.type, this.type)) {
            return false;
        }
        if (!TextUtils.equals(that.localPath, this.localPath)) {
            return false;
        }
        if (!TextUtils.equals(that.index, this.index)) {
            return false;
        }
        return TextUtils.equals(that.coverUrl, this.coverUrl);
    }

    public JSONObject toJson() {
        try {

            // The same JSONObject is reused on every call, so a later toJson overwrites the object
            // an earlier call returned.
            if(json == null){
                json = new JSONObject();
            }


            json.put("file_id", emptyToBlank(this.fileId));
            if (!TextUtils.isEmpty(this.base64Image)) {
                json.put("base64_image", "data:image/png;base64," + this.base64Image);
                // The image data is cleared after it is written. A second toJson with no new image
                // writes an empty base64_image, and the earlier data then exists only in the JSON
                // it produced before.
                this.base64Image = "";
            } else {
                json.put("base64_image", "");
            }
            json.put("type", emptyToBlank(this.type));
            json.put("video_url", emptyToBlank(this.videoUrl));
            json.put("image_url", emptyToBlank(this.imageUrl));
            json.put("width", this.width);
            json.put("height", this.height);
            json.put("progress", this.progress);
            json.put("video_status", this.videoStatus);
            json.put("image_status", this.imageStatus);
            json.put("index", emptyToBlank(this.index));
            return json;
        } catch (Exception e) {
            LogUtils.printStackTrace(e);
            return null;
        }
    }

    @Override
    public int hashCode() {
        int indexHash = 0;
        // Combines the same five fields that equals compares, in the order fileId, localPath,
        // coverUrl, type, index, each step multiplied by 31. A null field adds 0, so an item with
        // all five null hashes to 0.
        int hashCode = (((((((this.fileId != null ? this.fileId.hashCode() : 0) * 31) + (this.localPath != null ? this.localPath.hashCode() : 0)) * 31) + (this.coverUrl != null ? this.coverUrl.hashCode() : 0)) * 31) + (this.type != null ? this.type.hashCode() : 0)) * 31;
        if (this.index != null) {
            indexHash = this.index.hashCode();
        }
        return hashCode + indexHash;
    }
}
