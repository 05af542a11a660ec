package unnamed;

import java.io.IOException;
import java.util.Arrays;

/**
 * Reads ogg packets from pages.
 */
public final class OggPacketReader {

    public final OggPageHeader segmentTable;
    public final ParsableByteArray packetBuffer;

    public int segmentOffset;
    public int currentSegment;
    public boolean packetEnded;

    /**
     * Creates an instance.
     */
    public OggPacketReader() {
        segmentTable = new OggPageHeader();
        // 65025 = 255 × 255 is the largest payload one Ogg page can carry: 255 segments of at most
        // 255 bytes each.
        packetBuffer = new ParsableByteArray(new byte[65025], 0);
        // -1 means the next read must start a new page.
        currentSegment = -1;
    }

    /**
     * Returns the internal {@link OggPageHeader} used by the reader.
     */
    public OggPageHeader getSegmentTable() {
        return segmentTable;
    }

    /**
     * Returns the buffer used by the reader.
     */
    public ParsableByteArray getPacketBuffer() {
        return packetBuffer;
    }

    /**
     * Resets the reader so that a new packet can be read.
     */
    public void reset() {
        segmentTable.reset();
        packetBuffer.reset(0);
        currentSegment = -1;
        packetEnded = false;
    }

    // 将缓冲区恢复为默认大小（65025），保留 limit 以内的数据
    public void ensureBufferCapacity() {
        if (packetBuffer.getData().length != 65025) {
            packetBuffer.setData(
                    Arrays.copyOf(
                            packetBuffer.getData(), Math.max(65025, packetBuffer.limit())),
                    packetBuffer.limit());
        }
    }

    /**
     * Skips to the next packet data, which is read into the buffer returned by {@link
     * #getPacketBuffer()}.
     *
     * @param input    The {@link ExtractorInputReader} to read for data.
     * @return True if a packet is read and can be accessed from the buffer, false
     *     otherwise.
     * @throws IOException If reading data fails.
     */
    public boolean readPacketData(ExtractorInputReader input) throws IOException {
        Assertions.checkArgument(input != null);

        // The previous call returned a whole packet, so its bytes are dropped before reading the
        // next.
        if (packetEnded) {
            packetEnded = false;
            packetBuffer.reset(0);
        }

        while (!packetEnded) {
            if (currentSegment < 0) {
                if (!segmentTable.skipToNextPage(input) || !segmentTable.populate(input, true)) {
                    return false;
                }
                int segment = 0;
                int bytesToSkip = segmentTable.headerSize;

                // Header flag 0x01 marks a page that continues a packet from the previous page.
                // With an empty buffer its start was never read, so those continuation segments
                // are skipped too.
                if ((segmentTable.type & 0x01) == 0x01 && packetBuffer.limit() == 0) {
                    bytesToSkip += readLacingValue(segment);
                    segment += segmentOffset;
                }

                if (!StreamUtil.trySkipFully(input, bytesToSkip)) {
                    return false;
                }
                currentSegment = segment;
            }

            int size = readLacingValue(currentSegment);
            int segment = currentSegment + segmentOffset;
            if (size > 0) {
                packetBuffer.ensureCapacity(packetBuffer.limit() + size);
                if (!StreamUtil.tryReadFully(input, packetBuffer.getData(), packetBuffer.limit(), size)) {
                    return false;
                }
                packetBuffer.setLimit(packetBuffer.limit() + size);

                // A last lacing value below 255 ends the packet; 255 means it continues into the
                // next segment or page.
                packetEnded = segmentTable.segmentSizes[segment - 1] != 255;
            }

            // We've read to the end of the page.
            if (segment == segmentTable.segmentCount) {
                segment = -1;
            }

            currentSegment = segment;
        }
        return true;
    }

    /**
     * Sums lacing values from index up to and including the first below 255, leaving the count
     * used in segmentOffset. For example, 255, 255, 10 gives 520 with offset 3. A page ending in
     * 255 returns the partial sum.
     */
    public final int readLacingValue(int index) {
        segmentOffset = 0;
        int value = 0;
        while (index + segmentOffset < segmentTable.segmentCount) {
            int segmentValue = segmentTable.segmentSizes[index + segmentOffset++];
            value += segmentValue;
            if (segmentValue != 255) {
                return value;
            }
        }
        return value;
    }

}
