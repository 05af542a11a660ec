/*
 * A protocol buffer nano message with seven fields that reads and writes the binary wire format.
 * Fields 1 to 3 are always written. Fields 4 to 7 are written only when their bit in hasBits is
 * set, and mergeFrom sets those bits as it reads the fields. computeSerializedSize and writeTo
 * must list the same fields under the same conditions, and clear restores the defaults.
 */
package unnamed;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.InternalNano;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;

import java.io.IOException;

public final class NanoConfigMessage extends MessageNano {
    public static volatile NanoConfigMessage[] _emptyArray;
    public int retryCount;
    public String tag;
    public int timeout;
    public int format;


    public int mode;
    public int sizeLimit;
    public String name;

    /**
     * Presence bits: 0x1 for retryCount, 0x2 for tag, 0x4 for timeout and 0x8 for format.
     */
    public int hasBits;
    /**
     * Uses double-checked locking on the volatile field: the shared InternalNano lock guards
     * creation, and the inner check stops a second thread from creating another array.
     */
    public static NanoConfigMessage[] emptyArray() {
        // Lazily initializes the empty array
        if (_emptyArray == null) {
            synchronized (InternalNano.LAZY_INIT_LOCK) {
                if (_emptyArray == null) {
                    _emptyArray = new NanoConfigMessage[0];
                }
            }
        }
        return _emptyArray;
    }

    public NanoConfigMessage() {
        super();
        this.clear();
    }

    public NanoConfigMessage clear() {
        hasBits = 0;
        mode = 1;
        // The default of 268435456 is the smallest value mergeFrom accepts for field 2.
        sizeLimit = 256 * 1024 * 1024;
        name = "";
        retryCount = 0;
        tag = "";
        timeout = 0;
        format = 0;
        // Minus one marks the cached serialized size as not yet computed.
        cachedSize = -1;
        return this;
    }

    @Override
    public int computeSerializedSize() {
        int size = super.computeSerializedSize();
        size += CodedOutputByteBufferNano.computeInt32Size(1, mode);
        size += CodedOutputByteBufferNano.computeInt32Size(2, sizeLimit);
        size += com.google.protobuf.nano.CodedOutputByteBufferNano.computeStringSize(3, name);
        if ((hasBits & 0x1) != 0) {
            size += com.google.protobuf.nano.CodedOutputByteBufferNano.computeInt32Size(4, retryCount);
        }
        if ((hasBits & 0x2) != 0) {
            size += com.google.protobuf.nano.CodedOutputByteBufferNano.computeStringSize(5, tag);
        }
        if ((hasBits & 0x4) != 0) {
            size += com.google.protobuf.nano.CodedOutputByteBufferNano.computeInt32Size(6, timeout);
        }
        if ((hasBits & 0x8) != 0) {
            size += com.google.protobuf.nano.CodedOutputByteBufferNano.computeInt32Size(7, format);
        }
        return size;
    }

    @Override
    public NanoConfigMessage mergeFrom(CodedInputByteBufferNano input) throws IOException {
        while (true) {
            // A tag is the field number shifted left three bits plus the wire type. Field 3 as
            // length-delimited is 3 << 3 | 2 = 26, and field 7 as a varint is 7 << 3 = 56. The
            // local tag hides the tag field, so that field is assigned through this.
            int tag = input.readTag();
            switch (tag) {
                // Zero means the input is exhausted.
                case 0:
                    return this;
                default: {
                    // Unknown fields are skipped; a false result stops parsing and returns the
                    // message as read so far.
                    if (!WireFormatNano.parseUnknownField(input, tag)) {
                        return this;
                    }
                    break;
                }
                case 8: {
                    int value = input.readInt32();
                    // Only mode values 1 to 4 are kept; any other value is read and dropped,
                    // leaving the previous mode in place.
                    switch (value) {
                        case 1:
                        case 2:
                        case 3:
                        case 4:
                            this.mode = value;
                            break;
                        default:
                            break;
                    }
                    break;
                }
                case 16: {
                    int value = input.readInt32();
                    switch (value) {
                        // Only the four sizes 256, 512, 768 and 1024 times 1024 * 1024 are
                        // accepted; the largest, 1073741824, still fits in an int.
                        case 256 * 1024 * 1024:
                        case 512 * 1024 * 1024:
                        case 768 * 1024 * 1024:
                        case 1024 * 1024 * 1024:
                            this.sizeLimit = value;
                            break;
                        default:
                            break;
                    }
                    break;
                }
                case 26: {
                    this.name = input.readString();
                    break;
                }
                case 32: {
                    this.retryCount = input.readInt32();
                    this.hasBits |= 0x1;
                    break;
                }
                case 42: {
                    this.tag = input.readString();
                    this.hasBits |= 0x2;
                    break;
                }
                case 48: {
                    this.timeout = input.readInt32();
                    this.hasBits |= 0x4;
                    break;
                }
                case 56: {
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
                            // The presence bit is set only for accepted values, so a dropped
                            // format of 9 is not written back out.
                            this.format = value;
                            this.hasBits |= 0x8;
                            break;
                        default:
                            break;
                    }
                    break;
                }
            }
        }
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
        output.writeInt32(1, mode);
        output.writeInt32(2, sizeLimit);
        output.writeString(3, name);
        if ((hasBits & 0x1) != 0) {
            output.writeInt32(4, retryCount);
        }
        if ((hasBits & 0x2) != 0) {
            output.writeString(5, tag);
        }
        if ((hasBits & 0x4) != 0) {
            output.writeInt32(6, timeout);
        }
        if ((hasBits & 0x8) != 0) {
            output.writeInt32(7, format);
        }
        // Runs after the known fields, so anything it writes follows them.
        super.writeTo(output);
    }
}
