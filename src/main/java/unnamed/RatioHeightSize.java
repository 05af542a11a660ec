/*
 * Measures a fixed fraction of a rectangle's height, with value equality on that fraction.
 */
package unnamed;

import android.graphics.RectF;

import androidx.annotation.FloatRange;
import androidx.annotation.NonNull;

import java.util.Arrays;

public final class RatioHeightSize implements RectFMeasurer {

    public final float heightRatio;

    /**
     * Creates a RatioHeightSize that measures the given fraction of a rectangle's height;
     * the ratio should be in the domain [0,1].
     */
    public RatioHeightSize(@FloatRange(from = 0, to = 1) float heightRatio) {
        this.heightRatio = heightRatio;
    }

    @Override
    public float measure(@NonNull RectF src) {
        // A rectangle of height 200 with ratio 0.25 measures 50; width plays no part.
        return src.height() * heightRatio;
    }

    @Override
    public boolean equals(Object o) {

        if (this == o) {
            return true;
        }

        if (!(o instanceof RatioHeightSize)) {
            return false;
        }

        RatioHeightSize ratioSize = (RatioHeightSize)o;

        // Equality rests only on the ratio, in line with hashCode, which hashes that same single
        // value.
        return !(heightRatio != ratioSize.heightRatio);
    }

    @Override
    public int hashCode() {
        return Arrays.hashCode(new Object[] { heightRatio });
    }
}
