/*
 * Holds five string fields of a card record and converts them to and from the protocol buffer wire
 * format through the nano runtime. A new instance starts with every field set to the empty string.
 * writeTo emits only fields that are neither empty nor null, and computeSerializedSize counts the
 * same fields, so the size the runtime caches matches the bytes written. mergeFrom fills fields in
 * place from a coded input, and both parseFrom methods build a fresh instance and merge into it.
 */
package wellatro.data.rawlog.online.nano;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.InternalNano;
import com.google.protobuf.nano.InvalidProtocolBufferNanoException;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;

import java.io.IOException;

public final class OnlineCardMeta extends MessageNano {
  /**
   * Shared zero-length array handed out by emptyArray; volatile so the double-checked
   * initialisation below publishes a fully built array to other threads.
   */
  private static volatile OnlineCardMeta[] _emptyArray;
  public String cardId;
  public String cardType;
  public String cardSubType;
  public String operation;
  public String cardSubId;

  /**
   * Returns the same zero-length array on every call; the second null check inside the lock stops
   * two threads that both saw null from each creating one.
   */
  public static OnlineCardMeta[] emptyArray() {
    // Lazily initializes the empty array
    if (_emptyArray == null) {
      synchronized (
          InternalNano.LAZY_INIT_LOCK) {
        if (_emptyArray == null) {
          _emptyArray = new OnlineCardMeta[0];
        }
      }
    }
    return _emptyArray;
  }

  public OnlineCardMeta() {
    super();
    clear();
  }

  /**
   * Resets every field to its default and sets cachedSize to -1, which marks the cached serialized
   * size as stale so it is recomputed; returns this so calls can be chained.
   */
  public OnlineCardMeta clear() {
    cardId = "";
    cardType = "";
    cardSubType = "";
    operation = "";
    cardSubId = "";
    cachedSize = -1;
    return this;
  }

  @Override
  public void writeTo(CodedOutputByteBufferNano output)
      throws IOException {
    // Empty strings are the default and are left off the wire; Objects.equals treats null as
    // different from "", so the inner null check is what keeps null away from writeString.
    if (!java.util.Objects.equals(this.cardId, "")) {
      if(this.cardId != null) {
        output.writeString(1, this.cardId);
      }
    }
    if (!java.util.Objects.equals(this.cardType, "")) {
      if(this.cardType != null) {
        output.writeString(2, this.cardType);
      }
    }
    if (!java.util.Objects.equals(this.cardSubType, "")) {
      if(this.cardSubType != null) {
        output.writeString(3, this.cardSubType);
      }
    }
    if (!java.util.Objects.equals(this.operation, "")) {
      if(this.operation != null) {
        output.writeString(4, this.operation);
      }
    }
    if (!java.util.Objects.equals(this.cardSubId, "")) {
      if(this.cardSubId != null) {
        output.writeString(5, this.cardSubId);
      }
    }
    super.writeTo(output);
  }

  @Override
  public int computeSerializedSize() {
    // Must count exactly the fields writeTo writes, under the same conditions, or a length prefix
    // written for this message when nested would disagree with its bytes.
    int size = super.computeSerializedSize();
    if (!java.util.Objects.equals(this.cardId, "")) {
      if(this.cardId != null) {
        size += CodedOutputByteBufferNano.computeStringSize(1, this.cardId);
      }
    }
    if (!java.util.Objects.equals(this.cardType, "")) {
      if(this.cardType != null) {
        size += CodedOutputByteBufferNano.computeStringSize(2, this.cardType);
      }
    }
    if (!java.util.Objects.equals(this.cardSubType, "")) {
      if(this.cardSubType != null) {
        size += CodedOutputByteBufferNano.computeStringSize(3, this.cardSubType);
      }
    }
    if (!java.util.Objects.equals(this.operation, "")) {
      if(this.operation != null) {
        size += CodedOutputByteBufferNano.computeStringSize(4, this.operation);
      }
    }
    if (!java.util.Objects.equals(this.cardSubId, "")) {
      if(this.cardSubId != null) {
        size += CodedOutputByteBufferNano.computeStringSize(5, this.cardSubId);
      }
    }
    return size;
  }

  @Override
  public OnlineCardMeta mergeFrom(
          CodedInputByteBufferNano input)
      throws IOException {
    while (true) {
      // A tag packs field number and wire type as number*8+type, so 10 is field 1 with type 2
      // (length-delimited), 18 is field 2, up to 42 for field 5; 0 means the input is exhausted.
      int tag = input.readTag();
      switch (tag) {
        case 0:
          return this;
        default: {
          // Unrecognised tags are skipped; a false result comes from an end-group tag and ends
          // this message.
          if (!WireFormatNano.parseUnknownField(input, tag)) {
            return this;
          }
          break;
        }
        case 10: {
          // A repeated occurrence of a field replaces the earlier value, so the last one on the
          // wire wins.
          this.cardId = input.readString();
          break;
        }
        case 18: {
          this.cardType = input.readString();
          break;
        }
        case 26: {
          this.cardSubType = input.readString();
          break;
        }
        case 34: {
          this.operation = input.readString();
          break;
        }
        case 42: {
          this.cardSubId = input.readString();
          break;
        }
      }
    }
  }

  public static OnlineCardMeta parseFrom(byte[] data)
      throws InvalidProtocolBufferNanoException {
    return MessageNano.mergeFrom(new OnlineCardMeta(), data);
  }

  public static OnlineCardMeta parseFrom(
          CodedInputByteBufferNano input)
      throws IOException {
    return new OnlineCardMeta().mergeFrom(input);
  }
}
