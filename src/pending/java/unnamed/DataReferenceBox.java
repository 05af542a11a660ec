/*
 * Writes a "dref" box to a channel. First comes the output of F(). Next is an 8-byte block: a
 * 1-byte version, 3-byte flags and the size of B() as a 4-byte value. Then E() writes to the
 * channel. getSize adds 8 for that block and a header length of 8 or 16 to C().
 */
package unnamed;

import java.io.IOException;
import java.nio.Buffer;
import java.nio.ByteBuffer;
import java.nio.channels.WritableByteChannel;

public class DataReferenceBox extends NamedSource implements BoxWritable {
    public int version;
    public int flags;

    public DataReferenceBox() {
        super("dref");
    }

    @Override
    public void write(WritableByteChannel writableByteChannel) throws IOException {
        writableByteChannel.write(F());
        // 1 + 3 + 4 bytes exactly fill this buffer.
        ByteBuffer allocate = ByteBuffer.allocate(8);
        BoxWriter.writeUInt8(allocate, this.version);
        BoxWriter.writeUInt24(allocate, this.flags);
        BoxWriter.writeUInt32(allocate, B().size());
        // Rewinding sets the position back to 0 after the puts, so all 8 bytes are written.
        writableByteChannel.write((ByteBuffer) ((Buffer) allocate).rewind());
        E(writableByteChannel);
    }

    @Override
    public long getSize() {
        long headerSize;
        // The 8 is the version, flags and count block written in write.
        long size = C() + 8;
        // The header is 16 bytes when l is true or when the total would reach 2^32, which a 32-bit
        // size cannot hold. For example, C() = 100 gives size 108, and with l false the total is
        // 108 + 8 = 116.
        if (this.l || size + 8 >= 4294967296L) {
            headerSize = 16;
        } else {
            headerSize = 8;
        }
        return size + headerSize;
    }

    @Override
    public void setFlags(int flags) {
        this.flags = flags;
    }
}
