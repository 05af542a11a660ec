/*
 * Builds and drives the settings screen. onCreateView inflates the layout, shows or hides rows by
 * experiment flags and platform checks, and wires every click and switch listener. onResume
 * re-syncs switch states from the config singletons, refreshes the cache size and binds the
 * offline download service; onPause detaches that service and unbinds it. Switch listeners write
 * straight to shared singletons such as PushHelper, UserConfig, GlobalConfig and VideoManager, and
 * several also re-send push token bind requests or submit report events. Row clicks go through
 * onClick, cache work runs off the main thread in CacheTasks, and EventBus events refresh the skin
 * name and login rows.
 */
package com.wellatro.news.ui.settings;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.app.NotificationManager;
import android.content.ComponentName;
import android.content.ContentValues;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.Build;
import android.os.Bundle;
import android.os.IBinder;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.Checkable;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.wellatro.account.api.AccountApiService;
import com.wellatro.ad.util.AdvertisementUtil;
import com.wellatro.apidatasource.api.EmptyBean;
import com.wellatro.apidatasource.api.channel.ChannelApi;
import com.wellatro.apidatasource.api.user.AccountApi;
import com.wellatro.beehive.api.ApiServiceManager;
import com.wellatro.common_business.api.AppApiService;
import com.wellatro.customwidgets.button.YdSwitchButton;
import com.wellatro.customwidgets.utils.ClickUtil;
import com.wellatro.network.ApiDispatcher;
import com.wellatro.network.ApiGenerator;
import com.wellatro.network.listener.ApiListener;
import com.wellatro.news.CommonBusinessModule;
import com.wellatro.news.HipuService;
import com.wellatro.news.ImageLoaderMgr;
import com.wellatro.news.api.push.PushBindGeTuiTokenApi;
import com.wellatro.news.api.push.PushBindHonorTokenApi;
import com.wellatro.news.api.push.PushBindHuaweiTokenApi;
import com.wellatro.news.api.push.PushBindOppoTokenApi;
import com.wellatro.news.api.push.PushBindUmengTokenApi;
import com.wellatro.news.api.push.PushBindVivoTokenApi;
import com.wellatro.news.api.push.PushBindXiaomiTokenApi;
import com.wellatro.news.arouter.ARouterWrapper;
import com.wellatro.news.common.util.StorageUtil;
import com.wellatro.news.data.GlobalDataCache;
import com.wellatro.news.data.HipuAccount;
import com.wellatro.news.event.IBaseEvent;
import com.wellatro.news.event.doc.SkinLoaderEvent;
import com.wellatro.news.event.login.LoginEvent;
import com.wellatro.news.experiment.ExperimentManager;
import com.wellatro.news.experiment.HomepageSilentPlayExperiment;
import com.wellatro.news.experiment.MessageToastExperiment;
import com.wellatro.news.experiment.NotificationRecommendExperiment;
import com.wellatro.news.experiment.NotificationResidentExperiment;
import com.wellatro.news.lockscreen.base.LockScreenManager;
import com.wellatro.news.lockscreen.permission.LockScreenOverlayUtil;
import com.wellatro.news.plugin.QrUtils;
import com.wellatro.news.preference.GlobalConfig;
import com.wellatro.news.preference.UserConfig;
import com.wellatro.news.push.IPushDelegate;
import com.wellatro.news.push.YdPushUtil;
import com.wellatro.news.push.notification.NotificationReport;
import com.wellatro.news.push.notification.YdNotificationManager;
import com.wellatro.news.push.umeng.UmengPushDelegate;
import com.wellatro.news.report.YdReportHelper;
import com.wellatro.news.test.MainTestActivity;
import com.wellatro.news.ui.HipuBaseAppCompatActivity;
import com.wellatro.news.ui.HipuBaseFragment;
import com.wellatro.news.ui.StaticUiResourceManager;
import com.wellatro.news.ui.content.HipuWebViewActivity;
import unnamed.PreVideoTempUrlCache;
import com.wellatro.news.ui.guide.LogoutDialog;
import com.wellatro.news.ui.guide.NormalLoginPosition;
import com.wellatro.news.ui.guide.OnLoginStateListener;
import com.wellatro.news.ui.navibar.GroupDataManager;
import com.wellatro.news.ui.navibar.profile.editableprofile.EditProfilePageActivity;
import com.wellatro.news.ui.navibar.profile.naviprofile.download.DownloadManagerActivity;
import com.wellatro.news.ui.navibar.youth.YouthProtectionModeHelper;
import com.wellatro.news.ui.newslist.newstructure.common.data.newslistapiconsumer.HomePageSettingConfig;
import com.wellatro.news.ui.offline.OfflineDownloadActivity;
import com.wellatro.news.ui.offline.OfflineDownloadService;
import com.wellatro.news.ui.settings.about.AboutActivity;
import com.wellatro.news.ui.settings.block.BlockManagementActivity;
import com.wellatro.news.ui.settings.mypurchase.PurchaseRecordActivity;
import com.wellatro.news.ui.share2.ShareFragment;
import com.wellatro.news.ui.share2.business.adapter.AppShareDataAdapter;
import com.wellatro.news.ui.skin.SkinLoaderManager;
import com.wellatro.news.ui.skin.SkinLoaderProvider;
import com.wellatro.news.ui.skin.SkinLoaderUIUtil;
import com.wellatro.news.ui.widgets.dialog.LockScreenTipDialog;
import com.wellatro.news.ui.widgets.dialog.PushCloseTipDialog;
import com.wellatro.news.ui.widgets.dialog.SimpleDialog;
import com.wellatro.news.ui.widgets.listview.FontSizeSelectListView;
import com.wellatro.news.ui.widgets.listview.ImageLoadSelectListView;
import com.wellatro.news.util.CheckAvailableUpdateUtil;
import com.wellatro.news.util.ContextUtil;
import com.wellatro.news.util.CustomizedToastUtil;
import com.wellatro.news.util.FontUtil;
import com.wellatro.news.util.ImageUtil;
import com.wellatro.news.util.Log;
import com.wellatro.news.util.LogUtils;
import com.wellatro.news.util.NetworkUtil;
import com.wellatro.news.util.PushHelper;
import com.wellatro.news.util.RefreshControlUtil;
import com.wellatro.news.util.RomUtil;
import com.wellatro.news.util.SettingsUtil;
import com.wellatro.news.util.UmengCommonHelper;
import com.wellatro.news.util.UploadLogHelper;
import com.wellatro.news.video.VideoUtil;
import com.wellatro.nightmode.preference.NightModeConfig;
import com.wellatro.nightmode.util.NightModeUtil;
import com.wellatro.report.OnlineReport;
import com.wellatro.report.Report;
import com.wellatro.report.ReportPage;
import com.wellatro.report.ReportProxy;
import com.wellatro.video.VideoManager;
import com.wellatro.yddownload.download.YDDownloadManager;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.util.HashMap;
import java.util.concurrent.Callable;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONObject;

import wellatro.data.rawlog.online.nano.OnlineUserActionReport;

/**
 * Serves as the click handler for every bound row and the item handler for both option-list
 * dialogs. It is also the offline download service's callback while that service is bound, between
 * onResume and onPause.
 */
public class SettingsFragment extends HipuBaseFragment implements AdapterView.OnItemClickListener, View.OnClickListener, OfflineDownloadService.Callback {
    private static final String TAG = SettingsFragment.class.getSimpleName();
    /**
     * Request code passed when the login row opens the login screen. onActivityResult refreshes
     * the login rows and reinitializes push only for this code together with RESULT_OK.
     */
    private static final int REQUEST_NORMAL_LOGIN = 1234;
    private View mView;
    private View mDebugView;
    private View mTopNewsLayout;
    /**
     * The font-size or image-load dialog currently open. onItemClick dismisses it and clears the
     * field before applying the choice.
     */
    private AlertDialog mDlg;
    private HipuBaseAppCompatActivity mActivity;

    /**
     * Cache size in whole megabytes. -1 means no size has been computed yet, and both -1 and 0
     * make asyncGetCacheSizeInfo recompute instead of reusing the stored value.
     */
    private long mCacheSize = -1;
    private TextView mTextViewSizeHint;
    private TextView mTextViewCacheSize;
    private TextView mTextViewImageSetting;
    private TextView mTextViewLogin;

    /**
     * Tells onItemClick which setting the shared list dialog edits. onFontSize and
     * onSetImageLoading set it before showing their dialog.
     */
    private DialogType mDlgType = DialogType.FONT_SIZE_SETTING;

