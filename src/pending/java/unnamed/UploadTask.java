/*
 * Base for tasks that upload one file from a Uri as a multipart/form-data POST. The constructor
 * takes the URL from getUploadUrl and fills the text parameters in initParams. execute streams
 * those parameters, then the file with progress updates, and hands the response to handleStream.
 * parseResponse stores an ApiResponse in result2 and reports success using the subclass's
 * isSuccess and parseResultId. The finish listener calls notifyFailure unless both the task result
 * and result2 report success.
 */
package unnamed;

import android.net.Uri;
import android.text.TextUtils;

import com.wellatro.news.HipuApplication;
import com.wellatro.news.common.exception.DebugException;
import com.wellatro.news.tasks.BaseTask;
import com.wellatro.news.tasks.TaskExecuteException;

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
import com.wellatro.news.util.FileUtil;
import com.wellatro.news.util.LogUtils;

public abstract class UploadTask extends ApiRequestTask {
    public final String uploadUrl;
    public final String fieldName;
    public final String fileName;
    public final Uri uri;
    public final long totalSize;
    public final UploadListener listener;
    public String resultId;
    public Map<String, String> params;
    public String uploadId;

    public UploadTask(Uri uri, String fileName, long totalSize, String fieldName, UploadListener listener) {
        // Runs when the task finishes and casts it back to UploadTask. Failure is reported
        // whenever either result is unsuccessful.
        super(new TaskFinishListener() {
            @Override
            public void onAllFinish(BaseTask task) {
                UploadTask uploadTask = (UploadTask) task;
                if (!(uploadTask.getResult().isSuccessful() && uploadTask.getResult2().isSuccess())) {
                    uploadTask.notifyFailure();
                }
            }
        });
        // getUploadUrl runs during construction, before subclass fields are assigned, so an
        // override must not depend on them. The same holds for initParams below.
        uploadUrl = getUploadUrl();
        this.uri = uri;
        this.fileName = fileName;
        this.totalSize = totalSize;
        this.fieldName = fieldName;
        this.listener = listener;
        initParams();
    }

    @Override
    public final void parseResponse(JSONObject jsonObject) {
        // Missing "reason" and "code" become "" and 0 through optString and optInt.
        String msg = jsonObject.optString("reason");
        int status = jsonObject.optInt("code");
        ApiResponse apiResponse = new ApiResponse(status, msg, null, 0);
        result2 = apiResponse;
        // Success is judged by the subclass, not by code. A failure is not reported here; the
        // finish listener reports it.
        if (isSuccess(jsonObject)) {
            resultId = parseResultId(jsonObject);
            if (listener != null) {
                listener.onSuccess(this, uploadId, resultId);
            }
        }
    }

    public abstract boolean isSuccess(JSONObject jsonObject);

    public abstract String parseResultId(JSONObject jsonObject);

    public abstract String getUploadUrl();

    public void initParams() {
        params = new HashMap<>();
        params.put("appid", "YOUR_APP_ID");
        params.put("platform", String.valueOf(1));
        params.put("version", "036600");
        // The "net" value depends only on whether getFeatureValue returns 1.
        if (DeprecatedCardUtils.getFeatureValue() == 1) {
            params.put("net", "wifi");
        } else {
            params.put("net", "2g");
        }
    }

    public void notifyFailure() {
        if (listener != null) {
            // When no response was stored, the listener gets -2 with an empty message, the same
            // values the exception path writes.
            int apiStatus = result2 == null ? -2 : result2.getCode();
            String exceptionMsg = result2 == null ? "" : result2.getMessage();
            listener.onFailure(this, uploadId, apiStatus, exceptionMsg);
        }
    }

