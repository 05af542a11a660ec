/*
 * Starts app-package downloads for ad cards through the Android DownloadManager and tracks their
 * progress. downloadFile reads the state of the download id stored for the card, enqueues a new
 * request when needed (after a confirmation dialog on metered networks), and then registers the
 * card in the shared mDownloadProgressMap. A single DownloadProgressMonitor watches a cursor over
 * waiting, running and paused downloads on its own Looper thread. On each change, throttled to one
 * check per two seconds on the UI thread, it copies status and percent into every registered card
 * and posts a DownloadEvent. AppDownloadTask first derives a file name from a redirect's Location
 * header and then calls downloadFile.
 */
package com.wellatro.ad.download;

import android.app.Activity;
import android.app.Dialog;
import android.app.DownloadManager;
import android.content.Context;
import android.content.Intent;
import android.database.ContentObserver;
import android.database.Cursor;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import androidx.annotation.Nullable;

import com.wellatro.ad.AdvertisementModule;
import com.wellatro.ad.R;
import com.wellatro.ad.data.AdvertisementCard;
import com.wellatro.ad.db.AdvertisementDbUtil;
import com.wellatro.ad.ui.event.DownloadEvent;
import com.wellatro.ad.util.AdvertisementUtil;
import com.wellatro.ad.util.InstallPackageFileUtil;
import com.wellatro.news.thread.ThreadUtils;
import com.wellatro.news.ui.widgets.dialog.SimpleDialog;
import com.wellatro.news.util.CustomizedToastUtil;
import com.wellatro.news.util.EncryptUtil;
import com.wellatro.news.util.Log;
import com.wellatro.news.util.NetworkUtil;

import java.io.UnsupportedEncodingException;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLDecoder;
import java.util.Collection;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

@Deprecated
public class AdDownloadManagerUtil {

    /**
     * Evaluated once at class load; later changes to the log level are not seen.
     */
    public static boolean logEnabled = Log.isLoggable("YdLogAdvertisement", android.util.Log.INFO);
    /**
     * Shared by every call: it holds either the id stored for the card or the id returned by the
     * latest enqueue, and registerDownloadProgressView reads whatever value it has at that moment.
     */
    public static long downloadId;
    /**
     * Assigned on every downloadFile call, and enqueueDownloadRequest relies on it, so
     * downloadFile must have run before any enqueue.
     */
    public static DownloadManager downloadManager;
    /**
     * Maps each card to its download id; putting an equal card again replaces its id. Entries are
     * removed only by the monitor, once their download reports success.
     */
    public static final Map<AdvertisementCard, Long> mDownloadProgressMap = new HashMap<AdvertisementCard, Long>();

    /**
     * Created by the first registration; later registrations only rebuild its query.
     */
    public static DownloadProgressMonitor mProgressMonitor;

    /**
     * Decides whether to reuse, restart or skip the card's download, enqueues if needed, and
     * always registers the card for progress tracking; on any exception it opens actionUrl with
     * ACTION_VIEW instead.
     */
    public static void downloadFile(final Context mCtx, final AdvertisementCard adCard, final String title,
            final String filename, final boolean reportEvent, final int mDownloadSource) {
        // Without a URL there is nothing to download or open.
        if (adCard == null || TextUtils.isEmpty(adCard.actionUrl)) {
            return;
        }
        downloadManager = (DownloadManager) mCtx.getSystemService(Context.DOWNLOAD_SERVICE);
        final DownloadManager.Request request = new DownloadManager.Request(Uri.parse(adCard.actionUrl));
        String titleName;
        // Title priority: the given title, then the package name, then a fixed label.
        if (TextUtils.isEmpty(title)) {
            if (TextUtils.isEmpty(adCard.getPackageName())) {
                titleName = "应用程序";
            } else {
                titleName = adCard.getPackageName();
            }
        } else {
            titleName = title;
        }
        // A non-empty name other than ".apk" is replaced by its MD5 hash. An empty name, a bare
        // ".apk" or an empty hash becomes the current milliseconds followed by ".apk".
        String filenameHex = filename;
        if (!TextUtils.isEmpty(filename) && !TextUtils.equals(filename, ".apk")) {
            filenameHex = EncryptUtil.getMD5_32(filename);
        }
        if (TextUtils.isEmpty(filenameHex) || TextUtils.equals(filenameHex, ".apk")) {
            filenameHex = String.valueOf(System.currentTimeMillis()) + ".apk";
        }
        request.setTitle(titleName);
        request.setDescription(adCard.summary);
        request.setVisibleInDownloadsUi(true);
        // The notification shows while downloading and stays after completion.
        request.setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED);

