/*
 * A RectFMeasurer that ignores the box it is given and returns the fixed value it was built with.
 * Equality and hashing look only at that value.
 */
package unnamed;

import android.graphics.RectF;

import androidx.annotation.NonNull;

import java.util.Arrays;

public final class FixedRatio implements RectFMeasurer {
    public final float value;

    public FixedRatio(float value) {
        this.value = value;
    }

    @Override
    public float measure(@NonNull RectF box) {
        return value;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof FixedRatio)) return false;

        FixedRatio ratio = (FixedRatio) o;

        return value == ratio.value;
    }

    @Override
    public int hashCode() {
        // Hashes the boxed value, so two ratios built from the same float hash alike.
        return Arrays.hashCode(new Object[]{value});
    }
}
