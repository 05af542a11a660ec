package com.wellatro.news.ui.stock;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.InternalNano;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;

import java.io.IOException;

public final class HqInterface$Rsi extends MessageNano {
    /**
     * Declared volatile so the double-checked lazy init below publishes a fully built array to
     * other threads.
     */
    public static volatile HqInterface$Rsi[] _emptyArray;
    public String id;
    public float rsi12;
    public float rsi24;
    public float rsi6;

    /**
     * Returns one shared zero-length array, used by list messages as their empty default.
     */
    public static HqInterface$Rsi[] emptyArray() {
        if (_emptyArray == null) {
            synchronized (InternalNano.LAZY_INIT_LOCK) {
                if (_emptyArray == null) {
                    _emptyArray = new HqInterface$Rsi[0];
                }
            }
        }
        return _emptyArray;
    }

    public HqInterface$Rsi() {
        clear();
    }

    public HqInterface$Rsi clear() {
        this.id = "";
        this.rsi6 = 0.0f;
        this.rsi12 = 0.0f;
        this.rsi24 = 0.0f;
        this.cachedSize = -1;
        return this;
    }

    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
        // All four fields are written even when they hold defaults, so an empty id and zero floats
        // still take bytes. computeSerializedSize counts them the same way.
        output.writeString(1, this.id);
        output.writeFloat(2, this.rsi6);
        output.writeFloat(3, this.rsi12);
        output.writeFloat(4, this.rsi24);
        super.writeTo(output);
    }

    public int computeSerializedSize() {
        return super.computeSerializedSize() + CodedOutputByteBufferNano.computeStringSize(1, this.id) + CodedOutputByteBufferNano.computeFloatSize(2, this.rsi6) + CodedOutputByteBufferNano.computeFloatSize(3, this.rsi12) + CodedOutputByteBufferNano.computeFloatSize(4, this.rsi24);
    }

    public HqInterface$Rsi mergeFrom(CodedInputByteBufferNano input) throws IOException {
        while (true) {
            int tag = input.readTag();
            if (tag != 0) {
                // Tag 10 is field 1, length-delimited. Tags 21, 29 and 37 are fields 2 to 4 with
                // wire type 5 (fixed 32-bit), e.g. (2 << 3) | 5 = 21.
                if (tag == 10) {
                    this.id = input.readString();
                } else if (tag == 21) {
                    this.rsi6 = input.readFloat();
                } else if (tag == 29) {
                    this.rsi12 = input.readFloat();
                } else if (tag == 37) {
                    this.rsi24 = input.readFloat();
                } else if (!WireFormatNano.parseUnknownField(input, tag)) {
                    return this;
                }
            } else {
                return this;
            }
        }
    }
}
