/*
 * Sends an HTTP request and turns a successful JSON reply into a call to the subclass's
 * onResponse. execute runs openConnection, which builds the URL and sets up the shared connection
 * field. It then passes the body stream to handleResponse, which checks the status and undoes gzip
 * or deflate encoding. Finally readResponse reads the text, parses it and checks the reply's code
 * and status. Failures come back as false or as exceptions and never reach the callback.
 */
package unnamed;

import android.text.TextUtils;

import com.wellatro.news.api.APIException;
import com.wellatro.news.api.APIRequest;
import com.wellatro.news.data.GlobalDataCache;

import java.io.BufferedInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.ProtocolException;
import java.net.URL;
import java.util.zip.GZIPInputStream;
import java.util.zip.InflaterInputStream;

import org.json.JSONException;
import org.json.JSONObject;
import com.wellatro.news.util.LogUtils;
import com.wellatro.news.util.JsonUtil;
import com.wellatro.news.util.YdUtil;

public abstract class BaseJsonApiRequest {
    public final static String TAG = "qo5";
    /**
     * Set by openConnection and read by handleResponse for the status code and headers, so
     * openConnection must succeed first.
     */
    public HttpURLConnection connection;
    /**
     * When true, readResponse hands the decoded stream to handleRawStream instead of parsing JSON.
     */
    public boolean rawStream;
    public String responseBody;
    public URL url;

    /**
     * Keeps only the text from the first character code 123 through the last 125, so anything
     * around the object is dropped. If either code is missing or they are out of order, substring
     * throws or yields text that fails to parse, and both cases end in APIException with
     * CODE_JSON_PARSE_FAILED.
     */
    public static JSONObject parseJsonObject(String jsonStr) throws APIException {
        try {
            String data = jsonStr;
            int begin = data.indexOf(123);
            int end = data.lastIndexOf(125);
            data = data.substring(begin, end + 1);
            try {
                return new JSONObject(data);
            } catch (JSONException ex) {
                throw ex;
            }
        } catch (StringIndexOutOfBoundsException ex) {
            ex.printStackTrace();
            throw new APIException(ErrorMessages2.CODE_JSON_PARSE_FAILED);
        } catch (JSONException ex) {
            ex.printStackTrace();
            throw new APIException(ErrorMessages2.CODE_JSON_PARSE_FAILED);
        }
    }

    /**
     * Uses the default request method because post is false. Returns true only when handleResponse
     * and readResponse accept the reply; any exception, including a parse failure, is printed and
     * becomes false.
     */
    public boolean execute(String requestUrl) {
        if (!openConnection(requestUrl, false)) {
            return false;
        }
        try {
            InputStream stream = new BufferedInputStream(this.connection.getInputStream());
            return handleResponse(stream, requestUrl);
        } catch (Exception ex) {
            ex.printStackTrace();
            return false;
        }
    }

    /**
     * Returns false when the URL is empty or malformed, or when the connection is not an
     * HttpURLConnection. Nothing is sent here; the connection is only configured.
     */
    public final boolean openConnection(String requestUrl, boolean post) {
        URL url;
        if (TextUtils.isEmpty(requestUrl)) {
            return false;
        }
        try {
            // Spaces become %20 before appendFullPathSign runs.
            String encoded = APIRequest.appendFullPathSign(requestUrl
                    .replace(" ", "%20"));
            url = new URL(encoded);

            this.url = url;
        } catch (MalformedURLException e) {
            e.printStackTrace();
            return false;
        }

        try {
            this.connection = (HttpURLConnection) url.openConnection();
        } catch (IOException e) {
            e.printStackTrace();
            return false;
        } catch (ClassCastException e) {
            e.printStackTrace();
            return false;
        }

        // Ten-second connect and fifty-second read timeouts, in milliseconds.
        this.connection.setConnectTimeout(10000);
        this.connection.setReadTimeout(50000);
        // POST enables output, sends a form-encoded body and turns off caching and redirect
        // following; a failure to set the method is only printed.
        if (post) {
            this.connection.setDoInput(true);
            this.connection.setDoOutput(true);
            try {
                this.connection.setRequestMethod("POST");
            } catch (ProtocolException e1) {
                e1.printStackTrace();
            }
            this.connection.setUseCaches(false);
            this.connection.setInstanceFollowRedirects(false);
            this.connection.setRequestProperty("Content-Type",
                    "application/x-www-form-urlencoded");
        }
        this.connection.addRequestProperty("Accept-Encoding", "gzip, deflate");
        // When present, the account cookie is sent as the Cookie header.
        String token = GlobalDataCache.getInstance().getCookie();
        if (token != null) {
            this.connection.setRequestProperty("Cookie", token);
        }
        return true;
    }

