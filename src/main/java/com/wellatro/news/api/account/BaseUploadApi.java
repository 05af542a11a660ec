/*
 * Uploads one local file to a server as a multipart/form-data POST and reports start, progress,
 * success and failure through an OnUploadListener. Subclasses supply the target URL, the success
 * test on the JSON reply and where the file URL sits in that reply. execute writes fixed text
 * fields from mParamInsideContent, then the file bytes, and stores the outcome in mApiResult.
 * parseResponseContent turns a reply into mFileUrl and an onSuccess call, while the listener built
 * in the constructor calls handleError once the task finishes unsuccessfully.
 */
package com.wellatro.news.api.account;

import android.net.ConnectivityManager;
import android.net.Uri;
import android.text.TextUtils;

import com.wellatro.news.HipuApplication;
import com.wellatro.news.api.APIResult;
import com.wellatro.news.api.BaseAPITask;
import com.wellatro.news.common.exception.DebugException;
import com.wellatro.news.data.GlobalDataCache;
import com.wellatro.news.tasks.BaseTask;
import com.wellatro.news.tasks.BaseTaskListener;
import com.wellatro.news.tasks.TaskExecuteException;
import com.wellatro.news.util.FileUtil;
import com.wellatro.news.util.LogUtils;
import com.wellatro.news.util.NetworkUtil;

import java.io.BufferedInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.OutputStreamWriter;
import java.io.PrintWriter;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLConnection;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

public abstract class BaseUploadApi extends BaseAPITask {
    /**
     * Filled by a field initializer, so the override runs before the subclass constructor body and
     * must not rely on subclass fields.
     */
    public final String mServerUrl = setServerUrl();

    public final Uri mUri;

    public final String mFileName;

    public final String mKey;

    public final long mFileSize;

    public String mUploadId;

    public final OnUploadListener listener;

    public Map<String, String> mParamInsideContent;

    public String mFileUrl;

    /**
     * Every failure ends in handleError through this task listener, which fires when either the
     * task result or the API result reports failure.
     */
    public BaseUploadApi(final Uri uri, String fileName, long fileSize, String key, OnUploadListener listener) {
        super(new BaseTaskListener() {
            @Override
            public void onAllFinish(BaseTask task) {
                BaseUploadApi api = (BaseUploadApi) task;
                if (!api.getResult().isSuccessful() || !api.getAPIResult().isSuccessful()) {
                    api.handleError();
                }
            }
        });
        mUri = uri;
        mFileName = fileName;
        mFileSize = fileSize;
        mKey = key;
        this.listener = listener;
        buildContentParam();
    }

    /**
     * Any network type other than Wi-Fi, including no active network, is sent as "2g".
     */
    public void buildContentParam() {
        mParamInsideContent = new HashMap<String, String>();
        mParamInsideContent.put("appid", "YOUR_APP_ID");
        mParamInsideContent.put("platform", String.valueOf(1));
        mParamInsideContent.put("version", "036700");
        if (NetworkUtil.getActiveNetworkType() == ConnectivityManager.TYPE_WIFI) {
            mParamInsideContent.put("net", "wifi");
        } else {
            mParamInsideContent.put("net", "2g");
        }
    }

