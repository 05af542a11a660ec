/*
 * Reacts to the end of a template-triggered download. When the file finishes, it either shows a
 * prompt with the saved path or, if needInstall was set, checks the file as an Android package and
 * hands it to Installer. Only onFinish acts; the other download callbacks are empty. A package
 * whose name contains one of a fixed set of substrings is deleted instead of installed.
 */
package com.wellatro.news.ui.newslist.newstructure.card.helper.template;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.text.TextUtils;

import com.wellatro.ad.install.Installer;
import com.wellatro.news.util.CustomizedToastUtil;
import com.wellatro.news.util.ResourceUtil;
import com.wellatro.yddownload.download.YDDownloadListener;

import java.io.File;

public class TemplateDownloadListener implements YDDownloadListener {

    public Context context;
    public boolean needInstall;

    public TemplateDownloadListener(Context context, boolean needInstall) {
        this.context = context;
        this.needInstall = needInstall;
    }

    @Override
    public void onStart(String fileId, long total, long curr, float speed) {

    }

    @Override
    public void onPause(String fileId) {

    }

    @Override
    public void onResume(String fileId, long total, long curr, float speed) {

    }

    @Override
    public void onCancel(String fileId) {

    }

    @Override
    public void onProgress(String fileId, long totalLen, long currLen, float speed) {

    }

    @Override
    public void onFinish(String fileId, File destFile) {
        // The prompt text is a string resource formatted with the absolute file path.
        if (!needInstall) {
            CustomizedToastUtil.showPrompt(String.format(ResourceUtil.getString(2131887978), destFile.getAbsolutePath()), true);
        } else {
            nonSilentInstall(destFile.getAbsolutePath(), context);
        }
    }

    @Override
    public void onError(String fileId, String error) {

    }

    public void nonSilentInstall(String uri, final Context ctx) {
        // A failed check deletes the downloaded file and nothing is installed.
        if (!canDownloadedNewVersionVerifiedByName(ctx, uri)) {
            try {
                File f = new File(uri);
                f.delete();
            } catch (Exception e) {
                e.printStackTrace();
            }
            return;
        }
        Installer.install(ctx, uri, true);
    }

    /**
     * Returns false for an empty path or a missing file. Otherwise the package name is read from
     * the archive. A file that yields no PackageInfo, or no name, passes; only a name matching the
     * list fails.
     */
    public final boolean canDownloadedNewVersionVerifiedByName(Context context, String filePath) {
        if (TextUtils.isEmpty(filePath))
            return false;
        File f = new File(filePath);
        if (!f.exists())
            return false;

        PackageInfo info = getPackageInfo(context, filePath);
        String pkgName = info == null ? null : info.packageName;
        if (!TextUtils.isEmpty(pkgName)) //如果取不到包名就不用判断
        {
            if (isPackageNameInBlackList(pkgName)) {
                return false;
            }
        }
        return true;
    }

    public final boolean isPackageNameInBlackList(String pkgName) {
        if (TextUtils.isEmpty(pkgName)) {
            return false;
        }
        // Matching is by substring, not exact name, so any package whose name contains a listed
        // string anywhere, even in the middle, is rejected.
        if (pkgName.contains("com.ss.android")
                || pkgName.contains("com.netease.newsreader")
                || pkgName.contains("com.UCMobile")
                || pkgName.contains("com.tencent.reading")
                || pkgName.contains("com.tencent.news")) // for tencent news
            return true;
        else {
            return false;
        }
    }

    /**
     * 返回PackageInfo，若为null，表示uri不是android安装包文件
     */
    public final PackageInfo getPackageInfo(Context ctx, String filepath) {
        // Any Throwable while reading the archive is printed and turned into null, so callers
        // treat an unreadable file the same as a non-package file.
        try {
            PackageManager pm = ctx.getPackageManager();
            return pm.getPackageArchiveInfo(filepath,
                    PackageManager.GET_CONFIGURATIONS);
        } catch (Throwable e) {
            e.printStackTrace();
        }
        return null;
    }
}
