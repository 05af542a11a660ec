package com.wellatro.news.ui.stock;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.InternalNano;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;

import java.io.IOException;

/**
 * Protobuf nano message for one intraday point. All six fields have no presence tracking and are
 * always serialized, defaults included.
 */
public final class HqInterface$TimeLine extends MessageNano {
    /**
     * volatile is required for the double-checked locking in emptyArray to publish the array
     * safely across threads.
     */
    public static volatile HqInterface$TimeLine[] _emptyArray;
    public float avgPx;
    public int id;
    public float lastPx;
    public String time;
    public double tradeValue;
    public double tradeVolume;

    /**
     * Returns one shared zero-length array, created at most once under the library-wide lock.
     * Callers can use it for empty repeated fields without allocating.
     */
    public static HqInterface$TimeLine[] emptyArray() {
        if (_emptyArray == null) {
            synchronized (InternalNano.LAZY_INIT_LOCK) {
                if (_emptyArray == null) {
                    _emptyArray = new HqInterface$TimeLine[0];
                }
            }
        }
        return _emptyArray;
    }

    public HqInterface$TimeLine() {
        clear();
    }

    public HqInterface$TimeLine clear() {
        this.id = 0;
        this.time = "";
        this.lastPx = 0.0f;
        this.avgPx = 0.0f;
        this.tradeVolume = 0.0d;
        this.tradeValue = 0.0d;
        this.cachedSize = -1;
        return this;
    }

    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
        output.writeInt32(1, this.id);
        output.writeString(2, this.time);
        output.writeFloat(3, this.lastPx);
        output.writeFloat(4, this.avgPx);
        output.writeDouble(5, this.tradeVolume);
        output.writeDouble(6, this.tradeValue);
        super.writeTo(output);
    }

    public int computeSerializedSize() {
        return (((((super.computeSerializedSize() + CodedOutputByteBufferNano.computeInt32Size(1, this.id)) + CodedOutputByteBufferNano.computeStringSize(2, this.time)) + CodedOutputByteBufferNano.computeFloatSize(3, this.lastPx)) + CodedOutputByteBufferNano.computeFloatSize(4, this.avgPx)) + CodedOutputByteBufferNano.computeDoubleSize(5, this.tradeVolume)) + CodedOutputByteBufferNano.computeDoubleSize(6, this.tradeValue);
    }

    /**
     * Tags are (field << 3) | wire type. For example, 29 = 3 << 3 | 5 for the float lastPx, and 41
     * = 5 << 3 | 1 for the double tradeVolume. A repeated tag overwrites the earlier value.
     */
    public HqInterface$TimeLine mergeFrom(CodedInputByteBufferNano input) throws IOException {
        while (true) {
            int tag = input.readTag();
            if (tag == 0) {
                return this;
            }
            if (tag == 8) {
                this.id = input.readInt32();
            } else if (tag == 18) {
                this.time = input.readString();
            } else if (tag == 29) {
                this.lastPx = input.readFloat();
            } else if (tag == 37) {
                this.avgPx = input.readFloat();
            } else if (tag == 41) {
                this.tradeVolume = input.readDouble();
            } else if (tag == 49) {
                this.tradeValue = input.readDouble();
            } else if (!WireFormatNano.parseUnknownField(input, tag)) {
                return this;
            }
        }
    }
}
