/*
 * Packs values of any bit length into a ByteBuffer, most significant bit first, starting at the
 * buffer position the writer was created with.
 */
package unnamed;

import java.nio.ByteBuffer;

public class BitWriter {

    public ByteBuffer buffer;
    public int bitIndex = 0;
    public int startPosition;

    public BitWriter(ByteBuffer buffer) {
        this.buffer = buffer;
        this.startPosition = buffer.position();
    }

    /**
     * A value crossing a byte boundary is split. For example, 5 bits at bitIndex 5 put their top 3
     * bits into this byte and the low 2 bits at the top of the next byte.
     */
    public void writeBits(int source , int length) {

        int remaining = 8 - bitIndex % 8;

        if (length <= remaining) {
            int result = buffer.get(startPosition + bitIndex / 8);
            result = (result < 0 ? 256 + result : result) + (source << (remaining - length));
            buffer.put(startPosition + bitIndex/8, (byte) (result > 127 ? result - 256 : result));
            bitIndex += length;
        }
        else {
            writeBits((source >> (length - remaining)), remaining);
            writeBits((source & ((1 << (length - remaining)) - 1)), (length - remaining));
        }
        buffer.position(startPosition + bitIndex/8 + (bitIndex % 8 > 0 ? 1 : 0));

    }

}
