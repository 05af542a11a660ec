/*
 * Builds property animators for the interest-selection views: a one-shot press pulse, a shrink-in
 * scale, an endless square orbit by translation, and a width and height tween applied to several
 * views at once. Only clickAnimation starts its animator. The others return it unstarted, so
 * callers can add listeners or start it later, for example through changeAnimatorState. Point
 * carries the corner coordinates and WidthAndHeight carries the interpolated sizes between the
 * builders, their evaluator and their listener.
 */
package com.wellatro.news.ui.interestsplash.util;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.animation.TypeEvaluator;
import android.animation.ValueAnimator;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.LinearInterpolator;

import androidx.annotation.IntDef;

import com.wellatro.news.util.DensityUtil;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

public class InterestAnimationUtils {
    /**
     * Source-retained constants, checked only by lint, naming the action that changeAnimatorState
     * applies to an animator.
     */
    @Retention(RetentionPolicy.SOURCE)
    @IntDef({AnimatorState.START, AnimatorState.RESUME, AnimatorState.PAUSE, AnimatorState.CANCEL})
    public @interface AnimatorState {
        int START = 0;
        int RESUME = 1;
        int PAUSE = 2;
        int CANCEL = 3;
    }

    /**
     * Source-retained names for the values 0 to 3, which match the corner indices that getAnimator
     * accepts as its start position.
     */
    @Retention(RetentionPolicy.SOURCE)
    @IntDef({FOURSIDES.ZERO, FOURSIDES.ONE, FOURSIDES.TWO, FOURSIDES.THREE})
    public @interface FOURSIDES {
        int ZERO = 0;
        int ONE = 1;
        int TWO = 2;
        int THREE = 3;
    }

    /**
     * Starts at once and returns the running set so the caller can cancel it. The four evenly
     * spaced keyframes over 250 ms grow the view to 110% in about the first third, hold it there,
     * then bring it back to normal size in the last third.
     */
    public static AnimatorSet clickAnimation(View view) {
        ObjectAnimator objectAnimatorX = ObjectAnimator.ofFloat(view, View.SCALE_X, 1, 1.1F, 1.1F, 1);
        ObjectAnimator objectAnimatorY = ObjectAnimator.ofFloat(view, View.SCALE_Y, 1, 1.1F, 1.1F, 1);
        AnimatorSet animatorSet = new AnimatorSet();
        animatorSet.setDuration(250);
        animatorSet.playTogether(objectAnimatorX, objectAnimatorY);
        animatorSet.start();
        return animatorSet;
    }

    /**
     * Returns an unstarted set that shrinks the view on both axes from four times its size down to
     * normal, over durationTime ms after a delay of delayTime ms.
     */
    public static AnimatorSet scaleAnimator(View view, long durationTime, long delayTime) {
        ObjectAnimator objectAnimatorX = ObjectAnimator.ofFloat(view, View.SCALE_X, 4, 1);
        ObjectAnimator objectAnimatorY = ObjectAnimator.ofFloat(view, View.SCALE_Y, 4, 1);
        AnimatorSet animatorSet = new AnimatorSet();
        animatorSet.setDuration(durationTime);
        animatorSet.setStartDelay(delayTime);
        animatorSet.playTogether(objectAnimatorX, objectAnimatorY);
        return animatorSet;
    }

    /**
     * A null animator is ignored, and any flag outside the four AnimatorState values falls through
     * to default and does nothing.
     */
    public static void changeAnimatorState(@AnimatorState int flag, Animator animator) {
        if (animator == null) {
            return;
        }

        switch (flag) {
            case AnimatorState.START:
                animator.start();
                break;
            case AnimatorState.RESUME:
                animator.resume();
                break;
            case AnimatorState.PAUSE:
                animator.pause();
                break;
            case AnimatorState.CANCEL:
                animator.cancel();
                break;
            default:
                break;
        }
    }

