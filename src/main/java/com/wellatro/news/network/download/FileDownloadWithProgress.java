/*
 * Downloads one URL to a local file with OkHttp, optionally through a temporary file. It reports
 * the outcome twice: directly to a DownloadListener on the network thread, and to a
 * UiDownloadListener through a Handler on the main Looper. Builder checks the required paths and
 * constructs the object. download() builds a client whose network interceptor wraps each response
 * body in ProgressResponseBody, so the bytes pulled while saveFile copies the body also advance
 * the optional ProgressBar. After saving, the written size is compared with the declared length,
 * the temporary file is renamed into place, and the success or failure events follow.
 */
package com.wellatro.news.network.download;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;
import android.widget.ProgressBar;

import com.wellatro.news.common.exception.ArgumentEmptyException;
import com.wellatro.news.util.Log;
import com.wellatro.report.OkHttpExceptionDetectInterceptor;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.lang.ref.WeakReference;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Interceptor;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

import okio.Buffer;
import okio.BufferedSource;
import okio.ForwardingSource;
import okio.Okio;
import okio.Source;

/**
 * 1. 下载功能 2. 进度条显示下载
 */
public class FileDownloadWithProgress {
    public static final String TAG = "FileDownloadWithProgress";
    public static int FAIL = 0;
    public static int SUCCESS = 1;
    public final DownloadListener mDownloadListener;
    public final UiDownloadListener mUiDownloadListener;
    public final UiHandler mHandler;
    public final String mServerPath;
    public final String mLocalPath;
    public final String mTmpPath;
    public ProgressBar mProgressBar;

    public FileDownloadWithProgress(Builder builder) {
        this.mServerPath = builder.mServerPath;
        this.mLocalPath = builder.mLocalPath;
        this.mTmpPath = builder.mTmpPath;
        this.mProgressBar = builder.mProgressBar;
        this.mUiDownloadListener = builder.mUiDownloadListener;
        this.mDownloadListener = builder.mDownloadListener;
        this.mHandler = new UiHandler(mUiDownloadListener);
    }

    public void download() {
        Request request;
        // A malformed URL makes Request.Builder throw. The method then returns without firing any
        // success or failure event.
        try {
            request = new Request.Builder()
                    .url(mServerPath)
                    .build();
        } catch (IllegalArgumentException | IllegalStateException e) {
            printLog("download: createRequestFail");
            e.printStackTrace();
            return;
        }

        if (request == null) {
            printLog("download: createRequestFail");
            return;
        }
        // A new client is built on each call. Its network interceptor replaces the response body,
        // so reading that body reports progress.
        OkHttpClient client = new OkHttpClient.Builder()
                .addInterceptor(new OkHttpExceptionDetectInterceptor(TAG))
                .addNetworkInterceptor(new Interceptor() {
                    @Override
                    public Response intercept(Chain chain) throws IOException {
                        Response originalResponse = chain.proceed(chain.request());
                        return originalResponse.newBuilder()
                                .body(new ProgressResponseBody(originalResponse.body()))
                                .build();
                    }
                }).build();
        printLog("download: startDownload");
        // enqueue runs both callbacks on an OkHttp worker thread, so saveFile and the
        // DownloadListener run off the main thread.
        client.newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                doDownloadFailEvent();
            }

