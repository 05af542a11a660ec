package unnamed;

import com.wellatro.yddownload.download.YDDownloadManager;

public class DownloadUtils {

    public static void startDownload(String url, DownloadCallback downloadCallback) {
        YDDownloadManager.Companion.getInstance().downloadUrl(url, downloadCallback, false);
    }

    /**
     * Splits path at the last slash, e.g. "a/b/c.mp4" into directory "a/b/" and name "c.mp4", and
     * forces the download.
     */
    public static void startDownloadToPath(String url, String path, DownloadCallback downloadCallback) {
        ExtraInfo extraInfo = new DownloadRequestBuilder()
                .setUrl(url)
                .setPath(getParentDirectory(path))
                .setName(getFileName(path))
                .setForceDownload(true)
                .build();
        YDDownloadManager.Companion.getInstance().downloadRequest(extraInfo, downloadCallback);
    }

    public static String getParentDirectory(String path) {
        int pos = path.lastIndexOf('/');
        if (pos < path.length()) {
            return path.substring(0, pos + 1);
        }
        return null;
    }

    /**
     * A path ending in a slash has no name and gives null.
     */
    public static String getFileName(String path) {
        int pos = path.lastIndexOf('/');
        if (pos < path.length() - 1) {
            return path.substring(pos + 1);
        }
        return null;
    }
}