    @Override
    public void execute() {
        BufferedInputStream inputStream = null;
        PrintWriter pw = null;
        HttpURLConnection connection = null;
        // Cleared on each run, so a fresh id is requested every time.
        uploadId = null;
        if (listener != null) {
            uploadId = listener.generateUploadId(this, uri);
            DebugException.assertIt(!TextUtils.isEmpty(uploadId), "You Must Define a valid Upload id");
        }
        InputStream in = FileUtil.openInputStream(HipuApplication.getInstance().getApplication(), uri);
        if (in == null) {
            return;
        }
        try {
            if (!DeprecatedCardUtils.isFeatureEnabled()) {
                throw new TaskExecuteException(3);
            }
            URL url = new URL(uploadUrl);
            url = rewriteUrl(url);
            connection = (HttpURLConnection) url.openConnection();
            connection.setConnectTimeout(6000);
            connection.setReadTimeout(20000);

            DataCacheManager manager = DataCacheManager.getInstance();
            String uid = manager.getAccountUid();
            if (uid != null) {
                connection.setRequestProperty("Cookie", uid);
            }
            connection.setDoInput(true);
            connection.setDoOutput(true);
            // The boundary is the current time in hex. Each part starts with "--" + boundary, and
            // the body ends with "--" + boundary + "--".
            String boundary = Long.toHexString(System.currentTimeMillis());
            connection.setRequestMethod("POST");
            connection.setRequestProperty("Content-Type", "multipart/form-data;boundary=" + boundary);
            OutputStream os = connection.getOutputStream();
            // Autoflush only covers println, so the explicit flush calls are what push text
            // headers into os before raw file bytes are written to it.
            pw = new PrintWriter(new OutputStreamWriter(os, "UTF-8"), true);
            // HashMap order is unspecified, so parameter parts may arrive in any order.
            for (String key : params.keySet()) {
                pw.append("--").append(boundary).append("\r\n");
                pw.append("Content-Disposition: form-data; name=\"").append(key).append("\"")
                        .append("\r\n");
                pw.append("Content-Type: text/plain; charset=UTF-8").append("\r\n");
                pw.append("\r\n");
                pw.append(params.get(key)).append("\r\n").flush();
            }
            pw.append("--").append(boundary).append("\r\n");
            pw.append("Content-Disposition: form-data; name=\"").append(fieldName)
                    .append("\"; filename=\"").append(fileName).append("\"").append("\r\n");
            // The part's content type is guessed from the file name's extension.
            pw.append("Content-Type: " + URLConnection.guessContentTypeFromName(fileName))
                    .append("\r\n");
            pw.append("Content-Transfer-Encoding: binary").append("\r\n");
            pw.append("\r\n").flush();
            byte[] bytes = new byte[8192];
            int count;
            long finish = 0;
            int progress = 0;
            // read returns -1 at end of stream, and a 0-byte read also ends the loop.
            while ((count = in.read(bytes)) > 0) {
                os.write(bytes, 0, count);
                if (listener != null && totalSize > 0) {
                    finish += count;
                    // The long multiplication avoids int overflow. With totalSize 1,000,000, after
                    // 250,000 bytes the percent is 25. A value is reported only when it changes,
                    // clamped to 0..100 if totalSize is too small.
                    int percent = (int) (finish * 100 / totalSize);
                    if (percent != progress) {
                        progress = percent > 100 ? 100 : percent;
                        progress = progress < 0 ? 0 : progress;
                        listener.onProgress(uploadId, progress);
                    }
                }
            }
            os.flush();
            // The CRLF ends the file part before the closing delimiter.
            pw.append("\r\n").flush();
            pw.append("--").append(boundary).append("--").append("\r\n").flush();
            // Reading the response code completes the request, and any status other than 200 is
            // treated as a failure.
            if (connection.getResponseCode() != HttpURLConnection.HTTP_OK) {
                throw new Exception("http error");
            }
            inputStream = new BufferedInputStream(connection.getInputStream());
            handleStream(inputStream);
            // Returning here still runs the finally block, which closes the streams and
            // connection.
            return;
        } catch (Exception e) {
            LogUtils.printStackTrace(e);
            // Any failure above leaves result2 with code -2, which notifyFailure reports.
            result2 = new ApiResponse(-2, "", null, 0);
        } finally {
            FileUtil.closeQuietly(in);

            if (pw != null) {
                pw.close();
            }
            if (connection != null) {
                connection.disconnect();
            }
            if (inputStream != null) {
                try {
                    inputStream.close();
                } catch (IOException e) {
                    LogUtils.printStackTrace(e);
                }
            }
        }
    }

    /**
     * generateUploadId is called at the start of each execute. onProgress receives values from 0
     * to 100, and the success and failure callbacks carry that same id.
     */
    public interface UploadListener {
        void onSuccess(UploadTask task, String uploadId, String resultId);

        void onFailure(UploadTask task, String uploadId, int code, String message);

        void onProgress(String uploadId, int progress);

        String generateUploadId(UploadTask task, Uri uri);
    }
}
