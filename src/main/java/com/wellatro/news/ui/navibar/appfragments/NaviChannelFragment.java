/*
 * The news-channel page of the home navigation bar: on top of AppBaseFragment's pager, tabs and
 * toolbar, it adds push-permission prompts, a one-time video-news-mode offer, a floating buoy ad,
 * skin and festival backgrounds, and insight-channel tips. onCreateView wires the expand button
 * and reports the push switches. onVisibleToUser runs the prompt chain, where togglePushDialog
 * shows at most one of its dialogs per call and falls back to the news-mode dialog. onResume
 * follows up after a trip to the system notification settings, using the flags isSystemBack,
 * isPushOneDialogShowed and pushOpenDialogIsShowed. Main-thread EventBus subscribers redo the
 * toolbar, background and tabs when skin, news-mode, interest or insight events arrive.
 */
package com.wellatro.news.ui.navibar.appfragments;

import com.jalrelia.wellatro.R;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.DecelerateInterpolator;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.Nullable;
import androidx.core.graphics.drawable.DrawableCompat;

import com.google.gson.JsonObject;
import com.umeng.analytics.MobclickAgent;
import com.wellatro.ad.buoy.BuoyAdEntry;
import com.wellatro.ad.ui.event.FloatingAdEvent;
import com.wellatro.ad.ui.event.IBaseAdEvent;
import com.wellatro.ad.ui.floating.FloatingRealTimeAdHelper;
import com.wellatro.apidatasource.api.doc.DocApi;
import com.wellatro.network.ApiDispatcher;
import com.wellatro.network.ApiGenerator;
import com.wellatro.network.listener.ApiListenerWrapper;
import com.wellatro.news.common.util.ReportGuestFirstEnterOnlineUtils;
import com.wellatro.news.common.util.ToastUtils;
import com.wellatro.news.data.Group;
import com.wellatro.news.event.IBaseEvent;
import com.wellatro.news.event.channel.InterestAllDeleteEvent;
import com.wellatro.news.event.doc.SkinLoaderEvent;
import com.wellatro.news.event.ui.InsightMessageUpdateEvent;
import com.wellatro.news.event.ui.NewsModeChangeEvent;
import com.wellatro.news.event.ui.P2RStateEvent;
import com.wellatro.news.lockscreen.permission.PermissionSettingUtil;
import com.wellatro.news.preference.GlobalConfig;
import com.wellatro.news.preference.UserConfig;
import com.wellatro.news.push.YdPushUtil;
import com.wellatro.news.ui.content.HipuWebViewActivity;
import com.wellatro.news.ui.interestsplash.event.GroupSortFinishEvent;
import com.wellatro.news.ui.interestsplash.event.InterestChoiceFinishEvent;
import com.wellatro.news.ui.message.UpdateFlagsUtil;
import com.wellatro.news.ui.navibar.GameDialog;
import com.wellatro.news.ui.navibar.GroupDataManager;
import com.wellatro.news.ui.navibar.NavibarHomeActivity;
import com.wellatro.news.ui.navibar.PopularChannelNewLocationHint;
import com.wellatro.news.ui.navibar.homebottom.event.UpdateTopBarEvent;
import com.wellatro.news.ui.navibar.infobar.TopInfoBar;
import com.wellatro.news.ui.navibar.infobar.TopInfoBarV2;
import com.wellatro.news.ui.navibar.infobar.UpdateHotWordEvent;
import com.wellatro.news.ui.newslist.newstructure.channel.hot.presentation.HotChannelPresenter;
import com.wellatro.news.ui.navibar.insight.InsightChannelReadyEvent;
import com.wellatro.news.ui.navibar.insight.InsightChannelTipManager;
import com.wellatro.news.ui.navibar.insight.channeltip.InsightChannelTipEvent;
import com.wellatro.news.ui.navibar.navigation.ChannelEnterManager;
import com.wellatro.news.ui.newslist.newstructure.channel.popular.presentation.PopularChannelFragment;
import com.wellatro.news.ui.readchannelhistory.ReadChannelHistoryView;
import com.wellatro.news.ui.skin.SkinLoaderProvider;
import com.wellatro.news.ui.widgets.dialog.PushOneDialog;
import com.wellatro.news.ui.widgets.dialog.PushOpenTipDialog;
import com.wellatro.news.ui.widgets.dialog.VideoNewsModeDialog;
import com.wellatro.news.util.CacheUtil;
import com.wellatro.news.util.ContextUtil;
import com.wellatro.news.util.DensityUtil;
import com.wellatro.news.util.LogUtils;
import com.wellatro.news.util.PopupTipsManager;
import com.wellatro.news.util.PushHelper;
import com.wellatro.news.util.ResourceUtil;
import com.wellatro.news.util.SchemeUtil;
import com.wellatro.news.util.TimeCountUtil;
import com.wellatro.news.util.TouchDelegateUtil;
import com.wellatro.news.util.nightmodereceiver.INightModeObserver;
import com.wellatro.news.util.nightmodereceiver.NightModeObservable;
import com.wellatro.news.voice.event.AudioPlayFloatingViewEvent;
import com.wellatro.news.voice.player.PlayerManager;
import com.wellatro.nightmode.preference.NightModeConfig;
import com.wellatro.nightmode.widget.YdFrameLayout;
import com.wellatro.nightmode.widget.YdImageView;
import com.wellatro.nightmode.widget.YdRelativeLayout;
import com.wellatro.report.OnlineReport;
import com.wellatro.report.Report;
import com.wellatro.report.ReportProxy;
import com.wellatro.ugc.upload.ui.loading.UVUDensityUtil;

import java.util.Objects;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONObject;

import wellatro.data.rawlog.online.nano.OnlineUserActionReport;

/**
 * 新闻频道
 */
public class NaviChannelFragment extends AppBaseFragment implements INightModeObserver {

