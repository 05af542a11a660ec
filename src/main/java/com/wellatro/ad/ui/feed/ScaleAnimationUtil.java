/*
 * Animates a view enlarged by the ratio of screen height to its layout height, in two phases. The
 * view first holds at that scale. It then shrinks back to normal size while a PointF moves from
 * the origin toward a target, and each frame goes to the listener. startAnimation builds and
 * starts the full sequence, and through generateScaleAnimation it also prepares a standalone
 * shrink set. stopStayScaleAnimation ends the hold early and, unless the reason is an H5 click,
 * starts that standalone set. The boolean fields are shared between the animator callbacks so they
 * can tell a normal finish from an early stop.
 */
package com.wellatro.ad.ui.feed;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.animation.TypeEvaluator;
import android.animation.ValueAnimator;
import android.graphics.PointF;
import android.view.View;

import com.wellatro.ad.ui.event.AdScaleShowEvent;
import com.wellatro.ad.util.ScaleViewUtil;
import com.wellatro.news.util.DensityUtil;

import org.greenrobot.eventbus.EventBus;

public class ScaleAnimationUtil {
    /**
     * Standalone shrink-and-move set built by generateScaleAnimation; only stopStayScaleAnimation
     * starts it.
     */
    public AnimatorSet animatorScaleSet;
    public AnimatorSet animatorSet;
    /**
     * When set, it replaces the end point of every point animation; see TranslateEvaluator.
     */
    public PointF imagePoint;
    public ScaleAnimationListener scaleAnimationListener;
    public int stopScene = ScaleViewUtil.STOP_DEFAULT;
    public boolean isClickToH5;
    /**
     * True from the start to the end of the hold-phase X animator; stopStayScaleAnimation acts
     * only while it is true.
     */
    public boolean stayAnimationIsRunning;
    /**
     * Set when the hold is ended early, so the main set's point animator skips its normal finish
     * once and then clears the flag.
     */
    public boolean stopStayAnimation;

    public ScaleAnimationUtil() {
    }

    public void setScaleAnimationListener(ScaleAnimationListener scaleAnimationListener) {
        this.scaleAnimationListener = scaleAnimationListener;
    }

    public void setImagePoint(PointF imagePoint) {
        this.imagePoint = imagePoint;
    }

    public void stopStayScaleAnimation(int stopScene){
        this.stopScene = stopScene;
        // isClickToH5 is reset from the reason on every call, even when nothing is running.
        isClickToH5 = stopScene == ScaleViewUtil.STOP_CLICK_H5;
        if(animatorSet != null && animatorSet.isRunning() && this.stayAnimationIsRunning){
            stopStayAnimation = true;
            // Ending the set also ends its pending shrink and point animators, whose end callback
            // then sees stopStayAnimation and returns early.
            animatorSet.end();
            // After an H5 click no shrink is replayed; otherwise the separate set shrinks the view
            // again from full scale.
            if(!isClickToH5){
                if (animatorScaleSet != null) {
                    animatorScaleSet.start();
                }
            }
        }
    }

