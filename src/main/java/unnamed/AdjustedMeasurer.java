/*
 * Wraps a RectFMeasurer and shifts its measurement by a fixed amount, clamping the result at zero.
 * The constructor collapses nested wrappers into one, so equals and hashCode compare the innermost
 * measurer and the summed offset.
 */
package unnamed;

import android.graphics.RectF;

import androidx.annotation.NonNull;
import androidx.annotation.RestrictTo;

import java.util.Arrays;

/** Wraps another measurer and adds a fixed adjustment to its result, never below zero. */
@RestrictTo(RestrictTo.Scope.LIBRARY_GROUP)
public final class AdjustedMeasurer implements RectFMeasurer {

  public final RectFMeasurer delegate;
  public final float adjustment;

  public AdjustedMeasurer(float adjustment, @NonNull RectFMeasurer delegate) {
    // Flattens the chain by summing offsets. For example, wrapping (2, (3, m)) stores delegate m
    // with adjustment 5.
    while (delegate instanceof AdjustedMeasurer) {
      adjustment += ((AdjustedMeasurer) delegate).adjustment;
      delegate = ((AdjustedMeasurer) delegate).delegate;
    }
    this.delegate = delegate;
    this.adjustment = adjustment;
  }

  @Override
  public float measure(@NonNull RectF bounds) {
    // A delegate result of 4 with adjustment -6 gives 0, not -2.
    return Math.max(0, delegate.measure(bounds) + adjustment);
  }

  @Override
  public boolean equals(Object object) {
    if (this == object) {
      return true;
    }
    if (!(object instanceof AdjustedMeasurer)) {
      return false;
    }
    AdjustedMeasurer that = (AdjustedMeasurer) object;
    return this.delegate.equals(that.delegate) && this.adjustment == that.adjustment;
  }

  @Override
  public int hashCode() {
    return Arrays.hashCode(new Object[] {delegate, adjustment});
  }
}
