/*
 * Keeps at most one Animator; setAnimator cancels the current one before replacing it, while
 * clearAnimator only drops the reference without cancelling.
 */
package unnamed;

import android.animation.Animator;

import androidx.annotation.Nullable;

public class AnimatorHolder {
    @Nullable
    public Animator animator;

    public void cancelAnimator() {
        if (animator != null) {
            animator.cancel();
        }
    }

    public void clearAnimator() {
        animator = null;
    }

    public void setAnimator(Animator newAnimator) {
        cancelAnimator();
        animator = newAnimator;
    }
}
