/*
 * Maps an ellipsize word to a TextUtils.TruncateAt value, ignoring case, and canAppliedTo accepts
 * any string.
 */
package com.wellatro.chameleon.value;

import android.text.TextUtils;

import com.wellatro.chameleon.IValueParser;

public class EllipsizeValueParser implements IValueParser<TextUtils.TruncateAt> {
    /**
     * tail middle head
     */
    @Override
    public TextUtils.TruncateAt apply(String value) {
        if ("tail".equalsIgnoreCase(value)) {
            // "tail" is the only word that yields END.
            return TextUtils.TruncateAt.END;
        }
        else if ("middle".equalsIgnoreCase(value)) {
            return TextUtils.TruncateAt.MIDDLE;
        }
        else if ("head".equalsIgnoreCase(value)) {
            return TextUtils.TruncateAt.START;
        }
        else {
            // Unknown words, including null, fall back to START, the same value as "head".
            return TextUtils.TruncateAt.START;
        }
    }

    @Override
    public boolean canAppliedTo(String value) {
        return true;
    }
}