    /**
     * Simple class name; getDetailedTag returns it and the event log lines use it.
     */
    private static final String TAG = NaviChannelFragment.class.getSimpleName();
    /**
     * Badge over the expand button. onVisibleToUser shows it while determineChannelEditBntNeedFlag
     * is true and otherwise makes it INVISIBLE, so it keeps its place in the layout. Taps on it
     * open the channel list like the button does.
     */
    private ImageView mChannelExpandBtnNewIcon;
    private View mChannelExpandBtn;//频道展开按钮
    /**
     * Arrow icon of the channel bar; setSpecialBackground re-tints it for festival skins and
     * restores it afterwards.
     */
    private ImageView mChannelNavigation; //频道展开按钮
    /**
     * Shown only while no news mode has been chosen (mode -1) and no dialog, audio, full-screen
     * video or buoy ad is active; see showVideoNewsModeButton.
     */
    private ImageView mVideoNewsModeButton;
    /**
     * Created on first use in updateNewsModeBg and reused after that; it goes in at index 0 of the
     * root view, so it is drawn beneath the other children.
     */
    private YdImageView bgProfileVideoNews;
    /**
     * Set to true when a dialog sends the user to the system notification settings. onResume reads
     * it to decide on a follow-up when the user comes back.
     */
    private boolean isSystemBack = false;
    /**
     * Counts the first visible calls. The game dialog is attempted only from the third call
     * onward, and the counter stops at 2, so it cannot overflow.
     */
    private short gameDialogTryTimes;
    /**
     * Spacer above the toolbar that the "advertise" skin uses; it is created once in
     * updateToolbarStatus and is added or removed as the skin type changes.
     */
    private View toolbarEmptyView;
    /**
     * True once togglePushDialog has shown a PushOneDialog in this instance; onResume requires it
     * before any follow-up.
     */
    public boolean isPushOneDialogShowed;
    /**
     * True after onResume has shown the PushOpenTipDialog, which keeps the first follow-up branch
     * from showing the tip again; the second branch resets it once push is on.
     */
    private boolean pushOpenDialogIsShowed;
    /**
     * Updated from P2RStateEvent in onEventMainThread(IBaseEvent) and read through isRefreshing.
     */
    private boolean mRefreshing;
    /**
     * Tells the buoy ad code which frame to insert its view into (this page's root view) and which
     * context to use. showBuoyAd, closeBuoyAd and popularChange drive it.
     */
    private final BuoyAdEntry buoyAdEntry = new BuoyAdEntry() {
        @Override
        public int getInsertedFrameLayoutResourceId() {
            return R.id.navi_channel_fragment_root_view;
        }

        @Override
        public Context getContext() {
            // Returns the host activity, which is null once the fragment is detached; onDetach
            // stops the ad before that matters.
            return NaviChannelFragment.this.getActivity();
        }
    };


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Set before any of the base views are built.
        pageName = "uiNaviChn";
        ReportGuestFirstEnterOnlineUtils.reportFirstOpenAppOnlineEnterPage(1);
        // The end/start pair brackets the view setup below, and the next end call, named
        // navi_fragment_create_end, covers the work in between.
        TimeCountUtil.end("launch_totaltime", "navi_fragment_create");
        TimeCountUtil.start("launch_totaltime");
        // The hint is enabled only on the page whose group from-id is "g181"; onVisibleToUser
        // repeats this each time the page becomes visible.
        PopularChannelNewLocationHint.setEnable(TextUtils.equals(mGroupFromId, "g181"));
        View view = inflateView(inflater, container, R.layout.a_navi_fragment);
        // The cast assumes that the root of a_navi_fragment is a FrameLayout; any other root type
        // throws ClassCastException here.
        initCommonUI((FrameLayout) view, TopInfoBar.DEFAULT_TOPINFOBARDESCRIPTION);

