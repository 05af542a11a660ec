/*
 * Runs HTTP POST and GET requests on ThreadPoolManager.executor and reports each outcome through
 * an IhttpCallBack instead of returning it. Both methods check their arguments and work out
 * timeouts on the calling thread. Each then submits a Runnable that opens the connection, reads
 * the whole response as UTF-8 text, and calls onSuccess or onError from the pool thread. Callers
 * must therefore expect callbacks off the main thread and cannot use any result when the method
 * returns. Requests share no state apart from the executor and the timeout read from
 * ZennoVikGlobal.
 */
package com.zennovik;

import android.util.Log;

import com.zennovik.interfaces.IhttpCallBack;
import com.zennovik.model.ZennoVikGlobal;
import com.zennovik.start.XhMobiLogUtil;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStreamWriter;
import java.net.HttpURLConnection;
import java.net.URL;

/**
 * HTTP客户端工具类
 * 提供POST和GET请求封装，基于线程池异步执行网络操作
 */
public abstract class AppHttpClient {

    /**
     * 发送POST请求
     * @param url 请求目标URL
     * @param signParams 签名后的请求参数 body
     * @param userAgent 用户代理字符串
     * @param ihttpCallBack 请求结果回调接口
     * @param objects 扩展参数（用于回调传递）
     */
    public static void sendPost(final String url, final String signParams, final String userAgent,
                                final IhttpCallBack ihttpCallBack, final Object[] objects) {
        // 参数校验：关键参数不能为空
        if (url == null || url.isEmpty() || ihttpCallBack == null) {
            // Invalid input is only logged, so the caller receives neither onSuccess nor onError.
            // signParams is not checked here; a null body fails later inside the task and reaches
            // onError.
            XhMobiLogUtil.e("AppHttpClient", "sendPost: invalid parameters (url/signParams/ihttpCallBack is null)");
            return;
        }

        XhMobiLogUtil.d("AppHttpClient", "sendPost ua:" + userAgent);
        Log.d("AppHttpClient", "sendPost url:" + url);

        // -- 统一超时配置
        // 连接超时
        int connectTimeout = ZennoVikGlobal.getInstance().requestTimeout > 0 ? ZennoVikGlobal.getInstance().requestTimeout : 2000;
        // 读取超时
        int readTimeout = ZennoVikGlobal.getInstance().requestTimeout > 0 ? ZennoVikGlobal.getInstance().requestTimeout * 3 : 2000;
        // Both timeouts come from ZennoVikGlobal.requestTimeout when it is positive, with the read
        // timeout tripled: 5000 gives connect 5000 ms and read 15000 ms, while zero or a negative
        // value falls back to 2000 ms for both.
        Log.d("AppHttpClient", "sendPost timeouts - connect: " + connectTimeout + ", read: " + readTimeout);

        // 提交任务到线程池
        try {
            // If the executor rejects the task, the outer catch only prints the exception, so the
            // callback is never invoked.
            ThreadPoolManager.executor.execute(new Runnable() {
                @Override
                public void run() {
                    OutputStreamWriter out = null;
                    BufferedReader reader = null;
                    HttpURLConnection conn = null;
                    long startTime = System.currentTimeMillis();
                    // code stays -1 until getResponseCode returns, so onError reports -1 for
                    // failures while connecting or writing. startTime measures the elapsed
                    // milliseconds given to both callbacks, covering connection, upload and
                    // download.
                    int code = -1;

                    try {
                        // -- 请求连接配置
                        URL httpUrl = new URL(url);
                        conn = (HttpURLConnection) httpUrl.openConnection();
                        // 开启输入输出流
                        conn.setDoOutput(true);
                        conn.setDoInput(true);
                        // 禁止使用缓存
                        conn.setUseCaches(false);

                        // 设置超时时间
                        conn.setConnectTimeout(connectTimeout);
                        conn.setReadTimeout(readTimeout);

                        // 请求方法：POST
                        conn.setRequestMethod("POST");
                        // 请求头配置
                        conn.setRequestProperty("Content-Type", "text/plain"); // 纯文本格式
                        // Content-Length below is computed from the UTF-8 byte count, not the
                        // character count, so it matches what the UTF-8 writer sends; a single
                        // Chinese character counts as 3 bytes.
                        conn.setRequestProperty("Charset", "UTF-8"); // 字符编码
                        // 配置Content-Length（参数字节长度）
                        conn.setRequestProperty("Content-Length", String.valueOf(signParams.getBytes("UTF-8").length));
                        // 保持长连接
                        conn.setRequestProperty("Connection", "Keep-Alive");

                        //处理User-Agent为空的情况
                        String finalUserAgent = userAgent;
                        // A null or empty userAgent falls back to the http.agent system property;
                        // if that is also null or empty, no User-Agent header is set at all.
                        if (userAgent == null || userAgent.isEmpty()) {
                            // 获取系统默认User-Agent作为替代
                            finalUserAgent = System.getProperty("http.agent");
                        }
                        // 设置User-Agent
                        if (finalUserAgent != null && !finalUserAgent.isEmpty()) {
                            conn.setRequestProperty("User-Agent", finalUserAgent);
                        }

                        // 建立连接
                        conn.connect();

                        // 向服务器写入请求参数
                        out = new OutputStreamWriter(conn.getOutputStream(), "UTF-8");
                        XhMobiLogUtil.d("AppHttpClient", "sendPost signParams:" + signParams);
                        // The body is written after connect(), and flush must run before
                        // getResponseCode so that characters buffered in the writer reach the
                        // connection's stream.
                        out.write(signParams);
                        out.flush();

                        // 获取响应状态码
                        code = conn.getResponseCode();
                        // For a status of 400 or above, getInputStream below throws, so the
                        // request ends in onError carrying that status (for example 404) rather
                        // than -1.
                        XhMobiLogUtil.d("AppHttpClient", "sendPost code:" + code);

                        // 读取服务器响应结果
                        reader = new BufferedReader(new InputStreamReader(conn.getInputStream(), "UTF-8"));
                        StringBuilder buf = new StringBuilder();
                        String line;
                        // Lines are appended without separators, so a multi-line response arrives
                        // as one string with its line breaks removed.
                        while ((line = reader.readLine()) != null) {
                            buf.append(line);
                        }

                        // 回调成功结果：传递响应数据、耗时、自定义参数
                        ihttpCallBack.onSuccess(
                                buf.toString(),
                                (int) (System.currentTimeMillis() - startTime),
                                objects != null ? objects : new Object[]{buf.toString()}
                        );
                    } catch (Exception e) {
                        // 异常处理
                        e.printStackTrace();
                        // onError receives the full stack trace text, the status code and the
                        // elapsed time. objects is passed unchanged and may be null, unlike
                        // onSuccess, which substitutes an array holding the response text.
                        ihttpCallBack.onError(
                                android.util.Log.getStackTraceString(e),
                                code,
                                (int) (System.currentTimeMillis() - startTime),
                                objects
                        );
                    } finally {
                        // 资源关闭（确保不泄漏）
                        try {
                            // Each stream is closed in its own try so a failure closing one does
                            // not skip the other. disconnect runs last to release the connection.
                            if (out != null) out.close();
                        } catch (IOException ex) {
                            // 忽略关闭异常
                        }
                        try {
                            if (reader != null) reader.close();
                        } catch (IOException ex) {
                            // 忽略关闭异常
                        }
                        // 断开连接
                        if (conn != null) conn.disconnect();
                    }
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 发送GET请求
     * @param urla 请求目标URL
     * @param ihttpCallBack 请求结果回调接口
     */
    public static void sendGet(final String urla, final IhttpCallBack ihttpCallBack) {
        // 参数校验：关键参数不能为空
        if (urla == null || urla.isEmpty() || ihttpCallBack == null) {
            // As with POST, invalid input is only logged and no callback runs.
            XhMobiLogUtil.e("AppHttpClient", "sendURL: invalid parameters (urla/ihttpCallBack is null)");
            return;
        }

        // -- 统一超时配置
        // 连接超时
        int connectTimeout = 30000;
        // 读取超时
        int readTimeout = 30000;
        // GET uses fixed 30-second timeouts regardless of ZennoVikGlobal.requestTimeout.
        Log.d("AppHttpClient", "sendURL timeouts - connect: " + connectTimeout + ", read: " + readTimeout);

        // 提交任务到线程池
        try {
            ThreadPoolManager.executor.execute(new Runnable() {
                @Override
                public void run() {
                    long startTime = System.currentTimeMillis();
                    BufferedReader reader = null;
                    URL url;
                    java.net.URLConnection conn;

                    try {
                        // -- 请求连接配置
                        url = new java.net.URL(urla);
                        // openConnection yields a plain URLConnection here, so no status code is
                        // read. Any failure, including an HTTP error that makes getInputStream
                        // throw, is reported with code -1.
                        conn = url.openConnection();
                        conn.setDoOutput(false); // GET不需要输出流
                        conn.setDoInput(true); // 允许读取响应
                        // 设置超时时间
                        conn.setConnectTimeout(connectTimeout);
                        // 设置读取超时时间
                        conn.setReadTimeout(readTimeout);
                        conn.setUseCaches(false);

                        // 建立连接
                        conn.connect();

                        // 读取服务器响应结果
                        reader = new BufferedReader(new InputStreamReader(conn.getInputStream(), "UTF-8"));
                        // The response is collected the same way as in sendPost, and both
                        // callbacks receive null as the parameter array.
                        StringBuilder buf = new StringBuilder();
                        String line;
                        while ((line = reader.readLine()) != null) {
                            buf.append(line);
                        }

                        // 回调成功结果
                        ihttpCallBack.onSuccess(buf.toString(), (int) (System.currentTimeMillis() - startTime), null);
                    } catch (Exception e) {
                        // 异常处理
                        e.printStackTrace();
                        ihttpCallBack.onError(
                                android.util.Log.getStackTraceString(e),
                                -1, // 未获取到状态码
                                (int) (System.currentTimeMillis() - startTime),
                                null
                        );
                    } finally {
                        // 资源关闭
                        try {
                            // Close errors are swallowed, so they cannot turn an already delivered
                            // onSuccess into an onError.
                            if (reader != null) reader.close();
                        } catch (IOException e) {
                            // 忽略关闭异常
                        }
                    }
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
