// Stand-in for the JiGuang verification SDK (cn.jiguang.verifysdk), which no registry serves:
// posts a JSON body to a url, signed with the app key (HTTP Basic), and answers the service code
// (the "code" of a JSON answer, else the HTTP status) with the body.
package cn.jiguang.verifysdk.util;

import android.util.Base64;
import android.util.Pair;

import org.json.JSONObject;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;

public class HttpClient {
    private final String url;

    public HttpClient(String url) {
        this.url = url;
    }

    /** Null when the request cannot be made; gzip asks for a compressed answer. */
    public Pair<Integer, String> post(String body, String appKey, boolean gzip) {
        if (StringUtils.isEmpty(url)) {
            return null;
        }
        HttpURLConnection connection = null;
        try {
            connection = (HttpURLConnection) new URL(url).openConnection();
            connection.setRequestMethod("POST");
            connection.setDoOutput(true);
            connection.setConnectTimeout(10000);
            connection.setReadTimeout(10000);
            connection.setRequestProperty("Content-Type", "application/json; charset=utf-8");
            if (!gzip) {
                connection.setRequestProperty("Accept-Encoding", "identity");
            }
            if (!StringUtils.isEmpty(appKey)) {
                String auth = Base64.encodeToString((appKey + ":").getBytes(StandardCharsets.UTF_8), Base64.NO_WRAP);
                connection.setRequestProperty("Authorization", "Basic " + auth);
            }
            OutputStream out = connection.getOutputStream();
            try {
                out.write(body.getBytes(StandardCharsets.UTF_8));
            } finally {
                out.close();
            }
            int status = connection.getResponseCode();
            InputStream in = status / 100 == 2 ? connection.getInputStream() : connection.getErrorStream();
            String content = "";
            if (in != null) {
                try {
                    ByteArrayOutputStream bos = new ByteArrayOutputStream();
                    byte[] buffer = new byte[4096];
                    int n;
                    while ((n = in.read(buffer)) != -1) {
                        bos.write(buffer, 0, n);
                    }
                    content = bos.toString("UTF-8");
                } finally {
                    in.close();
                }
            }
            int code = status;
            try {
                JSONObject json = new JSONObject(content);
                if (json.has("code")) {
                    code = json.getInt("code");
                }
            } catch (Exception e) {
                // not a JSON answer: the HTTP status stands
            }
            return new Pair<>(code, content);
        } catch (Exception e) {
            Logger.warn("HttpClient", "post failed: " + e);
            return null;
        } finally {
            if (connection != null) {
                connection.disconnect();
            }
        }
    }
}
