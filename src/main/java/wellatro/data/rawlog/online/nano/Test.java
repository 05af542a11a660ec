/*
 * Defines a protocol buffer nano message with two string fields, numbered 1 and 2, using the same
 * clear, size, write and merge cycle as PushInfo.
 */
package wellatro.data.rawlog.online.nano;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.InternalNano;
import com.google.protobuf.nano.InvalidProtocolBufferNanoException;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;

import java.io.IOException;

@SuppressWarnings("hiding")
public final class Test extends MessageNano {

  /**
   * Volatile so that the double-checked initialization in emptyArray() publishes a fully built
   * array to all threads.
   */
  private static volatile Test[] _emptyArray;
  public static Test[] emptyArray() {
    // Lazily initializes the empty array
    if (_emptyArray == null) {
      // The second null check under the lock keeps concurrent first callers from creating separate
      // arrays.
      synchronized (
          InternalNano.LAZY_INIT_LOCK) {
        if (_emptyArray == null) {
          _emptyArray = new Test[0];
        }
      }
    }
    return _emptyArray;
  }

  public String fromId;
  public String froId;

  public Test() {
    clear();
  }

  /**
   * Both strings return to empty, and a cachedSize of -1 makes the next size query recompute.
   */
  public Test clear() {
    fromId = "";
    froId = "";
    cachedSize = -1;
    return this;
  }

  @Override
  public void writeTo(CodedOutputByteBufferNano output)
      throws IOException {
    // Null or empty strings are left out; computeSerializedSize uses the same conditions so its
    // total equals the bytes written.
    if (!"".equals(fromId)
            && fromId != null) {
      output.writeString(1, fromId);
    }
    if (!"".equals(froId)
            && froId != null) {
      output.writeString(2, froId);
    }
    super.writeTo(output);
  }

  @Override
  public int computeSerializedSize() {
    int size = super.computeSerializedSize();
    if (!"".equals(fromId)
            && fromId != null) {
      size += CodedOutputByteBufferNano.computeStringSize(1, fromId);
    }
    if (!"".equals(froId)
            && froId != null) {
      size += CodedOutputByteBufferNano.computeStringSize(2, froId);
    }
    return size;
  }

  @Override
  public Test mergeFrom(
          CodedInputByteBufferNano input) throws IOException {
    while (true) {
      // Tag 10 is field 1 (1*8+2) and tag 18 is field 2 (2*8+2), both length-delimited; 0 signals
      // the end of input.
      int tag = input.readTag();
      switch (tag) {
        case 0:
          return this;
        case 10: {
          fromId = input.readString();
          break;
        }
        case 18: {
          froId = input.readString();
          break;
        }
        default: {
          // Fields not declared here are skipped; a false result ends the merge early.
          if (!WireFormatNano.parseUnknownField(input,
                  tag)) {
            return this;
          }
          break;
        }
      }
    }
  }

  /**
   * Parses a complete byte array into a fresh instance; malformed bytes raise
   * InvalidProtocolBufferNanoException.
   */
  public static Test parseFrom(byte[] data)
      throws InvalidProtocolBufferNanoException {
    return MessageNano.mergeFrom(new Test(), data);
  }

  public static Test parseFrom(
          CodedInputByteBufferNano input) throws IOException {
    return new Test().mergeFrom(input);
  }
}
