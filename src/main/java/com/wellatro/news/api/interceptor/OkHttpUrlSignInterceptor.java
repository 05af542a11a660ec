/*
 * Signs outgoing OkHttp requests by moving device-identifier query parameters into one
 * AESUtils-encrypted parameter and by replacing POST bodies with encrypted payloads. intercept
 * decides for each request: it lets the request pass unchanged when signing is turned off, when
 * the URL is on neither recognised host, or when the URL contains an excluded fragment. Otherwise
 * it sends GET requests to addGetBaseParams and POST requests to addPostBaseParams before
 * proceeding. Both builders share encryptList and containsCaseInsensitive, and the POST path reads
 * the body through bodyToString and uncompressToString. The host check sets AESUtils' environment
 * flag before any encryption runs for the request.
 */
package com.wellatro.news.api.interceptor;

import android.os.Build;
import android.text.TextUtils;

import androidx.annotation.RequiresApi;

import com.wellatro.network.util.AESUtils;
import com.wellatro.news.util.LogUtils;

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

public class OkHttpUrlSignInterceptor implements Interceptor {

    /**
     * Query parameter names whose values are stripped from the URL and sent only inside
     * request_sign_q; they are matched ignoring case, so DeviceID also counts.
     */
    public static final String[] encryptArray = {"macid", "mac_id",
            "macmd5", "mac_md5",
            "deviceid", "device_id",
            "venderid", "vender_id",
            "android_id", "androidid",
            "imei", "imeimd5",
            "yd_device_id"};

    /**
     * A fixed-size list view over encryptArray, used by both builders for the case-insensitive
     * name check.
     */
    public List<String> encryptList = Arrays.asList(encryptArray);

    @Override
    @RequiresApi(api = Build.VERSION_CODES.KITKAT)
    public Response intercept(Chain chain) throws IOException {
        Request originalRequest = chain.request();
        String url = originalRequest.url().toString();
        // A flag of 0 turns signing off for every request, so the request goes out untouched.
        if (AESUtils.getInstance().allowSign == 0) {
            // 不允许签名
            return chain.proceed(originalRequest);
        }
        // The environment flag is set here, before either builder calls AESUtils.encrypt: true for
        // a1 hosts and false for a3 hosts. Requests to any other host are never signed.
        if (url.contains("a1.newsapp.example")) {
            AESUtils.setEnvironment(true);
        } else if (url.contains("a3.newsapp.example")) {
            AESUtils.setEnvironment(false);
        } else {
            return chain.proceed(originalRequest);
        }
        //排除指定消息请求接口
        List<String> excludeList = AESUtils.getInstance().exclude;
        // Exclusion entries are substrings matched anywhere in the full URL, so one entry exempts
        // every URL that contains it; a null or empty list excludes nothing.
        if (null != excludeList && excludeList.size() > 0 && contains(excludeList, url)) {
            return chain.proceed(originalRequest);
        }
        //需要加密
        if ("GET".equals(originalRequest.method())) {
            originalRequest = addGetBaseParams(originalRequest);
        } else if ("POST".equals(originalRequest.method())) {
            originalRequest = addPostBaseParams(originalRequest);
        }
        Response response = chain.proceed(originalRequest);
        return response;
    }

