/*
 * Builds and sends user-action reports for a guest's first entry into the app, covering permission
 * and privacy dialogs, interest picks, page entries, A/B bucket values and the reasons behind a
 * guest entry. Every report method follows one pattern: it fills an
 * OnlineLogBuilders.UserActionReportBuilder with action, page, type and widget fields, builds an
 * OnlineUserActionReport, wraps it in an OnlineLogBuilder created with 17 and commits it. Some
 * reports are guarded by AppRunStats first-run state and by GlobalConfig flags that the method
 * sets after committing. A few methods wrap the build and commit in a Runnable handed to
 * ThreadUtils.exec. EnterReason carries the fields for reportEnterReason and is made through its
 * nested builder.
 */
package unnamed;

import com.wellatro.news.thread.ThreadUtils;

import android.Manifest;

import wellatro.data.rawlog.online.nano.OnlineUserActionReport;
import com.wellatro.news.util.LogUtils;
import com.wellatro.news.preference.GlobalConfig;

public class GuestFirstEnterReportUtils {
    /**
     * Sends the dialog name as the widget name and the answer as the widget choice: agree=true
     * gives "yes" and false gives "no". It then writes a debug log.
     */
    public static void reportAuthorizationAgreement(String clickAuthorizationDialog, boolean agree) {
        OnlineUserActionReport clickUserActionReport = new OnlineLogBuilders.UserActionReportBuilder()
                .setAction(3).setType(9)
                .setWidgetName(clickAuthorizationDialog)
                .setWidgetChoose(agree ? "yes" : "no").build();
        new OnlineLogBuilders.OnlineLogBuilder(17).setUserActionReport(clickUserActionReport).commit();
        LogUtils.d("ReportGuestFirstEnterOnlineUtils", "clickAuthorizationDialog=" + clickAuthorizationDialog + "agree=" + agree);
    }

    /**
     * Takes no input and keeps no state, so every call sends one more report with action 3, page
     * 20 and type 9 and no widget fields.
     */
    public static void reportRefreshClick() {
        OnlineUserActionReport clickUserActionReport = new OnlineLogBuilders.UserActionReportBuilder()
                .setAction(3).setPage(20).setType(9)
                .build();
        new OnlineLogBuilders.OnlineLogBuilder(17).setUserActionReport(clickUserActionReport).commit();
    }

    /**
     * Unlike the other click reports, this one sets no type or page. The interest type becomes the
     * widget name and the click position the widget choice, both passed through unchecked.
     */
    public static void reportInterestClick(String interestType, String clickPosition) {


        LogUtils.d("ReportGuestFirstEnterOnlineUtils", "interestType=" + interestType + "clickPosition=" + clickPosition);

        OnlineUserActionReport clickUserActionReport = new OnlineLogBuilders.UserActionReportBuilder()
                .setAction(3).setWidgetName(interestType).setWidgetChoose(clickPosition)
                .build();
        new OnlineLogBuilders.OnlineLogBuilder(17).setUserActionReport(clickUserActionReport).commit();

    }

    /**
     * The widget name is fixed to "privacy_window", and choose is copied unchanged into the widget
     * choice.
     */
    public static void reportPrivacyWindowClick(String choose) {

        OnlineUserActionReport clickUserActionReport = new OnlineLogBuilders.UserActionReportBuilder().setAction(3)
                .setType(9).setWidgetName("privacy_window").setWidgetChoose(choose).build();
        new OnlineLogBuilders.OnlineLogBuilder(17).setUserActionReport(clickUserActionReport).commit();

    }

    /**
     * Uses the same widget name as reportPrivacyWindowSecondShown; only the action (3 here, 2
     * there) tells the click and shown reports apart.
     */
    public static void reportPrivacyWindowSecondClick(String choose) {

        OnlineUserActionReport clickUserActionReport = new OnlineLogBuilders.UserActionReportBuilder().setAction(3)
                .setType(9).setWidgetName("privacy_window_second").setWidgetChoose(choose).build();
        new OnlineLogBuilders.OnlineLogBuilder(17).setUserActionReport(clickUserActionReport).commit();

    }

