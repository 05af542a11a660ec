package com.wellatro.news.ui.stock;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;

import java.io.IOException;

/**
 * Protobuf nano message for one quote snapshot. Fields 1 to 14 have no presence tracking and are
 * always serialized. Fields 15 to 41 are serialized only when their bit in bitField0_ is set.
 */
public final class HqInterface$Snapshot extends MessageNano {
    public
    float accumNet_;
    /**
     * Presence bits for the optional fields: bit n (value 1 << n) stands for field 15 + n. For
     * example, turnOver_ is field 20, so it uses bit 5 = 32, and accumNet_ is field 41, so it uses
     * bit 26 = 67108864. Setting a field directly without setting its bit means the value is never
     * written.
     */
    public int bitField0_;
    public
    double circulationMarketValue_;
    public
    String date;
    public
    float discountRadio_;
    public
    float dropstopPrice_;
    public
    float fiveTwoTopPx_;
    public
    float fiveTwolowestPx_;
    public
    float hardenPrice_;
    public
    float highPx;
    public int horNum_;
    public int incNum_;
    public
    double innerVolume_;
    public
    float lastPx;
    public
    float llPFShare_;
    public
    float llTotalShare_;
    public
    float lowPx;
    public int marketType;
    public
    double marketValue_;
    public int marketstatus_;
    public
    float nEPS_;
    public
    float nLiangbi_;
    public
    float nWeibi_;
    public
    float netValue_;
    public
    float openPx;
    public
    double outerVolume_;
    public
    float pe_;
    public
    float perShare_;
    public
    float preClosePx;
    public
    float pxAmplitude_;
    public
    float pxChg;
    public
    float pxChgRatio;
    public
    String securityCode;
    public
    String securityName;
    public int securityType;
    public int slideNum_;
    public
    String time;
    public
    double tradeValue_;
    public
    double tradeVolume_;
    public int tradingStatus;
    public
    float turnOver_;
    public
    float weekIntRadio_;

    public HqInterface$Snapshot() {
        clear();
    }

    /**
     * Restores defaults, drops all presence bits and returns this for chaining. The constructor
     * relies on this to initialise every field.
     */
    public HqInterface$Snapshot clear() {
        bitField0_ = 0;
        securityCode = "";
        date = "";
        time = "";
        securityName = "";
        // Default is the first of the four values mergeFrom accepts for field 5. It must stay
        // inside that set, or a cleared message would carry a value a parse could never produce.
        securityType = 268435456;
        marketType = 1;
        tradingStatus = 0;
        preClosePx = 0.0f;
        openPx = 0.0f;
        highPx = 0.0f;
        lowPx = 0.0f;
        lastPx = 0.0f;
        pxChg = 0.0f;
        pxChgRatio = 0.0f;
        marketValue_ = 0.0d;
        circulationMarketValue_ = 0.0d;
        pe_ = 0.0f;
        innerVolume_ = 0.0d;
        outerVolume_ = 0.0d;
        turnOver_ = 0.0f;
        tradeVolume_ = 0.0d;
        tradeValue_ = 0.0d;
        pxAmplitude_ = 0.0f;
        fiveTwoTopPx_ = 0.0f;
        fiveTwolowestPx_ = 0.0f;
        weekIntRadio_ = 0.0f;
        perShare_ = 0.0f;
        incNum_ = 0;
        horNum_ = 0;
        slideNum_ = 0;
        netValue_ = 0.0f;
        discountRadio_ = 0.0f;
        hardenPrice_ = 0.0f;
        dropstopPrice_ = 0.0f;
        marketstatus_ = 0;
        llPFShare_ = 0.0f;
        nLiangbi_ = 0.0f;
        nWeibi_ = 0.0f;
        llTotalShare_ = 0.0f;
        nEPS_ = 0.0f;
        accumNet_ = 0.0f;
        // -1 marks the cached size as stale, so the next size query recomputes it instead of
        // reusing a size from before the reset.
        cachedSize = -1;
        return this;
    }

