/*
 * Picks which versioned resource folder in the storage path is used and keeps it current. Folders
 * are named resource_<version>, downloads arrive as zip_<version>.zip, and the wanted version and
 * MD5 are kept in shared preferences. initCheck either copies bundled assets and forces their use,
 * or passes the stored version to checkUpdate. checkUpdate runs on the RxJava IO scheduler under a
 * class-wide lock. Its first run prunes old folders, and later runs unzip, download or do nothing.
 */
package com.wellatro.chameleon.control.version;

import android.text.TextUtils;

import androidx.annotation.Nullable;

import com.wellatro.chameleon.Chameleon;
import com.wellatro.chameleon.control.ResourceManager;
import com.wellatro.chameleon.debug.DebugTraceUtils;
import com.wellatro.chameleon.utils.FileUtil;
import com.wellatro.chameleon.utils.SpUtil;
import com.wellatro.news.util.LogUtils;

import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.io.IOException;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 * 首先获取assets目录下的版本信息,和手机私有存储中最新文件作比较
 * 1. 如果assets版本号>手机存储最新版本号 -- 使用assets
 * 2. 如果assets版本号=<手机存储最新版本号 -- 使用存储目录下的最新版本
 */
public class VersionControl {
    /**
     * Starts true, so only the first checkUpdate run, which flips it through compareAndSet, does
     * the startup scan and pruning.
     */
    public volatile AtomicBoolean isInit = new AtomicBoolean(true);
    /**
     * Set only by initCheck when bundled assets are copied; while it is true,
     * getLatestResourceFile returns null.
     */
    public volatile boolean forceUseAsset = false;

    public File storageDir;
    public String clientVersion;
    /**
     * The version and MD5 the folder should match. They are loaded in initCheck and replaced
     * whenever checkUpdate receives a remote version other than DEFAULT_REMOTE_VERSION.
     */
    public String specificVersion;
    public String specificMd5;
    public static String SP_REMOTE_VERSION_KEY = "RESOURCE_REMOTE_VERSION";
    public static String SP_REMOTE_MD5_KEY = "RESOURCE_REMOTE_MD5";
    public static String SP_CLIENT_VERSION = "CLIENT_VERSION";

    /**
     * Stands for no version received from the server; checkUpdate never persists it.
     */
    public static String DEFAULT_REMOTE_VERSION = "0.0";

    public File latestResourceFile;
    public File zipFile;

    public boolean isDebugMode;

    public VersionControl(String clientVersion) {
        // Without a storage path storageDir stays null, so hasChameleonStorageDir is false and
        // every scan, unzip and update check returns early.
        if (TextUtils.isEmpty(Chameleon.getInstance().getStoragePath())) {
            return;
        }
        storageDir = new File(Chameleon.getInstance().getStoragePath());
        if (storageDir == null) {
            return;
        }
        if (!storageDir.exists()) {
            storageDir.mkdirs();
        }
        this.clientVersion = clientVersion;
    }

    public void setDebugMode(boolean isDebug) {
        isDebugMode = isDebug;
    }

    public final boolean hasChameleonStorageDir() {
        return storageDir != null && storageDir.exists();
    }

    public void initCheck() {
        specificVersion = SpUtil.with().getString(SP_REMOTE_VERSION_KEY, DEFAULT_REMOTE_VERSION);
        specificMd5 = SpUtil.with().getString(SP_REMOTE_MD5_KEY, "");
        // A stored client version that differs from the current one, including none at all, means
        // a new app build. Its bundled assets are then checked once against the stored remote
        // version.
        if (!TextUtils.equals(SpUtil.with().getString(SP_CLIENT_VERSION, ""), clientVersion)) {
            SpUtil.with().put(SP_CLIENT_VERSION, clientVersion);
            String assetVersion = VersionUtil.getVersionFromAsset();
            // When this holds, the asset version becomes the wanted one with an empty MD5, assets
            // are forced, and checkUpdate is skipped for this start.
            if (VersionUtil.isFirstVersionLatest(assetVersion, specificVersion)) {
                specificVersion = assetVersion;
                specificMd5 = "";

                forceUseAsset = true;
                copyAssetToStorage();
                return;
            }
        }
        // The download URL is empty, so this pass never starts a download, because downloadZipFile
        // returns early without a URL.
        checkUpdate(new RemoteChameleonVersionInfo("", specificVersion, specificMd5));
    }

