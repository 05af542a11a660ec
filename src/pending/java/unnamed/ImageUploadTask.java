/*
 * Uploads the missing parts of a media item (the local video file and the cover image) as one
 * upload task that reports progress and outcome through its base class. A token query task is
 * built around a concurrent task that holds only the sub-uploads whose URL is still empty and
 * whose local file exists. Listeners copy sub-task results into the cloned item through syncItem,
 * compute weighted progress along the task chain, and turn failures into a failed state. onStart
 * succeeds at once when both URLs are already set, and fails early when a needed local file is
 * gone.
 */
package unnamed;

import com.wellatro.news.util.FileUtil;

import android.text.TextUtils;
import android.util.Pair;

import com.wellatro.news.data.HipuAccount;
import com.wellatro.news.ugcvideo.task.UploadCoverImageTask;
import com.wellatro.ugc.upload.upload.listener.UploadErrorListener;

public final class ImageUploadTask extends UploadTask2<Void, MediaUploadItem> {
    public MediaUploadItem item;
    public AdUploadTask adTask;
    public UploadCoverImageTask coverTask;
    public QueryTokenTask queryTask;
    public HipuAccount account;
    /**
     * Holds the sum of the weights along the chain that starts at queryTask. It is volatile so
     * listener callbacks read the summed value.
     */
    public volatile int totalWeight;

    @Override
    public int getWeight() {
        return totalWeight;
    }

    public ImageUploadTask(final KsyunUploadConfig ksyunUploadConfig, String token, MediaUploadItem item, HipuAccount account) {
        // With a null item, every task field stays null and totalWeight stays zero, and onStart
        // then fails immediately.
        if (item == null) return;
        this.account = account;
        // All later status and URL writes go to this.item, not to the object the caller passed in.
        this.item = item.clone();
        setItem(this.item);
        UploadErrorListener errorListener = new UploadErrorListener() {
            @Override
            public void onError(Exception exception) {
            }
        };


        ConcurrentTask concurrentTask = new ConcurrentTask();

        //add task
        if (TextUtils.isEmpty(this.item.videoUrl) && ImageUtils.fileExists(this.item.localPath)) {
            // Added only when no video URL exists yet and the local file is present. The cover
            // upload below follows the same rule using imageUrl and coverUrl.
            adTask = new AdUploadTask(this.item.localPath, ksyunUploadConfig);
            concurrentTask.addSubTask(adTask);
        }
        if (TextUtils.isEmpty(this.item.imageUrl) && ImageUtils.fileExists(this.item.coverUrl)) {
            coverTask = new UploadCoverImageTask(this.item.coverUrl);
            coverTask.setToken(token);
            concurrentTask.addSubTask(coverTask);
        }
        concurrentTask.setErrorListener(errorListener);
        concurrentTask.setTaskListener(new TaskListener() {
            @Override
            public void onFail(UploadTask2<?, ?> task) {
                // A failed sub-upload stops the chain. Results from sub-uploads that did finish
                // are copied into the item, the manager receives the updated item, and then this
                // task fails.
                stop();
                syncItem();
                UploadMediaManager.getInstance().updateItem(ImageUploadTask.this.item);
                fail(null);
            }

            @Override
            public void onProgressChange(UploadTask2<?, ?> task, int finishTaskCount, int sumTask) {
                // Progress is refreshed only while a sub-upload is still running, so callbacks
                // that arrive after both have finished leave the last value in place.
                if ((adTask != null && adTask.isRunning()) || (coverTask != null && coverTask.isRunning())) {

                    syncItem();
                    setProgress(computeProgress());
                }

            }

            @Override
            public void onSucceed(UploadTask2<?, ?> task) {
                syncItem();
                succeed();
            }
        });

        queryTask = new QueryTokenTask(concurrentTask);
        queryTask.setErrorListener(errorListener);
        queryTask.setTaskListener(new TaskListener() {

            @Override
            public void onFail(UploadTask2<?, ?> task) {
                stop();
                // When the token query fails, each part is marked 1 if its URL is still empty and
                // 0 otherwise, and then this task fails.
                item.videoStatus = TextUtils.isEmpty(item.videoUrl) ? 1 : 0;
                item.imageStatus = TextUtils.isEmpty(item.imageUrl) ? 1 : 0;
                setItem(item);
                fail(null);
            }

            @Override
            public void onProgressChange(UploadTask2<?, ?> task, int finishTaskCount, int sumTask) {
                setProgress(computeProgress());
            }
        });

        // Must run after queryTask is assigned, because the weight sum walks the chain starting
        // from it.
        computeTotalWeight();
    }

