/*
 * Runs the little-video publish as one task built from a chain of subtasks. The constructor places
 * an UploadLittleVideoUrlsTask inside a ConcurrentTask, adds a cover-image upload and a video-file
 * upload to it, and wraps the result in a QueryTokenTask. That QueryTokenTask is the head of the
 * chain this task starts, retries and walks through getNextTask. Every progress callback
 * recomputes this task's progress as a weighted sum over the chain. A failure at any of the three
 * layers fails this task and resets chain progress. Success comes only from the URLs task, and its
 * JSON becomes this task's result.
 */
package com.wellatro.news.ugcvideo.task;

import android.text.TextUtils;

import androidx.annotation.Nullable;

import com.wellatro.news.common.util.ToastUtils;
import com.wellatro.news.data.HipuAccount;
import com.wellatro.news.ugcvideo.mediainfo.PublishVideoInfo;
import com.wellatro.news.util.ContextUtil;
import com.wellatro.news.util.ResourceUtil;
import com.wellatro.ugc.upload.UgcVideoUploaderExtra;

import java.util.Map;

import org.json.JSONObject;

public class UploadLittleVideoTask extends AbsTask<Void, JSONObject> {

    public final PublishVideoInfo mPublishVideoInfo;
    public final HipuAccount mAccount;
    public final QueryTokenTask mQueryTokenTask;
    /**
     * Holds the sum of weight() over every task reachable from mQueryTokenTask. calculateWeight
     * fills it once, in the constructor, and calculateProgress uses it as the divisor; volatile
     * makes the written total visible to reads on other threads.
     */
    public volatile int mWeight;

    public UploadLittleVideoTask(PublishVideoInfo publishVideoInfo, HipuAccount account, Map<String, Object> extraParams) {
        this.mPublishVideoInfo = publishVideoInfo;
        this.mAccount = account;
        // One handler is shared by all three layers. It shows the exception's message as a short
        // toast, or a fixed string resource when the exception is null or its message is empty.
        AbsTask.ExceptionHandler exceptionHandler = new AbsTask.ExceptionHandler() {
            @Override
            public void handleException(Exception exception) {
                if (exception != null && !TextUtils.isEmpty(exception.getMessage()))
                    ToastUtils.showShort(ContextUtil.getContext(), exception.getMessage());
                else
                    ToastUtils.showShort(ContextUtil.getContext(),
                            ResourceUtil.getString(2131888319));
            }
        };

        final UploadLittleVideoUrlsTask uploadLittleVideoUrlsTask = new UploadLittleVideoUrlsTask(publishVideoInfo, extraParams);
        uploadLittleVideoUrlsTask.setExceptionHandler(exceptionHandler);
        // Only this layer reports success, so the JSON from the publish request is what this
        // task's result holds.
        uploadLittleVideoUrlsTask.addCallback(new CallbackAdapter() {
            @Override
            public void onSucceed(AbsTask<?, ?> task) {
                setResult(uploadLittleVideoUrlsTask.getResult());
                notifySucceed();
            }

            @Override
            public void onFail(AbsTask<?, ?> task) {
                notifyFail(null);
                resetProgress();
            }

            @Override
            public void onProgressChange(AbsTask<?, ?> task, int progress, int maxProgress) {
                setProgress(calculateProgress());
            }
        });

        final ConcurrentTask<String> task1 = new ConcurrentTask<>(uploadLittleVideoUrlsTask);

        // upload
        final UploadVideoTask task2 = new UploadVideoTask(publishVideoInfo.getFilePath(), UgcVideoUploaderExtra.getHomeInfo("malasong"));
        // The cover upload is added before the video upload. UploadLittleVideoUrlsTask reads index
        // 0 of its parameter array as a Pair and index 1 as a String, which is the result type of
        // UploadVideoTask.
        task1.addTask(new UploadCoverImageTask(publishVideoInfo.getCoverPath()));
        task1.addTask(task2);

        task1.setExceptionHandler(exceptionHandler);
        task1.addCallback(new CallbackAdapter() {
            @Override
            public void onFail(AbsTask<?, ?> task) {
                notifyFail(null);
                resetProgress();
            }

            @Override
            public void onProgressChange(AbsTask<?, ?> task, int progress, int maxProgress) {
                setProgress(calculateProgress());
            }
        });

        // The query-token task wraps the concurrent task and is the head of the chain used by
        // start, retry, progress and failure lookup.
        this.mQueryTokenTask = new QueryTokenTask(task1);
        mQueryTokenTask.setExceptionHandler(exceptionHandler);
        mQueryTokenTask.addCallback(new CallbackAdapter() {
            @Override
            public void onFail(AbsTask<?, ?> task) {
                notifyFail(null);
                resetProgress();
            }

            @Override
            public void onProgressChange(AbsTask<?, ?> task, int progress, int maxProgress) {
                setProgress(calculateProgress());
            }
        });

        // This must run after mQueryTokenTask is assigned, because the walk starts from it.
        // mWeight accumulates with +=, so the total is correct only because it is computed once,
        // here.
        calculateWeight();
    }

    @Nullable
    public AbsTask<?, ?> getFailedTask() {
        AbsTask<?, ?> task = mQueryTokenTask;
        while (task != null) {
            if (task.isFailed()) {
                return task;
            }
            task = task.getNextTask();
        }
        return null;
    }

    public HipuAccount getAccount() {
        return this.mAccount;
    }

    @Override
    public void resetProgress() {
        // Delegates to the head task, not to this task's own progress.
        this.mQueryTokenTask.resetProgress();
    }

    public PublishVideoInfo getPublishVideoInfo() {
        return mPublishVideoInfo;
    }

    /**
     * Each chained task adds progress * weight / total weight, and the sum is truncated to int.
     * For example, a task of weight 77 at 50 in a chain totalling 97 adds 50 * 77 / 97 ≈ 39.7.
     */
    public final int calculateProgress() {
        float accProgress = 0.0f;

        AbsTask<?, ?> countingTask = mQueryTokenTask;
        while (countingTask != null) {
            accProgress += countingTask.getProgress() * countingTask.weight() / (float) weight();

            countingTask = countingTask.getNextTask();
        }

        return (int) accProgress;
    }

    public final void calculateWeight() {
        // Starts at the head and follows getNextTask until null, adding each task's weight once.
        AbsTask<?, ?> countingTask = mQueryTokenTask;
        while (countingTask != null) {
            this.mWeight += countingTask.weight();

            countingTask = countingTask.getNextTask();
        }
    }

    @Override
    public void onRetry() {
        AbsTask<?, ?> countingTask = mQueryTokenTask;
        while (countingTask != null) {
            countingTask.setProgress(0);

            countingTask = countingTask.getNextTask();
        }

        this.mQueryTokenTask.retry();
    }

    @Override
    public void onStart() {
        mQueryTokenTask.start();
    }

    @Override
    public int weight() {
        return this.mWeight;
    }
}
