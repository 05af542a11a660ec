/*
 * Runs one HTTP API call as a queued task. execute builds the URL from apiRequest, may rewrite it
 * through the static proxyProvider, adds headers, posts the bytes from writeRequestBody for
 * non-GET methods and sends the request through the shared HttpClient. A successful body is
 * decompressed if needed, read as UTF-8 by readResponse and stored in result2, through parseJson
 * and parseResponse or through parseText. A failure sets errorCode and errorTag and calls execute
 * again, and each call uses up one retry. setAppContext must run before any task is built.
 */
package unnamed;

import android.content.Context;
import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.facebook.network.connectionclass.DeviceBandwidthSampler;
import com.wellatro.news.api.APIException;
import com.wellatro.news.common.util.DebugUtil;
import com.wellatro.news.data.provider.DeepLinkPull;
import com.wellatro.news.tasks.BaseTask;
import com.wellatro.news.tasks.TaskCancelException;
import com.wellatro.news.tasks.TaskDispatcher;
import com.wellatro.news.tasks.TaskExecuteException;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.Reader;
import java.net.MalformedURLException;
import java.net.SocketTimeoutException;
import java.net.URL;
import java.net.UnknownHostException;
import java.security.cert.X509Certificate;
import java.util.Random;
import java.util.zip.GZIPInputStream;
import java.util.zip.GZIPOutputStream;
import java.util.zip.InflaterInputStream;

import javax.net.ssl.HostnameVerifier;
import javax.net.ssl.SSLSession;
import javax.net.ssl.TrustManager;
import javax.net.ssl.X509TrustManager;

import okhttp3.Interceptor;
import okhttp3.MediaType;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import okhttp3.ResponseBody;

import org.apache.http.conn.ConnectTimeoutException;
import org.json.JSONObject;
import com.wellatro.news.util.LogUtils;
import com.wellatro.news.util.NetworkUtil;
import com.wellatro.news.util.TimeUtil;

/**
 * 基础网络请求类。Base for network request. </p>
 * 网络请求默认以JSON格式读入。 Use JSON format as response format by default, if you need custom format,
 * overwrite {@code parseText}. </p>
 */
@Deprecated
public abstract class ApiRequestTask extends BaseTask {

    /**
     * Shared by every task. While it is null, no URL is rewritten and no cookie is added.
     * setProxyProvider ignores null, so once a provider is set it cannot be cleared through that
     * method.
     */
    public static ProxyProvider proxyProvider;

    public static Random random = new Random(System.currentTimeMillis());
    public static boolean debug = false;

    /**
     * When true, a successful response becomes an ApiResponse with code 0 and the body's declared
     * length, and the body is closed without being read.
     */
    public boolean skipResponseBody;
    public String host = "";

    /**
     * Fixed at construction from DataCacheManager's account feature flag.
     */
    public final boolean secure;
    /**
     * Chooses the readResponse path: true parses JSON and calls parseResponse, false hands the
     * text to parseText.
     */
    public boolean parseJson = true;
    public boolean silent;
    /**
     * A Cookie header is added only when this is true and proxyProvider supplies a non-empty
     * cookie.
     */
    public boolean sendCookie = true;

    /**
     * 不应直接访问，请使用{@code getResult2()}取得结果。
     */
    public ApiResponse result2;

    /**
     * 结果码的格式：
     * 1 - 读取 "ret"
     * 其他 - 读取 "code"
     */
    public int responseFormat = 0;
    /**
     * app context.
     */
    public static Context appContext;
    /**
     * 网络Client
     */
    public final HttpClient networkClient;
    /**
     * 网络请求
     */
    public RequestBuilder apiRequest;

    /**
     * 请求的Content-Type，为空时按请求体格式决定。
     */
    public String contentType;

    /**
     * API名称。
     */
    public String apiName = "unknown";

