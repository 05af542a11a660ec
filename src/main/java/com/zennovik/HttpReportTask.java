/*
 * Sends one report and schedules a resend when it fails. The request's url is opened with
 * 10-second connect and read timeouts, the whole body is read into one string, and the status and
 * body are logged. A status other than 200, an EOFException or any other exception posts
 * request.createRequest() on the request's handler after five seconds, but only while retryCount
 * is at most 2.
 */
package com.zennovik;

import android.util.Log;

import java.io.BufferedReader;
import java.io.EOFException;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.List;
import java.util.Map;

public final class HttpReportTask implements Runnable {
    public final NewUploadStatusServer request;
    
    public HttpReportTask(NewUploadStatusServer request) {
        this.request = request;
    }
    
    @Override
    public final void run() {
        try {
            URL url = new URL(request.url);
            HttpURLConnection httpURLConnection = (HttpURLConnection) url.openConnection();
            httpURLConnection.setConnectTimeout(10 * 1000);
            httpURLConnection.setReadTimeout(10 * 1000);
            // Replaces the default Accept-Encoding header with an empty value.
            httpURLConnection.setRequestProperty("Accept-Encoding", "");
            
            httpURLConnection.connect();
            
            Map<String, List<String>> headerFields = httpURLConnection.getHeaderFields();
            for (String key : headerFields.keySet()) {
            }
            
            // Line breaks are dropped while joining the body. getInputStream throws for statuses
            // of 400 and above, so those cases reach the catch blocks rather than the status check
            // below.
            BufferedReader bufferedReader = new BufferedReader(new InputStreamReader(httpURLConnection.getInputStream()));
            String line;
            String content = "";
            while ((line = bufferedReader.readLine()) != null) {
                content += line;
            }
            Log.d("DoNewUpLoadStatus_Serve", "execute: code:" + httpURLConnection.getResponseCode());
            Log.d("DoNewUpLoadStatus_Serve", "execute: content:" + content);
            
            // Because the test is retryCount <= 2, a request with a count of 3 or more is never
            // resent.
            if ((httpURLConnection.getResponseCode() != 200 && request.retryCount <= 2)) {
                // 返回码不是200，开始上报失败重传机制
                request.handler.postDelayed(request.createRequest(), 5000L);
            }
            
        } catch (EOFException e) {
            e.printStackTrace();
            Log.d("DoNewUpLoadStatus_Serve", "run: EOFException:" + e.getMessage());
            // 读取结果为空，开始上报失败重传机制
            if (request.retryCount <= 2) {
                request.handler.postDelayed(request.createRequest(), 5000L);
            }
        } catch (Exception e) {
            e.printStackTrace();
            Log.d("DoNewUpLoadStatus_Serve", "run: Exception:" + e.getMessage());
            // 出现异常，开始上报失败重传机制
            if (request.retryCount <= 2) {
                request.handler.postDelayed(request.createRequest(), 5000L);
            }
        }
    }
}
