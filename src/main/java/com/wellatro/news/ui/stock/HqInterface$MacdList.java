package com.wellatro.news.ui.stock;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;

import java.io.IOException;

/**
 * Holds a repeated field 1 of Macd messages. Each element goes on the wire as its own tag-10
 * entry.
 */
public final class HqInterface$MacdList extends MessageNano {
    public HqInterface$Macd[] macd;

    public HqInterface$MacdList() {
        clear();
    }

    public HqInterface$MacdList clear() {
        // Uses a shared zero-length array rather than null, so an empty list writes nothing and a
        // merge starts appending at index 0.
        this.macd = HqInterface$Macd.emptyArray();
        this.cachedSize = -1;
        return this;
    }

    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
        if (this.macd != null && this.macd.length > 0) {
            for (int i = 0; i < this.macd.length; i++) {
                HqInterface$Macd element = this.macd[i];
                // Null slots are skipped here and in computeSerializedSize, so the two agree on
                // the byte count.
                if (element != null) {
                    output.writeMessage(1, element);
                }
            }
        }
        super.writeTo(output);
    }

    public int computeSerializedSize() {
        int size = super.computeSerializedSize();
        if (this.macd != null && this.macd.length > 0) {
            for (int i = 0; i < this.macd.length; i++) {
                HqInterface$Macd element = this.macd[i];
                if (element != null) {
                    size += CodedOutputByteBufferNano.computeMessageSize(1, element);
                }
            }
        }
        return size;
    }

    public HqInterface$MacdList mergeFrom(CodedInputByteBufferNano input) throws IOException {
        while (true) {
            int tag = input.readTag();
            if (tag != 0) {
                if (tag == 10) {
                    // Counts the run of consecutive tag-10 entries ahead without consuming them.
                    // Existing elements are kept and new ones are appended: 2 held plus a run of 3
                    // gives a 5-slot array.
                    int arrayLength = WireFormatNano.getRepeatedFieldArrayLength(input, 10);
                    int i = this.macd == null ? 0 : this.macd.length;
                    HqInterface$Macd[] newArray = new HqInterface$Macd[(arrayLength + i)];
                    if (i != 0) {
                        System.arraycopy(this.macd, 0, newArray, 0, i);
                    }
                    // Every element but the last is followed by reading the next repeated tag. The
                    // tag after the last element is left for the outer loop.
                    while (i < newArray.length - 1) {
                        newArray[i] = new HqInterface$Macd();
                        input.readMessage(newArray[i]);
                        input.readTag();
                        i++;
                    }
                    newArray[i] = new HqInterface$Macd();
                    input.readMessage(newArray[i]);
                    this.macd = newArray;
                } else if (!WireFormatNano.parseUnknownField(input, tag)) {
                    return this;
                }
            } else {
                return this;
            }
        }
    }
}
