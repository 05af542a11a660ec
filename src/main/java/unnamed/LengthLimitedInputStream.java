/*
 * Wraps a stream that should deliver a known number of bytes and counts every byte read through
 * it. Reaching end of stream early raises an IOException instead of returning a silent -1.
 * available reports the larger of the bytes still owed and what the wrapped stream offers.
 */
package unnamed;

import androidx.annotation.NonNull;

import java.io.FilterInputStream;
import java.io.IOException;
import java.io.InputStream;

public final class LengthLimitedInputStream extends FilterInputStream {
  public final long expectedLength;
  public int bytesRead;

  public LengthLimitedInputStream(@NonNull InputStream inputStream, long expectedLength) {
    super(inputStream);
    this.expectedLength = expectedLength;
  }

  /**
   * Wraps {@code toWrap} so that {@link #available()} reports at least the bytes still expected
   * and reaching the end of the stream before {@code length} bytes were read throws an
   * {@link IOException}.
   */
  @NonNull
  public static InputStream limit(@NonNull InputStream toWrap, long length) {
    return new LengthLimitedInputStream(toWrap, length);
  }

  @Override
  public synchronized int available() throws IOException {
    // With 100 expected, 60 read and 10 buffered, this reports 40; the long result is cast to int.
    return (int) Math.max(expectedLength - bytesRead, in.available());
  }

  @Override
  public synchronized int read() throws IOException {
    int result = super.read();
    // A single-byte read counts as 1, and end of stream is passed on as -1 so onBytesRead can
    // detect a short stream.
    onBytesRead(result < 0 ? -1 : 1);
    return result;
  }

  @Override
  public int read(byte[] buffer) throws IOException {
    return read(buffer, 0 /*byteOffset*/, buffer.length);
  }

  @Override
  public synchronized int read(byte[] buffer, int byteOffset, int byteCount) throws IOException {
    return onBytesRead(super.read(buffer, byteOffset, byteCount));
  }

  public final int onBytesRead(int read) throws IOException {
    if (read >= 0) {
      bytesRead += read;
    } else if (expectedLength - bytesRead > 0) {
      // End of stream with bytes still owed, such as 60 of 100, throws here; end of stream after
      // all 100 returns -1 as usual.
      throw new IOException(
          "Failed to read all expected data"
              + ", expected: "
              + expectedLength
              + ", but read: "
              + bytesRead);
    }
    return read;
  }
}
