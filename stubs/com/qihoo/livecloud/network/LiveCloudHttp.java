// Stand-in for the 360 live-cloud video SDK (com.qihoo.livecloud), which no registry serves:
// posts a multipart form body to a url (https:// is put before a bare host) and reports the
// answer to its HttpCallBack.
package com.qihoo.livecloud.network;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.Map;

public class LiveCloudHttp {
    /** The form boundary that the bodies handed to upload are written with. */
    private static final String BOUNDARY = "1a2b3c";
    private static final int CHUNK = 8192;

    private final String url;
    private final LiveCloudHttpParam param;
    private HttpCallBack callBack;

    public LiveCloudHttp(String url, LiveCloudHttpParam param) {
        this.url = url;
        this.param = param != null ? param : LiveCloudHttpParam.build();
    }

    public void setCallBack(HttpCallBack callBack) {
        this.callBack = callBack;
    }

    public void upload(byte[] body) {
        HttpURLConnection connection = null;
        try {
            String target = url.contains("://") ? url : "https://" + url;
            connection = (HttpURLConnection) new URL(target).openConnection();
            connection.setRequestMethod("POST");
            connection.setDoOutput(true);
            connection.setConnectTimeout(10000);
            connection.setReadTimeout(20000);
            connection.setRequestProperty("Content-Type", "multipart/form-data; boundary=" + BOUNDARY);
            for (Map.Entry<String, String> header : param.getHeaders().entrySet()) {
                connection.setRequestProperty(header.getKey(), header.getValue());
            }
            byte[] data = body != null ? body : new byte[0];
            connection.setFixedLengthStreamingMode(data.length);
            OutputStream out = connection.getOutputStream();
            try {
                for (int off = 0; off < data.length; off += CHUNK) {
                    int len = Math.min(CHUNK, data.length - off);
                    out.write(data, off, len);
                    if (callBack != null) {
                        callBack.onProgressAdd(len);
                    }
                }
            } finally {
                out.close();
            }
            int code = connection.getResponseCode();
            InputStream in = code / 100 == 2 ? connection.getInputStream() : connection.getErrorStream();
            String response = read(in);
            if (callBack != null) {
                if (code / 100 == 2) {
                    callBack.onSuccess(response);
                } else {
                    callBack.onFailed(code, response);
                }
            }
        } catch (Exception e) {
            if (callBack != null) {
                callBack.onFailed(-1, String.valueOf(e.getMessage()));
            }
        } finally {
            if (connection != null) {
                connection.disconnect();
            }
        }
    }

    private static String read(InputStream in) throws java.io.IOException {
        if (in == null) {
            return "";
        }
        try {
            ByteArrayOutputStream bos = new ByteArrayOutputStream();
            byte[] buffer = new byte[CHUNK];
            int n;
            while ((n = in.read(buffer)) != -1) {
                bos.write(buffer, 0, n);
            }
            return bos.toString("UTF-8");
        } finally {
            in.close();
        }
    }
}
