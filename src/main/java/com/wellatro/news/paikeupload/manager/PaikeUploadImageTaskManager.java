/*
 * Singleton that starts one image upload task per call, using the active account, and keeps every
 * task it starts in a list. Unlike the video manager, it does not check for duplicates, and
 * nothing here removes finished tasks from the list. All methods are synchronized on the instance.
 */
package com.wellatro.news.paikeupload.manager;

import com.wellatro.news.data.GlobalDataCache;
import com.wellatro.news.paikeupload.data.PaikeUploadData;
import com.wellatro.news.paikeupload.task.PaikeUploadImageTask;
import com.wellatro.news.ugcvideo.task.AbsTask;

import java.util.LinkedList;
import java.util.List;

public class PaikeUploadImageTaskManager {
    public final List<PaikeUploadImageTask> mUploadImageTasks;

    private PaikeUploadImageTaskManager() {
        mUploadImageTasks = new LinkedList<>();
    }

    public static PaikeUploadImageTaskManager getInstance() {
        return UploadImageTaskManagerHolder.INSTANCE;
    }

    public synchronized void uploadImage(String platform, PaikeUploadData requests, AbsTask.Callback callback) {
        PaikeUploadImageTask task = new PaikeUploadImageTask(platform, requests, GlobalDataCache.getInstance().getActiveAccount());
        task.addCallback(callback);
        mUploadImageTasks.add(task);
        // The task is registered with its callback and added to the list before it starts, so
        // clearAllCallback can reach it from the moment it begins.
        task.start();
    }

    public synchronized void clearAllCallback() {
        // Clears callbacks on every task still in the list, including ones that have already
        // finished.
        for (PaikeUploadImageTask task : mUploadImageTasks) {
            task.clearCallBacks();
        }
    }

    public static class UploadImageTaskManagerHolder {
        public static final PaikeUploadImageTaskManager INSTANCE = new PaikeUploadImageTaskManager();
    }
}
