/*
 * Holds one promotion report as a protobuf nano message and converts it to and from the wire
 * format. clear sets every field to its default. writeTo emits only the fields that differ from
 * those defaults, and computeSerializedSize must count exactly the bytes writeTo emits. mergeFrom
 * reads tags back into the same fields. Parsing goes through parseFrom, which builds a cleared
 * instance and merges input into it, so any field absent from the input keeps its default.
 */
package wellatro.data.rawlog.online.nano;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.InternalNano;
import com.google.protobuf.nano.InvalidProtocolBufferNanoException;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;

import java.io.IOException;

@SuppressWarnings({"cast","fallthrough","hiding","incomplete-switch","rawtypes","serial","unchecked","unused","unused-value"})
public final class OnlineLocalPromotionReport extends MessageNano {
  // Shared zero-length array created once by emptyArray; volatile so the unlocked first null check
  // sees a fully published array.
  private static volatile OnlineLocalPromotionReport[] _emptyArray;
  public int action;
  public String promotionUserName;
  public String promotionUserId;
  public String promotionTeamId;
  public String kilometerDiff;
  public int timeDiffMs;
  public String promotionState;
  public String promotionReason;

  public static OnlineLocalPromotionReport[] emptyArray() {
      // Lazily initializes the empty array
      if (_emptyArray == null) {
          // The second null check inside the lock stops two racing threads from each allocating an
          // array; the lock is the library-wide lazy-init lock, not one owned by this class.
          synchronized (
              InternalNano.LAZY_INIT_LOCK) {
              if (_emptyArray == null) {
                  _emptyArray = new OnlineLocalPromotionReport[0];
              }
          }
      }
      return _emptyArray;
  }

  public OnlineLocalPromotionReport() {
    super();
    // Starting from clear makes every string empty rather than null, so writeTo and
    // computeSerializedSize skip those fields until they are set.
    clear();
  }

  public OnlineLocalPromotionReport clear() {
    action = 0;
    promotionUserName = "";
    promotionUserId = "";
    promotionTeamId = "";
    kilometerDiff = "";
    timeDiffMs = 0;
    promotionState = "";
    promotionReason = "";
    // A cachedSize of -1 marks the size as not yet computed, so the next size query after a reset
    // recomputes it.
    cachedSize = -1;
    return this;
  }

  @Override
  public void writeTo(CodedOutputByteBufferNano output)
      throws IOException {
    // Zero numbers and empty or null strings are omitted, matching what clear sets, so a freshly
    // cleared message writes no bytes of its own.
    if (this.action != 0) {
      output.writeInt32(1, this.action);
    }
    if (!"".equals(this.promotionUserName)) {
      if (null != this.promotionUserName) {
        output.writeString(2, this.promotionUserName);
      }
    }
    if (!"".equals(this.promotionUserId)) {
      if (null != this.promotionUserId) {
        output.writeString(3, this.promotionUserId);
      }
    }
    if (!"".equals(this.promotionTeamId)) {
      if (null != this.promotionTeamId) {
        output.writeString(4, this.promotionTeamId);
      }
    }
    if (!"".equals(this.kilometerDiff)) {
      if (null != this.kilometerDiff) {
        output.writeString(5, this.kilometerDiff);
      }
    }
    if (this.timeDiffMs != 0) {
      // Written as an unsigned 32-bit varint: 1500 takes one tag byte plus two varint bytes, while
      // a negative int is sent as its unsigned bit pattern and takes five varint bytes.
      output.writeUInt32(6, this.timeDiffMs);
    }
    if (!"".equals(this.promotionState)) {
      if (null != this.promotionState) {
        output.writeString(7, this.promotionState);
      }
    }
    if (!"".equals(this.promotionReason)) {
      if (null != this.promotionReason) {
        output.writeString(8, this.promotionReason);
      }
    }
    // Whatever the base class writes comes after the eight known fields.
    super.writeTo(output);
  }

