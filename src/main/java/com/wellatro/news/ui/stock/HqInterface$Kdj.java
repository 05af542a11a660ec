package com.wellatro.news.ui.stock;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.InternalNano;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;

import java.io.IOException;

/**
 * Four fields are always written: id as a string, and k, d and j as 32-bit floats, under fields 1
 * to 4.
 */
public final class HqInterface$Kdj extends MessageNano {
    public static volatile HqInterface$Kdj[] _emptyArray;
    public float d;
    public String id;
    public float j;
    public float k;

    /**
     * Shared zero-length array that lists use as their cleared value. The lock is taken only until
     * the array is first set.
     */
    public static HqInterface$Kdj[] emptyArray() {
        if (_emptyArray == null) {
            synchronized (InternalNano.LAZY_INIT_LOCK) {
                if (_emptyArray == null) {
                    _emptyArray = new HqInterface$Kdj[0];
                }
            }
        }
        return _emptyArray;
    }

    public HqInterface$Kdj() {
        clear();
    }

    public HqInterface$Kdj clear() {
        this.id = "";
        this.k = 0.0f;
        this.d = 0.0f;
        this.j = 0.0f;
        // -1 forces the serialized size to be recomputed on the next size query.
        this.cachedSize = -1;
        return this;
    }

    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
        output.writeString(1, this.id);
        output.writeFloat(2, this.k);
        output.writeFloat(3, this.d);
        output.writeFloat(4, this.j);
        super.writeTo(output);
    }

    public int computeSerializedSize() {
        return (((super.computeSerializedSize() + CodedOutputByteBufferNano.computeStringSize(1, this.id)) + CodedOutputByteBufferNano.computeFloatSize(2, this.k)) + CodedOutputByteBufferNano.computeFloatSize(3, this.d)) + CodedOutputByteBufferNano.computeFloatSize(4, this.j);
    }

    /**
     * A repeated field number overwrites the earlier value. Absent fields keep their current
     * values, so call clear() first for a fresh parse.
     */
    public HqInterface$Kdj mergeFrom(CodedInputByteBufferNano input) throws IOException {
        while (true) {
            int tag = input.readTag();
            if (tag == 0) {
                return this;
            }
            if (tag != 10) {
                // 21, 29 and 37 are fields 2, 3 and 4 with wire type 5 (32-bit). A float arriving
                // under another wire type falls through to the unknown-field skip.
                if (tag != 21) {
                    if (tag != 29) {
                        if (tag != 37) {
                            if (!WireFormatNano.parseUnknownField(input, tag)) {
                                return this;
                            }
                        } else {
                            this.j = input.readFloat();
                        }
                    } else {
                        this.d = input.readFloat();
                    }
                } else {
                    this.k = input.readFloat();
                }
            } else {
                this.id = input.readString();
            }
        }
    }
}
