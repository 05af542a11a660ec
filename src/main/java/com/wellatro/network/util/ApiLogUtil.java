package com.wellatro.network.util;

/**
 * Hands the network layer's request reports to the callback that the app sets.
 */
public final class ApiLogUtil {

    private static final ApiLogUtil INSTANCE = new ApiLogUtil();

    private IReportCallback reportCallback;

    private ApiLogUtil() {
    }

    public static ApiLogUtil getInstance() {
        return INSTANCE;
    }

    public void setReportCallback(IReportCallback reportCallback) {
        this.reportCallback = reportCallback;
    }

    /**
     * Does nothing while no callback is set.
     */
    public void reportNetworkError(Throwable throwable, String url, String requestPath, String ip, String api,
                                   String method, int httpResCode, long contentLength, long latency, int round) {
        IReportCallback callback = reportCallback;
        if (callback != null) {
            callback.reportNetworkError(throwable, url, requestPath, ip, api, method, httpResCode,
                    contentLength, latency, round);
        }
    }

    public void reportRequestStatistics(String url, String ip, String api, String method, int httpResCode,
                                        long contentLength, long latency, int round) {
        IReportCallback callback = reportCallback;
        if (callback != null) {
            callback.reportRequestStatistics(url, ip, api, method, httpResCode, contentLength, latency, round);
        }
    }

    public interface IReportCallback {

        void reportNetworkError(Throwable throwable, String url, String requestPath, String ip, String api,
                                String method, int httpResCode, long contentLength, long latency, int round);

        void reportRequestStatistics(String url, String ip, String api, String method, int httpResCode,
                                     long contentLength, long latency, int round);
    }
}
