/*
 * Answers seek requests from a chunk index table. A time is matched to a table entry, the entry's
 * time is converted to microseconds, and its offset is shifted by dataOffset to give a stream
 * position. A query returns either one point or that entry together with its successor.
 */
package unnamed;

public final class ChunkIndexSeekMap implements SeekMap {
    public final ChunkIndex chunkIndex;
    public final long dataOffset;

    public ChunkIndexSeekMap(ChunkIndex chunkIndex, long dataOffset) {
        this.chunkIndex = chunkIndex;
        this.dataOffset = dataOffset;
    }

    @Override
    public boolean isSeekable() {
        return true;
    }

    @Override
    public long getDurationUs() {
        return chunkIndex.getDurationUs();
    }

    @Override
    public SeekPoints getSeekPoints(long timeUs) {
        Assertions.checkNotNull(chunkIndex.table);

        ChunkIndex.Table table = chunkIndex.table;
        long[] timesUs = table.timesUs;
        long[] offsets = table.offsets;
        // Handle the corner case where timeUs is before the first sync point.
        int foundSampleIndex = ByteUtil.binarySearch(timesUs, timeUs, true, false);
        // A search result of -1 maps to time 0 at offset 0, which createSeekPoint turns into
        // dataOffset itself.
        long timeUs1 = (foundSampleIndex == -1) ? 0 : timesUs[foundSampleIndex];
        long firstOffset = (foundSampleIndex == -1) ? 0 : offsets[foundSampleIndex];

        SeekPoint firstSeekPoint = createSeekPoint(timeUs1, firstOffset);
        if (firstSeekPoint.position == timeUs || foundSampleIndex == timesUs.length - 1) {
            return new SeekPoints(firstSeekPoint);
        }

        long timeUs2 = timesUs[foundSampleIndex + 1];
        long offset2 = offsets[foundSampleIndex + 1];
        SeekPoint secondSeekPoint = createSeekPoint(timeUs2, offset2);

        return new SeekPoints(firstSeekPoint, secondSeekPoint);
    }

    public final SeekPoint createSeekPoint(long timeUs, long offset) {
        // Table times are in timescale units. With timescale 90000, time 180000 gives 180000 *
        // 1000000 / 90000 = 2,000,000 µs.
        long posUs = timeUs * 1000000L / chunkIndex.timescale;
        long position = dataOffset + offset;
        return new SeekPoint(posUs, position);
    }
}
