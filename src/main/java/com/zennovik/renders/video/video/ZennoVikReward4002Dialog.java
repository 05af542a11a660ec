/*
 * Shows a transparent, non-cancelable dialog with an app logo, title, description, claim button
 * and bottom button, plus an icon that shakes in a loop. The dialog has two states. In the initial
 * state A the bottom button reports onCruelExit, and after switchToStateB it reports onCloseAd;
 * either way the dialog then dismisses. The claim button only reports onTriggerClaim. The caller
 * drives the countdown through updateRemainTime and updateButtonText. Views are bound in onCreate,
 * so those methods and switchToStateB need the dialog shown first, and setShakeEnabled only
 * matters before that.
 */
package com.zennovik.renders.video.video;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.zennovik.R;

public class ZennoVikReward4002Dialog extends Dialog implements View.OnClickListener {

    private static final String TAG = "Reward4002Dialog";

    /**
     * Used both for Glide loading and for PackageManager lookups of the deep-link icon.
     */
    private Context context;

    // 创意文案
    private String logoUrl;
    private String appTitle;
    private String desc;
    private String deeplinkUrl;

    // 视图引用
    private TextView tv_title;
    private TextView tv_subtitle;
    private TextView tv_hint;
    private TextView tv_remain_time;
    private TextView tv_congrats;
    private TextView tv_can_close;
    private TextView tv_bottom_btn;
    private TextView tv_btn_text;

    private RelativeLayout rl_claim_btn;
    private ImageView iv_logo;
    private ImageView iv_shake_icon;

    // 创意文案视图
    private TextView tv_app_title;
    private TextView tv_desc;

    // 晃动动画
    private Animator shakeAnim;

    // 状态标记：false=A状态(初始), true=B状态
    private boolean isStateB = false;

    // 是否启用晃动动画
    private boolean shakeEnabled = true;

    // 回调接口
    public interface DialogCallback {
        void onTriggerClaim();
        void onCloseAd();
        void onCruelExit();
    }

    private DialogCallback callback;

    public ZennoVikReward4002Dialog(@NonNull Context context,
                                   String logoUrl,
                                   String appTitle,
                                   String desc,
                                   String deeplinkUrl,
                                   DialogCallback callback) {
        super(context, android.R.style.Theme_Translucent_NoTitleBar);
        this.context = context;
        this.logoUrl = logoUrl;
        this.appTitle = appTitle;
        this.desc = desc;
        this.deeplinkUrl = deeplinkUrl;
        this.callback = callback;
        Log.d(TAG, "ZennoVikReward4002Dialog: logoUrl:"+logoUrl);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // 设置窗口属性
        if (getWindow() != null) {
            getWindow().setBackgroundDrawableResource(android.R.color.transparent);
            // A dim of 0 leaves the screen behind the dialog undarkened.
            getWindow().setDimAmount(0f); // 设置窗口背景变暗程度为0
        }

        setContentView(R.layout.xh_reward_4002_dialog);
        setCanceledOnTouchOutside(false);
        // With both set to false, neither the back key nor an outside touch closes the dialog,
        // leaving the bottom button or the caller's dismiss.
        setCancelable(false);

        // 初始化视图
        tv_title = findViewById(R.id.tv_4002_title);
        tv_subtitle = findViewById(R.id.tv_4002_subtitle);
        tv_hint = findViewById(R.id.tv_4002_hint);
        tv_remain_time = findViewById(R.id.tv_4002_remain_time);
        tv_congrats = findViewById(R.id.tv_4002_congrats);
        tv_can_close = findViewById(R.id.tv_4002_can_close);
        tv_bottom_btn = findViewById(R.id.tv_4002_bottom_btn);
        tv_btn_text = findViewById(R.id.tv_4002_btn_text);
        rl_claim_btn = findViewById(R.id.rl_4002_claim_btn);
        iv_logo = findViewById(R.id.iv_4002_logo);
        iv_shake_icon = findViewById(R.id.iv_4002_shake_icon);

        // 初始化创意文案视图
        tv_app_title = findViewById(R.id.tv_4002_app_title);
        tv_desc = findViewById(R.id.tv_4002_desc);

        // 设置点击监听
        rl_claim_btn.setOnClickListener(this);
        tv_bottom_btn.setOnClickListener(this);

        // 加载logo图标（Glide圆角处理；网络图标识为空时回退 deeplink）
        if (logoUrl != null && !logoUrl.isEmpty()) {
            // RoundedCorners takes a radius in pixels, so 500 fully rounds the short side of any
            // image up to 1000 px.
            RequestOptions requestOptions = new RequestOptions()
                    .transform(new RoundedCorners(500));
            Glide.with(context).load(logoUrl).apply(requestOptions).into(iv_logo);
        } else if (deeplinkUrl != null && !deeplinkUrl.isEmpty()) {
            // 从deeplink加载图标
            loadIconFromDeeplink();
        }

        // 设置创意文案
        if (appTitle != null) {
            tv_app_title.setText(appTitle);
        }
        if (desc != null) {
            tv_desc.setText(desc);
        }

        // 开始晃动动画
        if (shakeEnabled) {
            startShakeAnimation();
        } else {
            iv_shake_icon.setVisibility(View.GONE);
        }
    }

