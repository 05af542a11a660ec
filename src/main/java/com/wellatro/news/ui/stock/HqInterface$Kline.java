package com.wellatro.news.ui.stock;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.InternalNano;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;

import java.io.IOException;

/**
 * Fields 1 to 12 are always written. Fields 13 to 16 are optional, and each owns one bit of
 * bitField0_: 1 for minIndex_, 2 for time_, 4 for trend_ and 8 for buyPoint_.
 */
public final class HqInterface$Kline extends MessageNano {
    public static volatile HqInterface$Kline[] _emptyArray;
    public float avg10Px;
    public float avg20Px;
    public float avg5Px;
    public int bitField0_;
    public int buyPoint_;
    public float highPx;
    public String id;
    public float lastPx;
    public float lowPx;
    public int minIndex_;
    public float openPx;
    public float preClosePx;
    public float pxChgRatio;
    public String time_;
    public double tradeValue;
    public double tradeVolume;
    public int trend_;

    public static HqInterface$Kline[] emptyArray() {
        if (_emptyArray == null) {
            synchronized (InternalNano.LAZY_INIT_LOCK) {
                if (_emptyArray == null) {
                    _emptyArray = new HqInterface$Kline[0];
                }
            }
        }
        return _emptyArray;
    }

    public HqInterface$Kline() {
        clear();
    }

    public HqInterface$Kline clear() {
        // Resetting bitField0_ means a cleared message writes none of fields 13 to 16, whatever
        // values they hold.
        this.bitField0_ = 0;
        this.id = "";
        this.openPx = 0.0f;
        this.highPx = 0.0f;
        this.lowPx = 0.0f;
        this.lastPx = 0.0f;
        this.pxChgRatio = 0.0f;
        this.tradeVolume = 0.0d;
        this.tradeValue = 0.0d;
        this.avg5Px = 0.0f;
        this.avg10Px = 0.0f;
        this.avg20Px = 0.0f;
        this.preClosePx = 0.0f;
        this.minIndex_ = 0;
        this.time_ = "";
        this.trend_ = 0;
        this.buyPoint_ = 0;
        this.cachedSize = -1;
        return this;
    }

    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
        output.writeString(1, this.id);
        output.writeFloat(2, this.openPx);
        output.writeFloat(3, this.highPx);
        output.writeFloat(4, this.lowPx);
        output.writeFloat(5, this.lastPx);
        output.writeFloat(6, this.pxChgRatio);
        // Fields 7 and 8 are doubles taking 8 bytes each, unlike the 4-byte floats around them.
        output.writeDouble(7, this.tradeVolume);
        output.writeDouble(8, this.tradeValue);
        output.writeFloat(9, this.avg5Px);
        output.writeFloat(10, this.avg10Px);
        output.writeFloat(11, this.avg20Px);
        output.writeFloat(12, this.preClosePx);
        // Written only when the matching bit is set, either by mergeFrom or by the caller.
        // Assigning minIndex_ alone does not emit it.
        if ((this.bitField0_ & 1) != 0) {
            output.writeInt32(13, this.minIndex_);
        }
        if ((this.bitField0_ & 2) != 0) {
            output.writeString(14, this.time_);
        }
        if ((this.bitField0_ & 4) != 0) {
            output.writeInt32(15, this.trend_);
        }
        if ((this.bitField0_ & 8) != 0) {
            output.writeInt32(16, this.buyPoint_);
        }
        super.writeTo(output);
    }

    public int computeSerializedSize() {
        // This must mirror writeTo field for field, including the bit checks below, or an
        // enclosing list's length prefix will not match the bytes written.
        int size = (((((((((((super.computeSerializedSize() + CodedOutputByteBufferNano.computeStringSize(1, this.id)) + CodedOutputByteBufferNano.computeFloatSize(2, this.openPx)) + CodedOutputByteBufferNano.computeFloatSize(3, this.highPx)) + CodedOutputByteBufferNano.computeFloatSize(4, this.lowPx)) + CodedOutputByteBufferNano.computeFloatSize(5, this.lastPx)) + CodedOutputByteBufferNano.computeFloatSize(6, this.pxChgRatio)) + CodedOutputByteBufferNano.computeDoubleSize(7, this.tradeVolume)) + CodedOutputByteBufferNano.computeDoubleSize(8, this.tradeValue)) + CodedOutputByteBufferNano.computeFloatSize(9, this.avg5Px)) + CodedOutputByteBufferNano.computeFloatSize(10, this.avg10Px)) + CodedOutputByteBufferNano.computeFloatSize(11, this.avg20Px)) + CodedOutputByteBufferNano.computeFloatSize(12, this.preClosePx);
        if ((this.bitField0_ & 1) != 0) {
            size += CodedOutputByteBufferNano.computeInt32Size(13, this.minIndex_);
        }
        if ((this.bitField0_ & 2) != 0) {
            size += CodedOutputByteBufferNano.computeStringSize(14, this.time_);
        }
        if ((this.bitField0_ & 4) != 0) {
            size += CodedOutputByteBufferNano.computeInt32Size(15, this.trend_);
        }
        if ((this.bitField0_ & 8) != 0) {
            return size + CodedOutputByteBufferNano.computeInt32Size(16, this.buyPoint_);
        }
        return size;
    }

    public HqInterface$Kline mergeFrom(CodedInputByteBufferNano input) throws IOException {
        while (true) {
            int tag = input.readTag();
            switch (tag) {
                case 0:
                    return this;
                case 10:
                    this.id = input.readString();
                    break;
                case 21:
                    this.openPx = input.readFloat();
                    break;
                case 29:
                    this.highPx = input.readFloat();
                    break;
                case 37:
                    this.lowPx = input.readFloat();
                    break;
                case 45:
                    this.lastPx = input.readFloat();
                    break;
                case 53:
                    this.pxChgRatio = input.readFloat();
                    break;
                // 57 and 65 are fields 7 and 8 with wire type 1 (64-bit): (7 << 3) | 1 = 57.
                case 57:
                    this.tradeVolume = input.readDouble();
                    break;
                case 65:
                    this.tradeValue = input.readDouble();
                    break;
                case 77:
                    this.avg5Px = input.readFloat();
                    break;
                case 85:
                    this.avg10Px = input.readFloat();
                    break;
                case 93:
                    this.avg20Px = input.readFloat();
                    break;
                case 101:
                    this.preClosePx = input.readFloat();
                    break;
                // Varint fields have wire type 0, so the tag is the field number shifted left 3.
                // Field 13 gives 104 and field 16 gives 128, which takes two bytes on the wire.
                case 104:
                    this.minIndex_ = input.readInt32();
                    // Each optional field sets its presence bit as it is read, so the field is
                    // written back out on the next serialization.
                    this.bitField0_ |= 1;
                    break;
                case 114:
                    this.time_ = input.readString();
                    this.bitField0_ |= 2;
                    break;
                case 120:
                    this.trend_ = input.readInt32();
                    this.bitField0_ |= 4;
                    break;
                case 128:
                    this.buyPoint_ = input.readInt32();
                    this.bitField0_ |= 8;
                    break;
                default:
                    // Unknown fields are skipped. False comes back only for an end-group tag,
                    // which ends this message.
                    if (WireFormatNano.parseUnknownField(input, tag)) {
                        break;
                    } else {
                        return this;
                    }
            }
        }
    }
}
