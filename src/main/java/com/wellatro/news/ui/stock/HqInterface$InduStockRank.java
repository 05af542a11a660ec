package com.wellatro.news.ui.stock;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;

import java.io.IOException;

/**
 * Holds a repeated list of HqInterface$InduSecuritySummary entries under field 1. Parsing appends
 * to whatever the array already holds and does not replace it.
 */
public final class HqInterface$InduStockRank extends MessageNano {
    public HqInterface$InduSecuritySummary[] item;

    public HqInterface$InduStockRank() {
        clear();
    }

    public HqInterface$InduStockRank clear() {
        this.item = HqInterface$InduSecuritySummary.emptyArray();
        // -1 marks the cached serialized size as stale, so it is recomputed before the next write.
        this.cachedSize = -1;
        return this;
    }

    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
        if (this.item != null && this.item.length > 0) {
            for (HqInterface$InduSecuritySummary element : this.item) {
                // Null slots are skipped here and in computeSerializedSize alike, so the counted
                // size and the written bytes stay equal.
                if (element != null) {
                    output.writeMessage(1, element);
                }
            }
        }
        super.writeTo(output);
    }

    public int computeSerializedSize() {
        int size = super.computeSerializedSize();
        if (this.item != null && this.item.length > 0) {
            for (HqInterface$InduSecuritySummary element : this.item) {
                if (element != null) {
                    size += CodedOutputByteBufferNano.computeMessageSize(1, element);
                }
            }
        }
        return size;
    }

    public HqInterface$InduStockRank mergeFrom(CodedInputByteBufferNano input) throws IOException {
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
                // Counts the run of consecutive field-1 entries, starting with the tag just read.
                // For example, 2 items already held plus 3 on the wire gives a 5-slot array, and
                // slots 2 to 4 are filled.
                int arrayLength = WireFormatNano.getRepeatedFieldArrayLength(input, 10);
                int i = 0;
                HqInterface$InduSecuritySummary[] newArray = new HqInterface$InduSecuritySummary[((this.item == null ? 0 : this.item.length) + arrayLength)];
                if (this.item != null) {
                    System.arraycopy(this.item, 0, newArray, 0, this.item.length);
                    i = this.item.length;
                }
                // Each element except the last is followed by reading its next tag, which is known
                // to be 10. The tag after the last element is left for the outer loop to read.
                while (i < newArray.length - 1) {
                    newArray[i] = new HqInterface$InduSecuritySummary();
                    input.readMessage(newArray[i]);
                    input.readTag();
                    i++;
                }
                newArray[i] = new HqInterface$InduSecuritySummary();
                input.readMessage(newArray[i]);
                this.item = newArray;
            }
        }
    }
}
