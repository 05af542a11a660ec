/*
 * Maps a style name to a Typeface style constant, matching bold, italic and normal without regard
 * to case.
 */
package unnamed;

import android.graphics.Typeface;

/**
 * Text style parser, support bold and italic, defaults to normal
 */
public class FontStyleParser implements StringParser<Integer> {
    @Override
    public Integer apply(String s) {
        if ("bold".equalsIgnoreCase(s)) {
            return Typeface.BOLD;
        } else if ("italic".equalsIgnoreCase(s)) {
            return Typeface.ITALIC;
        } else if ("normal".equalsIgnoreCase(s)) {
            return Typeface.NORMAL;
        }
        // Any other text, null included, falls through to NORMAL, which is why accepts takes every
        // string.
        return Typeface.NORMAL;
    }

    @Override
    public boolean accepts(String s) {
        return true;
    }
}
