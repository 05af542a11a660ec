/*
 * Queues ad resource downloads and runs them one at a time on a single consumer thread. Image
 * requests wait in waitingList and video requests in wifiList. addToWorkTask, under the manager
 * lock, moves at most one item into the one-slot downloadQueue and records it in currentWorkInfo.
 * DownloadTaskConsumer takes that item and starts it through YdImageFileDownLoadHelper, whose
 * callbacks on the item's own listener call onWorkEnded to free the slot and pull the next item.
 * Videos are dispatched only on Wi-Fi, and losing Wi-Fi cancels a running video. No download
 * starts until init has started the consumer thread.
 */
package com.wellatro.ad.ui;

import android.net.ConnectivityManager;
import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.wellatro.news.tasks.YdImageFileDownLoadHelper;
import com.wellatro.news.util.Log;
import com.wellatro.news.util.NetworkUtil;
import com.wellatro.yddownload.download.YDDownloadSimpleListener;

import java.io.File;
import java.util.LinkedList;
import java.util.Queue;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingQueue;

/**
 * Advertisement resource downloader
 */
public final class AdResourceDownloadManager {
    /**
     * Capacity one, so put would block while an item sits untaken. addToWorkTask only puts when
     * the queue is empty and no item is current, which keeps at most one download in flight.
     */
    public final BlockingQueue<DownloadWorkInfo> downloadQueue = new LinkedBlockingQueue<>(1);
    /**
     * Image requests, in arrival order, served first and on any network.
     */
    public final Queue<DownloadWorkInfo> waitingList = new LinkedList<>();
    /**
     * Video requests, served only when waitingList yields nothing and the active network is Wi-Fi.
     */
    public final Queue<DownloadWorkInfo> wifiList = new LinkedList<>();
    /**
     * Guards init so the consumer thread is created and started only once.
     */
    public boolean started = false;
    public DownloadTaskConsumer consumer;
    /**
     * Set under the manager lock when an item is handed to downloadQueue, and cleared when its
     * download ends. Read by shutdownOngoingWifiTask to decide what to cancel.
     */
    public volatile DownloadWorkInfo currentWorkInfo;

    public interface AdResourceDownloadListener {
        void onDownloadFinished(@NonNull String url, String localFilePath);

        void onDownloadFailed(@NonNull String url);
    }

    private AdResourceDownloadManager() {
    }

    public static AdResourceDownloadManager getInstance() {
        return InstanceHolder.instance;
    }

    /**
     * A request with an empty URL or path is dropped without any callback, and the listener may be
     * null. The request is queued as an image and dispatched at once if the slot is free.
     */
    public synchronized void enqueueDownloadRequest(String url, String localFilePath, AdResourceDownloadListener listener) {
        if (!TextUtils.isEmpty(url) && !TextUtils.isEmpty(localFilePath)) {
            waitingList.offer(new DownloadWorkInfo(url, localFilePath, listener, DownloadWorkInfo.TYPE_IMAGE));
            addToWorkTask();
        }
    }

    /**
     * Same checks as the image request, but the item waits in wifiList and is typed as a video, so
     * shutdownOngoingWifiTask can cancel it.
     */
    public synchronized void enqueueWifiDownloadRequest(String url, String localFilePath, AdResourceDownloadListener listener) {
        if (!TextUtils.isEmpty(url) && !TextUtils.isEmpty(localFilePath)) {
            wifiList.offer(new DownloadWorkInfo(url, localFilePath, listener, DownloadWorkInfo.TYPE_VIDEO));
            addToWorkTask();
        }
    }

    /**
     * Runs on the consumer thread. The result arrives later through the item's
     * downloadFileListener, not as a return value.
     */
    public final void downloadFile(DownloadWorkInfo workInfo) {
        YdImageFileDownLoadHelper.downloadImageFile(workInfo.mUrl, workInfo.mLocalPath, workInfo.downloadFileListener);
    }

