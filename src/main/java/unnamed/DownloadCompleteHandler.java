/*
 * Handles download callbacks, acting only on completion; the other callbacks do nothing. On finish
 * with autoInstall off, the user gets a prompt naming the saved file's path. With autoInstall on,
 * the APK's package info is read, and the file is installed if the check passes or deleted
 * otherwise.
 */
package unnamed;

import com.jalrelia.wellatro.R;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.text.TextUtils;

import java.io.File;
import com.wellatro.ad.install.Installer;
import com.wellatro.news.util.CustomizedToastUtil;
import com.wellatro.news.util.ResourceUtil;

public class DownloadCompleteHandler implements DownloadCallback {
    public Context context;
    public boolean autoInstall;

    public DownloadCompleteHandler(Context context, boolean autoInstall) {
        this.context = context;
        this.autoInstall = autoInstall;
    }

    @Override
    public void onStart(String url) { }

    @Override
    public void onProgressUpdate(String url, long downloadedSize, long totalSize, float percent) { }

    @Override
    public void onSpeedChanged(String url, long downloadedSize, long totalSize, float speed) { }

    @Override
    public void onBuffering(String url, long downloadedSize, long totalSize, float percent) { }

    @Override
    public void onError(String url, String error) { }

    @Override
    public void onFinish(String url, File file) {
        if (!autoInstall) {
            // The format string receives the absolute path as its only argument.
            CustomizedToastUtil.showPrompt(String.format(ResourceUtil.getString(R.string.push_download_hint), file.getAbsolutePath()), true);
            return;
        }
        installOrDiscard(file.getAbsolutePath(), context);
    }

    @Override
    public void onCancel(String downloadUrl) { }

    /**
     * Returns false for an empty path, a missing file or an archive the package manager cannot
     * read. An archive with an empty package name passes; otherwise the name must not match
     * isBlockedPackage.
     */
    public final boolean isSafeToInstall(Context context, String apkPath) {
        if (!TextUtils.isEmpty(apkPath) && new File(apkPath).exists()) {
            PackageInfo packageArchiveInfo = getArchivePackageInfo(context, apkPath);
            if (packageArchiveInfo == null) {
                return false;
            }
            String packageName = packageArchiveInfo.packageName;
            return !TextUtils.isEmpty(packageName) ? !isBlockedPackage(packageName) : true;
        } else {
            return false;
        }
    }

    public final PackageInfo getArchivePackageInfo(Context context, String apkPath) {
        PackageInfo packageInfo = null;
        try {
            // Any Throwable, not just a parse failure, yields null here, which isSafeToInstall
            // turns into a rejection and so a deleted file.
            packageInfo = context.getPackageManager().getPackageArchiveInfo(apkPath, 16384);
        } catch (Throwable e) {
            e.printStackTrace();
        }
        return packageInfo;
    }

    public final boolean isBlockedPackage(String packageName) {
        if (TextUtils.isEmpty(packageName)) {
            return false;
        }
        // Matching is by substring, so any package name containing one of these strings, including
        // longer names built on them, is blocked.
        return packageName.contains("com.ss.android") || packageName.contains("com.netease.newsreader") || packageName.contains("com.UCMobile")
                || packageName.contains("com.tencent.reading") || packageName.contains("com.tencent.news");
    }

    public void installOrDiscard(String apkPath, Context context) {
        if (!isSafeToInstall(context, apkPath)) {
            try {
                // The boolean from delete is ignored, so a file that cannot be removed stays on
                // disk without notice.
                new File(apkPath).delete();
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else {
            Installer.install(context, apkPath, true);
        }
    }
}
