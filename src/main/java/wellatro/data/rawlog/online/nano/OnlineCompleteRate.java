/*
 * Carries three length and completion values, all held as strings, and maps them to and from the
 * nano protocol buffer format. clear sets them to empty strings. writeTo and computeSerializedSize
 * both skip empty or null values, so the computed size matches the written bytes. mergeFrom fills
 * fields from a coded input until the input ends.
 */
package wellatro.data.rawlog.online.nano;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.InternalNano;
import com.google.protobuf.nano.InvalidProtocolBufferNanoException;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;

import java.io.IOException;

public final class OnlineCompleteRate extends MessageNano {
  private static volatile OnlineCompleteRate[] _emptyArray;
  public String totalLength;
  public String completeLength;
  public String completeRate;

  /**
   * Double-checked locking on the runtime's shared lock: the outer check avoids locking once the
   * array exists, the inner one stops a thread that waited from allocating a second array.
   */
  public static OnlineCompleteRate[] emptyArray() {
    // Lazily initializes the empty array
    if (_emptyArray == null) {
      synchronized (
          InternalNano.LAZY_INIT_LOCK) {
        if (_emptyArray == null) {
          _emptyArray = new OnlineCompleteRate[0];
        }
      }
    }
    return _emptyArray;
  }

  public OnlineCompleteRate() {
    super();
    clear();
  }

  public OnlineCompleteRate clear() {
    totalLength = "";
    completeLength = "";
    completeRate = "";
    // -1 marks the cached size as unknown so it is recomputed after the fields change.
    cachedSize = -1;
    return this;
  }

  @Override
  public void writeTo(CodedOutputByteBufferNano output)
      throws IOException {
    // The three fields go out as strings under numbers 1, 2 and 3; an empty or null value writes
    // nothing, so a freshly cleared instance contributes no field bytes.
    if (!java.util.Objects.equals(this.totalLength, "")) {
      if(this.totalLength != null) {
        output.writeString(1, this.totalLength);
      }
    }
    if (!java.util.Objects.equals(this.completeLength, "")) {
      if(this.completeLength != null) {
        output.writeString(2, this.completeLength);
      }
    }
    if (!java.util.Objects.equals(this.completeRate, "")) {
      if(this.completeRate != null) {
        output.writeString(3, this.completeRate);
      }
    }
    super.writeTo(output);
  }

  @Override
  public int computeSerializedSize() {
    // Adds a tag, a length prefix and the UTF-8 bytes for each non-empty field; for example
    // totalLength "120" adds 1 tag byte, 1 length byte and 3 data bytes, 5 in all.
    int size = super.computeSerializedSize();
    if (!java.util.Objects.equals(this.totalLength, "")) {
      if(this.totalLength != null) {
        size += CodedOutputByteBufferNano.computeStringSize(1, this.totalLength);
      }
    }
    if (!java.util.Objects.equals(this.completeLength, "")) {
      if(this.completeLength != null) {
        size += CodedOutputByteBufferNano.computeStringSize(2, this.completeLength);
      }
    }
    if (!java.util.Objects.equals(this.completeRate, "")) {
      if(this.completeRate != null) {
        size += CodedOutputByteBufferNano.computeStringSize(3, this.completeRate);
      }
    }
    return size;
  }

  @Override
  public OnlineCompleteRate mergeFrom(
          CodedInputByteBufferNano input)
      throws IOException {
    while (true) {
      int tag = input.readTag();
      // Tags 10, 18 and 26 are fields 1, 2 and 3 with the length-delimited wire type; tag 0 means
      // end of input.
      switch (tag) {
        case 0:
          return this;
        default: {
          // Unknown fields are skipped rather than kept; a false result signals an end-group tag
          // and stops parsing.
          if (!WireFormatNano.parseUnknownField(input, tag)) {
            return this;
          }
          break;
        }
        case 10: {
          this.totalLength = input.readString();
          break;
        }
        case 18: {
          this.completeLength = input.readString();
          break;
        }
        case 26: {
          this.completeRate = input.readString();
          break;
        }
      }
    }
  }

  public static OnlineCompleteRate parseFrom(byte[] data)
      throws InvalidProtocolBufferNanoException {
    return MessageNano.mergeFrom(new OnlineCompleteRate(), data);
  }

  public static OnlineCompleteRate parseFrom(
          CodedInputByteBufferNano input)
      throws IOException {
    return new OnlineCompleteRate().mergeFrom(input);
  }
}
