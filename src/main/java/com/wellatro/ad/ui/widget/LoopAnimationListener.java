/*
 * Restarts a holder's animation on its circle view each time a watched animation ends, which keeps
 * it looping; repeat events are only logged.
 */
package com.wellatro.ad.ui.widget;

import android.view.animation.Animation;

import com.wellatro.news.util.LogUtils;

public class LoopAnimationListener implements Animation.AnimationListener {
    public final CircleAnimationHolder holder;

    public LoopAnimationListener(CircleAnimationHolder holder) {
        this.holder = holder;
    }

    @Override
    public void onAnimationStart(Animation animation) {
        // Nothing
    }

    @Override
    public void onAnimationEnd(Animation animation) {
        // Restarts the holder's stored animation, not the ended argument, so the loop continues
        // even if another animation reported the end.
        holder.circleView.startAnimation(holder.animation);
    }

    @Override
    public void onAnimationRepeat(Animation animation) {
        LogUtils.d("anim", "repeat");
    }
}
