/*
 * Sends the final publish request once the cover and video uploads have produced their results.
 * onStart reads a Pair and a String from its parameter array and passes them, with the video info,
 * to UploadLittleVideoUrlsApi. It then sets the extra params and dispatches the request. The
 * listener maps the API outcome either to success carrying the JSON result or to failure carrying
 * an exception. handleException turns the dedicated too-many exception into a toast and leaves
 * every other exception to the caller.
 */
package com.wellatro.news.ugcvideo.task;

import android.util.Pair;

import com.wellatro.news.api.APIResult;
import com.wellatro.news.common.util.ToastUtils;
import com.wellatro.news.tasks.BaseTask;
import com.wellatro.news.tasks.BaseTaskListener;
import com.wellatro.news.ugcvideo.UploadLittleVideoUrlsApi;
import com.wellatro.news.ugcvideo.mediainfo.PublishVideoInfo;
import com.wellatro.news.util.ContextUtil;
import com.wellatro.news.util.ResourceUtil;

import java.util.Map;
import java.util.concurrent.atomic.AtomicReferenceArray;

import org.json.JSONObject;

public class UploadLittleVideoUrlsTask extends AbsTask<AtomicReferenceArray<Object>, JSONObject> {

    public final PublishVideoInfo mPublishVideoInfo;

    public final Map<String, Object> extraParams;

    public UploadLittleVideoUrlsTask(PublishVideoInfo publishVideoInfo, Map<String, Object> extraParams) {
        this.mPublishVideoInfo = publishVideoInfo;
        this.extraParams = extraParams;
    }

    @Override
    public void onStart() {
        AtomicReferenceArray<Object> params = getParameter();
        // Index 0 must hold a Pair<String, String>. Its first value becomes the first constructor
        // argument and its second value the fourth. Index 1, cast to String, becomes the third
        // argument, and a wrong type at either index throws ClassCastException.
        Pair<String, String> uploadCoverImageResult = (Pair<String, String>) params.get(0);
        final UploadLittleVideoUrlsApi api = new UploadLittleVideoUrlsApi(uploadCoverImageResult.first,
                mPublishVideoInfo, (String) params.get(1), uploadCoverImageResult.second, new BaseTaskListener() {
            @SuppressWarnings("unchecked")
            @Override
            public void onAllFinish(BaseTask task) {
                UploadLittleVideoUrlsApi api = (UploadLittleVideoUrlsApi) task;
                if (api.getAPIResult().isSuccessful()) {
                    // Progress jumps straight to 100 on success, because this request reports no
                    // intermediate progress.
                    setProgress(100);

                    setResult(api.getJsonResult());
                    notifySucceed();
                } else {
                    APIResult apiResult = api.getAPIResult();
                    // Error code 601 becomes UgcPublishTooManyException so handleException can
                    // show its own message. Any other failure carries the server's error string as
                    // the exception message.
                    if (apiResult.getErrorCode() == 601) {
                        notifyFail(new UgcPublishTooManyException());
                    } else {
                        notifyFail(new Exception(apiResult.getErrorString()));
                    }
                }
            }
        });
        // Extra params must be set before dispatch to go out with the request.
        api.setExtraApiParams(extraParams);
        api.dispatch();
    }

    @Override
    public int weight() {
        // This is a small weight next to 15 for the image upload and 77 for the video upload.
        return 5;
    }

    @Override
    public String tag() {
        return "UploadLittleVideoUrlsTask";
    }

    @Override
    public boolean handleException(Exception exception) {
        if (exception instanceof UgcPublishTooManyException) {
            ToastUtils.showShort(ContextUtil.getContext(),
                    ResourceUtil.getString(2131888255));
            return true;
        }
        return false;
    }

    public static class UgcPublishTooManyException extends Exception {

        private static final long serialVersionUID = -357300610524694195L;

        /**
         * The constructor is private, so only code inside UploadLittleVideoUrlsTask creates this
         * exception.
         */
        private UgcPublishTooManyException() {
        }
    }

}
