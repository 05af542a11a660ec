/*
 * Runnable that POSTs a prepared string over HTTPS and reports the outcome through an
 * IhttpCallBack. run() blocks the calling thread for the whole exchange, up to 30 seconds to
 * connect and 30 to read, and the callback fires on that same thread. A response body goes to
 * onSuccess. Malformed URLs, I/O failures and any other exception each go to onError with the full
 * stack trace text as the message.
 */
package com.synovan.sdkutils;

import android.util.Log;

import com.synovan.interfaces.IhttpCallBack;
import com.synovan.start.ZennovikGroupMobiLogUtil;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStreamWriter;
import java.net.MalformedURLException;
import java.net.URL;

import javax.net.ssl.HttpsURLConnection;

public final class AppHttpClient$1 implements Runnable {
    public final String val$url;
    public final String val$signParams;
    public final Object[] val$objs;
    public final IhttpCallBack val$ihttpCallBack;

    /**
     * Stores the target URL, request body and callback; no request is made until run().
     */
    public AppHttpClient$1(String s, String val$params, IhttpCallBack iHttpRequestCallback) {
        this.val$url = s;
        this.val$signParams = val$params;
        this.val$objs = null;
        this.val$ihttpCallBack = iHttpRequestCallback;
    }

    @Override
    public final void run() {
        String response = "";
        long startTime = System.currentTimeMillis();

        try {
            // A plain http URL makes the HttpsURLConnection cast below fail with
            // ClassCastException, which the last catch reports through onError.
            URL url = new URL(this.val$url);
            HttpsURLConnection connection = (HttpsURLConnection) url.openConnection();
            connection.setDoOutput(true);
            connection.setDoInput(true);
            connection.setUseCaches(false);
            connection.setConnectTimeout(30000);
            connection.setReadTimeout(30000);
            connection.setRequestMethod("POST");
            connection.setRequestProperty("Charset", "UTF-8");
            connection.setRequestProperty("Content-Type", "text/plain");
            // Counted in UTF-8 bytes to match the writer's encoding below, because a character
            // count would be too small for non-ASCII text such as Chinese.
            connection.setRequestProperty("Content-Length", String.valueOf(this.val$signParams.getBytes("UTF-8").length));
            connection.setRequestProperty("Connection", "Keep-Alive");
            connection.connect();
            OutputStreamWriter writer = new OutputStreamWriter(connection.getOutputStream(), "UTF-8");

            ZennovikGroupMobiLogUtil.d("AppHttpClient", ">>>>>>>>>>signParams:" + this.val$signParams);
            writer.write("" + this.val$signParams);
            writer.flush();
            writer.close();
            // getResponseCode waits for the server's reply. For statuses of 400 and above,
            // getInputStream then throws IOException, so an error response reaches onError as a
            // stack trace rather than onSuccess.
            ZennovikGroupMobiLogUtil.d("AppHttpClient", "run: code:"+connection.getResponseCode());
            BufferedReader reader = new BufferedReader(new InputStreamReader(connection.getInputStream()));

            String line;
            // readLine strips line terminators, so a multi-line body arrives joined without
            // newlines.
            while ((line = reader.readLine()) != null) {
                response = response + line;
            }

            reader.close();
            if (this.val$objs != null) {
                long endTime = System.currentTimeMillis();
                this.val$ihttpCallBack.onSuccess(response);
            } else {
                long endTime = System.currentTimeMillis();
                this.val$ihttpCallBack.onSuccess(response);
            }

            connection.disconnect();
        } catch (MalformedURLException e) {
            long endTime = System.currentTimeMillis();
            this.val$ihttpCallBack.onError(Log.getStackTraceString(e));
        } catch (IOException e) {
            ZennovikGroupMobiLogUtil.d("AppHttpClient",Log.getStackTraceString(e));
            long endTime = System.currentTimeMillis();
            this.val$ihttpCallBack.onError(Log.getStackTraceString(e));
        } catch (Exception e) {
            ZennovikGroupMobiLogUtil.d("AppHttpClient",Log.getStackTraceString(e));
            startTime = System.currentTimeMillis();
            this.val$ihttpCallBack.onError(Log.getStackTraceString(e));
        }

    }
}
