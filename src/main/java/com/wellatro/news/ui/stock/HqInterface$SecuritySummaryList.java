package com.wellatro.news.ui.stock;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;

import java.io.IOException;

/**
 * Holds repeated field 1, each entry a length-delimited SecuritySummary.
 */
public final class HqInterface$SecuritySummaryList extends MessageNano {
    public HqInterface$SecuritySummary[] summary;

    public HqInterface$SecuritySummaryList() {
        clear();
    }

    public HqInterface$SecuritySummaryList clear() {
        summary = HqInterface$SecuritySummary.emptyArray();
        cachedSize = -1;
        return this;
    }

    public void writeTo(CodedOutputByteBufferNano output)
            throws IOException {
        // Null entries are skipped here and in computeSerializedSize alike, so the written bytes
        // and the computed size agree.
        if (summary != null && summary.length > 0) {
            for (int i = 0; i < summary.length; i++) {
                HqInterface$SecuritySummary element = summary[i];
                if (element != null) {
                    output.writeMessage(1, element);
                }
            }
        }

        super.writeTo(output);
    }

    public int computeSerializedSize() {
        int size = super.computeSerializedSize();
        if (summary != null && summary.length > 0) {
            for (int i = 0; i < summary.length; i++) {
                HqInterface$SecuritySummary element = summary[i];
                if (element != null) {
                    size += CodedOutputByteBufferNano.computeMessageSize(1, element);
                }
            }
        }

        return size;
    }

    /**
     * Merging appends: entries already in summary are kept, and new ones are added after them.
     */
    public HqInterface$SecuritySummaryList mergeFrom(
            CodedInputByteBufferNano input) throws IOException {
        while (true) {
            int tag = input.readTag();
            switch (tag) {
                case 0:
                    return this;
                case 10:
                    // Counts the consecutive field-1 entries that follow, without consuming them.
                    // For example, 2 existing entries and 3 on the wire give an array of 5, filled
                    // at indices 2 to 4.
                    int arrayLength = WireFormatNano.getRepeatedFieldArrayLength(input, 10);
                    int i = summary == null ? 0 : summary.length;
                    HqInterface$SecuritySummary[] newArray = new HqInterface$SecuritySummary[i + arrayLength];
                    if (i != 0) {
                        System.arraycopy(summary, 0, newArray, 0, i);
                    }

                    // Each readTag here consumes the next field-1 tag that was already counted.
                    // The last entry is read after the loop, so the tag that follows it is left
                    // for the outer loop.
                    while (i < newArray.length - 1) {
                        newArray[i] = new HqInterface$SecuritySummary();
                        input.readMessage(newArray[i]);
                        input.readTag();
                        i++;
                    }

                    newArray[i] = new HqInterface$SecuritySummary();
                    input.readMessage(newArray[i]);
                    summary = newArray;
                    break;
                default:
                    if (!WireFormatNano.parseUnknownField(input, tag)) {
                        return this;
                    }
                    break;
            }
        }
    }
}
