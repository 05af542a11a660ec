/*
 * Declares the contract for animating an ExtendedFloatingActionButton: show, hide and cancel, a
 * running-state query, a settable MotionSpec, a show AnimatorSet factory, animator listeners and
 * change callbacks.
 */
package unnamed;

import android.animation.Animator;
import android.animation.AnimatorSet;

import androidx.annotation.AnimatorRes;
import androidx.annotation.Nullable;

import com.google.android.material.animation.MotionSpec;
import com.google.android.material.floatingactionbutton.ExtendedFloatingActionButton;

import java.util.List;

/**
 * Nullable in both directions: getBehavior may return null and setBehavior accepts null.
 */
public interface FabAnimationController {
    void addOnChangedListener(@Nullable ExtendedFloatingActionButton.OnChangedCallback callback);

    void cancelAnimation();

    @Nullable
    MotionSpec getBehavior();

    List<Animator.AnimatorListener> getAnimatorListeners();

    AnimatorSet createShowAnimator();

    @AnimatorRes
    int getShowAnimatorResId();

    void hide();

    boolean isRunning();

    void onAnimationStart(Animator animator);

    void setBehavior(@Nullable MotionSpec fabBehavior);

    void show();
}
