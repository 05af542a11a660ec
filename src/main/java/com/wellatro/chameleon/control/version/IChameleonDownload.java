package com.wellatro.chameleon.control.version;

/**
 * Downloads a template package for the engine; the app supplies it.
 */
public interface IChameleonDownload {
    /**
     * Downloads url into the file at path name and reports the outcome to listener.
     */
    void download(String url, String name, DownloadListener listener);

    interface DownloadListener {
        void onSuccess();

        void onFail();
    }
}
