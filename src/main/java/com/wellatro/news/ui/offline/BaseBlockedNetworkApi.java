/*
 * Blocking HTTP client base for offline downloads. initConnection builds and configures an
 * HttpURLConnection, and doGet opens its input stream. readResponse checks the status and picks a
 * decompressor. readStream then does one of two things: it hands the bytes to readAndSaveImage
 * when mbImageDownload is set, or it reads UTF-8 text into mResponse, checks the JSON status
 * fields and passes the parsed object to the subclass's parseResponseContent. mUrl, mConnection
 * and mResponse are overwritten by each request, so one instance serves one request at a time, and
 * every call blocks the calling thread.
 */
package com.wellatro.news.ui.offline;

import android.text.TextUtils;

import com.wellatro.news.api.APIException;
import com.wellatro.news.api.APIRequest;
import com.wellatro.news.data.GlobalDataCache;
import com.wellatro.news.tasks.TaskConstants;
import com.wellatro.news.util.JsonUtil;
import com.wellatro.news.util.Log;
import com.wellatro.news.util.YdUtil;

import java.io.BufferedInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.Reader;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.ProtocolException;
import java.net.URL;
import java.util.zip.GZIPInputStream;
import java.util.zip.InflaterInputStream;

import org.json.JSONException;
import org.json.JSONObject;

public abstract class BaseBlockedNetworkApi {
    public static final String TAG = BaseBlockedNetworkApi.class.getSimpleName();

    /**
     * These fields are set by initConnection and readStream and stay populated after the request
     * for callers or subclasses to inspect.
     */
    public URL mUrl;
    public HttpURLConnection mConnection;
    public String mResponse;
    /**
     * Subclasses set this to route the response body to readAndSaveImage instead of text and JSON
     * parsing.
     */
    public boolean mbImageDownload;

    /**
     * needs to be run in a worker thread
     */
    public final boolean initConnection(String sURL, boolean bPost) {
        if (TextUtils.isEmpty(sURL)) {
            return false;
        }

        try {
            // Only spaces are percent-encoded before the URL is built; other characters pass
            // through unchanged.
            sURL = sURL.replace(" ", "%20");
            sURL = APIRequest.appendFullPathSign(sURL);
            mUrl = new URL(sURL);
        } catch (MalformedURLException e) {
            e.printStackTrace();
            return false;
        }

        try {
            // cast to a http conn
            mConnection = (HttpURLConnection) (mUrl.openConnection());
        } catch (IOException e) {
            e.printStackTrace();
            return false;
        } catch (ClassCastException e) {
            e.printStackTrace();
            return false;
        }

        // The values are in milliseconds: 10 seconds to connect and 50 seconds between reads.
        mConnection.setConnectTimeout(10000);
        mConnection.setReadTimeout(50000);

        if (bPost) {
            mConnection.setDoInput(true);
            mConnection.setDoOutput(true);
            try {
                mConnection.setRequestMethod("POST");
            } catch (ProtocolException e) {
                // A failure to switch to POST is only logged; setup continues and the method still
                // returns true.
                e.printStackTrace();
            }
            mConnection.setUseCaches(false);
            // With redirects off, a 3xx reply reaches readResponse as a non-200 code and yields
            // false.
            mConnection.setInstanceFollowRedirects(false);
            mConnection.setRequestProperty("Content-Type",
                    "application/x-www-form-urlencoded");
        }

        // Because this header is set explicitly, the compressed body is decoded in readResponse.
        mConnection.addRequestProperty("Accept-Encoding", "gzip, deflate");

        String sCookie = GlobalDataCache.getInstance().getCookie();
        if (sCookie != null) {
            mConnection.setRequestProperty("Cookie", sCookie);
        }

        return true;
    }

    public boolean doGet(String sURL) {
        // When initConnection fails, no connection is opened and false is returned.
        if (!initConnection(sURL, false)) {
            return false;
        }
        try {
            // getInputStream throws for HTTP error statuses such as 404. That exception is caught
            // below and returns false, so readResponse's non-200 branch only sees statuses that do
            // not throw.
            InputStream in = new BufferedInputStream(mConnection.getInputStream());
            boolean response = readResponse(in, sURL);
            return response;
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }
    }

