/*
 * Builds user-action analytics records with OnlineReport.UserActionReportBuilder and submits each
 * one as an OnlineReport of type 17, one static method per tracked event. Some events are only
 * reported while FtueManager says this is the first run. Two of these also keep a GlobalConfig
 * flag, set right after submitting, so they are sent at most once. Successful guest creation uses
 * a third flag the same way. reportFristHomeBottomTabApiInfo, reportOnlineEnterPage and
 * showPrivacyDialog build and submit on the ThreadPoolUtil pool; every other method does so on the
 * caller's thread. CreateUidPbData carries the outcome of a guest-creation request into
 * reportOnlineCreateGuest.
 */
package com.wellatro.news.common.util;

import android.Manifest;

import com.wellatro.news.preference.GlobalConfig;
import com.wellatro.news.util.LogUtils;
import com.wellatro.report.OnlineReport;
import com.wellatro.report.ThreadPoolUtil;

import wellatro.data.rawlog.online.nano.OnlineUserActionReport;

/**
 * Holds only static methods and no fields, so all state it depends on lives in FtueManager and
 * GlobalConfig.
 */
public class ReportGuestFirstEnterOnlineUtils {

    // 上报首次拉取abtestDiscovery接口
    public static void reportFristHomeBottomTabApiInfo(final int abtestDiscovery, final int localabtestDiscovery, final String groupIds, final int localHomeInterest) {
        // Only the first-run check guards this report and no GlobalConfig flag is set, so every
        // call made during the first run submits another record.
        if (FtueManager.getInstance().isFirstTime()) {
            // The parameters are final so the anonymous Runnable can capture them for the pool
            // thread.
            ThreadPoolUtil.getInstance().executeTask(new Runnable() {
                @Override
                public void run() {
                    LogUtils.v("ReportGuestFirstEnterOnlineUtils", "abtestDiscovery=" + abtestDiscovery);
                    LogUtils.v("ReportGuestFirstEnterOnlineUtils", "groupIds=" + groupIds);
                    // The int arguments are sent as decimal strings, e.g. abtestDiscovery 3
                    // becomes "3", while groupIds is passed through unchanged.
                    OnlineUserActionReport onlineUserActionReport = new OnlineReport.UserActionReportBuilder()
                            .action(2)
                            .bucketReturn(String.valueOf(abtestDiscovery))
                            .groupIdReturn(groupIds)
                            .localBucketReturn(String.valueOf(localabtestDiscovery))
                            .localHomeInterestReturn(String.valueOf(localHomeInterest))
                            .build();
                    new OnlineReport.Builder(17)
                            .OnlineUserActionReport(onlineUserActionReport)
                            .submit();
                }
            });
        }
    }

    /**
     * Unlike reportFirstOpenAppOnlineEnterPage, this has no first-run check and no flag, so it
     * submits on every call, with feedContent "main".
     */
    public static void reportFirstOpenAppOnlineEnterPage2(int page) {
        OnlineUserActionReport onlineUserActionReport = new OnlineReport.UserActionReportBuilder()
                .action(2)
                .page(page)
                .feedContent("main")
                .build();
        new OnlineReport.Builder(17)
                .OnlineUserActionReport(onlineUserActionReport)
                .submit();
    }

    // 从不同的页面进入都会上报，但是仅限于首次最初的页面
    public static void reportFirstOpenAppOnlineEnterPage(final int page) {
        if (FtueManager.getInstance().isFirstTime()) {
            // Once any page has been reported this flag is set, so only the first page to call in
            // during the first run is recorded.
            if (!GlobalConfig.getInstance().hasShowNavibarOrDiscovery()) {
                LogUtils.v("ReportGuestFirstEnterOnlineUtils", "reportFirstOpenAppOnlineEnterPage=" + String.valueOf(page));
                OnlineUserActionReport onlineUserActionReport = new OnlineReport.UserActionReportBuilder()
                        .action(2)
                        .page(page)
                        .feedContent("blank")
                        .build();
                new OnlineReport.Builder(17)
                        .OnlineUserActionReport(onlineUserActionReport)
                        .submit();
                // The flag is set only after submit, so later calls from any page skip the report.
                GlobalConfig.getInstance().setShowNavibarOrDiscovery();
            }
        }
    }

