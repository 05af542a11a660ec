/*
 * Protobuf nano message holding one repeated embedded-message field, number 1, of
 * LabeledScoreMessage. mergeFrom appends parsed elements to the items array, and reset restores an
 * empty array with no cached size. computeSerializedSize and writeTo walk the array in the same
 * order and skip the same null entries, so the computed size matches the bytes written.
 */
package unnamed;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;

import java.io.IOException;

public final class ItemListMessageA extends MessageNano {
    public LabeledScoreMessage[] items;

    public ItemListMessageA() {
        this.reset();
    }

    public ItemListMessageA reset() {
        this.items = LabeledScoreMessage.getEmptyArray();
        this.cachedSize = -1;
        return this;
    }

    @Override
    public ItemListMessageA mergeFrom(CodedInputByteBufferNano input) throws IOException {
        while (true) {
            int tag = input.readTag();
            switch (tag) {
                // A tag of 0 means the input is exhausted, so parsing stops here.
                case 0: {
                    return this;
                }
                // Tag 10 is field 1 with wire type 2 (length-delimited): (1 << 3) | 2 = 10.
                case 10: {
                    // Counts the run of consecutive tag-10 entries starting here, so the array
                    // grows once per run; for example, 3 existing items and 2 incoming give a new
                    // array of 5.
                    int count = WireFormatNano.getRepeatedFieldArrayLength(input, 10);
                    int i = this.items == null ? 0 : this.items.length;
                    LabeledScoreMessage[] newItems = new LabeledScoreMessage[count + i];
                    if (i != 0) {
                        System.arraycopy(this.items, 0, newItems, 0, i);
                    }
                    // Fills every slot but the last, reading the following tag after each element
                    // to step past it. The last element is read without consuming a tag, so the
                    // outer readTag sees the next field.
                    while (i < newItems.length - 1) {
                        newItems[i] = new LabeledScoreMessage();
                        input.readMessage(newItems[i]);
                        input.readTag();
                        ++i;
                    }
                    newItems[i] = new LabeledScoreMessage();
                    input.readMessage(newItems[i]);
                    this.items = newItems;
                    continue;
                }
                default: {
                    // Unknown fields are skipped; a false result ends the parse and returns what
                    // was read so far.
                    if (WireFormatNano.parseUnknownField(input, tag)) continue;
                    return this;
                }
            }
        }
    }

    @Override
    public int computeSerializedSize() {
        // Starts from the base size so any size the base class adds is counted.
        int result = super.computeSerializedSize();
        if (this.items != null && this.items.length > 0) {
            for (int i = 0; i < this.items.length; ++i) {
                LabeledScoreMessage element = this.items[i];
                if (element == null) continue;
                result += CodedOutputByteBufferNano.computeMessageSize(1, element);
            }
        }
        return result;
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
        if (this.items != null && this.items.length > 0) {
            for (int i = 0; i < this.items.length; ++i) {
                LabeledScoreMessage element = this.items[i];
                if (element == null) continue;
                output.writeMessage(1, element);
            }
        }
        // Base-class output is written after the repeated field.
        super.writeTo(output);
    }
}
