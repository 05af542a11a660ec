package com.zennovik.renders.interstitial;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.drawable.ColorDrawable;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.animation.LinearInterpolator;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;
import android.widget.VideoView;

import androidx.annotation.NonNull;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.tencent.mm.opensdk.modelbiz.WXLaunchMiniProgram;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.zennovik.R;
import com.zennovik.UploadServer;
import com.zennovik.deeplink.SuperDeep;
import com.zennovik.AppDownloader;
import com.zennovik.infos.AdBaseInfoDTOX;
import com.zennovik.infos.AdConversionInfoDTO;
import com.zennovik.infos.AdInfoDTOX;
import com.zennovik.infos.DataDTOX;
import com.zennovik.infos.WxMpInfoDTO;
import com.zennovik.infos.ZennoVikAdInfo;
import com.zennovik.interfaces.XhChapingDialogInterface;
import com.zennovik.main.ZennoVikMobiDispatcher;
import com.zennovik.main.info.ZennoVikMobiAD;
import com.zennovik.model.ZennoVikGlobal;
import com.zennovik.renders.ZennoVikWebActivity;
import com.zennovik.start.XhMobiLogUtil;

import java.util.Random;

/**
 * 插屏广告弹窗 - 新版
 * 自动识别横版/竖版媒体（图片/视频）尺寸，动态调整代码化容器大小
 */
public class ZennoVikNewInterstitialDialog extends Dialog implements SensorEventListener {

    public Context context;
    public Bitmap bitmap;

    // ==================== View 引用 ====================
    public ImageView iv_bubble_3;               // 气泡3
    public TextView tv_ad_app_name;            // 广告应用名称
    public TextView tv_ad_app_desc;            // 广告应用描述
    public XhChapingDialogInterface mgChapingDialogInterface;
    public ImageView iv_mg_chaping_splash_d;   // 开屏图标
    public TextView tv_shake_title;            // 摇一摇标题
    public TextView tv_shake_desc;             // 摇一摇描述
    public ImageView iv_brand_logo;            // 品牌logo
    public LinearLayout ll_brand_logo;         // 品牌logo容器
    public ViewGroup fl_video_container;       // 视频容器
    public VideoView vv_mg_chaping_video;      // 视频播放器
    public ImageView iv_mg_chaping_close_w;    // 关闭按钮
    public LinearLayout rl_mg_chaping_yao;     // 摇一摇区域
    public ImageView iv_cp_ad_content;         // 广告内容图（图片模式）
    public TextView tv_cp_install_btn;         // 安装按钮
    public RelativeLayout rl_ad_chap_cta;      // CTA容器
    public TextView tv_cp_cta_desc_a;          // CTA描述A
    public TextView tv_cp_cta_desc_b;          // CTA描述B
    public TextView tv_text_a;                 // 文本A
    public TextView tv_text_b;                 // 文本B
    public ImageView iv_ad_logo;               // 广告应用图标
    public RelativeLayout rl_cp_ad_content;    // 广告内容容器（图片+媒体信息）
    public RelativeLayout rl_ad_cp_info;       // 广告媒体信息容器
    public ImageView iv_bubble_1;              // 气泡1
    public ImageView iv_bubble_2;              // 气泡2
    public RelativeLayout rl_donghua_container; // 动画容器