  @Override
  public int computeSerializedSize() {
    // Each branch must test the same conditions as writeTo, or the reported size will differ from
    // the bytes written; for promotionUserName "abc" it adds one tag byte, one length byte and
    // three data bytes, five in all.
    int size = super.computeSerializedSize();
    if (this.action != 0) {
      size += CodedOutputByteBufferNano
          .computeInt32Size(1, this.action);
    }
    if (!"".equals(this.promotionUserName)) {
      if (null != this.promotionUserName) {
        size += CodedOutputByteBufferNano
            .computeStringSize(2, this.promotionUserName);
      }
    }
    if (!"".equals(this.promotionUserId)) {
      if (null != this.promotionUserId) {
        size += CodedOutputByteBufferNano
            .computeStringSize(3, this.promotionUserId);
      }
    }
    if (!"".equals(this.promotionTeamId)) {
      if (null != this.promotionTeamId) {
        size += CodedOutputByteBufferNano
            .computeStringSize(4, this.promotionTeamId);
      }
    }
    if (!"".equals(this.kilometerDiff)) {
      if (null != this.kilometerDiff) {
        size += CodedOutputByteBufferNano
            .computeStringSize(5, this.kilometerDiff);
      }
    }
    if (this.timeDiffMs != 0) {
      size += CodedOutputByteBufferNano
          .computeUInt32Size(6, this.timeDiffMs);
    }
    if (!"".equals(this.promotionState)) {
      if (null != this.promotionState) {
        size += CodedOutputByteBufferNano
            .computeStringSize(7, this.promotionState);
      }
    }
    if (!"".equals(this.promotionReason)) {
      if (null != this.promotionReason) {
        size += CodedOutputByteBufferNano
            .computeStringSize(8, this.promotionReason);
      }
    }
    return size;
  }

  @Override
  public OnlineLocalPromotionReport mergeFrom(
          CodedInputByteBufferNano input)
      throws IOException {
    while (true) {
      // Each tag is the field number shifted left three bits plus the wire type: 8 is field 1 as a
      // varint, 18 is field 2 length-delimited, 48 is field 6 as a varint, and 66 is field 8
      // length-delimited; a tag of 0 means the input ended.
      int tag = input.readTag();
      switch (tag) {
        case 0:
          return this;
        case 8: {
          int value = input.readInt32();
          // Only the listed action codes are stored; any other value, such as 37 or 50, reaches
          // continue, which moves on to the next tag and leaves action at its prior value.
          switch (value) {
            case 0:
            case 1:
            case 2:
            case 3:
            case 4:
            case 5:
            case 6:
            case 7:
            case 8:
            case 9:
            case 10:
            case 11:
            case 12:
            case 13:
            case 14:
            case 15:
            case 16:
            case 17:
            case 18:
            case 19:
            case 20:
            case 21:
            case 22:
            case 23:
            case 24:
            case 25:
            case 26:
            case 27:
            case 28:
            case 29:
            case 30:
            case 31:
            case 32:
            case 33:
            case 34:
            case 35:
            case 36:
            case 38:
            case 39:
            case 40:
            case 41:
            case 42:
            case 43:
            case 44:
            case 45:
            case 46:
            case 47:
            case 48:
            case 49:
            case 51:
            case 52:
            case 53:
            case 54:
            case 55:
            case 68:
            case 69:
            case 73:
            case 74:
            case 75:
            case 76:
              this.action = value;
              break;
            default:
              continue;
          }
          break;
        }
        case 18: {
          // If a field number appears more than once, each read overwrites the earlier value, so
          // the last occurrence in the input wins.
          this.promotionUserName = input.readString();
          break;
        }
        case 26: {
          this.promotionUserId = input.readString();
          break;
        }
        case 34: {
          this.promotionTeamId = input.readString();
          break;
        }
        case 42: {
          this.kilometerDiff = input.readString();
          break;
        }
        case 48: {
          this.timeDiffMs = input.readUInt32();
          break;
        }
        case 58: {
          this.promotionState = input.readString();
          break;
        }
        case 66: {
          this.promotionReason = input.readString();
          break;
        }
        default: {
          // Unrecognized tags are skipped; parseUnknownField returns false on an end-group tag,
          // which ends this message.
          if (!WireFormatNano.parseUnknownField(input, tag)) {
            return this;
          }
          break;
        }
      }
    }
  }

  public static OnlineLocalPromotionReport parseFrom(byte[] data)
      throws InvalidProtocolBufferNanoException {
    // Decodes the whole array into a new cleared instance; malformed bytes raise
    // InvalidProtocolBufferNanoException.
    return MessageNano.mergeFrom(new OnlineLocalPromotionReport(), data);
  }

  public static OnlineLocalPromotionReport parseFrom(
          CodedInputByteBufferNano input)
      throws IOException {
    // Reads from the stream's current position until the input ends or an end-group tag appears.
    return new OnlineLocalPromotionReport().mergeFrom(input);
  }
}