    private YdSwitchButton openGuardBtn, pushButton, notificationRecommendBtn, popupButton, topNewsButton;
    private View mNotificationRecommendParent, mNotificationRecommendLine;
    /**
     * Page id for the enter-page report, assigned in onCreateView.
     */
    private int pageEnumid;
    private TextView complaintTelephone;
    /**
     * Whether the channel with id -999 is already the home page. homeSettingAction reads it to
     * choose between a toast and the confirm dialog, and sets it after a successful change.
     */
    private boolean isPopularChannelHome;
    private TextView skinName;
    private RelativeLayout rlHomepageVideoSilentPlay;
    private YdSwitchButton swbtnHomepageVideoSilentPlay;
    private YdSwitchButton nightButton;
    /**
     * Set in onAttach and cleared in onDetach. updateLoginStatus does nothing while it is false,
     * so login events arriving after detach don't touch the views. It is volatile, so a write is
     * visible to any thread that reads it.
     */
    private volatile boolean mAttached;
    private YdSwitchButton swbtnLockScreen;
    private YdSwitchButton swbtnPersonalRecommendation;
    private YdSwitchButton swbtnYouthProtection;

    /**
     * Which option list the shared dialog and onItemClick currently serve.
     */
    public enum DialogType {
        FONT_SIZE_SETTING,
        IMAGE_LOAD_SETTING
    }

    /**
     * Connection used by the bind in onResume. On connect it keeps the service, makes this
     * fragment its callback and, if a download is running, asks for the last progress to be
     * reported. On disconnect it drops the reference, so onPause skips the callback swap.
     */
    private final ServiceConnection mServiceConn = new ServiceConnection() {

        @Override
        public void onServiceConnected(ComponentName name, IBinder service) {
            mService = ((OfflineDownloadService.LocalBinder) service).getService();
            mService.setCallback(SettingsFragment.this);
            if (mService.isRunning()) {
                mService.reportLastProgress(true);
            }
        }

        @Override
        public void onServiceDisconnected(ComponentName name) {
            mService = null;
        }

    };
    private OfflineDownloadService mService;
    /**
     * Listener for the manual update check started by onUpdateCheck. When the check finishes it
     * swaps the spinner back to the icon, and it stores the new-version marker flag as the inverse
     * of the skip flag.
     */
    private final CheckAvailableUpdateUtil.OnCheckFinishedListener mUpdateCheckListener = new CheckAvailableUpdateUtil.OnCheckFinishedListener() {
        @Override
        public void onAllEnd() {
        }

        @Override
        public void onCheckFinished() {
            showCheckUpdateProgress(false);
        }

        @Override
        public void onShowNewIcon(boolean isSkipVersionCheck, String serverVC, int localVC) {
            GlobalConfig.getInstance().setShowNewIcon(!isSkipVersionCheck);
        }
    };

    /**
     * Sets the page name and enum id before the base class runs, inflates the layout and caches
     * the switches that later listeners and the resume sync use. Experiments then decide row
     * visibility. The top-news row shows only when its group is 1. The desk-pop rows hide when
     * that experiment is off or RomUtil's ROM check is true. The recommend row needs its
     * experiment on and a false result from the notification manager's check.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        pageName = "uiSettigs";
        pageEnumid = 2;
        super.onCreateView(inflater, container, savedInstanceState);

        mActivity = (HipuBaseAppCompatActivity) getActivity();
        mView = inflater.inflate(2131560236, container, false);
        pushButton = (YdSwitchButton) mView.findViewById(2131366387);
        notificationRecommendBtn = (YdSwitchButton) mView.findViewById(2131365022);
        mNotificationRecommendParent = mView.findViewById(2131365024);
        mNotificationRecommendLine = mView.findViewById(2131365023);
        popupButton = (YdSwitchButton) mView.findViewById(2131366385);
        topNewsButton = (YdSwitchButton) mView.findViewById(2131366389);
        mTopNewsLayout = mView.findViewById(2131365662);
        nightButton = (YdSwitchButton) mView.findViewById(2131366382);
        openGuardBtn = mView.findViewById(2131366379);
        View topNewsDivider = mView.findViewById(2131365663);

        NotificationResidentExperiment notificationResidentExperiment = ExperimentManager.getInstance().getExperiment(NotificationResidentExperiment.class);
        if (notificationResidentExperiment.getTopNewsGroup() != 1) {
            mTopNewsLayout.setVisibility(View.GONE);
            topNewsDivider.setVisibility(View.GONE);
        } else {
            mTopNewsLayout.setVisibility(View.VISIBLE);
            topNewsDivider.setVisibility(View.VISIBLE);
        }

        MessageToastExperiment experiment = ExperimentManager.getInstance().getExperiment(MessageToastExperiment.class);
        if (!experiment.enableDeskPop() || RomUtil.isOppo()) {
            mView.findViewById(2131365660).setVisibility(View.GONE);
            mView.findViewById(2131365661).setVisibility(View.GONE);
        }
        NotificationRecommendExperiment notificationExperiment = ExperimentManager.getInstance().getExperiment(NotificationRecommendExperiment.class);
        if (notificationExperiment.isOpenNotificationRecommend() && !YdNotificationManager.isXiaoMiAppAndInstalledWellaTroApp()) {
            mNotificationRecommendParent.setVisibility(View.VISIBLE);
            mNotificationRecommendLine.setVisibility(View.VISIBLE);
        } else {
            mNotificationRecommendParent.setVisibility(View.GONE);
            mNotificationRecommendLine.setVisibility(View.GONE);
        }
        // Uses the same channel id that homeSettingAction later sets as home.
        isPopularChannelHome = GroupDataManager.getInstance().isChannelHomePage("-999");
        skinName = (TextView) mView.findViewById(2131366170);
        skinName.setText(SkinLoaderUIUtil.getSKinUIStrategy(SkinLoaderManager.getInstance().getCurrentSkinTypeId()).getCurrentSkinName());
        mTextViewLogin = (TextView) mView.findViewById(2131367157);
        // Reports the page entry with the id set above and no extra data.
        YdReportHelper.reportEnterPage(pageEnumid, null);

        mTextViewSizeHint = (TextView) mView.findViewById(2131366535);
        mTextViewCacheSize = (TextView) mView.findViewById(2131362488);

        rlHomepageVideoSilentPlay = mView.findViewById(2131365583);
        swbtnHomepageVideoSilentPlay = mView.findViewById(2131366380);
        HomepageSilentPlayExperiment homepageSilentPlayExperiment = ExperimentManager.getInstance().getExperiment(HomepageSilentPlayExperiment.class);
        if (homepageSilentPlayExperiment.homepageSilentPlay()) {
            rlHomepageVideoSilentPlay.setVisibility(View.VISIBLE);
            // -1 is the default for a key never written. An unset key gives -1 and a checked
            // switch, 1 also gives checked, and 0 gives unchecked. The switch listener only ever
            // writes 1 or 0.
            int isSilentPlay = SettingsUtil.readInt("homepage_video_silent_play", -1);
            if (isSilentPlay == -1 || isSilentPlay == 1) {
                swbtnHomepageVideoSilentPlay.setChecked(true);
            } else {
                swbtnHomepageVideoSilentPlay.setChecked(false);
            }
        } else {
            rlHomepageVideoSilentPlay.setVisibility(View.GONE);
        }

        swbtnPersonalRecommendation = mView.findViewById(2131366384);
        swbtnLockScreen = mView.findViewById(2131366381);
        swbtnYouthProtection = mView.findViewById(2131366391);
        // This row is hidden unconditionally.
        mView.findViewById(2131364542).setVisibility(View.GONE);
        // Must run after all switch fields above are found, because it installs their listeners.
        bindClickListeners();

        complaintTelephone = (TextView) mView.findViewById(2131366111);
        // The complaint line shows only when a number is configured. The number is passed as the
        // argument of a formatted string resource.
        if (TextUtils.isEmpty(GlobalConfig.getInstance().getComplaintTelephone())) {
            complaintTelephone.setVisibility(View.GONE);
        } else {
            complaintTelephone.setText(getResources().getString(2131886494, GlobalConfig.getInstance().getComplaintTelephone()));
        }

        return mView;
    }

    /**
     * For guests, shows the login-entry row and hides the five rows that need an account; for a
     * signed-in user it does the reverse. It bails out while the fragment is detached. Callers are
     * bindClickListeners, onResume, a successful login result and LoginEvent.
     */
    private void updateLoginStatus() {
        if (!mAttached) {
            return;
        }
        if (isUserLogin()) {
            mView.findViewById(2131364550).setVisibility(View.GONE);
            mView.findViewById(2131364568).setVisibility(View.VISIBLE);
            mView.findViewById(2131363299).setVisibility(View.VISIBLE);
            mView.findViewById(2131362253).setVisibility(View.VISIBLE);
            mView.findViewById(2131363184).setVisibility(View.VISIBLE);
            mView.findViewById(2131363183).setVisibility(View.VISIBLE);
        } else {
            mView.findViewById(2131364550).setVisibility(View.VISIBLE);
            mView.findViewById(2131364568).setVisibility(View.GONE);
            mView.findViewById(2131363299).setVisibility(View.GONE);
            mView.findViewById(2131362253).setVisibility(View.GONE);
            mView.findViewById(2131363184).setVisibility(View.GONE);
            mView.findViewById(2131363183).setVisibility(View.GONE);
        }
    }

