/*
 * Gives static helpers for cache storage. Base paths come from CommonStorageUtil, the image cache
 * directory is created lazily under the base cache path, and image URLs are mapped to cache file
 * names through FileCacheUtil. The remaining helpers delete files recursively, measure directory
 * sizes and remove cached images older than a given number of days. mImageCachBase is the one
 * piece of shared state; initCachePath writes it and getImageCachePath fills it on first use.
 */
package com.wellatro.news.common.util;

import android.text.TextUtils;

import com.wellatro.news.YdImageLoader;
import com.wellatro.news.glide.base.RequestImageInfo;
import com.wellatro.news.glide.cache.FileCacheUtil;
import com.wellatro.news.util.CommonStorageUtil;
import com.wellatro.news.util.LogUtils;

import java.io.File;

@SuppressWarnings("unused")
public class StorageUtil {
    public static final String TAG = "StorageUtil";
    /**
     * Null until initCachePath runs; after that it holds the base cache path followed by the
     * "image" directory name.
     */
    public static String mImageCachBase;

    public static String getInternalCacheBasePath() {
        return CommonStorageUtil.getInternalCacheBasePath();
    }

    public static String getExternalCacheBasePath() {
        return CommonStorageUtil.getExternalCacheBasePath();
    }

    public static boolean isExternalStorageWritable() {
        return CommonStorageUtil.isExternalStorageWritable();
    }

    public static boolean hasExternalStorageWritePermission() {
        return CommonStorageUtil.hasExternalStorageWritePermission();
    }

    public static String getBaseCachePath() {
        return CommonStorageUtil.getBaseCachePath();
    }

    public static void initCachePath() {
        // The path is stored before the directory is created, and the result of mkdirs is not
        // checked, so the path is cached even if creation fails.
        mImageCachBase = getBaseCachePath() + File.separator + "image";
        File imageCacheBase = new File(mImageCachBase);
        if (!imageCacheBase.exists()) { //Create all necessary directories
            imageCacheBase.mkdirs();
        }
    }

    /**
     * The first call initialises the path and creates the directory; later calls return the stored
     * value.
     */
    public static String getImageCachePath() {
        if (mImageCachBase != null) {
            return mImageCachBase;
        } else {
            initCachePath();
            return mImageCachBase;
        }
    }

    public static String getZipFolderPath() {
        return getBaseCachePath() + File.separator + "zip";
    }

    /**
     * Joins the image cache path and the digest name with "/"; an empty URL gives an empty digest,
     * so the result is the directory path followed by "/".
     */
    public static String getCacheFileName(String imageUrl, int imageSize, String customizedImageSize) {
        return getImageCachePath() + "/" + getImageDigestName(imageUrl, imageSize, customizedImageSize);
    }

    public static boolean isImageADirectUrl(String url) {
        return
                url.contains("i1.go2yd.com")
                        || url.contains("i3.go2yd.com")
                        || url.startsWith("http://si")
                        || url.startsWith("http://static");
    }

    @Deprecated
    public static String getImageDigestName(String url, int size, String customSize) {
        if (TextUtils.isEmpty(url)) {
            return "";
        }
        return FileCacheUtil.getCacheFileName(RequestImageInfo.newBuilder()
                .requestUrl(url)
                .imageSize(size)
                .customizedImageSize(customSize)
                .build());
    }


    /**
     * Deletes a directory tree bottom-up. Files go first, subdirectories are handled by recursion,
     * and the directory itself goes last, once it is empty. A plain file passed in is not deleted,
     * and failed deletions are ignored.
     */
    public static void deleteRecursive(File fileOrDirectory) {
        LogUtils.v(TAG, "Going to delete path:\n" + fileOrDirectory.getPath());
        if (fileOrDirectory.isDirectory()) {
            for (String file : fileOrDirectory.list()) {
                File f = new File(fileOrDirectory, file);
                if (f.isDirectory()) {
                    deleteRecursive(f);
                } else {
                    if (!f.delete()) {
                        String msg = "delete file failed:" + f.getAbsolutePath();
                    }
                }
            }
            fileOrDirectory.delete();
        }
    }