            @Override
            public void onResponse(Call call, Response response) {
                if (response.isSuccessful()) {
                    printLog("onResponse: success");
                    long toLen = response.body().contentLength();
                    long fromLen;
                    // With no temporary path, the body goes straight to mLocalPath. Otherwise it
                    // is written to mTmpPath and moved only after the size check.
                    if (TextUtils.isEmpty(mTmpPath)) {
                        saveFile(response, mLocalPath);
                        fromLen = new File(mLocalPath).length();
                    } else {
                        saveFile(response, mTmpPath);
                        fromLen = new File(mTmpPath).length();
                    }
                    // Example: a declared length of 10240 with 8192 bytes on disk counts as a
                    // failed download, which deletes both files.
                    printLog("realFileSize=" + toLen);
                    printLog("downloadedFileSize=" + fromLen);
                    // 下载文件出错
                    if (toLen != fromLen) {
                        doDownloadFailEvent();
                        return;
                    }
                    if (!TextUtils.isEmpty(mTmpPath)) {
                        File file = new File(mTmpPath);
                        if (file.exists()) {
                            file.renameTo(new File(mLocalPath));
                        }
                    }
                    doDownloadSuccessEvent();
                } else {
                    doDownloadFailEvent();
                }
            }
        });
    }

    /**
     * Removes whatever was written to either path, notifies the direct listener on the current
     * thread, then posts FAIL for the UI listener.
     */
    public final void doDownloadFailEvent() {
        printLog("download fail");
        deleteFile(mLocalPath);
        deleteFile(mTmpPath);
        if (mDownloadListener != null) {
            mDownloadListener.fail();
        }
        sendMessage(FAIL);
    }

    public final void doDownloadSuccessEvent() {
        printLog("download success");
        if (mDownloadListener != null) {
            mDownloadListener.success();
        }
        sendMessage(SUCCESS);
    }

    /**
     * A null path is skipped, so callers need not check whether the temporary path was set.
     */
    public final void deleteFile(String path) {
        if (path == null) {
            return;
        }
        File localFile = new File(path);
        if (localFile.exists()) {
            localFile.delete();
        }
    }

    public final void saveFile(Response response, String filePath) {
        InputStream inputStream = null;
        FileOutputStream fout = null;
        File file = null;
        try {
            printLog("saveFile: 保存文件");
            // Copies in 2048-byte chunks until read returns -1. Reading the body also drives the
            // progress-counting source.
            byte[] buf = new byte[2048];
            int len;
            inputStream = response.body().byteStream();
            file = new File(filePath);
            fout = new FileOutputStream(file);
            while ((len = inputStream.read(buf)) != -1) {
                fout.write(buf, 0, len);
            }
            fout.flush();
            fout.close();
            inputStream.close();
            printLog("saveFile: 保存成功");
        } catch (FileNotFoundException e) {
            e.printStackTrace();
            doDownloadFailEvent();
        } catch (IOException e) {
            e.printStackTrace();
            doDownloadFailEvent();
        } finally {
            // The streams may already have been closed in the try block. Closing them here covers
            // the paths where an exception skipped those calls.
            try {
                if (inputStream != null) {
                    inputStream.close();
                }
                if (fout != null) {
                    fout.close();
                }
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * The code travels in what. UiHandler treats SUCCESS as success and any other value as
     * failure.
     */
    public final void sendMessage(int code) {
        Message message = new Message();
        message.what = code;
        mHandler.sendMessage(message);
    }

    public final void printLog(String msg) {
        // Debug output is written only when com.wellatro.news.util.Log.getLogLevel() returns 2 or
        // less.
        if (com.wellatro.news.util.Log.getLogLevel() <= 2) {
            android.util.Log.d(TAG, msg);
        }
    }

    public interface DownloadListener {
        void success();

        void fail();
    }

    public interface UiDownloadListener {
        void success();

        void fail();

        void cancel();
    }

    /**
     * The handler is bound to the main Looper, so listener callbacks run on the UI thread
     * whichever thread calls sendMessage. The listener is held weakly, and once it has been
     * collected the results are dropped.
     */
    public static class UiHandler extends Handler {
        public WeakReference<UiDownloadListener> mDownloadWeakReference;
        public boolean mIsCancel;

        public UiHandler(UiDownloadListener downloadListener) {
            super(Looper.getMainLooper());
            mDownloadWeakReference = new WeakReference<>(downloadListener);
            this.mIsCancel = false;
        }

        /**
         * The base dispatch runs first, then delivery happens here. When mIsCancel is true,
         * cancel() is called instead and the result is dropped; otherwise SUCCESS calls success()
         * and any other code calls fail().
         */
        @Override
        public void dispatchMessage(Message msg) {
            super.dispatchMessage(msg);
            UiDownloadListener downloadListener = mDownloadWeakReference.get();
            if (downloadListener != null && mIsCancel) {
                downloadListener.cancel();
            }
            if (mIsCancel) {
                return;
            }
            if (downloadListener != null) {
                if (msg.what == SUCCESS) {
                    downloadListener.success();
                } else {
                    downloadListener.fail();
                }
            }
        }
    }

    public class ProgressResponseBody extends ResponseBody {
        public final ResponseBody responseBody;
        public BufferedSource bufferedSource;

        public ProgressResponseBody(ResponseBody responseBody) {
            this.responseBody = responseBody;
        }

        @Override
        public MediaType contentType() {
            return responseBody.contentType();
        }

        @Override
        public long contentLength() {
            return responseBody.contentLength();
        }

        @Override
        public BufferedSource source() {
            // The buffered source is created once and reused, so every caller reads through the
            // same counting wrapper and the total keeps growing.
            if (bufferedSource == null) {
                bufferedSource = Okio.buffer(source(responseBody.source()));
            }
            return bufferedSource;
        }

        public final Source source(Source source) {
            return new ForwardingSource(source) {
                public long totalBytesRead = 0L;

                @Override
                public long read(Buffer sink, long byteCount) throws IOException {
                    long byteTemp = super.read(sink, byteCount);
                    // At end of stream, read returns -1, which adds nothing to the total.
                    totalBytesRead += byteTemp != -1 ? byteTemp : 0;
                    if (mProgressBar != null) {
                        // Example: 512 of 2048 bytes with a bar maximum of 100 gives
                        // (512/2048)*100 = 25.
                        int rate = (int) (((float) totalBytesRead / responseBody.contentLength()) * mProgressBar.getMax());
                        mProgressBar.setProgress(rate);
                    }
                    return byteTemp;
                }
            };
        }
    }

    public static class Builder {
        public String mServerPath;
        public String mLocalPath;
        public String mTmpPath;
        public ProgressBar mProgressBar;
        public UiDownloadListener mUiDownloadListener;
        public DownloadListener mDownloadListener;

        public Builder serverPath(String serverPath) {
            mServerPath = serverPath;
            return this;
        }

        public Builder localPath(String localPath) {
            mLocalPath = localPath;
            return this;
        }

        public Builder tmpPath(String tmpPath) {
            mTmpPath = tmpPath;
            return this;
        }

        /**
         * The server and local paths are required, and an empty one throws ArgumentEmptyException.
         * The temporary path, progress bar and listeners may stay null.
         */
        public FileDownloadWithProgress build() {
            if (TextUtils.isEmpty(mServerPath)) {
                throw new ArgumentEmptyException("下载地址为空");
            }
            if (TextUtils.isEmpty(mLocalPath)) {
                throw new ArgumentEmptyException("本地保存地址为空");
            }
            return new FileDownloadWithProgress(this);
        }
    }
}