    /**
     * Follows the same pattern as reportFirstOpenAppOnlineEnterPage but with its own flag and
     * feedContent "filled", so the "blank" and "filled" records can each be sent once.
     */
    public static void reportFirstShowContent(int page) {
        if (FtueManager.getInstance().isFirstTime()) {
            if (!GlobalConfig.getInstance().hasShowNavibarContent()) {
                LogUtils.v("ReportGuestFirstEnterOnlineUtils", "reportFirstOpenAppOnlineEnterPage=" + String.valueOf(page));
                OnlineUserActionReport onlineUserActionReport = new OnlineReport.UserActionReportBuilder()
                        .action(2)
                        .page(page)
                        .feedContent("filled")
                        .build();
                new OnlineReport.Builder(17)
                        .OnlineUserActionReport(onlineUserActionReport)
                        .submit();
                GlobalConfig.getInstance().setNavibarContentShowed();
            }
        }

    }

    /**
     * The activity name goes into the reason field with page fixed at 20, and the record is built
     * and submitted on the pool thread.
     */
    public static void reportOnlineEnterPage(final String activityName) {
        ThreadPoolUtil.getInstance().executeTask(new Runnable() {
            @Override
            public void run() {
                OnlineUserActionReport onlineUserActionReport = new OnlineReport.UserActionReportBuilder()
                        .action(2)
                        .page(20)
                        .reason(activityName)
                        .build();
                new OnlineReport.Builder(17)
                        .OnlineUserActionReport(onlineUserActionReport)
                        .submit();
            }
        });
    }

    /**
     * Sends action code 18 with no other fields set, on the caller's thread.
     */
    public static void reportCreateAccount() {
        OnlineUserActionReport onlineUserActionReport = new OnlineReport.UserActionReportBuilder()
                .action(18)
                .build();
        new OnlineReport.Builder(17)
                .OnlineUserActionReport(onlineUserActionReport)
                .submit();
    }

    /**
     * Returns false without reporting when data is null or when a success was already reported.
     * Otherwise it submits and returns true. Failures are reported on every call, success only
     * once. Two successful calls in a row return true and then false.
     */
    public static boolean reportOnlineCreateGuest(CreateUidPbData data) {
        if (data == null) {
            return false;
        }
        LogUtils.v("ReportGuestFirstEnterOnlineUtils", "reason=" + data.reason);

        // The success value is read once so both the flag check and the flag update after
        // submitting use the same outcome.
        final boolean success = data.success;
        if (success) {
            if (GlobalConfig.getInstance().hasReportGuestSuccess()) {
                return false;
            }
        }

        OnlineUserActionReport onlineUserActionReport = new OnlineReport.UserActionReportBuilder()
                .action(15)
                .page(20)
                .status(success ? String.valueOf(1) : String.valueOf(0))
                .reason(data.reason)
                .requestTimes(data.requestTimes)
                .apiName(data.apiName)
                .errorCode(String.valueOf(data.code))
                .apiPosition(data.apiPosition)
                .build();

        new OnlineReport.Builder(17)
                .OnlineUserActionReport(onlineUserActionReport)
                .submit();

        // Only a success sets the flag, so failures after a success are still reported.
        if (success) {
            GlobalConfig.getInstance().setHasReportGuestSuccess();
        }

        return true;
    }

    /**
     * The constructor is private, so instances come only from Builder.build(). Fields a builder
     * never set stay false, null or 0, and the public fields remain writable after construction.
     */
    public static class CreateUidPbData {
        public boolean success;
        public String reason;
        public int code;
        public int requestTimes;
        public String apiName;
        public String apiPosition;

        /**
         * Copies the builder's values, so changing the builder afterwards does not affect an
         * object already built.
         */
        private CreateUidPbData(Builder builder) {
            success = builder.success;
            reason = builder.reason;
            code = builder.code;
            requestTimes = builder.requestTimes;
            apiName = builder.apiName;
            apiPosition = builder.apiPosition;
        }

