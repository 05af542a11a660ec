/*
 * Declares a log-upload contract: uploadLogData answers through the nested success/failure
 * callback, and the other methods post raw bytes, run a pre-check and name a directory.
 */
package com.wellatro.report;

public interface IUploadLog {
    public void uploadLogData(String reportUrl, IResultCallback resultCallback);

    public void postData(byte[] reportData);

    public boolean checkBeforeUploading();

    public String getLogFileDir();

    interface IResultCallback {
        void onSuccess(String response);

        void onFailure(String message);
    }
}
