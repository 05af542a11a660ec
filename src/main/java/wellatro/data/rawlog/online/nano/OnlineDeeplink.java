/*
 * Describes a deeplink record with two nested messages, an integer type code and several strings,
 * and converts it to and from the nano protocol buffer format. Nested messages default to null and
 * are written only when set. When parsing, an existing nested instance is reused and merged into
 * rather than replaced. writeTo and computeSerializedSize check identical conditions so the cached
 * size matches the written bytes, and the static parseFrom methods create a fresh instance before
 * merging.
 */
package wellatro.data.rawlog.online.nano;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.InternalNano;
import com.google.protobuf.nano.InvalidProtocolBufferNanoException;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;

import java.io.IOException;

public final class OnlineDeeplink extends MessageNano {
  private static volatile OnlineDeeplink[] _emptyArray;
  public OnlineEntityId deeplinkId;
  /**
   * mergeFrom takes only values 0 to 19 and drops the rest, though writeTo writes any non-zero
   * value that is set directly.
   */
  public int deeplinkType;
  public String presetId;
  public OnlineAppMeta apkMetaChannel;
  public String deeplinkDistributionChannal;
  public String wuid;
  public String triggerMethod;
  public String sourceAppId;

  public static OnlineDeeplink[] emptyArray() {
    // Lazily initializes the empty array
    if (_emptyArray == null) {
      synchronized (
          InternalNano.LAZY_INIT_LOCK) {
        if (_emptyArray == null) {
          _emptyArray = new OnlineDeeplink[0];
        }
      }
    }
    return _emptyArray;
  }

  public OnlineDeeplink() {
    super();
    clear();
  }

  public OnlineDeeplink clear() {
    // Message fields reset to null, not to empty instances, so a cleared record writes neither
    // field 1 nor field 4.
    deeplinkId = null;
    deeplinkType = 0;
    presetId = "";
    apkMetaChannel = null;
    deeplinkDistributionChannal = "";
    wuid = "";
    triggerMethod = "";
    sourceAppId = "";
    cachedSize = -1;
    return this;
  }

  @Override
  public void writeTo(CodedOutputByteBufferNano output)
      throws IOException {
    // Nested messages are written with a length prefix taken from their own serialized size; no
    // field number 6 is written, so numbering jumps from 5 to 7.
    if (this.deeplinkId != null) {
      output.writeMessage(1, this.deeplinkId);
    }
    // Zero is the default and is left out, so a deeplinkType of 0 and an unset one look the same
    // on the wire.
    if (this.deeplinkType != 0) {
      output.writeInt32(2, this.deeplinkType);
    }
    if (!java.util.Objects.equals(this.presetId, "")) {
      if(this.presetId != null) {
        output.writeString(3, this.presetId);
      }
    }
    if (this.apkMetaChannel != null) {
      output.writeMessage(4, this.apkMetaChannel);
    }
    if (!java.util.Objects.equals(this.deeplinkDistributionChannal, "")) {
      if(this.deeplinkDistributionChannal != null) {
        output.writeString(5, this.deeplinkDistributionChannal);
      }
    }
    if (!java.util.Objects.equals(this.wuid, "")) {
      if(this.wuid != null) {
        output.writeString(7, this.wuid);
      }
    }
    if (!java.util.Objects.equals(this.triggerMethod, "")) {
      if(this.triggerMethod != null) {
        output.writeString(8, this.triggerMethod);
      }
    }
    if (!java.util.Objects.equals(this.sourceAppId, "")) {
      if(this.sourceAppId != null) {
        output.writeString(9, this.sourceAppId);
      }
    }
    super.writeTo(output);
  }

  @Override
  public int computeSerializedSize() {
    int size = super.computeSerializedSize();
    if (this.deeplinkId != null) {
      size += CodedOutputByteBufferNano.computeMessageSize(1, this.deeplinkId);
    }
    if (this.deeplinkType != 0) {
      // Int32 values are varints, so a type from 1 to 19 costs one tag byte plus one value byte, 2
      // in all.
      size += CodedOutputByteBufferNano.computeInt32Size(2, this.deeplinkType);
    }
    if (!java.util.Objects.equals(this.presetId, "")) {
      if(this.presetId != null) {
        size += CodedOutputByteBufferNano.computeStringSize(3, this.presetId);
      }
    }
    if (this.apkMetaChannel != null) {
      size += CodedOutputByteBufferNano.computeMessageSize(4, this.apkMetaChannel);
    }
    if (!java.util.Objects.equals(this.deeplinkDistributionChannal, "")) {
      if(this.deeplinkDistributionChannal != null) {
        size += CodedOutputByteBufferNano.computeStringSize(5, this.deeplinkDistributionChannal);
      }
    }
    if (!java.util.Objects.equals(this.wuid, "")) {
      if(this.wuid != null) {
        size += CodedOutputByteBufferNano.computeStringSize(7, this.wuid);
      }
    }
    if (!java.util.Objects.equals(this.triggerMethod, "")) {
      if(this.triggerMethod != null) {
        size += CodedOutputByteBufferNano.computeStringSize(8, this.triggerMethod);
      }
    }
    if (!java.util.Objects.equals(this.sourceAppId, "")) {
      if(this.sourceAppId != null) {
        size += CodedOutputByteBufferNano.computeStringSize(9, this.sourceAppId);
      }
    }
    return size;
  }

  @Override
  public OnlineDeeplink mergeFrom(
          CodedInputByteBufferNano input)
      throws IOException {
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
          // Allocates the nested message only on first sight; a second occurrence of field 1
          // merges into the same instance, so its fields combine with the earlier ones instead of
          // replacing the whole object.
          if (this.deeplinkId == null) {
            this.deeplinkId = new OnlineEntityId();
          }
          input.readMessage(this.deeplinkId);
          break;
        }
        case 16: {
          // Tag 16 is field 2 with the varint wire type. A value outside 0 to 19 is consumed but
          // discarded, leaving deeplinkType as it was; for example, reading 25 after 3 keeps 3.
          int value = input.readInt32();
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
              this.deeplinkType = value;
              break;
          }
          break;
        }
        case 26: {
          this.presetId = input.readString();
          break;
        }
        case 34: {
          if (this.apkMetaChannel == null) {
            this.apkMetaChannel = new OnlineAppMeta();
          }
          input.readMessage(this.apkMetaChannel);
          break;
        }
        case 42: {
          this.deeplinkDistributionChannal = input.readString();
          break;
        }
        // Tag 58 is field 7; any tag for field 6, such as 50, has no case and is skipped through
        // the default branch like other unknown fields.
        case 58: {
          this.wuid = input.readString();
          break;
        }
        case 66: {
          this.triggerMethod = input.readString();
          break;
        }
        case 74: {
          this.sourceAppId = input.readString();
          break;
        }
      }
    }
  }

  public static OnlineDeeplink parseFrom(byte[] data)
      throws InvalidProtocolBufferNanoException {
    return MessageNano.mergeFrom(new OnlineDeeplink(), data);
  }

  public static OnlineDeeplink parseFrom(
          CodedInputByteBufferNano input)
      throws IOException {
    return new OnlineDeeplink().mergeFrom(input);
  }
}
