package com.wellatro.news.util;

import android.animation.Animator;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.DecelerateInterpolator;
import android.view.animation.LinearInterpolator;
import android.view.animation.RotateAnimation;
import android.view.animation.ScaleAnimation;
import android.view.animation.Transformation;
import android.view.animation.TranslateAnimation;

/**
 * The small view animations of the app: fading a view in and out, sliding it in and out, shaking,
 * scaling and expanding it. Each leaves the view in its final visibility.
 */
public class AnimationUtil {
    private static final long DEFAULT_DURATION = 300;

    public enum InterpolatorType {
        NONE, ACC, DEC
    }

    // ---- fading ----

    public static void doFadeInAnimation(View view) {
        doFadeInAnimation(view, DEFAULT_DURATION, null, InterpolatorType.NONE);
    }

    public static void doFadeInAnimation(View view, long duration, Animation.AnimationListener listener, InterpolatorType type) {
        run(view, new AlphaAnimation(0f, 1f), duration, listener, type, View.VISIBLE, true);
    }

    public static void doFadeOutAnimation(View view) {
        doFadeOutAnimation(view, DEFAULT_DURATION, null, InterpolatorType.NONE);
    }

    public static void doFadeOutAnimation(View view, long duration, Animation.AnimationListener listener, InterpolatorType type) {
        run(view, new AlphaAnimation(1f, 0f), duration, listener, type, View.GONE, false);
    }

    public static void doFadeInvisibleAnimation(View view) {
        doFadeInvisibleAnimation(view, DEFAULT_DURATION, null, InterpolatorType.NONE);
    }

    public static void doFadeInvisibleAnimation(View view, long duration, Animation.AnimationListener listener, InterpolatorType type) {
        run(view, new AlphaAnimation(1f, 0f), duration, listener, type, View.INVISIBLE, false);
    }

    public static void fadeIn(View view) {
        doFadeInAnimation(view);
    }

    public static void fadeIn(View view, long duration, Animation.AnimationListener listener, InterpolatorType type) {
        doFadeInAnimation(view, duration, listener, type);
    }

    public static void fadeOut(View view, long duration, Animation.AnimationListener listener, InterpolatorType type) {
        doFadeOutAnimation(view, duration, listener, type);
    }

    public static void showAnimated(View view) {
        doFadeInAnimation(view);
    }

    public static void hideAnimated(View view) {
        doFadeOutAnimation(view);
    }

    // ---- sliding ----

    public static void doSlideInFromBottomAnimation(View view, long duration, Animation.AnimationListener listener, InterpolatorType type) {
        run(view, relativeTranslate(0, 0, 1f, 0), duration, listener, type, View.VISIBLE, true);
    }

    public static void doSlideOutToBottomAnimation(View view, long duration, Animation.AnimationListener listener, InterpolatorType type) {
        run(view, relativeTranslate(0, 0, 0, 1f), duration, listener, type, View.GONE, false);
    }

    public static void doSlideInFromRightAnimation(View view, long duration, Animation.AnimationListener listener, InterpolatorType type) {
        run(view, relativeTranslate(1f, 0, 0, 0), duration, listener, type, View.VISIBLE, true);
    }

    /** Slides the view out to the left; a negative duration takes the default one. */
    public static void doTranslateOutAnimation(View view, long duration, Animation.AnimationListener listener, InterpolatorType type) {
        run(view, relativeTranslate(0, -1f, 0, 0), duration, listener, type, View.GONE, false);
    }

    public static void showWithAnimation(View view) {
        doSlideInFromBottomAnimation(view, DEFAULT_DURATION, null, InterpolatorType.DEC);
    }

    public static void hideWithAnimation(View view) {
        doSlideOutToBottomAnimation(view, DEFAULT_DURATION, null, InterpolatorType.ACC);
    }

    public static void animateIn(View view) {
        doSlideInFromBottomAnimation(view, DEFAULT_DURATION, null, InterpolatorType.DEC);
    }

    /** Plays the animation resource on the view and hides the view at its end. */
    public static void doOutAnimation(View view, long duration, int animRes, Animation.AnimationListener listener, InterpolatorType type) {
        if (view == null) {
            return;
        }
        run(view, AnimationUtils.loadAnimation(view.getContext(), animRes), duration, listener, type, View.GONE, false);
    }

    // ---- size ----

