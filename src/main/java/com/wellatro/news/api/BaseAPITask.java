/*
 * Runs one HTTP API call through the OkHttp-based client manager and turns the reply into an
 * APIResult. dispatch hands the task to TaskDispatcher, and execute does the sending. It builds
 * the URL, adding an rr parameter when a retry reason is pending, and may swap the domain through
 * the static IInfoDelegate. It adds cookie, Host and encoding headers, writes any body through
 * writePostContent, and sends the request. Failures and non-2xx replies record mLastError and
 * mRetryReason and call execute again until retryCount runs out. Successful bodies are
 * decompressed and read by readAndParseResponse, which hands them to parseResponseContent or
 * handleNonJsonResult; the result code then goes to the client manager.
 */
package com.wellatro.news.api;

import android.content.Context;
import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.facebook.network.connectionclass.DeviceBandwidthSampler;
import com.wellatro.news.CommonBusinessModule;
import com.wellatro.news.common.util.DebugUtil;
import com.wellatro.news.data.GlobalDataCache;
import com.wellatro.news.data.provider.DeepLinkPull;
import com.wellatro.news.preference.GlobalConfig;
import com.wellatro.news.tasks.BaseTask;
import com.wellatro.news.tasks.BaseTaskListener;
import com.wellatro.news.tasks.TaskCancelException;
import com.wellatro.news.tasks.TaskConstants;
import com.wellatro.news.tasks.TaskDispatcher;
import com.wellatro.news.tasks.TaskExecuteException;
import com.wellatro.news.util.Log;
import com.wellatro.news.util.LogUtils;
import com.wellatro.news.util.NetworkUtil;
import com.wellatro.news.util.TimeUtil;
import com.wellatro.signal.RxNetQuality;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.MalformedURLException;
import java.net.SocketTimeoutException;
import java.net.URL;
import java.net.UnknownHostException;
import java.security.GeneralSecurityException;
import java.security.KeyStore;
import java.security.cert.CertificateException;
import java.security.cert.X509Certificate;
import java.util.Random;
import java.util.zip.GZIPInputStream;
import java.util.zip.GZIPOutputStream;
import java.util.zip.InflaterInputStream;

import javax.net.ssl.HostnameVerifier;
import javax.net.ssl.HttpsURLConnection;
import javax.net.ssl.SSLSession;
import javax.net.ssl.TrustManager;
import javax.net.ssl.TrustManagerFactory;
import javax.net.ssl.X509TrustManager;

import okhttp3.Interceptor;
import okhttp3.MediaType;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import okhttp3.ResponseBody;

import org.apache.http.conn.ConnectTimeoutException;
import org.json.JSONObject;

/**
 * Subclasses must implement parseResponseContent. Tasks that send a body override
 * writePostContent, and non-JSON tasks override handleNonJsonResult, because the defaults of both
 * throw.
 */
@Deprecated
public abstract class BaseAPITask extends BaseTask {

    private static final String TAG = "BaseAPITask";

    /**
     * Shared by all tasks and set through setInfoProvider; while it is unset, no domain is
     * replaced and no cookie is sent.
     */
    public static IInfoDelegate sInfoDelegate;

    public APIRequest mApiRequest;
    public APIResult mApiResult;
    public boolean mHasContentToPost;
    public String mContentType;
    /**
     * Host used by the latest attempt after replaceDomain, which may be numeric; it stays empty
     * until execute gets past URL building.
     */
    public String mDomainIp = "";

    // 上一次发送的请求id，以及请求的发送时间戳；
    // 返回的发送时间早于上一次请求的结果会被忽略
    public String mLastSentRequestId;
    public long mSendTime;
    /**
     * Per instance, so the comparison is only between attempts of this same task.
     */
    public long mLastSendTime;

    /**
     * When set, a successful reply body is not read; mApiResult gets code 0, "success", no JSON
     * and the body's declared length.
     */
    public boolean mbEmptyResponse;
    public boolean mbNeedRetry;

    // by defalut, we're expecting JSON as the reply of the server
    public boolean mIsJSONResult = true;

    /**
     * Selects the JSON field parseErrorCode reads: 1 reads "ret", which gives 0 when absent; any
     * other value reads "code", which gives -1 when absent.
     */
    public int dspType = 0;

    // 大部分请求都需要Cookie.
    public boolean mbNeedCookies = true;

    public static Context sAppContext;