    public final void copyAssetToStorage() {
        Schedulers.io().scheduleDirect(new Runnable() {
            @Override
            public void run() {
                // The result tells whether a copy was attempted; only then is latestResourceFile
                // refreshed.
                boolean copyAssetToStorageSuccess = copyAssetToStorageIfNeed(specificVersion);
                if (copyAssetToStorageSuccess) {
                    latestResourceFile = findLatestResourceFile(specificVersion);
                }
            }
        });
    }

    /**
     * 检测当前是否有更新
     * <p>
     * 1. 首次检测: 找到最新的完整资源目录, 删除旧版本资源目录
     * 2. 之后的检测:
     * a. 存在.zip且与远程版本一致并有效: 直接解压
     * b. 存在.zip但版本不一致或无效: 删除zip, 重新下载
     * c. 没有.zip且远程版本与本地不同: 下载
     */
    public void checkUpdate(final RemoteChameleonVersionInfo remoteVersionInfo) {
        Schedulers.io().scheduleDirect(new Runnable() {
            @Override
            public void run() {
                synchronized (VersionControl.class) {

                    if (!hasChameleonStorageDir()) {
                        return;
                    }

                    // E.g. remote "1.3" replaces a stored "1.2" and is saved with its MD5, while
                    // "0.0" keeps what is stored.
                    if (!TextUtils.equals(remoteVersionInfo.version, DEFAULT_REMOTE_VERSION)) {
                        specificVersion = remoteVersionInfo.version;
                        specificMd5 = remoteVersionInfo.md5;
                        SpUtil.with().put(SP_REMOTE_VERSION_KEY, specificVersion);
                        SpUtil.with().put(SP_REMOTE_MD5_KEY, specificMd5);
                    }

                    // On the first run only, it picks the folder for the remote version, or else
                    // the newest one. If that folder fails the integrity check, it is deleted and
                    // the search runs once more. The other folders are then pruned and the run
                    // stops without downloading.
                    if (isInit.compareAndSet(true, false)) {
                        latestResourceFile = findLatestResourceFile(remoteVersionInfo.version);
                        if (!VersionUtil.isResourceFileIntegrity(latestResourceFile)) {
                            FileUtil.deleteStorageFile(latestResourceFile);
                            latestResourceFile = findLatestResourceFile(remoteVersionInfo.version);
                        }
                        deleteOldResourceFile();
                        return;
                    }

                    if (latestResourceFile == null) {
                        return;
                    }

                    // A zip for another version, or one whose MD5 does not match, is replaced by a
                    // fresh download, and a matching valid zip is unpacked. With no zip, a
                    // download starts only when the newest folder's version differs from the
                    // remote one.
                    zipFile = findZipFile();
                    if (zipFile != null) {
                        if (!isRemoteEqaulsZipFile(remoteVersionInfo)) {
                            deleteZipFile();
                            downloadZipFile(remoteVersionInfo);
                        } else {
                            if (!validZip(zipFile, remoteVersionInfo)) {
                                deleteZipFile();
                                downloadZipFile(remoteVersionInfo);
                            } else {
                                unZipFile();
                            }
                        }
                    } else {
                        if (!isRemoteEqualsLocal(remoteVersionInfo)) {
                            downloadZipFile(remoteVersionInfo);
                        }
                    }
                }
            }
        });
    }

    /**
     * 存储目录没有资源时复制asset资源;
     * 远程版本为默认值时, asset版本比存储目录新则复制;
     * 否则存储目录版本与远程不一致且asset版本与远程一致时复制
     *
     * @return 是否需要复制asset资源
     */
    public final boolean copyAssetToStorageIfNeed(String specificRemoteVersion) {

        boolean isUseAsset = false;
        // An empty folder version means no folder is known, so the assets are always used.
        String resourceFileCurrentVersion = VersionUtil.getVersionFromResourceFileName(latestResourceFile);
        String assetVersion = VersionUtil.getVersionFromAsset();

        if (!TextUtils.isEmpty(resourceFileCurrentVersion)) {
            // With remote "0.0", assets win when isFirstVersionLatest(asset, folder) holds.
            // Otherwise they are used only when the folder lacks the remote version and the assets
            // carry exactly that version, e.g. folder "1.1", remote "1.2", assets "1.2".
            if (VersionUtil.isFirstVersionEquals(specificRemoteVersion, DEFAULT_REMOTE_VERSION)) {
                isUseAsset = VersionUtil.isFirstVersionLatest(assetVersion, resourceFileCurrentVersion);
            } else {
                if (!VersionUtil.isFirstVersionEquals(VersionUtil.getVersionFromResourceFileName(latestResourceFile), specificRemoteVersion)
                        && VersionUtil.isFirstVersionEquals(assetVersion, specificRemoteVersion)) {
                    isUseAsset = true;
                }
            }
        } else {
            isUseAsset = true;
        }

        if (isDebugMode) {
            DebugTraceUtils.debug("copyAssetToStorageIfNeed : specificRemoteVersion -- " + specificRemoteVersion + ", assetVersion -- " + assetVersion);
        }

        if (isUseAsset) {
            String resourcePath = createResourceFilePathWith(assetVersion);
            // Copies into resource_<assetVersion>, and a failed copy removes the partial folder.
            boolean copyResult = FileUtil.copyAssetFileToStorage(Chameleon.getInstance().getAssetPath(), resourcePath);
            if (!copyResult) {
                FileUtil.deleteStorageFile(resourcePath);
            }
        }

        return isUseAsset;
    }

