/*
 * Shows one splash ad built from the first ad entry of the ad data: an image, or a cached or
 * freshly downloaded video, plus a countdown that ends the splash and one interaction (tap,
 * download button, shake or swipe) that leads to clickAction. execute must run first, because it
 * parses the payload, works out the shake threshold, interaction type and click area, then reports
 * load and posts render success. getSplashView comes next: it registers the accelerometer, builds
 * the view and posts 1003, which waits until the view is really shown before reporting the
 * impression and starting the countdown messages. Handler messages, sensor callbacks and touch
 * listeners share the countdown counters, videoPath, isVideoPlayCompleted and isClick, and
 * onDestroy clears them.
 */
package com.zennovik.renders;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.drawable.Animatable;
import android.graphics.drawable.Drawable;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;
import android.media.MediaPlayer;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.VideoView;

import androidx.annotation.NonNull;

import com.bumptech.glide.Glide;
import com.zennovik.R;
import com.zennovik.core.adapter.ZennoVikBaseServer;
import com.zennovik.UploadServer;
import com.zennovik.AppDownloader;
import com.zennovik.DownloadTask;
import com.zennovik.FileDownloader;
import com.zennovik.infos.AdBaseInfoDTOX;
import com.zennovik.infos.AdInfoDTOX;
import com.zennovik.infos.AdMaterialInfoDTOX;
import com.zennovik.infos.ZennoVikAdInfo;
import com.zennovik.interfaces.ImageCallBack;
import com.zennovik.main.ZennoVikMobiDispatcher;
import com.zennovik.main.ZennoVikMobiNative;
import com.zennovik.main.info.ZennoVikMobiAD;
import com.zennovik.main.info.ZennoVikMobiSplashAd;
import com.zennovik.main.showback.SplashScreenListener;
import com.zennovik.sdkutils.CircularProgressBar;
import com.zennovik.start.XhMobiLogUtil;
import com.zennovik.BiddingNoticeServer;

import java.util.List;

/**
 * Renders a splash ad from the first ad of a ZennoVikAdInfo: an image or cached video, a countdown
 * that ends the splash, and one interaction (download button, shake or swipe) that leads to
 * clickAction. All handler work runs on the main looper.
 */
public class ShowRenderSplash extends ZennoVikBaseServer implements ZennoVikMobiSplashAd, SensorEventListener, ImageCallBack {
    private static final String TAG = "ShowRanderSplash";
    /**
     * Taken from the execute payload and cleared in onDestroy; ClickableAreaView, Glide fallbacks
     * and bidding notices use this field, while buildSplash inflates with the context passed to
     * getSplashView.
     */
    public Context context;

    /**
     * Every lookup in this class goes through getData().get(0) and then getAdInfo().get(0), so
     * only the first ad of the first data entry is ever rendered or reported.
     */
    public ZennoVikAdInfo xhAdInfo;
    public ZennoVikMobiAD xhMobiAD;
    /**
     * Created fresh on each execute and handed to toAction, so a click always acts through the
     * manager of the latest payload.
     */
    public AppDownloader downLoadManager;
    public SplashScreenListener splashScreenListener;
    /**
     * Null until getSplashView runs; buildSplash unregisters through it for interaction 1 and 3,
     * so building the view before getSplashView has set it would throw.
     */
    private SensorManager sensorManager;
    /**
     * Stays 0 until winNotice stores the winning price; upLoadShow reports this value when it is
     * non-zero and the ad's own bid price when it is 0.
     */
    public int finalPrice = 0;
    // ---------------------------------------------------------------------------
    // 摇一摇：加速度峰谷检测
    //
    //   去除重力后的加速度超过进入阈值 → 记录首峰
    //   随后落回 进入阈值 × VALLEY_RATIO 以下，且与首峰差值足够 → 触发点击
    //   首峰后超过 OSCILLATION_TIMEOUT 仍未落回 → 清零
    // ---------------------------------------------------------------------------

    // 进入阈值（shakeGrade 映射，运行时确定）
    private float  shakeThresholdF   = 10.0f;

    // shakeGrade 映射范围
    private static final float SHAKE_GRADE_MIN  = 500f;
    /**
     * Grades outside 500 to 1500 are clamped to these ends before being mapped onto the
     * THRESH_AT_MIN to THRESH_AT_MAX range in execute.
     */
    private static final float SHAKE_GRADE_MAX  = 1500f;
    private static final float THRESH_AT_MIN    = 0.5f;    // shakeGrade=500  → 0.5 m/s²（轻）
    private static final float THRESH_AT_MAX    = 20.0f;  // shakeGrade=1500 → 20.0 m/s²（强）

    // 退出阈值比例：谷值需低于 进入阈值 × VALLEY_RATIO
    private static final float VALLEY_RATIO     = 0.25f;

    /**
     * Only 0 and 1 are used; a sample above the threshold moves 0 to 1, and a valley, the timeout
     * or a trigger moves it back through resetShakePhase.
     */
    private int shakePhase = 0;                    // 0=IDLE 1=已检测到首峰
    private float  firstPeakMagnitude  = 0f;      // 当前峰值
    /**
     * 0 means no window is open, so the timeout check in onSensorChanged is skipped while idle.
     */
    private long   phaseStartTime      = 0L;      // 当前峰值起始时间

    public TextView tv_text_time;                 // 倒计时文本
    public CircularProgressBar circular_bar_daojishi; // 进度条
    public VideoView vv_xh_splash;                // 视频控件

    public RelativeLayout rl_left_count_down;    // 左倒计时容器
    public RelativeLayout rl_right_count_down;   // 右倒计时容器
    public TextView tv_xh_sp_ad_resource;        // 广告来源文字
    public TextView tv_click_tiaoguo;            // 跳过按钮文字
    /**
     * 0 shows the top-right numeric countdown driven by message 1004; any other value shows the
     * left countdown with the circular bar driven by message 1005.
     */
    public int countDownStyle=0;                   // 倒计时样式
    /**
     * Holds the first image URL even when a video exists, because it is the fallback that Glide
     * loads if playback fails or the video is not ready in time.
     */
    public String url=null;                       // 广告素材URL
    /**
     * Set either from the cache check in execute or later by onDownloadComplete; buildSplash reads
     * it once at once and once more after one second.
     */
    public String videoPath;                    // 视频缓存路径
    /**
     * Expected as [left, top, width, height] in percent of the root layout; fewer than four
     * entries make the whole view the tap target.
     */
    public List<Integer>click_areaList =null;        // 可点击区域坐标
    /**
     * Shared by onCompletion and both countdown ends so uploadEndPlay is dispatched at most once
     * until onDestroy resets it.
     */
    public boolean isVideoPlayCompleted=false;    // 视频播放完成标志

