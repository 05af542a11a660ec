/*
 * OkHttp interceptor that, for requests to two hosts, pulls device identifier query parameters out
 * of the URL and replaces them, and the POST body, with values encrypted by UrlSafeCipher.
 * intercept decides whether a request is touched and sets UrlSafeCipher's static test mode by
 * host. It then hands GET requests to signGetRequest and POST requests to signPostRequest, and
 * other methods pass through. Both signing paths use the same key list and build the same
 * name=value&name=value text before encryption.
 */
package unnamed;

import android.os.Build;
import android.text.TextUtils;

import androidx.annotation.RequiresApi;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Set;
import java.util.zip.GZIPInputStream;

import okhttp3.FormBody;
import okhttp3.HttpUrl;
import okhttp3.Interceptor;
import okhttp3.MediaType;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

import okio.Buffer;

import org.json.JSONException;
import org.json.JSONObject;

public class DeviceIdSignInterceptor implements Interceptor {
    /**
     * Query parameter names treated as device ids; matching is exact but ignores case, so IMEI and
     * imei both match while imei2 does not.
     */
    public static final String[] deviceIdKeys = {"macid", "mac_id", "macmd5", "mac_md5", "deviceid", "device_id", "venderid", "vender_id", "android_id", "androidid", "imei", "imeimd5", "yd_device_id"};
    public List<String> deviceIdKeyList = Arrays.asList(deviceIdKeys);

    /**
     * Serialises the body into a buffer and decodes it as gzip. A body that is not gzip gives ""
     * and an empty body gives null, while an IOException during writing gives "error".
     */
    public static String readRequestBody(Request request) {
        Request copy = request.newBuilder().build();
        try {
            Buffer body = new Buffer();
            copy.body().writeTo(body);
            return gunzipUtf8(body.readByteArray());
        } catch (IOException e) {
            return "error";
        }
    }

    public static String gunzipUtf8(byte[] data) {
        return gunzip(data, "UTF-8");
    }

    // Returns null for no data and "" when the data cannot be unzipped
    public static String gunzip(byte[] data, String charsetName) {
        if (data != null && data.length != 0) {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            ByteArrayInputStream in = new ByteArrayInputStream(data);
            try {
                GZIPInputStream gzipIn = new GZIPInputStream(in);
                // Copies the inflated stream in 256-byte chunks until read returns -1, then
                // decodes the collected bytes with the given charset; a corrupt stream or an
                // unknown charset name lands in the catch.
                byte[] chunk = new byte[256];
                while (true) {
                    int read = gzipIn.read(chunk);
                    if (read < 0) {
                        return out.toString(charsetName);
                    }
                    out.write(chunk, 0, read);
                }
            } catch (IOException e) {
                ExceptionLogger.log(e);
                return "";
            }
        }
        return null;
    }