    public final int computeProgress() {
        float progress = 0;
        UploadTask2 lastTask = queryTask;
        while (lastTask != null) {
            // Each link adds its progress scaled by its share of the total weight. For example,
            // weights 10 and 90 with progress 100 and 50 give 10 + 45 = 55, and the cast to int
            // truncates any fraction.
            progress += (float) lastTask.getProgress() * lastTask.getWeight() / getWeight();
            lastTask = lastTask.next();
        }
        return (int) progress;
    }

    public final void computeTotalWeight() {
        UploadTask2 lastTask = queryTask;
        while (lastTask != null) {
            int weight = lastTask.getWeight();
            // Adds onto the current total without resetting it, so the sum is correct only after a
            // single call.
            totalWeight += weight;
            lastTask = lastTask.next();
        }
    }

    public final void syncItem() {
        if (item == null) return;
        // Only parts whose URL is still empty are updated. Success stores the sub-task result as
        // the URL with status 0; failure clears the URL, resets progress and sets status 1; a
        // sub-task that is still running leaves the part unchanged.
        if (TextUtils.isEmpty(item.videoUrl)) {
            if (adTask != null) {
                if (adTask.isSucceeded()) {
                    item.videoUrl = (String) adTask.getResult();
                    item.videoStatus = 0;
                } else if (adTask.isFailed()) {
                    item.progress = 0;
                    item.videoUrl = "";
                    item.videoStatus = 1;
                }
            }
        }
        if (TextUtils.isEmpty(item.imageUrl)) {
            if (coverTask != null) {
                if (coverTask.isSucceeded()) {
                    // The local cover file is deleted once its upload ends, whether it succeeded
                    // or failed. On success, the second element of the result pair becomes the
                    // image URL.
                    FileUtil.deleteFile(item.coverUrl);
                    Pair<String, String> urlPair = (Pair<String, String>) coverTask.getResult();
                    item.imageUrl = (String) urlPair.second;
                    item.imageStatus = 0;
                } else if (coverTask.isFailed()) {
                    FileUtil.deleteFile(item.coverUrl);
                    item.progress = 0;
                    item.imageStatus = 1;
                    item.imageUrl = "";
                }
            }
        }
        setItem(item);
    }

    @Override
    public void onCancel() {
        if (adTask != null && adTask.isRunning()) {
            adTask.cancel();

        }
        if (coverTask != null && coverTask.isRunning()) {
            coverTask.cancel();
        }
        if (queryTask != null && queryTask.isRunning()) {
            queryTask.cancel();
        }
    }

    @Override
    public void onRetry() {
        // Every link's progress is reset to zero before the chain restarts from the token query,
        // so computeProgress starts again from 0.
        UploadTask2 lastTask = queryTask;
        while (lastTask != null) {
            lastTask.setProgress(0);
            lastTask = lastTask.next();
        }
        queryTask.retry();
    }

    @Override
    public void onStart() {
        if (item == null) {
            fail(null);
            return;
        }
        setItem(item);
        // Status 0 marks a part that already has a URL and 2 marks one still to upload. If both
        // parts have URLs, the task succeeds without starting any upload.
        boolean success = true;

        if (!TextUtils.isEmpty(item.videoUrl)) {
            item.videoStatus = 0;
        } else {
            success = false;
            item.videoStatus = 2;
        }
        if (!TextUtils.isEmpty(item.imageUrl)) {
            item.imageStatus = 0;
        } else {
            success = false;
            item.imageStatus = 2;
        }
        setItem(item);
        if (success) {
            succeed();
            return;
        }
        // A part that still needs uploading but whose local file no longer exists cannot be sent,
        // so the task fails with that part marked 1 instead of starting the query.
        boolean needUpload = false;
        if (TextUtils.isEmpty(item.videoUrl) && !ImageUtils.fileExists(item.localPath)) {
            needUpload = true;
        }
        if (TextUtils.isEmpty(item.imageUrl) && !ImageUtils.fileExists(item.coverUrl)) {
            needUpload = true;
        }
        if (needUpload) {
            item.videoStatus = TextUtils.isEmpty(item.videoUrl) ? 1 : 0;
            item.imageStatus = TextUtils.isEmpty(item.imageUrl) ? 1 : 0;
            setItem(item);
            fail(null);
        } else {
            queryTask.start();
        }
    }

    @Override
    public void stop() {
        // Stopping goes to the head of the chain.
        queryTask.stop();
    }
}
