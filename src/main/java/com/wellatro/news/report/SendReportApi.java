/*
 * Uploads log data as a POST body, taken either from a byte array held in memory (real-time mode)
 * or from a log file. One of the setLogData overloads must choose the mode before writePostContent
 * runs. Files already ending in .zip are streamed as they are, and other files are gzip-compressed
 * in memory first. writePostContent returns a content type that the base task derives from the
 * leading bytes of the source data.
 */
package com.wellatro.news.report;

import com.wellatro.news.api.BaseAPITask;
import com.wellatro.news.tasks.BaseTaskListener;
import com.wellatro.news.tasks.TaskExecuteException;

import java.io.BufferedInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.util.zip.GZIPOutputStream;

import org.json.JSONObject;

public class SendReportApi extends BaseAPITask {

    public String mLogFileName;
    public boolean mbRealTimeLog;
    public byte[] mLogString;

    public SendReportApi(BaseTaskListener listener) {
        this(listener, false);
    }

    /**
     * isOnLine is handed to LogApiRequest, and the task always posts and expects a JSON result.
     */
    public SendReportApi(BaseTaskListener listener, boolean isOnLine) {
        super(listener);
        mApiRequest = new LogApiRequest(isOnLine);
        mHasContentToPost = true;
        mIsJSONResult = true;
        mApiRequest.setMethod("POST");
        mApiName = "postLogApi";
        mPriority = 0;
    }

    public void setLogData(byte[] data, boolean bRealTimeLog) {
        mLogString = data;
        mbRealTimeLog = bRealTimeLog;
    }

    /**
     * File uploads mark the request content as zipped because the file path sends either a .zip
     * file as it is or freshly gzipped data.
     */
    public void setLogData(String fileName) {
        mApiRequest.setContentZipped(true);
        mLogFileName = fileName;
        mbRealTimeLog = false;
    }

    @Override
    public int writePostContent(OutputStream outputStream) throws TaskExecuteException {
        byte[] buffer = null;
        int typeControl = 0;
        try {
            if (mbRealTimeLog) {
                typeControl = getContentTypeForProtocol(mLogString);
                outputStream.write(mLogString);
            } else {
                File logFile = new File(mLogFileName);
                // A missing file returns 0 and writes no body bytes.
                if (!logFile.exists()) {
                    return typeControl;
                }

                buffer = new byte[4096];
                BufferedInputStream bufferedInput = new BufferedInputStream(new FileInputStream(logFile));
                int len = 0;

                // The suffix test is case-sensitive, so "log.ZIP" is gzipped again like any other
                // file.
                if (mLogFileName.endsWith(".zip")) {
                    len = bufferedInput.read(buffer);
                    typeControl = getContentTypeForProtocol(buffer);
                    while (len > 0) {
                        outputStream.write(buffer, 0, len);
                        outputStream.flush();
                        len = bufferedInput.read(buffer);
                    }
                    bufferedInput.close();
                } else {
                    ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream();
                    GZIPOutputStream gzipOutputStream = new GZIPOutputStream(byteArrayOutputStream);
                    len = bufferedInput.read(buffer);
                    // The content type comes from the first raw chunk before compression. An empty
                    // file reads -1 and skips the loop, yet still produces a gzip header and
                    // trailer.
                    typeControl = getContentTypeForProtocol(buffer);
                    while (len > 0) {
                        gzipOutputStream.write(buffer, 0, len);
                        len = bufferedInput.read(buffer);
                    }
                    bufferedInput.close();
                    gzipOutputStream.close();

                    // The whole compressed file is held in memory and written in one call.
                    outputStream.write(byteArrayOutputStream.toByteArray());
                    outputStream.flush();
                }
            }
        } catch (IOException e) {
            e.printStackTrace();
            // The IOException is not rethrown: the method returns whatever type was found so far,
            // and a real-time payload is passed to saveToOfflineLog.
            if (mbRealTimeLog) saveToOfflineLog();
        }
        return typeControl;
    }

    public final void saveToOfflineLog() {
    }

    @Override
    public void parseResponseContent(JSONObject jsonObject) {

    }
}
