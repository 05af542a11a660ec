package com.wellatro.ad.ui.widget;

import android.view.View;
import android.view.animation.Animation;

/**
 * A circle view and its animation, which LoopAnimationListener starts again each time it ends.
 */
public class CircleAnimationHolder {
    public final View circleView;
    public final Animation animation;

    public CircleAnimationHolder(View circleView, Animation animation) {
        this.circleView = circleView;
        this.animation = animation;
    }
}