    /**
     * Routes each listed row to onClick, then hides the QR rows when QrUtils can't encode. At most
     * one of the test entry and the debug-log entry is shown: the test UI wins, and the debug row
     * appears only when file logging is on. It finishes by syncing the login rows and installing
     * the switch listeners.
     */
    private void bindClickListeners() {
        mView.findViewById(2131362755).setOnClickListener(this);
        mView.findViewById(2131363608).setOnClickListener(this);
        mView.findViewById(2131367199).setOnClickListener(this);
        mView.findViewById(2131365533).setOnClickListener(this);
        mView.findViewById(2131365263).setOnClickListener(this);
        mView.findViewById(2131365756).setOnClickListener(this);
        mView.findViewById(2131365160).setOnClickListener(this);
        mView.findViewById(2131361818).setOnClickListener(this);
        mView.findViewById(2131363869).setOnClickListener(this);
        mView.findViewById(2131365463).setOnClickListener(this);
        mView.findViewById(2131364556).setOnClickListener(this);
        mView.findViewById(2131362253).setOnClickListener(this);
        mView.findViewById(2131367225).setOnClickListener(this);
        mView.findViewById(2131364568).setOnClickListener(this);
        mView.findViewById(2131363299).setOnClickListener(this);
        mView.findViewById(2131365743).setOnClickListener(this);
        mView.findViewById(2131363815).setOnClickListener(this);
        mView.findViewById(2131362267).setOnClickListener(this);
        mView.findViewById(2131363184).setOnClickListener(this);
        mView.findViewById(2131365387).setOnClickListener(this);
        mView.findViewById(2131363181).setOnClickListener(this);
        mView.findViewById(2131365135).setOnClickListener(this);
        mView.findViewById(2131366564).setOnClickListener(this);

        if (!QrUtils.canEncode()) {
            mView.findViewById(2131367225).setVisibility(View.GONE);
            mView.findViewById(2131365416).setVisibility(View.GONE);
        }

        mView.findViewById(2131366162).setOnClickListener(this);

        if (CommonBusinessModule.getInstance().isTestUIEnabled()) {
            View test = mView.findViewById(2131366485);
            test.setVisibility(View.VISIBLE);
            test.setOnClickListener(this);
        } else if (LogUtils.canLogToFile()) {
            mDebugView = mView.findViewById(2131363067);
            mDebugView.setVisibility(View.VISIBLE);
            mDebugView.setOnClickListener(this);
        }

        updateLoginStatus();
        onSwitchBtn();
    }

    /**
     * Re-reads every displayed setting on each resume, so changes made elsewhere show up, then
     * binds the offline download service. The matching unbind is in onPause, so each resume/pause
     * pair binds once and unbinds once.
     */
    @Override
    public void onResume() {
        super.onResume();
        displaySelectedFontSize();
        asyncGetCacheSizeInfo();
        displayLoadImageSetting();
        updateSwitchBtnSetting();

        updateLoginStatus();

        Intent intent = new Intent(getActivity(), OfflineDownloadService.class);
        getActivity().bindService(intent, mServiceConn, Context.BIND_AUTO_CREATE);
    }

