/*
 * Describes installed-app data as a protobuf message with three string fields. The class also
 * converts that message to and from the nano wire format. Construction calls clear(), so every
 * field starts as "". writeTo and computeSerializedSize then omit empty or null strings under
 * identical conditions. mergeFrom assigns fields by tag and leaves untouched any field the input
 * does not contain. parseFrom wraps mergeFrom around a fresh cleared instance.
 */
package wellatro.data.rawlog.online.nano;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.InternalNano;
import com.google.protobuf.nano.InvalidProtocolBufferNanoException;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;

import java.io.IOException;

public final class OnlineAppInfo extends MessageNano {
  private static volatile OnlineAppInfo[] _emptyArray;

  public String installedAppNames;

  public String installedApps;

  public String installedState;

  /**
   * Lazily creates a single zero-length array under the runtime's shared lock. The volatile field
   * lets later callers skip the lock once the array exists.
   */
  public static OnlineAppInfo[] emptyArray() {
    if (_emptyArray == null) {
      synchronized (InternalNano.LAZY_INIT_LOCK) {
        if (_emptyArray == null) {
          _emptyArray = new OnlineAppInfo[0];
        }
      }
    }
    return _emptyArray;
  }

  public OnlineAppInfo() {
    clear();
  }

  /**
   * The -1 in cachedSize marks the cached serialised size as invalid, so it is recomputed after
   * the fields are reset.
   */
  public OnlineAppInfo clear() {
    installedAppNames = "";
    installedApps = "";
    installedState = "";
    cachedSize = -1;
    return this;
  }

  @Override
  public void writeTo(CodedOutputByteBufferNano output) throws IOException {
    // A string is written only when it is neither "" nor null. A string of one character under
    // field 1 adds a one-byte tag, a one-byte length and the character's bytes.
    if (!"".equals(this.installedAppNames)) {
      if (this.installedAppNames != null) { output.writeString(1, this.installedAppNames); }
    }
    if (!"".equals(this.installedApps)) {
      if (this.installedApps != null) { output.writeString(2, this.installedApps); }
    }
    if (!"".equals(this.installedState)) {
      if (this.installedState != null) { output.writeString(3, this.installedState); }
    }
    super.writeTo(output);
  }

  @Override
  public int computeSerializedSize() {
    // The base class size comes first, and then each field adds the same amount writeTo would emit
    // for it, under the same conditions.
    int size = super.computeSerializedSize();
    if (!"".equals(this.installedAppNames)) {
      if (this.installedAppNames != null) { size += CodedOutputByteBufferNano.computeStringSize(1, this.installedAppNames); }
    }
    if (!"".equals(this.installedApps)) {
      if (this.installedApps != null) { size += CodedOutputByteBufferNano.computeStringSize(2, this.installedApps); }
    }
    if (!"".equals(this.installedState)) {
      if (this.installedState != null) { size += CodedOutputByteBufferNano.computeStringSize(3, this.installedState); }
    }
    return size;
  }

  @Override
  public OnlineAppInfo mergeFrom(CodedInputByteBufferNano input) throws IOException {
    // Tags 10, 18 and 26 are fields 1 to 3, each length-delimited (number << 3 | 2). Tag 0 marks
    // the end of input. Any other tag is skipped, and parsing stops early if skipping reports
    // false.
    while (true) {
      int tag = input.readTag();
      switch (tag) {
        case 0:
          return this;
        default: {
          if (!WireFormatNano.parseUnknownField(input, tag)) {
            return this;
          }
          break;
        }
        case 10: {
          installedAppNames = input.readString();
          break;
        }
        case 18: {
          installedApps = input.readString();
          break;
        }
        case 26: {
          installedState = input.readString();
          break;
        }
      }
    }
  }

  /**
   * Truncated or malformed bytes surface as InvalidProtocolBufferNanoException from the runtime
   * helper rather than as a partly filled result.
   */
  public static OnlineAppInfo parseFrom(byte[] data)
      throws InvalidProtocolBufferNanoException {
    return MessageNano.mergeFrom(new OnlineAppInfo(), data);
  }

  public static OnlineAppInfo parseFrom(CodedInputByteBufferNano input)
      throws IOException {
    return new OnlineAppInfo().mergeFrom(input);
  }
}
