/*
 * Protobuf nano message for a labelled point with three float coordinates. mergeFrom reads tagged
 * fields until the input ends, and computeSerializedSize and writeTo both cover all four fields,
 * fields 1 to 4, whatever their values. clear resets every field to its default and marks the
 * cached size as unknown.
 */
package unnamed;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.InternalNano;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;

import java.io.IOException;

public final class LabelledPointNano extends MessageNano {
    /**
     * Shared empty array, created once under the nano library's lazy-init lock with double-checked
     * locking.
     */
    public static volatile LabelledPointNano[] cachedInstances;
    // 标签
    public String label;
    public float coordX;
    public float coordY;
    public float coordZ;

    public static LabelledPointNano[] getCachedInstances() {
        if (LabelledPointNano.cachedInstances == null) {
            synchronized (InternalNano.LAZY_INIT_LOCK) {
                if (LabelledPointNano.cachedInstances == null) {
                    LabelledPointNano.cachedInstances = new LabelledPointNano[0];
                }
            }
        }
        return LabelledPointNano.cachedInstances;
    }

    public LabelledPointNano() {
        this.clear();
    }

    public LabelledPointNano clear() {
        this.label = "";
        this.coordX = 0.0f;
        this.coordY = 0.0f;
        this.coordZ = 0.0f;
        // -1 means the size has not been computed yet, so the next size query recomputes it.
        this.cachedSize = -1;
        return this;
    }

    @Override
    public LabelledPointNano mergeFrom(final CodedInputByteBufferNano input) throws IOException {
        int tag;
        while (true) {
            tag = input.readTag();
            if (tag == 0) return this;
            // Each tag is the field number shifted left by 3 and combined with the wire type. 10
            // is field 1, length-delimited; 21, 29 and 37 are fields 2, 3 and 4 with the 32-bit
            // wire type 5, for example 2 << 3 | 5 = 21.
            if(tag==10)
                this.label = input.readString();
            else if(tag==21)
                this.coordX = input.readFloat();
            else if(tag==29)
                this.coordY = input.readFloat();
            else if(tag==37)
                this.coordZ = input.readFloat();
            else if (!WireFormatNano.parseUnknownField(input, tag)) {
                // Unknown tags are skipped by parseUnknownField. A false result, as for an
                // end-group tag, ends parsing here and keeps the fields read so far.
                return this;
            }

        }
    }

    @Override
    public int computeSerializedSize() {
        int size=super.computeSerializedSize();
        // label field: tag = 1 << 3 | 2 = 10
        size+= CodedOutputByteBufferNano.computeStringSize(1,this.label);
        size+= CodedOutputByteBufferNano.computeFloatSize(2,this.coordX);
        size+= CodedOutputByteBufferNano.computeFloatSize(3,this.coordY);
        size+= CodedOutputByteBufferNano.computeFloatSize(4,this.coordZ);
        return size;
    }

    @Override
    public void writeTo(final CodedOutputByteBufferNano output) throws IOException {
        output.writeString(1,this.label);
        output.writeFloat(2,this.coordX);
        output.writeFloat(3,this.coordY);
        output.writeFloat(4,this.coordZ);
        super.writeTo(output);
    }
}
