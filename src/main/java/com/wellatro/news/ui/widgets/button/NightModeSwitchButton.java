/*
 * A tappable day/night toggle. The icon slides down out of view and is swapped, then slides back
 * up with a rotation, and only then is the app's night mode flipped. The constructor order
 * matters: inflation finds the views, initWidgets shows the current mode, and
 * initIconTranslationDistance reads the icon's layout height before both AnimatorSets capture that
 * distance. A click starts the set for the opposite of the current NightModeConfig value and is
 * ignored while either set runs. setTheme re-syncs icon, label and tint.
 */
package com.wellatro.news.ui.widgets.button;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.content.res.Resources;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.android.material.R;
import com.wellatro.nightmode.preference.NightModeConfig;
import com.wellatro.nightmode.util.NightModeUtil;
import com.wellatro.nightmode.widget.YdFrameLayout;

public class NightModeSwitchButton extends YdFrameLayout implements View.OnClickListener {
    /**
     * Each set is built once and reused. It plays a hide phase and then a show phase in sequence.
     */
    public AnimatorSet switchToDayAnimation;
    public AnimatorSet switchToNightAnimation;

    public ImageView nightModeIcon;
    public TextView nightModeState;

    public View container;

    /**
     * The icon's declared layout height plus the container's bottom padding, used as translationY
     * to push the icon out of view. For example, a height of 60 and padding of 12 give 72.
     */
    public float iconTranslationDistance;

    public NightModeSwitchButton(Context context) {
        this(context, null);
    }

