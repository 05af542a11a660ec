/*
 * Holds video display values as a protobuf-nano message and reads and writes them in wire format.
 * The constructor runs clear to set the defaults. mergeFrom reads tags until the input ends, and
 * computeSerializedSize and writeTo must agree on which fields go out. Fields 1 to 3 are always
 * written; fields 4 to 10 go out only when their bit in bitField is set, and mergeFrom sets that
 * bit when it reads one. Assigning one of those fields directly without setting its bit leaves it
 * out of the output.
 */
package unnamed;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.InternalNano;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;

import java.io.IOException;

public final class VideoInfoMessage extends MessageNano {
    /**
     * Shared zero-length array created once by lazyEmptyArray; volatile so that threads which see
     * it non-null outside the lock also see the finished array.
     */
    public static volatile VideoInfoMessage[] emptyArray;
    /**
     * Presence mask for the optional fields: 0x1 rate, 0x2 weight, 0x4 ratio, 0x8 opacity, 0x10
     * type, 0x20 flags, 0x40 mode.
     */
    public int bitField;
    public String name;
    public String description;
    public float score;
    public float rate;
    public float weight;
    public float ratio;
    public float opacity;
    public int type;
    public int flags;
    public int mode;

    public static VideoInfoMessage[] lazyEmptyArray() {
        if (VideoInfoMessage.emptyArray == null) {
            synchronized (InternalNano.LAZY_INIT_LOCK) {
                if (VideoInfoMessage.emptyArray == null) {
                    VideoInfoMessage.emptyArray = new VideoInfoMessage[0];
                }
            }
        }
        return VideoInfoMessage.emptyArray;
    }

    public VideoInfoMessage() {
        this.clear();
    }

    public VideoInfoMessage clear() {
        this.bitField = 0;
        this.name = "";
        this.description = "";
        this.score = 0.0f;
        this.rate = 0.0f;
        this.weight = 0.0f;
        this.ratio = 0.0f;
        this.opacity = 0.0f;
        this.type = 0;
        // The default flags value is one of the four values mergeFrom accepts for field 9, and
        // mode defaults to 1, the lowest accepted mode.
        this.flags = 268435456;
        this.mode = 1;
        // A cachedSize of -1 marks the serialized size as not yet computed.
        this.cachedSize = -1;
        return this;
    }

    @Override
    public VideoInfoMessage mergeFrom(final CodedInputByteBufferNano input) throws IOException {
        while (true) {
            // Each tag is the field number shifted left three bits plus the wire type. So 10 is
            // field 1 length-delimited, 29 is field 3 as a 32-bit float and 64 is field 8 as a
            // varint; tag 0 means the input is exhausted.
            final int tag = input.readTag();
            switch (tag) {
                case 0: {
                    return this;
                }
                case 10: {
                    this.name = input.readString();
                    continue;
                }
                case 18: {
                    this.description = input.readString();
                    continue;
                }
                // Score has no presence bit: a value read here is kept, and it is written whether
                // or not it was read.
                case 29: {
                    this.score = input.readFloat();
                    continue;
                }
                case 37: {
                    this.rate = input.readFloat();
                    this.bitField |= 0x1;
                    continue;
                }
                case 45: {
                    this.weight = input.readFloat();
                    this.bitField |= 0x2;
                    continue;
                }
                case 53: {
                    this.ratio = input.readFloat();
                    this.bitField |= 0x4;
                    continue;
                }
                case 61: {
                    this.opacity = input.readFloat();
                    this.bitField |= 0x8;
                    continue;
                }
                case 64: {
                    final int value = input.readInt32();
                    // Values outside the listed set are read and dropped, so type keeps its
                    // previous value and bit 0x10 is left as it was; for example 1 or 4 never
                    // reach this field.
                    switch (value) {
                        case 0:
                        case 2:
                        case 3:
                        case 101:
                        case 102:
                        case 103:
                        case 104:
                        case 105:
                        case 106:
                        case 107:
                        case 901:
                        case 902: {
                            this.type = value;
                            this.bitField |= 0x10;
                            continue;
                        }
                    }
                    continue;
                }
                case 72: {
                    final int value = input.readInt32();
                    // Flags are filtered the same way: only these four values are stored, and
                    // anything else is consumed and ignored.
                    switch (value) {
                        case 268435456:
                        case 536870912:
                        case 805306368:
                        case 1073741824: {
                            this.flags = value;
                            this.bitField |= 0x20;
                            continue;
                        }
                    }
                    continue;
                }
                case 80: {
                    final int value = input.readInt32();
                    switch (value) {
                        case 1:
                        case 2:
                        case 3:
                        case 4: {
                            this.mode = value;
                            this.bitField |= 0x40;
                            continue;
                        }
                    }
                    continue;
                }
                default: {
                    // Unknown fields are skipped; parseUnknownField returns false on an end-group
                    // tag, which ends this message.
                    if (WireFormatNano.parseUnknownField(input, tag)) {
                        continue;
                    }
                    return this;
                }
            }
        }
    }

    @Override
    public int computeSerializedSize() {
        // Sizes are summed in the same order and under the same bit tests as writeTo, so the total
        // matches the bytes written.
        int size = super.computeSerializedSize();
        size += CodedOutputByteBufferNano.computeStringSize(1, this.name);
        size += CodedOutputByteBufferNano.computeStringSize(2, this.description);
        size += CodedOutputByteBufferNano.computeFloatSize(3, this.score);
        if ((this.bitField & 0x1) != 0x0) {
            size += CodedOutputByteBufferNano.computeFloatSize(4, this.rate);
        }
        if ((this.bitField & 0x2) != 0x0) {
            size += CodedOutputByteBufferNano.computeFloatSize(5, this.weight);
        }
        if ((this.bitField & 0x4) != 0x0) {
            size += CodedOutputByteBufferNano.computeFloatSize(6, this.ratio);
        }
        if ((this.bitField & 0x8) != 0x0) {
            size += CodedOutputByteBufferNano.computeFloatSize(7, this.opacity);
        }
        if ((this.bitField & 0x10) != 0x0) {
            size += CodedOutputByteBufferNano.computeInt32Size(8, this.type);
        }
        if ((this.bitField & 0x20) != 0x0) {
            size += CodedOutputByteBufferNano.computeInt32Size(9, this.flags);
        }
        if ((this.bitField & 0x40) != 0x0) {
            size += CodedOutputByteBufferNano.computeInt32Size(10, this.mode);
        }
        return size;
    }

    @Override
    public void writeTo(final CodedOutputByteBufferNano output) throws IOException {
        // The two strings and score are written even when empty or zero, so a cleared message
        // still produces three fields.
        output.writeString(1, this.name);
        output.writeString(2, this.description);
        output.writeFloat(3, this.score);
        if ((this.bitField & 0x1) != 0x0) {
            output.writeFloat(4, this.rate);
        }
        if ((this.bitField & 0x2) != 0x0) {
            output.writeFloat(5, this.weight);
        }
        if ((this.bitField & 0x4) != 0x0) {
            output.writeFloat(6, this.ratio);
        }
        if ((this.bitField & 0x8) != 0x0) {
            output.writeFloat(7, this.opacity);
        }
        if ((this.bitField & 0x10) != 0x0) {
            output.writeInt32(8, this.type);
        }
        if ((this.bitField & 0x20) != 0x0) {
            output.writeInt32(9, this.flags);
        }
        if ((this.bitField & 0x40) != 0x0) {
            output.writeInt32(10, this.mode);
        }
        super.writeTo(output);
    }
}
