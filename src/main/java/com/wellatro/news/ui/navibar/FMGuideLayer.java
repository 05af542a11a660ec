/*
 * Shows an overlay guide around a target view with two Lottie animations, but not when the hosting
 * activity was opened from a push or deep link. tryShowFMGuideLayer runs the entry check, then
 * posts showFMGuideLayer to the target's UI queue. showFMGuideLayer inflates both animation views,
 * attaches them to a GuideLayer built around the target, and hides the layer when the second
 * animation ends or is cancelled. Each time it is shown, it clears the global flag that asks for
 * this guide.
 */
package com.wellatro.news.ui.navibar;

import com.jalrelia.wellatro.R;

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

/**
 * Desc 音频导流提示
 */
public class FMGuideLayer {
    /**
     * The view the guide is built around, and the source of the context; when null,
     * tryShowFMGuideLayer does nothing.
     */
    public final View vTarget;

    public FMGuideLayer(View v) {
        vTarget = v;
    }

    public void tryShowFMGuideLayer(View.OnClickListener listener) {
        if (vTarget == null) {
            return;
        }

        // push 或 deeplink 进入时不弹
        Context ctx = vTarget.getContext();
        // Only this base activity type can report push or deep-link entry, so any other context
        // goes on to show the guide.
        if (ctx instanceof HipuBaseAppCompatActivity) {
            HipuBaseAppCompatActivity act = (HipuBaseAppCompatActivity) ctx;
            if (act.isPush() || act.isDeepLink()) {
                return;
            }
        }

        // Posting defers building the layer to a later run of the UI thread queue rather than
        // doing it inside the caller.
        vTarget.post(new Runnable() {
            @Override
            public void run() {
                showFMGuideLayer(listener);
            }
        });
    }

    /**
     * Has none of tryShowFMGuideLayer's checks, so vTarget must be non-null when this is called
     * directly.
     */
    public final void showFMGuideLayer(View.OnClickListener listener) {
        Context ctx = vTarget.getContext();

        View guideTag = LayoutInflater.from(ctx).inflate(R.layout.ic_fm_cat_ani, null);
        final LottieAnimationView vAnim1 = guideTag.findViewById(R.id.vAnimation);
        // The first animation loops forever and never ends by itself; only the cancel calls below
        // stop it.
        vAnim1.setRepeatCount(ValueAnimator.INFINITE);

        View guideCat = LayoutInflater.from(ctx).inflate(R.layout.ic_fm_tag_ani, null);
        final LottieAnimationView vAnim2 = guideCat.findViewById(R.id.vAnimation);

        // The first view is placed at the target's centre and the second above it, with a 20 dp
        // value converted to pixels.
        final GuideLayer guideLayer = new GuideLayer.Builder(ctx)
                .target(vTarget)
                .clickExit(false)
                .shape(GuideLayer.Shape.CIRCULAR)
                .radius(0)
                .addCustomGuideView(guideTag, new LayerParams(LayerParams.Direction.CENTER))
                .addCustomGuideView(guideCat, new LayerParams(LayerParams.Direction.TOP, 0, DensityUtil.dp2px(20.0f)))
                .exitListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Cancelling vAnim2 here also fires its onAnimationCancel, which calls
                        // hide(true) on the layer again.
                        vAnim1.cancelAnimation();
                        vAnim2.cancelAnimation();
                    }
                })
                .build();
        guideLayer.show();

        // Hiding on both end and cancel removes the layer whether the animation finishes or is
        // stopped by a tap or the exit listener.
        vAnim2.addAnimatorListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                guideLayer.hide(true);
            }

            @Override
            public void onAnimationCancel(Animator animation) {
                guideLayer.hide(true);
            }
        });
        vAnim2.addAnimatorUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {

            }
        });
        // Runs the caller's listener (if any) first, then cancels both animations; the cancel of
        // vAnim2 is what hides the layer.
        vAnim2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onClick(v);
                }
                vAnim1.cancelAnimation();
                vAnim2.cancelAnimation();
            }
        });
        // Listeners are attached before playback starts, so no end or cancel event can be missed.
        vAnim1.playAnimation();
        vAnim2.playAnimation();

        // Cleared as soon as the guide is shown, not when it is dismissed.
        GlobalConfig.getInstance().setTabFmGuideNeedShow(false);
    }
}
