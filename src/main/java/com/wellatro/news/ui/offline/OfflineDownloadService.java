/*
 * Downloads news for chosen groups of channels in the background for offline reading, with text
 * first and then optional images, and reports progress and the outcome to one weakly held
 * callback. A download starts either from a start intent that carries the "autoDownload" extra or
 * from a bound in-process client calling fetchContentForChannels. The mRunning flag allows only
 * one run at a time. The task's onPreExecute puts the service in the foreground, and
 * doInBackground works through each group in turn. onProgressUpdate averages the per-channel
 * progress and caches it in innerProgressesList so it can be replayed later. onPostExecute clears
 * that cache, stops the service, reports the result code and then releases mRunning.
 */
package com.wellatro.news.ui.offline;

import android.app.Notification;
import android.app.Service;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Binder;
import android.os.IBinder;
import android.text.TextUtils;

import androidx.core.app.NotificationCompat;

import com.wellatro.news.common.util.StorageUtil;
import com.wellatro.news.data.card.Card;
import com.wellatro.news.data.card.News;
import com.wellatro.news.push.YdPushUtil;
import com.wellatro.news.ui.offline.OfflineDownloadProgress.ChannelStatus;
import com.wellatro.news.ui.offline.OfflineDownloadProgress.ProgressParameter;
import com.wellatro.news.util.ContextUtil;
import com.wellatro.news.util.CustomizedToastUtil;
import com.wellatro.news.util.Log;
import com.wellatro.news.util.NetworkUtil;
import com.wellatro.news.util.SettingsUtil;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Usable only in-process, because clients reach it through LocalBinder and call its public methods
 * directly.
 */
