package com.wellatro.news.ui.stock;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;

import java.io.IOException;

/**
 * Holds the repeated InduSecuritySummary entries of field 1. item starts as the shared empty
 * array, not null.
 */
public final class HqInterface$IncRank extends
        MessageNano {
    public HqInterface$InduSecuritySummary[] item;

    public HqInterface$IncRank() {
        this.clear();
    }

    public HqInterface$IncRank clear() {
        this.item = HqInterface$InduSecuritySummary.emptyArray();
        this.cachedSize = -1;
        return this;
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
        if (this.item != null && this.item.length > 0) {
            for (int i = 0; i < this.item.length; ++i) {
                HqInterface$InduSecuritySummary element = this.item[i];
                // Null slots are skipped, so they vanish on serialization and fewer elements come
                // back when the bytes are parsed.
                if (element != null) {
                    output.writeMessage(1, element);
                }
            }
        }

        super.writeTo(output);
    }

    @Override
    public int computeSerializedSize() {
        int size = super.computeSerializedSize();
        if (this.item != null && this.item.length > 0) {
            for (int i = 0; i < this.item.length; ++i) {
                HqInterface$InduSecuritySummary element = this.item[i];
                if (element != null) {
                    size += CodedOutputByteBufferNano.computeMessageSize(1, element);
                }
            }
        }

        return size;
    }

    @Override
    public HqInterface$IncRank mergeFrom(CodedInputByteBufferNano input) throws IOException {
        while (true) {
            int tag = input.readTag();
            switch (tag) {
                case 0:
                    return this;
                case 10:
                    // grow the array by the run of consecutive items and append them
                    int arrayLength = WireFormatNano.getRepeatedFieldArrayLength(input, 10);
                    // New items are appended after those already present. With 2 existing items
                    // and a run of 3 on the wire, the array grows to 5 and only indices 2 to 4 are
                    // read.
                    int i = this.item == null ? 0 : this.item.length;
                    int newArraySize = i + arrayLength;
                    HqInterface$InduSecuritySummary[] newArray = new HqInterface$InduSecuritySummary[newArraySize];
                    if (i != 0) {
                        System.arraycopy(this.item, 0, newArray, 0, i);
                    }

                    for (; i < newArray.length - 1; ++i) {
                        newArray[i] = new HqInterface$InduSecuritySummary();
                        input.readMessage(newArray[i]);
                        // Consumes the tag of the next item in the run. The last item is read
                        // after the loop without this call, so the outer readTag sees whatever
                        // follows the run.
                        input.readTag();
                    }

                    newArray[i] = new HqInterface$InduSecuritySummary();
                    input.readMessage(newArray[i]);
                    this.item = newArray;
                    break;
                default:
                    if (!WireFormatNano.parseUnknownField(input, tag)) {
                        return this;
                    }
            }
        }
    }
}