    /**
     * Shares the widget name "feed_crowdinterest_enter" with reportCrowdInterestShown; the action
     * value 3 versus 2 is the only difference between the two reports.
     */
    public static void reportCrowdInterestEnter() {
        OnlineUserActionReport startUserActionReport =
                new OnlineLogBuilders.UserActionReportBuilder().setAction(3).setType(9).setWidgetName("feed_crowdinterest_enter").build();
        new OnlineLogBuilders.OnlineLogBuilder(17).setUserActionReport(startUserActionReport).commit();

    }

    /**
     * Joins the requested permissions into one comma-separated label string and sends it as the
     * widget name of an action-16 report. A null array sends nothing, and an empty array sends an
     * empty widget name.
     */
    public static void reportAuthorizationList(String[] needShowAuthorizations) {
        if (needShowAuthorizations == null) {
            return;
        }
        StringBuilder needShowAuthorization = new StringBuilder();
        // Tracks whether a separator is needed, so that a comma goes before every entry except the
        // first.
        boolean isFisrt = true;
        for (String permission : needShowAuthorizations) {

            if (isFisrt) {
                isFisrt = false;
            } else {
                needShowAuthorization.append(',');
            }
            // Three independent checks map the known permissions to labels, so {READ_PHONE_STATE,
            // WRITE_EXTERNAL_STORAGE} gives "authority_call,authority_space". Any other permission
            // adds no label but has still received its comma, so {CAMERA, READ_PHONE_STATE} gives
            // ",authority_call".
            if (Manifest.permission.READ_PHONE_STATE.equals(permission)) {
                needShowAuthorization.append("authority_call");
            }
            if (Manifest.permission.ACCESS_FINE_LOCATION.equals(permission)) {
                needShowAuthorization.append("authority_location");
            }
            if (Manifest.permission.WRITE_EXTERNAL_STORAGE.equals(permission)) {
                needShowAuthorization.append("authority_space");
            }

        }
        OnlineUserActionReport startUserActionReport =
                new OnlineLogBuilders.UserActionReportBuilder().setAction(16)
                        .setWidgetName(needShowAuthorization.toString()).build();
        new OnlineLogBuilders.OnlineLogBuilder(17).setUserActionReport(startUserActionReport).commit();
        LogUtils.d("ReportGuestFirstEnterOnlineUtils", "needShowAuthorizations=" + needShowAuthorization);

    }

    /**
     * Sends a bare action-18 report with no page, type or widget fields.
     */
    public static void reportPermissionPageEnter() {
        OnlineUserActionReport startUserActionReport =
                new OnlineLogBuilders.UserActionReportBuilder().setAction(18).build();
        new OnlineLogBuilders.OnlineLogBuilder(17).setUserActionReport(startUserActionReport).commit();
    }

    /**
     * Sends only during a first run, as reported by AppRunStats, and only while GlobalConfig has
     * not yet recorded hasShowNavibarOrDiscovery.
     */
    public static void reportBlankFirstOpenEnterPage(int enterPage) {
        if (AppRunStats.getInstance().isFirstRunTimes()) {
            if (!GlobalConfig.getInstance().hasShowNavibarOrDiscovery()) {
                LogUtils.d("ReportGuestFirstEnterOnlineUtils", "reportFirstOpenAppOnlineEnterPage=" + String.valueOf(
                        enterPage));

                OnlineUserActionReport startUserActionReport = new OnlineLogBuilders.UserActionReportBuilder()
                        .setAction(2).setPage(enterPage).setFeedContent("blank").build();
                new OnlineLogBuilders.OnlineLogBuilder(17).setUserActionReport(startUserActionReport).commit();
                // The flag is set after the commit, so later calls, including later calls in the
                // same first run, skip the report.
                GlobalConfig.getInstance().setShowNavibarOrDiscovery();
            }
        }
    }

