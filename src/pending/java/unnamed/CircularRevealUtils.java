/*
 * Builds reveal animations for Revealable views. The property animator moves the view's RevealInfo
 * toward the target circle. On Lollipop and later, it also runs the platform circular reveal
 * alongside it. The listener forwards animation start and end to the view's callbacks.
 */
package unnamed;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.os.Build;
import android.view.View;
import android.view.ViewAnimationUtils;

import androidx.annotation.NonNull;

/**
 * Helper for creating circular reveal animations.
 */
public final class CircularRevealUtils {

    @NonNull
    public static Animator createRevealAnimator(@NonNull Revealable revealable, float cx, float cy, float radius) {
        Animator animator = ObjectAnimator.ofObject(
                revealable, Revealable.RevealProperty.REVEAL, Revealable.RevealEvaluator.EVALUATOR,
                new Revealable.RevealInfo(cx, cy, radius));
        // The platform reveal starts from the current RevealInfo radius, which is why that info
        // must be set beforehand, and the cast means revealable must be a View.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            Revealable.RevealInfo revealInfo = revealable.getRevealInfo();
            if (revealInfo == null) {
                throw new IllegalStateException("Caller must set a non-null RevealInfo before calling this.");
            }
            Animator circularReveal = ViewAnimationUtils.createCircularReveal((View) revealable, (int) cx, (int) cy, revealInfo.radius, radius);
            AnimatorSet set = new AnimatorSet();
            // Running both together keeps the custom reveal state and the clipped outline in step
            // over the same animation.
            set.playTogether(new Animator[]{animator, circularReveal});
            return set;
        }
        return animator;
    }

    @NonNull
    public static Animator.AnimatorListener createRevealListener(@NonNull final Revealable revealable) {
        return new AnimatorListenerAdapter() {
            @Override
            public void onAnimationStart(Animator animation) {
                revealable.onRevealStart();
            }

            @Override
            public void onAnimationEnd(Animator animation) {
                revealable.onRevealEnd();
            }
        };
    }
}
