/*
 * Keeps a list of media upload items, keyed by fileId, in a lazily created shared instance, and
 * converts that list to and from a JSON array. All list methods are synchronized on the
 * repository, and the copy-on-write list lets iteration run alongside them. extractUploadMedia
 * reads an "uploadMediaData" array from a JSON string. It either returns that array as text or
 * passes it to importAsync, which submits each item to ugcStorage.
 */
package unnamed;

import android.text.TextUtils;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import com.wellatro.news.thread.ThreadUtils;
import com.wellatro.news.util.LogUtils;

/**
 * 文件上传模块对外提供的接口
 *
 */
public final class UploadRepository {
    /**
     * Copy-on-write, so the for-each loops never throw ConcurrentModificationException; every add,
     * set or remove copies the whole backing array.
     */
    public final List<MediaUploadItem> items = new CopyOnWriteArrayList<>();

    /**
     * Used only by importAsync to submit the imported items.
     */
    public final MediaUploadHelper ugcStorage = new MediaUploadHelper("", KsyunUploadConfig.beijingConfig("fdcm-ugc"));

    public synchronized boolean addItem(MediaUploadItem i) {
        if (i == null) {
            return false;
        }

        // Rejects an item whose fileId equals an existing one, including when both fileIds are
        // null, because TextUtils.equals treats two nulls as equal.
        if (!items.isEmpty()) {
            for (MediaUploadItem j : items) {
                if (TextUtils.equals(j.fileId, i.fileId)) {
                    return false;
                }
            }
        }

        items.add(i);
        return true;
    }

    public synchronized MediaUploadItem removeItem(String fileId) {
        if (items.isEmpty()) {
            return null;
        }
        // Only the first item with this fileId is removed. addItem keeps fileIds unique, but
        // loadFromJson adds items without checking.
        for (int i = 0, len = items.size(); i < len; i++) {
            MediaUploadItem item = items.get(i);
            if (TextUtils.equals(item.fileId, fileId)) {
                return items.remove(i);
            }
        }
        return null;
    }

    /**
     * 删除对应media的MediaUploadItem
     * 
     * @param type ：image or video
     * @param path ：图片或者视频的本地路径
     */
    public synchronized MediaUploadItem removeMedia(String type, String path) {
        if (TextUtils.isEmpty(path)) {
            return null;
        }
        if (items.isEmpty()) {
            return null;
        }
        for (int i = 0, len = items.size(); i < len; i++) {
            MediaUploadItem item = items.get(i);
            // An item matches only when its type equals the given type and that type is "image" or
            // "video", ignoring case. The path is compared with imageUrl for images and with
            // videoUrl for videos, so any other type, such as "audio", returns null.
            if (TextUtils.equals(item.type, type) && "image".equalsIgnoreCase(type) && TextUtils.equals(path, item.imageUrl)) {
                return items.remove(i);
            } else if (TextUtils.equals(item.type, type) && "video".equalsIgnoreCase(type) && TextUtils.equals(path, item.videoUrl)) {
                return items.remove(i);
            }
        }
        return null;
    }

    public synchronized MediaUploadItem findItem(String fileId) {
        if (items.isEmpty()) {
            return null;
        }
        for (MediaUploadItem item : items) {
            if (TextUtils.equals(item.fileId, fileId)) {
                return item;
            }
        }
        return null;
    }

    /**
     * Replaces the first item with the same fileId in place, keeping its position; when nothing
     * matches it returns false and adds nothing.
     */
    public synchronized boolean updateItem(MediaUploadItem item) {
        if (item == null) {
            return false;
        }
        if (items.isEmpty()) {
            return false;
        }
        for (int i = 0, len = items.size(); i < len; i++) {
            if (TextUtils.equals(items.get(i).fileId, item.fileId)) {
                items.set(i, item);
                return true;
            }
        }
        return false;
    }

    public synchronized String toJsonString() {
        if (items.isEmpty()) {
            // Returns an empty string rather than "[]" when there are no items; loadFromJson
            // treats both as an empty list.
            return "";
        }
        JSONArray arr = new JSONArray();
        for (MediaUploadItem i : items) {
            arr.put(i.toJson());
        }
        return arr.toString();
    }

    public synchronized int size() {
        return items.size();
    }

    public synchronized void loadFromJson(String s) {
        // The list is cleared before parsing, so bad JSON leaves it empty or holding only the
        // items parsed before the failure.
        items.clear();
        if (TextUtils.isEmpty(s)) {
            return;
        }
        try {
            JSONArray arr = new JSONArray(s);
            for (int i = 0, len = arr.length(); i < len; i++) {
                // Parsed items are added without the duplicate check that addItem applies.
                MediaUploadItem item = MediaUploadItem.fromJson(arr.getJSONObject(i));
                items.add(item);
            }
        } catch (Exception e) {
            LogUtils.printStackTrace(e);
        }
    }

    /**
     * Items are submitted to ugcStorage and not added to this repository's list. A bad element is
     * logged and skipped, and the elements after it are still submitted.
     */
    public final void importAsync(final JSONArray arr) {
        if (arr == null) {
            return;
        }
        ThreadUtils.exec(new Runnable() {
            @Override
            public void run() {
                for (int i = 0, len = arr.length(); i < len; i++) {
                    try {
                        MediaUploadItem item = MediaUploadItem.fromJson(arr.getJSONObject(i));
                        ugcStorage.submitUpload(item);
                    } catch (JSONException e) {
                        LogUtils.printStackTrace(e);
                    }
                }
            }
        });

    }

    /**
     * @param createJson 是否解析出json字符串
     * @return 返回json字符串
     */
    public String extractUploadMedia(boolean createJson, String json) {
        // With createJson true, input such as {"uploadMediaData":[{...}]} returns "[{...}]"; with
        // false the result is always an empty string.
        String uploadMediaData = "";
        JSONArray arr = null;
        // Invalid JSON, an empty string or a missing key leaves arr null, and importAsync then
        // returns without doing anything.
        if (!TextUtils.isEmpty(json)) {
            try {
                arr = new JSONObject(json).optJSONArray("uploadMediaData");
                if (arr != null) {
                    uploadMediaData = arr.toString();
                }
            } catch (JSONException e) {
                LogUtils.printStackTrace(e);
            }
        }

        //不生成json时，将媒体项异步提交上传
        if (!createJson) {
            importAsync(arr);
        }

        return createJson ? uploadMediaData : "";
    }

    /**
     * Holder is initialized on its first access, so the shared instance is created lazily and
     * exactly once.
     */
    public static class Holder {
        public static final UploadRepository INSTANCE = new UploadRepository();
    }

    public static UploadRepository getInstance() {
        return Holder.INSTANCE;
    }

}