        // Opens the channel list from the icon and the expand button
        View.OnClickListener channelExpandOnClickListener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onChannelExpandButtonClick(v);
            }
        };

        // The background is chosen here from the current night-mode setting; later switches come
        // through onNightModeChange, which applies the same two colors.
        if (NightModeConfig.getInstance().getNightMode()) {
            mRootView.setBackgroundColor(getContext().getResources().getColor(R.color.bg_e000));
        } else {
            mRootView.setBackgroundColor(getContext().getResources().getColor(R.color.bg_white));
        }
        mChannelExpandBtnNewIcon = view.findViewById(R.id.channel_expand_btn_new_icon);
        // Hidden until onVisibleToUser checks the channel flags.
        mChannelExpandBtnNewIcon.setVisibility(View.INVISIBLE);
        mChannelExpandBtnNewIcon.setOnClickListener(channelExpandOnClickListener);
        mChannelExpandBtn = view.findViewById(R.id.channel_expand_btn);
        mChannelNavigation = view.findViewById(R.id.channel_navigation);
        mVideoNewsModeButton = view.findViewById(R.id.channel_news_mode);
        // Returns at once if the context or mRootView is not yet available.
        updateNewsModeBg();

        // The cast truncates the density: at 2.75 it becomes 2, so the touch expansions below come
        // to 14, 40, 6 and 6 px instead of the scaled values.
        final int density = (int) DensityUtil.getDensity();

        // Increase clickable area, after layout, when the button has its bounds. The parent
        // forwards touches that fall inside the area to the expand button. A parent holds one
        // TouchDelegate, so setting another one replaces this one.
        TouchDelegateUtil.expandViewTouchDelegate(mChannelExpandBtn, 7 * density, 20 * density, 3 * density,
                3 * density);

        // Returning false leaves the touch unconsumed, so the click listener set below still
        // fires; onDetach clears this listener.
        mChannelExpandBtn.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                return false;
            }
        });

        // The icon and the button share one listener, so both open the channel list.
        mChannelExpandBtn.setOnClickListener(channelExpandOnClickListener);
        // Report 3009 goes out on every view creation, not on every time the page becomes visible.
        Report.Builder builder = new Report.Builder(3009);
        builder.submit();
        ReportProxy.logEvent(ContextUtil.getApplicationContext(), "NaviChannelFragment");
        TimeCountUtil.end("launch_totaltime", "navi_fragment_create_end");
        TimeCountUtil.start("launch_totaltime");

        {
            //在线上报push开关状态
            JsonObject custom = new JsonObject();
            // global_push_status is the system-level notification permission, and
            // notification_status is the app's own push switch in PushHelper. togglePushDialog
            // keys off the same two flags.
            if (YdPushUtil.isNotificationsEnabled()) {
                custom.addProperty("global_push_status", "ON");
            } else {
                custom.addProperty("global_push_status", "OFF");
            }

            if (PushHelper.getInstance().isPushEnabled()) {
                custom.addProperty("notification_status", "ON");
            } else {
                custom.addProperty("notification_status", "OFF");
            }

            // The status carries the JSON text, for example
            // {"global_push_status":"ON","notification_status":"OFF"}.
            OnlineUserActionReport userActionReport = new OnlineReport.UserActionReportBuilder()

                    .status(custom.toString())
                    .build();


            // The same report type is used for every push-dialog report in this class; only the
            // user-action fields differ.
            new OnlineReport.Builder(17)
                    .OnlineUserActionReport(userActionReport)
                    .submit();
        }

        // onNightModeChange is the callback; onDestroyView unregisters this fragment.
        NightModeObservable.getInstance().registerAsWeakReference(this);
        // The observer is bound to the view lifecycle, so LiveData stops calling it after the view
        // is destroyed. The toolbar is looked up on each change, and the null check covers a
        // container without a toolbar.
        PlayerManager.instance.getPauseLiveData().observe(getViewLifecycleOwner(), b -> {
            LogUtils.d("audioplay", "NaviChannelFragment Pause = " + b);
            TopInfoBarV2 topInfoBarV2 = mToolbarContainer.findViewById(R.id.toolBar);
            if (topInfoBarV2 != null) {
                topInfoBarV2.updateAudioPlayButton(b);
            }
        });
        return view;
    }

    @Override
    public void onNightModeChange(boolean nightMode) {
        // The toolbar is updated before the context check, so a skin change still applies while
        // the context is gone.
        updateToolbarStatus();
        // The observer can fire after the fragment has lost its context, and getResources would
        // fail then.
        if (getContext() != null) {
            if (nightMode) {
                mRootView.setBackgroundColor(getContext().getResources().getColor(R.color.bg_e000));
            } else {
                mRootView.setBackgroundColor(getContext().getResources().getColor(R.color.bg_white));
            }
        }
    }

    @Override
    public void onInVisibleToUser() {
        // Any exception while hiding the insight popup or destroying floating ads is logged and
        // swallowed, so leaving the page is never interrupted.
        try {
            super.onInVisibleToUser();
            InsightChannelTipManager.INSTANCE.hidePopupWindowOnTop(getActivity());
            FloatingRealTimeAdHelper.getInstance().destory();
        } catch (Exception e) {
            LogUtils.printStackTrace(e);
        }

    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The group data is checked against the base content container before the toolbar is set
        // up.
        checkGroupDataValid(mBaseContentContainer);
        updateToolbarStatus();
    }

    @Override
    public void onVisibleToUser() {
        super.onVisibleToUser();
        // Re-evaluated on each visit because another screen may have processed the flags in the
        // meantime.
        if (determineChannelEditBntNeedFlag()) {
            mChannelExpandBtnNewIcon.setVisibility(View.VISIBLE);
        } else {
            mChannelExpandBtnNewIcon.setVisibility(View.INVISIBLE);
        }

        // Push and news-mode dialogs are skipped when the app was opened from a deep link, so they
        // do not cover the linked content.
        if (!GlobalConfig.getInstance().getIsFromDeepLink()) {
            togglePushDialog();
        }
        // Runs after togglePushDialog, so a news-mode dialog opened there has already set
        // mNewsModeDialogShow and keeps the button hidden.
        showVideoNewsModeButton();
        showBuoyAd();
        // Only the third and later visits reach GameDialog.tryShow.
        tryShowGameDialog();

        PopularChannelNewLocationHint.setEnable(TextUtils.equals(mGroupFromId, "g181"));
        // The insight popup hidden in onInVisibleToUser is shown again, and a pending tip is
        // retried after it.
        InsightChannelTipManager.INSTANCE.visiblePopupWindowOnTop(getActivity());
        tryShowInsightChannelTip();
    }

    @Override
    public void onResume() {
        super.onResume();

        // requireNonNull throws if the fragment has no activity; a finishing activity skips both
        // follow-ups.
        if (!Objects.requireNonNull(getActivity()).isFinishing()) {
            // First return from settings after the PushOneDialog. If permission is still off, the
            // tip dialog is shown once; if it was granted, the app switch is turned on too. Trace:
            // open tapped, isSystemBack true, settings, resume with permission off, tip shown,
            // isSystemBack false; open tapped in the tip, isSystemBack true again, which arms the
            // second branch on the next resume.
            if (isSystemBack && !pushOpenDialogIsShowed && isPushOneDialogShowed) {
                if (!YdPushUtil.isNotificationsEnabled()) {
                    new PushOpenTipDialog.PushOpenTipDialogBuilder()
                            .setPushOpenClickListener(new PushOpenTipDialog.PushOpenClickListener() {
                                @Override
                                public void onBtnOpenClick(Dialog dialog) {
                                    dialog.dismiss();
                                    PermissionSettingUtil.GoNotificationSetting(getActivity());
                                    // Arms the second follow-up branch for when the user comes
                                    // back from settings a second time.
                                    isSystemBack = true;
                                    OnlineUserActionReport userActionReport = new OnlineReport.UserActionReportBuilder()
                                            .action(3)
                                            .widgetName("push_android_authority_1")
                                            .widgetChoose("open_push_authority")
                                            .build();
                                    new OnlineReport.Builder(17)
                                            .OnlineUserActionReport(userActionReport)
                                            .submit();
                                }

                                @Override
                                public void onBtnCloseClick(Dialog dialog) {
                                    OnlineUserActionReport userActionReport = new OnlineReport.UserActionReportBuilder()
                                            .action(3)
                                            .widgetName("push_android_authority_1")
                                            .widgetChoose("close")
                                            .build();
                                    new OnlineReport.Builder(17)
                                            .OnlineUserActionReport(userActionReport)
                                            .submit();
                                    dialog.dismiss();

                                }
                            }).setPushOpenTitle1(getString(2131887355))
                            .setPushOpenDialogType(0)
                            .createDialog(getContext()).show();
                    // Marks the tip as shown, so the first branch does not fire again until the
                    // second branch resets the flag.
                    this.pushOpenDialogIsShowed = true;

                    // Action 2 is submitted when a push dialog appears, and action 3 with
                    // widgetChoose open_push_authority or close when one of its buttons is tapped.
                    OnlineUserActionReport userActionReport = new OnlineReport.UserActionReportBuilder()
                            .action(2)
                            .widgetName("push_android_authority_1").build();
                    new OnlineReport.Builder(17)
                            .OnlineUserActionReport(userActionReport)
                            .submit();

                } else {
                    // Permission was granted in settings, so the app switch in PushHelper and in
                    // UserConfig and the notification setting are turned on if the app switch was
                    // still off.
                    if (YdPushUtil.isNotificationsEnabled() && !PushHelper.getInstance().isPushEnabled()) {
                        PushHelper.getInstance().setPushEnabled(true);
                        UserConfig.getInstance().setEnablePush(true);
                        PushHelper.getInstance().setPushNotification(true);
                    }
                }
                // Cleared in both cases; the tip's open button may set it again afterwards.
                isSystemBack = false;
            }

            // Second return, after the tip dialog sent the user to settings. The switches are
            // turned on only if permission is now on and the app switch is still off.
            if (isSystemBack && pushOpenDialogIsShowed && isPushOneDialogShowed) {
                if (YdPushUtil.isNotificationsEnabled() && !PushHelper.getInstance().isPushEnabled()) {
                    PushHelper.getInstance().setPushEnabled(true);
                    UserConfig.getInstance().setEnablePush(true);
                    PushHelper.getInstance().setPushNotification(true);
                    // Reset only when the switches were turned on; otherwise it stays true and the
                    // first branch cannot show the tip again.
                    pushOpenDialogIsShowed = false;
                }
            }
        }
    }

    private void tryShowGameDialog() {
        // Visits 1 and 2 raise the counter from 0 to 2, and each visit after that tries the
        // dialog.
        if (gameDialogTryTimes < 2) {
            ++gameDialogTryTimes;
        } else {
            GameDialog.tryShow(getActivity());
        }
    }

    private void togglePushDialog() {
        // Case one: system permission off, the dialog timing condition met and
        // getAllowGxbPermission true. The dialog asks the user to go to the system settings
        // (push_system_authority).
        if (!getActivity().isFinishing() && !YdPushUtil.isNotificationsEnabled() &&
                YdPushUtil.canShowOnePushDialogCondition() && GlobalConfig.getInstance().getAllowGxbPermission()) {
            new PushOneDialog.PushOneDialogBuilder()
                    .setPushOneClickListener(new PushOneDialog.PushOneClickListener() {
                        @Override
                        public void onBtnOpenClick(PushOneDialog pushOneDialog) {
                            // Permission is checked again at tap time; if it is already on, the
                            // tap does nothing.
                            if (!YdPushUtil.isNotificationsEnabled()) {
                                pushOneDialog.dismiss();
                                PermissionSettingUtil.GoNotificationSetting(getActivity());
                                // Tells onResume that the user left for the settings screen from
                                // this dialog.
                                isSystemBack = true;

                                OnlineUserActionReport userActionReport = new OnlineReport.UserActionReportBuilder()
                                        .action(3)
                                        .widgetName("push_system_authority")
                                        .widgetChoose("open_push_authority")
                                        .build();
                                new OnlineReport.Builder(17)
                                        .OnlineUserActionReport(userActionReport)
                                        .submit();
                            }
                        }

                        @Override
                        public void onBtnCloseClick(PushOneDialog dialog) {
                            OnlineUserActionReport userActionReport = new OnlineReport.UserActionReportBuilder()
                                    .action(3)
                                    .widgetName("push_system_authority")
                                    .widgetChoose("close")
                                    .build();
                            new OnlineReport.Builder(17)
                                    .OnlineUserActionReport(userActionReport)
                                    .submit();
                            dialog.dismiss();

                        }
                    }).setPushOpenTitle1(getString(2131887345)).createDialog(getContext()).show();

            // GlobalConfig stores the time whenever either PushOneDialog is shown.
            GlobalConfig.getInstance().setPushDialogShowTime();
            OnlineUserActionReport userActionReport = new OnlineReport.UserActionReportBuilder()
                    .action(2)
                    .widgetName("push_system_authority").build();
            new OnlineReport.Builder(17)
                    .OnlineUserActionReport(userActionReport)
                    .submit();
            // onResume needs this flag before it shows any follow-up.
            isPushOneDialogShowed = true;
        }
        //未勾选消息推送通知
        else if (!getActivity().isFinishing()
                && YdPushUtil.isNotificationsEnabled() && YdPushUtil.canShowOnePushDialogCondition()) {
            if (!PushHelper.getInstance().isPushEnabled()) {
                new PushOneDialog.PushOneDialogBuilder()
                        .setPushOneClickListener(new PushOneDialog.PushOneClickListener() {
                            @Override
                            public void onBtnOpenClick(PushOneDialog dialog) {
                                // Push is enabled directly with no trip to settings, so
                                // isSystemBack is left as it is.
                                PushHelper.getInstance().setPushEnabled(true);
                                UserConfig.getInstance().setEnablePush(true);
                                PushHelper.getInstance().setPushNotification(true);

                                OnlineUserActionReport userActionReport = new OnlineReport.UserActionReportBuilder()
                                        .action(3)
                                        .widgetName("push_android_authority_2")
                                        .widgetChoose("open_push_authority")
                                        .build();
                                new OnlineReport.Builder(17)
                                        .OnlineUserActionReport(userActionReport)
                                        .submit();
                                dialog.dismiss();
                            }

                            @Override
                            public void onBtnCloseClick(PushOneDialog dialog) {
                                OnlineUserActionReport userActionReport = new OnlineReport.UserActionReportBuilder()
                                        .action(3)
                                        .widgetName("push_android_authority_2")
                                        .widgetChoose("close")
                                        .build();
                                new OnlineReport.Builder(17)
                                        .OnlineUserActionReport(userActionReport)
                                        .submit();
                                dialog.dismiss();

                            }
                        }).setPushOpenTitle1(getString(2131887346)).createDialog(getContext()).show();

                GlobalConfig.getInstance().setPushDialogShowTime();
                isPushOneDialogShowed = true;
                OnlineUserActionReport userActionReport = new OnlineReport.UserActionReportBuilder()
                        .action(2)
                        .widgetName("push_android_authority_2").build();
                new OnlineReport.Builder(17)
                        .OnlineUserActionReport(userActionReport)
                        .submit();
            } else {
                toggleNewsModeDialog();
            }
        } else {
            // Case three: neither push case applies, so the news-mode offer is tried instead.
            toggleNewsModeDialog();
        }

    }

    private void toggleNewsModeDialog() {
        // Shown at most once in all: the stored flag is set right after showing, and only while no
        // news mode has been picked (mode -1).
        if (!GlobalConfig.getInstance().getNewsModeDialogShow() && GlobalConfig.getInstance().getCurrentNewsMode() == -1) {
            new VideoNewsModeDialog.Builder()
                    .setListener(new VideoNewsModeDialog.ActionListener() {
                        @Override
                        public void onActionClick(VideoNewsModeDialog dialog) {
                            // Accepting switches to video mode, which also hides the mode button.
                            dialog.dismiss();
                            mNewsModeDialogShow = false;
                            changeVideoNewsMode();
                        }

                        @Override
                        public void onCloseClick(VideoNewsModeDialog dialog) {
                            dialog.dismiss();
                            // Closing only clears the dialog flag and re-checks whether the mode
                            // button may now appear.
                            mNewsModeDialogShow = false;
                            showVideoNewsModeButton();
                        }
                    }).build(getContext()).show();

            GlobalConfig.getInstance().setNewsModeDialogShow(true);
            // Base-class flag that hides the mode button while the dialog is open.
            mNewsModeDialogShow = true;
        }
    }

    private void showVideoNewsModeButton() {
        if (mVideoNewsModeButton == null) {
            return;
        }
        // Hidden once a mode is set, while the news-mode dialog is open, or while BuoyAdEntry
        // reports audio, full-screen video or a buoy ad at work. The click listener is set only
        // when the button is shown.
        if (GlobalConfig.getInstance().getCurrentNewsMode() != -1 ||
                mNewsModeDialogShow || BuoyAdEntry.isAudioWorking || BuoyAdEntry.isVideoFullWorking || BuoyAdEntry.isBuoyAdWorking) {
            mVideoNewsModeButton.setVisibility(View.GONE);
            return;
        } else {
            mVideoNewsModeButton.setVisibility(View.VISIBLE);
        }

        mVideoNewsModeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                changeVideoNewsMode();
                // Report 68 for page 1, sent after the mode has been switched.
                OnlineReport.newBuilder(68)
                        .page(1)
                        .submit();
            }
        });
    }

    private void changeVideoNewsMode() {
        // Mode 1 is stored globally before any event is posted, so subscribers see the new mode
        // when they read GlobalConfig.
        mVideoNewsModeButton.setVisibility(View.GONE);
        GlobalConfig.getInstance().setCurrentNewsMode(1);
        // Without a pager or adapter, the mode is saved but no NewsModeChangeEvent is posted.
        if (mNaviPager != null && mPagerAdapter != null) {
            int currentIdx = mNaviPager.getCurrentItem();
            // The event's second argument is true when the current page is the popular channel;
            // other pages get false and a toast saying that video mode is on.
            if (mPagerAdapter.getFragmentIn(currentIdx) instanceof PopularChannelFragment) {
                EventBus.getDefault().post(new NewsModeChangeEvent(1, true));
            } else {
                EventBus.getDefault().post(new NewsModeChangeEvent(1, false));
                ToastUtils.showLong(getContext(), "已开启视讯模式");
            }
        }
    }

    private void updateNewsModeBg() {
        // Also called from onCreateView, skin events and news-mode events; it does nothing until
        // both a context and mRootView exist.
        if (getContext() == null || mRootView == null) return;
        if (bgProfileVideoNews == null) {
            bgProfileVideoNews = new YdImageView(getActivity());
            RelativeLayout.LayoutParams bgLayoutParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT,
                    RelativeLayout.LayoutParams.WRAP_CONTENT);
            bgProfileVideoNews.setLayoutParams(bgLayoutParams);
        }
        // Added only while it is not attached, so repeated calls reuse the same view instead of
        // stacking copies.
        if (!bgProfileVideoNews.isAttachedToWindow()) {
            mRootView.addView(bgProfileVideoNews, 0);
        }
        // The attribute is set on every call, so a skin switch picks up the current global
        // background.
        bgProfileVideoNews.setBackgroundAttr(R.attr.global_bg);

        String skinType = SkinLoaderProvider.getInstance().getType();
        // Visible only when the mode is video (1) and the skin type is "local"; every other
        // combination hides it.
        if (GlobalConfig.getInstance().getCurrentNewsMode() == 1
                && "local".equals(skinType)) {
            bgProfileVideoNews.setVisibility(View.VISIBLE);
        } else {
            bgProfileVideoNews.setVisibility(View.GONE);
        }
    }

    private void updateNewsModeBgHeight() {
        // The height is set to the pager's top y on screen, so the background covers the toolbar
        // and tabs above it. For example, a pager top at 312 px gives a height of 312. At 0 or
        // less, which means not laid out yet, the previous height is kept.
        int[] pagerLocation = new int[2];
        mNaviPager.getLocationOnScreen(pagerLocation);
        FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) bgProfileVideoNews.getLayoutParams();
        if (pagerLocation[1] > 0) {
            layoutParams.height = pagerLocation[1];
        }
        bgProfileVideoNews.setLayoutParams(layoutParams);
    }

    private static boolean isTimeAllowToShowPushOpenDlg() {
        long lastPushClosedTime = UserConfig.getInstance().getPushCloseTime();
        long currTime = System.currentTimeMillis();
        // The comparison is strict: exactly 259200000 ms after the stored close time gives false,
        // and one millisecond later gives true.
        if ((currTime - lastPushClosedTime) > 259200000L) {
            // it is 3 days ago.
            return true;
        }
        return false;
    }

    // return it determine channel edit button flag need to show or not
    private static boolean determineChannelEditBntNeedFlag() {
        boolean ret = false;   // default not show

        if (!CacheUtil.hasNewUpdatedChannelFlagProcessed() && CacheUtil.hasNewUpdatedChannel()) {
            ret = true;
        } else if (!CacheUtil.isChannelEditBtnNeedFlagProcessed() && CacheUtil.isChannelEditBtnNeedFlag()) {
            ret = true;
        }
        return ret;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // popularChange(true) also calls buoyAdEntry.changeStatus(true) before the floating ads
        // are destroyed and the night-mode observer is removed.
        popularChange(true);
        FloatingRealTimeAdHelper.getInstance().destory();
        NightModeObservable.getInstance().unregister(this);
    }

    @Override
    public void onViewPageSelected() {
        // Switching pages drops the floating real-time ad; a later FloatingAdEvent fetches it
        // again.
        FloatingRealTimeAdHelper.getInstance().destory();
    }

    @Override
    public boolean supportsApp(Group _group) {
        // Rejects a null group, group types groupext3 and groupext4 (case-insensitive) and the
        // video from-id; every other group is accepted.
        if (_group == null) {
            return false;
        } else if ("groupext3".equalsIgnoreCase(_group.grouptype)) {
            return false;
        } else if ("groupext4".equalsIgnoreCase(_group.grouptype)) {
            return false;
        } else if (Group.FROMID_VIDEO.equalsIgnoreCase(_group.fromId)) {
            return false;
        }
        return true;
    }

    @Override
    public String getDetailedTag() {
        return TAG;
    }

    /**
     * 接收到浮层广告使用的上下文切换事件
     *
     * @param event
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(IBaseAdEvent event) {
        // FloatingAdEvent fetches floating ads for the "channel" context with the current channel
        // and group ids, unless the activity is gone or finishing. UpdateHotWordEvent refreshes
        // the search bar's hot words if a search bar exists.
        if (event instanceof FloatingAdEvent) {
            if (getActivity() == null || getActivity().isFinishing()) {
                return;
            }
            FloatingRealTimeAdHelper.getInstance().getFloatingAds(getActivity(), "channel", getCurrentChannelId(), mGroupId);
        } else if (event instanceof UpdateHotWordEvent) {
            if (topSearchBar != null)
                topSearchBar.fetchReHotWord();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(GroupSortFinishEvent event) {
        // On the "g181" page the tabs scroll to child 4 over 600 ms and then back to child 0. The
        // return starts 700 ms later, 100 ms after the first scroll ends. The list refresh starts
        // at once and does not wait for the animation.
        if ("g181".equals(mGroupFromId)) {
            mNaviTabs.scrollToChild(4, 0, new DecelerateInterpolator(2.0f), 600);
            handler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    mNaviTabs.scrollToChild(0, 0, new AccelerateInterpolator(2.0f), 600);
                }
            }, 700);
            clickRefreshCurrentNewsList();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(InsightMessageUpdateEvent event) {
        // -1 means the tabs hold no insight channel, so no red dot is shown.
        final int insightChannelPos = getInsightPos();
        if (insightChannelPos == -1) return;
        if (mNaviTabs != null) mNaviTabs.showRedPoint(insightChannelPos);
    }

    /**
     * As a sticky subscriber it also gets insight events posted before registration. The event is
     * removed after handling so it is not delivered again. onEventMainThread(IBaseEvent) receives
     * every IBaseEvent as well.
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void onEventMain(IBaseEvent event) {
        if (event instanceof InsightChannelReadyEvent
                || event instanceof InsightChannelTipEvent
        ) {
            LogUtils.d(TAG, "evnetBus=" + event.getClass().getSimpleName());
            tryShowInsightChannelTip();
            EventBus.getDefault().removeStickyEvent(event);
        }
    }

    private void tryShowInsightChannelTip() {
        // Tabs, a live NavibarHomeActivity and the "g181" page are all required before a tip is
        // scheduled.
        if (null == mNaviTabs)
            return;
        final Activity activity = getActivity();
        if (null == activity
                || activity.isFinishing()
                || !(activity instanceof NavibarHomeActivity)
                || !TextUtils.equals(mGroupFromId, "g181")) {
            // 非资讯频道时，不显示
            return;
        }
        // The tip waits for the next layout of the tab strip, so tab positions are known when the
        // popup is anchored. The listener removes itself after its first call, whether or not a
        // tip was shown.
        mNaviTabs.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                // The default first-page channel id is read at layout time; when it equals
                // "e2959951", no tip is shown.
                final String chanelid_SL = ChannelEnterManager.getInstance().getDefaultChannelIdForShouYe(false);
                // The activity and page are checked again because they may change between
                // scheduling and layout.
                if (!activity.isFinishing()
                        && TextUtils.equals(mGroupFromId, "g181")
                        && !TextUtils.equals("e2959951", chanelid_SL)) {
                    // PopupTipsManager decides between the insight tip and the theme-channel hint.
                    if (PopupTipsManager.getInstance().allowShowInsightTip()) {
                        InsightChannelTipManager.INSTANCE.showTipChannelPopupHint(getActivity(), mRootView, mNaviTabs);
                    } else {
                        InsightChannelTipManager.INSTANCE.showThemeChannelPopupHint(getActivity(), mRootView, mNaviTabs);
                    }
                }
                mNaviTabs.getViewTreeObserver().removeOnGlobalLayoutListener(this);
            }
        });
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(InterestChoiceFinishEvent event) {
        // The list is refreshed only on the "g181" page.
        if ("g181".equals(mGroupFromId)) {
            clickRefreshCurrentNewsList();
        }
    }

    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    @Override
    public void onEventMainThread(final IBaseEvent event) {
        // Every IBaseEvent is removed from the sticky store before it is dispatched, so a sticky
        // event reaches this method only once.
        EventBus.getDefault().removeStickyEvent(event);
        // Checked apart from the chain below, so a delete event can also match one of the later
        // branches.
        if (event instanceof InterestAllDeleteEvent && ((InterestAllDeleteEvent) event).hasAllDeleted) {
            GroupDataManager.getInstance().checkUserData(true);
        }

        // A top-bar update refreshes the toolbar only when the festival skin images check passes;
        // otherwise no other branch matches either.
        if (event instanceof UpdateTopBarEvent && UpdateFlagsUtil.getInstance().checkFestivalSkinThemeImgDownlaod()) {
            updateToolbarStatus();
        } else if (event instanceof NewsModeChangeEvent) {
            updateToolbarStatus();
            updateNewsModeBg();
        } else if (event instanceof AudioPlayFloatingViewEvent) {
            showVideoNewsModeButton();
        } else if (event instanceof P2RStateEvent) {
            // Remembers the last pull-to-refresh state reported by the lists.
            mRefreshing = ((P2RStateEvent) event).isRefreshing();
        }
    }

    /** The pull-to-refresh state last reported by a news list of this page. */
    public boolean isRefreshing() {
        return mRefreshing;
    }

    /** The position of the channel shown in the pager, -1 before the pager is set up. */
    public int getCurrentItem() {
        return mNaviPager == null ? -1 : mNaviPager.getCurrentItem();
    }

    /**
     * Closes the tip popup that the home screen shows over its bottom bar, and with alsoTop the
     * insight tip shown under the channel tabs as well.
     */
    public void closePopupWindowOnBottom(boolean alsoTop) {
        // Only a NavibarHomeActivity with a tips helper has a bottom popup to close.
        if (getActivity() instanceof NavibarHomeActivity && ((NavibarHomeActivity) getActivity()).popupTipsWindowUtil != null) {
            ((NavibarHomeActivity) getActivity()).popupTipsWindowUtil.closePopupWindowOnBottom(getActivity());
        }
        if (alsoTop) {
            InsightChannelTipManager.INSTANCE.closePopupWindowOnTop();
        }
    }

    @Override
    public boolean needStatusBarCoverWhenCannotChangeStatusBarTextColor() {
        // A light top info bar in the current skin asks for a status bar cover.
        return SkinLoaderProvider.getInstance().isTopInfoBarLightBackground();
    }

    @Override
    public boolean useBlackStatusBarTextColorInDayMode() {
        return SkinLoaderProvider.getInstance().getSkinTopInfoBarData().isUseBlackStatusBarTextColorInDayMode();
    }


    // 关闭浮标广告
    public void closeBuoyAd() {
        // Called from onDetach.
        buoyAdEntry.stopWork(true);
    }

    // 开启浮标广告
    public void showBuoyAd() {
        // Called on every onVisibleToUser.
        buoyAdEntry.startToWork(true);
    }

    @Override
    public void popularChange(boolean isHome) {
        super.popularChange(isHome);
        // The ad status change gets true no matter what isHome is.
        buoyAdEntry.changeStatus(true);
    }

    @Override
    public void onDetach() {
        super.onDetach();
        // The ad is stopped while the listeners are released; the touch listener is cleared, and
        // so is the icon's click listener.
        closeBuoyAd();
        if (mChannelExpandBtnNewIcon != null) {
            mChannelExpandBtnNewIcon.setOnClickListener(null);
        }
        if (mChannelExpandBtn != null) {
            mChannelExpandBtn.setOnTouchListener(null);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(SkinLoaderEvent event) {
        // The same two refreshes that follow a NewsModeChangeEvent.
        updateToolbarStatus();
        updateNewsModeBg();
    }

    private void updateToolbarStatus() {
        // Three cases. An active festival background is reapplied and ends the method. A local
        // skin in video mode clears the container background and the spacer. Any other skin gets
        // its drawable, plus a spacer for "advertise".
        if (lastIsSpecial) {
            setSpecialBackground(lastSpecialType, true);
            return;
        }
        if (getActivity() == null) return;
        TopInfoBarV2 toolbar = mToolbarContainer.findViewById(R.id.toolBar);
        toolbar.setChannel(getCurrentChannel());
        FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) toolbar.getLayoutParams();
        String skinType = SkinLoaderProvider.getInstance().getType();
        if ("local".equals(skinType) && GlobalConfig.getInstance().getCurrentNewsMode() == 1) {
            // Posted to the container's message queue, so the background change runs after the
            // work already queued there.
            mToolbarContainer.post(new Runnable() {
                @Override
                public void run() {
                    mToolbarContainer.setBackground(null);
                }
            });
            // Undoes the "advertise" spacer and margin if a skin switch left them in place.
            if (toolbarEmptyView != null && toolbarEmptyView.isAttachedToWindow()) {
                mToolbarContainer.removeView(toolbarEmptyView);
                layoutParams.topMargin = 0;
                toolbar.setLayoutParams(layoutParams);
            }
            toolbar.setFloatViewVisibility(View.VISIBLE);
            return;
        }
        if (mToolbarContainer != null) {
            mToolbarContainer.post(new Runnable() {
                @Override
                public void run() {
                    Drawable background = SkinLoaderProvider.getInstance().getNaviChannelBgDrawable();
                    mToolbarContainer.setBackground(background);
                }
            });
            // One value serves as both the spacer height and the toolbar's top margin, so the
            // toolbar sits just below the spacer.
            final int extraHeight = (int) UVUDensityUtil.dip2px(getActivity(), 70);
            if ("advertise".equals(skinType)) {
                if (toolbarEmptyView == null) {
                    toolbarEmptyView = new View(getActivity());
                    LinearLayout.LayoutParams emptyLayoutParams = new LinearLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT,
                            extraHeight);
                    toolbarEmptyView.setLayoutParams(emptyLayoutParams);
                    toolbarEmptyView.setId(R.id.advertise_empty_view);
                }
                // Added only when detached, so the margin is applied once per attach.
                if (toolbarEmptyView != null && !toolbarEmptyView.isAttachedToWindow()) {
                    mToolbarContainer.addView(toolbarEmptyView);
                    layoutParams.topMargin = extraHeight;
                    toolbar.setLayoutParams(layoutParams);
                }
                toolbar.setFloatViewVisibility(View.GONE);
                String jumpUrl = SkinLoaderProvider.getInstance().getJumpUrl();
                // A click handler is set only when a jump URL exists. It first tries to open that
                // URL in an app; if that fails, it opens the HTML URL in a web view with an empty
                // title. The click URL is reported on either path.
                if (!TextUtils.isEmpty(jumpUrl)) {
                    toolbarEmptyView.setOnClickListener(view -> {
                        if (!SchemeUtil.openAppWithUrl(view.getContext(), jumpUrl)) {
                            String htmlUrl = SkinLoaderProvider.getInstance().getHtmlUrl();
                            if (!TextUtils.isEmpty(htmlUrl)) {
                                HipuWebViewActivity.launch(new HipuWebViewActivity.IntentBuilder(getContext())
                                        .url(htmlUrl)
                                        .toolbarType("excitation")
                                        .fullScreenBackBtnGone(true)
                                        .title("")
                                );
                            }
                        }
                        String reportUrl = SkinLoaderProvider.getInstance().getClickCheckUrl();
                        if (!TextUtils.isEmpty(reportUrl)) {
                            reportSkinAdvertiseClick(reportUrl);
                        }
                    });
                }
            } else {
                // Any other skin removes the spacer and resets the margin to 0.
                if (toolbarEmptyView != null && toolbarEmptyView.isAttachedToWindow()) {
                    mToolbarContainer.removeView(toolbarEmptyView);
                    layoutParams.topMargin = 0;
                    toolbar.setLayoutParams(layoutParams);
                }
                toolbar.setFloatViewVisibility(View.VISIBLE);
            }
        }
    }

    private void reportSkinAdvertiseClick(String reportUrl) {
        // Fire-and-forget click report: results come back on the main thread with the default
        // retry. The wrapper's onFail handles failures, and a success is ignored.
        ApiGenerator.createApi(DocApi.class).reportSkinAdvertiseClick(reportUrl)
                .compose(ApiDispatcher.applyMainThreadSchedulers())
                .compose(ApiDispatcher.applyErrorHandlersWithDefaultRetry())
                .subscribe(new ApiListenerWrapper<JSONObject>() {
                    @Override
                    public void onFail(Throwable e) {
                        super.onFail(e);
                    }

                    @Override
                    public void onSuccess(JSONObject result) {

                    }
                });
    }

    @Override
    public void setSpecialBackground(String festivalType, boolean isSpecial) {
        // Two festival types are handled; any other festivalType with isSpecial true changes
        // nothing. isSpecial false restores the defaults. Any exception, for example from
        // getResources on a detached fragment, is logged and reported as "Context-Null-Exception".
        try {
            if (isSpecial) {
                // winterOlympic uses theme attributes for the backgrounds and an untinted arrow.
                if (TextUtils.equals(festivalType, "winterOlympic")) {
                    if (mRootView instanceof YdFrameLayout) {
                        ((YdFrameLayout) mRootView).setBackgroundAttr(2130970774);
                        ((YdRelativeLayout) mRootView.findViewById(R.id.toolbar_container)).setBackgroundAttr(2130970773);
                        mRootView.findViewById(R.id.channalbar_divider).setVisibility(View.GONE);
                    }
                    if (mNaviTabs != null) {
                        mNaviTabs.setHighLightTextColor(getResources().getColor(R.color.primary_white99999999));
                        mNaviTabs.setTextColor(getResources().getColor(R.color.white_30));
                    }
                    if (mToolbarContainer != null) {
                        mToolbarContainer.setBackground(null);
                    }
                    if (mChannelNavigation != null) {
                        // The same flag is cleared with clearStableAttrs in the non-special
                        // branch.
                        if (mChannelNavigation instanceof YdImageView)
                            ((YdImageView) mChannelNavigation).addStableAttrs(512L);
                        // mutate gives this drawable its own state, so changing it does not touch
                        // other users of the same resource.
                        Drawable tintDrawable = ResourceUtil.getDrawable(R.drawable.arrow_up_icon).mutate();
                        mChannelNavigation.setImageDrawable(tintDrawable);
                    }
                } else if (TextUtils.equals(festivalType, "worldCup")) {
                    // worldCup uses fixed drawables and tints the arrow with the same white as the
                    // tab text.
                    if (mRootView instanceof YdFrameLayout) {
                        ((YdFrameLayout) mRootView).setBackground(getResources().getDrawable(R.drawable.channel_background_img));
                        ((YdRelativeLayout) mRootView.findViewById(R.id.toolbar_container)).setBackground(getResources().getDrawable(R.drawable.channel_toolbar_background_img));
                        mRootView.findViewById(R.id.channalbar_divider).setVisibility(View.GONE);
                    }
                    if (mNaviTabs != null) {
                        mNaviTabs.setHighLightTextColor(getResources().getColor(R.color.primary_white99999999));
                        mNaviTabs.setTextColor(getResources().getColor(R.color.worldcup_color_white87));
                    }
                    if (mToolbarContainer != null) {
                        mToolbarContainer.setBackground(null);
                    }
                    if (mChannelNavigation != null) {
                        if (mChannelNavigation instanceof YdImageView)
                            ((YdImageView) mChannelNavigation).addStableAttrs(512L);
                        Drawable d = ResourceUtil.getDrawable(R.drawable.arrow_up_icon).mutate();
                        // wrap plus setTint applies the tint on all API levels that DrawableCompat
                        // supports.
                        Drawable wrapDrawable = DrawableCompat.wrap(d);
                        DrawableCompat.setTint(wrapDrawable, getResources().getColor(R.color.worldcup_color_white87));
                        mChannelNavigation.setImageDrawable(wrapDrawable);
                    }
                }
            } else {
                // Restores the theme backgrounds and the divider, tab colors from the skin and
                // night mode, and the default arrow.
                if (mRootView instanceof YdFrameLayout) {
                    ((YdFrameLayout) mRootView).setBackgroundAttr(R.attr.bg_e000);
                    ((YdRelativeLayout) mRootView.findViewById(R.id.toolbar_container)).setBackgroundAttr(R.attr.bg_e000);
                    mRootView.findViewById(R.id.channalbar_divider).setVisibility(View.VISIBLE);
                }
                if (mNaviTabs != null) {
                    mNaviTabs.setHighLightTextColor(SkinLoaderProvider.getInstance().getSecondaryColor());
                    // The unselected tab color follows the night-mode setting at the time of the
                    // call.
                    mNaviTabs.setTextColor(NightModeConfig.getInstance().getNightMode() ? getResources().getColor(R.color.text_dcdd) : getResources().getColor(R.color.text_c2));
                }
                if (mToolbarContainer != null) {
                    mToolbarContainer.setBackground(SkinLoaderProvider.getInstance().getNaviChannelBgDrawable());
                }
                if (mChannelNavigation != null) {
                    if (mChannelNavigation instanceof YdImageView)
                        ((YdImageView) mChannelNavigation).clearStableAttrs(512L);
                    if (mChannelNavigation instanceof YdImageView)
                        ((YdImageView) mChannelNavigation).setSrcAttr(R.attr.arrow_up_ic);
                    else mChannelNavigation.setImageDrawable(ResourceUtil.getDrawable(2131232711));

                }
            }
        } catch (Exception e) {
            LogUtils.printStackTrace(e);
            MobclickAgent.onEvent(ContextUtil.getContext(), "Context-Null-Exception", e.getMessage());
        }

    }

    @Nullable
    @Override
    public View getCoverView() {
        // Each call builds a new history view and replaces the one stored in coverView.
        coverView = new ReadChannelHistoryView(getContext());
        return coverView;
    }

    @Override
    public boolean dynamicSetBgColor() {
        return true;
    }

    @Override
    public int getCustomToolbarLayoutId() {
        // Lookups of R.id.toolBar elsewhere in this class cast to TopInfoBarV2 and rely on this
        // layout.
        return R.layout.layout_topinfobar_v2;
    }

    @Override
    public boolean usePagerTabAlginBottomLayout() {
        return false;
    }

    // 设置TopBar透明
    @Override
    public boolean needTranslucentBar() {
        return true;
    }


    /**
     * A tap on the bottom tab over the hot channel (when the hot auto switch applies) turns the
     * hot channel's refresh gate on or off: while on, a refresh of the hot list goes ahead.
     */
    public void toggleHotRefreshListener() {
        // Without a pager adapter there is nothing to toggle.
        if (mPagerAdapter == null) {
            return;
        }
        // Each call flips the state: with no listener, one that always returns true is set; with
        // one set, it is cleared. Two calls in a row bring back the original state.
        if (mPagerAdapter.beforeHotRefreshListener == null) {
            mPagerAdapter.setBeforeHotRefreshListener(new HotChannelPresenter.BeforeHotRefreshListener() {
                @Override
                public boolean onRefresh() {
                    return true;
                }
            });
        } else {
            mPagerAdapter.setBeforeHotRefreshListener(null);
        }
    }
}