    public NightModeSwitchButton(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public NightModeSwitchButton(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        inflateLayout();
        initWidgets();
        initIconTranslationDistance();
        initSwitchToDayAnimation();
        initSwitchToNightAnimation();
    }

    public final void inflateLayout() {
        LayoutInflater.from(getContext()).inflate(2131559939, this);
        // After the first layout pass, forces this view's width to WRAP_CONTENT. The listener then
        // removes itself, so this runs only once.
        getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                int width = ViewGroup.LayoutParams.WRAP_CONTENT;
                ViewGroup.LayoutParams params = getLayoutParams();
                params.width = width;
                setLayoutParams(params);

                getViewTreeObserver().removeOnGlobalLayoutListener(this);
            }
        });

        container = findViewById(R.id.container);
        nightModeIcon = findViewById(2131364945);
        nightModeState = findViewById(2131364946);
    }

    public final void initWidgets() {
        setOnClickListener(this);
        updateWidgets();
    }

    @Override
    public void setTheme(Resources.Theme theme) {
        super.setTheme(theme);
        updateWidgets();
    }

    /**
     * Chooses icon, label and tint from the stored mode. It is used at start-up and after theme
     * changes, when no animation sets them.
     */
    public final void updateWidgets() {
        if (isNight()) {
            nightModeIcon.setImageResource(2131233031);
            nightModeState.setText(2131887269);
            nightModeIcon.setColorFilter(getColor(2131101366));
        } else {
            nightModeIcon.setImageResource(2131233016);
            nightModeState.setText(2131886529);
            nightModeIcon.setColorFilter(getColor(2131099804));
        }
    }

    /**
     * Must run before the animation builders, because ObjectAnimator.ofFloat captures this value
     * when each set is created.
     */
    public final void initIconTranslationDistance() {
        ViewGroup.LayoutParams layoutParams = nightModeIcon.getLayoutParams();
        iconTranslationDistance = layoutParams.height + container.getPaddingBottom();
    }

    public final void initSwitchToNightAnimation() {
        switchToNightAnimation = new AnimatorSet();

        // First phase: over 400 ms the icon slides down while the label fades out. At its end the
        // night icon and label are swapped in, and rotation is preset to 60 so the next phase
        // starts from that angle.
        AnimatorSet switchToNight2DayAnimation = new AnimatorSet();
        switchToNight2DayAnimation.setDuration(400);
        switchToNight2DayAnimation.playTogether(
                ObjectAnimator.ofFloat(nightModeIcon, "translationY", iconTranslationDistance),
                ObjectAnimator.ofFloat(nightModeState, "alpha", 0f));
        switchToNight2DayAnimation.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                nightModeIcon.setImageResource(2131233031);
                nightModeIcon.setRotation(60f);
                nightModeState.setText(2131887269);
            }
        });

        AnimatorSet switchToDay2NightAnimation = new AnimatorSet();
        ObjectAnimator iconYTransAnimator_up = ObjectAnimator.ofFloat(nightModeIcon, "translationY", 0f);
        ObjectAnimator stateAlphaAnimator_show = ObjectAnimator.ofFloat(nightModeState, "alpha", 1f);
        // Rotation keyframes 60, 0, 25, 0 over 600 ms, delayed 400 ms so the wobble starts after
        // the slide-up. This phase therefore lasts 1000 ms.
        ObjectAnimator iconRotationAnimator = ObjectAnimator.ofFloat(nightModeIcon,
                "rotation", 60f, 0f, 25f, 0f);
        iconYTransAnimator_up.setDuration(400);
        stateAlphaAnimator_show.setDuration(400);
        iconRotationAnimator.setStartDelay(400);
        iconRotationAnimator.setDuration(600);
        switchToDay2NightAnimation.playTogether(iconYTransAnimator_up, stateAlphaAnimator_show, iconRotationAnimator);
        switchToDay2NightAnimation.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                // The mode flips only after the whole sequence ends, and the tint then switches to
                // the night color.
                NightModeUtil.switchNightMode();
                nightModeIcon.setColorFilter(getColor(2131101366));
            }
        });

        // Sequential, so a switch to night takes about 1400 ms before the mode changes.
        switchToNightAnimation.playSequentially(switchToNight2DayAnimation, switchToDay2NightAnimation);
    }

    public final void initSwitchToDayAnimation() {
        switchToDayAnimation = new AnimatorSet();

        AnimatorSet switchToDay2NightAnimation = new AnimatorSet();
        switchToDay2NightAnimation.setDuration(400);
        // Hide phase for the switch to day: the same 400 ms slide down and fade. The day icon and
        // label are swapped in at its end.
        switchToDay2NightAnimation.playTogether(
                ObjectAnimator.ofFloat(nightModeIcon, "translationY", iconTranslationDistance),
                ObjectAnimator.ofFloat(nightModeState, "alpha", 0f));
        switchToDay2NightAnimation.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                nightModeIcon.setImageResource(2131233016);
                nightModeState.setText(2131886529);
            }
        });

        AnimatorSet switchToNight2DayAnimation = new AnimatorSet();
        ObjectAnimator iconYTransAnimator_up = ObjectAnimator.ofFloat(nightModeIcon, "translationY", 0f);
        ObjectAnimator stateAlphaAnimator_show = ObjectAnimator.ofFloat(nightModeState, "alpha", 1f);
        // Rotates 0 to 180 over 600 ms with no delay, overlapping the 400 ms slide-up. At the end,
        // rotation is reset to 0 so the icon rests upright.
        ObjectAnimator iconRotationAnimator = ObjectAnimator.ofFloat(nightModeIcon,
                "rotation", 0f, 180f);
        iconYTransAnimator_up.setDuration(400);
        stateAlphaAnimator_show.setDuration(400);
        iconRotationAnimator.setDuration(600);
        switchToNight2DayAnimation.playTogether(iconYTransAnimator_up, stateAlphaAnimator_show, iconRotationAnimator);
        switchToNight2DayAnimation.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                nightModeIcon.setRotation(0f);
                NightModeUtil.switchNightMode();
                nightModeIcon.setColorFilter(getColor(2131099804));
            }
        });

        switchToDayAnimation.playSequentially(switchToDay2NightAnimation, switchToNight2DayAnimation);
    }

    /**
     * Resolves the color through this view's Resources without a theme argument.
     */
    public final int getColor(int resId) {
        return getResources().getColor(resId);
    }

    @Override
    public void onClick(View v) {
        // Taps during either sequence are ignored, which prevents overlapping sets from flipping
        // the mode twice.
        if (!(switchToNightAnimation.isRunning() || switchToDayAnimation.isRunning())) {
            if (isNight()) {
                switchToDayAnimation.start();
            } else {
                switchToNightAnimation.start();
            }
        }
    }

    public final boolean isNight() {
        return NightModeConfig.getInstance().getNightMode();
    }
}
