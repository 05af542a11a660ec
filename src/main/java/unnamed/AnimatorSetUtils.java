package unnamed;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ValueAnimator;

import androidx.annotation.NonNull;
import androidx.annotation.RestrictTo;

import java.util.List;

/**
 * Wraps AnimatorSet.playTogether so the set runs at least as long as the latest-ending animation,
 * counting each start delay.
 */
@RestrictTo(RestrictTo.Scope.LIBRARY_GROUP)
public class AnimatorSetUtils {

  /**
   * Uses {@link AnimatorSet#playTogether(java.util.Collection)} to play the given list of {@code
   * animators} together, but then to add an (invisible) animation of duration equal to the maximum
   * duration of all given animations.
   *
   * @param animatorSet the {@code AnimatorSet} in which to play the given animations
   * @param animators the list of Animators to play together
   */
  public static void playTogetherWithMaxDuration(
      @NonNull AnimatorSet animatorSet, @NonNull List<Animator> animators) {
    int numAnimators = animators.size();
    long maxDuration = 0;
    for (int i = 0; i < numAnimators; i++) {
      Animator animator = animators.get(i);
      // End time counts the start delay; e.g. delay 100 ms plus duration 300 ms ends at 400 ms. An
      // empty list leaves maxDuration at 0.
      maxDuration = Math.max(maxDuration, animator.getStartDelay() + animator.getDuration());
    }

    // Adds a dummy animation of maximum duration to keep the AnimatorSet running until all of the
    // animations have completed.
    ValueAnimator dummyAnimator = ValueAnimator.ofInt(0, 0);
    dummyAnimator.setDuration(maxDuration);
    // The animator is inserted into the caller's list, so the list must be modifiable, and the
    // caller sees the extra entry afterwards.
    animators.add(0, dummyAnimator);

    animatorSet.playTogether(animators);
  }
}
