/*
 * Links view state specs to ValueAnimators and runs the animator of the first matching entry
 * whenever the state changes. addAnimator registers entries in order and attaches one shared end
 * listener to each animator. setState picks the first registered entry whose spec matches. If that
 * entry differs from the current one, it cancels the running animator and starts the new one.
 * currentTuple records which entry is active, and runningAnimator records whether its animation is
 * still in flight.
 */
package unnamed;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.util.StateSet;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.RestrictTo;

import java.util.ArrayList;
import java.util.Iterator;

@RestrictTo({RestrictTo.Scope.LIBRARY_GROUP})
public final class StateAnimator {
    @Nullable
    public StateTuple currentTuple = null;
    @Nullable
    public ValueAnimator runningAnimator = null;
    public final ArrayList<StateTuple> stateAnimators = new ArrayList<>();
    public final Animator.AnimatorListener animatorListener = new AnimatorListenerAdapter() {
        @Override
        public void onAnimationEnd(Animator animator) {
            // Identity check: an older animator that finishes after a switch does not clear the
            // reference to the newer one.
            if (StateAnimator.this.runningAnimator == animator) {
                StateAnimator.this.runningAnimator = null;
            }
        }
    };

    public static class StateTuple {
        public final ValueAnimator animator;
        public final int[] stateSpec;

        public StateTuple(int[] stateSpec, ValueAnimator animator) {
            this.stateSpec = stateSpec;
            this.animator = animator;
        }
    }

    public void addAnimator(int[] stateSpec, ValueAnimator animator) {
        StateTuple tuple = new StateTuple(stateSpec, animator);
        animator.addListener(this.animatorListener);
        this.stateAnimators.add(tuple);
    }

    public final void cancelRunningAnimator() {
        if (this.runningAnimator != null) {
            this.runningAnimator.cancel();
            this.runningAnimator = null;
        }
    }

    public void endRunningAnimator() {
        if (this.runningAnimator != null) {
            // end() jumps the animation to its final value, while cancelRunningAnimator stops it
            // where it is.
            this.runningAnimator.end();
            this.runningAnimator = null;
        }
    }

    public void setState(int[] stateSpec) {
        StateTuple match;
        // Linear scan in registration order where the first match wins, so entries added earlier
        // take priority over broader ones added later; if nothing matches, match ends up null.
        Iterator<StateTuple> iterator = this.stateAnimators.iterator();
        while (true) {
            if (!iterator.hasNext()) {
                match = null;
                break;
            }
            match = iterator.next();
            if (StateSet.stateSetMatches(match.stateSpec, stateSpec)) {
                break;
            }
        }
        // If the same entry matches again, nothing happens, so repeating an identical state never
        // restarts an animation in progress.
        if (match != this.currentTuple) {
            // Cancelling only applies when an entry was active; a null match just clears
            // currentTuple and starts nothing.
            if (this.currentTuple != null) {
                cancelRunningAnimator();
            }
            this.currentTuple = match;
            if (this.currentTuple != null) {
                startAnimator(this.currentTuple);
            }
        }
    }

    public final void startAnimator(@NonNull StateTuple stateTuple) {
        this.runningAnimator = stateTuple.animator;
        stateTuple.animator.start();
    }
}
