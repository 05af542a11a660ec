/*
 * Builds the shared metadata for reporting records. buildUserAction fills a new UserAction, and
 * fillOnlineLog fills an OnlineLog, with user, device, app and network details read from the
 * ILogMetaInfoProvider passed to init. The helper is a lazily created singleton, and init should
 * run before building. Without a provider, a UserAction carries only its log version and raw log
 * id, and an OnlineLog is left as the caller passed it. showReportDialog is a separate static
 * entry: it lets the user pick a report reason and sends it through CommentApi.
 */
package unnamed;

import android.content.Context;
import androidx.annotation.NonNull;
import com.wellatro.apidatasource.api.EmptyBean;
import android.os.Build;
import com.wellatro.news.report.protoc.ActionNetwork;
import com.wellatro.news.report.protoc.AppMeta;
import com.wellatro.news.report.protoc.UID;
import com.wellatro.news.report.protoc.UserAction;
import wellatro.data.rawlog.online.nano.OnlineAppMeta;
import wellatro.data.rawlog.online.nano.OnlineLog;
import wellatro.data.rawlog.online.nano.OnlineNetwork;
import com.wellatro.apidatasource.api.comment.CommentApi;
import com.wellatro.network.ApiDispatcher;
import com.wellatro.network.ApiGenerator;
import com.wellatro.network.listener.ApiListenerWrapper;
import com.wellatro.report.ILogMetaInfoProvider;
import com.wellatro.news.util.LogUtils;

public class ReportHelper {
    /**
     * volatile so that the double-checked locking in getInstance never hands out a partly
     * constructed object.
     */
    public static volatile ReportHelper instance = null;
    /**
     * Boxed counter guarded by the ReportHelper class lock; any value below 1 means it has not
     * been seeded yet.
     */
    public static Long rawLogIdCounter = 0L;
    /**
     * Null until init stores a provider; each builder checks it before reading anything.
     */
    public ILogMetaInfoProvider appInfoProvider;
    public boolean initialized;

    /**
     * The first call seeds the counter with System.currentTimeMillis() and returns it; later calls
     * add one. If the clock reads 5000, successive calls return 5000, 5001, 5002.
     */
    public static long nextRawLogId() {
        synchronized (ReportHelper.class) {
            if (rawLogIdCounter.longValue() < 1) {
                rawLogIdCounter = Long.valueOf(System.currentTimeMillis());
            } else {
                rawLogIdCounter = Long.valueOf(rawLogIdCounter.longValue() + 1);
            }
            return rawLogIdCounter.longValue();
        }
    }

    /**
     * The unlocked check skips the lock once the instance exists. The second check, inside the
     * lock, stops two racing threads from each creating one.
     */
    public static ReportHelper getInstance() {
        if (instance == null) {
            synchronized (ReportHelper.class) {
                if (instance == null) {
                    instance = new ReportHelper();
                }
            }
        }
        return instance;
    }

    /**
     * Always returns a UserAction. Without a provider it logs a debug message and fills only
     * logVersion and rawLogId, leaving appMeta, uid and network unset.
     */
    @NonNull
    public UserAction buildUserAction() {
        if (this.appInfoProvider == null) {
            LogUtils.d("ReportHelper", "Initialization error. ReportHelper should call init first");
        }
        UserAction userAction = new UserAction();
        if (this.appInfoProvider != null) {
            userAction.appMeta = buildAppMeta();
            UID uid = new UID();
            userAction.uid = uid;
            uid.userId = this.appInfoProvider.getUserID();
            userAction.uid.deviceId = this.appInfoProvider.getMd5Imei();
            userAction.uid.bucketId = this.appInfoProvider.getBucketId();
            userAction.uid.macId = this.appInfoProvider.getMd5Mac();
            // The uid type is fixed at 1 for every action built here.
            userAction.uid.type = 1;
            userAction.actionTimestampMs = this.appInfoProvider.getAdjustedLogTime();
            ActionNetwork actionNetwork = new ActionNetwork();
            actionNetwork.type = this.appInfoProvider.getNetworkType();
            actionNetwork.name = this.appInfoProvider.getNetworkName();
            actionNetwork.carrierName = this.appInfoProvider.getNetCarrierName();
            userAction.network = actionNetwork;
        }
        userAction.logVersion = 6;
        // Each call takes a fresh raw log id, even when no provider is set.
        userAction.rawLogId = nextRawLogId();
        return userAction;
    }

