/*
 * Animates a YdCircleView's angle linearly from its current value to 360, with pause and resume:
 * each frame sets the angle and stores the time left, and start() resumes from the view's angle
 * for that time.
 */
package unnamed;

import android.view.animation.Animation;
import android.view.animation.Transformation;

import com.wellatro.news.ui.widgets.YdCircleView;

public class CircleAngleAnimation extends Animation {

    public YdCircleView view;
    public float startAngle, endAngle;
    public long duration;
    public AnimationListener listener;

    public CircleAngleAnimation(YdCircleView view) {
        super();
        attach(view);
    }

    public void attach(YdCircleView view) {
        if (view != null) {
            this.view = view;
            startAngle = view.getAngle();
            endAngle = 360f;
        }
    }

    @Override
    public void setDuration(long msec) {
        super.setDuration(msec);
        this.duration = msec;
    }

    @Override
    public void setAnimationListener(AnimationListener animationListener) {
        super.setAnimationListener(animationListener);
        this.listener = animationListener;
    }

    public void start() {
        // A finished run leaves the remaining duration at 0, so it cannot be started again.
        if (view == null || duration <= 0) {
            return;
        }
        this.setDuration(duration);
        startAngle = view.getAngle();
        super.setAnimationListener(listener);
        view.startAnimation(this);
    }

    public void reset() {
        if (view.getAnimation() == this) {
            // Detached first so that cancelling sends the listener no callbacks; the field keeps
            // it for the next start().
            super.setAnimationListener(null);
            cancel();
            view.clearAnimation();
        }
    }

    @Override
    public void applyTransformation(float interpolatedTime, Transformation t) {
        float angle = startAngle + (endAngle - startAngle) * interpolatedTime;
        view.setAngle(angle);
        // E.g. a 1000 ms run stopped at interpolatedTime 0.25 keeps 750 ms for the resume.
        duration = (long) (getDuration() * (1 - interpolatedTime));
    }
}
