/*
 * Holds one animation keyframe of a LottieComposition: a start and end value of type T, start and
 * end frame numbers, and either one interpolator or separate X and Y interpolators. Frame numbers
 * are turned into progress fractions of the composition's length on demand and cached in public
 * fields, and containsProgress uses those fractions to decide whether a progress falls inside this
 * keyframe. Typed getters unbox the start and end values once and cache them behind sentinel
 * values. A keyframe built from a single value has no composition and covers the whole 0 to 1
 * range.
 */
package unnamed;

import android.graphics.PointF;
import android.view.animation.Interpolator;

import androidx.annotation.FloatRange;
import androidx.annotation.Nullable;

public class Keyframe<T> {
    @Nullable public final LottieComposition composition;
    public final float startFrame;
    @Nullable public final T startValue;
    /**
     * endValue and endFrame can change after construction, but once getEndProgress has run,
     * changing endFrame leaves the cached endProgress as it was.
     */
    @Nullable public T endValue;
    @Nullable public final Interpolator interpolator;
    @Nullable public final Interpolator interpolatorX;
    @Nullable public final Interpolator interpolatorY;
    @Nullable public Float endFrame;

    public float getStartProgress() {
        if (composition == null) {
            return 0f;
        }
        if (startProgress == Float.MIN_VALUE) {
            // Progress is measured from the composition's first frame: with composition start 10,
            // duration 100 and startFrame 30, the result is (30 - 10) / 100 = 0.2, which later
            // calls return from the cache.
            startProgress = (startFrame - composition.getStartFrame()) / composition.getDurationFrames();
        }
        return startProgress;
    }

    public float getEndProgress() {
        if (composition == null) {
            return 1f;
        }
        if (endProgress == Float.MIN_VALUE) {
            // A null endFrame makes the keyframe run to the end of the composition.
            if (endFrame == null) {
                endProgress = 1f;
            } else {
                float startProgress = getStartProgress();
                // The keyframe's length in progress is added to its start: with startFrame 30,
                // endFrame 80 and duration 100, the end is 0.2 + 0.5 = 0.7.
                float durationProgress = (endFrame - startFrame) /
                        composition.getDurationFrames();
                endProgress = startProgress + durationProgress;
            }
        }
        return endProgress;
    }

    // Cached values; the sentinel values mark them as not yet computed.
    public float startValueFloat = -3.9876458E6f;
    public int startValueInt = 784923401;
    public float endValueFloat = -3.9876458E6f;
    public int endValueInt = 784923401;
    // This is a progress value between 0 and 1.
    public float startProgress = Float.MIN_VALUE;
    public float endProgress = Float.MIN_VALUE;
    /**
     * Nothing in this class assigns startPoint or endPoint, so they stay null unless set from
     * outside.
     */
    public PointF startPoint = null;
    public PointF endPoint = null;

    /**
     * Single-interpolator form, in which interpolatorX and interpolatorY stay null.
     */
    public Keyframe(LottieComposition composition, @Nullable T startValue, @Nullable T endValue,
                    @Nullable Interpolator interpolator, float startFrame, @Nullable Float endFrame) {
        this.composition = composition;
        this.startValue = startValue;
        this.endValue = endValue;
        this.interpolator = interpolator;
        this.interpolatorX = null;
        this.interpolatorY = null;
        this.startFrame = startFrame;
        this.endFrame = endFrame;
    }

    /**
     * Split form with separate X and Y interpolators, in which the shared interpolator stays null.
     */
    public Keyframe(LottieComposition composition, @Nullable T startValue, @Nullable T endValue,
                    @Nullable Interpolator interpolatorX, @Nullable Interpolator interpolatorY, float startFrame,
                    @Nullable Float endFrame) {
        this.composition = composition;
        this.startValue = startValue;
        this.endValue = endValue;
        this.interpolator = null;
        this.interpolatorX = interpolatorX;
        this.interpolatorY = interpolatorY;
        this.startFrame = startFrame;
        this.endFrame = endFrame;
    }

    /**
     * Takes all three interpolators, so a keyframe built here may carry both kinds at once.
     */
    public Keyframe(LottieComposition composition, @Nullable T startValue, @Nullable T endValue,
                    @Nullable Interpolator interpolator, @Nullable Interpolator interpolatorX,
                    @Nullable Interpolator interpolatorY, float startFrame,
                    @Nullable Float endFrame) {
        this.composition = composition;
        this.startValue = startValue;
        this.endValue = endValue;
        this.interpolator = interpolator;
        this.interpolatorX = interpolatorX;
        this.interpolatorY = interpolatorY;
        this.startFrame = startFrame;
        this.endFrame = endFrame;
    }

    /**
     * Fixed-value keyframe: with no composition, getStartProgress returns 0 and getEndProgress
     * returns 1, and with no interpolators isStatic is true.
     */
    public Keyframe(T startValue) {
        composition = null;
        this.startValue = startValue;
        endValue = startValue;
        interpolator = null;
        interpolatorX = null;
        interpolatorY = null;
        startFrame = Float.MIN_VALUE;
        endFrame = Float.MAX_VALUE;
    }

    public boolean containsProgress(@FloatRange(from = 0.0, to = 1.0) float progress) {
        // The range is half-open, so 0.7 lies outside a keyframe spanning 0.2 to 0.7, and a
        // fixed-value keyframe does not contain a progress of exactly 1.
        return progress >= getStartProgress() && progress < getEndProgress();
    }

    /**
     * Whether this keyframe is a static value.
     */
    public boolean isStatic() {
        return interpolator == null && interpolatorX == null && interpolatorY == null;
    }

    @Override
    public String toString() {
        return "Keyframe{" + "startValue=" + startValue + ", endValue=" + endValue + ", startFrame=" +
                startFrame + ", endFrame=" + endFrame + ", interpolator=" + interpolator + '}';
    }

    public float getStartValueFloat() {
        // The first call casts startValue to Float and stores it; a value of another type throws
        // ClassCastException, and a null value throws NullPointerException on unboxing.
        if (startValueFloat == -3.9876458E6f) {
            startValueFloat = (Float) startValue;
        }
        return startValueFloat;
    }

    public int getStartValueInt() {
        // Same lazy cast for Integer values, with its own sentinel; the end-value getters below
        // follow the same pattern.
        if (startValueInt == 784923401) {
            startValueInt = (Integer) startValue;
        }
        return startValueInt;
    }

    public float getEndValueFloat() {
        if (endValueFloat == -3.9876458E6f) {
            endValueFloat = (Float) endValue;
        }
        return endValueFloat;

    }

    public int getEndValueInt() {
        if (endValueInt == 784923401) {
            endValueInt = (Integer) endValue;
        }
        return endValueInt;
    }
}
