/*
 * Turns a horizontal alignment word into Android Gravity flags, matching case-insensitively, and
 * canAppliedTo accepts every string.
 */
package com.wellatro.chameleon.value;

import android.view.Gravity;

import com.wellatro.chameleon.IValueParser;

public final class AlignmentValueParser implements IValueParser<Integer> {
    @Override
    public final Integer apply(String value) {
        if ("center".equalsIgnoreCase(value)) {
            return Gravity.CENTER;
        }
        else if ("right".equalsIgnoreCase(value)) {
            // Side alignments are also centred vertically, so "right" yields CENTER_VERTICAL
            // combined with RIGHT.
            return Gravity.CENTER_VERTICAL | Gravity.RIGHT;
        }
        else if ("left".equalsIgnoreCase(value)) {
            return Gravity.CENTER_VERTICAL | Gravity.LEFT;
        }
        else {
            // Any unknown word, including null, falls back to the same flags as "left".
            return Gravity.CENTER_VERTICAL | Gravity.LEFT;
        }
    }

    @Override
    public final boolean canAppliedTo(String value) {
        return true;
    }
}
