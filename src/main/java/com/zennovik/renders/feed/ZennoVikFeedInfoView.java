/*
 * Builds and runs one feed ad from the first entry of a DataDTOX. execute() stores the context, ad
 * and data and reads the render type, shake grade, interaction mode and video URL. render()
 * requests one or three images, and once all of them arrive it posts message 1001 to the
 * main-thread handler, which fills the image views and calls onRenderSuccess. getFeedView()
 * inflates a layout chosen by templateId through buildFeed(), keeps an accelerometer listener only
 * when shakeGrade is 100, and schedules the 1003 check that reports exposure once when at least
 * half the view is on screen. Touches on the root or CTA area, a shake, and doClick() all go
 * through clickAction(), which reports the first click, calls toAction and may start an APK
 * download shown in the CTA text; touch and shake data are written to static UploadServer fields.
 */
package com.zennovik.renders.feed;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.SurfaceTexture;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;
import android.media.MediaPlayer;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.Surface;
import android.view.TextureView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bumptech.glide.Glide;
import com.zennovik.AppDownloader;
import com.zennovik.DownloadCallback;
import com.zennovik.HashUtil;
import com.zennovik.R;
import com.zennovik.UploadServer;
import com.zennovik.core.adapter.ZennoVikBaseServer;
import com.zennovik.infos.AdBaseInfoDTOX;
import com.zennovik.infos.AdInfoDTOX;
import com.zennovik.infos.AppInfoDTO;
import com.zennovik.infos.DataDTOX;
import com.zennovik.interfaces.ImageCallBack;
import com.zennovik.main.AppInfo;
import com.zennovik.main.ZennoVikMobiDispatcher;
import com.zennovik.main.info.ZennoVikAdInteractionListener;
import com.zennovik.main.info.ZennoVikMobiAD;
import com.zennovik.main.info.ZennoVikMobiDownloadListener;
import com.zennovik.main.info.ZennoVikMobiFeedAd;
import com.zennovik.model.ZennoVikGlobal;
import com.zennovik.renders.ZennoVikWebActivity;
import com.zennovik.start.XhMobiLogUtil;

import java.util.List;

//信息流 广告的主入口
public class ZennoVikFeedInfoView extends ZennoVikBaseServer implements ZennoVikMobiFeedAd, ImageCallBack, SensorEventListener




{
    private static final String TAG = "MgFeedInfoView";

    /**
     * Set from args[0] in execute and used for inflating layouts, starting web pages, Glide loads
     * and download checks, so execute must run before render, getFeedView or any click.
     */
    public Context context;
    public ZennoVikMobiAD zennoVikMobiAD;
    /**
     * Every accessor and builder reads getAdInfo().get(0) from this, so it must be assigned by
     * execute first; a null value or an empty ad list makes those calls throw.
     */
    public DataDTOX dataDTO;
    /**
     * A fresh AppDownloader is created on each execute; buildFeed and clickAction use it to test
     * for a downloaded APK and to post download tasks.
     */
    public AppDownloader downLoadManager;
    /**
     * Copied from the ad's renderType in execute. A value of 1 makes the text accessors return
     * empty strings, getAppInfo return null, and uploadShow and doClick return early; a value of 0
     * makes getFeedView return null without building anything.
     */
    public int renderType;
    /**
     * Assigned in getFeedView after buildFeed; getAppInfo dereferences it for any renderType other
     * than 1, so getFeedView has to have run first.
     */
    public AppInfoDTO appInfoDTO;
    /**
     * Holds the built feed view, or the view passed to uploadShow, which replaces it. The 1003
     * visibility check and upLoadShow's size report both read it.
     */
    public View view;
    private TextView ctaView; // CTA 文字控件，用于实时更新下载进度
    /**
     * Obtained in getFeedView before buildFeed runs; onDestroy unregisters this listener and
     * clears the field.
     */
    private SensorManager sensorManager;
    //摇一摇阈值
    public int shakeThreshold = 10;
    //摇摆频度
    public int thresholdCount = 2;
    //免疫频度
    public long intervlTimeMillis = 1500;
    /**
     * Both are reset to zero after a shake fires; lastShakeTime stores the time of the last
     * reading that passed the threshold.
     */
    public int shakeCount = 0;
    public long lastShakeTime = 0;

    /**
     * Gesture mode read from the ad in execute, where 3 is mapped to 6. The root and CTA touch
     * listeners choose their branch from it when the finger lifts.
     */
    public int interaction = 0;

    // 保存触摸按下时的坐标
    private float touchStartX = 0;
    /**
     * The root view's listener sets these on ACTION_DOWN; the CTA area keeps its own pair so the
     * two gestures do not share a start point.
     */
    private float touchStartY = 0;

    // 滑动阈值
    private static final float SWIPE_THRESHOLD = 25.0f; // 滑动检测阈值（像素）
    /**
     * Compared against the straight-line distance between down and up, and it must be strictly
     * smaller: down (10,10) and up (22,26) give dx 12, dy 16, distance 20, which counts as a
     * swipe.
     */
    private static final float CLICK_THRESHOLD = 20.0f; // 点击判定阈值（像素），点击时移动距离应该小于此值
    /**
     * The root listener treats |dx| >= 50 as a trigger in mode 3, while the CTA listener requires
     * |dx| < 50 for an upward swipe.
     */
    private static final float SWIPE_MAX_OFF_PATH = 50.0f; // 滑动时水平方向的最大偏移（像素）

    // 防重复上报标志
    private boolean hasReportedShow = false; // 标记是否已经上报过曝光
    /**
     * Raised by one after each failed 1003 check and cleared when the report is sent, by
     * resetShowReportStatus and by onDestroy.
     */
    private int showCheckRetryCount = 0; // 检测重试次数，避免无限循环
    /**
     * The first check runs 1000 ms after scheduling and retries follow every 500 ms, so checks
     * happen at 1.0, 1.5, 2.0, 2.5 and 3.0 s; after the fifth failure the count reaches 5 and no
     * more checks are posted.
     */
    private static final int MAX_SHOW_CHECK_RETRY = 5; // 最大重试次数
    /**
     * Compared with the integer percentage of the view's area that getGlobalVisibleRect reports as
     * on screen.
     */
    private static final int MIN_VISIBLE_PERCENT = 50; // 最小可见比例（50%）

    // 摇一摇动画相关
    private Animator shakeAnimator;
    /**
     * Rotation angles in degrees passed to ObjectAnimator "rotation"; positive values turn
     * clockwise.
     */
    private static int shakeAngleRight = 12;  // 向右摇旋转角度
    private static int shakeAngleLeft = -12;  // 向左摇旋转角度
    private static int shakeAngleLargeLeft = -25;  // 大角度（向左）
    private static int shakeAngleLarge = 25;      // 大角度（向右）
    /**
     * Duration in milliseconds for each small swing and each return to zero in
     * createShakeAnimator.
     */
    private static int shakeStepDuration = 50;

    /**
     * bitmap holds the single image or the first of three; bitmap2 and bitmap3 are filled only by
     * the three-image path of render for templateId 1005.
     */
    public Bitmap bitmap;
    public Bitmap bitmap2;
    public Bitmap bitmap3;

    /**
     * Read from the ad's material info in execute; when it is non-empty and the template is not
     * 1005, buildFeed lays a TextureView over the main image.
     */
    public String videoPath; // 信息流视频地址，有则播放，无则走图片
    private TextureView feedVideoTextureView; // 信息流视频播放控件
    /**
     * Created in startFeedVideo when the surface appears and released when the surface is
     * destroyed or in onDestroy.
     */
    private MediaPlayer feedVideoPlayer;      // 信息流视频播放器

    private int imageLoadedCount = 0; // 已加载图片数量
    /**
     * Set to 3 for the three-image path and 1 otherwise; the single-image path goes through
     * success() and never calls onImageLoaded, so the count is used only for three images.
     */
    private int totalImageCount = 1;  // 需要加载的图片总数

    /**
     * Zero until winNotice stores the winning price; upLoadShow uses it instead of the ad's own
     * price when it is non-zero.
     */
    public int finalPrice = 0;
    /**
     * Stays false until the first clickAction finishes. It gates the click and link-click reports
     * so each is sent once, and is passed to toAction on every click.
     */
    public boolean isClick = false;

    public ZennoVikAdInteractionListener zennoVikAdInteractionListener;

