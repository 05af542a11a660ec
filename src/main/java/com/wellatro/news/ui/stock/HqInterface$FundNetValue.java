package com.wellatro.news.ui.stock;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.InternalNano;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;

import java.io.IOException;

public final class HqInterface$FundNetValue extends
        MessageNano {

    public static volatile HqInterface$FundNetValue[] _emptyArray;
    public static HqInterface$FundNetValue[] emptyArray() {
        // Lazily initializes the empty array
        if (_emptyArray == null) {
            synchronized (
                    InternalNano.LAZY_INIT_LOCK) {
                if (_emptyArray == null) {
                    _emptyArray = new HqInterface$FundNetValue[0];
                }
            }
        }
        return _emptyArray;
    }

    /**
     * No presence bits: all four fields are always written, even when empty or zero.
     */
    public String date;
    /**
     * 单位净值
     */

    public float netValue;
    /**
     * 涨跌
     */

    public float pxChg;
    /**
     * 涨跌率
     */

    public float pxChgRadio;

    public HqInterface$FundNetValue() {
        clear();
    }

    public HqInterface$FundNetValue clear() {
        date = "";
        netValue = 0F;
        pxChg = 0F;
        pxChgRadio = 0F;
        cachedSize = -1;
        return this;
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output)
            throws IOException {
        // Written unconditionally, so a cleared instance still encodes an empty string and three
        // zero floats.
        output.writeString(1, this.date);
        output.writeFloat(2, this.netValue);
        output.writeFloat(3, this.pxChg);
        output.writeFloat(4, this.pxChgRadio);
        super.writeTo(output);
    }

    @Override
    public int computeSerializedSize() {
        // The three floats cost a fixed 3 × 5 = 15 bytes. With a 10-character ASCII date (1 tag +
        // 1 length + 10 bytes = 12), the total is 27 bytes.
        int size = super.computeSerializedSize();
        size += CodedOutputByteBufferNano.computeStringSize(1, this.date);
        size += CodedOutputByteBufferNano.computeFloatSize(2, this.netValue);
        size += CodedOutputByteBufferNano.computeFloatSize(3, this.pxChg);
        size += CodedOutputByteBufferNano.computeFloatSize(4, this.pxChgRadio);
        return size;
    }

    @Override
    public HqInterface$FundNetValue mergeFrom(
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
                    date = input.readString();
                    break;
                }
                // Tags 21, 29 and 37 are fields 2, 3 and 4 with the 32-bit fixed wire type. A
                // value sent with another wire type falls to the default branch and is skipped.
                case 21: {
                    netValue = input.readFloat();
                    break;
                }
                case 29: {
                    pxChg = input.readFloat();
                    break;
                }
                case 37: {
                    pxChgRadio = input.readFloat();
                    break;
                }
            }
        }
    }

}