    @Override
    public void execute() {
        HttpURLConnection con = null;
        PrintWriter pw = null;
        InputStream is = null;
        OutputStream os = null;
        mUploadId = null;
        // The id from onStart is passed back in every later callback so the listener can tell
        // concurrent uploads apart.
        if (listener != null) {
            mUploadId = listener.onStart(this, mUri);
            DebugException.assertIt(!TextUtils.isEmpty(mUploadId), "You Must Define a valid Upload id");
        }
        InputStream input = FileUtil.openInputStream(HipuApplication.getInstance().getApplication(), mUri);
        // With no readable stream for the Uri, nothing is sent.
        if (input == null) return;
        try {
            if (!NetworkUtil.isNetworkAvailable()) {
                // Thrown inside the try, so it is caught below and ends as the same -2 result as
                // any other failure.
                throw new TaskExecuteException(3);
            }

            URL url = new URL(mServerUrl);
            con = (HttpURLConnection) replaceDomain(url).openConnection();
            con.setConnectTimeout(6000);
            con.setReadTimeout(20000);
            String cookie = GlobalDataCache.getInstance().getCookie();
            if (cookie != null) {
                con.setRequestProperty("Cookie", cookie);
            }
            con.setDoInput(true);
            con.setDoOutput(true);

            // The boundary separates the multipart sections and is repeated, with a trailing "--",
            // to close the body.
            String randomDelimit = Long.toHexString(System.currentTimeMillis()); // boundary from current time
            con.setRequestMethod("POST");
            con.setRequestProperty("Content-Type", "multipart/form-data;boundary=" + randomDelimit);
            os = con.getOutputStream();

            pw = new PrintWriter(new OutputStreamWriter(os, "UTF-8"), true);
            // Each entry becomes its own text/plain part, so each one arrives at the server as a
            // separate form field.
            for (String key : mParamInsideContent.keySet()) {
                pw.append("--" + randomDelimit).append("\r\n");
                pw.append("Content-Disposition: form-data; name=\"" + key + "\"").append("\r\n");
                pw.append("Content-Type: text/plain; charset=UTF-8").append("\r\n");
                pw.append("\r\n"); // blank line
                pw.append(mParamInsideContent.get(key)).append("\r\n").flush();
            }
            pw.append("--" + randomDelimit).append("\r\n");
            pw.append("Content-Disposition: form-data; name=\"" + mKey + "\"; filename=\"" + mFileName + "\"").append("\r\n");
            pw.append("Content-Type: " + URLConnection.guessContentTypeFromName(mFileName)).append("\r\n");
            pw.append("Content-Transfer-Encoding: binary").append("\r\n");
            // Flushing the writer here is required because the file bytes go straight to os, and
            // any header text still buffered would otherwise land after them.
            pw.append("\r\n").flush();
            int byteRead = 0;
            byte[] buffer = new byte[8192];
            int progress = 0;
            long readByte = 0;
            while (((byteRead = input.read(buffer)) > 0)) {
                os.write(buffer, 0, byteRead);
                // Progress is skipped when the size is unknown (zero or less). For a 20000-byte
                // file read in 8192-byte chunks the reported values are 40, 81 and then 100.
                if (listener != null && mFileSize > 0) {
                    int percent;
                    readByte += byteRead;
                    percent = (int) (readByte * 100 / mFileSize);
                    // The listener is called only when the integer percentage changes, and the
                    // value is clamped to 0..100 in case more bytes arrive than mFileSize
                    // declared.
                    if (percent != progress) {
                        if (percent <= 0) {
                            percent = 0;
                        } else if (percent > 100) {
                            percent = 100;
                        }
                        progress = percent;
                        listener.onProgress(mUploadId, percent);
                    }
                }
            }
            os.flush();
            pw.append("\r\n").flush();
            pw.append("--" + randomDelimit + "--").append("\r\n").flush();

            // Any status other than 200 falls into the catch and becomes the -2 result.
            if (con.getResponseCode() != HttpURLConnection.HTTP_OK) {
                throw new Exception("http error");
            }

            is = new BufferedInputStream(con.getInputStream());
            readStream(is);
        } catch (Exception e) {
            LogUtils.printStackTrace(e);
            mApiResult = new APIResult(-2, "", null, 0);
        } finally {
            // Closing the writer also closes os. The connection is then disconnected before the
            // reply stream is closed.
            FileUtil.closeQuietly(input);
            if (pw != null) {
                pw.close();
            }
            if (con != null) {
                con.disconnect();
            }
            if (is != null) {
                try {
                    is.close();
                } catch (IOException e) {
                    LogUtils.printStackTrace(e);
                }
            }
        }
    }

    /**
     * Without a parsed result, the failure is reported as code -2 with an empty message.
     */
    public void handleError() {
        if (listener != null) {
            int errorCode = mApiResult == null ? -2 : mApiResult.getErrorCode();
            String errorString = mApiResult == null ? "" : mApiResult.getErrorString();
            listener.onFailure(this, mUploadId, errorCode, errorString);
        }
    }

    public abstract String setServerUrl();

    public abstract String getUrlFromJson(JSONObject jsonObj);

    public abstract boolean checkResultSuccess(JSONObject jsonObj);

    @Override
    public final void parseResponseContent(JSONObject jsonObj) {
        String reason = jsonObj.optString("reason");
        int code = jsonObj.optInt("code");
        mApiResult = new APIResult(code, reason, null, 0);
        if (checkResultSuccess(jsonObj)) {
            mFileUrl = getUrlFromJson(jsonObj);
            if (listener != null) {
                listener.onSuccess(this, mUploadId, mFileUrl);
            }
        }
    }

    /**
     * onStart must return a non-empty id when a listener is set, because execute asserts it.
     */
    public interface OnUploadListener {
        /**
         * @return upload id
         */
        String onStart(BaseUploadApi api, Uri uri);

        /**
         * progress
         */
        void onProgress(String id, int progress);

        void onSuccess(BaseUploadApi api, String id, String url);

        void onFailure(BaseUploadApi api, String id, int code, String msg);
    }
}
