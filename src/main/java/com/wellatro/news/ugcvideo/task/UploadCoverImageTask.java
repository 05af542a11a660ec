/*
 * Uploads a cover image. onStart validates the path and reads only the image bounds. A file larger
 * than 600×1080 pixels or 819200 bytes is shrunk and re-encoded through UploadImageUtils, then the
 * file is sent with UgcUploadImageApi. The upload listener maps a cancel, an empty reply or an
 * error code onto notifyFail, and a good reply onto a Pair of the task parameter and the uploaded
 * picture URL. Error code 605 becomes an exception that handleException shows as a toast; code 38
 * clears the stored publish token.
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
import com.wellatro.news.paikeupload.data.PaikeErrorCode;
import com.wellatro.news.paikeupload.data.PaikeUploadUtils;
import com.wellatro.news.preference.UserConfig;
import com.wellatro.news.ugcvideo.UgcPublishUtil;
import com.wellatro.news.ui.publishjoke.TuWenPublishData;
import com.wellatro.news.util.ContextUtil;
import com.wellatro.news.util.ResourceUtil;

import java.io.File;
import java.util.List;

public class UploadCoverImageTask extends AbsTask<String, Pair<String, String>> {
    public final String mFilePath;

    public String type;

    public UploadCoverImageTask(String filePath) {
        mFilePath = filePath;
    }

    public void setType(String type) {
        this.type = type;
    }

    @Override
    public void onStart() {
        if (!UgcPublishUtil.isValidPath(mFilePath)) {
            notifyFail(null);
            return;
        }
        //判断图片是否需要处理
        BitmapFactory.Options options = new BitmapFactory.Options();
        // Only dimensions are decoded here, so checking a large photo does not load its pixels.
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(mFilePath, options);
        File picFile = new File(mFilePath);
        final String picFilePath;
        // Example: a 720×1280 image of 500000 bytes is compressed because its width exceeds 600; a
        // 600×800 image of exactly 819200 bytes is uploaded unchanged, since each limit is
        // exclusive.
        if (options.outWidth > 600 ||
                options.outHeight > 1080
                || picFile.length() > 819200L) {
            Uri imageUri = Uri.fromFile(new File(mFilePath));
            picFilePath = UploadImageUtils.compressAndRotateImage(
                    HipuApplication.getInstance().getApplication(),
                    imageUri, 600,
                    1080, 819200L);
        } else {
            picFilePath = mFilePath;
        }
        if (TextUtils.isEmpty(picFilePath)) {
            // Failure is reported before DebugException.throwIt, so listeners learn of it whatever
            // that call does.
            notifyFail(null);
            DebugException.throwIt("pic file path is empty after compress!");
        } else {//上传图片
            File file = new File(picFilePath);
            UgcUploadImageApi api = new UgcUploadImageApi(Uri.fromFile(file), file.getName(),
                    file.length(), getParameter(), new BaseUploadApi.OnUploadListener() {
                @Override
                public String onStart(BaseUploadApi api, Uri filePath) {
                    // The upload tag is the current time in milliseconds; no other method of this
                    // listener uses it.
                    return String.valueOf(System.currentTimeMillis());
                }

                @Override
                public void onProgress(String tag, int progress) {
                    setProgress(progress);
                }

                @Override
                public void onSuccess(BaseUploadApi api, String tag, String result) {
                    UgcUploadImageApi upLoadItem = (UgcUploadImageApi) api;
                    // A canceled upload counts as a failure even though a reply arrived.
                    if (upLoadItem.hasBeenCanceled()) {
                        notifyFail(null);
                    } else {
                        List<TuWenPublishData> datas = upLoadItem.getUpdatedDatas();
                        if (datas == null || datas.isEmpty()) {
                            notifyFail(null);
                        } else {
                            TuWenPublishData data = datas.get(0);
                            // Only the first returned item's URL is kept, paired with the
                            // parameter this task was given.
                            setResult(new Pair<>(getParameter(),
                                    data.picUrl));
                            notifySucceed();
                        }
                    }
                }

                @Override
                public void onFailure(BaseUploadApi api, String tag, int errCode, String errStr) {
                    if (38 == errCode) {
                        // Emptying the stored token makes QueryTokenTask.needRetry return true, so
                        // a retry of the chain fetches a new token.
                        UserConfig.getInstance().setJokePublishToken("");
                        notifyFail(null);
                    } else if (605 == errCode) {
                        // This is the only failure here that carries an exception, and
                        // handleException consumes it.
                        notifyFail(new UgcUploadTooManyException());
                    } else {
                        notifyFail(null);
                    }
                }
            });
            if (!TextUtils.isEmpty(type)) {
                // The type parameter is sent only if setType was called before start.
                api.setParams("type", type);
            }
            api.dispatch();
        }
    }

    @Override
    public boolean handleException(Exception e) {
        if (e instanceof UgcUploadTooManyException) {
            ToastUtils.showShort(ContextUtil.getContext(), ResourceUtil.getString(2131888255));
            // Returning true keeps notifyFail from also passing this exception to
            // mExceptionHandler.
            return true;
        }
        return false;
    }

    @Override
    public void giveUp() {
        super.giveUp();
        clearCallBacks();
    }

    @Override
    public int weight() {
        return 15;
    }

    public String tag() {
        return "UploadCoverImageTask";
    }

    @Override
    public void notifyFail(Exception e) {
        super.notifyFail(e);
        // Base failure handling and callbacks run first, then the image upload error tip.
        PaikeUploadUtils.tipErrorInfo(PaikeErrorCode.UPLOAD_IMAGE_ERROR);
    }

    public static class UgcUploadTooManyException extends Exception {
        private static final long serialVersionUID = 5731430856079600640L;
    }
}