    // Moves the device id query parameters into one encrypted "request_sign_q" parameter
    public final Request signGetRequest(Request request) {
        HttpUrl httpUrl = request.url();
        String absolutePath = "";
        try {
            String url = httpUrl.toString();
            // Without a '?', indexOf gives -1 and substring(0) keeps the whole URL, so the early
            // return below fires only when the text after '?' is empty; a URL ending in ?a=1 gives
            // a=1.
            absolutePath = url.substring(url.indexOf("?") + 1);
        } catch (Exception e) {
        }
        if (TextUtils.isEmpty(absolutePath)) {
            return request;
        }
        Set<String> keySet = httpUrl.queryParameterNames();
        List<String> keyList = new ArrayList<>();
        keyList.addAll(keySet);
        StringBuilder sb = new StringBuilder();
        // Each matching key is removed with all its values, but only its first value is carried
        // over, and an empty value is dropped without trace. The & is skipped only after the last
        // key overall, so keys imei=1 then t=2 give imei=1&, which the check below trims to
        // imei=1.
        for (int i = 0; i < keyList.size(); i++) {
            String key = keyList.get(i);
            if (containsKeyIgnoreCase(deviceIdKeyList, key)) {
                String value = httpUrl.queryParameter(key);
                httpUrl = httpUrl.newBuilder().removeAllQueryParameters(key).build();
                if (!TextUtils.isEmpty(value)) {
                    sb.append(key).append("=").append(value);
                    if (i != keyList.size() - 1) {
                        sb.append("&");
                    }
                }
            }
        }
        String queryStr = sb.toString();
        if (sb.toString().endsWith("&")) {
            queryStr = sb.substring(0, sb.length() - 1);
        }
        // The device id parameters are already removed even when this step is skipped, either
        // below API 19 or when nothing non-empty was collected.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT && !TextUtils.isEmpty(sb)) {
            httpUrl = httpUrl.newBuilder().addQueryParameter("request_sign_q", UrlSafeCipher.encrypt(queryStr)).build();
        }
        return request.newBuilder().url(httpUrl).build();
    }

    public final Request signPostRequest(Request request) {
        HttpUrl httpUrl = request.url();
        String url = httpUrl.toString();
        String absolutePath = "";
        try {
            absolutePath = url.substring(url.indexOf("?") + 1);
        } catch (Exception e) {
        }
        String queryStr;
        if (!TextUtils.isEmpty(absolutePath)) {
            Set<String> keySet = httpUrl.queryParameterNames();
            List<String> keyList = new ArrayList<>();
            keyList.addAll(keySet);
            StringBuilder sb = new StringBuilder();
            for (int i = 0; i < keyList.size(); i++) {
                String key = keyList.get(i);
                if (containsKeyIgnoreCase(deviceIdKeyList, key)) {
                    String value = httpUrl.queryParameter(key);
                    httpUrl = httpUrl.newBuilder().removeAllQueryParameters(key).build();
                    if (!TextUtils.isEmpty(value)) {
                        sb.append(key).append("=").append(value);
                        if (i != keyList.size() - 1) {
                            sb.append("&");
                        }
                    }
                }
            }
            queryStr = sb.toString();
            if (sb.toString().endsWith("&")) {
                queryStr = sb.substring(0, sb.length() - 1);
            }
            // Unlike the GET path there is no emptiness check, so request_sign_q is added whenever
            // the URL has query text, even if no device id was found.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
                httpUrl = httpUrl.newBuilder().addQueryParameter("request_sign_q", UrlSafeCipher.encrypt(queryStr)).build();
            }
            request = request.newBuilder().url(httpUrl).build();
        }
        // A null body fails both instanceof tests, so the request keeps only its URL change.
        if (request.body() instanceof FormBody) {
            // The form is replaced by a single field holding the encrypted form content
            FormBody frombody = (FormBody) request.body();
            FormBody.Builder newFrombody = new FormBody.Builder();
            StringBuilder formContent = new StringBuilder();
            for (int i = 0; i < frombody.size(); i++) {
                // Values come from FormBody.value, which is decoded, and are joined as they are;
                // an empty form or an API level below 19 leaves the new form with no fields.
                formContent.append(frombody.name(i)).append("=").append(frombody.value(i));
                if (i != frombody.size() - 1) {
                    formContent.append("&");
                }
            }
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT && !TextUtils.isEmpty(formContent)) {
                newFrombody.add("request_sign_bu", UrlSafeCipher.encrypt(formContent.toString()));
            }
            request = request.newBuilder().post(newFrombody.build()).build();
        } else if ((request.body() instanceof RequestBody) && !isExcludedUrl(url)) {
            String bodyStr = "";
            queryStr = readRequestBody(request);
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT && !TextUtils.isEmpty(queryStr)) {
                bodyStr = UrlSafeCipher.encrypt(queryStr);
            }
            MediaType mediaType = request.body().contentType();
            String paramName = "request_sign_bu";
            // Only this exact content type string, compared ignoring case, selects
            // request_sign_bj; application/json without the charset suffix still gets
            // request_sign_bu. The original media type is kept on the new body.
            if (mediaType != null && mediaType.toString().equalsIgnoreCase("application/json; charset=utf-8")) {
                paramName = "request_sign_bj";
            }
            JSONObject json = new JSONObject();
            try {
                json.put(paramName, bodyStr);
            } catch (JSONException e) {
            }
            request = request.newBuilder().post(RequestBody.create(mediaType, json.toString())).build();
        }
        return request;
    }

    /**
     * Substring match: true when any entry occurs anywhere in text. An empty list gives false.
     */
    public boolean containsAnyKey(List<String> list, String text) {
        for (String key : list) {
            if (text.contains(key)) {
                return true;
            }
        }
        return false;
    }

    /**
     * Compares whole strings, unlike containsAnyKey, which matches substrings.
     */
    public boolean containsKeyIgnoreCase(List<String> list, String key) {
        for (String entry : list) {
            if (entry.equalsIgnoreCase(key)) {
                return true;
            }
        }
        return false;
    }

    /**
     * Plain substring checks on the full URL; a match spares only a non-form POST body, and the
     * URL is still rewritten.
     */
    public final boolean isExcludedUrl(String fullUrl) {
        return fullUrl.contains("http://rl.test.news.example/pbonline/") || fullUrl.contains("http://rl.news.example/pbonline/") || fullUrl.contains("http://test.rl.news.example/android") || fullUrl.contains("http://rl.news.example/android/");
    }

    /**
     * Requests pass through untouched when the cipher version is 0, when the URL contains neither
     * host string, or when it contains any entry of notFilterKeys. Test mode is static state
     * inside UrlSafeCipher that is set per request before signing, so it follows the host of the
     * latest request that reached this point.
     */
    @Override
    @RequiresApi(api = 19)
    public Response intercept(Interceptor.Chain chain) throws IOException {
        Request request = chain.request();
        String absoluteUrl = request.url().toString();
        if (UrlSafeCipher.getInstance().version == 0) {
            return chain.proceed(request);
        }
        if (absoluteUrl.contains("a1.news.example")) {
            UrlSafeCipher.setTestMode(true);
        } else if (absoluteUrl.contains("a3.news.example")) {
            UrlSafeCipher.setTestMode(false);
        } else {
            return chain.proceed(request);
        }
        List<String> notFilterKeyList = UrlSafeCipher.getInstance().notFilterKeys;
        if (notFilterKeyList == null || notFilterKeyList.size() <= 0 || !containsAnyKey(notFilterKeyList, absoluteUrl)) {
            if ("GET".equals(request.method())) {
                request = signGetRequest(request);
            } else if ("POST".equals(request.method())) {
                request = signPostRequest(request);
            }
            return chain.proceed(request);
        }
        return chain.proceed(request);
    }
}
