/*
 * Static helpers for the signed-in account's avatar and for author display. setProfileImage shows
 * a fixed image for guests; otherwise it decodes the avatar cached at the path ImageFileUtils
 * derives from the profile URL, and if that is missing or unreadable it starts
 * downloadProfileImage, which posts a ToggleEvent2 on EventBus from its onComplete callback.
 * copyFile and copyStream do a length-checked copy, and bindAuthorInfo fills a name and picture
 * from a video card.
 */
package unnamed;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Environment;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.wellatro.news.data.HipuAccount;
import com.wellatro.news.image.YdNetworkImageView;
import com.wellatro.news.ui.newslist.data.BaseVideoLiveCard;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

import org.greenrobot.eventbus.EventBus;
import com.wellatro.news.util.ContextUtil;
import com.wellatro.news.util.LogUtils;

public class AvatarUtils {
    public static String TAG = "AccountUtils";

    public static String getDefaultCacheDirPath() {
        return getCacheDirPath();
    }

    public static void downloadProfileImage() {
        // The account is read without a null check, so an account must be loaded before this is
        // called.
        String profile = DataCacheManager.getInstance().getAccount().profileImageUrl;
        LogUtils.d(TAG, "downloadProfileImage url = " + profile);
        String path = ImageFileUtils.getCachePath(profile, 0, null);
        // Only onComplete adds behavior, posting ToggleEvent2; the other overrides just call the
        // adapter's implementation.
        DownloadUtils.startDownloadToPath(profile, path, new DownloadListenerAdapter() {

            @Override
            public void onProgress(String url, long current, long total, float rate) {
                super.onProgress(url, current, total, rate);
            }

            @Override
            public void onStart(String url) {
                super.onStart(url);
            }

            @Override
            public void onCancel(String url) {
                super.onCancel(url);
            }

            @Override
            public void onComplete(String url, File file) {
                super.onComplete(url, file);
                EventBus.getDefault().post(new ToggleEvent2());
            }

            @Override
            public void onWriteProgress(String url, long current, long total,
                          float rate) {
                super.onWriteProgress(url, current, total, rate);
            }

            @Override
            public void onError(String url, String error) {
                super.onError(url, error);
            }
        });
    }

    public static String getAvatarPath() {
        // Fixed file name inside the cache directory; if the directory lookup failed, the result
        // is just "/avatar.jpg".
        return getCacheDirPath() + "/avatar.jpg";
    }

    public static String getCacheDirPath() {
        Context appContext = ContextUtil.getContext();
        try {
            // External cache is chosen when storage is mounted or not removable;
            // getExternalCacheDir can still return null, and that NullPointerException is caught
            // below.
            return (Environment.MEDIA_MOUNTED.equals(Environment
                    .getExternalStorageState()) ||
                    !Environment.isExternalStorageRemovable()) ? appContext
                    .getExternalCacheDir().getPath() : appContext.getCacheDir()
                    .getPath();
        } catch (NullPointerException e) {
            return "";
        }
    }

    public static String getAccountRid() {
        HipuAccount account = DataCacheManager.getInstance().getAccount();
        // An empty string comes back when there is no account or no rid, so in that case
        // isCurrentAccount("") is true and isCurrentAccount(null) is false.
        if (account != null && account.rid != null) {
            return account.rid;
        }
        return "";
    }

    public static boolean isCurrentAccount(String rid) {
        return TextUtils.equals(rid, getAccountRid());
    }

    public static boolean isGuestAccount() {
        HipuAccount account = DataCacheManager.getInstance().getAccount();
        if (account == null) {
            return true;
        } else {
            // A username starting with HG_ always counts as guest; otherwise the account is a
            // guest only when profileImageUrl is empty. Example: username "user1" with a URL set
            // gives false, while "HG_1" gives true either way.
            return account.username == null || !account.username.startsWith("HG_") ? TextUtils
                    .isEmpty(account.profileImageUrl) : true;
        }
    }

    public static void copyAvatarFromCache(String rid) {
        HipuAccount account = DataCacheManager.getInstance().getAccount();
        // Skips an empty rid or one equal to profileImageUrl; otherwise copies avatar.jpg to the
        // cache path ImageFileUtils gives for rid, printing and swallowing any failure.
        if (!TextUtils.isEmpty(rid) && !rid.equals(account.profileImageUrl)) {
            try {
                copyFile(getAvatarPath(), ImageFileUtils.getCachePath(rid, 0, null));
            } catch (Exception ex) {
                ex.printStackTrace();
            }
        }
    }