        /**
         * Each setter stores its value and returns the same builder so calls can be chained.
         */
        public static final class Builder {
            public boolean success;
            public String reason;
            public int code;
            public int requestTimes;
            public String apiName;
            public String apiPosition;


            public Builder success(boolean val) {
                success = val;
                return this;
            }

            public Builder reason(String val) {
                reason = val;
                return this;
            }

            public Builder code(int val) {
                code = val;
                return this;
            }

            public Builder requestTimes(int val) {
                requestTimes = val;
                return this;
            }

            public Builder apiName(String val) {
                apiName = val;
                return this;
            }

            public Builder apiPosition(String val) {
                apiPosition = val;
                return this;
            }

            /**
             * Each call returns a new object holding the builder's current values, so one builder
             * can produce several snapshots.
             */
            public CreateUidPbData build() {
                return new CreateUidPbData(this);
            }
        }
    }

    /**
     * showCreateGuestErrorInfo and clickCreateGuestErrorInfo build identical records except for
     * action code 2 versus 3.
     */
    public static void showCreateGuestErrorInfo() {
        OnlineUserActionReport onlineUserActionReport = new OnlineReport.UserActionReportBuilder()
                .action(2)
                .page(20)
                .type(9)
                .build();
        new OnlineReport.Builder(17)
                .OnlineUserActionReport(onlineUserActionReport)
                .submit();
    }

    public static void clickCreateGuestErrorInfo() {
        OnlineUserActionReport onlineUserActionReport = new OnlineReport.UserActionReportBuilder()
                .action(3)
                .page(20)
                .type(9)
                .build();
        new OnlineReport.Builder(17)
                .OnlineUserActionReport(onlineUserActionReport)
                .submit();
    }


    /**
     * Uses the same widget name as expandChooseInterestStickyCard, so the two records differ only
     * in action code.
     */
    public static void showChooseInterestCard() {
        OnlineUserActionReport onlineUserActionReport = new OnlineReport.UserActionReportBuilder()
                .action(2)
                .type(9)
                .widgetName("feed_crowdinterest_enter")
                .build();
        new OnlineReport.Builder(17)
                .OnlineUserActionReport(onlineUserActionReport)
                .submit();
    }

    public static void expandChooseInterestStickyCard() {
        OnlineUserActionReport onlineUserActionReport = new OnlineReport.UserActionReportBuilder()
                .action(3)
                .type(9)
                .widgetName("feed_crowdinterest_enter")
                .build();
        new OnlineReport.Builder(17)
                .OnlineUserActionReport(onlineUserActionReport)
                .submit();
    }

    /**
     * The interest type becomes the widget name, with no type or page set.
     */
    public static void showInterestDialog(String interestType) {
        OnlineUserActionReport onlineUserActionReport = new OnlineReport.UserActionReportBuilder()
                .action(2)
                .widgetName(interestType)
                .build();
        new OnlineReport.Builder(17)
                .OnlineUserActionReport(onlineUserActionReport)
                .submit();
    }

    public static void clickInterest(String interestType, String clickPosition) {
        // The two values are joined with no separator between the first value and the second
        // label.
        LogUtils.v("ReportGuestFirstEnterOnlineUtils", "interestType=" + interestType + "clickPosition=" + clickPosition);
        OnlineUserActionReport onlineUserActionReport = new OnlineReport.UserActionReportBuilder()
                .action(3)
                .widgetName(interestType)
                .widgetChoose(clickPosition)
                .build();
        new OnlineReport.Builder(17)
                .OnlineUserActionReport(onlineUserActionReport)
                .submit();
    }

