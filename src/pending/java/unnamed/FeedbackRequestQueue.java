/*
 * Process-wide queue of image upload tasks, reached through the Holder singleton, with every
 * method locked on the instance. submit first prunes finished or cancelled tasks. If a live task
 * has the same file id, submit reuses it by swapping in the new callback; otherwise it creates,
 * registers and starts a new task.
 */
package unnamed;

import com.wellatro.news.data.GlobalDataCache;
import android.text.TextUtils;

import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;

public class FeedbackRequestQueue {
    /**
     * Holds started tasks until removeFinished drops them; cancelAll only cancels, so cancelled
     * tasks stay in the list until the next prune.
     */
    public final List<ImageUploadTask> requests = new LinkedList<>();

    public FeedbackRequestQueue() {
    }

    public static class Holder {
        public static final FeedbackRequestQueue INSTANCE = new FeedbackRequestQueue();

        public static FeedbackRequestQueue getInstance() {
            return INSTANCE;
        }
    }

    public static FeedbackRequestQueue getInstance() {
        return FeedbackRequestQueue.Holder.getInstance();
    }

    public synchronized void removeFinished() {
        Iterator<ImageUploadTask> iterator = requests.iterator();
        while (iterator.hasNext()) {
            ImageUploadTask task = iterator.next();
            if (task.isFinished() || task.isCancelled()) {
                iterator.remove();
            }
        }
    }

    public synchronized void cancelAll() {
        for (ImageUploadTask task : requests) {
            task.cancel();
        }
    }

    public synchronized boolean tryUpdate(MediaUploadItem item, UploadTask2.UploadCallback callback) {
        if (item == null) {
            return false;
        }
        Iterator<ImageUploadTask> iterator = requests.iterator();
        while (iterator.hasNext()) {
            UploadTask2 task = iterator.next();
            MediaUploadItem itemTask = (MediaUploadItem) task.getItem();
            // TextUtils.equals treats two null ids as equal, so an item without a fileId matches a
            // running task whose item also lacks one.
            if (itemTask != null && TextUtils.equals(itemTask.fileId, item.fileId)) {
                task.setCallback(callback);
                return true;
            }
        }

        return false;
    }

    public synchronized void submit(KsyunUploadConfig uploadConfig, String scope, MediaUploadItem item, UploadTask2.UploadCallback callback) {
        // Pruning first means tryUpdate can match only a task that is still running.
        removeFinished();
        if (tryUpdate(item, callback)) {
            return;
        }
        ImageUploadTask task = new ImageUploadTask(uploadConfig, scope, item, GlobalDataCache.getInstance().getActiveAccount());
        item.setUploadTask(task);
        // The callback is attached before start() so it is in place as soon as the task runs.
        task.setCallback(callback);
        requests.add(task);
        task.start();
    }
}
