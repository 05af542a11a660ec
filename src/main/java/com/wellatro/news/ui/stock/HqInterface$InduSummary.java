package com.wellatro.news.ui.stock;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.InternalNano;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;

import java.io.IOException;

/**
 * Fields 1 to 8 are always written. Field 9 is optional, and its presence is tracked in bit 1 of
 * bitField0_.
 */
public final class HqInterface$InduSummary extends MessageNano {
    public static volatile HqInterface$InduSummary[] _emptyArray;
    public int bitField0_;
    public String induCode;
    public String induName;
    public float indupxChgRadio;
    public float lastPx;
    public int marketType;
    public float pxChgRadio;
    public String securityCode;
    public String securityName;
    public int securityType_;

    /**
     * Double-checked lazy init. The volatile field lets callers skip the lock once the shared
     * zero-length array has been published.
     */
    public static HqInterface$InduSummary[] emptyArray() {
        if (_emptyArray == null) {
            synchronized (InternalNano.LAZY_INIT_LOCK) {
                if (_emptyArray == null) {
                    _emptyArray = new HqInterface$InduSummary[0];
                }
            }
        }
        return _emptyArray;
    }

    public HqInterface$InduSummary() {
        clear();
    }

    public HqInterface$InduSummary clear() {
        this.bitField0_ = 0;
        this.induCode = "";
        this.induName = "";
        // The default 1 is also the lowest value that mergeFrom accepts for field 3.
        this.marketType = 1;
        this.indupxChgRadio = 0.0f;
        this.securityCode = "";
        this.securityName = "";
        this.lastPx = 0.0f;
        this.pxChgRadio = 0.0f;
        // This default stays while bit 1 of bitField0_ is clear, so a cleared message never writes
        // field 9.
        this.securityType_ = 268435456;
        this.cachedSize = -1;
        return this;
    }

    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
        // Fields 1 to 8 are written even when empty or zero. Each string costs at least a tag and
        // a length byte, and each float costs a tag and 4 bytes.
        output.writeString(1, this.induCode);
        output.writeString(2, this.induName);
        output.writeInt32(3, this.marketType);
        output.writeFloat(4, this.indupxChgRadio);
        output.writeString(5, this.securityCode);
        output.writeString(6, this.securityName);
        output.writeFloat(7, this.lastPx);
        output.writeFloat(8, this.pxChgRadio);
        if ((this.bitField0_ & 1) != 0) {
            output.writeInt32(9, this.securityType_);
        }
        super.writeTo(output);
    }

    public int computeSerializedSize() {
        // This must count exactly what writeTo emits, because the length prefix of an enclosing
        // message is taken from this size.
        int size = (((((((super.computeSerializedSize() + CodedOutputByteBufferNano.computeStringSize(1, this.induCode)) + CodedOutputByteBufferNano.computeStringSize(2, this.induName)) + CodedOutputByteBufferNano.computeInt32Size(3, this.marketType)) + CodedOutputByteBufferNano.computeFloatSize(4, this.indupxChgRadio)) + CodedOutputByteBufferNano.computeStringSize(5, this.securityCode)) + CodedOutputByteBufferNano.computeStringSize(6, this.securityName)) + CodedOutputByteBufferNano.computeFloatSize(7, this.lastPx)) + CodedOutputByteBufferNano.computeFloatSize(8, this.pxChgRadio);
        if ((this.bitField0_ & 1) != 0) {
            return size + CodedOutputByteBufferNano.computeInt32Size(9, this.securityType_);
        }
        return size;
    }

    public HqInterface$InduSummary mergeFrom(CodedInputByteBufferNano input) throws IOException {
        while (true) {
            int tag = input.readTag();
            // Tag 0 means the input is exhausted.
            if (tag == 0) {
                return this;
            }
            // A tag is the field number shifted left 3 bits, ORed with the wire type. So 10 is
            // field 1 length-delimited, 37 is field 4 as a 32-bit float, and 72 is field 9 as a
            // varint.
            if (tag != 10) {
                if (tag != 18) {
                    if (tag != 24) {
                        if (tag != 37) {
                            if (tag != 42) {
                                if (tag != 50) {
                                    if (tag != 61) {
                                        if (tag != 69) {
                                            if (tag != 72) {
                                                // parseUnknownField skips the field and returns
                                                // false only on an end-group tag, which ends this
                                                // message.
                                                if (!WireFormatNano.parseUnknownField(input, tag)) {
                                                    return this;
                                                }
                                            } else {
                                                int value = input.readInt32();
                                                // Values other than these four are discarded. The
                                                // field keeps its prior value and the presence bit
                                                // is not set.
                                                if (value == 268435456 || value == 536870912 || value == 805306368 || value == 1073741824) {
                                                    this.securityType_ = value;
                                                    this.bitField0_ |= 1;
                                                }
                                            }
                                        } else {
                                            this.pxChgRadio = input.readFloat();
                                        }
                                    } else {
                                        this.lastPx = input.readFloat();
                                    }
                                } else {
                                    this.securityName = input.readString();
                                }
                            } else {
                                this.securityCode = input.readString();
                            }
                        } else {
                            this.indupxChgRadio = input.readFloat();
                        }
                    } else {
                        int value2 = input.readInt32();
                        // The same rule applies to marketType: any value other than 1 to 4 is
                        // ignored and the previous value stays.
                        if (value2 == 1 || value2 == 2 || value2 == 3 || value2 == 4) {
                            this.marketType = value2;
                        }
                    }
                } else {
                    this.induName = input.readString();
                }
            } else {
                this.induCode = input.readString();
            }
        }
    }
}
