/*
 * Protocol buffer nano message with a single repeated field, number 1, that holds
 * ViewConfigMessage entries. mergeFrom appends the parsed entries to the existing array.
 * computeSerializedSize and writeTo walk that same array in order and skip null slots, so the
 * reported size matches the bytes that are written.
 */
package unnamed;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;

import java.io.IOException;

public final class ContentListMessage extends MessageNano {
    public ViewConfigMessage[] items;

    public ContentListMessage() {
        clear();
    }

    public ContentListMessage clear() {
        items = ViewConfigMessage.emptyArray();
        // A cachedSize of -1 marks the serialized size as not yet computed.
        cachedSize = -1;
        return this;
    }

    @Override
    public ContentListMessage mergeFrom(CodedInputByteBufferNano input) throws IOException {
        tag:
        while (true) {
            int tag = input.readTag();
            switch(tag) {
                // Tag 0 means the input has ended.
                case 0: break tag;
                // Tag 10 is field 1 with the length-delimited wire type: (1 << 3) | 2.
                case 10: {
                    // Counts the run of consecutive tag-10 entries without consuming them, so the
                    // whole run fits one grown array. For example, 2 existing items and a run of 3
                    // give a 5-slot buffer.
                    final int length = WireFormatNano.getRepeatedFieldArrayLength(input, 10);
                    int i = items == null ? 0 : items.length;
                    ViewConfigMessage[] buffer = new ViewConfigMessage[i + length];
                    if (i != 0) System.arraycopy(items, 0, buffer, 0, i);
                    // Every entry except the last is followed by readTag, which the count
                    // guarantees is another tag 10. The last entry is read without one, so the
                    // outer loop reads the next field's tag.
                    while (i < buffer.length - 1) {
                        buffer[i] = new ViewConfigMessage();
                        input.readMessage(buffer[i]);
                        input.readTag();
                        i++;
                    }
                    buffer[i] = new ViewConfigMessage();
                    input.readMessage(buffer[i]);
                    items = buffer;
                    break;
                }
                // Unknown fields are skipped; when parseUnknownField returns false, parsing stops.
                default:if (WireFormatNano.parseUnknownField(input, tag)) {
                    continue;
                } else break tag;
            }
        }
        return this;
    }

    @Override
    public int computeSerializedSize() {
        int size = super.computeSerializedSize();
        if (items != null && items.length > 0) {
            for (int i = 0; i < items.length; ++i) {
                ViewConfigMessage element = items[i];
                if (element != null) {
                    size += CodedOutputByteBufferNano.computeMessageSize(1, element);
                }
            }
        }
        return size;
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
        if (items != null && items.length > 0) {
            for (int i = 0; i < items.length; ++i) {
                ViewConfigMessage element = items[i];
                if (element != null) {
                    output.writeMessage(1, element);
                }
            }
        }
        super.writeTo(output);
    }
}
