/*
 * Queues file downloads on the shared YDDownloadManager instance and relays its events to a
 * DownloadCallback. Each start method builds a DownloadEntity with DownloadRequestBuilder and
 * passes it to addTask along with a listener made by toListener. The URL-only variant sets
 * forceDownload to false. The path variant splits the target path with getParentDirectory and
 * getFileName and sets forceDownload to true.
 */
package unnamed;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.wellatro.yddownload.data.DownloadEntity;
import com.wellatro.yddownload.download.YDDownloadListener;
import com.wellatro.yddownload.download.YDDownloadManager;

import java.io.File;

public class DownloadUtils {

    /**
     * No path or name is set on the entity; only the URL and the forceDownload flag are given.
     */
    public static void startDownload(String url, DownloadCallback downloadCallback) {
        DownloadEntity entity = new DownloadRequestBuilder().setUrl(url).setForceDownload(false).build();
        YDDownloadManager.Companion.getInstance().addTask(entity, toListener(downloadCallback));
    }

    /**
     * A target of "/sdcard/app/a.apk" is stored as path "/sdcard/app/" and name "a.apk".
     */
    public static void startDownloadToPath(String url, String path, DownloadCallback downloadCallback) {
        DownloadEntity entity = new DownloadRequestBuilder()
                .setUrl(url)
                .setPath(getParentDirectory(path))
                .setName(getFileName(path))
                .setForceDownload(true)
                .build();
        YDDownloadManager.Companion.getInstance().addTask(entity, toListener(downloadCallback));
    }

    /**
     * Hands the download manager's events to a DownloadCallback, whose members carry other names:
     * start goes to onSpeedChanged, progress to onProgressUpdate, resume to onBuffering, pause to
     * onStart, and cancel, finish and error to their own names.
     */
    public static YDDownloadListener toListener(final DownloadCallback callback) {
        // The anonymous listener keeps only the captured callback and passes every argument
        // through unchanged, so the callback sees the manager's URL, sizes and progress as given.
        return new YDDownloadListener() {
            @Override
            public void onStart(@NonNull String url, long currentSize, long totalSize, float progress) {
                callback.onSpeedChanged(url, currentSize, totalSize, progress);
            }

            @Override
            public void onProgress(@NonNull String url, long currentSize, long totalSize, float progress) {
                callback.onProgressUpdate(url, currentSize, totalSize, progress);
            }

            @Override
            public void onResume(@NonNull String url, long currentSize, long totalSize, float progress) {
                callback.onBuffering(url, currentSize, totalSize, progress);
            }

            @Override
            public void onPause(@NonNull String url) {
                callback.onStart(url);
            }

            @Override
            public void onCancel(@NonNull String url) {
                callback.onCancel(url);
            }

            @Override
            public void onError(@NonNull String url, @Nullable String error) {
                callback.onError(url, error);
            }

            @Override
            public void onFinish(@NonNull String url, @NonNull File file) {
                callback.onFinish(url, file);
            }
        };
    }

    /**
     * Returns everything up to and including the last '/', so "/sdcard/app/a.apk" gives
     * "/sdcard/app/" with its trailing slash kept.
     */
    public static String getParentDirectory(String path) {
        int pos = path.lastIndexOf('/');
        if (pos < path.length()) {
            return path.substring(0, pos + 1);
        }
        return null;
    }

    /**
     * Returns the text after the last '/'. "/sdcard/app/a.apk" gives "a.apk" and a path with no
     * '/' comes back whole. A path ending in '/' makes pos equal length - 1 and yields null.
     */
    public static String getFileName(String path) {
        int pos = path.lastIndexOf('/');
        if (pos < path.length() - 1) {
            return path.substring(pos + 1);
        }
        return null;
    }
}