    /**
     * 从deeplink加载应用图标作为logo（fallback方案）
     */
    private void loadIconFromDeeplink() {
        try {
            // resolveActivity finds the activity that would open the deep link and returns null
            // when none exists. Any exception, such as an unknown package, is logged and leaves
            // the logo unchanged.
            Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(deeplinkUrl));
            ResolveInfo resolveInfo = context.getPackageManager().resolveActivity(intent, 0);
            if (resolveInfo != null) {
                Drawable icon = context.getPackageManager().getApplicationIcon(resolveInfo.activityInfo.packageName);
                iv_logo.setImageDrawable(icon);
            }
        } catch (Exception e) {
            Log.e(TAG, "loadIconFromDeeplink: " + e.getMessage());
        }
    }

    /**
     * 晃动动画（18°幅度，7帧序列）
     */
    private Animator createShakeAnimation(View target) {
        // The seven steps swing through -18, 18, -12, 12, -6, 6 and back to 0 degrees, in
        // 100+100+80+80+60+60+50 = 530 ms.
        float amplitude = 18f;

        ObjectAnimator a1 = ObjectAnimator.ofFloat(target, "rotation", 0, -amplitude).setDuration(100);
        ObjectAnimator a2 = ObjectAnimator.ofFloat(target, "rotation", -amplitude, amplitude).setDuration(100);
        ObjectAnimator a3 = ObjectAnimator.ofFloat(target, "rotation", amplitude, -amplitude * 2 / 3).setDuration(80);
        ObjectAnimator a4 = ObjectAnimator.ofFloat(target, "rotation", -amplitude * 2 / 3, amplitude * 2 / 3).setDuration(80);
        ObjectAnimator a5 = ObjectAnimator.ofFloat(target, "rotation", amplitude * 2 / 3, -amplitude / 3).setDuration(60);
        ObjectAnimator a6 = ObjectAnimator.ofFloat(target, "rotation", -amplitude / 3, amplitude / 3).setDuration(60);
        ObjectAnimator a7 = ObjectAnimator.ofFloat(target, "rotation", amplitude / 3, 0).setDuration(50);

        AnimatorSet shakeSet = new AnimatorSet();
        shakeSet.playSequentially(a1, a2, a3, a4, a5, a6, a7);

        return shakeSet;
    }

    private void startShakeAnimation() {
        // One AnimatorSet is built per call, and the listener restarts that same set.
        shakeAnim = createShakeAnimation(iv_shake_icon);
        shakeAnim.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                super.onAnimationEnd(animation);
                // 1.5秒停顿后再次循环
                iv_shake_icon.postDelayed(() -> {
                    if (shakeAnim != null) {
                        // Reset to upright so each run starts from the 0 degrees its first step
                        // assumes.
                        iv_shake_icon.setRotation(0f);
                        shakeAnim.start();
                    }
                }, 1500);
            }

            @Override
            public void onAnimationCancel(Animator animation) {
                super.onAnimationCancel(animation);
                // A cancel can stop the icon mid-swing, so it is put back upright.
                iv_shake_icon.setRotation(0f);
            }
        });
        shakeAnim.start();
    }

    /**
     * 领取动作
     */
    private void onClaimAction() {
        // A claim neither dismisses nor changes state; the caller reacts through the callback.
        if (callback != null) {
            callback.onTriggerClaim();
        }
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.rl_4002_claim_btn) {
            onClaimAction();
        } else if (id == R.id.tv_4002_bottom_btn) {
            if (isStateB) {
                // B状态：关闭广告
                if (callback != null) {
                    callback.onCloseAd();
                }
            } else {
                // A状态：残忍退出
                if (callback != null) {
                    callback.onCruelExit();
                }
            }
            // Runs after the callback in both states, so the callback sees the dialog still
            // showing.
            dismiss();
        }
    }

    @Override
    public void dismiss() {
        // Cancel and clear the animation before dismissing, so no posted restart runs on the
        // closed dialog.
        if (shakeAnim != null) {
            shakeAnim.cancel();
            shakeAnim = null;
        }
        super.dismiss();
    }

    /**
     * 切换到B状态
     */
    public void switchToStateB() {
        isStateB = true;

        // 隐藏A状态元素
        tv_title.setVisibility(View.GONE);
        tv_subtitle.setVisibility(View.GONE);
        tv_hint.setVisibility(View.GONE);
        tv_remain_time.setVisibility(View.GONE);

        // 显示B状态元素 — 底部区域视觉不变
        tv_congrats.setVisibility(View.VISIBLE);
        tv_can_close.setVisibility(View.VISIBLE);
        tv_btn_text.setText("再次访问");
        tv_bottom_btn.setText("关闭广告");
    }

    /**
     * 检查是否处于B状态
     */
    public boolean isInStateB() {
        return isStateB;
    }

    /**
     * 设置是否启用晃动动画
     */
    public void setShakeEnabled(boolean enabled) {
        // Has effect only before onCreate; afterwards the animation has already started or the
        // icon is already hidden.
        this.shakeEnabled = enabled;
    }

    /**
     * 更新按钮文字
     */
    public void updateButtonText(String text) {
        // Writes the same label that switchToStateB sets, so a call after the switch replaces
        // "再次访问".
        tv_btn_text.setText(text);
    }

    /**
     * 更新残忍退出区剩余时间
     */
    public void updateRemainTime(int seconds) {
        // A count of 0 or less, or any count once in state B, hides the line. For example, 5 shows
        // "还需浏览 5 秒即可提前领取奖励".
        if (seconds <= 0 || isStateB) {
            tv_remain_time.setVisibility(View.GONE);
        } else {
            tv_remain_time.setVisibility(View.VISIBLE);
            tv_remain_time.setText("还需浏览 " + seconds + " 秒即可提前领取奖励");
        }
    }
}