    /**
     * Unlike deleteRecursive, this removes only files and leaves every directory in place, logging
     * the result of each delete.
     */
    public static void deleteFileRecursive(File fileOrDirectory) {
        LogUtils.v(TAG, "Going to delete path:\n" + fileOrDirectory.getPath());
        if (fileOrDirectory.isDirectory()) {
            for (String file : fileOrDirectory.list()) {
                File f = new File(fileOrDirectory, file);
                if (f.isDirectory()) {
                    deleteFileRecursive(f);
                } else {
                    if (!f.delete()) {
                        LogUtils.v(TAG, "delete file failed:" + f.getAbsolutePath());
                    } else {
                        LogUtils.v(TAG, "delete file succeed:" + f.getAbsolutePath());
                    }
                }
            }
        }
    }

    // 只删除该文件夹下的文件,不删除该目录
    public static void deleteFolderFiles(File folder) {
        // Only direct children are deleted; a non-empty subdirectory stays, because File.delete
        // fails on a directory that still has entries.
        LogUtils.v(TAG, "Going to delete files under path:" + folder.getPath());
        if (folder.isDirectory()) {
            for (String file : folder.list()) {
                File f = new File(folder, file);
                f.delete();
            }
        }
    }


    public static void clearUserCache(String specifiedFolder) {
        // specifiedFolder is resolved under the internal cache base path, and that whole folder is
        // removed.
        String cacheParent = getInternalCacheBasePath() + "/" + specifiedFolder; //The internal storage directory to delete
        deleteRecursive(new File(cacheParent));
    }

    /**
     * Sums file lengths recursively. A null or missing directory gives 0, and so does any argument
     * whose listFiles returns null, such as a plain file.
     */
    public static long dirSize(final File dir) {
        if (dir == null) {
            return 0;
        }
        long size = 0;
        if (dir.exists()) {
            File[] files = dir.listFiles();
            if (files == null) {
                return 0;
            }
            for (File file : files) {
                if (file != null) {
                    if (file.isDirectory()) {
                        size += dirSize(file);
                    } else {
                        size += file.length();
                    }
                }
            }
        }
        return size;
    }

    public static void clearImagesBeforeDays(final int days) {
        // Day counts below 1 are treated as 1, so days 0 gives a cutoff of now minus 86,400,000
        // ms, and days 3 gives now minus 259,200,000 ms.
        int copyDays = days;
        if (copyDays < 1) {
            copyDays = 1;
        }
        long timestampBeforeDays = System.currentTimeMillis() - copyDays * 24 * 3600 * 1000L;
        String path = getImageCachePath();
        File cacheParent = new File(path);
        if (cacheParent.isDirectory()) {
            //清除过期的图片缓存,不包括启动大图
            if (path.endsWith("splash")) { // don't delete splash files
                return;
            }

            // Only plain files directly in the image cache directory that are older than the
            // cutoff are removed; subdirectories are kept.
            String[] children = cacheParent.list();
            if (children != null) {
                for (String file : children) {
                    File f = new File(cacheParent, file);
                    if (!f.isDirectory() && f.lastModified() < timestampBeforeDays) {
                        f.delete();
                    }
                }
            }
        }

        //清除根目录下面以 _o 结尾的旧图片缓存
        File filesDir = YdImageLoader.getBaseContext().getFilesDir();
        String[] children = filesDir.list();
        if (children != null) {
            for (String file : children) {
                File f = new File(filesDir, file);
                if (!f.isDirectory()) {
                    // Only top-level files whose names end in "_o" and that are older than the
                    // cutoff are deleted.
                    if (f.getName().endsWith("_o")) {
                        if (f.lastModified() < timestampBeforeDays) {
                            f.delete();
                        }
                    }
                }
            }
        }
    }

}