    /**
     * Writes in ascending field number. The always-present fields go out even when they hold an
     * empty string or zero, so the output never omits them.
     */
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
        output.writeString(1, securityCode);
        output.writeString(2, date);
        output.writeString(3, time);
        output.writeString(4, securityName);
        output.writeInt32(5, securityType);
        output.writeInt32(6, marketType);
        output.writeInt32(7, tradingStatus);
        output.writeFloat(8, preClosePx);
        output.writeFloat(9, openPx);
        output.writeFloat(10, highPx);
        output.writeFloat(11, lowPx);
        output.writeFloat(12, lastPx);
        output.writeFloat(13, pxChg);
        output.writeFloat(14, pxChgRatio);
        if ((bitField0_ & 1) != 0) {
            output.writeDouble(15, marketValue_);
        }
        if ((bitField0_ & 2) != 0) {
            output.writeDouble(16, circulationMarketValue_);
        }
        if ((bitField0_ & 4) != 0) {
            output.writeFloat(17, pe_);
        }
        if ((bitField0_ & 8) != 0) {
            output.writeDouble(18, innerVolume_);
        }
        if ((bitField0_ & 16) != 0) {
            output.writeDouble(19, outerVolume_);
        }
        if ((bitField0_ & 32) != 0) {
            output.writeFloat(20, turnOver_);
        }
        if ((bitField0_ & 64) != 0) {
            output.writeDouble(21, tradeVolume_);
        }
        if ((bitField0_ & 128) != 0) {
            output.writeDouble(22, tradeValue_);
        }
        if ((bitField0_ & 256) != 0) {
            output.writeFloat(23, pxAmplitude_);
        }
        if ((bitField0_ & 512) != 0) {
            output.writeFloat(24, fiveTwoTopPx_);
        }
        if ((bitField0_ & 1024) != 0) {
            output.writeFloat(25, fiveTwolowestPx_);
        }
        if ((bitField0_ & 2048) != 0) {
            output.writeFloat(26, weekIntRadio_);
        }
        if ((bitField0_ & 4096) != 0) {
            output.writeFloat(27, perShare_);
        }
        if ((bitField0_ & 8192) != 0) {
            output.writeInt32(28, incNum_);
        }
        if ((bitField0_ & 16384) != 0) {
            output.writeInt32(29, horNum_);
        }
        if ((bitField0_ & 32768) != 0) {
            output.writeInt32(30, slideNum_);
        }
        if ((bitField0_ & 65536) != 0) {
            output.writeFloat(31, netValue_);
        }
        if ((bitField0_ & 131072) != 0) {
            output.writeFloat(32, discountRadio_);
        }
        if ((bitField0_ & 262144) != 0) {
            output.writeFloat(33, hardenPrice_);
        }
        if ((bitField0_ & 524288) != 0) {
            output.writeFloat(34, dropstopPrice_);
        }
        if ((bitField0_ & 1048576) != 0) {
            output.writeInt32(35, marketstatus_);
        }
        if ((bitField0_ & 2097152) != 0) {
            output.writeFloat(36, llPFShare_);
        }
        if ((bitField0_ & 4194304) != 0) {
            output.writeFloat(37, nLiangbi_);
        }
        if ((bitField0_ & 8388608) != 0) {
            output.writeFloat(38, nWeibi_);
        }
        if ((bitField0_ & 16777216) != 0) {
            output.writeFloat(39, llTotalShare_);
        }
        if ((bitField0_ & 33554432) != 0) {
            output.writeFloat(40, nEPS_);
        }
        if ((bitField0_ & 67108864) != 0) {
            output.writeFloat(41, accumNet_);
        }
        super.writeTo(output);
    }

    /**
     * Must mirror writeTo field for field and use the same bit tests. A field added to one method
     * but not the other makes the precomputed size disagree with the bytes written. Example: field
     * 15 is a double with tag 121, which is 1 tag byte plus 8 bytes, giving 9. Field 16 has tag
     * 129, which needs a 2-byte varint, giving 10.
     */
    public int computeSerializedSize() {
        int size = (((super.computeSerializedSize() + CodedOutputByteBufferNano.computeStringSize(1, securityCode)) + CodedOutputByteBufferNano.computeStringSize(2, date)) + CodedOutputByteBufferNano.computeStringSize(3, time)) + CodedOutputByteBufferNano.computeStringSize(4, securityName);
        size += CodedOutputByteBufferNano.computeInt32Size(5, securityType);
        size += CodedOutputByteBufferNano.computeInt32Size(6, marketType);
        size = (size + CodedOutputByteBufferNano.computeInt32Size(7, tradingStatus)) + CodedOutputByteBufferNano.computeFloatSize(8, preClosePx);
        size = (((((size + CodedOutputByteBufferNano.computeFloatSize(9, openPx)) + CodedOutputByteBufferNano.computeFloatSize(10, highPx)) + CodedOutputByteBufferNano.computeFloatSize(11, lowPx)) + CodedOutputByteBufferNano.computeFloatSize(12, lastPx)) + CodedOutputByteBufferNano.computeFloatSize(13, pxChg)) + CodedOutputByteBufferNano.computeFloatSize(14, pxChgRatio);
        if ((bitField0_ & 1) != 0) {
            size += CodedOutputByteBufferNano.computeDoubleSize(15, marketValue_);
        }
        if ((bitField0_ & 2) != 0) {
            size += CodedOutputByteBufferNano.computeDoubleSize(16, circulationMarketValue_);
        }
        if ((bitField0_ & 4) != 0) {
            size += CodedOutputByteBufferNano.computeFloatSize(17, pe_);
        }
        if ((bitField0_ & 8) != 0) {
            size += CodedOutputByteBufferNano.computeDoubleSize(18, innerVolume_);
        }
        if ((bitField0_ & 16) != 0) {
            size += CodedOutputByteBufferNano.computeDoubleSize(19, outerVolume_);
        }
        if ((bitField0_ & 32) != 0) {
            size += CodedOutputByteBufferNano.computeFloatSize(20, turnOver_);
        }
        if ((bitField0_ & 64) != 0) {
            size += CodedOutputByteBufferNano.computeDoubleSize(21, tradeVolume_);
        }
        if ((bitField0_ & 128) != 0) {
            size += CodedOutputByteBufferNano.computeDoubleSize(22, tradeValue_);
        }
        if ((bitField0_ & 256) != 0) {
            size += CodedOutputByteBufferNano.computeFloatSize(23, pxAmplitude_);
        }
        if ((bitField0_ & 512) != 0) {
            size += CodedOutputByteBufferNano.computeFloatSize(24, fiveTwoTopPx_);
        }
        if ((bitField0_ & 1024) != 0) {
            size += CodedOutputByteBufferNano.computeFloatSize(25, fiveTwolowestPx_);
        }
        if ((bitField0_ & 2048) != 0) {
            size += CodedOutputByteBufferNano.computeFloatSize(26, weekIntRadio_);
        }
        if ((bitField0_ & 4096) != 0) {
            size += CodedOutputByteBufferNano.computeFloatSize(27, perShare_);
        }
        if ((bitField0_ & 8192) != 0) {
            size += CodedOutputByteBufferNano.computeInt32Size(28, incNum_);
        }
        if ((bitField0_ & 16384) != 0) {
            size += CodedOutputByteBufferNano.computeInt32Size(29, horNum_);
        }
        if ((bitField0_ & 32768) != 0) {
            size += CodedOutputByteBufferNano.computeInt32Size(30, slideNum_);
        }
        if ((bitField0_ & 65536) != 0) {
            size += CodedOutputByteBufferNano.computeFloatSize(31, netValue_);
        }
        if ((bitField0_ & 131072) != 0) {
            size += CodedOutputByteBufferNano.computeFloatSize(32, discountRadio_);
        }
        if ((bitField0_ & 262144) != 0) {
            size += CodedOutputByteBufferNano.computeFloatSize(33, hardenPrice_);
        }
        if ((bitField0_ & 524288) != 0) {
            size += CodedOutputByteBufferNano.computeFloatSize(34, dropstopPrice_);
        }
        if ((bitField0_ & 1048576) != 0) {
            size += CodedOutputByteBufferNano.computeInt32Size(35, marketstatus_);
        }
        if ((bitField0_ & 2097152) != 0) {
            size += CodedOutputByteBufferNano.computeFloatSize(36, llPFShare_);
        }
        if ((bitField0_ & 4194304) != 0) {
            size += CodedOutputByteBufferNano.computeFloatSize(37, nLiangbi_);
        }
        if ((bitField0_ & 8388608) != 0) {
            size += CodedOutputByteBufferNano.computeFloatSize(38, nWeibi_);
        }
        if ((bitField0_ & 16777216) != 0) {
            size += CodedOutputByteBufferNano.computeFloatSize(39, llTotalShare_);
        }
        if ((bitField0_ & 33554432) != 0) {
            size += CodedOutputByteBufferNano.computeFloatSize(40, nEPS_);
        }
        // Returning here gives the same total as adding to size and falling through.
        if ((bitField0_ & 67108864) != 0) {
            return size + CodedOutputByteBufferNano.computeFloatSize(41, accumNet_);
        }
        return size;
    }

    /**
     * Reads tags until the end of input. Each tag is (field number << 3) | wire type. The message
     * is not cleared first: later values overwrite earlier ones, and presence bits are only OR-ed
     * in. Merging into a used instance therefore keeps any optional field the input does not
     * mention.
     */
    public HqInterface$Snapshot mergeFrom(CodedInputByteBufferNano input) throws IOException {
        while (true) {
            int tmp;
            int tag = input.readTag();
            switch (tag) {
                // Tag 0 means the input is exhausted.
                case 0:
                    return this;
                case 10:
                    this.securityCode = input.readString();
                    break;
                case 18:
                    this.date = input.readString();
                    break;
                case 26:
                    this.time = input.readString();
                    break;
                case 34:
                    this.securityName = input.readString();
                    break;
                // Enum field. A value outside the listed ones is read and then dropped, and the
                // field keeps its previous value. It is not stored as an unknown field, so it is
                // lost on re-serialization.
                case 40:
                    tmp = input.readInt32();
                    switch (tmp) {
                        case 268435456:
                        case 536870912:
                        case 805306368:
                        case 1073741824:
                            this.securityType = tmp;
                            break;
                        default:
                            continue;
                    }
                    break;
                case 48:
                    tmp = input.readInt32();
                    switch (tmp) {
                        case 1:
                        case 2:
                        case 3:
                        case 4:
                            this.marketType = tmp;
                            break;
                        default:
                            continue;
                    }
                    break;
                // The assignment comes after the inner switch. Here continue is what skips it for
                // unlisted values, so tradingStatus only ever holds one of the twelve listed codes
                // or its earlier value.
                case 56:
                    tmp = input.readInt32();
                    switch (tmp) {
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
                            break;
                        default:
                            continue;
                    }
                    this.tradingStatus = tmp;
                    break;
                case 69:
                    this.preClosePx = input.readFloat();
                    break;
                case 77:
                    this.openPx = input.readFloat();
                    break;
                case 85:
                    this.highPx = input.readFloat();
                    break;
                case 93:
                    this.lowPx = input.readFloat();
                    break;
                case 101:
                    this.lastPx = input.readFloat();
                    break;
                case 109:
                    this.pxChg = input.readFloat();
                    break;
                case 117:
                    this.pxChgRatio = input.readFloat();
                    break;
                // 121 = 15 << 3 | 1: field 15 with wire type 1 (fixed 64-bit), matching the double
                // read.
                case 121:
                    this.marketValue_ = input.readDouble();
                    this.bitField0_ |= 1;
                    break;
                case 129:
                    this.circulationMarketValue_ = input.readDouble();
                    this.bitField0_ |= 2;
                    break;
                case 141:
                    this.pe_ = input.readFloat();
                    this.bitField0_ |= 4;
                    break;
                case 145:
                    this.innerVolume_ = input.readDouble();
                    this.bitField0_ |= 8;
                    break;
                case 153:
                    this.outerVolume_ = input.readDouble();
                    this.bitField0_ |= 16;
                    break;
                // 165 = 20 << 3 | 5: field 20 with wire type 5 (fixed 32-bit), matching the float
                // read.
                case 165:
                    this.turnOver_ = input.readFloat();
                    this.bitField0_ |= 32;
                    break;
                case 169:
                    this.tradeVolume_ = input.readDouble();
                    this.bitField0_ |= 64;
                    break;
                case 177:
                    this.tradeValue_ = input.readDouble();
                    this.bitField0_ |= 128;
                    break;
                case 189:
                    this.pxAmplitude_ = input.readFloat();
                    this.bitField0_ |= 256;
                    break;
                case 197:
                    this.fiveTwoTopPx_ = input.readFloat();
                    this.bitField0_ |= 512;
                    break;
                case 205:
                    this.fiveTwolowestPx_ = input.readFloat();
                    this.bitField0_ |= 1024;
                    break;
                case 213:
                    this.weekIntRadio_ = input.readFloat();
                    this.bitField0_ |= 2048;
                    break;
                case 221:
                    this.perShare_ = input.readFloat();
                    this.bitField0_ |= 4096;
                    break;
                // 224 = 28 << 3 | 0: wire type 0 (varint) for an int32 field.
                case 224:
                    this.incNum_ = input.readInt32();
                    this.bitField0_ |= 8192;
                    break;
                case 232:
                    this.horNum_ = input.readInt32();
                    this.bitField0_ |= 16384;
                    break;
                case 240:
                    this.slideNum_ = input.readInt32();
                    this.bitField0_ |= 32768;
                    break;
                case 253:
                    this.netValue_ = input.readFloat();
                    this.bitField0_ |= 65536;
                    break;
                case 261:
                    this.discountRadio_ = input.readFloat();
                    this.bitField0_ |= 131072;
                    break;
                case 269:
                    this.hardenPrice_ = input.readFloat();
                    this.bitField0_ |= 262144;
                    break;
                case 277:
                    this.dropstopPrice_ = input.readFloat();
                    this.bitField0_ |= 524288;
                    break;
                // The presence bit is set only together with an accepted value. An out-of-range
                // value leaves both field and bit untouched, so a field that was never accepted is
                // never written back.
                case 280:
                    tmp = input.readInt32();
                    switch (tmp) {
                        case 0:
                        case 1:
                        case 2:
                        case 3:
                        case 4:
                        case 5:
                        case 6:
                            this.marketstatus_ = tmp;
                            this.bitField0_ |= 1048576;
                            break;
                        default:
                            continue;
                    }
                    break;
                case 293:
                    this.llPFShare_ = input.readFloat();
                    this.bitField0_ |= 2097152;
                    break;
                case 301:
                    this.nLiangbi_ = input.readFloat();
                    this.bitField0_ |= 4194304;
                    break;
                case 309:
                    this.nWeibi_ = input.readFloat();
                    this.bitField0_ |= 8388608;
                    break;
                case 317:
                    this.llTotalShare_ = input.readFloat();
                    this.bitField0_ |= 16777216;
                    break;
                case 325:
                    this.nEPS_ = input.readFloat();
                    this.bitField0_ |= 33554432;
                    break;
                case 333:
                    this.accumNet_ = input.readFloat();
                    this.bitField0_ |= 67108864;
                    break;
                // Skips a field this message does not know. A false result (such as an end-group
                // tag) stops parsing and returns what was read so far.
                default:
                    if (WireFormatNano.parseUnknownField(input, tag)) {
                        break;
                    }
                    return this;
            }
        }
    }
}
