/*
 * Shows a one-time guide overlay around a target view, with two Lottie animations.
 * tryShowGuideLayer checks a GlobalConfig flag and skips activities opened by push or deep link.
 * It then clears the flag and posts showGuideLayer to the view. showGuideLayer builds a GuideLayer
 * with three custom views, starts both animations, and hides the layer when the second animation
 * ends or is cancelled.
 */
package com.wellatro.news.ui.navibar.novel.guide;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;

import com.airbnb.lottie.LottieAnimationView;
import com.wellatro.customwidgets.view.guidelayer.GuideLayer;
import com.wellatro.customwidgets.view.guidelayer.LayerParams;
import com.wellatro.news.preference.GlobalConfig;
import com.wellatro.news.ui.HipuBaseAppCompatActivity;
import com.wellatro.news.util.DensityUtil;

public class NovelGuideLayer {

    public static void tryShowGuideLayer(final View vTarget, final View.OnClickListener listener) {
        if (!GlobalConfig.getInstance().needShowNovelGuideLayer()) {
            return;
        }
        Context context = vTarget.getContext();
        if (context instanceof HipuBaseAppCompatActivity) {
            HipuBaseAppCompatActivity activity = (HipuBaseAppCompatActivity) context;
            // Returning here leaves the flag set, so the guide can still appear on a later
            // ordinary launch.
            if (activity.isPush() || activity.isDeepLink()) {
                return;
            }
        }
        //只弹一次
        GlobalConfig.getInstance().setShowNovelGuideLayer(false);
        // The flag is cleared before posting, so a repeated call returns early even before the
        // posted task runs.
        vTarget.post(new Runnable() {
            @Override
            public void run() {
                showGuideLayer(vTarget, listener);
            }
        });
    }

    public static void showGuideLayer(View vTarget, final View.OnClickListener listener) {
        Context context = vTarget.getContext();
        View centerView = LayoutInflater.from(context).inflate(2131559963, null);
        View leftToRightView = LayoutInflater.from(context).inflate(2131559965, null);
        final LottieAnimationView vAnim1 = leftToRightView.findViewById(2131362084);
        // With infinite repeat this animation never ends on its own; only cancelAnimation stops
        // it.
        vAnim1.setRepeatCount(ValueAnimator.INFINITE);
        View rightToLeftView = LayoutInflater.from(context).inflate(2131559964, null);
        // Both layouts use the same view id, so each lookup is scoped to its own inflated root.
        final LottieAnimationView vAnim2 = rightToLeftView.findViewById(2131362084);
        final GuideLayer guideLayer = new GuideLayer.Builder(context)
                .target(vTarget)
                .clickExit(false)
                .shape(GuideLayer.Shape.CIRCULAR)
                .radius(0)
                .addCustomGuideView(centerView, new LayerParams(LayerParams.Direction.CENTER))
                .addCustomGuideView(leftToRightView, new LayerParams(LayerParams.Direction.CENTER, 0, DensityUtil.dp2px(-5)))
                .addCustomGuideView(rightToLeftView, new LayerParams(LayerParams.Direction.TOP, 0, DensityUtil.dp2px(-20)))
                .exitListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        vAnim1.cancelAnimation();
                        vAnim2.cancelAnimation();
                    }
                })
                .build();
        guideLayer.show();
        // Cancelling vAnim2 hides the layer, so both click handlers close the overlay through this
        // listener.
        vAnim2.addAnimatorListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationCancel(Animator animation) {
                guideLayer.hide(true);
            }

            @Override
            public void onAnimationEnd(Animator animation) {
                guideLayer.hide(true);
            }
        });
        // Tapping the looping animation forwards the click to the caller first, then cancels both
        // animations, which hides the layer.
        vAnim1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onClick(v);
                }
                vAnim1.cancelAnimation();
                vAnim2.cancelAnimation();
            }
        });
        vAnim1.playAnimation();
        vAnim2.playAnimation();
    }
}
