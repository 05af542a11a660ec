package unnamed;

import java.io.IOException;
import java.io.StringWriter;
import java.io.Writer;

/**
 * <p>
 * Escapes char sequences code point by code point; subclasses decide which code points are
 * escaped and how.
 * </p>
 */
public abstract class CharSequenceEscaper {

    /**
     * <p>
     * Escapes the code point at {@code index} into {@code destination}.
     * </p>
     *
     * @param input
     *            sequence to escape
     * @param index
     *            offset of the code point to try to escape
     * @param destination
     *            destination of escaped value
     * @return the number of code points consumed, or 0 if nothing was escaped
     * @throws IOException
     *             if the underlying writer throws IOException on write
     */
    public abstract int escapeCodePoint(CharSequence input, int index, Writer destination)
            throws IOException;

    /**
     * <p>
     * Returns a new String holding the escaped text. If input is null, returns null.
     * </p>
     *
     * @param input
     *            char sequence to escape
     * @return escaped string
     */
    public final String escape(CharSequence input) {
        if (input == null) {
            return null;
        }
        try {
            // The capacity of twice the input length leaves room for escapes. The writer grows if
            // more is needed.
            StringWriter writer = new StringWriter(input.length() * 2);
            escapeTo(input, writer);
            return writer.toString();
        } catch (IOException ioe) {
            // StringWriter does not throw IOException itself, so this catches only what
            // escapeCodePoint throws.
            throw new RuntimeException(ioe);
        }
    }


    /**
     * <p>
     * Escapes the input char sequence, writing result to the destination writer. Code points
     * that {@link #escapeCodePoint(CharSequence, int, Writer)} does not escape are written
     * unchanged.
     * </p>
     *
     * @throws IOException
     *             if the underlying writer throws IOException on write
     * @param input
     *            char sequence to escape, if null then nothing is written
     * @param destination
     *            destination to write escaped string to, must not be null
     */
    public final void escapeTo(CharSequence input, Writer destination) throws IOException {
        if (destination == null) {
            throw new IllegalArgumentException("The Writer must not be null");
        }
        if (input == null) {
            return;
        }

        int index = 0;
        int length = input.length();

        while (index < length) {
            // see if the subclass would like to escape the character at index
            int charsToSkip = escapeCodePoint(input, index, destination);
            if (charsToSkip == 0) {
                // nothing was escaped: copy the code point as it is
                char[] array = Character.toChars(Character.codePointAt(input, index));
                destination.write(array);
                index += array.length;
            } else {
                // skip the code points the subclass consumed
                for (int i = 0; i < charsToSkip; i++) {
                    // escapeCodePoint must not report more code points than remain, or codePointAt
                    // throws.
                    index += Character.charCount(Character.codePointAt(input, index));
                }
            }
        }
    }
}