    public final String createResourceFilePathWith(String version) {
        // E.g. version "1.2" gives <storage>/resource_1.2; the folder scans depend on this prefix.
        return Chameleon.getInstance().getStoragePath() + File.separator + "resource_" + version;
    }

    public final String createZipFilePathWith(String version) {
        // E.g. version "1.2" gives <storage>/zip_1.2.zip; the version is recovered later by
        // stripping zip_ and .zip.
        return Chameleon.getInstance().getStoragePath() + File.separator + "zip_" + version + ".zip";
    }

    public File getLatestResourceFile() {
        if (forceUseAsset) {
            return null;
        }

        // Makes two attempts: a folder that fails the integrity check is deleted and the next best
        // one is tried. If that one also fails, it is deleted and null is returned.
        latestResourceFile = findLatestResourceFile(specificVersion);
        if (VersionUtil.isResourceFileIntegrity(latestResourceFile)) {
            return latestResourceFile;
        }
        FileUtil.deleteStorageFile(latestResourceFile);

        latestResourceFile = findLatestResourceFile(specificVersion);
        if (VersionUtil.isResourceFileIntegrity(latestResourceFile)) {
            return latestResourceFile;
        }
        FileUtil.deleteStorageFile(latestResourceFile);
        latestResourceFile = null;

        return null;
    }

    @Nullable
    public final File findLatestResourceFile(String specificRemoteVersion) {
        if (!hasChameleonStorageDir()) {
            return null;
        }
        File latestFile = null;
        // Returns at once on a folder whose version string equals specificRemoteVersion exactly.
        // Otherwise it keeps a running best, replaced whenever isFirstVersionLatest(best,
        // candidate) is false. E.g. with resource_1.0 and resource_1.2 present and "1.0"
        // requested, it returns resource_1.0. It returns null when no resource_ entry exists.
        for (File file : storageDir.listFiles()) {
            if (file.getName().startsWith("resource_")) {
                if (latestFile == null) {
                    latestFile = file;
                } else {
                    String currentVersion = VersionUtil.getVersionFromResourceFileName(latestFile);
                    String fileVersion = VersionUtil.getVersionFromResourceFileName(file);
                    if (!VersionUtil.isFirstVersionLatest(currentVersion, fileVersion)) {
                        if (isDebugMode) {
                            DebugTraceUtils.debug("find latest resource file : " + fileVersion
                                    + ", current version  : " + currentVersion);
                        }
                        latestFile = file;
                    }
                }

                if (TextUtils.equals(VersionUtil.getVersionFromResourceFileName(file), specificRemoteVersion)) {
                    return file;
                }
            }
        }
        return latestFile;
    }

    public final void deleteOldResourceFile() {
        if (!hasChameleonStorageDir()) {
            return;
        }
        if (latestResourceFile == null) {
            return;
        }

        // Deletes every resource_ folder except the chosen one and the one whose version
        // ResourceManager reports as current, so a folder still in use survives.
        for (File file : storageDir.listFiles()) {
            if (file.getName().startsWith("resource_")) {
                if (!file.getName().equalsIgnoreCase(latestResourceFile.getName())) {
                    if (VersionUtil.getVersionFromResourceFileName(file).equalsIgnoreCase(ResourceManager.getInstance().getCurrentVersion())) {
                        continue;
                    }
                    FileUtil.deleteStorageFile(file);
                }
            }
        }
    }

    public final boolean isRemoteEqualsLocal(RemoteChameleonVersionInfo remoteVersionInfo) {
        if (latestResourceFile == null) {
            return false;
        }

        String currentVersion = VersionUtil.getVersionFromResourceFileName(latestResourceFile);
        if (VersionUtil.isFirstVersionEquals(remoteVersionInfo.version, currentVersion)) {
            return true;
        }
        return false;
    }

