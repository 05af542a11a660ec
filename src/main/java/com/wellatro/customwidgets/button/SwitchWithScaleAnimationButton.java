/*
 * A two-button toggle: a left and a right ImageView, inflated from a layout, each animate their
 * scale and optionally their alpha and tint between a "pressed" and a "released" end state. Styled
 * attributes are read into public fields at construction, applied to the buttons' size, margins
 * and images in onFinishInflate, and then used to build two AnimatorSets, one per press direction.
 * Each set plays every property animation together for animationDuration and, when it ends,
 * reports to the optional OnAnimationCompleteListener. setLeftPressed and setRightPressed jump
 * straight to the same end states that the sets animate toward.
 */
package com.wellatro.customwidgets.button;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ArgbEvaluator;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.wellatro.customwidgets.R;
import com.wellatro.nightmode.widget.YdFrameLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * 做缩放的左按钮和右按钮
 * 按照左按钮按下和右按钮按下分为两个分组
 * 左按钮按下：左按钮放大(scale增大), 右按钮缩小(scale减小)
 * 右按钮按下：右按钮放大(scale增大), 左按钮缩小(scale减小)
 */

public class SwitchWithScaleAnimationButton extends YdFrameLayout {
    private static final int DEFAULT_ANIMATION_DURATION = 300;
    private static final int DEFAULT_COLOR = Color.BLACK;
    /**
     * Shared by every colorFilter animation so tint values are interpolated channel by channel as
     * ARGB ints rather than as plain integers.
     */
    public ArgbEvaluator argbEvaluator;
    /**
     * Rebuilt each time initPressLeftButtonAnimatorList runs; nothing in this class starts either
     * set, so callers play them through these public fields.
     */
    public AnimatorSet leftAnimator;
    public AnimatorSet rightAnimator;

    /**
     * Pixel sizes from attributes; when an attribute is absent the default is WRAP_CONTENT (-2),
     * which LayoutParams reads as "wrap content", not as a size.
     */
    public int leftButtonWidth;
    public int leftButtonHeight;
    public int rightButtonWidth;
    public int rightButtonHeight;
    public int leftButtonMarginLeft;
    public int rightButtonMarginRight;
    /**
     * Scale bounds default to 1, so with no scale attributes both sets animate 1 to 1 and nothing
     * visibly resizes.
     */
    public float leftButtonMaxScaleValue;
    public float leftButtonMinScaleValue;
    public float rightButtonMaxScaleValue;
    public float rightButtonMinScaleValue;
    /**
     * True only when both the max and the min alpha attributes are present; if either is missing,
     * alpha is never touched by the animations or the setters.
     */
    public boolean needChangeLeftButtonAlpha;
    public float leftButtonMaxAlphaValue;
    public float leftButtonMinAlphaValue;
    public boolean needChangeRightButtonAlpha;
    public float rightButtonMaxAlphaValue;
    public float rightButtonMinAlphaValue;
    /**
     * Same rule as the alpha flags: both colour attributes must be set, otherwise the button's
     * colour filter is left alone.
     */
    public boolean needChangeLeftButtonColor;
    public int leftButtonMaxScaleColor;
    public int leftButtonMinScaleColor;
    public boolean needChangeRightButtonColor;
    public int rightButtonMaxScaleColor;
    public int rightButtonMinScaleColor;
    public int animationDuration;

    public Drawable leftButtonDrawable;
    public Drawable rightButtonDrawable;

    public ImageView leftButton;
    public ImageView rightButton;
    public OnAnimationCompleteListener onAnimationCompleteListener;


    /**
     * Builds both animator sets here because onFinishInflate runs only when the view comes from an
     * XML layout, so a view created in code would otherwise have null leftAnimator and
     * rightAnimator.
     */
    public SwitchWithScaleAnimationButton(@NonNull Context context) {
        this(context, null);
        initPressLeftButtonAnimatorList();
        initPressRightButtonAnimatorList();
    }

