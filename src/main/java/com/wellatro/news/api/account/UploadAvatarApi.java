/*
 * Uploads a profile picture from a file path under the form field "pic" to a fixed endpoint. The
 * upload succeeds only when the reply has status "success" and a non-empty profile_url, and that
 * URL becomes the result.
 */
package com.wellatro.news.api.account;

import android.net.Uri;
import android.text.TextUtils;

import java.io.File;

import org.json.JSONObject;

public class UploadAvatarApi extends BaseUploadApi {

    public UploadAvatarApi(String filePath, String fileName, long fileSize, OnUploadListener uploadListener) {
        super(Uri.fromFile(new File(filePath)), fileName, fileSize, "pic", uploadListener);
        mApiName = "update-info";
    }

    @Override
    public String getUrlFromJson(JSONObject jsonObj) {
        return jsonObj.optString("profile_url");
    }

    @Override
    public boolean checkResultSuccess(JSONObject jsonObj) {
        if (jsonObj == null) {
            return false;
        }
        String status = jsonObj.optString("status");
        String pic = jsonObj.optString("profile_url");
        // Both conditions are required, so a "success" status without a URL still counts as
        // failure.
        return (!TextUtils.isEmpty(pic)) && (!TextUtils.isEmpty(status)) && "success".equals(status);
    }

    @Override
    public String setServerUrl() {
        return "https://upload.example/Website/user/upload-profile";
    }
}