    /**
     * Runs on every enqueue and after every finish, error, cancel or pause, which keeps the single
     * slot filled. Images win over videos whenever both are waiting.
     */
    public final synchronized void addToWorkTask() {
        Log.d("AdvertisementLog", "trigger put work");
        // Example: a video is running when an image is queued, so currentWorkInfo is set. The
        // image then waits in waitingList until the video's callback calls onWorkEnded.
        if (downloadQueue.size() < 1 && currentWorkInfo == null) {
            Log.d("AdvertisementLog", "try to find a small work");
            boolean added = putOneWorkIntoDownloadQueue(waitingList);
            // Wi-Fi is checked only when no image could be dispatched, so on mobile data waiting
            // videos stay queued until networkConditionChanged sees Wi-Fi.
            if (!added && isUnderWifi()) {
                Log.d("AdvertisementLog", "Under Wifi, try to find a video work");
                putOneWorkIntoDownloadQueue(wifiList);
            }
        }
    }

    /**
     * Clears currentWorkInfo only if it still points at this item, so a callback from an item that
     * is no longer current leaves the slot's owner alone. The refill runs either way.
     */
    private synchronized void onWorkEnded(DownloadWorkInfo workInfo) {
        if (currentWorkInfo == workInfo) {
            currentWorkInfo = null;
        }
        addToWorkTask();
    }

    public final boolean isUnderWifi() {
        // Compares the helper's active network type with the platform Wi-Fi constant; every other
        // type counts as not Wi-Fi.
        return ConnectivityManager.TYPE_WIFI == NetworkUtil.getActiveNetworkType();
    }

    /**
     * Called from addToWorkTask while the lock is held. Each polled item leaves the queue whatever
     * happens to it. Polling stops at the first item handed over, and the method returns false
     * once the queue is empty.
     */
    public final boolean putOneWorkIntoDownloadQueue(Queue<DownloadWorkInfo> downloadingQueue) {
        while (!downloadingQueue.isEmpty()) {
            DownloadWorkInfo workInfo = downloadingQueue.poll();
            if (workInfo != null) {
                File localFile = new File(workInfo.mLocalPath);
                // A file already at the target path counts as finished. The listener is told at
                // once on the calling thread, the item never reaches the consumer, and the loop
                // moves on.
                if (localFile.exists()) {
                    Log.d("AdvertisementLog", "AdResourceDownloadManager - file already on disk " + workInfo.mUrl);
                    if (workInfo.mListener != null) {
                        workInfo.mListener.onDownloadFinished(workInfo.mUrl, workInfo.mLocalPath);
                    }
                    continue;
                }

                File parentDir = localFile.getParentFile();
                // A path with no parent directory, a folder that cannot be created, or an
                // interrupted put drops the item with no listener callback.
                if (parentDir != null) {
                    boolean folderValid = parentDir.exists();
                    if (!folderValid) {
                        folderValid = parentDir.mkdirs();
                    }
                    if (folderValid) {
                        try {
                            downloadQueue.put(workInfo);
                            // Set under the lock together with the put, so a later addToWorkTask
                            // still sees the slot as busy after the consumer has taken the item.
                            currentWorkInfo = workInfo;
                            Log.d("AdvertisementLog", "AdResourceDownloadManager - add waiting task to work task " + workInfo.mUrl);
                            return true;
                        } catch (InterruptedException e) {
                            Log.d("AdvertisementLog", "AdResourceDownloadManager - addToWorkTask meet exception " + e.getMessage());
                        }
                    } else {
                        Log.e("AdvertisementLog", "Cannot create folders:" + parentDir);
                    }
                }
            }
        }
        return false;
    }

    public void networkConditionChanged() {
        Log.d("AdvertisementLog", "Change Network Condition!");
        boolean isUnderWifi = isUnderWifi();
        // Leaving Wi-Fi cancels only a running video. Its onCancel callback then frees the slot,
        // and the refill picks only images because Wi-Fi is gone. The cancelled item is not put
        // back in wifiList.
        if (!isUnderWifi) {
            shutdownOngoingWifiTask();
        } else {
            // Regaining Wi-Fi lets a waiting video be dispatched if the slot is free.
            addToWorkTask();
        }
    }