    public abstract void onResponse(JSONObject json, String requestUrl);

    /**
     * The base version throws, so a request with rawStream set fails unless a subclass overrides
     * this.
     */
    public boolean handleRawStream(InputStream stream) throws Exception {
        throw new Exception();
    }

    /**
     * A status other than 200 is logged, disconnected and returned as false. For 200,
     * Content-Encoding picks the reader: no header reads the stream as is, gzip or deflate (any
     * case) wraps it, and any other value returns false unread.
     */
    public final boolean handleResponse(InputStream stream, String url) throws Exception {
        int responseCode = this.connection.getResponseCode();
        String contentEncoding;
        GZIPInputStream gzipStream;
        if (responseCode != 200) {
            LogUtils.i(TAG, "http error code:" + responseCode + "\nerror message:"
                    + this.connection.getResponseMessage());
            this.connection.disconnect();
            return false;
        } else {
            contentEncoding = this.connection.getHeaderField("Content-Encoding");
            if (contentEncoding == null) {
                return readResponse(stream, url);
            } else if ("gzip".equalsIgnoreCase(contentEncoding)) {
                gzipStream = new GZIPInputStream(stream);
                return readResponse(gzipStream, url);
            } else if ("deflate".equalsIgnoreCase(contentEncoding)) {
                return readResponse(new InflaterInputStream(stream), url);
            } else {
                return false;
            }
        }
    }

    /**
     * Reads UTF-8 text in 2048-char chunks until the reader returns -1. If reading fails partway,
     * text of at least 20 chars is kept; shorter text throws. The stream is closed either way.
     */
    public final boolean readResponse(InputStream inputStream, String url) throws Exception {
        if (this.rawStream)
            return handleRawStream(inputStream);

        StringBuilder stringBuilder = new StringBuilder();
        try {
            int bLength;
            char[] b = new char[2048];
            InputStreamReader reader = new InputStreamReader(inputStream, "UTF-8");
            do{
                bLength = reader.read(b);
                if (bLength > 0) {
                    stringBuilder.append(b, 0, bLength);
                }
            } while (bLength > -1);

        } catch (Throwable t) {
            t.printStackTrace();
            LogUtils.e(TAG, "readAll  threw an exception");
            if (stringBuilder.length() < 20) {
                throw new Exception();
            }
        } finally {
            YdUtil.close(inputStream);
        }

        try {
            this.responseBody = stringBuilder.toString();
        } catch (Exception ex) {
            this.responseBody = null;
        }

        if (this.responseBody == null || this.responseBody.length() < 1) {
            LogUtils.w(TAG, "empty response occur. API:\n" + this.url.getPath());
            throw new Exception();
        }

        JSONObject object = parseJsonObject(this.responseBody);
        String status = JsonUtil.readStringFromJson(object, "status");
        // code is -1 when absent.
        int code = JsonUtil.readIntFromJson(object, "code", -1);
        JsonUtil.readStringFromJson(object, "reason");
        // Success needs code 0 or 41 or status "success" in any case; for example code 41 with
        // status "fail" passes, while code 5 with status "fail" returns false.
        if (code == 0 || status.equalsIgnoreCase("success") || code
                == 41) {
            onResponse(object, url);
            return true;
        } else {
            return false;
        }
    }
}
