/*
 * Carries three signed integers, pos, posX and posY, as a protobuf-nano message with fields 1 to
 * 3. Each is written in zigzag sint32 form only when it is not zero. computeSerializedSize mirrors
 * writeTo's conditions so the cached size matches the output. mergeFrom reads varint tags until
 * the input ends and keeps the last value seen for each field.
 */
package wellatro.data.rawlog.online.nano;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.InternalNano;
import com.google.protobuf.nano.InvalidProtocolBufferNanoException;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;

import java.io.IOException;

public final class OnlinePosition extends
        MessageNano {

    private static volatile OnlinePosition[] _emptyArray;

    /**
     * Lazily builds one shared zero-length array under the library lock, checking for null again
     * inside the lock so only one array is created.
     */
    public static OnlinePosition[] emptyArray() {
        // Lazily initializes the empty array
        if (_emptyArray == null) {
            synchronized (
                    InternalNano.LAZY_INIT_LOCK) {
                if (_emptyArray == null) {
                    _emptyArray = new OnlinePosition[0];
                }
            }
        }
        return _emptyArray;
    }

    public int pos;
    public int posX;
    public int posY;

    public OnlinePosition() {
        clear();
    }

    /**
     * Zero is the default each field returns to. Setting cachedSize to -1 forces the next size
     * query to recompute.
     */
    public OnlinePosition clear() {
        pos = 0;
        posX = 0;
        posY = 0;
        cachedSize = -1;
        return this;
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output)
            throws IOException {
        if (this.pos != 0) {
            // sint32 zigzag-encodes the value so small negatives stay short: -1 becomes 1 and 1
            // becomes 2, each a single varint byte.
            output.writeSInt32(1, this.pos);
        }
        if (this.posX != 0) {
            output.writeSInt32(2, this.posX);
        }
        if (this.posY != 0) {
            output.writeSInt32(3, this.posY);
        }

        super.writeTo(output);
    }

    @Override
    public int computeSerializedSize() {
        int size = super.computeSerializedSize();
        if (this.pos != 0) {
            size += CodedOutputByteBufferNano.computeSInt32Size(1, this.pos);
        }
        if (this.posX != 0) {
            size += CodedOutputByteBufferNano.computeSInt32Size(2, this.posX);
        }
        if (this.posY != 0) {
            size += CodedOutputByteBufferNano.computeSInt32Size(3, this.posY);
        }

        return size;
    }

    @Override
    public OnlinePosition mergeFrom(
            CodedInputByteBufferNano input) throws IOException {
        while (true) {
            int tag = input.readTag();
            switch (tag) {
                case 0:
                    return this;
                // Unknown tags are skipped, and a false result from the library ends parsing
                // early.
                default: {
                    if (!WireFormatNano.parseUnknownField(input,
                            tag)) {
                        return this;
                    }
                    break;
                }
                // Tag 8 is (1 << 3) | 0, which is field 1 as a varint. Tags 16 and 24 are fields 2
                // and 3.
                case 8: {
                    this.pos = input.readSInt32();
                    break;
                }
                case 16: {
                    this.posX = input.readSInt32();
                    break;
                }
                case 24: {
                    this.posY = input.readSInt32();
                    break;
                }
            }
        }
    }

    public static OnlinePosition parseFrom(byte[] data)
            throws InvalidProtocolBufferNanoException {
        return MessageNano.mergeFrom(new OnlinePosition(), data);
    }

    public static OnlinePosition parseFrom(
            CodedInputByteBufferNano input) throws IOException {
        return new OnlinePosition().mergeFrom(input);
    }
}
