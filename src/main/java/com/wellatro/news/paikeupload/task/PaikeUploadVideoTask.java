/*
 * Uploads a video and its cover image for one PaikeUploadData record. Whichever uploads are still
 * needed run inside a ConcurrentTask that follows a token query. The constructor adds an upload
 * only when its URL is empty and its local path is valid. It also wires callbacks that copy URLs
 * and statuses into a cloned record and that persist the record through PaikeUploadDataManager
 * when the uploads fail. onStart succeeds at once when both URLs exist, fails early when a needed
 * file is invalid, and otherwise starts the token query. Progress, retry and give-up all act on
 * the chain reached from mQueryTokenTask.
 */
package com.wellatro.news.paikeupload.task;

import android.text.TextUtils;

import com.wellatro.news.data.HipuAccount;
import com.wellatro.news.paikeupload.data.PaikeUploadData;
import com.wellatro.news.paikeupload.manager.PaikeUploadDataManager;
import com.wellatro.news.ugcvideo.UgcPublishUtil;
import com.wellatro.news.ugcvideo.task.AbsTask;
import com.wellatro.news.ugcvideo.task.ConcurrentTask;
import com.wellatro.news.ugcvideo.task.QueryTokenTask;
import com.wellatro.news.ugcvideo.task.UploadCoverImageTask;
import com.wellatro.news.ugcvideo.task.UploadVideoTask;
import com.wellatro.news.util.FileUtil;
import com.wellatro.ugc.upload.UgcVideoUploaderExtra;

/**
 * 牌可上传短视频Task
 */
public final class PaikeUploadVideoTask extends AbsTask<Void, PaikeUploadData> {

    /**
     * Either upload field stays null when its URL already existed or its path was invalid. Every
     * later use of these fields checks for null.
     */
    public UploadVideoTask uploadVideoTask;
    public UploadCoverImageTask uploadCoverImageTask;

    /**
     * 上传视频所需token
     */
    public QueryTokenTask mQueryTokenTask;

    /**
     * 上传结果
     */
    public PaikeUploadData mResult;

    /**
     * 权重
     */
    public volatile int mWeight;
    public HipuAccount mAccount;

    public PaikeUploadVideoTask(UgcVideoUploaderExtra ugcVideoUploaderExtra,
                                String coverImageType,
                                PaikeUploadData data,
                                HipuAccount account) {

        // With null data every task field stays null, so resetProgress and onRetry need an
        // instance built from non-null data.
        if (data == null) {
            return;
        }
        mAccount = account;
        mResult = data.clone();
        setResult(mResult);
        ExceptionHandler exceptionHandler = new ExceptionHandler() {
            @Override
            public void handleException(Exception e) {
            }
        };

        // Only the needed uploads are added. onStart runs this chain only when every empty URL has
        // a valid path, and it returns success first when both URLs already exist.
        ConcurrentTask concurrentTask = new ConcurrentTask();

        if (TextUtils.isEmpty(mResult.videoUrl) && UgcPublishUtil.isValidPath(mResult.videoPath)) {
            uploadVideoTask = new UploadVideoTask(mResult.videoPath, ugcVideoUploaderExtra);
            concurrentTask.addTask(uploadVideoTask);
        }

        if (TextUtils.isEmpty(mResult.imageUrl) && UgcPublishUtil.isValidPath(mResult.imagePath)) {
            uploadCoverImageTask = new UploadCoverImageTask(mResult.imagePath);
            uploadCoverImageTask.setType(coverImageType);
            concurrentTask.addTask(uploadCoverImageTask);
        }

        concurrentTask.setExceptionHandler(exceptionHandler);
        concurrentTask.addCallback(new CallbackAdapter() {
            @Override
            public void onFail(AbsTask<?, ?> task) {
                PaikeUploadVideoTask.this.resetProgress();
                // Because updateResultInfo runs before the record is persisted, a half that
                // succeeded keeps its URL in the saved record while the other half is marked
                // failed.
                updateResultInfo();
                // 持久化更新结果
                PaikeUploadDataManager.getInstance().updateUploadData(mResult);
                PaikeUploadVideoTask.this.notifyFail(null);
            }

            @Override
            public void onProgressChange(AbsTask<?, ?> task,
                                         int progress, int maxProgress) {
                // Progress events that arrive while neither upload is processing are ignored.
                // Calling updateResultInfo here stores the URL of an upload that has finished
                // while the other is still running.
                if ((uploadVideoTask != null && uploadVideoTask.isProcessing()) ||
                        (uploadCoverImageTask != null && uploadCoverImageTask.isProcessing())) {
                    updateResultInfo();
                    PaikeUploadVideoTask.this.setProgress(calculateProgress());
                }
            }

            @Override
            public void onSucceed(AbsTask<?, ?> task) {
                updateResultInfo();
                PaikeUploadVideoTask.this.notifySucceed();
            }
        });

        mQueryTokenTask = new QueryTokenTask(concurrentTask);
        mQueryTokenTask.setExceptionHandler(exceptionHandler);
        mQueryTokenTask.addCallback(new CallbackAdapter() {

            @Override
            public void onFail(AbsTask<?, ?> task) {
                PaikeUploadVideoTask.this.resetProgress();
                // Each side is marked failed (1) unless it already had a URL (0). For example, an
                // existing videoUrl with an empty imageUrl gives videoStatus 0 and imageStatus 1.
                mResult.videoStatus = TextUtils.isEmpty(mResult.videoUrl) ? 1 : 0;
                mResult.imageStatus = TextUtils.isEmpty(mResult.imageUrl) ? 1 : 0;
                setResult(mResult);
                PaikeUploadVideoTask.this.notifyFail(null);
            }

            @Override
            public void onProgressChange(AbsTask<?, ?> task,
                                         int progress, int maxProgress) {
                PaikeUploadVideoTask.this.setProgress(calculateProgress());
            }
        });

        calculateWeight();
    }