    /**
     * 目标文件存在会被覆盖；目标不存在会被创建
     */
    public static void copyFile(String srcAbsolutePath,
                                String dstAbsolutePath) throws IOException {
        // Both paths must be non-empty and the source an existing readable file; otherwise it
        // returns without copying and without an error.
        if (TextUtils.isEmpty(srcAbsolutePath)
                || TextUtils.isEmpty(dstAbsolutePath)) {
            return;
        }
        File source = new File(srcAbsolutePath);
        File target = new File(dstAbsolutePath);
        if (!source.exists() || !source.isFile() || !source.canRead()) {
            return;
        }

        if (target.getParentFile() != null && !target.getParentFile().exists()) {
            target.getParentFile().mkdirs();
        }
        FileInputStream fis = new FileInputStream(srcAbsolutePath);
        FileOutputStream fos = new FileOutputStream(dstAbsolutePath);
        try {
            // The source length is passed so copyStream can detect a short copy; on an IOException
            // the partly written target is deleted and the exception rethrown.
            copyStream(fis, fos, source.length());
        } catch (IOException e) {
            if (target.exists()) {
                target.delete();
            }
            throw e;
        }
    }

    public static void copyStream(InputStream srcStream, OutputStream dstStream,
                                   long srcStreamTotalLength) throws IOException {
        if (srcStream == null || dstStream == null) {
            return;
        }
        BufferedInputStream bis = new BufferedInputStream(srcStream);
        BufferedOutputStream bos = new BufferedOutputStream(dstStream);
        try {
            // Copies in 4 KiB chunks while counting bytes. Example: expected length 10000, but the
            // stream ends after 8192 bytes, so the check below throws.
            byte[] buf = new byte[4 * 1024];
            int curBufRead;
            int bytesWritten = 0;
            while ((curBufRead = bis.read(buf)) != -1) {
                bos.write(buf, 0, curBufRead);
                bytesWritten += curBufRead;
            }
            bos.flush();
            // An expected length of 0 or less turns the completeness check off.
            if (srcStreamTotalLength > 0 && bytesWritten != srcStreamTotalLength) {
                throw new IOException("copy is not completed");
            }
        } finally {
            // Both streams are closed here whether or not the copy failed; closing the buffered
            // wrappers also closes the streams passed in.
            bis.close();
            bos.close();
        }
    }

    public static void setProfileImage(ImageView imageView) {
        if (imageView == null) {
            return;
        }
        if (isGuestAccount()) {
            if (UrlConstants.TRUE_VALUE) {
                imageView.setImageResource(2131233037);
            } else {
                imageView.setImageResource(2131233005);
            }
        } else {
            HipuAccount account = DataCacheManager.getInstance().getAccount();
            if (account == null) {
                return;
            }
            String accountProfile = account.profileImageUrl;
            Bitmap bitmap = null;
            String path = ImageFileUtils.getCachePath(accountProfile, 0, null);
            // The cache file is decoded only if it exists; a missing or undecodable file starts a
            // download and leaves the ImageView unchanged for now.
            if (new File(path).exists()) {
                bitmap = decodeBitmap(path);
            }
            if (bitmap == null) {
                downloadProfileImage();
            } else {
                LogUtils.d(TAG, "setProfileImage has cache");
                setProfileBitmap(imageView, bitmap);
            }
        }
    }

    public static void setProfileBitmap(ImageView profileImage, Bitmap bitmap) {
        if (profileImage != null && bitmap != null) {
            profileImage.setImageBitmap(BitmapScaler.scale(bitmap));
        }
    }

    public static Bitmap decodeBitmap(String filePath) {
        Bitmap bitmap;
        try {
            // decodeFile gives null for data it cannot decode; a thrown exception also deletes the
            // file, so the next setProfileImage finds no cache and downloads again.
            bitmap = BitmapFactory.decodeFile(filePath);
        } catch (Exception eh) {
            new File(filePath).delete();
            bitmap = null;
        }
        return bitmap;
    }

    public static void bindAuthorInfo(YdNetworkImageView imageView, TextView nameTextView, BaseVideoLiveCard videoLiveCard) {
        if (videoLiveCard == null) {
            return;
        }
        String nickName;
        String proFile;
        // Name and picture come from the first source present: getUgcInfo(), then
        // getWeMediaChannel(), then the card's own source fields, where an empty sourceName falls
        // back to source.
        if (videoLiveCard.getUgcInfo() != null) {
            nickName = videoLiveCard.getUgcInfo().nikeName;
            proFile = videoLiveCard.getUgcInfo().profile;
        } else if (videoLiveCard.getWeMediaChannel() != null) {
            nickName = videoLiveCard.getWeMediaChannel().name;
            proFile = videoLiveCard.getWeMediaChannel().image;
        } else {
            nickName = videoLiveCard.sourceName;
            proFile = videoLiveCard.sourcePic;
            if (TextUtils.isEmpty(nickName)) {
                nickName = videoLiveCard.source;
            }
        }

        if (nameTextView != null) {
            if (!TextUtils.isEmpty(nickName)) {
                nameTextView.setText(nickName);
                nameTextView.setVisibility(View.VISIBLE);
            } else {
                nameTextView.setVisibility(View.GONE);
            }
        }
        if (!TextUtils.isEmpty(proFile) && imageView != null) {
            // Any "http" prefix, including "https", passes true as the third argument; other
            // strings pass false.
            if (proFile.startsWith("http")) {
                imageView.setImageUrl(proFile, 4, true);
            } else {
                imageView.setImageUrl(proFile, 4, false);
            }
        }
    }
}