    /**
     * Returns an unstarted set that moves the view around a square of side length, measured from
     * its current position, and repeats forever. startposition must be 0 to 3 because
     * points[startposition] is read directly. The five offsets visit the four corners and then the
     * start corner again, so each 8000 ms cycle ends where it began and RESTART causes no jump.
     */
    public static Animator getAnimator(View view, int startposition, boolean isClockwise) {
        Point[] points = new Point[5];
        int length = DensityUtil.dp2pxUsingDimenId(2131165394);
        // Corners are in screen coordinates, where y grows downward, so rising index runs
        // clockwise on screen. Index 4 is never filled, and the loops reach only indices 0 to 3
        // through i % 4.
        points[0] = new Point(0, 0);
        points[1] = new Point(length, 0);
        points[2] = new Point(length, length);
        points[3] = new Point(0, length);

        int[] xOffsets = new int[5];
        int[] yOffsets = new int[5];
        int startX = points[startposition].x;
        int startY = points[startposition].y;

        int count = 0;
        // Offsets are taken relative to the start corner so the view begins at zero translation.
        // For startposition 1, clockwise visits corners 1,2,3,0,1 and gives x 0,0,-L,-L,0 and y
        // 0,L,L,0,0. Counterclockwise walks i from 5 down to 1 and visits 1,0,3,2,1.
        if (isClockwise) {
            for (int i = startposition; i <= (startposition + 4); i++) {
                xOffsets[count] = points[i % 4].x - startX;
                yOffsets[count] = points[i % 4].y - startY;
                count++;
            }
        } else {
            for (int i = (startposition + 4); i >= startposition; i--) {
                xOffsets[count] = points[i % 4].x - startX;
                yOffsets[count] = points[i % 4].y - startY;
                count++;
            }
        }

        ObjectAnimator animatorX = ObjectAnimator.ofFloat(view, View.TRANSLATION_X,
                xOffsets[0],
                xOffsets[1],
                xOffsets[2],
                xOffsets[3],
                xOffsets[4]);
        animatorX.setRepeatMode(ValueAnimator.RESTART);
        animatorX.setRepeatCount(ValueAnimator.INFINITE);
        animatorX.setDuration(8000);

        ObjectAnimator animatorY = ObjectAnimator.ofFloat(view, View.TRANSLATION_Y,
                yOffsets[0],
                yOffsets[1],
                yOffsets[2],
                yOffsets[3],
                yOffsets[4]);

        // X and Y share the same duration and infinite repeat so they stay in step on every cycle
        // and the path keeps its square shape.
        AnimatorSet animatorXY = new AnimatorSet();
        animatorY.setDuration(8000);
        animatorY.setRepeatMode(ValueAnimator.RESTART);
        animatorY.setRepeatCount(ValueAnimator.INFINITE);
        animatorXY.playTogether(animatorX, animatorY);
        return animatorXY;
    }

    /**
     * Returns an unstarted linear tween between two sizes. On each frame it writes the same width
     * and height into the layout params of every view in views, so each view must already have
     * layout params. No duration is set here.
     */
    public static ValueAnimator changeWidthAndHeight(final View[] views, WidthAndHeight start, WidthAndHeight end) {
        ValueAnimator valueAnimator = new ValueAnimator();
        valueAnimator.setObjectValues(start, end);
        valueAnimator.setInterpolator(new LinearInterpolator());

        valueAnimator.setEvaluator(new TypeEvaluator<WidthAndHeight>() {
            @Override
            public WidthAndHeight evaluate(float fraction, WidthAndHeight startValue, WidthAndHeight endValue) {
                // Interpolates each axis linearly and truncates to int. For example, 100x50 to
                // 200x150 at fraction 0.5 gives 150x100.
                return new WidthAndHeight((int) (startValue.width + (endValue.width - startValue.width) * fraction),
                        (int) (startValue.height + (endValue.height - startValue.height) * fraction));
            }
        });

        valueAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                WidthAndHeight value = (WidthAndHeight) animation.getAnimatedValue();
                for (View v : views) {
                    ViewGroup.LayoutParams params = v.getLayoutParams();
                    params.width = value.width;
                    params.height = value.height;
                    v.setLayoutParams(params);
                    v.requestLayout();
                }
            }
        });
        return valueAnimator;
    }

    public static class Point {
        public int x;
        public int y;

        public Point(int x, int y) {
            this.x = x;
            this.y = y;
        }
    }

    /**
     * The evaluator builds a fresh instance for each frame and does not change the start or end
     * value.
     */
    public static class WidthAndHeight {
        public int width;
        public int height;

        public WidthAndHeight(int width, int height) {
            this.width = width;
            this.height = height;
        }
    }
}
