package com.wellatro.news.ui.stock;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;

import java.io.IOException;

/**
 * Repeated HqInterface$Kdj entries under field 1. mergeFrom appends to the existing array.
 */
public final class HqInterface$KdjList extends MessageNano {
    public HqInterface$Kdj[] kdj;

    public HqInterface$KdjList() {
        clear();
    }

    public HqInterface$KdjList clear() {
        this.kdj = HqInterface$Kdj.emptyArray();
        this.cachedSize = -1;
        return this;
    }

    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
        // Null elements are skipped here and in computeSerializedSize, keeping the size and the
        // written bytes in step.
        if (this.kdj != null && this.kdj.length > 0) {
            for (int i = 0; i < this.kdj.length; i++) {
                HqInterface$Kdj element = this.kdj[i];
                if (element != null) {
                    output.writeMessage(1, element);
                }
            }
        }
        super.writeTo(output);
    }

    public int computeSerializedSize() {
        int size = super.computeSerializedSize();
        if (this.kdj != null && this.kdj.length > 0) {
            for (int i = 0; i < this.kdj.length; i++) {
                HqInterface$Kdj element = this.kdj[i];
                if (element != null) {
                    size += CodedOutputByteBufferNano.computeMessageSize(1, element);
                }
            }
        }
        return size;
    }

    public HqInterface$KdjList mergeFrom(CodedInputByteBufferNano input) throws IOException {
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
                // Counts how many field-1 entries follow back to back. The array grows by that
                // count: 4 held plus 2 read gives 6.
                int arrayLength = WireFormatNano.getRepeatedFieldArrayLength(input, 10);
                int i = 0;
                HqInterface$Kdj[] newArray = new HqInterface$Kdj[((this.kdj == null ? 0 : this.kdj.length) + arrayLength)];
                if (this.kdj != null) {
                    System.arraycopy(this.kdj, 0, newArray, 0, this.kdj.length);
                    i = this.kdj.length;
                }
                // Reads every element but the last, then consumes the next tag, which must be 10
                // again. The tag after the final element is handled by the outer loop.
                while (i < newArray.length - 1) {
                    newArray[i] = new HqInterface$Kdj();
                    input.readMessage(newArray[i]);
                    input.readTag();
                    i++;
                }
                newArray[i] = new HqInterface$Kdj();
                input.readMessage(newArray[i]);
                this.kdj = newArray;
            }
        }
    }
}
