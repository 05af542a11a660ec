/*
 * Stores a visibility and a screen-center point per view under this class's two keys, and reads
 * them back with fallbacks. The capture method a prefers a visibility already recorded by the
 * visibility transition over the view's live value. The getters report View.GONE or -1 when
 * nothing was captured, and getViewX and getViewY pick one coordinate of the stored point.
 */
package unnamed;

import android.annotation.TargetApi;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * Records each view's visibility and on-screen center so that subclasses can compute
 * propagation from them.
 */
@TargetApi(14)
public abstract class VisibilityPropagation extends ca1 {

  private static final String PROPNAME_VISIBILITY = "android:visibilityPropagation:visibility";
  private static final String PROPNAME_CENTER = "android:visibilityPropagation:center";

  public static final String[] PROPAGATION_PROPERTIES = {
      PROPNAME_VISIBILITY,
      PROPNAME_CENTER
  };

  public static int getViewCoordinate(@Nullable ViewAnimationState values, int coordinateIndex) {
    if (values == null) {
      return -1;
    }

    // Returns -1 when the values or the stored center are missing. Index 0 reads x and index 1
    // reads y, as getViewX and getViewY pass.
    int[] coordinates = (int[]) values.values.get(PROPNAME_CENTER);
    if (coordinates == null) {
      return -1;
    }

    return coordinates[coordinateIndex];
  }

  @Override
  public void a(@NonNull ViewAnimationState transitionValues) {
    View view = transitionValues.view;
    // Visibility recorded under the visibility transition's key, if any.
    Integer visibility = (Integer) transitionValues.values.get("android:visibility:visibility");
    // The view's live visibility is used only when the visibility transition has not stored one.
    if (visibility == null) {
      visibility = view.getVisibility();
    }
    transitionValues.values.put(PROPNAME_VISIBILITY, visibility);
    int[] loc = new int[2];
    view.getLocationOnScreen(loc);
    // Center is the screen location plus rounded translation plus half the size. Location (100,
    // 200), translationX 10.4, width 50, height 80 and no Y translation give (135, 240). Odd sizes
    // truncate, so a width of 51 also adds 25.
    loc[0] += Math.round(view.getTranslationX());
    loc[0] += view.getWidth() / 2;
    loc[1] += Math.round(view.getTranslationY());
    loc[1] += view.getHeight() / 2;

    transitionValues.values.put(PROPNAME_CENTER, loc);
  }

  @NonNull
  @Override
  public String[] b() {
    // Each call returns the same shared static array.
    return PROPAGATION_PROPERTIES;
  }

  public int getViewVisibility(@Nullable ViewAnimationState values) {
    // Missing values, or a missing stored visibility, are reported as View.GONE.
    if (values == null) {
      return View.GONE;
    }

    Integer visibility = (Integer) values.values.get(PROPNAME_VISIBILITY);
    if (visibility == null) {
      return View.GONE;
    }

    return visibility;
  }

  public int getViewX(ViewAnimationState values) {
    return getViewCoordinate(values, 0);
  }

  public int getViewY(ViewAnimationState values) {
    return getViewCoordinate(values, 1);
  }
}
