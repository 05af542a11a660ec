/*
 * Receives callbacks from the networking layer and turns them into analytics reports, verbose
 * network logs, login prompts and toasts, and also supplies cookies and domain replacement for
 * requests. init() has to run first: it registers the shared INSTANCE with OkhttpClientManager,
 * BaseAPITask and ApiLogUtil and sets the API server addresses. The BaseAPITask overloads read the
 * url, domain ip, api name, method, response length and timings from a task and pass them to the
 * string-based overloads. Those build ContentValues and submit a Report with id 1801. Error
 * reports are built on a ThreadPoolUtil worker, while unavailability and statistics reports run on
 * the caller's thread.
 */
package com.wellatro.news.api;

import android.content.ContentValues;
import android.text.TextUtils;

import com.wellatro.account.api.AccountApiService;
import com.wellatro.beehive.api.ApiServiceManager;
import com.wellatro.network.util.ApiLogUtil;
import com.wellatro.news.api.networkmanager.LocalDNS;
import com.wellatro.news.common.util.ToastUtils;
import com.wellatro.news.data.GlobalDataCache;
import com.wellatro.news.tasks.TaskException;
import com.wellatro.news.util.ContextUtil;
import com.wellatro.news.util.NetworkVerboseLogUtil;
import com.wellatro.report.Report;
import com.wellatro.report.ThreadPoolUtil;

import java.net.URL;
import java.net.UnknownHostException;
import java.util.Random;

import org.apache.http.conn.ConnectTimeoutException;

public class APITaskUtils implements BaseAPITask.IReportCallback, BaseAPITask.IResultCodeCallback, BaseAPITask.IInfoDelegate, ApiLogUtil.IReportCallback {
    /**
     * Seeded with the current time and shared by all callers; reportRequestStatistics uses it only
     * to sample which successful requests get reported.
     */
    public final static Random mRandom = new Random(System.currentTimeMillis());
    public static final APITaskUtils INSTANCE = new APITaskUtils();

    public static APITaskUtils getInstance() {
        return INSTANCE;
    }

    /**
     * Registers INSTANCE as the report callback, as the monitor for three return codes and as the
     * info provider, then sets the default and ad server addresses and the ad API version.
     */
    public void init() {
        BaseAPITask.attachAppContext(ContextUtil.getContext());
        OkhttpClientManager.getInstance().setReportCallback(this);

        // These codes must match the branches in onReturnSpecificCode; a code added here without a
        // matching branch there gets no handling.
        OkhttpClientManager.getInstance().addReturnCodeMonitor(33, this);
        OkhttpClientManager.getInstance().addReturnCodeMonitor(4 * 65 + 2, this);
        OkhttpClientManager.getInstance().addReturnCodeMonitor(4 * 65 + 3, this);

        BaseAPITask.setInfoProvider(this);
        APIRequest.setDefaultApiServer("http://a1.api.example/Website/");
        APIRequest.setAdApiVersion("010972");
        APIRequest.setAdApiServer("http://a1.api.example/Website/");
        ApiLogUtil.getInstance().setReportCallback(this);
    }

    @Override
    public void reportNetworkUnavailable(BaseAPITask task) {
        String url = task.getAPIRequest().getFullUrl();
        String ip = task.getDomainIp();
        String api = task.getApiName();
        String method = task.getAPIRequest().getMethod();
        reportNetworkUnavailable(url, ip, api, method);
    }

    @Override
    public void reportNetworkError(BaseAPITask task, Exception exception, int httpResCode, int round) {
        // The result can be null when no response was parsed, and contentLength then stays 0.
        APIResult result = task.getAPIResult();
        int contentLength = 0;
        if (result != null) {
            contentLength = result.getResponseLength();
        }
        String requestPath = task.getAPIRequest().getRequestPath();
        // Latency runs from the task's begin time to the moment this callback is made.
        reportNetworkError(exception, task.getAPIRequest().getFullUrl(), requestPath, task.getDomainIp(),
                task.getApiName(), task.getAPIRequest().getMethod(),
                httpResCode, contentLength, System.currentTimeMillis() - (task.apiBeginTime), round);
    }

    @Override
    public void reportRequestStatistics(BaseAPITask task, int rount) {
        APIResult result = task.getAPIResult();
        int contentLength = 0;
        // Without a result, -1 is passed on as the response code and the length stays 0.
        int errorCode = -1;
        if (result != null) {
            contentLength = result.getResponseLength();
            errorCode = result.getErrorCode();
        }
        reportRequestStatistics(task.getAPIRequest().getFullUrl(), task.getDomainIp(), task.getApiName(), task.getAPIRequest().getMethod(),
                errorCode, contentLength, (task.apiEndTime - (task.apiBeginTime)), rount);
    }

