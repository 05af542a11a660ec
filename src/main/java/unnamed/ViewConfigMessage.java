/*
 * Holds a view's title, position, size, geographic coordinates, scale, opacity, priority, label
 * and time range, and converts them to and from the protobuf nano wire format. Fields 1 to 12 are
 * always written. Fields 13 to 16 (priority, label, startTime, endTime) are written only when
 * their bit in bitField0 is set, and mergeFrom sets that bit when it reads them.
 * computeSerializedSize must count exactly what writeTo emits, so both methods use the same field
 * order and bit tests. The constructor runs clear, which resets every field and the cached size.
 */
package unnamed;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.InternalNano;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;

import java.io.IOException;

public final class ViewConfigMessage extends MessageNano
{
    /**
     * Volatile is what makes the double-checked locking below work: another thread can never see a
     * half-built array. Every caller gets the same zero-length instance.
     */
    public static volatile ViewConfigMessage[] _emptyArray;
    public static ViewConfigMessage[] emptyArray() {
        // Lazily initializes the empty array
        if (_emptyArray == null) {
            synchronized (
                    InternalNano.LAZY_INIT_LOCK) {
                if (_emptyArray == null) {
                    _emptyArray = new ViewConfigMessage[0];
                }
            }
        }
        return _emptyArray;
    }

    /**
     * Presence bits for the optional fields: 0x1 priority, 0x2 label, 0x4 startTime, 0x8 endTime.
     * Assigning a field directly does not set its bit. For example, priority = 3 with bitField0 =
     * 0 is skipped by writeTo, and after bitField0 |= 0x1 it is written as field 13.
     */
    public int bitField0;
    public String title;
    public float x;
    public float y;
    public float width;
    public float height;
    public float depth;
    public double latitude;
    public double longitude;
    public float scaleX;
    public float scaleY;
    public float scaleZ;
    public float opacity;
    public int priority;
    public String label;
    public int startTime;
    public int endTime;

    public ViewConfigMessage() {
        clear();
    }

