/*
 * Publishes a short text post with optional images through a zipped JSON POST. The token comes in
 * through the constructor, and setParams fills requestObj from the text and the image list.
 * writePostContent serialises whatever requestObj holds at that moment, so setParams must run
 * before the task writes its body. The response is not read.
 */
package com.wellatro.news.api.ugc;

import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.wellatro.news.api.APIRequest;
import com.wellatro.news.api.BaseAPITask;
import com.wellatro.news.common.exception.DebugException;
import com.wellatro.news.tasks.BaseTaskListener;
import com.wellatro.news.tasks.TaskExecuteException;
import com.wellatro.news.ui.publishjoke.TuWenPublishData;
import com.wellatro.news.util.DeviceInfoUtil;

import java.io.OutputStream;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class UgcPublishJokeApi extends BaseAPITask {

    public JSONObject requestObj = new JSONObject();
    public final String mToken;

    public UgcPublishJokeApi(@NonNull String token, BaseTaskListener listener) {
        super(listener);
        mToken = token;
        mApiRequest = new APIRequest("ugc/publish-joke");
        mApiName = "ugc-publish-joke";
        mbNeedRetry = true;
        mApiRequest.setMethod("POST");
        mApiRequest.setContentZipped(true);

    }

    public void setParams(@NonNull String content, List<TuWenPublishData> mDatas) {

        try {
            // The call is valid when there is non-empty text or at least one list entry. An
            // invalid call skips content and deviceId but still adds the token.
            boolean isValid = !TextUtils.isEmpty(content) || (mDatas != null && !mDatas.isEmpty());
            DebugException.assertIt(isValid, "发布段子content不能为空串或者要带图");

            if (isValid) {
                requestObj.put("content", content);
                requestObj.put("deviceId", DeviceInfoUtil.getAndroidId());
            }
            // 图片需要两个参数
            requestObj.put("token", mToken);

            if (mDatas != null && !mDatas.isEmpty()) {
                JSONObject imageUrls = new JSONObject();
                JSONArray imageOrder = new JSONArray();
                for (int i = 0; i < mDatas.size(); i++) {
                    TuWenPublishData data = mDatas.get(i);
                    // Only NORMAL entries that have both a URL and scores are sent. image_urls
                    // maps each URL to its scores object.
                    if (data.type == TuWenPublishData.Type.NORMAL && !TextUtils.isEmpty(data.picUrl) && data.scores != null) {
                        imageUrls.put(data.picUrl, data.scores);
                        // The order array is written by list index, so skipped entries leave null
                        // slots. For example, if only entries 0 and 2 are valid, the array is
                        // [url0, null, url2].
                        imageOrder.put(i, data.picUrl);
                    }
                }
                // Both keys are added together or not at all, so a list with no usable images
                // sends no image fields.
                if (imageUrls.length() != 0 && imageOrder.length() != 0) {
                    requestObj.put("image_urls", imageUrls);
                    requestObj.put("image_order", imageOrder);
                }
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }


    @Override
    public int writePostContent(OutputStream outstream) throws TaskExecuteException {
        return postZippedContent(outstream, requestObj.toString().getBytes());
    }

    //没有响应
    @Override
    public void parseResponseContent(JSONObject json) {
    }

}
