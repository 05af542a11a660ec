package com.wellatro.ads.network.core;

import com.wellatro.ads.network.business.request.RequestBase;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;

/**
 * HTTP client of the ad SDK over HttpURLConnection. The plain get and post return the answer's
 * bytes (an answer outside 2xx throws); the forms with a ResponseHandler run on the calling thread
 * and report start, success or failure, and finish to the handler.
 */
public class SyncHttpClient {
    public static final int TIMEOUT_MS = 15000;

    public enum Method {
        GET, POST
    }

    public byte[] get(RequestBase request) throws IOException {
        return execute(request.getURI(), Method.GET, null);
    }

    public byte[] post(RequestBase request) throws IOException {
        return execute(request.getURI(), Method.POST, request.getBody());
    }

    public void get(String uri, ResponseHandler responseHandler) {
        request(uri, Method.GET, null, responseHandler);
    }

    public void get(RequestBase request, ResponseHandler responseHandler) {
        get(request.getURI(), responseHandler);
    }

    public void post(String uri, String body, ResponseHandler responseHandler) {
        request(uri, Method.POST, body, responseHandler);
    }

    public void post(RequestBase request, ResponseHandler responseHandler) {
        post(request.getURI(), request.getBody(), responseHandler);
    }

    protected void request(String uri, Method method, String body, ResponseHandler responseHandler) {
        responseHandler.sendStartMessage();
        HttpURLConnection conn = null;
        try {
            conn = open(uri, method, body);
            responseHandler.processResponse(conn);
        } catch (IOException e) {
            responseHandler.sendFailureMessage(e);
        } finally {
            if (conn != null) {
                conn.disconnect();
            }
            responseHandler.sendFinishMessage();
        }
    }

    private byte[] execute(String uri, Method method, String body) throws IOException {
        HttpURLConnection conn = open(uri, method, body);
        try {
            int rc = conn.getResponseCode();
            if (rc < 200 || rc >= 300) {
                throw new IOException("responseCode is " + rc);
            }
            InputStream in = conn.getInputStream();
            try {
                return ResponseHandler.readFrom(in, conn.getContentLength());
            } finally {
                in.close();
            }
        } finally {
            conn.disconnect();
        }
    }

    private static HttpURLConnection open(String uri, Method method, String body) throws IOException {
        HttpURLConnection conn = (HttpURLConnection) new URL(uri).openConnection();
        conn.setConnectTimeout(TIMEOUT_MS);
        conn.setReadTimeout(TIMEOUT_MS);
        conn.setRequestMethod(method.name());
        if (method == Method.POST && body != null) {
            byte[] bytes = body.getBytes(StandardCharsets.UTF_8);
            conn.setDoOutput(true);
            conn.setFixedLengthStreamingMode(bytes.length);
            OutputStream out = conn.getOutputStream();
            try {
                out.write(bytes);
            } finally {
                out.close();
            }
        }
        return conn;
    }
}
