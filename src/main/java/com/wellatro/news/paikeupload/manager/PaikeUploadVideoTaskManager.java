/*
 * Singleton that keeps at most one listed video upload task per item id. Before starting an
 * upload, it drops tasks that succeeded or failed. If an unfinished task already holds an item
 * with the same mId, the new callback is attached to that task and no new task is created.
 * Otherwise it creates a task for the active account, binds it to the item, registers the callback
 * and starts it. All methods are synchronized on the instance.
 */
package com.wellatro.news.paikeupload.manager;

import android.text.TextUtils;

import com.wellatro.news.data.GlobalDataCache;
import com.wellatro.news.paikeupload.data.PaikeUploadData;
import com.wellatro.news.paikeupload.task.PaikeUploadVideoTask;
import com.wellatro.news.ugcvideo.task.AbsTask;
import com.wellatro.ugc.upload.UgcVideoUploaderExtra;

import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;

public class PaikeUploadVideoTaskManager {

    public final List<PaikeUploadVideoTask> mUploadVideoTasks;

    private PaikeUploadVideoTaskManager() {
        mUploadVideoTasks = new LinkedList<>();
    }

    public static PaikeUploadVideoTaskManager getInstance() {
        return UploadVideoTaskManagerHolder.INSTANCE;
    }

    public synchronized void uploadVideo(UgcVideoUploaderExtra extra,
                                         String platform,
                                         PaikeUploadData requests,
                                         AbsTask.Callback callback) {
        // Pruning runs before the duplicate check, so a finished upload for the same id does not
        // block a new one.
        cleanInvalidTasks();

        if (inProgress(requests, callback)) {
            return;
        }

        PaikeUploadVideoTask task = new PaikeUploadVideoTask(extra, platform, requests,
                GlobalDataCache.getInstance().getActiveAccount());
        // Binding lets code that holds the item reach its running task through getBindTask.
        requests.bindTask(task);
        task.addCallback(callback);
        mUploadVideoTasks.add(task);
        task.start();
    }

    public synchronized void cleanInvalidTasks() {
        Iterator<PaikeUploadVideoTask> it = mUploadVideoTasks.iterator();
        while (it.hasNext()) {
            PaikeUploadVideoTask task = it.next();
            if (task.isSuccessful() || task.isFailed()) {
                it.remove();
            }
        }
    }

    /**
     * Returns true when the callback was attached to an existing task for the same mId. The caller
     * then must not start a second task.
     */
    public synchronized boolean inProgress(PaikeUploadData requests, AbsTask.Callback callback) {
        Iterator<PaikeUploadVideoTask> it = mUploadVideoTasks.iterator();

        if (requests == null) {
            return false;
        }
        while (it.hasNext()) {
            PaikeUploadVideoTask task = it.next();
            // Tasks whose result is null are skipped and never count as a match.
            if (task.getResult() != null) {
                if (TextUtils.equals(task.getResult().mId, requests.mId)) {
                    task.addCallback(callback);
                    return true;
                }
            }
        }
        return false;
    }

    public synchronized void clearAllCallback() {
        // Removes callbacks from all tracked tasks, for example before the screen that registered
        // them goes away.
        for (PaikeUploadVideoTask task : mUploadVideoTasks) {
            task.clearCallBacks();
        }
    }

    public static class UploadVideoTaskManagerHolder {
        public static final PaikeUploadVideoTaskManager INSTANCE = new PaikeUploadVideoTaskManager();
    }
}
