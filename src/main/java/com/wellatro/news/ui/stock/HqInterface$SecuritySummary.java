package com.wellatro.news.ui.stock;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.InternalNano;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;

import java.io.IOException;

/**
 * Nano protobuf message. Fields 1 to 6 are always written, even at their defaults. Fields 7 to 16
 * are written only when their bit in bitField0_ is set, so code that assigns one of them directly
 * must also set the matching bit, or the value is never sent.
 */
public final class HqInterface$SecuritySummary extends MessageNano {
    /**
     * Volatile so the double-checked lock in emptyArray() never hands out a half-published array.
     */
    public static volatile HqInterface$SecuritySummary[] _emptyArray;
    public float nPxChg_;
    public float marketValue_;
    public int marketType;
    public int tradingStatus;
    public float lastPx;
    public int securityType;
    public String securityName;
    public String securityCode;
    public float pxChgRadio_;
    public float pxIncRadio_;
    public float pxSlideRadio_;
    public float pxVibRadio_;
    public float pxTurnoverRadio_;
    /**
     * Presence bits for the optional fields: bit 0 is orderId_ (field 7), bit 1 groupId_ (8), bit
     * 2 groupName_ (9), and so on up to bit 9 for marketValue_ (16).
     */
    public int bitField0_;
    public int orderId_;
    public int groupId_;
    public String groupName_;

    /**
     * Creates one shared zero-length array on first use. No element can ever be stored in it, so a
     * list field holding it must be replaced, not filled in.
     */
    public static HqInterface$SecuritySummary[] emptyArray() {
        if (_emptyArray == null) {
            synchronized (InternalNano.LAZY_INIT_LOCK) {
                if (_emptyArray == null) {
                    _emptyArray = new HqInterface$SecuritySummary[0];
                }
            }
        }

        return _emptyArray;
    }

    public float getNPxChg() {
        return nPxChg_;
    }

    public float getPxChgRadio() {
        return pxChgRadio_;
    }

    public float getMarketValue() {
        return marketValue_;
    }

    public HqInterface$SecuritySummary() {
        clear();
    }

    /**
     * Resets every field to its default and clears all presence bits. Setting cachedSize to -1
     * discards any size computed earlier, so the next serialization recomputes it.
     */
    public HqInterface$SecuritySummary clear() {
        securityCode = "";
        securityName = "";
        // The same value is the first one mergeFrom accepts for field 3.
        securityType = 268435456;
        marketType = 1;
        tradingStatus = 0;
        lastPx = 0.0F;
        orderId_ = 0;
        groupId_ = 0;
        groupName_ = "";

        nPxChg_ = 0;

        pxChgRadio_ = 0;
        pxIncRadio_ = 0;
        pxSlideRadio_ = 0;
        pxVibRadio_ = 0;
        pxTurnoverRadio_ = 0;
        marketValue_ = 0;

        bitField0_ = 0;
        cachedSize = -1;
        return this;
    }

    /**
     * Must write exactly the fields counted by computeSerializedSize, under the same conditions,
     * or a parent's length prefix for this message will not match the bytes written.
     */
    public void writeTo(CodedOutputByteBufferNano output)
            throws IOException {
        output.writeString(1, securityCode);
        output.writeString(2, securityName);
        output.writeInt32(3, securityType);
        output.writeInt32(4, marketType);
        output.writeInt32(5, tradingStatus);
        output.writeFloat(6, lastPx);

        if ((bitField0_ & 1) != 0) {
            output.writeInt32(7, orderId_);
        }
        if ((bitField0_ & (1 << 1)) != 0) {
            output.writeInt32(8, groupId_);
        }
        if ((bitField0_ & (1 << 2)) != 0) {
            output.writeString(9, groupName_);
        }

        if ((bitField0_ & (1 << 3)) != 0) {
            output.writeFloat(10, nPxChg_);
        }
        if ((bitField0_ & (1 << 4)) != 0) {
            output.writeFloat(11, pxChgRadio_);
        }
        if ((bitField0_ & (1 << 5)) != 0) {
            output.writeFloat(12, pxIncRadio_);
        }
        if ((bitField0_ & (1 << 6)) != 0) {
            output.writeFloat(13, pxSlideRadio_);
        }
        if ((bitField0_ & (1 << 7)) != 0) {
            output.writeFloat(14, pxVibRadio_);
        }
        if ((bitField0_ & 1 << 8) != 0) {
            output.writeFloat(15, pxTurnoverRadio_);
        }
        if ((bitField0_ & 1 << 9) != 0) {
            output.writeFloat(16, marketValue_);
        }

        super.writeTo(output);
    }

