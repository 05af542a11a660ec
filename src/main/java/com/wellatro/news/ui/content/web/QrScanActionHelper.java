/*
 * Gets an image from a page into a local file and looks for a QR code in it. downloadOrdecodeImage
 * fills qrScanFile, either by downloading an http(s) URL or by writing out a base64 data URI, and
 * reports through QrScanInterface. canShowQrButton and scanQrBitmap then decode that file, so they
 * only succeed after a download or write has finished. A decoded http(s) link opens in the
 * /m/adwebview route.
 */
package com.wellatro.news.ui.content.web;

import android.Manifest;
import android.content.Context;
import android.graphics.BitmapFactory;
import android.text.TextUtils;

import com.wellatro.news.arouter.ARouterWrapper;
import com.wellatro.news.common.util.PermissionUtil;
import com.wellatro.news.common.util.StorageUtil;
import com.wellatro.news.plugin.QrUtils;
import com.wellatro.news.thread.ThreadUtils;
import com.wellatro.news.util.BitmapUtils;
import com.wellatro.news.util.CustomizedToastUtil;
import com.wellatro.news.util.FileUtil;
import com.wellatro.yddownload.download.DownloadEntityBuilder;
import com.wellatro.yddownload.download.YDDownloadManager;
import com.wellatro.yddownload.download.YDDownloadSimpleListener;

import java.io.File;

public class QrScanActionHelper {

    public Context mContext;
    /**
     * Last image written or found; null until downloadOrdecodeImage succeeds, and replaced by each
     * later success.
     */
    public File qrScanFile;
    public QrScanInterface mQrScanInterface;

    public QrScanActionHelper(Context context) {
        mContext = context;
    }

    public interface QrScanInterface {
        void onFinish(File file);

        void onFailed();
    }

    public boolean canShowQrButton() {
        if (getQrScanFile() == null) {
            return false;
        }
        // Decodes the file on the calling thread; any non-empty decoded text counts, whatever its
        // scheme.
        String decodeString = QrUtils.decode(BitmapFactory.decodeFile(getQrScanFile().getAbsolutePath()));
        return !TextUtils.isEmpty(decodeString);
    }

    public void scanQrBitmap() {
        if (getQrScanFile() == null) {
            CustomizedToastUtil.showPrompt(mContext.getString(2131886535), false);
            return;
        }
        String decodeString = QrUtils.decode(BitmapFactory.decodeFile(getQrScanFile().getAbsolutePath()));
        if (TextUtils.isEmpty(decodeString)) {
            CustomizedToastUtil.showPrompt(mContext.getString(2131886535), false);
            return;
        }

        // Only http and https links are opened; any other decoded text shows the same prompt as a
        // failed decode.
        if (!decodeString.startsWith("https://")
                && !decodeString.startsWith("http://")) {
            CustomizedToastUtil.showPrompt(mContext.getString(2131886535), false);
        } else {
            jumpQrLandingPage(decodeString);
        }
    }

    public final void jumpQrLandingPage(String decodeString) {
        ARouterWrapper.getInstance().build("/m/adwebview")
                .withString("url", decodeString).navigation(mContext);
    }

    public void downloadOrdecodeImage(final String imgurl) {
        // Without the storage permission group the call returns with no callback.
        if (!PermissionUtil.hasPermissionGroup(Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
            return;
        }
        // Schemes other than http(s) and a base64 data image fall through and do nothing.
        if (imgurl.startsWith("https://") || imgurl.startsWith("http://")) {
            // The suffix lookup, file check and download start run on the logic thread, so
            // onFinish for a reused file arrives there too.
            ThreadUtils.post2Logic(new Runnable() {
                @Override
                public void run() {
                    // For ".../a.png" the last dot is 4 chars from the end, so suffix is ".png"; a
                    // longer tail gives an empty suffix.
                    int index = imgurl.lastIndexOf('.');
                    String suffix = "";
                    if (imgurl.length() - index <= 4) {
                        suffix = imgurl.substring(index);
                    }

                    final String saveName = FileUtil.getSaveName(suffix);
                    final File file = new File(saveName);
                    // An earlier download under the same name is reused without the network.
                    if (file.exists()) {
                        qrScanFile = file;
                        if (mQrScanInterface != null) {
                            mQrScanInterface.onFinish(file);
                        }
                        return;
                    }

                    YDDownloadManager.Companion.getInstance().addTask(new DownloadEntityBuilder().setUrl(imgurl).setName(saveName).absolutePath(true)
                            .build(), new YDDownloadSimpleListener() {
                        @Override
                        public void onFinish(String url, File file) {
                            // A finish with no file on disk is reported as onFailed.
                            if (file.exists()) {
                                qrScanFile = file;
                                if (mQrScanInterface != null) {
                                    mQrScanInterface.onFinish(file);
                                }
                            } else {
                                if (mQrScanInterface != null) {
                                    mQrScanInterface.onFailed();
                                }
                            }
                        }

                        @Override
                        public void onError(String url, String message) {
                            if (mQrScanInterface != null) {
                                mQrScanInterface.onFailed();
                            }
                        }
                    });
                }
            });
        } else if (imgurl.startsWith("data:image") && imgurl.contains("base64")) {
            // data:image/jpg;base64,
            final String imageType = imgurl.substring(11, imgurl.indexOf(';'));
            // imageType is the text after "data:image/" up to the first ';' (jpg in the sample
            // above), and the payload starts after "base64,".
            final String base64Str = imgurl.substring(imgurl.indexOf("base64,") + 7);

            if (!TextUtils.isEmpty(base64Str) && !TextUtils.isEmpty(imageType)) {
                // The name is derived from imgurl, so a repeated data URI finds the file written
                // before.
                final String fullPath = StorageUtil.getImageCachePath() + "/" + StorageUtil.getImageDigestName(imgurl, 0, null);
                final File file = new File(fullPath);
                if (file.exists()) {
                    qrScanFile = file;
                    if (mQrScanInterface != null) {
                        mQrScanInterface.onFinish(file);
                    }
                    return;
                }

                // Runs after writing; if the file is still absent, neither onFinish nor onFailed
                // is called.
                BitmapUtils.base64ToFile(base64Str, fullPath, new Runnable() {
                    @Override
                    public void run() {
                        File file = new File(fullPath);
                        if (file.exists()) {
                            qrScanFile = file;
                            if (mQrScanInterface != null) {
                                mQrScanInterface.onFinish(qrScanFile);
                            }
                        }
                    }
                });

            } else if (mQrScanInterface != null) {
                mQrScanInterface.onFailed();
            }

        }
    }

    public File getQrScanFile() {
        return qrScanFile;
    }

    public void setQrScanInterface(QrScanInterface qrScanInterface) {
        mQrScanInterface = qrScanInterface;
    }
}
