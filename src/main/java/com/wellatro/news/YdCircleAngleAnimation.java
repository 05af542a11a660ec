/*
 * Records the time left in lastTime on every frame. pause stops the animation, and resume restarts
 * it from the circle's current angle for only that remaining time. The listener is kept in its own
 * field so pause can detach it without losing it.
 */
package com.wellatro.news;

import android.view.animation.Animation;
import android.view.animation.Transformation;

import com.wellatro.news.ui.widgets.YdCircleView;

/**
 * Animates the angle of a {@link YdCircleView} from its current angle up to 360
 * degrees. The animation can be paused and later resumed for the remaining time.
 */
public class YdCircleAngleAnimation extends Animation {
    public float oldAngle;
    public float newAngle;

    public long lastTime;

    public YdCircleView mCircle;
    public AnimationListener mListener;

    public YdCircleAngleAnimation(YdCircleView circle) {
        setCircleView(circle);
    }

    @Override
    public void applyTransformation(float interpolatedTime, Transformation transformation) {
        // Interpolates linearly. With oldAngle 90 and interpolatedTime 0.5, the circle is set to
        // 90 + 270 × 0.5 = 225.
        float angle = oldAngle + ((newAngle - oldAngle) * interpolatedTime);
        mCircle.setAngle(angle);
        // With a 4000 ms duration at interpolatedTime 0.25, lastTime becomes 3000.
        lastTime = (long) (getDuration() * (1 - interpolatedTime));
    }

    @Override
    public void setDuration(long durationMillis) {
        super.setDuration(durationMillis);
        lastTime = durationMillis;
    }

    public void pause() {
        if (mCircle.getAnimation() != this) {
            return;
        }
        // Detaching first keeps the end callback that cancel can fire away from the caller's
        // listener; resume reattaches it.
        super.setAnimationListener(null);
        cancel();
        mCircle.clearAnimation();
    }

    public void resume() {
        // Does nothing once a run has finished, because lastTime is then 0.
        if (mCircle == null || lastTime <= 0) {
            return;
        }
        setDuration(lastTime);
        oldAngle = mCircle.getAngle();
        super.setAnimationListener(mListener);
        mCircle.startAnimation(this);
    }

    public void setCircleView(YdCircleView circle) {
        if (circle == null) {
            return;
        }
        mCircle = circle;
        oldAngle = circle.getAngle();
        newAngle = 360;
    }

    @Override
    public void setAnimationListener(AnimationListener listener) {
        super.setAnimationListener(listener);
        mListener = listener;
    }
}