    /**
     * The point moves to (transaleX, translateY). stayDuration is the hold time and durationTime
     * the shrink time, both in ms. With a screen height of 2000 px and a view height of 500, scale
     * is 4: the view holds at 4× and then shrinks from 4 to 1.
     */
    public void startAnimation(View animationView,float transaleX,float translateY,int stayDuration,int durationTime){
        if(animationView == null)
            return;
        // Built first so that animatorScaleSet already exists before the hold can be stopped.
        generateScaleAnimation(animationView,transaleX,translateY,durationTime);
        float scale = (float) DensityUtil.getRealSize().y / animationView.getLayoutParams().height;
        // This overwrites the pivot that generateScaleAnimation just set, so both sets scale about
        // this point; for a 1080 px wide screen that is 540 px minus 15 dp.
        animationView.setPivotX(DensityUtil.getScreenWidth() / 2f - DensityUtil.dp2px(15f));
        // Start and end values are equal, so this holds the view at scale for stayDuration instead
        // of changing it.
        ObjectAnimator objectAnimatorScaleX = ObjectAnimator.ofFloat(animationView, View.SCALE_X, scale, scale);
        objectAnimatorScaleX.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationStart(Animator animation) {
                stayAnimationIsRunning = true;
            }

            @Override
            public void onAnimationEnd(Animator animation) {
                stayAnimationIsRunning = false;
                // The scale-video end report is skipped only for an H5 click, while the show-end
                // event is posted in every case.
                if(!isClickToH5){
                    ScaleViewUtil.newInstance().reportScaleVideoEnd(true);
                }
                EventBus.getDefault().post(new AdScaleShowEvent(AdScaleShowEvent.SHOW_END));
            }
        });
        ObjectAnimator objectAnimatorScaleY = ObjectAnimator.ofFloat(animationView, View.SCALE_Y, scale, scale);
        objectAnimatorScaleX.setDuration(stayDuration);
        objectAnimatorScaleY.setDuration(stayDuration);

        //还原
        ObjectAnimator objectAnimatorX = ObjectAnimator.ofFloat(animationView, View.SCALE_X, scale, 1);
        ObjectAnimator objectAnimatorY = ObjectAnimator.ofFloat(animationView, View.SCALE_Y, scale, 1);
        objectAnimatorX.setDuration(durationTime);
        objectAnimatorY.setDuration(durationTime);
        // The moving point is only handed to the listener each frame; this class never translates
        // the view itself.
        ValueAnimator valueAnimator = ValueAnimator.ofObject(new TranslateEvaluator(),new PointF(0f,0f),new PointF(transaleX,translateY));
        valueAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                if(scaleAnimationListener != null){
                    scaleAnimationListener.animationUpdate(animation);
                }
            }
        });
        valueAnimator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationStart(Animator animation) {

            }

            @Override
            public void onAnimationEnd(Animator animation) {
                // On the early-stop path, the playing flag is cleared here only for an H5 click;
                // otherwise the standalone shrink set clears it when it finishes.
                if(stopStayAnimation){
                    stopStayAnimation = false;
                    if(isClickToH5){
                        ScaleViewUtil.newInstance().setAnimationPlaying(false);
                    }
                    return;
                }
                ScaleViewUtil.newInstance().setAnimationPlaying(false);
                if(scaleAnimationListener != null){
                    scaleAnimationListener.animationEnd(isClickToH5);
                }
            }

            @Override
            public void onAnimationCancel(Animator animation) {

            }

            @Override
            public void onAnimationRepeat(Animator animation) {

            }
        });
        valueAnimator.setDuration(durationTime);
        animatorSet = new AnimatorSet();
        animatorSet.play(objectAnimatorScaleX).with(objectAnimatorScaleY);
        // Hold X and Y run together; the point animation and the shrink X/Y start together once
        // the hold X animator ends.
        animatorSet.play(valueAnimator).with(objectAnimatorX).with(objectAnimatorY).after(objectAnimatorScaleX);
        animatorSet.start();
    }

    /**
     * Builds the shrink-and-move set but does not start it. Its end callback clears the playing
     * flag and passes the isClickToH5 value current at that moment.
     */
    public final void generateScaleAnimation(final View animationView,float transaleX,float translateY,int durationTime){
        if(animationView == null){
            return;
        }
        float scale = (float) DensityUtil.getRealSize().y /animationView.getLayoutParams().height;
        animationView.setPivotX(DensityUtil.getScreenWidth() /scale);
        ObjectAnimator objectAnimatorX = ObjectAnimator.ofFloat(animationView, View.SCALE_X, scale, 1);
        ObjectAnimator objectAnimatorY = ObjectAnimator.ofFloat(animationView, View.SCALE_Y, scale, 1);
        objectAnimatorX.setDuration(durationTime);
        objectAnimatorY.setDuration(durationTime);
        ValueAnimator valueAnimator = ValueAnimator.ofObject(new TranslateEvaluator(),new PointF(0f,0f),new PointF(transaleX,translateY));
        valueAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                if(scaleAnimationListener != null){
                    scaleAnimationListener.animationUpdate(animation);
                }
            }
        });
        valueAnimator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationStart(Animator animation) {

            }

            @Override
            public void onAnimationEnd(Animator animation) {
                ScaleViewUtil.newInstance().setAnimationPlaying(false);
                if(scaleAnimationListener != null){
                    scaleAnimationListener.animationEnd(isClickToH5);
                }
            }

            @Override
            public void onAnimationCancel(Animator animation) {

            }

            @Override
            public void onAnimationRepeat(Animator animation) {

            }
        });
        valueAnimator.setDuration(durationTime);
        animatorScaleSet = new AnimatorSet();
        animatorScaleSet.play(valueAnimator).with(objectAnimatorX).with(objectAnimatorY);
    }

    /**
     * Interpolates linearly toward imagePoint when it is set, so the target can change mid-run;
     * from (0,0) toward (100,40), fraction 0.25 gives (25,10).
     */
    public class TranslateEvaluator implements TypeEvaluator<PointF> {

        @Override
        public PointF evaluate(float fraction, PointF startValue, PointF endValue) {
            PointF newPoint;
            float transX = imagePoint == null ? endValue.x : imagePoint.x;
            float transY = imagePoint == null ? endValue.y : imagePoint.y;
            newPoint = new PointF();
            newPoint.x = startValue.x + (transX - startValue.x) * fraction;
            newPoint.y = startValue.y + (transY - startValue.y) * fraction;
            return newPoint;
        }
    }

    /**
     * animationUpdate fires on each frame of the point animation, and animationEnd at its normal
     * finish, with whether the stop came from an H5 click.
     */
    public interface ScaleAnimationListener{
        void animationUpdate(ValueAnimator valueAnimator);

        void animationEnd(boolean clickToH5);
    }
}
