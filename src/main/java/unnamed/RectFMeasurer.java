/*
 * Contract for turning a non-null RectF into a single float measurement.
 */
package unnamed;

import android.graphics.RectF;

import androidx.annotation.NonNull;

public interface RectFMeasurer {
    float measure(@NonNull RectF rect);
}