    public void reportNetworkUnavailable(String fullURL, String ip, String api, String method) {
        ContentValues values = new ContentValues();
        values.put("api", api);
        // The latency of -1 marks that no request time was measured.
        values.put("latency", "-1");
        Report.Builder builder = new Report.Builder(1801);
        builder.url(fullURL)
                .extraParams(values)
                .submit();
        if (NetworkVerboseLogUtil.getInstance().isEnabled()) {
            NetworkVerboseLogUtil.reportNetworkUnavailable(fullURL, ip, api, method);
        }
    }

    @Override
    public void reportNetworkError(final Throwable throwable, final String url, final String requestPath,
                                   final String ip, final String api, final String method, final int httpResCode,
                                   final long contentLength, final long latency, final int round) {
        ThreadPoolUtil threadPoolUtil = ThreadPoolUtil.getInstance();
        threadPoolUtil.executeTask(new Runnable() {
            @Override
            public void run() {
                // 800 means "not classified", and only codes below 800 get submitted. For example,
                // HTTP 404 gives 702 and is reported, while httpResCode 0 with a plain IOException
                // stays 800 and submits nothing, though the exception name is still added to
                // values.
                int network = 800;
                ContentValues values = new ContentValues();
                values.put("api", api);
                values.put("apiAlias", requestPath);
                values.put("latency", String.valueOf(latency));
                // A positive HTTP code takes precedence, so the throwable is ignored whenever a
                // response code arrived.
                if (httpResCode > 0) {
                    if (httpResCode == 200) {
                        network = 703;
                        values.put("response", "703");
                    } else {
                        network = 702;
                        values.put("response", "702");
                    }
                } else {
                    if (throwable != null) {
                        if (throwable instanceof UnknownHostException) {
                            network = 700;
                            values.put("response", "700");
                        } else if (throwable instanceof ConnectTimeoutException) {
                            network = 701;
                            values.put("response", "701");
                        } else if (throwable instanceof APIException) {
                            // Only an APIException whose error code is 4 is classified (704); any
                            // other APIException stays unreported.
                            if (((TaskException) throwable).getErrorCode() == 4) {
                                network = 704;
                                values.put("response", "704");
                            }
                        }
                        values.put("exception", throwable.getClass().getSimpleName());
                    }
                }
                values.put("tryRound", round);
                //report api statistics
                if (network < 800) {
                    Report.Builder builder = new Report.Builder(1801);
                    builder.url(url).extraParams(values)
                            .submit();
                }

                if (NetworkVerboseLogUtil.getInstance().isEnabled()) {
                    NetworkVerboseLogUtil.reportNetworkError(url, ip, api, method, httpResCode, contentLength, latency);
                }
            }
        });
    }

    @Override
    public void reportRequestStatistics(final String url, final String ip, final String api, final String method,
                                        final int httpResCode, final long contentLength,
                                        final long latency, final int round) {
        // nextInt(100) yields 0..99, so matching 3 samples about one request in a hundred; latency
        // > 0 skips requests without a measured time. The response field is always "200" whatever
        // httpResCode was.
        if (mRandom.nextInt(100) == 3 && latency > 0) {
            ContentValues values = new ContentValues();
            values.put("api", api);
            values.put("latency", String.valueOf(latency));
            values.put("response", String.valueOf(200));
            values.put("tryRound", round);
            //report api statistics
            Report.Builder builder = new Report.Builder(1801);
            builder.url(url).extraParams(values)
                    .submit();
        }

        // Verbose logging is not sampled and records every call while enabled.
        if (NetworkVerboseLogUtil.getInstance().isEnabled()) {
            NetworkVerboseLogUtil.reportRequestStatistics(url, ip, api, method, httpResCode, contentLength, latency);
        }
    }

    @Override
    public void onReturnSpecificCode(BaseAPITask task, int code) {
        if (code == 33) {
            // Tasks without an account are ignored, so no background login starts for them.
            if (!task.isHasAccount()) {
                return;
            }
            // The background login is keyed by the task's api name.
            ApiServiceManager
                    .get(AccountApiService.class)
                    .loginInBackground(task.getApiName());
        } else if (code == 4 * 65 + 2) {
            if (!task.isHasAccount()) {
                return;
            }
            // Shows the login screen with the server's error string as its message.
            ApiServiceManager
                    .get(AccountApiService.class)
                    .showLogin(task.getAPIResult().getErrorString());
        } else if (code == 4 * 65 + 3) {
            // The third monitored code only shows the server's error text as a long toast, with no
            // account check, and only when a context exists and the text is non-empty.
            if (ContextUtil.getContext() != null && !TextUtils.isEmpty(task.getAPIResult().getErrorString())) {
                ToastUtils.showLong(ContextUtil.getContext(), task.getAPIResult().getErrorString());
            }
        }
    }

    @Override
    public String getCookie() {
        return GlobalDataCache.getInstance().getCookie();
    }

    @Override
    public URL replaceDomain(URL orginialUrl) {
        // Each request URL goes through LocalDNS.lookup with the flag false, because
        // needReplaceDomain below always returns true.
        return LocalDNS.getInstance().lookup(orginialUrl, false);
    }

    @Override
    public boolean needReplaceDomain() {
        return true;
    }
}
