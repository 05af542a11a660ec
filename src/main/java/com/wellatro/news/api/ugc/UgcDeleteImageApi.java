/*
 * Asks the server to delete uploaded images. Their ids go out as one comma-joined string in a
 * zipped JSON POST body. That body is assembled only when the task writes its content, and the
 * response is not read.
 */
package com.wellatro.news.api.ugc;

import android.text.TextUtils;

import com.wellatro.news.api.APIRequest;
import com.wellatro.news.api.BaseAPITask;
import com.wellatro.news.tasks.BaseTaskListener;
import com.wellatro.news.tasks.TaskExecuteException;

import java.io.OutputStream;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class UgcDeleteImageApi extends BaseAPITask {

    public JSONObject requestObj = new JSONObject();
    public String image_ids;

    public UgcDeleteImageApi(List<String> strUrls, BaseTaskListener listener) {
        super(listener);
        mApiRequest = new APIRequest("ugc/delete-image");
        mApiName = "ugc-delete-image";
        mApiRequest.setMethod("POST");
        mApiRequest.setContentZipped(true);
        mbNeedRetry = true;

        // Ids are joined with a trailing comma, which the substring then drops, so ["a", "b"]
        // becomes "a,b". A null or empty list leaves image_ids null, so the body sent is "{}".
        StringBuilder sb = new StringBuilder();
        if (strUrls != null && !strUrls.isEmpty()) {
            for (String url : strUrls) {
                sb.append(url).append(",");
            }
            image_ids = sb.substring(0, sb.length() - 1);
        }

    }

    @Override
    public int writePostContent(OutputStream outstream) throws TaskExecuteException {
        try {
            if (!TextUtils.isEmpty(image_ids)) {
                requestObj.put("image_ids", image_ids);
            }
        } catch (JSONException e) {
            e.printStackTrace();
            // Returning 0 here means the method exits before any body bytes are written.
            return 0;
        }
        return postZippedContent(outstream, requestObj.toString().getBytes());
    }

    //没有响应
    @Override
    public void parseResponseContent(JSONObject json) {
    }
}