    public OnlineLog buildOnlineLog() {
        return fillOnlineLog(new OnlineLog());
    }

    /**
     * Fills the given log in place and returns that same object. Without a provider it is returned
     * untouched.
     */
    public OnlineLog fillOnlineLog(OnlineLog onlineLog) {
        if (this.appInfoProvider != null) {
            try {
                // A user id that is null or not a number makes parseLong throw. The exception is
                // swallowed, so onlineLog.userId keeps its prior value and the other fields are
                // still filled.
                onlineLog.userId = Long.parseLong(this.appInfoProvider.getUserID());
            } catch (Exception unused) {
            }
            onlineLog.appMeta = buildOnlineAppMeta();
            onlineLog.requestTimeMs = this.appInfoProvider.getAdjustedLogTime();
            onlineLog.localRequestTimeMs = this.appInfoProvider.getLocalTime();
            onlineLog.netType = this.appInfoProvider.getNetworkType();
            onlineLog.senderIp = this.appInfoProvider.getIp();
            OnlineNetwork onlineNetwork = new OnlineNetwork();
            onlineNetwork.netName = this.appInfoProvider.getNetworkName();
            onlineNetwork.carrierName = this.appInfoProvider.getNetCarrierName();
            onlineLog.netInfo = onlineNetwork;
        }
        return onlineLog;
    }

    /**
     * Returns null without a provider. buildUserAction calls it only after its own provider check.
     */
    public final AppMeta buildAppMeta() {
        if (this.appInfoProvider == null) {
            return null;
        }
        AppMeta appMeta = new AppMeta();
        appMeta.appId = this.appInfoProvider.getAppId();
        appMeta.distributionChannel = this.appInfoProvider.getDistributionChannel();
        appMeta.apkMetaChannel = this.appInfoProvider.getApkMetaChannel();
        appMeta.bundleVersion = this.appInfoProvider.getBundleVersion();
        appMeta.buildNumber = this.appInfoProvider.getBuildNumber();
        appMeta.platform = this.appInfoProvider.getDevicePlatform();
        appMeta.udid = this.appInfoProvider.getUDID();
        appMeta.androidId = this.appInfoProvider.getAndroidID();
        appMeta.androidAdvertisingId = this.appInfoProvider.getAdVertisingID();
        appMeta.wellatroUuid = this.appInfoProvider.getYdUuid();
        appMeta.operatingSystem = this.appInfoProvider.getOperationSystem();
        appMeta.brand = this.appInfoProvider.getDeviceBrand();
        appMeta.deviceName = this.appInfoProvider.getDeviceName();
        appMeta.market = this.appInfoProvider.getMarket();
        appMeta.screenWidth = this.appInfoProvider.getScreenWidth();
        appMeta.screentHeight = this.appInfoProvider.getScreenHeight();
        appMeta.screenDensity = this.appInfoProvider.getScreenDensity();
        appMeta.uniqueDeviceIdentifier = this.appInfoProvider.getUdid();
        appMeta.openAnonymousDeviceIdentifier = this.appInfoProvider.getOaid();
        appMeta.venderAnonymousDeviceIdentifier = this.appInfoProvider.getVaid();
        appMeta.applicationAnonymousDeviceIdentifier = this.appInfoProvider.getAaid();
        appMeta.ydDeviceId = this.appInfoProvider.getYDDeviceFinger();
        return appMeta;
    }

