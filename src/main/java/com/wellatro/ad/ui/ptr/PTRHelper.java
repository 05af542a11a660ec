/*
 * Syncs pull-to-refresh ad configs into a local database and prefetches their images. initPTRMeta
 * stores each config once per non-empty image URL, collects the distinct URLs and hands them to
 * schedulePTRImageDownload, which queues a one-second delayed timer task per URL. Each task calls
 * donwLoadImageFormServer. It downloads only on wifi, skips URLs already in the static
 * mDownloadingUrls set or whose cache file already exists, and starts a PTRImageDownloader whose
 * listener takes the URL back out of the set when the download ends. Channel lookups and
 * single-config updates go straight to PTRDbORMUtil.
 */
package com.wellatro.ad.ui.ptr;

import android.text.TextUtils;

import com.wellatro.ad.AdvertisementModule;
import com.wellatro.ad.data.PTRConfig;
import com.wellatro.ad.db.PTRDbORMUtil;
import com.wellatro.news.CommonBusinessModule;
import com.wellatro.news.common.util.StorageUtil;
import com.wellatro.news.common.util.ToastUtils;
import com.wellatro.news.tasks.OnDownloadListenerWrapper;
import com.wellatro.news.tasks.YdImageFileDownLoadHelper;
import com.wellatro.news.util.Log;
import com.wellatro.news.util.NetworkUtil;

import java.io.File;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.Timer;
import java.util.TimerTask;

/**
 * Class to help handle the PTR advertisement configs and image downloads.
 */
public class PTRHelper {

    public static final String TAG = "PTRHelper";

    /**
     * Static set of URLs with a download in progress, shared by every caller and created lazily on
     * first use; while a URL is in it, no second download of that URL starts.
     */
    public static Set<String> mDownloadingUrls;

    /**
     * Replaces the stored ad metadata with the given list, and a null or empty list drops all
     * stored data instead. Steps run in order: clearInvalidateData against the new list, one
     * insert per URL and config pair, download scheduling, then dropAllOutdatedData.
     */
    public static void initPTRMeta(ArrayList<PTRConfig> configs) {
        Log.i("AdvertisementLog" + TAG, "updatePTRMeta");
        if(configs!=null&&configs.size()>0) {
            PTRDbORMUtil.clearInvalidateData(configs);
            final ArrayList<String> imgUrls =new ArrayList<>();
            final int len = configs.size();
            for(int i= 0; i<len; i++){
                PTRConfig config = configs.get(i);
                String[] urls = config.image_urls;
                if(urls!=null&&urls.length>0){
                    final int urlLen = urls.length;
                    for(int j=0; j<urlLen; j++){
                        String url = config.image_urls[j];
                        if(!TextUtils.isEmpty(url)) {
                            // Inserted for every occurrence, so a URL shared by two configs is
                            // inserted twice, while the download list below keeps it once.
                            PTRDbORMUtil.insertPTRData(url, config);
                            // The contains check keeps imgUrls in first-seen order without
                            // duplicates; configs with urls [a,b] and [b,c] yield [a,b,c].
                            if (!imgUrls.contains(url)) {
                                imgUrls.add(url);
                            }
                        }
                    }
                }
            }
            schedulePTRImageDownload(imgUrls);
            PTRDbORMUtil.dropAllOutdatedData();
        }
        else{
            PTRDbORMUtil.dropAllData();
        }
    }

    /**
     * Returns whatever PTRDbORMUtil reports for the update.
     */
    public static boolean refreshConfig(PTRConfig config){
        return PTRDbORMUtil.updatePTRConfig(config);
    }

    public static List<PTRConfig> getPTRConfgList(String channelId){
        return PTRDbORMUtil.getAllPTRConigForChannel(channelId);
    }

    /**
     * Every URL gets its own task on one shared Timer with the same one-second delay, so the tasks
     * run one after another on that timer's background thread rather than on the caller's thread.
     */
    public static void schedulePTRImageDownload(ArrayList<String> imgUrls){
        if(imgUrls == null || imgUrls.size() <= 0){
            return;
        }
        final String TAG_TAG = "AdvertisementLog" + TAG;
        final String networkType = NetworkUtil.getNetworkConnectionType();
        // A 2g connection cancels the whole batch before any task is queued; other connection
        // types pass here and are checked again for each URL when its task runs.
        if ("2g".equals(networkType)) {
            return;
        }
        final Timer timer = new Timer();
        for(final String imgUrl: imgUrls){
            final TimerTask downloadTask = new TimerTask(){
                @Override
                public void run() {
                    donwLoadImageFormServer(imgUrl);
               }
            };
            timer.schedule(downloadTask, 1000);
        }
    }