    /**
     * Used for XML inflation; the animator sets are built later in onFinishInflate, once the
     * attribute fields are filled.
     */
    public SwitchWithScaleAnimationButton(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initWidgets();
        initAttributes(context, attrs, 0);
    }

    public SwitchWithScaleAnimationButton(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initWidgets();
        initAttributes(context, attrs, defStyleAttr);

    }

    /**
     * Must run before initAttributes and before any animator is built, because the animators
     * target leftButton and rightButton and those are null until the layout is inflated here.
     */
    public final void initWidgets() {
        LayoutInflater.from(getContext()).inflate(R.layout.widget_switch_with_scale_animation_view, this);
        leftButton = findViewById(R.id.left_image);
        rightButton = findViewById(R.id.right_image);
        argbEvaluator = new ArgbEvaluator();

    }

    public final void initAttributes(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        // Passes defStyleRes 0, so values come only from the XML attributes and the defStyleAttr
        // theme attribute; the TypedArray is recycled at the end and must not be read after that.
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.SwitchWithScaleAnimationButton, defStyleAttr, 0);
        leftButtonWidth = typedArray.getDimensionPixelOffset(R.styleable.SwitchWithScaleAnimationButton_widgetLeftButtonWidth, ViewGroup.LayoutParams.WRAP_CONTENT);
        leftButtonHeight = typedArray.getDimensionPixelOffset(R.styleable.SwitchWithScaleAnimationButton_widgetLeftButtonHeight, ViewGroup.LayoutParams.WRAP_CONTENT);
        rightButtonWidth = typedArray.getDimensionPixelOffset(R.styleable.SwitchWithScaleAnimationButton_widgetRightButtonWidth, ViewGroup.LayoutParams.WRAP_CONTENT);
        rightButtonHeight = typedArray.getDimensionPixelOffset(R.styleable.SwitchWithScaleAnimationButton_widgetRightButtonHeight, ViewGroup.LayoutParams.WRAP_CONTENT);

        leftButtonMarginLeft = typedArray.getDimensionPixelOffset(R.styleable.SwitchWithScaleAnimationButton_widgetLeftButtonMarginLeft, 0);
        rightButtonMarginRight = typedArray.getDimensionPixelOffset(R.styleable.SwitchWithScaleAnimationButton_widgetRightButtonMarginRight, 0);

        leftButtonDrawable = typedArray.getDrawable(R.styleable.SwitchWithScaleAnimationButton_widgetLeftButtonImageSrc);
        rightButtonDrawable = typedArray.getDrawable(R.styleable.SwitchWithScaleAnimationButton_widgetRightButtonImageSrc);

        leftButtonMaxScaleValue = typedArray.getFloat(R.styleable.SwitchWithScaleAnimationButton_widgetLeftButtonMaxScaleValue, 1);
        leftButtonMinScaleValue = typedArray.getFloat(R.styleable.SwitchWithScaleAnimationButton_widgetLeftButtonMinScaleValue, 1);
        rightButtonMaxScaleValue = typedArray.getFloat(R.styleable.SwitchWithScaleAnimationButton_widgetRightButtonMaxScaleValue, 1);
        rightButtonMinScaleValue = typedArray.getFloat(R.styleable.SwitchWithScaleAnimationButton_widgetRightButtonMinScaleValue, 1);

