/*
 * Protocol-buffer nano message with three values: a total length and a completed length as int32
 * fields 1 and 3, and a completion rate as double field 2. writeTo and computeSerializedSize apply
 * the same skip-if-default test to each field, so the computed size matches the bytes written.
 * mergeFrom reads tags 8, 17 and 24 until end of input, and other tags go to the unknown-field
 * path.
 */
package com.wellatro.news.report.protoc;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.InternalNano;
import com.google.protobuf.nano.InvalidProtocolBufferNanoException;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;

import java.io.IOException;

public final class CompleteRate extends MessageNano {

    private static volatile CompleteRate[] _emptyArray;

    public static CompleteRate[] emptyArray() {
        // Lazily initializes the empty array
        if (_emptyArray == null) {
            synchronized (
                    InternalNano.LAZY_INIT_LOCK) {
                if (_emptyArray == null) {
                    _emptyArray = new CompleteRate[0];
                }
            }
        }
        return _emptyArray;
    }

    /**
     * 加载总长度
     */
    public int totalLength;

    /**
     * 完成度
     */
    public double completeRate;

    /**
     * 完成的长度
     */
    public int completeLength;

    /**
     * Runs clear so every field starts at zero and the cached size is marked unknown.
     */
    public CompleteRate() {
        clear();
    }

    /**
     * Resets all three fields to zero and cachedSize to -1, so the size is recomputed after the
     * next change; returns this.
     */
    public CompleteRate clear() {
        totalLength = 0;
        completeRate = 0D;
        completeLength = 0;
        cachedSize = -1;
        return this;
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output)
            throws IOException {
        if (totalLength != 0) {
            output.writeInt32(1, totalLength);
        }
        // Compares bit patterns, not numeric values. 0.0 is skipped, but -0.0 has different bits
        // and is written; NaN, whose bits differ from those of 0.0, is also written.
        if (Double.doubleToLongBits(completeRate)
                != Double.doubleToLongBits(0D)) {
            output.writeDouble(2, completeRate);
        }
        if (completeLength != 0) {
            output.writeInt32(3, completeLength);
        }
        super.writeTo(output);
    }

    @Override
    public int computeSerializedSize() {
        int size = super.computeSerializedSize();
        if (totalLength != 0) {
            size += CodedOutputByteBufferNano.computeInt32Size(1, totalLength);
        }
        if (Double.doubleToLongBits(completeRate)
                != Double.doubleToLongBits(0D)) {
            // A double in field 2 costs one tag byte plus eight fixed bytes, 9 in total.
            size += CodedOutputByteBufferNano.computeDoubleSize(2, completeRate);
        }
        if (completeLength != 0) {
            size += CodedOutputByteBufferNano.computeInt32Size(3, completeLength);
        }
        return size;
    }

    @Override
    public CompleteRate mergeFrom(
            CodedInputByteBufferNano input) throws IOException {
        while (true) {
            int tag = input.readTag();
            switch (tag) {
                case 0:
                    return this;
                default: {
                    if (!WireFormatNano.parseUnknownField(input, tag)) {
                        return this;
                    }
                    break;
                }
                case 8: {
                    totalLength = input.readInt32();
                    break;
                }
                // Tag 17 is field 2 with wire type 1, the fixed 64-bit encoding used for doubles.
                case 17: {
                    completeRate = input.readDouble();
                    break;
                }
                case 24: {
                    completeLength = input.readInt32();
                    break;
                }
            }
        }
    }

    /**
     * Parses the whole byte array into a freshly cleared instance; malformed input raises
     * InvalidProtocolBufferNanoException.
     */
    public static CompleteRate parseFrom(byte[] data)
            throws InvalidProtocolBufferNanoException {
        return MessageNano.mergeFrom(new CompleteRate(), data);
    }

    public static CompleteRate parseFrom(
            CodedInputByteBufferNano input) throws IOException {
        return new CompleteRate().mergeFrom(input);
    }
}
