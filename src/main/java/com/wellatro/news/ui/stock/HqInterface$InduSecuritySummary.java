package com.wellatro.news.ui.stock;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.InternalNano;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;

import java.io.IOException;

/**
 * One security's summary entry. Fields 1 to 3 are always written, even as empty strings or 0.0F.
 * Fields 4 to 10 are written only when their bit in bitField0_ is set.
 */
public final class HqInterface$InduSecuritySummary extends
        MessageNano {
    public String securityCode;
    public String securityName;
    public float lastPx;
    public float pxIncRadio_;
    public float pxSlideRadio_;
    public float pxVibRadio_;
    public float pxTurnoverRadio_;
    public int tradingStatus_;
    public int securityType_;
    public int marketType_;
    public static volatile HqInterface$InduSecuritySummary[] _emptyArray;
    /**
     * Bits 1, 2, 4, 8, 16, 32 and 64 mark presence of fields 4 through 10, in that order. Changing
     * a value without setting its bit keeps it out of the output.
     */
    public int bitField0_;

    /**
     * Lazily creates one zero-length array shared by all callers. The volatile field and the
     * second null check inside the lock mean this method creates it at most once.
     */
    public static HqInterface$InduSecuritySummary[] emptyArray() {
        if (_emptyArray == null) {
            synchronized (InternalNano.LAZY_INIT_LOCK) {
                if (_emptyArray == null) {
                    _emptyArray = new HqInterface$InduSecuritySummary[0];
                }
            }
        }

        return _emptyArray;
    }

    public HqInterface$InduSecuritySummary() {
        this.clear();
    }

    public HqInterface$InduSecuritySummary clear() {
        this.bitField0_ = 0;
        this.securityCode = "";
        this.securityName = "";
        this.lastPx = 0.0F;
        this.pxIncRadio_ = 0.0F;
        this.pxSlideRadio_ = 0.0F;
        this.pxVibRadio_ = 0.0F;
        this.pxTurnoverRadio_ = 0.0F;
        this.tradingStatus_ = 0;
        // These defaults hold while their presence bits are clear. writeTo sends neither of them
        // until a parsed or explicitly flagged value is in place.
        this.securityType_ = 268435456;
        this.marketType_ = 1;
        this.cachedSize = -1;
        return this;
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
        output.writeString(1, this.securityCode);
        output.writeString(2, this.securityName);
        output.writeFloat(3, this.lastPx);
        if ((this.bitField0_ & 1) != 0) {
            output.writeFloat(4, this.pxIncRadio_);
        }

        if ((this.bitField0_ & 2) != 0) {
            output.writeFloat(5, this.pxSlideRadio_);
        }

        if ((this.bitField0_ & 4) != 0) {
            output.writeFloat(6, this.pxVibRadio_);
        }

        if ((this.bitField0_ & 8) != 0) {
            output.writeFloat(7, this.pxTurnoverRadio_);
        }

        if ((this.bitField0_ & 16) != 0) {
            output.writeInt32(8, this.tradingStatus_);
        }

        if ((this.bitField0_ & 32) != 0) {
            output.writeInt32(9, this.securityType_);
        }

        if ((this.bitField0_ & 64) != 0) {
            output.writeInt32(10, this.marketType_);
        }

        super.writeTo(output);
    }

    @Override
    public int computeSerializedSize() {
        int size = super.computeSerializedSize();
        size += CodedOutputByteBufferNano.computeStringSize(1, this.securityCode);
        size += CodedOutputByteBufferNano.computeStringSize(2, this.securityName);
        // Each float field costs five bytes here: one tag byte and four fixed bytes.
        size += CodedOutputByteBufferNano.computeFloatSize(3, this.lastPx);
        if ((this.bitField0_ & 1) != 0) {
            size += CodedOutputByteBufferNano.computeFloatSize(4, this.pxIncRadio_);
        }

        if ((this.bitField0_ & 2) != 0) {
            size += CodedOutputByteBufferNano.computeFloatSize(5, this.pxSlideRadio_);
        }

        if ((this.bitField0_ & 4) != 0) {
            size += CodedOutputByteBufferNano.computeFloatSize(6, this.pxVibRadio_);
        }

        if ((this.bitField0_ & 8) != 0) {
            size += CodedOutputByteBufferNano.computeFloatSize(7, this.pxTurnoverRadio_);
        }

        if ((this.bitField0_ & 16) != 0) {
            size += CodedOutputByteBufferNano.computeInt32Size(8, this.tradingStatus_);
        }

        if ((this.bitField0_ & 32) != 0) {
            // 268435456 is 2 to the 28th, one bit beyond what four 7-bit varint bytes hold. It
            // therefore takes five bytes plus the tag byte, six in all.
            size += CodedOutputByteBufferNano.computeInt32Size(9, this.securityType_);
        }

        if ((this.bitField0_ & 64) != 0) {
            size += CodedOutputByteBufferNano.computeInt32Size(10, this.marketType_);
        }

        return size;
    }

    @Override
    public HqInterface$InduSecuritySummary mergeFrom(CodedInputByteBufferNano input) throws IOException {
        while (true) {
            while (true) {
                while (true) {
                    int tag = input.readTag();
                    switch (tag) {
                        case 0:
                            return this;
                        case 10:
                            this.securityCode = input.readString();
                            break;
                        case 18:
                            this.securityName = input.readString();
                            break;
                        // Tags 29 to 61 carry wire type 5, a fixed 32-bit value. For example, 29
                        // is 3 << 3 | 5.
                        case 29:
                            this.lastPx = input.readFloat();
                            break;
                        case 37:
                            this.pxIncRadio_ = input.readFloat();
                            this.bitField0_ |= 1;
                            break;
                        case 45:
                            this.pxSlideRadio_ = input.readFloat();
                            this.bitField0_ |= 2;
                            break;
                        case 53:
                            this.pxVibRadio_ = input.readFloat();
                            this.bitField0_ |= 4;
                            break;
                        case 61:
                            this.pxTurnoverRadio_ = input.readFloat();
                            this.bitField0_ |= 8;
                            break;
                        case 64:
                            int value = input.readInt32();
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
                                    this.tradingStatus_ = value;
                                    this.bitField0_ |= 16;
                                    break;
                                // A value of 1 falls into the default case. Like any unlisted
                                // status it is dropped: the bit stays clear and the previous
                                // tradingStatus_ remains.
                                case 1:
                                default:
                                    break;
                            }
                            break;
                        case 72:
                            int value72 = input.readInt32();
                            // Only the four listed values are accepted. Any other leaves
                            // securityType_ and its bit unchanged.
                            switch (value72) {
                                case 268435456:
                                case 536870912:
                                case 805306368:
                                case 1073741824:
                                    this.securityType_ = value72;
                                    this.bitField0_ |= 32;
                                    break;
                                default:
                                    break;
                            }
                            break;
                        case 80:
                            int value80 = input.readInt32();
                            // Only 1 to 4 are accepted. Other values leave marketType_ and its bit
                            // unchanged.
                            switch (value80) {
                                case 1:
                                case 2:
                                case 3:
                                case 4:
                                    this.marketType_ = value80;
                                    this.bitField0_ |= 64;
                                    break;
                                default:
                                    break;
                            }
                            break;
                        default:
                            // Unlisted tags are skipped without being kept, and a false result
                            // ends parsing early.
                            if (!WireFormatNano.parseUnknownField(input, tag)) {
                                return this;
                            }
                    }
                }
            }
        }
    }
}