    public ViewConfigMessage clear() {
        bitField0 = 0;
        title = "";
        x = 0F;
        y = 0F;
        width = 0F;
        height = 0F;
        depth = 0F;
        latitude = 0D;
        longitude = 0D;
        scaleX = 0F;
        scaleY = 0F;
        scaleZ = 0F;
        opacity = 0F;
        priority = 0;
        label = "";
        startTime = 0;
        endTime = 0;
        // -1 marks the serialized size as not yet computed, so the next size query measures the
        // cleared message again.
        cachedSize = -1;
        return this;
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws java.io.IOException {
        // The first twelve fields are written even when they hold their defaults, so an empty
        // title or a zero coordinate still takes space on the wire.
        output.writeString(1, this.title);
        output.writeFloat(2, this.x);
        output.writeFloat(3, this.y);
        output.writeFloat(4, this.width);
        output.writeFloat(5, this.height);
        output.writeFloat(6, this.depth);
        output.writeDouble(7, this.latitude);
        output.writeDouble(8, this.longitude);
        output.writeFloat(9, this.scaleX);
        output.writeFloat(10, this.scaleY);
        output.writeFloat(11, this.scaleZ);
        output.writeFloat(12, this.opacity);
        if ((this.bitField0 & 0x00000001) != 0) {
            output.writeInt32(13, this.priority);
        }
        if ((this.bitField0 & 0x00000002) != 0) {
            output.writeString(14, this.label);
        }
        if ((this.bitField0 & 0x00000004) != 0) {
            output.writeInt32(15, this.startTime);
        }
        if ((this.bitField0 & 0x00000008) != 0) {
            output.writeInt32(16, this.endTime);
        }
        super.writeTo(output);
    }

    @Override
    public int computeSerializedSize() {
        // Starts from the base class's size so any extra bytes the base contributes are counted
        // the same way writeTo appends them.
        int size = super.computeSerializedSize();
        size += CodedOutputByteBufferNano.computeStringSize(1, this.title);
        size += CodedOutputByteBufferNano.computeFloatSize(2, this.x);
        size += CodedOutputByteBufferNano.computeFloatSize(3, this.y);
        size += CodedOutputByteBufferNano.computeFloatSize(4, this.width);
        size += CodedOutputByteBufferNano.computeFloatSize(5, this.height);
        size += CodedOutputByteBufferNano.computeFloatSize(6, this.depth);
        size += CodedOutputByteBufferNano.computeDoubleSize(7, this.latitude);
        size += CodedOutputByteBufferNano.computeDoubleSize(8, this.longitude);
        size += CodedOutputByteBufferNano.computeFloatSize(9, this.scaleX);
        size += CodedOutputByteBufferNano.computeFloatSize(10, this.scaleY);
        size += CodedOutputByteBufferNano.computeFloatSize(11, this.scaleZ);
        size += CodedOutputByteBufferNano.computeFloatSize(12, this.opacity);
        if ((this.bitField0 & 0x00000001) != 0) {
            size += CodedOutputByteBufferNano.computeInt32Size(13, this.priority);
        }
        if ((this.bitField0 & 0x00000002) != 0) {
            size += CodedOutputByteBufferNano.computeStringSize(14, this.label);
        }
        if ((this.bitField0 & 0x00000004) != 0) {
            size += CodedOutputByteBufferNano.computeInt32Size(15, this.startTime);
        }
        if ((this.bitField0 & 0x00000008) != 0) {
            size += CodedOutputByteBufferNano.computeInt32Size(16, this.endTime);
        }
        return size;
    }

    @Override
    public ViewConfigMessage mergeFrom(CodedInputByteBufferNano input) throws IOException {
        // Each tag is (field number << 3) | wire type. Title is field 1 and length-delimited (2),
        // giving 10. x is field 2 and fixed32 (5), giving 21. Latitude is field 7 and fixed64 (1),
        // giving 57. Priority is field 13 and varint (0), giving 104. endTime is field 16, giving
        // 128.
        while (true) {
            int tag = input.readTag();
            switch (tag) {
                // Tag 0 means the input is exhausted, so the merged message is returned.
                case 0:
                    return this;
                case 10: {
                    // A field that appears more than once in the input keeps its last value,
                    // because each case simply overwrites the field.
                    this.title = input.readString();
                    continue;
                }
                case 21:
                    this.x = input.readFloat();
                    continue;
                case 29: {
                    this.y = input.readFloat();
                    continue;
                }
                case 37: {
                    this.width = input.readFloat();
                    continue;
                }
                case 45: {
                    this.height = input.readFloat();
                    continue;
                }
                case 53: {
                    this.depth = input.readFloat();
                    continue;
                }
                case 57: {
                    this.latitude = input.readDouble();
                    continue;
                }
                case 65: {
                    this.longitude = input.readDouble();
                    continue;
                }
                case 77: {
                    this.scaleX = input.readFloat();
                    continue;
                }
                case 85: {
                    this.scaleY = input.readFloat();
                    continue;
                }
                case 93: {
                    this.scaleZ = input.readFloat();
                    continue;
                }
                case 101: {
                    this.opacity = input.readFloat();
                    continue;
                }
                // Optional fields record their presence bit, so a value read as zero is still
                // written back when the message is serialized again.
                case 104: {
                    this.priority = input.readInt32();
                    this.bitField0 |= 0x00000001;
                    continue;
                }
                case 114: {
                    this.label = input.readString();
                    this.bitField0 |= 0x00000002;
                    continue;
                }
                case 120: {
                    this.startTime = input.readInt32();
                    this.bitField0 |= 0x00000004;
                    continue;
                }
                case 128: {
                    this.endTime = input.readInt32();
                    this.bitField0 |= 0x00000008;
                    continue;
                }
                // Unknown tags are skipped by parseUnknownField. When it returns false, parsing
                // stops and the fields read so far are kept.
                default: {
                    if (WireFormatNano.parseUnknownField(input, tag)) {
                        continue;
                    }
                    return this;
                }
            }
        }
    }

}
