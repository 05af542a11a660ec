/*
 * Protobuf nano message with a single repeated embedded field, number 1, of TypedMessage. Parsing
 * appends to the existing items array rather than replacing it, and reset sets an empty array and
 * clears the cached size. Size computation and writing both skip null elements in array order,
 * which keeps the size consistent with the encoded output.
 */
package unnamed;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;

import java.io.IOException;

public final class ItemListMessageB extends MessageNano {
    public TypedMessage[] items;

    public ItemListMessageB() {
        this.reset();
    }

    public ItemListMessageB reset() {
        this.items = TypedMessage.getEmptyArray();
        this.cachedSize = -1;
        return this;
    }

    @Override
    public ItemListMessageB mergeFrom(CodedInputByteBufferNano input) throws IOException {
        while (true) {
            int tag = input.readTag();
            switch (tag) {
                // Tag 0 signals end of input.
                case 0: {
                    return this;
                }
                // 10 encodes field 1 with the length-delimited wire type, because (1 << 3) | 2 =
                // 10.
                case 10: {
                    // Looks ahead over the run of repeated tag-10 entries; 2 old items plus 3 new
                    // ones yield an array of length 5.
                    int count = WireFormatNano.getRepeatedFieldArrayLength(input, 10);
                    int i = this.items == null ? 0 : this.items.length;
                    TypedMessage[] newItems = new TypedMessage[count + i];
                    if (i != 0) {
                        System.arraycopy(this.items, 0, newItems, 0, i);
                    }
                    // Each element except the last is followed by a readTag that consumes the next
                    // tag-10 marker. The final element is read on its own so the following tag is
                    // left for the loop at the top.
                    while (i < newItems.length - 1) {
                        newItems[i] = new TypedMessage();
                        input.readMessage(newItems[i]);
                        input.readTag();
                        ++i;
                    }
                    newItems[i] = new TypedMessage();
                    input.readMessage(newItems[i]);
                    this.items = newItems;
                    continue;
                }
                default: {
                    // Unrecognised tags are skipped; if parseUnknownField returns false, parsing
                    // ends with the current state.
                    if (WireFormatNano.parseUnknownField(input, tag)) continue;
                    return this;
                }
            }
        }
    }

    @Override
    public int computeSerializedSize() {
        // Includes whatever size the base class contributes.
        int result = super.computeSerializedSize();
        if (this.items != null && this.items.length > 0) {
            for (int i = 0; i < this.items.length; ++i) {
                TypedMessage element = this.items[i];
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
                TypedMessage element = this.items[i];
                if (element == null) continue;
                output.writeMessage(1, element);
            }
        }
        // Base-class content goes after the items.
        super.writeTo(output);
    }
}
