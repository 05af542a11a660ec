/*
 * Names the current theme, "night" or "day", from the night-mode flag.
 */
package unnamed;

public class ThemeUtils {
    public static String getThemeName() {
        return NightModeManager.getInstance().isNightMode() ? "night" : "day";
    }
}