    /**
     * A null array returns without reporting. An empty array still submits a record with an empty
     * widget name.
     */
    public static void needShowAuthorizations(String[] permissionsNeedToApply) {
        if (permissionsNeedToApply == null) {
            return;
        }
        boolean first = true;
        StringBuilder stringBuilder = new StringBuilder();

        for (String permission : permissionsNeedToApply) {
            // A comma goes before every entry after the first, even an unrecognised one, so
            // [READ_PHONE_STATE, CAMERA, ACCESS_FINE_LOCATION] gives
            // "authority_call,,authority_location".
            if (first) {
                first = false;
            } else {
                stringBuilder.append(',');
            }

            // The three checks are independent, but each compares against a different constant, so
            // at most one label is appended per entry.
            if (Manifest.permission.READ_PHONE_STATE.equals(permission)) {
                stringBuilder.append("authority_call");
            }

            if (Manifest.permission.ACCESS_FINE_LOCATION.equals(permission)) {
                stringBuilder.append("authority_location");
            }

            if (Manifest.permission.WRITE_EXTERNAL_STORAGE.equals(permission)) {
                stringBuilder.append("authority_space");
            }
        }

        OnlineUserActionReport onlineUserActionReport = new OnlineReport.UserActionReportBuilder()
                .action(16)
                .widgetName(stringBuilder.toString())
                .build();
        new OnlineReport.Builder(17)
                .OnlineUserActionReport(onlineUserActionReport)
                .submit();

        // Logs the same joined string that was submitted.
        LogUtils.v("ReportGuestFirstEnterOnlineUtils", "needShowAuthorizations=" + stringBuilder);
    }

    public static void showAuthorizationDialog(String authorizationName) {
        OnlineUserActionReport onlineUserActionReport = new OnlineReport.UserActionReportBuilder()
                .action(2)
                .type(9)
                .widgetName(authorizationName)
                .build();
        new OnlineReport.Builder(17)
                .OnlineUserActionReport(onlineUserActionReport)
                .submit();
        LogUtils.v("ReportGuestFirstEnterOnlineUtils", "showAuthorizationDialog=" + authorizationName);
    }

    public static void clickAuthorizationDialog(String authorizationName, boolean agree) {
        OnlineUserActionReport onlineUserActionReport = new OnlineReport.UserActionReportBuilder()
                .action(3)
                .type(9)
                .widgetName(authorizationName)
                .widgetChoose(agree ? "yes" : "no")
                .build();
        new OnlineReport.Builder(17)
                .OnlineUserActionReport(onlineUserActionReport)
                .submit();
        LogUtils.v("ReportGuestFirstEnterOnlineUtils", "clickAuthorizationDialog=" + authorizationName + "agree="
                + agree);
    }

    /**
     * The record is built and submitted on the pool thread, while its click counterpart
     * clickPrivacyDialog runs on the caller's thread.
     */
    public static void showPrivacyDialog() {
        ThreadPoolUtil.getInstance().executeTask(new Runnable() {
            @Override
            public void run() {
                OnlineUserActionReport onlineUserActionReport = new OnlineReport.UserActionReportBuilder()
                        .action(2)
                        .type(9)
                        .widgetName("privacy_window")
                        .build();
                new OnlineReport.Builder(17)
                        .OnlineUserActionReport(onlineUserActionReport)
                        .submit();
            }
        });
    }

    /**
     * The caller's choice string is sent unchanged as widgetChoose.
     */
    public static void clickPrivacyDialog(String widgetChoose) {
        OnlineUserActionReport onlineUserActionReport = new OnlineReport.UserActionReportBuilder()
                .action(3)
                .type(9)
                .widgetName("privacy_window")
                .widgetChoose(widgetChoose)
                .build();
        new OnlineReport.Builder(17)
                .OnlineUserActionReport(onlineUserActionReport)
                .submit();
    }

    /**
     * showSecondPrivacyDialog and clickSecondPrivacyDialog mirror the privacy_window pair, using
     * the widget name "privacy_window_second".
     */
    public static void showSecondPrivacyDialog() {
        OnlineUserActionReport onlineUserActionReport = new OnlineReport.UserActionReportBuilder()
                .action(2)
                .type(9)
                .widgetName("privacy_window_second")
                .build();
        new OnlineReport.Builder(17)
                .OnlineUserActionReport(onlineUserActionReport)
                .submit();
    }

    public static void clickSecondPrivacyDialog(String widgetChoose) {
        OnlineUserActionReport onlineUserActionReport = new OnlineReport.UserActionReportBuilder()
                .action(3)
                .type(9)
                .widgetName("privacy_window_second")
                .widgetChoose(widgetChoose)
                .build();
        new OnlineReport.Builder(17)
                .OnlineUserActionReport(onlineUserActionReport)
                .submit();
    }
}
