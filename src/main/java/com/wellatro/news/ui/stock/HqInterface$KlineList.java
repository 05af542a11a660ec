package com.wellatro.news.ui.stock;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;

import java.io.IOException;

/**
 * Repeated HqInterface$Kline entries under field 1. Parsing adds to the current array rather than
 * replacing it.
 */
public final class HqInterface$KlineList extends MessageNano {
    public HqInterface$Kline[] kline;

    public HqInterface$KlineList() {
        clear();
    }

    public HqInterface$KlineList clear() {
        this.kline = HqInterface$Kline.emptyArray();
        // -1 marks the cached size as stale after the reset.
        this.cachedSize = -1;
        return this;
    }

    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
        if (this.kline != null && this.kline.length > 0) {
            for (int i = 0; i < this.kline.length; i++) {
                HqInterface$Kline element = this.kline[i];
                // Null slots are left out here and in computeSerializedSize, so the two stay
                // consistent.
                if (element != null) {
                    output.writeMessage(1, element);
                }
            }
        }
        super.writeTo(output);
    }

    public int computeSerializedSize() {
        int size = super.computeSerializedSize();
        if (this.kline != null && this.kline.length > 0) {
            for (int i = 0; i < this.kline.length; i++) {
                HqInterface$Kline element = this.kline[i];
                if (element != null) {
                    size += CodedOutputByteBufferNano.computeMessageSize(1, element);
                }
            }
        }
        return size;
    }

    public HqInterface$KlineList mergeFrom(CodedInputByteBufferNano input) throws IOException {
        while (true) {
            int tag = input.readTag();
            if (tag == 0) {
                return this;
            }
            if (tag != 10) {
                if (!WireFormatNano.parseUnknownField(input, tag)) {
                    return this;
                }
            } else {
                // Length of the run of consecutive field-1 tags, beginning with the one just read.
                // With 10 held and 3 incoming, the new array has 13 slots.
                int arrayLength = WireFormatNano.getRepeatedFieldArrayLength(input, 10);
                int i = 0;
                HqInterface$Kline[] newArray = new HqInterface$Kline[((this.kline == null ? 0 : this.kline.length) + arrayLength)];
                if (this.kline != null) {
                    System.arraycopy(this.kline, 0, newArray, 0, this.kline.length);
                    i = this.kline.length;
                }
                // Every element but the last is followed by reading its next tag, which is known
                // to be 10. The last element's following tag is read at the top of the outer loop.
                while (i < newArray.length - 1) {
                    newArray[i] = new HqInterface$Kline();
                    input.readMessage(newArray[i]);
                    input.readTag();
                    i++;
                }
                newArray[i] = new HqInterface$Kline();
                input.readMessage(newArray[i]);
                this.kline = newArray;
            }
        }
    }
}