    public final Request addPostBaseParams(Request request) {
        HttpUrl httpUrl = request.url();
        String url = httpUrl.toString();
        String queries = "";
        try {
            queries = url.substring(url.indexOf("?") + 1);
        } catch (Exception e) {
        }
        if (!TextUtils.isEmpty(queries)) {
            // The names are copied into a list so the loop can use indices. httpUrl is rebuilt
            // inside the loop, but the list and its indices still describe the original URL.
            Set<String> nameSet = httpUrl.queryParameterNames();
            List nameList = new ArrayList();
            nameList.addAll(nameSet);
            StringBuilder sb = new StringBuilder();
            for (int i = 0; i < nameList.size(); i++) {
                String name = (String) nameList.get(i);
                // Every occurrence of a matching name is removed, but only the first value is
                // kept. For example, ?imei=1&imei=2&page=3 puts imei=1 into the signed string and
                // leaves page=3 in the URL.
                if (containsCaseInsensitive(encryptList, name)) {
                    String value = httpUrl.queryParameter(name);
                    HttpUrl.Builder httpBuilder = httpUrl.newBuilder();
                    httpBuilder.removeAllQueryParameters(name);
                    httpUrl = httpBuilder.build();
                    if (!TextUtils.isEmpty(value)) {
                        sb.append(name).append("=").append(value);
                        // The separator depends on the position among all names, not among matched
                        // names, so a trailing '&' appears when a later name does not match. In
                        // the example above, sb becomes "imei=1&" and the trim below turns it into
                        // "imei=1".
                        if (i != nameList.size() - 1) {
                            sb.append("&");
                        }
                    }
                }
            }
            String sbResult = sb.toString();
            if (sb.toString().endsWith("&")) {
                sbResult = sb.substring(0, sb.length() - 1);
            }

            // Unlike the GET path, this adds request_sign_q whether or not any identifier was
            // collected.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
                HttpUrl.Builder httpBuilder = httpUrl.newBuilder();
                httpBuilder.addQueryParameter("request_sign_q", AESUtils.encrypt(sbResult));
                httpUrl = httpBuilder.build();
            }
            // Only the URL is swapped here; the body is handled by the branches below.
            request = request.newBuilder().url(httpUrl).build();
        }