    /**
     * Appears in logs and is checked in dispatch, where the value "channel/news-list-for-channel"
     * lets the task be queued even when both flags are off.
     */
    public String mApiName = "unknown";
    public long apiBeginTime;
    public long apiEndTime;
    /**
     * Attempts left. execute decrements it on entry and throws mLastError once it is below 1, so
     * with the default of 2 a task sends at most two requests.
     */
    public int retryCount = 2;
    /**
     * Error code thrown once attempts run out; 8 is the value used for unclassified failures, and
     * execute overwrites it with 3, 7, 9, 10, 4, 6, 11 or an HTTP status depending on the path.
     */
    public int mLastError = 8;
    /**
     * Set after timeouts and other IOExceptions; once true, replaceDomain keeps the original host
     * for every later attempt of this task.
     */
    public boolean mNotAllowReplaceUrlWhenRetry;
    /**
     * Set by processExceptionInfor or by an HTTP error status, then sent once with the next
     * attempt as the rr query parameter, after which it is cleared.
     */
    public String mRetryReason;
    public static boolean sEnableRealTimeUserId;

    public static Random mRandom = new Random(System.currentTimeMillis());

    /**
     * Server chain checks are passed to the platform's default X509 trust manager, which throws
     * CertificateException when it rejects the chain; each call is logged.
     */
    public TrustManager tm = new X509TrustManager() {

        @Override
        public void checkClientTrusted(X509Certificate[] chain, String authType)

                throws CertificateException {
        }

        @Override
        public X509Certificate[] getAcceptedIssuers() {

            return null;
        }

        @Override
        public void checkServerTrusted(X509Certificate[] chain, String authType)

                throws CertificateException {
            Log.e(TAG, "verify server called");
            defaultTrustManager().checkServerTrusted(chain, authType);
        }
    };