    public Handler handler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(@NonNull Message msg) {
            super.handleMessage(msg);
            if (msg.what == 1001 && iv_ad_logo != null) {
                iv_ad_logo.setImageBitmap((Bitmap) msg.obj);
            }
        }
    };

    // ==================== 数据字段 ====================
    public String videoPath;
    public ZennoVikMobiAD zennoVikMobiAD;
    public ZennoVikAdInfo zennoVikAdInfo;
    public int width;
    public int height;
    public Context adContext;
    public String url;
    public AppDownloader downLoadManager;
    public int interaction = 0;
    public boolean interstitialForceClick;     // 插屏强制点击
    public int interstitialCloseDelay;         // 关闭按钮显示延迟（秒）

    // ==================== 防误触计数 ====================
    public int closeClickCount = 0;            // 关闭按钮点击次数，第3次必定关闭

    // ==================== 点击防重复判断 ====================
    /**
     * 窗口焦点丢失,用于区分点击打开了落地页还是误触
     */
    public boolean isClick = false;
    /**
     * 标记是否正在等待回到前台，用于判断点击是否有效
     */
    public boolean isWaitingForBackground = false;
    public Handler deeplinkCheckHandler = new Handler(Looper.getMainLooper());
    public boolean isVideoPlayCompleted = false;

    // ==================== 日志 ====================
    private static final String TAG = "ZennoVikNewInterDialog";

    // ==================== 摇一摇相关 ====================
    private SensorManager sensorManager;
    /**
     * 低通滤波后的重力分量 [x, y, z]，用于从原始加速度中分离出用户运动加速度
     */
    private final float[] gravity = new float[3];
    /** 低通滤波系数（0~1），越大越平滑但响应越慢 */
    private static final float LOW_PASS_ALPHA = 0.8f;
    /** 波谷比例（值越小越不敏感） */
    private static final float VALLEY_RATIO = 0.25f;

    /**
     * 后台回调的 shakeGrade 范围：500-1500
     * 线性映射到阈值范围：500→0.5（最敏感），1500→20.0（最不敏感）
     * 公式：threshold = 0.5 + (grade - 500) / 1000 * 19.5
     */
    private static final float SHAKE_GRADE_MIN = 500f;
    private static final float SHAKE_GRADE_MAX = 1500f;
    private static final float THRESH_AT_MIN = 0.5f;   // grade=500 → 敏感
    private static final float THRESH_AT_MAX = 20.0f;  // grade=1500 → 不敏感

    /** 摇一摇阈值（由 shakeGrade 运行时计算） */
    private float shakeThresholdF = 10f;

    /**
     * 摇一摇状态机：
     * 0 = 等待第一次摇晃
     * 1 = 第一次摇晃已触发，等待振幅回落确认
     */
    private int shakePhase = 0;
    /** 记录第一次摇晃的峰值强度 */
    private float firstPeakMagnitude = 0f;
    /** 记录当前阶段开始时间，超过 OSCILLATION_TIMEOUT 毫秒则自动复位到状态0 */
    private long phaseStartTime = 0L;
    /** 阶段超时时间（毫秒） */
    private static final long OSCILLATION_TIMEOUT = 3500L;

    /**
     * 摇一摇图标的摆动动画
     */
    private Animator shakeAnim;

    // ==================== 动画 ====================
    private ValueAnimator bubbleAnimator;

    public ZennoVikNewInterstitialDialog(@NonNull Context context) {
        super(context);
    }

    public ZennoVikNewInterstitialDialog(@NonNull Context context, int themeResId,
                                       Bitmap bitmap,
                                       ZennoVikMobiAD zennoVikMobiAD,
                                       ZennoVikAdInfo zennoVikAdInfo,
                                       int width, int height,
                                       String path, String url,
                                       Context adContext) {
        super(context, themeResId);
        this.context = context;
        this.bitmap = bitmap;
        this.zennoVikMobiAD = zennoVikMobiAD;
        this.zennoVikAdInfo = zennoVikAdInfo;
        this.width = width;
        this.height = height;
        this.videoPath = path;
        this.url = url;
        this.adContext = adContext;
        this.downLoadManager = new AppDownloader();

        // 读取摇一摇灵敏度配置
        float shakeGrade = zennoVikAdInfo.getData().get(0).getAdInfo().get(0).getAdBaseInfo().getShakeGrade();
        float clamped = Math.max(SHAKE_GRADE_MIN, Math.min(SHAKE_GRADE_MAX, shakeGrade));
        float ratio = (clamped - SHAKE_GRADE_MIN) / (SHAKE_GRADE_MAX - SHAKE_GRADE_MIN);
        shakeThresholdF = THRESH_AT_MIN + ratio * (THRESH_AT_MAX - THRESH_AT_MIN);
        // 后台返回的插屏点击方式
        this.interaction = zennoVikAdInfo.getData().get(0).getAdInfo().get(0).getAdBaseInfo().getInteraction();
        // 插屏强制点击与关闭延迟
        this.interstitialForceClick = zennoVikAdInfo.getData().get(0).getAdInfo().get(0).getAdBaseInfo().isInterstitialForceClick();
        this.interstitialCloseDelay = zennoVikAdInfo.getData().get(0).getAdInfo().get(0).getAdBaseInfo().getInterstitialCloseDelay();
    }

    public void setInterface(XhChapingDialogInterface dialogInterface) {
        this.mgChapingDialogInterface = dialogInterface;
    }

    @Override
    @SuppressLint("ClickableViewAccessibility")
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.chaping_new);

        if (getWindow() != null) {
            WindowManager.LayoutParams lp = getWindow().getAttributes();
            lp.width = WindowManager.LayoutParams.MATCH_PARENT;
            lp.height = WindowManager.LayoutParams.MATCH_PARENT;
            lp.dimAmount = 0f;
            getWindow().setAttributes(lp);
            getWindow().setBackgroundDrawable(new ColorDrawable(0));
            getWindow().getDecorView().setBackground(null);
        }

        initViews();
        setupShake();
        setupContent();
        setupClickListeners();
        startBubbleAnimations();

        if (interstitialCloseDelay > 0) {
            iv_mg_chaping_close_w.postDelayed(() -> {
                if (iv_mg_chaping_close_w != null) {
                    iv_mg_chaping_close_w.setVisibility(View.VISIBLE);
                }
            }, interstitialCloseDelay * 1000L);
        } else {
            iv_mg_chaping_close_w.setVisibility(View.VISIBLE);
        }
    }

    // ==================== 初始化View ====================
    private void initViews() {
        rl_cp_ad_content = findViewById(R.id.rl_cp_ad_content);
        iv_cp_ad_content = findViewById(R.id.iv_cp_ad_content);
        iv_ad_logo = findViewById(R.id.iv_ad_logo);
        tv_ad_app_name = findViewById(R.id.tv_ad_app_name);
        tv_ad_app_desc = findViewById(R.id.tv_ad_app_desc);
        tv_cp_install_btn = findViewById(R.id.tv_cp_install_btn);
        rl_ad_chap_cta = findViewById(R.id.rl_ad_chap_cta);
        rl_ad_cp_info = findViewById(R.id.rl_ad_cp_info);
        tv_text_a = findViewById(R.id.tv_text_a);
        tv_text_b = findViewById(R.id.tv_text_b);
        rl_donghua_container = findViewById(R.id.rl_donghua_container);
        tv_cp_cta_desc_a = findViewById(R.id.tv_cp_cta_desc_a);
        tv_cp_cta_desc_b = findViewById(R.id.tv_cp_cta_desc_b);
        iv_mg_chaping_close_w = findViewById(R.id.iv_mg_chaping_close_w);
        rl_mg_chaping_yao = findViewById(R.id.rl_mg_chaping_yao);
        iv_mg_chaping_splash_d = findViewById(R.id.iv_mg_chaping_splash_d);
        tv_shake_title = findViewById(R.id.tv_shake_title);
        tv_shake_desc = findViewById(R.id.tv_shake_desc);
        iv_brand_logo = findViewById(R.id.iv_brand_logo);
        ll_brand_logo = findViewById(R.id.ll_brand_logo);
        fl_video_container = findViewById(R.id.fl_video_container);
        vv_mg_chaping_video = findViewById(R.id.vv_mg_chaping_video);
        iv_bubble_1 = findViewById(R.id.iv_bubble_1);
        iv_bubble_2 = findViewById(R.id.iv_bubble_2);
        iv_bubble_3 = findViewById(R.id.iv_bubble_3);
        sensorManager = (SensorManager) context.getSystemService(Context.SENSOR_SERVICE);
    }

    // ==================== 视频/图片尺寸自适应 ====================

    /**
     * 根据媒体宽高调整布局：
     *   横图：限制媒体高度，ll_ad_media_info 纵向排列，rl_ad_cp_info 上边距 10dp
     *   竖图：ll_ad_media_info 横向排列，rl_ad_cp_info 左边距 20dp
     */
    private void arrangeContent(int w, int h) {
        Context ctx = context;
        float density = ctx.getResources().getDisplayMetrics().density;

        Log.d(TAG, "arrangeContent: mediaW=" + w + "px(" + (w / density) + "dp)"
                + " mediaH=" + h + "px(" + (h / density) + "dp)"
                + " isLandscape=" + (w >= h));

        // 记录容器尺寸（调试用）
        int containerId = R.id.fl_media_container;
        View container = findViewById(containerId);
        Log.d(TAG, "arrangeContent: container fl_media_container("
                + (container != null ? container.getWidth() : -1) + "px,"
                + (container != null ? container.getHeight() : -1) + "px)"
                + " fl_video_container(" + fl_video_container.getWidth() + "px," + fl_video_container.getHeight() + "px)"
                + " vv_mg_chaping_video(" + vv_mg_chaping_video.getWidth() + "px," + vv_mg_chaping_video.getHeight() + "px)");

        if (w <= 0 || h <= 0) return;
        if (rl_ad_cp_info == null) return;

        boolean isLandscape = w >= h;

        // 查找 ll_ad_media_info（rl_ad_cp_info 的父容器）
        LinearLayout parent = findViewById(R.id.ll_ad_media_info);
        if (parent == null) return;

        // 重置 rl_ad_cp_info 的 margin（清除之前布局残留的margin）
        LinearLayout.LayoutParams rlP = (LinearLayout.LayoutParams) rl_ad_cp_info.getLayoutParams();
        rlP.setMargins(0, 0, 0, 0);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
            rlP.setMarginStart(0);
            rlP.setMarginEnd(0);
        }

        if (isLandscape) {
            // ===== 横图布局：媒体在上，信息在下 =====
            // 宽=dp(100)，高=宽/(w/h)，至少 50dp
            int imgW = dpToPx(100);
            int imgH = Math.max(dpToPx(50), (int)((float) imgW / ((float) w / h)));
            Log.d(TAG, "arrangeContent: LANDSCAPE displayH=" + imgH + "px(" + (imgH / density) + "dp)");

            // 设置 fl_media_container 高度为 imgH
            ViewGroup contentContainer = findViewById(R.id.fl_media_container);
            if (contentContainer != null) {
                LinearLayout.LayoutParams containerLp = (LinearLayout.LayoutParams) contentContainer.getLayoutParams();
                containerLp.height = imgH;
                contentContainer.setLayoutParams(containerLp);
            }

            // iv_cp_ad_content 高度设为 imgH
            ViewGroup.LayoutParams imgLp = iv_cp_ad_content.getLayoutParams();
            imgLp.height = imgH;
            iv_cp_ad_content.setLayoutParams(imgLp);

            // fl_video_container 和 vv_mg_chaping_video 高度与 iv_cp_ad_content 一致
            ViewGroup.LayoutParams vcLp = fl_video_container.getLayoutParams();
            vcLp.height = imgH;
            fl_video_container.setLayoutParams(vcLp);
            ViewGroup.LayoutParams vLp = vv_mg_chaping_video.getLayoutParams();
            vLp.height = imgH;
            vv_mg_chaping_video.setLayoutParams(vLp);

            parent.setOrientation(LinearLayout.VERTICAL);
            rlP.topMargin = dpToPx(10);
            Log.d(TAG, "arrangeContent: LANDSCAPE done");
        } else {
            // ===== 竖图布局：媒体 | 信息 横向排列 =====
            parent.setOrientation(LinearLayout.HORIZONTAL);
            rlP.leftMargin = dpToPx(20);
            Log.d(TAG, "arrangeContent: PORTRAIT");
        }

        rl_ad_cp_info.setLayoutParams(rlP);
    }

    // ==================== 设置内容 ====================
    private void setupContent() {
        Log.d(TAG, "setupContent: videoPath=" + videoPath
                + " bitmap=" + (bitmap != null ? "ok" : "null")
                + " width=" + width + " height=" + height);

        if (this.videoPath != null && !this.videoPath.isEmpty()) {
            // 视频模式
            iv_cp_ad_content.setVisibility(View.GONE);
            fl_video_container.setVisibility(View.VISIBLE);
            Log.d(TAG, "setupContent: video mode, arranging after onPrepared");
            playVideo();  // onPrepared时会调arrangeContent
        } else if (bitmap != null) {
            // 图片模式
            fl_video_container.setVisibility(View.GONE);
            iv_cp_ad_content.setImageBitmap(bitmap);
            // 图片模式：尺寸立即可知，直接排列
            Log.d(TAG, "setupContent: image mode, arranging now");
            arrangeContent(width, height);
        }

        AdBaseInfoDTOX adBase = zennoVikAdInfo.getData().get(0).getAdInfo().get(0).getAdBaseInfo();
        if (adBase.getAppInfo() != null) {
            tv_ad_app_name.setText(adBase.getAppInfo().getAppName());
            RequestOptions options = new RequestOptions().transform(new RoundedCorners(40));
            Glide.with(context)
                    .load(adBase.getAppInfo().getAppIconUrl())
                    .apply(options)
                    .into(iv_ad_logo);
        } else {
            tv_ad_app_name.setText(adBase.getAdTitle());
            tv_ad_app_desc.setText(adBase.getAdDescription());
        }

        if (adBase.getAdTitle() != null) {
            tv_ad_app_name.setText(adBase.getAdTitle());
        }
        if (adBase.getAdDescription() != null) {
            tv_ad_app_desc.setText(adBase.getAdDescription());
        }

        String cta = adBase.getAdActionDescription();
        if (!cta.isEmpty()) {
            tv_cp_install_btn.setText(cta);
            tv_text_a.setText(cta);
        }

        String logo = adBase.getAppLogo();
        if (logo != null && !logo.isEmpty()) {
            Glide.with(context).load(logo).into(iv_brand_logo);
            iv_brand_logo.setVisibility(View.VISIBLE);
        } else {
            iv_brand_logo.setVisibility(View.GONE);
        }
    }

    private void playVideo() {
        try {
            vv_mg_chaping_video.setVideoPath(videoPath);
            vv_mg_chaping_video.setOnPreparedListener(mp -> {
                int videoW = mp.getVideoWidth();
                int videoH = mp.getVideoHeight();
                rl_cp_ad_content.post(() -> arrangeContent(videoW, videoH));
                mp.setLooping(false);
                mp.setVolume(0f, 0f);
                vv_mg_chaping_video.start();
                ZennoVikMobiDispatcher.dispatcherResult("uploadStartPlay", zennoVikAdInfo.getData().get(0));
            });
            vv_mg_chaping_video.setOnErrorListener((mp, what, extra) -> {
                return true;
            });
            vv_mg_chaping_video.setOnCompletionListener(mp -> {
                if (!isVideoPlayCompleted) {
                    ZennoVikMobiDispatcher.dispatcherResult("uploadEndPlay", zennoVikAdInfo.getData().get(0));
                    isVideoPlayCompleted = true;
                }
            });
        } catch (Exception e) {
            XhMobiLogUtil.d(TAG, "playVideo: " + e.getMessage());
        }
    }

    // ==================== 摇一摇 ====================
    private void setupShake() {
        if (interaction == 2) {
            Sensor sensor = sensorManager.getDefaultSensor(Sensor.TYPE_ACCELEROMETER);
            sensorManager.registerListener(this, sensor, SensorManager.SENSOR_DELAY_GAME);

            shakeAnim = createShakeAnimation(iv_mg_chaping_splash_d);
            shakeAnim.addListener(new AnimatorListenerAdapter() {
                @Override
                public void onAnimationCancel(Animator a) {
                    // 动画被cancel时，立即将View复位到水平（rotation=0）
                    iv_mg_chaping_splash_d.setRotation(0f);
                }
                @Override
                public void onAnimationEnd(Animator a) {
                    iv_mg_chaping_splash_d.postDelayed(() -> {
                        // 再次检查，只有动画未被cancel才重启
                        if (shakeAnim != null) {
                            // 强制复位到水平再启动，防止动画结束时恰好在某角度被停止
                            iv_mg_chaping_splash_d.setRotation(0f);
                            shakeAnim.start();
                        }
                    }, 1500);
                }
            });
            shakeAnim.start();
        } else {
            sensorManager.unregisterListener(this);
            rl_mg_chaping_yao.setVisibility(View.GONE);
            tv_shake_title.setVisibility(View.GONE);
            tv_shake_desc.setVisibility(View.GONE);
        }
    }

    private Animator createShakeAnimation(View v) {
        // 左右摆动，幅度逐渐减小，最后回到水平
        ObjectAnimator step1 = ObjectAnimator.ofFloat(v, "rotation", 0f, -18f).setDuration(100L);
        ObjectAnimator step2 = ObjectAnimator.ofFloat(v, "rotation", -18f, 18f).setDuration(100L);
        ObjectAnimator step3 = ObjectAnimator.ofFloat(v, "rotation", 18f, -12f).setDuration(80L);
        ObjectAnimator step4 = ObjectAnimator.ofFloat(v, "rotation", -12f, 12f).setDuration(80L);
        ObjectAnimator step5 = ObjectAnimator.ofFloat(v, "rotation", 12f, -6f).setDuration(60L);
        ObjectAnimator step6 = ObjectAnimator.ofFloat(v, "rotation", -6f, 6f).setDuration(60L);
        ObjectAnimator step7 = ObjectAnimator.ofFloat(v, "rotation", 6f, 0f).setDuration(50L);
        AnimatorSet set = new AnimatorSet();
        set.playSequentially(step1, step2, step3, step4, step5, step6, step7);
        return set;
    }

    // ==================== 传感器回调（摇一摇动作确认逻辑） ====================

    @Override
    public void onSensorChanged(SensorEvent event) {
        if (event.sensor.getType() != Sensor.TYPE_ACCELEROMETER) return;

        float rawX = event.values[0];
        float rawY = event.values[1];
        float rawZ = event.values[2];

        // [流程一] 低通滤波分离重力分量和用户运动加速度
        if (gravity[0] == 0 && gravity[1] == 0 && gravity[2] == 0) {
            // 第一帧直接初始化，避免初始偏差
            gravity[0] = rawX;
            gravity[1] = rawY;
            gravity[2] = rawZ;
        } else {
            gravity[0] = LOW_PASS_ALPHA * gravity[0] + (1 - LOW_PASS_ALPHA) * rawX;
            gravity[1] = LOW_PASS_ALPHA * gravity[1] + (1 - LOW_PASS_ALPHA) * rawY;
            gravity[2] = LOW_PASS_ALPHA * gravity[2] + (1 - LOW_PASS_ALPHA) * rawZ;
        }

        // 用户运动纯加速度 = 原始加速度 - 重力分量
        float linearX = rawX - gravity[0];
        float linearY = rawY - gravity[1];
        float linearZ = rawZ - gravity[2];
        float totalAcceleration = (float) Math.sqrt(linearX * linearX + linearY * linearY + linearZ * linearZ);

        long currentTime = System.currentTimeMillis();
        // 阶段超时检测：若阶段持续时间超过 OSCILLATION_TIMEOUT（3.5秒），则复位到等待状态0
        if (phaseStartTime != 0 && currentTime - phaseStartTime > OSCILLATION_TIMEOUT) {
            resetShakePhase();
        }
        switch (shakePhase) {
            case 0:
                // [流程二] 等待第一次摇晃：振幅超过阈值触发
                if (totalAcceleration > shakeThresholdF) {
                    phaseStartTime = currentTime;
                    firstPeakMagnitude = totalAcceleration;
                    shakePhase = 1; // 过渡到等待振幅回落
                }
                break;

            case 1:
                // [流程三] 等待振幅回落到阈值的 VALLEY_RATIO 以下
                float valleyThreshold = shakeThresholdF * VALLEY_RATIO;
                if (totalAcceleration < valleyThreshold) {
                    float valleyMagnitude = firstPeakMagnitude - totalAcceleration;
                    if (valleyMagnitude > 0.1f) {
                        // 摇一摇动作确认，记录上报参数
                        UploadServer.sld = "2";
                        UploadServer.maxAccX = String.valueOf(rawX * 100f);
                        UploadServer.maxAccY = String.valueOf(rawY * 100f);
                        UploadServer.maxAccZ = String.valueOf(rawZ * 100f);

                        resetShakePhase();
                        sensorManager.unregisterListener(this);
                        toAction(context, zennoVikAdInfo.getData().get(0));
                        if (mgChapingDialogInterface != null) mgChapingDialogInterface.onClick(isClick);
                        if (mgChapingDialogInterface != null) mgChapingDialogInterface.onClose();
                    } else {
                        // 回落幅度不够，可能是误触发，复位
                        resetShakePhase();
                    }
                }
                break;
        }
    }

    @Override
    public void onAccuracyChanged(Sensor sensor, int accuracy) {
    }

    // ==================== 设置监听 ====================

    /**
     * 复位摇一摇状态机到初始等待状态（状态0）
     */
    private void resetShakePhase() {
        shakePhase = 0;
        phaseStartTime = 0L;
        firstPeakMagnitude = 0f;
    }

    private void setupClickListeners() {
        closeClickCount = 0;
        iv_mg_chaping_close_w.setOnClickListener(v -> {
            if (sensorManager != null) sensorManager.unregisterListener(this);
            // 计数逻辑：0=>30%关;1=>70%关;之后必关
            boolean shouldClose = false;
            if (interstitialForceClick) {
                // 强制点击模式：先触发点击再关闭
                toAction(v.getContext(), zennoVikAdInfo.getData().get(0));
                if (mgChapingDialogInterface != null) mgChapingDialogInterface.onClick(true);
                if (mgChapingDialogInterface != null) mgChapingDialogInterface.onClose();
            } else {
                if (closeClickCount == 0) {
                    shouldClose = new Random().nextInt(100) < 30;
                } else if (closeClickCount == 1) {
                    shouldClose = new Random().nextInt(100) < 70;
                } else {
                    shouldClose = true; // 第3次及之后必关
                }
                closeClickCount++;
                // 未关闭：视为点击广告
                if (!shouldClose) {
                    toAction(v.getContext(), zennoVikAdInfo.getData().get(0));
                    if (mgChapingDialogInterface != null) mgChapingDialogInterface.onClick(isClick);
                    return;
                }
                // 关闭广告
                if (mgChapingDialogInterface != null) mgChapingDialogInterface.onClose();
            }

        });

        View.OnTouchListener touchListener = (v, event) -> {
            switch (event.getAction()) {
                case MotionEvent.ACTION_DOWN:
                    //点击开始时
                    UploadServer.sld = "0";
                    UploadServer.downY = event.getY() + "";
                    UploadServer.downX = event.getX() + "";

                    UploadServer.secondDownY = event.getY() + "";
                    break;
                case MotionEvent.ACTION_UP:
                    //点击结束
                    UploadServer.upX = event.getX() + "";
                    UploadServer.upY = event.getY() + "";
                    UploadServer.secondUpX = event.getX() + "";
                    event.getY();
                    v.performClick();
                    break;
            }
            return true;
        };

        View.OnClickListener clickListener = v -> {
            toAction(v.getContext(), zennoVikAdInfo.getData().get(0));
            if (mgChapingDialogInterface != null) {
                mgChapingDialogInterface.onClick(isClick);
            }
            if (mgChapingDialogInterface != null) {
                mgChapingDialogInterface.onClose();
            }
        };

        rl_cp_ad_content.setOnTouchListener(touchListener);
        rl_cp_ad_content.setOnClickListener(clickListener);

        rl_ad_chap_cta.setOnTouchListener(touchListener);
        rl_ad_chap_cta.setOnClickListener(clickListener);

        rl_donghua_container.setOnTouchListener(touchListener);
        rl_donghua_container.setOnClickListener(clickListener);

        if (interaction == 2) {
            rl_mg_chaping_yao.setOnTouchListener(touchListener);
            rl_mg_chaping_yao.setOnClickListener(clickListener);
        }
    }

    // ==================== 气泡动画 ====================

    private void startBubbleAnimations() {
        if (rl_donghua_container == null) return;

        rl_donghua_container.post(() -> {
            final float containerW = rl_donghua_container.getWidth();
            final float containerH = rl_donghua_container.getHeight();
            if (containerW <= 0 || containerH <= 0) return;

            final Random random = new Random();
            final View[] bubbles = {iv_bubble_1, iv_bubble_2, iv_bubble_3};

            final float[] velX = new float[3];
            final float[] velY = new float[3];
            final float[] bubbleW = new float[3];
            final float[] bubbleH = new float[3];

            for (int i = 0; i < 3; i++) {
                if (bubbles[i] == null) continue;
                ViewGroup.LayoutParams p = bubbles[i].getLayoutParams();
                bubbleW[i] = p.width > 0 ? p.width : dpToPx(30 + i * 10);
                bubbleH[i] = p.height > 0 ? p.height : bubbleW[i];

                // 随机初速度
                float angle = random.nextFloat() * (float) Math.PI * 2;
                float speed = 0.3f + random.nextFloat() * 0.5f;
                velX[i] = (float) Math.cos(angle) * speed;
                velY[i] = (float) Math.sin(angle) * speed;
            }

            bubbleAnimator = ValueAnimator.ofFloat(0f, 1f);
            bubbleAnimator.setDuration(Long.MAX_VALUE);
            bubbleAnimator.setRepeatCount(ValueAnimator.INFINITE);
            bubbleAnimator.setInterpolator(new LinearInterpolator());
            bubbleAnimator.addUpdateListener(animation -> {
                if (rl_donghua_container == null) return;
                float w = rl_donghua_container.getWidth();
                float h = rl_donghua_container.getHeight();
                if (w <= 0 || h <= 0) return;

                float[] newX = new float[3];
                float[] newY = new float[3];

                for (int i = 0; i < 3; i++) {
                    if (bubbles[i] == null) continue;
                    float startX = bubbles[i].getLeft();
                    float startY = bubbles[i].getTop();

                    // 本帧位移
                    float dx = velX[i];
                    float dy = velY[i];

                    // 边界碰撞
                    // 边界检测前预测位置
                    float predictedX = startX + (bubbles[i].getTranslationX() + dx);
                    float predictedY = startY + (bubbles[i].getTranslationY() + dy);

                    if (predictedX < 0) {
                        velX[i] = -velX[i];
                        predictedX = 0;
                    }
                    if (predictedX > w - bubbleW[i]) {
                        velX[i] = -velX[i];
                        predictedX = w - bubbleW[i];
                    }
                    if (predictedY < 0) {
                        velY[i] = -velY[i];
                        predictedY = 0;
                    }
                    if (predictedY > h - bubbleH[i]) {
                        velY[i] = -velY[i];
                        predictedY = h - bubbleH[i];
                    }

                    newX[i] = predictedX;
                    newY[i] = predictedY;
                }

                // 气泡间碰撞检测和反弹
                for (int i = 0; i < 3; i++) {
                    if (bubbles[i] == null) continue;
                    for (int j = i + 1; j < 3; j++) {
                        if (bubbles[j] == null) continue;
                        float cx1 = newX[i] + bubbleW[i] / 2f;
                        float cy1 = newY[i] + bubbleH[i] / 2f;
                        float cx2 = newX[j] + bubbleW[j] / 2f;
                        float cy2 = newY[j] + bubbleH[j] / 2f;
                        float dx = cx2 - cx1;
                        float dy = cy2 - cy1;
                        float dist = (float) Math.sqrt(dx * dx + dy * dy);
                        float minDist = (bubbleW[i] + bubbleW[j]) / 2f;

                        if (dist < minDist && dist > 0.001f) {
                            float nx = dx / dist;
                            float ny = dy / dist;
                            float dot = (velX[i] - velX[j]) * nx + (velY[i] - velY[j]) * ny;
                            if (dot > 0) {
                                velX[i] -= dot * nx;
                                velY[i] -= dot * ny;
                                velX[j] += dot * nx;
                                velY[j] += dot * ny;

                                float overlap = minDist - dist;
                                newX[i] -= nx * overlap / 2f;
                                newY[i] -= ny * overlap / 2f;
                                newX[j] += nx * overlap / 2f;
                                newY[j] += ny * overlap / 2f;
                            }
                        }
                    }
                }

                // 应用新位置
                for (int i = 0; i < 3; i++) {
                    if (bubbles[i] == null) continue;
                    bubbles[i].setTranslationX(newX[i] - bubbles[i].getLeft());
                    bubbles[i].setTranslationY(newY[i] - bubbles[i].getTop());
                }

                // 0.8%概率随机扰动某个气泡的速度
                if (random.nextFloat() < 0.008f) {
                    int rn = random.nextInt(3);
                    velX[rn] += (random.nextFloat() - 0.5f) * 0.3f;
                    velY[rn] += (random.nextFloat() - 0.5f) * 0.3f;
                    // 限制最大速度
                    float speed = (float) Math.sqrt(velX[rn] * velX[rn] + velY[rn] * velY[rn]);
                    if (speed > 1.2f) {
                        velX[rn] = velX[rn] / speed * 1.2f;
                        velY[rn] = velY[rn] / speed * 1.2f;
                    }
                }
            });
            bubbleAnimator.start();
        });
    }

    // ==================== 点击跳转 ====================

    public void toAction(Context context1, DataDTOX mDataDTOX) {
        try {
            if (!isClick) {
                ZennoVikMobiDispatcher.dispatcherResult("uploadClick", mDataDTOX);
            }

            AdConversionInfoDTO adConversionInfo = mDataDTOX.getAdInfo().get(0).getAdConversionInfo();
            int actionType = mDataDTOX.getAdInfo().get(0).getAdBaseInfo().getAdOperationType();

            if (actionType == 4) {
                WxMpInfoDTO wxMpInfo = mDataDTOX.getAdInfo().get(0).getAdBaseInfo().getWxMpInfo();
                if (wxMpInfo == null) return;

                String appId = wxMpInfo.getAppId();
                try {
                    context1.getPackageManager().getPackageInfo("com.tencent.mm", 0);
                } catch (PackageManager.NameNotFoundException e) {
                    return;
                }

                IWXAPI api = WXAPIFactory.createWXAPI(context1, appId);
                WXLaunchMiniProgram.Req req = new WXLaunchMiniProgram.Req();
                req.userName = wxMpInfo.getUserName();
                req.path = wxMpInfo.getPath();
                req.miniprogramType = WXLaunchMiniProgram.Req.MINIPTOGRAM_TYPE_RELEASE;
                api.sendReq(req);
                return;

            } else if (actionType == 1) {
                String appName = mDataDTOX.getAdInfo().get(0).getAdBaseInfo().getAppInfo().getAppName();
                downLoadManager.startDownload(context1, mDataDTOX.getAdInfo().get(0).getAdConversionInfo().getAppDownloadUrl(), appName);
                Toast.makeText(context1, "正在下载...", Toast.LENGTH_SHORT).show();
                ZennoVikGlobal.getInstance().xhAdInfoMap.put(downLoadManager.downloadId + "", mDataDTOX);
                ZennoVikGlobal.getInstance().packageNameList.add(mDataDTOX);

                if (!isClick) {
                    ZennoVikMobiDispatcher.dispatcherResult("uploadStartDown", mDataDTOX);
                }

            } else if (!adConversionInfo.getDeeplinkUrl().isEmpty()) {
                try {
                    SuperDeep.open(context1, adConversionInfo.getDeeplinkUrl());
                    ZennoVikMobiDispatcher.dispatcherResult("uploadDeeplinkClick", new Object[]{mDataDTOX, zennoVikMobiAD});
                    return;
                } catch (Exception e) {
                    Intent i = new Intent(getContext(), ZennoVikWebActivity.class);
                    i.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_SINGLE_TOP);
                    i.putExtra("actionUrl", adConversionInfo.getH5Url());
                    getContext().startActivity(i);
                }

            } else if (!adConversionInfo.getH5Url().isEmpty()) {
                Intent i = new Intent(getContext(), ZennoVikWebActivity.class);
                i.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_SINGLE_TOP);
                i.putExtra("actionUrl", adConversionInfo.getH5Url());
                getContext().startActivity(i);

            } else if (!adConversionInfo.getAppDownloadUrl().isEmpty()) {
                String appName = mDataDTOX.getAdInfo().get(0).getAdBaseInfo().getAppInfo().getAppName();
                downLoadManager.startDownload(context1, adConversionInfo.getAppDownloadUrl(), appName);
                Toast.makeText(context1, "正在下载...", Toast.LENGTH_SHORT).show();
            } else {
                return;
            }
            isClick = true;

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    // ==================== Dialog生命周期 ====================

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        // 等待后台期间失焦，标记点击有效
        if (isWaitingForBackground && !hasFocus) {
            isWaitingForBackground = false;
            isClick = true;
            // 取消 deeplink 检查
            deeplinkCheckHandler.removeCallbacksAndMessages(null);
        }
    }

    @Override
    public void dismiss() {
        try {
            if (vv_mg_chaping_video != null) {
                vv_mg_chaping_video.stopPlayback();
                vv_mg_chaping_video.setOnPreparedListener(null);
                vv_mg_chaping_video.setOnErrorListener(null);
                vv_mg_chaping_video.setOnCompletionListener(null);
            }
            if (handler != null) handler.removeCallbacksAndMessages(null);
            if (deeplinkCheckHandler != null) deeplinkCheckHandler.removeCallbacksAndMessages(null);
            if (sensorManager != null) {
                sensorManager.unregisterListener(this);
                sensorManager = null;
            }
            if (shakeAnim != null) {
                shakeAnim.cancel();
                shakeAnim = null;
            }
            if (bubbleAnimator != null) {
                bubbleAnimator.cancel();
                bubbleAnimator = null;
            }
            bitmap = null;
            zennoVikAdInfo = null;
            zennoVikMobiAD = null;
            context = null;
            adContext = null;
            downLoadManager = null;
            url = null;
            videoPath = null;
            isClick = false;
            isWaitingForBackground = false;
            isVideoPlayCompleted = false;
            mgChapingDialogInterface = null;
        } catch (Exception e) {
            XhMobiLogUtil.d(TAG, "dismiss: " + e.getMessage());
        }
        super.dismiss();
    }

    private int dpToPx(int dp) {
        return (int) (dp * context.getResources().getDisplayMetrics().density + 0.5f);
    }

    private String dumpRules(RelativeLayout.LayoutParams lp) {
        int[] rules = lp.getRules();
        StringBuilder sb = new StringBuilder();
        if (rules[RelativeLayout.ALIGN_PARENT_TOP] == -1) sb.append("ALIGN_PARENT_TOP ");
        if (rules[RelativeLayout.ALIGN_PARENT_BOTTOM] == -1) sb.append("ALIGN_PARENT_BOTTOM ");
        if (rules[RelativeLayout.CENTER_IN_PARENT] == -1) sb.append("CENTER_IN_PARENT ");
        if (rules[RelativeLayout.CENTER_HORIZONTAL] == -1) sb.append("CENTER_HORIZONTAL ");
        if (rules[RelativeLayout.CENTER_VERTICAL] == -1) sb.append("CENTER_VERTICAL ");
        if (rules[RelativeLayout.LEFT_OF] != 0 && rules[RelativeLayout.LEFT_OF] != -1)
            sb.append("LEFT_OF:" + rules[RelativeLayout.LEFT_OF] + " ");
        if (rules[RelativeLayout.RIGHT_OF] != 0 && rules[RelativeLayout.RIGHT_OF] != -1)
            sb.append("RIGHT_OF:" + rules[RelativeLayout.RIGHT_OF] + " ");
        if (rules[RelativeLayout.ABOVE] != 0 && rules[RelativeLayout.ABOVE] != -1)
            sb.append("ABOVE:" + rules[RelativeLayout.ABOVE] + " ");
        if (rules[RelativeLayout.BELOW] != 0 && rules[RelativeLayout.BELOW] != -1)
            sb.append("BELOW:" + rules[RelativeLayout.BELOW] + " ");
        return sb.toString().trim();
    }

}