    public void init() {
        // Runs on every call, before the started check, so each init cancels any running video.
        shutdownOngoingWifiTask();
        if (!started) {
            started = true;
            consumer = new DownloadTaskConsumer();
            consumer.start();
        }
    }

    public final void shutdownOngoingWifiTask() {
        // Copied to a local so the null check and the cancel see the same object while another
        // thread may replace the field.
        DownloadWorkInfo currentWorkInfo = this.currentWorkInfo;
        // Only TYPE_VIDEO items match, so an image download is never cancelled here.
        if (currentWorkInfo != null && currentWorkInfo.mType == DownloadWorkInfo.TYPE_VIDEO) {
            YdImageFileDownLoadHelper.cancelDownload(currentWorkInfo.mUrl, currentWorkInfo.downloadFileListener);
        }
    }

    /**
     * The instance is built when this holder class is first initialized, which happens on the
     * first getInstance call.
     */
    public static class InstanceHolder {
        public static AdResourceDownloadManager instance = new AdResourceDownloadManager();
    }

    /**
     * Inner rather than static so each item's listener can call the manager's onWorkEnded. The
     * same downloadFileListener is passed, with the URL, both to the download helper and to
     * cancelDownload.
     */
    public class DownloadWorkInfo {
        static final int TYPE_IMAGE = 0;
        static final int TYPE_VIDEO = 1;
        public final String mUrl;
        public final String mLocalPath;
        public final AdResourceDownloadListener mListener;
        public final int mType;
        public final YDDownloadSimpleListener downloadFileListener;

        public DownloadWorkInfo(String url, String localPath, AdResourceDownloadListener listener, int type) {
            mUrl = url;
            mLocalPath = localPath;
            mListener = listener;
            mType = type;
            // Cancel, finish, error and pause free the slot and pull the next task. Start and
            // progress do nothing.
            downloadFileListener = new YDDownloadSimpleListener() {
                @Override
                public void onCancel(String url) {
                    onWorkEnded(DownloadWorkInfo.this);
                }

                @Override
                public void onStart(String url, long currentSize, long totalSize, float progress) {

                }

                @Override
                public void onFinish(String url, File file) {
                    Log.d("AdvertisementLog", "AdResourceDownloadManager - Download Image successfully , url : " + mUrl + ", local file : "
                            + file.getAbsolutePath());
                    if (mListener != null) {
                        // Reports the absolute path of the file object the helper returns, not
                        // mLocalPath.
                        mListener.onDownloadFinished(mUrl, file.getAbsolutePath());
                    }
                    onWorkEnded(DownloadWorkInfo.this);
                }

                @Override
                public void onError(String url, String error) {
                    Log.e("AdvertisementLog", "AdResourceDownloadManager - Download Image error , url : " + mUrl + ", error message : " + error);
                    if (mListener != null) {
                        mListener.onDownloadFailed(mUrl);
                    }
                    onWorkEnded(DownloadWorkInfo.this);
                }

                @Override
                public void onPause(String url) {
                    onWorkEnded(DownloadWorkInfo.this);
                }

                @Override
                public void onProgress(String url, long currentSize, long totalSize, float progress) {

                }
            };
        }
    }

    public class DownloadTaskConsumer extends Thread {

        public DownloadTaskConsumer() {
            this.setName(AdResourceDownloadManager.class.getSimpleName() + "$" + DownloadTaskConsumer.class.getSimpleName());
        }

        @Override
        public void run() {
            // Blocks in take until addToWorkTask puts an item, starts that download, then loops
            // back to wait for the next one.
            while (!isInterrupted()) {
                try {
                    DownloadWorkInfo workInfo = downloadQueue.take();
                    downloadFile(workInfo);
                } catch (InterruptedException e) {
                    // ignore it
                }
            }
        }
    }
}
