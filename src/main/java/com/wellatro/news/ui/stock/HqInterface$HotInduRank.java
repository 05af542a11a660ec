package com.wellatro.news.ui.stock;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;

import java.io.IOException;

public final class HqInterface$HotInduRank extends
        MessageNano {

    /**
     * Repeated field 1; null elements are skipped when written.
     */
    public HqInterface$InduSummary[] item;

    public HqInterface$HotInduRank() {
        clear();
    }

    public HqInterface$HotInduRank clear() {
        // Shares the zero-length array from InduSummary.emptyArray(). A null here is also
        // tolerated by writeTo and mergeFrom.
        item = HqInterface$InduSummary.emptyArray();
        cachedSize = -1;
        return this;
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output)
            throws IOException {
        if (this.item != null && this.item.length > 0) {
            for (int i = 0; i < this.item.length; i++) {
                HqInterface$InduSummary element = this.item[i];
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
            for (int i = 0; i < this.item.length; i++) {
                HqInterface$InduSummary element = this.item[i];
                if (element != null) {
                    size += CodedOutputByteBufferNano.computeMessageSize(1, element);
                }
            }
        }
        return size;
    }

    @Override
    public HqInterface$HotInduRank mergeFrom(
            CodedInputByteBufferNano input) throws IOException {
        while (true) {
            int tag = input.readTag();
            switch (tag) {
                case 0:
                    return this;
                default: {
                    // parseUnknownField returns false only on an end-group tag, which ends this
                    // message; other unknown fields are skipped and parsing continues.
                    if (!WireFormatNano.parseUnknownField(input, tag)) {
                        return this;
                    }
                    break;
                }
                case 10: {
                    // With 1 existing item and a run of 2, the array grows to 3: the loop fills
                    // index 1 and the final read fills index 2.
                    int arrayLength = WireFormatNano.getRepeatedFieldArrayLength(input, 10);
                    int i = this.item == null ? 0 : this.item.length;
                    HqInterface$InduSummary[] newArray = new HqInterface$InduSummary[i + arrayLength];
                    if (i != 0) {
                        System.arraycopy(this.item, 0, newArray, 0, i);
                    }
                    // Exits with i at the last index, so the final element is read after the loop.
                    for (; i < newArray.length - 1; i++) {
                        newArray[i] = new HqInterface$InduSummary();
                        input.readMessage(newArray[i]);
                        input.readTag();
                    }
                    // Last one without readTag.
                    newArray[i] = new HqInterface$InduSummary();
                    input.readMessage(newArray[i]);
                    this.item = newArray;
                    break;
                }
            }
        }
    }

}
