/*
 * Runs a full-screen rewarded video ad. It reads the ad data and the video path from the launching
 * Intent and gets a MediaPlayer in one of three ways: from a shared preload map, by preloading it
 * here, or by building it on demand. Playback starts only once the player is prepared and the
 * SurfaceView surface exists. A main-looper Handler drives the per-second countdown, the reward
 * callback, the delayed start of shake detection and the template-4002 pause, and the completion
 * listener swaps the video for a blurred end card. Taps on a transparent overlay, the bottom bar
 * or the end card button, and shakes read from the accelerometer, all lead into clickAction, which
 * reports the click and navigates by the ad's operation type. Shared flags such as isFinish,
 * isAwaitingCloseConfirmation, surfaceReady and playerPrepared decide whether a surface callback,
 * a dialog action or a handler message may start or resume the video.
 */
package com.zennovik.renders.video.video;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.content.res.Configuration;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;
import android.media.MediaMetadataRetriever;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.renderscript.Allocation;
import android.renderscript.Element;
import android.renderscript.RenderScript;
import android.renderscript.ScriptIntrinsicBlur;
import android.util.Log;
import android.view.MotionEvent;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.RequiresApi;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.tencent.mm.opensdk.modelbiz.WXLaunchMiniProgram;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.zennovik.DownloadCallback;
import com.zennovik.AppDownloader;
import com.zennovik.R;
import com.zennovik.RewardVideoCacheAd;
import com.zennovik.UploadServer;
import com.zennovik.deeplink.SuperDeep;
import com.zennovik.infos.AdBaseInfoDTOX;
import com.zennovik.infos.AdConversionInfoDTO;
import com.zennovik.infos.AdInfoDTOX;
import com.zennovik.infos.AppInfoDTO;
import com.zennovik.infos.DataDTOX;
import com.zennovik.infos.WxMpInfoDTO;
import com.zennovik.infos.ZennoVikAdInfo;
import com.zennovik.interfaces.ImageCallBack;
import com.zennovik.main.ZennoVikMobiDispatcher;
import com.zennovik.main.info.ZennoVikMobiAD;
import com.zennovik.model.ZennoVikGlobal;
import com.zennovik.renders.ZennoVikBaseActivity;
import com.zennovik.renders.ZennoVikWebActivity;
import com.zennovik.start.XhMobiLogUtil;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.util.HashMap;
import java.util.List;

/**
 * The activity itself is the receiver for the app icon image request (success and error) and for
 * the accelerometer listener that every shake path registers. Those callbacks therefore share its
 * fields directly.
 */