        try {
            // The destination is the root of the app's external files directory; if that call
            // throws, the catch block falls back to opening the URL.
            request.setDestinationInExternalFilesDir(mCtx, null, filenameHex);
            downloadId = AdvertisementDbUtil.getAdvertisementCardDownloadId(adCard);
            boolean isEnqueue = true;
            // Sets status 0 when there is no stored id, no matching row, or the query failed,
            // which means "no prior download" in the checks below.
            getDownloadInitalState(downloadId, adCard);
            // A failed download has its record deleted and is enqueued again. A successful one is
            // skipped while its package file still exists, and re-enqueued if the file is gone.
            // Any other status (waiting, running, paused) is skipped because it is still in
            // progress.
            if (adCard.getDownloadStatus() != 0) {
                if (adCard.getDownloadStatus() == DownloadManager.STATUS_FAILED) {
                    AdvertisementDbUtil.deleteAdRecordByDownloadId(downloadId);
                } else if (adCard.getDownloadStatus() == DownloadManager.STATUS_SUCCESSFUL) {
                    if (TextUtils.isEmpty(InstallPackageFileUtil.waitForInstall(adCard))) {
                        AdvertisementDbUtil.deleteAdRecordByDownloadId(downloadId);
                    } else {
                        //已下载且安装包仍在，不重复下载
                        isEnqueue = false;
                    }
                } else {
                    isEnqueue = false;
                }
            }

            if (isEnqueue) {
                // On a metered network nothing is enqueued until the user confirms. Cancelling
                // leaves the card registered with its old id only.
                if (NetworkUtil.isNetworkMetered()) {
                    showDownloadAutoTip(mCtx, new SimpleDialog.SimpleListener() {
                        @Override
                        public void onBtnLeftClick(Dialog dialog) {
                            dialog.dismiss();
                        }

                        @Override
                        public void onBtnRightClick(Dialog dialog) {
                            dialog.dismiss();
                            // Enqueue first so that the static downloadId holds the new id when
                            // the card is registered.
                            enqueueDownloadRequest(request, adCard, reportEvent, mDownloadSource);
                            registerDownloadProgressView(mCtx, downloadId, adCard, downloadManager);
                        }
                    });
                } else {
                    enqueueDownloadRequest(request, adCard, reportEvent, mDownloadSource);
                }
            }
            // Runs whether or not anything was enqueued. After a direct enqueue it registers the
            // new id; otherwise it registers the stored one.
            registerDownloadProgressView(mCtx, downloadId, adCard, downloadManager);
            if (logEnabled) {
                String message = "download id =" + downloadId;
            }
        } catch (Exception e) {
            // Any failure above hands the URL to another app to open, and the start event is still
            // reported if requested.
            Log.d("AdvertisementLog", e.toString());
            Intent ie = new Intent(Intent.ACTION_VIEW, Uri.parse(adCard.actionUrl));
            mCtx.startActivity(ie);

            if (reportEvent) {
                AdvertisementUtil.reportAppStartDownload(adCard, mDownloadSource);
            }
        }
    }

    /**
     * Needs the static downloadManager set by downloadFile. It stores the new id both in the
     * static field and in the card's database record.
     */
    public static void enqueueDownloadRequest(final DownloadManager.Request request, AdvertisementCard adCard, boolean reportEvent, int mDownloadSource) {
        downloadId = downloadManager.enqueue(request);
        CustomizedToastUtil.showPrompt(R.string.ad_begin_download, false);

        if (reportEvent) {
            AdvertisementUtil.reportAppStartDownload(adCard, mDownloadSource);
        }

        // This record is what getAdvertisementCardDownloadId finds on the next downloadFile call
        // for the same card.
        AdvertisementDbUtil.createAdRecord(adCard, "app_start_download", downloadId, reportEvent);
    }

    /**
     * Shows the dialog only for an Activity that is not finishing. For any other context nothing
     * is shown, so the listener never runs and no download starts.
     */
    public static void showDownloadAutoTip(Context context, SimpleDialog.SimpleListener simpleListener) {
        if (context instanceof Activity) {
            if (((Activity) context).isFinishing()) {
                return;
            }
            (new SimpleDialog.SimpleDialogBuilder()).setMessage(context.getString(R.string.ad_tip_download_auto))
                    .setLeftBtnStr(context.getString(R.string.ad_cancel))
                    .setRightBtnStr(context.getString(R.string.ad_ok))
                    .setSimpleListener(simpleListener).createDialog(context).show();
        }
    }

    /**
     * Resets the card to status 0 and progress -1, then overwrites both from the DownloadManager
     * row for downloadId, if one is found.
     */
    public static void getDownloadInitalState(long downloadId, AdvertisementCard adCard) {
        int percent = 0;
        adCard.setDownloadStatus(0);
        adCard.setDownloadProgress(-1);

        // Id 0 is treated as "never enqueued", so the reset values stay.
        if (downloadId == 0) {
            return;
        }

        DownloadManager ds = (DownloadManager) AdvertisementModule.getApplicationContext()
                .getSystemService(Context.DOWNLOAD_SERVICE);
        DownloadManager.Query q = new DownloadManager.Query();
        q.setFilterById(downloadId);

        if (ds != null) {
            Cursor c = null;
            try {
                c = ds.query(q);
                if (c != null && c.moveToFirst()) {
                    int remain = c.getInt(c.getColumnIndex(DownloadManager.COLUMN_TOTAL_SIZE_BYTES));
                    // When the total size is unknown or zero, the percent stays 0. For example,
                    // 3,000,000 of 12,000,000 bytes gives (int)25.0 = 25.
                    if (remain > 0) {
                        int suc = c.getInt(c.getColumnIndex(DownloadManager.COLUMN_BYTES_DOWNLOADED_SO_FAR));
                        percent = (int) (suc * 100.0f / remain);
                    }
                    int status = c.getInt(c.getColumnIndex(DownloadManager.COLUMN_STATUS));
                    adCard.setDownloadStatus(status);
                    adCard.setDownloadProgress(percent);
                }
            } catch (Exception e) {
            } finally {
                if (c != null) {
                    c.close();
                }
            }
        }
    }

    /**
     * Records the card-to-id mapping, then either refreshes the existing monitor's observed query
     * or starts the monitor thread on first use.
     */
    public static void registerDownloadProgressView(Context ctx, long downloadId,
            AdvertisementCard advertisementCard, DownloadManager downloadManager) {
        mDownloadProgressMap.put(advertisementCard, downloadId);

        if (mProgressMonitor != null) {
            mProgressMonitor.updateQuery();
        } else {
            mProgressMonitor = new DownloadProgressMonitor(ctx, downloadManager);
            Thread thread = new Thread(mProgressMonitor, "downloadMonitorThread");
            thread.start();
        }
    }

    /**
     * Watches registered downloads. run() owns a Looper thread for the cursor observer, while the
     * actual progress checks are posted to the UI thread.
     */
    public static class DownloadProgressMonitor implements Runnable {

        public final DownloadManager mDownloadManager;
        public final Context mContext;
        public Cursor mDownloadCursor;
        public ContentObserver mDownloadObserver;
        /**
         * Time the last check finished, or -1 before the first check; it drives the two-second
         * throttle.
         */
        public long mLastCheckDuration = -1;
        /**
         * True while _checkProgress is iterating, so that a delayed check does not start a second
         * pass.
         */
        public volatile boolean isChecking;
        /**
         * Prevents more than one delayed check from being queued at a time.
         */
        public volatile boolean mHasScheduledUpdate;

        public DownloadProgressMonitor(Context context, DownloadManager downloadManager) {
            mContext = context;
            mDownloadManager = downloadManager;
        }


        /**
         * Queries each registered id separately, writes status and percent into its card, and
         * posts an event for every id that has a row. Successful downloads are removed from the
         * map here, so later checks and queries skip them.
         */
        public final void _checkProgress() {
            isChecking = true;
            DownloadManager mDM = (DownloadManager) mContext.getSystemService(Context.DOWNLOAD_SERVICE);
            if (mDM == null) {
                return;
            }
            Iterator<Map.Entry<AdvertisementCard, Long>> iterator = mDownloadProgressMap.entrySet().iterator();
            while (iterator.hasNext()) {
                Map.Entry<AdvertisementCard, Long> entry = iterator.next();
                long dId = entry.getValue();
                DownloadManager.Query q = new DownloadManager.Query();
                q.setFilterById(dId);
                int percent = 0;
                AdvertisementCard ad = entry.getKey();
                Cursor cursor = null;
                try {
                    cursor = mDM.query(q);
                    if (cursor != null && cursor.moveToFirst()) {
                        int remain = cursor.getInt(cursor.getColumnIndex(DownloadManager.COLUMN_TOTAL_SIZE_BYTES));
                        if (remain > 0) {
                            int suc = cursor.getInt(cursor.getColumnIndex(DownloadManager.COLUMN_BYTES_DOWNLOADED_SO_FAR));
                            percent = (int) (suc * 100.0f / remain);
                        }
                        int status = cursor.getInt(cursor.getColumnIndex(DownloadManager.COLUMN_STATUS));
                        ad.setDownloadStatus(status);
                        ad.setDownloadProgress(percent);
                        if (status == DownloadManager.STATUS_SUCCESSFUL) {
                            // Removing through the iterator avoids a
                            // ConcurrentModificationException during the loop.
                            iterator.remove();// 下载完成后
                        }
                        DownloadEvent event = new DownloadEvent(ad.getPackageName(), status, percent);
                        EventBus.getDefault().post(event);
                    }
                } catch (Exception e) {
                } finally {
                    if (cursor != null) {
                        cursor.close();
                    }
                }
            }
            isChecking = false;
            mHasScheduledUpdate = false;
            mLastCheckDuration = System.currentTimeMillis();
        }

        /**
         * If at least two seconds have passed since the last check, or no check has run yet, a
         * check is posted at once. Otherwise a single delayed check is queued. For example, with
         * the last check at t and a change at t+500 ms, one check runs at t+2500 ms, and further
         * changes before then are dropped.
         */
        public void checkProgress() {
            long current = System.currentTimeMillis();
            if (mLastCheckDuration == -1 || current - mLastCheckDuration >= 2 * 1000) {
                ThreadUtils.post2UI(new Runnable() {
                    @Override
                    public void run() {
                        _checkProgress();
                    }
                });
            } else if (!isChecking && !mHasScheduledUpdate) {
                mHasScheduledUpdate = true;
                ThreadUtils.postDelayed2UI(new Runnable() {
                    @Override
                    public void run() {
                        if (!isChecking) {
                            _checkProgress();
                        }
                    }
                }, 2 * 1000);
            }
        }

        /**
         * Replaces the observed cursor with one covering every registered id. new Handler() binds
         * onChange to the Looper of the thread calling this method.
         */
        public void updateQuery() {
            if (mDownloadObserver != null) {
                mDownloadCursor.unregisterContentObserver(mDownloadObserver);
            }
            mDownloadObserver = new ContentObserver(new Handler()) {
                @Override
                public void onChange(boolean selfChange) {
                    checkProgress();
                }
            };
            // The status bitmask and the id list are applied together, so only registered
            // downloads that are still active change the cursor.
            DownloadManager.Query q = new DownloadManager.Query();
            // 只关注等待、下载中、暂停的任务
            q.setFilterByStatus(DownloadManager.STATUS_PENDING | DownloadManager.STATUS_RUNNING
                    | DownloadManager.STATUS_PAUSED);
            Collection<Long> values = mDownloadProgressMap.values();
            long[] ids = new long[values.size()];
            int i = 0;
            for (long dId : values) {
                ids[i++] = dId;
            }
            q.setFilterById(ids);
            // The previous cursor is closed before it is replaced. If the query throws, the cursor
            // stays null and no observer is attached until the next updateQuery.
            try {
                if (mDownloadCursor != null) {
                    mDownloadCursor.close();
                }
                mDownloadCursor = mDownloadManager.query(q);
            } catch (Exception e) {
                if (mDownloadCursor != null) {
                    mDownloadCursor.close();
                }
                mDownloadCursor = null;
            }

            if (mDownloadCursor != null) {
                mDownloadCursor.registerContentObserver(mDownloadObserver);
            }
        }

        @Override
        public void run() {
            // The Looper must exist before updateQuery creates its Handler. loop() then blocks and
            // keeps the thread alive to deliver change callbacks.
            Looper.prepare();
            updateQuery();
            Looper.loop();
        }
    }

    public static void retreiveNameAnddownloadFile(Context mCtx, AdvertisementCard adCard, final boolean reportEvent, boolean downloadAfterRedirect, int mDownloadSource) {
        new AppDownloadTask(mCtx, adCard, reportEvent, downloadAfterRedirect, mDownloadSource).execute();
    }

    /**
     * Resolves a file name off the main flow and, if mDownloadAfterRedirect is set, starts
     * downloadFile with it.
     */
    public static class AppDownloadTask {
        public final AdvertisementCard mAdCard;
        public final Context mContext;
        public final boolean mReportEvent;
        public final boolean mDownloadAfterRedirect;
        public final int mDownloadSource;

        public AppDownloadTask(Context context, AdvertisementCard adCard, boolean reportEvent, boolean downloadAfterRedirect, int mDownloadSource) {
            this.mReportEvent = reportEvent;
            this.mAdCard = adCard;
            this.mContext = context;
            this.mDownloadAfterRedirect = downloadAfterRedirect;
            this.mDownloadSource = mDownloadSource;
        }

        public void execute() {
            ThreadUtils.exec(new ThreadUtils.Provider<String>() {
                                 @Nullable
                                 @Override
                                 public String provide() {
                                     final AdvertisementCard item = mAdCard;
                                     String retVal = null;
                                     if (!TextUtils.isEmpty(item.actionUrl)) {
                                         try {
                                             URL url = new URL(item.actionUrl);
                                             HttpURLConnection conn = (HttpURLConnection) url.openConnection();
                                             // Redirects are not followed so that the first
                                             // response's Location header can be read. Calling
                                             // getHeaderField sends the request.
                                             conn.setInstanceFollowRedirects(false);
                                             String redirectUrl = conn.getHeaderField("Location");
                                             // Retried with a lowercase header name when the first
                                             // lookup returns null.
                                             if (null == redirectUrl) {
                                                 redirectUrl = conn.getHeaderField("location");
                                             }
                                             if (!TextUtils.isEmpty(redirectUrl)) {
                                                 retVal = getUrlFileName(redirectUrl);
                                             } else {
                                                 Log.e("AdvertisementLog", "Cannot get file url:" + item.actionUrl);
                                             }
                                         } catch (Exception e) {
                                             e.printStackTrace();
                                         }
                                     }
                                     // Falls back to the card title when there is no redirect or
                                     // the request failed.
                                     return retVal == null ? item.title : retVal;
                                 }
                             },
                    new ThreadUtils.Consumer<String>() {
                        @Override
                        public void consume(@Nullable String filename) {
                            // When false, the name is resolved but nothing is downloaded.
                            if (mDownloadAfterRedirect) {
                                // The resolved name is used both as the title and, with ".apk"
                                // appended, as the file name that downloadFile hashes.
                                downloadFile(mContext, mAdCard, filename, filename + ".apk", mReportEvent, mDownloadSource);
                            }
                        }
                    });
        }
    }

    /**
     * Takes the text between the last '/' and the last ".apk", or the end of the URL when ".apk"
     * is absent, so any query string is kept. For example, ".../My%2520App.apk" gives
     * "My%2520App", which decodes to "My%20App" and then to "My App".
     */
    public static String getUrlFileName(String url) {
        String filename;
        int idx = url.lastIndexOf('/');
        int suffixIdx = url.lastIndexOf(".apk");
        if (suffixIdx == -1) {
            suffixIdx = url.length();
        }
        // If the last ".apk" lies before the last '/', the whole URL is returned unchanged. With
        // no '/' at all, idx becomes 0.
        if (++idx <= suffixIdx) {
            filename = url.substring(idx, suffixIdx);
            // Decodes up to four times, stopping early once a pass changes nothing.
            for (int i = 0; i < 4; i++) { // 有可能二次decode
                try {
                    String newFilename = URLDecoder.decode(filename, "UTF-8");
                    if (filename.equals(newFilename)) {
                        break;
                    }
                    filename = newFilename;
                } catch (UnsupportedEncodingException e) {
                    e.printStackTrace();
                    break;
                }
            }
        } else {
            filename = url;
        }
        return filename;
    }
}
