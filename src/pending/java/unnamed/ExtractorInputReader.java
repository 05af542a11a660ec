package unnamed;

import java.io.IOException;

/**
 * Input that can be read, peeked and skipped by byte position.
 */
public interface ExtractorInputReader extends DataReader {

    /**
     * Returns the current position in bytes.
     */
    long getPosition();

    /**
     * Returns the length of the input in bytes.
     */
    long getLength();

    /**
     * Peeks exactly {@code length} bytes into {@code target}.
     */
    void peekFully(byte[] target, int offset, int length)
            throws IOException;

    /**
     * Reads exactly {@code length} bytes into {@code target}.
     */
    void readFully(byte[] target, int offset, int length) throws IOException;

    /**
     * @param target          A target array into which data should be written.
     * @param offset          The offset into the target array at which to write.
     * @param length          The number of bytes to transfer.
     * @param allowEndOfInput Whether reaching the end of the input is allowed.
     * @return Whether the operation succeeded.
     */
    boolean tryReadFully(byte[] target, int offset, int length,
                         boolean allowEndOfInput) throws IOException;

    /**
     * Skips exactly {@code length} bytes.
     *
     * @param allowEndOfInput Whether reaching the end of the input is allowed.
     * @return Whether the bytes were skipped.
     */
    boolean skipFullyAllowEof(int length, boolean allowEndOfInput) throws IOException;

    /**
     * Skips exactly {@code length} bytes.
     */
    void skipFully(int length) throws IOException;

    /**
     * Advances peek position by {@code length} bytes.
     */
    void advancePeekPosition(int length) throws IOException;

    /**
     * Returns the peek position.
     */
    long getPeekPosition();

    /**
     * Resets the peek position to the current read position.
     */
    void resetPeekPosition();

    /**
     * @param target          The buffer into which the data should be written.
     * @param offset          The start offset into {@code target}.
     * @param length          The number of bytes to transfer.
     * @param allowEndOfInput Whether reaching the end of the input is allowed.
     * @return Whether the operation succeeded.
     */
    boolean readFullyAllowEof(byte[] target, int offset, int length, boolean allowEndOfInput)
            throws IOException;

    /**
     * Skips up to {@code length} bytes.
     *
     * @return The number of bytes skipped.
     */
    int skip(int length) throws IOException;

    /**
     * The peek position is separate from the read position. Peeking advances only the peek
     * position, and resetPeekPosition moves it back to the read position. The methods named
     * "Fully" transfer or skip exactly length bytes. Variants taking allowEndOfInput report
     * success as a boolean. skip and read2 may move fewer bytes than asked and return the count.
     */
    @Override
    int read(byte[] target, int offset, int length) throws IOException;

    /**
     * Transfers up to {@code length} bytes into {@code target}.
     *
     * @return The number of bytes transferred.
     */
    int read2(byte[] target, int offset, int length) throws IOException;
    
}
