/*
 * Helpers for the active account's avatar and identity, plus file-copy routines used by the avatar
 * cache. The avatar is stored under StorageUtil.getCacheFileName(url, 0, null). setProfileImage
 * reads that file, downloadProfileImage writes it, and copyProfileImageAndUpdataInfo fills it from
 * the locally saved avatar. When setProfileImage misses the cache it starts a download and leaves
 * the view as it is. The download posts AccountInformationChangeEvent on completion so listeners
 * can redraw. setUserInfo separately fills an author name and icon from a video or live card.
 */
package com.wellatro.news.ui.navibar;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Environment;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.wellatro.news.HipuConstants;
import com.wellatro.news.R;
import com.wellatro.news.common.util.StorageUtil;
import com.wellatro.news.data.GlobalDataCache;
import com.wellatro.news.data.HipuAccount;
import com.wellatro.news.event.ui.AccountInformationChangeEvent;
import com.wellatro.news.image.YdNetworkImageView;
import com.wellatro.news.tasks.OnDownloadListenerWrapper;
import com.wellatro.news.tasks.YdImageFileDownLoadHelper;
import com.wellatro.news.ui.newslist.data.BaseVideoLiveCard;
import com.wellatro.news.util.BitmapUtils;
import com.wellatro.news.util.ContextUtil;
import com.wellatro.news.util.Log;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

import org.greenrobot.eventbus.EventBus;

public class AccountUtils {
    public static String TAG = "AccountUtils";

    /**
     * 账号不存在、username以“HG_”开始或没有头像时使用默认头像
     */
    public static boolean isUseDefaultProfileIcon() {
        HipuAccount a = GlobalDataCache.getInstance().getActiveAccount();
        if (a == null) {
            return true;
        }
        if (a.username != null && a.username.startsWith("HG_")) {
            return true;
        }else {
            return TextUtils.isEmpty(a.profileImage);
        }
    }

    /**
     * Returns "" rather than null when there is no account or no utk, so callers can compare
     * strings without null checks.
     */
    public static String getCurrentAccountUtk() {
        HipuAccount a = GlobalDataCache.getInstance().getActiveAccount();
        if (a == null || a.utk == null) {
            return "";
        }
        return a.utk;
    }

    public static void downloadProfileImage() {
        HipuAccount a = GlobalDataCache.getInstance().getActiveAccount();
        // Reads the active account without a null check, so this should only be called once an
        // account exists. setProfileImage calls it only on the non-default path.
        String url = a.profileImage;
        Log.d(TAG, "downloadProfileImage url = " + url);
        // Uses the same cache-name call as setProfileImage, so the downloaded file is exactly the
        // one the next setProfileImage finds.
        String localFile = StorageUtil.getCacheFileName(url, 0, null);
        YdImageFileDownLoadHelper.downloadImageFile(url, localFile, new OnDownloadListenerWrapper() {

            @Override
            public void onStart(String url, long size, long total, float progress) {
                super.onStart(url, size, total, progress);
            }

            @Override
            public void onPause(String url) {
                super.onPause(url);
            }

            @Override
            public void onProgress(String url, long size, long total, float progress) {
                super.onProgress(url, size, total, progress);
            }

            @Override
            public void onFinish(String url, File file) {
                super.onFinish(url, file);
                //当下载完用户头像后才能设置用户信息改变的事件，否则刷新的时候读不到头像。
                EventBus.getDefault().post(new AccountInformationChangeEvent());
            }

            @Override
            public void onError(String url, String error) {
                super.onError(url, error);
            }

            @Override
            public void onCancel(String url) {
                super.onCancel(url);
            }
        });
    }

    /**
     * With no active account the current utk is "", so only an empty utk (not null) counts as
     * mine.
     */
    public static boolean isMine(String utk){
        return TextUtils.equals(utk, AccountUtils.getCurrentAccountUtk());
    }

    /**
     * The author comes from the first source present: UGC info, then the we-media channel, then
     * the card's own source fields. Within the last source, an empty sourceName falls back to
     * source.
     */
    public static void setUserInfo(YdNetworkImageView iconView, TextView nameView, BaseVideoLiveCard card) {
        if (card == null) {
            return;
        }
        String nickName = null;
        String icon = null;
        if (card.getUgcInfo() != null) {
            nickName = card.getUgcInfo().nikeName;
            icon = card.getUgcInfo().profile;
        } else if (card.getWeMediaChannel() != null) {
            nickName = card.getWeMediaChannel().name;
            icon = card.getWeMediaChannel().image;
        } else {
            nickName = card.sourceName;
            icon = card.sourcePic;
            if (TextUtils.isEmpty(nickName)) {
                nickName = card.source;
            }
        }
        // An empty name hides the name view, so a recycled row never shows a stale author. An
        // empty icon, however, leaves whatever image the view already had.
        if (nameView != null) {
            if (!TextUtils.isEmpty(nickName)) {
                nameView.setText(nickName);
                nameView.setVisibility(View.VISIBLE);
            } else {
                nameView.setVisibility(View.GONE);
            }
        }
        if (!TextUtils.isEmpty(icon) && iconView != null) {
            // The last argument is true only when the icon string starts with "http".
            iconView.setImageUrl(icon, 4, icon.startsWith("http"));
        }
    }

