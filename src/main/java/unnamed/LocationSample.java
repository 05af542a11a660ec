/*
 * A protocol buffer nano message holding one location reading: an int type, a name, speed and
 * bearing as floats, and latitude and longitude as doubles. writeTo emits all six fields every
 * time, zero and empty values included. computeSerializedSize adds a size for each of the same
 * six, so the two stay consistent. mergeFrom overwrites each field as its tag arrives and skips
 * unknown tags.
 */
package unnamed;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.InternalNano;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;

import java.io.IOException;

public final class LocationSample extends
    MessageNano {

  /**
   * A shared zero-length array, created once by emptyArray with double-checked locking under the
   * library's lazy-init lock. volatile makes the published array visible to other threads.
   */
  public static volatile LocationSample[] _emptyArray;

  public static LocationSample[] emptyArray() {
    // Lazily initializes the empty array
    if (_emptyArray == null) {
      synchronized (
          InternalNano.LAZY_INIT_LOCK) {
        if (_emptyArray == null) {
          _emptyArray = new LocationSample[0];
        }
      }
    }
    return _emptyArray;
  }

  // int32 field 1
  public int type;

  // string field 2
  public String name;

  // float field 3
  public float speed;

  // float field 4
  public float bearing;

  // double field 5
  public double latitude;

  // double field 6
  public double longitude;

  public LocationSample() {
    clear();
  }

  public LocationSample clear() {
    type = 0;
    name = "";
    speed = 0F;
    bearing = 0F;
    latitude = 0D;
    longitude = 0D;
    cachedSize = -1;
    return this;
  }

  @Override
  public void writeTo(CodedOutputByteBufferNano output)
      throws IOException {
    output.writeInt32(1, this.type);
    output.writeString(2, this.name);
    output.writeFloat(3, this.speed);
    output.writeFloat(4, this.bearing);
    output.writeDouble(5, this.latitude);
    output.writeDouble(6, this.longitude);
    super.writeTo(output);
  }

  @Override
  public int computeSerializedSize() {
    int size = super.computeSerializedSize();
    size += CodedOutputByteBufferNano.computeInt32Size(
        1, this.type);
    size += CodedOutputByteBufferNano.computeStringSize(
        2, this.name);
    size += CodedOutputByteBufferNano.computeFloatSize(
        3, this.speed);
    size += CodedOutputByteBufferNano.computeFloatSize(
        4, this.bearing);
    size += CodedOutputByteBufferNano.computeDoubleSize(
        5, this.latitude);
    size += CodedOutputByteBufferNano.computeDoubleSize(
        6, this.longitude);
    return size;
  }

  @Override
  public LocationSample mergeFrom(
          CodedInputByteBufferNano input) throws IOException {
    while (true) {
      int tag = input.readTag();
      switch (tag) {
        // A tag of 0 marks the end of the input.
        case 0:
          return this;
        default: {
          if (!WireFormatNano.parseUnknownField(input, tag)) {
            return this;
          }
          break;
        }
        // Each tag is the field number shifted left by three plus the wire type. 8 is field 1 as a
        // varint, 18 is field 2 length-delimited, 29 and 37 are fields 3 and 4 as 32-bit values,
        // and 41 and 49 are fields 5 and 6 as 64-bit values.
        case 8: {
          this.type = input.readInt32();
          break;
        }
        case 18: {
          this.name = input.readString();
          break;
        }
        case 29: {
          this.speed = input.readFloat();
          break;
        }
        case 37: {
          this.bearing = input.readFloat();
          break;
        }
        case 41: {
          this.latitude = input.readDouble();
          break;
        }
        case 49: {
          this.longitude = input.readDouble();
          break;
        }
      }
    }
  }
}