        // Form fields are flattened into name=value pairs joined by '&', using the names and
        // values as FormBody reports them. The rebuilt body holds only request_sign_bu, so none of
        // the original fields are sent in plain form.
        if (request.body() instanceof FormBody) {
            FormBody.Builder bodyBuilder = new FormBody.Builder();
            FormBody formBody = (FormBody) request.body();
            StringBuilder sb = new StringBuilder();
            int size = formBody.size();
            for (int i = 0; i < size; i++) {
                sb.append(formBody.name(i)).append("=").append(formBody.value(i));
                if (i != size - 1) {
                    sb.append("&");
                }
            }
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
                // An empty form yields an empty body with no request_sign_bu field.
                if (!TextUtils.isEmpty(sb)) {
                    bodyBuilder.add("request_sign_bu", AESUtils.encrypt(sb.toString())); // 加密请求内容
                }
            }
            request = request.newBuilder().method(request.method(), bodyBuilder.build()).build();
        } else if (request.body() instanceof RequestBody && !isReportApi(url)) {
            //非打点接口, 对整个post的body部分进行加密
            String body = bodyToString(request);
            // Any other body outside the report URLs is read as text, gunzipped when it is marked
            // gzip, and replaced by a JSON object holding its encryption. result stays empty when
            // the body text is empty.
            String result = "";
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
                if (!TextUtils.isEmpty(body)) {
                    result = AESUtils.encrypt(body);
                }
            }

            // The new body keeps the original content type, even though its content is now the
            // wrapper object.
            MediaType contentType = request.body().contentType();
            String mediaTypeString = contentType.toString();
            String alias = "request_sign_bu";
            // Only this exact media type string, compared ignoring case, selects request_sign_bj.
            // For example, application/json without a charset still uses request_sign_bu.
            if (mediaTypeString.equalsIgnoreCase("application/json; charset=utf-8")) {
                alias = "request_sign_bj";
            }
            JSONObject jsonObject = new JSONObject();
            try {
                jsonObject.put(alias, result);
            } catch (JSONException e) {
            }
            RequestBody requestBody = RequestBody.create(contentType, jsonObject.toString());
            request = request.newBuilder().method(request.method(), requestBody).build();
        }
        return request;
    }

    /**
     * This is used only by the non-form branch of addPostBaseParams. A matching URL keeps its raw
     * body, while its query handling still applies.
     */
    public final boolean isReportApi(String url) {
        return url.contains("http://rl.test.newsapp.example/pbonline/")
                || url.contains("http://rl.newsapp.example/pbonline/")
                || url.contains("http://test.rl.newsapp.example/android")
                || url.contains("http://rl.newsapp.example/android/");
    }

    public final Request addGetBaseParams(Request request) {
        HttpUrl httpUrl = request.url();
        String url = httpUrl.toString();
        String queries = "";
        try {
            queries = url.substring(url.indexOf("?") + 1);
        } catch (Exception e) {
        }
        if (TextUtils.isEmpty(queries)) {
            return request;
        }
        Set<String> nameSet = httpUrl.queryParameterNames();
        List nameList = new ArrayList();
        nameList.addAll(nameSet);
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < nameList.size(); i++) {
            String name = (String) nameList.get(i);
            if (containsCaseInsensitive(encryptList, name)) {
                String value = httpUrl.queryParameter(name);
                HttpUrl.Builder httpBuilder = httpUrl.newBuilder();
                httpBuilder.removeAllQueryParameters(name);
                httpUrl = httpBuilder.build();
                if (!TextUtils.isEmpty(value)) {
                    sb.append(name).append("=").append(value);
                    // This follows the same separator rule as the POST path, and the trim below
                    // drops the '&' left behind when later names do not match.
                    if (i != nameList.size() - 1)
                        sb.append("&");
                }
            }
        }
        String sbResult = sb.toString();
        if (sb.toString().endsWith("&")) {
            sbResult = sb.substring(0, sb.length() - 1);
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            // request_sign_q is added only when at least one identifier had a non-empty value.
            // Identifiers with empty values are still removed from the URL.
            if (!TextUtils.isEmpty(sb)) {
                HttpUrl.Builder httpBuilder = httpUrl.newBuilder();
                httpBuilder.addQueryParameter("request_sign_q", AESUtils.encrypt(sbResult));
                httpUrl = httpBuilder.build();
            }
        }
        return request.newBuilder().url(httpUrl).build();
    }

    /**
     * Returns "error" if writing the body fails, "" if a gzip-encoded body is not valid gzip, and
     * null for an empty gzip-encoded body. A body sent without gzip encoding is read as UTF-8 text.
     */
    public static String bodyToString(final Request request) {
        try {
            final Request copy = request.newBuilder().build();
            final Buffer buffer = new Buffer();
            // Writing the body into an okio Buffer captures its raw bytes without sending
            // anything.
            copy.body().writeTo(buffer);
            // The check reads the request's own Content-Encoding header, so only bodies explicitly
            // marked gzip are decompressed.
            if (!"gzip".equalsIgnoreCase(copy.header("Content-Encoding"))) {
                return buffer.readUtf8();
            }
            byte[] array = buffer.readByteArray();
            String result = uncompressToString(array);
            return result;
        } catch (final IOException e) {
            return "error";
        }
    }

    public static String uncompressToString(byte[] bytes) {
        // UTF-8 is the default charset.
        return uncompressToString(bytes, "UTF-8");
    }

    public static String uncompressToString(byte[] bytes, String charsetName) {
        if (bytes != null && bytes.length != 0) {
            ByteArrayOutputStream bos = new ByteArrayOutputStream();
            ByteArrayInputStream bis = new ByteArrayInputStream(bytes);
            try {
                // The stream is read in 256-byte chunks until read returns -1. The collected bytes
                // are then decoded with charsetName in one step, so multi-byte characters split
                // across chunks still decode correctly.
                GZIPInputStream gzip = new GZIPInputStream(bis);
                byte[] buf = new byte[256];
                int nByte;
                while ((nByte = gzip.read(buf)) >= 0) {
                    bos.write(buf, 0, nByte);
                }
                String uncompressed = bos.toString(charsetName);
                return uncompressed;
            } catch (IOException e) {
                LogUtils.printStackTrace(e);
                return "";
            }
        }
        return null;
    }

    /**
     * 判断list中是否包含指定字符串（忽略大小写）
     */
    public boolean containsCaseInsensitive(List<String> list, String s) {
        for (String item : list) {
            // A null s matches nothing, because equalsIgnoreCase(null) returns false.
            if (item.equalsIgnoreCase(s)) {
                return true;
            }
        }
        return false;
    }

    public boolean contains(List<String> list, String url) {
        for (String item : list) {
            // This checks whether any item occurs inside url, not whether url occurs inside an
            // item.
            if (url.contains(item)) {
                return true;
            }
        }
        return false;
    }
}
