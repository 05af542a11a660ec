package com.wellatro.news.ui.stock;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.InternalNano;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;

import java.io.IOException;

/**
 * 日分时线
 */

public final class HqInterface$DayTimeLine extends
        MessageNano {

    /**
     * Shared zero-length array; volatile so the double-checked lazy init publishes it fully to
     * other threads.
     */
    public static volatile HqInterface$DayTimeLine[] _emptyArray;
    public static HqInterface$DayTimeLine[] emptyArray() {
        // Lazily initializes the empty array
        if (_emptyArray == null) {
            synchronized (
                    InternalNano.LAZY_INIT_LOCK) {
                if (_emptyArray == null) {
                    _emptyArray = new HqInterface$DayTimeLine[0];
                }
            }
        }
        return _emptyArray;
    }

    /**
     * Only written when bit 0x1 of bitField0_ is set; assigning this field directly without
     * setting the bit leaves it out of the output.
     */
    public String date_;
    /**
     * 前收盘
     */

    public float preClosePx_;
    /**
     * 分时线
     */

    public HqInterface$TimeLine[] timeLine;

    /**
     * Presence bits: 0x1 for date_, 0x2 for preClosePx_. timeLine needs no bit because an empty
     * array already means absent.
     */
    public int bitField0_;

    public HqInterface$DayTimeLine() {
        clear();
    }

    public HqInterface$DayTimeLine clear() {
        // Clearing the bits marks both scalar fields absent, not merely empty or zero.
        bitField0_ = 0;
        date_ = "";
        preClosePx_ = 0F;
        timeLine = HqInterface$TimeLine.emptyArray();
        cachedSize = -1;
        return this;
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output)
            throws IOException {
        if ((bitField0_ & 0x00000001) != 0) {
            output.writeString(1, this.date_);
        }
        if ((bitField0_ & 0x00000002) != 0) {
            output.writeFloat(2, this.preClosePx_);
        }
        if (this.timeLine != null && this.timeLine.length > 0) {
            for (int i = 0; i < this.timeLine.length; i++) {
                HqInterface$TimeLine element = this.timeLine[i];
                if (element != null) {
                    output.writeMessage(3, element);
                }
            }
        }
        super.writeTo(output);
    }

    @Override
    public int computeSerializedSize() {
        int size = super.computeSerializedSize();
        if ((bitField0_ & 0x00000001) != 0) {
            size += CodedOutputByteBufferNano.computeStringSize(1, this.date_);
        }
        if ((bitField0_ & 0x00000002) != 0) {
            // A float field here always costs 5 bytes: one tag byte plus four fixed bytes.
            size += CodedOutputByteBufferNano.computeFloatSize(2, this.preClosePx_);
        }
        if (this.timeLine != null && this.timeLine.length > 0) {
            for (int i = 0; i < this.timeLine.length; i++) {
                HqInterface$TimeLine element = this.timeLine[i];
                if (element != null) {
                    size += CodedOutputByteBufferNano.computeMessageSize(3, element);
                }
            }
        }
        return size;
    }

    @Override
    public HqInterface$DayTimeLine mergeFrom(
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
                case 10: {
                    date_ = input.readString();
                    bitField0_ |= 0x00000001;
                    break;
                }
                // Tag 21 is field 2 with the 32-bit fixed wire type, the encoding writeFloat uses.
                case 21: {
                    preClosePx_ = input.readFloat();
                    bitField0_ |= 0x00000002;
                    break;
                }
                // Tag 26 is field 3, length-delimited. Items are appended to any timeLine already
                // present rather than replacing it.
                case 26: {
                    int arrayLength = WireFormatNano.getRepeatedFieldArrayLength(input, 26);
                    int i = this.timeLine == null ? 0 : this.timeLine.length;
                    HqInterface$TimeLine[] newArray = new HqInterface$TimeLine[i + arrayLength];
                    if (i != 0) {
                        System.arraycopy(this.timeLine, 0, newArray, 0, i);
                    }
                    for (; i < newArray.length - 1; i++) {
                        newArray[i] = new HqInterface$TimeLine();
                        input.readMessage(newArray[i]);
                        // Reads the next tag of the run, which must be 26.
                        input.readTag();
                    }
                    // Last one without readTag.
                    newArray[i] = new HqInterface$TimeLine();
                    input.readMessage(newArray[i]);
                    this.timeLine = newArray;
                    break;
                }
            }
        }
    }

}
