/*
 * A protobuf-nano message with a string label and three floats (minimum, maximum, step) as fields
 * 1 to 4. mergeFrom reads tags until the input ends. writeTo emits all four fields in field order,
 * followed by whatever the base class writes, and computeSerializedSize counts the same fields.
 * The constructor calls clear, so a new message starts from the default values.
 */
package unnamed;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.InternalNano;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;

import java.io.IOException;

public final class ProtoFloatRange extends MessageNano {
    public static volatile ProtoFloatRange[] emptyArray;
    public float maxValue;
    public float minValue;
    public float step;
    public String label;

    /**
     * Shares one zero-length array, created once with double-checked locking; volatile makes the
     * stored reference visible to other threads.
     */
    public static ProtoFloatRange[] emptyArray() {
        if (emptyArray == null) {
            synchronized (InternalNano.LAZY_INIT_LOCK) {
                if (emptyArray == null) {
                    emptyArray = new ProtoFloatRange[0];
                }
            }
        }
        return emptyArray;
    }

    public ProtoFloatRange() {
        clear();
    }

    public ProtoFloatRange clear() {
        label = "";
        minValue = 0.0f;
        maxValue = 0.0f;
        step = 0.0f;
        // -1 marks the serialized size as not yet computed, so the next size query after a reset
        // computes it again.
        cachedSize = -1;
        return this;
    }

    @Override
    public ProtoFloatRange mergeFrom(CodedInputByteBufferNano input) throws IOException {
        while (true) {
            int tag = input.readTag();
            if (tag == 0) {
                break;
            } else if (tag == 10) {
                label = input.readString();
            } else if (tag == 21) {
                minValue = input.readFloat();
            } else if (tag == 29) {
                maxValue = input.readFloat();
            } else if (tag == 37) {
                step = input.readFloat();
            } else if (!WireFormatNano.parseUnknownField(input, tag)) {
                break;
            }
        }
        return this;
    }

    @Override
    public int computeSerializedSize() {
        int size = super.computeSerializedSize();
        // Every field is counted even at its default value, which matches writeTo, since it writes
        // all four fields unconditionally.
        return size + CodedOutputByteBufferNano.computeStringSize(1, label) +
                CodedOutputByteBufferNano.computeFloatSize(2, minValue) +
                CodedOutputByteBufferNano.computeFloatSize(3, maxValue) +
                CodedOutputByteBufferNano.computeFloatSize(4, step);
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
        output.writeString(1, label);
        output.writeFloat(2, minValue);
        output.writeFloat(3, maxValue);
        output.writeFloat(4, step);
        super.writeTo(output);
    }
}
