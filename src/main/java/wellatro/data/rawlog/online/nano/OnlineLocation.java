/*
 * Holds a location as five string fields in a protobuf nano message, with longitude and latitude
 * kept as text rather than numbers. clear resets all five fields to empty strings, and writeTo
 * writes each non-empty one under field numbers 1 to 5. computeSerializedSize counts those same
 * bytes, and mergeFrom fills the fields back in from length-delimited tags.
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
public final class OnlineLocation extends MessageNano {
  // Lazily created zero-length array returned by emptyArray, guarded by volatile plus a second
  // null check made under the lock.
  private static volatile OnlineLocation[] _emptyArray;
  public String province;
  public String city;
  public String cityId;
  public String longitude;
  public String latitude;

  public static OnlineLocation[] emptyArray() {
      // Lazily initializes the empty array
      if (_emptyArray == null) {
          synchronized (
              InternalNano.LAZY_INIT_LOCK) {
              if (_emptyArray == null) {
                  _emptyArray = new OnlineLocation[0];
              }
          }
      }
      return _emptyArray;
  }

  public OnlineLocation() {
    super();
    // Clearing in the constructor keeps every field non-null, so encoding skips each one until it
    // is assigned.
    clear();
  }

  public OnlineLocation clear() {
    province = "";
    city = "";
    cityId = "";
    longitude = "";
    latitude = "";
    // -1 forces the cached size to be recomputed the next time it is used.
    cachedSize = -1;
    return this;
  }

  @Override
  public void writeTo(CodedOutputByteBufferNano output)
      throws IOException {
    // Empty and null strings are left out, so a location with only city set encodes as field 2
    // alone.
    if (!"".equals(this.province)) {
      if (null != this.province) {
        output.writeString(1, this.province);
      }
    }
    if (!"".equals(this.city)) {
      if (null != this.city) {
        output.writeString(2, this.city);
      }
    }
    if (!"".equals(this.cityId)) {
      if (null != this.cityId) {
        output.writeString(3, this.cityId);
      }
    }
    if (!"".equals(this.longitude)) {
      if (null != this.longitude) {
        output.writeString(4, this.longitude);
      }
    }
    if (!"".equals(this.latitude)) {
      if (null != this.latitude) {
        output.writeString(5, this.latitude);
      }
    }
    super.writeTo(output);
  }

  @Override
  public int computeSerializedSize() {
    // Must apply the same skip rules as writeTo; a city of "abcd" adds one tag byte, one length
    // byte and four data bytes, six in all.
    int size = super.computeSerializedSize();
    if (!"".equals(this.province)) {
      if (null != this.province) {
        size += CodedOutputByteBufferNano
            .computeStringSize(1, this.province);
      }
    }
    if (!"".equals(this.city)) {
      if (null != this.city) {
        size += CodedOutputByteBufferNano
            .computeStringSize(2, this.city);
      }
    }
    if (!"".equals(this.cityId)) {
      if (null != this.cityId) {
        size += CodedOutputByteBufferNano
            .computeStringSize(3, this.cityId);
      }
    }
    if (!"".equals(this.longitude)) {
      if (null != this.longitude) {
        size += CodedOutputByteBufferNano
            .computeStringSize(4, this.longitude);
      }
    }
    if (!"".equals(this.latitude)) {
      if (null != this.latitude) {
        size += CodedOutputByteBufferNano
            .computeStringSize(5, this.latitude);
      }
    }
    return size;
  }

  @Override
  public OnlineLocation mergeFrom(
          CodedInputByteBufferNano input)
      throws IOException {
    while (true) {
      // All five fields use wire type 2, so their tags run 10, 18, 26, 34 and 42 for fields 1 to
      // 5; a field that appears more than once keeps its last value.
      int tag = input.readTag();
      switch (tag) {
        case 0:
          return this;
        case 10: {
          this.province = input.readString();
          break;
        }
        case 18: {
          this.city = input.readString();
          break;
        }
        case 26: {
          this.cityId = input.readString();
          break;
        }
        case 34: {
          this.longitude = input.readString();
          break;
        }
        case 42: {
          this.latitude = input.readString();
          break;
        }
        default: {
          // Unknown fields are skipped, and an end-group tag returns the message as read so far.
          if (!WireFormatNano.parseUnknownField(input, tag)) {
            return this;
          }
          break;
        }
      }
    }
  }

  public static OnlineLocation parseFrom(byte[] data)
      throws InvalidProtocolBufferNanoException {
    // Parses a complete byte array into a fresh instance and raises
    // InvalidProtocolBufferNanoException on malformed input.
    return MessageNano.mergeFrom(new OnlineLocation(), data);
  }

  public static OnlineLocation parseFrom(
          CodedInputByteBufferNano input)
      throws IOException {
    return new OnlineLocation().mergeFrom(input);
  }
}
