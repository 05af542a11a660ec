package com.wellatro.news.ui.stock;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;

import java.io.IOException;

/**
 * 涨跌榜
 */
public final class HqInterface$ChangeRank extends
        MessageNano {

    /**
     * Never null after clear(); it starts as the shared zero-length array.
     */
    public HqInterface$InduSecuritySummary[] item;

    public HqInterface$ChangeRank() {
        clear();
    }

    public HqInterface$ChangeRank clear() {
        item = HqInterface$InduSecuritySummary.emptyArray();
        cachedSize = -1;
        return this;
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output)
            throws IOException {
        // Null entries are skipped, so the decoded array can be shorter than this one.
        if (this.item != null && this.item.length > 0) {
            for (int i = 0; i < this.item.length; i++) {
                HqInterface$InduSecuritySummary element = this.item[i];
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
        // Skips the same null entries as writeTo so the size matches the written bytes.
        if (this.item != null && this.item.length > 0) {
            for (int i = 0; i < this.item.length; i++) {
                HqInterface$InduSecuritySummary element = this.item[i];
                if (element != null) {
                    size += CodedOutputByteBufferNano.computeMessageSize(1, element);
                }
            }
        }
        return size;
    }

    @Override
    public HqInterface$ChangeRank mergeFrom(
            CodedInputByteBufferNano input) throws IOException {
        while (true) {
            int tag = input.readTag();
            switch (tag) {
                case 0:
                    return this;
                default: {
                    if (!WireFormatNano.parseUnknownField(input, tag)) {
                        return this;
                    }
                    break;
                }
                case 10: {
                    // Counts the run of consecutive tag-10 records without consuming them. New
                    // items are appended after any already present: with 2 existing items and a
                    // run of 3, the array grows to 5 and indices 2 to 4 are filled.
                    int arrayLength = WireFormatNano.getRepeatedFieldArrayLength(input, 10);
                    int i = this.item == null ? 0 : this.item.length;
                    HqInterface$InduSecuritySummary[] newArray = new HqInterface$InduSecuritySummary[i + arrayLength];
                    if (i != 0) {
                        System.arraycopy(this.item, 0, newArray, 0, i);
                    }
                    for (; i < newArray.length - 1; i++) {
                        newArray[i] = new HqInterface$InduSecuritySummary();
                        input.readMessage(newArray[i]);
                        // Consumes the next tag of the run, which is known to be 10.
                        input.readTag();
                    }
                    // Last one without readTag.
                    newArray[i] = new HqInterface$InduSecuritySummary();
                    input.readMessage(newArray[i]);
                    this.item = newArray;
                    break;
                }
            }
        }
    }

}
