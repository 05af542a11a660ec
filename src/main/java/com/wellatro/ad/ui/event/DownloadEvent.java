package com.wellatro.ad.ui.event;

/**
 * Progress or state change of an ad's app download. url is the download url or download id, or
 * null when only the package name is known.
 */
public class DownloadEvent implements IBaseAdEvent {
    public final String url;
    public final String packageName;
    public final int status;
    public final int downloadProgress;
    public final boolean isFromXiaomiCard;

    public DownloadEvent(String url, String packageName, int status, int downloadProgress, boolean isFromXiaomiCard) {
        this.url = url;
        this.packageName = packageName;
        this.status = status;
        this.downloadProgress = downloadProgress;
        this.isFromXiaomiCard = isFromXiaomiCard;
    }

    public DownloadEvent(String url, String packageName, int status, int downloadProgress) {
        this(url, packageName, status, downloadProgress, false);
    }

    public DownloadEvent(String packageName, int status, int downloadProgress) {
        this(null, packageName, status, downloadProgress, false);
    }
}
