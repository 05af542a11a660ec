/*
 * Pulls header tokens and values out of a CharArrayBuffer, scanning from cursor.b() toward
 * cursor.c() and stopping at caller-supplied delimiter characters. parseToken and parseValue loop
 * over runs of whitespace and content until cursor.a() is true. They collapse each inner
 * whitespace run to one space and drop leading and trailing whitespace; parseValue also unwraps
 * double-quoted sections. Each copy and skip helper stores where it stopped through cursor.d,
 * which is how the outer loops move forward. The shared INSTANCE holds no state.
 */
package unnamed;

import cz.msebera.android.httpclient.annotation.Contract;
import cz.msebera.android.httpclient.annotation.ThreadingBehavior;
import cz.msebera.android.httpclient.util.CharArrayBuffer;

import java.util.BitSet;

@Contract(threading = ThreadingBehavior.IMMUTABLE)
public class HeaderTokenParser {

    public final static HeaderTokenParser INSTANCE = new HeaderTokenParser();

    /**
     * Only space, tab, CR and LF count; other Unicode spaces are treated as content.
     */
    public static boolean isWhitespace(final char ch) {
        return ch == ' ' || ch == '\t' || ch == '\r' || ch == '\n';
    }

    /**
     * Builds a delimiter set from character codes; for example, bitSetOf('=', ';', ',') marks bits
     * 61, 59 and 44.
     */
    public static BitSet bitSetOf(final int... tokens) {
        final BitSet bitSet = new BitSet();
        for (final int token : tokens) {
            bitSet.set(token);
        }
        return bitSet;
    }

    /**
     * Copies characters until a delimiter, whitespace or cursor.c(). pos and indexFrom move
     * together, so cursor.d receives the index of the stopping character. Unlike copyContent, a
     * double quote is copied as ordinary content.
     */
    public void copyUnquotedContent(
            final CharArrayBuffer buffer, final ParserCursor cursor, final BitSet delimiters, final StringBuilder dst) {
        int pos = cursor.b();
        int indexFrom = cursor.b();
        final int indexTo = cursor.c();
        for (; indexFrom < indexTo; indexFrom++, pos++) {
            final char current = buffer.charAt(indexFrom);
            if ((delimiters != null && delimiters.get(current))
                    || isWhitespace(current)) {
                break;
            } else {
                dst.append(current);
            }
        }
        cursor.d(pos);
    }

    /**
     * Returns without moving the cursor if cursor.a() is true or the current character is not a
     * double quote. Otherwise it skips the opening quote and copies up to the closing quote, which
     * is consumed. CR and LF inside are dropped. A backslash is removed before a quote or
     * backslash and kept before anything else, so "a\"b\x" yields a"b\x.
     */
    public void copyQuotedContent(
            final CharArrayBuffer buffer, final ParserCursor cursor, final StringBuilder dst) {
        if (cursor.a()) {
            return;
        }
        int pos = cursor.b();
        int indexFrom = cursor.b();
        final int indexTo = cursor.c();
        if (buffer.charAt(pos) != '"') {
            return;
        }
        // Skip opening quote
        pos++;
        indexFrom++;
        boolean escaped = false;
        for (; indexFrom < indexTo; indexFrom++, pos++) {
            final char current = buffer.charAt(indexFrom);
            if (escaped) {
                if (current != '"' && current != '\\') {
                    dst.append('\\');
                }
                dst.append(current);
                escaped = false;
            } else {
                if (current == '"') {
                    pos++;
                    break;
                }
                if (current == '\\') {
                    escaped = true;
                } else if (current != '\r' && current != '\n') {
                    dst.append(current);
                }
            }
        }
        cursor.d(pos);
    }

    /**
     * Same scan as copyUnquotedContent but also stops at a double quote, so parseValue can hand
     * that character to copyQuotedContent.
     */
    public void copyContent(
            final CharArrayBuffer buffer, final ParserCursor cursor, final BitSet delimiters, final StringBuilder dst) {
        int pos = cursor.b();
        int indexFrom = cursor.b();
        final int indexTo = cursor.c();
        for (; indexFrom < indexTo; indexFrom++, pos++) {
            final char current = buffer.charAt(indexFrom);
            if ((delimiters != null && delimiters.get(current))
                    || isWhitespace(current)
                    || current == '\"'/* quote */) {
                break;
            } else {
                dst.append(current);
            }
        }
        cursor.d(pos);
    }

    /**
     * Moves only past whitespace; if the first character is not whitespace, cursor.d receives the
     * unchanged index.
     */
    public void skipWhitespace(
            final CharArrayBuffer buf, final ParserCursor cursor) {
        int pos = cursor.b();
        int indexFrom = cursor.b();
        final int indexTo = cursor.c();
        for (; indexFrom < indexTo; indexFrom++) {
            final char current = buf.charAt(indexFrom);
            if (isWhitespace(current)) {
                pos++;
            } else {
                break;
            }
        }
        cursor.d(pos);
    }

    public String parseToken(
            final CharArrayBuffer buffer, final ParserCursor cursor, final BitSet delimiters) {
        boolean whitespace = false;
        final StringBuilder dst = new StringBuilder();
        // Every branch except the delimiter one consumes at least one character; a delimiter ends
        // the loop unconsumed. With delimiters {';'}, the input "  a  b ;c" returns "a b" and
        // stops at ';'.
        loop: while (!cursor.a()) {
            final char current = buffer.charAt(cursor.b());
            if (delimiters != null && delimiters.get(current)) {
                break loop;
            } else if (isWhitespace(current)) {
                skipWhitespace(buffer, cursor);
                whitespace = true;
            } else {
                // If the parameter does not start with quote, copy the whole parameter as is
                if (whitespace && dst.length() > 0) {
                    dst.append(' ');
                }
                copyUnquotedContent(buffer, cursor, delimiters, dst);
                whitespace = false;
            }
        }
        return dst.toString();
    }

    public String parseValue(
            final CharArrayBuffer buffer, final ParserCursor cursor, final BitSet delimiters) {
        boolean whitespace = false;
        final StringBuilder dst = new StringBuilder();
        // Quoted sections may start anywhere and keep their inner spaces. With delimiters {';'},
        // the input x "a b" y; returns x a b y. "a"b, with no whitespace before the quote, joins
        // as ab.
        loop: while (!cursor.a()) {
            final char current = buffer.charAt(cursor.b());
            if (delimiters != null && delimiters.get(current)) {
                break loop;
            } else if (isWhitespace(current)) {
                skipWhitespace(buffer, cursor);
                whitespace = true;
            } else if (current == '\"'/* quote */) {
                if (whitespace && dst.length() > 0) {
                    dst.append(' ');
                }
                // If the token starts with quote, copy the quoted content as is
                copyQuotedContent(buffer, cursor, dst);
                whitespace = false;
            } else {
                // If the parameter does not start with quote, copy the whole parameter as is
                if (whitespace && dst.length() > 0) {
                    dst.append(' ');
                }
                copyContent(buffer, cursor, delimiters, dst);
                whitespace = false;
            }
        }
        return dst.toString();
    }

}
