package com.wellatro.news.util;

import com.wellatro.news.report.protoc.CommunicationLog;
import com.wellatro.report.Report;

/**
 * The persisted flag is read once, when the instance is created. setEnabled changes it only in
 * memory, while setEnabledPermanent also saves it.
 */
public class NetworkVerboseLogUtil {
    public static volatile NetworkVerboseLogUtil sInstance;
    public boolean mEnabled;

    public static NetworkVerboseLogUtil getInstance() {
        if (sInstance == null) {
            synchronized (NetworkVerboseLogUtil.class) {
                if (sInstance == null) {
                    sInstance = new NetworkVerboseLogUtil();
                    sInstance.mEnabled = SettingsUtil.readBoolean("enabled_network_verbose_log");
                }
            }
        }
        return sInstance;
    }

    /**
     * latency -1 means no timing is available. Method 1 is POST and 0 is GET; any other method
     * leaves httpMethod at its default.
     */
    public static void reportNetworkUnavailable(String fullUrl, String domainIp, String apiName, String method) {
        CommunicationLog log = new CommunicationLog();
        log.isErrorLog = false;
        log.reqType = 0;
        log.glbsIp = domainIp;
        log.latency = -1;
        log.url = fullUrl;
        log.alias = apiName;
        if ("POST".equalsIgnoreCase(method)) {
            log.httpMethod = 1;
        } else if ("GET".equalsIgnoreCase(method)) {
            log.httpMethod = 0;
        }
        reportLog(log);
    }

    public static void reportNetworkError(String fullUrl, String domainIp, String apiName, String method, int httpResCode, long contentLength, long consumed) {
        CommunicationLog log = new CommunicationLog();
        log.isErrorLog = false;
        log.reqType = 0;
        log.glbsIp = domainIp;
        // The int casts wrap for durations or lengths above Integer.MAX_VALUE.
        log.latency = (int) consumed;
        log.url = fullUrl;
        log.alias = apiName;
        if ("POST".equalsIgnoreCase(method)) {
            log.httpMethod = 1;
        } else if ("GET".equalsIgnoreCase(method)) {
            log.httpMethod = 0;
        }
        log.httpResCode = httpResCode;
        log.resLength = (int) contentLength;
        reportLog(log);
    }

    /**
     * The HTTP code is always 200 here; errorCode is the API-level result.
     */
    public static void reportRequestStatistics(String fullUrl, String domainIp, String apiName, String method, int errorCode, long contentLength, long consumed) {
        CommunicationLog log = new CommunicationLog();
        log.isErrorLog = false;
        log.reqType = 0;
        log.glbsIp = domainIp;
        log.latency = (int) consumed;
        log.url = fullUrl;
        log.alias = apiName;
        if ("POST".equalsIgnoreCase(method)) {
            log.httpMethod = 1;
        } else if ("GET".equalsIgnoreCase(method)) {
            log.httpMethod = 0;
        }
        log.httpResCode = 200;
        log.apiResCode = errorCode;
        log.resLength = (int) contentLength;
        reportLog(log);
    }


    /**
     * None of the report methods checks mEnabled, so every call submits.
     */
    public static void reportLog(CommunicationLog log) {
        new Report.Builder(0).communicationLog(log).submit(true);
    }

    public void setEnabled(boolean enabled) {
        mEnabled = enabled;
    }

    public void setEnabledPermanent(boolean enabled) {
        setEnabled(enabled);
        SettingsUtil.writeBoolean("enabled_network_verbose_log", enabled);
    }

    public boolean isEnabled() {
        return mEnabled;
    }
}
