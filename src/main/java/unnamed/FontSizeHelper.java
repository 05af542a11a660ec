/*
 * Maps the font size level to a text size: level 0 gives 15, 2 gives 19, 3 gives 21, and any other
 * level gives 16.
 */
package unnamed;

public class FontSizeHelper {
    public static float getFontSize() {
        int fontSizeLevel = FontScaleManager.getFontSizeLevel();
        return fontSizeLevel != 0 ? fontSizeLevel != 2 ? fontSizeLevel != 3 ? 16.0f : 21.0f : 19.0f : 15.0f;
    }
}
