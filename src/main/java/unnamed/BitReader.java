/*
 * Reads big-endian bit fields from a ByteBuffer, counting bits from the position captured at
 * construction. bitOffset is the only cursor. After every read, the buffer position moves to the
 * first byte not yet touched, so a partly read byte counts as consumed for later byte-level reads.
 */
package unnamed;

import java.nio.Buffer;
import java.nio.ByteBuffer;

public class BitReader {
    public ByteBuffer buffer;
    public int start;
    public int bitOffset;

    public BitReader(ByteBuffer buffer) {
        this.buffer = buffer;
        start = buffer.position();
    }

    public int readBits(int n) {
        byte b_src = buffer.get(start + bitOffset / 8);
        int shift = bitOffset % 8;
        int currentByte = b_src < 0 ? (int) b_src + 256 : b_src;
        int result = 0;
        int value = 8 - shift;
        if (n <= value) {
            // Worked example: byte 0xB4 (10110100), shift 2, n 3 gives (0xB4<<2 & 0xFF)=0xD0, then
            // 0xD0>>5 = 6, which is bits 110 at offsets 2 to 4.
            result = (currentByte << shift & 0xFF) >> (shift + (value - n));
            bitOffset += n;
        } else {
            // A field that crosses a byte boundary first takes the rest of this byte. It then
            // recurses for the remaining bits and shifts the earlier part above them.
            result = readBits(value);
            result = (result << (n - value)) + readBits(n - value);
        }
        // Called through Buffer so the call does not depend on ByteBuffer's covariant position(int).
        ((Buffer) buffer).position(start + (int) Math.ceil(bitOffset / 8.0));
        return result;
    }

    public boolean readBoolean() {
        return readBits(1) == 1;
    }

    public int bitsLeft() {
        return (buffer.limit() - start) * 8 - bitOffset;
    }
}
