/*
 * A protobuf-nano message with one repeated embedded-message field, number 1, that holds
 * NanoLabeledFloatsMessage entries. computeSerializedSize and writeTo walk the same array in the
 * same order and skip the same null slots, so the size they report matches the bytes written.
 * mergeFrom appends parsed entries to the existing array instead of replacing it. clear resets the
 * array and marks the cached size as unknown.
 */
package unnamed;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;

import java.io.IOException;

public final class ItemListMessage2 extends MessageNano {
    public NanoLabeledFloatsMessage[] items;

    public ItemListMessage2() {
        clear();
    }

    public ItemListMessage2 clear() {
        // The reset uses whatever array NanoLabeledFloatsMessage.getCachedArray returns, not a new
        // allocation.
        this.items = NanoLabeledFloatsMessage.getCachedArray();
        // A cachedSize of -1 makes MessageNano recompute the size the next time it is asked.
        this.cachedSize = -1;
        return this;
    }

    @Override // com.google.protobuf.nano.MessageNano
    public int computeSerializedSize() {
        int computeSerializedSize = super.computeSerializedSize();
        NanoLabeledFloatsMessage[] nanoLabeledFloatsMessageArr = this.items;
        // A null or empty array adds nothing beyond what the base class counts.
        if (nanoLabeledFloatsMessageArr != null && nanoLabeledFloatsMessageArr.length > 0) {
            int i = 0;
            while (true) {
                NanoLabeledFloatsMessage[] nanoLabeledFloatsMessageArr2 = this.items;
                if (i >= nanoLabeledFloatsMessageArr2.length) {
                    break;
                }
                NanoLabeledFloatsMessage nanoLabeledFloatsMessage = nanoLabeledFloatsMessageArr2[i];
                if (nanoLabeledFloatsMessage != null) {
                    // Each present entry costs its field-1 tag, a length prefix and its body, as
                    // computeMessageSize counts them.
                    computeSerializedSize += CodedOutputByteBufferNano.computeMessageSize(1, nanoLabeledFloatsMessage);
                }
                i++;
            }
        }
        return computeSerializedSize;
    }

    @Override // com.google.protobuf.nano.MessageNano
    public void writeTo(CodedOutputByteBufferNano codedOutputByteBufferNano) throws IOException {
        NanoLabeledFloatsMessage[] nanoLabeledFloatsMessageArr = this.items;
        if (nanoLabeledFloatsMessageArr != null && nanoLabeledFloatsMessageArr.length > 0) {
            int i = 0;
            while (true) {
                NanoLabeledFloatsMessage[] nanoLabeledFloatsMessageArr2 = this.items;
                if (i >= nanoLabeledFloatsMessageArr2.length) {
                    break;
                }
                NanoLabeledFloatsMessage nanoLabeledFloatsMessage = nanoLabeledFloatsMessageArr2[i];
                if (nanoLabeledFloatsMessage != null) {
                    codedOutputByteBufferNano.writeMessage(1, nanoLabeledFloatsMessage);
                }
                i++;
            }
        }
        // The base writeTo runs last, after all field-1 entries.
        super.writeTo(codedOutputByteBufferNano);
    }

    @Override // com.google.protobuf.nano.MessageNano
    public ItemListMessage2 mergeFrom(CodedInputByteBufferNano codedInputByteBufferNano) throws IOException {
        while (true) {
            int readTag = codedInputByteBufferNano.readTag();
            // Tag 0 marks the end of input and ends the merge.
            if (readTag == 0) {
                return this;
            }
            // 10 is field 1 with wire type 2 (length-delimited), that is (1 << 3) | 2. Other tags
            // are skipped by parseUnknownField, and the merge stops when that call returns false.
            if (readTag != 10) {
                if (!WireFormatNano.parseUnknownField(codedInputByteBufferNano, readTag)) {
                    return this;
                }
            } else {
                // Counts the run of consecutive tag-10 entries, starting with the one just read,
                // so the array can grow once per run. For example, an existing array of 2 and a
                // run of 3 gives a new array of 5, with the old entries kept in slots 0 and 1.
                int repeatedFieldArrayLength = WireFormatNano.getRepeatedFieldArrayLength(codedInputByteBufferNano, 10);
                NanoLabeledFloatsMessage[] nanoLabeledFloatsMessageArr = this.items;
                int length = nanoLabeledFloatsMessageArr == null ? 0 : nanoLabeledFloatsMessageArr.length;
                int i = repeatedFieldArrayLength + length;
                NanoLabeledFloatsMessage[] nanoLabeledFloatsMessageArr2 = new NanoLabeledFloatsMessage[i];
                if (length != 0) {
                    System.arraycopy(nanoLabeledFloatsMessageArr, 0, nanoLabeledFloatsMessageArr2, 0, length);
                }
                // After each entry but the last, the next tag in the run is consumed here. The
                // last entry is read without consuming a following tag, so the outer readTag sees
                // whatever comes after the run.
                while (length < i - 1) {
                    nanoLabeledFloatsMessageArr2[length] = new NanoLabeledFloatsMessage();
                    codedInputByteBufferNano.readMessage(nanoLabeledFloatsMessageArr2[length]);
                    codedInputByteBufferNano.readTag();
                    length++;
                }
                nanoLabeledFloatsMessageArr2[length] = new NanoLabeledFloatsMessage();
                codedInputByteBufferNano.readMessage(nanoLabeledFloatsMessageArr2[length]);
                // items is replaced only after every entry of the run has been read.
                this.items = nanoLabeledFloatsMessageArr2;
            }
        }
    }
}
