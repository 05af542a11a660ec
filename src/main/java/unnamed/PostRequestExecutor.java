/*
 * Sends an HTTP POST through HttpURLConnection and returns the response stream wrapped in an
 * InputStreamWrapper. The request's extras become URL query parameters, and its headers Bundle is
 * form-encoded into the body. execute drives the call: addHeaders sets the content type and
 * writeBody sends the payload. The body must be written after connect() and before the response
 * code is read.
 */
package unnamed;

import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;

import java.io.DataOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.UnsupportedEncodingException;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;

import lombok.SneakyThrows;

public final class PostRequestExecutor {
    @SneakyThrows
    public static InputStreamWrapper execute(ApiRequest apiRequest) {
        String url = apiRequest.url;
        Bundle extras = apiRequest.extras;
        // Query parameters are added only when extras is non-empty and the URL is non-empty. Each
        // value goes through String.valueOf, so extras {a=1} on x/y give x/y?a=1.
        if (extras != null && extras.size() != 0 && !TextUtils.isEmpty(url)) {
            Uri uri = Uri.parse(url);
            if (extras != null && !extras.isEmpty()) {
                Uri.Builder buildUpon = uri.buildUpon();
                for (String key : extras.keySet()) {
                    buildUpon.appendQueryParameter(key, String.valueOf(extras.get(key)));
                }
                uri = buildUpon.build();
            }
            if (uri != null) {
                url = uri.toString();
            }
        }
        HttpURLConnection httpURLConnection = (HttpURLConnection) new URL(url).openConnection();

        InputStream inputStream;
        try {
            httpURLConnection.setRequestMethod("POST");
            httpURLConnection.setRequestProperty("Connection", "Keep-Alive");
            httpURLConnection.setRequestProperty("Charset", "UTF-8");
            // Only the form content type is sent as a header here; apiRequest.headers is sent as
            // the request body by writeBody, not as headers.
            Bundle headers = new Bundle();
            headers.putString("Content-Type", "application/x-www-form-urlencoded");
            addHeaders(httpURLConnection, headers);
            httpURLConnection.setDoInput(true);
            httpURLConnection.setDoOutput(true);
            httpURLConnection.setUseCaches(false);
            httpURLConnection.setReadTimeout(apiRequest.readTimeout);
            httpURLConnection.setConnectTimeout(apiRequest.connectTimeout);
            httpURLConnection.connect();

            writeBody(httpURLConnection.getOutputStream(), apiRequest);
            // A 200 status gives the normal stream and any other status gives the error stream, so
            // the wrapper alone does not show whether the call succeeded.
            if (httpURLConnection.getResponseCode() == 200) {
                inputStream = httpURLConnection.getInputStream();
            } else {
                inputStream = httpURLConnection.getErrorStream();
            }
            return new InputStreamWrapper(inputStream);
        } catch (Exception e) {
            // On any failure the connection is dropped and a plain Throwable is thrown with only
            // the message; SneakyThrows lets it escape without a throws clause. The original
            // exception type and stack are not kept.
            if (httpURLConnection != null) {
                httpURLConnection.disconnect();
            }
            throw new Throwable(e.getMessage());
        }
    }

    /**
     * Joins every entry of apiRequest.headers as key=value pairs separated by &, URL-encoding both
     * sides in UTF-8. For example {a=1, b=x y} becomes a=1&b=x+y, in the Bundle's key order. The
     * stream is closed after writing, and I/O errors are only printed.
     */
    public static void writeBody(OutputStream outputStream, ApiRequest apiRequest) {
        Bundle headers = apiRequest.headers;
        StringBuilder sb = new StringBuilder();
        boolean isFirstKey = true;
        for (String key : headers.keySet()) {
            if (isFirstKey) {
                isFirstKey = false;
            } else {
                sb.append("&");
            }
            String value = String.valueOf(headers.get(key));
            try {
                sb.append(URLEncoder.encode(key, "UTF-8"));
                sb.append("=");
                sb.append(URLEncoder.encode(value, "UTF-8"));
            } catch (UnsupportedEncodingException e) {
                e.printStackTrace();
            }
        }
        try {
            DataOutputStream dataOutputStream = new DataOutputStream(outputStream);
            dataOutputStream.write(sb.toString().getBytes("UTF-8"));
            dataOutputStream.close();
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    /**
     * Adds each Bundle entry with addRequestProperty, which keeps earlier values for the same key;
     * this must run before connect().
     */
    public static void addHeaders(HttpURLConnection httpURLConnection, Bundle headers) {
        for (String key : headers.keySet()) {
            httpURLConnection.addRequestProperty(key, String.valueOf(headers.get(key)));
        }
    }
}
