/*
 * Locates cached image files on disk for an ImageRequest. The file name is the safe key that
 * FileSafeKeyGenerator derives from a FileCacheKey, which wraps a SourceKey of the request with
 * Glide's empty signature. Files sit in an "image" folder under the base cache path. The URL-based
 * overloads first build a request from the URL, resize width and path.
 */
package unnamed;

import android.text.TextUtils;

import com.bumptech.glide.signature.EmptySignature;
import com.wellatro.news.glide.cache.FileCacheKey;
import com.wellatro.news.glide.cache.FileSafeKeyGenerator;

import java.io.File;
import com.wellatro.news.common.util.StorageUtil;

public class ImageCacheUtil {
    /**
     * An empty URL gives an empty name instead of a key. Otherwise the result is the cache folder
     * path, the separator and the key.
     */
    public static String getCacheName(ImageRequest request) {
        if (TextUtils.isEmpty(request.getUrl())) {
            return "";
        }

        SourceKey sourceKey = new SourceKey(request);
        FileCacheKey fileCacheKey = new FileCacheKey(sourceKey, EmptySignature.obtain());
        String key = new FileSafeKeyGenerator().getSafeKey(fileCacheKey);

        return getCacheDir() + File.separator + key;
    }

    public static File getCacheDir() {
        String dir = StorageUtil.getBaseCachePath() + File.separator + "image";
        return new File(dir);
    }

    /**
     * If the file named by the key exists, it is returned. Otherwise the same name with ".0"
     * appended is returned whether or not that file exists, so callers must check existence
     * themselves, as isCached and getCachePath do.
     */
    public static File getCacheFile(ImageRequest request) {
        String str = getCacheName(request);
        File file = new File(str);
        if (file.exists()) {
            return file;
        } else {
            str = str + ".0";
            file = new File(str);
            if (file.exists()) {

            }
            return file;
        }
    }

    public static File getCacheFile(String url, int maxWidth, String path) {
        ImageRequest request = ImageRequest.builder()
                .uri(url)
                .resizeWidth(maxWidth)
                .path(path)
                .build();
        return getCacheFile(request);
    }

    /**
     * Gives the same key as getCacheName, but without the folder and without the empty-URL check.
     */
    public static String getHashName(ImageRequest request){
        SourceKey sourceKey = new SourceKey(request);
        FileCacheKey fileCacheKey = new FileCacheKey(sourceKey, EmptySignature.obtain());
        String key = new FileSafeKeyGenerator().getSafeKey(fileCacheKey);
        return key;
    }

    /**
     * Returns null when neither candidate file exists.
     */
    public static String getCachePath(ImageRequest request) {
        File file = getCacheFile(request);
        if (file != null && file.exists())
            return file.getAbsolutePath();
        return null;
    }

    public static boolean isCached(ImageRequest request) {
        File file = getCacheFile(request);
        if (file != null && file.exists()) {
            return true;
        }
        return false;
    }

    public static boolean isCached(String url, int maxWidth, String path) {
        ImageRequest request = ImageRequest.builder()
                .uri(url)
                .resizeWidth(maxWidth)
                .path(path)
                .build();
        return isCached(request);
    }
}
