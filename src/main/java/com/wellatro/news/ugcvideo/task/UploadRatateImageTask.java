/*
 * Uploads one image file and yields a Pair of the task parameter and the uploaded picture URL. On
 * a worker thread, onStart validates the path and compresses and rotates the image when it exceeds
 * the size limits. Then, on the UI thread, it builds a UgcUploadImageApi, reports its percent as
 * task progress and dispatches it. Upload error codes decide how it fails: one clears the stored
 * publish token, another raises UgcUploadTooManyException, which handleException shows as a toast.
 */
package com.wellatro.news.ugcvideo.task;

import android.graphics.BitmapFactory;
import android.net.Uri;
import android.text.TextUtils;
import android.util.Pair;

import com.wellatro.news.HipuApplication;
import com.wellatro.news.api.account.BaseUploadApi;
import com.wellatro.news.api.ugc.UgcUploadImageApi;
import com.wellatro.news.common.exception.DebugException;
import com.wellatro.news.common.util.ToastUtils;
import com.wellatro.news.preference.UserConfig;
import com.wellatro.news.thread.ThreadUtils;
import com.wellatro.news.ugcvideo.UgcPublishUtil;
import com.wellatro.news.ui.publishjoke.TuWenPublishData;
import com.wellatro.news.util.ContextUtil;
import com.wellatro.news.util.ResourceUtil;

import java.io.File;
import java.util.List;

public class UploadRatateImageTask extends AbsTask<String, Pair<String, String>> {
    public final String mFilePath;
    /**
     * This is optional and is read only while the upload API is being built, so it must be set
     * before onStart runs.
     */
    public String type;

    public UploadRatateImageTask(String filePath) {
        mFilePath = filePath;
    }

    public void setType(String type) {
        this.type = type;
    }

    @Override
    public void onStart() {
        // The check and compression run on a worker thread; the dispatch sequence is posted to the
        // UI thread.
        ThreadUtils.exec(new Runnable() {
            @Override
            public void run() {
                // An invalid path fails with a null exception, so the shared handler falls back to
                // its default message.
                if (!UgcPublishUtil.isValidPath(mFilePath)) {
                    notifyFail(null);
                    return;
                }

                final String uploadPicPath;
                BitmapFactory.Options options = new BitmapFactory.Options();
                // Only width and height are read here; no pixels are decoded.
                options.inJustDecodeBounds = true;
                BitmapFactory.decodeFile(mFilePath, options);
                File file = new File(mFilePath);
                // Any one limit triggers compression. A 720x1280 image is compressed, while a
                // 500x900 file of 500000 bytes is uploaded as is.
                if (options.outWidth > 600
                        || options.outHeight > 1080
                        || file.length() > 819200L) {
                    uploadPicPath = UploadImageUtils.compressAndRotateImage(HipuApplication.getInstance().getApplication(), Uri.fromFile(new File(mFilePath)), 600, 1080, 819200L);
                } else {
                    uploadPicPath = mFilePath;
                }
                ThreadUtils.post2UI(new Runnable() {
                    @Override
                    public void run() {
                // An empty path from compression means it produced no file, so the task fails
                // before any upload.
                if (TextUtils.isEmpty(uploadPicPath)) {
                    notifyFail(null);
                    return;
                }

                final File picFile = new File(uploadPicPath);
                if (!TextUtils.isEmpty(uploadPicPath)) {
                    UgcUploadImageApi api = new UgcUploadImageApi(Uri.fromFile(picFile),
                            picFile.getName(), picFile.length(),
                            getParameter(), new BaseUploadApi.OnUploadListener() {
                        @Override
                        public String onStart(BaseUploadApi api, Uri uri) {
                            // The upload id is the current time in milliseconds, as a string.
                            return String.valueOf(System.currentTimeMillis());
                        }

                        @Override
                        public void onProgress(String id, int percent) {
                            setProgress(percent);
                        }

                        @Override
                        public void onSuccess(BaseUploadApi api, String id, String response) {
                            UgcUploadImageApi uploadApi = (UgcUploadImageApi) api;
                            // A canceled upload fails the task even though the server answered
                            // with success.
                            if (!uploadApi.hasBeenCanceled()) {
                                List<TuWenPublishData> publishData = uploadApi.getUpdatedDatas();
                                if (publishData != null && !publishData.isEmpty()) {
                                    TuWenPublishData data = publishData.get(0);
                                    // Only the first returned entry's picUrl is used; the Pair's
                                    // first element is the parameter the task was started with.
                                    setResult(new Pair<>(getParameter(), data.picUrl));
                                    notifySucceed();
                                } else {
                                    notifyFail(null);
                                }
                            } else {
                                notifyFail(null);
                            }
                        }

                        @Override
                        public void onFailure(BaseUploadApi api, String id, int errorCode, String errorDesc) {
                            // Code 38 clears the stored joke-publish token before failing, so the
                            // next request does not reuse it.
                            if (38 == errorCode) {
                                UserConfig.getInstance().setJokePublishToken("");
                                notifyFail(null);
                                return;
                            } else if (605 == errorCode) {
                                // Code 605 raises the dedicated exception that handleException
                                // turns into a toast.
                                notifyFail(new UgcUploadTooManyException());
                            } else {
                                notifyFail(null);
                            }
                        }
                    });
                    // The type param is sent only when a non-empty type was set.
                    if (!TextUtils.isEmpty(type)) {
                        api.setParams("type", type);
                    }
                    api.dispatch();
                } else {
                    notifyFail(null);
                    DebugException.throwIt("pic file path is empty after compress!");
                }
                    }
                });
            }
        });
    }

    @Override
    public int weight() {
        // Counts for 15 in the parent task's weighted progress.
        return 15;
    }

    @Override
    public String tag() {
        return "UploadCoverImageTask";
    }

    @Override
    public boolean handleException(Exception exception) {
        if (exception instanceof UgcUploadTooManyException) {
            ToastUtils.showShort(ContextUtil.getContext(),
                    ResourceUtil.getString(2131888255));
            return true;
        }
        return false;
    }

    public static class UgcUploadTooManyException extends Exception {

        private static final long serialVersionUID = 5731430856079600640L;

    }


}
