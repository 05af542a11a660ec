/*
 * Reuses one byte buffer and data stream across calls; encode resets the buffer, writes the
 * message's fields in a fixed order and copies the bytes out.
 */
package unnamed;

import com.google.android.exoplayer2.metadata.emsg.EventMessage;

import java.io.ByteArrayOutputStream;
import java.io.DataOutputStream;
import java.io.IOException;

/**
 * Serializes an {@link EventMessage} into a byte array.
 */
public final class EventMessageEncoder {

  public final ByteArrayOutputStream byteArrayStream;
  public final DataOutputStream dataStream;

  public EventMessageEncoder() {
    byteArrayStream = new ByteArrayOutputStream(512);
    dataStream = new DataOutputStream(byteArrayStream);
  }

  /** Encodes and writes {@code eventMessage} data to a byte array. */
  public byte[] encode(EventMessage eventMessage) {
    // Reset drops the bytes from the previous call; because the buffer is shared, encode calls on
    // one instance must not overlap.
    byteArrayStream.reset();
    try {
      writeNullTerminated(dataStream, eventMessage.c);
      // A null d is written as an empty string, which leaves just the terminating zero byte.
      String value = eventMessage.d != null ? eventMessage.d : "";
      writeNullTerminated(dataStream, value);
      // writeLong writes each value as eight big-endian bytes.
      dataStream.writeLong(eventMessage.e);
      dataStream.writeLong(eventMessage.f);
      dataStream.write(eventMessage.g);
      dataStream.flush();
    } catch (IOException ioException) {
      throw new RuntimeException(ioException); // Should never happen.
    }
    return byteArrayStream.toByteArray();
  }

  public static void writeNullTerminated(DataOutputStream dataOutputStream, String value)
      throws IOException {
    // writeBytes keeps only the low byte of each char, so "ab" becomes 0x61 0x62 followed by the
    // 0x00 terminator.
    dataOutputStream.writeBytes(value);
    dataOutputStream.writeByte(0);
  }
}