    /**
     * Sends on every call with no first-run or flag check, unlike the blank and filled variants,
     * and tags the feed content as "main".
     */
    public static void reportMainEnterPage(int enterPage) {
        OnlineUserActionReport startUserActionReport = new OnlineLogBuilders.UserActionReportBuilder()
                .setAction(2).setPage(enterPage).setFeedContent("main").build();
        new OnlineLogBuilders.OnlineLogBuilder(17).setUserActionReport(startUserActionReport).commit();

    }

    /**
     * Follows the same guarded pattern as reportBlankFirstOpenEnterPage but uses its own flag
     * pair, hasShowNavibarContent and setNavibarContentShowed. Because the flags differ, the blank
     * report and the filled report can each be sent once in the same first run.
     */
    public static void reportFilledFirstOpenEnterPage(int enterPage) {

        if (AppRunStats.getInstance().isFirstRunTimes()) {
            if (!GlobalConfig.getInstance().hasShowNavibarContent()) {
                LogUtils.d("ReportGuestFirstEnterOnlineUtils", "reportFirstOpenAppOnlineEnterPage=" + String.valueOf(
                        enterPage));

                OnlineUserActionReport startUserActionReport = new OnlineLogBuilders.UserActionReportBuilder()
                        .setAction(2).setPage(enterPage).setFeedContent("filled").build();
                new OnlineLogBuilders.OnlineLogBuilder(17).setUserActionReport(startUserActionReport).commit();
                GlobalConfig.getInstance().setNavibarContentShowed();
            }
        }
    }

    /**
     * Acts only in a first run. The three ints are converted with String.valueOf (5 becomes "5")
     * and groupIds is sent as given. The parameters are captured by the anonymous Runnable, so the
     * report carries the values from the time of the call.
     */
    public static void reportAbTestDiscovery(int abtestDiscovery, int localAbtestDiscovery, String groupIds, int crowdinterestAb) {
        if (AppRunStats.getInstance().isFirstRunTimes()) {
            ThreadUtils.exec(new Runnable() {
                @Override
                public void run() {
                    LogUtils.d("ReportGuestFirstEnterOnlineUtils", "abtestDiscovery=" + abtestDiscovery);
                    LogUtils.d("ReportGuestFirstEnterOnlineUtils", "groupIds=" + groupIds);

                    OnlineUserActionReport eventLogBuilders =
                            new OnlineLogBuilders.UserActionReportBuilder().setAction(2)
                                    .setBucketReturn(String.valueOf(abtestDiscovery)).setGroupIdReturn(groupIds)
                                    .setLocalBucketReturn(String.valueOf(localAbtestDiscovery))
                                    .setLocalCrowdinterestBucketReturn(String.valueOf(crowdinterestAb)).build();
                    new OnlineLogBuilders.OnlineLogBuilder(17).setUserActionReport(eventLogBuilders).commit();
                }
            });
        }
    }

    /**
     * Returns true when a report was committed and false when it was skipped. A null reason sends
     * nothing, and an agreed reason is skipped once GlobalConfig has recorded a successful agreed
     * report. A non-null reason with agreed false is sent on every call and never sets that flag.
     */
    public static boolean reportEnterReason(GuestFirstEnterReportUtils.EnterReason enterReason) {

        if (enterReason == null) {
            return false;
        }

        LogUtils.d("ReportGuestFirstEnterOnlineUtils", "reason=" + enterReason.reason);
        boolean reasonBoolean = enterReason.agreed;
        //保证用户同意后，只有成功调用一次接口后，其他的不再上报
        if (reasonBoolean) {
            if (GlobalConfig.getInstance().hasReportGuestSuccess()) {
                return false;
            }
        }

        // Maps the fields as follows: agreed becomes status "1" or "0", position goes into request
        // times, extra into the API name, sourceType as a string into the error code, and groupIds
        // into the API position.
        OnlineUserActionReport eventLogBuilders = new OnlineLogBuilders.UserActionReportBuilder()
                .setAction(15).setPage(20).setStatus(reasonBoolean ? String.valueOf(1) : String.valueOf(0))
                .setReason(enterReason.reason).setRequestTimes(enterReason.position)
                .setApiName(enterReason.extra).setErrorCode(String.valueOf(enterReason.sourceType))
                .setApiPosition(enterReason.groupIds).build();
        new OnlineLogBuilders.OnlineLogBuilder(17).setUserActionReport(eventLogBuilders).commit();

        // The flag is set only after commit returns, so if the build or the commit throws, a later
        // agreed reason is still sent.
        if (reasonBoolean == true) {
            GlobalConfig.getInstance().setHasReportGuestSuccess();
        }
        return true;
    }