    /**
     * Initialises a TrustManagerFactory of the default algorithm with a null KeyStore, which means
     * the system store, and returns its first X509TrustManager. Factory errors are wrapped as
     * CertificateException so checkServerTrusted can rethrow them.
     */
    private static X509TrustManager defaultTrustManager() throws CertificateException {
        try {
            TrustManagerFactory factory = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm());
            factory.init((KeyStore) null);
            for (TrustManager manager : factory.getTrustManagers()) {
                if (manager instanceof X509TrustManager) {
                    return (X509TrustManager) manager;
                }
            }
        } catch (GeneralSecurityException e) {
            throw new CertificateException(e);
        }
        throw new CertificateException("no default X509TrustManager");
    }

    /**
     * Gzips the whole payload in memory, writes the compressed bytes to output, and returns the
     * type sniffed from the uncompressed bytes. An IOException is only printed, and the type is
     * still returned.
     */
    public int postZippedContent(OutputStream output, byte[] content) {
        try {
            ByteArrayOutputStream baos = new ByteArrayOutputStream();
            GZIPOutputStream zipper = new GZIPOutputStream(baos);
            zipper.write(content);
            zipper.close();
            byte[] compressed = baos.toByteArray();
            baos.close();
            output.write(compressed);

        } catch (IOException e) {
            e.printStackTrace();
        }

        return getContentTypeForProtocol(content);
    }

    /**
     * Looks at no more than the first 10 bytes and skips only spaces: it returns 1 if the first
     * non-space byte is '{' and 0 otherwise. For example, "  {}" gives 1 and "a=1" gives 0. Ten
     * spaces followed by '{' give 0, because the brace lies past the window.
     */
    public int getContentTypeForProtocol(byte[] b) {
        if (b == null || b.length == 0) {
            return 0;
        }

        // Last index checked: length-1 for payloads of up to 10 bytes, else 9.
        int end = b.length <= 10 ? b.length - 1 : 9;
        int i = 0;
        for (; i <= end; i++) {
            if (b[i] == 0x20) {
                continue;
            }
            else if (b[i] == '{') {
                return 1;

            } else {

                return 0;
            }

        }
        return 0;
    }

    /**
     * A null provider is ignored, so once set the delegate can be replaced here but not cleared.
     */
    public static void setInfoProvider(IInfoDelegate provider) {
        if (provider != null) {
            sInfoDelegate = provider;
        }
    }

    /**
     * Must run before any task is built, because the constructor passes sAppContext to BaseTask.
     */
    public static void attachAppContext(Context context) {
        sAppContext = context;
    }

    public boolean mUsingLongConnectionTimeout;

    /**
     * Read once when the task is created; a later change of account does not affect this task.
     */
    public final boolean hasAccount = GlobalDataCache.getInstance().hasAccount();
    /**
     * Sends each request and receives the error, statistics and result-code reports.
     */
    public final OkhttpClientManager okhttpClientManager = OkhttpClientManager.getInstance();

    public BaseAPITask(BaseTaskListener listener) {
        super(sAppContext, listener);
    }

    public boolean isHasAccount() {
        return hasAccount;
    }

    public String getApiName() {
        return mApiName;
    }

    /**
     * Queues the task only when the Gxb permission flag or the deep-link pull flag is set, or when
     * the API is the channel news list; otherwise the call does nothing.
     */
    public void dispatch() {
        if (GlobalConfig.getInstance().getAllowGxbPermission()
                || DeepLinkPull.getInstance().getDeepLinkPull()
                || "channel/news-list-for-channel".equals(mApiName)) {
            if (LogUtils.isDebug()) {
                LogUtils.d("BaseAPITask", "dispatch" + mApiName);
            }

            // addTask may refuse the task. It is offered up to 3 more times, 10 ms apart, and
            // after that the outcome is not checked.
            boolean ret = TaskDispatcher.getInstance(mContext).addTask(this);
            int countdown = 3;
            while (!ret && countdown > 0) {
                // retry a few times if the dispatcher rejects the task
                try {
                    Thread.sleep(10);
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
                ret = TaskDispatcher.getInstance(mContext).addTask(this);
                countdown--;
            }
        }
    }

    public APIResult getAPIResult() {
        return mApiResult;
    }

    public void setContentToPostFlag(boolean flag) {
        mHasContentToPost = flag;
    }

    /**
     * write the post content to output stream
     *
     * @param output
     * @return the content type: 1 for JSON, 2 for a byte stream, otherwise form data
     * @throws TaskExecuteException
     */
    public int writePostContent(OutputStream output) throws TaskExecuteException {
        // Default for tasks without a body; any non-GET request on a subclass that does not
        // override this fails with this exception.
        throw new TaskExecuteException(TaskConstants.API_NOT_REALIZED_POST_ERROR);
    }

    public final boolean isInIPAddress(String host) {
        if (TextUtils.isEmpty(host))
            return false;
        else
            return Character.isDigit(host.charAt(0)) ? true : false;
    }

    /**
     * Returns url unchanged when no delegate is set, the delegate declines, the host is already
     * numeric, or an earlier timeout or IOException forbade replacement; otherwise the delegate
     * returns the new URL.
     */
    public URL replaceDomain(URL url) {
        if (sInfoDelegate == null || !sInfoDelegate.needReplaceDomain() || isInIPAddress(url.getHost())
                || mNotAllowReplaceUrlWhenRetry)
            return url;

        return sInfoDelegate.replaceDomain(url);
    }

    /**
     * Hooks of the same shape as the calls execute makes on the client manager: one per failed
     * attempt (statusCode -1 for exceptions), one for a missing network, and one for request
     * statistics.
     */
    public interface IReportCallback {
        void reportNetworkError(BaseAPITask task, Exception e, int statusCode, int retryTimes);

        void reportNetworkUnavailable(BaseAPITask task);

        void reportRequestStatistics(BaseAPITask task, int serverRetryCount);
    }

    /**
     * Makes one attempt and calls itself again on any failure, so the recursion depth is bounded
     * by retryCount; the final TaskExecuteException carries mLastError. On success the parsed
     * result is left in mApiResult.
     */
    @Override
    public void execute() throws TaskExecuteException, TaskCancelException {
        Response response = null;
        // Out of attempts: subclasses get a chance to store the work, then the task fails with the
        // last recorded error.
        if (retryCount < 1) {
            savePendingOperation();
            throw new TaskExecuteException(mLastError);
        }
        retryCount--;

        // Appends the id of the previous attempt; for example, reason "Foo.java_42" and id r1 give
        // "Foo.java_42_r1".
        if (!TextUtils.isEmpty(mRetryReason)) {
            mRetryReason += ("_" + mLastSentRequestId);
        }

        // extract request URL
        String rawUrl = null;
        String url = null;
        URL finalRequestUrl = null;
        try {
            // The rid is cleared before the URL is built and read back after it, and the value
            // read is kept for the next retry reason.
            mApiRequest.setRid(null);
            url = mApiRequest.getFullUrl();
            mLastSentRequestId = mApiRequest.getRid();
            if (!TextUtils.isEmpty(mRetryReason)) {
                if (!url.contains("?"))
                    url += "?";
                else
                    url += "&";
                url += ("rr=" + mRetryReason);

                mRetryReason = null;
            }
            rawUrl = url;
            // Only spaces are escaped; rawUrl keeps the unescaped form for the HTTP error log.
            url = url.replace(" ", "%20");
            finalRequestUrl = new URL(url);
            DebugUtil.printLog(false, "request url = " + url);
        } catch (MalformedURLException e) {
            e.printStackTrace();
            mLastError = 9;
            // A malformed URL fails at once, without further attempts.
            throw new TaskExecuteException(9);
        }

        String defHost = APIRequest.getDefaultApiServer();
        boolean resetHost = false;

        // resetHost ends up true only when the original host is a substring of the default API
        // server and replaceDomain swapped it for a numeric host; in that case a Host header
        // carrying the name is added below.
        if (defHost.contains(finalRequestUrl.getHost())) {
            resetHost = true;
        }
        finalRequestUrl = replaceDomain(finalRequestUrl);
        mDomainIp = finalRequestUrl.getHost();

        if (resetHost && isInIPAddress(mDomainIp)) {
            resetHost = true;
        } else
            resetHost = false;

        // Start time for the debug timing log; apiEndTime is set once the body has been read.
        apiBeginTime = System.currentTimeMillis();

        if (LogUtils.isDebug()) {
            LogUtils.d("BaseAPITask", "execute" + finalRequestUrl);
        }

        Request.Builder requestBuilder = new Request.Builder().url(finalRequestUrl);
        // The cookie is taken from the delegate on every attempt, so a retry sends the current
        // value.
        if (mbNeedCookies) {
            String newCookie = sInfoDelegate == null ? null : sInfoDelegate.getCookie();
            if (!TextUtils.isEmpty(newCookie)) {
                requestBuilder.addHeader("Cookie", newCookie);
            }
        }

        // 默认API域名被替换成IP时，补上原来的Host
        if (resetHost) {
            requestBuilder.addHeader("Host", APIRequest.getApiHostName());
        }

        // When the caller sets Accept-Encoding, OkHttp leaves the body compressed, so it is
        // decoded below according to Content-Encoding.
        requestBuilder.addHeader("Accept-Encoding", "gzip, deflate");

        // Any method other than GET gets a body and is sent through requestBuilder.post.
        if (!"GET".equalsIgnoreCase(mApiRequest.getMethod())) {
            ByteArrayOutputStream bos = new ByteArrayOutputStream();
            // The value writePostContent returns picks the MIME type: 1 is JSON, 2 is
            // octet-stream, and anything else is form-encoded; a non-null mContentType overrides
            // all three.
            int contentType = writePostContent(bos);
            String cType;
            if (contentType == 1) {
                cType = "application/json; charset=utf-8";
            } else if (contentType == 2) {
                //byte[]
                cType = "application/octet-stream";
            } else {
                cType = "application/x-www-form-urlencoded; charset=utf-8";
            }
            if (mContentType != null) {
                cType = mContentType;
            }
            RequestBody body = RequestBody.create(MediaType.parse(cType), bos.toByteArray());
            requestBuilder.post(body);
            // The header follows only the request's zipped flag; the body is whatever
            // writePostContent wrote.
            if (mApiRequest.isContentZipped()) {
                requestBuilder.addHeader("Content-Encoding", "gzip");
            }
        }

        boolean err = false;

        Request request = requestBuilder.build();
        try {

            // Bandwidth sampling brackets only the call, and it is stopped on both the success
            // path and the exception path.
            if (RxNetQuality.isEnableSampler()) {
                DeviceBandwidthSampler.getInstance().startSampling();
            }
            response = okhttpClientManager.newCall(request, mUsingLongConnectionTimeout);
            if (RxNetQuality.isEnableSampler()) {
                DeviceBandwidthSampler.getInstance().stopSampling();
            }
        } catch (Exception e) {
            err = true;
            if (RxNetQuality.isEnableSampler()) {
                DeviceBandwidthSampler.getInstance().stopSampling();
            }

            // With no network and no attempts left, the work is saved and the task fails with 3;
            // with attempts left, only one more attempt is allowed.
            if (!NetworkUtil.isNetworkAvailable()) {
                if (retryCount == 0) {
                    // 此时认为网络不可用，且没有重试机会，所以将这个请求直接放弃
                    // 然后保存待处理的操作
                    savePendingOperation();
                    okhttpClientManager.reportNetworkUnavailable(BaseAPITask.this);
                    mLastError = 3;
                    throw new TaskExecuteException(mLastError);
                } else
                    retryCount = 1;
            }
            if (response != null)
                response.body().close();

            // Reset to 8, then narrowed by exception type. Timeouts give 7 and block domain
            // replacement, an unknown host gives 10, and any other IOException keeps 8 but blocks
            // replacement. The order matters, because all three specific types are IOExceptions.
            mLastError = 8;
            processExceptionInfor(e);
            if (e instanceof ConnectTimeoutException) {
                mNotAllowReplaceUrlWhenRetry = true;
                mLastError = 7;
            } else if (e instanceof UnknownHostException) {
                mLastError = 10;
            } else if (e instanceof SocketTimeoutException) {
                mNotAllowReplaceUrlWhenRetry = true;
                mLastError = 7;
            } else if (e instanceof IOException) {
                mNotAllowReplaceUrlWhenRetry = true;
            }

            // A statusCode of -1 marks an exception rather than an HTTP status.
            okhttpClientManager.reportNetworkError(BaseAPITask.this, e, -1, retryCount);
        }

        if (LogUtils.isDebug()) {
            LogUtils.d(TAG, "execute time = " + (System.currentTimeMillis() - apiBeginTime) + " url = " + finalRequestUrl);
        }

        // The retry happens outside the catch, after the report; the recursive call starts with
        // the retryCount check.
        if (err) {
            BaseAPITask.this.execute();
            return;
        }

        // Only 2xx responses are parsed; other statuses and a null response go to the else branch,
        // which records the status and tries again.
        if (response != null && response.isSuccessful()) {
            // A response sent earlier than the last accepted one returns without touching
            // mApiResult and without reporting statistics.
            mSendTime = TimeUtil.getHttpSendTime(response);
            if (mSendTime < mLastSendTime) {
                return; // 请求返回时间比上次的返回请求还早，直接忽略
            } else {
                mLastSendTime = mSendTime;
            }

            if (mbEmptyResponse) {
                mApiResult = new APIResult(0, "success", null, (int) response.body().contentLength());
                response.body().close();
            } else {
                // Set when reading or parsing fails; once the body is closed, it triggers another
                // attempt.
                Boolean reDirected = false;
                InputStream in = response.body().byteStream();
                String contentEncoding = response.header("Content-Encoding");
                try {
                    // Decoding follows Content-Encoding case-insensitively: gzip and deflate
                    // (zlib) are unwrapped, and any other value is read raw.
                    if (contentEncoding != null) {
                        if ("gzip".equalsIgnoreCase(contentEncoding)) {
                            GZIPInputStream zipIn = new GZIPInputStream(in);
                            readStream(zipIn);
                        } else if ("deflate".equalsIgnoreCase(contentEncoding)) {
                            readStream(new InflaterInputStream(in));
                        } else {
                            readStream(in);
                        }
                    } else {
                        readStream(in);
                    }
                } catch (IOException e) {
                    processExceptionInfor(e);

                    throwExceptionWhenFailAtDebug(e);
                    okhttpClientManager.reportNetworkError(BaseAPITask.this, e, -1, retryCount);
                    reDirected = true;
                } catch (APIException e) {
                    processExceptionInfor(e);

                    throwExceptionWhenFailAtDebug(e);

                    mApiRequest.getFullUrl();
                    okhttpClientManager.reportNetworkError(BaseAPITask.this, e, -1, retryCount);
                    reDirected = true;
                } catch (Exception exp) {
                    processExceptionInfor(exp);
                    DebugUtil.printLog(false, mApiRequest.getFullUrl());

                    throwExceptionWhenFailAtDebug(exp);

                    mLastError = 8;
                    okhttpClientManager.reportNetworkError(BaseAPITask.this, exp, -1, retryCount);
                    reDirected = true;
                } finally {
                    if (response.body() != null) {
                        response.body().close();
                    }
                }

                if (reDirected) {
                    BaseAPITask.this.execute();
                    return;
                }
            }

            // Statistics are reported only for successful, non-stale responses.
            okhttpClientManager.reportRequestStatistics(BaseAPITask.this, retryCount);

        } else {
            // A failed status still produces an APIResult with its code and message, which the
            // caller sees if no later attempt succeeds. The status becomes mLastError and the next
            // rr value; for example, 503 gives "respcode_503".
            if (null != response) {
                ResponseBody responseBody = response.body();
                int statusCode1 = response.code();
                String errMsg = response.message();
                if (responseBody != null) {
                    mApiResult = new APIResult(statusCode1, errMsg, null, (int) responseBody.contentLength());
                    responseBody.close();
                } else {
                    mApiResult = new APIResult(statusCode1, errMsg, null, -1);
                }
                DebugUtil.printLog(false, "http error code:" + statusCode1 + " ## error message:" + errMsg + ", url=" + finalRequestUrl + ", ## rawUrl=" + rawUrl + ", request header = " + request.headers());
                okhttpClientManager.reportNetworkError(BaseAPITask.this, null, statusCode1, retryCount);
                mLastError = statusCode1;
                mRetryReason = "respcode_" + mLastError;
            }
            // Also reached when response is null, so that attempt still counts against retryCount.
            BaseAPITask.this.execute();
        }
    }

    public final void throwExceptionWhenFailAtDebug(Exception exception) {
        if (!CommonBusinessModule.getInstance().isDebugBuild()) {
            return;
        }
        if (exception.getMessage().contains("网络读写错误")) {
            return;
        }
    }

    /**
     * Parses first and then reports the result code; an APIException from parsing skips the
     * report.
     */
    public void readStream(InputStream in) throws APIException {
        readAndParseResponse(in);
        afterReadStreamAndParse();
    }

    /**
     * Passes the parsed error code to the client manager for per-code handling; nothing happens
     * when no result was built.
     */
    public final void afterReadStreamAndParse() {
        if (mApiResult == null) {
            return;
        }

        int resultCode = mApiResult.getErrorCode();
        okhttpClientManager.onReturnSpecificCode(this, resultCode);
    }

    /**
     * Method responsible for read and parse the HTTP response. It will read the
     * receiver stream, if any.
     *
     * @throws APIException
     */
    public void readAndParseResponse(InputStream in) throws APIException {
        // Stays 0 unless the JSON carries a nonzero error code together with a status other than
        // "success".
        int resultCode = 0;
        String resultMsg = "";
        JSONObject json = null;
        StringBuilder result = new StringBuilder();

        try {
            // Reads the whole body as UTF-8 in chunks of 2048 chars until end of stream.
            InputStreamReader reader = new InputStreamReader(in, "UTF-8");
            int red = 0;
            char buff[] = new char[2048];
            do {
                red = reader.read(buff);
                if (red > 0)
                    result.append(buff, 0, red);
            } while (red > -1);

            in.close();
        } catch (IOException e) {
            e.printStackTrace();
            mLastError = 4;
            throw new APIException(4);

        } catch (Throwable e) {
            e.printStackTrace();
            Log.e(TAG, "readAll  threw an exception");
            if (result.length() < 10) {
                Log.d(TAG, "net error API_READ_RESPONSE_FAILED");
                mLastError = 4;
                throw new APIException(4);
            }
        }
        apiEndTime = System.currentTimeMillis();

        String jsonStr = result.toString();
        if (mApiRequest != null) {
            DebugUtil.printLog(false, "api:  " + mApiRequest.getRequestPath() + "  ++++ api reponse:\n" + jsonStr);
        }

        if (mIsJSONResult) {
            // An empty body fails with 6 only when a request is attached; without one, the empty
            // string goes on to createJSONObject.
            if (TextUtils.isEmpty(jsonStr) && mApiRequest != null) {
                DebugUtil.printLog(false, "empty response occur. API:\n" + mApiRequest.getFullUrl());
                mLastError = 6;
                throw new APIException(6);
            }

            json = createJSONObject(jsonStr);

            String status = parseStatus(json);

            int errorCode = parseErrorCode(json);
            resultMsg = parseErrorString(json);

            // The reply is an error only when the code is nonzero and the status is not "success".
            // With the default dspType, a missing "code" gives -1, which counts as an error unless
            // status is "success".
            if (errorCode != 0 && !status.equalsIgnoreCase("success")) {
                Log.d(TAG, "response error code = " + errorCode + " message = " + resultMsg);
                resultCode = errorCode;
            } else {
                parseResponseContent(json);
            }
            // resultCode is either 0 or the server's code; codes below -1 build the result from
            // the JSON alone.
            if (resultCode >= -1) {
                mApiResult = new APIResult(resultCode, resultMsg, json,
                        jsonStr.length());
            } else {
                mApiResult = new APIResult(json);
            }
        } else {
            // The subclass turns the raw text into a result code; the default handler throws,
            // which becomes APIException 11.
            try {
                int result1 = handleNonJsonResult(result.toString());
                mApiResult = new APIResult(result1, "", null, result.length());
            } catch (TaskExecuteException e) {
                mLastError = 11;
                throw new APIException(11);
            }
        }

    }

    public int parseErrorCode(JSONObject response) {
        int ret;
        if (dspType == 1) {
            ret = response.optInt("ret");
        } else {
            ret = response.optInt("code", -1);
        }
        return ret;
    }

    public String parseStatus(JSONObject response) {
        return response.optString("status", "");
    }

    public abstract void parseResponseContent(JSONObject response);

    public String parseErrorString(JSONObject response) {
        String errStr = response.optString("reason");
        return errStr;
    }

    public int handleNonJsonResult(String resultstr) throws TaskExecuteException {
        throw new TaskExecuteException(TaskConstants.API_NOT_REALIZED_POST_ERROR);
    }

    /**
     * Keeps only the span from the first '{' to the last '}', so text around the object is
     * dropped: "cb({\"code\":0})" parses as {"code":0}. Missing braces and invalid JSON both
     * become API_PARSE_JSON_ERROR.
     */
    public JSONObject createJSONObject(String jsonString) throws APIException {
        JSONObject response = null;
        try {
            int head = jsonString.indexOf('{');
            int tail = jsonString.lastIndexOf('}');
            jsonString = jsonString.substring(head, tail + 1);
            response = new JSONObject(jsonString);
        } catch (StringIndexOutOfBoundsException e) {
            e.printStackTrace();
            throw new APIException(TaskConstants.API_PARSE_JSON_ERROR);
        } catch (Exception e) {
            e.printStackTrace();
            throw new APIException(TaskConstants.API_PARSE_JSON_ERROR);
        }

        return response;
    }

    /**
     * Listeners always see a non-null result: when no attempt produced one, a placeholder with
     * code -9999 is set first.
     */
    @Override
    public void notifyAllFinished() {
        if (mApiResult == null) {
            mApiResult = new APIResult(-9999, null, null, 0);
        }
        super.notifyAllFinished();
    }

    public APIRequest getAPIRequest() {
        return mApiRequest;
    }

    public String getDomainIp() {
        return mDomainIp;
    }

    /**
     * Sets the fixed User-Agent on each request passing through the chain, replacing any existing
     * value.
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

    /**
     * Defers to HttpsURLConnection's default hostname verifier.
     */
    public static class MyHostnameVerifier implements HostnameVerifier {
        @Override
        public boolean verify(String s, SSLSession sslSession) {
            return HttpsURLConnection.getDefaultHostnameVerifier().verify(s, sslSession);
        }
    }

    /**
     * Hook called before giving up, when attempts have run out or the network is down; empty by
     * default.
     */
    public void savePendingOperation() {

    }

    public static boolean IsRealTimeUserIdEnabled() {
        return sEnableRealTimeUserId;
    }

    public static void setRealTimeUserId(boolean enable) {
        sEnableRealTimeUserId = enable;
    }

    /**
     * Supplies domain replacement and the cookie for every task through sInfoDelegate.
     */
    public interface IInfoDelegate {
        boolean needReplaceDomain();

        URL replaceDomain(URL url);

        String getCookie();
    }

    public interface IResultCodeCallback {
        void onReturnSpecificCode(BaseAPITask task, int resultCode);
    }


    /**
     * Sets the next retry reason to the file and line of the throwable's top stack frame, for
     * example "Socket.java_120", or to "null_detected" when no frame is available.
     */
    public final void processExceptionInfor(Throwable throwable) {
        if (throwable == null || throwable.getStackTrace().length == 0 || throwable.getStackTrace()[0] == null)
            mRetryReason = "null_detected";
        else {
            StackTraceElement ste = throwable.getStackTrace()[0];
            mRetryReason = ste.getFileName() + "_" + ste.getLineNumber();
        }
    }
}
