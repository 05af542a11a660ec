package com.wellatro.news.ui.stock;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;

import java.io.IOException;

/**
 * Holds repeated field 1, each entry a length-delimited SecuritySyncItem.
 */
public final class HqInterface$SecuritySyncList extends MessageNano {
    public HqInterface$SecuritySyncItem[] securitySyncItem;

    public HqInterface$SecuritySyncList() {
        clear();
    }

    public HqInterface$SecuritySyncList clear() {
        securitySyncItem = HqInterface$SecuritySyncItem.emptyArray();
        cachedSize = -1;
        return this;
    }

    public void writeTo(CodedOutputByteBufferNano output)
            throws IOException {
        // Null entries are skipped both here and in the size computation, so the two stay
        // consistent.
        if (securitySyncItem != null && securitySyncItem.length > 0) {
            for (int i = 0; i < securitySyncItem.length; i++) {
                HqInterface$SecuritySyncItem element = securitySyncItem[i];
                if (element != null) {
                    output.writeMessage(1, element);
                }
            }
        }

        super.writeTo(output);
    }

    public int computeSerializedSize() {
        int size = super.computeSerializedSize();
        if (securitySyncItem != null && securitySyncItem.length > 0) {
            for (int i = 0; i < securitySyncItem.length; i++) {
                HqInterface$SecuritySyncItem element = securitySyncItem[i];
                if (element != null) {
                    size += CodedOutputByteBufferNano.computeMessageSize(1, element);
                }
            }
        }
        return size;
    }

    /**
     * Merging appends to securitySyncItem rather than replacing it. Parsing a second buffer into
     * the same object concatenates the lists.
     */
    public HqInterface$SecuritySyncList mergeFrom(
            CodedInputByteBufferNano input)
            throws IOException {
        while (true) {
            int tag = input.readTag();
            if (tag == 0) {
                return this;
            }
            switch (tag) {
                case 10:
                    int arrayLength
                            = WireFormatNano.getRepeatedFieldArrayLength(input, 10);
                    int i = securitySyncItem == null ? 0 : securitySyncItem.length;
                    HqInterface$SecuritySyncItem[] newArray
                            = new HqInterface$SecuritySyncItem[i + arrayLength];
                    if (i != 0) {
                        System.arraycopy(securitySyncItem, 0, newArray, 0, i);
                    }
                    // The readTag in the loop consumes each field-1 tag that was already counted.
                    // The last item is read outside the loop, so the tag after it reaches the
                    // outer readTag.
                    for (; i < newArray.length - 1; i++) {
                        newArray[i] = new HqInterface$SecuritySyncItem();
                        input.readMessage(newArray[i]);
                        input.readTag();
                    }
                    newArray[i] = new HqInterface$SecuritySyncItem();
                    input.readMessage(newArray[i]);
                    securitySyncItem = newArray;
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