    /**
     * Wraps the build and commit in a Runnable passed to ThreadUtils.exec. The event string goes
     * into the reason field of an action-2, page-20 report.
     */
    public static void reportOnlineEvent(String event) {
        ThreadUtils.exec(new Runnable() {
            @Override
            public void run() {
                OnlineUserActionReport eventLogBuilders = new OnlineLogBuilders.UserActionReportBuilder().setAction(2).setPage(20).setReason(event).build();
                new OnlineLogBuilders.OnlineLogBuilder(17).setUserActionReport(eventLogBuilders).commit();

            }
        });

    }

    /**
     * Shown counterpart of reportAuthorizationAgreement: it sends the same widget name with action
     * 2 and no widget choice.
     */
    public static void reportAuthorizationDialogShown(String shownAuthorizationDialog) {

        OnlineUserActionReport startUserActionReport =
                new OnlineLogBuilders.UserActionReportBuilder().setAction(2).setType(9)
                        .setWidgetName(shownAuthorizationDialog).build();
        new OnlineLogBuilders.OnlineLogBuilder(17).setUserActionReport(startUserActionReport).commit();
        LogUtils.d("ReportGuestFirstEnterOnlineUtils", "showAuthorizationDialog=" + shownAuthorizationDialog);
    }


    public static void reportCrowdInterestShown() {
        OnlineUserActionReport startUserActionReport =
                new OnlineLogBuilders.UserActionReportBuilder().setAction(2).setType(9).setWidgetName("feed_crowdinterest_enter").build();
        new OnlineLogBuilders.OnlineLogBuilder(17).setUserActionReport(startUserActionReport).commit();
    }

    /**
     * Shown counterpart of reportRefreshClick: it uses action 2 instead of 3, with the same page
     * 20 and type 9.
     */
    public static void reportGuestEnterShown() {
        OnlineUserActionReport startUserActionReport =
                new OnlineLogBuilders.UserActionReportBuilder().setAction(2).setPage(20).setType(9).build();
        new OnlineLogBuilders.OnlineLogBuilder(17).setUserActionReport(startUserActionReport).commit();
    }

    /**
     * Puts sourceStart in as the widget name and sets no type or page.
     */
    public static void reportSourceEvent(String sourceStart) {
        OnlineUserActionReport startUserActionReport =
                new OnlineLogBuilders.UserActionReportBuilder().setAction(2).setWidgetName(sourceStart).build();
        new OnlineLogBuilders.OnlineLogBuilder(17).setUserActionReport(startUserActionReport).commit();

    }

    /**
     * Unlike reportPrivacyWindowSecondShown, this report's build and commit are handed to
     * ThreadUtils.exec inside a Runnable.
     */
    public static void reportPrivacyWindowShown() {

        ThreadUtils.exec(new Runnable() {
            @Override
            public void run() {

                OnlineUserActionReport eventLogBuilders = new OnlineLogBuilders.UserActionReportBuilder().setAction(2)
                        .setType(9).setWidgetName("privacy_window").build();
                new OnlineLogBuilders.OnlineLogBuilder(17).setUserActionReport(eventLogBuilders).commit();

            }
        });

    }