    public final boolean readResponse(InputStream in, String sUrl) throws Exception {
        // Any status other than exactly 200 is rejected, including other 2xx codes.
        int iErrorCode = mConnection.getResponseCode();
        if (iErrorCode != HttpURLConnection.HTTP_OK) {
            Log.d(TAG, "http error code:" + iErrorCode + "\n"
                    + "error message:" + mConnection.getResponseMessage());
            mConnection.disconnect();
            return false;
        } else {
            String sContentEncoding = mConnection.getHeaderField("Content-Encoding");
            // Content-Encoding values other than none, gzip or deflate fall through to the final
            // return false.
            if (sContentEncoding == null) {
                // Not a gzip compressed format
                return readStream(in, sUrl);
            } else if ("gzip".equalsIgnoreCase(sContentEncoding)) {
                return readStream(new GZIPInputStream(in), sUrl);
            } else if ("deflate".equalsIgnoreCase(sContentEncoding)) {
                return readStream(new InflaterInputStream(in), sUrl);
            }
        }

        return false;
    }

    public final boolean readStream(InputStream in, String url) throws Exception {
        if (mbImageDownload) {
            return readAndSaveImage(in);
        } else {
            StringBuilder sb = new StringBuilder();

            try {
                int charCount;
                Reader r = new InputStreamReader(in, "UTF-8");
                char[] buf = new char[2048];
                // read returns -1 at end of stream, which ends the loop; a count of 0 simply loops
                // again.
                do {
                    charCount = r.read(buf);
                    if (charCount > 0) {
                        sb.append(buf, 0, charCount);
                    }
                } while (charCount > -1);

            } catch (Throwable e) {
                e.printStackTrace();
                Log.e(TAG, "readAll  threw an exception");

                // A partial body of at least 20 characters is kept and parsed anyway. For example,
                // an error after 500 characters continues to JSON parsing, while an error after 15
                // characters throws.
                if (sb.length() < 20) {
                    throw new Exception();
                }
            } finally {
                // This closes the stream passed in on every path, including any gzip or inflater
                // wrapper around the connection stream.
                YdUtil.close(in);
            }

            try {
                mResponse = sb.toString();
            } catch (Exception e) {
                mResponse = null;
            }
            if (mResponse == null || mResponse.length() < 1) {
                Log.w(TAG, "empty response occur. API:\n" + mUrl.getPath());
                // A plain Exception here propagates to doGet, which catches it and returns false.
                throw new Exception();
            }

            JSONObject json = createJSONObject(mResponse);
            String sStatus = JsonUtil.readStringFromJson(json, "status");
            int code = JsonUtil.readIntFromJson(json, "code", -1);
            String sReason = JsonUtil.readStringFromJson(json, "reason");
            // The response is accepted if code is 0, if status equals "success" ignoring case, or
            // if code is 41. code defaults to -1 when absent, so {"status":"failed","code":5}
            // returns false without calling parseResponseContent.
            if (code != 0
                    && !sStatus.equalsIgnoreCase("success")
                    && code != 41) {
                return false;
            }

            parseResponseContent(json, url);
            return true;
        }
    }

    public static JSONObject createJSONObject(String sResult)
            throws APIException {
        // Text before the first '{' and after the last '}' is dropped, so "cb({\"a\":1})" parses
        // as {"a":1}. With no '{', bodyStart is -1, substring throws, and an APIException is
        // thrown.
        int bodyStart = sResult.indexOf('{');
        int bodyEnd = sResult.lastIndexOf('}');
        try {
            sResult = sResult.substring(bodyStart, bodyEnd + 1);
            try {
                return new JSONObject(sResult);
            } catch (JSONException jsonexception) {
                throw jsonexception;
            }
        } catch (StringIndexOutOfBoundsException stringindexoutofboundsexception) {
            stringindexoutofboundsexception.printStackTrace();
            throw new APIException(TaskConstants.API_PARSE_JSON_ERROR);
        } catch (JSONException jsonexception) {
            jsonexception.printStackTrace();
            throw new APIException(TaskConstants.API_PARSE_JSON_ERROR);
        }
    }

    public boolean readAndSaveImage(InputStream in) throws Exception {
        // This default throws, so any subclass that sets mbImageDownload must override it.
        throw new Exception();
    }

    /**
     * Called only after the status check passes. It receives the parsed object and the URL as
     * passed to doGet, before space encoding and signing.
     */
    public abstract void parseResponseContent(JSONObject json, String sUrl);
}
