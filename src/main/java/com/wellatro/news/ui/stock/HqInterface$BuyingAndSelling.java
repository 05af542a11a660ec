package com.wellatro.news.ui.stock;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;

import java.io.IOException;

/**
 * 买卖档
 */
public final class HqInterface$BuyingAndSelling extends
        MessageNano {
    /**
     * 买档
     */
    public HqInterface$TradeDetailList buy;
    /**
     * 卖档
     */
    public HqInterface$TradeDetailList sell;

    public HqInterface$BuyingAndSelling() {
        clear();
    }

    /**
     * Resets both sides to absent and drops the cached size, so a reused instance is not
     * serialized with a stale length.
     */
    public HqInterface$BuyingAndSelling clear() {
        buy = null;
        sell = null;
        cachedSize = -1;
        return this;
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output)
            throws IOException {
        // A null side is left out of the output; after a read it stays null, so callers must
        // null-check buy and sell.
        if (this.buy != null) {
            output.writeMessage(1, this.buy);
        }
        if (this.sell != null) {
            output.writeMessage(2, this.sell);
        }
        super.writeTo(output);
    }

    @Override
    public int computeSerializedSize() {
        // Must apply the same null checks as writeTo, or the computed size will not match the
        // bytes written.
        int size = super.computeSerializedSize();
        if (this.buy != null) {
            size += CodedOutputByteBufferNano
                    .computeMessageSize(1, this.buy);
        }
        if (this.sell != null) {
            size += CodedOutputByteBufferNano
                    .computeMessageSize(2, this.sell);
        }
        return size;
    }

    @Override
    public HqInterface$BuyingAndSelling mergeFrom(
            CodedInputByteBufferNano input) throws IOException {
        while (true) {
            int tag = input.readTag();
            switch (tag) {
                // readTag returns 0 at end of input, which ends this message.
                case 0:
                    return this;
                default: {
                    if (!WireFormatNano.parseUnknownField(input, tag)) {
                        return this;
                    }
                    break;
                }
                // Tag 10 is field 1, length-delimited. A repeated occurrence merges into the
                // existing buy object instead of replacing it.
                case 10: {
                    if (this.buy == null) {
                        this.buy = new HqInterface$TradeDetailList();
                    }
                    input.readMessage(this.buy);
                    break;
                }
                // Tag 18 is field 2, length-delimited.
                case 18: {
                    if (this.sell == null) {
                        this.sell = new HqInterface$TradeDetailList();
                    }
                    input.readMessage(this.sell);
                    break;
                }
            }
        }
    }

}