public class OfflineDownloadService extends Service {
    /**
     * Key for the averaged entry in innerProgressesList, and the channel name passed to
     * onOperationProgress for total progress; reportLastProgress compares against the same literal
     * "tp".
     */
    public static final String TOTAL_PROGRESS = "tp";
    // the id of the download's foreground notification (Android ignores 0)
    public static final int FOREGROUND_ID = 1001;
    /**
     * The same binder is returned from every onBind, and it hands out a direct reference to this
     * service.
     */
    public final IBinder mBinder = new LocalBinder();
    /**
     * Held weakly so the service never keeps a client alive; every use calls get() and skips
     * reporting if the client is gone.
     */
    public WeakReference<Callback> mCallback;
    /**
     * Set inside the synchronized block of fetchContentForChannels and cleared at the end of
     * onPostExecute on the main thread; volatile so isRunning sees the latest value from any
     * thread.
     */
    public volatile boolean mRunning;
    /**
     * Last progress keyed by channel name, plus TOTAL_PROGRESS. It is created or cleared in
     * doInBackground, filled in onProgressUpdate and cleared in onPostExecute. Two groups that
     * share a channel name share one entry.
     */
    public volatile Map<String, InnerProgress> innerProgressesList;
    /**
     * The current or most recent task; cancelFetchContentForChannels sets the cancel flag through
     * it.
     */
    public DownloadServiceAsyncTask downloadServiceAsyncTask;

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // The intent can be null, for example when the system restarts the service; a null intent
        // counts as not automatic.
        boolean triggeredByAuto = (intent != null && intent.getBooleanExtra("autoDownload", false));
        // Only automatic starts do work here; any other start just keeps the service started,
        // while manual downloads arrive through the binder.
        if (triggeredByAuto) {
            // Images are included when the setting has never been saved.
            boolean images = SettingsUtil.readBoolean("offline_with_image2", Boolean.TRUE);
            LinkedHashMap<String, ArrayList<String>> hm = OfflineSetting.getInstance().getCurrentUserChoice();
            // Without a saved channel choice an automatic start downloads nothing.
            if (hm != null) {
                fetchContentForChannels(new Parameters(images, hm, triggeredByAuto));
            }
        }
        return super.onStartCommand(intent, flags, startId);
    }


    @Override
    public IBinder onBind(Intent intent) {
        return this.mBinder;
    }

    /**
     * A null callback is ignored, so the previous callback stays attached.
     */
    public void setCallback(Callback callback) {
        if (callback != null) {
            this.mCallback = new WeakReference<>(callback);
        }
    }

    /**
     * The check and set run under the service's lock, so a second call during a run returns
     * without effect and its parameter is dropped. After launching, the group map is saved as the
     * user's choice, which later automatic starts read back in onStartCommand.
     */
    public void fetchContentForChannels(Parameters parameter) {
        synchronized (this) {
            if (this.mRunning) {
                return;
            }
            this.mRunning = true;
        }
        this.downloadServiceAsyncTask = new DownloadServiceAsyncTask();
        // The thread pool executor is used so this long task does not queue behind other
        // AsyncTasks on the default serial executor.
        this.downloadServiceAsyncTask.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, parameter);
        this.downloadServiceAsyncTask.mTaskCanceled = false;
        OfflineSetting.getInstance().setUserChoice(parameter.getGroupChannels());
    }

    public boolean isRunning() {
        return this.mRunning;
    }

    /**
     * Cancellation is cooperative: only the flag is set. doInBackground checks it between steps,
     * and the image callbacks zero the pending count, so the run ends with result 1. Nothing
     * happens when no task has been created.
     */
    public void cancelFetchContentForChannels() {
        if (this.downloadServiceAsyncTask != null) {
            this.downloadServiceAsyncTask.mTaskCanceled = true;
        }
    }

    /**
     * Makes sure the silent notification channel exists before building an ongoing notification on
     * channel "wellatro_2".
     */
    public final Notification buildForegroundNotification(String unused) {
        YdPushUtil.initNotificationChannelSilent(ContextUtil.getContext());
        NotificationCompat.Builder builder = new NotificationCompat.Builder(this, "wellatro_2");
        builder.setOngoing(true);
        builder.setContentTitle("如果置0").setContentText("则这些字符串")
                .setSmallIcon(android.R.drawable.stat_sys_download)
                .setTicker("都不会显示");
        return builder.build();
    }

    /**
     * Replays cached progress to the current callback, for example after a client re-binds. When
     * needAll is true, only the total entry is sent, with group set to the string "null" and
     * channel set to "tp". Otherwise every cached entry is sent, including the total. Nothing is
     * sent without a live callback or with an empty cache.
     */
    public void reportLastProgress(boolean needAll) {
        Callback callback = null;
        if (this.mCallback != null) {
            callback = this.mCallback.get();
        }
        if (callback != null && this.innerProgressesList != null && !this.innerProgressesList.isEmpty()) {
            String key;
            InnerProgress innerProgress;
            Iterator<String> iterator;
            if (needAll) {
                iterator = this.innerProgressesList.keySet().iterator();
                while (iterator.hasNext()) {
                    key = iterator.next();
                    if (TextUtils.equals("tp", key)) {
                        innerProgress = this.innerProgressesList.get(key);
                        callback.onOperationProgress(innerProgress.group, innerProgress.channel, innerProgress.progress);
                    }
                }
                return;
            }
            iterator = this.innerProgressesList.keySet().iterator();
            while (iterator.hasNext()) {
                key = iterator.next();
                innerProgress = this.innerProgressesList.get(key);
                callback.onOperationProgress(innerProgress.group, innerProgress.channel, innerProgress.progress);
            }
        }
    }

    /**
     * Mutable record, so onProgressUpdate can update a cached entry's progress in place instead of
     * allocating a new one.
     */
    public static class InnerProgress {
        public String group;
        public String channel;
        public int progress;

        public InnerProgress(String group, String channel, int progress) {
            this.group = group;
            this.channel = channel;
            this.progress = progress;
        }
    }

    /**
     * Options for one run. mGroupChannels maps each group to its channel ids, and its insertion
     * order sets the order of the download.
     */
    public static class Parameters {
        public final boolean mImageNeed;
        public final boolean mTriggeredByAuto;
        public final LinkedHashMap<String, ArrayList<String>> mGroupChannels;

        public Parameters(boolean images, LinkedHashMap<String, ArrayList<String>> likeChannels, boolean trigger) {
            this.mImageNeed = images;
            this.mTriggeredByAuto = trigger;
            this.mGroupChannels = likeChannels;
        }

        public LinkedHashMap<String, ArrayList<String>> getGroupChannels() {
            return this.mGroupChannels;
        }
    }

    /**
     * Result codes travel as Integers; onPostExecute switches on the literal values that match the
     * constants below.
     */
    public class DownloadServiceAsyncTask extends AsyncTask<Parameters, ProgressParameter, Integer> {
        public final int COMPLETE = 0;
        public final int USER_CANCELED = 1;
        public final int ERROR = 2;
        public final int IMAGE_MISSING = 3;
        public final int NO_WIFI_FOR_AUTO_DOWNLOAD = 4;
        /**
         * Guards the two per-group image maps and the count changes made in the image callback.
         */
        public final Object mLock = new Object();
        public OfflineImageDownloader mDownloader = new OfflineImageDownloader(OfflineDownloadService.this.getApplicationContext());
        /**
         * Images still pending in the current group. Image callbacks decrement it, the wait hook
         * returns it, and cancellation forces it to 0 so the wait can end.
         */
        public volatile int mImageCount;
        public volatile int mImageRequestFailedCounter;
        /**
         * Per group, maps each channel id to its fetched news; it is filled only when images are
         * wanted, because it is used only for image fetching.
         */
        public Map<String, List<News>> mChannelsContents;
        public volatile boolean mTaskCanceled;
        public Parameters mExternalPara;
        public int mNewsCounts;
        /**
         * Running total, across groups, of the images scheduled for download.
         */
        public int mReportImageCounts;
        /**
         * One progress object is changed in place on the background thread and passed to
         * publishProgress, so onProgressUpdate reads whatever state it holds when it runs.
         */
        public volatile ProgressParameter progress;

        private DownloadServiceAsyncTask() {
        }

        @Override
        public void onPostExecute(Integer integer) {
            super.onPostExecute(integer);
            if (OfflineDownloadService.this.innerProgressesList != null) {
                OfflineDownloadService.this.innerProgressesList.clear();
            }
            OfflineDownloadService.this.stopSelf();
            OfflineDownloadService.this.stopForeground(true);
            Callback callback = null;
            if (OfflineDownloadService.this.mCallback != null) {
                callback = OfflineDownloadService.this.mCallback.get();
            }
            switch (integer) {
                case 0:
                    if (callback != null) {
                        callback.onCompleted();
                        break;
                    }
                    break;
                case 1:
                    if (callback != null) {
                        callback.onError(1, OfflineDownloadService.this.getString(2131887326));
                        break;
                    }
                    break;
                case 2:
                    if (callback != null) {
                        callback.onError(2, OfflineDownloadService.this.getString(2131887325));
                        break;
                    }
                    break;
                case 3:
                    if (callback != null) {
                        callback.onError(2, OfflineDownloadService.this.getString(2131887330) + ", " + this.mImageRequestFailedCounter + "张图片下载失败");
                        break;
                    }
                    break;
                case 4:
                    CustomizedToastUtil.showPrompt("自动离线下载时没有WIFI，下载取消", false);
                    break;
            }
            OfflineDownloadService.this.mRunning = false;
        }

        @Override
        public void onPreExecute() {
            super.onPreExecute();
            OfflineDownloadService.this.startForeground(FOREGROUND_ID, OfflineDownloadService.this.buildForegroundNotification("test"));
        }

        @Override
        public Integer doInBackground(Parameters... params) {
            // Cached progress from an earlier run is dropped at the start of each run.
            if (OfflineDownloadService.this.innerProgressesList != null) {
                OfflineDownloadService.this.innerProgressesList.clear();
            } else {
                OfflineDownloadService.this.innerProgressesList = new HashMap();
            }

            // A cancel made before the work starts ends the run at once with result 1.
            if (this.mTaskCanceled) {
                return 1;
            }
            this.mExternalPara = params[0];
            this.progress = ProgressParameter.generate(this.mExternalPara.getGroupChannels(), this.mExternalPara.mImageNeed);
            // Automatic runs need Wi-Fi. The check repeats before each channel's images and before
            // waiting on downloads, so losing Wi-Fi mid-run also ends with result 4.
            boolean wifiFlag = "wifi".equalsIgnoreCase(NetworkUtil.getNetworkType());
            if (this.mExternalPara.mTriggeredByAuto && !wifiFlag) {
                return 4;
            }
            StorageUtil.initCachePath();

            // Each group finishes lists, contents and images before the next group starts.
            for (String group : this.mExternalPara.getGroupChannels().keySet()) {
                this.mNewsCounts = 0;
                if (this.mChannelsContents != null) {
                    this.mChannelsContents.clear();
                }
                this.mChannelsContents = new HashMap();
                for (String categoryId : this.mExternalPara.getGroupChannels().get(group)) {
                    // A null list means failure, and the whole run ends with result 2 without
                    // touching later groups. An empty list still counts as downloaded, and its
                    // content fetch is skipped.
                    List<Card> cards = OfflineHelper.GetDocListForChannel(categoryId);
                    if (cards == null) {
                        return 2;
                    }
                    // Each channel advances progress twice, once after its list and once after its
                    // contents, and both steps are published.
                    this.progress.markChannelListDownloaded(group, categoryId);
                    publishProgress(new ProgressParameter[]{this.progress});
                    this.mNewsCounts += cards.size();
                    List<News> contents = null;
                    if (!cards.isEmpty()) {
                        contents = OfflineHelper.GetContentForDocList(cards);
                        if (contents == null) {
                            return 2;
                        }
                    }
                    this.progress.markChannelContentDownloaded(group, categoryId);
                    publishProgress(new ProgressParameter[]{this.progress});
                    // Cancellation is checked only after a channel's contents have been fetched.
                    if (this.mTaskCanceled) {
                        return 1;
                    }
                    if (contents != null && this.mExternalPara.mImageNeed) {
                        this.mChannelsContents.put(categoryId, contents);
                    }
                }
                if (mExternalPara.mImageNeed) {
                    // Fresh maps per group hold the pending ids and the failed ids per channel.
                    // The callback set below closes over them and is replaced for each group.
                    final Map<String, List<String>> mapFromChannelToImageIdList = new HashMap();
                    final Map<String, List<String>> mapFailedCasesFromChannelToImageIdList = new HashMap();
                    this.mDownloader.setCallback(new OfflineImageDownloader.DownloaderCallback() {
                        @Override
                        public void imageDoneChannel(String imageId, String channelName, boolean notFailed) {
                            // Callbacks may arrive on other threads, so all map and count changes
                            // happen under mLock.
                            synchronized (DownloadServiceAsyncTask.this.mLock) {
                                if (mapFromChannelToImageIdList.containsKey(channelName)) {
                                    // Each callback removes one occurrence of the id and
                                    // decrements the count once. For a list [a, a] the count goes
                                    // 2, then 1, then 0. A callback for an id no longer listed
                                    // changes nothing.
                                    if (mapFromChannelToImageIdList.get(channelName).contains(imageId)) {
                                        mapFromChannelToImageIdList.get(channelName).remove(imageId);
                                        DownloadServiceAsyncTask.this.mImageCount = DownloadServiceAsyncTask.this.mImageCount - 1;
                                        Log.d("OfflineDebugger", "OfflineNewDone For" + String.valueOf(DownloadServiceAsyncTask.this.mImageCount));
                                        // The value passed is the number of ids still pending for
                                        // the channel, after the removal above.
                                        DownloadServiceAsyncTask.this.progress.setChannelImagesAlreadyDownloaded(group, channelName, ((List) mapFromChannelToImageIdList.get(channelName)).size());
                                    }
                                }
                                // A success takes the id off the failed list; a failure adds it
                                // only once, and only if the channel has a failed list.
                                if (notFailed) {
                                    if (mapFailedCasesFromChannelToImageIdList.containsKey(channelName)) {
                                        mapFailedCasesFromChannelToImageIdList.get(channelName).remove(imageId);
                                    }
                                } else if (!(mapFailedCasesFromChannelToImageIdList.get(channelName) == null || mapFailedCasesFromChannelToImageIdList.get(channelName).contains(imageId))) {
                                    mapFailedCasesFromChannelToImageIdList.get(channelName).add(imageId);
                                }
                                // Zeroing the count on cancel lets the wait below end on its next
                                // check.
                                if (DownloadServiceAsyncTask.this.mTaskCanceled) {
                                    DownloadServiceAsyncTask.this.mImageCount = 0;
                                }
                            }
                        }
                    });
                    if (this.mTaskCanceled) {
                        return 1;
                    }

                    List<String> channels = this.mExternalPara.getGroupChannels().get(group);
                    for (String channelIds : channels) {
                        boolean isWifi = "wifi".equalsIgnoreCase(NetworkUtil.getNetworkType());
                        if (this.mExternalPara.mTriggeredByAuto && !isWifi) {
                            return 4;
                        }
                        List<News> subChannelContent = this.mChannelsContents.get(channelIds);
                        List<String> imageIds = new ArrayList();
                        if (subChannelContent != null) {
                            for (News news : subChannelContent) {
                                // The ids returned for each news item are collected for the
                                // channel; null returns add nothing.
                                List<String> images = OfflineHelper.FetchNewsImages(news, this.mDownloader, channelIds);
                                if (images != null) {
                                    imageIds.addAll(images);
                                }
                            }
                        }
                        // Every channel gets an entry, even one with no stored content, so each is
                        // given an image count (possibly 0) and a failed list.
                        mapFromChannelToImageIdList.put(channelIds, imageIds);
                        mapFailedCasesFromChannelToImageIdList.put(channelIds, new ArrayList<>());
                    }
                    if (this.mTaskCanceled) {
                        return 1;
                    }
                    // The pending count is rebuilt as the sum of the per-channel counts. For
                    // example, channel a with 3 ids and channel b with 0 gives a total of 3, with
                    // will-download a=3 and b=0.
                    this.mImageCount = 0;
                    Map<String, Integer> channelImageCountMap = new HashMap();
                    Iterator<String> channelIterator = mapFromChannelToImageIdList.keySet().iterator();
                    while (channelIterator.hasNext()) {
                        String channelName = channelIterator.next();
                        int channelImageCount = 0;
                        if (mapFromChannelToImageIdList.get(channelName) != null) {
                            channelImageCount = mapFromChannelToImageIdList.get(channelName).size();
                            this.mImageCount += channelImageCount;
                            this.progress.setChannelImagesWillDownload(group, channelName, channelImageCount);
                        }

                        channelImageCountMap.put(channelName, channelImageCount);
                    }

                    this.mReportImageCounts += this.mImageCount;

                    if (this.mTaskCanceled) {
                        return 1;
                    }
                    // With no images pending, progress is published once so the group's channels
                    // still report their image step.
                    if (this.mImageCount > 0) {
                        boolean wifiAvailable = "wifi".equalsIgnoreCase(NetworkUtil.getNetworkType());
                        if (this.mExternalPara.mTriggeredByAuto && !wifiAvailable) {
                            return 4;
                        }
                        this.mDownloader.beginDownloadImages();
                        this.mDownloader.waitUntilQueueIsEmpty(new OfflineImageDownloader.WhenToEnd() {
                            @Override
                            public int getCurrentLeft() {
                                // Progress is published only when the pending count is a multiple
                                // of 10, which limits main-thread updates. With 25 pending, it is
                                // published when the count is observed at 20, 10 or 0.
                                if (DownloadServiceAsyncTask.this.mImageCount % 10 == 0) {
                                    DownloadServiceAsyncTask.this.publishProgress(new ProgressParameter[]{DownloadServiceAsyncTask.this.progress});
                                }
                                Log.d("OfflineDebugger", "OfflineNewWait For" + String.valueOf(DownloadServiceAsyncTask.this.mImageCount));
                                if (DownloadServiceAsyncTask.this.mTaskCanceled) {
                                    DownloadServiceAsyncTask.this.mImageCount = 0;
                                }
                                // The value returned here is the number of images still left in
                                // the current group.
                                return DownloadServiceAsyncTask.this.mImageCount;
                            }
                        });
                    } else {
                        publishProgress(new ProgressParameter[]{this.progress});
                    }
                }
                if (this.mTaskCanceled) {
                    return 1;
                }
            }
            // Success is returned even if some images failed, because the failed lists are not
            // consulted.
            return 0;
        }

        @Override
        public void onProgressUpdate(ProgressParameter... values) {
            super.onProgressUpdate(values);
            Callback callback = null;
            if (OfflineDownloadService.this.mCallback != null) {
                callback = OfflineDownloadService.this.mCallback.get();
            }
            if (callback != null) {
                // Total progress is the average over all channels, never below 2
                int count = 0;
                int progressSum = 0;
                // A missing group or channel entry aborts the whole update, so nothing is cached
                // or reported for it.
                try {
                    Iterator<String> groupIterator = values[0].mGroupChannelProgress.keySet().iterator();

                    while (groupIterator.hasNext()) {
                        String groupName = groupIterator.next();
                        Iterator<String> channelIterator = values[0].mGroupChannelProgress.get(groupName).keySet().iterator();
                        while (channelIterator.hasNext()) {
                            String channelName = channelIterator.next();
                            count++;
                            progressSum += values[0].mGroupChannelProgress.get(groupName).get(channelName).getProgress();
                        }
                    }
                } catch (NullPointerException e) {
                    return;
                }

                // With no channels there is nothing to average, which also avoids dividing by
                // zero.
                if (count <= 0) {
                    return;
                }
                int totalPercent = progressSum / count;
                if (totalPercent < 2) {
                    totalPercent = 2;
                }
                // put(key, null) returns the previous entry, which is reused and put back. A new
                // total entry records its group as the string "null".
                InnerProgress tpInnerProgress = OfflineDownloadService.this.innerProgressesList.put(TOTAL_PROGRESS, null);
                if (tpInnerProgress == null) {
                    OfflineDownloadService.this.innerProgressesList.put(TOTAL_PROGRESS, new InnerProgress("null", TOTAL_PROGRESS, totalPercent));
                } else {
                    tpInnerProgress.progress = totalPercent;
                    OfflineDownloadService.this.innerProgressesList.put(TOTAL_PROGRESS, tpInnerProgress);
                }

                // The callback gets either the total alone, with a null group, or every channel.
                // In total mode the per-channel entries are not cached, so reportLastProgress
                // later has only the total.
                if (callback.needTotalProgress()) {
                    callback.onOperationProgress(null, TOTAL_PROGRESS, totalPercent);
                } else {
                    try {
                        Iterator<String> iterator = values[0].mGroupChannelProgress.keySet().iterator();
                        while (iterator.hasNext()) {
                            String group = iterator.next();
                            Iterator<String> channelIterator = values[0].mGroupChannelProgress.get(group).keySet().iterator();
                            while (channelIterator.hasNext()) {
                                String channel = channelIterator.next();
                                ChannelStatus status = values[0].mGroupChannelProgress.get(group).get(channel);
                                callback.onOperationProgress(group, channel, status.getProgress());

                                // The cache is keyed by channel name using the same swap-and-reuse
                                // pattern as the total entry.
                                InnerProgress existedInnerProgress = OfflineDownloadService.this.innerProgressesList.put(channel, null);
                                if (existedInnerProgress == null) {
                                    OfflineDownloadService.this.innerProgressesList.put(channel, new InnerProgress(group, channel, status.getProgress()));
                                } else {
                                    existedInnerProgress.progress = status.getProgress();
                                    OfflineDownloadService.this.innerProgressesList.put(channel, existedInnerProgress);
                                }
                            }
                        }
                    } catch (NullPointerException e) {
                        Log.d("OfflineDebugger", "null exception ");
                    }
                }
            }
        }
    }

    public class LocalBinder extends Binder {
        public OfflineDownloadService getService() {
            return OfflineDownloadService.this;
        }
    }

    /**
     * Called from the task's main-thread hooks, and from reportLastProgress on whatever thread
     * calls it.
     */
    public interface Callback {
        boolean needTotalProgress();

        void onCompleted();

        /**
         * Code 1 means the user cancelled. Code 2 covers failed fetches and also the image-failure
         * result.
         */
        void onError(int code, String message);

        /**
         * For total progress, onProgressUpdate passes a null group, while reportLastProgress
         * passes the string "null"; in both cases the channel is "tp".
         */
        void onOperationProgress(String group, String channel, int progress);
    }
}
