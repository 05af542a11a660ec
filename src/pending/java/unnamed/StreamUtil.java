package unnamed;

import androidx.annotation.Nullable;

import com.google.android.exoplayer2.ParserException;

import java.io.EOFException;
import java.io.IOException;

import org.checkerframework.dataflow.qual.Pure;

/** Static utility methods for stream operations. */
public final class StreamUtil {

    /**
     * Throws a {@link ParserException} if {@code expression} is false.
     *
     * @param expression The boolean expression to evaluate.
     * @param errorMessage The message for the exception, if one is thrown.
     */
    @Pure
    public static void checkMalformedContainer(boolean expression, @Nullable String errorMessage)
            throws ParserException {
        // The message may be null; no exception is created when the expression holds.
        if (!expression) {
            throw ParserException.createForMalformedContainer(errorMessage, /* cause= */ null);
        }
    }

    /**
     * Reads from {@code reader} into {@code target}, returning false instead of throwing an
     * {@link EOFException} when {@code allowEndOfInput} is true.
     *
     * @param reader An {@link ExtractorInputReader} to read from.
     * @param target A target array into which data should be written.
     * @param offset The offset into the target array at which to write.
     * @param length The number of bytes to read from the input.
     * @param allowEndOfInput True if an {@link EOFException} should result in {@code false} being
     *     returned. False if it should be rethrown.
     * @return The result of the read, or false if the end of the input was encountered and this is
     *     allowed.
     * @throws EOFException If the end of input was encountered and {@code allowEndOfInput} is false.
     * @throws IOException If an error occurs reading from the input.
     */
    public static boolean readFullyAllowEof(
            ExtractorInputReader reader,
            byte[] target,
            int offset,
            int length,
            boolean allowEndOfInput)
            throws IOException {
        try {
            // The reader may report end of input by returning false or by throwing EOFException;
            // when allowEndOfInput is true, both cases end as false.
            return reader.readFullyAllowEof(target, offset, length, allowEndOfInput);
        } catch (EOFException e) {
            if (allowEndOfInput) {
                return false;
            }
            // When end of input is not allowed, the original EOFException is rethrown unchanged.
            throw e;
        }
    }

    /**
     * Attempts to read the requested amount of bytes at the given offset, returning the number
     * of bytes that were successfully read.
     *
     * @param reader An {@link ExtractorInputReader} to read from.
     * @param target A target array into which data should be written.
     * @param offset The offset into the target array at which to write.
     * @param length The number of bytes to read from the input.
     * @throws IOException If an error occurs reading from the input.
     */
    public static int readAtMost(
            ExtractorInputReader reader, byte[] target, int offset, int length)
            throws IOException {
        int totalBytesRead = 0;
        // A single read may return fewer bytes than asked, so this loops. It stops early only on
        // -1, returning a count below length. For example, length 10 with reads of 4 then -1
        // returns 4. A length of 0 returns 0 without reading.
        while (totalBytesRead < length) {
            // Writing at offset + totalBytesRead keeps earlier bytes intact, and asking for length
            // - totalBytesRead never reads past the requested total.
            int bytesRead = reader.read2(target, offset + totalBytesRead, length - totalBytesRead);
            if (bytesRead == -1) {
                break;
            }
            totalBytesRead += bytesRead;
        }
        return totalBytesRead;
    }

    /**
     * Attempts to read fully a specified number of bytes from {@code reader} and returns true on
     * success. Returns false if the end of the input is encountered before the read could be
     * completed.
     *
     * @param reader An {@link ExtractorInputReader} to read from.
     * @param target A target array into which data should be written.
     * @param offset The offset into the target array at which to write.
     * @param length The number of bytes to read from the input.
     * @return {@code true} if the read was successful. {@code false} if the end of the input was
     *     encountered before the read was completed.
     * @throws IOException If an error occurs reading from the input.
     */
    public static boolean tryReadFully(
            ExtractorInputReader reader, byte[] target, int offset, int length)
            throws IOException {
        try {
            reader.readFully(target, offset, length);
            return true;
        } catch (EOFException e) {
            // Only EOFException maps to false; any other IOException propagates to the caller.
            return false;
        }
    }

    /**
     * Attempts to advance {@code input} by a specified number of bytes and returns true on
     * success. Returns false if the end of the input is encountered while advancing.
     *
     * @param input An {@link ExtractorInputReader}.
     * @param length The number of bytes to advance.
     * @return {@code true} if advancing was successful. {@code false} if the end of the input was
     *     encountered.
     * @throws IOException If an error occurs reading from the input.
     */
    public static boolean trySkipFully(ExtractorInputReader input, int length) throws IOException {
        try {
            input.advancePeekPosition(length);
            return true;
        } catch (EOFException e) {
            // Only EOFException maps to false; other IOExceptions still propagate.
            return false;
        }
    }
}