    /**
     * Bound to the main looper, so image callbacks and error reports can post from any thread
     * while view updates and listener calls run on the UI thread.
     */
    public Handler handler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(@NonNull Message msg) {
            super.handleMessage(msg);
            // Message 1001 is sent by success() for one image or by onImageLoaded after all three
            // images; the bitmaps are read from fields, not from msg.obj.
            if (msg.what == 1001) {
                // 所有图片已加载完成，更新UI
                if (view != null) {
                    // 设置第一张图片
                    ImageView iv = view.findViewById(R.id.iv_xh_feed);
                    if (iv != null && bitmap != null) {
                        iv.setImageBitmap(bitmap);
                    }
                    // Only templateId 1005 has second and third image views; reading templateId
                    // here dereferences dataDTO, so execute must have run.
                    if (dataDTO.getAdInfo().get(0).getAdBaseInfo().getTemplateId() == 1005) {
                        // 设置第二张图片
                        ImageView iv2 = view.findViewById(R.id.iv_xh_feed_2);
                        if (iv2 != null && bitmap2 != null) {
                            iv2.setImageBitmap(bitmap2);
                        }
                        // 设置第三张图片
                        ImageView iv3 = view.findViewById(R.id.iv_xh_feed_3);
                        if (iv3 != null && bitmap3 != null) {
                            iv3.setImageBitmap(bitmap3);
                        }
                    }
                }
                // 所有图片加载完成后，才通知广告加载完成
                if (zennoVikAdInteractionListener != null) {
                    zennoVikAdInteractionListener.onRenderSuccess();
                }
            }else if(msg.what==1003) {
                // 检查信息流广告是否真实展示
                if (hasReportedShow) {
                    // uploadShow may already have reported; this early return also ends the retry
                    // chain it scheduled.
                    XhMobiLogUtil.d(TAG, "handleMessage: 已上报过曝光，跳过");
                    return;
                }
                
                // 检查视图是否真实展示
                boolean isActuallyVisible = isViewActuallyVisible(view, MIN_VISIBLE_PERCENT);
                
                if (isActuallyVisible) {
                    // 广告已真实展示，进行上报
                    XhMobiLogUtil.d(TAG, "handleMessage: 信息流广告已真实展示，上报曝光");
                    // The flag is set before the listener is called, so any 1003 already queued
                    // will return early and not report twice.
                    hasReportedShow = true;
                    showCheckRetryCount = 0; // 重置检测次数
                    
                    // upLoadShow is given null below, so it measures this.view, which is non-null
                    // here because isViewActuallyVisible returns false for a null view.
                    if (zennoVikAdInteractionListener != null) {
                        zennoVikAdInteractionListener.onAdShow();
                    }
                    // 上报曝光
                    upLoadShow(null);
                } else {
                    // 广告未真实展示，增加重试次数
                    showCheckRetryCount++;
                    if (showCheckRetryCount < MAX_SHOW_CHECK_RETRY) {
                        // 继续检测
                        XhMobiLogUtil.d(TAG, "handleMessage: 信息流广告未达到曝光条件，延迟重试 (第" + showCheckRetryCount + "次)");
                        // Each retry posts another 1003 only while the count is below
                        // MAX_SHOW_CHECK_RETRY.
                        handler.sendEmptyMessageDelayed(1003, 500);
                    } else {
                        // 超过最大重试次数，放弃上报
                        XhMobiLogUtil.d(TAG, "handleMessage: 信息流广告检测超过最大重试次数，放弃上报");
                    }
                }
            }else if(msg.what==1004) {
                if (zennoVikAdInteractionListener != null) {
                    // Message 1004 comes from error(), with msg.obj holding the error text; each
                    // failed image request calls it, so three failed images give three
                    // onRenderFail calls.
                    zennoVikAdInteractionListener.onRenderFail(msg.obj.toString());
                }
            }
        }
    };

    @Override
    public int getInteractionType() {
        // Both this and getMaterialType return 0 for every ad.
        return 0;
    }

    @Override
    public int getMaterialType() {
        return 0;
    }

    @Override
    public int adOperationType() {
        // renderType 1 reports 0; otherwise the value comes from the first ad's base info, where
        // buildFeed and clickAction treat 1 as a download ad.
        if (renderType == 1) {
            return 0;
        }
        return dataDTO.getAdInfo().get(0).getAdBaseInfo().getAdOperationType();
    }


    @Override
    public String getTitle() {
        // Each text accessor returns an empty string for renderType 1 and otherwise reads the
        // first ad's base info.
        if (renderType == 1) {
            return "";
        }
        return dataDTO.getAdInfo().get(0) .getAdBaseInfo().getAdTitle();
    }

    @Override
    public String getDesc() {
        if (renderType == 1) {
            return "";
        }
        return dataDTO.getAdInfo().get(0).getAdBaseInfo().getAdDescription();
    }

    @Override
    public String getCallTextAction() {
        if (renderType == 1) {
            return "";
        }
        return dataDTO.getAdInfo().get(0).getAdBaseInfo().getAdActionDescription();
    }

    @Override
    public AppInfo getAppInfo() {

        // Builds a new AppInfo on each call from appInfoDTO, which getFeedView fills; renderType 1
        // skips it and returns null.
        if (renderType == 1) {
            return null;
        }

        return new AppInfo(

                appInfoDTO.getAppName(),
                appInfoDTO.getAppVersion(),
                appInfoDTO.getAppIconUrl(),
                appInfoDTO.getAppPackageName(),
                appInfoDTO.getCorporationName(),
                appInfoDTO.getAppPermissionInfoUrl(),
                appInfoDTO.getIntroductionInfoUrl()
        );
    }

    @Override
    public String imageUrl() {
        // Returns the first material image URL; an empty URL list makes get(0) throw
        // IndexOutOfBoundsException.
        if (renderType == 1) {
            return "";
        }
        return dataDTO.getAdInfo().get(0).getAdMaterialInfo().getImageUrl().get(0);
    }

    @Override
    public String getIconImageUrl() {

        // No icon URL is provided for any ad.
        return "";
    }


    @Override
    public int renderType() {
        // Reads the ad data directly rather than the cached renderType field.
        return dataDTO.getAdInfo().get(0).getAdBaseInfo().getRenderType();
    }


    @Override
    public int getECPM() {
        // The price comes from the first ad's base info; winNotice's finalPrice does not change
        // this value.
        Log.d(TAG, "getECPM: "+dataDTO.getAdInfo().get(0) .getAdBaseInfo().getPrice());
        return dataDTO.getAdInfo().get(0) .getAdBaseInfo().getPrice();
    }


    @Nullable
    @Override
    public View getFeedView(Context context) {
        XhMobiLogUtil.d(TAG, "getFeedView: ");
        // renderType 0 returns before the sensor is registered and before a view is built.
        if (renderType == 0) {
            return null;
        }


        // sensorManager must be assigned before buildFeed, because buildFeed's non-shake branch
        // calls unregisterListener on it.
        sensorManager = (SensorManager) context.getSystemService(Context.SENSOR_SERVICE);
        // SENSOR_DELAY_NORMAL sends readings to onSensorChanged; the listener stays registered
        // only when shakeGrade is 100.
        sensorManager.registerListener(this, sensorManager.getDefaultSensor(Sensor.TYPE_ACCELEROMETER), SensorManager.SENSOR_DELAY_NORMAL);
        //添加自渲染信息流广告的ui,
        //把UI 显示出来

        //拿到点击事件，调度事件，再回调上报点击和曝光事件
        view = buildFeed();
        // The first exposure check runs 1000 ms later, when the caller has had time to attach the
        // view to a window.
        handler.sendEmptyMessageDelayed(1003, 1000);
        // Filled after buildFeed, which uses a local AppInfoDTO of the same name, so the field is
        // only set once the view exists.
        appInfoDTO = dataDTO.getAdInfo().get(0) .getAdBaseInfo().getAppInfo();
        if (dataDTO.getAdInfo().get(0).getAdBaseInfo().getShakeGrade() == 100) {
            return view;
        }
        sensorManager.unregisterListener(this);
        return view;
    }

    /**
     * Inflates the template with no parent, fills title, CTA, image, logo and download details,
     * attaches the two touch listeners and starts the shake animation when shakeGrade is 100.
     * Every template must contain tv_xh_feed_ad_info, tv_xh_feed_cta, iv_xh_feed, tv_xh_feed_name
     * and rl_xh_feed_cta, because they are used without null checks.
     */
    public View buildFeed() {
        // 根据 templateId 选择不同模板（1001-1006）
        int templateId = dataDTO.getAdInfo().get(0).getAdBaseInfo().getTemplateId();
        XhMobiLogUtil.d(TAG, "buildFeed: templateId=" + templateId);
        
        View view;
        switch (templateId) {
            case 1002:
                // 图上文下
                view = LayoutInflater.from(context).inflate(R.layout.xh_feed_image_top, null);
                break;
            case 1003:
                // 图左文右
                view = LayoutInflater.from(context).inflate(R.layout.xh_feed_image_left, null);
                break;
            case 1004:
                // 图右文左
                view = LayoutInflater.from(context).inflate(R.layout.xh_feed_image_right, null);
                break;
            case 1005:
                // 三图
                view = LayoutInflater.from(context).inflate(R.layout.xh_feed_triple_image, null);
                break;
            case 1006:
                // 上下结构（大图为主）
                view = LayoutInflater.from(context).inflate(R.layout.xh_feed_vertical, null);
                break;
            // An unknown templateId logs and falls through into case 1001 with no break, so a
            // value such as 2000 gets the big-image layout.
            default:
                XhMobiLogUtil.d(TAG, "buildFeed: unknown templateId, use default layout");
            case 1001:
                // 大图（默认）
                view = LayoutInflater.from(context).inflate(R.layout.xh_feed_big, null);
                break;
        }
        TextView tv_xh_feed_ad_info = view.findViewById(R.id.tv_xh_feed_ad_info);
        TextView tv_xh_feed_cta = view.findViewById(R.id.tv_xh_feed_cta);
        // clickAction only starts a download with progress text once this reference is set, so a
        // click before buildFeed skips that step.
        ctaView = tv_xh_feed_cta; // 保存 CTA 控件引用，用于实时更新下载进度
        ImageView iv_xh_splash_d = view.findViewById(R.id.iv_xh_splash_d);

        ImageView iv = view.findViewById(R.id.iv_xh_feed);
        TextView mCompanyNameView = view.findViewById(R.id.tv_xh_feed_name);
        RelativeLayout rl = view.findViewById(R.id.rl_xh_feed_cta);
        tv_xh_feed_ad_info.setText(dataDTO.getAdInfo().get(0) .getAdBaseInfo().getAdTitle());
        tv_xh_feed_cta.setText(dataDTO.getAdInfo().get(0) .getAdBaseInfo().getAdActionDescription());

        // 统一处理 CTA 文字：如果是下载类型，需要检查下载状态并设置正确的文字
        int operationType = dataDTO.getAdInfo().get(0).getAdBaseInfo().getAdOperationType();
        // For download ads the CTA text is replaced by an install or in-progress label; any other
        // ad keeps the action description set above.
        if (operationType == 1) {
            try {
                String downloadUrl = dataDTO.getAdInfo().get(0).getAdConversionInfo().getAppDownloadUrl();
                if (downloadUrl != null && !downloadUrl.isEmpty()) {
                    // 首先检查 APK 是否已下载
                    boolean isDownloaded = downLoadManager.isApkDownloaded(context, downloadUrl);
                    if (isDownloaded) {
                        // 已下载，显示"立即安装"
                        tv_xh_feed_cta.setText("立即安装");
                    } else {
                        // 未下载，检查是否正在下载
                        boolean isDownloading = false;
                        try {
                            // The download URL's bytes are hashed to form the key into the global
                            // task map; any exception while hashing or looking it up leaves
                            // isDownloading false.
                            String urlHash = HashUtil.hash(downloadUrl.getBytes());
                            if (ZennoVikGlobal.getInstance().map.containsKey(urlHash)) {
                                // 在任务中，但可能还未完成，需要再次验证
                                isDownloading = !downLoadManager.isApkDownloaded(context, downloadUrl);
                            }
                        } catch (Exception e) {
                            // 忽略错误
                        }
                        
                        // A URL listed in the task map but without a finished APK is treated as in
                        // progress; the callback here leaves the text alone on progress and
                        // switches it to the install label on completion.
                        if (isDownloading) {
                            // 正在下载中，显示"下载中..."
                            tv_xh_feed_cta.setText("下载中...");
                            // 注册下载回调，实时更新 CTA 文字
                            downLoadManager.postDownloadTask(context, downloadUrl, new DownloadCallback() {
                                @Override
                                public void onProgress() {
                                    // 进度更新时不需要操作，后台静默下载
                                }

                                @Override
                                public void onComplete() {
                                    // 下载完成，更新 CTA 文字为"立即安装"
                                    if (ctaView != null) {
                                        ctaView.setText("立即安装");
                                    }
                                }
                            });
                        }
                        // 否则保持原文字
                    }
                }
            } catch (Exception e) {
                // 忽略错误，保持原文字
            }
        }

        // 图片 bitmap 设置到静态 ImageView
        if (bitmap != null) {
            // bitmap is only set here when the image arrived before the view was built; otherwise
            // message 1001 sets it later.
            iv.setImageBitmap(bitmap);
        }

        // 视频物料时，在图片上盖一层 TextureView 播放
        if (videoPath != null && !videoPath.isEmpty() && templateId != 1005) {
            // The three-image template never gets a video overlay, even when a video URL is
            // present.
            setupFeedVideoView(iv);
        }

        // 如果是三图模板，需要设置第二、三张图片
        if (templateId == 1005) {
            // 第二张图片
            ImageView iv2 = view.findViewById(R.id.iv_xh_feed_2);

            // 第三张图片
            ImageView iv3 = view.findViewById(R.id.iv_xh_feed_3);


            //设置图片
            if (iv2 != null && bitmap2 != null) {
                // As with the first image, a missing second or third bitmap is filled in later by
                // message 1001.
                iv2.setImageBitmap(bitmap2);
            }
            if (iv3 != null && bitmap3 != null) {
                iv3.setImageBitmap(bitmap3);
            }
        }



        // The rest of buildFeed reads the base info through this local instead of repeating the
        // lookup chain.
        AdBaseInfoDTOX adBaseInfoDTOX = dataDTO.getAdInfo().get(0).getAdBaseInfo();
        // 设置App logo和名称
        // 如果有appLogo，使用ImageView显示；否则使用TextView显示source
        if (adBaseInfoDTOX.getAppLogo() != null && !adBaseInfoDTOX.getAppLogo().isEmpty()) {
            // 有appLogo，隐藏TextView，显示ImageView
            mCompanyNameView.setVisibility(View.GONE);
            // The name view is hidden even if this layout has no logo view; Glide loads the logo
            // asynchronously, so it can show up after the view is returned.
            ImageView iv_xh_feed_app_logo = view.findViewById(R.id.iv_xh_feed_app_logo);
            if (iv_xh_feed_app_logo != null) {
                iv_xh_feed_app_logo.setVisibility(View.VISIBLE);
                Glide.with(context)
                        .load(adBaseInfoDTOX.getAppLogo())
                        .into(iv_xh_feed_app_logo);
            }
        } else {
            // 没有appLogo，使用source
            if (adBaseInfoDTOX.getSource() != null) {
                // setTextSize(float) uses sp units, so the source name is shown at 12sp.
                mCompanyNameView.setText(adBaseInfoDTOX.getSource());
                mCompanyNameView.setTextSize(12);
            } else {
                // With neither logo nor source, the name area stays hidden.
                mCompanyNameView.setVisibility(View.GONE);
            }
        }

        // 获取下载信息布局
        LinearLayout llDownloadInfo = view.findViewById(R.id.ll_xh_feed_download_info);
        
        // The download info block is optional in the templates; without it none of the app,
        // permission or privacy details are shown.
        if (llDownloadInfo != null) {
            // 检查是否需要显示下载信息
            int downloadOperationType = dataDTO.getAdInfo().get(0).getAdBaseInfo().getAdOperationType();
            // Read again from the ad here, since the appInfoDTO field is only filled after
            // buildFeed returns.
            AppInfoDTO appInfoDTO = dataDTO.getAdInfo().get(0).getAdBaseInfo().getAppInfo();
            
            // Both conditions are needed: a download ad with no AppInfoDTO leaves the block at its
            // layout default visibility.
            if (downloadOperationType == 1 && appInfoDTO != null) {
                // 显示下载信息相关字段
                llDownloadInfo.setVisibility(View.VISIBLE);
                
                // 1. 应用信息（名称 + 版本号）
                TextView tvAppInfo = view.findViewById(R.id.tv_xh_feed_app_info);
                // Name and version are joined by two spaces, so "Foo" with "1.2" shows "Foo  1.2",
                // and a version alone shows "  1.2" with leading spaces.
                StringBuilder appInfoText = new StringBuilder();
                if (appInfoDTO.getAppName() != null && !appInfoDTO.getAppName().isEmpty()) {
                    appInfoText.append(appInfoDTO.getAppName());
                }
                if (appInfoDTO.getAppVersion() != null && !appInfoDTO.getAppVersion().isEmpty()) {
                    appInfoText.append("  "); // 两个空格分隔
                    appInfoText.append(appInfoDTO.getAppVersion());
                }
                tvAppInfo.setText(appInfoText.toString());
                
                // 2. 运营商名称
                TextView tvCorp = view.findViewById(R.id.tv_xh_feed_corp);
                // An empty or missing corporation name hides the view instead of leaving it blank.
                if (appInfoDTO.getCorporationName() != null && !appInfoDTO.getCorporationName().isEmpty()) {
                    tvCorp.setText(appInfoDTO.getCorporationName());
                } else {
                    tvCorp.setVisibility(View.GONE);
                }
                
                // 3. 权限说明
                TextView tvPermission = view.findViewById(R.id.tv_xh_feed_permission);
                // tvPermission and tvPrivacy are used without null checks, so any template with
                // the download block must contain them; the separator is optional.
                TextView tvLinkSep = view.findViewById(R.id.tv_xh_feed_link_sep);
                TextView tvPrivacy = view.findViewById(R.id.tv_xh_feed_privacy);
                
                String permissionUrl = appInfoDTO.getAppPermissionInfoUrl();
                String privacyUrl = appInfoDTO.getAppPrivacyUrl();
                
                // A link counts as present only when its URL is non-null and non-empty.
                boolean hasPermission = permissionUrl != null && !permissionUrl.isEmpty();
                boolean hasPrivacy = privacyUrl != null && !privacyUrl.isEmpty();
                
                if (hasPermission) {
                    // FLAG_ACTIVITY_NEW_TASK is needed because the context may not be an Activity,
                    // and Android requires that flag when starting an activity from a non-Activity
                    // context.
                    tvPermission.setOnClickListener(v -> {
                        Intent it = new Intent(context, ZennoVikWebActivity.class);
                        it.putExtra("actionUrl", permissionUrl);
                        it.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        context.startActivity(it);
                    });
                } else {
                    // 没有权限说明链接，隐藏整个权限说明区域
                    tvPermission.setVisibility(View.GONE);
                }
                
                // The privacy link opens the same web activity, with the privacy URL in the
                // "actionUrl" extra.
                if (hasPrivacy) {
                    tvPrivacy.setOnClickListener(v -> {
                        Intent it = new Intent(context, ZennoVikWebActivity.class);
                        it.putExtra("actionUrl", privacyUrl);
                        it.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        context.startActivity(it);
                    });
                } else {
                    // 没有隐私政策链接，隐藏整个隐私政策区域
                    tvPrivacy.setVisibility(View.GONE);
                }
                
                // 4. 两个链接的间隔（只有当两个链接都存在时才显示）
                if (tvLinkSep != null) {
                    // For example, a permission URL with no privacy URL shows only the permission
                    // link and hides the separator.
                    if (hasPermission && hasPrivacy) {
                        // 两个链接都存在，显示间隔
                        tvLinkSep.setVisibility(View.VISIBLE);
                    } else {
                        // 只有一个链接或没有链接，隐藏间隔
                        tvLinkSep.setVisibility(View.GONE);
                    }
                }
                
            }
        }


        // Touches on the ad body outside the CTA area reach this listener. Returning true on
        // ACTION_DOWN keeps the gesture for this view, and the branch taken on ACTION_UP depends
        // on interaction and the measured movement.
        view.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent event) {
                switch (event.getAction()) {
                    case MotionEvent.ACTION_DOWN:
                        // 记录按下时的坐标
                        touchStartX = event.getX();
                        touchStartY = event.getY();
                        // Every new press resets the upload marker to tap; a swipe later sets "1"
                        // and a shake sets "2".
                        UploadServer.sld = "0";
                        
                        // 收集按下时的坐标
                        UploadServer.downX = "" + touchStartX;
                        // The press position is stored in static UploadServer fields, so the
                        // latest touch on any ad instance overwrites them.
                        UploadServer.secondDownY = "" + touchStartY;
                        
                        XhMobiLogUtil.d(TAG, "ACTION_DOWN: x=" + touchStartX + ", y=" + touchStartY +
                                ", interaction=" + interaction);
                        return true; // 消费事件，继续接收后续事件

                    case MotionEvent.ACTION_UP:
                        // 计算滑动距离
                        float upX = event.getX();
                        float upY = event.getY();
                        float deltaX = upX - touchStartX;
                        float deltaY = upY - touchStartY;
                        // Euclidean distance: a press at (100,100) and a lift at (103,96) give dx
                        // 3, dy -4 and distance 5, which counts as a tap against CLICK_THRESHOLD.
                        float distance = (float) Math.sqrt(deltaX * deltaX + deltaY * deltaY);

                        // 收集抬起时的X坐标
                        UploadServer.secondUpX = "" + upX;

                        XhMobiLogUtil.d(TAG, "ACTION_UP: x=" + upX + ", y=" + upY);
                        XhMobiLogUtil.d(TAG, "滑动距离: deltaX=" + deltaX +
                                ", deltaY=" + deltaY + ", distance=" + distance);

                        // 根据不同的interaction类型处理
                        switch (interaction) {
                            // Mode 1 triggers only on a tap; moving 20 px or more is ignored.
                            case 1:
                                // interaction=1: 点击 - 滑动距离小于阈值才是点击
                                if (distance < CLICK_THRESHOLD) {
                                    XhMobiLogUtil.d(TAG,
                                            "interaction=1: 检测到点击事件 (distance=" + distance + "px < " + CLICK_THRESHOLD + "px)");
                                    UploadServer.sld = "0";
                                    if (zennoVikAdInteractionListener != null) {
                                        clickAction();
                                    }
                                } else {
                                    // 滑动事件，不触发点击
                                    XhMobiLogUtil
                                            .d(TAG, "interaction=1: 检测到滑动，不触发 (distance=" +
                                                    distance + "px >= " + CLICK_THRESHOLD +
                                                    "px)");
                                }
                                break;

                            case 3:
                                // interaction=3: 纵向位移或横向位移达到阈值即触发
                                if (Math.abs(deltaY) >= SWIPE_THRESHOLD ||
                                        Math.abs(deltaX) >= SWIPE_MAX_OFF_PATH) {
                                    XhMobiLogUtil.d(TAG, "interaction=3: 检测到有效的向上滑动，触发点击事件");
                                    XhMobiLogUtil
                                            .d(TAG, "滑动参数: deltaY=" + deltaY +
                                                    " (< 0向上), abs(deltaX)=" +
                                                    Math.abs(deltaX) +
                                                    " (< " + SWIPE_MAX_OFF_PATH + "px)");
                                    // Marks this click as swipe-triggered in the upload data
                                    // before clickAction reports it.
                                    UploadServer.sld = "1";
                                    
                                    if (zennoVikAdInteractionListener != null) {
                                        clickAction();
                                    }
                                } else {
                                    // 位移不足，不触发
                                    XhMobiLogUtil.d(TAG, "interaction=3: 无效的滑动或点击，不触发事件");
                                    XhMobiLogUtil
                                            .d(TAG, "原因分析: deltaY=" + deltaY +
                                                    " (需 < 0且绝对值 >= " + SWIPE_THRESHOLD +
                                                    "), abs(deltaX)=" + Math.abs(deltaX) +
                                                    " (需 < " + SWIPE_MAX_OFF_PATH + ")");
                                }
                                break;

                            // Mode 6 always calls clickAction when a listener is set; only the
                            // upload marker differs between tap ("0") and swipe ("1").
                            case 6:
                                // interaction=6: 滑动和点击 - 处理所有滑动和点击
                                if (distance < CLICK_THRESHOLD) {
                                    // 点击事件
                                    XhMobiLogUtil
                                            .d(TAG, "interaction=6: 检测到点击事件 (distance=" +
                                                    distance + "px < " + CLICK_THRESHOLD +
                                                    "px)");
                                    UploadServer.sld = "0";
                                } else {
                                    // 滑动事件
                                    XhMobiLogUtil
                                            .d(TAG, "interaction=6: 检测到滑动事件 (distance=" +
                                                    distance + "px >= " + CLICK_THRESHOLD +
                                                    "px)");
                                    UploadServer.sld = "1";
                                }
                                if (zennoVikAdInteractionListener != null) {
                                    clickAction();
                                }
                                break;

                            default:
                                // 默认行为：仅处理点击
                                XhMobiLogUtil.d(TAG, "interaction=" + interaction +
                                        ": 未知类型，使用默认行为（仅点击）");
                                // Any other mode value behaves like mode 1.
                                if (distance < CLICK_THRESHOLD) {
                                    XhMobiLogUtil.d(TAG, "检测到点击事件 (distance=" +
                                            distance + "px < " + CLICK_THRESHOLD + "px)");
                                    UploadServer.sld = "0";
                                    if (zennoVikAdInteractionListener != null) {
                                        clickAction();
                                    }
                                } else {
                                    XhMobiLogUtil.d(TAG, "检测到滑动，不触发 (distance=" +
                                            distance + "px >= " + CLICK_THRESHOLD + "px)");
                                }
                                break;
                        }
                        // Both branches consume ACTION_UP; other actions fall through and return
                        // false.
                        return true;
                }
                return false;
            }
        });

        // Because this child consumes ACTION_DOWN, presses that start on the CTA area are handled
        // here and not by the root listener; it keeps its own start coordinates.
        rl.setOnTouchListener(new View.OnTouchListener() {
            private float ctaStartX = 0;
            private float ctaStartY = 0;

            @Override
            public boolean onTouch(View view, MotionEvent event) {
                switch (event.getAction()) {
                    case MotionEvent.ACTION_DOWN:
                        // 记录按下时的坐标
                        ctaStartX = event.getX();
                        ctaStartY = event.getY();
                        UploadServer.sld = "0";
                        
                        // 收集按下时的坐标
                        UploadServer.downX = "" + ctaStartX;
                        UploadServer.secondDownY = "" + ctaStartY;
                        
                        XhMobiLogUtil.d(TAG, "CTA ACTION_DOWN: x=" + ctaStartX + ", y=" + ctaStartY +
                                ", interaction=" + interaction);
                        return true; // 消费事件，继续接收后续事件

                    case MotionEvent.ACTION_UP:
                        // 计算滑动距离
                        float endX = event.getX();
                        float endY = event.getY();
                        float offsetX = endX - ctaStartX;
                        float offsetY = endY - ctaStartY;
                        // Same distance formula as the root view, measured in this view's
                        // coordinates.
                        float newDistance = (float) Math.sqrt(offsetX * offsetX + offsetY * offsetY);
                        
                        // 收集抬起时的X坐标
                        UploadServer.secondUpX = "" + endX;
                        
                        XhMobiLogUtil.d(TAG, "CTA ACTION_UP: x=" + endX + ", y=" + endY);
                        XhMobiLogUtil.d(TAG, "CTA 滑动距离: deltaX=" + offsetX + 
                                ", deltaY=" + offsetY + ", distance=" + newDistance);

                        // 根据不同的interaction类型处理
                        switch (interaction) {
                            case 1:
                                // interaction=1: 点击 - 滑动距离小于阈值才是点击
                                if (newDistance < CLICK_THRESHOLD) {
                                    XhMobiLogUtil.d(TAG,
                                            "CTA interaction=1: 检测到点击事件 (distance=" + newDistance + "px < " + CLICK_THRESHOLD + "px)");
                                    UploadServer.sld = "0";
                                    if (zennoVikAdInteractionListener != null) {
                                        clickAction();
                                    }
                                } else {
                                    XhMobiLogUtil.d(TAG,
                                            "CTA interaction=1: 检测到滑动，不触发 (distance=" + newDistance + "px >= " + CLICK_THRESHOLD + "px)");
                                }
                                break;

                            case 3:
                                // interaction=3: 向上滑动 - 只处理向上滑动
                                if (Math.abs(offsetY) >= SWIPE_THRESHOLD && offsetY < 0 &&
                                        Math.abs(offsetX) < SWIPE_MAX_OFF_PATH) {
                                    XhMobiLogUtil.d(TAG,
                                            "CTA interaction=3: 检测到有效的向上滑动，触发点击事件");
                                    UploadServer.sld = "1";
                                    
                                    if (zennoVikAdInteractionListener != null) {
                                        clickAction();
                                    }
                                } else {
                                    XhMobiLogUtil.d(TAG, "CTA interaction=3: 无效的滑动或点击，不触发事件");
                                }
                                break;

                            case 6:
                                // interaction=6: 滑动和点击 - 处理所有滑动和点击
                                if (newDistance < CLICK_THRESHOLD) {
                                    // 点击事件
                                    XhMobiLogUtil.d(TAG,
                                            "CTA interaction=6: 检测到点击事件 (distance=" + newDistance + "px < " + CLICK_THRESHOLD + "px)");
                                    // Tap and swipe on the CTA both lead to clickAction; only the
                                    // marker differs.
                                    UploadServer.sld = "0";
                                } else {
                                    // 滑动事件
                                    XhMobiLogUtil.d(TAG,
                                            "CTA interaction=6: 检测到滑动事件 (distance=" + newDistance + "px >= " + CLICK_THRESHOLD + "px)");
                                    UploadServer.sld = "1";
                                }
                                if (zennoVikAdInteractionListener != null) {
                                    clickAction();
                                }
                                break;

                            default:
                                // 默认行为：仅处理点击
                                XhMobiLogUtil.d(TAG, "CTA interaction=" + interaction + 
                                        ": 未知类型，使用默认行为（仅点击）");
                                // As on the root view, unknown modes count only taps.
                                if (newDistance < CLICK_THRESHOLD) {
                                    XhMobiLogUtil.d(TAG, "CTA 检测到点击事件 (distance=" + 
                                            newDistance + "px < " + CLICK_THRESHOLD + "px)");
                                    UploadServer.sld = "0";
                                    if (zennoVikAdInteractionListener != null) {
                                        clickAction();
                                    }
                                } else {
                                    XhMobiLogUtil.d(TAG, "CTA 检测到滑动，不触发 (distance=" + 
                                            newDistance + "px >= " + CLICK_THRESHOLD + "px)");
                                }
                                break;
                        }
                        return true;
                }
                return false;
            }
        });

        //启动摇一摇动画, shakeGrade==100 才启动摇动，否则不启动摇动
        if (dataDTO.getAdInfo().get(0).getAdBaseInfo().getShakeGrade() == 100) {
            // 创建摇一摇动画
            shakeAnimator = createShakeAnimator(iv_xh_splash_d);
            // 设置动画监听器，实现循环播放
            shakeAnimator.addListener(new AnimatorListenerAdapter() {

                @Override
                public final void onAnimationCancel(Animator animation) {
                    // A cancel snaps the icon back to upright, since the set may be stopped
                    // mid-rotation.
                    super.onAnimationCancel(animation);
                    iv_xh_splash_d.setRotation(0);
                }

                @Override
                public final void onAnimationEnd(Animator animation) {
                    // Animator.cancel also delivers onAnimationEnd, so this restart is scheduled
                    // after a cancel too; the null check in the delayed runnable is what stops the
                    // loop once onDestroy clears shakeAnimator.
                    super.onAnimationEnd(animation);
                    // 动画结束后延迟，然后重新开始循环
                    iv_xh_splash_d.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            if (shakeAnimator != null) {
                                shakeAnimator.start();
                            }
                        }
                    }, 500); // 延迟500ms后重新开始
                }
            });
            // 启动动画
            shakeAnimator.start();
        } else {
            // Without shakeGrade 100 there is no animation and the accelerometer listener is
            // removed at once.
            sensorManager.unregisterListener(this);
        }
        return view;
    }
    /**
     * 根据视频原始宽高比例调整 TextureView 尺寸，避免黑边
     */
    private void adjustVideoViewSize(int videoWidth, int videoHeight) {
        // Ignores calls before the texture view exists or with unknown video size. The work is
        // posted so that it runs once the view has a measured width.
        if (feedVideoTextureView == null || videoWidth <= 0 || videoHeight <= 0) return;
        feedVideoTextureView.post(() -> {
            int vw = feedVideoTextureView.getWidth();
            if (vw <= 0) return;
            // Keeps the video's aspect ratio at the view's width: a 1280x720 video in a 1080 px
            // wide view gives 1080*720/1280 = 607 px of height in integer math.
            int dh = vw * videoHeight / videoWidth;
            RelativeLayout.LayoutParams lp = (RelativeLayout.LayoutParams) feedVideoTextureView.getLayoutParams();
            // Layout params are set again only when the height changes, which avoids a relayout on
            // repeated size callbacks.
            if (lp != null && lp.height != dh) {
                lp.height = dh;
                feedVideoTextureView.setLayoutParams(lp);
            }
        });
    }
    
    /**
     * 检查视图是否真实展示
     * 
     * @param view 要检查的视图
     * @param minVisiblePercent 最小可见比例（0-100）
     * @return true 如果视图真实展示
     */
    private boolean isViewActuallyVisible(View view, int minVisiblePercent) {
        // 基础检查：视图是否可见
        if (view == null) {
            XhMobiLogUtil.d(TAG, "isViewActuallyVisible: view is null");
            return false;
        }
        // isShown is false when this view or any ancestor is not VISIBLE, or when it is not in a
        // window hierarchy.
        if (!view.isShown()) {
            XhMobiLogUtil.d(TAG, "isViewActuallyVisible: view.isShown() = false");
            return false;
        }
        if (!view.isAttachedToWindow()) {
            XhMobiLogUtil.d(TAG, "isViewActuallyVisible: view not attached to window");
            return false;
        }
        if (view.getWidth() <= 0 || view.getHeight() <= 0) {
            XhMobiLogUtil.d(TAG, "isViewActuallyVisible: view has no size, width=" + view.getWidth() + ", height=" + view.getHeight());
            return false;
        }
        
        // 检查视图是否真实展示（使用 getGlobalVisibleRect）
        android.graphics.Rect rect = new android.graphics.Rect();
        // getGlobalVisibleRect returns false when the view is fully clipped off screen; otherwise
        // rect holds the visible part in screen coordinates.
        if (!view.getGlobalVisibleRect(rect)) {
            XhMobiLogUtil.d(TAG, "isViewActuallyVisible: view not visible on screen");
            return false;
        }
        
        // 计算可见比例（按面积计算）
        int viewWidth = view.getWidth();
        int viewHeight = view.getHeight();
        int viewArea = viewWidth * viewHeight;
        int visibleArea = rect.width() * rect.height();
        
        if (viewArea > 0) {
            // Integer percentage of the area: a 1000x400 view with a 1000x180 visible rect gives
            // 180000*100/400000 = 45, which fails a 50 percent minimum.
            int visiblePercent = (visibleArea * 100) / viewArea;
            XhMobiLogUtil.d(TAG, "isViewActuallyVisible: visiblePercent=" + visiblePercent + "%, minRequired=" + minVisiblePercent + "%");
            return visiblePercent >= minVisiblePercent;
        }
        
        XhMobiLogUtil.d(TAG, "isViewActuallyVisible: viewArea is 0");
        return false;
    }
    private void setupFeedVideoView(ImageView staticImageView) {
        // Without a parent there is nowhere to add the overlay, so no video plays and the static
        // image stays.
        ViewGroup parent = (ViewGroup) staticImageView.getParent();
        if (parent == null) return;

        feedVideoTextureView = new TextureView(context);
        // The cast requires the image's parent to use RelativeLayout params; copying them puts the
        // texture view at the same position and size rules as the image.
        RelativeLayout.LayoutParams lp = (RelativeLayout.LayoutParams) staticImageView.getLayoutParams();
        RelativeLayout.LayoutParams copy = new RelativeLayout.LayoutParams(lp);
        // 高度为 wrap_content 或 0 时，固定占位高度，后续按视频比例调整
        if (copy.height == RelativeLayout.LayoutParams.WRAP_CONTENT || copy.height == 0) {
            // A wrap_content or zero height would give an empty surface, so 180dp is used until
            // the video size is known; at density 3.0 that is 540 px.
            copy.height = (int) (180 * context.getResources().getDisplayMetrics().density);
        }
        feedVideoTextureView.setLayoutParams(copy);

        // 将 TextureView 添加到静态 ImageView 的兄弟布局中，覆盖在其位置上
        int index = parent.getChildCount();
        for (int i = 0; i < parent.getChildCount(); i++) {
            if (parent.getChildAt(i) == staticImageView) {
                index = i + 1;
                break;
            }
        }
        parent.addView(feedVideoTextureView, index);

        // Playback starts only when the surface texture becomes available, which happens after the
        // view is attached and laid out.
        feedVideoTextureView.setSurfaceTextureListener(new TextureView.SurfaceTextureListener() {
            @Override
            public void onSurfaceTextureAvailable(@NonNull SurfaceTexture surface, int width, int height) {
                startFeedVideo(surface);
            }

            @Override
            public void onSurfaceTextureSizeChanged(@NonNull SurfaceTexture surface, int width, int height) {
            }

            @Override
            public boolean onSurfaceTextureDestroyed(@NonNull SurfaceTexture surface) {
                // The player is released here; a new one starts when the surface is available
                // again. Returning true lets the TextureView release the SurfaceTexture.
                if (feedVideoPlayer != null) {
                    // A destroyed surface can no longer be drawn to, so the player is freed and
                    // recreated the next time the surface becomes available.
                    feedVideoPlayer.release();
                    feedVideoPlayer = null;
                }
                return true;
            }

            @Override
            public void onSurfaceTextureUpdated(@NonNull SurfaceTexture surface) {
            }
        });
    }

    /**
     * Creates a muted, looping player on the given surface and prepares it asynchronously so the
     * UI thread does not block. Playback and the resize to the video's ratio happen in the
     * prepared callback.
     */
    private void startFeedVideo(SurfaceTexture surfaceTexture) {
        try {
            feedVideoPlayer = new MediaPlayer();
            feedVideoPlayer.setDataSource(videoPath);
            Surface surface = new Surface(surfaceTexture);
            feedVideoPlayer.setSurface(surface);
            feedVideoPlayer.setLooping(true);
            feedVideoPlayer.setVolume(0f, 0f);
            feedVideoPlayer.setOnPreparedListener(mp -> {
                mp.start();
                // The first resize uses the prepared video's size; later size changes arrive
                // through the size-changed listener below.
                adjustVideoViewSize(mp.getVideoWidth(), mp.getVideoHeight());
            });
            feedVideoPlayer.setOnVideoSizeChangedListener((mp, width, height) ->
                    adjustVideoViewSize(width, height));
            // Errors are only logged; returning false hands the error back to MediaPlayer's
            // default handling.
            feedVideoPlayer.setOnErrorListener((mp, what, extra) -> {
                Log.e("MgFeedInfoView", "startFeedVideo: 播放出错 what=" + what + " extra=" + extra);
                return false;
            });
            feedVideoPlayer.prepareAsync();
        } catch (Exception e) {
            Log.e("MgFeedInfoView", "startFeedVideo: 初始化失败 " + e.getMessage());
        }
    }

    /**
     * 创建摇一摇动画
     * 动画序列：左大幅度 -> 停留 -> 回正 -> 右小幅度 -> 回正 -> 左小幅度 -> 回正 -> 停留 -> 右大幅度 -> 停留 -> 回正 -> 左小幅度 -> 回正 -> 右小幅度 -> 回正
     *
     * @param view 要执行动画的View
     * @return AnimatorSet 动画集合
     */
    public final Animator createShakeAnimator(View view) {
        // The steps play one after another. Counting the 500, 340, 500 and 500 ms steps, ten 50 ms
        // swings and returns, and the 300 ms default duration of step 10, one pass takes about
        // 2640 ms, and the end listener in buildFeed adds 500 ms before the next pass.
        AnimatorSet animatorSet = new AnimatorSet();
        
        // 第一步：向左大幅度摇，500ms
        ObjectAnimator step1 = ObjectAnimator.ofFloat(view, "rotation", 0f, shakeAngleLargeLeft)
                .setDuration(500);
        
        // 第二步：停留，340ms
        ObjectAnimator step2 = ObjectAnimator.ofFloat(view, "alpha", 1f, 1f);
        // An alpha animation from 1 to 1 changes nothing on screen; it only holds the icon still
        // for its duration inside the sequence.
        step2.setDuration(340);
        
        // 第三步：回正
        ObjectAnimator step3 = ObjectAnimator.ofFloat(view, "rotation", shakeAngleLargeLeft, 0f)
                .setDuration(shakeStepDuration);
        
        // 第四步：向右小幅度摇
        ObjectAnimator step4 = ObjectAnimator.ofFloat(view, "rotation", 0f, shakeAngleRight)
                .setDuration(shakeStepDuration);
        
        // 第五步：回正
        ObjectAnimator step5 = ObjectAnimator.ofFloat(view, "rotation", shakeAngleRight, 0f)
                .setDuration(shakeStepDuration);
        
        // 第六步：向左小幅度摇
        ObjectAnimator step6 = ObjectAnimator.ofFloat(view, "rotation", 0f, shakeAngleLeft)
                .setDuration(shakeStepDuration);
        
        // 第七步：回正
        ObjectAnimator step7 = ObjectAnimator.ofFloat(view, "rotation", shakeAngleLeft, 0f)
                .setDuration(shakeStepDuration);
        
        // 第八步：停留，500ms
        ObjectAnimator step8 = ObjectAnimator.ofFloat(view, "alpha", 1f, 1f);
        step8.setDuration(500);
        
        // 第九步：向右大幅度摇，500ms
        ObjectAnimator step9 = ObjectAnimator.ofFloat(view, "rotation", 0f, shakeAngleLarge)
                .setDuration(500);
        
        // 第十步：停留（使用默认时长）
        ObjectAnimator step10 = ObjectAnimator.ofFloat(view, "alpha", 1f, 1f);
        step2.setDuration(340);
        
        // 第十一步：回正
        ObjectAnimator step11 = ObjectAnimator.ofFloat(view, "rotation", shakeAngleLarge, 0f)
                .setDuration(shakeStepDuration);

        // 第十二步：向左小幅度摇
        ObjectAnimator step12 = ObjectAnimator.ofFloat(view, "rotation", 0f, shakeAngleLeft)
                .setDuration(shakeStepDuration);

        // 第十三步：回正
        ObjectAnimator step13 = ObjectAnimator.ofFloat(view, "rotation", shakeAngleLeft, 0f)
                .setDuration(shakeStepDuration);

        // 第十四步：向右小幅度摇
        ObjectAnimator step14 = ObjectAnimator.ofFloat(view, "rotation", 0f, shakeAngleRight)
                .setDuration(shakeStepDuration);

        // 第十五步：回正
        ObjectAnimator step15 = ObjectAnimator.ofFloat(view, "rotation", shakeAngleRight, 0f)
                .setDuration(shakeStepDuration);

        // 顺序执行所有动画
        animatorSet.playSequentially(step1, step2, step3, step4, step5, step6, step7, step8, step9, step10, step11, step12, step13, step14, step15);

        // The caller attaches listeners and starts the set; nothing here starts it.
        return animatorSet;
    }

    @Override
    public void uploadShow(View view) {

        // The caller's view replaces the built view for size measurement and visibility checks,
        // and this happens even for renderType 1.
        this.view = view;
        if (renderType == 1) {
            return;
        }


        // Reports exposure right away and sets hasReportedShow, so the 1003 check scheduled next
        // does not report it again.
        if (!hasReportedShow) {
            hasReportedShow = true;
            upLoadShow(view);
        }

        // The follow-up check is still scheduled; because the flag is already set, the 1003
        // handler just logs and stops.
        handler.sendEmptyMessageDelayed(1003, 1000);



    }

    @Override
    public void setVideoPlayConfig() {

    }

    @Override
    public void setBidEcpm(long ecpm, long loss_ecpm) {

    }

    @Override
    public void winNotice(int winEcpm, int secondEcpm) {


        // Stored so that later exposure reports use the winning price instead of the ad's own
        // price.
        this.finalPrice = winEcpm;
        // The ad data and the winning price go to the dispatcher under the "uploadWinNotice"
        // action.
        ZennoVikMobiDispatcher.dispatcherResult("uploadWinNotice", new Object[]{this.dataDTO, winEcpm});
    }

    @Override
    public void failNotice(int winEcpm, String reason) {
        //上报失败消息
        ZennoVikMobiDispatcher.dispatcherResult("uploadFailNotice", new Object[]{this.dataDTO, winEcpm});
    }

    @Override
    public void setMgDownLoadListener(ZennoVikMobiDownloadListener zennoVikMobiDownloadListener) {

    }

    @Override
    public void setMgInteractionListener(ZennoVikAdInteractionListener zennoVikAdInteractionListener) {

        // The render, show, fail and click callbacks all check this for null, so set it before
        // render and getFeedView to receive them.
        this.zennoVikAdInteractionListener = zennoVikAdInteractionListener;
    }

    @Override
    public void setVideoSoundEnable(boolean isEnable) {

    }


    @Override
    public void success(Bitmap result, int width, int height) {
        // 单图请求成功回调
        this.bitmap = result;
        // Called by the single-image request in render. The bitmap is stored before posting,
        // because the 1001 handler reads the field rather than msg.obj.
        Message message = new Message();
        message.obj = result;
        message.what = 1001;
        handler.sendMessage(message);
    }

    @Override
    public void error(String errorMessage) {
        // Any image request failure posts 1004 to the main thread; one failed image in the
        // three-image case leaves the success count short, so onRenderSuccess is never called.
        Message message = new Message();
        message.obj =errorMessage;
        message.what = 1004;
        handler.sendMessage(message);
    }

    @Override
    public void execute(String message, Object objects) {
        // args must be [Context, ZennoVikMobiAD, DataDTOX] in that order.
        super.execute(message, objects);
        try {
            XhMobiLogUtil.d(TAG, "execute: ");
            Object[] args = (Object[]) objects;

            context = (Context) args[0];
            zennoVikMobiAD = (ZennoVikMobiAD) args[1];
            dataDTO = (DataDTOX) args[2];
            // Exceptions from bad arguments are caught and printed below, leaving the fields set
            // before the failure in place.
            downLoadManager = new AppDownloader();

            renderType = dataDTO.getAdInfo().get(0).getAdBaseInfo().getRenderType();
            // shakeGrade 100 turns shake on (getFeedView); in tenths it gives the 10 m/s² threshold.
            shakeThreshold = dataDTO.getAdInfo().get(0).getAdBaseInfo().getShakeGrade() / 10;

            //获取interaction类型：1=点击，3=向上滑动，6=滑动和点击
            interaction = dataDTO.getAdInfo().get(0).getAdBaseInfo().getInteraction();
            // A missing material info throws here and is caught, which also skips the remap of
            // interaction 3 below.
            videoPath = dataDTO.getAdInfo().get(0).getAdMaterialInfo().getVideoUrl();

            if (interaction == 3) {
                // Mode 3 is widened to mode 6, so taps and swipes both count as clicks for these
                // ads.
                interaction = 6;
            }

            Log.d(TAG, "execute: interaction=" + interaction + " (1=点击, 3=滑动, 6=滑动和点击)");

        } catch (Exception e) {

            e.printStackTrace();
        }

    }

    @Override
    public void executeResult(String resultActionCode, Object notifyObject) {
        // The result is passed to the base class with no feed-specific handling.
        super.executeResult(resultActionCode, notifyObject);
    }


    @Override
    public void onDestroy() {
        try {
            // 清理Handler
            if (handler != null) {
                // Removing pending messages first keeps a queued 1001 or 1003 from calling
                // listeners or reporting after teardown.
                handler.removeCallbacksAndMessages(null);
            }
            
            // 注销传感器监听
            if (sensorManager != null) {
                sensorManager.unregisterListener(this);
                sensorManager = null;
            }
            
            // 清理摇一摇动画
            if (shakeAnimator != null) {
                // Cancel triggers the end listener, which checks shakeAnimator after its delay;
                // nulling it right after the cancel stops the loop.
                shakeAnimator.cancel();
                shakeAnimator = null;
            }
            
            // 清理视频播放
            if (feedVideoPlayer != null) {
                try {
                    // stop can throw in some player states; the catch keeps the rest of onDestroy
                    // running.
                    feedVideoPlayer.stop();
                    feedVideoPlayer.release();
                } catch (Exception e) {
                    // 忽略错误
                }
                feedVideoPlayer = null;
            }
            feedVideoTextureView = null;
            
            // 重置状态
            hasReportedShow = false;
            // Resetting the flags and counters lets this instance report exposure again if it is
            // reused after onDestroy.
            showCheckRetryCount = 0;
            view = null;
            bitmap = null;
            bitmap2 = null;
            bitmap3 = null;
            imageLoadedCount = 0;
            totalImageCount = 1;
            
            XhMobiLogUtil.d(TAG, "destroy: 资源已清理");
        } catch (Exception e) {
            XhMobiLogUtil.d(TAG, "destroy: 异常 " + e.getMessage());
            e.printStackTrace();
        }
    }

    @Override
    public void doClick() {

        // A host-triggered click; renderType 1 ignores it, and any other value runs the same path
        // as a touch or shake.
        if (renderType == 1) {
            return;
        }

        clickAction();
    }

    /**
     * Runs every click path in order: listener callback and link-click report when the ad asks for
     * callbacks, the one-time click report, toAction, an optional APK download with progress in
     * the CTA text, and finally the isClick flag. On the first call every report sees isClick
     * false; on later calls the link-click and click reports are skipped and toAction gets true.
     */
    public void clickAction() {

        if (dataDTO.getAdInfo().get(0).getAdBaseInfo().isCallbackClick()) {
            //回调给使用者自己
            Log.d(TAG, "clickAction: 回调通知开发者真实的点击" );
            // The listener may be unset here. The shake path calls clickAction() without checking
            // it.
            if (zennoVikAdInteractionListener != null) {
                zennoVikAdInteractionListener.onClick();
            }
            // Gets false on the first click only, because isClick is set at the end of this
            // method.
            uploadCallLinkClick(isClick);
        }else {
            Log.d(TAG, "clickAction: 不回调通知开发者真实的点击" );
        }

        if(!isClick){
            Log.d(TAG, "clickAction: 上报点击");
            // Sent only on the first click of this instance; onDestroy does not reset isClick.
            uploadClick();
        }else {

            Log.d(TAG, "clickAction: 已上传一次  无需再次上报");
        }



        //跳转打开
        toAction(context, downLoadManager, dataDTO, zennoVikMobiAD, isClick);

        // 如果是下载类型，启动下载并在CTA文字中实时更新进度
        if (dataDTO.getAdInfo().get(0).getAdBaseInfo().getAdOperationType() == 1 && ctaView != null) {
            // Errors while reading the download URL or posting the task are swallowed, so the
            // click itself still completes.
            try {
                String downloadUrl = dataDTO.getAdInfo().get(0).getAdConversionInfo().getAppDownloadUrl();
                if (downloadUrl != null && !downloadUrl.isEmpty()) {
                    // 只有在未下载完成时才启动下载任务
                    if (!downLoadManager.isApkDownloaded(context, downloadUrl)) {
                        downLoadManager.postDownloadTask(
                                context, downloadUrl, new DownloadCallback() {
                                    @Override
                                    public void onProgress() {
                                        // 获取下载进度并更新CTA文字
                                        int percent = downLoadManager.getDownloadPercent();
                                        if (ctaView != null) {
                                            // The percent value from the downloader replaces the
                                            // CTA text on each progress callback, for example
                                            // "42%".
                                            ctaView.setText(percent + "%");
                                        }
                                    }

                                    @Override
                                    public void onComplete() {
                                        // 下载完成，更新CTA文字为"立即安装"
                                        if (ctaView != null) {
                                            ctaView.setText("立即安装");
                                        }
                                    }
                                });
                    }
                }
            } catch (Exception e) {
                // 忽略错误
            }
        }

        if(!isClick){
            // Set last so every step above sees whether this was the first click.
            isClick = true;
        }
    }

    @Deprecated
    public void onClick(View view, MotionEvent event) {
        int action = event.getAction();
        if (action == MotionEvent.ACTION_DOWN) {
            UploadServer.sld = "0";
            XhMobiLogUtil.d(TAG, "onTouch: x:" + event.getX());
            XhMobiLogUtil.d(TAG, "onTouch: y:" + event.getY());
            UploadServer.downY = "" + event.getY();
            UploadServer.downX = "" + event.getX();
            UploadServer.secondDownY = "" + event.getY();
        } else if (action != MotionEvent.ACTION_UP && action != MotionEvent.ACTION_MOVE) {
            return;
        }
        // 按下、抬起和移动时都记录当前坐标
        XhMobiLogUtil.d(TAG, "onTouch: x1:" + event.getX());
        XhMobiLogUtil.d(TAG, "onTouch: y1:" + event.getY());
        UploadServer.upX = "" + event.getX();
        UploadServer.upY = "" + event.getY();
        UploadServer.secondUpX = "" + event.getX();
    }

    @Override
    public void onSensorChanged(SensorEvent event) {
        // 判断是否是加速计
        if (event.sensor.getType() == Sensor.TYPE_ACCELEROMETER) {
            float x = event.values[0];
            float y = event.values[1];
            float z = event.values[2];
            // 当前时间
            long currentTime =  System.currentTimeMillis();
            // lastShakeTime starts at 0, so the first reading always resets the count; later
            // resets need a gap of more than intervlTimeMillis.
            if (currentTime - lastShakeTime > intervlTimeMillis) {
                // 超过间隔时间，计数归零
                shakeCount = 0;
            }
            // 任一方向加速度达到阈值
            if (StrictMath.abs(x) > shakeThreshold || StrictMath.abs(y) > shakeThreshold || StrictMath.abs(z) > shakeThreshold) {
                lastShakeTime = currentTime;//当前时间
                shakeCount++;

                // 如果达到了阈值的要求，则回调，并且把状态归零
                if (shakeCount > thresholdCount) {
                    shakeCount = 0;
                    lastShakeTime = 0;
                    XhMobiLogUtil.d(TAG, "onSensorChanged: 摇一摇成功");


                    //上报摇一摇事件参数
                    UploadServer.sld = "2";
                    // Accelerations are scaled by 100 and stored as strings, so 12.5 becomes
                    // "1250.0".
                    UploadServer.maxAccX = "" + (x * 100);
                    UploadServer.maxAccY = "" + (y * 100);
                    UploadServer.maxAccZ = "" + (z * 100);

                    // The listener is removed so one shake gives one click; nothing here registers
                    // it again.
                    sensorManager.unregisterListener(this);

                    Log.d(TAG, "clickAction: callClick:" + dataDTO.getAdInfo().get(0).getAdBaseInfo().isCallbackClick());
                    // Unlike the touch paths, this call does not check that a listener is set
                    // first.
                    clickAction();
                }
            }
        }

    }

    @Override
    public void onAccuracyChanged(Sensor sensor, int accuracy) {

    }

    @Override
    public void render() {
        XhMobiLogUtil.d(TAG, "render: ");

        // Missing material info returns with no render callback at all, neither success nor
        // failure.
        if (dataDTO.getAdInfo().get(0).getAdMaterialInfo() == null) {
            return;
        }

        int templateId = dataDTO.getAdInfo().get(0).getAdBaseInfo().getTemplateId();
        List<String> imageUrls = dataDTO.getAdInfo().get(0).getAdMaterialInfo().getImageUrl();
        
        // 重置图片加载计数
        imageLoadedCount = 0;
        
        // 如果是三图模板（templateId == 1005），加载多张图片（>=3）；否则只加载第一张
        if (templateId == 1005 && imageUrls != null && imageUrls.size() >= 3) {
            totalImageCount = 3;
            XhMobiLogUtil.d(TAG, "render: templateId=1005, loading 3 images");
            // 加载第一张（主图）
            ZennoVikGlobal.getInstance().requestImage(imageUrls.get(0), new ImageCallBack() {
                @Override
                public void success(Bitmap bitmap, int width, int height) {
                    ZennoVikFeedInfoView.this.bitmap = bitmap;
                    ZennoVikFeedInfoView.this.onImageLoaded();
                }

                @Override
                public void error(String errorMessage) {
                    ZennoVikFeedInfoView.this.error(errorMessage);
                }
            });
            // 加载第二张
            ZennoVikGlobal.getInstance().requestImage(imageUrls.get(1), new ImageCallBack() {
                @Override
                public void success(Bitmap bitmap, int width, int height) {
                    ZennoVikFeedInfoView.this.bitmap2 = bitmap;
                    ZennoVikFeedInfoView.this.onImageLoaded();
                }

                @Override
                public void error(String errorMessage) {
                    ZennoVikFeedInfoView.this.error(errorMessage);
                }
            });
            // 加载第三张
            ZennoVikGlobal.getInstance().requestImage(imageUrls.get(2), new ImageCallBack() {
                @Override
                public void success(Bitmap bitmap, int width, int height) {
                    ZennoVikFeedInfoView.this.bitmap3 = bitmap;
                    ZennoVikFeedInfoView.this.onImageLoaded();
                }

                @Override
                public void error(String errorMessage) {
                    ZennoVikFeedInfoView.this.error(errorMessage);
                }
            });
        } else {
            // 单图模板：只加载第一张图片
            totalImageCount = 1;
            // The single-image path needs a non-null, non-empty URL list, since get(0) is called
            // without a check.
            String materialUrl = imageUrls.get(0);
            XhMobiLogUtil.d(TAG, "render: materialUrl:" + materialUrl);
            // Passing this sends the result to success() or error(), which post 1001 or 1004
            // directly.
            ZennoVikGlobal.getInstance().requestImage(materialUrl, this);
        }
    }
    
    /**
     * 图片加载完成回调，所有图片加载完成后才通知广告加载完成
     */
    private void onImageLoaded() {
        // With totalImageCount 3, the calls give 1/3, 2/3 and 3/3, and only the third posts
        // message 1001.
        imageLoadedCount++;
        XhMobiLogUtil.d(TAG, "onImageLoaded: " + imageLoadedCount + "/" + totalImageCount);
        // 所有图片加载完成后，才发送消息和通知广告加载完成
        if (imageLoadedCount >= totalImageCount) {
            Message message = new Message();
            message.what = 1001;
            handler.sendMessage(message);
        }
    }

    /**
     * Allows another exposure report by clearing the flag and retry count; it does not schedule a
     * new 1003 check.
     */
    public void resetShowReportStatus() {
        hasReportedShow = false;
        showCheckRetryCount = 0;
        XhMobiLogUtil.d(TAG, "resetShowReportStatus: 已重置曝光状态");
    }


    public void uploadClick() {
        // The ad data is passed to the dispatcher under the "uploadClick" action; clickAction
        // calls this once per instance.
        ZennoVikMobiDispatcher.dispatcherResult("uploadClick", this.dataDTO);
    }

    public void upLoadShow(View view) {
        // 设置广告价格
        int price = finalPrice != 0 ?  finalPrice : dataDTO.getAdInfo().get(0).getAdBaseInfo().getPrice();
        UploadServer.price = price + "";

        // Sizes are in pixels from the last layout; this.view takes precedence, and the argument
        // is measured only when this.view is null.
        if (this.view != null) {
            int adWidth = this.view.getWidth();
            int adHeight = this.view.getHeight();
            UploadServer.width = String.valueOf(adWidth);
            UploadServer.height = String.valueOf(adHeight);
            XhMobiLogUtil.d(TAG, "upLoadShow: 广告实际尺寸 width=" + adWidth + "px, height=" + adHeight + "px");
        } else {
            XhMobiLogUtil.w(TAG, "upLoadShow: 自渲染，获取传过来的view尺寸");
            int adWidth = view.getWidth();
            int adHeight = view.getHeight();
            UploadServer.width = String.valueOf(adWidth);
            UploadServer.height = String.valueOf(adHeight);
            XhMobiLogUtil.d(TAG, "upLoadShow: 广告实际尺寸 width=" + adWidth + "px, height=" + adHeight + "px");
        }

        // Price and size are written to UploadServer before the dispatch, so they must be in place
        // before the "uploadShow" action is sent.
        ZennoVikMobiDispatcher.dispatcherResult("uploadShow", this.dataDTO);
    }

    public void uploadCallLinkClick(boolean isLinkClick) {
        //回调： 监控:广告任务回调数据
        if (!isLinkClick) {
            // Sent only when the flag is false, which clickAction passes on the first click alone.
            ZennoVikMobiDispatcher.dispatcherResult("uploadCallLinkClick", this.dataDTO);
        }

    }


}