    /**
     * 设置头像：有缓存时使用缓存，否则下载
     */
    public static void setProfileImage(final ImageView profileImage){

        if(null == profileImage){
            return;
        }

        // The default icon is chosen before the account is read a second time, so that check
        // already covers the no-account case.
        if(isUseDefaultProfileIcon()){
            if (HipuConstants.ZIXUN_VERSION) {
                profileImage.setImageResource(R.drawable.profile_default_icon_zixun);
            }else{
                profileImage.setImageResource(R.drawable.profile_default_icon);
            }
        }else {
            HipuAccount a = GlobalDataCache.getInstance().getActiveAccount();
            if (a == null) {
                return;
            }
            String url = a.profileImage;

            Bitmap bitmap = null;
            String localFile = StorageUtil.getCacheFileName(url, 0, null);
            File file = new File(localFile);
            if (file.exists()) {
                bitmap = getBitmap(localFile);
            }
            // A missing file and an undecodable file are handled the same way: a download is
            // started and the view is not touched now. The image shows up after the change event
            // triggers a redraw.
            if (bitmap == null) {
                downloadProfileImage();
            } else {
                Log.d(TAG, "setProfileImage has cache");
                setImageBitmap(profileImage, bitmap);
            }
        }
    }

    /**
     * Example: if the cache path resolves to an empty string, this returns "/avatar.jpg".
     */
    public static String getSavedAvaterPath() {
        return _getBaseCachePath() + "/avatar.jpg";
    }


    public static String getBaseCachePath() {
        return _getBaseCachePath();
    }

    /**
     * 获取当前app的cache目录，有外部的用外部的，无外部的用内部的
     */
    public static String _getBaseCachePath() {
        File parentFile= null;
        Context context = ContextUtil.getContext();
        try {
            // External cache is used when the media is mounted or external storage is not
            // removable. If the chosen directory comes back null, getPath throws, the exception is
            // caught, and "" is returned.
            if (Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState()) || !Environment.isExternalStorageRemovable()) {
                parentFile = context.getExternalCacheDir();
            } else {
                parentFile = context.getCacheDir();
            }
            return parentFile.getPath();
        } catch (NullPointerException e) {}
        return "";
    }

    /**
     * 获取bitmap，解码失败时删除该文件
     */
    public static Bitmap getBitmap(String localFile) {
        Bitmap b = null;
        try {
            // decodeFile usually signals failure by returning null, which leaves the file in
            // place. The file is deleted only when decoding throws.
            b = BitmapFactory.decodeFile(localFile);
        } catch (Exception e) {
            new File(localFile).delete();
            b = null;
        }
        return b;
    }

    /**
     * 设置个人信息的头部区域图像为round图形
     */
    public static void setImageBitmap(ImageView profileImage, Bitmap bitmap) {
        if (null != profileImage && null != bitmap) {
            Bitmap roundBitmap = BitmapUtils.toRoundBitmap(bitmap);
            profileImage.setImageBitmap(roundBitmap);
        }
    }

    /**
     * Copies the locally saved avatar into the cache slot of the new URL, so the next
     * setProfileImage finds it without downloading. It does nothing when the URL is empty or
     * equals the account's current image. It also reads the active account without a null check.
     */
    public static void copyProfileImageAndUpdataInfo(String url) {
        HipuAccount a = GlobalDataCache.getInstance().getActiveAccount();
        if (!TextUtils.isEmpty(url) && !url.equals(a.profileImage)) {

            try {
                copyFile(getSavedAvaterPath(), StorageUtil.getCacheFileName(url, 0, null));
            } catch (Exception e) {
                e.printStackTrace();
            }

        }
    }

    /**
     * A missing, non-file or unreadable source is skipped silently with no exception, and missing
     * parent directories of the destination are created.
     */
    public static void copyFile(String srcFileName, String dstFileName) throws IOException {
        if (TextUtils.isEmpty(srcFileName)) {
            return;
        }
        if (TextUtils.isEmpty(dstFileName)) {
            return ;
        }

        File src = new File(srcFileName);
        File dst = new File(dstFileName);

        if (src.exists() && src.isFile() && src.canRead()) {
            if (dst.getParentFile() != null && !dst.getParentFile().exists()) {
                dst.getParentFile().mkdirs();
            }

            InputStream input = new FileInputStream(srcFileName);
            OutputStream output = new FileOutputStream(dstFileName);
            try {
                long fileLen = src.length();
                // copyStream closes both streams. On a copy failure the partial destination is
                // deleted and the error is rethrown.
                AccountUtils.copyStream(input, output, fileLen);

            } catch (IOException e) {
                if (dst.exists()) {
                    dst.delete();
                }
                throw e;
            }
        }

    }

    /**
     * 复制流并关闭两端；countBytes大于0时校验复制的字节数
     */
    public static void copyStream(InputStream in, OutputStream out, long countBytes) throws IOException {
        if (in == null || out == null) {
            return;
        }
        // The count is an int, so a copy of 2 GiB or more wraps, and then a positive countBytes
        // check fails.
        int total = 0;
        BufferedInputStream bis = new BufferedInputStream(in);
        BufferedOutputStream bos = new BufferedOutputStream(out);
        try {
            byte[] buf = new byte[4096];
            // Example: a 10000-byte file is read as 4096, 4096 and 1808 bytes, giving a total of
            // 10000, which matches src.length().
            int readsize = bis.read(buf);
            while (readsize != -1) {
                bos.write(buf, 0, readsize);
                total += readsize;
                readsize = bis.read(buf);
            }
            bos.flush();
        } finally {
            bis.close();
            bos.close();
        }

        // The check runs after both streams are closed, so a mismatch still releases them. A
        // countBytes of 0 or less skips the check.
        if (countBytes > 0 && total != countBytes) {
            throw new IOException("copy is not completed");
        }
    }

}
