package com.wellatro.news.ui.stock;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;

import java.io.IOException;

/**
 * Holds a repeated field 1 of Rsi messages, one tag-10 entry per element.
 */
public final class HqInterface$RsiList extends MessageNano {
    public HqInterface$Rsi[] rsi;

    public HqInterface$RsiList() {
        clear();
    }

    public HqInterface$RsiList clear() {
        // Uses the shared empty array instead of null, so merges begin appending at index 0.
        this.rsi = HqInterface$Rsi.emptyArray();
        this.cachedSize = -1;
        return this;
    }

    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
        if (this.rsi != null && this.rsi.length > 0) {
            for (int i = 0; i < this.rsi.length; i++) {
                HqInterface$Rsi element = this.rsi[i];
                // Null entries are skipped here and in computeSerializedSize alike, keeping the
                // size and the written bytes equal.
                if (element != null) {
                    output.writeMessage(1, element);
                }
            }
        }
        super.writeTo(output);
    }

    public int computeSerializedSize() {
        int size = super.computeSerializedSize();
        if (this.rsi != null && this.rsi.length > 0) {
            for (int i = 0; i < this.rsi.length; i++) {
                HqInterface$Rsi element = this.rsi[i];
                if (element != null) {
                    size += CodedOutputByteBufferNano.computeMessageSize(1, element);
                }
            }
        }
        return size;
    }

    public HqInterface$RsiList mergeFrom(CodedInputByteBufferNano input) throws IOException {
        while (true) {
            int tag = input.readTag();
            if (tag != 0) {
                if (tag == 10) {
                    // Peeks at how many tag-10 entries follow in a row and allocates once for
                    // them. The new ones are appended after the current elements: 1 held plus 4
                    // read gives 5.
                    int arrayLength = WireFormatNano.getRepeatedFieldArrayLength(input, 10);
                    int i = this.rsi == null ? 0 : this.rsi.length;
                    HqInterface$Rsi[] newArray = new HqInterface$Rsi[(arrayLength + i)];
                    if (i != 0) {
                        System.arraycopy(this.rsi, 0, newArray, 0, i);
                    }
                    // A tag is consumed after each element except the last. The outer loop reads
                    // the tag that follows the final element.
                    while (i < newArray.length - 1) {
                        newArray[i] = new HqInterface$Rsi();
                        input.readMessage(newArray[i]);
                        input.readTag();
                        i++;
                    }
                    newArray[i] = new HqInterface$Rsi();
                    input.readMessage(newArray[i]);
                    this.rsi = newArray;
                } else if (!WireFormatNano.parseUnknownField(input, tag)) {
                    return this;
                }
            } else {
                return this;
            }
        }
    }
}
