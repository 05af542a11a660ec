/*
 * Runs ad resource downloads one at a time. Callers add tasks to a small-file queue or a video
 * queue, and triggerNext moves at most one of them into a one-slot hand-off queue that the
 * consumer thread takes from and starts downloading. Small tasks always go first, and video tasks
 * are only tried when isWifi is true. Each task's listener calls taskEnded on finish, error or
 * cancel, which clears currentTask and promotes the next task. start2 must be called for the
 * consumer thread to exist; until then a promoted task waits in workQueue and nothing else is
 * promoted.
 */
package unnamed;

import android.text.TextUtils;

import androidx.annotation.NonNull;

import java.io.File;
import java.util.LinkedList;
import java.util.Queue;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingQueue;
import com.wellatro.news.util.LogUtils;
import com.wellatro.yddownload.download.YDDownloadManager;

public final class AdDownloadManager {
    /**
     * Capacity one. tryQueueTask is reached from triggerNext only after triggerNext sees this
     * queue empty while holding the manager lock, so the put there does not wait.
     */
    public final BlockingQueue<DownloadTask> workQueue = new LinkedBlockingQueue<>(1);
    /**
     * Plain LinkedList queues with no locking of their own. They are offered to by the
     * synchronized enqueue methods and polled by tryQueueTask under triggerNext's lock.
     */
    public final Queue<DownloadTask> smallTasks = new LinkedList<>();
    public final Queue<DownloadTask> videoTasks = new LinkedList<>();
    public DownloadTaskConsumer consumer;
    /**
     * Set when a task is queued, cleared when it ends, and read by cancelCurrentTask.
     */
    public volatile DownloadTask currentTask;
    /**
     * Lets start2 create the consumer thread only on its first call.
     */
    public boolean started = false;
    public AdDownloadManager() {
    }
    /**
     * Example: a small task is enqueued while a video downloads. currentTask is non-null, so
     * nothing happens; when the video's listener calls taskEnded, the small task is promoted
     * before any remaining video.
     */
    public final synchronized void triggerNext() {
        LogUtils.d("AdvertisementLog", "trigger put work");
        // A task in workQueue that the consumer has not taken yet, or a currentTask still
        // downloading, both mean a download is in flight, so nothing new is promoted.
        if (workQueue.size() < 1 && currentTask == null) {
            LogUtils.d("AdvertisementLog", "try to find a small work");
            // Off Wi-Fi, video tasks stay queued until a later trigger, such as onNetworkChanged,
            // runs while isWifi is true.
            if (tryQueueTask(smallTasks) || !isWifi()) {
                // return if already find small task or not Wifi
                return;
            }
            LogUtils.d("AdvertisementLog", "Under Wifi, try to find a video work");
            tryQueueTask(videoTasks);
        }
    }
    public static class Holder {
        public static AdDownloadManager INSTANCE = new AdDownloadManager();
    }
    public static AdDownloadManager getInstance() {
        return Holder.INSTANCE;
    }
    /**
     * Polls until one task can be handed off, then returns true. A task whose file already exists
     * gets onSuccess at once and is dropped. A task with no parent folder, or a folder that cannot
     * be created, is dropped without any callback. Returns false once the queue is empty.
     */
    public final boolean tryQueueTask(Queue<DownloadTask> tasks) {
        while (!tasks.isEmpty()) {
            DownloadTask task = tasks.poll();
            if (task == null) {
                continue;
            }
            File file = new File(task.path);
            // check if already on disk
            if (file.exists()) {
                LogUtils.d("AdvertisementLog", "AdResourceDownloadManager - file already on disk " + task.url);
                if (task.callback != null) {
                    // When reached through triggerNext, this callback runs on the caller's thread
                    // while the manager lock is held.
                    task.callback.onSuccess(task.url, task.path);
                }
                continue;
            }
            // check if the folder exists or can be created
            File parentFile = file.getParentFile();
            if (parentFile == null) {
                // getParentFile is null for a path with no directory part, such as a bare file
                // name.
                continue;
            }
            boolean canSave = parentFile.exists() || parentFile.mkdirs();
            if (!canSave) {
                LogUtils.e("AdvertisementLog", "Cannot create folders:" + parentFile);
                continue;
            }
            try {
                workQueue.put(task);
                // Set right after the put so that triggerNext still treats the task as in flight
                // after the consumer takes it, until taskEnded clears it.
                currentTask = task;
                LogUtils.d("AdvertisementLog", "AdResourceDownloadManager - add waiting task to work task " + task.url);
                return true;
            } catch (InterruptedException e) {
                LogUtils.d("AdvertisementLog", "AdResourceDownloadManager - addToWorkTask meet exception " + e.getMessage());
            }
        }
        return false;
    }
    public final void downloadFile(DownloadTask task) {
        DownloadUtils.startDownloadToPath(task.url, task.path, task.imageListener);
    }
    /**
     * An empty url or path is ignored with no callback. Nothing checks for duplicates, so a second
     * entry for the same path is queued again; it is reported from disk if the first entry has
     * written the file by then.
     */
    public synchronized void enqueueSmall(String url, String path, final DownloadCallback callback) {
        if (!TextUtils.isEmpty(url) && !TextUtils.isEmpty(path)) {
            smallTasks.offer(new DownloadTask(url, path, callback, 0));
            triggerNext();
        }
    }
    public synchronized void enqueueVideo(String url, String path, final DownloadCallback callback) {
        if (!TextUtils.isEmpty(url) && !TextUtils.isEmpty(path)) {
            videoTasks.offer(new DownloadTask(url, path, callback, 1));
            triggerNext();
        }
    }
    /**
     * Compares by identity so that a callback from a task that is no longer current cannot clear a
     * newer currentTask; triggerNext runs either way.
     */
    private synchronized void taskEnded(DownloadTask task) {
        if (currentTask == task) {
            currentTask = null;
        }
        triggerNext();
    }
    /**
     * Cancels a running video task on every call, including calls made after the thread has
     * already started.
     */
    public void start2() {
        cancelCurrentTask();
        if (started) {
            return;
        }
        started = true;
        consumer = new DownloadTaskConsumer();
        consumer.start();
    }
    public final boolean isWifi() {
        return 1 == DeprecatedCardUtils.getFeatureValue();
    }
    public void onNetworkChanged() {
        LogUtils.d("AdvertisementLog", "Change Network Condition!");
        // Same test as isWifi: off Wi-Fi a running video is cancelled, and on Wi-Fi queued work is
        // promoted.
        if (1 != DeprecatedCardUtils.getFeatureValue()) {
            cancelCurrentTask();
        } else {
            triggerNext();
        }
    }
    public final void cancelCurrentTask() {
        final DownloadTask task = currentTask;
        // Only video tasks (type 1) are cancelled. Small tasks keep downloading.
        if (task != null && task.type == 1) {
            // The task's own onCancel handler calls taskEnded, which frees the slot for the next
            // task.
            YDDownloadManager.Companion.getInstance().cancel(task.url, DownloadUtils.toListener(task.imageListener), false);
        }
    }
    public class DownloadTaskConsumer extends Thread {
        public DownloadTaskConsumer() {
            this.setName("AdResourceDownloadManager$DownloadTaskConsumer");
        }
        @Override
        public void run() {
            while (!this.isInterrupted()) {
                try {
                    // Blocks until triggerNext hands off a task.
                    DownloadTask task = workQueue.take();
                    downloadFile(task);
                } catch (InterruptedException e) {
                }
            }
        }
    }
    /**
     * An inner class so that its listener can call taskEnded on the owning manager. type is 0 for
     * small tasks and 1 for video tasks.
     */
    public class DownloadTask {
        public final String url;
        public final String path;
        public final DownloadCallback callback;
        public final DownloadListenerAdapter imageListener;
        public final int type;
        public DownloadTask(String url, String path, DownloadCallback callback, int type) {
            this.url = url;
            this.path = path;
            this.callback = callback;
            this.type = type;
            this.imageListener = new DownloadListenerAdapter() {
                @Override
                public void onStart(String url) {
                }
                @Override
                public void onBuffering(String url, long buffered, long total, float speed) {
                }
                @Override
                public void onFinish(String url, File file) {
                    LogUtils.d("AdvertisementLog", "AdResourceDownloadManager - Download Image successfully , url : " + DownloadTask.this.url + ", local file : " + file.getAbsolutePath());
                    if (DownloadTask.this.callback != null) {
                        DownloadTask.this.callback.onSuccess(DownloadTask.this.url, file.getAbsolutePath());
                    }
                    // The user callback runs before taskEnded, so the next task is promoted only
                    // after the caller has been told.
                    taskEnded(DownloadTask.this);
                }
                @Override
                public void onSpeedChanged(String url, long total, long curr, float speed) {
                }
                @Override
                public void onError(String url, String message) {
                    LogUtils.e("AdvertisementLog", "AdResourceDownloadManager - Download Image error , url : " + DownloadTask.this.url + ", error message : " + message);
                    if (DownloadTask.this.callback != null) {
                        DownloadTask.this.callback.onFailure(DownloadTask.this.url);
                    }
                    taskEnded(DownloadTask.this);
                }
                @Override
                public void onCancel(String url) {
                    taskEnded(DownloadTask.this);
                }
            };
        }
    }
    public interface DownloadCallback {
        void onSuccess(@NonNull String url, String localPath);
        void onFailure(@NonNull String url);
    }
}
