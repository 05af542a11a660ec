/*
 * Upload step for a media item. It first queries a token through QueryTokenTask, then uploads the
 * rotated cover image through UploadRatateImageTask. Listeners on both tasks feed overall
 * progress, write the result back into the cloned item through saveItem, and finish or report
 * success. imageStatus is 0 when an image URL is set, 2 while the upload runs, and 1 on failure.
 */
package unnamed;

import android.text.TextUtils;

import com.wellatro.news.data.HipuAccount;
import com.wellatro.news.ugcvideo.task.UploadRatateImageTask;

public class RotateImageUploadTask extends UploadTask<Void, MediaUploadItem> {
    public QueryTokenTask pipelineTask;
    public UploadRatateImageTask rotateUploadTask;
    public MediaUploadItem item;
    public HipuAccount account;
    public volatile int totalSize;

    public RotateImageUploadTask(String rotate, MediaUploadItem item, HipuAccount account) {
        // With a null item the constructor returns early, leaving every field null; start() then
        // finishes immediately.
        if (item == null) {
            return;
        }
        // Works on a clone, so the item the caller passed in is not changed by status updates.
        this.item = item.clone();
        saveItem(this.item);
        this.account = account;
        rotateUploadTask = new UploadRatateImageTask(this.item.coverUrl);
        rotateUploadTask.setRotation(rotate);
        // Errors from the token query are dropped here; failure is handled through onFail below.
        UploadTask.UploadErrorListener emptyErrorListener = new UploadTask.UploadErrorListener() {
            @Override
            public void onError(Exception e) {
            }
        };
        rotateUploadTask.addListener(new UploadTask.UploadTaskListener() {
            @Override
            public void onProgressChange(UploadTask<?, ?> task, int deltaSize, int newProgress) {
                setProgress(computeProgress());
            }

            @Override
            public void onSucceed(UploadTask<?, ?> task) {
                // Pauses the pipeline, stores the returned image URL, and then reports success.
                pause();
                saveUploadResult();
                notifySucceed();
            }

            @Override
            public void onFail(UploadTask<?, ?> task) {
                pause();
                saveUploadResult();
                finish(null);
            }
        });
        // The token query task is built from the rotate task and becomes the head of the chain
        // walked through getNext().
        pipelineTask = new QueryTokenTask(rotateUploadTask);
        pipelineTask.setErrorListener(emptyErrorListener);
        pipelineTask.addListener(new UploadTask.UploadTaskListener() {
            @Override
            public void onProgressChange(UploadTask<?, ?> task, int deltaSize, int newProgress) {
                setProgress(computeProgress());
            }

            @Override
            public void onFail(UploadTask<?, ?> task) {
                pause();
                // A token failure marks the image as failed without changing imageUrl.
                item.imageStatus = 1;
                saveItem(item);
                finish(null);
            }
        });
        // Runs once, after the chain is built. Calling it again would add every size a second
        // time.
        accumulateTotalSize();
    }

    @Override
    public int getTotalSize() {
        return totalSize;
    }

    // Progress of the whole pipeline, each task weighted by its share of the total size
    public final int computeProgress() {
        UploadTask task = pipelineTask;
        float p = 0;
        while (task != null) {
            // Each task's weight is scaled by its share of the total size. For example, sizes 20
            // and 80 (total 100) with weights 100 and 50 give 20 + 40 = 60. The int cast truncates
            // any fraction.
            p += ((float) task.getWeight()) * task.getTotalSize() / getTotalSize();
            task = task.getNext();
        }
        return (int) p;
    }

    public final void accumulateTotalSize() {
        UploadTask task = pipelineTask;
        while (task != null) {
            totalSize += task.getTotalSize();
            task = task.getNext();
        }
    }

    public final void saveUploadResult() {
        if (item == null) {
            return;
        }
        // A URL that is already set is never overwritten. When the upload is neither succeeded nor
        // failed, only saveItem runs.
        if (TextUtils.isEmpty(item.imageUrl) && rotateUploadTask != null) {
            if (rotateUploadTask.isSucceeded()) {
                // The upload's result is a pair; its second element is used as the image URL.
                item.imageUrl = rotateUploadTask.getResult().second;
                item.imageStatus = 0;
            } else if (rotateUploadTask.isFailed()) {
                item.imageUrl = "";
                item.imageStatus = 1;
            }
        }
        saveItem(item);
    }

    @Override
    public void pause() {
        pipelineTask.pause();
    }

    @Override
    public void start() {
        if (item == null) {
            finish(null);
            return;
        }
        saveItem(item);
        // An item that already has an image URL needs no upload and succeeds at once with status
        // 0.
        boolean noNeedUpload = !TextUtils.isEmpty(item.imageUrl);
        if (noNeedUpload) {
            item.imageStatus = 0;
        } else {
            item.imageStatus = 2;
        }
        saveItem(item);

        if (noNeedUpload) {
            notifySucceed();
            return;
        }
        // imageUrl is always empty at this point, so this check only tests whether the cover is a
        // local file that can be uploaded.
        boolean noImage = TextUtils.isEmpty(item.imageUrl) && !ImageUtils.isLocalFile(item.coverUrl);
        if (noImage) {
            item.imageStatus = 1;
            saveItem(item);
            finish(null);
            return;
        }
        pipelineTask.start();
    }

    @Override
    public void cancel() {
        // Resets progress to 0 on every task in the chain before aborting from the head.
        UploadTask task = pipelineTask;
        while (task != null) {
            task.setProgress(0);
            task = task.getNext();
        }
        pipelineTask.abort();
    }
}
