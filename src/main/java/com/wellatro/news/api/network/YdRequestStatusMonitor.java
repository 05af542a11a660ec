/*
 * Sends network request events to ReportProxy for monitoring. Sends are logged only for keyword
 * news-list requests. A failure whose exception is a NetworkNonIOException with a cause is always
 * reported, even when apiName is null, and handling stops there. Any other NetworkException is
 * reported only for keyword news-list requests, with extra events chosen by its error code.
 */
package com.wellatro.news.api.network;

import android.content.ContentValues;

import com.wellatro.network.error.RequestStatusMonitor;
import com.wellatro.network.exception.NetworkException;
import com.wellatro.network.exception.NetworkNonIOException;
import com.wellatro.report.ReportProxy;

import io.reactivex.annotations.Nullable;

import javax.inject.Inject;

public class YdRequestStatusMonitor implements RequestStatusMonitor {


    /**
     * No state to set up; the injectable constructor lets Dagger build it through
     * YdRequestStatusMonitor_Factory.
     */
    @Inject
    public YdRequestStatusMonitor() {
    }

    @Override
    public void onRequestSend(@Nullable String apiName) {

        if (apiName == null) {
            return;
        }

        if (apiName.contains("news-list-for-keyword")) {
            ReportProxy.logEventWithParam(null, "search_channel_network_status_monitor", "onKeywordRequestSend", apiName);
        }
    }

    @Override
    public void onRequestFail(@Nullable String apiName, Throwable e, int retriedCount) {

        // This check comes before the null apiName check so these failures are still logged for
        // unnamed requests, and the event label then becomes just the cause's simple class name.
        if (e instanceof NetworkNonIOException  && e.getCause() != null) {
            NetworkNonIOException networkNonIOException = (NetworkNonIOException) e;
            Throwable throwable = networkNonIOException.getCause();
            ContentValues values = new ContentValues();
            values.put("domainHost", networkNonIOException.domainHost);
            values.put("domainIp", networkNonIOException.domainIp);
            values.put("fullUrl", networkNonIOException.fullUrl.toString());
            ReportProxy.logEvent(null,
                    "Non_IO_Network_Exception",
                    throwable.getClass().getSimpleName() + (apiName == null ? "" : apiName),
                    values);
            return;
        }

        if (apiName == null) {
            return;
        }

        if (e instanceof NetworkException && apiName.contains("news-list-for-keyword")) {
            NetworkException networkException = (NetworkException) e;
            int errorCode = networkException.errorCode;
            int httpCode = networkException.httpCode;
            ReportProxy.logEventWithParam(null, "search_channel_network_status_monitor",
                    "Fail_" + retriedCount + "_" + networkException.fullUrl.getHost(),
                    errorCode + "_" + httpCode);
            // Error code 3 still gets the Fail_ event above but not this one.
            if (errorCode != 3) {
                ReportProxy.logEventWithParam(null, "search_channel_network_status_monitor", "onKeywordRequestFail", apiName);
            }
            // Only error code 8 forwards the underlying cause to error reporting, and only when a
            // cause exists.
            if (errorCode == 8 && e.getCause() != null) {
                ReportProxy.reportError(e.getCause());
            }
        }
    }
}
