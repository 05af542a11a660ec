/*
 * Protobuf-nano message holding a label string (field 1) and three floats (fields 2 to 4).
 * mergeFrom reads tagged fields until the input ends, writeTo emits all four fields in
 * field-number order, and computeSerializedSize counts the same four fields, so the two stay in
 * step.
 */
package unnamed;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.InternalNano;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;

import java.io.IOException;

public final class NanoLabeledFloatsMessage extends MessageNano {
    /**
     * Shared zero-length array, built lazily under InternalNano.LAZY_INIT_LOCK; volatile lets the
     * double-checked null test in getCachedArray see a fully built array.
     */
    public static volatile NanoLabeledFloatsMessage[] _emptyArray;
    public float firstValue;
    public float secondValue;
    public float thirdValue;
    public String label;

    public NanoLabeledFloatsMessage() {
        reset();
    }

    public static NanoLabeledFloatsMessage[] getCachedArray() {
        if (_emptyArray == null) {
            synchronized (InternalNano.LAZY_INIT_LOCK) {
                if (_emptyArray == null) {
                    _emptyArray = new NanoLabeledFloatsMessage[0];
                }
            }
        }
        return _emptyArray;
    }

    public NanoLabeledFloatsMessage reset() {
        label = "";
        firstValue = 0.0f;
        secondValue = 0.0f;
        thirdValue = 0.0f;
        // -1 marks the serialized size as not yet computed.
        cachedSize = -1;
        return this;
    }

    @Override
    public NanoLabeledFloatsMessage mergeFrom(CodedInputByteBufferNano input) throws IOException {
        while (true) {
            // A tag packs field number and wire type as (field << 3) | type: 10 is field 1
            // length-delimited, and 21, 29 and 37 are fields 2, 3 and 4 as 32-bit fixed floats; 0
            // means end of input.
            int tag = input.readTag();
            if (tag == 0) {
                return this;
            }
            if (tag != 10) {
                if (tag != 21) {
                    if (tag != 29) {
                        if (tag != 37) {
                            // Any other tag is skipped, and parsing stops as soon as
                            // parseUnknownField returns false.
                            if (!WireFormatNano.parseUnknownField(input, tag)) {
                                return this;
                            }
                        } else {
                            thirdValue = input.readFloat();
                        }
                    } else {
                        secondValue = input.readFloat();
                    }
                } else {
                    firstValue = input.readFloat();
                }
            } else {
                label = input.readString();
            }
        }
    }

    @Override
    public int computeSerializedSize() {
        return super.computeSerializedSize() + CodedOutputByteBufferNano.computeStringSize(1, label) + CodedOutputByteBufferNano.computeFloatSize(2, firstValue) + CodedOutputByteBufferNano.computeFloatSize(3, secondValue) + CodedOutputByteBufferNano.computeFloatSize(4, thirdValue);
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
        output.writeString(1, label);
        output.writeFloat(2, firstValue);
        output.writeFloat(3, secondValue);
        output.writeFloat(4, thirdValue);
        super.writeTo(output);
    }
}
