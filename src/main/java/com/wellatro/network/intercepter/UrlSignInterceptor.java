/*
 * Signs requests to two known hosts. It moves query parameters named in encryptArray into one
 * AES-encrypted request_sign_q parameter, and it replaces POST bodies with an encrypted
 * request_sign_bu or request_sign_bj field. intercept checks the global AESUtils switch, the host
 * and the exclusion list, then sends GET to addGetBaseParams and POST to addPostBaseParams; other
 * methods pass through unchanged. The host chooses the static AESUtils environment, which must be
 * set before encrypt runs.
 */
package com.wellatro.network.intercepter;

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

/**
 * <p>
 * -- an interceptor that encrypts device related parameters and request bodies into sign fields
 */
public class UrlSignInterceptor implements Interceptor {
    public List<String> encryptList = Arrays.asList(encryptArray);
    /**
     * Parameter names compared case-insensitively with query names. Each match is removed from the
     * URL and folded into the encrypted sign.
     */
    public static final String[] encryptArray = {"macid", "mac_id", "macmd5",
            "mac_md5",
            "deviceid",
            "device_id",
            "venderid",
            "vender_id",
            "android_id",
            "androidid",
            "imei",
            "imeimd5",
            "yd_device_id",
            "username"};

    @Override
    @RequiresApi(api = Build.VERSION_CODES.KITKAT)
    public Response intercept(Interceptor.Chain chain) throws IOException {
        Request request = chain.request();
        String url = request.url().toString();

        // An allowSign of 0 turns signing off before any host check.
        if (AESUtils.getInstance().allowSign == 0) {
            return chain.proceed(request);
        }

        // A substring test on the full URL string. The environment is set on every signed request,
        // so encrypt uses the one that matches this host.
        if (url.contains("a1.newsapp.example")) {
            AESUtils.setEnvironment(true);
        } else if (url.contains("a3.newsapp.example")) {
            AESUtils.setEnvironment(false);
        } else {
            return chain.proceed(request);
        }

        // If any exclusion entry occurs anywhere in the URL, the request goes through unsigned.
        List<String> exclude = AESUtils.getInstance().exclude;
        if (null != exclude && exclude.size() > 0) {
            if (contains(exclude, url)) {
                return chain.proceed(request);
            }
        }
        if ("GET".equals(request.method())) {
            request = addGetBaseParams(request);
        } else if ("POST".equals(request.method())) {
            request = addPostBaseParams(request);
        }

        return chain.proceed(request);
    }

    /**
     * Signs the query the same way addGetBaseParams does, then signs the body. A FormBody is
     * replaced by a form holding only request_sign_bu, and any other body by one-key JSON text;
     * report endpoints keep their plain body.
     */
    public final Request addPostBaseParams(Request origin) {
        Request request = origin;
        String encryptString = "";
        HttpUrl url = origin.url();
        String urlString = url.toString();
        String bodyString;
        String queryString = "";
        try {
            // Takes the text after the first '?', or the whole URL when there is none because
            // indexOf returns -1, so this is rarely empty.
            queryString = urlString.substring(urlString.indexOf("?") + 1);
        } catch (Exception exception) {
        }

        if (!TextUtils.isEmpty(queryString)) {
            Set<String> paramsList = url.queryParameterNames();
            List<String> list = new ArrayList<>();
            list.addAll(paramsList);
            StringBuilder s = new StringBuilder();
            // Example: for deviceid=a&page=2&imei=b the loop builds "deviceid=a&imei=b" and
            // removes both from the URL, leaving page=2. A matched parameter with an empty value
            // is removed but not signed.
            for (int i = 0; i < list.size(); i++) {
                String str = list.get(i);
                if (!containsCaseInsensitive(encryptList, str)) {
                    continue;
                }

                String v = url.queryParameter(str);
                HttpUrl.Builder builder = url.newBuilder().removeAllQueryParameters(str);
                url = builder.build();

                if (!TextUtils.isEmpty(v)) {
                    s.append(str).append("=").append(v);
                    if (i != list.size() - 1) {
                        s.append("&");
                    }
                }
            }

            String newQuery = s.toString();
            // When a matched name is followed only by skipped names, its '&' ends the string, so
            // it is trimmed here.
            if (s.toString().endsWith("&")) {
                newQuery = s.substring(0, s.length() - 1);
            }

            // Below KitKat the matched parameters are still removed, but no sign parameter is
            // added.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
                encryptString = AESUtils.encrypt(newQuery);
                url = url.newBuilder().addQueryParameter("request_sign_q", encryptString).build();
            }

            request = origin.newBuilder().url(url).build();
        }

