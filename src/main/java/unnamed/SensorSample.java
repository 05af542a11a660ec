/*
 * Protocol-buffer nano message holding a string label (field 1) and three floats offsetX, offsetY
 * and offsetZ (fields 2 to 4). mergeFrom reads tagged fields from a coded input until the input
 * ends, and writeTo emits them in field order. computeSerializedSize must stay in step with
 * writeTo, because both cover every field. clear resets all fields to their defaults and
 * invalidates the cached size, and the constructor relies on it.
 */
package unnamed;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.InternalNano;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;

import java.io.IOException;

public final class SensorSample extends MessageNano {
    /**
     * Shared zero-length array, created lazily; volatile so the double-checked lock in emptyArray
     * publishes it correctly.
     */
    public static volatile SensorSample[] _emptyArray;
    public String label;
    public float offsetX;
    public float offsetY;
    public float offsetZ;

    public SensorSample() {
        clear();
    }

    public SensorSample clear() {
        this.label = "";
        this.offsetX = 0.0f;
        this.offsetY = 0.0f;
        this.offsetZ = 0.0f;
        // -1 marks the serialized size as not yet computed, so it is worked out again after a
        // reset.
        this.cachedSize = -1;
        return this;
    }

    @Override // com.google.protobuf.nano.MessageNano
    public SensorSample mergeFrom(CodedInputByteBufferNano input) throws IOException {
        while (true) {
            int readTag = input.readTag();
            // A tag of 0 signals the end of the input.
            if (readTag == 0) {
                return this;
            }
            // A tag is the field number times 8 plus the wire type: 10 is field 1
            // length-delimited, and 21, 29 and 37 are fields 2, 3 and 4 as 32-bit values.
            if (readTag == 10) {
                this.label = input.readString();
            } else if (readTag == 21) {
                this.offsetX = input.readFloat();
            } else if (readTag == 29) {
                this.offsetY = input.readFloat();
            } else if (readTag == 37) {
                this.offsetZ = input.readFloat();
            } else if (!WireFormatNano.parseUnknownField(input, readTag)) {
                return this;
            }
        }
    }

    public static SensorSample[] emptyArray() {
        if (_emptyArray == null) {
            synchronized (InternalNano.LAZY_INIT_LOCK) {
                if (_emptyArray == null) {
                    _emptyArray = new SensorSample[0];
                }
            }
        }
        return _emptyArray;
    }

    @Override // com.google.protobuf.nano.MessageNano
    public int computeSerializedSize() {
        return super.computeSerializedSize() + CodedOutputByteBufferNano.computeStringSize(1, this.label) + CodedOutputByteBufferNano.computeFloatSize(2, this.offsetX) + CodedOutputByteBufferNano.computeFloatSize(3, this.offsetY) + CodedOutputByteBufferNano.computeFloatSize(4, this.offsetZ);
    }

    @Override // com.google.protobuf.nano.MessageNano
    public void writeTo(CodedOutputByteBufferNano codedOutputByteBufferNano) throws IOException {
        // Every field is written even when it holds its default, so an empty label and zero floats
        // still appear on the wire, matching computeSerializedSize.
        codedOutputByteBufferNano.writeString(1, this.label);
        codedOutputByteBufferNano.writeFloat(2, this.offsetX);
        codedOutputByteBufferNano.writeFloat(3, this.offsetY);
        codedOutputByteBufferNano.writeFloat(4, this.offsetZ);
        super.writeTo(codedOutputByteBufferNano);
    }
}
