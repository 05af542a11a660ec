/*
 * Process-wide scheduler that starts rotate-image upload tasks for the active account and can
 * cancel them in bulk. Both operations lock the single instance.
 */
package unnamed;

import com.wellatro.news.data.GlobalDataCache;
import java.util.LinkedList;
import java.util.List;

public class TaskScheduler {
    /**
     * This class only appends to the list, so cancelAll calls cancel on every task submitted so
     * far.
     */
    public final List<RotateImageUploadTask> tasks = new LinkedList<>();

    public synchronized void cancelAll() {
        for (RotateImageUploadTask task : tasks) task.cancel();
    }

    public synchronized void submit(String tag, MediaUploadItem mediaItem, UploadTask2.Listener uploadListener) {
        // The account is read at submit time and fixed into the task.
        Account account = GlobalDataCache.getInstance().getActiveAccount();
        RotateImageUploadTask uv = new RotateImageUploadTask(tag, mediaItem, account);
        uv.setCallback(uploadListener);
        tasks.add(uv);
        uv.execute();
    }

    public static TaskScheduler getInstance() {
        return SingletonHolder.get();
    }

    /**
     * The JVM initializes the holder class on the first getInstance call, so the single instance
     * is created lazily.
     */
    public static class SingletonHolder {
        public static final TaskScheduler INSTANCE = new TaskScheduler();

        public static TaskScheduler get() {
            return INSTANCE;
        }
    }
}
