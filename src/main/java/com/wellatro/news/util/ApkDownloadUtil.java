/*
 * Starts APK downloads along two routes. downloadApk wraps the URL in a bare AdvertisementCard and
 * passes it to AdDownloadManagerUtil. downloadFile asks for consent on a metered network, then
 * doDownload queues the URL on the shared YDDownloadManager with an ApkDownloadListener. That
 * listener's onFinish hands the downloaded file to InstallPackageFileUtil.trySilentInstall along
 * with the caller's download source.
 */
package com.wellatro.news.util;

import com.jalrelia.wellatro.R;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.text.TextUtils;

import com.wellatro.ad.data.AdvertisementCard;
import com.wellatro.ad.download.AdDownloadManagerUtil;
import com.wellatro.ad.util.InstallPackageFileUtil;
import com.wellatro.news.thread.ThreadUtils;
import com.wellatro.news.ui.widgets.dialog.SimpleDialog;
import com.wellatro.yddownload.data.DownloadEntity;
import com.wellatro.yddownload.download.DownloadEntityBuilder;
import com.wellatro.yddownload.download.YDDownloadListener;
import com.wellatro.yddownload.download.YDDownloadManager;

import java.io.File;

public class ApkDownloadUtil {

    /**
     * Returns false on every path, even after a download has been handed off. The label defaults
     * to getUrlFileName(url) and is replaced by a non-empty fileLabel. An empty fileName becomes
     * the label plus ".apk", so fileLabel "game" with no fileName gives "game.apk".
     */
    public static boolean downloadApk(Context context, final String url, final String fileLabel, final String fileName, String logId){
        if (TextUtils.isEmpty(url)) {
            return false;
        }

        final AdvertisementCard ad = new AdvertisementCard();
        ad.summary = "";
        ad.actionUrl = url;

        String fileLabelDeal = AdDownloadManagerUtil.getUrlFileName(ad.actionUrl);
        String fileNameDeal;

        if (!TextUtils.isEmpty(fileLabel)) {
            fileLabelDeal = fileLabel;
        }

        if (TextUtils.isEmpty(fileName)) {
            fileNameDeal = fileLabelDeal+".apk";
        } else {
            fileNameDeal = fileName;
        }

        // The suffix test is literal, so a URL ending in ".apk?v=2" takes the second branch. Only
        // this branch passes the computed label and file name; the other call gets just the card.
        if(ad.actionUrl.endsWith(".apk")){
            AdDownloadManagerUtil.downloadFile(context,ad, fileLabelDeal,fileNameDeal, false, -1);
            return false;
        }
        AdDownloadManagerUtil.retreiveNameAnddownloadFile(context, ad, false , true, -1);
        return false;
    }

    /**
     * The dialog is shown only for an Activity that is not finishing. For any other Context this
     * returns without calling the listener, so neither button callback ever runs.
     */
    public static void showDownloadAutoTip(Context context , SimpleDialog.SimpleListener listener) {
        if ((!(context instanceof Activity) ) || ((Activity)context).isFinishing() )
            return;
        SimpleDialog.SimpleDialogBuilder builder = new SimpleDialog.SimpleDialogBuilder()
                .setMessage(context.getString(R.string.auto_download_app_tip))
                .setLeftBtnStr(context.getString(R.string.auto_download_declare))
                .setRightBtnStr(context.getString(R.string.auto_download_sub))
                .setSimpleListener(listener);
        Dialog dialog = builder.createDialog(context);
        dialog.show();
    }

    public static void doDownload(final Context context , final String downloadUrl, final int downloadSource){
        final YDDownloadManager manager = YDDownloadManager.Companion.getInstance();
        File file = YDDownloadManager.Companion.getInstance().getFile(downloadUrl, false);
        // The toast appears only when no file exists for the URL and the manager is not already
        // running it. Taps on a finished or running download therefore stay silent.
        final boolean needPrompt = ( (file == null || !file.exists()) && !manager.isExcuting(downloadUrl));
        if (needPrompt)
            CustomizedToastUtil.showPrompt("开始下载", true);
        ThreadUtils.exec(new Runnable() {
            @Override
            public void run() {
                // Re-checked on the worker thread, since the same URL may have been queued after
                // the check above; in that case a second addTask for it is skipped.
                if (manager.isExcuting(downloadUrl)) {
                    return;
                }
                DownloadEntity downloadEntity = new DownloadEntityBuilder()
                        .setUrl(downloadUrl)
                        .build();
                manager.addTask(downloadEntity, new ApkDownloadListener(context , downloadSource));


            }
        });
    }

    public static void downloadFile(final Context context , final String downloadUrl, final int downloadSource){
        // On a metered network the download waits for the right button of the tip dialog, and the
        // left button only dismisses it. Otherwise doDownload runs at once.
        if (NetworkUtil.isNetworkMetered()) {
            ApkDownloadUtil.showDownloadAutoTip(context, new SimpleDialog.SimpleListener() {
                @Override
                public void onBtnLeftClick(Dialog dialog) {
                    dialog.dismiss();
                }

                @Override
                public void onBtnRightClick(Dialog dialog) {
                    dialog.dismiss();
                    doDownload(context , downloadUrl, downloadSource);
                }
            });
        } else {
            doDownload(context , downloadUrl, downloadSource);
        }
    }
    /**
     * Only onFinish acts; the other callbacks are empty. mDownloadSource is passed unchanged to
     * the install call.
     */
    public static class ApkDownloadListener implements YDDownloadListener{

        public Context mContext;
        public int mDownloadSource;

        public ApkDownloadListener(Context context, int downloadSource){
            mContext = context;
            mDownloadSource = downloadSource;
        }

        @Override
        public void onStart(String downloadUrl, long offset, long length, float percent) {
        }
        @Override
        public void onProgress(String downloadUrl, long offset, long length, float percent) {
        }
        @Override
        public void onFinish(String downloadUrl, File targetFile) {
            try {
                // Looks the file up by URL through the manager instead of using targetFile, and
                // stops if it is absent. Exceptions from the lookup or the install are caught and
                // printed.
                File file = YDDownloadManager.Companion.getInstance().getFile(downloadUrl, false);
                if (file == null || !file.exists()) {
                    return;
                }
                String realPath = file.getAbsolutePath();
                InstallPackageFileUtil.trySilentInstall(mContext, realPath, null, mDownloadSource);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        @Override
        public void onError(String downloadUrl, String desc) {

        }

        @Override
        public void onPause(String downloadUrl) {

        }

        @Override
        public void onResume(String downloadUrl, long offset, long length, float percent) {

        }

        @Override
        public void onCancel(String downloadUrl) {

        }
    }

}
