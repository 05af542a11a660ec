/*
 * Protobuf-nano message that describes the network an action ran on: a type code from the nested
 * Type constants plus name and carrier strings. The type is int32 field 1, the name is field 2 and
 * the carrier strings are fields 4 to 7; no field 3 is used. Defaults are 0 and "", and the write
 * and size methods skip default or null values in the same order. mergeFrom accepts only the four
 * Type values for field 1. The parseFrom methods merge into a new instance.
 */
package com.wellatro.news.report.protoc;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.InternalNano;
import com.google.protobuf.nano.InvalidProtocolBufferNanoException;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;

import java.io.IOException;

public final class ActionNetwork extends MessageNano {
  /**
   * Shared zero-length array, created lazily with double-checked locking on the library lock.
   */
  private static volatile ActionNetwork[] _emptyArray;

  /**
   * Holds one of the Type constants when read from the wire, because mergeFrom drops any other
   * value.
   */
  public int type;

  public String name;

  public String carrierName;

  public String carrierCountryCode;

  public String carrierMobileNetworkCode;

  public String carrierMobileCountryCode;

  public static ActionNetwork[] emptyArray() {
    // Lazily initializes the empty array
    if (_emptyArray == null) {
      synchronized (
          InternalNano.LAZY_INIT_LOCK) {
        if (_emptyArray == null) {
          _emptyArray = new ActionNetwork[0];
        }
      }
    }
    return _emptyArray;
  }

  public ActionNetwork() {
    super();
    clear();
  }

  /**
   * Resets to defaults and sets cachedSize to -1, so the size is recomputed on the next
   * serialization.
   */
  public ActionNetwork clear() {
    type = 0;
    name = "";
    carrierName = "";
    carrierCountryCode = "";
    carrierMobileNetworkCode = "";
    carrierMobileCountryCode = "";
    cachedSize = -1;
    return this;
  }

  @Override
  public void writeTo(CodedOutputByteBufferNano output)
      throws IOException {
    // A type of NET_UNKNOWN (0) equals the default and is never written.
    if (this.type != 0) {
      output.writeInt32(1, this.type);
    }
    // Null and empty strings are both omitted, so they read back as "".
    if (this.name != null && !this.name.equals("")) {
      output.writeString(2, this.name);
    }
    if (this.carrierName != null && !this.carrierName.equals("")) {
      output.writeString(4, this.carrierName);
    }
    if (this.carrierCountryCode != null && !this.carrierCountryCode.equals("")) {
      output.writeString(5, this.carrierCountryCode);
    }
    if (this.carrierMobileNetworkCode != null && !this.carrierMobileNetworkCode.equals("")) {
      output.writeString(6, this.carrierMobileNetworkCode);
    }
    if (this.carrierMobileCountryCode != null && !this.carrierMobileCountryCode.equals("")) {
      output.writeString(7, this.carrierMobileCountryCode);
    }
    super.writeTo(output);
  }

  @Override
  public int computeSerializedSize() {
    // Must apply the same conditions as writeTo, field by field, so the computed length matches
    // the bytes written.
    int size = super.computeSerializedSize();
    if (this.type != 0) {
      size += CodedOutputByteBufferNano.computeInt32Size(1, this.type);
    }
    if (this.name != null && !this.name.equals("")) {
      size += CodedOutputByteBufferNano.computeStringSize(2, this.name);
    }
    if (this.carrierName != null && !this.carrierName.equals("")) {
      size += CodedOutputByteBufferNano.computeStringSize(4, this.carrierName);
    }
    if (this.carrierCountryCode != null && !this.carrierCountryCode.equals("")) {
      size += CodedOutputByteBufferNano.computeStringSize(5, this.carrierCountryCode);
    }
    if (this.carrierMobileNetworkCode != null && !this.carrierMobileNetworkCode.equals("")) {
      size += CodedOutputByteBufferNano.computeStringSize(6, this.carrierMobileNetworkCode);
    }
    if (this.carrierMobileCountryCode != null && !this.carrierMobileCountryCode.equals("")) {
      size += CodedOutputByteBufferNano.computeStringSize(7, this.carrierMobileCountryCode);
    }
    return size;
  }

  @Override
  public ActionNetwork mergeFrom(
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
        // Tag 8 is field 1 as a varint. A value outside 0 to 3, for example 5, is ignored, and
        // type keeps its previous value.
        case 8: {
          int value = input.readInt32();
          switch (value) {
            case Type.NET_UNKNOWN:
            case Type.NET_OFFLINE:
            case Type.NET_WIFI:
            case Type.NET_CELLULAR:
              this.type = value;
              break;
          }
          break;
        }
        // 18 is field 2 as a length-delimited string (2 << 3 | 2). 34, 42, 50 and 58 are fields 4
        // to 7 in the same way.
        case 18: {
          this.name = input.readString();
          break;
        }
        case 34: {
          this.carrierName = input.readString();
          break;
        }
        case 42: {
          this.carrierCountryCode = input.readString();
          break;
        }
        case 50: {
          this.carrierMobileNetworkCode = input.readString();
          break;
        }
        case 58: {
          this.carrierMobileCountryCode = input.readString();
          break;
        }
      }
    }
  }

  /**
   * Malformed bytes raise InvalidProtocolBufferNanoException.
   */
  public static ActionNetwork parseFrom(byte[] data)
      throws InvalidProtocolBufferNanoException {
    return MessageNano.mergeFrom(new ActionNetwork(), data);
  }

  public static ActionNetwork parseFrom(
          CodedInputByteBufferNano input)
      throws IOException {
    return new ActionNetwork().mergeFrom(input);
  }

  /**
   * 网络类型
   */
  public interface Type {
    /**
     * Zero is also the field default, so a message with this type writes no type field, and
     * reading it back still yields NET_UNKNOWN.
     */
    int NET_UNKNOWN = 0;
    /**
     * 离线
     */
    int NET_OFFLINE = 1;
    /**
     * wifi
     */
    int NET_WIFI = 2;
    /**
     * 移动网络(2G,3G,4G)
     */
    int NET_CELLULAR = 3;
  }
}
