/*
 * Uploads a feedback screenshot as a multipart/form-data POST over HttpURLConnection. The
 * constructor builds a query string and a clientInfo text part from the given JSON. execute then
 * streams the text parts, the file under the field pic and the closing boundary, and on HTTP 200
 * passes the reply stream to readStream. parseResponseContent accepts only status success, storing
 * code and profile_url in mApiResult and any feedback object in mResultMessage. Network, HTTP and
 * status failures go through handleError.
 */
package com.wellatro.news.api.message;

import android.net.ConnectivityManager;

import com.wellatro.news.api.APIResult;
import com.wellatro.news.api.BaseAPITask;
import com.wellatro.news.data.FeedbackMessage;
import com.wellatro.news.data.GlobalDataCache;
import com.wellatro.news.tasks.BaseTaskListener;
import com.wellatro.news.tasks.TaskExecuteException;
import com.wellatro.news.util.NetworkUtil;
import com.wellatro.news.util.ReportVersionUtil;

import java.io.BufferedInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.io.OutputStreamWriter;
import java.io.PrintWriter;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLConnection;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;

import org.json.JSONException;
import org.json.JSONObject;

public class UploadFeedbackImageApi extends BaseAPITask {
    public FeedbackMessage mResultMessage;
    /**
     * buildParam appends the query string to this field, so it must run exactly once; the
     * constructor makes that call.
     */
    public String mStrUrl = "https://a1.newsapp.example/Website/feedback/upload-screenshot";
    public final String mClientInfo;
    public Map<String, String> mParam;
    public final String mFilePath;

    public UploadFeedbackImageApi(String filepath, String clientinfo, BaseTaskListener listener) {
        super(listener);
        mApiName = "uploadFeedbackImage";
        mFilePath = filepath;
        mClientInfo = clientinfo;
        buildParam();
    }

    public final void buildParam() {
        String network = "2g";
        // Any connection that is not Wi-Fi, including no connection, is reported as net=2g.
        if (NetworkUtil.getActiveNetworkType() == ConnectivityManager.TYPE_WIFI) {
            network = "wifi";
        }
        mStrUrl += "?appid=newsapp&platform=" + String.valueOf(1) + "&version=036700&cv="
                + ReportVersionUtil.getAppVersion() + "&net=" + network;

        mParam = new HashMap<>();
        try {
            // Only the nested clientInfo object is sent. If mClientInfo is not valid JSON or lacks
            // that object, the map stays empty and the upload carries only the file part.
            final JSONObject obj = new JSONObject(mClientInfo).getJSONObject("clientInfo");
            mParam.put("clientInfo", obj.toString());
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void execute() {
        HttpURLConnection conn = null;
        OutputStream os = null;
        FileInputStream fis = null;
        PrintWriter writer = null;
        BufferedInputStream result = null;
        try {
            if (!NetworkUtil.isNetworkAvailable()) {
                // This is thrown inside the try, so the catch below handles it and it ends in
                // handleError like the other failures.
                throw new TaskExecuteException(3);
            }
            URL url = new URL(mStrUrl);
            conn = (HttpURLConnection) url.openConnection();
            conn.setConnectTimeout(6 * 1000);
            conn.setReadTimeout(20 * 1000);

            final String cksStr = GlobalDataCache.getInstance().getCookie();
            if (cksStr != null) {
                conn.setRequestProperty("Cookie", cksStr);
            }

            conn.setDoInput(true);
            conn.setDoOutput(true);

            // The boundary is the current time in hexadecimal.
            String boundary = Long.toHexString(System.currentTimeMillis());
            conn.setRequestMethod("POST");
            conn.setRequestProperty("Content-Type", "multipart/form-data;boundary=" + boundary);
            File tmpfile = new File(mFilePath);
            os = conn.getOutputStream();
            // PrintWriter autoflush reacts only to println, printf and format, so each append
            // sequence needs an explicit flush. Without it, buffered part headers could reach os
            // after the raw file bytes, which are written to os directly.
            writer = new PrintWriter(new OutputStreamWriter(os, "UTF-8"), true);

            String key;
            Set<String> set = mParam.keySet();
            for (Iterator<String> iterator = set.iterator(); iterator.hasNext(); ) {
                key = iterator.next();
                writer.append("--" + boundary).append("\r\n");
                writer.append("Content-Disposition: form-data; name=\"" + key + "\"").append("\r\n");
                writer.append("Content-Type: text/plain; charset=UTF-8").append("\r\n");
                writer.append("\r\n");
                writer.append(mParam.get(key)).append("\r\n").flush();
            }

            //文件参数
            writer.append("--" + boundary).append("\r\n");
            writer.append("Content-Disposition: form-data; name=\"pic\"; filename=\"" + tmpfile.getName() + "\"").append("\r\n");
            // The part type is guessed from the file name's extension, for example image/png for a
            // .png name.
            writer.append("Content-Type: " + URLConnection.guessContentTypeFromName(tmpfile.getName())).append("\r\n");
            writer.append("Content-Transfer-Encoding: binary").append("\r\n");
            writer.append("\r\n").flush();

            //开始写文件流
            fis = new FileInputStream(tmpfile);
            byte[] buffer = new byte[8192];
            int nbytes;
            // The file is copied in 8 KB blocks straight to the connection stream, bypassing the
            // writer.
            while ((nbytes = fis.read(buffer)) > 0) {
                os.write(buffer, 0, nbytes);
            }
            os.flush();

            //最后并且很重要的，加入\r\n表示数据写完
            writer.append("\r\n").flush();
            writer.append("--" + boundary + "--").append("\r\n").flush();

            // Any status other than 200 becomes an exception, so the catch routes it to
            // handleError.
            if (conn.getResponseCode() != HttpURLConnection.HTTP_OK) {
                throw new Exception("http error");
            }
            result = new BufferedInputStream(conn.getInputStream());
            readStream(result);
        } catch (Exception e) {
            handleError();
            e.printStackTrace();
        } finally {
            // Each resource is closed separately, so one failing close does not stop the others.
            // Closing writer also closes os underneath it.
            if (fis != null) {
                try {
                    fis.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
            if (writer != null) {
                writer.close();
            }

            if (conn != null) {
                conn.disconnect();
            }
            if (result != null) {
                try {
                    result.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
    }

    @Override
    public void parseResponseContent(JSONObject responseObj) {
        if (responseObj == null) {
            handleError();
            return;
        }
        int code = responseObj.optInt("code");
        String profileUrl = responseObj.optString("profile_url");
        String status = responseObj.optString("status");
        // Any status other than success, including a missing status, counts as failure.
        if (profileUrl == null || status == null || !"success".equals(status)) {
            handleError();
            return;
        }
        // On success, mApiResult carries the numeric code and profile_url.
        mApiResult = new APIResult(code, profileUrl, null, 0);
        try {
            // getJSONObject throws when feedback is absent. That exception is only logged, so
            // mApiResult still reports success while mResultMessage stays null.
            JSONObject messageObj = responseObj.getJSONObject("feedback");
            if (messageObj != null) {
                mResultMessage = FeedbackMessage.parseFromJson(messageObj);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    public FeedbackMessage getResultMessage() {
        return mResultMessage;
    }

    /**
     * Replaces mApiResult with code -1 and no data, overwriting any earlier result.
     */
    public final void handleError() {
        mApiResult = new APIResult(-1, null, null, 0);
    }
}