    /**
     * 网络出错时剩余的重试次数。
     */
    public int retryCount = 2;
    /**
     * Reassigned from apiRequest on every attempt. The errorTag suffix added at the start of
     * execute therefore uses the previous attempt's key.
     */
    public String requestKey;
    public long requestStartTime;
    /**
     * Set on timeouts and I/O failures. Once it is true, rewriteUrl stops applying the proxy, so
     * later retries go to the unrewritten URL.
     */
    public boolean networkFailed;
    public boolean useCache;
    /**
     * Passed to networkClient.execute with each request.
     */
    public boolean cacheable;
    /**
     * 错误码。
     */
    public int errorCode = 8;

    /**
     * Identifies the last failure as "File.java_42" from the top stack frame, or as "respcode_503"
     * after an HTTP error. The next attempt sends it once as the rr query parameter and then
     * clears it.
     */
    public String errorTag;
    /**
     * Set when the body has been fully read, before it is parsed.
     */
    public long responseTime;

    /**
     * Server send time of the latest successful response, read from its headers by TimeUtil.
     */
    public long responseTimestamp;
    /**
     * Only ever increases. If latestTimestamp is 1000 and a response reports 900, execute returns
     * without parsing it or notifying anyone.
     */
    public long latestTimestamp;

    /**
     * Supplies the URL rewrite, the on/off switch for it and the cookie used by execute.
     */
    public interface ProxyProvider {

        URL rewriteUrl(URL url);

        boolean isProxyEnabled();

        String getCookie();
    }

    /**
     * Reads the static appContext, so setAppContext must already have been called, and takes the
     * HttpClient singleton that later carries every request and notification.
     */
    public ApiRequestTask(TaskFinishListener listener) {
        super(appContext, listener);
        this.secure = DataCacheManager.getInstance().hasAccountFeature();
        networkClient = HttpClient.getInstance();
    }

    public static boolean isDebug() {
        return debug;
    }

    public static void setAppContext(Context context) {
        appContext = context;
    }

    public static void setProxyProvider(ProxyProvider provider) {
        if (provider != null) {
            proxyProvider = provider;
        }
    }

    public static void setDebug(boolean enabled) {
        debug = enabled;
    }

    /**
     * Called only when the JSON result code is 0 or the status is "success", case-insensitive.
     */
    abstract public void parseResponse(JSONObject jObj);

    /**
     * 当请求失败超过重试次数时调用。子类如有需要可重载改方法。
     */
    public void onRetriesExhausted() {
    }


    public interface RequestListener {

        void onStart(ApiRequestTask task);

        void onFinish(ApiRequestTask task, int responseCode);

        void onError(ApiRequestTask task, Exception exception, int responseCode, int retryCount);
    }

    public interface ResultListener {

        void onComplete(ApiRequestTask task, int responseCode);
    }


    /**
     * Does nothing until result2 exists. Otherwise it forwards the parsed result code to the
     * HttpClient.
     */
    public final void notifyListener() {
        if (null == result2) {
            return;
        }

        int respCode = result2.getCode();
        networkClient.notifyResult(this, respCode);

    }

    /**
     * 解析返回的json数据。
     */
    public JSONObject parseJson(String content) throws APIException {
        JSONObject jObj = null;
        try {
            // keep only the part between the first '{' and the last '}'
            int leftBracketIndex = content.indexOf('{');
            int rightBracketIndex = content.lastIndexOf('}');
            // Strips anything outside the outermost braces, so "cb({"code":0});" becomes
            // {"code":0}. With no '{', or with the last '}' before the first '{', substring throws
            // and the call fails with CODE_JSON_PARSE_FAILED. A null content fails the same way
            // through the generic catch.
            String text = content.substring(leftBracketIndex, rightBracketIndex + 1);

            jObj = new JSONObject(text);
        } catch (StringIndexOutOfBoundsException e) {
            e.printStackTrace();
            throw new APIException(ErrorMessages2.CODE_JSON_PARSE_FAILED);
        } catch (Exception e) {
            e.printStackTrace();
            throw new APIException(ErrorMessages2.CODE_JSON_PARSE_FAILED);
        }
        return jObj;
    }

