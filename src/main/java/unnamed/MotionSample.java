package unnamed;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;

import java.io.IOException;

/**
 * Protobuf nano message with four optional floats. Each bit of presenceBits marks one field as
 * set: 1 posX, 2 posY, 4 velocityX, 8 velocityY.
 */
public final class MotionSample extends MessageNano {
    public float posX;
    public float posY;
    public int presenceBits;
    public float velocityX;
    public float velocityY;

    /**
     * Clearing presenceBits means nothing is written, whatever the float values are.
     */
    public MotionSample clear() {
        this.presenceBits = 0;
        this.posX = 0.0f;
        this.posY = 0.0f;
        this.velocityX = 0.0f;
        this.velocityY = 0.0f;
        this.cachedSize = -1;
        return this;
    }

    /**
     * Each set field costs 5 bytes: a 1-byte tag and a 4-byte float. All four set gives 20 bytes.
     */
    @Override // com.google.protobuf.nano.MessageNano
    public int computeSerializedSize() {
        int computeSerializedSize = super.computeSerializedSize();
        if ((this.presenceBits & 1) != 0) {
            computeSerializedSize += CodedOutputByteBufferNano.computeFloatSize(1, this.posX);
        }
        if ((this.presenceBits & 2) != 0) {
            computeSerializedSize += CodedOutputByteBufferNano.computeFloatSize(2, this.posY);
        }
        if ((this.presenceBits & 4) != 0) {
            computeSerializedSize += CodedOutputByteBufferNano.computeFloatSize(3, this.velocityX);
        }
        return (this.presenceBits & 8) != 0 ? computeSerializedSize + CodedOutputByteBufferNano.computeFloatSize(4, this.velocityY) : computeSerializedSize;
    }

    /**
     * A field whose bit is set is written even when its value is 0.0.
     */
    @Override // com.google.protobuf.nano.MessageNano
    public void writeTo(CodedOutputByteBufferNano codedOutputByteBufferNano) throws IOException {
        if ((this.presenceBits & 1) != 0) {
            codedOutputByteBufferNano.writeFloat(1, this.posX);
        }
        if ((this.presenceBits & 2) != 0) {
            codedOutputByteBufferNano.writeFloat(2, this.posY);
        }
        if ((this.presenceBits & 4) != 0) {
            codedOutputByteBufferNano.writeFloat(3, this.velocityX);
        }
        if ((this.presenceBits & 8) != 0) {
            codedOutputByteBufferNano.writeFloat(4, this.velocityY);
        }
        super.writeTo(codedOutputByteBufferNano);
    }

    @Override // com.google.protobuf.nano.MessageNano
    public MotionSample mergeFrom(CodedInputByteBufferNano codedInputByteBufferNano) throws IOException {
        while (true) {
            int readTag = codedInputByteBufferNano.readTag();
            if (readTag == 0) {
                return this;
            }
            // Tags 13, 21, 29 and 37 are fields 1 to 4 with wire type 5, fixed32: (n << 3) | 5.
            if (readTag != 13) {
                if (readTag != 21) {
                    if (readTag != 29) {
                        if (readTag != 37) {
                            // Unknown fields are skipped. A false result stops parsing.
                            if (!WireFormatNano.parseUnknownField(codedInputByteBufferNano, readTag)) {
                                return this;
                            }
                        } else {
                            // A repeated field overwrites the earlier value, and its presence bit
                            // stays set.
                            this.velocityY = codedInputByteBufferNano.readFloat();
                            this.presenceBits |= 8;
                        }
                    } else {
                        this.velocityX = codedInputByteBufferNano.readFloat();
                        this.presenceBits |= 4;
                    }
                } else {
                    this.posY = codedInputByteBufferNano.readFloat();
                    this.presenceBits |= 2;
                }
            } else {
                this.posX = codedInputByteBufferNano.readFloat();
                this.presenceBits |= 1;
            }
        }
    }

    public MotionSample() {
        clear();
    }
}