public class ZennoVikRewardVideoActivity extends ZennoVikBaseActivity implements View.OnClickListener, ImageCallBack, SensorEventListener {
    /**
     * Rotation angles in degrees and the per-step duration in milliseconds used by
     * createSwingAnimation for the shake hint icon. The small and large angle pairs mirror each
     * other in sign.
     */
    private static int swingAnglePosSmall = 12, swingAnglePosLarge = 25, swingStepMs = 50;
    private static int swingAngleNegSmall = -12, swingAngleNegLarge = -25;
    /**
     * 低通滤波系数（0~1），值越大滤波越强，抖动越少但滞后越大
     */
    private static final float LOW_PASS_ALPHA = 0.8f;
    /**
     * 峰谷检测时波谷幅度占阈值的比例
     */
    private static final float VALLEY_RATIO = 0.25f;
    /**
     * shakeGrade → 阈值映射边界
     */
    private static final float SHAKE_GRADE_MIN = 500f;   // 最灵敏的摇动等级
    private static final float SHAKE_GRADE_MAX = 1500f;  // 最不灵敏的摇动等级
    private static final float THRESH_AT_MIN = 0.5f;     // 上述等级对应的最小阈值 m/s²
    private static final float THRESH_AT_MAX = 20f;      // 上述等级对应的最大阈值 m/s²
    /**
     * 检测波谷的超时时间（毫秒），波峰后超过此时间未出现波谷则重置状态
     */
    private static final long OSCILLATION_TIMEOUT = 3500;
    private static final String TAG = "xhMobiRewardVideoA";
    /**
     * Download helper shared by the CTA status checks in initView and showVideoComplete, by
     * clickAction and by toAction. toAction reads its downloadId right after startDownload to key
     * the ad in the global map.
     */
    public AppDownloader downLoadManager = new AppDownloader();
    public ImageView iv_video_sound;
    public RelativeLayout rl_video_detial_info;
    public ImageView iv_video_close;
    public TextView tv_video_countdown_text;
    /**
     * Holds the app icon delivered through success and handler message 2003. onDestroy clears it.
     */
    public Bitmap iconBitmap;
    public SurfaceView adwin_reward_video;
    /**
     * Non-null while the close confirmation may be open. The 4002 pause dismisses and clears it
     * before showing its own claim dialog, so the two dialogs are not stacked.
     */
    public ConfimCloseDialog confimCloseDialog;
    public PopupWindow popupWindow;
    public RelativeLayout rl_xh_reward_video_base;
    public RelativeLayout rl_video_countdown;
    public RelativeLayout rl_xh_mobi_review;
    public View rl_zennovik_complate_close;
    public RelativeLayout rl_reward_complete_info;
    public View rl_xh_com_reward_app_cta;
    public ImageView iv_reward_video_cover;
    public ImageView iv_reward_app_logo;
    public ImageView iv_reward_com_app_logo, iv_reward_com_shake_icon;
    public TextView tv_xh_com_reward_app_cta;
    public TextView tv_xh_reward_com_app_version;
    public TextView tv_reward_com_app_name;
    public TextView tv_com_reward_adresss;
    public TextView tv_dream_reward_close;
    public TextView tv_video_countdown;
    //文件的路径
    public String videoPath;
    public TextView tv_dream_reward_bottom_desc;
    public TextView tv_dream_reward_bottom_name;
    public TextView tv_dream_reward_bottom_cta_btn;
    /**
     * Ad response read from the Intent in onCreate. Most methods read the first element of
     * getData() and of its getAdInfo() without checks, so both lists are expected to be non-empty.
     */
    public ZennoVikAdInfo xhMoBiAdInfo;
    /**
     * Supplies getReward() for every onRewardVerify payload, and is passed along with the deeplink
     * click report in toAction.
     */
    public ZennoVikMobiAD xhMobiAD;
    public ImageView iv_xh_splash_d;
    public RelativeLayout rl_xh_reward_yao;
    public TextView iv_xh_ad_reward_source;
    public TextView tv_xh_reward_ad_resource;
    //1代表横版 0代表竖版 2代表竖版激励
    public int screenType = 0;
    /**
     * Playback position in milliseconds, saved whenever the video is paused. startMediaPlayer
     * seeks to it when resuming, and surfaceCreated treats a non-zero value as a resume rather
     * than a first start.
     */
    public int position = 0;
    public boolean isReady = true;
    public boolean videoSound = true;
    public View rlZennovikRewardDesc;
    /**
     * Set once playback completes or the cover countdown ends. It makes the completion listeners
     * run once, lets the close buttons exit without confirmation, and stops startMediaPlayer from
     * building or resuming a player. continuePlaying clears it for a replay.
     */
    public boolean isFinish = false;
    public TextView tv_reward_video_djs;
    /**
     * Clickable region given as four percentages [x, y, width, height] of the video container,
     * read in onCreate. A null list or one with fewer than four entries makes the whole container
     * clickable.
     */
    public List<Integer> click_areaList = null;
    /**
     * Settlement price from the Intent. Zero means the ad's own bid price is reported instead when
     * playback starts.
     */
    public int finalPrice = 0;
    /**
     * Becomes true after the first clickAction, so the click report and the call-link report go
     * out only once, while navigation still runs on every click.
     */
    public boolean isClick = false;
    /**
     * Incremented on each countdown tick of message 1001.
     */
    public int countshowBottom = 0;
    /**
     * Main-looper handler keyed by message code: 1001 countdown tick, 1002 reward reached, 1003
     * landscape poll, 2001 cover-mode countdown, 4002 template pause, 1005 start of shake
     * detection, 2003 icon bitmap delivery. Because it runs on the main looper, every case can
     * touch views directly.
     */
    public Handler handler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(@NonNull Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case 1001:

                    Log.d(TAG, "handleMessage: currentPosition:" + videoPlayer.getCurrentPosition());
                    // Whole seconds left, truncated. A 30000 ms clip at 12500 ms gives 17500 /
                    // 1000 = 17. Once fewer than 1000 ms remain the value is 0, and the reward
                    // message is sent instead of another tick.
                    int countDown = (videoPlayer.getDuration() - videoPlayer.getCurrentPosition()) / 1000;
                    tv_reward_video_djs.setText("" + countDown);
                    XhMobiLogUtil.d(TAG, "handleMessage: countDown:" + countDown);
                    countshowBottom++;

                    if (countDown == 0) {
                        handler.sendEmptyMessage(1002);
                    } else {
                        // Re-posting itself every second keeps the countdown going. Any
                        // removeMessages(1001) or removeCallbacksAndMessages stops it until a
                        // resume path posts 1001 again.
                        handler.sendEmptyMessageDelayed(1001, 1000);
                    }
                    break;
                case 1002:
                    Log.d(TAG, "handleMessage: +奖励已到账");
                    // Checking the label text keeps the reward callback to one call. A second
                    // 1002, or one arriving after the cover countdown already set the label,
                    // updates the text but does not call onRewardVerify again.
                    boolean alreadyRewarded = "奖励已到账".equals(tv_video_countdown_text.getText().toString());
                    tv_video_countdown_text.setText("奖励已到账");
                    if (!alreadyRewarded) {
                        HashMap<String, Object> map = new HashMap<>();
                        // The payload pairs the request id with the configured reward so the host
                        // can match the reward to its ad request.
                        map.put("posRequestId", xhMoBiAdInfo.getData().get(0).getRequestId());
                        map.put("reward", xhMobiAD.getReward());
                        ZennoVikMobiDispatcher.dispatcherResult("onRewardVerify", map);
                    }
                    // The whole queue is cleared only for screenType 0. With other values,
                    // messages already queued, such as a delayed 4002 pause or a 1003 poll, still
                    // run.
                    if (screenType == 0) {

                        handler.removeCallbacksAndMessages(null);
                    }
                    break;
                case 1003:
                    // Landscape-only poll, started by startPlaybackIfReady when screenType is 1.
                    // It reschedules itself every 100 ms, logs the remaining time plus 2000 ms,
                    // and clears the handler queue when the remaining time reaches zero or below.
                    int durationland = videoPlayer.getDuration() - videoPlayer.getCurrentPosition();
                    Log.d(TAG, "handleMessage: duration_land:" + (durationland + 2000));
                    if (durationland <= 0) {
                        handler.removeCallbacksAndMessages(null);
                    }
                    handler.sendEmptyMessageDelayed(1003, 100);
                    break;
                case 2001:
                    // Cover-only mode has no player, so this counter replaces the video countdown.
                    // Starting at 15 it drops once per second, and the reward is granted on the
                    // tick that reaches 0, 15 seconds after onCreate posted the first message. The
                    // message is not re-posted after that.
                    coverCountdown--;
                    Log.d(TAG, "handleMessage: 封面倒计时剩余 " + coverCountdown + "s");
                    tv_reward_video_djs.setText(String.valueOf(coverCountdown));
                    if (coverCountdown <= 0) {
                        tv_video_countdown_text.setText("奖励已到账");
                        // Setting isFinish lets the close buttons exit directly. The label text
                        // makes a later 1002 skip a second reward.
                        isFinish = true;
                        HashMap<String, Object> rewardMap = new HashMap<>();
                        rewardMap.put("posRequestId", xhMoBiAdInfo.getData().get(0).getRequestId());
                        rewardMap.put("reward", xhMobiAD.getReward());
                        ZennoVikMobiDispatcher.dispatcherResult("onRewardVerify", rewardMap);
                        Log.d(TAG, "handleMessage: 封面模式激励视频完成，奖励已发放");
                    } else {
                        handler.sendEmptyMessageDelayed(2001, 1000);
                    }
                    break;
                // Template 4002 pause, posted 3 s after playback starts. It saves the position,
                // freezes the countdown and closes any open close confirmation, so only the claim
                // dialog is on screen.
                case MSG_4002_PAUSE:
                    Log.d(TAG, "handleMessage: 4002 模板，3秒暂停");
                    if (videoPlayer != null && videoPlayer.isPlaying()) {
                        position = videoPlayer.getCurrentPosition();
                        videoPlayer.pause();
                    }
                    // Removing 1001 freezes the countdown at its current value.
                    // resumeVideoAfterClaim or a seek-complete resume posts it again.
                    handler.removeMessages(1001);
                    // 关闭确认弹窗（如果正在显示）
                    if (confimCloseDialog != null && confimCloseDialog.isShowing()) {
                        confimCloseDialog.dismiss();
                        confimCloseDialog = null;
                    }
                    showReward4002Dialog();
                    break;
                case 1005:
                    Log.d(TAG, "handleMessage: 监测摇一摇");
                    // Posted 3 s after playback starts for templates other than 4002, or 1 s after
                    // the 4002 dialog is left through onCruelExit.
                    openyaoyiyao();
                    break;
                case 2003:
                    // The bitmap handed over by success. Setting it here keeps the ImageView
                    // update on the main thread.
                    iconBitmap = (Bitmap) msg.obj;
                    iv_reward_app_logo.setImageBitmap(iconBitmap);
                    break;
            }
        }
    };
    //菜单的点击事件
    public View.OnClickListener popClick = new View.OnClickListener() {
        @Override
        public void onClick(View view) {

            // Only the popup's close button is handled; it dismisses popupWindow when one is set.
            if (view.getId() == R.id.iv_xh_reward_pop_close) {
                if (popupWindow != null) {
                    popupWindow.dismiss();
                }
            }

        }
    };
    /**
     * Low-pass estimate of gravity on each axis. The all-zero starting value marks that no sample
     * has arrived yet, so the first reading seeds it directly instead of being blended.
     */
    private final float[] gravity = new float[3];
    /**
     * Looping swing hint started by openyaoyiyao. onDestroy cancels it, and a null value stops the
     * 500 ms restart runnable.
     */
    private Animator yaoAnim;
    /**
     * Looping wobble on the end card shake icon. A null value stops its 1500 ms restart.
     */
    private Animator shakeAnim;
    /**
     * First video frame, decoded on a background thread by preloadFirstFrame. applyBlurBackground
     * blurs and recycles it, and falls back to a screenshot while it is still null.
     */
    private Bitmap videoFirstFrame;
    /**
     * The one player instance. It comes from the shared preload map, preloadPlayerFromUrl or
     * startMediaPlayer, and onDestroy releases it.
     */
    private MediaPlayer videoPlayer;
    private SensorManager sensorManager;
    /**
     * Surface size captured in surfaceCreated, with width and height swapped in landscape.
     * changeVideoSize returns early while the width is still zero.
     */
    private int surfaceWidth, surfaceHeight;
    /**
     * True while the close confirmation is waiting. Surface callbacks and onPrepared then do not
     * restart the paused video behind the dialog.
     */
    private boolean isAwaitingCloseConfirmation = false;
    /**
     * Together with playerPrepared, this gates startPlaybackIfReady. Playback starts when both the
     * surface and the prepared player exist, and whichever event arrives second triggers the
     * start.
     */
    private boolean surfaceReady = false;
    private boolean playerPrepared = false;
    private boolean downloadStarted = false;
    /**
     * Shake threshold in m/s² for the magnitude of linear acceleration. onCreate recomputes it
     * from shakeGrade, and 10.0 applies until then.
     */
    private float shakeThresholdF = 10.0f;
    /**
     * Shake detector state: 0 waits for a peak above the threshold, 1 waits for a valley below a
     * quarter of it.
     */
    private int shakePhase = 0;
    /**
     * Magnitude of the peak that moved the detector into phase 1, compared with the valley to
     * measure the swing.
     */
    private float firstPeakMagnitude = 0f;
    /**
     * Time of that peak in milliseconds. Zero disarms the 3500 ms timeout.
     */
    private long phaseStartTime = 0;
    private static final int MSG_4002_PAUSE = 4002;
    /**
     * Ad template from the base info. Value 4002 turns on the claim dialog flow, moves the start
     * of shake detection, and keeps the sensor registered after a shake.
     */
    private int templateId = 0;
    /**
     * Seconds the user must spend away from this screen, summed across trips, before a 4002 claim
     * counts.
     */
    private static final int CLAIM_TARGET_SECONDS = 5;
    /**
     * Accumulated away time in milliseconds and the timestamp of the last departure. A
     * claimLeaveTime of 0 means no departure is pending.
     */
    private long claimTotalElapsedMs = 0;
    private long claimLeaveTime = 0;
    /**
     * Set once the 4002 claim has been rewarded, so repeated returns cannot send onRewardVerify
     * twice. onCruelExit clears it along with the timers.
     */
    private boolean isRewardClaimed = false;
    private ZennoVikReward4002Dialog reward4002Dialog;
    /**
     * Icon URL and deeplink shown on the end card. onCreate sets the icon from the ad material,
     * and showReward4002Dialog overwrites both. The deeplink is used only to look up an installed
     * app's icon when there is no icon URL.
     */
    private String rewardLogoUrl;
    private String rewardDeeplinkUrl;
    /**
     * Cover-only mode: when there is no video path, a 15 s countdown on message 2001 stands in for
     * playback and isCoverOnlyMode makes startMediaPlayer refuse to play.
     */
    private static final int COVER_COUNTDOWN_TOTAL = 15;
    private static final int COVER_COUNTDOWN_MSG = 2001;
    private int coverCountdown = COVER_COUNTDOWN_TOTAL;
    private boolean isCoverOnlyMode = false;
    
    /**
     * Binds the views, moves the top controls below the status bar, wires the click and touch
     * listeners, and fills the bottom bar and the download disclosure block from the ad data. It
     * must run after xhMoBiAdInfo is set, because it reads the first ad entry without null checks.
     */
    @SuppressLint("SetTextI18n")
    private void initView() {
        adwin_reward_video = findViewById(R.id.adwin_reward_video);
        rl_video_countdown = findViewById(R.id.rl_video_countdown);
        //适配二级页面 全面屏 sufaceview 挡住关闭按钮
        int statusBarHeight = 0;
        // The status bar height comes from the platform dimen resource. If that resource is not
        // found the height stays 0, and none of the margin changes below are applied.
        int resourceId = getResources().getIdentifier("status_bar_height", "dimen", "android");
        if (resourceId > 0) {
            statusBarHeight = getResources().getDimensionPixelSize(resourceId);
        }
        float dp = getResources().getDisplayMetrics().density;
        if (statusBarHeight > 0) {
            // Puts the countdown bar below the status bar and the first child of the base layout a
            // further 80 dp down. With a 72 px bar at density 3, that child gets a 72 + 240 = 312
            // px top margin.
            ViewGroup.MarginLayoutParams lp = (ViewGroup.MarginLayoutParams) rl_video_countdown.getLayoutParams();
            lp.topMargin = statusBarHeight;

            rl_video_countdown.setLayoutParams(lp);
            // The first child of the base layout is found by index, so its position in the layout
            // matters.
            ViewGroup rl_xh_rl = findViewById(R.id.rl_xh_reward_video_base);
            if (rl_xh_rl != null) {
                View rl_xh_fame = rl_xh_rl.getChildAt(0);
                if (rl_xh_fame != null) {
                    ViewGroup.MarginLayoutParams rl_fame = (ViewGroup.MarginLayoutParams) rl_xh_fame.getLayoutParams();
                    rl_fame.topMargin = statusBarHeight + (int) (80 * dp);
                    rl_xh_fame.setLayoutParams(rl_fame);
                }

            }


        }

        //这里 高度主要是 关闭的部分的高加上的这个状态栏的
        RelativeLayout rl_video_countdown_close = findViewById(R.id.rl_video_countdown_close);
        // The close bar is 60 dp plus the status bar tall, for example 180 + 72 = 252 px at
        // density 3. Its left countdown block is moved down by the bar height so both sit below
        // the status bar.
        if (rl_video_countdown_close != null && statusBarHeight > 0) {
            ViewGroup.LayoutParams closeLp = rl_video_countdown_close.getLayoutParams();
            closeLp.height = (int) (dp * 60) + statusBarHeight;
            rl_video_countdown_close.setLayoutParams(closeLp);
            // The left countdown block is looked up inside the close bar, and its margin is
            // adjusted only if it exists there.
            View rlLeftCountDown = rl_video_countdown_close.findViewById(R.id.rl_left_count_down);
            if (rlLeftCountDown != null) {
                ViewGroup.MarginLayoutParams leftLp = (ViewGroup.MarginLayoutParams) rlLeftCountDown.getLayoutParams();
                leftLp.topMargin = statusBarHeight;
                rlLeftCountDown.setLayoutParams(leftLp);
            }
        }
        iv_video_sound = findViewById(R.id.iv_video_sound);
        rl_xh_mobi_review = findViewById(R.id.rl_xh_mobi_review);
        rl_zennovik_complate_close = findViewById(R.id.rl_zennovik_complate_close);
        rl_video_detial_info = findViewById(R.id.rl_video_detial_info);
        tv_dream_reward_close = findViewById(R.id.tv_dream_reward_close);
        iv_video_close = findViewById(R.id.iv_video_close);
        tv_video_countdown_text = findViewById(R.id.tv_video_countdown_text);
        iv_reward_video_cover = findViewById(R.id.iv_reward_video_cover);
        tv_reward_video_djs = findViewById(R.id.reward_video_djs);
        iv_reward_com_app_logo = findViewById(R.id.iv_reward_com_app_logo);
        iv_reward_com_shake_icon = findViewById(R.id.iv_reward_com_shake_icon);
        rl_xh_com_reward_app_cta = findViewById(R.id.rl_xh_com_reward_app_cta);
        rl_reward_complete_info = findViewById(R.id.rl_reward_complete_info);
        tv_reward_com_app_name = findViewById(R.id.tv_reward_com_app_name);
        tv_xh_com_reward_app_cta = findViewById(R.id.tv_xh_com_reward_app_cta);
        tv_xh_reward_com_app_version = findViewById(R.id.tv_xh_reward_com_app_version);
        tv_com_reward_adresss = findViewById(R.id.tv_com_reward_adresss);
        rl_xh_reward_video_base = findViewById(R.id.rl_xh_reward_video_base);
        tv_dream_reward_bottom_name = findViewById(R.id.tv_dream_reward_bottom_name);
        tv_dream_reward_bottom_desc = findViewById(R.id.tv_dream_reward_bottom_desc);
        iv_reward_app_logo = findViewById(R.id.iv_dream_reward_logo);
        tv_dream_reward_bottom_cta_btn = findViewById(R.id.sdfgf);
        rl_xh_reward_yao = findViewById(R.id.rl_xh_reward_yao);
        iv_xh_ad_reward_source = findViewById(R.id.iv_xh_ad_reward_source);
        tv_xh_reward_ad_resource = findViewById(R.id.tv_xh_reward_ad_resource);
        iv_xh_splash_d = findViewById(R.id.iv_mg_chaping_splash_d);
        // Surface events drive playback: surfaceCreated starts or resumes the player, and
        // surfaceDestroyed pauses it and saves the position.
        adwin_reward_video.getHolder().addCallback(new SurfaceViewCallback());
        iv_video_sound.setOnClickListener(this);
        iv_video_close.setOnClickListener(this);
        tv_dream_reward_close.setOnClickListener(this);
        rl_zennovik_complate_close.setOnClickListener(this);
        rl_xh_com_reward_app_cta.setOnClickListener(this);
        rl_xh_mobi_review.setOnClickListener(this);
        xhMoBiAdInfo.getData().get(0).getAdInfo().get(0).getAdBaseInfo().getAdOperationType();
        // 点击跳转统一由 addClickableAreaOverlay 中添加的 ClickableAreaView 处理
        rl_xh_reward_video_base.post(new Runnable() {
            @Override
            public void run() {
                addClickableAreaOverlay(rl_xh_reward_video_base);
            }
        });
        rl_video_detial_info.setOnClickListener(this);
        // Returning true on ACTION_DOWN is what keeps the following ACTION_UP coming to this
        // listener. The down and up coordinates are stored in UploadServer's static fields before
        // clickAction sends the click report. Because the listener consumes the touch events, a
        // plain OnClickListener on this view does not receive taps.
        rl_video_detial_info.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                switch (event.getAction()) {
                    case MotionEvent.ACTION_DOWN:
                        // sld is reset to "0" on each touch. The shake path sets it to "2" before
                        // calling clickAction.
                        UploadServer.sld = "0";
                        Log.d(TAG, "rl_video_detial_info onTouch: x:" + event.getX());
                        Log.d(TAG, "rl_video_detial_info onTouch: y:" + event.getY());
                        UploadServer.downY = "" + event.getY();
                        UploadServer.downX = "" + event.getX();
                        UploadServer.secondDownY = "" + event.getY();
                        return true;
                    case MotionEvent.ACTION_UP:
                        Log.d(TAG, "rl_video_detial_info onTouch: x1:" + event.getX());
                        Log.d(TAG, "rl_video_detial_info onTouch: y1:" + event.getY());
                        UploadServer.upY = "" + event.getY();
                        UploadServer.upX = "" + event.getX();
                        UploadServer.secondUpX = "" + event.getX();
                        UploadServer.secondUpY = "" + event.getY();
                        Log.d(TAG, "rl_video_detial_info clickAction: callClick:" + xhMoBiAdInfo.getData().get(0).getAdInfo().get(0).getAdBaseInfo().isCallbackClick());
                        clickAction();
                        return true;
                    case MotionEvent.ACTION_MOVE:
                        return true;
                }
                return false;
            }
        });
        // The icon is requested asynchronously with this activity as the callback. The bitmap
        // arrives through success and handler message 2003, and without app info the logo view is
        // hidden.
        if (xhMoBiAdInfo.getData().get(0).getAdInfo().get(0).getAdBaseInfo().getAppInfo() != null) {
            ZennoVikGlobal.getInstance().requestImage(xhMoBiAdInfo.getData().get(0).getAdInfo().get(0).getAdBaseInfo().getAppInfo().getAppIconUrl(), this);
        } else {
            iv_reward_app_logo.setVisibility(View.GONE);
        }
        // The app name is preferred for the bottom title, falling back to the ad title when the ad
        // has no app info.
        if (xhMoBiAdInfo.getData().get(0).getAdInfo().get(0).getAdBaseInfo().getAppInfo() != null) {
            Log.d(TAG, "initView: appName:" + xhMoBiAdInfo.getData().get(0).getAdInfo().get(0).getAdBaseInfo().getAppInfo().getAppName());
            tv_dream_reward_bottom_name.setText(xhMoBiAdInfo.getData().get(0).getAdInfo().get(0).getAdBaseInfo().getAppInfo().getAppName());
        } else {
            Log.d(TAG, "initView: appNameaaa:" + xhMoBiAdInfo.getData().get(0).getAdInfo().get(0).getAdBaseInfo().getAdTitle());
            tv_dream_reward_bottom_name.setText(xhMoBiAdInfo.getData().get(0).getAdInfo().get(0).getAdBaseInfo().getAdTitle());
        }
        if (xhMoBiAdInfo.getData().get(0).getAdInfo().get(0).getAdBaseInfo().getAdActionDescription() != null) {
            tv_dream_reward_bottom_cta_btn.setText(xhMoBiAdInfo.getData().get(0).getAdInfo().get(0).getAdBaseInfo().getAdActionDescription());
        }
        // For download ads the CTA shows the download state. An already downloaded APK shows the
        // install label. A download in progress shows the downloading label and posts a task whose
        // completion switches to the install label. Any exception leaves the action description
        // text in place.
        if (xhMoBiAdInfo.getData().get(0).getAdInfo().get(0).getAdBaseInfo().getAdOperationType() == 1) {
            try {
                String downloadUrl = xhMoBiAdInfo.getData().get(0).getAdInfo().get(0).getAdConversionInfo().getAppDownloadUrl();
                if (downloadUrl != null && !downloadUrl.isEmpty()) {
                    boolean isApkDownloaded = downLoadManager.isApkDownloaded(ZennoVikRewardVideoActivity.this, downloadUrl);
                    if (isApkDownloaded) {
                        tv_dream_reward_bottom_cta_btn.setText("立即安装");
                    } else {
                        // isDownloaded serves as the in-progress check here, separate from
                        // isApkDownloaded, which marks a finished APK.
                        boolean isDownloading = downLoadManager.isDownloaded(ZennoVikRewardVideoActivity.this, downloadUrl);
                        if (isDownloading) {
                            tv_dream_reward_bottom_cta_btn.setText("下载中...");
                            downLoadManager.postDownloadTask(ZennoVikRewardVideoActivity.this, downloadUrl, new DownloadCallback() {
                                @Override
                                public void onProgress() {
                                }

                                @Override
                                public void onComplete() {
                                    tv_dream_reward_bottom_cta_btn.setText("立即安装");
                                }
                            });
                        }
                    }
                }
            } catch (Exception e) {
            }
        }
        // Download ads put the ad title in the description line.
        if (xhMoBiAdInfo.getData().get(0).getAdInfo().get(0).getAdBaseInfo().getAdOperationType() == 1) {
            tv_dream_reward_bottom_desc.setText(xhMoBiAdInfo.getData().get(0).getAdInfo().get(0).getAdBaseInfo().getAdTitle());
        }
        //信息流下载信息显示
        int bottomAdOperType = xhMoBiAdInfo.getData().get(0).getAdInfo().get(0).getAdBaseInfo().getAdOperationType();
        AppInfoDTO bottomAppInfo = xhMoBiAdInfo.getData().get(0).getAdInfo().get(0).getAdBaseInfo().getAppInfo();
        LinearLayout llBottomDownloadInfo = findViewById(R.id.ll_xh_reward_download_info);
        if (llBottomDownloadInfo != null) {
            if (bottomAdOperType == 1 && bottomAppInfo != null) {
                llBottomDownloadInfo.setVisibility(View.VISIBLE);
                //app信息行
                TextView tvAppInfo = findViewById(R.id.tv_xh_reward_app_info);
                // Name and version are joined by two spaces, so a name "A" with version "2.1"
                // shows "A  2.1". Either part is skipped when it is null or empty.
                StringBuilder appInfoText = new StringBuilder();
                if (bottomAppInfo.getAppName() != null && !bottomAppInfo.getAppName().isEmpty()) {
                    appInfoText.append(bottomAppInfo.getAppName());
                }
                if (bottomAppInfo.getAppVersion() != null && !bottomAppInfo.getAppVersion().isEmpty()) {
                    appInfoText.append("  ").append(bottomAppInfo.getAppVersion());
                }
                tvAppInfo.setText(appInfoText.toString());
                //开发者
                TextView tvCorp = findViewById(R.id.tv_xh_reward_corp);
                if (bottomAppInfo.getCorporationName() != null && !bottomAppInfo.getCorporationName().isEmpty()) {
                    tvCorp.setText(bottomAppInfo.getCorporationName());
                } else {
                    tvCorp.setVisibility(View.GONE);
                }
                //权限+隐私 合并显示
                TextView tvPermission = findViewById(R.id.tv_xh_reward_permission);
                TextView tvLinkSep = findViewById(R.id.tv_xh_reward_link_sep);
                TextView tvPrivacy = findViewById(R.id.tv_xh_reward_privacy);
                String permUrl = bottomAppInfo.getAppPermissionInfoUrl();
                String privacyUrl = bottomAppInfo.getAppPrivacyUrl();
                boolean hasPerm = permUrl != null && !permUrl.isEmpty();
                boolean hasPrivacy = privacyUrl != null && !privacyUrl.isEmpty();
                // Each link opens the web activity with its own URL, and each link view is hidden
                // when its URL is missing.
                if (hasPerm) {
                    tvPermission.setOnClickListener(v -> {
                        Intent it = new Intent(ZennoVikRewardVideoActivity.this, ZennoVikWebActivity.class);
                        it.putExtra("actionUrl", permUrl);
                        it.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        startActivity(it);
                    });
                } else {
                    tvPermission.setVisibility(View.GONE);
                }
                if (hasPrivacy) {
                    tvPrivacy.setOnClickListener(v -> {
                        Intent it = new Intent(ZennoVikRewardVideoActivity.this, ZennoVikWebActivity.class);
                        it.putExtra("actionUrl", privacyUrl);
                        it.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        startActivity(it);
                    });
                } else {
                    tvPrivacy.setVisibility(View.GONE);
                }
                if (tvLinkSep != null) {
                    // 只有两者都存在时才显示分隔符“|”
                    tvLinkSep.setVisibility((hasPerm && hasPrivacy) ? View.VISIBLE : View.GONE);
                }
                //功能说明
                TextView tvIntro = findViewById(R.id.tv_xh_reward_intro);
                // The introduction text is made visible only when present; otherwise the layout's
                // own visibility applies.
                if (bottomAppInfo.getIntroductionInfo() != null && !bottomAppInfo.getIntroductionInfo().isEmpty()) {
                    tvIntro.setText(bottomAppInfo.getIntroductionInfo());
                    tvIntro.setVisibility(View.VISIBLE);
                }
                //功能说明链接
                TextView tvIntroSep = findViewById(R.id.tv_xh_reward_intro_sep);
                TextView tvIntroLink = findViewById(R.id.tv_xh_reward_intro_link);
                String introUrl = bottomAppInfo.getIntroductionInfoUrl();
                boolean hasIntro = introUrl != null && !introUrl.isEmpty();
                // The separator before the introduction link appears only when at least one of the
                // permission or privacy links exists, so the row does not begin with a separator.
                boolean showLinkSep = hasPerm || hasPrivacy;
                if (hasIntro) {
                    tvIntroLink.setOnClickListener(v -> {
                        Intent it = new Intent(ZennoVikRewardVideoActivity.this, ZennoVikWebActivity.class);
                        it.putExtra("actionUrl", introUrl);
                        it.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        startActivity(it);
                    });
                    tvIntroLink.setVisibility(View.VISIBLE);
                    tvIntroSep.setVisibility(showLinkSep ? View.VISIBLE : View.GONE);
                }
            } else {
                llBottomDownloadInfo.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Builds the end card. It applies a blurred background and raises the card above the video. It
     * shows an icon taken from the URL or from the app that handles the deeplink, then the name,
     * version, developer and download disclosure. For shake-interaction ads it adds a looping
     * shake icon and registers the accelerometer listener.
     */
    public void showVideoComplete() {
        // 对完成页底部内容施加模糊背景
        applyBlurBackground();
        rl_reward_complete_info.setVisibility(View.VISIBLE);
        rl_reward_complete_info.bringToFront();
        // Elevation 100 keeps the end card above the views that the overlay set-up raised to
        // elevation 10.
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.LOLLIPOP) {
            rl_reward_complete_info.setElevation(100);
        }
        if (rewardLogoUrl != null && !rewardLogoUrl.isEmpty()) {
            // Glide loads the icon with 12 px rounded corners.
            RequestOptions options = new RequestOptions().transform(new RoundedCorners(12));
            Glide.with(this).load(rewardLogoUrl).apply(options).into(iv_reward_com_app_logo);
        } else if (rewardDeeplinkUrl != null && !rewardDeeplinkUrl.isEmpty()) {
            // Without an icon URL, the deeplink is resolved to an activity and that app's icon is
            // shown. If nothing handles the deeplink or the lookup fails, the icon view keeps what
            // it had.
            try {
                Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(rewardDeeplinkUrl));
                ResolveInfo resolveInfo = getPackageManager().resolveActivity(intent, 0);
                if (resolveInfo != null) {
                    Drawable drawable = getPackageManager().getApplicationIcon(resolveInfo.activityInfo.packageName);
                    iv_reward_com_app_logo.setImageDrawable(drawable);
                }
            } catch (Exception e) {
                Log.e(TAG, "loadIconFromDeeplink in complete: " + e.getMessage());
            }
        }
        if (xhMoBiAdInfo.getData().get(0).getAdInfo().get(0).getAdBaseInfo().getAppInfo() != null) {
            tv_reward_com_app_name.setText(xhMoBiAdInfo.getData().get(0).getAdInfo().get(0).getAdBaseInfo().getAppInfo().getAppName());
        } else {
            tv_reward_com_app_name.setText(xhMoBiAdInfo.getData().get(0).getAdInfo().get(0).getAdBaseInfo().getAdTitle());
        }
        // Default CTA text. For download ads whose APK state is known it is replaced below by the
        // install or downloading label.
        tv_xh_com_reward_app_cta.setText("点击或摇动跳转网页或APP");
        if (xhMoBiAdInfo.getData().get(0).getAdInfo().get(0).getAdBaseInfo().getAdOperationType() == 1) {
            try {
                String downloadUrl = xhMoBiAdInfo.getData().get(0).getAdInfo().get(0).getAdConversionInfo().getAppDownloadUrl();
                if (downloadUrl != null && !downloadUrl.isEmpty()) {
                    boolean isApkDownloaded = downLoadManager.isApkDownloaded(ZennoVikRewardVideoActivity.this, downloadUrl);
                    if (isApkDownloaded) {
                        tv_xh_com_reward_app_cta.setText("立即安装");
                    } else {
                        boolean isDownloading = downLoadManager.isDownloaded(ZennoVikRewardVideoActivity.this, downloadUrl);
                        if (isDownloading) {
                            tv_xh_com_reward_app_cta.setText("下载中...");
                            downLoadManager.postDownloadTask(ZennoVikRewardVideoActivity.this, downloadUrl, new DownloadCallback() {
                                @Override
                                public void onProgress() {
                                }

                                @Override
                                public void onComplete() {
                                    tv_xh_com_reward_app_cta.setText("立即安装");
                                }
                            });
                        }
                    }
                }
            } catch (Exception e) {
            }
        }
        // The version is shown only when app info has a non-empty version; otherwise its view is
        // hidden.
        if (xhMoBiAdInfo.getData().get(0).getAdInfo().get(0).getAdBaseInfo().getAppInfo() != null
                && xhMoBiAdInfo.getData().get(0).getAdInfo().get(0).getAdBaseInfo().getAppInfo().getAppVersion() != null
                && !xhMoBiAdInfo.getData().get(0).getAdInfo().get(0).getAdBaseInfo().getAppInfo().getAppVersion().toString().isEmpty()) {
            tv_xh_reward_com_app_version.setText(xhMoBiAdInfo.getData().get(0).getAdInfo().get(0).getAdBaseInfo().getAppInfo().getAppVersion());
        } else {
            tv_xh_reward_com_app_version.setVisibility(View.GONE);
        }
        // The developer name is preferred, falling back to the ad description.
        if (xhMoBiAdInfo.getData().get(0).getAdInfo().get(0).getAdBaseInfo().getAppInfo() != null
                && xhMoBiAdInfo.getData().get(0).getAdInfo().get(0).getAdBaseInfo().getAppInfo().getCorporationName() != null
                && !xhMoBiAdInfo.getData().get(0).getAdInfo().get(0).getAdBaseInfo().getAppInfo().getCorporationName().isEmpty()) {
            tv_com_reward_adresss.setText(xhMoBiAdInfo.getData().get(0).getAdInfo().get(0).getAdBaseInfo().getAppInfo().getCorporationName().toString());
        } else {
            tv_com_reward_adresss.setText(xhMoBiAdInfo.getData().get(0).getAdInfo().get(0).getAdBaseInfo().getAdDescription());
        }
        // 隐藏底部下载广告栏和中间操作说明（已被完成页覆盖）
        rl_video_detial_info.setVisibility(View.GONE);
        rlZennovikRewardDesc.setVisibility(View.INVISIBLE);
        // 完成页下载信息显示
        int comAdOperType = xhMoBiAdInfo.getData().get(0).getAdInfo().get(0).getAdBaseInfo().getAdOperationType();
        AppInfoDTO comAppInfo = xhMoBiAdInfo.getData().get(0).getAdInfo().get(0).getAdBaseInfo().getAppInfo();
        LinearLayout llComDownloadInfo = findViewById(R.id.ll_xh_com_reward_download_info);
        // Same disclosure logic as the bottom bar. Here a missing developer name also hides the
        // separator next to it, while the introduction fields are not filled.
        if (llComDownloadInfo != null && comAdOperType == 1 && comAppInfo != null) {
            llComDownloadInfo.setVisibility(View.VISIBLE);
            //app信息行
            TextView tvComAppInfo = findViewById(R.id.tv_xh_com_reward_app_info);
            StringBuilder comAppInfoText = new StringBuilder();
            if (comAppInfo.getAppName() != null && !comAppInfo.getAppName().isEmpty()) {
                comAppInfoText.append(comAppInfo.getAppName());
            }
            if (comAppInfo.getAppVersion() != null && !comAppInfo.getAppVersion().isEmpty()) {
                comAppInfoText.append("  ").append(comAppInfo.getAppVersion());
            }
            tvComAppInfo.setText(comAppInfoText.toString());
            //开发者
            TextView tvComCorp = findViewById(R.id.tv_xh_com_reward_corp);
            if (comAppInfo.getCorporationName() != null && !comAppInfo.getCorporationName().isEmpty()) {
                tvComCorp.setText(comAppInfo.getCorporationName());
            } else {
                tvComCorp.setVisibility(View.GONE);
                // The separator is found by id and hidden together with the developer view.
                findViewById(R.id.tv_xh_com_reward_sep_a).setVisibility(View.GONE);
            }
            //权限+隐私 合并显示
            TextView tvComPermission = findViewById(R.id.tv_xh_com_reward_permission);
            TextView tvComLinkSep = findViewById(R.id.tv_xh_com_reward_link_sep);
            TextView tvComPrivacy = findViewById(R.id.tv_xh_com_reward_privacy);
            String comPermUrl = comAppInfo.getAppPermissionInfoUrl();
            String comPrivacyUrl = comAppInfo.getAppPrivacyUrl();
            boolean hasComPerm = comPermUrl != null && !comPermUrl.isEmpty();
            boolean hasComPrivacy = comPrivacyUrl != null && !comPrivacyUrl.isEmpty();
            if (hasComPerm) {
                tvComPermission.setOnClickListener(v -> {
                    Intent it = new Intent(ZennoVikRewardVideoActivity.this, ZennoVikWebActivity.class);
                    it.putExtra("actionUrl", comPermUrl);
                    it.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    startActivity(it);
                });
            } else {
                tvComPermission.setVisibility(View.GONE);
            }
            if (hasComPrivacy) {
                tvComPrivacy.setOnClickListener(v -> {
                    Intent it = new Intent(ZennoVikRewardVideoActivity.this, ZennoVikWebActivity.class);
                    it.putExtra("actionUrl", comPrivacyUrl);
                    it.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    startActivity(it);
                });
            } else {
                tvComPrivacy.setVisibility(View.GONE);
            }
            if (tvComLinkSep != null) {
                tvComLinkSep.setVisibility((hasComPerm && hasComPrivacy) ? View.VISIBLE : View.GONE);
            }
        }
        try {
            // Interaction 2 marks shake ads. The shake icon animates, and the accelerometer
            // listener is registered only if a SensorManager was already obtained by openyaoyiyao
            // or by the 4002 dialog. Any exception while reading the ad hides the icon.
            boolean isShow = xhMoBiAdInfo.getData().get(0).getAdInfo().get(0).getAdBaseInfo().getInteraction() == 2;
            if (isShow) {
                iv_reward_com_shake_icon.setVisibility(View.VISIBLE);
                //开启动画
                startRewardShakeAnimation();
                if (sensorManager != null) {
                    sensorManager.registerListener(ZennoVikRewardVideoActivity.this, sensorManager.getDefaultSensor(Sensor.TYPE_ACCELEROMETER), SensorManager.SENSOR_DELAY_GAME);
                }
            } else {
                iv_reward_com_shake_icon.setVisibility(View.GONE);
            }
        } catch (Exception e) {
            iv_reward_com_shake_icon.setVisibility(View.GONE);
        }
    }

    /**
     * 在指定 View 之上添加一个可点击的透明区域
     * @param parentView 父容器
     */
    private void addClickableAreaOverlay(View parentView) {
        // The cast requires parentView to be a RelativeLayout, since margins place the overlay.
        // The second post delays reading the size until the container has been measured; before
        // that, getWidth and getHeight can return 0.
        RelativeLayout parent = (RelativeLayout) parentView;
        
        // 等待 View 测量完成后获取实际尺寸
        parent.post(new Runnable() {
            @Override
            public void run() {
                int parentWidth = parent.getWidth();
                int parentHeight = parent.getHeight();
                
                Log.d(TAG, "addClickableAreaOverlay: 屏幕尺寸 width=" + parentWidth + ", height=" + parentHeight);
                
                // 默认情况下，如果 click_area 未配置，则整个屏幕范围可点击（通用配置）
                int x = 0, y = 0, width = parentWidth, height = parentHeight;
                
                // 解析 click_areaList 定义的可点击位置 [x, y, width, height]，以百分数表示
                if (click_areaList != null && click_areaList.size() >= 4) {
                    // Percentages are scaled by the measured size. A 1080 × 2340 container with
                    // [10, 20, 80, 30] gives x = 108, y = 468, width = 864, height = 702. Values
                    // are not clamped, so entries over 100 reach past the container.
                    int percentX = click_areaList.get(0);
                    int percentY = click_areaList.get(1);
                    int percentWidth = click_areaList.get(2);
                    int percentHeight = click_areaList.get(3);
                    
                    Log.d(TAG, "addClickableAreaOverlay: click_area=[" + percentX + ", " + percentY + ", " + percentWidth + ", " + percentHeight + "]");
                    
                    // 基于 View 测量后的实际尺寸来计算可点击区域位置
                    x = (int)(parentWidth * percentX / 100f);
                    y = (int)(parentHeight * percentY / 100f);
                    width = (int)(parentWidth * percentWidth / 100f);
                    height = (int)(parentHeight * percentHeight / 100f);
                } else {
                    Log.d(TAG, "addClickableAreaOverlay: click_areaList 未配置，使用全屏可点击");
                }
                
                Log.d(TAG, "addClickableAreaOverlay: 可点击区域 x=" + x + ", y=" + y + ", width=" + width + ", height=" + height);
                
                // 创建透明的可点击区域
                View clickableArea = new ClickableAreaView(ZennoVikRewardVideoActivity.this);
                // Margins place the overlay because a RelativeLayout child without alignment rules
                // starts at the top-left corner.
                RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(width, height);
                layoutParams.leftMargin = x;
                layoutParams.topMargin = y;
                clickableArea.setLayoutParams(layoutParams);
                
                // 添加到容器（完全融入原有布局，不替换任何内容）
                parent.addView(clickableArea);
                
                // 设置触摸监听器，处理点击事件
                setClickableAreaTouchListener(clickableArea);
                
                Log.d(TAG, "addClickableAreaOverlay: 已为可点击区域设置点击监听器");
                
                // 确保交互元素在最上层，不被可点击区域覆盖
                if (rl_video_countdown != null) {
                    // The overlay was added last, so it is drawn and hit-tested above earlier
                    // children. Raising the countdown bar, the description, the bottom bar and the
                    // close buttons lets their taps reach them instead of the overlay.
                    rl_video_countdown.bringToFront();
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                        rl_video_countdown.setElevation(10);
                    }
                }
                
                // rlZennovikRewardDesc is assigned only here. showVideoComplete uses it, so it needs
                // this posted block to have run first.
                rlZennovikRewardDesc = findViewById(R.id.rl_zennovik_reward_desc);
                // Kept in a local copy only for the null check and the elevation calls below.
                View zennoVikRewardDesc = rlZennovikRewardDesc;
                if (zennoVikRewardDesc != null) {

                    zennoVikRewardDesc.bringToFront();
                    // 提升 elevation 以确保在所有普通元素之上
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                        zennoVikRewardDesc.setElevation(10);
                    }
                    Log.d(TAG, "addClickableAreaOverlay: rl_zennovik_reward_desc 已提升");
                }
                
                if (rl_video_detial_info != null) {
                    rl_video_detial_info.bringToFront();
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                        rl_video_detial_info.setElevation(10);
                    }
                }
                
                if (iv_video_close != null) {
                    iv_video_close.bringToFront();
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                        iv_video_close.setElevation(10);
                    }
                }
                
                if (tv_dream_reward_close != null) {
                    tv_dream_reward_close.bringToFront();
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                        tv_dream_reward_close.setElevation(10);
                    }
                }
                
                // 强制重新绘制，确保层级提升生效
                parent.invalidate();
                
                Log.d(TAG, "addClickableAreaOverlay: ClickableAreaView已添加到最上层，交互元素已提升elevation");
                
                Log.d(TAG, "addClickableAreaOverlay: 可点击区域覆盖层已添加");
            }
        });
    }

    /**
     * 设置可点击区域的触摸监听器
     * 逻辑与 rl_video_detial_info 的 OnTouchListener 基本一致
     */
    private void setClickableAreaTouchListener(View clickableArea) {
        // Records the same coordinate fields as the bottom bar listener and calls clickAction on
        // ACTION_UP.
        clickableArea.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                switch (event.getAction()) {
                    case MotionEvent.ACTION_DOWN:
                        UploadServer.sld = "0";
                        Log.d(TAG, "clickableArea onTouch: x:" + event.getX());
                        Log.d(TAG, "clickableArea onTouch: y:" + event.getY());
                        UploadServer.downY = "" + event.getY();
                        UploadServer.downX = "" + event.getX();
                        UploadServer.secondDownY = "" + event.getY();
                        return true;
                    case MotionEvent.ACTION_UP:
                        Log.d(TAG, "clickableArea onTouch: x1:" + event.getX());
                        Log.d(TAG, "clickableArea onTouch: y1:" + event.getY());
                        UploadServer.upY = "" + event.getY();
                        UploadServer.upX = "" + event.getX();
                        UploadServer.secondUpX = "" + event.getX();
                        UploadServer.secondUpY = "" + event.getY();
                        clickAction();
                        return true;
                    case MotionEvent.ACTION_MOVE:
                        return true;
                }
                // Unlike the bottom bar listener, every other action, such as ACTION_CANCEL, is
                // consumed too, so no touch inside the overlay falls through to views beneath it.
                return true;
            }
        });
    }

    /**
     * 自定义可点击区域视图（完全透明，不影响原有内容）
     */
    public static class ClickableAreaView extends View {
        /**
         * A transparent View; all its behaviour comes from the touch listener set in
         * setClickableAreaTouchListener.
         */
        public ClickableAreaView(Context context) {
            super(context);
            // 设置为完全透明
            setBackgroundColor(0x00000000);
        }
        
        @Override
        public void onDraw(Canvas canvas) {
            // 不绘制任何内容，完全透明，不影响原有内容
            super.onDraw(canvas);
        }
    }


    /**
     * Produces the end card background by shrinking a source frame, blurring it with RenderScript
     * and scaling it back up. If there is no source or any step fails, the existing background
     * stays.
     */
    private void applyBlurBackground() {
        Bitmap source = videoFirstFrame;
        
        // 如果没有首帧，尝试截取当前布局
        if (source == null) {
            try {
                // The fallback source is a copy of the root view's drawing cache. The copy is made
                // before the cache is destroyed, so the bitmap stays valid.
                View root = rl_reward_complete_info.getRootView();
                root.setDrawingCacheEnabled(true);
                Bitmap cache = root.getDrawingCache();
                source = Bitmap.createBitmap(cache);
                root.setDrawingCacheEnabled(false);
                root.destroyDrawingCache();
            } catch (Exception e) {
                // 截屏失败，保持黑色背景
            }
        }
        if (source == null) {
            return;
        }
        try {
            int originalW = source.getWidth();
            int originalH = source.getHeight();
            
            // 缩小比例（越小模糊越重），8 倍降采样
            int scale = 8;
            // Shrinking eight times before the blur widens its effect. A 1080 × 2340 frame becomes
            // 135 × 292, and the radius of 25 covers a much larger area once scaled back up.
            int blurWidth = originalW / scale;
            int blurHeight = originalH / scale;
            Bitmap small = Bitmap.createScaledBitmap(source, blurWidth, blurHeight, false);
            // Recycling frees the full-size source as soon as the small copy exists.
            source.recycle();
            
            // 使用 RenderScript 高斯模糊
            RenderScript rs = RenderScript.create(this);
            Allocation input = Allocation.createFromBitmap(rs, small);
            Allocation output = Allocation.createTyped(rs, input.getType());
            ScriptIntrinsicBlur blur = ScriptIntrinsicBlur.create(rs, Element.U8_4(rs));
            // 25 is the largest radius ScriptIntrinsicBlur accepts.
            blur.setRadius(25f);
            blur.setInput(input);
            blur.forEach(output);
            output.copyTo(small);
            rs.destroy();
            
            // Filtering on the way back up smooths the blocky eightfold enlargement. The small
            // bitmap is recycled only after this copy exists.
            Bitmap result = Bitmap.createScaledBitmap(small, originalW, originalH, true);
            // Set as background — rl_reward_complete_info is a RelativeLayout
            rl_reward_complete_info.setBackground(new BitmapDrawable(getResources(), result));
            small.recycle();
        } catch (Exception e) {
            // 模糊失败，保持黑色背景
        }
    }

    /**
     * 检查激励视频结束后的领取时间（通过 onWindowFocusChanged 和 onResume 触发）
     * 当用户从落地页返回时，窗口重新获得焦点，计算离开时长并判定是否达到目标
     */
    private void checkClaimTime() {
        // Runs only while the 4002 claim dialog is showing.
        if (reward4002Dialog == null || !reward4002Dialog.isShowing()) {
            return;
        }
        // With no pending departure there is nothing to add. This also makes the second of
        // onResume and onWindowFocusChanged, which both run on return, do nothing.
        if (claimLeaveTime <= 0) {
            return;
        }
        long currentTime = System.currentTimeMillis();
        long stayDuration = currentTime - claimLeaveTime;
        // Time away adds up across several trips to the landing page.
        claimTotalElapsedMs += stayDuration;
        claimLeaveTime = 0; // 重置，防止重复计入

        // With the 5 s target, a 3200 ms trip gives 3200 < 5000, so 5 − 3 = 2 seconds remain and
        // the button asks to continue. A second 2000 ms trip brings the total to 5200, switches
        // the dialog to its claimed state and sends one onRewardVerify.
        if (claimTotalElapsedMs >= CLAIM_TARGET_SECONDS * 1000L) {
            // 达标 → 切换到 B 态
            if (!isRewardClaimed) {
                isRewardClaimed = true;
                reward4002Dialog.switchToStateB();
                HashMap<String, Object> map = new HashMap<>();
                map.put("posRequestId", xhMoBiAdInfo.getData().get(0).getRequestId());
                map.put("reward", xhMobiAD.getReward());
                ZennoVikMobiDispatcher.dispatcherResult("onRewardVerify", map);
            }
        } else {
            // 未达标 → 闭环：剩余秒数更新 + 按钮变"继续领奖"
            int remaining = CLAIM_TARGET_SECONDS - (int)(claimTotalElapsedMs / 1000);
            if (remaining > 0) {
                reward4002Dialog.updateRemainTime(remaining);
                reward4002Dialog.updateButtonText("继续领奖");
            }
        }
    }

    /**
     * Damped wobble for the end card shake icon: swings of ±18°, ±12° and ±6°, then back to 0, 530
     * ms in all. startRewardShakeAnimation repeats it after a 1500 ms gap.
     */
    private Animator createRewardShakeAnimation(View v) {
        // 先左后右旋转
        ObjectAnimator left1  = ObjectAnimator.ofFloat(v, "rotation", 0f, -18f).setDuration(100);
        ObjectAnimator right1 = ObjectAnimator.ofFloat(v, "rotation", -18f, 18f).setDuration(100);
        ObjectAnimator left2  = ObjectAnimator.ofFloat(v, "rotation", 18f, -12f).setDuration(80);
        ObjectAnimator right2 = ObjectAnimator.ofFloat(v, "rotation", -12f, 12f).setDuration(80);
        ObjectAnimator left3  = ObjectAnimator.ofFloat(v, "rotation", 12f, -6f).setDuration(60);
        ObjectAnimator right3 = ObjectAnimator.ofFloat(v, "rotation", -6f, 6f).setDuration(60);
        ObjectAnimator back   = ObjectAnimator.ofFloat(v, "rotation", 6f, 0f).setDuration(50);

        AnimatorSet set = new AnimatorSet();
        set.playSequentially(left1, right1, left2, right2, left3, right3, back);
        return set;
    }

    /**
     * Fixed text placed inside the awaiting-confirmation log of startPlaybackIfReady.
     */
    @NonNull
    private static String getString() {
        return "待关闭确认，跳过自动播";
    }

    /**
     * 在 onCreate 中预加载视频首帧。
     * 使用 MediaMetadataRetriever 提取第一帧，存入 videoFirstFrame，
     * 供完成页生成模糊背景使用。
     */
    private void preloadFirstFrame() {
        // Remote URLs go through the header-map overload of setDataSource and local paths through
        // the path overload. The retriever is released after extraction, and on failure
        // videoFirstFrame stays null, so the blur uses a screenshot.
        if (videoPath == null || videoPath.isEmpty()) return;
        new Thread(() -> {
            try {
                MediaMetadataRetriever retriever = new MediaMetadataRetriever();
                if (videoPath.startsWith("http://") || videoPath.startsWith("https://")) {
                    retriever.setDataSource(videoPath, new HashMap<>());
                } else {
                    retriever.setDataSource(videoPath);
                }
                // OPTION_CLOSEST_SYNC at time 0 takes the key frame nearest the start, which
                // avoids decoding up to an exact frame.
                videoFirstFrame = retriever.getFrameAtTime(0, MediaMetadataRetriever.OPTION_CLOSEST_SYNC);
                retriever.release();
            } catch (Exception e) {
                // 首帧预加载失败，不影响主流程
            }
        }).start();
    }

    /**
     * 在 onCreate 中预加载视频 URL 的 MediaPlayer，提前完成 setDataSource 和 prepareAsync。
     * surfaceCreated 时只需调用 setDisplay 并 start，可避免 prepare 阶段的延迟。
     */
    private void preloadPlayerFromUrl() {
        // Prepares the remote video while the views are set up, so the surface callback only has
        // to attach the display and start.
        try {
            videoPlayer = new MediaPlayer();
            videoPlayer.reset();
            // From API 23 the data comes through a custom MediaDataSource, which the platform
            // accepts only from that level. Older devices give the URL to the player as a URI.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                Log.d(TAG, "startMediaPlayer: 下载优化");
                videoPlayer.setDataSource(new OkHttpMediaDataSource(videoPath));
            } else {
                Log.d(TAG, "startMediaPlayer: 普通下载");
                Uri uri = Uri.parse(videoPath);
                videoPlayer.setDataSource(this, uri);
            }
            // Crop-to-fit scaling fills the surface. Looping is off so that the completion
            // listener fires at the end.
            videoPlayer.setVideoScalingMode(MediaPlayer.VIDEO_SCALING_MODE_SCALE_TO_FIT_WITH_CROPPING);
            videoPlayer.setLooping(false);
            isReady = true;
            // Whichever of preparation and surface creation finishes last starts playback. If the
            // surface already exists the display is attached here; otherwise surfaceCreated
            // attaches it.
            videoPlayer.setOnPreparedListener(mp -> {
                playerPrepared = true;
                if (surfaceReady) {
                    videoPlayer.setDisplay(adwin_reward_video.getHolder());
                }
                startPlaybackIfReady();
            });

            // 缓冲监听
            videoPlayer.setOnBufferingUpdateListener((mp, percent) -> {
                Log.d(TAG, "onBufferingUpdate: " + percent);
            });

            // 视频尺寸变化监听
            videoPlayer.setOnVideoSizeChangedListener((mp, width, height) -> {
                changeVideoSize(mp);
            });

            // 播放完成监听
            videoPlayer.setOnCompletionListener(mp -> {
                try {
                    // The isFinish guard makes the end card and the completion reports run once.
                    // Clearing the handler afterwards stops the countdown and any pending shake or
                    // 4002 messages, and the cover image goes back over the finished video.
                    if (isFinish) return;
                    XhMobiLogUtil.d(TAG, "onCompletion: 播放完成");
                    HashMap<String, Object> map = new HashMap<>();
                    map.put("posRequestId", xhMoBiAdInfo.getData().get(0).getRequestId());
                    ZennoVikMobiDispatcher.dispatcherResult("onVideoComplete", map);
                    ZennoVikMobiDispatcher.dispatcherResult("uploadEndPlay", xhMoBiAdInfo.getData().get(0));
                    showVideoComplete();
                    handler.removeCallbacksAndMessages(null);
                    if (popupWindow != null) {
                        popupWindow.dismiss();
                    }
                    isFinish = true;
                    iv_reward_video_cover.setVisibility(View.VISIBLE);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            });

            videoPlayer.prepareAsync();
            Log.d(TAG, "preloadPlayerFromUrl: 开始预加载 " + videoPath);
        } catch (Exception e) {
            // On failure the player is dropped, so surfaceCreated falls through to
            // startMediaPlayer, which builds a new one.
            Log.e(TAG, "preloadPlayerFromUrl: 初始化失败", e);
            videoPlayer = null;
        }
    }

    /**
     * Puts the detector back to waiting for a first peak and disarms the timeout.
     */
    private void resetShakePhase() {
        shakePhase = 0;
        firstPeakMagnitude = 0f;
        phaseStartTime = 0;
    }

    /**
     * Restarts the countdown ticks along with the player. It does nothing when the player is
     * already playing.
     */
    private void resumeVideoAfterClaim() {
        if (videoPlayer != null && !videoPlayer.isPlaying()) {
            handler.sendEmptyMessage(1001);
            videoPlayer.start();
        }
    }

    /**
     * Builds the claim dialog from the ad title, the description (falling back to the title), the
     * icon and the deeplink, and stores the icon and deeplink for the end card. Closing shows the
     * end card. Triggering the claim records the departure time before navigating. The exit option
     * resets all claim timers, schedules shake detection in 1 s and resumes the video.
     */
    private void showReward4002Dialog() {
        try {
            AdInfoDTOX adInfo = xhMoBiAdInfo.getData().get(0).getAdInfo().get(0);
            AdBaseInfoDTOX baseInfo = adInfo.getAdBaseInfo();
            String appName = baseInfo.getAdTitle();
            String appDesc = baseInfo.getAdDescription();
            if (appDesc == null || appDesc.isEmpty()) {
                appDesc = appName;
            }
            // Missing material info throws here and is caught below, so no dialog is shown.
            String iconUrl = adInfo.getAdMaterialInfo().getIcon();
            // 安全获取 deeplink 信息
            String deeplinkUrl = null;
            // Missing conversion info leaves the deeplink null instead of stopping the dialog.
            try {
                deeplinkUrl = adInfo.getAdConversionInfo().getDeeplinkUrl();
            } catch (Exception e) {
                // ignore
            }

            rewardLogoUrl = iconUrl;
            rewardDeeplinkUrl = deeplinkUrl;

            reward4002Dialog = new ZennoVikReward4002Dialog(this, iconUrl, appName, appDesc,
                deeplinkUrl,
                new ZennoVikReward4002Dialog.DialogCallback() {
                    @Override
                    public void onCloseAd() {
                        // Clearing the reference means startMediaPlayer and startPlaybackIfReady
                        // no longer treat the dialog as open.
                        reward4002Dialog = null;
                        showVideoComplete();
                    }
                    @Override
                    public void onTriggerClaim() {
                        // Stamping the time before clickAction starts the away-time measurement
                        // that checkClaimTime finishes on return.
                        claimLeaveTime = System.currentTimeMillis();
                        clickAction();
                    }
                    @Override
                    public void onCruelExit() {
                        // Leaving without claiming resets every claim counter, so a later dialog
                        // would start from zero.
                        reward4002Dialog = null;
                        isRewardClaimed = false;
                        claimTotalElapsedMs = 0;
                        claimLeaveTime = 0;
                        handler.sendEmptyMessageDelayed(1005, 1000);
                        resumeVideoAfterClaim();
                    }
                });
            boolean isShake = adInfo.getAdBaseInfo().getInteraction() == 2;
            reward4002Dialog.setShakeEnabled(isShake);
            reward4002Dialog.show();
            if (isShake) {
                // Registration waits 1 s. Template 4002 skips the 3 s shake start, so the
                // SensorManager may not exist yet and is fetched here.
                handler.postDelayed(() -> {
                    try {
                        if (sensorManager == null) {
                            sensorManager = (SensorManager) getSystemService(Context.SENSOR_SERVICE);
                        }
                        if (sensorManager != null) {
                            sensorManager.registerListener(ZennoVikRewardVideoActivity.this,
                                sensorManager.getDefaultSensor(Sensor.TYPE_ACCELEROMETER),
                                SensorManager.SENSOR_DELAY_GAME);
                        }
                    } catch (Exception e) {
                    }
                }, 1000);
            }
        } catch (Exception e) {
            Log.e(TAG, "showReward4002Dialog: " + e.getMessage());
        }
    }

    /**
     * Main gate for first playback. It needs a prepared, idle player and a ready surface. It
     * schedules shake detection, and treats the close confirmation, the 4002 dialog and the
     * visible end card as reasons not to start. Otherwise it starts the video, the countdown and
     * the show reports.
     */
    private void startPlaybackIfReady() {
        if (playerPrepared && surfaceReady && videoPlayer != null && !videoPlayer.isPlaying()) {
            XhMobiLogUtil.d(TAG, "startPlaybackIfReady: 双就绪，开始播放");

            // 3 秒后开启摇一摇检测
            if (templateId != 4002) {
                // The shake start is queued before the early returns, so it is scheduled even when
                // playback is held back.
                handler.sendEmptyMessageDelayed(1005, 3000);
            }

            // The close dialog's continue action calls startMediaPlayer, which resumes playback
            // once this flag is cleared.
            if (isAwaitingCloseConfirmation) {
                XhMobiLogUtil.d(TAG, "startPlaybackIfReady: 等" + getString() + "放");
                return;
            }
            // 4002 弹窗展示时不自动播放
            if (reward4002Dialog != null && reward4002Dialog.isShowing()) {
                XhMobiLogUtil.d(TAG, "startPlaybackIfReady: 4002 dialog showing, skip auto-play");
                return;
            }

            // 完成页已显示时不播放视频
            if (rl_reward_complete_info.getVisibility() == View.VISIBLE) {
                XhMobiLogUtil.d(TAG, "startPlaybackIfReady: complete overlay visible, skip auto-play");
                return;
            }

            // 视频起播，隐藏倒计时封面，露出 SurfaceView 播放
            iv_reward_video_cover.setVisibility(View.GONE);
            videoPlayer.start();
            Log.d(TAG, "startPlaybackIfReady: duration=" + videoPlayer.getDuration());
            // Landscape screens also get the 100 ms remaining-time poll.
            if (screenType == 1) {
                handler.sendEmptyMessage(1003);
            }
            handler.sendEmptyMessage(1001);

            // 3 秒后暂停并弹出 4002 领奖弹窗
            if (templateId == 4002) {
                handler.sendEmptyMessageDelayed(MSG_4002_PAUSE, 3000);
            }

            // Reported price: a finalPrice of 0 falls back to the bid price from the ad; otherwise
            // the settlement price is used, so a finalPrice of 350 reports "350".
            if (finalPrice == 0) {
                UploadServer.price = "" + xhMoBiAdInfo.getData().get(0).getAdInfo().get(0).getAdBaseInfo().getPrice();
            } else {
                UploadServer.price = "" + finalPrice;
                Log.d(TAG, "startPlaybackIfReady: 出价:" + xhMoBiAdInfo.getData().get(0).getAdInfo().get(0).getAdBaseInfo().getPrice());
                Log.d(TAG, "startPlaybackIfReady: 按实际结算价值:" + UploadServer.price);
            }

            // The container size in pixels is reported with the show event, read after layout
            // because playback starts after the surface exists.
            View card = rl_xh_reward_video_base;
            if (card != null) {
                int w = card.getWidth();
                int h = card.getHeight();
                UploadServer.width = String.valueOf(w);
                UploadServer.height = String.valueOf(h);
                XhMobiLogUtil.d(TAG, "uploadShow: 广告尺寸 " + w + "\u00d7" + h + "px");
            }

            // 上报展示与播放开始
            ZennoVikMobiDispatcher.dispatcherResult("uploadShow", xhMoBiAdInfo.getData().get(0));
            ZennoVikMobiDispatcher.dispatcherResult("uploadStartPlay", xhMoBiAdInfo.getData().get(0));
        }
    }

    /**
     * Runs the wobble and restarts it 1500 ms after each end, with the rotation reset to 0. The
     * restart happens only while shakeAnim is non-null, and cancelling also resets the rotation.
     */
    private void startRewardShakeAnimation() {
        if (iv_reward_com_shake_icon == null) return;
        shakeAnim = createRewardShakeAnimation(iv_reward_com_shake_icon);
        shakeAnim.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                super.onAnimationEnd(animation);
                // The restart is posted on the icon view, so it runs on the main thread.
                iv_reward_com_shake_icon.postDelayed(() -> {
                    if (shakeAnim != null) {
                        iv_reward_com_shake_icon.setRotation(0);
                        shakeAnim.start();
                    }
                }, 1500);
            }
            @Override
            public void onAnimationCancel(Animator animation) {
                super.onAnimationCancel(animation);
                iv_reward_com_shake_icon.setRotation(0);
            }
        });
        shakeAnim.start();
    }

    /**
     * Keeps the video's aspect ratio at the surface width. The new height is centred in the
     * parent, and the countdown bar is shown only in portrait.
     */
    public void changeVideoSize(MediaPlayer player) {
        int vw = player.getVideoWidth();
        int vh = player.getVideoHeight();

        // Zero video or surface sizes leave the layout unchanged. This happens before
        // surfaceCreated has recorded the width.
        if (vw == 0 || vh == 0 || surfaceWidth == 0) return;

        // A 1920 × 1080 video on a 1080 px wide surface gets ceil(1080 × 1080 / 1920) =
        // ceil(607.5) = 608 px of height.
        int scaledHeight = (int) Math.ceil((float) surfaceWidth * vh / vw);

        if (getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT) {
            rl_video_countdown.setVisibility(View.VISIBLE);
        } else {
            rl_video_countdown.setVisibility(View.GONE);
        }
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(surfaceWidth, scaledHeight);
        params.addRule(RelativeLayout.CENTER_IN_PARENT);
        adwin_reward_video.setLayoutParams(params);

    }

    /**
     * Shared by taps, the end card CTA, shakes and the 4002 claim. When the ad asks for click
     * callbacks, it notifies the host and sends the call-link report on the first click. The click
     * report itself is sent only on the first click, while navigation through toAction runs every
     * time.
     */
    public void clickAction() {
        if (xhMoBiAdInfo.getData().get(0).getAdInfo().get(0).getAdBaseInfo().isCallbackClick()) {
            HashMap<String, Object> map = new HashMap<>();
            map.put("posRequestId", xhMoBiAdInfo.getData().get(0).getRequestId());
            ZennoVikMobiDispatcher.dispatcherResult("onAdVideoBarClick", map);
            uploadCallLinkClick(isClick);
        } else {
            Log.d(TAG, "clickAction: 不回调调通知开发者真实的点击");
        }
        if (!isClick) {
            Log.d(TAG, "clickAction: 第一次上传");
            ZennoVikMobiDispatcher.dispatcherResult("uploadClick", xhMoBiAdInfo.getData().get(0));
        } else {
            Log.d(TAG, "clickAction: 不是第一次上传");
        }
        // The first entry of the ad data is passed along; toAction decides between mini program,
        // download, deeplink and H5.
        toAction(ZennoVikRewardVideoActivity.this, xhMoBiAdInfo.getData().get(0), false);
        // 下载类广告：未下载完成时开始下载
        if (xhMoBiAdInfo.getData().get(0).getAdInfo().get(0).getAdBaseInfo().getAdOperationType() == 1) {
            try {
                String downloadUrl = xhMoBiAdInfo.getData().get(0).getAdInfo().get(0).getAdConversionInfo().getAppDownloadUrl();
                if (downloadUrl != null && !downloadUrl.isEmpty()) {
                    // Download ads also post a download task while the APK is not yet downloaded.
                    // Its callbacks update the bottom CTA to the downloading label and then the
                    // install label.
                    boolean isDownloaded = downLoadManager.isApkDownloaded(this, downloadUrl);
                    if (!isDownloaded) {
                        // 未下载完成，执行开始下载
                        downLoadManager.postDownloadTask(ZennoVikRewardVideoActivity.this, downloadUrl, new DownloadCallback() {
                            @Override
                            public void onProgress() {
                                tv_dream_reward_bottom_cta_btn.setText("下载中...");
                            }

                            @Override
                            public void onComplete() {
                                tv_dream_reward_bottom_cta_btn.setText("立即安装");
                            }
                        });
                    }
                }
            } catch (Exception e) {
            }
        }
        // Set last, so both first-click reports above still see false.
        if (!isClick) {
            isClick = true;
        }
    }

    /**
     * Replays from the start. Hiding the end card first is needed because startMediaPlayer skips
     * playback while the card is visible. With the player kept and isFinish cleared,
     * startMediaPlayer seeks to 0 and starts again.
     */
    public void continuePlaying() {
        try {
            rl_reward_complete_info.setVisibility(View.GONE);
            rl_video_detial_info.setVisibility(View.VISIBLE);
            isFinish = false;
            position = 0;
            startMediaPlayer();
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * Replaces Context.deleteFile with a delete by absolute path, used for the cached video on
     * close. A missing file, a failed delete, or an exception such as one from a null path returns
     * false.
     */
    @Override
    public boolean deleteFile(String filePath) {
        try {
            File file = new File(filePath);

            if (!file.exists()) {
                Log.e("FileDeleter", "File does not exist: " + filePath);
                return false;
            }

            boolean b = file.delete();
            if (b) {
                Log.i("FileDeleter", "File deleted: " + filePath);
                return true;
            } else {
                Log.e("FileDeleter", "Failed to delete file: " + filePath);
                return false;
            }

        } catch (Exception e) {
        }
        return false;
    }

    /**
     * Failure callback of the icon image request; it only logs.
     */
    @Override
    public void error(String value) {
        XhMobiLogUtil.d(TAG, "error:" + value);
    }

    /**
     * Sequence for the shake hint: swing to −25°, hold, a quick ±12° wobble, hold, swing to +25°,
     * hold, then return and a mirrored wobble. Each wobble step lasts swingStepMs, 50 ms.
     */
    public final Animator createSwingAnimation(View view) {
        //0到负25度的旋转动画
        AnimatorSet animatorSet = new AnimatorSet();
        ObjectAnimator o0 = ObjectAnimator.ofFloat(view, "rotation", 0f, swingAngleNegLarge).setDuration(500);
        // Animating alpha from 1 to 1 changes nothing visible; inside playSequentially these
        // animators act as pauses between the rotations.
        ObjectAnimator o1 = ObjectAnimator.ofFloat(view, "alpha", 1f, 1f);
        //停顿
        o1.setDuration(340);
        //负25到0
        ObjectAnimator o2 = ObjectAnimator.ofFloat(view, "rotation", swingAngleNegLarge, 0f).setDuration(swingStepMs);
        //0到正12度的旋转动画
        ObjectAnimator o3 = ObjectAnimator.ofFloat(view, "rotation", 0f, swingAnglePosSmall).setDuration(swingStepMs);
        //正12到0
        ObjectAnimator o4 = ObjectAnimator.ofFloat(view, "rotation", swingAnglePosSmall, 0f).setDuration(swingStepMs);
        //0到负12
        ObjectAnimator o5 = ObjectAnimator.ofFloat(view, "rotation", 0f, swingAngleNegSmall).setDuration(swingStepMs);
        //负12到0
        ObjectAnimator o6 = ObjectAnimator.ofFloat(view, "rotation", swingAngleNegSmall, 0f).setDuration(swingStepMs);
        ObjectAnimator o7 = ObjectAnimator.ofFloat(view, "alpha", 1f, 1f).setDuration(500);
        //0到正25度的旋转动画
        ObjectAnimator o8 = ObjectAnimator.ofFloat(view, "rotation", 0f, swingAnglePosLarge).setDuration(500);
        ObjectAnimator o9 = ObjectAnimator.ofFloat(view, "alpha", 1f, 1f);
        o1.setDuration(340);
        //正25到0
        ObjectAnimator o10 = ObjectAnimator.ofFloat(view, "rotation", swingAnglePosLarge, 0f).setDuration(swingStepMs);
        //0到负12
        ObjectAnimator o11 = ObjectAnimator.ofFloat(view, "rotation", 0f, swingAngleNegSmall).setDuration(swingStepMs);
        //负12到0
        ObjectAnimator o12 = ObjectAnimator.ofFloat(view, "rotation", swingAngleNegSmall, 0f).setDuration(swingStepMs);
        //0到正12度的旋转动画
        ObjectAnimator o13 = ObjectAnimator.ofFloat(view, "rotation", 0f, swingAnglePosSmall).setDuration(swingStepMs);
        //正12到0
        ObjectAnimator o14 = ObjectAnimator.ofFloat(view, "rotation", swingAnglePosSmall, 0f).setDuration(swingStepMs);
        animatorSet.playSequentially(o0, o1, o2, o3, o4, o5, o6, o7, o8, o9, o10, o11, o12, o13, o14);
        return animatorSet;
    }
    /**
     * Accuracy changes do not affect shake detection.
     */
    @Override
    public void onAccuracyChanged(Sensor sensor, int accuracy) {
    }

    /**
     * A cancelled result for request code 1001 falls back to the ad's H5 page in the web activity.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 1001) {
            if (resultCode == RESULT_CANCELED) {
                Log.d(TAG, "onActivityResult: ");
                AdConversionInfoDTO adConversionInfoDTO = xhMoBiAdInfo.getData().get(0).getAdInfo().get(0).getAdConversionInfo();
                Intent intent = new Intent(ZennoVikRewardVideoActivity.this, ZennoVikWebActivity.class);
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_SINGLE_TOP);
                intent.putExtra("actionUrl", adConversionInfoDTO.getH5Url());
                startActivity(intent);
            }
        }

    }

    /**
     * Back is swallowed, which leaves the close controls in onClick as the way out.
     */
    @Override
    public void onBackPressed() {
        // 屏蔽原生返回功能
    }

    /**
     * Routes the view clicks. The end card close exits at once. The video close buttons exit at
     * once when the reward is done and otherwise pause and ask for confirmation. The end card CTA
     * calls clickAction, the sound icon toggles mute, and the replay view restarts the video.
     */
    @Override
    public void onClick(View view) {
        //返回按钮
        if (view.getId() == R.id.rl_zennovik_complate_close) {
            // Every direct exit clears the handler, reports onVideoAdClose and deletes the cached
            // video file before finishing.
            handler.removeCallbacksAndMessages(null);
            HashMap<String, Object> map = new HashMap<>();
            map.put("posRequestId", xhMoBiAdInfo.getData().get(0).getRequestId());
            ZennoVikMobiDispatcher.dispatcherResult("onVideoAdClose", map);
            deleteFile(videoPath);
            finish();
        } else if (view.getId() == R.id.iv_video_close || view.getId() == R.id.rl_video_countdown_close || view.getId() == R.id.tv_dream_reward_close) {
            Log.d(TAG, "onClick: aaaaaaaaaaaaaaaaaaaaaa");
            // The label check also covers a reward that arrived before playback ended, so closing
            // after message 1002 needs no confirmation.
            if (isFinish||tv_video_countdown_text.getText().toString().equals("奖励已到账")){
                handler.removeCallbacksAndMessages(null);
                HashMap<String, Object> map = new HashMap<>();
                map.put("posRequestId", xhMoBiAdInfo.getData().get(0).getRequestId());
                ZennoVikMobiDispatcher.dispatcherResult("onVideoAdClose", map);
                deleteFile(videoPath);
                finish();
                return;
            }
            // 1. 暂停播放并移除倒计时
            isReady = false;
            if (videoPlayer != null && videoPlayer.isPlaying()) {
                position = videoPlayer.getCurrentPosition();
                XhMobiLogUtil.d(TAG, "当前播放时间：" + position);
                videoPlayer.pause();
                XhMobiLogUtil.d(TAG, "surfaceDestroyed:  移除定时器");
                handler.removeMessages(1001);
            }

            // 2. 设置标志位，防止 surfaceCreated 覆盖暂停状态
            isAwaitingCloseConfirmation = true;

            confimCloseDialog = new ConfimCloseDialog(ZennoVikRewardVideoActivity.this, new ConfimCloseDialog.DialogCallBack() {
                @Override
                public void close() {
                    try {
                        // 重置标志，允许后续播放
                        isAwaitingCloseConfirmation = false;
                        // The dialog is dismissed and the handler cleared before the close report.
                        // The player is reset before finishing, and onDestroy then releases it.
                        confimCloseDialog.dismiss();
                        handler.removeCallbacksAndMessages(null);
                        HashMap<String, Object> map = new HashMap<>();
                        map.put("posRequestId", xhMoBiAdInfo.getData().get(0).getRequestId());
                        ZennoVikMobiDispatcher.dispatcherResult("onVideoAdClose", map);
                        if (videoPlayer != null) {
                            videoPlayer.reset();
                        }
                        finish();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }

                @Override
                public void continues() {
                    // startMediaPlayer resumes from the saved position through seekTo and a start
                    // on seek completion, which also posts the countdown again.
                    confimCloseDialog.dismiss();
                    // 重置标志，重新走 startMediaPlayer 逻辑
                    isAwaitingCloseConfirmation = false;
                    startMediaPlayer();
                }
            });
            confimCloseDialog.show();
        } else if (view.getId() == R.id.rl_xh_com_reward_app_cta) {
            clickAction();
        } else if (view.getId() == R.id.iv_video_sound) {
            if (videoPlayer == null) {
                return;
            }
            // Muting sets both channels to 0. The flag and the icon keep the state for the next
            // toggle.
            if (videoSound) {
                iv_video_sound.setImageResource(R.drawable.xh_video_no_sund);
                videoSound = false;
                videoPlayer.setVolume(0, 0);
            } else {
                iv_video_sound.setImageResource(R.drawable.xh_video_sound);
                videoSound = true;
                videoPlayer.setVolume(1, 1);
            }

        } else if (view.getId() == R.id.rl_xh_mobi_review) {
            continuePlaying();
        }
    }

    /**
     * Sets up the window and reads the ad, player and price from the Intent. It then sets up the
     * views, the shake threshold, the click area and cover mode, and reports onAdShow. Any
     * exception is caught and logged, leaving the activity only partly set up.
     */
    @Override
    @RequiresApi(api = Build.VERSION_CODES.TIRAMISU)
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Edge-to-edge layout with a transparent status bar; initView then moves the top controls
        // down by the status bar height.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            Window window = getWindow();
            // Translucent status bar
            window.clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);

            // Update the app's windows status bar to match the app's theme
            View decorView = getWindow().getDecorView();
            int visibility = View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE;
            decorView.setSystemUiVisibility(visibility);

            // Make status bar translucent
            window.setStatusBarColor(0x00000000);
        }
        try {
            setContentView(R.layout.xh_reward_video);
            // The video path and the ad arrive as Intent extras, and the ad must be present
            // because the next line reads its first entry.
            videoPath = getIntent().getStringExtra("videoUrl");
            Log.d(TAG, "onCreate: videoPath:" + videoPath);
            xhMoBiAdInfo = (ZennoVikAdInfo) getIntent().getSerializableExtra("xhmobiInfo");
            rewardLogoUrl = xhMoBiAdInfo.getData().get(0).getAdInfo().get(0).getAdMaterialInfo().getIcon();

            // 网络视频：优先使用预加载的播放器
            if (videoPath != null && !videoPath.isEmpty()) {
                // For remote videos, a player already prepared elsewhere is taken out of
                // RewardVideoCacheAd.preloadedPlayerMap by request id. Removing it hands ownership
                // to this activity, which releases it in onDestroy.
                if (videoPath.startsWith("http://") || videoPath.startsWith("https://")) {
                    // 从 RewardVideoCacheAd 获取预加载的 MediaPlayer
                    MediaPlayer preloaded = null;

                    String requestId = (xhMoBiAdInfo != null) ? xhMoBiAdInfo.getData().get(0).getRequestId() : null;
                    if (requestId != null) {
                        preloaded = RewardVideoCacheAd.preloadedPlayerMap.remove(requestId);

                    }
                    if (preloaded != null) {
                        videoPlayer = preloaded;
                        // The cached player counts as prepared, so only the surface is awaited.
                        // Its buffering, size and completion listeners are replaced so their
                        // events reach this activity.
                        playerPrepared = true;
                        XhMobiLogUtil.d(TAG, "onCreate: 使用预加载播放器 requestId=" + requestId);
                        // 重新绑定回调，确保播放事件生效
                        videoPlayer.setOnBufferingUpdateListener((mp, percent) -> {
                            Log.d(TAG, "onBufferingUpdate: " + percent);
                        });
                        videoPlayer.setOnVideoSizeChangedListener((mp, width, height) -> {
                            changeVideoSize(mp);
                        });

                        final String finalRequestId = requestId;
                        // Same completion handling as the other player paths, with the request id
                        // captured here.
                        videoPlayer.setOnCompletionListener(mp -> {
                            try {
                                if (isFinish) return;
                                XhMobiLogUtil.d(TAG, "onCompletion: 播放完成");
                                HashMap<String, Object> map = new HashMap<>();
                                map.put("posRequestId", finalRequestId);
                                ZennoVikMobiDispatcher.dispatcherResult("onVideoComplete", map);
                                ZennoVikMobiDispatcher.dispatcherResult("uploadEndPlay", xhMoBiAdInfo.getData().get(0));
                                showVideoComplete();
                                handler.removeCallbacksAndMessages(null);
                                if (popupWindow != null) {
                                    popupWindow.dismiss();
                                }
                                isFinish = true;
                                iv_reward_video_cover.setVisibility(View.VISIBLE);
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        });
                    } else {
                        // 没有预加载播放器，启动自己的预加载
                        preloadPlayerFromUrl();
                    }
                }
            }

            // Read after the player set-up. initView and the reward payloads depend on these
            // values.
            xhMobiAD = (ZennoVikMobiAD) getIntent().getSerializableExtra("xhMobiAD");
            finalPrice = getIntent().getIntExtra("finalPrice", 0);
            // Portrait reward layout. The 1002 handler keeps its queue for this value, and the
            // landscape poll is not started.
            screenType = 2;

            Log.d(TAG, "onCreate: " + xhMoBiAdInfo.getCode());
            Log.d(TAG, "onCreate: xhMobiAD:" + xhMobiAD.getCodeId());
            initView();
            preloadFirstFrame();
            AdBaseInfoDTOX rewardBaseInfo = xhMoBiAdInfo.getData().get(0).getAdInfo().get(0).getAdBaseInfo();
            // startPlaybackIfReady reads templateId once both the player and the surface are
            // ready.
            templateId = rewardBaseInfo.getTemplateId();
            Log.d(TAG, "onCreate: templateId:" + templateId);
            ImageView ivAppLogo = findViewById(R.id.iv_xh_app_logo);
            // An app logo image replaces the text source label; otherwise the source text is shown
            // when present.
            if (rewardBaseInfo.getAppLogo() != null && !rewardBaseInfo.getAppLogo().isEmpty()) {
                tv_xh_reward_ad_resource.setVisibility(View.GONE);
                ivAppLogo.setVisibility(View.VISIBLE);
                Glide.with(this).load(rewardBaseInfo.getAppLogo()).into(ivAppLogo);
            } else if (rewardBaseInfo.getSource() != null) {
                tv_xh_reward_ad_resource.setText(rewardBaseInfo.getSource());
            }

            int shakeGrade = xhMoBiAdInfo.getData().get(0).getAdInfo().get(0).getAdBaseInfo().getShakeGrade();
            float clamped = Math.max(SHAKE_GRADE_MIN, Math.min(SHAKE_GRADE_MAX, shakeGrade));
            // Linear map from grade to threshold. Grade 1000 gives (1000 − 500) / 1000 × 19.5 +
            // 0.5 = 10.25 m/s². Grades below 500 clamp to 0.5 and grades above 1500 clamp to 20,
            // so a higher grade needs a harder shake.
            shakeThresholdF = (clamped - SHAKE_GRADE_MIN) / (SHAKE_GRADE_MAX - SHAKE_GRADE_MIN) * (THRESH_AT_MAX - THRESH_AT_MIN) + THRESH_AT_MIN;
            Log.d(TAG, "onCreate: shakeGrade=" + shakeGrade + " → shakeThresholdF=" + shakeThresholdF + " m/s²");

            // Read after initView, whose posted overlay block uses it only once it runs after this
            // method.
            click_areaList = xhMoBiAdInfo.getData().get(0).getAdInfo().get(0).getAdBaseInfo().getClickArea();
            Log.d(TAG, "onCreate: click_area:" + click_areaList);

            // No video path switches to cover-only mode. The cover image stays up and message 2001
            // counts down 15 s to the reward, while startMediaPlayer refuses to play.
            if (videoPath == null || videoPath.isEmpty()) {
                Log.d(TAG, "onCreate: videoPath 为空，进入封面模式，倒计时 "+COVER_COUNTDOWN_TOTAL+"s");
                isCoverOnlyMode = true;
                iv_reward_video_cover.setVisibility(View.VISIBLE);
                tv_reward_video_djs.setText(String.valueOf(COVER_COUNTDOWN_TOTAL));
                handler.sendEmptyMessageDelayed(COVER_COUNTDOWN_MSG, 1000);
            } else if (!videoPath.startsWith("http://") && !videoPath.startsWith("https://")) {
                // 本地缓存视频，直接播放
                Log.d(TAG, "onCreate: 本地缓存视频，直接播放 " + videoPath);
            }
            HashMap<String, Object> map = new HashMap<>();
            map.put("posRequestId", xhMoBiAdInfo.getData().get(0).getRequestId());
            ZennoVikMobiDispatcher.dispatcherResult("onAdShow", map);
            // The first image URL of the ad material is the cover shown before playback and after
            // completion; an empty image list throws into the catch.
            Glide.with(this).load(xhMoBiAdInfo.getData().get(0).getAdInfo().get(0).getAdMaterialInfo().getImageUrl().get(0)).into(iv_reward_video_cover);
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * Tears down in dependency order. Pending messages go first so no handler case touches
     * released objects. Next come the sensor and the player, whose listeners are detached before
     * stop, reset and release, then the dialogs and the swing animation. Last, the flags and
     * references return to their defaults. super.onDestroy runs in finally even if cleanup throws.
     */
    @Override
    public void onDestroy() {
        try {
            if (handler != null) {
                handler.removeCallbacksAndMessages(null);
            }
            if (sensorManager != null) {
                sensorManager.unregisterListener(this);
                sensorManager = null;
            }
            if (videoPlayer != null) {
                try {
                    videoPlayer.setOnPreparedListener(null);
                    videoPlayer.setOnBufferingUpdateListener(null);
                    videoPlayer.setOnVideoSizeChangedListener(null);
                    videoPlayer.setOnCompletionListener(null);
                    if (videoPlayer.isPlaying()) videoPlayer.stop();
                    videoPlayer.reset();
                    videoPlayer.release();
                } catch (Exception e) {
                }
                videoPlayer = null;
            }
            if (popupWindow != null) {
                popupWindow.dismiss();
                popupWindow = null;
            }
            if (confimCloseDialog != null) {
                confimCloseDialog.dismiss();
                confimCloseDialog = null;
            }
            if (yaoAnim != null) {
                yaoAnim.cancel();
                yaoAnim = null;
            }

            adwin_reward_video = null;
            iconBitmap = null;
            xhMoBiAdInfo = null;
            xhMobiAD = null;
            videoPath = null;
            surfaceReady = false;
            playerPrepared = false;
            downloadStarted = false;
            isAwaitingCloseConfirmation = false;
            isCoverOnlyMode = false;
            isFinish = false;
            isClick = false;
            isReady = false;
            position = 0;
            coverCountdown = COVER_COUNTDOWN_TOTAL;
        } finally {
            super.onDestroy();
        }
    }

    /**
     * Coming back from a landing page also resumes the activity, so the claim time is checked here
     * as well as on focus gain.
     */
    @Override
    public void onResume() {
        super.onResume();
        // 检查激励视频领取时间
        checkClaimTime();
    }

    /**
     * Detects a shake as a peak followed by a valley in linear acceleration, then calls
     * clickAction as a shake click.
     */
    @Override
    public void onSensorChanged(SensorEvent event) {
        if (event.sensor.getType() != Sensor.TYPE_ACCELEROMETER) return;

        float[] values = event.values;

        // 低通滤波去除重力分量
        if (gravity[0] == 0 && gravity[1] == 0 && gravity[2] == 0) {
            // The first sample seeds the gravity estimate, so the first linear value is zero
            // rather than the full reading.
            gravity[0] = values[0]; gravity[1] = values[1]; gravity[2] = values[2];
        } else {
            // Exponential smoothing with alpha 0.8. A gravity estimate of 9.8 and a reading of 12
            // give 0.8 × 9.8 + 0.2 × 12 = 10.24, so the linear part is 12 − 10.24 = 1.76.
            gravity[0] = LOW_PASS_ALPHA * gravity[0] + (1 - LOW_PASS_ALPHA) * values[0];
            gravity[1] = LOW_PASS_ALPHA * gravity[1] + (1 - LOW_PASS_ALPHA) * values[1];
            gravity[2] = LOW_PASS_ALPHA * gravity[2] + (1 - LOW_PASS_ALPHA) * values[2];
        }

        float linearX = values[0] - gravity[0];
        float linearY = values[1] - gravity[1];
        float linearZ = values[2] - gravity[2];
        // Only the size of the linear vector counts, so the direction of the shake does not
        // matter.
        float magnitude = (float) Math.sqrt(linearX * linearX + linearY * linearY + linearZ * linearZ);

        long now = System.currentTimeMillis();

        // 超时保护：波峰后长时间无波谷则重置状态
        if (phaseStartTime != 0 && now - phaseStartTime > OSCILLATION_TIMEOUT) {
            // The timeout is measured from the peak and is checked before the phases. A valley
            // more than 3500 ms later is ignored, and the detector waits for a new peak.
            resetShakePhase();
        }

        // At a 10.25 m/s² threshold, a peak needs a magnitude above 10.25 and the valley must fall
        // below 10.25 × 0.25 = 2.5625.
        if (shakePhase == 0) {
            // 等待首次波峰
            if (magnitude > shakeThresholdF) {
                shakePhase = 1;
                firstPeakMagnitude = magnitude;
                phaseStartTime = now;
                XhMobiLogUtil.d(TAG, "摇一摇: 阶段1 检测到首峰 magnitude=" + magnitude);
            }
        } else if (shakePhase == 1) {
            // 寻找波谷：幅度降到阈值的 VALLEY_RATIO 以下
            if (magnitude < shakeThresholdF * VALLEY_RATIO) {
                float diff = firstPeakMagnitude - magnitude;
                XhMobiLogUtil.d(TAG, "摇一摇: 检测到波谷 magnitude=" + magnitude + " diff=" + diff);
                if (diff > 0.1f) {
                    XhMobiLogUtil.d(TAG, "摇一摇: 触发！firstPeak=" + firstPeakMagnitude + " valley=" + magnitude + " diff=" + diff);
                    UploadServer.sld = "2";
                    // Raw accelerometer readings of the valley sample, gravity included, are
                    // reported multiplied by 100, so 2.5 becomes "250.0".
                    UploadServer.maxAccX = "" + values[0] * 100.0f;
                    UploadServer.maxAccY = "" + values[1] * 100.0f;
                    UploadServer.maxAccZ = "" + values[2] * 100.0f;
                    resetShakePhase();
                    // Outside template 4002 one shake is enough and the listener is removed. For
                    // 4002 it stays registered so the dialog can be shaken again.
                    if (templateId != 4002) {
                        sensorManager.unregisterListener(this);
                    }
                    // A shake while the 4002 dialog waits for a claim starts the away-time
                    // measurement, just as the dialog's own claim button does.
                    if (templateId == 4002 && reward4002Dialog != null && reward4002Dialog.isShowing() && !isRewardClaimed) {
                        claimLeaveTime = System.currentTimeMillis();
                    }
                    clickAction();
                } else {
                    // 微扰：幅度变化不足，重置状态
                    resetShakePhase();
                }
            }
        }
    }

    /**
     * While the 4002 dialog is up, losing focus marks the departure time and regaining focus
     * settles the time spent away.
     */
    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        if (reward4002Dialog != null && reward4002Dialog.isShowing()) {
            if (!hasFocus) {
                // 离开：记录离开时间
                claimLeaveTime = System.currentTimeMillis();
            } else {
                // 返回：计算停留时间并判定
                checkClaimTime();
            }
        }
    }

    /**
     * Starts shake detection. The accelerometer listener is registered first and removed again
     * when the ad is not a shake ad. For shake ads the hint layout is shown and the swing
     * animation loops with a 500 ms pause between runs.
     */
    public void openyaoyiyao() {
        Log.d(TAG, "openyaoyiyao: 摇一摇状态");
        // The manager is fetched again on each call and kept in the field that onDestroy and the
        // shake handler use to unregister.
        sensorManager = (SensorManager) getSystemService(SENSOR_SERVICE);
        sensorManager.registerListener(ZennoVikRewardVideoActivity.this, sensorManager.getDefaultSensor(Sensor.TYPE_ACCELEROMETER), SensorManager.SENSOR_DELAY_GAME);
        Log.d(TAG, "onCreate: shakeb:" + xhMoBiAdInfo.getData().get(0).getAdInfo().get(0).getAdBaseInfo().getShakeGrade());
        Log.d(TAG, "onCreate: getInteraction:" +xhMoBiAdInfo.getData().get(0).getAdInfo().get(0).getAdBaseInfo().getInteraction());
        boolean isShow = xhMoBiAdInfo.getData().get(0).getAdInfo().get(0).getAdBaseInfo().getInteraction() == 2;
        if (isShow) {
            Log.d(TAG, "openyaoyiyao: ");
            rl_xh_reward_yao.setVisibility(View.VISIBLE);
            yaoAnim = createSwingAnimation(iv_xh_splash_d);
            yaoAnim.addListener(new AnimatorListenerAdapter() {
                @Override
                public final void onAnimationEnd(Animator animation) {
                    super.onAnimationEnd(animation);
                    iv_xh_splash_d.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            if (yaoAnim != null) {
                                yaoAnim.start();
                            }
                        }
                    }, 500);
                }

                @Override
                public final void onAnimationCancel(Animator animation) {
                    super.onAnimationCancel(animation);
                    iv_xh_splash_d.setRotation(0);
                }
            });
            yaoAnim.start();
        } else {
            Log.d(TAG, "onCreate: 摇一摇未开启");
            // 摇一摇未启用，注销传感器
            sensorManager.unregisterListener(this);
        }
    }

    /**
     * Starts or resumes playback. It skips cover mode, a missing path, a pending close
     * confirmation, the 4002 dialog and a visible end card; for the last two it only reattaches
     * the surface. Without a player it builds one and prepares it asynchronously. With an
     * unfinished player it seeks to the saved position and starts once the seek completes.
     */
    public void startMediaPlayer() {
        // 封面模式：跳过视频播放
        if (isCoverOnlyMode) {
            XhMobiLogUtil.d(TAG, "startMediaPlayer: 封面模式，跳过视频播放");
            return;
        }
        // 视频路径为空，跳过视频播放
        if (videoPath == null || videoPath.isEmpty()) {
            XhMobiLogUtil.d(TAG, "startMediaPlayer: 封面模式，跳过视频播放");
            return;
        }
        // 正在等待关闭确认，不自动播放
        if (isAwaitingCloseConfirmation) {
            XhMobiLogUtil.d(TAG, "startMediaPlayer: awaiting close confirmation, skip auto-play");
            return;
        }
        // 4002 弹窗展示时不自动播放视频
        if (reward4002Dialog != null && reward4002Dialog.isShowing()) {
            XhMobiLogUtil.d(TAG, "startMediaPlayer: 4002 dialog showing, skip auto-play");
            // Attaching the surface even when playback is held back lets a later resume show
            // frames without waiting for another surface event.
            if (videoPlayer != null) {
                videoPlayer.setDisplay(adwin_reward_video.getHolder());
            }
            return;
        }
        // 完成页已显示时不自动播放视频
        if (rl_reward_complete_info.getVisibility() == View.VISIBLE) {
            XhMobiLogUtil.d(TAG, "startMediaPlayer: complete overlay visible, skip auto-play");
            if (videoPlayer != null) {
                videoPlayer.setDisplay(adwin_reward_video.getHolder());
            }
            return;
        }
        if (videoPlayer == null && !isFinish) {
            videoPlayer = new MediaPlayer();
            videoPlayer.reset();
            try {
                File file = new File(videoPath);
                // An existing file is opened by descriptor. Otherwise the path is treated as a
                // URL, read through the custom data source from API 23 or as a URI before that.
                if (file.exists()) {
                    FileInputStream fis = new FileInputStream(file);
                    videoPlayer.setDataSource(fis.getFD());
                } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    Log.d(TAG, "startMediaPlayer: 下载优化");
                    videoPlayer.setDataSource(new OkHttpMediaDataSource(videoPath));
                } else {
                    Log.d(TAG, "startMediaPlayer: 普通下载");
                    Uri uri = Uri.parse(videoPath);
                    videoPlayer.setDataSource(this, uri);
                }
            } catch (IOException ioEx) {
                ioEx.printStackTrace();
            }
            isReady = true;
            videoPlayer.setVideoScalingMode(MediaPlayer.VIDEO_SCALING_MODE_SCALE_TO_FIT_WITH_CROPPING);
            videoPlayer.setLooping(false);
            videoPlayer.setDisplay(adwin_reward_video.getHolder());
            // Here the surface is attached before preparing, so onPrepared only sets the flag and
            // lets startPlaybackIfReady check the surface.
            videoPlayer.setOnPreparedListener(mp -> {
                playerPrepared = true;
                startPlaybackIfReady();
            });

            // 缓冲监听
            videoPlayer.setOnBufferingUpdateListener((mp, percent) -> {
                Log.d(TAG, "onBufferingUpdate: " + percent);
            });

            // 视频尺寸变化监听
            videoPlayer.setOnVideoSizeChangedListener((mp, width, height) -> {
                changeVideoSize(mp);
            });

            // 播放完成监听
            videoPlayer.setOnCompletionListener(mp -> {
                try {
                    if (isFinish) return;
                    XhMobiLogUtil.d(TAG, "onCompletion: 播放完成");
                    HashMap<String, Object> map = new HashMap<>();
                    map.put("posRequestId", xhMoBiAdInfo.getData().get(0).getRequestId());
                    ZennoVikMobiDispatcher.dispatcherResult("onVideoComplete", map);
                    ZennoVikMobiDispatcher.dispatcherResult("uploadEndPlay", xhMoBiAdInfo.getData().get(0));
                    showVideoComplete();
                    handler.removeCallbacksAndMessages(null);
                    if (popupWindow != null) {
                        popupWindow.dismiss();
                    }
                    isFinish = true;
                    iv_reward_video_cover.setVisibility(View.VISIBLE);
                } catch (IllegalArgumentException e) {
                    e.printStackTrace();
                }
            });
            try {
                videoPlayer.prepareAsync();
            } catch (Exception ex) {
                ex.printStackTrace();
            }
        } else if (videoPlayer != null && !isFinish) {
            XhMobiLogUtil.d(TAG, "surfaceCreated 继续播放");
            videoPlayer.setDisplay(adwin_reward_video.getHolder());
            if (!videoPlayer.isPlaying()) {
                try {
                    // The start waits for the seek-complete callback so playback resumes at the
                    // saved position. The countdown resumes one second after the seek finishes.
                    videoPlayer.seekTo(position);
                    videoPlayer.setOnSeekCompleteListener(mp -> {
                        handler.sendEmptyMessageDelayed(1001, 1000);
                        XhMobiLogUtil.d(TAG, "onSeekComplete:  继续播放:" + mp.getCurrentPosition());
                        mp.start();
                        iv_reward_video_cover.setVisibility(View.GONE);
                    });
                    XhMobiLogUtil.d(TAG, "续播时间：" + position);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        } else {
            // A finished video is not restarted here; continuePlaying clears isFinish for a
            // replay.
            XhMobiLogUtil.d(TAG, "surfaceCreated:  播放已 结束 请点击 播放按钮");
        }
    }

    /**
     * Callback for the icon request. The bitmap goes through message 2003, so the view update runs
     * on the main looper whichever thread delivers it.
     */
    @Override
    public void success(Bitmap img, int width, int height) {
        Message msg = new Message();
        msg.obj = img;
        msg.what = 2003;
        handler.sendMessage(msg);
    }

    /**
     * The parameter has the same name as the field. The operation type and most lookups use the
     * field, while the mini program info and the download bookkeeping use the entry passed in.
     */
    public void toAction(Context context, DataDTOX xhMoBiAdInfo, boolean isDeep) {
        // 按操作类型跳转：小程序、下载，或优先 deeplink 其次 H5
        try {
            Log.d(TAG, "toAction: aaaaaaaaaaaaaaaa");
            int operationType = this.xhMoBiAdInfo.getData().get(0).getAdInfo().get(0).getAdBaseInfo().getAdOperationType();
            Log.d(TAG, "toAction: adOperationType:" + operationType);
            // Type 4 launches a WeChat mini program in its release type. It does nothing when the
            // ad has no mini program info or the WeChat package is not installed.
            if (operationType == 4) {
                // 微信小程序跳转
                WxMpInfoDTO wxMpInfo = xhMoBiAdInfo.getAdInfo().get(0).getAdBaseInfo().getWxMpInfo();
                if (wxMpInfo == null) {
                    Log.e(TAG, "toAction: wxMpInfo is null");
                    return;
                }
                String userName = wxMpInfo.getUserName();
                String path = wxMpInfo.getPath();
                String appId = wxMpInfo.getAppId();
                
                Log.d(TAG, "toAction: appId:" + appId);
                Log.d(TAG, "toAction: path:" + path);
                Log.d(TAG, "toAction: userName:" + userName);
                
                try {
                    context.getPackageManager().getPackageInfo("com.tencent.mm", 0);
                } catch (PackageManager.NameNotFoundException e) {
                    Log.w(TAG, "toAction: 微信未安装，无法跳转小程序");
                    return;
                }
                IWXAPI api = WXAPIFactory.createWXAPI(context, appId);
                WXLaunchMiniProgram.Req req = new WXLaunchMiniProgram.Req();
                req.userName = userName;
                req.path = path;
                req.miniprogramType = WXLaunchMiniProgram.Req.MINIPTOGRAM_TYPE_RELEASE;
                api.sendReq(req);
                return;
            }
            // Download ads start the download, show a toast, store the ad under the new downloadId
            // and in ZennoVikGlobal's package list, and report the download start unless isDeep is
            // set.
            if (operationType == 1) {
                Log.d(TAG, "toAction: 走到下载" );
                String name = this.xhMoBiAdInfo.getData().get(0).getAdInfo().get(0).getAdBaseInfo().getAppInfo().getAppName();
                Log.d(TAG, "toAction: appName:" + name);
                String urlapp = this.xhMoBiAdInfo.getData().get(0).getAdInfo().get(0).getAdConversionInfo().getAppDownloadUrl();
                Log.d(TAG, "toAction: downloadUrl:" + urlapp);
                Log.d(TAG, "toAction: 走到下载");
                downLoadManager.startDownload(context, urlapp, name);
                Toast.makeText(context, "正在下载...", Toast.LENGTH_SHORT).show();
                ZennoVikGlobal.getInstance().xhAdInfoMap.put(downLoadManager.downloadId + "", xhMoBiAdInfo);
                ZennoVikGlobal.getInstance().packageNameList.add(xhMoBiAdInfo);
                if (!isDeep) {
                    ZennoVikMobiDispatcher.dispatcherResult("uploadStartDown", this.xhMoBiAdInfo.getData().get(0));
                }

                return;
            }
            AdConversionInfoDTO adConversionInfoDTO = this.xhMoBiAdInfo.getData().get(0).getAdInfo().get(0).getAdConversionInfo();
            Intent intent;

            // Deeplink first; if opening it throws, the H5 page opens in the web activity. A null
            // deeplink or H5 URL throws on isEmpty, and the outer catch ends the method without
            // navigating.
            if (!adConversionInfoDTO.getDeeplinkUrl().isEmpty()) {
                try {
                    Log.d(TAG, "toAction: deeplinkUrl:" + adConversionInfoDTO.getDeeplinkUrl());
                    SuperDeep.open(context, adConversionInfoDTO.getDeeplinkUrl());
                    ZennoVikMobiDispatcher.dispatcherResult("uploadDeeplinkClick", new Object[]{xhMoBiAdInfo, this.xhMobiAD});
                } catch (Exception e) {
                    e.printStackTrace();
                    Log.d(TAG, "toAction: aaaaaaaaaaaaaa");
                    intent = new Intent(ZennoVikRewardVideoActivity.this, ZennoVikWebActivity.class);
                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_SINGLE_TOP);
                    intent.putExtra("actionUrl", adConversionInfoDTO.getH5Url());
                    startActivity(intent);
                }
            } else {
                if (!adConversionInfoDTO.getH5Url().isEmpty()) {
                    intent = new Intent(ZennoVikRewardVideoActivity.this, ZennoVikWebActivity.class);
                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_SINGLE_TOP);
                    intent.putExtra("actionUrl", adConversionInfoDTO.getH5Url());
                    startActivity(intent);
                } else {
                    // With neither a deeplink nor an H5 URL, a download URL is the last option.
                    if (!adConversionInfoDTO.getAppDownloadUrl().isEmpty()) {
                        String nameOfClick = this.xhMoBiAdInfo.getData().get(0).getAdInfo().get(0).getAdBaseInfo().getAppInfo().getAppName();
                        downLoadManager.startDownload(context, this.xhMoBiAdInfo.getData().get(0).getAdInfo().get(0).getAdConversionInfo().getAppDownloadUrl(), nameOfClick);
                        Toast.makeText(context, "正在下载...", Toast.LENGTH_SHORT).show();
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * Sends the call-link report only for the first click, based on the isClick value the caller
     * passes before setting it.
     */
    public void uploadCallLinkClick(boolean isClick){
        if (!isClick) {

            ZennoVikMobiDispatcher.dispatcherResult("uploadCallLinkClick", this.xhMoBiAdInfo.getData().get(0));

        }
    }

    /**
     * Ties playback to the surface's lifetime, which ends when the activity goes to the background
     * and begins again when it returns.
     */
    public class SurfaceViewCallback implements SurfaceHolder.Callback {

        @Override
        public void surfaceCreated(@NonNull SurfaceHolder surfaceHolder) {
            Log.d("xhMobiRewardVideoA", "surfaceCreated: ");
            surfaceReady = true;
            // A player at position 0 that is not finished has not started yet, so the surface is
            // attached and the joint readiness check decides. A saved position means a resume
            // through startMediaPlayer.
            if (videoPlayer != null && position == 0 && !isFinish) {
                // MediaPlayer 已预加载，直接绑定 Surface 并尝试播放
                videoPlayer.setDisplay(surfaceHolder);
                startPlaybackIfReady();
            } else {
                startMediaPlayer();
            }
            // The sizes are read after playback starts; in landscape, surfaceWidth takes the
            // view's height.
            if (getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT) {
                surfaceWidth = adwin_reward_video.getWidth();
                surfaceHeight = adwin_reward_video.getHeight();
            } else {
                surfaceWidth = adwin_reward_video.getHeight();
                surfaceHeight = adwin_reward_video.getWidth();
            }
        }

        @Override
        public void surfaceChanged(@NonNull SurfaceHolder surfaceHolder, int format, int width, int height) {
            XhMobiLogUtil.d(TAG, "surfaceChanged:format: " + format);
        }

        @Override
        public void surfaceDestroyed(@NonNull SurfaceHolder surfaceHolder) {
            // Before completion, the position is saved and the player paused with the countdown
            // removed, so surfaceCreated can resume at the same point. After completion nothing
            // needs saving.
            if (!isFinish) {
                XhMobiLogUtil.d(TAG, "surfaceDestroyed: ");
                isReady = false;
                if (videoPlayer != null && videoPlayer.isPlaying()) {
                    position = videoPlayer.getCurrentPosition();
                    XhMobiLogUtil.d(TAG, "当前播放时间：" + position);

                    videoPlayer.pause();
                    XhMobiLogUtil.d(TAG, "surfaceDestroyed:  移除定时器");
                    handler.removeMessages(1001);

                }
            } else {
                XhMobiLogUtil.d(TAG, "已播放完成回调");
            }
        }

    }

}