        // Names and decoded values are joined as name=value&…. The new FormBody starts empty, so
        // the original fields are not sent on.
        if (request.body() instanceof FormBody) {
            FormBody clone = (FormBody) request.body();
            FormBody.Builder builder = new FormBody.Builder();
            StringBuilder s = new StringBuilder();

            for (int i = 0; i < clone.size(); i++) {
                s.append(clone.name(i)).append("=").append(clone.value(i));
                if (i != clone.size() - 1) {
                    s.append("&");
                }

            }

            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT && !TextUtils.isEmpty(s)) {
                encryptString = AESUtils.encrypt(s.toString());
                builder.add("request_sign_bu", encryptString);
            }
            request = request.newBuilder().method(request.method(), builder.build()).build();
        } else if (request.body() instanceof RequestBody) {
            // Report endpoints return here with only their query signed.
            if (isReportApi(urlString)) {
                return request;
            }
            // A body that GzipInterceptor compressed is read as gzip, any other body as it is.
            bodyString = bodyToString(request);

            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT && !TextUtils.isEmpty(bodyString)) {
                encryptString = AESUtils.encrypt(bodyString);
            }

            // The key is request_sign_bj only when the content type reads exactly
            // "application/json; charset=utf-8", ignoring case; every other type gets
            // request_sign_bu.
            String t = "request_sign_bu";
            MediaType mediaType = request.body().contentType();
            if (mediaType != null && mediaType.toString().equalsIgnoreCase("application/json; charset=utf-8")) {
                t = "request_sign_bj";
            }

            // The whole body becomes a single-key JSON object such as {"request_sign_bu": cipher},
            // sent under the original content type even when that type is not JSON.
            JSONObject jsonData = new JSONObject();
            try {
                jsonData.put(t, encryptString);
            } catch (JSONException exception) {
            }
            RequestBody body = RequestBody.create(mediaType, jsonData.toString());
            request = request.newBuilder().method(request.method(), body).build();
        }

        return request;
    }

    /**
     * Substring test against four fixed report URL fragments: a test host and a live host for each
     * of two paths.
     */
    public final boolean isReportApi(String url) {
        if (url.contains("http://rl.test.newsapp.example/pbonline/") || url.contains("http://rl.newsapp.example/pbonline/")) {
            return true;
        }

        if (url.contains("http://test.rl.newsapp.example/android") || url.contains("http://rl.newsapp.example/android/")) {
            return true;
        }

        return false;
    }

    /**
     * Removes every query parameter whose name is in encryptList and encrypts their name=value
     * pairs into a request_sign_q parameter, which is appended last. Other parameters keep their
     * order.
     */
    public final Request addGetBaseParams(Request origin) {
        Request request = origin;
        HttpUrl url = origin.url();
        String urlString = url.toString();
        String s;
        String encryptString = "";
        try {
            s = urlString.substring(urlString.indexOf("?") + 1);
        } catch (Exception exception) {
            s = "";
        }
        // s is empty only when the URL ends with '?'. Without any '?' it holds the whole URL, and
        // the loop simply finds no names to move.
        if (TextUtils.isEmpty(s)) {
            return origin;
        }
        Set<String> paramsList = url.queryParameterNames();
        List<String> list = new ArrayList<>();
        list.addAll(paramsList);
        StringBuilder useMap = new StringBuilder();
        for (int i = 0; i < list.size(); i++) {
            String str = list.get(i);

            if (!containsCaseInsensitive(encryptList, str)) {
                continue;
            }

            String v = url.queryParameter(str);
            HttpUrl.Builder builder = url.newBuilder().removeAllQueryParameters(str);
            url = builder.build();

            if (!TextUtils.isEmpty(v)) {
                useMap.append(str).append("=").append(v);
                if (i != list.size() - 1) {
                    useMap.append("&");
                }
            }
        }
        String newQuery = useMap.toString();
        if (useMap.toString().endsWith("&")) {
            newQuery = useMap.substring(0, useMap.length() - 1);
        }

        // No sign is added when none of the matched parameters had a value, but the matched names
        // are still removed.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT && !TextUtils.isEmpty(useMap)) {
            encryptString = AESUtils.encrypt(newQuery);
            url = url.newBuilder()
                    .addQueryParameter("request_sign_q", encryptString).build();
        }

        request = origin.newBuilder().url(url).build();
        return request;
    }

    /**
     * Writes the body of a rebuilt copy into memory and gunzips it when it is sent gzip-encoded;
     * other bodies are read as UTF-8 text. An IOException yields the literal "error".
     */
    public static String bodyToString(final Request request) {
        try {
            final Request copy = request.newBuilder().build();
            final Buffer buffer = new Buffer();
            copy.body().writeTo(buffer);
            if (!"gzip".equalsIgnoreCase(copy.header("Content-Encoding"))) {
                return buffer.readUtf8();
            }
            byte[] contents = buffer.readByteArray();
            // Empty gzip content makes uncompressToString return null, which the caller's
            // TextUtils.isEmpty treats as empty.
            return uncompressToString(contents);
        } catch (final IOException e) {
            return "error";
        }
    }

    public static String uncompressToString(byte[] data) {
        return uncompressToString(data, "UTF-8");
    }

    /**
     * Returns null for null or empty input, and an empty string when the data is not valid gzip or
     * the encoding is unsupported. It reads 256 bytes at a time until read returns -1.
     */
    public static String uncompressToString(byte[] data, String encoding) {
        if (data == null || data.length == 0) {
            return null;
        }
        String str;
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        ByteArrayInputStream in = new ByteArrayInputStream(data);
        try {
            GZIPInputStream gunzip = new GZIPInputStream(in);
            byte[] buffer = new byte[256];
            int n;
            while ((n = gunzip.read(buffer)) >= 0) {
                out.write(buffer, 0, n);
            }
            str = out.toString(encoding);
        } catch (IOException e) {
            LogUtils.printStackTrace(e);
            return "";
        }
        return str;
    }


    /**
     * Whole-name equality ignoring case, so device_id matches DEVICE_ID but not device_id2.
     */
    public boolean containsCaseInsensitive(List<String> list, String sequence) {
        for (String li : list) {
            if (li.equalsIgnoreCase(sequence)) {
                return true;
            }
        }
        return false;
    }

    /**
     * Unlike containsCaseInsensitive, this is a case-sensitive test for each entry as a substring
     * of key; an empty entry matches every key.
     */
    public boolean contains(List<String> s, String key) {
        for (String li : s) {
            if (key.contains(li)) {
                return true;
            }
        }
        return false;
    }

}
