/*
 * Uploads the video file at mFilePath on a private HandlerThread and yields the uploaded URL.
 * onStart starts the thread when it is not alive and posts doUpload to its looper. doUpload sets
 * up a UgcVideoUploader with the task parameter and extra settings and registers single-upload,
 * multipart and error listeners. Both upload paths report progress as whole percent, finish with
 * the URL and quit the thread. Every failure goes through the overridden notifyFail, which also
 * shows the video-upload error tip. onGiveUp drops callbacks and stops the thread.
 */
package com.wellatro.news.ugcvideo.task;

import android.os.Handler;
import android.os.HandlerThread;

import com.ksyun.ks3.exception.Ks3Error;
import com.ksyun.ks3.model.PartETag;
import com.ksyun.ks3.model.result.CompleteMultipartUploadResult;
import com.ksyun.ks3.model.result.InitiateMultipartUploadResult;
import com.ksyun.ks3.model.result.ListPartsResult;
import com.wellatro.news.paikeupload.data.PaikeErrorCode;
import com.wellatro.news.paikeupload.data.PaikeUploadUtils;
import com.wellatro.news.preference.UserConfig;
import com.wellatro.news.util.ContextUtil;
import com.wellatro.ugc.upload.UgcVideoUploader;
import com.wellatro.ugc.upload.UgcVideoUploaderExtra;
import com.wellatro.ugc.upload.upload.listener.MultiUploadListener;
import com.wellatro.ugc.upload.upload.listener.SingleUploadListener;
import com.wellatro.ugc.upload.upload.listener.UploadErrorListener;

import cz.msebera.android.httpclient.Header;

public class UploadVideoTask extends AbsTask<String, String> {

    public final String mFilePath;
    public final UgcVideoUploaderExtra mExtra;
    /**
     * A dedicated thread whose looper runs doUpload. It is quit on success or when the task is
     * given up.
     */
    public final HandlerThread mHandlerThread = new HandlerThread("UploadVideoHandlerThread");

    public UploadVideoTask(String filePath, UgcVideoUploaderExtra extra) {
        this.mFilePath = filePath;
        this.mExtra = extra;
    }

    @Override
    public void onStart() {
        // Starting a Thread twice throws IllegalThreadStateException, so an already-running thread
        // is reused.
        if (!mHandlerThread.isAlive()) {
            mHandlerThread.start();
        }
        // getLooper blocks until the started thread has created its looper.
        Handler handler = new Handler(mHandlerThread.getLooper());
        handler.post(new Runnable() {
            @Override
            public void run() {
                doUpload();
            }
        });
    }

    public final void doUpload() {
        final UgcVideoUploader uploader = new UgcVideoUploader();
        // The task parameter set here goes to the uploader together with the extra settings passed
        // in the constructor.
        uploader.setUp(ContextUtil.getContext(), getParameter(), mExtra);

        // A general uploader error fails with a null exception, so only the error tip and the
        // default message are shown.
        UploadErrorListener errorListener = new UploadErrorListener() {
            @Override
            public void onError(UgcVideoUploader.UploadFile uploadFile) {
                notifyFail(null);
            }

        };
        // The uploader reports through either the single-upload or the multipart callbacks below.
        // Both paths map progress, success and failure the same way.
        uploader.doUpload(mFilePath, new SingleUploadListener() {
            @Override
            public void onSingleUploadStart(UgcVideoUploader.UploadFile uploadFile) {

            }

            @Override
            public void onSingleUploadProgress(UgcVideoUploader.UploadFile uploadFile, double progress) {
                // The cast truncates, so 42.9 becomes 42.
                setProgress((int) progress);
            }

            @Override
            public void onSingleUploadSuccess(UgcVideoUploader.UploadFile uploadFile, int statesCode, String url, Header[] responseHeaders) {
                setResult(url);
                notifySucceed();
                // The thread is quit once the URL is set, which ends its looper after success.
                mHandlerThread.quit();
            }

            @Override
            public void onSingleUploadFailure(UgcVideoUploader.UploadFile uploadFile, int statesCode, Ks3Error error, Header[] responseHeaders, String response, Throwable message) {
                notifyFail(new Exception(message));
            }

            @Override
            public void onSingleUploadCancel(UgcVideoUploader.UploadFile uploadFile) {
                notifyFail(new Exception("Cancelled."));
            }

            @Override
            public void onSingleUploadFinish(UgcVideoUploader.UploadFile uploadFile) {

            }
        }, new MultiUploadListener() {
            @Override
            public void onInitSuccess(UgcVideoUploader.UploadFile item, int statesCode, Header[] responseHeaders, InitiateMultipartUploadResult initiateMultipartUploadResult) {

            }

            @Override
            public void onInitFailure(UgcVideoUploader.UploadFile item, int statesCode, Ks3Error error, Header[] responseHeaders, String response, Throwable message) {
                // Besides failing, an init failure clears the stored joke-publish token.
                notifyFail(new Exception(message));
                UserConfig.getInstance().setJokePublishToken("");
            }

            @Override
            public void onListSuccess(UgcVideoUploader.UploadFile item, int statesCode, Header[] responseHeaders, ListPartsResult listPartsResult) {

            }

            @Override
            public void onListFailure(UgcVideoUploader.UploadFile item, int statesCode, Ks3Error error, Header[] responseHeaders, String response, Throwable message) {
                notifyFail(new Exception(message));
            }

            @Override
            public void onPartUploadProgress(UgcVideoUploader.UploadFile item, double progressInFile) {
                // The multipart path also converts progress within the file to whole percent, by
                // the same cast.
                setProgress((int) progressInFile);
            }

            @Override
            public void onPartUploadSuccess(UgcVideoUploader.UploadFile item, int statesCode, Header[] responseHeaders, PartETag partETag) {

            }

            @Override
            public void onPartUploadFailure(UgcVideoUploader.UploadFile item, int statesCode, Ks3Error error, Header[] responseHeaders, String response, Throwable message) {
                notifyFail(new Exception(message));
            }

            @Override
            public void onMultiUploadCompleteSuccess(UgcVideoUploader.UploadFile item, int statesCode, String url, Header[] responseHeaders, CompleteMultipartUploadResult completeMultipartUploadResult) {
                setResult(url);
                notifySucceed();
                mHandlerThread.quit();
            }

            @Override
            public void onMultiUploadCompleteFailure(UgcVideoUploader.UploadFile item, int statesCode, Ks3Error error, Header[] responseHeaders, String response, Throwable message) {
                notifyFail(new Exception(message));
            }
        }, errorListener);
    }

    @Override
    public void onGiveUp() {
        super.onGiveUp();
        clearCallBacks();
        mHandlerThread.quit();
    }

    @Override
    public void notifyFail(Exception exception) {
        super.notifyFail(exception);
        PaikeUploadUtils.tipErrorInfo(PaikeErrorCode.UPLOAD_VIDEO_ERROR);
    }

    @Override
    public int weight() {
        // The largest weight. With 5 and 15 for the other uploads, it accounts for 77 of 97.
        return 77;
    }

    @Override
    public String tag() {
        return "UploadVideoTask";
    }

}
