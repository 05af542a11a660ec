/*
 * Encodes and decodes a protobuf nano message holding two optional nested list messages as fields
 * 1 and 2. mergeFrom reads tags until the input ends, computeSerializedSize totals the encoded
 * length, and writeTo emits the same fields in the same order, skipping null ones.
 */
package unnamed;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;

import java.io.IOException;

public final class CardPairMessage extends MessageNano {
    public ItemListMessageB first;
    public ItemListMessageB second;

    public CardPairMessage() {
        clear();
    }

    public CardPairMessage clear() {
        first = null;
        second = null;
        // -1 marks the cached encoded size as not yet computed.
        cachedSize = -1;
        return this;
    }

    @Override
    public CardPairMessage mergeFrom(CodedInputByteBufferNano input) throws IOException {
        while (true) {
            int tag = input.readTag();
            // A tag of 0 means the input is exhausted.
            if (tag == 0) {
                break;
            }
            switch (tag) {
                // Tag 10 is field 1 with the length-delimited wire type, (1 << 3) | 2; tag 18 is
                // field 2, (2 << 3) | 2. An existing nested message is merged into, not replaced.
                case 10:
                    if (first == null) {
                        first = new ItemListMessageB();
                    }
                    input.readMessage(first);
                    break;
                case 18:
                    if (second == null) {
                        second = new ItemListMessageB();
                    }
                    input.readMessage(second);
                    break;
                default:
                    // Unknown fields are skipped; a false result ends parsing early, keeping the
                    // fields read so far.
                    if (!WireFormatNano.parseUnknownField(input, tag)) {
                        return this;
                    }
                    break;
            }
        }
        return this;
    }

    @Override
    public int computeSerializedSize() {
        int size = super.computeSerializedSize();
        if (first != null) {
            size += CodedOutputByteBufferNano.computeMessageSize(1, first);
        }
        if (second != null) {
            size += CodedOutputByteBufferNano.computeMessageSize(2, second);
        }
        return size;
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
        if (first != null) {
            output.writeMessage(1, first);
        }
        if (second != null) {
            output.writeMessage(2, second);
        }
        super.writeTo(output);
    }
}
