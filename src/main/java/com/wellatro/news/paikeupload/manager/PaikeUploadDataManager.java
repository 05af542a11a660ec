/*
 * Process-wide singleton that holds the in-memory list of upload items, each identified by mId.
 * initInfo loads the list from a JSON array and getJsonString writes it back. Lookup, add, update
 * and remove all search the list in a straight line. Every method that reads or changes the list
 * is synchronized on the instance. getSaveUploadInfoAndDeleteInfo either returns the
 * "uploadMediaData" array for saving, or, when the user does not submit, sends each entry to the
 * helper on the logic thread so that its server-side URLs are deleted.
 */
package com.wellatro.news.paikeupload.manager;

import android.text.TextUtils;

import com.wellatro.news.paikeupload.data.PaikeUploadData;
import com.wellatro.news.paikeupload.ui.PaikeActionHelper;
import com.wellatro.news.thread.ThreadUtils;
import com.wellatro.news.util.LogUtils;
import com.wellatro.ugc.upload.UgcVideoUploaderExtra;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class PaikeUploadDataManager {

    /**
     * A copy-on-write list, so loops over it see a snapshot and do not throw if the list changes
     * while the loop runs.
     */
    public final List<PaikeUploadData> uploadDatas;
    public final PaikeActionHelper helper;

    private PaikeUploadDataManager() {
        uploadDatas = new CopyOnWriteArrayList<>();
        helper = new PaikeActionHelper("", UgcVideoUploaderExtra.getHomeInfo("fdcm-ugc"));
    }

    public static PaikeUploadDataManager getInstance() {
        return PaikeUploadDataManagerHolder.INSTANCE;
    }

    /**
     * When submitting, returns the "uploadMediaData" array as a string. Otherwise it returns
     * deleteContent, which stays "", and schedules deletion. For example,
     * {"uploadMediaData":[{...}]} with isSubmit true returns "[{...}]", and with false returns ""
     * and deletes one entry's URLs.
     */
    public String getSaveUploadInfoAndDeleteInfo(boolean isSubmit, String json) {
        String saveContent = "";
        String deleteContent = "";
        JSONArray uploadMediaData = null;
        try {
            if (!TextUtils.isEmpty(json)) {
                JSONObject content = new JSONObject(json);
                uploadMediaData = content.optJSONArray("uploadMediaData");
                saveContent = uploadMediaData != null ? uploadMediaData.toString() : "";
            }

        } catch (JSONException e) {
            LogUtils.printStackTrace(e);
        }

        if (!isSubmit) {
            // If the JSON was empty or failed to parse, the array is null and deleteUrlFromApi
            // returns without doing anything.
            deleteUrlFromApi(uploadMediaData);
        }
        return isSubmit ? saveContent : deleteContent;
    }

    public final void deleteUrlFromApi(final JSONArray uploadMediaData) {
        if (uploadMediaData == null) {
            return;
        }
        // Runs on the logic thread, not the caller's thread. An entry that fails to parse is
        // logged and skipped, and the remaining entries are still processed.
        ThreadUtils.post2Logic(new Runnable() {
            @Override
            public void run() {
                int lenght = uploadMediaData.length();

                for (int i = 0; i < lenght; i++) {
                    try {
                        PaikeUploadData model = PaikeUploadData.createFrom(uploadMediaData.getJSONObject(i));
                        helper.deleteUrlFromApi(model);
                    } catch (JSONException e) {
                        LogUtils.printStackTrace(e);
                    }

                }
            }
        });
    }

    public synchronized void initInfo(String json) {
        // Clearing first means empty or invalid JSON leaves an empty list. If parsing fails
        // partway, the items read before the failure are kept.
        uploadDatas.clear();
        if (TextUtils.isEmpty(json)) {
            return;
        }

        try {
            JSONArray jsonArray = new JSONArray(json);
            int len = jsonArray.length();
            for (int i = 0; i < len; i++) {
                PaikeUploadData model = PaikeUploadData.createFrom(jsonArray.getJSONObject(i));
                uploadDatas.add(model);
            }
        } catch (Exception e) {
            LogUtils.printStackTrace(e);
        }

    }

    public synchronized int getUploadSize() {
        return uploadDatas.size();
    }

    public synchronized PaikeUploadData getCurrentUploadData(String fileId) {
        if (!uploadDatas.isEmpty()) {
            for (PaikeUploadData model : uploadDatas) {
                // Returns the first item whose id matches, or null if none does.
                if (TextUtils.equals(model.mId, fileId)) {
                    return model;
                }
            }
        }
        return null;
    }

    public synchronized boolean addPaikeUploadData(PaikeUploadData model) {
        if (model == null) {
            return false;
        }
        if (!uploadDatas.isEmpty()) {
            for (PaikeUploadData uploadModel : uploadDatas) {
                // Rejects a duplicate id and returns false, leaving the existing item in place.
                if (TextUtils.equals(uploadModel.mId, model.mId)) {
                    return false;
                }
            }
        }
        uploadDatas.add(model);
        return true;
    }

    public synchronized PaikeUploadData removeUploadDataFromTypeAndUrl(String type, String url) {
        if (TextUtils.isEmpty(url)) {
            return null;
        }
        if (!uploadDatas.isEmpty()) {
            int size = uploadDatas.size();

            for (int i = 0; i < size; i++) {
                PaikeUploadData model = uploadDatas.get(i);
                // The type must match the item's type exactly, and it must be "image" (ignoring
                // case) to compare imageUrl, or "video" to compare videoUrl. Any other type never
                // matches and the method returns null.
                if (TextUtils.equals(model.type, type) && "image".equalsIgnoreCase(type) &&
                        TextUtils.equals(url, model.imageUrl)) {
                    // Removing by index is fine here because the method returns at once and does
                    // not touch the index again.
                    return uploadDatas.remove(i);
                } else if (TextUtils.equals(model.type, type) && "video".equalsIgnoreCase(type) &&
                        TextUtils.equals(url, model.videoUrl)) {
                    return uploadDatas.remove(i);
                }
            }
        }
        return null;
    }

    public synchronized PaikeUploadData removeUploadData(String fileId) {
        if (!uploadDatas.isEmpty()) {
            int size = uploadDatas.size();
            for (int i = 0; i < size; i++) {
                PaikeUploadData model = uploadDatas.get(i);
                if (TextUtils.equals(model.mId, fileId)) {
                    return uploadDatas.remove(i);
                }
            }
        }
        return null;
    }

    /**
     * Replaces the item that has the same id with the given object. If no item matches, nothing is
     * added and the method returns false.
     */
    public synchronized boolean updateUploadData(PaikeUploadData model) {
        if (model == null) {
            return false;
        }
        if (!uploadDatas.isEmpty()) {
            int size = uploadDatas.size();
            for (int i = 0; i < size; i++) {
                PaikeUploadData uploadModel = uploadDatas.get(i);
                if (TextUtils.equals(uploadModel.mId, model.mId)) {
                    uploadDatas.set(i, model);
                    return true;
                }
            }
        }
        return false;
    }

    public synchronized String getJsonString() {
        // Returns "" rather than "[]" when the list is empty.
        if (uploadDatas.isEmpty()) {
            return "";
        }
        JSONArray array = new JSONArray();
        for (PaikeUploadData model : uploadDatas) {
            array.put(model.toJson());
        }
        return array.toString();
    }

    /**
     * The holder class is loaded on the first getInstance call, which creates the single instance
     * lazily.
     */
    public static class PaikeUploadDataManagerHolder {
        public static final PaikeUploadDataManager INSTANCE = new PaikeUploadDataManager();
    }
}
