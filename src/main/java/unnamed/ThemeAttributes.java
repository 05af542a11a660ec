/*
 * Reads theme attribute values from a Context. resolveAttribute looks the attribute up in the
 * context's theme, and the typed getters build on it, returning a caller-given fallback when the
 * attribute is absent or of another type. getAttrResOrThrow instead fails with an
 * IllegalArgumentException that names the caller's tag and the attribute's resource name.
 */
package unnamed;

import android.content.Context;
import android.util.TypedValue;
import android.view.View;

import androidx.annotation.AttrRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.RestrictTo;

@RestrictTo(RestrictTo.Scope.LIBRARY_GROUP)
public class ThemeAttributes {

  @Nullable
  public static TypedValue resolveAttribute(@NonNull Context context, @AttrRes int attribute) {
    TypedValue value = new TypedValue();
    // Passing true follows references, so an attribute pointing at another resource resolves to
    // its final value; a false return means the theme does not define the attribute, and null is
    // returned.
    boolean resolved = context.getTheme().resolveAttribute(attribute, value, true);
    return resolved ? value : null;
  }

  public static boolean getBoolean(
      @NonNull Context context, @AttrRes int attribute, boolean fallbackValue) {
    TypedValue booleanValue = resolveAttribute(context, attribute);

    boolean value = fallbackValue;
    // Only a boolean-typed value counts, and any nonzero data means true; an attribute set to an
    // integer keeps the fallback.
    if (booleanValue != null && booleanValue.type == TypedValue.TYPE_INT_BOOLEAN) {
      value = booleanValue.data != 0;
    }

    return value;
  }

  public static int getInt(
      @NonNull Context context, @AttrRes int attribute, int fallbackValue) {
    TypedValue intValue = resolveAttribute(context, attribute);

    int value = fallbackValue;
    // Only decimal integers are accepted, so a hex integer or a dimension value keeps the
    // fallback.
    if (intValue != null && intValue.type == TypedValue.TYPE_INT_DEC) {
      value = intValue.data;
    }

    return value;
  }

  public static int getAttrResOrThrow(
      @NonNull Context context, @AttrRes int attribute, @NonNull String tag) {

    TypedValue value = resolveAttribute(context, attribute);
    if (value == null) {
      throw new IllegalArgumentException(
          String.format(
              "%1$s requires a value for the %2$s attribute to be set "
                  + "in your app theme. You can either set the attribute in your theme or update "
                  + "your theme to inherit from Theme.MaterialComponents (or a descendant).",
              tag, context.getResources().getResourceName(attribute)));
    }
    // Returns the raw data field without checking the value's type.
    return value.data;
  }

  public static int getAttrResOrThrow(@NonNull View view, @AttrRes int attribute) {
    // Uses the view's canonical class name as the tag in the error message; for an anonymous or
    // local view class that name is null.
    return getAttrResOrThrow(view.getContext(), attribute, view.getClass().getCanonicalName());
  }
}
