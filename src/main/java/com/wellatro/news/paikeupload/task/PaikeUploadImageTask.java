/*
 * Uploads one image for a PaikeUploadData record by running a token query followed by an image
 * upload, and copies the outcome into a cloned copy of that record. The constructor builds the
 * chain, with QueryTokenTask constructed around the upload task, and hooks callbacks on both so
 * that their progress, failure and success are forwarded to this task. onStart succeeds at once
 * when the record already has an image URL, fails early when the local path is invalid, and
 * otherwise starts the token query. Progress is a weighted average over the chain reached through
 * getNextTask, and the total weight is summed once at construction.
 */
package com.wellatro.news.paikeupload.task;

import android.text.TextUtils;

import com.wellatro.news.data.HipuAccount;
import com.wellatro.news.paikeupload.data.PaikeUploadData;
import com.wellatro.news.ugcvideo.UgcPublishUtil;
import com.wellatro.news.ugcvideo.task.AbsTask;
import com.wellatro.news.ugcvideo.task.QueryTokenTask;
import com.wellatro.news.ugcvideo.task.UploadRatateImageTask;

/**
 * 牌可上传图片Task
 */
public class PaikeUploadImageTask extends AbsTask<Void, PaikeUploadData> {

    public UploadRatateImageTask uploadCoverImageTask;

    /**
     * 上传所需token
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

    /**
     * With null data the constructor returns at once and leaves every task field null. Only
     * onStart checks mResult, so resetProgress and onRetry need an instance built from non-null
     * data.
     */
    public PaikeUploadImageTask(String coverImageType,
                                PaikeUploadData data, HipuAccount account) {
        if (data == null) {
            return;
        }
        // Status and URL updates are written to the clone, and setResult publishes that same
        // object.
        mResult = data.clone();
        setResult(mResult);

        mAccount = account;

        uploadCoverImageTask = new UploadRatateImageTask(mResult.imagePath);
        uploadCoverImageTask.setType(coverImageType);
        // Discards any exception it is given, and it is attached only to the token query. The
        // outcome is reported through the callbacks alone.
        ExceptionHandler exceptionHandler = new ExceptionHandler() {
            @Override
            public void handleException(Exception e) {
            }
        };

        uploadCoverImageTask.addCallback(new CallbackAdapter() {
            @Override
            public void onFail(AbsTask<?, ?> task) {
                // Progress is reset before updateResultInfo copies the upload's URL or failure
                // into mResult, so the listeners notified next see the final record.
                PaikeUploadImageTask.this.resetProgress();
                updateResultInfo();
                PaikeUploadImageTask.this.notifyFail(null);
            }

            @Override
            public void onProgressChange(AbsTask<?, ?> task,
                                         int progress, int maxProgress) {
                // The progress argument is ignored, and the whole chain is recomputed instead, so
                // the token step and the upload step both count toward the total.
                PaikeUploadImageTask.this.setProgress(calculateProgress());
            }

            @Override
            public void onSucceed(AbsTask<?, ?> task) {
                PaikeUploadImageTask.this.resetProgress();
                updateResultInfo();
                PaikeUploadImageTask.this.notifySucceed();
            }
        });

        mQueryTokenTask = new QueryTokenTask(uploadCoverImageTask);
        mQueryTokenTask.setExceptionHandler(exceptionHandler);
        mQueryTokenTask.addCallback(new CallbackAdapter() {

            @Override
            public void onFail(AbsTask<?, ?> task) {
                PaikeUploadImageTask.this.resetProgress();
                // A token failure marks the image failed (1) before notifying.
                mResult.imageStatus = 1;
                setResult(mResult);
                PaikeUploadImageTask.this.notifyFail(null);
            }

            @Override
            public void onProgressChange(AbsTask<?, ?> task,
                                         int progress, int maxProgress) {
                PaikeUploadImageTask.this.setProgress(calculateProgress());
            }
        });

        // This must run after mQueryTokenTask is assigned, because calculateWeight starts its walk
        // there. If it ran earlier, mWeight would stay 0 and calculateProgress would divide by
        // zero.
        calculateWeight();
    }

    /**
     * Fills the image fields only while imageUrl is empty, so an existing URL is never
     * overwritten. A success stores the URL with status 0, and a failure clears the URL and sets
     * status 1. An upload that is still running leaves the fields unchanged.
     */
    public final void updateResultInfo() {

        if (null == mResult) {
            return;
        }

        if (TextUtils.isEmpty(mResult.imageUrl)) {
            if (null != uploadCoverImageTask) {
                if (uploadCoverImageTask.isSuccessful()) {
                    // The upload result is a pair, and its second element is stored as the image
                    // URL.
                    mResult.imageUrl = uploadCoverImageTask.getResult().second;
                    mResult.imageStatus = 0;
                } else if (uploadCoverImageTask.isFailed()) {
                    mResult.imageUrl = "";
                    mResult.imageStatus = 1;
                }
            }
        }
        setResult(mResult);
    }

    /**
     * Each task adds its progress times its weight, divided by the total weight. For example, a
     * token step of weight 1 at 100 and an upload of weight 9 at 50 give 100·1/10 + 50·9/10 = 55,
     * and the cast truncates any fraction.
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
     * Adds onto mWeight without clearing it first, so it must run only once. A second call would
     * double the total and halve the reported progress.
     */
    public final void calculateWeight() {
        AbsTask task = mQueryTokenTask;
        while (task != null) {
            mWeight += task.weight();
            task = task.getNextTask();
        }
    }

    @Override
    public void onRetry() {
        // Every chained task is set back to 0, so calculateProgress does not keep the failed
        // attempt's share.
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
    public void resetProgress() {
        mQueryTokenTask.resetProgress();
    }

    @Override
    public void onStart() {
        if (mResult == null) {
            notifyFail(null);
            return;
        }
        setResult(mResult);

        // 是否已上传完成
        boolean isStart = false;

        // An empty URL means the upload is still pending (status 2). A URL that is already present
        // means the image is done (status 0), and the task succeeds without running the chain.
        if (TextUtils.isEmpty(mResult.imageUrl)) {
            mResult.imageStatus = 2;
        } else {
            isStart = true;
            mResult.imageStatus = 0;
        }

        setResult(mResult);

        if (isStart) {
            notifySucceed();
            return;
        }

        // The URL is known to be empty here, so an invalid local path leaves nothing to upload.
        // The task marks status 1 and fails before any token request.
        if (TextUtils.isEmpty(mResult.imageUrl)
                && !UgcPublishUtil.isValidPath(mResult.imagePath)) {
            mResult.imageStatus = 1;
            setResult(mResult);
            notifyFail(null);
            return;
        }
        mQueryTokenTask.onStart();
    }
}
