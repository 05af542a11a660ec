/*
 * An upload task for a profile picture. The file path becomes a file Uri sent under the pic field
 * to the update-info API, and the response's profile_url serves as the result id.
 */
package unnamed;

import android.net.Uri;
import android.text.TextUtils;

import java.io.File;

import org.json.JSONObject;

public class UploadProfileImageTask extends UploadTask {
    public UploadProfileImageTask(String path, String url, long modifyDate, UploadListener listener) {
        super(Uri.fromFile(new File(path)), url, modifyDate, "pic", listener);
        apiName = "update-info";
    }

    @Override
    public boolean isSuccess(JSONObject response) {
        // Success needs a non-null response whose status is exactly success and whose profile_url
        // is non-empty. optString returns an empty string for a missing key, so a missing key
        // means failure.
        if (response == null) {
            return false;
        }
        String status = response.optString("status");
        String resultId = response.optString("profile_url");
        return !TextUtils.isEmpty(resultId) && !TextUtils.isEmpty(status) && "success".equals(status);
    }

    @Override
    public String parseResultId(JSONObject response) {
        return response.optString("profile_url");
    }

    @Override
    public String getUploadUrl() {
        return "http://api.service.example" + "/Website/user/upload-profile";
    }

}
