/*
 * Builds ripple color state lists from a caller's ColorStateList and tests state sets for enabled
 * interaction. createColorStateList samples the source through getColorForStates for each state
 * combination. On Lollipop and later it emits two entries, selected and then everything else, with
 * each sampled alpha doubled by doubleAlpha. Older versions get ten explicit combinations at the
 * source alpha. ensureNonNull turns null into a fully transparent list, and on API 22 to 27 it
 * logs a warning when the default color is transparent but the enabled-pressed color is not.
 */
package unnamed;

import android.annotation.TargetApi;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.os.Build;
import android.util.Log;
import android.util.StateSet;

import androidx.annotation.ColorInt;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.RestrictTo;
import androidx.annotation.VisibleForTesting;
import androidx.core.graphics.ColorUtils;

@RestrictTo(RestrictTo.Scope.LIBRARY_GROUP)
public class ColorStateHelper {
  /**
   * Evaluated once at class load; it decides both the layout of createColorStateList and whether
   * getColorForStates doubles alpha.
   */
  public static final boolean LOLLIPOP_OR_LATER = Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP;
  public static final int[] STATE_SELECTED_PRESSED = {android.R.attr.state_selected,
      android.R.attr.state_pressed};
  public static final int[] STATE_SELECTED_HOVERED_FOCUSED = {android.R.attr.state_selected,
      android.R.attr.state_hovered, android.R.attr.state_focused};
  public static final int[] STATE_SELECTED_FOCUSED = {android.R.attr.state_selected,
      android.R.attr.state_focused};
  public static final int[] STATE_SELECTED_HOVERED = {android.R.attr.state_selected,
      android.R.attr.state_hovered};
  public static final int[] STATE_SELECTED = {android.R.attr.state_selected};
  public static final int[] STATE_ENABLED_PRESSED = {android.R.attr.state_enabled,
      android.R.attr.state_pressed};
  public static final int[] STATE_PRESSED = {android.R.attr.state_pressed};
  public static final int[] STATE_HOVERED_FOCUSED = {android.R.attr.state_hovered,
      android.R.attr.state_focused};
  public static final int[] STATE_FOCUSED = {android.R.attr.state_focused};
  public static final int[] STATE_HOVERED = {android.R.attr.state_hovered};

  @VisibleForTesting public static final String TAG = ColorStateHelper.class.getSimpleName();

  /**
   * True only when the set holds state_enabled plus at least one of focused, pressed or hovered.
   * For example {enabled, pressed} gives true, while {pressed} alone, {enabled} alone or an empty
   * array gives false.
   */
  public static boolean hasEnabledInteractiveState(@NonNull int[] stateSet) {
    boolean hasEnabledState = false;
    boolean hasInteractiveState = false;
    for (int state : stateSet) {
      if (state == android.R.attr.state_enabled) {
        hasEnabledState = true;
      } else if (state == android.R.attr.state_focused
          || state == android.R.attr.state_pressed
          || state == android.R.attr.state_hovered) {
        hasInteractiveState = true;
      }
    }
    return hasEnabledState && hasInteractiveState;
  }

