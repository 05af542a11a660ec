/*
 * Wraps an IUploadLog so callers can upload, check and post log data through one object, and holds
 * the result callback it passes on plus a network-warning flag. setLogUploader must be called
 * first: uploadLog and checkBeforeUploading throw without an uploader, while postData quietly does
 * nothing.
 */
package com.wellatro.report;

public class SendOfflineLogHelper {
    public boolean mAgreedOnNetworkWarning = true;
    public IUploadLog mLogUploader;
    public IUploadLog.IResultCallback mResultListener;
    public String mLogFileDir;


    public void setAgreedOnNetworkWarning(boolean agreedOn) {
        mAgreedOnNetworkWarning = agreedOn;
    }

    public boolean isAgreedOnNetworkWarning() {
        return mAgreedOnNetworkWarning;
    }

    public String getLogFileDir() {
        return mLogFileDir;
    }

    public void setLogUploader(IUploadLog uploader) {
        mLogUploader = uploader;
        // The uploader must be non-null here. Its directory is cached at this call, and
        // getLogFileDir returns that copy instead of asking the uploader again.
        mLogFileDir = mLogUploader.getLogFileDir();
    }

    public void setResultListener(IUploadLog.IResultCallback listener) {
        mResultListener = listener;
    }

    public void uploadLog(String logTimeStamp) {
        if (mLogUploader == null) {
            throw new RuntimeException("Make sure set Log Uploader first");
        }
        mLogUploader.uploadLogData(logTimeStamp, mResultListener);
    }

    public boolean checkBeforeUploading() {
        if(mLogUploader == null){
            throw new RuntimeException("Make sure set Log Uploader first");
        }
        return mLogUploader.checkBeforeUploading();
    }

    public void postData(byte[] logData) {
        if (logData == null || mLogUploader == null) {
            return;
        }
        mLogUploader.postData(logData);
    }

}
