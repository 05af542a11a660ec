/*
 * A process-wide singleton that serves task-listener calls with sync request tasks. One call
 * fetches a URL and reports the outcome to a result listener; the other uploads bytes and reports
 * nothing.
 */
package unnamed;

import com.wellatro.news.tasks.BaseTask;

public class SubscriptionSyncManager implements TaskListener{
    public static final String TAG = AppUtils2.getTag();

    public static volatile SubscriptionSyncManager instance;

    /**
     * Uses double-checked locking. The field is volatile, so a thread that sees it non-null also
     * sees a fully constructed instance.
     */
    public static SubscriptionSyncManager getInstance() {
        if (instance == null) {
            synchronized (SubscriptionSyncManager.class) {
                if (instance == null) {
                    instance = new SubscriptionSyncManager();
                }
            }
        }
        return instance;
    }

    @Override
    public void requestUrl(String url, final ResultListener listener) {
        SyncRequestTask request = new SyncRequestTask(new TaskFinishListener() {
            @Override
            public void onAllFinish(BaseTask t) {
                SyncRequestTask task = (SyncRequestTask)t;
                // Success needs both a successful task status and a successful API result. In
                // either case the raw response data is passed on, and a null listener drops it.
                boolean ok = task.getTaskStatus().isSuccessful() && task.getApiResult().isSuccessful();
                if (listener != null) {
                    if (ok) {
                        listener.onSuccess(task.responseData);
                    } else {
                        listener.onFailure(task.responseData);
                    }
                }
            }
        });
        request.setRequestUrl(url);
        request.execute();
    }

    @Override
    public void uploadBytes(byte[] bytes) {
        // The finish callback is empty, so upload outcomes are never reported.
        SyncRequestTask request = new SyncRequestTask(new TaskFinishListener() {
            @Override
            public void onAllFinish(BaseTask task) {

            }
        }, true);
        request.setRequestBody(bytes, true);
        request.execute();
    }

    @Override
    public String getTag() {
        return TAG;
    }

    @Override
    public boolean isEnabled() {
        return true;
    }
}