  @NonNull
  public static ColorStateList createColorStateList(@Nullable ColorStateList rippleColor) {
    int[][] stateSetsUseAlpha = null;
    int[] colorsUseAlpha = null;
    // ColorStateList picks the first entry whose states are all present, so specific combinations
    // must come before broader ones in both branches.
    if (LOLLIPOP_OR_LATER) {
        stateSetsUseAlpha = new int[2][];
        colorsUseAlpha = new int[2];

        stateSetsUseAlpha[0] = STATE_SELECTED;
        // Selected items take the color the source defines for selected plus pressed, not for
        // selected alone.
        colorsUseAlpha[0] = getColorForStates(rippleColor, STATE_SELECTED_PRESSED);

        // StateSet.NOTHING is an empty set and matches any state, so everything not selected falls
        // here and uses the source's pressed color.
        stateSetsUseAlpha[1] = StateSet.NOTHING;
        colorsUseAlpha[1] = getColorForStates(rippleColor, STATE_PRESSED);
    } else {
        // Ten entries run from most specific to the catch-all; the plain selected entry and the
        // final catch-all get color 0, which is transparent, so only interactive states carry a
        // ripple color.
        stateSetsUseAlpha = new int[10][];
        colorsUseAlpha = new int[10];

        stateSetsUseAlpha[0] = STATE_SELECTED_PRESSED;
        colorsUseAlpha[0] = getColorForStates(rippleColor, STATE_SELECTED_PRESSED);

        stateSetsUseAlpha[1] = STATE_SELECTED_HOVERED_FOCUSED;
        colorsUseAlpha[1] = getColorForStates(rippleColor, STATE_SELECTED_HOVERED_FOCUSED);

        stateSetsUseAlpha[2] = STATE_SELECTED_FOCUSED;
        colorsUseAlpha[2] = getColorForStates(rippleColor, STATE_SELECTED_FOCUSED);

        stateSetsUseAlpha[3] = STATE_SELECTED_HOVERED;
        colorsUseAlpha[3] = getColorForStates(rippleColor, STATE_SELECTED_HOVERED);

        stateSetsUseAlpha[4] = STATE_SELECTED;
        colorsUseAlpha[4] = 0;

        stateSetsUseAlpha[5] = STATE_PRESSED;
        colorsUseAlpha[5] = getColorForStates(rippleColor, STATE_PRESSED);

        stateSetsUseAlpha[6] = STATE_HOVERED_FOCUSED;
        colorsUseAlpha[6] = getColorForStates(rippleColor, STATE_HOVERED_FOCUSED);

        stateSetsUseAlpha[7] = STATE_FOCUSED;
        colorsUseAlpha[7] = getColorForStates(rippleColor, STATE_FOCUSED);

        stateSetsUseAlpha[8] = STATE_HOVERED;
        colorsUseAlpha[8] = getColorForStates(rippleColor, STATE_HOVERED);

        stateSetsUseAlpha[9] = StateSet.NOTHING;
        colorsUseAlpha[9] = 0;
    }

    return new ColorStateList(stateSetsUseAlpha, colorsUseAlpha);
  }

  @TargetApi(Build.VERSION_CODES.LOLLIPOP)
  @ColorInt
  public static int doubleAlpha(@ColorInt int color) {
    // Doubles alpha and clamps it at 0xFF while RGB stays unchanged; alpha 0x40 becomes 0x80, and
    // 0x90 would become 0x120, so it is clamped to 0xFF.
    return ColorUtils.setAlphaComponent(color, Math.min(Color.alpha(color) * 2, 0xFF));
  }

  @ColorInt
  public static int getColorForStates(@Nullable ColorStateList rippleColor, int[] states) {
    @ColorInt
    int color = rippleColor != null ? rippleColor.getColorForState(states, rippleColor.getDefaultColor()) : 0;
    // doubleAlpha leaves a 0 color at 0, so a null source stays transparent on every version.
    return LOLLIPOP_OR_LATER ? doubleAlpha(color) : color;
  }

  @NonNull
  public static ColorStateList ensureNonNull(@Nullable ColorStateList rippleColor) {
    if (rippleColor != null) {
      // On API 22 - 27 warn when the default color is transparent but the pressed color is not.
      if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP_MR1
          && Build.VERSION.SDK_INT <= Build.VERSION_CODES.O_MR1
          && Color.alpha(rippleColor.getDefaultColor()) == 0
          && Color.alpha(rippleColor.getColorForState(STATE_ENABLED_PRESSED, 0)) != 0) {
        Log.w(
            TAG,
            "Use a non-transparent color for the default color as it will be used to finish"
                + " ripple animations.");
      }
    } else {
      // ColorStateList.valueOf(0) is one transparent color for all states, so callers get a usable
      // list instead of null.
      rippleColor = ColorStateList.valueOf(0);
    }
    return rippleColor;
  }

}