    /**
     * Differs from buildAppMeta in several ways. platform and clientType are fixed at 1, both
     * deviceId and imei come from getMd5Imei, androidVersion comes from Build.VERSION.RELEASE
     * instead of the provider, and homepageMode is added from getNewsMode.
     */
    public final OnlineAppMeta buildOnlineAppMeta() {
        if (this.appInfoProvider == null) {
            return null;
        }
        OnlineAppMeta onlineAppMeta = new OnlineAppMeta();
        onlineAppMeta.appId = this.appInfoProvider.getAppId();
        onlineAppMeta.distributionChannel = this.appInfoProvider.getDistributionChannel();
        onlineAppMeta.bundleVersion = this.appInfoProvider.getBundleVersion();
        onlineAppMeta.deviceId = this.appInfoProvider.getMd5Imei();
        onlineAppMeta.platform = 1;
        onlineAppMeta.clientType = 1;
        onlineAppMeta.bucketId = this.appInfoProvider.getBucketId();
        onlineAppMeta.wellatroUuid = this.appInfoProvider.getYdUuid();
        onlineAppMeta.androidId = this.appInfoProvider.getAndroidID();
        onlineAppMeta.androidAdvertisingId = this.appInfoProvider.getAdVertisingID();
        onlineAppMeta.deviceName = this.appInfoProvider.getDeviceName();
        onlineAppMeta.brand = this.appInfoProvider.getDeviceBrand();
        onlineAppMeta.screenDensity = this.appInfoProvider.getScreenDensity();
        onlineAppMeta.processorCount = this.appInfoProvider.getProcessorCount();
        onlineAppMeta.screenWidth = this.appInfoProvider.getScreenWidth();
        onlineAppMeta.screenHeight = this.appInfoProvider.getScreenHeight();
        onlineAppMeta.operatingSystem = this.appInfoProvider.getOperationSystem();
        onlineAppMeta.imei = this.appInfoProvider.getMd5Imei();
        onlineAppMeta.macId = this.appInfoProvider.getMd5Mac();
        onlineAppMeta.giuid = this.appInfoProvider.getGiuid();
        onlineAppMeta.androidVersion = Build.VERSION.RELEASE;
        onlineAppMeta.ydDeviceId = this.appInfoProvider.getYDDeviceFinger();
        onlineAppMeta.uniqueDeviceIdentifier = this.appInfoProvider.getUdid();
        onlineAppMeta.openAnonymousDeviceIdentifier = this.appInfoProvider.getOaid();
        onlineAppMeta.venderAnonymousDeviceIdentifier = this.appInfoProvider.getVaid();
        onlineAppMeta.applicationAnonymousDeviceIdentifier = this.appInfoProvider.getAaid();
        onlineAppMeta.homepageMode = this.appInfoProvider.getNewsMode();
        return onlineAppMeta;
    }

    /**
     * A null provider is still stored, with a debug log, which puts the builders back into their
     * provider-less mode. A later call replaces the provider.
     */
    public void init(ILogMetaInfoProvider appInfoProvider) {
        this.appInfoProvider = appInfoProvider;
        if (appInfoProvider == null) {
            LogUtils.d("ReportHelper", "Initialization error. AppInfoProvider can't be null");
        }
    }

    public boolean isInitialized() {
        return this.initialized;
    }
    /**
     * On each item the user picks, sends the reason through accuseCommentReply when isAnonymous is
     * true, otherwise through accuseComment. The request is composed with
     * ApiDispatcher.applyObserveOnMainThreadWithDefaultRetry, and the outcome is shown as a toast.
     */
    public static void showReportDialog(@NonNull Context context, boolean isAnonymous, String docId, String channelId) {
        final ListDialog listDialog = new ListDialog(context);
        listDialog.setItemListener(new ListDialog.ReportOptionListener() {
            @Override
            public void onItemSelected(int position, String reason) {
                (isAnonymous
                        ? ApiGenerator.createApi(CommentApi.class).accuseCommentReply(channelId, docId, reason)
                        : ApiGenerator.createApi(CommentApi.class).accuseComment(channelId, docId, reason))
                        .compose(ApiDispatcher.<EmptyBean>applyObserveOnMainThreadWithDefaultRetry(context))
                        .subscribe(new ApiListenerWrapper<EmptyBean>() {
                            @Override
                            public void onSuccess(EmptyBean returnValue) {
                                // The success toast passes true as its flag and the failure toast
                                // passes false.
                                ToastUtil.showToast("举报成功", true);
                            }

                            @Override
                            public void onFail(Throwable e) {
                                ToastUtil.showToast("举报失败", false);
                            }
                        });
            }
        });
        listDialog.show();
    }
}