    public static void reportPrivacyWindowSecondShown() {

        OnlineUserActionReport clickUserActionReport = new OnlineLogBuilders.UserActionReportBuilder().setAction(2)
                .setType(9).setWidgetName("privacy_window_second").build();
        new OnlineLogBuilders.OnlineLogBuilder(17).setUserActionReport(clickUserActionReport).commit();

    }

    /**
     * The constructor copies each field from an EnterReasonBuilder, so changes made to the builder
     * after build() do not reach an EnterReason that was already built.
     */
    public static class EnterReason {

        public int sourceType;
        public int position;
        public String extra;
        public String groupIds;
        public String reason;
        public boolean agreed;

        public EnterReason(GuestFirstEnterReportUtils.EnterReason.EnterReasonBuilder enterReasonBuilder) {


            agreed = EnterReasonBuilder.getAgreed(enterReasonBuilder);
            reason = EnterReasonBuilder.getReason(enterReasonBuilder);
            sourceType = EnterReasonBuilder.getSourceType(enterReasonBuilder);
            position = EnterReasonBuilder.getPosition(enterReasonBuilder);
            extra = EnterReasonBuilder.getExtra(enterReasonBuilder);
            groupIds = EnterReasonBuilder.getGroupIds(enterReasonBuilder);

        }

        /**
         * Every setter returns this for chaining. Fields that are never set keep the Java defaults
         * (0, null, false), so an EnterReason built without setAgreed counts as not agreed in
         * reportEnterReason.
         */
        public static final class EnterReasonBuilder {

            public int sourceType;
            public int position;
            public String extra;
            public String groupIds;
            public String reason;
            public boolean agreed;


            public EnterReasonBuilder() {

            }

            /**
             * These static getters read the fields of a given builder; the EnterReason constructor
             * uses them to copy each value.
             */
            public static boolean getAgreed(EnterReasonBuilder enterReasonBuilder) {
                return enterReasonBuilder.agreed;
            }

            public static String getReason(EnterReasonBuilder enterReasonBuilder) {
                return enterReasonBuilder.reason;
            }

            public static int getSourceType(EnterReasonBuilder enterReasonBuilder) {
                return enterReasonBuilder.sourceType;
            }

            public static int getPosition(EnterReasonBuilder enterReasonBuilder) {
                return enterReasonBuilder.position;
            }

            public static String getExtra(EnterReasonBuilder enterReasonBuilder) {
                return enterReasonBuilder.extra;
            }

            public static String getGroupIds(EnterReasonBuilder enterReasonBuilder) {
                return enterReasonBuilder.groupIds;
            }

            public GuestFirstEnterReportUtils.EnterReason.EnterReasonBuilder setAgreed(boolean agreed) {
                this.agreed = agreed;
                return this;
            }

            public GuestFirstEnterReportUtils.EnterReason.EnterReasonBuilder setReason(String reason) {
                this.reason = reason;
                return this;
            }

            public GuestFirstEnterReportUtils.EnterReason.EnterReasonBuilder setSourceType(int sourceType) {
                this.sourceType = sourceType;
                return this;
            }

            public GuestFirstEnterReportUtils.EnterReason.EnterReasonBuilder setPosition(int position) {
                this.position = position;
                return this;
            }

            public GuestFirstEnterReportUtils.EnterReason.EnterReasonBuilder setExtra(String extra) {
                this.extra = extra;
                return this;
            }

            public GuestFirstEnterReportUtils.EnterReason.EnterReasonBuilder setGroupIds(String groupIds) {
                this.groupIds = groupIds;
                return this;
            }

            /**
             * Each call creates a new EnterReason from the builder's current values, so one
             * builder can produce several reasons.
             */
            public GuestFirstEnterReportUtils.EnterReason build() {
                return new GuestFirstEnterReportUtils.EnterReason(this);
            }
        }
    }
}
