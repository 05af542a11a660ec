/*
 * Reports outcomes of ad app installs, download checks and third-party exposure pings, but only
 * the negative ones. It also reports bad feedback on an ad. The waitForInstallApp and
 * nonSilentInstallApp callbacks are empty. One lazily created shared instance is used.
 */
package com.wellatro.news.report.ad;

import android.content.Context;

import com.wellatro.ad.AdvertisementModule;
import com.wellatro.ad.data.AdvertisementCard;
import com.wellatro.ad.util.IAdRelatedStatusListener;
import com.wellatro.news.report.YdReportHelper;
import com.wellatro.news.util.ContextUtil;
import com.wellatro.report.Report;
import com.wellatro.report.ReportPage;
import com.wellatro.report.ReportProxy;

public class YdGenericAdReportListener implements IAdRelatedStatusListener {
    public static volatile YdGenericAdReportListener mInstance;

    public static YdGenericAdReportListener getInstance() {
        if (mInstance == null) {
            synchronized (YdGenericAdReportListener.class) {
                if (mInstance == null) {
                    mInstance = new YdGenericAdReportListener();
                }
            }
        }
        return mInstance;
    }

    @Override
    public void waitForInstallApp(AdvertisementCard advertisementCard, boolean needEnqueue) {
    }

    @Override
    public void silentInstallApp(String path, boolean silent) {
        // Only a failed silent install is logged; a successful one sends nothing.
        if (!silent) {
            // Silent install failed.
            ReportProxy.logEventWithParam(ContextUtil.getContext(), "installApp", "silentInstall", "false");
        }
    }

    @Override
    public void nonSilentInstallApp(String path, boolean launched) {
    }

    @Override
    public void checkDownloadAppByPackageName(String monitorUrl, boolean correct) {
        if (!correct) {
            // monitorUrl is passed along as the extra argument of the "download_check_fail" event.
            ReportProxy.logEvent(ContextUtil.getContext(), "download_check_fail", monitorUrl);
        }
    }

    @Override
    public void reportThirdPartyEvent(String url, boolean result) {
        if (!result) {
            // A failed third-party ping sends action 3016 with no extra fields and also logs an
            // event against the ad module's application context.
            new Report.Builder(3016).submit();
            ReportProxy.logEvent(AdvertisementModule.getApplicationContext(), "reportAdExposalFailed");
        }
    }

    @Override
    public void badFeedbackOnAd(Context context) {
        // The page stays 0 unless the context implements ReportPage, in which case its page enum
        // id is used.
        int page = 0;
        if (context instanceof ReportPage) {
            page = ((ReportPage) context).getPageEnumId();
        }
        YdReportHelper.reportSimpleActionWithLocation(3054, page, 16);
    }
}
