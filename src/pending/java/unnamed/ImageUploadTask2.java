/*
 * Configures an UploadTask for images. The file path becomes a file Uri sent under the form field
 * "upfile" with apiName "upload", and the endpoint switches between test and production addresses
 * by CommonModule's test-server flag. The server's JSON reply is judged and read by its "status"
 * and "url" keys.
 */
package unnamed;

import android.net.Uri;
import android.text.TextUtils;

import java.io.File;

import org.json.JSONObject;

public class ImageUploadTask2 extends UploadTask {

    public ImageUploadTask2(String filePath, String fileName, long fileLength, UploadListener listener){
        super(Uri.fromFile(new File(filePath)), fileName, fileLength, "upfile", listener);
        apiName = "upload";
    }

    @Override
    public boolean isSuccess(JSONObject result) {
        if (result == null) {
            return false;
        }
        String status = result.optString("status");
        String url = result.optString("url");
        // Success needs status exactly "success" and a non-empty url. optString yields "" for
        // absent keys, so missing keys count as failure.
        if (TextUtils.isEmpty(url) || TextUtils.isEmpty(status) || !"success".equals(status)) {
            return false;
        }
        return true;
    }

    @Override
    public String parseResultId(JSONObject result) {
        return result.optString("url");
    }

    @Override
    public String getUploadUrl() {
        String url = CommonModule.getInstance().isTestServer() ? "http://upload-test.example:3090/upload?action=uploadimage"
                : "https://upload.example/upload?action=uploadimage";
        return url;
    }
}
