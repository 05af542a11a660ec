/*
 * Uploads an image from a file path under the form field "upfile". The target host is chosen by
 * the debug-server setting. The upload succeeds only when the reply has status "success" and a
 * non-empty "url", which becomes the result.
 */
package com.wellatro.news.api.account;

import android.net.Uri;
import android.text.TextUtils;

import com.wellatro.news.CommonBusinessModule;

import java.io.File;

import org.json.JSONObject;

public class WmUploadPicApi extends BaseUploadApi {
    public WmUploadPicApi(String filePath, String fileName, long fileSize, OnUploadListener uploadListener) {
        super(Uri.fromFile(new File(filePath)), fileName, fileSize, "upfile", uploadListener);
        mApiName = "upload";
    }

    @Override
    public String setServerUrl() {
        // Called from the base class field initializer, so the debug flag is read once, when the
        // object is constructed.
        return CommonBusinessModule.getInstance().isDebugServer() ? "http://media-dev.example:3090/upload?action=uploadimage" :
                "https://media.example/upload?action=uploadimage";
    }

    @Override
    public String getUrlFromJson(JSONObject jsonObj) {
        return jsonObj.optString("url");
    }

    @Override
    public boolean checkResultSuccess(JSONObject jsonObj) {
        if (jsonObj == null) {
            return false;
        }
        String status = jsonObj.optString("status");
        String pic = jsonObj.optString("url");
        // A "success" status with an empty url is still treated as failure.
        return (!TextUtils.isEmpty(pic)) && (!TextUtils.isEmpty(status)) && "success".equals(status);
    }
}
