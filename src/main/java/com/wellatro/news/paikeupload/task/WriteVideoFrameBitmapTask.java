/*
 * Takes a frame from a video file on a background thread, writes it to disk as an image file and
 * sets that file's path as the result. Every failure also shows the cover-image error tip through
 * the overridden notifyFail.
 */
package com.wellatro.news.paikeupload.task;

import android.graphics.Bitmap;
import android.media.MediaMetadataRetriever;

import com.wellatro.news.paikeupload.data.PaikeErrorCode;
import com.wellatro.news.paikeupload.data.PaikeUploadUtils;
import com.wellatro.news.thread.ThreadUtils;
import com.wellatro.news.ugcvideo.UgcPublishUtil;
import com.wellatro.news.ugcvideo.task.AbsTask;
import com.wellatro.news.util.longscreenshot.BitmapUtil;

/**
 * Desc: 将视频帧画面输出为Bitmap，并且写到磁盘文件上，返回该存在文件路径。
 */
public class WriteVideoFrameBitmapTask extends AbsTask<String, String> {

    public final String mVideoPath;

    public WriteVideoFrameBitmapTask(String filePath) {
        mVideoPath = filePath;
    }

    @Override
    public void onStart() {
        ThreadUtils.exec(new Runnable() {
            @Override
            public void run() {
                // The path is checked before the retriever is created, so this early failure has
                // nothing to release.
                if (!UgcPublishUtil.isValidPath(mVideoPath)) {
                    notifyFail(null);
                    return;
                }
                MediaMetadataRetriever retriever = new MediaMetadataRetriever();
                try {
                    retriever.setDataSource(mVideoPath);
                    Bitmap bitmap = retriever.getFrameAtTime();
                    String filePath = BitmapUtil.bitmap2FilePath(bitmap);
                    setResult(filePath);
                } catch (RuntimeException e) {
                    notifyFail(e);
                    return;
                } finally {
                    try {
                        // Errors from release are ignored, so they do not change the outcome
                        // already decided above.
                        retriever.release();
                    } catch (Exception ignored) {
                    }
                }
                // Reached only when the frame was written and setResult ran without an exception.
                notifySucceed();
            }
        });
    }

    @Override
    public int weight() {
        return 1;
    }

    @Override
    public String tag() {
        return "WriteVideoFrameBitmapTask";
    }

    @Override
    public void notifyFail(Exception e) {
        super.notifyFail(e);
        PaikeUploadUtils.tipErrorInfo(PaikeErrorCode.GET_VIDEO_COVER_IAMGE_ERROR);
    }
}