    /**
     * With countdown style 0 the text shows 5 at show time and drops once a second; the splash
     * ends at -1, about six seconds after the start.
     */
    public int reciprocal=5;                     // 倒计时秒数
    /**
     * With the circular style, each 1005 message removes one step every 100 ms, so 100 steps last
     * about ten seconds.
     */
    public int progress=100;                     // 倒计时进度
    @SuppressWarnings("deprecation")
    public Handler handler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(@NonNull Message msg) {
            super.handleMessage(msg);
            try {
                if (msg.what == 1001) {
                    xhMobiSplashListener.onRenderSuccess();
                } else if (msg.what == 1002) {
                    xhMobiSplashListener.onRenderFailed();
                } else if (msg.what == 1003) {
                    // 检查广告是否真正展示出来
                    if (view.isShown()) {
                        // The impression and the countdown start only once the view is attached
                        // and visible, so time spent before display is neither reported nor
                        // counted.
                        splashScreenListener.showStart();
                        upLoadShow();
                        tv_text_time.setText(""+reciprocal);
                        // Only one tick chain is started, chosen by the countdown style that
                        // buildSplash used to pick which countdown container is visible.
                        if (countDownStyle != 0) {
                            handler.sendEmptyMessageDelayed(1005, 10);
                        } else {
                            handler.sendEmptyMessageDelayed(1004, 1000);
                        }
                    } else {
                        XhMobiLogUtil.d(TAG, "handleMessage: 广告未展示");
                        // Polls every 50 ms with no limit; the chain stops only when the view is
                        // shown or onDestroy removes the pending messages.
                        handler.sendEmptyMessageDelayed(1003, 50);
                    }

                } else if (msg.what == 1004) {
                    reciprocal--;
                    // Ending at -1 rather than 0 lets the 0 state last one full second, with the
                    // number hidden, before showEnd is called.
                    if (reciprocal == -1) {
                            // 定时结束时上报视频播放完成（如果有视频且尚未上报）
                            if (videoPath != null && !videoPath.isEmpty() && !isVideoPlayCompleted) {
                                //上报播放结束
                                ZennoVikMobiDispatcher.dispatcherResult("uploadEndPlay", xhAdInfo.getData().get(0));
                                isVideoPlayCompleted = true;
                                XhMobiLogUtil.d(TAG, "handleMessage: 倒计时结束，已上报视频播放完成");
                            }
                        // Without a splash screen listener the chain just stops: nothing is
                        // rescheduled, so the splash never reports its end.
                        if (splashScreenListener != null) {
                            splashScreenListener.showEnd();
                            handler.removeCallbacks(null);
                            // Stops shake detection once the splash is over, so a later movement
                            // cannot trigger clickAction.
                            sensorManager.unregisterListener(ShowRenderSplash.this);
                        }else {
                            Log.d(TAG, "handleMessage: splashScreenListener is null");
                        }
                    } else {
                        tv_text_time.setText(""+reciprocal);
                        if(reciprocal==0){
                            tv_text_time.setVisibility(View.INVISIBLE);
                        }
                        handler.sendEmptyMessageDelayed(1004, 1000);
                    }
                } else if (msg.what == 1005) {
                    // Reschedules itself until progress reaches 0; for example, after 37 ticks the
                    // bar shows 63 of the maximum of 100 set in buildSplash.
                    if(progress!=0){
                        progress--;
                        circular_bar_daojishi.setProgress(progress);
                        handler.sendEmptyMessageDelayed(1005, 100);
                    }else{
                        // 倒计时结束，检查视频播放是否完成
                        if (videoPath != null && !videoPath.isEmpty() && !isVideoPlayCompleted) {
                            // 使用XingHeMobiDispatcher上报uploadEndPlay
                            ZennoVikMobiDispatcher.dispatcherResult("uploadEndPlay", xhAdInfo.getData().get(0));
                            isVideoPlayCompleted = true;
                            XhMobiLogUtil.d(TAG, "handleMessage: 倒计时结束，已上报视频播放完成");
                        }
                        
                        if (splashScreenListener != null) {
                            splashScreenListener.showEnd();
                            handler.removeCallbacks(null);
                            sensorManager.unregisterListener(ShowRenderSplash.this);
                        }else {
                            // Returning here leaves nothing scheduled, so the progress countdown
                            // ends silently.
                            return;
                        }
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    };
    /**
     * Receives onAdSplashLoad during execute and later onRenderSuccess or onRenderFailed through
     * the handler.
     */
    public ZennoVikMobiNative.XhMobiSplashListener xhMobiSplashListener;
    /**
     * A low-pass estimate of gravity; all three components at zero mark it as not yet seeded, so
     * the first sample is copied in whole.
     */
    private final float[] gravity = {0, 0, 0};

    /**
     * 1 is the download button (tap or right swipe), 2 and 4 are shake with different hint
     * layouts, and 3 is swipe up; the sensor stays registered for every value except 1 and 3.
     */
    public int interaction = 0; //交互类型
    public Bitmap bitmap;
    /**
     * The root returned by buildSplash; 1003 tests isShown on it and upLoadShow reads its laid-out
     * size.
     */
    public View view; //当前广告的View视图，用于获取实际尺寸

    @Override
    public void execute(String event, Object object) {
        super.execute(event, object);
        try {
            XhMobiLogUtil.d(TAG, "execute: ");
            // The casts below fail at once if the payload is not an Object[] with at least four
            // entries.
            Object[] objects = (Object[]) object;
            // The payload must be an Object[] holding Context, ZennoVikMobiAD, ZennoVikAdInfo and
            // XhMobiSplashListener, in that order. A wrong type or short array throws, is only
            // printed, and reports neither success nor failure.
            context = (Context) objects[0];
            xhMobiAD = (ZennoVikMobiAD) objects[1];
            xhAdInfo = (ZennoVikAdInfo) objects[2];
            xhMobiSplashListener = (ZennoVikMobiNative.XhMobiSplashListener) objects[3];
            downLoadManager = new AppDownloader();
            // Download callbacks arrive in this class's onDownload overrides, which is how a
            // finished video path reaches videoPath.
            FileDownloader fd = new FileDownloader();
            fd.listener = this;
            // get(0) throws when the data list is empty; the outer catch only prints it, so
            // neither render success nor failure is reported in that case.
            List<AdInfoDTOX> adInfo = xhAdInfo.getData().get(0).getAdInfo();
            //校验数组空
            if (adInfo == null || adInfo.isEmpty()) {
                renderFailed("开屏广告信息缺失");
                return;
            }
            //取第一个AdInfoDTO
            AdInfoDTOX adInfoX = adInfo.get(0);
            if (adInfoX == null) {
                renderFailed("开屏广告信息对象缺失");
                return;
            }
            AdMaterialInfoDTOX materialInfo = adInfoX.getAdMaterialInfo();
            if (materialInfo == null) {
                renderFailed("开屏素材对象缺失");
                return;
            }
            AdBaseInfoDTOX baseInfo = adInfoX.getAdBaseInfo();
            if (baseInfo == null) {
                renderFailed("开屏基础信息缺失");
                return;
            }
            String videoUrl = materialInfo.getVideoUrl();
            Log.d(TAG, "execute: videoUrl:"+ videoUrl);
            List<String> imageUrlArray = materialInfo.getImageUrl();
            String tmpUrl=null;
            if(imageUrlArray!=null&&!imageUrlArray.isEmpty()){
                tmpUrl=imageUrlArray.get(0);
            }
            // With no video and no image the render fails; with a video, the image URL is kept as
            // fallback and the video comes from cache or a download; otherwise only the image is
            // used, e.g. a null video URL and one image URL give image-only rendering.
            if(TextUtils.isEmpty(videoUrl)&&TextUtils.isEmpty(tmpUrl)){
                renderFailed("开屏图片素材缺失");
                return;
            }else if(!TextUtils.isEmpty(videoUrl)){
                url=tmpUrl;
                //检查视频是否已缓存
                String cachedVideoPath = checkVideoCached(videoUrl);
                if (cachedVideoPath != null && !cachedVideoPath.isEmpty()) {
                    videoPath = cachedVideoPath;
                    Log.d(TAG, "execute: 视频已缓存，路径: " + videoPath);
                } else {
                    // The download runs on its own thread; if it finishes after buildSplash's
                    // one-second recheck, the splash keeps showing the image.
                    DownloadTask downloadT = new DownloadTask(fd);
                    downloadT.url = videoUrl;
                    new Thread(downloadT).start();
                    Log.d(TAG, "execute: 视频未缓存，开始下载: " + videoUrl);
                }
            }else {
                Log.d(TAG, "execute: 没有视频素材");
                url=tmpUrl;
            }
            Log.d(TAG, "execute: shakeGrade:" + baseInfo.getShakeGrade());
            int shakeGrade = baseInfo.getShakeGrade();
            Log.d(TAG, "execute: rawGrade:" + shakeGrade);
            // 将服务器下发的 shakeGrade（限制在 500~1500）线性映射为进入阈值 0.5~20.0 m/s²
            float metaThreshold = Math.max(SHAKE_GRADE_MIN, Math.min(SHAKE_GRADE_MAX, shakeGrade));
            // Example: grade 1000 gives 0.5 + (500 / 1000) × 19.5 = 10.25 m/s²; grade 300 clamps
            // to 500 and gives 0.5, and grade 2000 clamps to 1500 and gives 20.0.
            shakeThresholdF = THRESH_AT_MIN + (metaThreshold - SHAKE_GRADE_MIN)
                    / (SHAKE_GRADE_MAX - SHAKE_GRADE_MIN) * (THRESH_AT_MAX - THRESH_AT_MIN);
            interaction = baseInfo.getInteraction();
            Log.d(TAG, "execute: interaction:" + interaction);
            Log.d(TAG, "execute: shakeGrade=" + shakeGrade
                    + " → shakeThresholdF=" + shakeThresholdF + " m/s²");
            // Read now so buildSplash can choose between the overlay and making the whole view the
            // tap target.
            click_areaList= baseInfo.getClickArea();
            // onAdSplashLoad runs synchronously, while onRenderSuccess follows later from the
            // main-looper queue, so the load callback always comes first.
            xhMobiSplashListener.onAdSplashLoad(this);
            handler.sendEmptyMessage(1001);
            Log.d(TAG, "execute: click_area:"+ click_areaList);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 按 click_area 百分比坐标在布局最底层添加可点击区域
     */
    private void addClickableAreaOverlay(View view) {
        // Entries after the fourth are ignored; the passed view must be the RelativeLayout root of
        // the splash layout or the cast below throws.
        if (click_areaList != null && click_areaList.size() >= 4) {
            final RelativeLayout rootLayout = (RelativeLayout) view;
            // Posting defers the work until after layout, so getWidth and getHeight return real
            // sizes instead of 0.
            rootLayout.post(new Runnable() {
                @Override
                public void run() {
                    int screenWidth = rootLayout.getWidth();
                    int screenHeight = rootLayout.getHeight();
                    Log.d(TAG, "addClickableAreaOverlay: 屏幕尺寸 width=" + screenWidth + ", height=" + screenHeight);
                    int areaLeft = click_areaList.get(0);
                    int areaTop = click_areaList.get(1);
                    int areaWidth = click_areaList.get(2);
                    int areaHeight = click_areaList.get(3);
                    Log.d(TAG, "addClickableAreaOverlay: click_area=[" + areaLeft + ", " + areaTop + ", " + areaWidth
                            + ", " + areaHeight + "]");
                    // 百分比换算为像素
                    int x = (int) (areaLeft * screenWidth / 100f);
                    int y = (int) (areaTop * screenHeight / 100f);
                    int width = (int) (screenWidth * areaWidth / 100f);
                    int height = (int) (screenHeight * areaHeight / 100f);
                    Log.d(TAG, "addClickableAreaOverlay: 可点击区域 x=" + x + ", y=" + y + ", width="
                            + width + ", height=" + height);
                    View clickableArea = new ClickableAreaView(context);
                    RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(width, height);
                    params.leftMargin = x;
                    params.topMargin = y;
                    clickableArea.setLayoutParams(params);
                    // Index 0 puts the area at the bottom of the z-order, so the children above it
                    // get touches first where they overlap.
                    rootLayout.addView(clickableArea, 0);
                    // Swipe-up layouts need a swipe on this area too; every other interaction
                    // treats an up event on it as a click through the button listener.
                    if (interaction == 3) {
                        setSwipeUpListener(clickableArea);
                        Log.d(TAG, "addClickableAreaOverlay: 已为可点击区域设置滑动监听器 (interaction=3)");
                    } else {
                        setButtonTouchListener(clickableArea);
                        Log.d(TAG, "addClickableAreaOverlay: 已为可点击区域设置点击监听器 (interaction="
                                + interaction + ")");
                    }
                    // 交互元素保持在可点击区域之上
                    View adsContainer = rootLayout.findViewById(R.id.rl_zennovik_ads_container);
                    if (adsContainer != null) {
                        adsContainer.bringToFront();
                    }
                    if (rl_right_count_down != null) {
                        rl_right_count_down.bringToFront();
                    }
                    if (rl_left_count_down != null) {
                        rl_left_count_down.bringToFront();
                    }
                    rootLayout.invalidate();
                    Log.d(TAG, "addClickableAreaOverlay: 可点击区域已添加到最底层，交互元素已提升");
                    Log.d(TAG, "addClickableAreaOverlay: 可点击区域覆盖层已添加");
                }
            });
            return;
        }
        // Reached when the area is missing or has fewer than four entries; no overlay is added.
        Log.w(TAG, "addClickableAreaOverlay: click_areaList 数据不完整");
    }

    /**
     * Sizes the VideoView so the video covers its parent while keeping its aspect ratio, with the
     * overflow centered and clipped; the FrameLayout.LayoutParams assume the parent is a
     * FrameLayout.
     */
    private void adjustVideoViewSize(final MediaPlayer mp) {
        try {
            int videoWidth = mp.getVideoWidth();
            int videoHeight = mp.getVideoHeight();
            View container = (View) vv_xh_splash.getParent();
            int containerWidth = container.getWidth();
            int containerHeight = container.getHeight();

            XhMobiLogUtil.d(TAG, "adjustVideoViewSize: 视频尺寸 width=" + videoWidth + ", height=" + videoHeight);
            XhMobiLogUtil.d(TAG, "adjustVideoViewSize: 容器尺寸 width=" + containerWidth + ", height=" + containerHeight);

            // A zero size, for example a container not yet laid out when onPrepared fires, leaves
            // the current layout params untouched.
            if (videoWidth > 0 && videoHeight > 0 && containerWidth > 0 && containerHeight > 0) {
                // 计算视频宽高比
                float videoAspectRatio = (float) videoWidth / videoHeight;
                // 计算容器宽高比
                float containerAspectRatio = (float) containerWidth / containerHeight;

                int targetWidth, targetHeight;

                // 根据 CENTER_CROP 模式计算：视频填满容器，裁剪多余部分
                if (videoAspectRatio > containerAspectRatio) {
                    // 视频更宽，以高度为基准，宽度铺满
                    targetHeight = containerHeight;
                    targetWidth = (int) (targetHeight * videoAspectRatio);
                } else {
                    // 视频更高，以宽度为基准，高度铺满
                    targetWidth = containerWidth;
                    targetHeight = (int) (targetWidth / videoAspectRatio);
                }

                XhMobiLogUtil.d(TAG, "adjustVideoViewSize: 调整后尺寸 width=" + targetWidth + ", height=" + targetHeight);

                // 设置VideoView尺寸
                android.widget.FrameLayout.LayoutParams params = new android.widget.FrameLayout.LayoutParams(
                        targetWidth, targetHeight);
                params.gravity = Gravity.CENTER;
                vv_xh_splash.setLayoutParams(params);

                XhMobiLogUtil.d(TAG, "adjustVideoViewSize: VideoView 已调整为 centerCrop 模式");
            }
        } catch (Exception e) {
            XhMobiLogUtil.d(TAG, "adjustVideoViewSize: 调整视频尺寸异常 " + e.getMessage());
            e.printStackTrace();
        }
    }

    /**
     * Swaps the image for the video view and sets prepare, error and completion listeners; any
     * failure during setup falls back to loading url into the image.
     */
    private void playVideo(final ImageView iv_xh_splash) {
        try {
            XhMobiLogUtil.d(TAG, "playVideo: 开始播放视频 videoPath=" + videoPath);
            iv_xh_splash.setVisibility(View.GONE);
            vv_xh_splash.setVisibility(View.VISIBLE);
            vv_xh_splash.setVideoPath(videoPath);

            // 设置视频准备完成监听
            vv_xh_splash.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
                @Override
                public void onPrepared(MediaPlayer mp) {
                    XhMobiLogUtil.d(TAG, "onPrepared: 视频准备完成，开始播放");
                    // 设置CENTER_CROP模式，实现居中裁剪效果
                    mp.setVideoScalingMode(MediaPlayer.VIDEO_SCALING_MODE_SCALE_TO_FIT_WITH_CROPPING);
                    // Looping with sound off keeps the video running silently until the countdown
                    // ends the splash.
                    mp.setLooping(true);
                    mp.setVolume(0f, 0f); // 开屏视频默认静音
                    
                    // 调整VideoView尺寸
                    adjustVideoViewSize(mp);
                    
                    vv_xh_splash.start();

                    //上报播放开始
                    ZennoVikMobiDispatcher.dispatcherResult("uploadStartPlay", xhAdInfo.getData().get(0));
                    XhMobiLogUtil.d(TAG, "onPrepared: 已上报开始播放");
                }
            });

            // 设置视频播放错误监听
            vv_xh_splash.setOnErrorListener(new MediaPlayer.OnErrorListener() {
                @Override
                public boolean onError(MediaPlayer mp, int what, int extra) {
                    XhMobiLogUtil.d(TAG, "onError: 视频播放失败，切换到图片 what=" + what + ", extra=" + extra);
                    // 视频播放失败，切换到图片显示
                    vv_xh_splash.setVisibility(View.GONE);
                    iv_xh_splash.setVisibility(View.VISIBLE);
                    Glide.with(context).load(url).into(iv_xh_splash);
                    return true;
                }
            });

            // 设置视频播放完成监听
            vv_xh_splash.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                @Override
                public void onCompletion(MediaPlayer mp) {
                    // 检查是否已经上报过播放完成事件
                    if (!isVideoPlayCompleted) {
                        XhMobiLogUtil.d(TAG, "onCompletion: 视频播放完成");
                        // 上报播放完成事件
                        ZennoVikMobiDispatcher.dispatcherResult("uploadEndPlay", xhAdInfo.getData().get(0));
                        // 标记为已完成
                        isVideoPlayCompleted = true;
                        XhMobiLogUtil.d(TAG, "onCompletion: 已上报播放完成");
                    }
                }
            });

        } catch (Exception e) {
            XhMobiLogUtil.d(TAG, "playVideo: 播放视频异常 " + e.getMessage());
            e.printStackTrace();
            // 异常时切换到图片显示
            vv_xh_splash.setVisibility(View.GONE);
            iv_xh_splash.setVisibility(View.VISIBLE);
            Glide.with(context).load(url).into(iv_xh_splash);
        }
    }

    @SuppressWarnings("deprecation")
    private void renderFailed(String reason) {
        XhMobiLogUtil.w(TAG, "renderFailed: " + reason);
        handler.sendEmptyMessage(1002);
    }


    // ---------------------------------------------------------------------------
    // 状态复位：清零相位计数
    // ---------------------------------------------------------------------------
    private void resetShakePhase() {
        shakePhase        = 0;
        phaseStartTime     = 0;
        firstPeakMagnitude     = 0f;
    }

    /**
     * Needs execute to have filled xhAdInfo, url, videoPath, interaction and click_areaList, and
     * for interaction 1 or 3 needs sensorManager from getSplashView; the returned root is the view
     * that 1003 waits on.
     */
    public View buildSplash(Context context) {
        Log.d(TAG, "buildSplash: buildSplash:");
        Log.d(TAG, "buildSplash: buildSplash:rrrrrrrrr");
        // 获取广告View
        View view = LayoutInflater.from(context).inflate(R.layout.xh_splash, null);
        rl_left_count_down=view.findViewById(R.id.rl_left_count_down);
        rl_right_count_down=view.findViewById(R.id.rl_right_count_down);
        tv_click_tiaoguo=view.findViewById(R.id.tv_click_tiaoguo);

        tv_xh_sp_ad_resource=view.findViewById(R.id.tv_xh_sp_ad_resource);
        ImageView appLogo=view.findViewById(R.id.iv_xh_app_logo);
        tv_text_time = view.findViewById(R.id.tv_text_time);

        iv_fingerprint = view.findViewById(R.id.iv_fingerprint);
        // The fingerprint drawable is only animated when it implements Animatable; other drawables
        // stay static.
        Drawable drawable = iv_fingerprint.getDrawable();
        List<AdInfoDTOX> adInfo = xhAdInfo.getData().get(0).getAdInfo();
        AdInfoDTOX adInfX = adInfo.get(0);
        AdBaseInfoDTOX baseInfo = adInfX.getAdBaseInfo();
        // A non-empty app logo URL hides the source text and loads the logo; otherwise the source
        // text is shown when present.
        if(baseInfo.getAppLogo()==null||baseInfo.getAppLogo().isEmpty()){
            if(baseInfo.getSource()!=null){
                tv_xh_sp_ad_resource.setText(baseInfo.getSource());
            }
        } else {
            tv_xh_sp_ad_resource.setVisibility(View.GONE);
            appLogo.setVisibility(View.VISIBLE);
            Glide.with(context).load(baseInfo.getAppLogo()).into(appLogo);
        }
        Log.d(TAG, "buildSplash: buildSplash:bbbbbbbbbbbbbbbbbbbbb");
        // 启动动画
        Log.d(TAG, "buildSplash: buildSplash:werwerwerwerew");
        if (drawable instanceof Animatable) {
            ((Animatable) drawable).start();
        }

        Log.d(TAG, "buildSplash: buildSplash:hhhhh");
        // 获取广告进度条
        circular_bar_daojishi = view.findViewById(R.id.circular_bar_daojishi);
        if(countDownStyle==0){//右上角
            Log.d(TAG, "buildSplash: buildSplash:eeeeeeeeee");
            rl_right_count_down.setVisibility(View.VISIBLE);
            rl_left_count_down.setVisibility(View.GONE);
        }else {
            Log.d(TAG, "buildSplash: buildSplash:fffffffffff");
            rl_right_count_down.setVisibility(View.GONE);
            rl_left_count_down.setVisibility(View.VISIBLE);
        }
        Log.d(TAG, "buildSplash: buildSplash:cccccccccccccccccc");
        // A maximum of 100 matches the starting value of progress, so each 1005 tick moves the bar
        // by one percent.
        circular_bar_daojishi.setMax(100);

        // 获取广告图片或视频
        ImageView iv_xh_splash = view.findViewById(R.id.iv_xh_splash);
        vv_xh_splash = view.findViewById(R.id.vv_xh_splash);
        Log.d(TAG, "buildSplash: buildSplash:aaaaaaaaaaaaaa");
        Log.d(TAG, "buildSplash: videoPath:"+videoPath);
        Log.d(TAG, "buildSplash: url:"+url);
        Log.d(TAG, "buildSplash: buildSplash:ddddddddddddddd");
        // A video already cached at execute time plays at once; otherwise the image is shown
        // first.
        if (videoPath != null && !videoPath.isEmpty()) {
            // 视频已缓存，播放视频
            playVideo(iv_xh_splash);
        } else {
            // 视频未缓存，先展示图片
            Glide.with(context).load(url).into(iv_xh_splash);
            // 延迟检测视频缓存状态
            new Handler(Looper.getMainLooper()).postDelayed(new Runnable() {
                @Override
                public void run() {
                    if (videoPath != null && !videoPath.isEmpty()) {
                        // 视频已缓存完成，切换到视频播放
                        playVideo(iv_xh_splash);
                    } else {
                        // 视频缓存未完成，继续使用图片展示
                        XhMobiLogUtil.d(TAG, "buildSplash: 视频缓存未完成，展示图片");
                    }
                }
            }, 1000); // 延迟1秒后检测
        }
        ImageView iv_xh_splash_d = view.findViewById(R.id.iv_xh_splash_d);

        // 获取摇一摇信息
        RelativeLayout rl_xh_shake_info = view.findViewById(R.id.rl_xh_shake_info);
        // 获取摇手机动画
        ImageView rl_xh_splash_shake_xiang_b = view.findViewById(R.id.rl_xh_splash_shake_xiang_b);
        // 获取摇手机背景
        RelativeLayout rl_xh_splash_shake_xiang = view.findViewById(R.id.rl_xh_splash_shake_xiang);
        RelativeLayout rl_rl_xh_splash_shake_niu = view.findViewById(R.id.rl_rl_xh_splash_shake_niu);
        // 获取摇手机背景-交互下载类型
        FrameLayout rl_xh_splash_shake_down = view.findViewById(R.id.rl_xh_splash_shake_down);
        TextView tv_xh_down_desc = view.findViewById(R.id.tv_xh_down_desc);
        tv_text_time.setClickable(false);
        // 根据交互类型进行动画设置：布局选其一 + 传感器管理
        if (interaction == 3){
            // 上滑交互：使用手势滑动替代摇一摇
            sensorManager.unregisterListener(this);
            rl_xh_splash_shake_xiang.setVisibility(View.VISIBLE);
            rl_xh_shake_info.setVisibility(View.GONE);
            rl_xh_splash_shake_down.setVisibility(View.GONE);
            rl_rl_xh_splash_shake_niu.setVisibility(View.GONE);
            Animation moveAnimation = AnimationUtils.loadAnimation(context, R.anim.anim_hand_move_up);
            rl_xh_splash_shake_xiang_b.startAnimation(moveAnimation);
        }else if (interaction == 2||interaction==4){
            Log.d(TAG, "buildSplash: aaaaaaaaaaaaaa");
            if(interaction==2){
                rl_xh_shake_info.setVisibility(View.VISIBLE);
                rl_xh_splash_shake_down.setVisibility(View.GONE);
                rl_xh_splash_shake_xiang.setVisibility(View.GONE);
                rl_rl_xh_splash_shake_niu.setVisibility(View.GONE);
            }else{
                rl_rl_xh_splash_shake_niu.setVisibility(View.VISIBLE);
                rl_xh_shake_info.setVisibility(View.GONE);
                rl_xh_splash_shake_xiang.setVisibility(View.GONE);
                rl_xh_splash_shake_down.setVisibility(View.GONE);
            }
            // 摇晃动画
            wobbleAnimator = createWobbleAnimator(iv_xh_splash_d);
            wobbleAnimator.addListener(new AnimatorListenerAdapter() {
                @Override
                public final void onAnimationCancel(Animator animation) {
                    super.onAnimationCancel(animation);
                    iv_xh_splash_d.setRotation(0);
                }

                @Override
                public final void onAnimationEnd(Animator animation) {
                    super.onAnimationEnd(animation);
                    // 动画结束后延迟500ms重新开始
                    iv_xh_splash_d.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            if (wobbleAnimator != null) {
                                wobbleAnimator.start();
                            }
                        }
                    }, 500);
                }
            });
            wobbleAnimator.start();
        }else if(interaction == 1){
            // interaction=1：下载按钮交互，不需要传感器
            sensorManager.unregisterListener(this);
            //关闭其它
            rl_xh_shake_info.setVisibility(View.GONE);
            rl_rl_xh_splash_shake_niu.setVisibility(View.GONE);
            rl_xh_splash_shake_xiang.setVisibility(View.GONE);
            // 显示下载按钮：文案由 adOperationType 区分
            rl_xh_splash_shake_down.setVisibility(View.VISIBLE);
            // adOperationType 1 gets the direct download caption; any other value gets the
            // detail-page or third-party caption.
            int adOpType = xhAdInfo.getData().get(0).getAdInfo().get(0)
                    .getAdBaseInfo().getAdOperationType();
            tv_xh_down_desc.setText(adOpType == 1 ? "点击立即下载" : "点击跳转至详情页或第三方应用");
            XhMobiLogUtil.d(TAG, "buildSplash: 按钮动画已自动启动");
        }
        // 根据交互类型设置不同的监听器
        if (interaction == 3) {
            // 摇一摇区域设置上滑监听
            setSwipeUpListener(rl_xh_splash_shake_xiang);
            XhMobiLogUtil.d(TAG, "buildSplash: 已设置向上滑动监听器 (interaction=3)");
        } else if (interaction == 2) {
            setButtonTouchListener(rl_xh_shake_info);
        } else if (interaction == 4) {
            setButtonTouchListener(rl_rl_xh_splash_shake_niu);
        } else if(interaction == 1) {
            // 下载按钮区域点击，按钮动画区域支持点击和向右滑动
            setButtonTouchListener(rl_xh_splash_shake_down);
            View downloadButton = view.findViewById(R.id.pb_splash_button_anim);
            setSwipeRightListener(downloadButton);
        }

        // 如果有可点击区域坐标，添加覆盖层
        if (click_areaList != null && click_areaList.size() >= 4) {
            addClickableAreaOverlay(view);
        } else {
            // 默认实现：全部区域均可点击，走普通按钮点击流程
            setButtonTouchListener(view);
        }

        // 保持广告标识在最上层
        View buAdsContainer = view.findViewById(R.id.rl_zennovik_ads_container);
        if (buAdsContainer != null) {
            buAdsContainer.bringToFront();
            view.invalidate();
            Log.d(TAG, "buildSplash: Logo 已提升至最上层");
        }

        return view;
    }

    /**
     * Kept as a field so the restart runnable and onDestroy can check and cancel the same
     * instance.
     */
    private Animator wobbleAnimator;
    private static int wobbleAngleSmall = 12;
    private static int wobbleAngleLarge = 25;
    private static int wobbleDuration = 50; // 每段动画时长
    private static int wobbleAngleNegSmall = -12;
    private static int wobbleAngleNegLarge = -25;

    /**
     * Example: on the first click isClick is false, so both click reports go out and toAction
     * receives false; on later clicks neither report is sent and toAction receives true.
     */
    public void clickAction() {
        try {
            // Unregistering first stops a shake from firing a second click while this one is being
            // handled.
            if (sensorManager != null) sensorManager.unregisterListener(this);
            Log.d(TAG, "clickAction: callClick:" + xhAdInfo.getData().get(0).getAdInfo().get(0)
                    .getAdBaseInfo().isCallbackClick());
            // The developer's onAdClick callback and its report are sent only when the ad's base
            // info asks for click callbacks; the click report and toAction run either way.
            if (xhAdInfo.getData().get(0).getAdInfo().get(0)
                    .getAdBaseInfo().isCallbackClick()) {
                Log.d(TAG, "clickAction: 回调通知开发者真实的点击");
                splashScreenListener.onAdClick();
                uploadCallLinkClick(isClick);
            }else {
                Log.d(TAG, "clickAction: 不回调通知开发者真实的点击");
            }
            uploadClick(isClick);
            toAction(context,downLoadManager, this.xhAdInfo.getData().get(0), this.xhMobiAD,isClick);
            if (!isClick) {
                isClick = true;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void error(String s) {
        XhMobiLogUtil.d(TAG, "error: "+s);
        Message msg= new Message();
        msg.what = 1002;
        handler.sendMessage(msg);
    }

    @Override
    public void failNotice(int firstPrice,String msg) {
        XhMobiLogUtil.d(TAG, "failNotice: 收到竞价失败上报,一价:"+firstPrice);
        List<String> failNoticeUrl = xhAdInfo.getData().get(0).getAdInfo().get(0)
                .getAdBaseInfo().getConvUrl().getLossNoticeArray();
        for (String failUrl : failNoticeUrl) {
            Object[] objects=new Object[3];
            objects[0]=context;
            objects[1]=failUrl;
            objects[2]=firstPrice;
            ZennoVikMobiDispatcher.dispatcher(new BiddingNoticeServer(),objects);
        }
    }

    @Override
    public int getEcpm() {
        Log.d(TAG, "getEcpm: price:"+xhAdInfo.getData().get(0).getAdInfo().get(0)
                .getAdBaseInfo().getPrice());
        return xhAdInfo.getData().get(0).getAdInfo().get(0)
                .getAdBaseInfo().getPrice();
    }

    @Override
    public View getSplashView(Context context) {
        Log.d(TAG, "getSplashView: ");
        // 创建SensorManager实例
        sensorManager = (SensorManager) context.getSystemService(Context.SENSOR_SERVICE);
        // 注册加速度传感器监听，使用游戏级采样频率
        sensorManager.registerListener(this,
                sensorManager.getDefaultSensor(Sensor.TYPE_ACCELEROMETER),
                SensorManager.SENSOR_DELAY_GAME);
        view = buildSplash(context);
        // Tapping the right countdown container closes the ad through the splash screen listener.
        rl_right_count_down.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                splashScreenListener.onAdClose();
            }
        });
        // Setting a listener makes the countdown text clickable again after buildSplash turned
        // that off, so taps on it are consumed there and do not reach the root's click handling.
        tv_text_time.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

            }
        });
        handler.sendEmptyMessageDelayed(1003,50);
        return this.view;

    }

    // ---------------------------------------------------------------------------
    // 回调接口实现
    // ---------------------------------------------------------------------------

    @Override
    public void onAccuracyChanged(Sensor sensor, int accuracy) {
        XhMobiLogUtil.d(TAG, "onAccuracyChanged: " + accuracy);
    }

    @Override
    @SuppressWarnings("deprecation")
    public void onDestroy() {
        try {
            // 移除所有 Handler 消息和 Runnable，防止内存泄漏
            if (handler != null) {
                handler.removeCallbacksAndMessages(null);
            }
            XhMobiLogUtil.d(TAG, "onDestroy: 开屏 销毁");
            // 注销传感器监听
            if (sensorManager != null) {
                sensorManager.unregisterListener(this);
                sensorManager = null;
            }
            // 释放所有引用，断开 Activity context 引用，防止 Activity 泄漏
            xhAdInfo           = null;
            xhMobiAD           = null;
            xhMobiSplashListener         = null;
            splashScreenListener     = null;
            context    = null;
            bitmap    = null;
            view    = null;
            // 停止并释放视频播放器
            if (vv_xh_splash != null) {
                vv_xh_splash.stopPlayback();
                vv_xh_splash = null;
            }
            // 取消摇晃动画
            if (wobbleAnimator != null) {
                wobbleAnimator.cancel();
                wobbleAnimator = null;
            }
            // 释放视频路径引用
            videoPath    = null;
            // 重置视频播放完成标志
            isVideoPlayCompleted = false;
            // 重置点击状态标志
            isClick = false;
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onDownloadComplete(String fileSrc) {
        super.onDownloadComplete(fileSrc);
        // The new path is only picked up if buildSplash has not yet done its one-second recheck.
        this.videoPath = fileSrc;
        XhMobiLogUtil.d(TAG, "onDownloadComplete: "+ fileSrc);
    }

    @Override
    public void onDownloadConnect(int fileLength) {
        super.onDownloadConnect(fileLength);
        XhMobiLogUtil.d(TAG, "onDownloadConnect: ");
    }

    @Override
    public void onDownloadError(String type) {
        super.onDownloadError(type);
        XhMobiLogUtil.d(TAG, "onDownloadError: "+ type);
    }

    @Override
    public void onDownloadUpdate(int progress) {
        super.onDownloadUpdate(progress);
        XhMobiLogUtil.d(TAG, "onDownloadUpdate: "+progress);
    }

    @Override
    public void onSensorChanged(SensorEvent event) {
        if (event.sensor.getType() != Sensor.TYPE_ACCELEROMETER) return;

        // ---- 低通滤波，提取重力分量 ----
        final float[] values = event.values;
        // Seeding from the first sample avoids treating the full gravity vector as motion while
        // the filter warms up.
        if (gravity[0] == 0 && gravity[1] == 0 && gravity[2] == 0) {
            gravity[0] = values[0]; gravity[1] = values[1]; gravity[2] = values[2];
        } else {
            // With alpha 0.8 each sample moves the estimate 20 percent of the way; for example, a
            // gravity of 9.8 and a sample of 14.8 give 10.8.
            gravity[0] = LOW_PASS_ALPHA * gravity[0] + (1 - LOW_PASS_ALPHA) * values[0];
            gravity[1] = LOW_PASS_ALPHA * gravity[1] + (1 - LOW_PASS_ALPHA) * values[1];
            gravity[2] = LOW_PASS_ALPHA * gravity[2] + (1 - LOW_PASS_ALPHA) * values[2];
        }
        final float rawX = values[0] - gravity[0];
        final float rawY = values[1] - gravity[1];
        final float rawZ = values[2] - gravity[2];
        final float magnitude = (float) Math.sqrt(rawX * rawX + rawY * rawY + rawZ * rawZ);

        final long now = System.currentTimeMillis();

        // 时窗防护：超过 OSCILLATION_TIMEOUT 静默清零
        if (phaseStartTime != 0 && (now - phaseStartTime) > OSCILLATION_TIMEOUT) {
            resetShakePhase();
        }

        if (shakePhase == 0) {
            // 等待第一次冲峰
            if (magnitude > shakeThresholdF) {
                phaseStartTime     = now;
                firstPeakMagnitude     = magnitude;
                shakePhase         = 1;
                XhMobiLogUtil.d(TAG, "摇一摇: 阶段1 检测到首峰 magnitude=" + magnitude);
            }
        } else if (shakePhase == 1) {
            // 首峰之后，等待回落到谷值
            if (magnitude < shakeThresholdF * VALLEY_RATIO) {
                final float valley = magnitude;
                final float peakDiff = firstPeakMagnitude - valley;
                XhMobiLogUtil.d(TAG, "摇一摇: 检测到波谷 magnitude=" + magnitude + " diff=" + peakDiff);
                if (peakDiff > 0.1f) {
                    // 触发：写入上报变量
                    XhMobiLogUtil.d(TAG, "摇一摇: 触发！firstPeak=" + firstPeakMagnitude + " valley=" + valley + " diff=" + peakDiff);
                    // sld 2 marks the interaction as a shake; the recorded values are the raw axis
                    // readings, gravity included, multiplied by 100.
                    UploadServer.sld= "2";
                    UploadServer.maxAccX = ""+values[0]*100;
                    UploadServer.maxAccY = ""+values[1]*100;
                    UploadServer.maxAccZ = ""+values[2]*100;
                    resetShakePhase();
                    // Unregistering before clickAction stops further samples from re-entering this
                    // detector.
                    sensorManager.unregisterListener(this);
                    clickAction();
                } else {
                    resetShakePhase();
                }
            }
        }
     }

    /**
     * Returning true on the down event is needed for the up event to be delivered. For interaction
     * 1 a tap is a movement with dx + dy under 20 px, so dx 12 and dy 6 click while dx 15 and dy
     * 10 are ignored; other interactions click on any up.
     */
    public void setButtonTouchListener(View targetView) {
        targetView.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                switch (event.getAction()) {
                    case MotionEvent.ACTION_DOWN:
                        // sld 0 marks a tap; the down coordinates go to UploadServer for the click
                        // report.
                        UploadServer.sld = "0";//0 点击
                        // touchStartX and touchStartY are shared by every view using this
                        // listener, which is fine since only one touch sequence runs at a time.
                        touchStartX = event.getX();
                        touchStartY = event.getY();
                        XhMobiLogUtil.d(TAG, "onTouch: x:" + event.getX());
                        XhMobiLogUtil.d(TAG, "onTouch: y:" + event.getY());
                        UploadServer.downY = event.getY()+"";
                        UploadServer.downX = event.getX()+"";
                        UploadServer.secondDownY = event.getY()+"";
                        return true;

                    case MotionEvent.ACTION_UP:
                        XhMobiLogUtil.d(TAG, "onTouch: x1:" + event.getX());
                        XhMobiLogUtil.d(TAG, "onTouch: y1:" + event.getY());
                        final float x1 = event.getX();
                        final float y1 = event.getY();
                        UploadServer.upX = event.getX()+"";
                        UploadServer.upY = event.getY()+"";
                        UploadServer.secondUpX = event.getX()+"";
                        event.getY();
                        // interaction=1 时需要区分点击和滑动
                        if (interaction == 1) {
                            final float dx = Math.abs(x1 - touchStartX);
                            final float dy = Math.abs(y1 - touchStartY);
                            boolean isClick = (dx + dy < TOUCH_SLOP);
                            if (isClick) {
                                XhMobiLogUtil.d(TAG, "onTouch: interaction=1，判定为点击");
                                clickAction();
                            } else {
                                XhMobiLogUtil.d(TAG, "onTouch: interaction=1，判定为滑动，忽略 (dx=" + dx + ", dy=" + dy + ")");
                            }
                        } else {
                            XhMobiLogUtil.d(TAG, "onTouch: interaction=" + interaction + "，跳过滑动检测，直接触发点击");
                            clickAction();
                        }
                        return true;

                    default:
                        return true;
                }
            }
        });
    }

    @Override
    public void setSplashScreenListener(SplashScreenListener splashScreenListener) {
        this.splashScreenListener =splashScreenListener;
    }

    /**
     * A right swipe needs more than 80 px to the right with under 150 px of vertical drift.
     */
    private static final int SWIPE_RIGHT_THRESHOLD = 80;      // 向右滑动最小距离 80px
    private static final int SWIPE_RIGHT_MAX_VERTICAL = 150;  // 向右滑动时垂直偏移最大值

    /**
     * 设置向右滑动监听器
     * @param targetView 需要设置滑动监听的View
     */
    public void setSwipeRightListener(View targetView) {
        targetView.setOnTouchListener(new View.OnTouchListener() {
            private float startX = 0;
            private float startY = 0;

            @Override
            public boolean onTouch(View v, MotionEvent event) {
                switch (event.getAction()) {
                    case MotionEvent.ACTION_DOWN:
                        UploadServer.sld = "0";//0 点击
                        // 记录触摸开始位置
                        startX = event.getX();
                        startY = event.getY();
                        UploadServer.downX = startX+"";
                        UploadServer.secondDownY = startY+"";
                        UploadServer.downY = startY+"";
                        return true;

                    case MotionEvent.ACTION_UP:
                        float endX = event.getX();
                        float endY = event.getY();
                        UploadServer.upX = endX+"";
                        UploadServer.upY = endY+"";
                        UploadServer.secondUpX = endX+"";
                        // 计算滑动距离
                        float deltaX = endX - startX;
                        float deltaY = Math.abs(endY - startY);

                        final int TAP_DISTANCE_THRESHOLD = TOUCH_SLOP; // 判定为点击的距离阈值

                        // 判定向右滑动：向右滑动距离大于阈值，且垂直偏移在容许范围内
                        boolean isSwipeRight = (deltaX > SWIPE_RIGHT_THRESHOLD && deltaY < SWIPE_RIGHT_MAX_VERTICAL);

                        // 判定为点击：移动距离很小（任何方向）
                        boolean isTapAction = ((Math.abs(deltaX) + deltaY) < TAP_DISTANCE_THRESHOLD);

                        if (isSwipeRight) {
                            XhMobiLogUtil.d(TAG, "setSwipeRightListener: 向右滑动，触发点击 (dx=" + deltaX + ", dy=" + deltaY + ")");
                            UploadServer.sld = "3";//3代表向右滑动
                            clickAction();
                        } else if (isTapAction) {
                            XhMobiLogUtil.d(TAG, "setSwipeRightListener: 点击，触发点击");
                            clickAction();
                        } else {
                            XhMobiLogUtil.d(TAG, "setSwipeRightListener: 其他方向滑动，忽略 (dx=" + deltaX + ", dy=" + deltaY + ")");
                        }
                        return true;

                    default:
                        return true;
                }
            }
        });
    }

    private float touchStartX = 0;
    private float touchStartY = 0;
    /**
     * The tap tolerance in pixels, measured as the sum of horizontal and vertical movement between
     * down and up.
     */
    private static final int TOUCH_SLOP = 20;
    /**
     * How long the detector waits after a first peak for the valley before resetting.
     */
    private static final long OSCILLATION_TIMEOUT = 3500L; // 单次快速摇动最大允许时长 ms

    // 本次会话是否已点击（销毁时重置）
    public boolean isClick = false;

    /**
     * 设置向上滑动监听器
     * @param targetView 需要设置滑动监听的View
     */
    public void setSwipeUpListener(View targetView) {
        targetView.setOnTouchListener(new View.OnTouchListener() {
            // 定义滑动阈值
            private static final float SWIPE_THRESHOLD = 100f; // 最小滑动距离（像素）
            private static final float SWIPE_MAX_OFF_PATH = 250f; // 最大偏离路径
            
            // 触摸坐标
            private float startX = 0;
            private float startY = 0;

            @Override
            public boolean onTouch(View v, MotionEvent event) {
                switch (event.getAction()) {
                    case MotionEvent.ACTION_DOWN:
                        UploadServer.sld = "1";//1 上滑
                        // 记录 ACTION_DOWN 时的坐标
                        startX = event.getX();
                        startY = event.getY();
                        UploadServer.downY = startY+"";
                        UploadServer.downX = startX+"";
                        UploadServer.secondDownY = startY+"";
                        XhMobiLogUtil.d(TAG, "setSwipeUpListener ACTION_DOWN: x=" + startX + ", y=" + startY);
                        return true;
                        
                    case MotionEvent.ACTION_UP:
                        // 获取 ACTION_UP 时的坐标
                        float endX = event.getX();
                        float endY = event.getY();
                        UploadServer.upX = endX+"";
                        UploadServer.upY = endY+"";
                        UploadServer.secondUpX = endX+"";
                        // 计算滑动距离
                        float deltaX = endX - startX;
                        float deltaY = endY - startY;
                        
                        XhMobiLogUtil.d(TAG, "setSwipeUpListener ACTION_UP: deltaX=" + deltaX + ", deltaY=" + deltaY);
                        
                        // 判断是否是向上滑动
                        // 1. 垂直方向移动距离大于阈值
                        // 2. y1 - y2 < 0 表示向上滑动
                        // 3. 水平偏移不能太大（防止斜向滑动）
                        if (Math.abs(deltaY) > SWIPE_THRESHOLD 
                            && deltaY < 0 
                            && Math.abs(deltaX) < SWIPE_MAX_OFF_PATH) {
                            // 检测到有效的向上滑动，触发点击事件
                            XhMobiLogUtil.d(TAG, "setSwipeUpListener: 检测到有效的向上滑动，触发点击事件");
                            clickAction();
                            return true;
                        } else {
                            XhMobiLogUtil.d(TAG, "setSwipeUpListener: 无效的滑动或点击，不触发事件 (deltaY=" + deltaY + ", abs(deltaX)=" + Math.abs(deltaX) + ")");
                        }
                        return true;
                        
                    default:
                        return true;
                }
            }
        });
    }

    @Override
    public void success(Bitmap bitmap, int width, int height) {
        XhMobiLogUtil.d(TAG, "success: ");
        Message msg= new Message();
        msg.obj=bitmap;
        msg.what = 1001;
        handler.sendMessage(msg);
    }

    /**
     * Called from 1003 once the view is shown, so width and height are the laid-out size; the
     * uploadShow report is dispatched even when view is null.
     */
    public void upLoadShow() {
        // 使用广告实际渲染尺寸
        if (view != null) {
            int w = view.getWidth();
            int h = view.getHeight();
            UploadServer.width = String.valueOf(w);
            UploadServer.height = String.valueOf(h);
            // Example: with finalPrice 0 the ad's bid price is reported; after winNotice(850, …)
            // the report carries 850.
            if(finalPrice==0){
                UploadServer.price = ""+xhAdInfo.getData().get(0).getAdInfo().get(0)
                        .getAdBaseInfo().getPrice();
            }else {
                UploadServer.price = ""+finalPrice;
                Log.d(TAG, "startPlaybackIfReady: 出价:"+xhAdInfo.getData().get(0).getAdInfo().get(0)
                        .getAdBaseInfo().getPrice());
                Log.d(TAG, "upLoadShow: 按实际价值结算:"+UploadServer.price);
            }
            XhMobiLogUtil.d(TAG, "upLoadShow: 广告实际尺寸 width=" + w + "px, height=" + h + "px");
        } else {
            XhMobiLogUtil.w(TAG, "upLoadShow: view 为 null，无法获取尺寸");
        }
        ZennoVikMobiDispatcher.dispatcherResult("uploadShow", xhAdInfo.getData().get(0));
    }

    public void uploadWinNotice(String winNoticeUrl) {

        ZennoVikMobiDispatcher.dispatcherResult("uploadWinNotice", new Object[]{xhAdInfo.getData().get(0), winNoticeUrl});
    }

    public void uploadFailNotice(String failNoticeUrl) {

        ZennoVikMobiDispatcher.dispatcherResult("uploadFailNotice", new Object[]{xhAdInfo.getData().get(0), failNoticeUrl});
    }

    /**
     * 上报回调用户真实点击（仅首次点击）
     * @param onClick 是否已点击过
     */
    public void uploadCallLinkClick(boolean onClick) {
        if (!onClick) {
            ZennoVikMobiDispatcher.dispatcherResult("uploadCallLinkClick", xhAdInfo.getData().get(0));
        }
    }

    /**
     * 上报点击埋点（仅首次点击）
     * @param onClick 是否已点击过
     */
    public void uploadClick(boolean onClick) {
        if (!onClick) {
            ZennoVikMobiDispatcher.dispatcherResult("uploadClick", xhAdInfo.getData().get(0));
        }
    }

    @Override
    public void winNotice(int finalPrice, int secondPrice) {
        this.finalPrice = finalPrice;
        Log.d(TAG, "winNotice() called with: firstPrice = [" + finalPrice + "], secondPrice = [" + secondPrice + "]");
        List<String> winNoticeUrl = xhAdInfo.getData().get(0).getAdInfo().get(0)
                .getAdBaseInfo().getConvUrl().getWinNoticeArray();
        for (String winUrl : winNoticeUrl) {
            Object[] objects=new Object[3];
            objects[0]=context;
            objects[1]=winUrl;
            objects[2]=finalPrice;
            ZennoVikMobiDispatcher.dispatcher(new BiddingNoticeServer(),objects);
        }
    }

    /**
     * Weight kept by the previous gravity estimate on each sample in onSensorChanged.
     */
    private static final float LOW_PASS_ALPHA = 0.8f; // 低通滤波系数

    /**
     * 创建摇晃动画。
     */
    public final android.animation.Animator createWobbleAnimator(View target) {
        AnimatorSet animatorSet = new AnimatorSet();
        ObjectAnimator angle0_angle1 = ObjectAnimator.ofFloat(target, "rotation", 0f, wobbleAngleNegLarge)
                .setDuration(500);
        // 停顿
        ObjectAnimator alphaIn = ObjectAnimator.ofFloat(target, "alpha", 1f, 1f);
        alphaIn.setDuration(340);
        ObjectAnimator angle1_angle2 = ObjectAnimator.ofFloat(target, "rotation", wobbleAngleNegLarge, 0f)
                .setDuration(wobbleDuration);
        ObjectAnimator angle2_angle3 = ObjectAnimator.ofFloat(target, "rotation", 0f, wobbleAngleSmall)
                .setDuration(wobbleDuration);
        ObjectAnimator angle3_angle4 = ObjectAnimator.ofFloat(target, "rotation", wobbleAngleSmall, 0f)
                .setDuration(wobbleDuration);
        ObjectAnimator angle4_angle5 = ObjectAnimator.ofFloat(target, "rotation", 0f, wobbleAngleNegSmall)
                .setDuration(wobbleDuration);
        ObjectAnimator angle5_angle6 = ObjectAnimator.ofFloat(target, "rotation", wobbleAngleNegSmall, 0f)
                .setDuration(wobbleDuration);

        // 停顿
        ObjectAnimator alphaOut = ObjectAnimator.ofFloat(target, "alpha", 1f, 1f);
        alphaOut.setDuration(500);

        ObjectAnimator angle6_angle5 = ObjectAnimator.ofFloat(target, "rotation", 0f, wobbleAngleLarge)
                .setDuration(500);

        ObjectAnimator alphaIn2 = ObjectAnimator.ofFloat(target, "alpha", 1f, 1f);
        alphaIn.setDuration(340);

        ObjectAnimator angle7_angle8 = ObjectAnimator.ofFloat(target, "rotation", wobbleAngleLarge, 0f)
                .setDuration(wobbleDuration);
        ObjectAnimator angle8_angle9 = ObjectAnimator.ofFloat(target, "rotation", 0f, wobbleAngleNegSmall)
                .setDuration(wobbleDuration);
        ObjectAnimator angle9_angle10 = ObjectAnimator.ofFloat(target, "rotation", wobbleAngleNegSmall, 0f)
                .setDuration(wobbleDuration);
        ObjectAnimator angle10_angle11 = ObjectAnimator.ofFloat(target, "rotation", 0f, wobbleAngleSmall)
                .setDuration(wobbleDuration);
        ObjectAnimator angle11_angle12 = ObjectAnimator.ofFloat(target, "rotation", wobbleAngleSmall, 0f)
                .setDuration(wobbleDuration);
        animatorSet.playSequentially(angle0_angle1, alphaIn, angle1_angle2, angle2_angle3, angle3_angle4,
                angle4_angle5, angle5_angle6, alphaOut ,angle6_angle5 , alphaIn2 , angle7_angle8, angle8_angle9, angle9_angle10, angle10_angle11, angle11_angle12);
        return animatorSet;
    }

    // UI组件
    public ImageView iv_fingerprint;

    /**
     * 透明的可点击区域视图
     */
    public static class ClickableAreaView extends View {
        public ClickableAreaView(Context context) {
            super(context);
            // Colour 0 is fully transparent, so the area takes touches without hiding the ad below
            // it.
            setBackgroundColor(0);
        }

        @Override
        public void onDraw(Canvas canvas) {
            super.onDraw(canvas);
        }
    }

}
