/*
 * Defines a protocol buffer nano message with three string fields, a repeated nested key/value
 * message and a boolean, along with that nested entry type. Both types share one cycle. clear()
 * sets defaults, and computeSerializedSize() and writeTo() skip fields holding defaults using
 * identical checks, so the predicted size matches the bytes written. mergeFrom() reads tags until
 * input ends, overwriting scalar fields and appending repeated entries. The parseFrom helpers
 * merge into a fresh instance, and each emptyArray() supplies a shared zero-length array that
 * serves as the default for repeated fields.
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
public final class PushInfo extends MessageNano {

  /**
   * Volatile so that the double-checked lazy initialization in emptyArray() publishes the finished
   * array to every thread.
   */
  private static volatile PushInfo[] _emptyArray;
  public static PushInfo[] emptyArray() {
    // Lazily initializes the empty array
    if (_emptyArray == null) {
      // The null check is repeated under the library-wide lock so that two threads which both saw
      // null still end up sharing one instance.
      synchronized (
          InternalNano.LAZY_INIT_LOCK) {
        if (_emptyArray == null) {
          _emptyArray = new PushInfo[0];
        }
      }
    }
    return _emptyArray;
  }

  /**
   * One key/value pair carried in PushInfo's repeated field 4; both parts default to empty
   * strings.
   */
  public static final class TransInfoEntry extends
      MessageNano {

    private static volatile TransInfoEntry[] _emptyArray;
    public static TransInfoEntry[] emptyArray() {
      // Lazily initializes the empty array
      if (_emptyArray == null) {
        synchronized (
            InternalNano.LAZY_INIT_LOCK) {
          if (_emptyArray == null) {
            _emptyArray = new TransInfoEntry[0];
          }
        }
      }
      return _emptyArray;
    }

    public String key;
    public String value;

    public TransInfoEntry() {
      clear();
    }

    /**
     * Setting cachedSize to -1 marks the cached size as unknown, so the next size query recomputes
     * it instead of reusing a stale value.
     */
    public TransInfoEntry clear() {
      key = "";
      value = "";
      cachedSize = -1;
      return this;
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output)
        throws IOException {
      // Empty and null strings are not written; computeSerializedSize applies the same test, so
      // its count agrees with writeTo.
      if (!"".equals(key)
              && key != null) {
        output.writeString(1, key);
      }
      if (!"".equals(value)
              && value != null) {
        output.writeString(2, value);
      }
      super.writeTo(output);
    }

    @Override
    public int computeSerializedSize() {
      int size = super.computeSerializedSize();
      if (!"".equals(key)
              && key != null) {
        size += CodedOutputByteBufferNano.computeStringSize(1, key);
      }
      if (!"".equals(value)
              && value != null) {
        size += CodedOutputByteBufferNano.computeStringSize(2, value);
      }
      return size;
    }

    @Override
    public TransInfoEntry mergeFrom(
            CodedInputByteBufferNano input) throws IOException {
      while (true) {
        // Each tag is the field number times 8 plus the wire type: 10 is field 1 length-delimited
        // (1*8+2) and 18 is field 2 (2*8+2). A tag of 0 means the input is exhausted.
        int tag = input.readTag();
        switch (tag) {
          case 0:
            return this;
          case 10: {
            key = input.readString();
            break;
          }
          case 18: {
            value = input.readString();
            break;
          }
          default: {
            // Skips fields this type does not declare; a false result ends parsing of this
            // message.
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
     * Parses a whole byte array; malformed data surfaces as InvalidProtocolBufferNanoException.
     */
    public static TransInfoEntry parseFrom(byte[] data)
        throws InvalidProtocolBufferNanoException {
      return MessageNano.mergeFrom(new TransInfoEntry(), data);
    }

    /**
     * Reads until readTag returns 0, which consumes whatever input remains.
     */
    public static TransInfoEntry parseFrom(
            CodedInputByteBufferNano input) throws IOException {
      return new TransInfoEntry().mergeFrom(input);
    }
  }

  public String rtype;
  public String rstype;
  public String pID;
  /**
   * Starts as the shared empty array; mergeFrom assigns a new array rather than writing into the
   * old one, so the shared instance is never modified.
   */
  public TransInfoEntry[] transInfo;
  public boolean isPushRefresh;

  public PushInfo() {
    clear();
  }

  /**
   * Returns this so calls can be chained; the cachedSize reset forces the size to be recomputed
   * after any reuse.
   */
  public PushInfo clear() {
    rtype = "";
    rstype = "";
    pID = "";
    transInfo = TransInfoEntry.emptyArray();
    isPushRefresh = false;
    cachedSize = -1;
    return this;
  }

  @Override
  public void writeTo(CodedOutputByteBufferNano output)
      throws IOException {
    if (!"".equals(rtype)
            && rtype != null) {
      output.writeString(1, rtype);
    }
    if (!"".equals(rstype)
            && rstype != null) {
      output.writeString(2, rstype);
    }
    if (!"".equals(pID)
            && pID != null) {
      output.writeString(3, pID);
    }
    // Each non-null entry becomes its own field-4 record; null slots are skipped here and in
    // computeSerializedSize alike.
    if (transInfo != null && transInfo.length > 0) {
      for (int i = 0; i < transInfo.length; i++) {
        TransInfoEntry element = transInfo[i];
        if (element != null) {
          output.writeMessage(4, element);
        }
      }
    }
    // false is the default and is omitted; true costs one tag byte plus one value byte.
    if (isPushRefresh != false) {
      output.writeBool(5, isPushRefresh);
    }
    super.writeTo(output);
  }

  @Override
  public int computeSerializedSize() {
    int size = super.computeSerializedSize();
    if (!"".equals(rtype)
            && rtype != null) {
      size += CodedOutputByteBufferNano.computeStringSize(1, rtype);
    }
    if (!"".equals(rstype)
            && rstype != null) {
      size += CodedOutputByteBufferNano.computeStringSize(2, rstype);
    }
    if (!"".equals(pID)
            && pID != null) {
      size += CodedOutputByteBufferNano.computeStringSize(3, pID);
    }
    if (transInfo != null && transInfo.length > 0) {
      for (int i = 0; i < transInfo.length; i++) {
        TransInfoEntry element = transInfo[i];
        if (element != null) {
          size += CodedOutputByteBufferNano.computeMessageSize(4, element);
        }
      }
    }
    if (isPushRefresh != false) {
      size += CodedOutputByteBufferNano.computeBoolSize(5, isPushRefresh);
    }
    return size;
  }

  @Override
  public PushInfo mergeFrom(
          CodedInputByteBufferNano input) throws IOException {
    while (true) {
      int tag = input.readTag();
      switch (tag) {
        case 0:
          return this;
        case 10: {
          rtype = input.readString();
          break;
        }
        case 18: {
          rstype = input.readString();
          break;
        }
        // 26 is field 3 length-delimited (3*8+2), 34 is field 4 (4*8+2), and 40 is field 5 as a
        // varint (5*8+0).
        case 26: {
          pID = input.readString();
          break;
        }
        case 34: {
          // Counts the consecutive field-4 records ahead without consuming them, so the array
          // grows once. With 2 existing entries and 3 incoming, the new array has 5 slots: slots 2
          // and 3 are each read and then followed by a readTag that consumes the next 34. Slot 4
          // is read last, leaving the following tag to the outer loop.
          int arrayLength = WireFormatNano
              .getRepeatedFieldArrayLength(input, 34);
          int i = transInfo == null ? 0 : transInfo.length;
          TransInfoEntry[] newArray =
              new TransInfoEntry[i + arrayLength];
          if (i != 0) {
            System.arraycopy(transInfo, 0, newArray, 0, i);
          }
          for (; i < newArray.length - 1; i++) {
            newArray[i] = new TransInfoEntry();
            input.readMessage(newArray[i]);
            input.readTag();
          }
          // Last one without readTag.
          newArray[i] = new TransInfoEntry();
          input.readMessage(newArray[i]);
          // Earlier entries are copied across, so merging appends to the list instead of replacing
          // it.
          transInfo = newArray;
          break;
        }
        case 40: {
          isPushRefresh = input.readBool();
          break;
        }
        default: {
          // A false result, such as on an end-group tag, stops parsing and returns the fields read
          // so far.
          if (!WireFormatNano.parseUnknownField(input,
                  tag)) {
            return this;
          }
          break;
        }
      }
    }
  }

  public static PushInfo parseFrom(byte[] data)
      throws InvalidProtocolBufferNanoException {
    return MessageNano.mergeFrom(new PushInfo(), data);
  }

  public static PushInfo parseFrom(
          CodedInputByteBufferNano input) throws IOException {
    return new PushInfo().mergeFrom(input);
  }
}
