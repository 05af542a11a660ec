package com.wellatro.news.ui.stock;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.InternalNano;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;

import java.io.IOException;

/**
 * id and three floats (diff, dea and macd) under fields 1 to 4, all written on every serialization
 * even when zero or empty.
 */
public final class HqInterface$Macd extends MessageNano {
    public static volatile HqInterface$Macd[] _emptyArray;
    public float dea;
    public float diff;
    public String id;
    public float macd;

    /**
     * Shared zero-length array. The volatile field and the second null check under the lock keep
     * it to a single instance once set.
     */
    public static HqInterface$Macd[] emptyArray() {
        if (_emptyArray == null) {
            synchronized (InternalNano.LAZY_INIT_LOCK) {
                if (_emptyArray == null) {
                    _emptyArray = new HqInterface$Macd[0];
                }
            }
        }
        return _emptyArray;
    }

    public HqInterface$Macd() {
        clear();
    }

    public HqInterface$Macd clear() {
        this.id = "";
        this.diff = 0.0f;
        this.dea = 0.0f;
        this.macd = 0.0f;
        // -1 makes the next size query recompute the serialized size.
        this.cachedSize = -1;
        return this;
    }

    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
        output.writeString(1, this.id);
        output.writeFloat(2, this.diff);
        output.writeFloat(3, this.dea);
        output.writeFloat(4, this.macd);
        super.writeTo(output);
    }

    public int computeSerializedSize() {
        // Each float field costs 5 bytes: one tag byte and a 4-byte value. The id costs a tag, a
        // length varint and its UTF-8 bytes.
        return (((super.computeSerializedSize() + CodedOutputByteBufferNano.computeStringSize(1, this.id)) + CodedOutputByteBufferNano.computeFloatSize(2, this.diff)) + CodedOutputByteBufferNano.computeFloatSize(3, this.dea)) + CodedOutputByteBufferNano.computeFloatSize(4, this.macd);
    }

    /**
     * A repeated field number overwrites the earlier value. Fields missing from the input keep
     * their current values.
     */
    public HqInterface$Macd mergeFrom(CodedInputByteBufferNano input) throws IOException {
        while (true) {
            int tag = input.readTag();
            if (tag == 0) {
                return this;
            }
            if (tag != 10) {
                // 21, 29 and 37 are fields 2, 3 and 4 with wire type 5 (32-bit float).
                if (tag != 21) {
                    if (tag != 29) {
                        if (tag != 37) {
                            if (!WireFormatNano.parseUnknownField(input, tag)) {
                                return this;
                            }
                        } else {
                            this.macd = input.readFloat();
                        }
                    } else {
                        this.dea = input.readFloat();
                    }
                } else {
                    this.diff = input.readFloat();
                }
            } else {
                this.id = input.readString();
            }
        }
    }
}