    public int computeSerializedSize() {
        int size = super.computeSerializedSize();
        size += CodedOutputByteBufferNano.computeStringSize(1, securityCode);
        size += CodedOutputByteBufferNano.computeStringSize(2, securityName);

        size += CodedOutputByteBufferNano.computeInt32Size(3, securityType);
        size += CodedOutputByteBufferNano.computeInt32Size(4, marketType);
        size += CodedOutputByteBufferNano.computeInt32Size(5, tradingStatus);
        size += CodedOutputByteBufferNano.computeFloatSize(6, lastPx);

        if ((bitField0_ & 1) != 0) {
            size += CodedOutputByteBufferNano.computeInt32Size(7, orderId_);
        }

        if ((bitField0_ & (1 << 1)) != 0) {
            size += CodedOutputByteBufferNano.computeInt32Size(8, groupId_);
        }

        if ((bitField0_ & (1 << 2)) != 0) {
            size += CodedOutputByteBufferNano.computeStringSize(9, groupName_);
        }

        if ((bitField0_ & (1 << 3)) != 0) {
            size += CodedOutputByteBufferNano.computeFloatSize(10, nPxChg_);
        }

        if ((bitField0_ & (1 << 4)) != 0) {
            size += CodedOutputByteBufferNano.computeFloatSize(11, pxChgRadio_);
        }

        if ((bitField0_ & (1 << 5)) != 0) {
            size += CodedOutputByteBufferNano.computeFloatSize(12, pxIncRadio_);
        }

        if ((bitField0_ & (1 << 6)) != 0) {
            size += CodedOutputByteBufferNano.computeFloatSize(13, pxSlideRadio_);
        }
        if ((bitField0_ & (1 << 7)) != 0) {
            size += CodedOutputByteBufferNano.computeFloatSize(14, pxVibRadio_);
        }

        if ((bitField0_ & (1 << 8)) != 0) {
            size += CodedOutputByteBufferNano.computeFloatSize(15, pxTurnoverRadio_);
        }
        if ((bitField0_ & (1 << 9)) != 0) {
            size += CodedOutputByteBufferNano.computeFloatSize(16, marketValue_);
        }

        return size;
    }

    /**
     * Reads until end of input (tag 0). A tag is the field number shifted left by 3 plus the wire
     * type. So 10 is field 1 length-delimited (1<<3|2), 24 is field 3 varint, 53 is field 6 as a
     * 32-bit float (6<<3|5), and 133 is field 16 (16<<3|5). A field that repeats on the wire keeps
     * its last value.
     */
    public HqInterface$SecuritySummary mergeFrom(
            CodedInputByteBufferNano input) throws IOException {
        while (true) {
            int tag = input.readTag();
            switch (tag) {
                case 0:
                    return this;
                case 10:
                    securityCode = input.readString();
                    break;
                case 18:
                    securityName = input.readString();
                    break;
                case 24:
                    // Values outside the listed set are read and dropped, and the field keeps what
                    // it held before, which is the clear() default on a new object. marketType and
                    // tradingStatus below follow the same rule.
                    int value = input.readInt32();
                    switch (value) {
                        case 268435456:
                        case 536870912:
                        case 805306368:
                        case 1073741824:
                            securityType = value;
                    }
                    break;
                case 32:
                    value = input.readInt32();
                    switch (value) {
                        case 1:
                        case 2:
                        case 3:
                        case 4:
                            marketType = value;
                    }
                    break;
                case 40:
                    value = input.readInt32();
                    switch (value) {
                        case 0:
                        case 2:
                        case 3:
                        case 101:
                        case 102:
                        case 103:
                        case 104:
                        case 105:
                        case 106:
                        case 107:
                        case 901:
                        case 902:
                            tradingStatus = value;
                    }
                    break;
                case 53:
                    lastPx = input.readFloat();
                    break;
                case 56:
                    orderId_ = input.readInt32();
                    // Records presence so that writeTo emits the field again even when its value
                    // is zero.
                    bitField0_ |= 1;
                    break;
                case 64:
                    groupId_ = input.readInt32();
                    bitField0_ |= (1 << 1);
                    break;
                case 74:
                    groupName_ = input.readString();
                    bitField0_ |= (1 << 2);
                    break;
                case 85:
                    nPxChg_ = input.readFloat();
                    bitField0_ |= (1 << 3);
                    break;
                case 93:
                    pxChgRadio_ = input.readFloat();
                    bitField0_ |= (1 << 4);
                    break;
                case 101:
                    pxIncRadio_ = input.readFloat();
                    bitField0_ |= (1 << 5);
                    break;
                case 109:
                    pxSlideRadio_ = input.readFloat();
                    bitField0_ |= (1 << 6);
                    break;
                case 117:
                    pxVibRadio_ = input.readFloat();
                    bitField0_ |= (1 << 7);
                    break;
                case 125:
                    pxTurnoverRadio_ = input.readFloat();
                    bitField0_ |= 1 << 8;
                    break;
                case 133:
                    marketValue_ = input.readFloat();
                    bitField0_ |= 1 << 9;
                    break;
                default:
                    // Unknown fields are skipped. Parsing stops when the helper reports it cannot
                    // go on, such as at an end-group tag.
                    if (!WireFormatNano.parseUnknownField(input, tag)) {
                        return this;
                    }
                    break;
            }
        }
    }
}
