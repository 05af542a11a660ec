/*
 * Parses a descriptor header whose size is stored in a variable-length field. It then gives
 * subclasses only the body through parseContents.
 */
package unnamed;

import com.googlecode.mp4parser.boxes.mp4.objectdescriptors.Descriptor;

import java.io.IOException;
import java.nio.Buffer;
import java.nio.ByteBuffer;

@Descriptor(tags = {0})
public abstract class BaseDescriptor {

    public int tag;

    public int sizeOfLengthField;

    public int sizeOfInstance;




    public int getTotalSize() {
        // Adds one byte for the tag. For example, a 133-byte body with a 2-byte length field
        // totals 136.
        return sizeOfInstance + 1 + sizeOfLengthField;
    }

    public int getSizeOfLengthField() {
        return sizeOfLengthField;
    }


    public int getSizeOfInstance() {
        return sizeOfInstance;
    }

    public final void parse(int tag, final ByteBuffer bb) throws IOException {
        this.tag = tag;
        int i = Mp4Reader.readUInt8(bb);
        int sizeOfInstance = i & 0x7F;
        int sizeOfLengthField = 1;
        // Each size byte carries 7 bits, and a set top bit means another byte follows. For bytes
        // 0x81 0x05, the first gives 1 and the second gives (1<<7)|5 = 133, with a length field of
        // 2.
        while (i >>> 7 == 1) {
            i = Mp4Reader.readUInt8(bb);
            sizeOfLengthField++;
            sizeOfInstance = (sizeOfInstance << 7) | (i & 0x7F);
        }

        this.sizeOfLengthField = sizeOfLengthField;
        this.sizeOfInstance = sizeOfInstance;
        // The slice starts at the body, and the limit stops the subclass at its end. Afterwards bb
        // skips the whole body, however much the subclass actually read.
        ByteBuffer buffer = bb.slice();
        ((Buffer) buffer).limit(sizeOfInstance);
        parseContents(buffer);
        ((Buffer) bb).position(bb.position() + sizeOfInstance);
    }


    public abstract void parseContents(ByteBuffer bb) throws IOException;

    @Override
    public String toString() {
        return "BaseDescriptor{" +
                "tag=" + tag +
                ", sizeOfInstance=" + sizeOfInstance +
                '}';
    }
}