    /**
     * Each half is updated only while its URL is empty. A failed half gets status 1, an empty URL
     * and mResult.progress set to 0. The local cover file is deleted whether its upload succeeded
     * or failed.
     */
    public final void updateResultInfo() {
        if (null == mResult) {
            return;
        }
        if (TextUtils.isEmpty(mResult.videoUrl)) {
            if (null != uploadVideoTask) {
                if (uploadVideoTask.isSuccessful()) {
                    // The video upload's result is the URL itself. The cover upload's result is a
                    // pair, and its second element is the URL.
                    mResult.videoUrl = uploadVideoTask.getResult();
                    mResult.videoStatus = 0;
                } else if (uploadVideoTask.isFailed()) {
                    mResult.progress = 0;
                    mResult.videoUrl = "";
                    mResult.videoStatus = 1;
                }
            }
        }
        if (TextUtils.isEmpty(mResult.imageUrl)) {
            if (null != uploadCoverImageTask) {
                if (uploadCoverImageTask.isSuccessful()) {
                    FileUtil.deleteFile(mResult.imagePath);
                    mResult.imageUrl = uploadCoverImageTask.getResult().second;
                    mResult.imageStatus = 0;
                } else if (uploadCoverImageTask.isFailed()) {
                    FileUtil.deleteFile(mResult.imagePath);
                    mResult.progress = 0;
                    mResult.imageStatus = 1;
                    mResult.imageUrl = "";
                }
            }
        }
        setResult(mResult);
    }

    @Override
    public void resetProgress() {
        mQueryTokenTask.resetProgress();
    }

    /**
     * The walk starts at the token query and follows getNextTask, so the concurrent task counts
     * with its own weight. For example, a token query of weight 1 at 100 and a concurrent task of
     * weight 4 at 25 give 100/5 + 25·4/5 = 40.
     */
    public final int calculateProgress() {
        float progress = 0;
        AbsTask task = mQueryTokenTask;
        while (task != null) {
            progress += ((float) (task.getProgress() * task.weight()))
                    / (float) weight();
            task = task.getNextTask();
        }

        return (int) progress;
    }

    /**
     * Adds onto mWeight without clearing it, so it runs once, from the constructor.
     */
    public final void calculateWeight() {
        AbsTask task = mQueryTokenTask;
        while (task != null) {
            mWeight += task.weight();
            task = task.getNextTask();
        }
    }

    @Override
    public void onGiveUp() {
        // Only tasks that are still processing are given up: the uploads first, then the token
        // query.
        if (uploadVideoTask != null && uploadVideoTask.isProcessing()) {
            uploadVideoTask.giveUp();
        }
        if (uploadCoverImageTask != null && uploadCoverImageTask.isProcessing()) {
            uploadCoverImageTask.giveUp();
        }
        if (mQueryTokenTask != null && mQueryTokenTask.isProcessing()) {
            mQueryTokenTask.giveUp();
        }
    }

    @Override
    public void onRetry() {
        // Every task in the chain is set back to 0, so calculateProgress restarts from zero for
        // the new attempt.
        AbsTask task = mQueryTokenTask;
        while (task != null) {
            task.setProgress(0);
            task = task.getNextTask();
        }
        mQueryTokenTask.retry();
    }

    @Override
    public int weight() {
        return mWeight;
    }

    @Override
    public void onStart() {
        if (mResult == null) {
            notifyFail(null);
            return;
        }
        setResult(mResult);

        // 是否已上传完成
        boolean isStart = true;

        // Each empty URL sets its status to 2 (pending) and clears isStart. The task succeeds
        // without uploading only when both URLs are already present.
        if (TextUtils.isEmpty(mResult.videoUrl)) {
            mResult.videoStatus = 2;
            isStart = false;
        } else {
            mResult.videoStatus = 0;
        }
        if (TextUtils.isEmpty(mResult.imageUrl)) {
            mResult.imageStatus = 2;
            isStart = false;
        } else {
            mResult.imageStatus = 0;
        }

        setResult(mResult);

        if (isStart) {
            notifySucceed();
            return;
        }

        // A single missing URL whose local file is invalid fails the whole task, even if the other
        // half could still upload. Statuses then follow the same rule as a token failure: 1 when
        // the URL is empty, 0 when it is present.
        if ((TextUtils.isEmpty(mResult.videoUrl) && !UgcPublishUtil.isValidPath(mResult.videoPath))
                || (TextUtils.isEmpty(mResult.imageUrl) && !UgcPublishUtil.isValidPath(mResult.imagePath))) {
            mResult.videoStatus = TextUtils.isEmpty(mResult.videoUrl) ? 1 : 0;
            mResult.imageStatus = TextUtils.isEmpty(mResult.imageUrl) ? 1 : 0;
            setResult(mResult);
            notifyFail(null);
            return;
        }

        mQueryTokenTask.start();
    }
}
