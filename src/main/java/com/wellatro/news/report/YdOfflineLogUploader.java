/*
 * Uploads report logs through SendReportApi tasks behind the IUploadLog interface. uploadLogData
 * sends a named log file and reports success or failure to a callback. postData sends raw bytes
 * and ignores the result. One lazily created shared instance serves all callers.
 */
package com.wellatro.news.report;

import com.wellatro.news.common.util.StorageUtil;
import com.wellatro.news.tasks.BaseTask;
import com.wellatro.news.tasks.BaseTaskListener;
import com.wellatro.report.IUploadLog;

public class YdOfflineLogUploader implements IUploadLog {
    /**
     * Volatile, so the double-checked lazy creation in getInstance publishes a fully constructed
     * object to other threads.
     */
    public static volatile YdOfflineLogUploader mInstance;
    /**
     * Resolved once, when the class is initialised.
     */
    public static final String LOG_FILE_DIR = StorageUtil.getInternalCacheBasePath();

    public static YdOfflineLogUploader getInstance() {
        if (mInstance == null) {
            synchronized (YdOfflineLogUploader.class) {
                if (mInstance == null) {
                    mInstance = new YdOfflineLogUploader();
                }
            }
        }
        return mInstance;
    }

    @Override
    public void uploadLogData(String logFileName, final IResultCallback listener) {
        SendReportApi sendReportApi = new SendReportApi(new BaseTaskListener() {
            @Override
            public void onAllFinish(BaseTask task) {
                SendReportApi apiTask = (SendReportApi) task;
                // An upload counts as successful only when both the task result and the API result
                // report success.
                boolean successful = apiTask.getResult().isSuccessful()
                        && apiTask.getAPIResult().isSuccessful();
                // A null listener is allowed, and the outcome is then dropped.
                if (listener != null) {
                    if (successful) {
                        listener.onSuccess(apiTask.mLogFileName);
                    } else {
                        listener.onFailure(apiTask.mLogFileName);
                    }
                }
            }

        });
        sendReportApi.setLogData(logFileName);
        sendReportApi.dispatch();
    }

    @Override
    public String getLogFileDir() {
        return LOG_FILE_DIR;
    }

    @Override
    public void postData(byte[] bytes) {
        // The empty listener means a failed byte post goes unreported to the caller.
        SendReportApi sendReportApi = new SendReportApi(new BaseTaskListener() {
            @Override
            public void onAllFinish(BaseTask task) {
                // nothing to do.
            }
        }, true);
        sendReportApi.setLogData(bytes, true);
        sendReportApi.dispatch();
    }

    @Override
    public boolean checkBeforeUploading() {
        // Always true, so the uploading side never blocks on a precondition here.
        return true;
    }
}