    /**
     * Runs on the timer thread and returns without downloading for an empty URL, a non-wifi
     * connection, a URL already in mDownloadingUrls, no cache path from the database, or a cache
     * file that already exists.
     */
    public static void donwLoadImageFormServer(final String url){
        if(TextUtils.isEmpty (url)){
            return;
        }
        String TAG_TAG = "AdvertisementLog" + TAG;
        final String networkType = NetworkUtil.getNetworkConnectionType();
        // The network type is read again at run time because it may have changed during the
        // one-second delay.
        if (!"wifi".equals(networkType)) {
            return;
        }
        if(mDownloadingUrls==null){
            mDownloadingUrls = new HashSet<>();
        }
        if(mDownloadingUrls.contains(url)){
            return;
        }
        mDownloadingUrls.add(url);
        String cacheFile = PTRDbORMUtil.getImagePath(url);
        if(TextUtils.isEmpty(cacheFile)){
            return;
        }
        File cacheFileSave = new File(cacheFile);
        if(cacheFileSave.exists()){
            return;
        }
        // Both callbacks remove the URL from the set, so after either success or failure a later
        // call can start that URL again.
        PTRImageDownloader downloader = new PTRImageDownloader(url, new PTRImageDownloadListener(){
            @Override
            public void onDownloadFinished(String url) {
                if(mDownloadingUrls!=null){
                    mDownloadingUrls.remove(url);
                }
            }

            @Override
            public void onDownloadFailed(String url) {
                if(mDownloadingUrls!=null){
                    mDownloadingUrls.remove(url);
                }
            }
        });
        downloader.downloadPTRImage();
    }

    /**
     * Downloads one image into the "ptr" subfolder of the image cache directory and reports the
     * outcome to its listener using the URL it was built with.
     */
    public static class PTRImageDownloader{

        public String mUrl;

        public final PTRImageDownloadListener mListener;

        public PTRImageDownloader(String url, PTRImageDownloadListener listener)  {
            mUrl = url;
            mListener = listener;
        }

        public void downloadPTRImage(){
            if (TextUtils.isEmpty(mUrl)) {
                return;
            }
            String ptrImageCacheName =StorageUtil.getImageDigestName(mUrl,
                    0, null);
            String ptrImageCachePath = StorageUtil.getImageCachePath() + "/ptr";
            File folder = new File(ptrImageCachePath);
            if (!folder.exists()) {
                // mkdir creates only the last directory level; a failure is only logged and the
                // download still goes ahead.
                if (!folder.mkdir()) {
                    Log.e("AdvertisementLog", "Create splash image temp folder failed.");
                }
            }
            String ptrTempImageFile = ptrImageCachePath + "/" + ptrImageCacheName;
            YdImageFileDownLoadHelper.downloadImageFile(mUrl, ptrTempImageFile, new OnDownloadListenerWrapper() {
                @Override
                public void onFinish(String url, File savedFile) {
                    super.onFinish(url, savedFile);
                    // Reports mUrl rather than the callback's url argument, so the key matches
                    // what was added to mDownloadingUrls.
                    if(mListener!=null){
                        mListener.onDownloadFinished(mUrl);
                    }
                    // On a debug server a toast names the URL; any exception from showing it is
                    // logged and swallowed so the listener result above still stands.
                    if (CommonBusinessModule.getInstance().isDebugServer()) {
                        // Only shows for debug server.
                        try {
                            ToastUtils.showLong(AdvertisementModule.getApplicationContext(), "下载ptr广告图片" + mUrl);
                        } catch (Exception ex) {
                            Log.e("AdvertisementLog", "Cannot show toast.");
                        }
                    }
                }

                @Override
                public void onError(String url, String message) {
                    super.onError(url, message);
                    // A failure is reported the same way and is also keyed by mUrl.
                    if(mListener!=null){
                        mListener.onDownloadFailed(mUrl);
                    }
                    if (CommonBusinessModule.getInstance().isDebugServer()) {
                        // Only shows for debug server.
                        try {
                            ToastUtils.showLong(AdvertisementModule.getApplicationContext(), "下载ptr广告图片 " + mUrl + " 失败");
                        } catch (Exception ex) {
                            Log.e("AdvertisementLog", "Cannot show toast.");
                        }
                    }
                }
            });
        }
    }

    /**
     * PTRImageDownloader calls onDownloadFinished from the helper's finish callback and
     * onDownloadFailed from its error callback, in both cases passing the URL it was constructed
     * with.
     */
    public static interface PTRImageDownloadListener{
        public void onDownloadFinished(String url);

        public void onDownloadFailed(String url);
    }

}