    /** A short press bounce: the view shrinks a little and comes back. */
    public static void scaleView(View view) {
        if (view == null) {
            return;
        }
        ScaleAnimation scale = new ScaleAnimation(1f, 0.9f, 1f, 0.9f,
                Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
        scale.setDuration(100);
        scale.setRepeatCount(1);
        scale.setRepeatMode(Animation.REVERSE);
        view.startAnimation(scale);
    }

    /** Grows (or shrinks) the view's height from one value to the other. */
    public static void expandAnimation(final View view, final int fromHeight, final int toHeight, long duration,
                                       Animation.AnimationListener listener) {
        if (view == null) {
            return;
        }
        Animation animation = new Animation() {
            @Override
            protected void applyTransformation(float interpolatedTime, Transformation t) {
                ViewGroup.LayoutParams params = view.getLayoutParams();
                params.height = (int) (fromHeight + (toHeight - fromHeight) * interpolatedTime);
                view.setLayoutParams(params);
            }

            @Override
            public boolean willChangeBounds() {
                return true;
            }
        };
        animation.setDuration(duration);
        animation.setAnimationListener(listener);
        view.startAnimation(animation);
    }

    /** Folds the view to no height, then hides it. */
    public static void collapseAnimated(final View view) {
        if (view == null) {
            return;
        }
        expandAnimation(view, view.getHeight(), 0, DEFAULT_DURATION, new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
            }

            @Override
            public void onAnimationEnd(Animation animation) {
                view.setVisibility(View.GONE);
            }

            @Override
            public void onAnimationRepeat(Animation animation) {
            }
        });
    }

    // ---- motion ----

    /** An animator that shakes the view sideways by the distance, times times, each way in duration ms. */
    public static Animator shakeAnimator(View view, int distance, long duration, int times) {
        float[] values = new float[times * 2 + 1];
        for (int i = 0; i < times * 2; i++) {
            values[i] = i % 2 == 0 ? distance : -distance;
        }
        values[times * 2] = 0f;
        ObjectAnimator animator = ObjectAnimator.ofFloat(view, View.TRANSLATION_X, values);
        animator.setDuration(duration * times * 2);
        return animator;
    }

    /** Turns the view round and round until its animation is cleared. */
    public static void startRefreshAnimation(Context context, View view) {
        if (view == null) {
            return;
        }
        RotateAnimation rotate = new RotateAnimation(0f, 360f,
                Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
        rotate.setDuration(800);
        rotate.setRepeatCount(Animation.INFINITE);
        rotate.setInterpolator(new LinearInterpolator());
        view.startAnimation(rotate);
    }

    /** Turns the view round once. */
    public static void refreshImageAnimation(Context context, View view, Animation.AnimationListener listener) {
        if (view == null) {
            return;
        }
        RotateAnimation rotate = new RotateAnimation(0f, 360f,
                Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
        rotate.setDuration(600);
        rotate.setAnimationListener(listener);
        view.startAnimation(rotate);
    }

    // ---- helpers ----

    private static Animation relativeTranslate(float fromX, float toX, float fromY, float toY) {
        return new TranslateAnimation(Animation.RELATIVE_TO_SELF, fromX, Animation.RELATIVE_TO_SELF, toX,
                Animation.RELATIVE_TO_SELF, fromY, Animation.RELATIVE_TO_SELF, toY);
    }

    private static void run(final View view, Animation animation, long duration,
                            final Animation.AnimationListener listener, InterpolatorType type,
                            final int endVisibility, boolean showFirst) {
        if (view == null) {
            return;
        }
        animation.setDuration(duration < 0 ? DEFAULT_DURATION : duration);
        if (type == InterpolatorType.ACC) {
            animation.setInterpolator(new AccelerateInterpolator());
        } else if (type == InterpolatorType.DEC) {
            animation.setInterpolator(new DecelerateInterpolator());
        }
        if (showFirst) {
            view.setVisibility(endVisibility);
        }
        animation.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation a) {
                if (listener != null) {
                    listener.onAnimationStart(a);
                }
            }

            @Override
            public void onAnimationEnd(Animation a) {
                view.setVisibility(endVisibility);
                if (listener != null) {
                    listener.onAnimationEnd(a);
                }
            }

            @Override
            public void onAnimationRepeat(Animation a) {
                if (listener != null) {
                    listener.onAnimationRepeat(a);
                }
            }
        });
        view.startAnimation(animation);
    }
}