        // hasValue is checked separately because getFloat cannot tell a missing attribute from one
        // explicitly set to the default 1.
        needChangeLeftButtonAlpha = typedArray.hasValue(R.styleable.SwitchWithScaleAnimationButton_widgetLeftButtonMaxAlphaValue) && typedArray.hasValue(R.styleable.SwitchWithScaleAnimationButton_widgetLeftButtonMinAlphaValue);
        leftButtonMaxAlphaValue = typedArray.getFloat(R.styleable.SwitchWithScaleAnimationButton_widgetLeftButtonMaxAlphaValue, 1);
        leftButtonMinAlphaValue = typedArray.getFloat(R.styleable.SwitchWithScaleAnimationButton_widgetLeftButtonMinAlphaValue, 1);
        needChangeRightButtonAlpha = typedArray.hasValue(R.styleable.SwitchWithScaleAnimationButton_widgetRightButtonMaxAlphaValue) && typedArray.hasValue(R.styleable.SwitchWithScaleAnimationButton_widgetRightButtonMinAlphaValue);
        rightButtonMaxAlphaValue = typedArray.getFloat(R.styleable.SwitchWithScaleAnimationButton_widgetRightButtonMaxAlphaValue, 1);
        rightButtonMinAlphaValue = typedArray.getFloat(R.styleable.SwitchWithScaleAnimationButton_widgetRightButtonMinAlphaValue, 1);

        needChangeLeftButtonColor = typedArray.hasValue(R.styleable.SwitchWithScaleAnimationButton_widgetLeftButtonMaxScaleColor) && typedArray.hasValue(R.styleable.SwitchWithScaleAnimationButton_widgetLeftButtonMinScaleColor);
        leftButtonMaxScaleColor = typedArray.getColor(R.styleable.SwitchWithScaleAnimationButton_widgetLeftButtonMaxScaleColor, DEFAULT_COLOR);
        leftButtonMinScaleColor = typedArray.getColor(R.styleable.SwitchWithScaleAnimationButton_widgetLeftButtonMinScaleColor, DEFAULT_COLOR);
        needChangeRightButtonColor = typedArray.hasValue(R.styleable.SwitchWithScaleAnimationButton_widgetRightButtonMaxScaleColor) && typedArray.hasValue(R.styleable.SwitchWithScaleAnimationButton_widgetRightButtonMinScaleColor);
        rightButtonMaxScaleColor = typedArray.getColor(R.styleable.SwitchWithScaleAnimationButton_widgetRightButtonMaxScaleColor, DEFAULT_COLOR);
        rightButtonMinScaleColor = typedArray.getColor(R.styleable.SwitchWithScaleAnimationButton_widgetRightButtonMinScaleColor, DEFAULT_COLOR);

