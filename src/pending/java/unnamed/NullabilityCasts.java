package unnamed;

import com.google.common.annotations.GwtCompatible;
import com.google.common.util.concurrent.ElementTypesAreNonnullByDefault;
import com.google.common.util.concurrent.ParametricNullness;

import javax.annotation.CheckForNull;

@GwtCompatible
@ElementTypesAreNonnullByDefault
public final class NullabilityCasts {
  /** Returns the value as T without a null check. */
  @ParametricNullness
  public static <T> T castNullable(@CheckForNull T value) {
    // No check is made: a null argument is returned as null even when T is a non-null type.
    return value;
  }

  /** Returns null typed as T. */
  @ParametricNullness
  public static <T> T nullValue() {
    return null;
  }
}
