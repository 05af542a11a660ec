package com.wellatro.news.ui.stock;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.InternalNano;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;

import java.io.IOException;

/**
 * Protobuf nano message for one trade record. All four fields are always serialized.
 */
public final class HqInterface$TradeDetail extends MessageNano {
    public static volatile HqInterface$TradeDetail[] _emptyArray;
    public int tradeNum;
    public float tradePx;
    public String tradeTime;
    public int tradeType;

    public static HqInterface$TradeDetail[] emptyArray() {
        if (_emptyArray == null) {
            synchronized (InternalNano.LAZY_INIT_LOCK) {
                if (_emptyArray == null) {
                    _emptyArray = new HqInterface$TradeDetail[0];
                }
            }
        }
        return _emptyArray;
    }

    public HqInterface$TradeDetail() {
        clear();
    }

    public HqInterface$TradeDetail clear() {
        // Default 1 is one of the only two values mergeFrom accepts for tradeType.
        this.tradeType = 1;
        this.tradeTime = "";
        this.tradeNum = 0;
        this.tradePx = 0.0f;
        this.cachedSize = -1;
        return this;
    }

    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
        output.writeInt32(1, this.tradeType);
        output.writeString(2, this.tradeTime);
        output.writeInt32(3, this.tradeNum);
        output.writeFloat(4, this.tradePx);
        super.writeTo(output);
    }

    public int computeSerializedSize() {
        return (((super.computeSerializedSize() + CodedOutputByteBufferNano.computeInt32Size(1, this.tradeType)) + CodedOutputByteBufferNano.computeStringSize(2, this.tradeTime)) + CodedOutputByteBufferNano.computeInt32Size(3, this.tradeNum)) + CodedOutputByteBufferNano.computeFloatSize(4, this.tradePx);
    }

    public HqInterface$TradeDetail mergeFrom(CodedInputByteBufferNano input) throws IOException {
        while (true) {
            int tag = input.readTag();
            if (tag == 0) {
                return this;
            }
            // Only 1 and 2 are stored. Any other value is consumed and discarded, leaving
            // tradeType at its previous value (1 right after clear).
            if (tag == 8) {
                int tmp = input.readInt32();
                switch (tmp) {
                    case 1:
                    case 2:
                        this.tradeType = tmp;
                        break;
                    default:
                        break;
                }
            } else if (tag == 18) {
                this.tradeTime = input.readString();
            } else if (tag == 24) {
                this.tradeNum = input.readInt32();
            } else if (tag == 37) {
                this.tradePx = input.readFloat();
            } else if (!WireFormatNano.parseUnknownField(input, tag)) {
                return this;
            }
        }
    }
}
