package com.wellatro.news.ui.stock;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;

import java.io.IOException;

/**
 * Holds repeated field 1, each entry a length-delimited InduSecuritySummary message.
 */
public final class HqInterface$SlideRank extends MessageNano {
    public HqInterface$InduSecuritySummary[] item;

    public HqInterface$SlideRank() {
        clear();
    }

    public HqInterface$SlideRank clear() {
        item = HqInterface$InduSecuritySummary.emptyArray();
        cachedSize = -1;
        return this;
    }

    public void writeTo(CodedOutputByteBufferNano output)
            throws IOException {
        // Null entries are not written. computeSerializedSize skips the same ones, so the size
        // matches the bytes.
        if (item != null && item.length > 0) {
            for (int i = 0; i < item.length; i++) {
                HqInterface$InduSecuritySummary element = item[i];
                if (element != null) {
                    output.writeMessage(1, element);
                }
            }
        }

        super.writeTo(output);
    }

    public int computeSerializedSize() {
        int size = super.computeSerializedSize();
        if (item != null && item.length > 0) {
            for (int i = 0; i < item.length; i++) {
                HqInterface$InduSecuritySummary element = item[i];
                if (element != null) {
                    size += CodedOutputByteBufferNano.computeMessageSize(1, element);
                }
            }
        }

        return size;
    }

    /**
     * Merging appends to item: existing entries stay first, and new ones follow.
     */
    public HqInterface$SlideRank mergeFrom(
            CodedInputByteBufferNano input) throws IOException {
        while (true) {
            int tag = input.readTag();
            switch (tag) {
                case 0:
                    return this;
                case 10:
                    // Counts the consecutive field-1 entries ahead without consuming them. For
                    // example, 0 existing entries and 2 on the wire give an array of 2.
                    int arrayLength = WireFormatNano.getRepeatedFieldArrayLength(input, 10);
                    int i = item == null ? 0 : item.length;
                    HqInterface$InduSecuritySummary[] newArray = new HqInterface$InduSecuritySummary[i + arrayLength];
                    if (i != 0) {
                        System.arraycopy(item, 0, newArray, 0, i);
                    }

                    // The readTag in the loop consumes each already-counted field-1 tag. The final
                    // entry is read after the loop, so the next different tag is left for the
                    // outer loop.
                    while (i < newArray.length - 1) {
                        newArray[i] = new HqInterface$InduSecuritySummary();
                        input.readMessage(newArray[i]);
                        input.readTag();
                        i++;
                    }

                    newArray[i] = new HqInterface$InduSecuritySummary();
                    input.readMessage(newArray[i]);
                    item = newArray;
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