        // Duration in milliseconds; 300 when the attribute is absent.
        animationDuration = typedArray.getInt(R.styleable.SwitchWithScaleAnimationButton_widgetAnimationDuration, DEFAULT_ANIMATION_DURATION);
        typedArray.recycle();
    }

    @Override
    public void onFinishInflate() {
        super.onFinishInflate();
        // The cast assumes the inflated images carry FrameLayout.LayoutParams; any other params
        // type throws ClassCastException here.
        FrameLayout.LayoutParams lp = (FrameLayout.LayoutParams) leftButton.getLayoutParams();
        lp.width = leftButtonWidth;
        lp.height = leftButtonHeight;
        lp.leftMargin = leftButtonMarginLeft;
        // setLayoutParams is called after editing so the view requests a new layout with the
        // changed size and margin.
        leftButton.setLayoutParams(lp);
        FrameLayout.LayoutParams rightLp = (FrameLayout.LayoutParams) rightButton.getLayoutParams();
        rightLp.width = rightButtonWidth;
        rightLp.height = rightButtonHeight;
        rightLp.rightMargin = rightButtonMarginRight;
        rightButton.setLayoutParams(rightLp);
        leftButton.setImageDrawable(leftButtonDrawable);
        rightButton.setImageDrawable(rightButtonDrawable);
        // Rebuilt after the fields and views are set so the animators capture the final scale,
        // alpha and colour values; each call replaces the previous sets and their listeners.
        initPressLeftButtonAnimatorList();
        initPressRightButtonAnimatorList();
    }

    /**
     * Left-press direction: left goes min to max, right goes max to min. For example with left
     * 0.8..1.2 and right 0.8..1.2, left grows 0.8 to 1.2 while right shrinks 1.2 to 0.8, both over
     * animationDuration.
     */
    public final void initPressLeftButtonAnimatorList() {
        List<Animator> animatorList = new ArrayList<>();
        // scaleX and scaleY get separate animators with identical ranges so the button scales
        // uniformly.
        animatorList.add((ObjectAnimator.ofFloat(leftButton, "scaleX", leftButtonMinScaleValue, leftButtonMaxScaleValue)));
        animatorList.add((ObjectAnimator.ofFloat(leftButton, "scaleY", leftButtonMinScaleValue, leftButtonMaxScaleValue)));
        animatorList.add((ObjectAnimator.ofFloat(rightButton, "scaleX", rightButtonMaxScaleValue, rightButtonMinScaleValue)));
        animatorList.add((ObjectAnimator.ofFloat(rightButton, "scaleY", rightButtonMaxScaleValue, rightButtonMinScaleValue)));

        if (needChangeLeftButtonAlpha) {
            animatorList.add((ObjectAnimator.ofFloat(leftButton, "alpha", leftButtonMinAlphaValue, leftButtonMaxAlphaValue)));
        }
        if (needChangeRightButtonAlpha) {
            animatorList.add((ObjectAnimator.ofFloat(rightButton, "alpha", rightButtonMaxAlphaValue, rightButtonMinAlphaValue)));
        }
        if (needChangeLeftButtonColor) {
            // ObjectAnimator calls setColorFilter with each ArgbEvaluator result, so the tint
            // blends from the min colour to the max colour as the button grows.
            animatorList.add((ObjectAnimator.ofObject(leftButton, "colorFilter", argbEvaluator, leftButtonMinScaleColor, leftButtonMaxScaleColor)));
        }
        if (needChangeRightButtonColor) {
            animatorList.add((ObjectAnimator.ofObject(rightButton, "colorFilter", argbEvaluator, rightButtonMaxScaleColor, rightButtonMinScaleColor)));
        }

        leftAnimator = new AnimatorSet();
        // The duration set on the AnimatorSet overrides the duration of every child animator.
        leftAnimator.setDuration(animationDuration);
        leftAnimator.playTogether(animatorList);
        // An Android Animator also calls onAnimationEnd after a cancel, so this callback fires
        // whether the press animation finished or was cancelled.
        leftAnimator.addListener(new AnimatorListenerWrapper() {
            @Override
            public void onAnimationEnd(Animator animation) {
                if (onAnimationCompleteListener != null) {
                    onAnimationCompleteListener.onLeftButtonPressAnimationComplete();
                }
            }
        });
    }

    /**
     * Mirror of the left-press set: every range is reversed, so right grows from min to max and
     * left shrinks from max to min, with alpha and colour following the same direction.
     */
    public final void initPressRightButtonAnimatorList() {
        List<Animator> animatorList = new ArrayList<>();
        animatorList.add((ObjectAnimator.ofFloat(leftButton, "scaleX", leftButtonMaxScaleValue, leftButtonMinScaleValue)));
        animatorList.add((ObjectAnimator.ofFloat(leftButton, "scaleY", leftButtonMaxScaleValue, leftButtonMinScaleValue)));
        animatorList.add((ObjectAnimator.ofFloat(rightButton, "scaleX", rightButtonMinScaleValue, rightButtonMaxScaleValue)));
        animatorList.add((ObjectAnimator.ofFloat(rightButton, "scaleY", rightButtonMinScaleValue, rightButtonMaxScaleValue)));

        if (needChangeLeftButtonAlpha) {
            animatorList.add((ObjectAnimator.ofFloat(leftButton, "alpha", leftButtonMaxAlphaValue, leftButtonMinAlphaValue)));
        }
        if (needChangeRightButtonAlpha) {
            animatorList.add((ObjectAnimator.ofFloat(rightButton, "alpha", rightButtonMinAlphaValue, rightButtonMaxAlphaValue)));
        }
        if (needChangeLeftButtonColor) {
            animatorList.add((ObjectAnimator.ofObject(leftButton, "colorFilter", argbEvaluator, leftButtonMaxScaleColor, leftButtonMinScaleColor)));
        }
        if (needChangeRightButtonColor) {
            animatorList.add((ObjectAnimator.ofObject(rightButton, "colorFilter", argbEvaluator, rightButtonMinScaleColor, rightButtonMaxScaleColor)));
        }
        // Same duration and end-callback handling as leftAnimator, but reports
        // onRightButtonPressAnimationComplete.
        rightAnimator = new AnimatorSet();
        rightAnimator.setDuration(animationDuration);
        rightAnimator.playTogether(animatorList);
        rightAnimator.addListener(new AnimatorListenerWrapper() {
            @Override
            public void onAnimationEnd(Animator animation) {
                if (onAnimationCompleteListener != null) {
                    onAnimationCompleteListener.onRightButtonPressAnimationComplete();
                }
            }
        });
    }


    /**
     * Sets the exact final values that leftAnimator reaches, with no animation and no listener
     * call; e.g. left scale 1.2 and right scale 0.8 in the example range above.
     */
    public void setLeftPressed() {
        leftButton.setScaleX(leftButtonMaxScaleValue);
        leftButton.setScaleY(leftButtonMaxScaleValue);
        rightButton.setScaleX(rightButtonMinScaleValue);
        rightButton.setScaleY(rightButtonMinScaleValue);
        if (needChangeLeftButtonAlpha) {
            leftButton.setAlpha(leftButtonMaxAlphaValue);
        }
        if (needChangeRightButtonAlpha) {
            rightButton.setAlpha(rightButtonMinAlphaValue);
        }
        if (needChangeLeftButtonColor) {
            leftButton.setColorFilter(leftButtonMaxScaleColor);
        }
        if (needChangeRightButtonColor) {
            rightButton.setColorFilter(rightButtonMinScaleColor);
        }
    }

    /**
     * Instant counterpart of rightAnimator's end state: left at its min scale, alpha and colour,
     * right at its max, with no listener call.
     */
    public void setRightPressed() {
        leftButton.setScaleX(leftButtonMinScaleValue);
        leftButton.setScaleY(leftButtonMinScaleValue);

        rightButton.setScaleX(rightButtonMaxScaleValue);
        rightButton.setScaleY(rightButtonMaxScaleValue);
        if (needChangeLeftButtonAlpha) {
            leftButton.setAlpha(leftButtonMinAlphaValue);
        }
        if (needChangeRightButtonAlpha) {
            rightButton.setAlpha(rightButtonMaxAlphaValue);
        }
        if (needChangeLeftButtonColor) {
            leftButton.setColorFilter(leftButtonMinScaleColor);
        }
        if (needChangeRightButtonColor) {
            rightButton.setColorFilter(rightButtonMaxScaleColor);
        }
    }

    /**
     * A single listener is kept; a later call replaces it, and passing null silences both
     * completion callbacks.
     */
    public void setOnAnimationCompleteListener(OnAnimationCompleteListener onAnimationCompleteListener) {
        this.onAnimationCompleteListener = onAnimationCompleteListener;
    }

    /**
     * Receives one call per finished (or cancelled) press animation, telling which direction's set
     * ended.
     */
    public interface OnAnimationCompleteListener {
        void onLeftButtonPressAnimationComplete();

        void onRightButtonPressAnimationComplete();
    }

    /**
     * Empty Animator.AnimatorListener so the anonymous listeners above need to override only
     * onAnimationEnd.
     */
    public class AnimatorListenerWrapper implements Animator.AnimatorListener {

        /**
         * The private constructor still lets this class's own anonymous subclasses be created,
         * since they are declared inside the enclosing class.
         */
        private AnimatorListenerWrapper() {
        }

        @Override
        public void onAnimationStart(Animator animation) {

        }

        @Override
        public void onAnimationEnd(Animator animation) {

        }

        @Override
        public void onAnimationCancel(Animator animation) {

        }

        @Override
        public void onAnimationRepeat(Animator animation) {

        }
    }
}