    /**
     * Returns without queuing unless the permission flag is set, a deep-link pull is active or the
     * API is the channel news list. addTask is then tried up to four times, 10 ms apart, and if
     * every try fails the task is simply not queued.
     */
    public void dispatch() {
        if (!GlobalPrefs.getInstance().isAllowGxbPermission() && !DeepLinkPull.getInstance().getDeepLinkPull() && !"channel/news-list-for-channel".equals(apiName))
            return;
        if (LogUtils.isDebug()) {
            LogUtils.d("BaseAPITask", "dispatch" + apiName);
        }
        boolean succ = TaskDispatcher.getInstance(mContext).addTask(this);
        int tryCount = 3;
        while (!succ && tryCount > 0) {
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                e.printStackTrace();
            }
            succ = TaskDispatcher.getInstance(mContext).addTask(this);
            --tryCount;
        }

    }

    public RequestBuilder getRequest() {
        return apiRequest;
    }

    public ApiResponse getResult2() {
        return result2;
    }

    public String getApiName() {
        return apiName;
    }

    /**
     * Returns 1 when the first non-space byte among the first ten is '{', otherwise 0. For
     * example, "  {"a":1}" gives 1 and "a=1" gives 0. Twelve spaces followed by '{' give 0,
     * because only indexes 0 to 9 are scanned. Null or empty input gives 0.
     */
    public int detectFormat(final byte[] input) {
        int format = 0;
        if (input == null || input.length == 0)
            return format;
        int maxScan;
        if (input.length > 10)
            maxScan = 9;
        else
            maxScan = input.length - 1;
        for (int index = 0; index <= maxScan; index++) {
            if (input[index] == ' ')
                continue;
            if (input[index] == '{') {
                format = 1;
            }
            break;
        }
        return format;
    }

    public String getHost() {
        return host;
    }

    /**
     * Convert a string from the network to result object. User must override this function if service does not
     * return JSON data ( eg. RSS).
     *
     * @param result: string from network.
     */
    public int parseText(String result) throws TaskExecuteException {
        // child class overwirtes this function to implement their serialization code,
        throw new TaskExecuteException(ErrorMessages2.CODE_WRITE_POST_CONTENT_UNIMPLEMENTED);
    }

    public boolean isSecure() {
        return secure;
    }

    /**
     * Looks only at the first character, so any host name that begins with a digit also counts as
     * an IP host.
     */
    public final boolean isIpHost(String host) {
        if (TextUtils.isEmpty(host)) {
            return false;
        }
        return Character.isDigit(host.charAt(0));
    }

    /**
     * Reads the result code: "ret" when responseFormat is 1, otherwise "code" (default -1).
     */
    public int getResultCode(JSONObject json) {
        if (responseFormat == 1) {
            return json.optInt("ret");
        }

        return json.optInt("code", -1);
    }

    public String getReason(JSONObject json) {
        return json.optString("reason");
    }

    public String getStatus(JSONObject json) {
        return json.optString("status", "");
    }

    /**
     * write compressed string to network
     * gzip compression against original data.
     *
     * @return format detected from the raw data
     */
    public int writeGzip(OutputStream out, byte[] rawData) {
        try {
            ByteArrayOutputStream baos = new ByteArrayOutputStream();
            // The whole payload is compressed in memory before being written. An IOException is
            // printed and swallowed, so out may receive nothing. The returned format is detected
            // from the uncompressed bytes.
            GZIPOutputStream gzip = new GZIPOutputStream(baos);
            gzip.write(rawData);
            gzip.close();
            byte[] compressed = baos.toByteArray();
            baos.close();
            out.write(compressed);
        } catch (IOException e) {
            e.printStackTrace();
        }

        return detectFormat(rawData);
    }

    /**
     * Produces tags such as "ApiRequestTask.java_123" from the innermost stack frame, and
     * "null_detected" when there is no throwable or it has an empty trace.
     */
    public final void recordErrorLocation(final Throwable e){
        if (e == null||e.getStackTrace().length == 0||e.getStackTrace()[0] == null){
            errorTag = "null_detected";
        } else {
            errorTag = e.getStackTrace()[0].getFileName() + "_" + e.getStackTrace()[0].getLineNumber();
        }
    }

    /**
     * helper function to read all data till the end.
     */
    public void readResponse(InputStream in) throws APIException {
        Reader reader;
        StringBuilder buffer = new StringBuilder();
        String result;
        try {
            reader = new InputStreamReader(in, "UTF-8");

            char[] readBuffer = new char[2048];
            int count; // Amount of data read
            // Reads until read returns -1. A read that returns 0 appends nothing and the loop
            // continues.
            do {
                count = reader.read(readBuffer);
                if (count > 0) {
                    buffer.append(readBuffer, 0, count);
                }
            } while (count > -1);

            in.close();
        } catch (IOException e) {
            e.printStackTrace();
            errorCode = 4;
            throw new APIException(errorCode);
        } catch (Throwable e) {
            e.printStackTrace();
            LogUtils.w("BaseAPITask", "readAll  threw an exception");
            if (buffer.length() < 10) {
                LogUtils.e("BaseAPITask", "net error API_READ_RESPONSE_FAILED");
                errorCode = 4;
                throw new APIException(errorCode);
            }
        }
        responseTime = System.currentTimeMillis();
        result = buffer.toString();
        if (apiRequest != null) DebugUtil.printLog(false, "api:  " + apiRequest.getPath() + "  ++++ api reponse:\n" + result);

        // parseText response.
        if (parseJson) {
            JSONObject respJson;
            // some response may returns empty document, which results in
            // jsonparse exception
            int errCode = 0;
            String err = "";
            // An empty body fails with errorCode 6 when apiRequest exists. Without apiRequest, the
            // empty text goes to parseJson and fails there with a JSON parse error.
            if (!TextUtils.isEmpty(result) || null == apiRequest) {
                respJson = parseJson(result);
                String status = getStatus(respJson);
                int resultCode = getResultCode(respJson);
                err = getReason(respJson);

                // Treated as an error only when both checks fail. Code 5 with status "SUCCESS" is
                // still parsed. A missing "code" (responseFormat 0) gives -1, which with an empty
                // status becomes error -1.
                if (resultCode != 0 && !status.equalsIgnoreCase("success")) {
                    LogUtils.e("BaseAPITask", "response error code = " + resultCode + " message = " + err);
                    errCode = resultCode;
                } else {
                    parseResponse(respJson);
                }
            } else {
                DebugUtil.printLog(false, "empty response occur. API:\n" + apiRequest.getUrl());
                errorCode = 6;
                throw new APIException(errorCode);
            }

            // errCode is 0 on success or the server's code. Codes below -1, such as -2, take the
            // single-argument ApiResponse constructor instead.
            if (errCode >= -1) {
                result2 = new ApiResponse(errCode, err, respJson, result.length());
            } else {
                result2 = new ApiResponse(respJson);
            }
        } else {
            try {
                // parseText's return value becomes the result code. If parseText throws, the read
                // fails with errorCode 11.
                result2 = new ApiResponse(parseText(result), "", null, result.length());
            } catch (TaskExecuteException e) {
                errorCode = 11;
                throw new APIException(errorCode);
            }
        }
    }

    /**
     * notifyListener runs only after readResponse has set result2. If reading throws, no result is
     * reported from here.
     */
    public void handleStream(InputStream stream) throws APIException {
        readResponse(stream);
        notifyListener();
    }

    /**
     * The proxy rewrite applies only when a provider is set and enabled, the host does not look
     * like an IP, and no network failure has occurred on this task.
     */
    public URL rewriteUrl(URL url) {
        if (null != proxyProvider && proxyProvider.isProxyEnabled() && !isIpHost(url.getHost()) && !networkFailed) {
            url = proxyProvider.rewriteUrl(url);
        }
        return url;
    }

    public void setSilent(boolean silent) {
        this.silent = silent;
    }

    public final void reportNetworkError(Exception e) {
        CommonModule common = CommonModule.getInstance();
        if (!common.isDebugEnv()) {
            return;
        }
        if (e.getMessage().contains("网络读写错误")) {
        }
    }

    /**
     * Non-GET requests call this to fill the body. The returned code picks the content type: 1 is
     * JSON, 2 is octet-stream, and anything else is form-urlencoded.
     */
    public int writeRequestBody(OutputStream out) throws TaskExecuteException {
        throw new TaskExecuteException(ErrorMessages2.CODE_WRITE_POST_CONTENT_UNIMPLEMENTED);
    }

    /**
     * Request.Builder.header replaces any existing User-Agent value instead of adding a second
     * one.
     */
    public static class UserAgentInterceptor implements Interceptor {

        public final String userAgent;

        public UserAgentInterceptor(String userAgent) {
            this.userAgent = userAgent;
        }

        @Override
        public Response intercept(@NonNull Chain chain) throws IOException {
            Request originalRequest = chain.request();
            Request requestWithUserAgent = originalRequest.newBuilder()
                    .header("User-Agent", userAgent)
                    .build();
            return chain.proceed(requestWithUserAgent);
        }

    }

    public TrustManager trustManager = new X509TrustManager() {
        @Override
        public void checkClientTrusted(X509Certificate[] chain, String authType) {

        }

        @Override
        public void checkServerTrusted(X509Certificate[] chain, String authType) {
            LogUtils.w("BaseAPITask", "verify server called");
        }

        @Override
        public X509Certificate[] getAcceptedIssuers() {
            return null;
        }
    };

    public static class AllowAllHostnameVerifier implements HostnameVerifier {
        @Override
        public boolean verify(String hostname, SSLSession session) {
            return true;
        }
    }

    /**
     * Makes one attempt and retries by calling itself, and every call uses up one retry. With
     * retryCount 2, the first call leaves 1, the second leaves 0, and a third call runs
     * onRetriesExhausted and throws with the last errorCode.
     */
    @Override
    public void execute() throws TaskExecuteException, TaskCancelException {
        if (retryCount < 1) {
            onRetriesExhausted();
            throw new TaskExecuteException(errorCode);
        }
        retryCount--;
        if (!TextUtils.isEmpty(errorTag))
            errorTag = errorTag + "_" + requestKey;
        String rawUrl;
        URL url;
        try {
            // 去除request里的错误参数
            apiRequest.setErrorParam(null);

            rawUrl = apiRequest.getUrl();
            requestKey = apiRequest.getRequestKey();

            if (!TextUtils.isEmpty(errorTag)) {
                if (rawUrl.contains("?")) {
                    rawUrl += "&";
                } else {
                    rawUrl += "?";
                }
                rawUrl += "rr=" + errorTag;
                errorTag = null;
            }

            // Only spaces are escaped. Any other character must already be encoded by apiRequest.
            String encodedUrl = rawUrl.replace(" ", "%20");
            url = new URL(encodedUrl);
            DebugUtil.printLog(false, "request url = " + encodedUrl);
        } catch (MalformedURLException e) {
            e.printStackTrace();
            errorCode = 9;
            throw new TaskExecuteException(errorCode);
        }

        // Checked before rewriteUrl, because after a rewrite the host may be an IP address instead
        // of a known name.
        boolean isKnownHost = RequestBuilder.getKnownHosts().contains(url.getHost());

        url = rewriteUrl(url);
        host = url.getHost();
        // an IP host of a known domain needs the real host name in the Host header
        boolean isIpHost = isKnownHost && isIpHost(host);

        requestStartTime = System.currentTimeMillis();
        if (LogUtils.isDebug()) {
            LogUtils.d("BaseAPITask", "execute" + url);
        }
        String errmsg = "";
        Response response = null;
        Request.Builder builder = new Request.Builder().url(url);
        boolean needRetry = false;
        if (sendCookie && proxyProvider != null) {
            String cookie = proxyProvider.getCookie();
            if (!TextUtils.isEmpty(cookie)) {
                builder.addHeader("Cookie", cookie);
            }
        }
        if (isIpHost) {
            builder.addHeader("Host", RequestBuilder.getDefaultHost());
        }
        builder.addHeader("Accept-Encoding", "gzip, deflate");

        // The body is built fully in memory. When gzip is enabled only the Content-Encoding header
        // is added here, so writeRequestBody must compress the bytes itself, for example with
        // writeGzip.
        if (!"GET".equalsIgnoreCase(apiRequest.getMethod())) {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            int resultCharset = writeRequestBody(out);
            // Form encoding is the default. JSON is chosen when writeRequestBody returns 1,
            // octet-stream when it returns 2, and a non-null contentType field overrides both.
            String contentType = "application/x-www-form-urlencoded; charset=utf-8";
            if (resultCharset == 1) {
                contentType = "application/json; charset=utf-8";
            } else if (resultCharset == 2) {
                contentType = "application/octet-stream";
            }

            // An explicitly set content type overrides the detected one.
            if (this.contentType != null) {
                contentType = this.contentType;
            }
            String hackContentType = contentType;
            builder.post(RequestBody.create(MediaType.parse(hackContentType), out.toByteArray()));
            if (apiRequest.isGzipEnabled()) {
                builder.addHeader("Content-Encoding", "gzip");
            }
        }
        Request request = builder.build();
        int httpResponseCode = -1;
        try {
            // Bandwidth sampling brackets only the network call and is stopped on both the success
            // path and the exception path.
            if (NetQualityMonitor.isEnabled()) {
                DeviceBandwidthSampler.getInstance().startSampling();
            }
            response = networkClient.execute(request, cacheable);
            if (NetQualityMonitor.isEnabled()) {
                DeviceBandwidthSampler.getInstance().stopSampling();
            }
        } catch (Exception e) {
            if (NetQualityMonitor.isEnabled()) {
                DeviceBandwidthSampler.getInstance().stopSampling();
            }

            // 如果被标记为自动重试，则重试一次
            if (!NetworkUtil.isNetworkAvailable()) {
                // Offline with no retries left, the task reports a network failure and throws
                // errorCode 3. Offline with retries left, retryCount is forced to 1, so exactly
                // one more attempt is made.
                if (retryCount == 0) {
                    // 运行到了这里，说明已经重试了n次。
                    onRetriesExhausted();
                    networkClient.notifyNetworkFailure(this);
                    errorCode = 3;
                    throw new TaskExecuteException(errorCode);
                } else {
                    retryCount = 1;
                }
            }

            if (response != null) {
                response.body().close();
            }

            // Every exception leads to a retry. errorCode starts at 8 and becomes 7 for timeouts
            // and 10 for an unknown host. The unknown-host branch comes before the generic
            // IOException branch, so it does not set networkFailed.
            errorCode = 8;
            recordErrorLocation(e);

            if (e instanceof ConnectTimeoutException) {
                networkFailed = true;
                needRetry = true;
                errorCode = 7;
            } else if (e instanceof UnknownHostException) {
                needRetry = true;
                errorCode = 10;
            } else if (e instanceof SocketTimeoutException) {
                networkFailed = true;
                needRetry = true;
                errorCode = 7;
            } else if (e instanceof IOException) {
                networkFailed = true;
                needRetry = true;
            } else {
                needRetry = true;
            }
            networkClient.notifyError(this, e, httpResponseCode, retryCount);
        }
        long requestEndTime;

        if (LogUtils.isDebug()) {
            requestEndTime = System.currentTimeMillis();

            long timeRequest = requestEndTime - requestStartTime;
            LogUtils.d("BaseAPITask", "execute time = " + timeRequest + " url = " + url);
        }
        // Recursion depth is bounded by retryCount. The recursive call either completes the task
        // or throws once the retries are exhausted.
        if (needRetry) {
            execute();
            return;
        }
        // A null response or a non-2xx status takes the HTTP-error branch below.
        if (response != null && response.isSuccessful()) {
            responseTimestamp = TimeUtil.getHttpSendTime(response);
            if (responseTimestamp >= latestTimestamp) {
                latestTimestamp = responseTimestamp;
            } else {
                return;
            }

            if (skipResponseBody) {
                // contentLength is -1 when the server declares no length, so the ApiResponse
                // length is then -1.
                int bodyLength = (int) response.body().contentLength();
                result2 = new ApiResponse(0, "success", null, bodyLength);
                response.body().close();
            } else {
                InputStream input = response.body().byteStream();
                InputStream realInputStream;
                String contentEncoding = response.header("Content-Encoding");
                try {
                    // gzip and deflate bodies are unwrapped. Any other Content-Encoding value is
                    // read as is.
                    if (contentEncoding != null) {
                        if ("gzip".equalsIgnoreCase(contentEncoding)) {
                            realInputStream = new GZIPInputStream(input);
                            handleStream(realInputStream);
                        } else if ("deflate".equalsIgnoreCase(contentEncoding)) {
                            handleStream(new InflaterInputStream(input));
                        } else {
                            handleStream(input);
                        }
                    } else {
                        handleStream(input);
                    }
                } catch (IOException e) {
                    recordErrorLocation(e);
                    reportNetworkError(e);
                    // 进入到这个分支说明是网络层面的错误，这种情况下，我们应该重试。
                    networkClient.notifyError(this, e, httpResponseCode, retryCount);
                    needRetry = true;
                } catch (APIException e) {
                    recordErrorLocation(e);
                    reportNetworkError(e);
                    apiRequest.getUrl();

                    networkClient.notifyError(this, e, httpResponseCode, retryCount);
                    needRetry = true;
                } catch (Exception e) {
                    recordErrorLocation(e);
                    DebugUtil.printLog(false, apiRequest.getUrl());
                    reportNetworkError(e);
                    errorCode = 8;
                    networkClient.notifyError(this, e, httpResponseCode, retryCount);
                    needRetry = true;
                } finally {
                    // Closes the body whether or not handleStream threw, before any retry starts.
                    if (response.body() != null) {
                        response.body().close();
                    }
                }

                if (needRetry) {
                    execute();
                    return;
                }
            }
            // Also reached when skipResponseBody is set, so completion is reported even without
            // parsing.
            networkClient.notifyComplete(this, retryCount);
        } else {
            // For an HTTP error such as 503, result2 holds code 503, errorCode becomes 503 and
            // errorTag becomes "respcode_503". The final exception therefore carries the HTTP
            // status.
            if (response != null) {
                ResponseBody body = response.body();
                httpResponseCode = response.code();
                errmsg = response.message();
                if (body != null) {
                    int bodyLength = (int) body.contentLength();
                    result2 = new ApiResponse(httpResponseCode, errmsg, null, bodyLength);
                    body.close();
                } else {
                    result2 = new ApiResponse(httpResponseCode, errmsg, null, -1);
                }
                DebugUtil.printLog(false, "http error code:" + httpResponseCode + " ## error message:" + errmsg + ", url=" + url + ", ## rawUrl=" + rawUrl + ", request header = " + request.headers());
                networkClient.notifyError(this, null, httpResponseCode, retryCount);
                errorCode = httpResponseCode;
                errorTag = "respcode_" + errorCode;
            }
            // Retries unconditionally, including when no response object came back at all.
            execute();
        }
    }

    /**
     * Ensures listeners always see a non-null result2, using code -9999 when no attempt produced
     * one.
     */
    @Override
    public void notifyAllFinished() {
        if (null == result2) {
            result2 = new ApiResponse(-9999, null, null, 0);
        }
        super.notifyAllFinished();
    }
}
