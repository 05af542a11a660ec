/*
 * Locates images in the on-disk cache without going through Glide. It rebuilds the key Glide uses
 * (a CacheGlideUrl and an empty signature wrapped in FileCacheKey), turns it into a file name, and
 * joins that name to the "image" folder under the common cache path. The existence checks and path
 * lookups all go through getCacheFile and share its fallback to the ".0" entry file.
 */
package com.wellatro.news.glide.cache;

import android.text.TextUtils;

import com.bumptech.glide.signature.EmptySignature;
import com.wellatro.news.glide.base.RequestImageInfo;
import com.wellatro.news.util.CommonStorageUtil;

import java.io.File;

public class FileCacheUtil {
    /**
     * Packs the three values into a RequestImageInfo and takes the same path as the request-object
     * overload.
     */
    public static File getCacheFile(String requestUrl, int imageSize, String customizedImageSize) {
        return getCacheFile(RequestImageInfo.newBuilder()
                .requestUrl(requestUrl)
                .imageSize(imageSize)
                .customizedImageSize(customizedImageSize)
                .build());
    }

    public static File getCacheFile(RequestImageInfo requestImageInfo) {
        String cachedFilePath = generateCacheImageFilePath(requestImageInfo);
        File cacheFile = new File(cachedFilePath);
        // Glide's DiskLruCache stores each entry as the key plus a ".0" suffix. When the bare name
        // is absent, the suffixed file is returned whether or not it exists.
        if (!cacheFile.exists()) {
            cachedFilePath = cachedFilePath + ".0";
            cacheFile = new File(cachedFilePath);
        }
        return cacheFile;
    }

    public static String getCacheFileName(RequestImageInfo requestImageInfo) {
        if (TextUtils.isEmpty(requestImageInfo.getFullRequestUrl())) {
            return "";
        }

        // EmptySignature matches loads made without a custom signature. A load with a signature
        // hashes to a different name and is not found here.
        FileCacheKey cacheKey = new FileCacheKey(new CacheGlideUrl(requestImageInfo), EmptySignature.obtain());
        String key = new FileSafeKeyGenerator().getSafeKey(cacheKey);
        return key;
    }

    public static String generateCacheImageFilePath(RequestImageInfo requestImageInfo) {
        if (TextUtils.isEmpty(requestImageInfo.getFullRequestUrl())) {
            // An empty path here leads getCacheFile to check the relative file ".0".
            return "";
        }

        FileCacheKey cacheKey = new FileCacheKey(new CacheGlideUrl(requestImageInfo), EmptySignature.obtain());
        String key = new FileSafeKeyGenerator().getSafeKey(cacheKey);
        return getCacheDirectory() + File.separator + key;
    }

    /**
     * 判断本地已缓存的Image文件
     *
     * @param requestImageInfo
     */
    public static String getCacheFilePath(RequestImageInfo requestImageInfo) {
        File file = getCacheFile(requestImageInfo);
        // Returns null rather than a path when neither the bare file nor the ".0" file exists.
        if (file != null && file.exists()) {
            return file.getAbsolutePath();
        }
        return null;
    }

    /**
     * 判断图片是否被缓存
     *
     * @param requestUrl          网站URL
     * @param imageSize           图片size
     * @param customizedImageSize 自定义图片 w,h
     * @return
     */
    public static boolean isImageCached(String requestUrl, int imageSize, String customizedImageSize) {
        return isImageCached(RequestImageInfo.newBuilder()
                .requestUrl(requestUrl)
                .imageSize(imageSize)
                .customizedImageSize(customizedImageSize)
                .build());
    }

    /**
     * 判断图片是否被缓存
     *
     * @param requestImageInfo
     * @return
     */
    public static boolean isImageCached(RequestImageInfo requestImageInfo) {
        File cacheFile = getCacheFile(requestImageInfo);
        return cacheFile != null && cacheFile.exists();
    }

    public static File getCacheDirectory() {
        // YdCacheDiskCacheFactory hands this same folder to Glide, which lets these lookups find
        // the files Glide wrote.
        String path = CommonStorageUtil.getBaseCachePath() + File.separator + "image";
        File file = new File(path);
        return file;
    }


}