    /**
     * Installs listeners on every switch and sets the initial state of some. Where setChecked
     * comes before setOnCheckedChangeListener, the initial sync cannot reach the new listener. The
     * push, lock-screen and guard switches also get touch listeners that catch the press, so a
     * confirm dialog or a server call decides the final state.
     */
    private void onSwitchBtn() {

        // While push is on, a press opens the confirm dialog and consumes the touch, so the switch
        // never flips directly. Turning push off happens only through that dialog's OK button.
        pushButton.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                if (event.getAction() == MotionEvent.ACTION_DOWN && PushHelper.getInstance().isPushEnabled()) {
                    pushButton.setDialogConfirmAppearance(true);
                    confirmPushCloseDlg();
                    return true;
                }
                return false;
            }
        });
        pushButton.setOnCheckedChangeListener(new YdSwitchButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(YdSwitchButton view, boolean isChecked) {
                // Ignores calls that match the stored state, such as the resume sync. Only the
                // off-to-on case acts here, because confirmPushCloseDlg owns the on-to-off path.
                boolean isPushEnable = PushHelper.getInstance().isPushEnabled();
                if (isPushEnable == isChecked) {
                    return;
                }
                if (!isPushEnable) {
                    PushHelper.getInstance().setPushEnabled(isChecked);
                    UserConfig.getInstance().setEnablePush(isChecked);
                    setPushNotification(isChecked);
                }
            }
        });

        notificationRecommendBtn.setChecked(GlobalConfig.getInstance().getNotificationRecommendState());
        notificationRecommendBtn.setOnCheckedChangeListener(new YdSwitchButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(YdSwitchButton view, boolean isChecked) {
                // Opens or closes the hot-search notification type, then stores and reports the
                // new state.
                if (isChecked) {
                    YdNotificationManager.openNotification("notification_type_search_hot");
                } else {
                    YdNotificationManager.closeNotification("notification_type_search_hot");
                }
                GlobalConfig.getInstance().setNotificationRecommendState(isChecked);
                NotificationReport.reportNotificationRecommendPageState(false, isChecked);
            }
        });

        popupButton.setOnCheckedChangeListener(new YdSwitchButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(YdSwitchButton view, boolean isChecked) {

                // Stores the popup flag in both PushHelper and UserConfig, then reports the state
                // as a true/false string.
                PushHelper.getInstance().setPopupEnabled(isChecked);
                UserConfig.getInstance().setEnablePopup(isChecked);

                new Report.Builder(3237)
                        .card(1029)
                        .extraParams("on", isChecked ? "true" : "false")
                        .submit();
            }
        });
        topNewsButton.setChecked(GlobalConfig.getInstance().isTopNewsEnabled());
        topNewsButton.setOnCheckedChangeListener(new YdSwitchButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(YdSwitchButton buttonView, boolean isChecked) {
                // Acts only on a real change. Turning it on starts HipuService with service_type
                // 120; turning it off cancels notification id 8759. Both cases report the new
                // state.
                if (GlobalConfig.getInstance().isTopNewsEnabled() != isChecked) {
                    GlobalConfig.getInstance().setTopNewsEnable(isChecked);
                    if (isChecked) {
                        Intent intent = new Intent(getActivity(), HipuService.class);
                        intent.putExtra("service_type", 120);
                        HipuService.launchService(getActivity(), intent);
                    } else {
                        final NotificationManager manager = (NotificationManager) getContext().getSystemService(Context.NOTIFICATION_SERVICE);
                        manager.cancel(8759);
                    }

                    final ContentValues contentValues = new ContentValues();
                    contentValues.put("on", isChecked);
                    new Report.Builder(3167).extraParams(contentValues).submit();
                }
            }
        });

        YdSwitchButton pushSound = (YdSwitchButton) mView.findViewById(2131366388);
        pushSound.setOnCheckedChangeListener(new YdSwitchButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(YdSwitchButton buttonView, boolean isChecked) {
                // The switch shows "sound on", so the stored muted flag is its inverse: unchecking
                // stores muted true under mute_push_sound. The two type-independent bind requests
                // are always re-sent, plus the one whose push type matches IPushDelegate's current
                // type.
                PushHelper.getInstance().setPushSoundMuted(!isChecked);
                SettingsUtil.writeBoolean("mute_push_sound", PushHelper.getInstance().isPushSoundMuted());
                new PushBindUmengTokenApi(null).dispatch();
                new PushBindGeTuiTokenApi(null).dispatch();
                if (TextUtils.equals("xiaomiPush", IPushDelegate.getInstance().getPushType())) {
                    new PushBindXiaomiTokenApi(null).dispatch();
                }
                if (TextUtils.equals("huaweiPush", IPushDelegate.getInstance().getPushType())) {
                    new PushBindHuaweiTokenApi(null).dispatch();
                }
                if (TextUtils.equals("honorPush", IPushDelegate.getInstance().getPushType())) {
                    new PushBindHonorTokenApi(null).dispatch();
                }
                if (TextUtils.equals("oppoPush", IPushDelegate.getInstance().getPushType())) {
                    new PushBindOppoTokenApi(null).dispatch();
                }
                if (TextUtils.equals("vivoPush", IPushDelegate.getInstance().getPushType())) {
                    new PushBindVivoTokenApi(null).dispatch();
                }
            }
        });

        YdSwitchButton continuousPlay = (YdSwitchButton) mView.findViewById(2131366378);
        continuousPlay.setOnCheckedChangeListener(new YdSwitchButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(YdSwitchButton buttonView, boolean isChecked) {
                // Writes straight to VideoManager; updateSwitchBtnSetting reads the same getter
                // back on resume.
                VideoManager.getInstance().setContinuous(isChecked);
            }
        });

        YdSwitchButton warnPlay = (YdSwitchButton) mView.findViewById(2131366383);
        warnPlay.setOnCheckedChangeListener(new YdSwitchButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(YdSwitchButton buttonView, boolean isChecked) {
                VideoManager.getInstance().setNoWifiPlayAlertGlobal(isChecked);
            }
        });

        YdSwitchButton personalizedAd = mView.findViewById(2131366386);
        personalizedAd.setOnCheckedChangeListener(new YdSwitchButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(YdSwitchButton buttonView, boolean isChecked) {
                // Stored as 1 or 0; updateSwitchBtnSetting shows the switch checked only for 1.
                GlobalConfig.getInstance().setProgramAdAllowedOrNot(isChecked ? 1 : 0);
            }
        });

        swbtnHomepageVideoSilentPlay.setOnCheckedChangeListener(new YdSwitchButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(YdSwitchButton view, boolean isChecked) {
                // Stored as 1 or 0, which onCreateView reads back as checked or unchecked, then
                // reported.
                if (isChecked) {
                    SettingsUtil.writeInt("homepage_video_silent_play", 1);
                } else {
                    SettingsUtil.writeInt("homepage_video_silent_play", 0);
                }
                ContentValues cv = new ContentValues();
                cv.put("on", isChecked);
                new Report.Builder(213)
                        .extraParams(cv)
                        .submit();
            }
        });
        nightButton.setChecked(NightModeConfig.getInstance().getNightMode());
        nightButton.setOnCheckedChangeListener(new YdSwitchButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(YdSwitchButton view, boolean isChecked) {
                // switchNightMode flips the mode, so it runs only when the stored mode differs
                // from the switch; checking the switch while night mode is already on does
                // nothing. The SkinLoaderEvent is posted either way and also reaches this
                // fragment's own subscriber, which refreshes the skin name.
                boolean isCurrentOn = NightModeConfig.getInstance().getNightMode();
                if (isChecked) {
                    if (!isCurrentOn) {
                        NightModeUtil.switchNightMode();
                    }
                } else {
                    if (isCurrentOn) {
                        NightModeUtil.switchNightMode();
                    }
                }
                EventBus.getDefault().post(new SkinLoaderEvent());
                new Report.Builder(801)
                        .page(2)
                        .card(6546)
                        .actionId(nightButton.isChecked() ? "Open" : "Close")
                        .submit();

            }
        });
        swbtnPersonalRecommendation.setOnCheckedChangeListener(new YdSwitchButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(YdSwitchButton ydSwitchButton, boolean isChecked) {
                // Stores 1 or 0 and re-sends the bind requests through the disable branch of
                // sendBindTokenApis, which includes the type-independent ones.
                GlobalConfig.getInstance().setPersonalRecommendationAllowedOrNot(isChecked ? 1 : 0);
                sendBindTokenApis(false);
                new Report.Builder(801)
                        .page(2)
                        .card(6545)
                        .actionId(swbtnPersonalRecommendation.isChecked() ? "Open" : "Close")
                        .submit();
            }
        });

        swbtnPersonalRecommendation.setChecked(GlobalConfig.getInstance().getPersonalRecommendationAllowedOrNot() == 1);

        swbtnYouthProtection.setOnCheckedChangeListener(new YdSwitchButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(YdSwitchButton ydSwitchButton, boolean isChecked) {
                // Hands the state to YouthProtectionModeHelper, which updateSwitchBtnSetting reads
                // back on resume.
                YouthProtectionModeHelper.setEnabled(isChecked);
            }
        });
        swbtnYouthProtection.setChecked(YouthProtectionModeHelper.isEnabled());

        // Each press reports the state the user is moving toward. If lock screen is off in
        // UserConfig, the press opens confirmLockScreenDlg and is consumed, so enabling goes
        // through the dialog. If it is on, the press falls through and the switch turns off
        // normally.
        swbtnLockScreen.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                if (event.getAction() == MotionEvent.ACTION_DOWN) {
                    new Report.Builder(801)
                            .page(2)
                            .card(6541)
                            .actionId(!swbtnLockScreen.isChecked() + "")
                            .submit();
                    if (!UserConfig.getInstance().getEnableLockScreen()) {
                        swbtnLockScreen.setDialogConfirmAppearance(true);
                        confirmLockScreenDlg();
                        return true;
                    }
                }
                return false;
            }
        });

        swbtnLockScreen.setOnCheckedChangeListener(new YdSwitchButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(YdSwitchButton ydSwitchButton, boolean isChecked) {
                // Persists the switch state to UserConfig and reports it.
                UserConfig.getInstance().setEnableLockScreen(isChecked);
                new Report.Builder(801)
                        .page(2)
                        .card(6542)
                        .actionId(isChecked + "")
                        .submit();
            }
        });
        // The initial state comes from LockScreenManager's UI flag, while the resume sync reads
        // UserConfig directly.
        swbtnLockScreen.setChecked(LockScreenManager.getInstance().lockScreenSettingUiEnable());
        // A press never flips the switch itself. It asks the server to set the opposite of the
        // current state and consumes the touch; doGuard sets the switch only after the call
        // succeeds.
        openGuardBtn.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                if (event.getAction() == MotionEvent.ACTION_DOWN) {
                    doGuard(!openGuardBtn.isChecked());
                    return true;
                }
                return false;
            }
        });
        openGuardBtn.setOnCheckedChangeListener(new YdSwitchButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(YdSwitchButton ydSwitchButton, boolean isChecked) {
                // Writes the switch state onto the active account and saves it.
                HipuAccount account = GlobalDataCache.getInstance().getActiveAccount();
                account.openSafe = isChecked;
                account.saveAccount();
            }
        });
    }

    /**
     * Calls the account API with 1 or 0, observing on the main thread with default error handling
     * and retry. Only success changes the switch, to the requested value; a failure leaves it as
     * it was.
     */
    private void doGuard(boolean open) {
        ApiGenerator.createApi(AccountApi.class)
                .openSafe(open ? 1 : 0)
                .compose(ApiDispatcher.applyMainThreadSchedulers())
                .compose(ApiDispatcher.applyErrorHandlersWithDefaultRetry())
                .safeSubscribe(new ApiListener<JSONObject>() {
                    @Override
                    public void onSuccess(JSONObject result) {
                        openGuardBtn.setChecked(open);
                    }

                    @Override
                    public void onFail(Throwable error) {
                    }

                    @Override
                    public void onFinish() {
                    }
                });
    }

    /**
     * Copies the current values from PushHelper, UserConfig, VideoManager, GlobalConfig, the
     * active account and YouthProtectionModeHelper into the switches. Rows without a field are
     * found by id and cast to Checkable.
     */
    private void updateSwitchBtnSetting() {
        swbtnLockScreen.setChecked(UserConfig.getInstance().getEnableLockScreen());
        pushButton.setChecked(PushHelper.getInstance().isPushEnabled());
        ((Checkable) mView.findViewById(2131366388)).setChecked(!PushHelper.getInstance().isPushSoundMuted());
        ((Checkable) mView.findViewById(2131366378)).setChecked(VideoManager.getInstance().isContinuous());
        ((Checkable) mView.findViewById(2131366383)).setChecked(
                VideoManager.getInstance().isNoWifiPlayAlertGlobal());
        ((Checkable) mView.findViewById(2131366386)).setChecked(
                GlobalConfig.getInstance().getProgramAdAllowedOrNot() == 1);
        popupButton.setChecked(PushHelper.getInstance().isPopupEnabled());
        openGuardBtn.setChecked(GlobalDataCache.getInstance().getActiveAccount().openSafe);
        swbtnYouthProtection.setChecked(YouthProtectionModeHelper.isEnabled());
    }

    /**
     * Sends the bind requests for the new state and resumes or pauses the push service. It reports
     * the change twice, through YdReportHelper and through ReportProxy, both times with the state
     * as a true/false string.
     */
    public void setPushNotification(boolean isEnable) {
        sendBindTokenApis(isEnable);
        if (isEnable) {
            PushHelper.getInstance().resumePushService();
        } else {
            PushHelper.getInstance().pausePushService();
        }
        ContentValues v = new ContentValues();
        String on = isEnable ? "true" : "false";
        v.put("on", on);
        YdReportHelper.reportSimpleActionWithContentValues(3094, v);
        ReportProxy.logEventWithParam(getActivity(), "enablePush", "on", isEnable ? "true" : "false");

    }

    /**
     * Re-sends push token binds. When isEnable is false, the two type-independent binds go out,
     * plus at most one of the two brand-gated binds, whose push type and Build.BRAND (compared
     * case-insensitively) must both match. In either case the bind for the current push type goes
     * out if that type is one of the three checked at the end. For example, isEnable true with a
     * push type outside those three sends nothing.
     */
    private void sendBindTokenApis(boolean isEnable) {
        if (!isEnable) {
            new PushBindUmengTokenApi(null).dispatch();
            new PushBindGeTuiTokenApi(null).dispatch();

            if (TextUtils.equals("huaweiPush", IPushDelegate.getInstance().getPushType()) && ("huawei".equalsIgnoreCase(Build.BRAND) || "honor"
                    .equalsIgnoreCase(Build.BRAND))) {
                new PushBindHuaweiTokenApi(null).dispatch();
            } else if (TextUtils.equals("honorPush", IPushDelegate.getInstance().getPushType()) && "honor"
                    .equalsIgnoreCase(Build.BRAND)) {
                new PushBindHonorTokenApi(null).dispatch();
            }
        }
        if (TextUtils.equals("xiaomiPush", IPushDelegate.getInstance().getPushType())) {
            new PushBindXiaomiTokenApi(null).dispatch();
        }
        if (TextUtils.equals("oppoPush", IPushDelegate.getInstance().getPushType())) {
            new PushBindOppoTokenApi(null).dispatch();
        }
        if (TextUtils.equals("vivoPush", IPushDelegate.getInstance().getPushType())) {
            new PushBindVivoTokenApi(null).dispatch();
        }
    }

    /**
     * Builds the push-off confirmation with a resource path chosen by YdPushUtil and reports its
     * exposure after showing it. OK turns push off everywhere: the switch, PushHelper, UserConfig,
     * the close time and setPushNotification(false). Cancel and close only dismiss the dialog. All
     * three buttons log the same event with an empty parameter map.
     */
    private void confirmPushCloseDlg() {
        HashMap<String, String> params = new HashMap<>();
        Dialog dialog = new PushCloseTipDialog.PushTipsDialogBuilder().setPushTipsClickListener(new PushCloseTipDialog.PushTipsClickListener() {
            @Override
            public void onBtnOkClick(Dialog dialog) {
                OnlineUserActionReport userActionReport = new OnlineReport.UserActionReportBuilder().action(3)
                        .widgetName("push_close_authority")
                        .widgetChoose("close")
                        .build();
                new OnlineReport.Builder(17).OnlineUserActionReport(userActionReport).submit();
                ReportProxy.logEvent(ContextUtil.getApplicationContext(), "closePushDialog", params);
                // Set before PushHelper changes, so the checked-change listener still sees push
                // enabled and does nothing.
                pushButton.setChecked(false);
                PushHelper.getInstance().setPushEnabled(false);
                UserConfig.getInstance().setEnablePush(false);
                UserConfig.getInstance().setPushCloseTime();
                setPushNotification(false);
                dialog.dismiss();
            }

            @Override
            public void onBtnCancelClick(Dialog dialog) {
                OnlineUserActionReport userActionReport = new OnlineReport.UserActionReportBuilder().action(3)
                        .widgetName("push_close_authority")
                        .widgetChoose("keep_open")
                        .build();
                new OnlineReport.Builder(17).OnlineUserActionReport(userActionReport).submit();
                ReportProxy.logEvent(ContextUtil.getApplicationContext(), "closePushDialog", params);
                dialog.dismiss();
            }

            @Override
            public void onBtnCloseClick(Dialog dialog) {
                ReportProxy.logEvent(ContextUtil.getApplicationContext(), "closePushDialog", params);
                dialog.dismiss();
            }
        }).createDialog(getActivity(), StaticUiResourceManager.getInstance().getLocalResFilePath(YdPushUtil.getResTypeForPushCloseDialog()));
        dialog.show();
        OnlineUserActionReport userActionReport = new OnlineReport.UserActionReportBuilder().action(2)
                .widgetName("push_close_authority")
                .build();
        new OnlineReport.Builder(17).OnlineUserActionReport(userActionReport).submit();
        // Any dismissal, whichever button, clears the confirm appearance set by the touch
        // listener.
        dialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                pushButton.setDialogConfirmAppearance(false);
            }
        });
    }

    /**
     * If LockScreenManager says the tip dialog can't be shown, lock screen is enabled at once and
     * the switch synced. Otherwise the dialog decides. OK enables lock screen only on the two ROM
     * types RomUtil checks, and re-syncs the switch for just one of them. Close disables it.
     */
    private void confirmLockScreenDlg() {
        if (!LockScreenManager.getInstance().canShowLockScreenTipDlgInSettingPage(getActivity())) {
            UserConfig.getInstance().setEnableLockScreen(true);
            swbtnLockScreen.setChecked(LockScreenManager.getInstance().lockScreenSettingUiEnable());
            return;
        }
        Dialog dialog = new LockScreenTipDialog.LockScreenTipsDialogBuilder().setClickListener(new LockScreenTipDialog.ClickListener() {
            @Override
            public void onBtnOkClick(Dialog dialog) {
                if (RomUtil.isVivo() || RomUtil.isHuawei()) {
                    UserConfig.getInstance().setEnableLockScreen(true);
                    if (RomUtil.isHuawei()) {
                        swbtnLockScreen.setChecked(LockScreenManager.getInstance().lockScreenSettingUiEnable());
                    }
                }
            }

            @Override
            public void onBtnCloseClick(Dialog dialog) {
                UserConfig.getInstance().setEnableLockScreen(false);
            }
        }).createDialog(getActivity());
        dialog.show();
        new Report.Builder(2501)
                .page(17)
                .submit();
        // Clears the confirm appearance set by the lock-screen touch listener.
        dialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                swbtnLockScreen.setDialogConfirmAppearance(false);
            }
        });
    }

    public void onClearCache(View v) {
        asyncClearCacheFiles();
    }

    /**
     * Opens the font-size list and marks the dialog type, so onItemClick writes the font size.
     */
    public void onFontSize(View v) {
        mDlgType = DialogType.FONT_SIZE_SETTING;
        final ListView listView = new FontSizeSelectListView(mActivity);
        listView.setOnItemClickListener(this);
        mDlg = new AlertDialog.Builder(mActivity).setView(listView).create();
        mDlg.show();
    }

    /**
     * Closes whichever list dialog is open, then applies the chosen row to the setting named by
     * mDlgType. In both branches, row 4 and the current value are ignored. A font choice goes to
     * FontUtil and the font_size key and is reported; an image choice goes to
     * ImageUtil.loadingImage and the loading_image key. Example: current font 1, row 2 chosen, so
     * 2 is stored and the hint text updated.
     */
    @Override
    public void onItemClick(AdapterView<?> adapter, View view, int position, long id) {
        if (mDlg != null && mDlg.isShowing()) {
            mDlg.dismiss();
            mDlg = null;
        }

        if (mDlgType == DialogType.FONT_SIZE_SETTING) {
            if (FontUtil.getFontSize() == position) {
                return;
            }
            if (position == 4) {
                return;
            }
            FontUtil.setFontSize(position);
            SettingsUtil.writeInt("font_size", position);
            displaySelectedFontSize();
            // Casts the host activity to ReportPage to get its page id for the report.
            YdReportHelper.reportSimpleActionWithLocation(3107, ((ReportPage) getActivity()).getPageEnumId(), 0);
            ReportProxy.logEvent(ContextUtil.getApplicationContext(), "fontSize");
        } else {
            if (position == 4) {
                return;
            }
            if (ImageUtil.loadingImage == position) {
                return;
            }
            ImageUtil.loadingImage = position;
            SettingsUtil.writeInt("loading_image", position);
            displayLoadImageSetting();
            ReportProxy.logEventWithParam(ContextUtil.getApplicationContext(), "showImage", "option", String.valueOf(position));
        }
    }

    /**
     * Values 0 to 3 each map to a hint string; any other value leaves the text as it was.
     */
    private void displaySelectedFontSize() {
        switch (FontUtil.getFontSize()) {
            case 0:
                mTextViewSizeHint.setText(2131886766);
                break;
            case 1:
                mTextViewSizeHint.setText(2131886765);
                break;
            case 2:
                mTextViewSizeHint.setText(2131886764);
                break;
            case 3:
                mTextViewSizeHint.setText(2131886767);
                break;
        }
    }

    /**
     * Opens the app recommendation screen with the slide transition used throughout this class and
     * logs the launch.
     */
    public void onAppRecommendation(View v) {
        Intent intent = new Intent(mActivity, AppRecommendationActivity.class);
        startActivity(intent);
        getActivity().overridePendingTransition(2130772094, 2130772107);
        ReportProxy.logEvent(ContextUtil.getApplicationContext(), "launchAppRecommendation", "setting");
    }

    /**
     * Copies the log wrapper's answer for TAG at level 2 into the ad log flag. onAbout runs it
     * before opening the about page.
     */
    private void updateLogSettings() {
        boolean on = Log.isLoggable(TAG, 2);
        AdvertisementUtil.logEnabled = on;
    }

    public void onAbout(View v) {
        Intent intent = new Intent(mActivity, AboutActivity.class);
        updateLogSettings();
        startActivity(intent);
        getActivity().overridePendingTransition(2130772094, 2130772107);
    }

    public void onLaunchTest(View v) {
        Intent intent = new Intent(mActivity, MainTestActivity.class);
        startActivity(intent);
        getActivity().overridePendingTransition(2130772094, 2130772107);
    }

    /**
     * Reuses the stored size when it is above 0 and RefreshControlUtil says the cache-size
     * operation doesn't need a refresh yet; otherwise it shows the spinner and computes the size
     * in CacheTasks. Example: mCacheSize 50 within the refresh window shows 50M without touching
     * disk.
     */
    private void asyncGetCacheSizeInfo() {
        if (mCacheSize > 0 && !RefreshControlUtil.checkNeedUpdate(RefreshControlUtil.OPERATION.CACULATE_CACHE, false)) {
            mTextViewCacheSize.setText(String.format("%dM", mCacheSize));
        } else {
            mView.findViewById(2131362760).setVisibility(View.VISIBLE);
            mTextViewCacheSize.setVisibility(View.GONE);
            new CacheTasks().execute(CacheTasks.TASK_CACHE_SIZE);
        }
    }

    private void asyncClearCacheFiles() {
        new CacheTasks().execute(CacheTasks.TASK_CLAR_CACHE);
    }

    /**
     * Runs on an io thread through CacheTasks. It adds the sizes of the external cache base
     * directory and the download manager's cache root, then divides by 1024*1024 with integer
     * division, so the result is whole megabytes rounded down: 52,428,800 bytes gives 50, and
     * 1,000,000 bytes gives 0. A null base path gives 0 without scanning the download root.
     */
    private long getCacheSize() {
        mCacheSize = 0;
        String basePath = StorageUtil.getExternalCacheBasePath();

        if (basePath == null) {
            mCacheSize = 0;
        } else {
            long cacheSizeSize = StorageUtil.dirSize(new File(basePath));
            mCacheSize += cacheSizeSize;
            cacheSizeSize = StorageUtil.dirSize((YDDownloadManager.Companion.getInstance().getCacheRoot()));
            mCacheSize += cacheSizeSize;

            mCacheSize = mCacheSize / (1024 * 1024);
        }

        // Saves the operation time in both cases, so asyncGetCacheSizeInfo can reuse the value
        // until RefreshControlUtil calls for a refresh.
        RefreshControlUtil.saveLastOperationTime(RefreshControlUtil.OPERATION.CACULATE_CACHE);
        return mCacheSize;
    }


    /**
     * Deletes the internal users cache folder and recreates it empty. It then clears the image
     * loader's disk cache, the external cache directory when there is one and the video caches,
     * and resets two update package flags. An exception skips the remaining cleanup steps without
     * being reported.
     */
    private void clearCacheFiles() {
        try {

            String cachePath = StorageUtil.getInternalCacheBasePath();
            String userCachePath = cachePath + "/users";
            File usersDirectory = new File(userCachePath);
            StorageUtil.deleteRecursive(usersDirectory);
            // Recreates the folder, so it still exists, empty, after the delete.
            usersDirectory.mkdirs();

            ImageLoaderMgr.getInstance().clearDiskCache();

            String extCachePath = StorageUtil.getExternalCacheBasePath();
            if (extCachePath != null) {
                StorageUtil.deleteFileRecursive(new File(extCachePath));
            }

            VideoUtil.clearCache();
            PreVideoTempUrlCache.INSTANCE.clear();

            SettingsUtil.writeBoolean("client_update_pkg_download_available",
                    true);
            SettingsUtil.writeBoolean("client_update_pkg_install_available",
                    false);

        } catch (Exception ex) {
            // just catch it
        }

        RefreshControlUtil.saveLastOperationTime(RefreshControlUtil.OPERATION.CACULATE_CACHE);
        // CacheTasks shows 0M when the clear finishes. Because 0 fails the reuse check, the next
        // resume rescans the disk.
        mCacheSize = 0;
    }

    /**
     * Dispatches on the clicked view's id; ids not listed fall through to the empty default.
     */
    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case 2131362755:
                onClearCache(view);
                break;
            case 2131363608:
                onFontSize(view);
                break;
            case 2131367199:
                onUpdateCheck(view);
                break;
            case 2131361818:
                onAbout(view);
                break;
            case 2131366485:
                onLaunchTest(view);
                break;
            case 2131363869:
                onSetImageLoading(view);
                break;
            case 2131362369:
                getActivity().finish();
                break;
            case 2131365463:
                recommendOurApp();
                break;
            case 2131364556:
                // Opens login with REQUEST_NORMAL_LOGIN and no listener; onActivityResult handles
                // the result.
                ApiServiceManager.get(AccountApiService.class).launchNormalLoginActivityWithListener(getActivity(), null,
                        REQUEST_NORMAL_LOGIN, NormalLoginPosition.SETTING_LOGIN);
                break;
            case 2131362253:
                new Report.Builder(3161)
                        .submit();
                ReportProxy.logEvent(
                        ContextUtil.getApplicationContext(),
                        "A_ClickAccountSetting");
                // Reports the click through two channels, then opens the account binding screen.
                ApiServiceManager.get(AccountApiService.class).launchBindMobileActivity(getContext());
                break;
            case 2131366162:
                ARouterWrapper.getInstance().build("/m/skin_loader").navigation();
                break;
            case 2131367225:
                launchUserQrActivity();
                break;
            case 2131364568:
                onSignOff();
                break;
            case 2131363299:
                editProfile();
                break;
            case 2131363067:
                onCloseDebug();
                break;
            case 2131365743:
                QrUtils.startScan((Activity) getContext());
                break;
            case 2131363815:
                homeSettingAction();
                break;
            case 2131362267:
                BlockManagementActivity.launch(mActivity);
                break;
            case 2131363184:
                DownloadPersonalInfoActivity.launch(mActivity);
                break;
            case 2131365135:
                PermissionSettingActivity.Companion.launch(mActivity);
                break;
            case 2131365387:
                onClickPurChaseRecord();
                break;
            case 2131363181:
                onClickDownloadManager();
                break;
            case 2131365533:
                onCLickRestartDialog();
                break;
            case 2131365263:
                openPrivacyDeclarePage();
                break;
            case 2131365756:
                openSDKPage();
                break;
            case 2131365160:
                openPersonalInfoCollectionList();
                break;
            case 2131366564:
                openThirdInfoCollectionList();
                break;
            default:
        }
    }

    /**
     * Opens the privacy page in the in-app web view with the shared slide transition.
     */
    private void openPrivacyDeclarePage() {
        Intent intent = new Intent(mActivity, HipuWebViewActivity.class);
        if (!NetworkUtil.isNetworkAvailable()) {
            intent.putExtra("url", "http://www.newsapp.example/landing_privacy");
        } else {
            intent.putExtra("url", "http://www.newsapp.example/landing_privacy");
        }
        startActivity(intent);
        mActivity.overridePendingTransition(2130772094,
                2130772107);
    }

    /**
     * Opens the SDK list in the in-app web view. When no network is available, a prompt string is
     * shown before the web view starts.
     */
    private void openSDKPage() {
        Intent intent = new Intent(mActivity, HipuWebViewActivity.class);
        if (!NetworkUtil.isNetworkAvailable()) {
            CustomizedToastUtil.showPrompt(2131886121, false);
        } else {
            intent.putExtra("url", "https://www.newsapp.example/thirdparty_sdk");
        }
        startActivity(intent);
        mActivity.overridePendingTransition(2130772094,
                2130772107);
    }

    /**
     * Same pattern as openSDKPage, for the personal information collection list.
     */
    private void openPersonalInfoCollectionList() {
        Intent intent = new Intent(mActivity, HipuWebViewActivity.class);
        if (!NetworkUtil.isNetworkAvailable()) {
            CustomizedToastUtil.showPrompt(2131886121, false);
        } else {
            intent.putExtra("url", "https://www.newsapp.example/landing_information");
        }
        startActivity(intent);
        mActivity.overridePendingTransition(2130772094,
                2130772107);
    }

    /**
     * Same pattern as openSDKPage, for the third-party sharing list.
     */
    private void openThirdInfoCollectionList() {
        Intent intent = new Intent(mActivity, HipuWebViewActivity.class);
        if (!NetworkUtil.isNetworkAvailable()) {
            CustomizedToastUtil.showPrompt(2131886121, false);
        } else {
            intent.putExtra("url", "https://www.newsapp.example/thirdparty_share");
        }
        startActivity(intent);
        mActivity.overridePendingTransition(2130772094,
                2130772107);
    }


    /**
     * Asks for confirmation. The right button clears the permission flag in GlobalConfig, signs
     * the user off and finishes the host activity. Exceptions while building or showing the dialog
     * are caught.
     */
    private void onCLickRestartDialog() {
        try {
            SimpleDialog.SimpleListener simpleListener = new SimpleDialog.SimpleListener() {
                @Override
                public void onBtnLeftClick(Dialog dialog) {
                    dialog.dismiss();
                }

                @Override
                public void onBtnRightClick(Dialog dialog) {
                    dialog.dismiss();
                    GlobalConfig.getInstance().setAllowGxbPermission(false);
                    ApiServiceManager.get(AppApiService.class).doSignOff(getContext());
                    getActivity().finish();
                }
            };
            new SimpleDialog.SimpleDialogBuilder()
                    .setMessage(getString(2131887670))
                    .setLeftBtnStr(getString(2131886136))
                    .setRightBtnStr(getString(2131886171))
                    .setSimpleListener(simpleListener)
                    .createDialog(getContext())
                    .show();
        } catch (Exception exception) {

        }
    }

    /**
     * If channel -999 is already home, only a toast shows. Otherwise a confirm dialog's right
     * button calls the channel API to make it the home page. Success sets isPopularChannelHome and
     * HomePageSettingConfig.currentChannelId, so later taps take the toast path. Both outcomes log
     * click_HomeSettingCard with success set to true or false.
     */
    private void homeSettingAction() {
        if (isPopularChannelHome) {
            CustomizedToastUtil.showPrompt(2131886843, true);
        } else {
            new SimpleDialog.SimpleDialogBuilder()
                    .setMessage(getResources().getString(2131886844))
                    .setMessageGravity(1)
                    .setLeftBtnStr(getResources().getString(2131887270))
                    .setRightBtnStr(getResources().getString(2131888400))
                    .setSimpleListener(new SimpleDialog.SimpleListener() {
                        @Override
                        public void onBtnLeftClick(Dialog dialog) {
                            dialog.dismiss();
                        }

                        @Override
                        public void onBtnRightClick(final Dialog dialog) {
                            // Returns early when ClickUtil reports a fast click within a 500 ms
                            // window.
                            if (ClickUtil.isFastClick(500L)) {
                                return;
                            }
                            ApiGenerator.createApi(ChannelApi.class)
                                    .setAsHome("-999", "g181")
                                    .compose(ApiDispatcher.applyObserveOnMainThreadWithDefaultRetry(SettingsFragment.this))
                                    .subscribe(new Observer<EmptyBean>() {
                                        @Override
                                        public void onSubscribe(Disposable d) {

                                        }

                                        @Override
                                        public void onNext(EmptyBean result) {
                                            CustomizedToastUtil.showPrompt("操作成功", true);
                                            isPopularChannelHome = true;
                                            HomePageSettingConfig.currentChannelId = "-999";
                                            new Report.Builder(4003)
                                                    .page(17)
                                                    .card(1059)
                                                    .channelFromId("-999")
                                                    .submit();
                                            HashMap<String, String> exposureParams = new HashMap<>();
                                            exposureParams.put("channelFromId", "-999");
                                            exposureParams.put("success", "true");
                                            ReportProxy.logEvent(ContextUtil.getApplicationContext(), "click_HomeSettingCard", exposureParams);
                                        }

                                        @Override
                                        public void onError(Throwable e) {
                                            CustomizedToastUtil.showPrompt("操作失败，请检查网络后重试", true);
                                            HashMap<String, String> exposureParams = new HashMap<>();
                                            exposureParams.put("channelFromId", "-999");
                                            exposureParams.put("success", "false");
                                            ReportProxy.logEvent(ContextUtil.getApplicationContext(), "click_HomeSettingCard", exposureParams);
                                        }

                                        @Override
                                        public void onComplete() {

                                        }
                                    });
                            // Dismissed right after subscribing; the toast reports the result when
                            // it arrives.
                            dialog.dismiss();
                        }
                    })
                    .createDialog(getContext())
                    .show();
        }
    }

    /**
     * Guests are sent to login with a listener that opens the purchase record after success, but
     * only if the activity is still alive. Signed-in users go straight to the purchase record with
     * the slide transition.
     */
    public void onClickPurChaseRecord() {

        HipuAccount mAccount = GlobalDataCache.getInstance().getActiveAccount();
        if (mAccount.isGuestAccount()) {
            ApiServiceManager.get(AccountApiService.class).launchNormalLoginActivityWithListener(mActivity, new OnLoginStateListener() {
                        @Override
                        public void onLoginSuccess(Intent data) {
                            if (mActivity == null || mActivity.isFinishing()) {
                                return;
                            }
                            Intent intent = new Intent(mActivity, PurchaseRecordActivity.class);
                            mActivity.startActivity(intent);

                        }

                        @Override
                        public void onLoginCancel() {

                        }
                    },
                    -1, NormalLoginPosition.PURCHASE_RECORD);
        } else {
            Intent intent = new Intent(mActivity, PurchaseRecordActivity.class);
            mActivity.startActivity(intent);
            mActivity.overridePendingTransition(2130772094,
                    2130772107);
        }
    }

    /**
     * Opens the download manager screen with the shared slide transition.
     */
    public void onClickDownloadManager() {
        Intent intent = new Intent(mActivity, DownloadManagerActivity.class);
        mActivity.startActivity(intent);
        mActivity.overridePendingTransition(2130772094,
                2130772107);
    }

    /**
     * Hides the debug row, turns off file logging and uploads the collected log.
     */
    private void onCloseDebug() {
        if (mDebugView != null) {
            mDebugView.setVisibility(View.GONE);
        }
        LogUtils.enableLogToFile(false);
        UploadLogHelper.upload();
    }


    /**
     * Signed in means the active account is not a guest account.
     */
    private boolean isUserLogin() {
        HipuAccount account = GlobalDataCache.getInstance().getActiveAccount();
        return !account.isGuestAccount();
    }


    private void handleOfflineDownload() {
        startActivity(new Intent(getActivity(), OfflineDownloadActivity.class));
        getActivity().overridePendingTransition(2130772094, 2130772107);

    }

    private void launchUserQrActivity() {
        UserQrActivity.launchActivity(getActivity());
    }

    /**
     * Service callback: shows the service's error message as a prompt.
     */
    @Override
    public void onError(int code, String message) {
        CustomizedToastUtil.showPrompt(message, false);
    }

    /**
     * Service callback: shows a fixed completion string as a prompt.
     */
    @Override
    public void onCompleted() {
        CustomizedToastUtil.showPrompt(getString(2131887330), true);
    }

    /**
     * Asks the service for total progress while this fragment is its callback; the no-op callback
     * installed in onPause answers false.
     */
    @Override
    public boolean needTotalProgress() {
        return true;
    }

    @Override
    public void onOperationProgress(String request, String channelName, int progress) {
    }

    /**
     * Shows the spinner, which mUpdateCheckListener.onCheckFinished later hides, then starts a
     * manual check with both flags true.
     */
    public void onUpdateCheck(View v) {
        showCheckUpdateProgress(true);
        new CheckAvailableUpdateUtil(mActivity,
                mUpdateCheckListener,
                true,
                true).checkUpdateManually();
    }

    /**
     * Swaps the update row's spinner and icon: on shows the spinner, off shows the icon.
     */
    private void showCheckUpdateProgress(boolean on) {
        ProgressBar progressBar = (ProgressBar) mView.findViewById(2131362707);
        ImageView imageView = (ImageView) mView.findViewById(2131362704);

        if (on) {
            progressBar.setVisibility(View.VISIBLE);
            imageView.setVisibility(View.GONE);
        } else {
            progressBar.setVisibility(View.GONE);
            imageView.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Looks the text view up again on each call and maps ImageUtil.loadingImage values 0 to 3 to a
     * label; other values leave it unchanged.
     */
    private void displayLoadImageSetting() {
        mTextViewImageSetting = (TextView) mView.findViewById(2131363895);
        switch (ImageUtil.loadingImage) {
            case 0:
                mTextViewImageSetting.setText(2131886986);
                break;
            case 1:
                mTextViewImageSetting.setText(2131886987);
                break;
            case 2:
                mTextViewImageSetting.setText(2131886992);
                break;
            case 3:
                mTextViewImageSetting.setText(2131886989);
                break;
        }
    }

    /**
     * Opens the image-loading list and marks the dialog type, so onItemClick writes the image
     * setting.
     */
    public void onSetImageLoading(View v) {
        mDlgType = DialogType.IMAGE_LOAD_SETTING;
        final ListView listView = new ImageLoadSelectListView(mActivity);
        listView.setOnItemClickListener(this);
        mDlg = new AlertDialog.Builder(mActivity).setView(listView).create();
        mDlg.show();
    }

    /**
     * Shows the share sheet with the app-share adapter under the channel id RecommendToFriend.
     */
    private void recommendOurApp() {
        AppShareDataAdapter shareAdapter = new AppShareDataAdapter();

        ShareFragment.newInstance(new ShareFragment.ArgumentBuilder()
                .shareDataAdapter(shareAdapter)
                .channelId("RecommendToFriend"))
                .show(getFragmentManager(), null);
    }

    /**
     * A successful login result refreshes the login rows and reinitializes push and the two
     * helpers below. Request code 1000 hands the result to LockScreenOverlayUtil: success enables
     * lock screen and re-syncs the switch, and failure disables it.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);
        switch (requestCode) {
            case REQUEST_NORMAL_LOGIN:
                // Only RESULT_OK counts; any other result changes nothing.
                if (resultCode == Activity.RESULT_OK) {
                    updateLoginStatus();
                    // After login, push is initialized again.
                    PushHelper.getInstance().initPush();
                    UmengCommonHelper.init();
                    UmengPushDelegate.getInstance(ContextUtil.getContext()).init(true);
                }
                break;
            case 1000:
                LockScreenOverlayUtil.onActivityResult(getActivity(), requestCode, resultCode,
                        new LockScreenOverlayUtil.OnLockScreenOpenListener() {
                            @Override
                            public void onSuccess() {
                                UserConfig.getInstance().setEnableLockScreen(true);
                                swbtnLockScreen.setChecked(LockScreenManager.getInstance().lockScreenSettingUiEnable());
                            }

                            @Override
                            public void onFailure() {
                                UserConfig.getInstance().setEnableLockScreen(false);
                            }
                        });
                break;

            default:
                break;
        }
    }

    /**
     * Shows the logout dialog. Its confirm callback signs off and finishes the host activity
     * through doSignOff.
     */
    public void onSignOff() {
        final LogoutDialog logoutDialog = new LogoutDialog(getContext());
        logoutDialog.setmListener(dialog -> doSignOff());
        logoutDialog.show();
    }

    private void editProfile() {
        if (getActivity() != null) {
            EditProfilePageActivity.launch(getActivity());
        }
    }

    private void doSignOff() {
        ApiServiceManager.get(AppApiService.class).doSignOff(getContext());
        getActivity().finish();
    }

    /**
     * Replaces the service callback with a no-op one whose needTotalProgress is false, so the
     * service no longer calls into this paused fragment. Then it unbinds the connection bound in
     * onResume.
     */
    @Override
    public void onPause() {
        super.onPause();
        if (mService != null) {
            mService.setCallback(new OfflineDownloadService.Callback() {

                @Override
                public void onOperationProgress(String request, String channelName,
                                                int progress) {

                }

                @Override
                public void onError(int code, String message) {

                }

                @Override
                public void onCompleted() {

                }

                @Override
                public boolean needTotalProgress() {
                    return false;
                }
            });
        }
        getActivity().unbindService(mServiceConn);
    }

    /**
     * Undoes both steps from onAttach: mAttached stops updateLoginStatus, and EventBus stops
     * delivering events.
     */
    @Override
    public void onDetach() {
        mAttached = false;
        EventBus.getDefault().unregister(this);
        super.onDetach();
    }

    /**
     * Marks the fragment attached and subscribes it to EventBus; onDetach undoes both.
     */
    @Override
    public void onAttach(Context context) {
        mAttached = true;
        EventBus.getDefault().register(this);
        super.onAttach(context);
    }

    /**
     * Delivered on the main thread. A skin event refreshes the skin name, including the one this
     * fragment posts from the night switch, and a login event refreshes the login rows.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(IBaseEvent event) {
        if (event instanceof SkinLoaderEvent) {
            changeSkin();
        }
        if (event instanceof LoginEvent) {
            updateLoginStatus();
        }

    }

    /**
     * Refreshes the skin name label from the current skin type's UI strategy, the same lookup
     * onCreateView uses.
     */
    private void changeSkin() {
        SkinLoaderProvider.getInstance().getSecondaryColor();
        skinName.setText(SkinLoaderUIUtil.getSKinUIStrategy(SkinLoaderManager.getInstance().getCurrentSkinTypeId()).getCurrentSkinName());
    }

    /**
     * Runs a cache task off the main thread. execute wraps the work in a Callable on the io
     * scheduler and delivers results on the main thread. onSubscribe runs on the calling thread
     * and shows the spinner; onComplete hides it and prints mCacheSize. The display reads the
     * field, not the value the Callable emits.
     */
    public class CacheTasks {
        /**
         * Task codes accepted by execute; any other value does no work and emits 0.
         */
        public static final int TASK_CACHE_SIZE = 1;
        public static final int TASK_CLAR_CACHE = 2;

        private CacheTasks() {
        }

        public void execute(final int task) {
            Observable.fromCallable(new Callable<Long>() {
                @Override
                public Long call() {
                    switch (task) {
                        case TASK_CACHE_SIZE:
                            // getCacheSize also stores the result in mCacheSize, which onComplete
                            // prints.
                            return getCacheSize();
                        case TASK_CLAR_CACHE:
                            clearCacheFiles();
                            break;
                    }
                    return 0L;
                }
            }).subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Observer<Long>() {
                        @Override
                        public void onSubscribe(Disposable d) {
                            // Same spinner that asyncGetCacheSizeInfo shows, so a clear started
                            // from the cache row also hides the size text while it runs.
                            ProgressBar loading = (ProgressBar) mView.findViewById(2131362760);
                            mTextViewCacheSize.setVisibility(View.GONE);
                            loading.setVisibility(View.VISIBLE);
                        }

                        @Override
                        public void onNext(Long value) {

                        }

                        @Override
                        public void onError(Throwable e) {

                        }

                        @Override
                        public void onComplete() {
                            ProgressBar progressBar = (ProgressBar) mView.findViewById(2131362760);
                            if (progressBar != null) {
                                progressBar.setVisibility(View.GONE);
                            }
                            if (mTextViewCacheSize != null) {
                                mTextViewCacheSize.setVisibility(View.VISIBLE);
                                // Formats the long megabyte count with %d, so 50 shows as 50M and
                                // a finished clear shows 0M.
                                mTextViewCacheSize.setText(String.format("%dM", mCacheSize));
                            }
                        }
                    });
        }
    }
}
