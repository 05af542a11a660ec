/*
 * Sets a span while removing identical earlier ones.
 */
package unnamed;

import android.text.Spannable;

public final class SpanHelper {
    public static void replaceSpan(Spannable buffer, Object what, int start, int end, int flags) {
        Object[] spans = buffer.getSpans(start, end, what.getClass());
        for (Object span : spans) {
            int atStart = buffer.getSpanStart(span);
            int atEnd = buffer.getSpanEnd(span);
            int atFlags = buffer.getSpanFlags(span);
            // Only spans of that class with exactly this start, end and flags are removed; for
            // example, an old span at 2..5 goes only when the new one is also 2..5 with the same
            // flags, and all others stay.
            if (atStart == start && atEnd == end && atFlags == flags) {
                buffer.removeSpan(span);
            }
        }
        buffer.setSpan(what, start, end, flags);
    }
}