    @Nullable
    public final File findZipFile() {
        if (!hasChameleonStorageDir()) {
            return null;
        }
        // Returns the first zip_ entry in listing order, whatever its version; callers check the
        // version and MD5 afterwards.
        for (File file : storageDir.listFiles()) {
            if (file.getName().startsWith("zip_")) {
                return file;
            }
        }
        return null;
    }

    public final boolean isRemoteEqaulsZipFile(RemoteChameleonVersionInfo remoteVersionInfo) {
        if (zipFile == null) {
            return false;
        }

        // E.g. "zip_1.3.zip" yields "1.3".
        String zipVersion = zipFile.getName().replace("zip_", "").replace(".zip", "");
        if (isDebugMode) {
            DebugTraceUtils.debug("zip version : " + zipVersion + ", remote version : " + remoteVersionInfo.version);
        }

        if (VersionUtil.isFirstVersionEquals(remoteVersionInfo.version, zipVersion)) {
            return true;
        }

        return false;
    }

    public final void unZipFile() {
        if (!hasChameleonStorageDir()) {
            return;
        }

        if (zipFile == null) {
            return;
        }

        if (isDebugMode) {
            DebugTraceUtils.debug("unzip file : " + zipFile.getName());
        }

        String zipFileName = zipFile.getName();
        // The target mirrors the zip name, e.g. zip_1.3.zip unpacks into <storage>/resource_1.3.
        String resourceFileName = storageDir.getAbsolutePath() + File.separator
                + zipFileName.replace("zip_", "resource_").replace(".zip", "");

        try {
            FileUtil.unzip(zipFile, resourceFileName, false);

            // The zip is deleted whether or not the unpacked folder passes the integrity check,
            // and a failing folder is removed too. On an unzip error, both the archive and the
            // partly written folder are removed.
            latestResourceFile = findLatestResourceFile(specificVersion);
            if (VersionUtil.isResourceFileIntegrity(latestResourceFile)) {
                deleteZipFile();
            } else {
                if (isDebugMode) {
                    DebugTraceUtils.debug("unzip file is not isResourceFileIntegrity ");
                }
                FileUtil.deleteStorageFile(latestResourceFile);
                deleteZipFile();
            }
        } catch (IOException e) {
            if (isDebugMode) {
                LogUtils.printStackTrace(e);
                DebugTraceUtils.error("unzip occur exception ");
                DebugTraceUtils.error(e);
            }
            deleteZipFile();
            FileUtil.deleteStorageFile(resourceFileName);
        }
    }

    public final void deleteZipFile() {
        if (zipFile != null) {
            zipFile.delete();
        }
    }

    public final boolean validZip(File zipFile, RemoteChameleonVersionInfo remoteVersionInfo) {
        if (zipFile == null) {
            return false;
        }

        String md5 = FileUtil.generateMD5(zipFile);
        if (isDebugMode) {
            DebugTraceUtils.debug("check zip md5 : local calculate md5 : " + md5 + ", remote md5 : " + remoteVersionInfo.md5);
        }

        // An empty remote MD5 accepts any zip without comparison; otherwise the computed MD5 must
        // equal the remote string exactly.
        if (TextUtils.isEmpty(remoteVersionInfo.md5)) {
            return true;
        }

        if (TextUtils.equals(md5, remoteVersionInfo.md5)) {
            return true;
        }
        return false;
    }


    public final void downloadZipFile(final RemoteChameleonVersionInfo remoteVersionInfo) {
        // Nothing happens without a download URL or a registered downloader. The file lands at
        // zip_<version>.zip so a later check can match it.
        if (TextUtils.isEmpty(remoteVersionInfo.downloadUrl)) {
            return;
        }
        IChameleonDownload download = Chameleon.getInstance().getChameleonDownload();
        if (download != null) {
            download.download(remoteVersionInfo.downloadUrl, createZipFilePathWith(remoteVersionInfo.version), new IChameleonDownload.DownloadListener() {
                @Override
                public void onSuccess() {
                    if (isDebugMode) {
                        DebugTraceUtils.debug("download zip file success : " + remoteVersionInfo.downloadUrl);
                    }
                    // The zip is looked up again, then unpacked if its MD5 matches or deleted if
                    // not; a failed download is only logged, and only in debug mode.
                    zipFile = findZipFile();
                    if (validZip(zipFile, remoteVersionInfo)) {
                        unZipFile();
                    } else {
                        deleteZipFile();
                    }
                }

                @Override
                public void onFail() {
                    if (isDebugMode) {
                        DebugTraceUtils.debug("download zip file fail : " + remoteVersionInfo.downloadUrl);
                    }
                }
            });
        }
    }
}
